/*
 * Lays out and draws a message box near the bottom of the screen with up to three optional button
 * requests. process wraps the text to fit the box, stores and places the requests, then sizes the
 * box from the line count; encode draws the box, an optional extra row and each line, then defers
 * to the superclass. Layout reads the shared screen size in BufferCodec and the line height from
 * TokenDecoder.instance.
 */
package app.codec3;

public final class BlockCipher extends FlagHolder {

	// Message text split into lines that fit the dialog width
	private String[] offset;

	public boolean flag;

	public int count;

	// Height of the message box
	private int outBuffer;

	// Horizontal margin of the message box
	private int groupName = constants17[0];

	static {
		Static.regClass(72);
		cinitclone();
	}

	/**
	 * Filled from the static block; the groupName initializer reads it, so it must be set before
	 * any instance is built.
	 */
	private static int[] constants17;

	public BlockCipher() {

		// Narrow screens get a smaller margin
		if (isAtMost(BufferCodec.width, constants17[1])) {

			groupName = constants17[2];

		}

	}

	public final void reset() {

		// With no requests all three button slots are empty, giving a text-only box.
		process(Critter.count, null, null, null);

		BufferCodec.position = this;

	}

	public final void process(String s, LoadRequest left, LoadRequest middle, LoadRequest right) {

		// The wrap width subtracts the same shifted margin that encode uses for the box width,
		// plus padding, so wrapped lines fit inside the drawn box.
		offset = TokenDecoder.instance.decode(s, BufferCodec.width - ((groupName << constants17[3]) + constants17[4]));

		// Null requests are still stored but are not positioned.
		leftRequest = left;

		middleRequest = middle;

		rightRequest = right;

		// Buttons are placed along the bottom edge, centred around the middle one if present
		if (isNotNull(middle)) {

			middle.x = BufferCodec.width / constants17[5] - constants17[6];
			middle.y = BufferCodec.height - constants17[7];

			if (isNotNull(left)) {

				left.x = BufferCodec.width / constants17[5] - constants17[8];
				left.y = BufferCodec.height - constants17[7];

			}

			if (isNotNull(right)) {

				right.x = BufferCodec.width / constants17[5] + constants17[9];
				right.y = BufferCodec.height - constants17[7];

			}

		} else {

			if (isNotNull(left)) {

				left.x = BufferCodec.width / constants17[5] - constants17[10];
				left.y = BufferCodec.height - constants17[7];

			}

			if (isNotNull(right)) {

				right.x = BufferCodec.width / constants17[5] + constants17[2];
				right.y = BufferCodec.height - constants17[7];

			}

		}

		// Every process call resets flag, so a caller wanting the extra row must set it
		// afterwards.
		flag = constants17[11] != 0;

		outBuffer = constants17[10];

		// Short texts keep the fixed default height; longer ones grow with the line count, e.g. n
		// lines of height h give n*h plus fixed padding.
		if (atLeast(offset.length, constants17[12])) {

			outBuffer = offset.length * TokenDecoder.instance.count() + constants17[13];

		}

	}

	public final void encode(Surface surface) {

		int top = BufferCodec.height - outBuffer - constants17[14];

		Painter.write(groupName, top, BufferCodec.width - (groupName << constants17[3]), outBuffer, surface);

		// Vertically centre the text block inside the box
		int textY = top + (outBuffer - offset.length * TokenDecoder.instance.count()) / constants17[5] - constants17[5];

		// The extra row shifts the text down by 8 and is drawn above the first line.
		if (isNonZero(flag ? 1 : 0)) {

			textY += 8;

			BufferCodec.write(BufferCodec.textColor, textY - constants17[15], surface);

		}

		// Each pass advances textY by the current line height, which should match the height used
		// in process.
		for (int line = constants17[11]; !atLeast(line, offset.length); line++, textY += TokenDecoder.instance.count()) {

			TokenDecoder.instance.write(surface, offset[line], BufferCodec.textColor, textY, constants17[5]);

		}

		super.encode(surface);

	}

	public final void close() {

		// While positive, count drops on each close; when it reaches the table value BufferCodec
		// is cleared and count reset.
		if (isPositive(count)) {

			count -= constants17[3];

			if (isEqual(count, constants17[3])) {

				BufferCodec.clear();
				count = constants17[11];

			}

		}

		// Runs whether or not the countdown changed.
		super.close();

	}

	public static void cinitclone() {

		initConstants();

	}

	private static void initConstants() {

		constants17 = new int[16];

		constants17[0] = (0x48 ^ 0x59 ^ (0x2f ^ 0x20) << " ".length()) << " ".length();
		constants17[1] = (123 + 97 - 64 + 25 ^ (0x22 ^ 0x7d) << " ".length()) << (" ".length() << (" ".length() << " ".length()));
		constants17[2] = (0x8a ^ 0x8f) << " ".length();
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
		constants17[15] = "   ".length() << (" ".length() << " ".length());

	}

	private static boolean isEqual(int value, int other) {

		return value == other;

	}

	private static boolean atLeast(int value, int limit) {

		return value >= limit;

	}

	private static boolean isAtMost(int value, int limit) {

		return value <= limit;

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

		// Afterwards constructing, processing or drawing a box throws NullPointerException, since
		// all of them read the table.
		constants17 = null;

	}

}
