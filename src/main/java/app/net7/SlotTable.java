/*
 * Gives each instance an int buffer sized from a shared static table, which cinitclone fills and
 * clears empties.
 */
package app.net7;

public final class SlotTable {
	public int[] buffer;

	private static int[] sizes;

	static {
		Static.regClass(141);
		
		cinitclone();
	}
	
	public static void cinitclone() {
		initSizes();
	}

	private static void initSizes() {
		sizes = new int[1];
		sizes[0] = "   ".length();
	}
	
	public static void clears() {
		sizes = null;
	}

	public SlotTable() {
		// Allocates three slots, but throws NullPointerException if clears ran without a later
		// cinitclone.
		buffer = new int[sizes[0]];
	}
}
