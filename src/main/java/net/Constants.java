/*
 * Mutable holder for time data, kind, count, offset and an output string that starts empty.
 */
package net;

public final class Constants {
    public TimeData time;
    public int kind;
    public int count;
    public String outBuffer = "";
    public int offset;

    static {
        Static.regClass(67);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
