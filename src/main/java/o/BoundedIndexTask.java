/*
 * Clamps a stored index into the valid range of DataTable.items and selects that entry. It then
 * requests garbage collection, stops the pending scheduler task if the current AutoTask is done,
 * and resets TaskState with busy left false. The static flags table is filled by the static
 * initializer. run reads flags outside the try block, so it needs flags set: after clears() it
 * only works again once cinitclone() has run.
 */
package o;

public final class BoundedIndexTask implements Runnable
{
    private final int SnowScene;
    private static int[] flags;
    
    BoundedIndexTask(final int snowScene) {
        super();
        this.SnowScene = snowScene;
    }
    
    @Override
    public final void run() {
        try {
            // clamp the index into the range of the table's items
            int snowScene;
            // A negative index becomes 0, so -3 selects the first item.
            if (isNegative(snowScene = this.SnowScene)) {
                snowScene = BoundedIndexTask.flags[0];
            }
            // An index at or past the end becomes the last item: with 5 items, 7 becomes 4; with
            // no items it becomes -1.
            if (isAtLeast(snowScene, DataTable.items.size())) {
                snowScene = DataTable.items.size() - BoundedIndexTask.flags[1];
            }
            DataTable.select(snowScene);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        System.gc();
        if (isNonZero(AutoTask.current().isDone ? 1 : 0)) {
            TaskScheduler.pending().stop();
        }
        TaskState.reset();
        TaskState.busy = (BoundedIndexTask.flags[0] != 0);
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    private static void init() {
        // flags[0] evaluates to 0, flags[1] to 1
        (BoundedIndexTask.flags = new int[2])[0] = (((0x4C ^ 0x5B) << (" ".length() << " ".length())) & ~((0x30 ^ 0x27) << (" ".length() << " ".length())));
        BoundedIndexTask.flags[1] = " ".length();
    }
    
    static {
        Static.regClass(75);
        cinitclone();
    }
    
    public static void clears() {
        BoundedIndexTask.flags = null;
    }
    
    public static void cinitclone() {
        init();
    }
}
