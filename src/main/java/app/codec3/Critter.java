/*
 * Holds a position pair (offset, count) with priority, mark and size, and tests it against the
 * Viewport bounds and the mode of the shared holder scene. A static int table, built by cinitclone
 * during class initialization, supplies the starting priority and mark, the vertical margin, the
 * compared mode and both results of check. clears empties holder and the table, after which
 * constructing or checking throws NullPointerException.
 */
package app.codec3;

public final class Critter {
	public int offset;
	public int count;

	public int priority;
	public byte mark;
	public int size;
	
	/**
	 * Shared by all instances; while null, check skips the mode test.
	 */
	public static Scene holder = null;

	static {
		Static.regClass(84);
		cinitclone();
	}

	public Critter(int offset, int count) {
		// Priority and mark both start from the same table entry, so cinitclone must have run
		// first.
		this.priority = isSame2[0];
		this.mark = (byte) isSame2[0];
		this.offset = offset;
		this.count = count;
	}

	// True when the position lies inside the viewport bounds and the scene is not in mode 8.
	public final boolean check() {
		
	// Each bound uses a strict comparison, so a position exactly on an edge passes; every failed
	// test returns the flag from isSame2[0], and passing all of them returns the flag from
	// isSame2[3].
	if(lessThan(this.offset, Viewport.x)) return isSame2[0]!=0 ? true : false; 
	if(greaterThan(this.offset, Viewport.x + Viewport.width)) return isSame2[0]!=0 ? true : false;
	if(lessThan(this.count, Viewport.y)) return isSame2[0]!=0 ? true : false;
	// Only the lower edge is widened, by isSame2[1].
	if(greaterThan(this.count, Viewport.y + Viewport.height + isSame2[1])) return isSame2[0]!=0 ? true : false;
	if(nonNull(holder)&&equalsInt(holder.mode, isSame2[2])) return isSame2[0]!=0 ? true : false;
	return isSame2[3]!=0 ? true : false;
	}

	/**
	 * Filled only by cinitclone and set to null by clears; every read assumes it is filled.
	 */
	private static int[] isSame2;

	public static void cinitclone() {
		Critter.isSame2 = new int[4];
		isSame2[0] = ((0xd0 ^ 0xc5) << " ".length())
				& ~((0x4a ^ 0x5f) << " ".length());
		isSame2[1] = ((0x17 ^ 0x18) << " ".length());
		isSame2[2] = " ".length() << "   ".length();
		isSame2[3] = " ".length();
	}

	private static boolean equalsInt(int arg0, int arg1) {
		return arg0 == arg1;
	}
	private static boolean lessThan(int arg0, int arg1) {
		return arg0 < arg1;
	}
	private static boolean greaterThan(int arg0, int arg1) {
		return arg0 > arg1;
	}
	private static boolean nonNull(Object arg0) {
		return arg0 != null;
	}
	public static void clears() {
		holder = null;
		isSame2 = null;
	}

}
