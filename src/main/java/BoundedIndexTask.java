/**
 * Runnable that clamps its stored index into the auto menu's task range and fires the menu event
 * for that slot. Afterwards it collects garbage, refreshes the engine and menu views and clears
 * the busy flag. The static block fills the constant table read by run(), so run() must not be
 * called after clears().
 */
public final class BoundedIndexTask implements Runnable {
    private final int index;
    private static int[] values;

    static {
        Static.regClass(75);
        cinitclone();
    }

    BoundedIndexTask(int i) {
        this.index = i;
    }

    @Override
    public final void run() {
        try {
            // keep the index within the bounds of the auto menu's tasks
            int index;
            // A negative index is reset to values[0], which evaluates to 0, so -3 becomes slot 0.
            if (isNegative(index = this.index)) {
                index = values[0];
            }
            // Clamps to the last slot: with 5 tasks an index of 7 becomes 4. With no tasks it
            // becomes -1.
            if (isAtLeast(index, AutoMenu.me.tasks.size())) {
                index = AutoMenu.me.tasks.size() - values[1];
            }
            // onEvent receives the slot plus one: clamped index 4 fires event 5, and the -1 from
            // an empty list fires event 0.
            AutoMenu.me.onEvent(index + 1, null);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        // This runs whether the event succeeded or threw, since the catch only logs.
        System.gc();
        if (isTrue(Engine.runner.current() != null ? 1 : 0)) {
            Engine.refresh();
        }
        Engine.menu.refresh();
        // values[0] is 0, so busy always ends false.
        Engine.busy = values[0] != 0;
    }

    private static void constantsInit() {
        values = new int[2];
        BoundedIndexTask.values[0] = ((0x4c ^ 0x5b) << (1 << 1) & ~((0x30 ^ 0x27) << (1 << 1)));
        BoundedIndexTask.values[1] = 1;
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isTrue(int n) {
        return n != 0;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    public static void cinitclone() {
        BoundedIndexTask.constantsInit();
    }

    public static void clears() {
        values = null;
    }
}
