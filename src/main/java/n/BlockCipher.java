/*
 * A bottom-of-screen message popup with up to three action buttons. The constructor picks a side
 * margin from the screen width. emit wraps the text, places the actions and sizes the panel, and
 * start runs emit with a default message and installs itself as the screen popup. render draws the
 * panel, the text and then the superclass content. flush counts down an optional timer that hides
 * the popup. All layout numbers come from a static table filled when the class loads.
 */
package n;

public final class BlockCipher extends MPair {
	/**
	 * Wrapped lines of the current label, set by emit; render reads its length, so emit must run
	 * before the first render.
	 */
	private String[] offset;
	public boolean padded;
	public int count;
	private static int[] constants17;
	/**
	 * Panel height in pixels, reset on each emit and enlarged when the wrapped text is long.
	 */
	private int outBuffer;
	/**
	 * Horizontal margin of the panel; the panel width is the screen width minus this margin
	 * shifted left by a table entry.
	 */
	private int groupName;

	static {
		Static.regClass(72);
		cinitclone();
	}

	public BlockCipher() {
		groupName = constants17[0];
		// Screens at or below the width threshold get the alternative margin.
		if (atMost(GameScreen.width, constants17[1])) {
			groupName = constants17[2];
		}
	}

	public final void start() {
		emit(Texts.defaultMessage, null, null, null);
		// The popup is installed only after emit, so its text and layout are ready when the screen
		// next draws it.
		GameScreen.popup = this;
	}

	public final void emit(String label, LoadRequest first, LoadRequest second, LoadRequest third) {
		// The wrap width subtracts both margins plus extra padding, so each wrapped line fits
		// inside the panel.
		offset = FontRenderer.defaultFont.wrapLines(label,
				GameScreen.width - ((groupName << constants17[3]) + constants17[4]));
		leftAction = first;
		middleAction = second;
		rightAction = third;
		// Place the given actions along the bottom edge of the screen
		if (isNotNull(second)) {
			// X positions are offsets from the horizontal middle of the screen, with the middle
			// action placed between the left and right ones.
			second.x = GameScreen.width / constants17[5] - constants17[6];
			second.y = GameScreen.height - constants17[7];
			if (isNotNull(first)) {
				first.x = GameScreen.width / constants17[5] - constants17[8];
				first.y = GameScreen.height - constants17[7];
			}
			if (isNotNull(third)) {
				third.x = GameScreen.width / constants17[5] + constants17[9];
				third.y = GameScreen.height - constants17[7];
				"".length();
				if (-" ".length() >= 0) {
					return;
				}
			}
		} else {
			// With no middle action, the left and right actions use different offsets around the
			// centre.
			if (isNotNull(first)) {
				first.x = GameScreen.width / constants17[5] - constants17[10];
				first.y = GameScreen.height - constants17[7];
			}
			if (isNotNull(third)) {
				third.x = GameScreen.width / constants17[5] + constants17[2];
				third.y = GameScreen.height - constants17[7];
			}
		}
		// Both values are reset on each emit so a previous message's separator and height do not
		// carry over.
		padded = constants17[11] != 0;
		outBuffer = constants17[10];
		// Grow the panel when the text needs more lines than the default height holds
		if (atLeast(offset.length, constants17[12])) {
			outBuffer = offset.length * FontRenderer.defaultFont.lineHeight() + constants17[13];
		}
	}

	public final void render(Painter painter) {
		// The panel's top edge, measured up from the bottom of the screen by its height plus a
		// bottom gap.
		int start = GameScreen.height - outBuffer - constants17[14];
		PanelPainter.drawPanel(groupName, start, GameScreen.width - (groupName << constants17[3]), outBuffer,
				painter);
		// Vertically center the text block inside the panel
		int end = start + (outBuffer - offset.length * FontRenderer.defaultFont.lineHeight()) / constants17[5]
				- constants17[5];
		// When padded is set, the text moves down 8 pixels and a separator is drawn just above it.
		if (isNonZero(padded ? 1 : 0)) {
			end += 8;
			GameScreen.drawSeparator(GameScreen.foreground, end - constants17[15], painter);
		}
		int index = constants17[11];
		"".length();
		if ("   ".length() == ((0xb9 ^ 0x90) << " ".length() & ~((0x95 ^ 0xbc) << " ".length()))) {
			return;
		}
		// Draws each wrapped line in order, moving down one font line height after each.
		while (!atLeast(index, offset.length)) {
			FontRenderer.defaultFont.drawString(painter, offset[index], GameScreen.foreground, end, constants17[5]);
			index++;
			end += FontRenderer.defaultFont.lineHeight();
		}
		// Superclass drawing runs last, so what it draws lies on top of the panel and text.
		super.render(painter);
	}

	public final void flush() {
		// Count down and hide the popup when the timer runs out
		if (isPositive(count)) {
			count -= constants17[3];
			// Popup hides when count runs down to the step value or below, and count is reset.
			if (atLeast(constants17[3], count)) {
				GameScreen.hidePopup();
				count = constants17[11];
			}
		}
		// The superclass flush runs on every call, whether or not the popup was hidden.
		super.flush();
	}

	public static void cinitclone() {
		fillConstants();
	}

	private static void fillConstants() {
		constants17 = new int[16];
		constants17[0] = (0x48 ^ 0x59 ^ (0x2f ^ 0x20) << " ".length()) << " ".length();
		constants17[1] = ((123 + 97 - 64 + 25) ^ (0x22 ^ 0x7d) << " ".length()) << (" ".length()
				<< (" ".length() << " ".length()));
		constants17[2] = (0x8a ^ 0x8f) << " ".length();
		constants17[3] = " ".length();
		constants17[4] = (0x1b ^ 0x1e) << "   ".length();
		constants17[5] = " ".length() << " ".length();
		constants17[6] = 0x2e ^ 0xd;
		constants17[7] = (0x8d ^ 0x80) << " ".length();
		constants17[8] = "   ".length() ^ (0x1b ^ 0x1c) << (" ".length() << (" ".length() << " ".length()));
		constants17[9] = 0x14 ^ 0x39;
		constants17[10] = (" ".length() << (0x2a ^ 0x2f) ^ (4 ^ 0x21)) << (" ".length() << (" ".length() << " ".length()));
		constants17[11] = ((0x49 ^ 0x18) << " ".length() ^ 151 + 93 - 189 + 120) << (" ".length() << " ".length())
				& (((0xe9 ^ 0xc2) ^ (0x7b ^ 0x68) << " ".length()) << (" ".length() << " ".length()) ^ -" ".length());
		constants17[12] = 130 + 177 - 190 + 74 ^ (0x35 ^ 0x68) << " ".length();
		constants17[13] = ((0xdf ^ 0xaa) ^ (0xb2 ^ 0xb5) << (" ".length() << (" ".length() << " ".length())))
				<< (" ".length() << " ".length());
		constants17[14] = ((0x87 ^ 0x80) << "   ".length() ^ (0x15 ^ 0x3e)) << " ".length();
		constants17[15] = "   ".length() << (" ".length() << " ".length());
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static boolean atLeast(int a, int b) {
		return a >= b;
	}

	private static boolean atMost(int a, int b) {
		return a <= b;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	public static void clears() {
		// Once the table is null, the constructor, emit, render and flush throw
		// NullPointerException until cinitclone refills it.
		constants17 = null;
	}
}
