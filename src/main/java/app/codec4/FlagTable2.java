/*
 * Instances take their value and paused defaults from a static flags array, which class loading
 * fills through cinitclone and clears() drops.
 */
package app.codec4;

public final class FlagTable2 {
	public boolean active;

	/**
	 * Defaults to -1, taken from flags[0].
	 */
	public int value = FlagTable2.flags[0];

	public boolean paused = FlagTable2.flags[1] != 0;

	private static int[] flags;

	static {
		Static.regClass( 144 );
		cinitclone();
	}

	public static void cinitclone() {
		initFlags();
	}

	private static void initFlags() {
		flags = new int[2];
		flags[0] = -1;
		// evaluates to 0
		flags[1] =
				( 35 + 55 - -22 + 73 ^ ( 156 ^ 179 ) << 2 ) << 4
						& ( ( ( 28 ^ 53 ) << 1 ^ ( 71 ^ 16 ) ) << 4 ^ -1 );
	}

	/**
	 * After this, creating an instance throws NullPointerException because the field initializers
	 * read flags.
	 */
	public static void clears() {
		flags = null;
	}

}
