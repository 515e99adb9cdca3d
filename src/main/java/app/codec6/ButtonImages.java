/*
 * Holds shared and per-instance state for an on-screen button panel. Class loading registers the
 * class, fills the constants table and loads two large button images once for all instances. Each
 * instance then builds a panel load request placed relative to the screen size, except in compact
 * mode.
 */
package app.codec6;

import javax.microedition.lcdui.Image;

public final class ButtonImages implements FrameListener {

	public boolean visible;
	private Controller controller;
	public int kind;
	private int boardHeight;
	private int cursor;
	private int frameCount;
	private int lastScanTime;
	private int frameTotal;
	private static int flags;
	private static int activeIndex;
	private static int retryCount;
	private static int limit;

	/**
	 * Field initializers run before the constructor body and read constants[0], so the table must
	 * already be filled by the static block.
	 */
	private LoadRequest pending = new LoadRequest(Assets.button, ButtonImages.constants[0]);

	private LoadRequest request;

	private LoadRequest loaded;

	private static Image bigButtonImage0;
	private static Image bigButtonImage1;

	boolean ready;

	private int offsetX;
	private int offsetY;
	private int count;
	private int[] slots;
	private boolean enabled;
	private boolean active;
	private int counter;
	private int areaWidth;
	private int areaHeight;
	private int lastTime;
	private static int[] constants;

	static {
		Static.regClass(9);
		// This runs at class load, so constants is set before any instance is built.
		cinitclone();
	}

	public static void cinitclone() {
		initTable();
		bigButtonImage0 = ChunkLoader.loadImage("/hd/btnlBig0.png");
		bigButtonImage1 = ChunkLoader.loadImage("/hd/btnlBig1.png");
	}

	public ButtonImages() {
		LoadRequest request;
		// In compact mode no panel request is built and request stays null.
		if (isNonZero(ChunkLoader.compactMode ? 1 : 0)) {
			request = null;
			"".length();
			if ((((0x1c ^ 0x3d) << " ".length() ^ (0x3b ^ 0x5e)) << " ".length()
					& ((0x48 ^ 0x55 ^ (0x37 ^ 0x2a) << " ".length()) << " ".length() ^ -" ".length())) == " ".length()) {
				throw null;
			}
		} else {
			// Anchored near the bottom right of the screen, above the soft-key bar
			request = new LoadRequest(Assets.panel,
					ChunkLoader.screenWidth - constants[1],
					ChunkLoader.screenHeight - SocketSender.height + constants[2]);
		}
		this.request = request;
		loaded = null;
		// The slot count comes from the table, so every instance gets the same length.
		slots = new int[constants[3]];
	}

}
