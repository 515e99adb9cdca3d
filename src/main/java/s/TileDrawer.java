/*
 * Draws the soft-key bar, its bottom edge, tiled buttons with labels and framed text boxes onto a
 * Painter, and picks one of two looks from Screen.altStyle. The offsets, tile source positions and
 * colors come from the constants11 table. The static initializer fills that table through
 * cinitclone and initValues, then copies its first six entries into the public fields. The methods
 * read shared screen state from Screen, SoftKeys and Images and write no TileDrawer state. clears
 * nulls the table, so cinitclone must run again before any method other than drawShadow or
 * drawGlow is called.
 */
package s;

public final class TileDrawer {
	public static int SnowScene;
	public static int Drawable;
	public static int SlotTable;
	public static int TaskBase;
	public static int count;
	public static int offset;
	/**
	 * Holds every number the drawing code uses, looked up by index, so one entry is shared by many
	 * unrelated uses: index 10 is 0, 7 is 1, 11 is 2, 6 is 3 and 9 is 4. Changing one entry
	 * therefore shifts every place that reads it.
	 */
	private static int[] constants11;

/**
 * Draws up to three soft keys (left, center, right) along the bottom bar, skipping any argument
 * that is null. In plain style only their text or icon is drawn; in alt style each key becomes a
 * button image with its label.
 */
public static void drawPieces(final Painter painter, final Sprite sprite, final Sprite sprite2, final Sprite sprite3) {
	final Block block;
	if (con(Screen.altStyle ? 1 : 0)) {
		block = Block.altFont;
	}
	else {
		block = Block.defaultFont;
	}
	final Block block2 = block;
	// Extra vertical offset for the label text, 3 in alt style and 1 otherwise. With screenHeight
	// 320 and barHeight 30, plain labels sit at 320 - 30 + 4 + 1 = 295 and alt labels at 297.
	final int n = con(Screen.altStyle ? 1 : 0) ? TileDrawer.constants11[6] : TileDrawer.constants11[7];
	if (zer(Screen.altStyle ? 1 : 0)) {
		// Plain style draws the left label at x 5, the center label at Screen.centerX and the
		// right label at screenWidth - 5, each with a different anchor value.
		if (unl(sprite)) {
			block2.drawTo(painter, sprite.text, TileDrawer.constants11[8], Screen.screenHeight - SoftKeys.barHeight + TileDrawer.constants11[9] + n, TileDrawer.constants11[10]);
		}
		if (unl(sprite2)) {
			block2.drawTo(painter, sprite2.text, Screen.centerX, Screen.screenHeight - SoftKeys.barHeight + TileDrawer.constants11[9] + n, TileDrawer.constants11[11]);
		}
		if (unl(sprite3)) {
			// A right key that has an icon shows the icon in place of its text, placed 11 above
			// the screen bottom rather than relative to the bar.
			if (unl(sprite3.icon)) {
				painter.drawImage(sprite3.icon, Screen.screenWidth - TileDrawer.constants11[8], Screen.screenHeight - TileDrawer.constants11[12], TileDrawer.constants11[13]);
			}
			else {
				block2.drawTo(painter, sprite3.text, Screen.screenWidth - TileDrawer.constants11[8], Screen.screenHeight - SoftKeys.barHeight + TileDrawer.constants11[9] + n, TileDrawer.constants11[7]);
			}
		}
	}
	else {
		// Alt style also skips a key whose text has zero width in the chosen font, so an empty
		// label draws no button.
		if (unl(sprite) && cnt(block2.width(sprite.text))) {
			// A sprite with a positive width and height draws itself; only sprites without a size
			// get the shared button images.
			if (cnt(sprite.width) && cnt(sprite.height)) {
				sprite.draw(painter);
			}
			else {
				// SoftKeys.pressedIndex picks which key shows the pressed image: 0 for the left, 1
				// for the center, 2 for the right; any other value leaves all three normal.
				if (zer(SoftKeys.pressedIndex)) {
					painter.drawImage(Images.softkeyPressed, TileDrawer.constants11[7], Screen.screenHeight - SoftKeys.barHeight + TileDrawer.constants11[7], TileDrawer.constants11[10]);
				}
				else {
					painter.drawImage(Images.softkeyNormal, TileDrawer.constants11[7], Screen.screenHeight - SoftKeys.barHeight + TileDrawer.constants11[7], TileDrawer.constants11[10]);
				}
				// The left label goes at x 35, inside the button image drawn at x 1; the center
				// and right labels sit at centerX and screenWidth - 35, matching their buttons at
				// centerX - 35 and screenWidth - 71.
				block2.drawTo(painter, sprite.text, TileDrawer.constants11[14], Screen.screenHeight - SoftKeys.barHeight + TileDrawer.constants11[9] + n, TileDrawer.constants11[11]);
			}
		}
		if (unl(sprite2) && cnt(block2.width(sprite2.text))) {
			if (cnt(sprite2.width) && cnt(sprite2.height)) {
				sprite2.draw(painter);
			}
			else {
				if (eql(SoftKeys.pressedIndex, TileDrawer.constants11[7])) {
					painter.drawImage(Images.softkeyPressed, Screen.centerX - TileDrawer.constants11[14], Screen.screenHeight - SoftKeys.barHeight + TileDrawer.constants11[7], TileDrawer.constants11[10]);
				}
				else {
					painter.drawImage(Images.softkeyNormal, Screen.centerX - TileDrawer.constants11[14], Screen.screenHeight - SoftKeys.barHeight + TileDrawer.constants11[7], TileDrawer.constants11[10]);
				}
				block2.drawTo(painter, sprite2.text, Screen.centerX, Screen.screenHeight - SoftKeys.barHeight + TileDrawer.constants11[9] + n, TileDrawer.constants11[11]);
			}
		}
		if (unl(sprite3) && cnt(block2.width(sprite3.text))) {
			if (cnt(sprite3.width) && cnt(sprite3.height)) {
				sprite3.draw(painter);
			}
			else {
				if (eql(SoftKeys.pressedIndex, TileDrawer.constants11[11])) {
					painter.drawImage(Images.softkeyPressed, Screen.screenWidth - TileDrawer.constants11[15], Screen.screenHeight - SoftKeys.barHeight + TileDrawer.constants11[7], TileDrawer.constants11[10]);
				}
				else {
					painter.drawImage(Images.softkeyNormal, Screen.screenWidth - TileDrawer.constants11[15], Screen.screenHeight - SoftKeys.barHeight + TileDrawer.constants11[7], TileDrawer.constants11[10]);
				}
				block2.drawTo(painter, sprite3.text, Screen.screenWidth - TileDrawer.constants11[14], Screen.screenHeight - SoftKeys.barHeight + TileDrawer.constants11[9] + n, TileDrawer.constants11[11]);
			}
		}
	}
}

/**
 * Plain style only: fills a band offset + 1 high starting offset above the screen bottom in color
 * 0, then draws a one-pixel line in color 0x888888 one row lower. With the initial offset of 24
 * and screenHeight 320, the fill starts at y 296 and the line is at y 297.
 */
public static void drawEdge(final Painter painter) {
	if (zer(Screen.altStyle ? 1 : 0)) {
		painter.setColor(TileDrawer.constants11[10]);
		painter.fillRect(TileDrawer.constants11[10], Screen.screenHeight - TileDrawer.offset, Screen.screenWidth, TileDrawer.offset + TileDrawer.constants11[7]);
		painter.setColor(TileDrawer.constants11[16]);
		painter.fillRect(TileDrawer.constants11[10], Screen.screenHeight - (TileDrawer.offset - TileDrawer.constants11[7]), Screen.screenWidth, TileDrawer.constants11[7]);
	}
}

/**
 * Draws a button as 29-by-27 tiles from Images.buttonTiles at (n, n2) and n3 wide, then its text s
 * at (n5, n6). b picks the second tile set; n4 is used only for the clip height.
 */
public static void drawLabel(final Painter painter, final boolean b, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final String s) {
	painter.setColor(TileDrawer.constants11[10]);
	if (con(b ? 1 : 0)) {
		// The b case takes its left, right and middle tiles from source x 81, 135 and 108; the
		// other case uses 0, 54 and 27.
		painter.drawTile(Images.buttonTiles, TileDrawer.constants11[10], TileDrawer.constants11[17], TileDrawer.constants11[18], TileDrawer.constants11[19], TileDrawer.constants11[10], n, n2, TileDrawer.constants11[10]);
		painter.drawTile(Images.buttonTiles, TileDrawer.constants11[10], TileDrawer.constants11[20], TileDrawer.constants11[18], TileDrawer.constants11[19], TileDrawer.constants11[10], n + n3 - TileDrawer.constants11[18], n2, TileDrawer.constants11[10]);
		// This middle tile ends where the right cap begins, covering whatever the loop leaves when
		// n3 - 58 is not a multiple of 29. For n3 = 150, the loop fills n + 29 to n + 116 and this
		// tile fills n + 92 to n + 121, so the cap at n + 121 meets it.
		painter.drawTile(Images.buttonTiles, TileDrawer.constants11[10], TileDrawer.constants11[21], TileDrawer.constants11[18], TileDrawer.constants11[19], TileDrawer.constants11[10], n + n3 - TileDrawer.constants11[22], n2, TileDrawer.constants11[10]);
		// Draws (n3 - 58) / 29 middle tiles after the left cap; integer division truncates, so any
		// n3 below 87 draws none here.
		for (int i = TileDrawer.constants11[10]; !atl(i, (n3 - TileDrawer.constants11[22]) / TileDrawer.constants11[18]); ++i) {
			painter.drawTile(Images.buttonTiles, TileDrawer.constants11[10], TileDrawer.constants11[21], TileDrawer.constants11[18], TileDrawer.constants11[19], TileDrawer.constants11[10], n + TileDrawer.constants11[18] + i * TileDrawer.constants11[18], n2, TileDrawer.constants11[10]);
		}
	}
	else {
		painter.drawTile(Images.buttonTiles, TileDrawer.constants11[10], TileDrawer.constants11[10], TileDrawer.constants11[18], TileDrawer.constants11[19], TileDrawer.constants11[10], n, n2, TileDrawer.constants11[10]);
		painter.drawTile(Images.buttonTiles, TileDrawer.constants11[10], TileDrawer.constants11[23], TileDrawer.constants11[18], TileDrawer.constants11[19], TileDrawer.constants11[10], n + n3 - TileDrawer.constants11[18], n2, TileDrawer.constants11[10]);
		painter.drawTile(Images.buttonTiles, TileDrawer.constants11[10], TileDrawer.constants11[19], TileDrawer.constants11[18], TileDrawer.constants11[19], TileDrawer.constants11[10], n + n3 - TileDrawer.constants11[22], n2, TileDrawer.constants11[10]);
		for (int j = TileDrawer.constants11[10]; !atl(j, (n3 - TileDrawer.constants11[22]) / TileDrawer.constants11[18]); ++j) {
			painter.drawTile(Images.buttonTiles, TileDrawer.constants11[10], TileDrawer.constants11[19], TileDrawer.constants11[18], TileDrawer.constants11[19], TileDrawer.constants11[10], n + TileDrawer.constants11[18] + j * TileDrawer.constants11[18], n2, TileDrawer.constants11[10]);
		}
	}
	// Sets a clip to the button's inner area (3 in from the left, 1 from the top, width and height
	// each 4 less) before the text, so long text is cut at the button edge. The clip is not reset
	// before returning.
	painter.clipRect(n + TileDrawer.constants11[6], n2 + TileDrawer.constants11[7], n3 - TileDrawer.constants11[9], n4 - TileDrawer.constants11[9]);
	Block.defaultFont.drawTo(painter, s, n5, n6, TileDrawer.constants11[10]);
}

/**
 * Same button drawing as drawLabel, but the text is drawn at (n4, n5) with no clip, so it may run
 * past the button.
 */
public static void drawBorder(final Painter painter, final boolean b, final int n, final int n2, final int n3, final int n4, final int n5, final String s) {
	painter.setColor(TileDrawer.constants11[10]);
	if (con(b ? 1 : 0)) {
		painter.drawTile(Images.buttonTiles, TileDrawer.constants11[10], TileDrawer.constants11[17], TileDrawer.constants11[18], TileDrawer.constants11[19], TileDrawer.constants11[10], n, n2, TileDrawer.constants11[10]);
		painter.drawTile(Images.buttonTiles, TileDrawer.constants11[10], TileDrawer.constants11[20], TileDrawer.constants11[18], TileDrawer.constants11[19], TileDrawer.constants11[10], n + n3 - TileDrawer.constants11[18], n2, TileDrawer.constants11[10]);
		painter.drawTile(Images.buttonTiles, TileDrawer.constants11[10], TileDrawer.constants11[21], TileDrawer.constants11[18], TileDrawer.constants11[19], TileDrawer.constants11[10], n + n3 - TileDrawer.constants11[22], n2, TileDrawer.constants11[10]);
		for (int i = TileDrawer.constants11[10]; !atl(i, (n3 - TileDrawer.constants11[22]) / TileDrawer.constants11[18]); ++i) {
			painter.drawTile(Images.buttonTiles, TileDrawer.constants11[10], TileDrawer.constants11[21], TileDrawer.constants11[18], TileDrawer.constants11[19], TileDrawer.constants11[10], n + TileDrawer.constants11[18] + i * TileDrawer.constants11[18], n2, TileDrawer.constants11[10]);
		}
	}
	else {
		painter.drawTile(Images.buttonTiles, TileDrawer.constants11[10], TileDrawer.constants11[10], TileDrawer.constants11[18], TileDrawer.constants11[19], TileDrawer.constants11[10], n, n2, TileDrawer.constants11[10]);
		painter.drawTile(Images.buttonTiles, TileDrawer.constants11[10], TileDrawer.constants11[23], TileDrawer.constants11[18], TileDrawer.constants11[19], TileDrawer.constants11[10], n + n3 - TileDrawer.constants11[18], n2, TileDrawer.constants11[10]);
		painter.drawTile(Images.buttonTiles, TileDrawer.constants11[10], TileDrawer.constants11[19], TileDrawer.constants11[18], TileDrawer.constants11[19], TileDrawer.constants11[10], n + n3 - TileDrawer.constants11[22], n2, TileDrawer.constants11[10]);
		for (int j = TileDrawer.constants11[10]; !atl(j, (n3 - TileDrawer.constants11[22]) / TileDrawer.constants11[18]); ++j) {
			painter.drawTile(Images.buttonTiles, TileDrawer.constants11[10], TileDrawer.constants11[19], TileDrawer.constants11[18], TileDrawer.constants11[19], TileDrawer.constants11[10], n + TileDrawer.constants11[18] + j * TileDrawer.constants11[18], n2, TileDrawer.constants11[10]);
		}
	}
	Block.defaultFont.drawTo(painter, s, n4, n5, TileDrawer.constants11[10]);
}

/**
 * Draws a box with drawBox, then each string of array centered at n + n3 / 2, one font line apart.
 * An empty array draws only the box.
 */
public static void drawLines(final Painter painter, final int n, final int n2, final int n3, final int n4, final String[] array) {
	drawBox(n, n2, n3, n4, painter);
	// The first line starts one line height above n2 + 20. With n2 = 100 and a line height of 15,
	// lines go at y 105, 120 and 135.
	int i = n2 + TileDrawer.constants11[24] - Block.defaultFont.lineHeight();
	final int constant111 = TileDrawer.constants11[10];
	int j = constant111;
	while (!atl(j, array.length)) {
		Block.defaultFont.drawTo(painter, array[j], n + n3 / TileDrawer.constants11[11], i, TileDrawer.constants11[11]);
		++j;
		i += Block.defaultFont.lineHeight();
	}
}

/**
 * Fills the area with the SnowScene color, then outlines it with three nested rectangles, and adds
 * ornaments in alt style.
 */
public static void drawBox(final int n, final int n2, final int n3, final int n4, final Painter painter) {
	painter.setColor(TileDrawer.SnowScene);
	painter.fillRect(n, n2, n3, n4);
	painter.setColor(TileDrawer.constants11[10]);
	// The outer rectangle in color 0 starts 2 outside the area, the 0xD4D4D4 one 1 outside, and
	// the 0x574949 one on the area's own edge, each one shrinking so their right and bottom edges
	// step inward.
	painter.drawRect(n - TileDrawer.constants11[11], n2 - TileDrawer.constants11[11], n3 + TileDrawer.constants11[6], n4 + TileDrawer.constants11[6]);
	painter.setColor(TileDrawer.constants11[25]);
	painter.drawRect(n - TileDrawer.constants11[7], n2 - TileDrawer.constants11[7], n3 + TileDrawer.constants11[7], n4 + TileDrawer.constants11[7]);
	painter.setColor(TileDrawer.constants11[26]);
	painter.drawRect(n, n2, n3 - TileDrawer.constants11[7], n4 - TileDrawer.constants11[7]);
	// Corners sit 4 out from the sides and 3 out from the top and bottom, using Screen.images[0]
	// and Screen.iconWidth by iconHeight as the tile size.
	if (con(Screen.altStyle ? 1 : 0)) {
		// corner ornaments: one image, mirrored or rotated for each corner
		painter.drawImage(Screen.images[TileDrawer.constants11[10]], n - TileDrawer.constants11[9], n2 - TileDrawer.constants11[6], TileDrawer.constants11[24]);
		painter.drawTile(Screen.images[TileDrawer.constants11[10]], TileDrawer.constants11[10], TileDrawer.constants11[10], Screen.iconWidth, Screen.iconHeight, TileDrawer.constants11[11], n + n3 + TileDrawer.constants11[9], n2 - TileDrawer.constants11[6], Anchor.topRight);
		painter.drawTile(Screen.images[TileDrawer.constants11[10]], TileDrawer.constants11[10], TileDrawer.constants11[10], Screen.iconWidth, Screen.iconHeight, TileDrawer.constants11[7], n - TileDrawer.constants11[9], n2 + n4 + TileDrawer.constants11[6], Anchor.bottomLeft);
		painter.drawTile(Screen.images[TileDrawer.constants11[10]], TileDrawer.constants11[10], TileDrawer.constants11[10], Screen.iconWidth, Screen.iconHeight, TileDrawer.constants11[6], n + n3 + TileDrawer.constants11[9], n2 + n4 + TileDrawer.constants11[6], Anchor.bottomRight);
		// A second image, Screen.images[1], is centered on the top edge, 4 above it.
		painter.drawImage(Screen.images[TileDrawer.constants11[7]], n + n3 / TileDrawer.constants11[11], n2 - TileDrawer.constants11[9], Anchor.topCenter);
	}
}

/**
 * Same outline and alt-style ornaments as drawBox, but with no fill, so whatever is already under
 * the area shows through.
 */
public static void drawFrame(final int n, final int n2, final int n3, final int n4, final Painter painter) {
	painter.setColor(TileDrawer.constants11[10]);
	painter.drawRect(n - TileDrawer.constants11[11], n2 - TileDrawer.constants11[11], n3 + TileDrawer.constants11[6], n4 + TileDrawer.constants11[6]);
	painter.setColor(TileDrawer.constants11[25]);
	painter.drawRect(n - TileDrawer.constants11[7], n2 - TileDrawer.constants11[7], n3 + TileDrawer.constants11[7], n4 + TileDrawer.constants11[7]);
	painter.setColor(TileDrawer.constants11[26]);
	painter.drawRect(n, n2, n3 - TileDrawer.constants11[7], n4 - TileDrawer.constants11[7]);
	if (con(Screen.altStyle ? 1 : 0)) {
		painter.drawImage(Screen.images[TileDrawer.constants11[10]], n - TileDrawer.constants11[9], n2 - TileDrawer.constants11[6], TileDrawer.constants11[24]);
		painter.drawTile(Screen.images[TileDrawer.constants11[10]], TileDrawer.constants11[10], TileDrawer.constants11[10], Screen.iconWidth, Screen.iconHeight, TileDrawer.constants11[11], n + n3 + TileDrawer.constants11[9], n2 - TileDrawer.constants11[6], Anchor.topRight);
		painter.drawTile(Screen.images[TileDrawer.constants11[10]], TileDrawer.constants11[10], TileDrawer.constants11[10], Screen.iconWidth, Screen.iconHeight, TileDrawer.constants11[7], n - TileDrawer.constants11[9], n2 + n4 + TileDrawer.constants11[6], Anchor.bottomLeft);
		painter.drawTile(Screen.images[TileDrawer.constants11[10]], TileDrawer.constants11[10], TileDrawer.constants11[10], Screen.iconWidth, Screen.iconHeight, TileDrawer.constants11[6], n + n3 + TileDrawer.constants11[9], n2 + n4 + TileDrawer.constants11[6], Anchor.bottomRight);
		painter.drawImage(Screen.images[TileDrawer.constants11[7]], n + n3 / TileDrawer.constants11[11], n2 - TileDrawer.constants11[9], Anchor.topCenter);
	}
}

/**
 * Fills the area with the SnowScene color only, with no outline.
 */
public static void drawShadow(final int n, final int n2, final int n3, final int n4, final Painter painter) {
	painter.setColor(TileDrawer.SnowScene);
	painter.fillRect(n, n2, n3, n4);
}

/**
 * Draws nothing; it only sets the color to Drawable and a clip to the given area, and both affect
 * later drawing on the same painter.
 */
public static void drawGlow(final int n, final int n2, final int n3, final int n4, final Painter painter) {
	painter.setColor(TileDrawer.Drawable);
	painter.clipRect(n, n2, n3, n4);
}

private static boolean eql(final int n, final int n2) {
	return n == n2;
}

/**
 * The loops call this negated, so !atl(i, limit) means i < limit.
 */
private static boolean atl(final int n, final int n2) {
	return n >= n2;
}

private static boolean unl(final Object o) {
	return o != null;
}

private static boolean con(final int n) {
	return n != 0;
}

private static boolean zer(final int n) {
	return n == 0;
}

private static boolean cnt(final int n) {
	return n > 0;
}

/**
 * Zeroes the public fields and drops the table; until cinitclone runs again, any method that reads
 * constants11 throws a NullPointerException.
 */
public static void clears() {
	TileDrawer.SnowScene = 0;
	TileDrawer.Drawable = 0;
	TileDrawer.SlotTable = 0;
	TileDrawer.TaskBase = 0;
	TileDrawer.count = 0;
	TileDrawer.offset = 0;
	TileDrawer.constants11 = null;
}

static {
	// Registers the class with Static before building the table.
	Static.regClass(77);
	cinitclone();
}

/**
 * initValues must run first, because the six public fields are copied from entries 0 to 5 of the
 * table it builds.
 */
public static void cinitclone() {
	initValues();
	TileDrawer.SnowScene = TileDrawer.constants11[0];
	TileDrawer.Drawable = TileDrawer.constants11[1];
	TileDrawer.SlotTable = TileDrawer.constants11[2];
	TileDrawer.TaskBase = TileDrawer.constants11[3];
	TileDrawer.count = TileDrawer.constants11[4];
	TileDrawer.offset = TileDrawer.constants11[5];
}

// colors, tile offsets and layout values used by the drawing methods
private static void initValues() {
	// The table has 27 entries; indexes above 26 would throw ArrayIndexOutOfBoundsException.
	TileDrawer.constants11 = new int[27];
	TileDrawer.constants11[0] = 0x642200;
	TileDrawer.constants11[1] = 0x923200;
	TileDrawer.constants11[2] = 0x3C1400;
	TileDrawer.constants11[3] = 0xE84F00;
	TileDrawer.constants11[4] = 0xFFFFFF;
	TileDrawer.constants11[5] = 24;
	TileDrawer.constants11[6] = 3;
	TileDrawer.constants11[7] = 1;
	TileDrawer.constants11[8] = 5;
	TileDrawer.constants11[9] = 4;
	TileDrawer.constants11[10] = 0;
	TileDrawer.constants11[11] = 2;
	TileDrawer.constants11[12] = 11;
	TileDrawer.constants11[13] = 10;
	TileDrawer.constants11[14] = 35;
	TileDrawer.constants11[15] = 71;
	TileDrawer.constants11[16] = 0x888888;
	TileDrawer.constants11[17] = 81;
	TileDrawer.constants11[18] = 29;
	TileDrawer.constants11[19] = 27;
	TileDrawer.constants11[20] = 135;
	TileDrawer.constants11[21] = 108;
	TileDrawer.constants11[22] = 58;
	TileDrawer.constants11[23] = 54;
	TileDrawer.constants11[24] = 20;
	TileDrawer.constants11[25] = 0xD4D4D4;
	TileDrawer.constants11[26] = 0x574949;
}
}
