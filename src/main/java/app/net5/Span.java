/*
 * Mutable record of width, next and height values, plus a count and enabled flag seeded from a
 * static table that is built when the class loads and dropped by clears.
 */
package app.net5;

public final class Span {

	public int width;
	public int next;
	public int height;
	private static int[] limits;

	static {
		Static.regClass(113);
		cinitclone();
	}

	/**
	 * Both next and height take the second argument; the table must still exist, so constructing
	 * after clears throws NullPointerException.
	 */
	public Span(int n, int n2) {
		this.count = Span.limits[0];
		this.width = n;
		this.next = n2;
		this.height = n2;
		this.enabled = (Span.limits[1] != 0);
	}

	public int count;
	public boolean enabled;

	public static void cinitclone() {
		initConfig();
	}

	private static void initConfig() {
		limits = new int[2];
		// Every new span therefore starts with count 3.
		limits[0] = "   ".length();
		limits[1] = (0x29 ^ 0x2C) << (" ".length() << (" ".length() << " ".length()))
				& ~((0xA4 ^ 0xA1) << (" ".length() << (" ".length() << " ".length())));
	}

	public static void clears() {
		Span.limits = null;
	}
}
