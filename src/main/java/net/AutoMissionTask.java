/*
 * Task that defers to its parent except at level 3, where it stops the shared task runner, queues
 * its stored code and waits five seconds, once per task.
 */
package net;

public final class AutoMissionTask extends AutoMissionTask2 {
    public AutoMissionTask(String code) {
        super(6);
        // If the cache is not ready, the flag starts true, so the level 3 step is skipped.
        this.limit = !Cache.isReady();
        this.code = code;
    }

    public final boolean accepts(TaskContext context) {
        return context.level >= 17;
    }

    public final void execute(TaskContext context, byte stat, byte stamina) {
        // The special step runs at most once per task
        if (context.level == 3 && !limit) {
            TaskManager.getTaskRunner().stop();
            TaskManager.getTaskRunner().enqueue(code, "sampleplayer01", "");
            Scheduler.sleep(5000L);
            // Setting the flag here makes later level 3 calls fall through to the parent.
            limit = true;
        } else {
            super.execute(context, stat, stamina);
        }
    }

    public final String toString() {
        return "Auto Nhiệm Vụ 20S";
    }

    private String code;

    private boolean limit;
}
