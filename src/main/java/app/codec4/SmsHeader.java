package app.codec4;

/**
 * Plain mutable holder whose fields start at zero until assigned.
 */
public final class SmsHeader {
    public byte SnowScene;
    public byte Drawable;
    public int SlotTable;
    static {
        Static.regClass(136);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
