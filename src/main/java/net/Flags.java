/*
 * Holds three public int fields and registers the class with Static when it loads.
 */
package net;

public final class Flags {

    public int field;
    public int twin;
    public int meta;

    static {
        Static.regClass(129);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
