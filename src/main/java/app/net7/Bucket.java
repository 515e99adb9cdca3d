/*
 * Holds a count, a kind, a size scaled down by a divisor and a selector taken from the shared
 * static buffer.
 */
package app.net7;

public final class Bucket {
    static {
        Static.regClass(10);
        cinitclone();
    }

    private static int[] divisor;

    private static void initDivisor() {
        Bucket.divisor = new int[1];

        Bucket.divisor[0] = 1000;
    }

    // Fields
    public int count;
    public int size;
    public static TypeSelector[] buffer;
    public TypeSelector selector;
    public short kind;

    public Bucket(byte selectorIndex, int count, int size, short kind) {
        // buffer must be assigned before any Bucket is built; clears() sets it back to null.
        this.selector = Bucket.buffer[selectorIndex];
        this.count = count;
        // Integer division truncates, so a size of 2500 is stored as 2.
        this.size = size / Bucket.divisor[0];
        this.kind = kind;
    }

    public static void cinitclone() {
        initDivisor();
    }

    public static void clears() {
        Bucket.buffer = null;

        Bucket.divisor = null;
    }
}
