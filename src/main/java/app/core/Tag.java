/*
 * Holds a name with a start and end pair of shorts, plus an enabled flag set from a one-entry
 * lookup table that is built during static initialization.
 */
package app.core;

public final class Tag {
	/**
	 * Runs inside the constructor, so building a Tag after clears throws NullPointerException.
	 */
	public boolean enabled = lookup[0] != 0;
	public String name;
	public short start;
	public short end;
	private static int[] lookup;

	static {
		Static.regClass(68);
		cinitclone();
	}

	public Tag(String name, short start, short end) {
		this.start = start;
		this.end = end;
		this.name = name;
	}

	public static void cinitclone() {
		initLookup();
	}

	private static void initLookup() {
		lookup = new int[1];
		lookup[0] = (" ".length() << (0xc1 ^ 0xc4) ^ 0x2d ^ 0x28) << " ".length()
				& (0x86 ^ 0xbd ^ (0x47 ^ 0x48) << " ".length()) << " ".length() ^ -" ".length();
	}

	public static void clears() {
		lookup = null;
	}

}
