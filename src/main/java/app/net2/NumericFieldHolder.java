/*
 * Holder of two bytes and an int; class loading calls Static.regClass and an empty cinitclone.
 */
package app.net2;

public final class NumericFieldHolder {
    public byte firstByte;
    public byte secondByte;
    public int value;

    static {
        Static.regClass(136);
        NumericFieldHolder.cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
