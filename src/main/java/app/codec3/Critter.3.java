/*
 * A clickable screen element that draws either an image or a button background with a text label,
 * tracks pointer presses inside its box, and on release sends its command number and extra object
 * to a Painter or to Main. All drawing, hit-testing and decoding read a shared static int table
 * built when the class loads. clears() drops that table, and every method that reads it then
 * throws NullPointerException until cinitclone() rebuilds it. A static decoder turns groups of
 * four characters into three bytes through symbolValue.
 */
package app.codec3;

import javax.microedition.lcdui.Image;

public class Critter {
	/**
	 * When non-null, paint draws this instead of the button background and label.
	 */
	public Image image;
	public String SnowScene;
	public String[] Drawable;
	/**
	 * Command number. update dispatches it only when it is greater than zero.
	 */
	public int TaskBase;
	/**
	 * Receives the command first. Main handles it only when this is null.
	 */
	public Painter SlotTable;
	public Object extra;
	public int offset = 0;
	/**
	 * offset and outBuffer are the element's x and y for drawing and hit-testing.
	 */
	public int outBuffer = 0;
	/**
	 * groupName and depth are the width and height of the hit box, taken from TileGroup defaults
	 * unless set afterwards.
	 */
	public int groupName = 0;
	public int depth = 0;

	/**
	 * Pressed state, recomputed by isReady and read by paint to pick the pressed button image.
	 */
	private boolean flag = false;

	public Critter(String snowScene, Painter painter, int taskBase,
			int offset, int outBuffer) {
		this.groupName = TileGroup.defaultGroupName;
		this.depth = TileGroup.defaultDepth;
		SnowScene = snowScene;
		TaskBase = taskBase;
		SlotTable = painter;
		extra = null;

		this.offset = offset;
		this.outBuffer = outBuffer;

		this.groupName = TileGroup.defaultGroupName;
		this.depth = TileGroup.defaultDepth;
	}

	public Critter(String snowScene, Painter painter, int taskBase, Object extra) {
		this.groupName = TileGroup.defaultGroupName;
		this.depth = TileGroup.defaultDepth;
		SnowScene = snowScene;
		TaskBase = taskBase;
		SlotTable = painter;
		this.extra = extra;
	}

	public Critter(String snowScene, int taskBase, Object extra) {
		this.groupName = TileGroup.defaultGroupName;
		this.depth = TileGroup.defaultDepth;
		SnowScene = snowScene;
		TaskBase = taskBase;
		this.extra = extra;
	}

	public Critter(String snowScene, int taskBase) {
		this.groupName = TileGroup.defaultGroupName;
		this.depth = TileGroup.defaultDepth;
		SnowScene = snowScene;
		TaskBase = taskBase;
	}

	public Critter(String snowScene, int offset, int outBuffer) {
		this.groupName = TileGroup.defaultGroupName;
		this.depth = TileGroup.defaultDepth;
		SnowScene = snowScene;
		TaskBase = 0;

		this.offset = offset;
		this.outBuffer = outBuffer;
	}

	public Critter() {

	}

	public final void update() {
		if (TaskBase > 0) {
			// The return keeps a command from reaching both the Painter and Main.
			if (SlotTable != null) {
				SlotTable.onCommand(TaskBase, extra);
				return;
			}
			Main.getInstance().processCommand(TaskBase, extra);
		}
	}

	public final void paint(final Screen screen) {
		// Returning here means an image element never draws the label.
		if (isNotNull(image)) {
			screen.drawImage(image, offset + Screen.getImageWidth(image) / consts[1],
					outBuffer + Screen.getImageHeight(image) / consts[1], consts[2]);
			return;
		}
		// An empty label skips the background but still goes to drawString.
		if (!"".equals(SnowScene)) {
			if (isZero(flag ? 1 : 0)) {
				screen.drawImage(Main.buttonImage, offset, outBuffer, consts[0]);
			} else {
				screen.drawImage(Main.buttonPressedImage, offset, outBuffer, consts[0]);
			}
		}
		Symbol.font.drawString(screen, SnowScene, offset + consts[3], outBuffer
				+ consts[4], consts[1]);
	}

	// True when the pointer hits this element and has been released on it
	public final boolean isReady() {
		// flag is reset on every call, so it shows only the pointer state seen in the current
		// call.
		flag = on(consts[0]);
		if (on(Pointer.isInside(offset - consts[2], outBuffer - consts[2], groupName + consts[4],
				depth + consts[4]) ? 1 : 0)) {
			if (on(Pointer.pressed ? 1 : 0)) {
				flag = on(consts[5]);
			}
			// Both released and active must hold inside the box. A press alone only sets flag.
			if (on(Pointer.released ? 1 : 0)
					&& on(Pointer.active ? 1 : 0))
				return on(consts[5]);
		}
		return on(consts[0]);
	}

	public final void advance() {
		// Elements with x or y at zero or below never fire.
		if (positive(offset) && positive(outBuffer)) {
			if (on(isReady() ? 1 : 0)) {
				update();
				// Clearing the shared press after firing keeps the same press from reaching
				// another element in the same pass.
				Pointer.pressed = on(consts[0]);
				flag = on(consts[0]);
			}
		}
	}

	public static void clears() {
		consts = null;
	}

	/**
	 * Shared by all instances and filled by initConstants.
	 */
	private static int[] consts;

	static {
		// Runs on first use of the class, so the table exists before any instance method runs.
		Static.regClass(90);
		cinitclone();
	}

	public static void cinitclone() {
		initConstants();
	}

	// Value of a Base64 character: '=' gives 0, characters outside the alphabet give -1
	protected static int symbolValue(final char c) {
		// Three contiguous character ranges map to consecutive values, each range starting at its
		// own base. Two single characters and the padding character are handled last.
		if (atLeast(c, consts[10]) && atMost(c, consts[11]))
			return c - consts[10];
		if (atLeast(c, consts[12]) && atMost(c, consts[13]))
			return c - consts[12] + consts[14];
		if (atLeast(c, consts[15]) && atMost(c, consts[16]))
			return c - consts[15] + consts[17];
		return eq(c, consts[18]) ? consts[19] : (eq(c, consts[20]) ? consts[21]
				: (eq(c, consts[6]) ? consts[0] : consts[22]));
	}

	private static void initConstants() {
		consts = new int[23];
		consts[0] = (0xb1 ^ 0xbe) << 1 & ~((0x1c ^ 0x13) << 1);
		consts[1] = 1 << 1;
		consts[2] = 2 + 1;
		consts[3] = (61 + 52 - 49 + 75 ^ (0x7e ^ 0x3f) << 1) << (1 << 1);
		consts[4] = 2 + 1 << 1;
		consts[5] = 0x13 ^ 0x12;
		consts[6] = 0xf9 ^ 0xc4;
		consts[7] = 1 << 3;
		consts[8] = (0x56 ^ 0x5f) << 1;
		consts[9] = 2 + 1 << 2;
		consts[10] = 0xfc ^ 0xbd;
		consts[11] = (0x73 ^ 0x5e) << 1;
		consts[12] = 0x26 ^ 0x47;
		consts[13] = (0x52 ^ 0x6f) << 1;
		consts[14] = (0xcf ^ 0xc2) << 1;
		consts[15] = 2 + 1 << 4;
		consts[16] = 0xfb ^ 0xc2;
		consts[17] = (0x3d ^ 0x6a ^ (0xa1 ^ 0x8c) << 1) << 2;
		consts[18] = 0xc8 ^ 0xb9 ^ (0x84 ^ 0xa9) << 1;
		consts[19] = (0x16 ^ 0x39 ^ 2 + 1 << 4) << 1;
		consts[20] = 0xbc ^ 0x93;
		consts[21] = 0x72 ^ 0x4d;
		consts[22] = -(1 << 0);
	}

	/**
	 * Each helper below wraps a single comparison operator.
	 */
	private static boolean eq(final int _arg1, final int _arg2) {
		return _arg1 == _arg2;
	}

	private static boolean atLeast(final int _arg1, final int _arg2) {
		return _arg1 >= _arg2;
	}

	private static boolean isBelow(final int a, final int b) {
		return a < b;
	}

	private static boolean atMost(final int _arg1, final int _arg2) {
		return _arg1 <= _arg2;
	}

	private static boolean notSame(final Object a, final Object b) {
		return a != b;
	}

	private static boolean isNotNull(final Object _arg1) {
		return _arg1 != null;
	}

	private static boolean on(final int a) {
		return a != 0;
	}

	private static boolean isZero(final int a) {
		return a == 0;
	}

	private static boolean positive(final int a) {
		return a > 0;
	}

	private static boolean notEq(final int _arg1, final int _arg2) {
		return _arg1 != _arg2;
	}

	// Decodes a Base64 string
	public static byte[] decodeBytes(final String string) {
		int n = 0;
		int n2 = string.length() - 1;
		byte[] array = null;

		// The input must be non-empty and contain a non-padding character. Otherwise charAt
		// reaches index -1 and throws.
		while (eq(string.charAt(n2), consts[6])) {
			++n;
			--n2;
		}

		n2 = 0;
		// The length is scaled by two table values, then reduced by one byte for each trailing
		// padding character.
		array = new byte[string.length() * consts[4] / consts[7] - n];

		// Four characters are read per step, so a length that is not a multiple of four throws
		// StringIndexOutOfBoundsException. A character outside the alphabet adds -1 and corrupts
		// the group instead of raising an error.
		for (int n3 = 0; !atLeast(n3, string.length()); n3 += 4) {
			final int n4 = (symbolValue(string.charAt(n3)) << consts[8])
					+ (symbolValue(string.charAt(n3 + consts[5])) << consts[9])
					+ (symbolValue(string.charAt(n3 + consts[1])) << consts[4])
					+ symbolValue(string.charAt(n3 + consts[2]));

			for (int n5 = 0; isBelow(n5, consts[2]); ++n5) {
				// Stops the last group from writing bytes that belong to trailing padding.
				if (atLeast(n2 + n5, array.length))
					break;

				// Bytes are taken from the most significant end of the combined value first.
				array[n2 + n5] = (byte) (n4 >> consts[7] * (consts[1] - n5));
			}

			n2 += 3;
		}

		return array;
	}
}
