/*
 * Keeps one lazily created shared instance and a set of static int tables built when the class
 * loads. Loading registers the class with Static, fills constants15, then builds offset, outBuffer
 * and kind from entries of constants15. The order matters: initArrays and the position field both
 * read constants15, so initConstants must run first.
 */
package m;

public final class SnowSceneApp
    extends FullScreenApp
    implements FrameListener
{
    private static SnowSceneApp instance;

    private static Drawable drawable;

    private static int groupName;
    private static int count;
    private static int index;
    private static int[][] offset;
    private static int[] outBuffer;

    private ImageSprite imageSprite;
    private ImageSprite loadRequest;
    /**
     * Class initialization always finishes before any instance is built, so constants15 is already
     * filled when this initializer runs.
     */
    private int position = SnowSceneApp.constants15[1];
    private static int[] constants15;
    private static int[] kind;

    public static void cinitclone() {
        // This must precede initArrays, which indexes constants15 throughout.
        initConstants();
        initArrays();
    }

    static {
        Static.regClass(19);
        cinitclone();
    }
    
    private static void initArrays() {
        // Only rows constants15[1] and constants15[4] are assigned below; any other rows stay
        // null.
        int[][] z = new int[constants15[0]][];
            int z2 = constants15[1];
                int[] z3 = new int[constants15[2]];
            z3[constants15[1]] = constants15[3];
            z3[constants15[4]] = constants15[5];
            z3[constants15[0]] = constants15[6];
            z3[constants15[7]] = constants15[8];
        z[z2] = z3;
            int z4 = constants15[4];
                int[] z5 = new int[constants15[2]];
            z5[constants15[1]] = constants15[0];
            z5[constants15[4]] = constants15[9];
            z5[constants15[0]] = constants15[10];
            z5[constants15[7]] = constants15[11];
        z[z4] = z5;
        offset = z;
            int[] z6 = new int[constants15[0]];
        z6[constants15[1]] = constants15[12];
        outBuffer = z6;
            int[] z7 = new int[constants15[0]];
        z7[constants15[1]] = constants15[13];
        z7[constants15[4]] = constants15[4];
        kind = z7;
    }

    // Lazily creates the shared instance on first access.
    public static SnowSceneApp getInstance() {
        if (isNull(instance)) {
            instance = new SnowSceneApp();
        }
        return instance;
    }

}
