/*
 * Builds a record whose kind is looked up by code in the shared static slots table, with the
 * height scaled down by a divisor that cinitclone computes.
 */
package app.game;

public final class Record
{
	public static RecordKind[] slots;
	public int           width;
	public int           height;
	public short         offset;
	public RecordKind    slot;

	private static int[] isNegative2;

	static {
		Static.regClass(10);
		cinitclone();
	}

	public Record(byte code, int width, int height, short offset) {
		// slots must be assigned before construction, and a negative code throws an exception.
		slot = slots[code];
		this.width = width;
		// The divisor is 1000 and integer division truncates, so a height of 2500 stores 2.
		this.height = height / isNegative2[0];
		this.offset = offset;
	}

	public static void cinitclone() {
		initIsNegative2();
	}

	private static void initIsNegative2() {
		isNegative2 = new int[1];
		isNegative2[0] = (0x79 ^ 0x4) << "   ".length();
	}

	public static void clears() {
		slots = null;
		isNegative2 = null;
	}
}
