/*
 * Builds a bottom panel that wraps a message into lines above a SnowScene and up to three
 * LoadRequest buttons, reading every layout number from the static constants table. The
 * constructor sizes the scene from the screen size and the offset. load clears the scene, wraps
 * the text into pages, creates the left request, places the buttons and then sets this panel as
 * MainScreen.owner. paint draws the pages, then the scene, then the base class, while update and
 * reset go to the scene before the base. The static initializer fills constants, and clears
 * empties it.
 */
package app.codec2;

import app.net9.FlagHolder;
import app.codec5.Static;

public final class SnowSprite extends FlagHolder {
	private String[] pages;
	public SnowScene scene;
	/**
	 * This reads constants before the constructor body runs, which works only because the static
	 * block has already filled the table.
	 */
	private int offset = constants[0];

	public SnowSprite() {
		// Narrow screens get a smaller side margin
		if (MainScreen.sceneWidth <= constants[1]) {
			this.offset = constants[2];
		}
		this.scene = new SnowScene();
		this.scene.width = this.offset + constants[2];
		this.scene.height = MainScreen.sceneHeight
				- Layout.headerHeight - constants[3];
		// speed is the scene width minus two insets of offset + constants[2]; with a width of 240
		// and an inset of 20, it is 200.
		this.scene.speed = MainScreen.sceneWidth
				- constants[4]
				* (this.offset + constants[2]);
		this.scene.x = Layout.headerHeight
				+ constants[4];
		this.scene.count = constants[5] != 0;
		// The right request is the scene's own request object, so placing it in load moves the
		// scene's button.
		this.rightRequest = this.scene.request;
	}

	public final void load(String xml, LoadRequest request,
			int spriteHeight) {
		try {
			this.scene.clear("");
			this.scene.setOffset(spriteHeight);
			// The wrap width loses twice the offset (shift by 1), which matches the width paint
			// draws with.
			this.pages = AssetBase.font.draw(xml,
					MainScreen.sceneWidth
							- (this.offset << constants[5]));
			// A fresh left request is made on every call, so its null check always passes; the
			// center request comes from the caller and is skipped when null.
			this.leftRequest = new LoadRequest(Labels.defaultLabel,
					MainScreen.current(), constants[6], null);

			this.centerRequest = request;
			// The three requests sit side by side near the bottom edge
			if (this.leftRequest != null) {
				// x values are offsets from the scene centre (sceneWidth / 2); every request
				// shares the row constants[8] above the bottom.
				this.leftRequest.x = MainScreen.sceneWidth
						/ constants[4] - constants[7];
				this.leftRequest.y = MainScreen.sceneHeight - constants[8];
			}
			if (this.centerRequest != null) {
				this.centerRequest.x = MainScreen.sceneWidth
						/ constants[4] - constants[9];
				this.centerRequest.y = MainScreen.sceneHeight - constants[8];
			}
			if (this.rightRequest != null) {
				this.rightRequest.x = MainScreen.sceneWidth
						/ constants[4] + constants[10];
				this.rightRequest.y = MainScreen.sceneHeight - constants[8];
			}
			// Reached only if nothing above throws; an exception is printed and swallowed, and
			// owner stays as it was.
			MainScreen.owner = this;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void paint(Painter g) {
		TextBox.drawLines(g, this.offset,
				MainScreen.sceneHeight - constants[11] - Layout.footerHeight,
				MainScreen.sceneWidth
						- (this.offset << constants[5]), constants[12],
				this.pages);
		// The scene is drawn after the pages, so it layers over them.
		this.scene.release(g);
		super.paint(g);
	}

	public final void update(int time) {
		// The scene advances before the base class, with the same time value.
		this.scene.update(time);
		super.update(time);
	}

	public final void reset() {
		this.scene.reset();
		super.reset();
	}

	private static int[] constants;

	static {
		Static.regClass(109);
		cinitclone();
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[13];
		constants[0] = ((9 ^ 0x1a) << " ".length() ^ (0xb5 ^ 0x96))
				<< "   ".length();
		constants[1] = (0x66 ^ 0x6d) << (" ".length() << (" ".length()
				<< " ".length()));
		constants[2] = ((0x24 ^ 0x23) << (" ".length() << (" ".length()
				<< " ".length())) ^ (0x2f ^ 0x5a))
				<< " ".length();
		constants[3] = 0x30
				^ 0x65
				^ (0xbd ^ 0x82) << " ".length();
		constants[4] = " ".length() << " ".length();
		constants[5] = " ".length();
		constants[6] = 2612 + 2654 - 3652 + 1221
				+ (1437 + 2761 - 2587 + 1212)
				- (679 + 63 - 194 + 707 << (" ".length()
						<< " ".length()))
				+ (2625 + 3754 - 4532 + 1956) << " ".length();
		constants[7] = (0xa4 ^ 0xa9 ^ " ".length() << "   ".length())
				<< ((0x4c ^ 0x41) << (" ".length() << " ".length()) ^ (0x64 ^ 0x55));
		constants[8] = (0x67 ^ 0x6a) << " ".length();
		constants[9] = (0x34 ^ 0x3f) << (" ".length() << " ".length())
				^ (0x44 ^ 0x4b);
		constants[10] = (0xd7 ^ 0x88 ^ (0x15 ^ 0)
				<< (" ".length() << " ".length()))
				<< "   ".length();
		constants[11] = 0x10
				^ 0x2b
				^ (0xad ^ 0x96) << " ".length();
		constants[12] = 0xcf ^ 0x8a;
	}

	public static void clears() {
		// After this, building an instance throws NullPointerException at the offset initializer
		// until cinitclone refills the table.
		constants = null;
	}
}
