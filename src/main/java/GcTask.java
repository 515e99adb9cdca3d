/**
 * Runnable that fires the auto menu event for its stored index unchanged. Even if that event
 * throws, it then collects garbage, refreshes the engine when a runner is active, refreshes the
 * menu and clears the busy flag.
 */
public final class GcTask implements Runnable {
    private final int index;
    private static int[] values;

    static {
        Static.regClass(3);
        cinitclone();
    }

    GcTask(int i) {
        this.index = i;
    }

    public final void run() {
        try {
            AutoMenu.me.onEvent(this.index, null);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        System.gc();
        if (isTrue(Engine.runner.current() != null ? 1 : 0)) {
            Engine.refresh();
        }
        Engine.menu.refresh();
        Engine.busy = values[0] != 0;
    }

    private static void constants() {
        values = new int[1];
        // Evaluates to 0, so run() always sets busy to false; after clears() nulls this table,
        // run() must not be called.
        GcTask.values[0] = ((0x8b ^ 0x96) & ~(0x2a ^ 0x37));
    }

    private static boolean isTrue(int n) {
        return n != 0;
    }

    public static void cinitclone() {
        GcTask.constants();
    }

    public static void clears() {
        values = null;
    }
}
