/*
 * Holds a public label string and a byte limit, settable by constructor or directly.
 */
package app.codec;

public class Tag {
	public Tag(String s, byte byte0) {
		label = s;
		limit = byte0;
	}

	public Tag() {
	}

	public String label;
	public byte limit;
	static {
Static.regClass(120);
cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
