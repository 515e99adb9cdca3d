/*
 * Builds a size entry that picks a SizeKind by byte index from the static kinds array and scales
 * the given length by the stored divisor.
 */
package app.codec3;

public final class SizeTable {
	private static int[] lengths;
	public static SizeKind[] kinds;
	public SizeKind classID;
	public int height;
	public int length;
	public short offset;

	static {
		Static.regClass(10);
		cinitclone();
	}

	public SizeTable(byte paramByte, int paramInt1, int paramInt2,
			short paramShort) {
		// kinds is not assigned in this class, so it must be set before construction, and a
		// negative byte throws.
		this.classID = (kinds[paramByte]);
		this.height = paramInt1;
		// Integer division by 1000, so 2500 becomes 2 and anything under 1000 becomes 0.
		this.length = (paramInt2 / lengths[0]);
		this.offset = paramShort;
	}

	public static void cinitclone() {
		lengths = createLengths();
	}

	private static int[] createLengths() {
		return new int[] { 1000 };
	}

	public static void clears() {
		kinds = null;
		lengths = null;
	}
}
