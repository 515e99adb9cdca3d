/*
 * Public holder for two short arrays and a byte array, registered with Static when loaded.
 */
package app.codec6;

public final class ResourceTable {

    public short[] ids;
    public short[] offsets;
    public byte[] data;

    static {
        Static.regClass(150);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
