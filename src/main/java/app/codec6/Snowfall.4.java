package app.codec6;

/**
 * Static UI drawing helpers: soft key bar, buttons and framed panels.
 */
public final class Snowfall {

	static { Static.regClass(77); cinitclone(); }

	public static int SnowScene, Drawable, SlotTable, TaskBase, count, offset;

	public static void cinitclone() {
		// initTable must run before the copies below. The six public fields take entries 0 to 5
		// only.
		initTable();
		SnowScene = constants20[0];
		Drawable = constants20[1];
		SlotTable = constants20[2];
		TaskBase = constants20[3];
		count = constants20[4];
		offset = constants20[5];
	}
	/**
	 * Must stay without an initializer: the static block above runs first and fills this table,
	 * and an "= null" here would wipe it right afterwards.
	 */
	private static int[] constants20;

	/**
	 * After this call SnowScene and Drawable are 0, so panels and grids paint colour 0 until
	 * cinitclone runs again.
	 */
	public static void clears() { SnowScene = Drawable = SlotTable = TaskBase = count = offset = 0; constants20 = null; }

	// ===================================================================
	// Constants
	// ===================================================================
	private static void initTable() {

		// The table holds 27 entries, and only 0 to 5 are read. Later entries such as 0x888888,
		// 81, 108 and 135 equal literals in the draw code, which never reads them, so editing them
		// changes no drawing.
		constants20 = new int[0x1b];
		constants20[0x00] = 0x642200;
		constants20[0x01] = 0x923200;
		constants20[0x02] = 0x3C1400;
		constants20[0x03] = 0xE84F00;
		constants20[0x04] = 0xFFFFFF;
		constants20[0x05] = 24;
		constants20[0x06] = 3;
		constants20[0x07] = 1;
		constants20[0x08] = 5;
		constants20[0x09] = 4;
		constants20[0x0a] = 0;
		constants20[0x0b] = 2;
		constants20[0x0c] = 11;
		constants20[0x0d] = 10;
		constants20[0x0e] = 35;
		constants20[0x0f] = 71;
		constants20[0x10] = 0x888888;
		constants20[0x11] = 81;
		constants20[0x12] = 29;
		constants20[0x13] = 27;
		constants20[0x14] = 135;
		constants20[0x15] = 108;
		constants20[0x16] = 58;
		constants20[0x17] = 54;
		constants20[0x18] = 20;
		constants20[0x19] = 0xD4D4D4;
		constants20[0x1a] = 0x574949;
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isPositive(int i) {
		return i > 0;
	}


	// ===================================================================
	// Draw Routines
	// ===================================================================
	/** Draws the left, centre and right soft key labels along the bottom of the screen. */
	public static void drawRequests(AssetBase _p, final LoadRequest _mr1,
			final LoadRequest _mr2, final LoadRequest _mr3)
	{
		final AssetBase p = _p;
		// Determine font and vertical text offset
		final LoadRequest mr1 = _mr1, mr2 = _mr2, mr3 = _mr3;
		final Block fnt = ((isNonZero(Screen.useImages?1:0)) ? Block.altFont : Block.defaultFont);
		// Vertical nudge below the bar top: 3 px with images, 1 without.
		final int xo = ((isNonZero(Screen.useImages?1:0)) ? 3 : 1);
		if (isZero(Screen.useImages?1:0)) { // plain text labels
			if (isNotNull(mr1)) {
				fnt.paint(p, mr1.x, 5, Screen.height - SoftKeys.barHeight + 4 + xo, 0);
			}
			if (isNotNull(mr2)) {
				fnt.paint(p, mr2.x, Screen.centerX, Screen.height - SoftKeys.barHeight + 4 + xo, 2);
			}
			if (isNotNull(mr3)) {
				// With images off, a right key that carries an icon shows only the icon, near the
				// bottom-right corner.
				if (isNotNull(mr3.icon)) {
					// an icon takes the place of the right label
					p.drawImage(mr3.icon, Screen.width - 5, Screen.height - 11, 10);
					return;
				}
				fnt.paint(p, mr3.x, Screen.width - 5, Screen.height - SoftKeys.barHeight + 4 + xo, 1);
				return;
			}
		} else { // labels drawn over marker images, the selected key gets the highlighted marker
			// A key is drawn only when fnt.draw returns a positive value for its text. A request
			// with positive w and h draws itself instead of a marker.
			if (isNotNull(mr1) && isPositive(fnt.draw(mr1.x))) {
				if (isPositive(mr1.w) && isPositive(mr1.h)) {
					mr1.draw(p);
				} else {
					// SoftKeys.selected picks the highlighted marker: 0 for left, 1 for centre, 2
					// for right.
					if (isZero(SoftKeys.selected)) {
						p.drawImage(Sprites.selectedMarker, 1, Screen.height - SoftKeys.barHeight + 1, 0);
					} else {
						p.drawImage(Sprites.marker, 1, Screen.height - SoftKeys.barHeight + 1, 0);
					}
					fnt.paint(p, mr1.x, 35, Screen.height - SoftKeys.barHeight + 4 + xo, 2);
				}
			}
			if (isNotNull(mr2) && isPositive(fnt.draw(mr2.x))) {
				if (isPositive(mr2.w) && isPositive(mr2.h)) {
					mr2.draw(p);
				} else {
					if (isEqual(SoftKeys.selected, 1)) {
						p.drawImage(Sprites.selectedMarker, Screen.centerX - 35, Screen.height - SoftKeys.barHeight + 1, 0);
					} else {
						p.drawImage(Sprites.marker, Screen.centerX - 35, Screen.height - SoftKeys.barHeight + 1, 0);
					}
					fnt.paint(p, mr2.x, Screen.centerX, Screen.height - SoftKeys.barHeight + 4 + xo, 2);
				}
			}
			if (isNotNull(mr3) && isPositive(fnt.draw(mr3.x))) {
				if (isPositive(mr3.w) && isPositive(mr3.h)) {
					mr3.draw(p);
					return;
				}
				if (isEqual(SoftKeys.selected, 2)) {
					// Markers start about 35 px left of each label's centre x: at 1, centerX-35
					// and width-71.
					p.drawImage(Sprites.selectedMarker, Screen.width - 71, Screen.height - SoftKeys.barHeight + 1, 0);
				} else {
					p.drawImage(Sprites.marker, Screen.width - 71, Screen.height - SoftKeys.barHeight + 1, 0);
				}
				fnt.paint(p, mr3.x, Screen.width - 35, Screen.height - SoftKeys.barHeight + 4 + xo, 2);
			}
		}
	}

	/** Draws the plain soft key bar at the bottom of the screen when images are off. */
	public static void drawHeader(AssetBase p) {
		if (isZero(Screen.useImages?1:0)) {
			// black strip
			p.setColor(0);
			// The bar height here is offset (24 from the table), not SoftKeys.barHeight. The strip
			// is offset+1 rows tall, starting offset rows above the bottom.
			p.fillRect(0, Screen.height - offset, Screen.width, offset + 1);
			// grey line near the top of the strip
			p.setColor(0x888888);
			// With offset 24 this is the row at height-23, one below the strip's top row.
			p.fillRect(0, Screen.height - (offset - 1), Screen.width, 1);
		}
	}

	/** Draws a label background with a left/right tile and all needed
	 *  streched tiles fitted in the middle, as well as the label text.
	 * p	   Graphics target
	 * dark	   Selects the alternate tile set
	 * x	   X pos of the tiled button (background)
	 * y	   Y pos of the tiled button (background)
	 * width   Width of the tiled button (background)
	 * height  Height of the button, used to clip the label text
	 * ax	   X pos of the label text
	 * ay	   Y pos of the label text
	 * label   Text to draw over the background */
	public static void drawLabel(final AssetBase p,
			final boolean dark, final int x,final int y,final int width, final int height,
			final int ax,final int ay,String label)
	{
		p.setColor(0);
		if (isNonZero(dark?1:0)) {
			// Tiles are 29x27 from one column of buttonTiles. The dark set uses rows 81, 108 and
			// 135, the light set 0, 27 and 54, as left cap, middle and right cap.
			p.drawTile(Sprites.buttonTiles,0,81, 29,27,0, x,y,0);
			p.drawTile(Sprites.buttonTiles,0,135, 29,27,0, x+width-29,y,0);
			// This extra middle tile at x+width-58 covers the remainder when width-58 is not a
			// multiple of 29. Below width 58 the caps overlap and the loop draws nothing.
			p.drawTile(Sprites.buttonTiles,0,108, 29,27,0, x+width-58,y,0);
			// Example with width 100: (100-58)/29 = 1 loop tile at x+29, the extra tile at x+42,
			// and the right cap at x+71.
			for (int i=0; i<(width-58)/29; ++i) {
				p.drawTile(Sprites.buttonTiles,0,108, 29,27,0, x+29+i*29,y,0);
			}
		} else {
			p.drawTile(Sprites.buttonTiles,0,0, 29,27,0, x,y,0);
			p.drawTile(Sprites.buttonTiles,0,54, 29,27,0, x+width-29,y,0);
			p.drawTile(Sprites.buttonTiles,0,27, 29,27,0, x+width-58,y,0);
			for (int i=0; i<(width-58)/29; ++i) {
				p.drawTile(Sprites.buttonTiles,0,27, 29,27,0, x+29+i*29,y,0);
			}
		}
		// The clip is 3 px in from the left and 1 from the top, is 4 px narrower and shorter than
		// the button, and stays set after return.
		p.setClip((x+3),(y+1), (width-4),(height-4));
		Block.defaultFont.paint(p, label, ax,ay, 0);
	}


	/** Like drawLabel, but without clipping the label text. */
	public static void drawLabelCompact(final AssetBase p,
			final boolean dark, final int x,final int y,final int width,
			final int ax,final int ay,String label)
	{
		p.setColor(0);
		if (isNonZero(dark?1:0)) {
			p.drawTile(Sprites.buttonTiles,0,81, 29,27,0, x,y,0);
			p.drawTile(Sprites.buttonTiles,0,135, 29,27,0, x+width-29,y,0);
			p.drawTile(Sprites.buttonTiles,0,108, 29,27,0, x+width-58,y,0);
			for (int i=0; i<(width-58)/29; ++i) {
				p.drawTile(Sprites.buttonTiles,0,108, 29,27,0, x+29+i*29,y,0);
			}
		} else {
			p.drawTile(Sprites.buttonTiles,0,0, 29,27,0, x,y,0);
			p.drawTile(Sprites.buttonTiles,0,54, 29,27,0, x+width-29,y,0);
			p.drawTile(Sprites.buttonTiles,0,27, 29,27,0, x+width-58,y,0);
			for (int i=0; i<(width-58)/29; ++i) {
				p.drawTile(Sprites.buttonTiles,0,27, 29,27,0, x+29+i*29,y,0);
			}
		}
		Block.defaultFont.paint(p, label, ax,ay, 0);
	}


	/**Draws a panel with centred text lines */
	public static void drawLines(AssetBase p,
			int x,int y,int width,int height, String lines[]) {

		drawPanel(x,y,width,height,p);
		// The first line sits at y+20-offset, and each next one is offset lower. With offset 12
		// the lines fall at y+8, y+20 and y+32. An empty array draws only the panel.
		int xy = y+20-Block.offset();
		for (int i=0; i<lines.length; ++i) {
			Block.defaultFont.paint(p, lines[i], x+width/2,xy, 2);
			xy += Block.offset();
		}
	}

	/**Like drawFrame, but fills the background first. */
	public static void drawPanel(int x,int y,int width,int height, AssetBase p) {
		p.setColor(SnowScene);
		p.fillRect(x,y,width,height);
		p.setColor(0);
		// Three outlines, each one pixel further out: 0x574949 on the fill's edge, then 0xD4D4D4,
		// then black.
		p.drawRect(x-2,y-2,width+3,height+3);
		p.setColor(0xD4D4D4);
		p.drawRect(x-1,y-1,width+1,height+1);
		p.setColor(0x574949);
		p.drawRect(x,y,width-1,height-1);
		if (isNonZero(Screen.useImages?1:0)) {
			// corner pieces are one image, mirrored or rotated per corner
			p.drawImage(Screen.frameImages[0], x-4, y-3, 20);
			p.drawTile(Screen.frameImages[0],0,0, Screen.frameWidth,Screen.frameHeight,2, x+width+4,y-3, Anchor.TOP_RIGHT);
			p.drawTile(Screen.frameImages[0],0,0, Screen.frameWidth,Screen.frameHeight,1, x-4,y+height+3, Anchor.BOTTOM_LEFT);
			p.drawTile(Screen.frameImages[0],0,0, Screen.frameWidth,Screen.frameHeight,3, x+width+4,y+height+3, Anchor.BOTTOM_RIGHT);
			p.drawImage(Screen.frameImages[1], x+width/2, y-4, Anchor.BOTTOM_HCENTER);
		}
	}


	/**Draws a bordered frame, with corner decorations when images are on. */
	public static void drawFrame(int x, int y,int width,int height, AssetBase p) {
		p.setColor(0);
		p.drawRect(x-2, y-2, width+3, height+3);
		p.setColor(0xD4D4D4);
		p.drawRect(x-1, y-1, width+1, height+1);
		p.setColor(0x574949);
		p.drawRect(x, y, width-1, height-1);
		if (isNonZero(Screen.useImages?1:0)) {
			// corner pieces are one image, mirrored or rotated per corner
			p.drawImage(Screen.frameImages[0], x-4, y-3, 20);
			p.drawTile(Screen.frameImages[0],0,0, Screen.frameWidth,Screen.frameHeight,2, x+width+4,y-3, Anchor.TOP_RIGHT);
			p.drawTile(Screen.frameImages[0],0,0, Screen.frameWidth,Screen.frameHeight,1, x-4,y+height+3, Anchor.BOTTOM_LEFT);
			p.drawTile(Screen.frameImages[0],0,0, Screen.frameWidth,Screen.frameHeight,3, x+width+4,y+height+3, Anchor.BOTTOM_RIGHT);
			p.drawImage(Screen.frameImages[1], x+width/2, y-4, Anchor.BOTTOM_HCENTER);
		}
	}

	/** Fills the area with the panel background colour. */
	public static void drawGrid(int x,int y, int width,int height, AssetBase p) {
		p.setColor(SnowScene);
		p.fillRect(x,y,width,height);
	}
	/**Fills the area with the highlight colour. */
	public static void drawGridLite(int x, int y, int width,int height, AssetBase p) {
		p.setColor(Drawable);
		p.fillRect(x,y,width,height);
	}

}
