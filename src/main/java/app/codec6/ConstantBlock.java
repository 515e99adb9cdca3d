/*
 * A mutable pair of an int code and a text string, with empty static hooks.
 */
package app.codec6;

public final class ConstantBlock {

    public int code;
    public String text;



    static {

        Static.regClass(45);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }



}
