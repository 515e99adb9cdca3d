/*
 * Keeps one lazily created Decoder and builds three static integer tables (offset, outBuffer,
 * groupName) from the constants15 array when the class loads. The static block registers the class
 * and then calls cinitclone, which fills constants15 before init reads it, so the tables exist
 * before any instance is made.
 */
package app.codec;

public final class Decoder extends FullScreenApp implements FrameListener {
    private static Decoder instance;

    private static Drawable drawable;
    private static int size;
    private static int count;
    private static int mode;
    private static int[][] offset;
    private static int[] outBuffer;
    private static int[] groupName;

    private LoadRequest request;
    private LoadRequest session;
    /**
     * This reads constants15 when an instance is built, which works because the static block has
     * already filled the array.
     */
    private int index = Decoder.constants15[1];
    private static int[] constants15;

    static {
        Static.regClass(19);
        cinitclone();
    }

    public static void cinitclone() {
        // loadConstants must run before init, because init indexes constants15 on every line.
        loadConstants();
        init();
    }

    // Builds the static lookup tables from the constant pool.
    private static void init() {
        // offset becomes a jagged table of two rows, is1 and is2, that use the same slot indexes
        // but hold different constants.
        int[][] is = new int[constants15[0]][];
        int i = constants15[1];
        int[] is1 = new int[constants15[2]];
        is1 [constants15[1]] = constants15[3];
        is1 [constants15[4]] = constants15[5];
        is1 [constants15[0]] = constants15[6];
        is1 [constants15[7]] = constants15[8];
        is[i] = is1;
        int i1 = constants15[4];
        int []is2 = new int[constants15[2]];
        is2[constants15[1]] = constants15[0];
        is2[constants15[4]] = constants15[9];
        is2[constants15[0]] = constants15[10];
        is2[constants15[7]] = constants15[11];
        is[i1] = is2;
        offset = is;
        // outBuffer and groupName are sized by the same constant as offset's row count, but only
        // some of their slots are set here.
        int[] is3 = new int[constants15[0]];
        is3[constants15[1]] = constants15[12];
        outBuffer = is3;
        int[] is4 = new int[constants15[0]];
        is4[constants15[1]] = constants15[13];
        is4[constants15[4]] = constants15[4];
        groupName = is4;
    }

    /**
     * Lazy initialization pattern for singleton acquisition.
     * Instantiates the instance if necessary and returns it.
     * @return Instance.
     */
    public static Decoder getInstance() {
        if (isNull(instance)) {
            instance = new Decoder();
        }
        return instance;
    }

}
