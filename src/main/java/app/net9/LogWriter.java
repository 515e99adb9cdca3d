/*
 * Lays out a screen of wrapped text above a SnowScene, with up to three buttons placed relative to
 * FlagHolder's width and height, using sizes from a static table filled when the class loads. The
 * constructor sizes the scene and adopts its button as the right button. load then fetches the
 * text, positions the buttons along the bottom and makes this screen FlagHolder.active. draw
 * paints the text, the scene, then inherited parts.
 */
package app.net9;

public final class LogWriter extends BlockState {
	public SnowScene scene;

	private String[] Drawable;

	private static int[] constants;

	/**
	 * Side margin: 40 by default, or 10 when the screen is at most 176 wide.
	 */
	private int offset = constants[0];

	public LogWriter() {
		// For width 176, offset becomes 10, so scene.end is 20 and scene.width is 176 - 2 * 20 =
		// 136.
		if (lessOrEqual(FlagHolder.width, constants[1])) {
			offset = constants[2];
		}
		scene = new SnowScene();
		scene.end = offset + constants[2];
		scene.limit = FlagHolder.height - Layout.headerHeight - constants[3];
		scene.width = FlagHolder.width - constants[4] * (offset + constants[2]);
		scene.height = Layout.headerHeight + constants[4];
		scene.visible = constants[5] != 0;
		rightButton = scene.button;
	}

	public final void load(final String s, final SpriteFrame spriteFrame, final int n) {
		try {
			scene.setText("");
			scene.setSize(n);
			// offset << 1 is twice the margin, so the text width leaves one margin on each side,
			// the same width draw uses.
			Drawable = AssetBase.main.get(s, FlagHolder.width - (offset << constants[5]));
			leftButton = new SpriteFrame(UiAssets.button, FlagHolder.getTheme(), constants[6], null);
			middleButton = spriteFrame;
			if (notNull(leftButton)) {
				leftButton.x = FlagHolder.width / constants[4] - constants[7];
				leftButton.y = FlagHolder.height - constants[8];
			}
			if (notNull(middleButton)) {
				middleButton.x = FlagHolder.width / constants[4] - constants[9];
				middleButton.y = FlagHolder.height - constants[8];
			}
			if (notNull(rightButton)) {
				rightButton.x = FlagHolder.width / constants[4] + constants[10];
				rightButton.y = FlagHolder.height - constants[8];
			}
			// Reached only if every step above succeeds; on an exception the trace is printed and
			// the active screen is left unchanged.
			FlagHolder.active = this;
		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		}
		"".length();
		if (-(0x9d ^ 0x98) >= 0) {
			return;
		}
	}

	@Override
	public final void draw(final Painter painter) {
		TextRenderer.draw(painter, offset, FlagHolder.height - constants[11] - Layout.footerHeight, FlagHolder.width - (offset << constants[5]), constants[12], Drawable);
		scene.flush(painter);
		super.draw(painter);
	}

	@Override
	public final void shift(final int n) {
		scene.setIndex(n);
		"".length();
		super.shift(n);
	}

	@Override
	public final void refresh() {
		scene.reset();
		super.refresh();
	}

	static {
		Static.regClass(109);
		cinitclone();
	}

	public static void cinitclone() {
		fillConstants();
	}

	// Layout values used by the constructor, load and draw
	private static void fillConstants() {
		constants = new int[13];
		constants[0] = 40;
		constants[1] = 176;
		constants[2] = 10;
		constants[3] = 43;
		constants[4] = 2;
		constants[5] = 1;
		constants[6] = 8882;
		constants[7] = 160;
		constants[8] = 26;
		constants[9] = 35;
		constants[10] = 88;
		constants[11] = 77;
		constants[12] = 69;
	}

	private static boolean lessOrEqual(final int n, final int n2) {
		return n <= n2;
	}

	private static boolean notNull(final Object o) {
		return o != null;
	}

	public static void clears() {
		// Afterwards, constructing a LogWriter fails, because the offset initializer reads this
		// array.
		constants = null;
	}
}
