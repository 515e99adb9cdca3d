/*
 * A plain mutable record of a kind, a count, a size, an offset, an output-buffer number and two
 * strings, all set through its constructor. Its static hooks only call Static.regClass.
 */
package app.codec6;

public final class RangeRecord {

    public int count;

    public int size;

    public int kind;

    public String name;

    public String label;

    public int offset;

    public int outBuffer;



    static {

        Static.regClass(73);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }



    /**
     * Stores each argument unchanged into its matching field, with the kind byte sign-extended to
     * int.
     */
    public RangeRecord(final byte kind, final int count, final int size, final String name, final String label, final int offset, final int outBuffer) {

        this.count = count;
        this.size = size;
        this.kind = kind;
        this.name = name;
        this.label = label;
        this.offset = offset;
        this.outBuffer = outBuffer;
    }



}
