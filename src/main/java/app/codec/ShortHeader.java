/*
 * Stores a compact header whose size and two offsets are narrowed to shorts. The tag comes from a
 * one-entry static code table, which is built when the class loads.
 */
package app.codec;

public final class ShortHeader {
	public byte tag;
	public short size;
	public short start;
	public short end;
	public byte kind;
	private static int[] codes;
	static {
		Static.regClass(51);
		ShortHeader.cinitclone();
	}

	public ShortHeader(final int pixelOffset, final int offset, final int size) {
		// The tag is read from the table's only entry, so constructing a header after clears has
		// nulled the table throws.
		this.tag = (byte) ShortHeader.codes[" ".length() ^ " ".length()];
		// A short cast keeps only the low 16 bits, so a size of 70000 is stored as 4464.
		this.size = (short) size;
		this.start = (short) pixelOffset;
		this.end = (short) offset;
	}

	public static void cinitclone() {
		ShortHeader.initCodes();
	}

	// The single code evaluates to 0
	private static void initCodes() {
		(ShortHeader.codes = new int[" ".length()])[" ".length() ^ " ".length()] = (("   ".length() << "   ".length() + " ".length() ^ (0xC0 ^ 0xB4)) << (" ".length() << " ".length()) ^ (0x2D ^ 0x7C)) << (" ".length() << " ".length()) & ((("   ".length() << "     ".length() ^ (0xCB ^ 0xA4)) << (" ".length() << " ".length()) ^ (0x91 ^ 0xB1)) & (77 + 254 - 188 + 111 ^ -" ".length()));
	}

	public static void clears() {
		ShortHeader.codes = null;
	}
}
