/*
 * Packs three int arguments into short fields and sets count from a one-entry static table that is
 * built at class load.
 */
package net;

public final class Header {

	public short SnowScene;
	public short Drawable;
	public short SlotTable;
	public byte TaskBase;
	public byte count;
	
	private static int[] isZero5;
	
	static {
		Static.regClass(51);
		cinitclone();
	}

	public Header(int key, int hash, int type) {
		// The table entry is an expression ANDed with its own bitwise complement, so it is always
		// 0 and count starts at zero.
		this.count = (byte) isZero5[0];
		// Casting to short keeps only the low 16 bits, so values outside -32768..32767 wrap.
		this.SnowScene = (short) type;
		this.Drawable = (short) key;
		this.SlotTable = (short) hash;
	}
	
	public static void cinitclone() {
		initArrays();
	}
	
	private static void initArrays() {
		isZero5 = new int[1];
		isZero5[0] = ((((("   ".length()) << (0x9B ^ 0x9E)) ^ (0x14 ^ 0x71)) << (" ".length() << (" ".length() << " ".length()))) & ((((("   ".length()) << (0x4A ^ 0x4F)) ^ (0x4F ^ 0x2A)) << (" ".length() << (" ".length() << " ".length()))) ^ (-" ".length())));
	}

	public static void clears() {
		// Once this runs, constructing a Header throws NullPointerException until cinitclone
		// rebuilds the table.
		isZero5 = null;
	}
}
