/*
 * Plain record of seven values, set once by its constructor; class loading calls Static.regClass
 * with 73 and then runs the empty cinitclone.
 */
package app.net6;

public final class EntryInfo {
    public int kind;
    public int first;
    public int second;
    public String name;
    public String label;
    public int third;
    public int fourth;

    static {
        Static.regClass(73);
        cinitclone();
    }

    /**
     * The byte argument is widened to int for kind, so a negative byte such as -1 stays -1; both
     * strings are stored as given, with no null checks.
     */
    public EntryInfo(final byte arg0, final int arg1, final int arg2,
            final String arg3, final String arg4, final int arg5,
            final int arg6) {
        this.first = arg1;
        this.second = arg2;
        this.kind = arg0;
        this.name = arg3;
        this.label = arg4;
        this.third = arg5;
        this.fourth = arg6;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
