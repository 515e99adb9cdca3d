/*
 * Holds a name, a TaskBase and a count; the name-only constructor takes its count from a one-slot
 * static table filled when the class loads.
 */
package app.codec;

public final class FlagTable {
	public String name;
	TaskBase base;
	public int count;
	static private int[] table;

	static {
		/* Register this class */
		app.codec.Static.regClass(126);
		/* Standard class intialization */
		cinitclone();
	}

	/*--- Constructors ---*/
	public FlagTable(String name) {
		super();
		this.base = TaskBase.defaultInstance;
		this.name = name;
		// After clears() has run, table is null and this throws NullPointerException.
		this.count = table[0];
	}
	
	public FlagTable(String name, TaskBase base, int count) {
		super();
		this.base = base;
		this.name = name;
		this.count = count;
	}

	public FlagTable() {}
	
	/* Standard class Initialization */
	public static void cinitclone() {
		/* Initialize the class */
		initTable();
	}

	private static void initTable() {
		table = new int[1];
		// Evaluates as (4 ^ 1) << 2 = 5 << 2 = 20.
		table[0] = ((1 << (1 << 1)) ^ 1) << (1 << 1);
	}

	public static void clears() {
		table = null;
	}
}
