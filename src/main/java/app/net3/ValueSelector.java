/*
 * Looks up a shared Slot by byte index and stores an index, a scaled-down size and a weight.
 */
package app.net3;

final public class ValueSelector
{
	public static Slot[] slots;

	public int index;
	public int size;
	public Slot slot;
	public short weight;

	static
	{
		Static.regClass(10);
		cinitclone();
	}

	public static void cinitclone()
	{
		initSize();
	}

	public ValueSelector( final byte slotIndex, final int index, final int size, final short weight )
	{
		// slots is not filled here, so construction throws NullPointerException until it is
		// assigned; negative byte indices throw ArrayIndexOutOfBoundsException.
		slot = ValueSelector.slots[slotIndex];
		this.index = index;
		// The stored size is the given size divided by the scale in the table.
		this.size = ( size / ValueSelector.isNegative2[0] );
		this.weight = weight;
	}

	private static int[] isNegative2;

	private static void initSize()
	{
		isNegative2 = new int[1];
		isNegative2[0] = ( 0x79 ^ 4 ) << "   ".length();
	}

	/**
	 * Afterwards construction fails until slots is reassigned and cinitclone runs again.
	 */
	public static void clears()
	{
		slots = null;
		isNegative2 = null;
	}
}
