/*
 * Instance fields take their starting values from a static int table that is filled when the class
 * loads.
 */
package net3;

public final class FlagTable2 {
	public boolean active;
	/**
	 * Construction reads flags, so after clears() a new instance throws NullPointerException until
	 * cinitclone() runs again.
	 */
	public int mask = flags[0];
	public boolean enabled = flags[1] != 0;
	private static int[] flags;

	public static void cinitclone() {
		initFlags();
	}

	private static void initFlags() {
		flags = new int[2];
		 flags[0] = -1;
		 flags[1] = 0;
	}

	public static void clears() {
		flags = null;
	}

	static {
		Static.regClass(144);
		cinitclone();
	}
}
