/*
 * Pairs a string name with a byte value, both public and set by the constructor.
 */
package e;

public class TaggedValue {

	public TaggedValue(String s, byte byte0) {
		name = s;
		value = byte0;
	}

	/**
	 * Leaves name null and value zero until callers assign them.
	 */
	public TaggedValue() {
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}

	public String name;
	public byte value;

	static {
		Static.regClass(120);
		cinitclone();
	}
}
