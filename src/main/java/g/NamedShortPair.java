/*
 * Holds a name, two shorts kept as lower and upper, and an enabled flag that starts false; the
 * class registers itself when loaded.
 */
package g;

public final class NamedShortPair {
	public boolean enabled = false;
	public String name;
	public short lower;
	public short upper;

	static {
		Static.regClass(68);
		cinitclone();
	}

	public NamedShortPair(String name, short s, short t) {
		this.lower = s;
		this.upper = t;
		this.name = name;
	}

	public static void cinitclone() {
	}

	public static void clears() {
		// No static state to release.
	}
}
