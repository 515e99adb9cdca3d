/*
 * Holds a text label paired with a byte code; loading the class passes 120 to Static.regClass.
 */
package app.core;

public class LabelFlag {
    public String label;
    public byte code;

    static {
        Static.regClass(120);
        cinitclone();
    }

    public LabelFlag(String s, byte byte0) {
        label = s;
        code = byte0;
    }

    public LabelFlag() {
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
