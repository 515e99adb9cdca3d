/*
 * Relogs the game client once under the account name held in code, then passes every later event
 * to the parent task. Whether the task applies is judged from the context state, read against a
 * static constants table that the static initializer fills.
 */
package app.net2;

public final class AutoMissionTask
extends AutoMissionTask2 {
    // Set once the login step has run; starts set when the feature is disabled
    private boolean limit = !Settings.isEnabled();
    private String code;
    private static int[] constants;

    public AutoMissionTask(String string) {
        // Needs constants filled; after clears() this throws NullPointerException until
        // cinitclone() runs again.
        super(constants[0]);
        this.code = string;
    }

    @Override
    public final boolean accepts(TaskContext taskContext) {
        // Accepts states of 17 or more, so state 16 returns false.
        if (taskContext.state >= constants[3]) {
            return true;
        }
        return false;
    }

    @Override
    public final void onEvent(TaskContext taskContext, byte by, byte by2) {
        // Runs only once: limit becomes true afterwards, so later state-3 events go to the parent.
        if (taskContext.state == constants[4] && !this.limit) {
            GameClient.getInstance().logout();
            GameClient.getInstance().login(this.code, GameClient.setting("password"), "");
            // Waits five seconds for the login before marking it done.
            ThreadUtil.sleep(5000L);
            this.limit = true;
            return;
        }
        super.onEvent(taskContext, by, by2);
    }

    @Override
    public final String toString() {
        return "Auto Nhi\u1ec7m V\u1ee5 20S";
    }

    public static void clears() {
        constants = null;
    }

    static {
        Static.regClass(160);
        AutoMissionTask.cinitclone();
    }

    public static void cinitclone() {
        AutoMissionTask.initConstants();
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = 6;
        constants[1] = 0;
        constants[2] = 1;
        constants[3] = 17;
        constants[4] = 3;
    }
}
