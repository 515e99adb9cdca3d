/*
 * Holds a public name string and byte value; the empty constructor leaves them null and zero.
 */
package m;

public class TaggedValue {
	public String name;
	public byte value;

	static {
		Static.regClass(120);
		cinitclone();
	}

	public TaggedValue(String name, byte value) {
		this.name = name;
		this.value = value;
	}

	public TaggedValue() {
		super();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
