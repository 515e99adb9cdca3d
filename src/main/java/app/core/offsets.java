/*
 * Builds a record of five caller-supplied values plus a sixth, snowScene, which is looked up from
 * a shared seven-entry static table by the constructor's first argument. The table is filled once
 * when the class loads and can be dropped with clears and rebuilt with init. After clears and
 * before init, a first argument of 0 to 6 throws NullPointerException when the table is read.
 */
package app.core;

public final class offsets
{
    public int offset;
    public int slotTable;
    public int drawable;
    public boolean count;
    public int outBuffer;
    public String taskBase;
    public int snowScene;
    public int extraValue;
    // Values picked by the constructor's first argument (index 0..6)
    private static int[] table;
    
    /**
     * Runs once on class load, so the table is filled before any constructor can read it.
     */
    static
    {
        Static.regClass(18);
        init();
    }
    
    /**
     * Allocates a fresh array each call, so it restores the table after clears.
     */
    public static void init()
    {
        initTable();
    }
    
    private static void initTable()
    {
        offsets.table = new int[7];
        offsets.table[0] = 647;
        offsets.table[1] = 1182;
        offsets.table[2] = 1181;
        offsets.table[3] = 643;
        offsets.table[4] = 645;
        offsets.table[5] = 676;
        offsets.table[6] = 1119;
    }
    
    /**
     * Only the shared table is released; fields already copied into instances keep their values.
     */
    public static void clears()
    {
        offsets.table = null;
    }
    
    /**
     * Leaves every field at its default: zero, false or null.
     */
    public offsets() {
    }
    
    public offsets(final int snowScene, final int drawable, final int slotTable, final String taskBase, final int offset, final boolean count) {
        // Any first argument outside 0 to 6 matches no case, so this.snowScene stays 0. For
        // example, 3 stores table[3], which is 643.
        switch (snowScene)
        {
            case 0: {
                this.snowScene = offsets.table[0];
                "".length();
                if ("   ".length() != "   ".length()) {
                    throw null;
                }
                break;
            }
            case 1: {
                this.snowScene = offsets.table[1];
                "".length();
                if (-"  ".length() >= 0) {
                    throw null;
                }
                break;
            }
            case 2: {
                this.snowScene = offsets.table[2];
                "".length();
                if (" ".length() << (" ".length() << " ".length()) < " ".length()) {
                    throw null;
                }
                break;
            }
            case 3: {
                this.snowScene = offsets.table[3];
                "".length();
                if (" ".length() << " ".length() == 0) {
                    throw null;
                }
                break;
            }
            case 4: {
                this.snowScene = offsets.table[4];
                "".length();
                if (null != null) {
                    throw null;
                }
                break;
            }
            case 5: {
                this.snowScene = offsets.table[5];
                "".length();
                if (-"   ".length() > 0) {
                    throw null;
                }
                break;
            }
            case 6: {
                this.snowScene = offsets.table[6];
                break;
            }
        }
        // These copies run after the switch whatever the case, while outBuffer and extraValue are
        // never set here and stay 0.
        this.drawable = drawable;
        this.slotTable = slotTable;
        this.taskBase = taskBase;
        this.offset = offset;
        this.count = count;
    }
}
