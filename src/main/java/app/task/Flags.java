/*
 * Carries a mask and two boolean switches whose defaults come from a static table filled when the
 * class loads.
 */
package app.task;

public final class Flags {
	/**
	 * These field initializers read bits for every new instance, so construction after clears()
	 * throws NullPointerException.
	 */
	public int mask = bits[0];
	public boolean enabled;
	public boolean visible = bits[1] != 0;
	private static int[] bits;
	static {
		Static.regClass(144);
		cinitclone();
	}

	public static void cinitclone() {
		initBits();
	}

	private static void initBits() {
		bits = new int[2];
		bits[0] = -" ".length();
		bits[1] = (35 + 55 - -22 + 73 ^ (0x9C ^ 0xB3) << (" ".length() << " "
				.length()))
				<< (" ".length() << (" ".length() << " ".length()))
				& (((0x1C ^ 0x35) << " ".length() ^ (0x47 ^ 0x10)) << (" "
						.length() << (" ".length() << " ".length())) ^ -" "
						.length());
	}

	public static void clears() {
		bits = null;
	}
}
