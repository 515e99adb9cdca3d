/*
 * A plain holder for two arrays of MemberEntry, labels and configs, and a count that code
 * elsewhere fills in.
 */
package app.net4;

public final class MemberDescriptor {
    public MemberEntry[] labels;
    public MemberEntry[] configs;
    public int count;

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(92);
        MemberDescriptor.cinitclone();
    }
}
