/*
 * Builds a record of public fields whose SnowScene value is chosen from a static seven-entry table
 * by the first constructor argument. The static initializer registers the class and fills the
 * table through cinitclone. clears drops the table, and cinitclone can refill it.
 */
package app.net3;

public final class frameStarts
{
    public int SnowScene;
    public String TaskBase;
    public int offset;
    public int outBuffer;
    public int Drawable;
    public int SlotTable;
    public boolean count;
    private static int[] table;
    
    /**
     * Selector n from 0 to 6 copies the matching table entry into SnowScene, for example n = 3
     * gives table[3], 643. Any other n leaves SnowScene at 0. outBuffer is never set here and
     * stays 0.
     */
    public frameStarts(final int n, final int n2, final int n3, final String s, final int n4, final boolean b) {
        switch (n) {
            case 0: {
                this.SnowScene = frameStarts.table[0];
                "".length();
                if (3 != 3) {
                    throw null;
                }
                break;
            }
            case 1: {
                this.SnowScene = frameStarts.table[1];
                "".length();
                if (-2 >= 0) {
                    throw null;
                }
                break;
            }
            case 2: {
                this.SnowScene = frameStarts.table[2];
                "".length();
                if (4 < 1) {
                    throw null;
                }
                break;
            }
            case 3: {
                this.SnowScene = frameStarts.table[3];
                "".length();
                if (2 <= 0) {
                    throw null;
                }
                break;
            }
            case 4: {
                this.SnowScene = frameStarts.table[4];
                "".length();
                if (null != null) {
                    throw null;
                }
                break;
            }
            case 5: {
                this.SnowScene = frameStarts.table[5];
                "".length();
                if (-3 > 0) {
                    throw null;
                }
                break;
            }
            case 6: {
                this.SnowScene = frameStarts.table[6];
                break;
            }
        }
        this.Drawable = n2;
        this.SlotTable = n3;
        this.TaskBase = s;
        this.offset = n4;
        this.count = b;
    }
    
    /**
     * Leaves every field at its Java default: zero, null or false.
     */
    public frameStarts() {
    }
    
    static {
        // Runs once, when the class is first initialized, before the table is built.
        Static.regClass(18);
        cinitclone();
    }
    
    public static void cinitclone() {
        llllll();
    }
    
    /**
     * Allocates a fresh table on each call, so it also restores the values after clears.
     */
    private static void llllll() {
        (frameStarts.table = new int[7])[0] = 647;
        frameStarts.table[1] = 1182;
        frameStarts.table[2] = 1181;
        frameStarts.table[3] = 643;
        frameStarts.table[4] = 645;
        frameStarts.table[5] = 676;
        frameStarts.table[6] = 1119;
    }
    
    /**
     * Until cinitclone runs again, constructing with a selector from 0 to 6 throws
     * NullPointerException.
     */
    public static void clears() {
        frameStarts.table = null;
    }
}
