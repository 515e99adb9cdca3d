/*
 * Bundles a string, a Block and an int slot value; the one-argument constructor falls back to
 * Block.defaultValue and to a slot from a one-entry static table, which class loading fills
 * through cinitclone and clears drops.
 */
package app.codec2;

public final class FlagTable {

    public String                             SnowScene    = null;

    public int                                SlotTable      = 0;
    Block                                     Drawable;

    private static int[]                      table        = null;

    static {
        Static.regClass(126);
        FlagTable.cinitclone();
    }

    public FlagTable( String snowScene, Block drawable, int slotTable ) {
        super();
        this.Drawable = drawable;
        this.SnowScene = snowScene;
        this.SlotTable = slotTable;
    }

    public FlagTable( String snowScene ) {
        super();
        this.Drawable = Block.defaultValue;
        this.SnowScene = snowScene;
        // Needs table to be set, so calling clears before this constructor makes it throw
        // NullPointerException.
        this.SlotTable = FlagTable.table[0];
    }

    public FlagTable() {
        super();
    }

    public static void cinitclone() {
        FlagTable.initTable4();
    }

    private static void initTable4() {
        // Shifts bind tighter than XOR below, so the entry is ((1<<2)^1)<<2, which is 5<<2.
        table = new int[1];
        // evaluates to 20
        FlagTable.table[0] = (" ".length() << (" ".length() << " ".length())^" ".length()) << (" ".length() << " ".length());
    }

    public static void clears() {
        table = null;
    }
}
