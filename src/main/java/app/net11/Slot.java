/*
 * Records a count, size, scaled index and a state looked up in the shared states table, which must
 * be filled before construction.
 */
package app.net11;

public final class Slot
{
	public static BufferState[] states;
	private static int[] isNegative2;
	
	public BufferState state;
		
	public int count, index;
	public short size;


	static { Static.regClass(10); cinitclone(); } public static void cinitclone() { initNegative(); }

	private static void initNegative() {
		isNegative2 = new int[1];
		isNegative2[0] = (0x79 ^ 0x4) << 0x3;
	}
	
	public Slot(byte bState, int count, int index, short size)
	{
		state = states[bState];
		this.count = count;  
		// The divisor is (0x79 ^ 0x4) << 3 = 1000, so index 2500 becomes 2.
		this.index = (index / isNegative2[0]);
		this.size = size;
	}

	public static void clears() {
		states = null;
		isNegative2 = null;
	}
}
