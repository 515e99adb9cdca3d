/*
 * Draws the character-creation screen on each paint call: background, window, a three-part
 * character preview, the option rows, a text area and the menu bar. The static selectedIndex and
 * selectedSlot pick the preview bitmaps and the texts through the edges, displayOffsets,
 * stackOffsets and CharTexts tables, and cursor picks which row or box is highlighted. Every
 * position and index comes from constants3 and Layout. Any exception ends the frame's drawing
 * after it is logged.
 */
package p;

/**
 * Screen to create character appearance
 */
public final class CharCreateScreen extends FullScreenApp implements FrameListener {

	/**
	 * Row index into edges, displayOffsets, stackOffsets, CharTexts.t and CharTexts.values, so all
	 * of these must have at least selectedIndex + 1 rows.
	 */
	private static int selectedIndex;
	/**
	 * Column index into edges and CharTexts.values within the row selected by selectedIndex.
	 */
	private static int selectedSlot;
	/**
	 * Compared with each option row's index to place the arrows, and with constants3[4] and
	 * constants3[0] to outline the title or value box.
	 */
	private static int cursor;
	/**
	 * Maps (selectedIndex, selectedSlot) to a Layout.bitmaps index for the first preview part; the
	 * other two parts depend only on selectedIndex.
	 */
	private static int edges[][];
	private static int displayOffsets[];
	private static int[] stackOffsets;
	/**
	 * Source of every numeric layout value and array index used by paint.
	 */
	private static int[] constants3;

	public final void paint(Painter g) {
		try {
			GameCanvas.paintBackground(g);

			Widgets.drawWindow(Layout.x, Layout.y, Layout.width, Layout.height, g);

			// Vertical pitch between rows, used for the arrow rows and for both text lines; a
			// second value applies when the screen width equals constants3[14].
			int assembleCost = constants3[37];
			if (sameValue(GameCanvas.screenWidth, constants3[14]))
			{
				assembleCost = constants3[38];
			}

			int id2 = edges[selectedIndex][selectedSlot];
			int id1 = displayOffsets[selectedIndex];
			int id3 = stackOffsets[selectedIndex];

			PixelBitmap b1 = Layout.bitmaps[id2];
			PixelBitmap b2 = Layout.bitmaps[id1];
			PixelBitmap b3 = Layout.bitmaps[id3];

			// Each part's x is this anchor plus a PartTable offset plus the chosen origin frame's
			// own x. Each part's y is baseY minus a table offset plus the frame's y.
			int centerX = GameCanvas.screenWidth / constants3[0];
			int baseY = Layout.y + constants3[39];

			// draw the three parts of the character preview
			SpriteDraw.drawPart(g, b1.origin[PartTable.offsets[constants3[1]][constants3[1]][constants3[1]]].image,
				centerX + PartTable.offsets[constants3[1]][constants3[1]][constants3[4]] + b1.origin[PartTable.offsets[constants3[1]][constants3[1]][constants3[1]]].x,
				baseY - PartTable.offsets[constants3[1]][constants3[1]][constants3[0]] + b1.origin[PartTable.offsets[constants3[1]][constants3[1]][constants3[1]]].y,
				constants3[1], constants3[1]);
			// The middle PartTable index differs for each part (constants3[1], [4], [0]), so each
			// part reads its own frame and offsets.
			SpriteDraw.drawPart(g, b2.origin[PartTable.offsets[constants3[1]][constants3[4]][constants3[1]]].image,
				centerX + PartTable.offsets[constants3[1]][constants3[4]][constants3[4]] + b2.origin[PartTable.offsets[constants3[1]][constants3[4]][constants3[1]]].x,
				baseY - PartTable.offsets[constants3[1]][constants3[4]][constants3[0]] + b2.origin[PartTable.offsets[constants3[1]][constants3[4]][constants3[1]]].y,
				constants3[1], constants3[1]);
			SpriteDraw.drawPart(g, b3.origin[PartTable.offsets[constants3[1]][constants3[0]][constants3[1]]].image,
				centerX + PartTable.offsets[constants3[1]][constants3[0]][constants3[4]] + b3.origin[PartTable.offsets[constants3[1]][constants3[0]][constants3[1]]].x,
				baseY - PartTable.offsets[constants3[1]][constants3[0]][constants3[0]] + b3.origin[PartTable.offsets[constants3[1]][constants3[0]][constants3[1]]].y,
				constants3[1], constants3[1]);

			// arrows on both sides of the focused option row
			if (isTrue(GameCanvas.touchScreen ? 1 : 0)) {
				int comp = constants3[1];
				"".length();
				if ("   ".length() < 0) {
					return;
				}
				// Walks every CharTexts.s row but draws arrows only for the row matched with
				// cursor.
				while (!reachedEnd(comp, CharTexts.s.length)) {
					if (sameValue(cursor, comp)) {
						int offsetY;
						if (isFirstRow(comp)) {
							offsetY = constants3[40];
							"".length();
							if ("   ".length() > "   ".length()) {
								return;
							}
						}
						else {
							offsetY = constants3[1];
						}
						id1 = offsetY;

						int offsetX = constants3[41];
						int offsetX2 = Layout.x + constants3[13];
						// the arrow nudge alternates with the tick counter
						int leftShift;
						// The shift depends on GameCanvas.tick, so it changes between frames. The
						// left arrow moves right by it and the right arrow moves left, so both
						// nudge toward the row.
						if (remainderIs(GameCanvas.tick % constants3[42], constants3[7]))
						{
							leftShift = constants3[4];
							"".length();
							if (-" ".length() == " ".length() << (" ".length() << " ".length())) {
								return;
							}
						}
						else
						{
							leftShift = constants3[1];
						}
						// Row y is Layout.y + constants3[43] + comp * assembleCost + the first-row
						// adjustment. For comp = 2, the arrows sit two pitches below row 0.
						SpriteDraw.drawTile(g, offsetX, offsetX2 + leftShift, Layout.y + constants3[43] + comp * assembleCost + id1, constants3[0],
							Images.arrows);
						int rightOffsetX = constants3[41];
						int rightOffsetX2 = Layout.x + Layout.width - constants3[44];
						int rightShift;
						if (remainderIs(GameCanvas.tick % constants3[42], constants3[7]))
						{
							rightShift = constants3[4];
							"".length();
							if (-"  ".length() >= 0) {
								return;
							}
						}
						else
						{
							rightShift = constants3[1];
						}
						SpriteDraw.drawTile(g, rightOffsetX, rightOffsetX2 - rightShift, Layout.y + constants3[43] + comp * assembleCost + id1, constants3[1], Images.arrows);
					}
					comp++;
				}
			}
			if (isTrueInt(GameCanvas.touchScreen ? 1 : 0)) {
				// Copies the current texts into the boxes before they are drawn, so each frame
				// shows the current selection.
				TitleBox.text = CharTexts.t[selectedIndex];
				TitleBox.draw(g);

				ValueBox.text = CharTexts.values[selectedIndex][selectedSlot];
				ValueBox.draw(g);

				"".length();
				if (" ".length() << (" ".length() << " ".length()) > " ".length() << (" ".length() << " ".length())) {
					return;
				}
			}
			else {
				Widgets.drawPanel(TitleBox.x, TitleBox.y, TitleBox.width, TitleBox.height, g);

				// outline the focused box
				if (sameValue(cursor, constants3[4])) {
					// Draws the outline, then paints the panel again over the same rectangle.
					g.setStroke(Widgets.focusStroke);
					g.drawRect(TitleBox.x, TitleBox.y, TitleBox.width, TitleBox.height);
					Widgets.drawPanel(TitleBox.x, TitleBox.y, TitleBox.width, TitleBox.height, g);
				}

				Widgets.drawPanel(ValueBox.x, ValueBox.y, ValueBox.width, ValueBox.height, g);
				if (sameValue(cursor, constants3[0])) {
					g.setStroke(Widgets.focusStroke);
					g.drawRect(ValueBox.x, ValueBox.y, ValueBox.width, ValueBox.height);
					Widgets.drawPanel(ValueBox.x, ValueBox.y, ValueBox.width, ValueBox.height, g);
				}

				Fonts.normal.drawString(g, CharTexts.t[selectedIndex], Layout.x + constants3[45], Layout.y + constants3[46] + assembleCost, constants3[0]);

				Fonts.normal.drawString(g, CharTexts.values[selectedIndex][selectedSlot], Layout.x + constants3[45], Layout.y + constants3[46] + (assembleCost << constants3[4]), constants3[0]);
			}
			// Divides both the window width and the bar width by constants3[0] to place the bar
			// relative to the window.
			MenuBar.x = Layout.x + Layout.width / constants3[0] - MenuBar.width / constants3[0];
			MenuBar.y = Layout.y + constants3[21];
			MenuBar.items = CharTexts.menuItems;

			MenuBar.draw(g);
			super.paint(g);

			// Resets the stroke so the focus stroke set above does not stay on g.
			g.setStroke(constants3[1]);
		}
		catch (Exception e) {
			// Stops drawing for this frame only; the next paint call tries again.
			System.out.println("CreateCharScr.paint(): 0");
			e.printStackTrace();
			return;
		}

		"".length();
		if ("   ".length() < 0) {
			return;
		}
	}
}
