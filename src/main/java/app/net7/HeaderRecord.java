/*
 * Stores a header's width, height and depth as shorts, with code set from a one-entry static table
 * and kind left at its default.
 */
package app.net7;

public final class HeaderRecord {
    static {
        Static.regClass(51);
        cinitclone();
    }

    private static int[] codes;

    private static void initCodes() {
        HeaderRecord.codes = new int[1];

        HeaderRecord.codes[0] = 0;
    }

	{
        this.code = (byte) HeaderRecord.codes[0];
	}
    // Fields
    public short width;
    public short height;
    public short depth;
    public byte kind;
    public byte code;

    /**
     * Casting to short keeps only the low 16 bits, so 70000 becomes 4464.
     */
    public HeaderRecord(int height, int width, int depth) {
        this.depth = (short) depth;
        this.height = (short) height;
        this.width = (short) width;
    }

    public static void cinitclone() {
        initCodes();
    }

    public static void clears() {
        HeaderRecord.codes = null;
    }
}
