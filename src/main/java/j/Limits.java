/*
 * Holds a point (start, end) and tests whether it lies within the Viewport rectangle and whether
 * the shared static Scene current is in a given state. The results of matches() and the defaults
 * of mode and flag are read from the static isSame2 table, which initTable fills when the class
 * loads and clears() sets back to null.
 */
package j;

public final class Limits {
	public int start, end, mode = isSame2[0];
	public byte flag = (byte) isSame2[0];
	public int index;

	// Checks the position against the viewport bounds and the current scene's state.
	public final boolean matches() {
		// start is checked against the horizontal span and end against the vertical span, and the
		// lower edge is widened by isSame2[1].
		if(isLess(start, Viewport.x)) {
			return isSame2[0] != 0;
		}
		if(isGreater(start, Viewport.x + Viewport.width)) {
			return isSame2[0] != 0;
		}
		if(isLess(end, Viewport.y)) {
			return isSame2[0] != 0;
		}
		if(isGreater(end, Viewport.y + Viewport.height + isSame2[1])) {
			return isSame2[0] != 0;
		}
		// The scene state only counts when a scene is set; a null current skips this check.
		if(isNotNull(current) && isEqual(current.state, isSame2[2])) {
			return isSame2[0] != 0;
		}
		return isSame2[3] != 0;
	}

	public Limits(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public static Scene current;

	private static int[] isSame2;

	static {
		Static.regClass(84);
		Limits.cinitclone();
	}

	public static void cinitclone() {
		initTable();
	}

	private static void initTable() {
		isSame2 = new int[4];
		isSame2[0] = (0xd0 ^ 0xc5) << " ".length() & ~((0x4a ^ 0x5f) << " ".length());
		isSame2[1] = (0x17 ^ 0x18) << " ".length();
		isSame2[2] = " ".length() << "   ".length();
		isSame2[3] = " ".length();
	}

	private static boolean isEqual(int b, int c) {
		return b == c;
	}

	private static boolean isLess(int b, int c) {
		return b < c;
	}

	private static boolean isGreater(int b, int c) {
		return b > c;
	}

	private static boolean isNotNull(Object i) {
		return i != null;
	}

	/**
	 * After this, isSame2 is null, so matches() or creating a Limits (whose field defaults read
	 * the table) throws NullPointerException until cinitclone() runs again.
	 */
	public static void clears() {
		Limits.current = null;
		Limits.isSame2 = null;
	}

}
