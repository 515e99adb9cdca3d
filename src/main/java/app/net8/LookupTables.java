/*
 * Holds two short arrays and a byte array; class loading calls Static.regClass, then the empty
 * cinitclone.
 */
package app.net8;

public final class LookupTables {
    public short[] firstInstance;
    public byte[] MessageHeader;
    public short[] activeIndex;

    static {
        Static.regClass(150);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
