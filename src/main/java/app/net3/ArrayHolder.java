/*
 * Holds per-instance packet buffers. The chunk array length and initial ready flag come from a
 * static limits table, built when the class loads after registering with Static.
 */
package app.net3;

public final class ArrayHolder {
	public SlotTable slots = new SlotTable();
	public PacketEntry[] entries;
	public byte[][] chunks;
	public byte[] header;
	public int size;
	public int offset;
	public byte[] data;
	public boolean ready;
	private static int[] limits;
	static {
		Static.regClass(34);
		cinitclone();
	}
	public ArrayHolder() {
		new SlotTable();
		// Each chunk slot starts null, and the array length is limits[0].
		chunks = new byte[limits[0]][];
		ready = (limits[1]!=0);
	}
	public static void cinitclone() {
		initLimits();
	}
	private static void initLimits() {
		// limits = {4, 0}
		limits = new int[2];
		limits[0] = (" ".length()<<(" ".length()<<" ".length()));
		limits[1] = ((" ".length()<<(" ".length()<<" ".length()))&~(" ".length()<<(" ".length()<<" ".length())));
	}
	public static void clears() {
		// After clears, constructing an instance throws NullPointerException until cinitclone
		// rebuilds limits.
		limits = null;
	}
}
