/*
 * Builds a record of six public fields plus a code looked up from a seven-entry static table by a
 * type index. The class initializer calls Static.regClass and then fills the table through
 * cinitclone and initTable, so the table is set before any constructor runs. clears() drops the
 * table and cinitclone() rebuilds it.
 */
package app.net;

public final class SnowScene {

    /**
     * Holds the table code chosen by the constructor's type, or 0 when none was chosen.
     */
    public int buffer;
    public int BlockTransform;
    public int IntTable;
    public String BaseTask;
    public boolean count;
    public int offset;
    public int outBuffer;

    // Codes picked by the first constructor argument
    private static int[] table;

    static {
        Static.regClass(18);
        cinitclone();
    }

    public SnowScene() {
    }

    /**
     * A type from 0 to 6 copies table[type] into buffer, so type 3 gives 643. Any other type,
     * negatives included, takes the default branch and leaves buffer at 0. The other five
     * arguments are stored whatever the type.
     */
    public SnowScene(final int type, final int BlockTransform, final int IntTable, final String BaseTask, final int offset, final boolean count) {
        switch (type) {
            case 0: {
                this.buffer = SnowScene.table[0];
                "".length();
                if ("   ".length() != "   ".length()) {
                    throw null;
                }
                break;
            }
            case 1: {
                this.buffer = SnowScene.table[1];
                "".length();
                if (-"  ".length() >= 0) {
                    throw null;
                }
                break;
            }
            case 2: {
                this.buffer = SnowScene.table[2];
                "".length();
                if (" ".length() << (" ".length() << " ".length()) < " ".length()) {
                    throw null;
                }
                break;
            }
            case 3: {
                this.buffer = SnowScene.table[3];
                "".length();
                if (" ".length() << " ".length() == 0) {
                    throw null;
                }
                break;
            }
            case 4: {
                this.buffer = SnowScene.table[4];
                "".length();
                if (null != null) {
                    throw null;
                }
                break;
            }
            case 5: {
                this.buffer = SnowScene.table[5];
                "".length();
                if (-"   ".length() > 0) {
                    throw null;
                }
                break;
            }
            case 6: {
                this.buffer = SnowScene.table[6];
                break;
            }
            default:
                break;
        }
        this.BlockTransform = BlockTransform;
        this.IntTable = IntTable;
        this.BaseTask = BaseTask;
        this.offset = offset;
        this.count = count;
    }

    public static void cinitclone() {
        initTable();
    }

    private static void initTable() {
        // Allocates a fresh array on each call, so calling again after clears() restores the same
        // seven codes.
        SnowScene.table = new int[7];
        SnowScene.table[0] = 647;
        SnowScene.table[1] = 1182;
        SnowScene.table[2] = 1181;
        SnowScene.table[3] = 643;
        SnowScene.table[4] = 645;
        SnowScene.table[5] = 676;
        SnowScene.table[6] = 1119;
    }

    /**
     * After this runs, a constructor call with a type from 0 to 6 throws NullPointerException
     * until cinitclone() runs again.
     */
    public static void clears() {
        SnowScene.table = null;
    }
}
