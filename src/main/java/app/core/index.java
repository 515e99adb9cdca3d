/*
 * Builds a record holding a BuffTimer picked from the shared static entries array, an int, a
 * short, and a limit scaled down from a raw count.
 */
package app.core;

import app.net.Static;

public final class index
{
    public static BuffTimer[] entries;
    public int valueA;
    public int limit;
    public short valueB;
    public BuffTimer slots;
    private static int[] e0;
    
    static {
        Static.regClass(0xA);
        cinitclone();
    }
    
    public index(final byte b, final int valueA, final int n, final short valueB) {
        super();
        // entries must be set before construction and b must be a valid non-negative index, or
        // this lookup throws.
        this.slots = index.entries[b];
        this.valueA = valueA;
        // e0[0] is 1000, so this is integer division; for example, 2500 gives a limit of 2.
        this.limit = n / index.e0[0];
        this.valueB = valueB;
    }
    
    public static void cinitclone() {
        initNegative();
    }
    
    private static void initNegative() {
        (index.e0 = new int[1])[0] = (0x79 ^ 0x4) << 3;
    }
    
    public static void clears() {
        index.entries = null;
        index.e0 = null;
    }
}
