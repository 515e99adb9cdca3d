/*
 * Holds a string, two shorts and a boolean. The constructor stores its three arguments and sets
 * BMCol from a static one-element table built at class load; that element evaluates to 0, so BMCol
 * starts false.
 */
package app.net9;

public final class NamedShortPair {


	public boolean BMCol;
	public String AutoTaskBase;
	public short SnowParticles;
		public short TableCipher;

	public NamedShortPair(final String nn, final short rd, final short td) {
		this.BMCol = NamedShortPair.flags[0] != 0;
		this.SnowParticles = rd;
		this.TableCipher = td;
		this.AutoTaskBase = nn;
	}
	private static void initFlags() {
		(flags = new int[1])[0] = (" ".length() << (0xc1 ^ 0xc4) ^ (0x2d ^ 0x28)) << " ".length() & ((0x86 ^ 0xbd ^ (0x47 ^ 0x48) << " ".length()) << " ".length() ^ -" ".length());
	}

	static {
		Static.regClass(68);
		cinitclone();
	}

	public static void cinitclone() {
		initFlags();
	}

	/**
	 * After this runs, constructing a NamedShortPair throws NullPointerException until cinitclone
	 * rebuilds the table.
	 */
	public static void clears() {
		NamedShortPair.flags = null;
	}
	private static int[] flags;
}
