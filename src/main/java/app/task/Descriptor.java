/*
 * Builds a record whose names and labels are decoded from strings using one shared static key,
 * storing ids, tags and an offset as passed.
 */
package app.task;

public final class Descriptor {
	public String[] names;
	public short[] ids;
	public short offset;
	public int code;
	public String[] labels;
	public String[] tags;
	private static int[] masks;
	static {
		Static.regClass(116);
		cinitclone();
	}

	public Descriptor(byte b, String s, String s1, String[] ss, short[] ss1,
			short s2) {
		// The byte is sign-extended into the int code.
		code = b;
		// This needs masks, so constructing after clears() fails with NullPointerException.
		names = Drawable.nameCodec.decode(s, masks[0]);
		labels = Drawable.labelCodec.decode(s1, masks[0]);
		tags = ss;
		ids = ss1;
		offset = s2;
	}

	public static void cinitclone() {
		initMasks();
	}

	private static void initMasks() {
		masks = new int[1];
		masks[0] = (0x29 ^ 0x5A) + ((0x34 ^ 0x39) << "   ".length())
				- ((0xB4 ^ 0xAD) << "   ".length())
				+ ((0x20 ^ 0x31) << "   ".length());
	}

	public static void clears() {
		masks = null;
	}
}
