package app.net10;

/**
 * ChannelConfig - plain data holder with two byte values and one int value.
 */
public final class ChannelConfig {

    /**
     * Fields hold Java defaults (0) until assigned; bytes are signed, -128 to 127.
     */
    public byte first;

    public byte second;

    public int third;

    static {
        Static.regClass(136);
        cinitclone();
    }

    /** Static initialisation entry point used by the Static dispatcher. */
    public static void cinitclone() {}

    /** Releases the static state (Static dispatcher calls). */
    public static void clears() {}
}
