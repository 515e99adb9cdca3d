/*
 * Keeps sizing values; the constructors fill them from arguments and a four-entry constant table,
 * and setBounds recomputes stride and offset as quarter differences against the stored length and
 * width.
 */
package app.task;

public final class SizeTable {
	public int       start;
	public TableEntry  end;
	public int      length;
	public int       width;
	public int      height;
	public int       depth;
	public int      stride;
	public int      offset;
	public byte        unit;
	public ItemData    data;
	public boolean    ready;
	public long        mask;

	public SizeTable(short origin, short limit, int stride, int width, int length, int height) {
		this.start  = origin;
		this.end    = ByteTableLookup.find(limit);
		this.length = length;
		this.width  = width;
		this.height = length;
		this.depth  = height;
		// Shifting by table[1] = 2 divides by four: length 100 and stride 20 give 80 >> 2 = 20;
		// offset then gets table[2] = 5 and ready is false.
		this.stride = (length - stride) >> table[1];
		this.offset = table[2];
		this.ready  = (table[0] != (0));
		this.mask   = (0);
		this.unit   = 0x0;
	}

	public SizeTable(short origin, short limit, int width, int length) {
		this.start  = origin;
		this.end    = ByteTableLookup.find(limit);
		this.length = width;
		this.height = width;
		this.depth  = length;
		this.width  = length;
		// unit becomes 1; stride and offset stay 0 until setBounds.
		this.unit   = (byte) table[3];
		this.ready  = (table[0] != (0));
		this.mask   = (0);
	}

	public final void setBounds(int length, int width) {
		this.height = length;
		this.depth  = width;
		// With stored length 40 and new length 100 this gives 60 >> 2 = 15; a negative difference
		// rounds down, so -6 >> 2 = -2.
		this.stride = (length - this.length) >> table[1];
		this.offset = (width - this.width) >> table[1];
		this.unit   = (byte) table[1];
	}

	public static void cinitclone() {
		initTable();
	}

	static {
		/* Registrar */
		Static.regClass(11);
		cinitclone();
	}

	private static int[]     table;

	/* Constants written as bit expressions */
	private static void initTable() {
		table = new int[4];
		table[0] = (0x27 ^ 0xe) << " ".length() & ~((0xef ^ 0xc6) << " ".length());
		table[1] = " ".length() << " ".length();
		table[2] = (0x65 ^ 0x60) << " ".length() ^ (0x17 ^ 0x18);
		table[3] = " ".length();
	}

	public static void clears() {
		/* NULL all data */
		table = null;
	}

}

/* SizeTable */
