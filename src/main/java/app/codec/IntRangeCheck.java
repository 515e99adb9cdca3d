/*
 * Holds a point as offset and limit and tests it against the Viewport bounds and the shared
 * StateHolder's state. Every rejection returns the first entry of the static isSame2 table, and
 * passing every check returns the fourth. The table must be filled by the static block before any
 * instance is built, since window and flag read it. After clears nulls the table, both
 * construction and isSame fail until cinitclone runs again.
 */
package app.codec;

public final class IntRangeCheck {
	public int offset;
	public int limit;

	public int window = isSame2[0];

	public byte flag = (byte)isSame2[0];

	public int count;

	public static StateHolder instance;
	private static int[] isSame2;

	static {
		Static.regClass(84);
		cinitclone();
	}

	// False when the position lies outside the viewport (extra margin at the bottom)
	// or the current holder is in state 8.
	public final boolean isSame() {
		if (less(offset, Viewport.left)) {
			return isSame2[0] != 0;
		}
		if (greater(offset, Viewport.left + Viewport.width)) {
			return isSame2[0] != 0;
		}
		if (less(limit, Viewport.top)) {
			return isSame2[0] != 0;
		}
		if (greater(limit, Viewport.top + Viewport.height + isSame2[1])) {
			return isSame2[0] != 0;
		}
		// The short-circuit keeps instance.state from being read when no holder is set.
		if (notNull(instance) && equal(instance.state, isSame2[2])) {
			return isSame2[0] != 0;
		} else {
			return isSame2[3] != 0;
		}
	}

	public IntRangeCheck(int offset, int limit) {
		this.offset = offset;
		this.limit = limit;
	}




	public static void cinitclone() {



		initValues();
	}


	/**
	 * Index 0 is the result for every rejection, 1 the extra allowance below the bottom edge, 2
	 * the state compared in isSame, and 3 the result when all checks pass.
	 */
	private static void initValues() {
		isSame2 = new int[4];
		isSame2[0] = (0xD0 ^ 0xC5) << " ".length() & ~((0x4A ^ 0x5F) << " ".length());
		isSame2[1] = (0x17 ^ 0x18) << " ".length();
		isSame2[2] = " ".length() << "   ".length();
		isSame2[3] = " ".length();
	}


	private static boolean equal(int a, int b) {
		return a == b;
	}


	private static boolean less(int a, int b) {
		return a < b;
	}


	private static boolean greater(int a, int b) {
		return a > b;
	}


	private static boolean notNull(Object o) {
		return o != null;
	}



	public static void clears() {
		instance = null;
		isSame2 = null;
	}
}
