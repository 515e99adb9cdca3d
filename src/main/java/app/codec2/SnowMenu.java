/*
 * Shows a language-choice screen over a scrolling snow backdrop. init sizes and centres a panel,
 * creates the two soft buttons and picks the starting row. paint draws the panel, a title badge
 * and one row per entry in Texts.languages. update advances SnowScene.offset. refresh turns keys
 * and taps into a row choice and sends message 1000, whose handler stores and saves the language
 * and reinitialises the main menu.
 */
package app.codec2;

public final class SnowMenu extends FullScreenApp implements FrameListener {
	private int offsetX;
	private int offsetY;
	private int cursor;
	private int scrollY;

	private int selected;

	static {
		Static.regClass(61);
		cinitclone();
	}

	public SnowMenu() {
		super();
		selected = -1;
	}

	@Override
	public void init() {
		SnowScene.viewHeight = SnowEffect.height;

		if (eq(SnowEffect.graphicsMode, 2)) {
			SnowEffect.setBackground(0);
		} else {
			SnowEffect.setBackground(Backdrop.current);
		}

		super.init();

		if (nonNull(SnowScene.instance)) {
			SnowScene.instance = null;
		}

		// Pick a random backdrop for the next time, avoiding variants 5 and 6
		if (!neq(Backdrop.current = (byte) (System.currentTimeMillis() % 9L), 5)
				|| eq(Backdrop.current, 6)) {
			Backdrop.current = (byte) 4;
		}

		SnowScene.setEnabled(true);
		SnowScene.offset = 100;

		offsetX = 170;
		offsetY = 175;

		// A width of exactly 128 or a height of at most 208 gets the smaller 126x160 panel.
		if (!neq(SnowEffect.width, 128) || lte(SnowEffect.height, 208)) {
			offsetX = 126;
			offsetY = 160;
		}

		// cursor and scrollY are the panel's top-left corner, centred on screen; for example a
		// width of 240 with offsetX 170 gives cursor 120 - 85 = 35.
		cursor = SnowEffect.width / 2 - offsetX / 2;
		scrollY = SnowEffect.height / 2 - offsetY / 2;

		if (lte(SnowEffect.height, 250)) {
			scrollY -= 10;
		}

		String label = SnowEffect.hasPointer ? "" : Texts.selectLabel;

		leftButton = new Button(label, this, 1000, null);

		rightButton = new Button(Texts.backLabel, SnowEffect.listener, 8885, null);

		selected = -1;

		// Without a pointer, row 0 starts highlighted so the keys have something to act on. With a
		// pointer, -1 leaves every row plain until one is tapped.
		if (isZero(SnowEffect.hasPointer ? 1 : 0)) {
			selected = 0;
		}

		// On wide touch screens the buttons sit near the bottom centre
		if (nonZero(SnowEffect.hasPointer ? 1 : 0) && gte(SnowEffect.width, 320)) {
			leftButton.x = SnowEffect.width / 2 - 35;
			rightButton.x = SnowEffect.width / 2 + 88;
			leftButton.y = rightButton.y = SnowEffect.height - 26;
		}
	}

	@Override
	public void paint(Painter painter) {
		painter.setColor(0);
		painter.fillRect(0, 0, SnowEffect.width, SnowEffect.height);
		SnowEffect.drawBackground(painter);
		Panel.drawPanel(cursor, scrollY, offsetX, offsetY, painter);

		painter.setColor(Panel.baseColor);
		painter.fillRoundRect(SnowEffect.centerX - Fonts.titleFont.stringWidth(Texts.title) / 2 - 12,
				scrollY + 7,
				Fonts.titleFont.stringWidth(Texts.title) + 22, 24, 6, 6);
		painter.setColor(Panel.accentColor);
		painter.drawRoundRect(SnowEffect.centerX - Fonts.titleFont.stringWidth(Texts.title) / 2 - 12,
				scrollY + 7,
				Fonts.titleFont.stringWidth(Texts.title) + 22, 24, 6, 6);
		Fonts.titleFont.drawString(painter, Texts.title, SnowEffect.centerX, scrollY + 12, 2);

		String[] items = Texts.languages;

		// Each row is 28 px high and rows are 35 px apart, so row i starts at top + i*35.
		int top = scrollY + 50;

		for (int i = 0; !gte(i, items.length); i++) {
			painter.setColor(Panel.baseColor);
			painter.fillRect(cursor + 10, top + i * 35, offsetX - 20, 28);
			painter.setColor(0x574949);
			painter.drawRect(cursor + 10, top + i * 35, offsetX - 20, 28);

			if (eq(i, selected)) {
				painter.setColor(Panel.accentColor);
				painter.fillRect(cursor + 10, top + i * 35, offsetX - 20, 28);
				painter.setColor(0xA8A8A8);
				painter.drawRect(cursor + 10, top + i * 35, offsetX - 20, 28);
			}

			Fonts.itemFont.drawString(painter, items[i], cursor + offsetX / 2, top + i * 35 + 8, 2);
		}

		super.paint(painter);

		Panel.drawButtons(painter, buttonBar, leftButton, rightButton);
	}

	@Override
	public void update() {
		// The offset counts up from 100 and wraps back to 100 once it passes width*3+100, which is
		// 820 for a width of 240.
		if (gt(SnowScene.offset += 1, SnowEffect.width * 3 + 100)) {
			SnowScene.offset = 100;
		}

		super.update();
	}

	@Override
	public void refresh() {
		// Any direction key toggles between the two entries
		if (SnowEffect.keys[2] || SnowEffect.keys[4] || SnowEffect.keys[6] || SnowEffect.keys[8]) {
			int next;
			// Any value other than 0, including the initial -1, moves the selection to 0.
			if (isZero(selected)) {
				next = 1;
			} else {
				next = 0;
			}
			selected = next;
		}

		// The hit box starts 45 px below the panel top and is 70 px tall, two 35-px rows. A tap at
		// scrollY+45+40 gives 40/35 = row 1.
		if (nonZero(SnowEffect.pointerClicked ? 1 : 0)
				&& nonZero(SnowEffect.isPointerIn(cursor + 10, scrollY + 45, offsetX - 10, 70) ? 1 : 0)) {
			if (nonZero(SnowEffect.pointerDown ? 1 : 0)) {
				selected = (SnowEffect.pointerY - (scrollY + 45)) / 35;
			}

			// The message is sent on any click inside the box, even when pointerDown is false and
			// selected is left unchanged.
			onMessage(1000, null);
		}

		super.refresh();
		// Keys are cleared only after super.refresh, so the superclass still sees this frame's
		// presses.
		SnowEffect.clearKeys();
	}

	@Override
	public void onMessage(int id, Object obj) {
		switch (id) {
			case 1000: {
				SnowEffect.currentScreen = null;

				int language;

				// Only row 0 maps to language 0. Any other value, including -1, maps to language
				// 1.
				if (isZero(selected)) {
					language = 0;
				} else {
					language = 1;
				}

				Texts.language = language;

				int index = language;

				Settings.putInt("indLanguage", index);

				Texts.reload();
				Settings.save();
				SnowEffect.rebuildMenus();
				SnowEffect.mainMenu.init();
				break;
			}
			default:
				break;
		}
	}

	public static void cinitclone() {
	}

	private static boolean eq(int a, int b) {
		return a == b;
	}

	private static boolean gte(int a, int b) {
		return a >= b;
	}

	private static boolean lte(int a, int b) {
		return a <= b;
	}

	private static boolean gt(int a, int b) {
		return a > b;
	}

	private static boolean nonNull(Object object) {
		return object != null;
	}

	private static boolean nonZero(int first) {
		return first != 0;
	}

	private static boolean isZero(int first) {
		return first == 0;
	}

	private static boolean neq(int a, int b) {
		return a != b;
	}

	public static void clears() {
	}
}
