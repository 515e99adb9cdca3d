package app.codec2;

/**
 * SMS-таблица: массивы смещений и длин и байтовые данные.
 */
public final class SmsTable {
    /**
     * Short arrays cap each offset and length at 32767.
     */
    public short[] offsets;
    public short[] lengths;
    public byte[] data;

    static {
        Static.regClass(150);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
