/*
 * Shows a row of three slots, each drawn as a tile holding a four-part sprite and its text, lets
 * the user pick one with keys 4 and 6 or by pointer, and loads the picked slot's name through
 * Loader. The single instance comes from getInstance, and its constructor sizes and places the
 * tiles from the screen width and touch mode using the constants table that the static block
 * fills. update reads input and, on a pointer release over the tiles, arms a countdown;
 * updateTiles runs that countdown down on each call and then loads the slot. onCommand handles the
 * select and back commands. The public per-slot arrays are read by paint and loadFlakes at slot
 * indexes 0 to 2, but none of this class's code fills them.
 */
package app.codec5;

public final class ImageDecoder extends FullScreenApp implements FrameListener
{

	/**
	 * Shared by getInstance and cleared by clears; any later getInstance then builds a new screen.
	 */
	private static ImageDecoder instance;
	/**
	 * These initializers read constants43, so the static block must have run initConstants first;
	 * after clears, initStrings has to be called again before a new instance is built.
	 */
	private int tileW = constants43[0];
	private int tileH = constants43[1];
	/**
	 * Gap in pixels between neighbouring tiles, so slot i starts at rows + i * (tileW + cols).
	 */
	private int cols;
	/**
	 * X of the first tile's left edge, not a row count.
	 */
	private int rows;
	private int top;
	/**
	 * Selected slot, 0 to 2, or -1 when a pointer release outside the tiles clears the selection.
	 */
	public int scroll;
	/**
	 * widths, heights, starts and count hold per-slot indexes into Assets.sprites for the four
	 * sprite parts that paint draws.
	 */
	public int widths[];
	public int heights[];
	public int starts[];
	public int count[];
	public int offset[];
	/**
	 * Per-slot name; null marks an empty slot, which paint skips and loadFlakes turns into a
	 * return to the menu.
	 */
	public String outBuffer[];
	public String groupName[];
	/**
	 * Per-slot key passed to SpriteLoader.lookup when the first sprite part has to be reloaded.
	 */
	public byte kind[];
	private NamedShortPair pair;
	/**
	 * Frames left before a pending load; 0 means none is pending.
	 */
	private int indexA;
	/**
	 * Starts true and is only set false by releaseAll when it finds a filled slot.
	 */
	public boolean ready;
	public static String emptyText;
	private static int constants43[];

	static {
            Static.regClass(55);
            initStrings();
	}

	// fills the constant table and resets the selected name
	public static void initStrings() {
            initConstants();
            emptyText = "";
	}

	public static ImageDecoder getInstance()
	{
		if (ImageDecoder.isNull(instance))
			instance = new ImageDecoder();
		return instance;
	}

	public ImageDecoder()
	{
		// constants43[2] is 1, so ready starts true.
		ready = constants43[2] != 0;
		if (ImageDecoder.isLess(GameCanvas.width, constants43[3]))
			tileW = constants43[4];
		cols = constants43[5];
		// Shift binds looser than subtraction, so this is ((width - 3 * tileW) >> 1) - 5; at width
		// 240 with tileW 48 that gives (96 >> 1) - 5 = 43.
		rows = (GameCanvas.width - constants43[6] * tileW >> constants43[2]) - constants43[7];
		// With the default tileH of 85 this is height - 42 + 10 = height - 32.
		top = GameCanvas.height - (tileH >> constants43[2]) + constants43[8];
		// Large touch layout: wider tiles and gaps for touch screens wider than 200 pixels.
		if (ImageDecoder.isNonZero(GameCanvas.touchScreen ? 1 : 0) && ImageDecoder.isGreater(GameCanvas.width, constants43[9])) {
			tileW = constants43[10];
			cols = constants43[11];
			tileH = constants43[12];
			rows = (GameCanvas.width - constants43[6] * tileW >> constants43[2]) - constants43[13];
			top = GameCanvas.height - (tileH >> constants43[2]);
			// Below 320 pixels the gap shrinks to 6; at width 240 the left edge becomes ((240 -
			// 222) >> 1) - 6 = 3.
			if (ImageDecoder.isLess(GameCanvas.width, constants43[14])) {
				cols = constants43[15];
				rows = (GameCanvas.width - constants43[6] * tileW >> constants43[2]) - constants43[15];
			}
		}
		defaultCommand = null;
		pair = new NamedShortPair(Texts.selectLabel, this, constants43[16], null);
		leftCommand = new NamedShortPair("", this, constants43[16], null);
		// Ids 1000 and 1001 are the cases onCommand switches on.
		rightCommand = new NamedShortPair(Texts.backLabel, this, constants43[17], null);
		defaultCommand = pair;
		// Touch screens drop the left and default commands and select by pointer release instead.
		if (ImageDecoder.isNonZero(GameCanvas.touchScreen ? 1 : 0)) {
			leftCommand = null;
			defaultCommand = null;
		}
		if (ImageDecoder.isNonZero(GameCanvas.touchScreen ? 1 : 0) && ImageDecoder.isGreaterOrEqual(GameCanvas.width, constants43[14])) {
			// On wide touch screens the back command is placed at width / 2 + 88, 26 pixels above
			// the full height.
			rightCommand.x = GameCanvas.width / constants43[18] + constants43[19];
			rightCommand.y = GameCanvas.fullHeight - constants43[20];
		}
	}

	// loads the selected slot; an empty slot falls back to the menu screen
	private void loadFlakes()
	{
		// scroll must be 0 to 2 here, since it indexes outBuffer directly; updateTiles only calls
		// this when scroll is not negative.
		if (ImageDecoder.isNotNull(outBuffer[scroll])) {
			// The chosen name is kept in emptyText alongside the load request.
			emptyText = outBuffer[scroll];
			Loader.getInstance().load(outBuffer[scroll]);
			GameCanvas.showMessage(Texts.loadingText);
			GameCanvas.busy = constants43[2] != 0;
		} else {
			MenuScreen.getInstance().open();
		}
	}

	public final void update()
	{
		super.update();
		// Key 6 moves right and wraps from slot 2 back to 0; key 4 moves left and wraps from 0 (or
		// from -1, through -2) to 2.
		if (ImageDecoder.isNonZero(GameCanvas.keys[constants43[15]] ? 1 : 0)) {
			scroll += constants43[2];
			if (ImageDecoder.isGreaterOrEqual(scroll, constants43[6]))
				scroll = constants43[21];
		}
		if (ImageDecoder.isNonZero(GameCanvas.keys[constants43[22]] ? 1 : 0)) {
			scroll -= constants43[2];
			if (ImageDecoder.isNegative(scroll))
				scroll = constants43[18];
		}
		// The hit box spans all three tiles with their gaps, 3 * (tileW + cols) wide and tileH
		// high.
		if (ImageDecoder.isNonZero(GameCanvas.pointerPressed ? 1 : 0) && ImageDecoder.isNonZero(GameCanvas.hitTest(rows, top, constants43[6] * (tileW + cols), tileH) ? 1 : 0)) {
			int i;
			// Slot index is the pointer offset divided by the tile step; with rows 43 and a step
			// of 55, pointerX 100 gives 57 / 55 = 1, and the result is clamped to 0..2.
			if (ImageDecoder.isGreater(i = (GameCanvas.pointerX - rows) / (tileW + cols), constants43[18]))
				i = constants43[18];
			if (ImageDecoder.isNegative(i))
				i = constants43[21];
			scroll = i;
		}
		if (ImageDecoder.isNonZero(GameCanvas.pointerReleased ? 1 : 0)) {
			// a release over the tiles starts the delayed load
			if (ImageDecoder.isNonZero(GameCanvas.hitTest(rows, top, constants43[6] * (tileW + cols), tileH) ? 1 : 0))
				indexA = constants43[7];
			else
				scroll = constants43[23];
		}
		// Clearing input after each update makes every key or pointer event act only once.
		GameCanvas.clearKeys();
		GameCanvas.clearPointer();
	}

	public final void updateTiles()
	{
		// Assets.tick rises by one per call and wraps back to 100 once it passes width * 3 + 100.
		if (ImageDecoder.isGreater(Assets.tick += constants43[2], GameCanvas.width * constants43[6] + constants43[24]))
			Assets.tick = constants43[24];
		// The countdown is only decremented while positive, so loadFlakes runs once, on the call
		// where it reaches 0, and only if a slot is still selected.
		if (ImageDecoder.isPositive(indexA)) {
			indexA -= constants43[2];
			if (ImageDecoder.isZero(indexA) && ImageDecoder.isNonNegative(scroll))
				loadFlakes();
		}
	}

	public final void releaseAll()
	{
		ImageCache.clear();
		System.gc();
		super.releaseAll();
		// Scans for the first non-null slot name and stops there, clearing ready.
		int i = constants43[21];
		do
		{
			if (ImageDecoder.isGreaterOrEqual(i, outBuffer.length))
				break;
			if (ImageDecoder.isNotNull(outBuffer[i])) {
				ready = constants43[21] != 0;
				break;
			}
			i++;
		} while (true);
		// no slot holds anything: leave for the menu
		if (ImageDecoder.isNonZero(ready ? 1 : 0))
			MenuScreen.getInstance().open();
	}

	public final void paint(Painter painter)
	{
		GameCanvas.drawBackground(painter);
		int i = constants43[21];
		do
		{
			// First pass draws the three tile backgrounds and borders, using the selected style
			// for the slot equal to scroll.
			if (ImageDecoder.isGreaterOrEqual(i, constants43[6]))
				break;
			if (ImageDecoder.equals(scroll, i))
				Tiles.drawSelected(rows + i * (tileW + cols), top, tileW, tileH, painter);
			else
				Tiles.drawTile(rows + i * (tileW + cols), top, tileW, tileH, painter);
			Tiles.drawBorder(rows + i * (tileW + cols), top, tileW, tileH, painter);
			i++;
		} while (true);
		// Second pass draws contents only for slots whose name is non-null.
		int i1 = constants43[21];
		do
		{
			if (ImageDecoder.isGreaterOrEqual(i1, constants43[6]))
				break;
			if (ImageDecoder.isNotNull(outBuffer[i1])) {
				// srcA is the only part that is checked and reloaded; srcB, srcC and srcD are
				// drawn as stored.
				Cell srcA = Assets.sprites[widths[i1]];
				Cell srcB = Assets.sprites[heights[i1]];
				Cell srcC = Assets.sprites[starts[i1]];
				Cell srcD = Assets.sprites[count[i1]];
				// reload the sprite when its frames are missing or not usable
				if (ImageDecoder.isNotNull(srcA.frame)
						&& ImageDecoder.isGreaterOrEqual(srcA.frame.length, constants43[25])) {
					// Each frame must be non-null and accepted by Images; the first that fails
					// triggers the reload and ends the scan.
					int col = constants43[21];
					do
					{
						if (ImageDecoder.isGreaterOrEqual(col, srcA.frame.length))
							break;
						if (ImageDecoder.isNotNull(srcA.frame[col]) && !ImageDecoder.isZero(Images.accepts(srcA.frame[col].name) ? 1 : 0)) {
							col++;
						} else {
							SpriteLoader.flushAll();
							srcA = SpriteLoader.lookup(kind[i1]);
							break;
						}
					} while (true);
				} else {
					SpriteLoader.flushAll();
					srcA = SpriteLoader.lookup(kind[i1]);
				}
				// Horizontal centre of tile i1.
				int col = rows + i1 * (tileW + cols) + tileW / constants43[18];
				if (ImageDecoder.isZero(GameCanvas.touchScreen ? 1 : 0)) {
					// Without touch the sprite sits 16 pixels below the tile's middle, and the
					// selected slot's text is drawn centred above the tiles.
					int pos = top + tileH / constants43[18] + constants43[26];
					// Parts are drawn in the order D, A, B, C using layout[0][3], [0][0], [0][1]
					// and [0][2]; in each entry, index 0 picks the frame, index 1 is added to x
					// and index 2 is subtracted from y, on top of the frame's own offsets.
					Images.drawAt(painter, srcD.frame[SpriteLoader.layout[constants43[21]][constants43[6]][constants43[21]]].name,
							col + SpriteLoader.layout[constants43[21]][constants43[6]][constants43[2]] + srcD.frame[SpriteLoader.layout[constants43[21]][constants43[6]][constants43[21]]].offsetX,
							pos - SpriteLoader.layout[constants43[21]][constants43[6]][constants43[18]] + srcD.frame[SpriteLoader.layout[constants43[21]][constants43[6]][constants43[21]]].offsetY,
							constants43[21], constants43[21]);
					Images.drawAt(painter, srcA.frame[SpriteLoader.layout[constants43[21]][constants43[21]][constants43[21]]].name,
							col + SpriteLoader.layout[constants43[21]][constants43[21]][constants43[2]] + srcA.frame[SpriteLoader.layout[constants43[21]][constants43[21]][constants43[21]]].offsetX,
							pos - SpriteLoader.layout[constants43[21]][constants43[21]][constants43[18]] + srcA.frame[SpriteLoader.layout[constants43[21]][constants43[21]][constants43[21]]].offsetY,
							constants43[21], constants43[21]);
					Images.drawAt(painter, srcB.frame[SpriteLoader.layout[constants43[21]][constants43[2]][constants43[21]]].name,
							col + SpriteLoader.layout[constants43[21]][constants43[2]][constants43[2]] + srcB.frame[SpriteLoader.layout[constants43[21]][constants43[2]][constants43[21]]].offsetX,
							pos - SpriteLoader.layout[constants43[21]][constants43[2]][constants43[18]] + srcB.frame[SpriteLoader.layout[constants43[21]][constants43[2]][constants43[21]]].offsetY,
							constants43[21], constants43[21]);
					Images.drawAt(painter, srcC.frame[SpriteLoader.layout[constants43[21]][constants43[18]][constants43[21]]].name,
							col + SpriteLoader.layout[constants43[21]][constants43[18]][constants43[2]] + srcC.frame[SpriteLoader.layout[constants43[21]][constants43[18]][constants43[21]]].offsetX,
							pos - SpriteLoader.layout[constants43[21]][constants43[18]][constants43[18]] + srcC.frame[SpriteLoader.layout[constants43[21]][constants43[18]][constants43[21]]].offsetY,
							constants43[21], constants43[21]);
					if (ImageDecoder.equals(scroll, i1)) {
						// Lines sit 45, 28 and 16 pixels above the tiles.
						Fonts.titleFont.drawString(painter, new StringBuffer(String.valueOf(Texts.bq[constants43[21]])).append(": ").append(outBuffer[i1]).toString(), GameCanvas.centerX, top - constants43[27], constants43[18]);
						Fonts.textFont.drawStringColor(painter, new StringBuffer(String.valueOf(Texts.bq[constants43[2]])).append(": ").append(offset[i1]).toString(), GameCanvas.centerX, top - constants43[28], constants43[18], Fonts.color);
						Fonts.textFont.drawStringColor(painter, groupName[i1], GameCanvas.centerX, top - constants43[26], constants43[18], Fonts.color);
					}
				} else {
					// With touch the sprite sits 5 pixels above the tile's middle, and each filled
					// slot's text goes below it in the tile, not just for the selected slot.
					int pos = top + tileH / constants43[18] - constants43[7];
					Images.drawAt(painter, srcD.frame[SpriteLoader.layout[constants43[21]][constants43[6]][constants43[21]]].name,
							col + SpriteLoader.layout[constants43[21]][constants43[6]][constants43[2]] + srcD.frame[SpriteLoader.layout[constants43[21]][constants43[6]][constants43[21]]].offsetX,
							pos - SpriteLoader.layout[constants43[21]][constants43[6]][constants43[18]] + srcD.frame[SpriteLoader.layout[constants43[21]][constants43[6]][constants43[21]]].offsetY,
							constants43[21], constants43[21]);
					Images.drawAt(painter, srcA.frame[SpriteLoader.layout[constants43[21]][constants43[21]][constants43[21]]].name,
							col + SpriteLoader.layout[constants43[21]][constants43[21]][constants43[2]] + srcA.frame[SpriteLoader.layout[constants43[21]][constants43[21]][constants43[21]]].offsetX,
							pos - SpriteLoader.layout[constants43[21]][constants43[21]][constants43[18]] + srcA.frame[SpriteLoader.layout[constants43[21]][constants43[21]][constants43[21]]].offsetY,
							constants43[21], constants43[21]);
					Images.drawAt(painter, srcB.frame[SpriteLoader.layout[constants43[21]][constants43[2]][constants43[21]]].name,
							col + SpriteLoader.layout[constants43[21]][constants43[2]][constants43[2]] + srcB.frame[SpriteLoader.layout[constants43[21]][constants43[2]][constants43[21]]].offsetX,
							pos - SpriteLoader.layout[constants43[21]][constants43[2]][constants43[18]] + srcB.frame[SpriteLoader.layout[constants43[21]][constants43[2]][constants43[21]]].offsetY,
							constants43[21], constants43[21]);
					Images.drawAt(painter, srcC.frame[SpriteLoader.layout[constants43[21]][constants43[18]][constants43[21]]].name,
							col + SpriteLoader.layout[constants43[21]][constants43[18]][constants43[2]] + srcC.frame[SpriteLoader.layout[constants43[21]][constants43[18]][constants43[21]]].offsetX,
							pos - SpriteLoader.layout[constants43[21]][constants43[18]][constants43[18]] + srcC.frame[SpriteLoader.layout[constants43[21]][constants43[18]][constants43[21]]].offsetY,
							constants43[21], constants43[21]);
					Fonts.titleFont.drawString(painter, outBuffer[i1], col, top + tileH / constants43[18] + constants43[7], constants43[18]);
					Fonts.textFont.drawString(painter, new StringBuffer(String.valueOf(Texts.bq[constants43[2]])).append(": ").append(offset[i1]).toString(), col, top + tileH / constants43[18] + constants43[29], constants43[18]);
					// The group name line at +34 is only drawn on screens wider than 200 pixels.
					if (ImageDecoder.isGreater(GameCanvas.width, constants43[9]))
						Fonts.textFont.drawString(painter, groupName[i1], col, top + tileH / constants43[18] + constants43[30], constants43[18]);
				}
			}
			i1++;
		} while (true);
		super.paint(painter);
	}

	/**
	 * Any id other than 1000 (select) or 1001 (back) is ignored.
	 */
	public final void onCommand(int i, Object o)
	{
		switch (i) {
			case 1000:
				loadFlakes();
				return;
			case 1001:
				Navigator.getInstance().back();
				GameCanvas.screen.repaintAll();
				break;
			default:
				break;
		}
	}

	private static void initConstants()
	{
		constants43 = new int[31];
		constants43[0] = 48;
		constants43[1] = 85;
		constants43[2] = 1;
		constants43[3] = 160;
		constants43[4] = 32;
		constants43[5] = 7;
		constants43[6] = 3;
		constants43[7] = 5;
		constants43[8] = 10;
		constants43[9] = 200;
		constants43[10] = 74;
		constants43[11] = 25;
		constants43[12] = 110;
		constants43[13] = 20;
		constants43[14] = 320;
		constants43[15] = 6;
		constants43[16] = 1000;
		constants43[17] = 1001;
		constants43[18] = 2;
		constants43[19] = 88;
		constants43[20] = 26;
		constants43[21] = 0;
		constants43[22] = 4;
		constants43[23] = -1;
		constants43[24] = 100;
		constants43[25] = 8;
		constants43[26] = 16;
		constants43[27] = 45;
		constants43[28] = 28;
		constants43[29] = 22;
		constants43[30] = 34;
	}

	/**
	 * Each helper below wraps a single comparison or null test used by the methods above.
	 */
	private static boolean equals(int i, int i1)
	{
		return i == i1;
	}

	private static boolean isGreaterOrEqual(int i, int i1)
	{
		return i >= i1;
	}

	private static boolean isLess(int i, int i1)
	{
		return i < i1;
	}

	private static boolean isGreater(int i, int i1)
	{
		return i > i1;
	}

	private static boolean isNotNull(Object o)
	{
		return o != null;
	}

	private static boolean isNull(Object o)
	{
		return o == null;
	}

	private static boolean isNonZero(int i)
	{
		return i != 0;
	}

	private static boolean isZero(int i)
	{
		return i == 0;
	}

	private static boolean isNonNegative(int i)
	{
		return i >= 0;
	}

	private static boolean isNegative(int i)
	{
		return i < 0;
	}

	private static boolean isPositive(int i)
	{
		return i > 0;
	}

	/**
	 * Drops the instance, name and constants table; initStrings must refill the table before
	 * getInstance can construct again.
	 */
	public static void clears()
	{
		instance = null;
		emptyText = null;
		constants43 = null;
	}
}
