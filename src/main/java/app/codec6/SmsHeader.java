/*
 * Public holder for two byte fields and an int length, registered with Static when loaded.
 */
package app.codec6;

public final class SmsHeader {

    public byte version;
    public byte type;
    public int length;

    static {
        Static.regClass(136);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
