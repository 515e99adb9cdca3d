/*
 * Draws the app's recurring screen chrome onto an AssetBase painter: the soft-key bar, a strip
 * measured up from the bottom edge, tiled panels with a text label, and framed boxes. Every size,
 * offset, color and anchor comes from the constants20 table. The static initializer builds that
 * table through cinitclone, then copies its first six entries into the public fields. Many methods
 * branch on codec.enabled, which switches the font, the vertical nudge and whether decorative
 * images are drawn. clears empties this state, and cinitclone must run again before any method
 * other than drawBox and drawRim can index the table.
 */
package app.state;

public final class TileDrawer {
	
	/**
	 * Fill color used by drawOutline and drawBox; it is copied from constants20[0] on each
	 * cinitclone call.
	 */
	public static int SnowScene;
	/**
	 * Fill color used by drawRim, copied from constants20[1].
	 */
	public static int Drawable;
	public static int SlotTable;
	public static int accentColor;
	public static int count;
	/**
	 * Height of the strip that drawHeader fills, copied from constants20[5]; drawHeader reads this
	 * field, so changing it moves that strip.
	 */
	public static int offset;
	private static int[] constants20;
	
	static {
		Static.regClass(77);
		// This must run inside the initializer so the public fields hold table values before any
		// draw call reads them.
		cinitclone();
	}

	/**
	 * Rebuilds constants20 from scratch, then copies entries 0 to 5 into the public fields. The
	 * copies must come after initConstants because they read the new array. Any value a caller
	 * wrote into these fields is overwritten, and calling this after clears restores the initial
	 * state.
	 */
	public static void cinitclone() {
		initConstants();
		SnowScene = constants20[0];
		Drawable = constants20[1];
		SlotTable = constants20[2];
		accentColor = constants20[3];
		count = constants20[4];
		offset = constants20[5];
	}

	// Draws the left, center and right key labels along the bottom bar.
	public static void drawTiles(final AssetBase Painter, final LoadRequest first, final LoadRequest second, final LoadRequest third) {
		// Both the font and the baseline nudge n follow codec.enabled: the theme font with the
		// index-6 nudge when it is set, otherwise the default font with the index-7 nudge. Every
		// label in one call therefore shares one font and one baseline.
		final TaskBase chosen = nonZero(codec.enabled ? 1 : 0) ? TaskBase.themeFont : TaskBase.defaultFont;
		final int n = nonZero(codec.enabled ? 1 : 0) ? constants20[6] : constants20[7];
		// With codec.enabled false, keys get text only, with no background images, and null keys
		// are skipped. All three labels share the y value screenHeight - barHeight +
		// constants20[9] + n and differ only in x and anchor.
		if (isZero(codec.enabled ? 1 : 0)) {
			if (nonNull(first)) {
				chosen.drawString(Painter, first.label, constants20[8], codec.screenHeight - SoftKeyBar.barHeight + constants20[9] + n, constants20[10]);
			}
			if (nonNull(second)) {
				chosen.drawString(Painter, second.label, codec.centerX, codec.screenHeight - SoftKeyBar.barHeight + constants20[9] + n, constants20[11]);
			}
			if (nonNull(third)) {
				// A third key that carries an icon shows the icon instead of its label; the return
				// only skips that label, since nothing else follows.
				if (nonNull(third.icon)) {
					Painter.drawImage(third.icon, codec.screenWidth - constants20[8], codec.screenHeight - constants20[12], constants20[13]);
					return;
				}
				chosen.drawString(Painter, third.label, codec.screenWidth - constants20[8], codec.screenHeight - SoftKeyBar.barHeight + constants20[9] + n, constants20[7]);
			}
		} else {
			// In the enabled branch a key is painted only when it is non-null and its label has a
			// positive width in the chosen font. A zero-width label therefore leaves no background
			// image either.
			if (nonNull(first) && positive(chosen.stringWidth(first.label))) {
				// When both scale and flag are positive, the request handles itself through
				// setColor, and neither the background nor the label is drawn here. If either
				// value is zero or negative, the standard key is painted.
				if (positive(first.scale) && positive(first.flag)) {
					first.setColor(Painter);
				} else {
					// the background of the selected key differs from the others
					if (isZero(SoftKeyBar.selectedKey)) {
						Painter.drawImage(UiImages.keySelected, constants20[7], codec.screenHeight - SoftKeyBar.barHeight + constants20[7], constants20[10]);
					} else {
						Painter.drawImage(UiImages.keyNormal, constants20[7], codec.screenHeight - SoftKeyBar.barHeight + constants20[7], constants20[10]);
					}
					chosen.drawString(Painter, first.label, constants20[14], codec.screenHeight - SoftKeyBar.barHeight + constants20[9] + n, constants20[11]);
				}
			}
			if (nonNull(second) && positive(chosen.stringWidth(second.label))) {
				if (positive(second.scale) && positive(second.flag)) {
					second.setColor(Painter);
				} else {
					// The first key is highlighted when selectedKey is zero, the second when it
					// equals constants20[7], and the third when it equals constants20[11].
					if (equal(SoftKeyBar.selectedKey, constants20[7])) {
						// The background sits constants20[14] to the left of centerX, while the
						// label is drawn at centerX itself.
						Painter.drawImage(UiImages.keySelected, codec.centerX - constants20[14], codec.screenHeight - SoftKeyBar.barHeight + constants20[7], constants20[10]);
					} else {
						Painter.drawImage(UiImages.keyNormal, codec.centerX - constants20[14], codec.screenHeight - SoftKeyBar.barHeight + constants20[7], constants20[10]);
					}
					chosen.drawString(Painter, second.label, codec.centerX, codec.screenHeight - SoftKeyBar.barHeight + constants20[9] + n, constants20[11]);
				}
			}
			if (nonNull(third) && positive(chosen.stringWidth(third.label))) {
				if (positive(third.scale) && positive(third.flag)) {
					third.setColor(Painter);
					return;
				}
				// The third background is placed constants20[15] in from the right edge and its
				// label constants20[14] in from it. The return above skips both when the request
				// colors itself.
				if (equal(SoftKeyBar.selectedKey, constants20[11])) {
					Painter.drawImage(UiImages.keySelected, codec.screenWidth - constants20[15], codec.screenHeight - SoftKeyBar.barHeight + constants20[7], constants20[10]);
				} else {
					Painter.drawImage(UiImages.keyNormal, codec.screenWidth - constants20[15], codec.screenHeight - SoftKeyBar.barHeight + constants20[7], constants20[10]);
				}
				chosen.drawString(Painter, third.label, codec.screenWidth - constants20[14], codec.screenHeight - SoftKeyBar.barHeight + constants20[9] + n, constants20[11]);
			}
		}
	}

	/**
	 * Draws only when codec.enabled is false. It fills a band that starts offset above
	 * screenHeight and is offset + constants20[7] tall, so it reaches constants20[7] past
	 * screenHeight. It then draws a constants20[7]-high line in color constants20[16] at
	 * screenHeight - (offset - constants20[7]). After clears, offset is 0 and the band shrinks
	 * accordingly.
	 */
	public static void drawHeader(final AssetBase Painter) {
		if (isZero(codec.enabled ? 1 : 0)) {
			Painter.setColor(constants20[10]);
			Painter.fillRect(constants20[10], codec.screenHeight - offset, codec.screenWidth, offset + constants20[7]);
			Painter.setColor(constants20[16]);
			Painter.fillRect(constants20[10], codec.screenHeight - (offset - constants20[7]), codec.screenWidth, constants20[7]);
		}
	}

	/**
	 * x, y and span place a horizontal strip of panelSheet pieces. n is the panel height, used
	 * only for the clip, and n2, n3 are where s is drawn.
	 */
	public static void drawPanel(final AssetBase Painter, final boolean flag, final int x, final int y, final int span, final int n, final int n2, final int n3, final String s) {
		Painter.setColor(constants20[10]);
		// flag picks between two sets of source regions in panelSheet; both branches place the
		// same number of pieces at the same destinations.
		if (nonZero(flag ? 1 : 0)) {
			Painter.drawRegion(UiImages.panelSheet, constants20[10], constants20[17], constants20[18], constants20[19], constants20[10], x, y, constants20[10]);
			Painter.drawRegion(UiImages.panelSheet, constants20[10], constants20[20], constants20[18], constants20[19], constants20[10], x + span - constants20[18], y, constants20[10]);
			Painter.drawRegion(UiImages.panelSheet, constants20[10], constants20[21], constants20[18], constants20[19], constants20[10], x + span - constants20[22], y, constants20[10]);
			// i counts from constants20[10] while it is below (span - constants20[22]) /
			// constants20[18], and each tile is drawn at x + constants20[18] + i *
			// constants20[18]. The integer division drops any remainder; for example, a leftover
			// of half a tile gets no tile of its own and is covered by the fixed pieces near x +
			// span.
			for (int i = constants20[10]; !atLeast(i, (span - constants20[22]) / constants20[18]); ++i) {
				Painter.drawRegion(UiImages.panelSheet, constants20[10], constants20[21], constants20[18], constants20[19], constants20[10], x + constants20[18] + i * constants20[18], y, constants20[10]);
			}
		} else {
			Painter.drawRegion(UiImages.panelSheet, constants20[10], constants20[10], constants20[18], constants20[19], constants20[10], x, y, constants20[10]);
			Painter.drawRegion(UiImages.panelSheet, constants20[10], constants20[23], constants20[18], constants20[19], constants20[10], x + span - constants20[18], y, constants20[10]);
			Painter.drawRegion(UiImages.panelSheet, constants20[10], constants20[19], constants20[18], constants20[19], constants20[10], x + span - constants20[22], y, constants20[10]);
			for (int i = constants20[10]; !atLeast(i, (span - constants20[22]) / constants20[18]); ++i) {
				Painter.drawRegion(UiImages.panelSheet, constants20[10], constants20[19], constants20[18], constants20[19], constants20[10], x + constants20[18] + i * constants20[18], y, constants20[10]);
			}
		}
		// keeps the text inside the panel
		Painter.setClip(x + constants20[6], y + constants20[7], span - constants20[9], n - constants20[9]);
		// The text is drawn after setting the clip, so it is cut at the panel's inset edges. This
		// method does not restore the clip, so the caller's later drawing stays confined until the
		// caller sets a new one.
		TaskBase.defaultFont.drawString(Painter, s, n2, n3, constants20[10]);
	}

	/**
	 * Builds the same strip as drawPanel, but takes no height and sets no clip. Here n and n2 are
	 * the text position, and s is not clipped by this method.
	 */
	public static void drawPanelSmall(final AssetBase Painter, final boolean flag, final int x, final int y, final int span, final int n, final int n2, final String s) {
		Painter.setColor(constants20[10]);
		if (nonZero(flag ? 1 : 0)) {
			Painter.drawRegion(UiImages.panelSheet, constants20[10], constants20[17], constants20[18], constants20[19], constants20[10], x, y, constants20[10]);
			Painter.drawRegion(UiImages.panelSheet, constants20[10], constants20[20], constants20[18], constants20[19], constants20[10], x + span - constants20[18], y, constants20[10]);
			Painter.drawRegion(UiImages.panelSheet, constants20[10], constants20[21], constants20[18], constants20[19], constants20[10], x + span - constants20[22], y, constants20[10]);
			for (int i = constants20[10]; !atLeast(i, (span - constants20[22]) / constants20[18]); ++i) {
				Painter.drawRegion(UiImages.panelSheet, constants20[10], constants20[21], constants20[18], constants20[19], constants20[10], x + constants20[18] + i * constants20[18], y, constants20[10]);
			}
		} else {
			Painter.drawRegion(UiImages.panelSheet, constants20[10], constants20[10], constants20[18], constants20[19], constants20[10], x, y, constants20[10]);
			Painter.drawRegion(UiImages.panelSheet, constants20[10], constants20[23], constants20[18], constants20[19], constants20[10], x + span - constants20[18], y, constants20[10]);
			Painter.drawRegion(UiImages.panelSheet, constants20[10], constants20[19], constants20[18], constants20[19], constants20[10], x + span - constants20[22], y, constants20[10]);
			for (int i = constants20[10]; !atLeast(i, (span - constants20[22]) / constants20[18]); ++i) {
				Painter.drawRegion(UiImages.panelSheet, constants20[10], constants20[19], constants20[18], constants20[19], constants20[10], x + constants20[18] + i * constants20[18], y, constants20[10]);
			}
		}
		TaskBase.defaultFont.drawString(Painter, s, n, n2, constants20[10]);
	}

	/**
	 * Frames a box with drawOutline, then writes each string of array on its own line. The first
	 * baseline is y + constants20[24] minus one font height, and each later line moves down by one
	 * font height. The number of lines is not tied to n2, and an empty array leaves just the
	 * framed box.
	 */
	public static void drawLines(final AssetBase Painter, final int x, final int y, final int n, final int n2, final String[] array) {
		drawOutline(x, y, n, n2, Painter);
		int n3 = y + constants20[24] - TaskBase.defaultFont.getHeight();
		for (int i = constants20[10]; !atLeast(i, array.length); ++i) {
			// Every line shares the x value x + n / constants20[11] and the anchor
			// constants20[11].
			TaskBase.defaultFont.drawString(Painter, array[i], x + n / constants20[11], n3, constants20[11]);
			n3 += TaskBase.defaultFont.getHeight();
		}
	}

	/**
	 * Fills the interior with SnowScene, then draws three rectangles in colors constants20[10],
	 * [25] and [26]. They step inward from constants20[11] outside the box to its own inner edge,
	 * so the fill comes first and the border stays on top.
	 */
	public static void drawOutline(final int x, final int y, final int n, final int n2, final AssetBase Painter) {
		Painter.setColor(SnowScene);
		Painter.fillRect(x, y, n, n2);
		Painter.setColor(constants20[10]);
		Painter.drawRect(x - constants20[11], y - constants20[11], n + constants20[6], n2 + constants20[6]);
		Painter.setColor(constants20[25]);
		Painter.drawRect(x - constants20[7], y - constants20[7], n + constants20[7], n2 + constants20[7]);
		Painter.setColor(constants20[26]);
		Painter.drawRect(x, y, n - constants20[7], n2 - constants20[7]);
		// Decorations are drawn only when codec.enabled is set. Each corner piece reads a
		// cornerWidth by cornerHeight area of TileSource[constants20[10]] and is anchored by the
		// corner it fills. A second image, TileSource[constants20[7]], is centered on the top
		// edge.
		if (nonZero(codec.enabled ? 1 : 0)) {
			// corner pieces, mirrored for the other three corners
			Painter.drawImage(app.state.TileSource[constants20[10]], x - constants20[9], y - constants20[6], constants20[24]);
			Painter.drawRegion(app.state.TileSource[constants20[10]], constants20[10], constants20[10], codec.cornerWidth, codec.cornerHeight, constants20[11], x + n + constants20[9], y - constants20[6], Anchor.TOP_RIGHT);
			Painter.drawRegion(app.state.TileSource[constants20[10]], constants20[10], constants20[10], codec.cornerWidth, codec.cornerHeight, constants20[7], x - constants20[9], y + n2 + constants20[6], Anchor.BOTTOM_LEFT);
			Painter.drawRegion(app.state.TileSource[constants20[10]], constants20[10], constants20[10], codec.cornerWidth, codec.cornerHeight, constants20[6], x + n + constants20[9], y + n2 + constants20[6], Anchor.BOTTOM_RIGHT);
			Painter.drawImage(app.state.TileSource[constants20[7]], x + n / constants20[11], y - constants20[9], Anchor.TOP_CENTER);
		}
	}

	/**
	 * Draws the same border and decorations as drawOutline but without the SnowScene fill, so
	 * whatever was already drawn inside the box stays visible.
	 */
	public static void drawShadow(final int x, final int y, final int n, final int n2, final AssetBase Painter) {
		Painter.setColor(constants20[10]);
		Painter.drawRect(x - constants20[11], y - constants20[11], n + constants20[6], n2 + constants20[6]);
		Painter.setColor(constants20[25]);
		Painter.drawRect(x - constants20[7], y - constants20[7], n + constants20[7], n2 + constants20[7]);
		Painter.setColor(constants20[26]);
		Painter.drawRect(x, y, n - constants20[7], n2 - constants20[7]);
		if (nonZero(codec.enabled ? 1 : 0)) {
			Painter.drawImage(app.state.TileSource[constants20[10]], x - constants20[9], y - constants20[6], constants20[24]);
			Painter.drawRegion(app.state.TileSource[constants20[10]], constants20[10], constants20[10], codec.cornerWidth, codec.cornerHeight, constants20[11], x + n + constants20[9], y - constants20[6], Anchor.TOP_RIGHT);
			Painter.drawRegion(app.state.TileSource[constants20[10]], constants20[10], constants20[10], codec.cornerWidth, codec.cornerHeight, constants20[7], x - constants20[9], y + n2 + constants20[6], Anchor.BOTTOM_LEFT);
			Painter.drawRegion(app.state.TileSource[constants20[10]], constants20[10], constants20[10], codec.cornerWidth, codec.cornerHeight, constants20[6], x + n + constants20[9], y + n2 + constants20[6], Anchor.BOTTOM_RIGHT);
			Painter.drawImage(app.state.TileSource[constants20[7]], x + n / constants20[11], y - constants20[9], Anchor.TOP_CENTER);
		}
	}

	/**
	 * Fill only, in SnowScene. It reads the public field rather than the table, so it still runs
	 * after clears and then fills with color 0.
	 */
	public static void drawBox(final int x, final int y, final int n, final int n2, final AssetBase Painter) {
		Painter.setColor(SnowScene);
		Painter.fillRect(x, y, n, n2);
	}

	/**
	 * Fills like drawBox but with Drawable; after clears it also uses color 0.
	 */
	public static void drawRim(final int x, final int y, final int n, final int n2, final AssetBase Painter) {
		Painter.setColor(Drawable);
		Painter.fillRect(x, y, n, n2);
	}

	/**
	 * Allocates a fresh 27-entry table on each call and assigns every index from constant
	 * expressions, so repeated calls give the same table. Entries 0 to 5 feed the public fields.
	 * The draw methods read the rest directly as colors, sizes, offsets, anchors and panelSheet
	 * positions.
	 */
	private static void initConstants() {
		(TileDrawer.constants20 = new int[27])[0] = (1586 + 1185 - 2086 + 1710 << (" ".length() << " ".length())) + (9733 + 9502 - 8224 + 1678)
				- (4342 + 16109 - 16325 + 17247) + (3062 + 4737 - -3516 + 606)
				<< (0x2a ^ 0xf ^ (0xb4 ^ 0xbf) << (" ".length() << " ".length()));
		TileDrawer.constants20[1] = 13552 + 10443 - 13806 + 8524 << (0x67 ^ 0x6e);
		TileDrawer.constants20[2] = 539 + 2733 - 2778 + 3351 << ((0x5e ^ 0x5b) << " ".length());
		TileDrawer.constants20[3] = 4410 + 3747 - 5909 + 2207 + (7002 + 6966 - 10143 + 3340 << " ".length())
				- -(9744 + 8400 - 17692 + 10613) + (22460 + 16509 - 31909 + 22561) << (" ".length() << "   ".length());
		TileDrawer.constants20[4] = (1967368 + 1117055 - 953836 + 320386 << " ".length()) + (4494152 + 11416624 - 5947270 + 2125895)
				- (289657 + 1241477 - 50956 + 702435 << (" ".length() << " ".length()))
				+ (104431 + 20742 - 34054 + 175016 << (0x7b ^ 0x7e));
		TileDrawer.constants20[5] = "   ".length() << "   ".length();
		TileDrawer.constants20[6] = "   ".length();
		TileDrawer.constants20[7] = " ".length();
		TileDrawer.constants20[8] = 0x5f ^ 0x5a;
		TileDrawer.constants20[9] = " ".length() << (" ".length() << " ".length());
		TileDrawer.constants20[10] = (0x71 ^ 0x4a) & ~(0x20 ^ 0x1b);
		TileDrawer.constants20[11] = " ".length() << " ".length();
		TileDrawer.constants20[12] = 0x40 ^ 0x4b;
		TileDrawer.constants20[13] = (0x51 ^ 0x10 ^ (0x45 ^ 0x54) << (" ".length() << " ".length())) << " ".length();
		TileDrawer.constants20[14] = 0x1f ^ 0x54 ^ (0xb1 ^ 0xbc) << "   ".length();
		TileDrawer.constants20[15] = 0x86 ^ 0xc1;
		TileDrawer.constants20[16] = (20279 + 21749 - 26402 + 7953 << " ".length()) + (6139 + 37025 - 40554 + 34685 << "   ".length())
				- -(157836 + 33092 - 186049 + 210319) + (322495 + 269948 - 511262 + 476584) << "   ".length();
		TileDrawer.constants20[17] = 0x34 ^ 0x65;
		TileDrawer.constants20[18] = (0xc6 ^ 0xc3) << "   ".length() & ~((0xc2 ^ 0xc7) << "   ".length()) ^ (0x5d ^ 0x40);
		TileDrawer.constants20[19] = (0x6d ^ 0x4c) << (" ".length() << " ".length()) ^ 45 + 114 - 112 + 112;
		TileDrawer.constants20[20] = 132 + 2 - 93 + 94;
		TileDrawer.constants20[21] = (0xdb ^ 0xc0) << (" ".length() << " ".length());
		TileDrawer.constants20[22] = (0x4f ^ 0x52) << " ".length();
		TileDrawer.constants20[23] = (0x15 ^ 0xe) << " ".length();
		TileDrawer.constants20[24] = (0x3d ^ 0x38) << (" ".length() << " ".length());
		TileDrawer.constants20[25] = 48415 + 684557 - -2151018 + 603039 << (" ".length() << " ".length());
		TileDrawer.constants20[26] = 1956336 + 3820666 - 4769050 + 4712441;
	}

	/**
	 * These small comparisons stand in for inline operators throughout the class. atLeast serves
	 * as the loop exit test, so each loop runs while i is below its bound.
	 */
	private static boolean equal(final int n, final int n2) {
		return n == n2;
	}

	private static boolean atLeast(final int n, final int n2) {
		return n >= n2;
	}

	private static boolean nonNull(final Object o) {
		return o != null;
	}

	private static boolean nonZero(final int n) {
		return n != 0;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean positive(final int n) {
		return n > 0;
	}

	/**
	 * Zeroes the public fields and drops the table. Any draw method other than drawBox and drawRim
	 * indexes constants20, so cinitclone must run again before those methods are called.
	 */
	public static void clears() {
		SnowScene = 0;
		Drawable = 0;
		SlotTable = 0;
		accentColor = 0;
		TileDrawer.count = 0;
		TileDrawer.offset = 0;
		TileDrawer.constants20 = null;
	}
}
