/*
 * Groups drawables, lookup tables and short codes with two long fields.
 */
package app.game;

public final class TimedBuffer
{
	public          Drawable[] drawables;
	public          LookupTables[] tables;
	public          short[] codes;
	public          long offset = 0L;
	/**
	 * Holds the wall-clock time in milliseconds at which each instance was created.
	 */
	public          long count = System.currentTimeMillis();

	static {
		Static.regClass(115);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
