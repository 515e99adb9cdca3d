/*
 * Holds a text, a Block and an int length; the one-argument constructor takes its block from
 * Block.DEFAULT and its length from a static one-entry table filled at class load.
 */
package app.state;

public final class LabelRef {
	Block block;
	public String enabled;
	public int LengthTable;
	private static int[] constants;
	
	static {Static.regClass(126); cinitclone();}
	
	public LabelRef(String text) {
		block = Block.DEFAULT;
		this.enabled = text;
		// The index works out as 1 & (1 ^ 1) = 0, so the length is read from constants[0], which
		// is 20.
		this.LengthTable = constants[" ".length() & (" ".length() ^ " ".length())];
	}
	
	public LabelRef(final String text, final Block block, final int length) {
		this.block = block;
		this.enabled = text;
		this.LengthTable = length;
	}

	public LabelRef() {}

	public static void cinitclone() {
		initTable();
	}
	
	private static void initTable() {
		constants = new int[" ".length()];
		constants[0] = 20;
	}

	public static void clears() {
		constants = null;
	}
}
