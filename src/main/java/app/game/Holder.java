/*
 * Plain data holder: a width plus an array of HolderEntry slots.
 */
package app.game;

public final class Holder
{
	public          int width;
	public          HolderEntry[] slots;

	static {
		Static.regClass(97);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
