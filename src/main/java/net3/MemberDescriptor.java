/*
 * Plain value record holding a kind, two index bounds, a name, a count string, an offset and an
 * output buffer value, with no behaviour beyond storing them.
 */
package net3;

public final class MemberDescriptor {
	public int startIndex;
	public int endIndex;
	public int kind;
	public String name;
	public String count;
	public int offset;
	public int outBuffer;

	/**
	 * kind arrives as a byte and is widened into the int field; other arguments are stored
	 * unchecked.
	 */
	public MemberDescriptor(byte kind, int startIndex, int endIndex, String name,
			String count, int offset, int outBuffer) {
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.kind = kind;
		this.name = name;
		this.count = count;
		this.offset = offset;
		this.outBuffer = outBuffer;
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}

	static {
		Static.regClass(73);
		cinitclone();
	}
}
