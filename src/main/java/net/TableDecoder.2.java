/*
 * Holds decoder buffers and state. The constructor sizes the codes array and sets ready from a
 * static int table built when the class loads.
 */
package net;

public final class TableDecoder {

    private static int[] isNull;

    public DecoderState state = new DecoderState();
    public DecoderEntry[] items;
    public byte[][] codes;
    public byte[] bytes;
    public int size;
    public int count;
    public byte[] outBuffer;
    public boolean ready;

    static {
        Static.regClass(34);
        cinitclone();
    }

    public TableDecoder() {
        new DecoderState();
        // Only the outer array is allocated, and each row starts null.
        codes = new byte[isNull[0]][];
        ready = isNull[1] != 0;
    }

    public static void cinitclone() {
        initIsNull();
    }

    private static void initIsNull() {
        isNull = new int[2];
        isNull[0] = " ".length() << (" ".length() << " ".length());
        // A value ANDed with its own complement is zero, so ready starts false.
        isNull[1] = " ".length() << (" ".length() << " ".length())
                & ~(" ".length() << (" ".length() << " ".length()));
    }

    public static void clears() {
        // New TableDecoder instances throw NullPointerException until cinitclone() rebuilds the
        // table.
        isNull = null;
    }
}
