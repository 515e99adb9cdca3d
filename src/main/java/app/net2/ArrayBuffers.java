/*
 * Holder of two short arrays and a byte array; class loading calls Static.regClass and an empty
 * cinitclone.
 */
package app.net2;

public final class ArrayBuffers {
    public short[] shortsA;
    public short[] shortsB;
    public byte[] bytes;

    static {
        Static.regClass(150);
        ArrayBuffers.cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
