/*
 * Shows a full-screen language picker: a titled panel, centred on the screen, lists the entries of
 * Texts.languages as stacked boxes and highlights the selected one. onEnter sizes and centres the
 * panel and creates the soft buttons. onPaint draws using the geometry fields that onEnter set,
 * and onAnimate turns arrow keys or a tap into a selection. Confirming goes through onSelect with
 * code 1000, which stores the chosen language, saves preferences and rebuilds the menus.
 */
package app.net7;

public final class ScreenPainter extends FullScreenApp implements FrameListener {
	/**
	 * Holds the panel width, not a state: 170 normally, 126 on small screens.
	 */
	private int state;
	/**
	 * Holds the panel height: 175 normally, 160 on small screens.
	 */
	private int rowHeight;
	private int originX;
	private int originY;
	/**
	 * Index of the highlighted entry; -1 means nothing is highlighted.
	 */
	private int selected = -1;

	public final void onEnter() {
		Backdrop.height = Game.screenHeight;
		if (Game.screenMode == 2) {
			Game.applyTheme(0);
		} else {
			Game.applyTheme(Theme.index);
		}
		super.onEnter();
		if (Backdrop.image != null) {
			Backdrop.image = null;
		}
		// pick a random theme for next time, 5 and 6 fall back to 4
		if ((Theme.index = (byte) (System.currentTimeMillis() % 9L)) == 5 || Theme.index == 6) {
			Theme.index = (byte) 4;
		}
		Backdrop.setActive(true);
		Backdrop.offset = 100;
		this.state = 170;
		this.rowHeight = 175;
		if (Game.screenWidth == 128 || Game.screenHeight <= 208) {
			this.state = 126;
			this.rowHeight = 160;
		}
		// Centres the panel; for example, a 240x320 screen gives originX = 120 - 85 = 35 and
		// originY = 160 - 87 = 73.
		this.originX = (Game.screenWidth / 2 - this.state / 2);
		this.originY = (Game.screenHeight / 2 - this.rowHeight / 2);
		if (Game.screenHeight <= 250) {
			this.originY -= 10;
		}
		// On touch screens the left button gets an empty label, because a tap on an entry confirms
		// directly.
		leftButton = new SoftButton(Game.touchScreen ? "" : Texts.okLabel,
				this, 1000, null);
		rightButton = new SoftButton(Texts.backLabel, Game.backListener, 8885, null);
		this.selected = -1;
		// Keyboard devices start on the first entry so that the OK button always has a target.
		if (!Game.touchScreen) {
			this.selected = 0;
		}
		// On wide touch screens both buttons are moved to fixed positions near the bottom centre.
		if (Game.touchScreen && Game.screenWidth >= 320) {
			leftButton.x = (Game.screenWidth / 2 - 35);
			rightButton.x = (Game.screenWidth / 2 + 88);
			leftButton.y = rightButton.y = (Game.screenHeight - 26);
		}
	}

	public final void onPaint(Painter painter) {
		painter.setColor(0);
		painter.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
		Game.paintBackground(painter);
		Widgets.drawPanel(this.originX, this.originY, this.state, this.rowHeight, painter);
		painter.setColor(Widgets.panelColor);
		painter.fillRoundRect(Game.centerX - Fonts.title.stringWidth(Texts.title) / 2 - 12,
				this.originY + 7, Fonts.title.stringWidth(Texts.title) + 22, 24, 6, 6);
		painter.setColor(Widgets.highlightColor);
		painter.drawRoundRect(Game.centerX - Fonts.title.stringWidth(Texts.title) / 2 - 12,
				this.originY + 7, Fonts.title.stringWidth(Texts.title) + 22, 24, 6, 6);
		Fonts.title.drawString(painter, Texts.title, Game.centerX, this.originY + 12, 2);
		String[] ss = Texts.languages;
		// Entry boxes start 50 pixels below the panel top; each is 28 pixels tall, with a 35-pixel
		// step.
		int i = this.originY + 50;
		int i1 = 0;
		for (; !(i1 >= ss.length); ++i1) {
			painter.setColor(Widgets.panelColor);
			painter.fillRect(this.originX + 10, i + i1 * 35, this.state - 20, 28);
			painter.setColor(0x574949);
			painter.drawRect(this.originX + 10, i + i1 * 35, this.state - 20, 28);
			if (i1 == this.selected) {
				painter.setColor(Widgets.highlightColor);
				painter.fillRect(this.originX + 10, i + i1 * 35, this.state - 20, 28);
				painter.setColor(0xA8A8A8);
				painter.drawRect(this.originX + 10, i + i1 * 35, this.state - 20, 28);
			}
			Fonts.normal.drawString(painter, ss[i1], this.originX + this.state / 2,
					i + i1 * 35 + 8, 2);
		}
		super.onPaint(painter);
		Widgets.drawFooter(painter, footer, leftButton, rightButton);
	}

	public final void onStart() {
		// scroll the backdrop and wrap around
		if ((Backdrop.offset += 1) > Game.screenWidth * 3 + 100) {
			Backdrop.offset = 100;
		}
		super.onStart();
	}

	public final void onAnimate() {
		// any arrow key toggles between the two entries
		if (Game.keys[2] || Game.keys[4] || Game.keys[6] || Game.keys[8]) {
			// Toggling only swaps between 0 and 1; from -1 the first key press selects entry 0.
			this.selected = (this.selected == 0 ? 1 : 0);
		}
		// The hit area starts 45 pixels below the panel top and is 70 pixels tall, covering two
		// 35-pixel rows.
		if (Game.pointerReleased
				&& Game.pointerIn(this.originX + 10, this.originY + 45, this.state - 10, 70)) {
			if (Game.pointerPressed) {
				// Integer division picks the row; for example, a tap 40 pixels into the area gives
				// 40 / 35 = 1.
				this.selected = (Game.pointerY - (this.originY + 45)) / 35;
			}
			// Confirms even when no press was registered, keeping the previous selection.
			onSelect(1000, null);
		}
		super.onAnimate();
		Game.clearKeys();
	}

	public final void onSelect(int value, Object obj) {
		switch (value) {
		case 1000: {
			Game.cachedScreen = null;
			// Any selection other than 0, including -1, maps to language 1.
			int typeData = (this.selected == 0 ? 0 : 1);
			Texts.language = typeData;
			int i = typeData;
			// The preference is stored before the texts are reloaded and before Prefs.save writes
			// it out.
			Prefs.putInt("indLanguage", i);
			Texts.reload();
			Prefs.save();
			Game.rebuildMenus();
			Game.menu.refresh();
			break;
		}
		default:
			break;
		}
	}

	private static void initConstants() {
		// Fills a 35-entry table with the numeric literals that this screen's layout and colours
		// use.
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

	private static int[] constants52;

	static {
		// The class is registered first, and then the constant table is filled.
		Static.regClass(61);
		cinitclone();
	}

	public static void clears() {
		// Releases the table; calling cinitclone fills it again.
		constants52 = null;
	}

	public static void cinitclone() {
		initConstants();
	}
}
