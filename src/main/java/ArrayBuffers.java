/**
 * Plain holder of two short arrays and a byte array, registered through Static.regClass.
 */
public final class ArrayBuffers {
    public short[] dx;
    public short[] dy;
    public byte[] pieces;

    static {
        Static.regClass(150);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
