/*
 * Plain holder pairing one string with a count; class loading calls Static.regClass with 45.
 */
package app.net6;

public final class ConstantHolder {
    public String Drawable;
    public int count;

    static {
        Static.regClass(45);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
