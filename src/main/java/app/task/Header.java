/*
 * Holds header state in public fields; a static block fills a two-entry table that the constructor
 * reads to size rows and set ready.
 */
package app.task;

public final class Header {
	public HeaderNode[] nodes;
	public byte[][]  rows;
	public byte[]    data;
	public SizeInfo  size;
	public boolean  ready;
	public byte[]   outBuffer;
	public int       offset;
	public int        count;

	public Header() {
		this.size  = (new SizeInfo());
		/* Second instance is created and discarded */
		new SizeInfo();
		// Relies on table from the static block; after clears() it is null and this line throws
		// NullPointerException.
		this.rows  = new byte[table[0]][];
		this.ready = (table[1] != (0));
	}

	public static void cinitclone() {
		initTable();
	}

	static {
		/* Registrar */
		Static.regClass(34);
		cinitclone();
	}

	private static int[]     table;

	/* Constants written as bit expressions */
	private static void initTable() {
		table = new int[2];
		table[0] = " ".length() << (" ".length() << " ".length());
		// Evaluates to 4 & ~4 = 0, so ready starts false.
		table[1] = " ".length() << (" ".length() << " ".length()) & ~(" ".length() << (" ".length() << " ".length()));
	}

	public static void clears() {
		/* NULL all data */
		table = null;
	}

}

/* Header */
