/*
 * Snapshots the current record's indexA when constructed, then reports whether a later context's
 * indexA has moved past it. The answer is read from a static two-entry flag table that is filled
 * at class load and released by clears.
 */
package app.net2;

public final class ReturnRecord
    extends AutoTask
{

    private int RecordParser;
    
    private static int[] flags2;

    public ReturnRecord()
    {
        RecordParser = TaskContext.getRecord().indexA;
    }

    /**
     * Gives true only when context.indexA exceeds the snapshot (for example, 5 against 3); equal
     * or smaller values give false. Calling it after clears throws NullPointerException.
     */
    public final boolean checkOrder(TaskContext context)
    {
        if(isGreater(context.indexA, RecordParser))
        {
            return flags2[0] != 0;
        } else
        {
            return flags2[1] != 0;
        }
    }

    public final void handle(TaskContext context, byte byte0, byte byte1)
    {
    }

    public final String toString()
    {
        return "Trả NV";
    }
    static {
        Static.regClass(74);
        cinitclone();
    }

    public static void cinitclone() {
        setupFlags();
    }

    // flags2[0] is true, flags2[1] is false
    private static void setupFlags() {
        flags2 = new int[2];
        flags2[0] = 1;
        flags2[1] = 0;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    public static void clears() {
        flags2 = null;
    }
}
