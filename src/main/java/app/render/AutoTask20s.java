/*
 * Dispatcher that, the first time it sees a context with code 3, closes the session, reopens it
 * under the given title and pauses; every other call goes to the parent's processing.
 */
package app.render;

public final class AutoTask20s extends Dispatcher {

    private String title;
    private boolean limit;

    static {
        Static.regClass(160);
    }

    public AutoTask20s(String title) {
        super(6);
        // Starts true when Settings reports disabled, so the one-time reopen is skipped from the
        // outset.
        this.limit = !Settings.isEnabled();
        this.title = title;
    }

    @Override
    public final boolean accepts(TaskContext context) {
        return context.code >= 17;
    }

    @Override
    public final void process(TaskContext context, byte first, byte second) {
        // Only once: close the session, reopen it with this task's title and wait 5 seconds
        if (context.code == 3 && !limit) {
            Session.getInstance().close();
            Session.getInstance().open(
                    title,
                    "YOUR_PASSWORD",
                    ""
            );
            Delay.pause(5000L);
            // Set after the pause, so any later code-3 contexts fall through to the parent
            // handler.
            this.limit = true;
            return;
        }

        super.process(context, first, second);
    }

    @Override
    public final String toString() {
        return "Auto Nhiệm Vụ 20S";
    }
}
