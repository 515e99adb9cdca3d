/*
 * Shows a wrapped text message above a SnowScene strip with up to three buttons along the bottom
 * edge, on top of FlagHolder. The constructor sizes the scene from the screen and font metrics,
 * and load(String, LoadRequest, int) wraps the text, places the buttons and makes this panel
 * Screen.activePanel. The draw, input and reset overloads of load each act on this panel's own
 * parts first and then call the matching FlagHolder overload. All layout numbers come from the
 * static constants table.
 */
package app.net7;

public final class FlagPanel extends FlagHolder {
	private String[] labels;
	public SnowScene scene;
	/**
	 * The static initialiser has already filled constants by the time this runs, because class
	 * initialisation finishes before any instance is created.
	 */
	private int offset = FlagPanel.constants[0];
	private static int[] constants;

	static {
		Static.regClass(109);
		cinitclone();
	}

	public FlagPanel() {
		// narrow screens get a smaller side margin
		if (isAtMost(Screen.width, FlagPanel.constants[1])) {
			this.offset = FlagPanel.constants[2];
		}
		this.scene = new SnowScene();
		// The scene keeps the same margin on both sides, since its width takes away constants[4]
		// times the left inset. It sits a font height plus constants[3] above the bottom edge.
		this.scene.x = this.offset + FlagPanel.constants[2];
		this.scene.y = Screen.height - Metrics.fontHeight
				- FlagPanel.constants[3];
		this.scene.width = Screen.width - FlagPanel.constants[4]
				* (this.offset + FlagPanel.constants[2]);
		this.scene.height = Metrics.fontHeight + FlagPanel.constants[4];
		this.scene.visible = FlagPanel.constants[5] != 0;
		// This must come after the scene is created, because the right button is the scene's own
		// action button, not a copy.
		this.rightButton = this.scene.actionButton;
	}

	// wraps the message to the panel width and lays out the buttons along the bottom edge
	public final void load(final String s, final LoadRequest buffer,
			final int index) {
		try {
			this.scene.setName("");
			this.scene.setIndex(index);
			// The wrap width is the screen width less the shifted margin. The draw overload passes
			// this same width, so wrapping and drawing match.
			this.labels = TableCipher.instance.createSprite(s, Screen.width
					- (this.offset << FlagPanel.constants[5]));
			this.leftButton = new LoadRequest(Styles.button, Screen.instance(),
					FlagPanel.constants[6], null);
			// The caller's button becomes the middle one. It is positioned only if it is not null.
			this.middleButton = buffer;
			if (isNotNull(this.leftButton)) {
				this.leftButton.x = Screen.width
						/ FlagPanel.constants[4] - FlagPanel.constants[7];
				this.leftButton.y = Screen.height
						- FlagPanel.constants[8];
			}
			if (isNotNull(this.middleButton)) {
				this.middleButton.x = Screen.width
						/ FlagPanel.constants[4] - FlagPanel.constants[9];
				this.middleButton.y = Screen.height
						- FlagPanel.constants[8];
			}
			if (isNotNull(this.rightButton)) {
				this.rightButton.x = Screen.width
						/ FlagPanel.constants[4] + FlagPanel.constants[10];
				this.rightButton.y = Screen.height
						- FlagPanel.constants[8];
			}
			Screen.activePanel = this;
		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		}
		"".length();
		if (-(0x9D ^ 0x98) >= 0) {
			return;
		}
	}

	public final void load(final AssetBase GraphicsArea) {
		// The labels are drawn first, then the scene, then FlagHolder's layer on top. Labels must
		// be set by the text load beforehand.
		TextPainter.drawLines(GraphicsArea, this.offset,
				Screen.height - FlagPanel.constants[11]
						- Metrics.textOffset, Screen.width
						- (this.offset << FlagPanel.constants[5]),
				FlagPanel.constants[12], this.labels);
		this.scene.draw(GraphicsArea);
		super.load(GraphicsArea);
	}

	public final void load(final int index) {
		// Input goes to the scene before FlagHolder gets the same index.
		this.scene.handle(index);
		"".length();
		super.load(index);
	}

	public final void load() {
		this.scene.reset();
		super.load();
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		FlagPanel.constants = new int[13];
		FlagPanel.constants[0] = ((9 ^ 0x1A) << " ".length() ^ (0xB5 ^ 0x96)) << "   ".length();
		FlagPanel.constants[1] = (0x66 ^ 0x6D) << (" ".length() << (" ".length() << " ".length()));
		FlagPanel.constants[2] = ((0x24 ^ 0x23) << (" ".length() << (" ".length() << " ".length())) ^ (0x2F ^ 0x5A))
				<< " ".length();
		FlagPanel.constants[3] = 0x30 ^ 0x65 ^ (0xBD ^ 0x82) << " ".length();
		FlagPanel.constants[4] = " ".length() << " ".length();
		FlagPanel.constants[5] = " ".length();
		FlagPanel.constants[6] = 2612 + 2654 - 3652 + 1221 + (1437 + 2761 - 2587 + 1212)
				- (679 + 63 - 194 + 707 << (" ".length() << " ".length())) + (2625 + 3754 - 4532 + 1956) << " ".length();
		FlagPanel.constants[7] = (0xA4 ^ 0xA9 ^ " ".length() << "   ".length())
				<< ((0x4C ^ 0x41) << (" ".length() << " ".length()) ^ (0x64 ^ 0x55));
		FlagPanel.constants[8] = (0x67 ^ 0x6A) << " ".length();
		FlagPanel.constants[9] = (0x34 ^ 0x3F) << (" ".length() << " ".length()) ^ (0x44 ^ 0x4B);
		FlagPanel.constants[10] = (0xD7 ^ 0x88 ^ (0x15 ^ 0) << (" ".length() << " ".length())) << "   ".length();
		FlagPanel.constants[11] = 0x10 ^ 0x2B ^ (0xAD ^ 0x96) << " ".length();
		FlagPanel.constants[12] = 0xCF ^ 0x8A;
	}

	private static boolean isAtMost(final int n, final int n2) {
		// The comparison is inclusive, so a screen exactly constants[1] wide also gets the narrow
		// margin.
		return n <= n2;
	}

	private static boolean isNotNull(final Object o) {
		if (o != null) {
			return 1 != 0;
		}
		return false;
	}

	public static void clears() {
		// Once this has run, constructing a FlagPanel throws NullPointerException at the offset
		// initialiser unless cinitclone runs again.
		FlagPanel.constants = null;
	}
}
