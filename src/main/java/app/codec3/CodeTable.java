/*
 * Holds one entry of three short values and a flag byte, with the flag read from a static table
 * that cinitclone builds.
 */
package app.codec3;

public final class CodeTable {
	private static int[] codes;
	public byte flag;
	public byte kind;
	public short head;
	public short middle;
	public short tail;

	static {
		Static.regClass(51);
		cinitclone();
	}

	public CodeTable(int paramInt1, int paramInt2, int paramInt3) {
		this.flag = ((byte) codes[0]);
		// Each cast keeps only the low 16 bits, so 70000 is stored as 4464.
		this.tail = ((short) paramInt3);
		this.head = ((short) paramInt1);
		this.middle = ((short) paramInt2);
	}

	public static void cinitclone() {
		codes = createCodes();
	}

	private static int[] createCodes() {
		return new int[] { 0 };
	}

	public static void clears() {
		codes = null;
	}
}
