/*
 * Represents an on-screen item, either an image or a text button at a position, that fires an
 * action when pressed. update() checks the position, hit-tests it through isDone() against
 * InputState, and after a completed press calls execute(). execute() hands mode and data to the
 * painter or, when there is none, to the cache returned by AppContext. draw() paints the image, or
 * the button background and the name text, at the same position. A static Base64 decoder lives
 * here too, and the constructors, drawing, hit-test and decoding code all read the constants29
 * table that the static initializer builds.
 */
package app.net9;

import javax.microedition.lcdui.Image;

public class LoadRequest {
	static {
		// Registration runs first, then cinitclone() fills constants29; the table must exist
		// before the argument-taking constructors run, because each of them reads it.
		Static.regClass(90);
		cinitclone();
	}

	public String[] paths;

	/**
	 * Passed with kind to InputState.check as its third and fourth arguments, each plus 6; both
	 * start from Defaults.
	 */
	public int groupName;
	public int kind;

	public String name;
	public int mode;
	public Object data;
	public Image image;

	public Renderable painter;
	/**
	 * offset and outBuffer serve as the item's x and y for drawing and hit-testing; update()
	 * ignores the item unless both are positive.
	 */
	public int offset;
	public int outBuffer;
	/**
	 * Set by isDone() while the hit test passes and InputState.visible holds; draw() then uses the
	 * focused button image.
	 */
	private boolean ready;

	public LoadRequest(final String name, final Renderable painter,
			final int mode, final int x, final int y) {
		// These starting values are overwritten below, so the final position is exactly the passed
		// x and y.
		this.offset = constants29[0];
		this.outBuffer = constants29[0];
		this.groupName = Defaults.group;
		this.kind = Defaults.kind;
		this.ready = constants29[0] != 0;
		this.name = name;
		this.mode = mode;
		this.painter = painter;
		this.data = null;
		this.offset = x;
		this.outBuffer = y;
		this.groupName = Defaults.group;
		this.kind = Defaults.kind;
	}

	public LoadRequest(final String name, final int mode, final Object data) {
		this.offset = constants29[0];
		this.outBuffer = constants29[0];
		this.groupName = Defaults.group;
		this.kind = Defaults.kind;
		this.ready = constants29[0] != 0;
		this.name = name;
		this.mode = mode;
		this.data = data;
	}

	public LoadRequest(final String name, final Renderable painter,
			final int mode, final Object data) {
		this.offset = constants29[0];
		this.outBuffer = constants29[0];
		this.groupName = Defaults.group;
		this.kind = Defaults.kind;
		this.ready = constants29[0] != 0;
		this.name = name;
		this.mode = mode;
		this.painter = painter;
		this.data = data;
	}

	public LoadRequest(String name, int mode) {
		this.offset = constants29[0];
		this.outBuffer = constants29[0];
		this.groupName = Defaults.group;
		this.kind = Defaults.kind;
		this.ready = constants29[0] != 0;
		this.name = name;
		this.mode = mode;
	}

	public LoadRequest(final String name, final int x, final int y) {
		this.offset = constants29[0];
		this.outBuffer = constants29[0];
		this.groupName = Defaults.group;
		this.kind = Defaults.kind;
		this.ready = constants29[0] != 0;
		this.name = name;
		// mode takes the same starting value as the position fields; execute() only acts when mode
		// is positive.
		mode = constants29[0];
		offset = x;
		outBuffer = y;
	}

	/**
	 * Does nothing for a non-positive mode; a set painter takes precedence over the cache.
	 */
	public final void execute() {
		if (isPositive(mode)) {
			if (isNotNull(painter)) {
				painter.draw(mode, data);
			} else {
				AppContext.cache().start(mode, data);
			}
		}
	}

	public final void draw(final GraphicsContext canvas) {

		// An image, when set, replaces both the button background and the text.
		if (isNotNull(image)) {
			// image is drawn centred on the item's position
			canvas.drawImage(
					image,
					offset
							+ (GraphicsContext.imageWidth(image) / constants29[1]),
					outBuffer
							+ (GraphicsContext.imageHeight(image) / constants29[1]),
							constants29[2]);
		} else {

			// An empty name skips the background, but drawText below still runs; ready picks the
			// focused rather than the normal button image.
			if (!"".equals(name)) {
				if (isZero(ready ? 1 : 0)) {
					canvas.drawImage(AppContext.normalButtonImage, offset, outBuffer, constants29[0]);
				} else {
					canvas.drawImage(AppContext.focusedButtonImage, offset, outBuffer, constants29[0]);
				}

			}

			// Text is placed 6 below the item's y and at a fixed horizontal inset, with anchor
			// value 2.
			Fonts.defaultFont.drawText(canvas, name,
					offset + constants29[3], outBuffer + constants29[4], constants29[1]);
		}
	}

	// Hit-tests the item's area (with a 3 pixel margin) and updates the ready flag.
	public final boolean isDone() {
		// ready is cleared on every call, so it stays set only while InputState.check keeps
		// passing.
		ready = constants29[0] != 0;

		// With offset 10, outBuffer 20, groupName 40 and kind 16, the check receives 7, 17, 46 and
		// 22.
		if (isNonZero(InputState.check(offset - constants29[2],
				outBuffer - constants29[2], groupName + constants29[4],
				kind + constants29[4]) ? 1 : 0)) {
			if (isNonZero(InputState.visible ? 1 : 0))
				ready = constants29[5] != 0;
			// A true result needs done and ok together; visible on its own only highlights the
			// item.
			if (isNonZero(InputState.done ? 1 : 0) && isNonZero(InputState.ok ? 1 : 0))
				return constants29[5] != 0;
		}

		return constants29[0] != 0;
	}

	public final void update() {

		// Because of short-circuiting, isDone() is not called, and ready is not refreshed, when
		// either coordinate is not positive.
		if (isPositive(offset)
				&& isPositive(outBuffer) && isNonZero(isDone() ? 1 : 0)) {
			execute();

			// Clearing visible and ready after the action removes the highlight until isDone()
			// sees visible set again.
			InputState.visible = constants29[0] != 0;

			ready = constants29[0] != 0;
		}
	}

	/**
	 * Leaves every field at its Java default: null references, zero numbers and ready false;
	 * constants29 is not read.
	 */
	public LoadRequest() {
	}

	// Decodes a Base64 string, skipping trailing '=' padding.
	public static byte[] decodeBytes(String b64Str) {
		// n counts the padding characters scanned back from the end; an empty string, or one made
		// only of padding, runs charAt out of range and throws.
		int n = constants29[0];

		for (int i = b64Str.length() - constants29[5]; !notEqual(b64Str.charAt(i), constants29[6]); --i)
			++n;

		// Each 4 characters carry 3 bytes, so the size is chars*6/8 minus the padding: 8
		// characters with one pad give 6-1 = 5 bytes. The length must be a multiple of 4, or the
		// group read below passes the end.
		byte[] data = new byte[(b64Str.length() * constants29[4] / constants29[7])
				- n];
		int k = constants29[0];
		int p = constants29[0];

		while (!greaterOrEqual(p, b64Str.length())) {
			// Four 6-bit values are packed into one int; the last sits in the low bits, the third
			// is shifted by 6 and the second by 12.
			int dd_apis = (decodeChar(b64Str.charAt(p)) << constants29[8])
					+ (decodeChar(b64Str.charAt(p + constants29[5])) << constants29[9])
					+ (decodeChar(b64Str.charAt(p + constants29[1])) << constants29[4])
					+ decodeChar(b64Str.charAt(p + constants29[2]));
			int a = constants29[0];

			// Bytes come from shifts of 16, 8 and 0; the data.length bound drops the bytes that
			// padding produces in the last group.
			while (less(a, constants29[2]) && !greaterOrEqual(k + a, data.length)) {
				data[k + a] = (byte) (dd_apis >> (constants29[7] * (constants29[1] - a)));
				++a;
			}

			k += 3;
			p += 4;
		}

		return data;
	}

	/**
	 * Maps a character to its 6-bit value through three ranges, each with its own base, and two
	 * single characters; the padding character yields the slot 0 value and any other character -1.
	 */
	protected static int decodeChar(char c) {
		if (greaterOrEqual(c, constants29[10])
				&& lessOrEqual(c, constants29[11]))
			return c - constants29[10];
		else if (greaterOrEqual(c, constants29[12])
				&& lessOrEqual(c, constants29[13]))
			return (c - constants29[12]) + constants29[14];
		else if (greaterOrEqual(c, constants29[15])
				&& lessOrEqual(c, constants29[16]))
			return (c - constants29[15]) + constants29[17];
		else
			return equal(c, constants29[18]) ? constants29[19] : equal(c,
					constants29[20]) ? constants29[21] : equal(c, constants29[6]) ? constants29[0]
							: constants29[22];
	}

	/**
	 * These wrappers only apply the named comparison to their arguments.
	 */
	private static boolean equal(final int x, final int about) {
		return x == about;
	}

	private static boolean greaterOrEqual(final int x, final int adj) {
		return x >= adj;
	}

	private static boolean less(final int x, final int pos) {
		return x < pos;
	}

	private static boolean lessOrEqual(final int x, final int boiled) {
		return x <= boiled;
	}

	private static boolean isNotSame(final Object o1, final Object o2) {
		return o1 != o2;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	private static boolean isNonZero(final int num) {
		return num != 0;
	}

	private static boolean isZero(final int num) {
		return num == 0;
	}
	
	private static boolean isPositive(final int num) {
		return num > 0;
	}

	private static boolean notEqual(final int x, final int about) {
		return x != about;
	}
	
	public static void cinitclone() {
		initConstants();
	}

	/**
	 * After this, constructors, draw, hit-testing and decoding throw NullPointerException until
	 * cinitclone() runs again.
	 */
	public static void clears() {
		constants29 = null;
	}
	
	private static int[] constants29;

	/**
	 * Fills all 23 slots the class reads; slots 1, 2, 4, 5, 7 and 9 hold 2, 3, 6, 1, 8 and 12.
	 */
	private static void initConstants() {
		constants29 = new int[23];
		constants29[0] = (0xb1 ^ 0xbe) << 1 & ~((0x1c ^ 0x13) << 1);
		constants29[1] = 1 << 1;
		constants29[2] = 3;
		constants29[3] = (61 + 52 - 49 + 75 ^ (0x7e ^ 0x3f) << 1) << (1 << 1);
		constants29[4] = 3 << 1;
		constants29[5] = 1;
		constants29[6] = 0xf9 ^ 0xc4;
		constants29[7] = 1 << 3;
		constants29[8] = (0x56 ^ 0x5f) << 1;
		constants29[9] = 3 << (1 << 1);
		constants29[10] = 0xfc ^ 0xbd;
		constants29[11] = (0x73 ^ 0x5e) << 1;
		constants29[12] = 0x26 ^ 0x47;
		constants29[13] = (0x52 ^ 0x6f) << 1;
		constants29[14] = (0xcf ^ 0xc2) << 1;
		constants29[15] = 3 << (1 << (1 << 1));
		constants29[16] = 0xfb ^ 0xc2;
		constants29[17] = (0x3d ^ 0x6a ^ (0xa1 ^ 0x8c) << 1) << (1 << 1);
		constants29[18] = 0xc8 ^ 0xb9 ^ (0x84 ^ 0xa9) << 1;
		constants29[19] = (0x16 ^ 0x39 ^ 3 << (1 << (1 << 1))) << 1;
		constants29[20] = 0xbc ^ 0x93;
		constants29[21] = 0x72 ^ 0x4d;
		constants29[22] = -1;
	}

}
