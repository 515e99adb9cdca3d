/*
 * Holds byte buffers, a row table and slot records. The constructor sizes the outer rows array and
 * sets ready from a static constant table.
 */
package app.net11;

public final class IntArrayHolder {
	public boolean ready;
	public Snowfall snowfall = new Snowfall();
	public byte[] buffer;
	public int count;
	public int offset;
	public byte[] outBuffer;
	public byte[][] rows;
	public SlotRecord[] slots;

	public IntArrayHolder() {
		new Snowfall();
		// Only the outer array is allocated, and each inner row stays null until assigned.
		this.rows = new byte[IntArrayHolder.constants[0]][];
		this.ready = (IntArrayHolder.constants[1] != 0);
	}

	static {
		Static.regClass(34);
		cinitclone();
	}

	public static void cinitclone() {
		initTable();
	}

	// Constant table: 4, 0
	private static void initTable() {
		constants = new int[2];
		IntArrayHolder.constants[0] = " ".length() << (" ".length() << " ".length());
		IntArrayHolder.constants[1] = " ".length() << (" ".length() << " ".length()) & ~(" ".length() << (" ".length() << " ".length()));
	}

	public static void clears() {
		IntArrayHolder.constants = null;
	}

	/**
	 * Once clears nulls this table, the constructor throws NullPointerException.
	 */
	private static int[] constants;
}
