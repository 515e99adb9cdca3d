/*
 * Holds a name, a Block and an int index; the one-argument constructor takes its index from a
 * static default table, which the static initializer builds right after calling
 * Static.regClass(126).
 */
package app.codec5;

public final class Entry
{
    public String name;
    Block block;
    public int index;

    public Entry(final String lcName)
    {
        this.block = Block.EMPTY;
        this.name = lcName;
        // Needs values to be set: after clears() this throws NullPointerException until
        // cinitclone() runs again.
        this.index = Entry.values[0];
    }

    public Entry(final String name, final Block block, final int index) {
        this.block = block;
        this.name = name;
        this.index = index;
    }
    public Entry() {
    }
    private static int[] values;

    static {
        Static.regClass(126);
        cinitclone();
    }

    public static void cinitclone() {
        initValues();
    }

    private static void initValues() {
        Entry.values = new int[" ".length()];
        // evaluates to 20
        Entry.values[0] = (" ".length() << (" ".length() << " ".length()) ^ " ".length()) << (" ".length() << " ".length());
    }

    public static void clears() {
        Entry.values = null;
    }

}
