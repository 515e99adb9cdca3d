/*
 * Keeps one shared TextLayout and, during class initialisation, builds three static integer tables
 * whose sizes, slot indices and values all come from the constants15 pool. The static block
 * registers the class, then cinitclone runs initData before initTables; initTables reads
 * constants15 throughout, so that order matters. getInstance lazily creates and caches the single
 * instance.
 */
package app.net9;

public final class TextLayout extends FullScreenApp implements FrameListener {
    private static int[] constants15;
    private static TextLayout instance;
    private static Drawable drawable;
    private static int count, offset;
    private static int total;
    private LoadRequest loadRequest;
    private LoadRequest autoTask;
    /**
     * Evaluated at each construction, so it relies on constants15 having been set by the static
     * initializer.
     */
    private int index = TextLayout.constants15[1];
    private static int[] outBuffer;
    private static int[] groupName;
    private static int[][] table;

    static {
        Static.regClass(19);
        cinitclone();
    }

    public static void cinitclone() {
        initData();
        initTables();
    }

    // Fills the static lookup tables from the shared constant pool.
    private static void initTables() {
        // Both rows share length constants15[2] and fill the same four slot indices, stored at
        // positions constants15[1] and constants15[4]; rows at other positions stay null.
        int[][] rows = new int[constants15[0]][];
        int firstIndex = constants15[1];
        int[] firstRow = new int[constants15[2]];
        firstRow[constants15[1]] = constants15[3];
        firstRow[constants15[4]] = constants15[5];
        firstRow[constants15[0]] = constants15[6];
        firstRow[constants15[7]] = constants15[8];
        rows[firstIndex] = firstRow;
        int secondIndex = constants15[4];
        int[] secondRow = new int[constants15[2]];
        secondRow[constants15[1]] = constants15[0];
        secondRow[constants15[4]] = constants15[9];
        secondRow[constants15[0]] = constants15[10];
        secondRow[constants15[7]] = constants15[11];
        rows[secondIndex] = secondRow;
        table = rows;
        int[] buffer = new int[constants15[0]];
        buffer[constants15[1]] = constants15[12];
        outBuffer = buffer;
        int[] names = new int[constants15[0]];
        names[constants15[1]] = constants15[13];
        names[constants15[4]] = constants15[4];
        groupName = names;
    }

    public static TextLayout getInstance() {
        // When no instance is cached, one is built and stored in the static field, so later calls
        // return that same object.
        if (isNull(instance)) {
            instance = new TextLayout();
        }
        return instance;
    }
}
