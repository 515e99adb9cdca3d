/*
 * Builds a record from a byte index into the shared static Kind table, two ints and a short. The
 * static SnowScene table must be assigned before any construction.
 */
package net;

public final class Slot2 {

	public static Kind[] SnowScene;
	public Kind count;
	public int Drawable;
	public int SlotTable;
	public short TaskBase;
	
	private static int[] isNegative2;
	
	static {
		Static.regClass(10);
		cinitclone();
	}
	
	public Slot2(byte key, int hah, int SlotTable1, short pos) {
		// A negative key, or one at or past the table's length, throws
		// ArrayIndexOutOfBoundsException.
		this.count = (SnowScene[key]);
		this.Drawable = (hah);
		// The divisor is (0x79 ^ 0x4) << 3 = 125 << 3 = 1000, and integer division truncates, so
		// 2500 gives 2.
		this.SlotTable = (SlotTable1 / isNegative2[0]);
		this.TaskBase = (pos);
	}
	
	public static void cinitclone() {
		initArrays();
	}
	
	private static void initArrays() {
		isNegative2 = new int[1];
		isNegative2[0] = ((0x79 ^ 0x4) << "   ".length());
	}

	public static void clears() {
		SnowScene = null;
		isNegative2 = null;
	}
}
