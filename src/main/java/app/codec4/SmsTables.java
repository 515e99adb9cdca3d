/*
 * Holds two public bytes and an int; loading the class calls Static.regClass(136), then the empty
 * cinitclone.
 */
package app.codec4;

/**
 * Holds two public short arrays and a byte array, all null until assigned; loading the class calls
 * Static.regClass(150), then cinitclone.
 */
public final class SmsTables {
    public short[] SnowScene;
    public short[] Drawable;
    public byte[] SlotTable;

    static {
        Static.regClass(150);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
