package app.codec2;

/**
 * Запись SMS: два байтовых поля и целочисленный индекс.
 */
public final class SmsRecord {
    /**
     * Byte fields hold -128 to 127; all fields start at zero.
     */
    public byte status;
    public byte priority;
    public int  index;

    static {
        Static.regClass(136);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
