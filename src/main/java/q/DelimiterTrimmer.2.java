/*
 * Reacts to integer-coded frame events by drawing one cell or moving a static cursor through a
 * two-dimensional offset table. Event 8000 draws the cell at the current cursor. Event 8001
 * refreshes the display once the session is finished, and otherwise advances the session. Events
 * 8002 and 8003 step the cursor with wrap-around, reading step sizes and reset values from a
 * constant table built once by the static initializer. All state is static, and clears sets every
 * static field back to its default, so it belongs after events stop arriving.
 */
package q;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener {

	/**
	 * Row index into offset; event 8002 moves it backwards and wraps it to the last index of
	 * Layout.t.
	 */
	private static int position;
	/**
	 * Column index into offset[position]; event 8003 moves it forwards and resets it once it
	 * passes the end of the row.
	 */
	private static int limit;
	/**
	 * Assigned the same table entry as marker in events 8002 and 8003, so their equality checks
	 * always pass.
	 */
	private static int count;
	/**
	 * Indexed as offset[position][limit]; the selected value is passed to drawCell.
	 */
	private static int[][] offset;
	private static int[] outBuffer;
	private static int[] groupName;

	@Override
	public final void accepts(int eventType, Object eventArgument) {
		switch (eventType) {
			case 8000:
				// Needs offset to be non-null and both indices to be in range, otherwise the array
				// read throws before anything is drawn.
				RenderTarget.current().drawCell(source.sourceValue(), position, offset[position][limit]);
				return;
			case 8001:
				// The finished flag is turned into 1 or 0 before the non-zero test, so a finished
				// session only refreshes and is not advanced again.
				if (isNonZero(Session.get().finished ? 1 : 0)) {
					Display.main.refresh();
					return;
				}
				Session.get().advance();
				return;
			case 8002:
				marker = constants20[4];
				count = constants20[4];
				// step back, wrapping around to the last entry
				if (equalInts(marker, count) && isNegative(position -= constants20[4])) {
					// The step is applied to position before the sign test, so a negative result
					// is replaced by the last index and the method returns early; a non-negative
					// result is kept and leaves through the break.
					position = Layout.t.length - constants20[4];
					return;
				}
				break;
			case 8003:
				marker = constants20[0];
				count = constants20[0];
				// step forward, wrapping around past the last entry
				if (equalInts(marker, count)
						&& greater(limit += constants20[4], Layout.rows[constants20[1]].length - constants20[4])) {
					limit = constants20[1];
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Filled once by the static initializer, read by accepts for step sizes and reset indices, and
	 * nulled by clears.
	 */
	private static int[] constants20;

	static {
		initConstants();
	}

	private static void initConstants() {
		constants20 = new int[47];
		constants20[0] = " ".length() << " ".length();
		constants20[1] = (0x3c ^ 0x1b ^ (0x3a ^ 0x25) << " ".length())
				& ((0x47 ^ 4) & ~(7 ^ 0x44) ^ (0x83 ^ 0x9a) ^ -" ".length());
		constants20[2] = " ".length() << (" ".length() << " ".length());
		constants20[3] = (0x61 ^ 0x48) << " ".length() ^ (0xf6 ^ 0xaf);
		constants20[4] = " ".length();
		constants20[5] = (0xab ^ 0xac ^ (0x48 ^ 0x4d) << " ".length()) << " ".length();
		constants20[6] = (0x31 ^ 0x60) << " ".length() ^ 146 + 18 - 162 + 183;
		constants20[7] = "   ".length();
		constants20[8] = (1 ^ 0x4e ^ (0x1b ^ 0x12) << "   ".length()) << (" ".length() << " ".length());
		constants20[9] = 0x3b ^ 0x2c;
		constants20[10] = "   ".length() << "   ".length();
		constants20[11] = (0xa2 ^ 0xaf) << " ".length() ^ "   ".length();
		constants20[12] = 0xcc ^ 0xc5;
		constants20[13] = ((0x65 ^ 0x4e) << " ".length() ^ (0x24 ^ 0x77)) << " ".length();
		constants20[14] = " ".length() << (0x7f ^ 0x78);
		constants20[15] = ((0x67 ^ 0x76) << " ".length() ^ (0x8d ^ 0xa0)) << "   ".length();
		constants20[16] = (0xe7 ^ 0xb4 ^ "   ".length() << " ".length()) << " ".length();
		constants20[17] = (0x31 ^ 0x6e) << " ".length();
		constants20[18] = ((0x8a ^ 0x83) << "   ".length() ^ 73 + 20 - -9 + 25) << (" ".length() << " ".length());
		constants20[19] = (0x67 ^ 0x7e) << (" ".length() << " ".length());
		constants20[20] = 0x4a ^ 0x67;
		constants20[21] = (0xa0 ^ 0xbf) << " ".length();
		constants20[22] = ((0xa8 ^ 0x8d) << " ".length() ^ (0x4d ^ 8)) << (" ".length() << " ".length());
		constants20[23] = (100 + 40 - -7 + 64 ^ (0xd6 ^ 0x81) << " ".length()) << ("   ".length() << " ".length());
		constants20[24] = 687 + 7833 - 7667 + 7148;
		constants20[25] = 821 + 917 - -1173 + 1090 << " ".length();
		constants20[26] = (0x4c ^ 0x6f) << " ".length();
		constants20[27] = (7 ^ 8) << " ".length();
		constants20[28] = 5819 + 948 - 3050 + 4286;
		constants20[29] = (0x4f ^ 0x4a) << ("   ".length() << " ".length());
		constants20[30] = (124 + 58 - 116 + 81 ^ (0x72 ^ 0x39) << " ".length())
				<< (60 + 81 - -1 + 1 ^ (0xca ^ 0x8f) << " ".length());
		constants20[31] = 0xa7 ^ 0x84;
		constants20[32] = (0xfa ^ 0xb7 ^ (0xa0 ^ 0x83) << " ".length()) << "   ".length();
		constants20[33] = " ".length() << "   ".length();
		constants20[34] = "   ".length() << " ".length();
		constants20[35] = (0x74 ^ 0x25) << " ".length() ^ 154 + 150 - 220 + 83;
		constants20[36] = 48 + 78 - 47 + 48 ^ (0xac ^ 0xb3) << " ".length();
		constants20[37] = (0x25 ^ 0x20) << "   ".length();
		constants20[38] = ((0x45 ^ 0x26) << " ".length() ^ 184 + 61 - 237 + 187) << (" ".length() << " ".length());
		constants20[39] = (0x9a ^ 0x83) << " ".length();
		constants20[40] = -(0x18 ^ 0x1d);
		constants20[41] = 479 + 885 - 839 + 464;
		constants20[42] = (0x89 ^ 0xb0) << " ".length() ^ (0xf2 ^ 0x87);
		constants20[43] = ("   ".length() << (0x3a ^ 0x3f) ^ (0xf6 ^ 0x85)) << (" ".length() << " ".length());
		constants20[44] = 0xb1 ^ 0xbe;
		constants20[45] = 0xc7 ^ 0xc2 ^ (0xb5 ^ 0xb0) << (" ".length() << (" ".length() << " ".length()));
		constants20[46] = ((0x28 ^ 0x2d) << "   ".length() ^ (1 ^ 8)) << " ".length();
	}

	/**
	 * Each helper returns the result of a single comparison or null test on its arguments.
	 */
	private static boolean equalInts(int a, int b) {
		return a == b;
	}

	private static boolean greaterOrEqual(int a, int b) {
		return a >= b;
	}

	private static boolean greater(int a, int b) {
		return a > b;
	}

	private static boolean isNotNull(Object o) {
		return !(o == null);
	}
	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isNegative(int i) {
		return i < 0;
	}

	private static boolean isPositive(int i) {
		return i > 0;
	}

	/**
	 * After this runs, constants20 and offset are null, and nothing here rebuilds them, so any
	 * later event except 8001 would fail on a null array.
	 */
	public static void clears() {
		handler = null;
		source = null;
		position = 0;
		limit = 0;
		count = 0;
		offset = null;
		outBuffer = null;
		groupName = null;
		constants20 = null;
	}

}
