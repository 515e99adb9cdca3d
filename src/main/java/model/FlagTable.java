/*
 * Pairs a text string with a Block and an int size. The one-argument constructor takes its size
 * from a static defaults array that cinitclone fills during class loading and clears sets to null,
 * so cinitclone must run before that constructor is used.
 */
package model;

public final class FlagTable {
    public String text;

    Block block;

    public int size;

    private static int[] defaults;

    public FlagTable(final String s) {
        this.block = Block.DEFAULT;
        this.text = s;
        // Reads defaults[0], which is 20 after initDefaults; after clears() this throws
        // NullPointerException until cinitclone runs again.
        this.size = FlagTable.defaults[0];
    }

    public FlagTable(final String s, final Block block, final int size) {
        this.block = block;
        this.text = s;
        this.size = size;
    }

    /**
     * Leaves text and block null and size 0.
     */
    public FlagTable() {
    }

    public static void cinitclone() {
        initDefaults();
    }

    private static void initDefaults() {
        FlagTable.defaults = new int[1];
        // default size used by the single-argument constructor
        FlagTable.defaults[0] = 20;
    }

    public static void clears() {
        FlagTable.defaults = null;
    }

    static {
        Static.regClass(126);
        cinitclone();
    }
}
