/*
 * Shows a text message in a box along the bottom of the screen. load wraps the text to the box
 * width, places up to three optional LoadRequest entries below it and sizes the box from the line
 * count. moveParticle then draws the box, an optional indicator and the lines, and update runs an
 * optional countdown that dismisses the screen. Every layout number comes from the static
 * constants17 table, which the static block fills and which must still be filled whenever an
 * instance is built.
 */
package j;

public final class BlockCipher extends ObjectPool {

	static {
		Static.regClass(72);
		// Must run before any instance is created, because the reliability field initializer reads
		// constants17.
		cinitclone();
	}

	public BlockCipher() {
		// narrow screens get a smaller side margin
		if (isAtMost(Screen.width, constants17[1]))
			reliability = constants17[2];
	}

	public final void init() {
		// Shows the default message with no entries, then makes this the current screen.
		load(Texts.defaultMessage, null, null, null);
		Screen.current = this;
	}

	public final void load(final String name, final LoadRequest task1, final LoadRequest task2, final LoadRequest task3) {
		// The wrap width is the screen width minus the side margin counted twice (shifting by
		// constants17[3], which is 1, doubles it) minus extra padding.
		offset = Resources.font.splitLines(name,
				Screen.width - ((reliability << constants17[3]) + constants17[4]));
		leftTask = task1;
		centerTask = task2;
		rightTask = task3;
		// the entries sit along the bottom edge, spread wider when a middle one is present
		if (isNotNull(task2)) {
			task2.x = Screen.width / constants17[5] - constants17[6];
			task2.y = Screen.height - constants17[7];
			if (isNotNull(task1)) {
				task1.x = Screen.width / constants17[5] - constants17[8];
				task1.y = Screen.height - constants17[7];
			}
			if (isNotNull(task3)) {
				task3.x = Screen.width / constants17[5] + constants17[9];
				task3.y = Screen.height - constants17[7];
			}
		} else {
			if (isNotNull(task1)) {
				task1.x = Screen.width / constants17[5] - constants17[10];
				task1.y = Screen.height - constants17[7];
			}
			if (isNotNull(task3)) {
				task3.x = Screen.width / constants17[5] + constants17[2];
				task3.y = Screen.height - constants17[7];
			}
		}
		// Resets the indicator flag and box height on every load, so nothing carries over from an
		// earlier message.
		finished = constants17[11] != 0;
		outBuffer = constants17[10];
		// Short messages keep the default height; from the threshold on, the height is the line
		// count times the line height plus padding.
		if (isAtLeast(offset.length, constants17[12]))
			outBuffer = offset.length * Resources.font.getLineHeight() + constants17[13];
	}

	public final void moveParticle(final Painter g) {
		int offsetX = Screen.height - outBuffer - constants17[14];
		// The width subtracts the margin on both sides, so the box is centred horizontally.
		Box.draw(reliability, offsetX, Screen.width - (reliability << constants17[3]), outBuffer, g);
		// first text line, vertically centred inside the box
		int offsetY = offsetX + (outBuffer - offset.length * Resources.font.getLineHeight()) / constants17[5]
				- constants17[5];
		// When finished, the text moves down by 8 and the indicator is drawn 12 above the first
		// line.
		if (isNonZero(finished ? 1 : 0)) {
			offsetY += 8;
			Screen.drawIndicator(Screen.centerX, offsetY - constants17[15], g);
		}
		for (int index = constants17[11]; !isAtLeast(index, offset.length); index++) {
			Resources.font.drawString(g, offset[index], Screen.centerX, offsetY, constants17[5]);
			offsetY += Resources.font.getLineHeight();
		}
		super.moveParticle(g);
	}

	public final void update() {
		// counts down and closes when the timer runs out
		if (isPositive(count)) {
			count -= constants17[3];
			// Dismissal fires when count reaches 1, not 0. For example, count 3 closes on the
			// second update: 3 to 2, then 2 to 1.
			if (isEqual(count, constants17[3])) {
				Screen.dismiss();
				count = constants17[11];
			}
		}
		super.update();
	}

	public static void cinitclone() {
		fillConstants();
	}

	private static void fillConstants() {
		constants17 = new int[16];
		constants17[0] = (72 ^ 89 ^ (47 ^ 32) << 1) << 1;
		constants17[1] = (123 + 97 - 64 + 25 ^ (34 ^ 125) << 1) << (1 << (1 << 1));
		constants17[2] = ((138 ^ 143) << 1);
		constants17[3] = 1;
		constants17[4] = ((27 ^ 30) << 3);
		constants17[5] = 1 << 1;
		constants17[6] = 46 ^ 13;
		constants17[7] = (13 ^ 0) << 1;
		constants17[8] = 3 ^ (27 ^ 28) << (1 << (1 << 1));
		constants17[9] = 20 ^ 57;
		constants17[10] = (1 << (42 ^ 47) ^ (4 ^ 33)) << (1 << (1 << 1));
		constants17[11] = ((73 ^ 24) << 1 ^ 151 + 93 - 189 + 120) << (1 << 1)
				& ((233 ^ 194 ^ (123 ^ 104) << 1) << (1 << 1) ^ -1);
		constants17[12] = (130 + 177 - 190 + 74 ^ (53 ^ 104) << 1);
		constants17[13] = (223 ^ 170 ^ (178 ^ 181) << (1 << (1 << 1))) << (1 << 1);
		constants17[14] = ((135 ^ 128) << 3 ^ (21 ^ 62)) << 1;
		constants17[15] = 3 << (1 << 1);
	}

	private static boolean isEqual(final int i, final int i1) {
		return i == i1;
	}

	private static boolean isAtLeast(final int i, final int i1) {
		return i >= i1;
	}

	private static boolean isAtMost(final int i, final int i1) {
		return i <= i1;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	private static boolean isNonZero(final int i) {
		return i != 0;
	}

	private static boolean isPositive(final int i) {
		return i > 0;
	}

	public static void clears() {
		// Call only once no further instances will be built, since the reliability initializer
		// reads this table.
		constants17 = null;
	}

	private String[] offset;

	/**
	 * Set false by load; set it afterwards to show the indicator.
	 */
	public boolean finished;

	/**
	 * Number of update calls left before the screen closes; zero or below leaves the countdown
	 * off.
	 */
	public int count;

	/**
	 * Box height, set by load and read by moveParticle.
	 */
	private int outBuffer;

	/**
	 * Side margin, narrowed by the constructor on small screens.
	 */
	private int reliability = constants17[0];

	private static int[] constants17;
}
