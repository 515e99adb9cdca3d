/*
 * Allocates a Variant array whose length is chosen by a constructor mode, using a static size
 * table. The private helpers only compare ints.
 */
package net;

public final class VariantSelector {

	public Variant[] SnowScene;
	
	private static int[] isEqual;
	
	static {
		Static.regClass(33);
		cinitclone();
	}
	
	// the mode selects the table size: 0 -> 8, 1 -> 18, 2 -> 10, 3 -> 2
	public VariantSelector(int mode) {
		// The four checks are independent, and at most one can match. A mode outside 0..3 leaves
		// SnowScene null.
		if(isZero(mode)) SnowScene = new Variant[isEqual[0]];
		if(matches(mode, isEqual[1])) SnowScene = new Variant[isEqual[2]];
		if(matches(mode, isEqual[3])) SnowScene = new Variant[isEqual[4]];
		// Mode 3 reuses isEqual[3] as its length; that same entry is the value mode 2 is compared
		// against.
		if(matches(mode, isEqual[5])) SnowScene = new Variant[isEqual[3]];
	}
	
	public static void cinitclone() {
		initArrays();
	}
	
	private static void initArrays() {
		isEqual = new int[6];
		isEqual[0] = ((" ".length()) << ("   ".length()));
		isEqual[1] = " ".length();
		isEqual[2] = ((0x72 ^ 0x7B) << (" ".length()));
		isEqual[3] = ((" ".length()) << (" ".length()));
		isEqual[4] = ((0xB ^ 0xE) << (" ".length()));
		isEqual[5] = "   ".length();
	}
	
	private static boolean matches(int SnowScene, int Drawable) {
		return SnowScene == Drawable;
	}
	
	private static boolean isZero(int a) {
		return a == 0;
	}

	public static void clears() {
		// Once this runs, every constructor call throws NullPointerException at the first isEqual
		// read until cinitclone refills the table.
		isEqual = null;
	}
}
