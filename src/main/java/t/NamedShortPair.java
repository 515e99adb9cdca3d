/*
 * Holds a name with a min/max short pair and an enabled flag read from a one-slot static flags
 * array. The static initializer fills that array with 0, so new instances start disabled.
 */
package t;

public final class NamedShortPair {
	public boolean enabled = NamedShortPair.flags[0] != 0;
	public String name;
	public short max;
	public short min;

	public NamedShortPair(String paramString, short paramShort1,
			short paramShort2) {
		this.min = paramShort1;
		this.max = paramShort2;
		this.name = paramString;
	}

	static {
		Static.regClass(68);
		NamedShortPair.cinitclone();
	}

	private static int[] flags;

	public static void cinitclone() {
		initFlags();
	}

	/**
	 * After this runs, constructing an instance throws NullPointerException until cinitclone
	 * rebuilds the flags array.
	 */
	public static void clears() {
		flags = null;
	}

	private static void initFlags() {
		flags = new int[1];
		flags[0] = 0;
	}
}
