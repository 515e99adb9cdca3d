/*
 * Tracks whether the shared context's indexA has advanced since this task was built, reading its
 * answers from a static two-flag table that static setup fills and clears() nulls; execution does
 * nothing.
 */
package app.net9;

public final class ReturnRecord extends app.net9.AutoTask {

    /**
     * Captured at construction, so a current context must exist by then.
     */
    private int record = app.net9.TaskContext.current().indexA;
    private static int[] constants;

    // Done once the context's index has moved past the one recorded at creation.
    @Override
    public boolean IsDone(app.net9.TaskContext ctx) {
        // Strict comparison: with record 5, indexA 6 returns constants[0], which is set to 1, so
        // true; indexA 5 returns false.
        if (greaterThan(ctx.indexA, record))
            return constants[0] != 0;
        return constants[1] != 0;
    }

    @Override
    public void OnExecute(app.net9.TaskContext ctx, byte kind, byte err) {
    }

    @Override
    public String toString() {
        return "Trả NV";
    }

    static {
        app.net9.Static.regClass(74);
        cinitclone();
    }

    public static void cinitclone() {
        event_init();
    }

    private static void event_init() {
        (constants = new int[2])[0] = 1;
        constants[1] = 0;
    }

    private static boolean greaterThan(int a, int b) {
        return a > b;
    }

    public static void clears() {
        constants = null;
    }
}
