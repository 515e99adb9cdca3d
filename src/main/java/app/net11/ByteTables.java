/*
 * Geometry record for one row. The constructors store row, column, width, depth and count, and
 * turn a short key into an ItemSlot through ByteTableLookup.lookup. update then stores a new depth
 * and count and recomputes span and offset from the width and column set at construction. Every
 * numeric constant comes from a static table filled by the static initializer.
 */
package app.net11;

public final class ByteTables {
	public int row;
	public int col;
	public ItemSlot slot;
	public int width;
	public int depth;
	public int span;
	public int offset;
	public int count;
	/**
	 * Read during construction, so the table must already be filled.
	 */
	public boolean ready = ByteTables.constants[0] != 0;
	public byte flag;
	public TableEntry entry;
	public long stamp;
	private static int[] constants;

	static {
		Static.regClass(11);
		cinitclone();
	}

	public ByteTables(final short row, final short slotKey, final int base, final int col, final int width, final int count) {
		this.stamp = 0L;
		this.row = row;
		this.slot = ByteTableLookup.lookup(slotKey);
		this.col = col;
		this.width = width;
		this.depth = width;
		this.count = count;
		// Shift binds looser than subtraction, so the whole difference width minus base is
		// shifted.
		this.span = width - base >> ByteTables.constants[1];
		this.offset = ByteTables.constants[2];
	}

	/**
	 * Depth doubles as width and count as col, so later updates measure growth from these starting
	 * values.
	 */
	public ByteTables(final short row, final short slotKey, final int depth, final int count) {
		this.stamp = 0L;
		this.row = row;
		this.slot = ByteTableLookup.lookup(slotKey);
		this.depth = depth;
		this.width = depth;
		this.count = count;
		this.col = count;
		this.flag = (byte) ByteTables.constants[3];
	}

	public final void update(final int depth, final int count) {
		this.depth = depth;
		this.count = count;
		// This replaces any span the first constructor set, now measuring depth growth past the
		// fixed width.
		this.span = depth - this.width >> ByteTables.constants[1];
		this.offset = count - this.col >> ByteTables.constants[1];
		this.flag = (byte) ByteTables.constants[1];
	}

	public static void cinitclone() {
		initTable();
	}

	// Constant table: 0, 2, 5, 1
	private static void initTable() {
		constants = new int[4];
		ByteTables.constants[0] = (0x27 ^ 0xe) << " ".length() & ~((0xef ^ 0xc6) << " ".length());
		ByteTables.constants[1] = " ".length() << " ".length();
		ByteTables.constants[2] = (0x65 ^ 0x60) << " ".length() ^ (0x17 ^ 0x18);
		ByteTables.constants[3] = " ".length();
	}

	public static void clears() {
		// After this, constructing an instance or calling update throws NullPointerException.
		ByteTables.constants = null;
	}
}
