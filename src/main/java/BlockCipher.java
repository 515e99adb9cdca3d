/**
 * A message box that wraps a text into lines fitting the screen width, places up to three buttons
 * along the bottom edge, draws a box with the lines centred in it, and counts a timer down to a
 * screen reset. SnowScene(String, ...) must run before Drawable(Painter), since it fills the
 * wrapped lines and the box height that drawing reads; show() does this with a default message and
 * makes the box the active dialog. The static constants17 table is built when the class loads, and
 * every layout and drawing step reads it.
 */
public final class BlockCipher extends FlagHolder {
	/**
	 * Side margin; the field initializer reads constants17, so the table must be filled before any
	 * instance is created.
	 */
	private int groupName = constants17[0];
	private String[] offset;
	public int Drawable;
	private int outBuffer;
	public boolean SnowScene;
	private static int[] constants17;

	public BlockCipher() {
		// Narrow screens get a smaller side margin
		if (isAtMost4(Screen.width, constants17[1])) {
			groupName = constants17[2];
		}
	}
	
	public final void show() {
		SnowScene(Messages.defaultMessage, null, null, null);
		Screen.activeDialog = this;
	}
	
	public final void SnowScene(String s, LoadRequest loadRequest, LoadRequest loadRequest2, LoadRequest loadRequest3) {
		// The wrap width is the screen width less the margin shifted left and a further fixed
		// amount.
		offset = TaskBase.AssetBase.split(s, (Screen.width - ((groupName << constants17[3]) + constants17[4])));
		leftButton = loadRequest;
		middleButton = loadRequest2;
		rightButton = loadRequest3;
		// Buttons are laid out along the bottom edge, spaced around the centre
		if (isNotNull9(loadRequest2)) {
			middleButton.x = (Screen.width / constants17[5]) - constants17[6];
			middleButton.y = (Screen.height - constants17[7]);
			if (isNotNull9(loadRequest)) {
				leftButton.x = (Screen.width / constants17[5]) - constants17[8];
				leftButton.y = (Screen.height - constants17[7]);
			}
			if (isNotNull9(loadRequest3)) {
				rightButton.x = (Screen.width / constants17[5]) + constants17[9];
				rightButton.y = (Screen.height - constants17[7]);
			}
		} else {
			// Without a middle button, the left and right buttons use their own offsets from the
			// centre.
			if (isNotNull9(loadRequest)) {
				leftButton.x = ((Screen.width / constants17[5]) - constants17[10]);
				leftButton.y = (Screen.height - constants17[7]);
			}
			if (isNotNull9(loadRequest3)) {
				rightButton.x = ((Screen.width / constants17[5]) + constants17[2]);
				rightButton.y = (Screen.height - constants17[7]);
			}
		}
		// This flag is read later to push the text down and draw an extra Screen element above it.
		SnowScene = (constants17[11] != 0);
		// Box height: a default, replaced by line count times line height plus padding once the
		// line count reaches constants17[12].
		outBuffer = constants17[10];
		// Longer texts grow the box to fit all lines
		if (isAtLeast7(offset.length, constants17[12])) {
			outBuffer = ((offset.length * TaskBase.AssetBase.count()) + constants17[13]);
		}
	}

	public final void Drawable(Painter painter) {
		// The box top sits above the bottom gap, so the box rises as its height grows.
		int n = (Screen.height - this.outBuffer - constants17[14]);
		BoxDrawer.draw(this.groupName, n, (Screen.width - (this.groupName << constants17[3])), this.outBuffer, painter);
		// Text block is vertically centred inside the box
		int n2 = (n + (this.outBuffer - (this.offset.length * TaskBase.AssetBase.count())) / constants17[5] - constants17[5]);
		if (isNonZero10((SnowScene) ? 1 : 0)) {
			// The text moves down 8 to make room for the element drawn just above it.
			n2 += 8;
			Screen.draw(Screen.centerX, n2 - constants17[15], painter);
		}
		int n3 = constants17[11];
		// Draws each line from index constants17[11] up to the last, moving down by the line
		// height after each one.
		while (!isAtLeast7(n3, offset.length)) {
			TaskBase.AssetBase.draw(painter, this.offset[n3], Screen.centerX, n2, constants17[5]);
			n3++;
			n2 += TaskBase.AssetBase.count();
		}
		super.Drawable(painter);
	}

	public final void Drawable() {
		// Countdown until the screen is reset
		if (isPositive11(this.Drawable)) {
			// The reset fires on the tick that brings the counter down to constants17[3], and the
			// counter is then set to constants17[11], which ends the countdown.
			this.Drawable -= constants17[3];
			if (isEqual8(this.Drawable, constants17[3])) {
				Screen.reset();
				this.Drawable = constants17[11];
			}
		}
		// The parent update runs on every tick, whether or not the countdown is active.
		super.Drawable();
	}
	private static void initTable5() {
		constants17 = new int[16];
		constants17[0] = (0x48 ^ 0x59 ^ (0x2f ^ 0x20) << " ".length()) << " ".length();
		constants17[1] = (123 + 97 - 64 + 25 ^ (0x22 ^ 0x7d) << " ".length()) << (" ".length() << (" ".length() << " ".length()));
		constants17[2] = (0x8F ^ 0x8A) << " ".length();
		constants17[3] = " ".length();
		constants17[4] = (0x1b ^ 0x1e) << "   ".length();
		constants17[5] = " ".length() << " ".length();
		constants17[6] = 0x2e ^ 0xd;
		constants17[7] = (0x8d ^ 0x80) << " ".length();
		constants17[8] = "   ".length() ^ (0x1b ^ 0x1c) << (" ".length() << (" ".length() << " ".length()));
		constants17[9] = 0x14 ^ 0x39;
		constants17[10] = (" ".length() << (0x2a ^ 0x2f) ^ (4 ^ 0x21)) << (" ".length() << (" ".length() << " ".length()));
		constants17[11] = ((0x49 ^ 0x18) << " ".length() ^ 151 + 93 - 189 + 120) << (" ".length() << " ".length()) & ((0xe9 ^ 0xc2 ^ (0x7b ^ 0x68) << " ".length()) << (" ".length() << " ".length()) ^ -" ".length());
		constants17[12] = 130 + 177 - 190 + 74 ^ (0x35 ^ 0x68) << " ".length();
		constants17[13] = (0xdf ^ 0xaa ^ (0xb2 ^ 0xb5) << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length());
		constants17[14] = ((0x87 ^ 0x80) << "   ".length() ^ (0x15 ^ 0x3e)) << " ".length();
		constants17[15] = (("   ".length() << (" ".length() << " ".length())));
	}

	public static void clears() {
		// After this, creating an instance or laying out text throws NullPointerException until
		// cinitclone() fills the table again.
		BlockCipher.constants17 = null;
	}

	static {
		// The class is registered before its constant table is built.
		Static.regClass(72);
		cinitclone();
	}

	public static void cinitclone() {
		BlockCipher.initTable5();
	}

	private static boolean isEqual8(int n, int n2) {
		return n == n2;
	}

	private static boolean isAtLeast7(int n, int n2) {
		return n >= n2;
	}

	private static boolean isAtMost4(int n, int n2) {
		return n <= n2;
	}

	private static boolean isNotNull9(Object o) {
		return o != null;
	}

	private static boolean isNonZero10(int n) {
		return n != 0;
	}

	private static boolean isPositive11(int n) {
		return n > 0;
	}

}
