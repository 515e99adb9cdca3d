/*
 * Holder pairing a name with an int kind, with empty static hooks.
 */
package app.game;

public final class Header {
	static {
		Static.regClass(45);
		cinitclone();
	}

	public String name;
	public int kind;

	public static void clears() {
	}

	public static void cinitclone() {
	}
}
