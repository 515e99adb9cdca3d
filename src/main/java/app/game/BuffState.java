/*
 * Holds a buff's field value and its enabled and flag booleans. The constructor copies its
 * defaults from the static flags array that cinitclone() builds.
 */
package app.game;

public final class BuffState {
	static {
		Static.regClass(144);
		cinitclone();
	}

	public int fields;
	public boolean enabled;
	public boolean flag;
	static private int[] flags;

	public BuffState() {
		this.fields = flags[0];
		// A nonzero flags[1] sets enabled, and flag stays false.
		this.enabled = (flags[1] != 0);
	}

	public static void cinitclone() {
		initFlags();
	}

	public static void clears() {
		// Until cinitclone() runs again, construction throws.
		flags = null;
	}

	// evaluates to -1 and 0
	private static void initFlags() {
		flags = new int[2];
		flags[0] = -" ".length();
		flags[1] = (35 + 55 - -22 + 73 ^ (0x9C ^ 0xB3) << (" ".length() << " ".length()))
				<< (" ".length() << (" ".length() << " ".length())) & (((0x1C ^ 0x35) << " ".length() ^ (0x47 ^ 0x10))
				<< (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
	}
}
