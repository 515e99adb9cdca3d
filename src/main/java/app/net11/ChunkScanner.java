/*
 * Keeps one lazily created instance of a full-screen app that listens for frames, and builds three
 * static int tables when the class loads. Every size, index and value in those tables is read from
 * constants15, so the order of calls in the static block matters.
 */
package app.net11;

public final class ChunkScanner
        extends FullScreenApp
        implements FrameListener {
    private static ChunkScanner instance;
    private static Drawable drawable;
    private static int startOffset;
    private static int start;
    private static int count;
    private static int[][] offset;
    private static int[] outBuffer;
    private static int[] groupName;
    private LoadRequest kind;
    private LoadRequest AutoTask;
    /**
     * Read from constants15 for each new instance; class initialization, including the static
     * block, finishes before any constructor runs.
     */
    private int AutoMissionTask2 = constants15[1];
    private static int[] constants15;

    static {
        // Register this class with the runtime, then fill the static tables
        Static.regClass(19);
        cinitclone();
    }

    public static void cinitclone() {
        // initTables indexes constants15 throughout, so it must run after initConstants.
        initConstants();
        initTables();
    }

    private static void initTables() {
        int[][] is = new int[constants15[0]][];
        int i = constants15[1];
        int[] is1 = new int[constants15[2]];
        is1[constants15[1]] = constants15[3];
        is1[constants15[4]] = constants15[5];
        is1[constants15[0]] = constants15[6];
        is1[constants15[7]] = constants15[8];
        is[i] = is1;
        int i1 = constants15[4];
        int[] is2 = new int[constants15[2]];
        is2[constants15[1]] = constants15[0];
        is2[constants15[4]] = constants15[9];
        is2[constants15[0]] = constants15[10];
        is2[constants15[7]] = constants15[11];
        is[i1] = is2;
        // The static field is assigned only after both rows are stored in the local array.
        offset = is;
        int[] is3 = new int[constants15[0]];
        is3[constants15[1]] = constants15[12];
        outBuffer = is3;
        int[] is4 = new int[constants15[0]];
        is4[constants15[1]] = constants15[13];
        is4[constants15[4]] = constants15[4];
        groupName = is4;
    }

    public static ChunkScanner getInstance() {
        // The first call creates the instance; later calls return that same object.
        if (isNull(instance)) {
            instance = new ChunkScanner();
        }
        return instance;
    }
}
