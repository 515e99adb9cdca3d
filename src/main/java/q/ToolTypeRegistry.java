/*
 * Plain holder of an int index, a kind string and an int offset.
 */
package q;

public final class ToolTypeRegistry {
	public int index;
	public String kind;
	public int offset;

	static {
		Static.regClass(151);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
