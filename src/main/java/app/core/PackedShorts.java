/*
 * Stores three shorts and two bytes, with valueE set from a static one-element table computed when
 * the class loads.
 */
package app.core;

import app.net.Static;

public final class PackedShorts
{
    public short valueA;
    public short valueB;
    public short valueC;
    public byte valueD;
    public byte valueE;
    private static int[] e0;
    
    static {
        Static.regClass(0x33);
        cinitclone();
    }
    
    public PackedShorts(final int n, final int n2, final int n3) {
        super();
        // e0[0] works out to 0, so valueE is always 0; after clears() nulls e0, constructing
        // throws NullPointerException.
        this.valueE = (byte)PackedShorts.e0[0];
        // Arguments are stored out of order: the third becomes valueA, the first valueB and the
        // second valueC.
        this.valueA = (short)n3;
        this.valueB = (short)n;
        this.valueC = (short)n2;
    }
    
    public static void cinitclone() {
        initPacked();
    }
    
    private static void initPacked()
    {
        (PackedShorts.e0 = new int[1])[0] = ((3 << 5 ^ (0x14 ^ 0x71)) << (1 << (1 << 1)) & ((3 << (0x4A ^ 0x4F) ^ (0x4F ^ 0x2A)) << (1 << (1 << 1)) ^ -1));
    }
    
    public static void clears() {
        PackedShorts.e0 = null;
    }
}
