/*
 * A language-selection screen. onLoad sizes and centres a panel, picks a random background scene
 * and builds the select and back buttons. update scrolls the background, and draw paints the
 * panel, a title plate and one row per language name, filling the row at count in the highlight
 * colour. onMessage moves count by key or pointer, and code 1000 applies the chosen language,
 * stores it and reloads texts and resources. Every method reads constants52, which the static
 * block fills; clears() nulls it, so it must not run while an instance is still in use.
 */
package g;

public final class ScreenPainter extends FullScreenApp
		implements FrameListener {

	// panel width, panel height, panel x, panel y
	private int SnowScene,
			Drawable, SlotTable, TaskBase;
	// highlighted language row, -1 when nothing is highlighted
	private int count = constants52[0];

	@Override
	public final void onLoad() {
		Background.viewHeight = MainCanvas.screenHeight;
		// setScene uses the sceneId left from the previous load, before the random pick below
		// overwrites it.
		if (MainCanvas.state == constants52[1]) {
			MainCanvas.setScene(constants52[2]);
		} else {
			MainCanvas.setScene(SceneInfo.sceneId);
		}
		super.onLoad();
		if (Background.cache != null) {
			Background.cache = null;
		}
		// pick a random scene, avoiding 5 and 6
		if ((SceneInfo.sceneId = (byte) (System.currentTimeMillis() % 9L)) == constants52[3]
				|| SceneInfo.sceneId == constants52[4]) {
			SceneInfo.sceneId = (byte) constants52[5];
		}
		Background.setActive(constants52[6] != 0);
		Background.scrollX = constants52[7];
		SnowScene = constants52[8];
		Drawable = constants52[9];
		// Screens 128 wide or at most 208 high get a smaller 126x160 panel instead of 170x175.
		if ((MainCanvas.screenWidth == constants52[10])
				|| (MainCanvas.screenHeight <= constants52[11])) {
			SnowScene = constants52[12];
			Drawable = constants52[13];
		}
		// Centres the panel: on a 240x320 screen the x is 120 - 85 = 35 and the y is 160 - 87 =
		// 73.
		SlotTable = MainCanvas.screenWidth / constants52[1] - SnowScene / constants52[1];
		TaskBase = MainCanvas.screenHeight / constants52[1] - Drawable / constants52[1];
		// Screens at most 250 high move the panel up by another 10 pixels.
		if (MainCanvas.screenHeight <= constants52[14]) {
			TaskBase -= constants52[15];
		}
		// Select sends code 1000 back to this screen's onMessage, while Back sends 8885 to
		// MainCanvas.handler.
		leftButton = new Buff(MainCanvas.touchEnabled ? "" : Texts.selectLabel,
				this, constants52[16], null);
		rightButton = new Buff(Texts.backLabel,
				MainCanvas.handler, constants52[17], null);
		// Touch screens start with no row highlighted; key-driven screens start on row 0.
		count = constants52[0];
		if (!MainCanvas.touchEnabled) {
			count = constants52[2];
		}
		// On touch screens at least 320 wide, the buttons sit 35 left of and 88 right of centre,
		// 26 pixels above the bottom.
		if (MainCanvas.touchEnabled && (MainCanvas.screenWidth >= constants52[18])) {
			leftButton.x = MainCanvas.screenWidth / constants52[1] - constants52[19];
			rightButton.x = MainCanvas.screenWidth / constants52[1] + constants52[20];
			leftButton.y = rightButton.y = MainCanvas.screenHeight - constants52[21];
		}
	}

	@Override
	public final void draw(Painter Painter) {
		Painter.setColor(constants52[2]);
		Painter.fillRect(constants52[2], constants52[2], MainCanvas.screenWidth, MainCanvas.screenHeight);
		MainCanvas.drawBackground(Painter);
		Ui.drawPanel(SlotTable, TaskBase, SnowScene, Drawable, Painter);
		// title plate
		Painter.setColor(Ui.itemColor);
		// The plate is the title width plus 22 and starts 12 left of the text's half width, so it
		// overhangs by 12 on the left and 10 on the right.
		Painter.fillRoundRect(MainCanvas.centerX - Fonts.titleFont.stringWidth(Texts.title) / constants52[1] - constants52[22],
				TaskBase + constants52[23],
				Fonts.titleFont.stringWidth(Texts.title) + constants52[24],
				constants52[25], constants52[4], constants52[4]);
		Painter.setColor(Ui.highlightColor);
		Painter.drawRoundRect(MainCanvas.centerX - Fonts.titleFont.stringWidth(Texts.title) / constants52[1] - constants52[22],
				TaskBase + constants52[23],
				Fonts.titleFont.stringWidth(Texts.title) + constants52[24],
				constants52[25], constants52[4], constants52[4]);
		Fonts.titleFont.drawString(Painter, Texts.title, MainCanvas.centerX,
				TaskBase + constants52[22], constants52[1]);
		String[] lines = Texts.languageNames;
		int baseY = TaskBase + constants52[26];
		// Rows are 28 high and 35 apart from TaskBase + 50, inset 10 from the panel edge and 20
		// narrower than it.
		for (int row = constants52[2]; !(row >= lines.length); row++) {
			Painter.setColor(Ui.itemColor);
			Painter.fillRect(SlotTable + constants52[15], baseY + row * constants52[19],
					SnowScene - constants52[27], constants52[28]);
			Painter.setColor(constants52[29]);
			Painter.drawRect(SlotTable + constants52[15], baseY + row * constants52[19],
					SnowScene - constants52[27], constants52[28]);
			if (row == count) {
				Painter.setColor(Ui.highlightColor);
				Painter.fillRect(SlotTable + constants52[15], baseY + row * constants52[19],
						SnowScene - constants52[27], constants52[28]);
				Painter.setColor(constants52[30]);
				Painter.drawRect(SlotTable + constants52[15], baseY + row * constants52[19],
						SnowScene - constants52[27], constants52[28]);
			}
			Fonts.textFont.drawString(Painter, lines[row], SlotTable + SnowScene / constants52[1],
					baseY + row * constants52[19] + constants52[31], constants52[1]);
		}
		super.draw(Painter);
		Ui.drawCommands(Painter, commandBar, leftButton, rightButton);
	}

	@Override
	public final void update() {
		// Advances the scroll by 1 each update and wraps it back to 100 once it passes three
		// screen widths plus 100.
		if ((Background.scrollX += constants52[6]) > MainCanvas.screenWidth * constants52[32] + constants52[7])
			Background.scrollX = constants52[7];
		super.update();
	}

	@Override
	public final void onMessage() {
		// any direction key toggles between the two languages
		if (MainCanvas.keyStates[constants52[1]] || MainCanvas.keyStates[constants52[5]]
				|| MainCanvas.keyStates[constants52[4]]
				|| MainCanvas.keyStates[constants52[31]])
			count = count == 0 ? constants52[6] : constants52[2];
		// The hit box starts at TaskBase + 45 and is 70 high, which covers two 35-pixel rows.
		if (MainCanvas.pointerReleased && MainCanvas.pointerInside(SlotTable
				+ constants52[15], TaskBase + constants52[33], SnowScene
						- constants52[15], constants52[34])) {
			if (MainCanvas.pointerPressed) {
				// Maps the pointer to a row: 30 pixels below the box top gives row 0, and 40 gives
				// row 1.
				count = (MainCanvas.pointerY - (TaskBase + constants52[33]))
						/ constants52[19];
			}
			onMessage(constants52[16], null);
		}
		super.onMessage();
		MainCanvas.resetInput();
	}

	@Override
	public final void onMessage(int code, Object data) {
		switch (code) {
		case 1000:
			MainCanvas.cache = null;
			// A count of -1, where nothing is highlighted, still selects language 1.
			int lang = count == 0 ? constants52[2] : constants52[6];
			Texts.language = lang;
			// Saves the choice under "indLanguage" before Texts.reload and Settings.save.
			Settings.putInt("indLanguage", lang);
			Texts.reload();
			Settings.save();
			MainCanvas.reloadResources();
			MainCanvas.menu.refresh();
			break;
		}
	}

	static {
		// Registers the class as 61, then fills constants52 before any instance can use it.
		Static.regClass(61);
		cinitclone();
	}

	public static void cinitclone() {
		initConstants();
	}
	private static int[] constants52;

	private static void initConstants() {
		constants52 = new int[35];
		constants52[0] = -1;
		constants52[1] = 2;
		constants52[2] = 0;
		constants52[3] = 5;
		constants52[4] = 6;
		constants52[5] = 4;
		constants52[6] = 1;
		constants52[7] = 100;
		constants52[8] = 170;
		constants52[9] = 175;
		constants52[10] = 128;
		constants52[11] = 208;
		constants52[12] = 126;
		constants52[13] = 160;
		constants52[14] = 250;
		constants52[15] = 10;
		constants52[16] = 1000;
		constants52[17] = 8885;
		constants52[18] = 320;
		constants52[19] = 35;
		constants52[20] = 88;
		constants52[21] = 26;
		constants52[22] = 12;
		constants52[23] = 7;
		constants52[24] = 22;
		constants52[25] = 24;
		constants52[26] = 50;
		constants52[27] = 20;
		constants52[28] = 28;
		constants52[29] = 0x574949;
		constants52[30] = 0xA8A8A8;
		constants52[31] = 8;
		constants52[32] = 3;
		constants52[33] = 45;
		constants52[34] = 70;
	}

	public static void clears() {
		constants52 = null;
	}
}
