/*
 * Builds a record of five ints, a boolean and a string, where one int comes from a seven-entry
 * static table chosen by a code from 0 to 6. The static initializer fills the table through
 * cinitclone(), clears() drops it, and cinitclone() rebuilds it.
 */
package x;

public final class frameStarts {

    // Values picked by the constructor's first argument
    private static int[] table;
    public int SnowScene;
    public int SlotTable;
    public int offset;
    public boolean count;
    public String TaskBase;
    public int outBuffer;
    public int Drawable;

    static {
        Static.regClass(18);
        cinitclone();
    }

    /**
     * Leaves every field at its Java default and never reads the table.
     */
    public frameStarts() {
    }

    /**
     * A first argument outside 0 to 6 matches no case and leaves SnowScene at 0. For 0 to 6 the
     * table must be loaded, or the lookup throws NullPointerException.
     */
    public frameStarts(final int SnowScene, final int SceneFrame0, final int TaskGL, final String taskFiber, final int viewID, final boolean SceneWin) {
        switch (SnowScene) {
            case 0: {
                this.SnowScene = frameStarts.table[0];
                break;
            }
            case 1: {
                this.SnowScene = frameStarts.table[1];
                break;
            }
            case 2: {
                this.SnowScene = frameStarts.table[2];
                break;
            }
            case 3: {
                this.SnowScene = frameStarts.table[3];
                break;
            }
            case 4: {
                this.SnowScene = frameStarts.table[4];
                break;
            }
            case 5: {
                this.SnowScene = frameStarts.table[5];
                break;
            }
            case 6: {
                this.SnowScene = frameStarts.table[6];
                break;
            }
        }
        // Parameters map to fields with other names, for example SceneFrame0 goes to Drawable and
        // viewID goes to offset.
        this.Drawable = SceneFrame0;
        this.SlotTable = TaskGL;
        this.TaskBase = taskFiber;
        this.offset = viewID;
        this.count = SceneWin;
    }

    /**
     * Existing objects keep the SnowScene ints they already copied.
     */
    public static void clears() {
        frameStarts.table = null;
    }

    private static void initTable() {
        // A fresh array is allocated on each call, so cinitclone() after clears() restores the
        // same values.
        table = new int[7];
        table[0] = 179 + 6 - -68 + 394;
        table[1] = (145 + 216 - 146 + 376 << 1);
        table[2] = 180 + 168 - -534 + 299;
        table[3] = 239 + 21 - -186 + 197;
        table[4] = (103 << 1) + 17 - -(16 + 141 - 11 + 68) + (13 << (1 << (1 << 1)));
        table[5] = (58 ^ 45) + (53 << 1) - -(109 ^ 123) + (9 << 1) << (1 << 1);
        table[6] = (31 << (1 << 1)) + (25 << 5) - (410 + 335 - 349 + 51 << 1) + (881 + 901 - 1773 + 1080);
    }

    public static void cinitclone() {
        initTable();
    }
}
