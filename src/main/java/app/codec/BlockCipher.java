/*
 * Lays out and draws a popup box near the bottom of the screen that holds word-wrapped text and up
 * to three positioned load-request buttons, with an optional countdown that hides it. apply wraps
 * the text, places the buttons around the screen centre and sizes the box. emit draws the box, an
 * optional marker, the text lines and then the superclass content, while finish runs the
 * countdown. All layout numbers come from the constants17 table filled in the static initializer.
 */
package app.codec;

public final class BlockCipher extends FlagHolder {

	public int size;
	private int groupName = constants17[0];
	private String[] offset;
	private int outBuffer;
	public boolean ready;
	private static int[] constants17;

	static {
		Static.regClass(72);
		cinitclone();
	}

	public BlockCipher() {
		// The side margin is 30, or 10 on screens at most 176 wide.
		if (isAtMost(Screen.width, constants17[1]))
			groupName = constants17[2];
	}

	public final void resetState() {
		apply(Texts.defaultText, null, null, null);
		Screen.popup = this;
	}

	public final void apply(final String s, final LoadRequest cRequest, final LoadRequest mRequest,
			final LoadRequest pRequest) {
		// The wrap width is the screen width minus both margins minus 40: a width of 240 with
		// margin 30 gives 240 - 60 - 40 = 140.
		offset = Fonts.primary.wrap(s, Screen.width - ((groupName << constants17[3]) + constants17[4]));
		leftRequest = cRequest;
		centerRequest = mRequest;
		rightRequest = pRequest;
		final boolean buttonMedia = isNotNull(mRequest);
		if (buttonMedia) {
			// With a centre button, the left and right buttons sit 115 left and 45 right of
			// centre, and all buttons sit 26 above the bottom.
			mRequest.x = Screen.width / constants17[5] - constants17[6];
			mRequest.y = Screen.height - constants17[7];
			if (isNotNull(cRequest)) {
				cRequest.x = Screen.width / constants17[5] - constants17[8];
				cRequest.y = Screen.height - constants17[7];
			}

			if (isNotNull(pRequest)) {
				pRequest.x = Screen.width / constants17[5] + constants17[9];
				pRequest.y = Screen.height - constants17[7];
			}
		} else {
			// Without a centre button, the side buttons move in to 80 left and 10 right of centre.
			if (isNotNull(cRequest)) {
				cRequest.x = Screen.width / constants17[5] - constants17[10];
				cRequest.y = Screen.height - constants17[7];
			}

			if (isNotNull(pRequest)) {
				pRequest.x = Screen.width / constants17[5] + constants17[2];
				pRequest.y = Screen.height - constants17[7];
			}
		}

		// ready is cleared, and the box height defaults to 80.
		ready = constants17[11] != 0;
		outBuffer = constants17[10];
		// Long texts grow the box to fit all wrapped lines
		if (isAtLeast(offset.length, constants17[12]))
			outBuffer = offset.length * Fonts.primary.getHeight() + constants17[13];
	}

	public final void emit(final Painter g) {
		// The box's bottom edge stays 38 above the screen bottom whatever its height.
		final int y = Screen.height - outBuffer - constants17[14];
		Box.draw(groupName, y, Screen.width - (groupName << constants17[3]), outBuffer, g);
		// The text starts where the wrapped lines are vertically centred in the box, then moves up
		// by 2.
		int helpY = y + (outBuffer - offset.length * Fonts.primary.getHeight())
				/ constants17[5] - constants17[5];
		if (isNonZero(ready ? 1 : 0)) {
			helpY += 8;
			Screen.drawMarker(Screen.centerX, helpY - constants17[15], g);
		}
		for (int toggle = constants17[11]; !isAtLeast(toggle, offset.length); ++toggle) {
			Fonts.primary.drawString(g, offset[toggle], Screen.centerX, helpY, constants17[5]);
			helpY += Fonts.primary.getHeight();

		}
		super.emit(g);
	}

	public final void finish() {
		// Countdown; the popup is hidden when it runs out
		if (isPositive(size)) {
			// A size of 3 hides the popup on the second call, when it reaches 1, and then size
			// resets to 0.
			size -= constants17[3];
			if (isEqual(size, constants17[3])) {
				Screen.hidePopup();
				size = constants17[11];
			}
		}
		super.finish();
	}

	public static void cinitclone() {
		initConstants();
	}

	// Layout values: margins, offsets, heights and thresholds
	private static void initConstants() {
		constants17 = new int[16];
		constants17[0] = 30;
		constants17[1] = 176;
		constants17[2] = 10;
		constants17[3] = 1;
		constants17[4] = 40;
		constants17[5] = 2;
		constants17[6] = 35;
		constants17[7] = 26;
		constants17[8] = 115;
		constants17[9] = 45;
		constants17[10] = 80;
		constants17[11] = 0;
		constants17[12] = 5;
		constants17[13] = 20;
		constants17[14] = 38;
		constants17[15] = 12;
	}

	private static boolean isEqual(int i, int i1) {
		return i == i1;
	}

	private static boolean isAtLeast(int i, int i1) {
		return i >= i1;
	}

	private static boolean isAtMost(int i, int i1) {
		return i <= i1;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isPositive(int i) {
		return i > 0;
	}

	/**
	 * After this the table is null, so layout and drawing would fail until it is refilled.
	 */
	public static void clears() {
		constants17 = null;
	}

}
