/*
 * Packs three int coordinates into shorts and stamps a fixed flags value taken from a one-entry
 * static table. The static initializer fills that table, and clears releases it.
 */
package app.net2;

public final class NumericFieldHolder {

	private static int[] codeTable;
	public short depth;
	public short height;
	public short x;
	public byte flags;
	public byte mode;

	static {
		Static.regClass( 51 );
		cinitclone();
	}

	public NumericFieldHolder(final int n, final int n2,
			final int n3) {
		// The table entry is narrowed to a byte, so only its low eight bits survive; mode is never
		// set and stays 0.
		this.flags = (byte) (app.net2.NumericFieldHolder.codeTable[0]);
		// Narrowing to short keeps the low 16 bits, so values outside the short range wrap.
		this.depth = (short) n3;
		this.x = (short) n;
		this.height = (short) n2;
	}

	
	
	public static void cinitclone() {
		initCodes();
	}

	
	
	private static void initCodes() {
		app.net2.NumericFieldHolder.codeTable = new int[1];
		app.net2.NumericFieldHolder.codeTable[0] = ("   ".length() << (0x9b ^ 0x9e) ^ (0x14 ^ 0x71))
				<< (" ".length() << (" ".length() << " ".length())) & (("   ".length() << (0x4a ^ 0x4f) ^ (0x4f ^ 0x2a))
				<< (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
	}

	public static void clears() {
		app.net2.NumericFieldHolder.codeTable = null;
	}
}
