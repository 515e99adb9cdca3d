/*
 * Holds a group name with an index and a count as public fields; its init and clear hooks do
 * nothing.
 */
package net;

public final class NamedIndex {

    public String  groupName;
    public int     index;
    public int     count;

    static {
        Static.regClass(151);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {

    }

}
