package app.net6;

/**
 * Walks a range of slot indices. For every index other than the current
 * screen index it fetches an entry, moves it when it is too far from the
 * context position, updates the slot, redraws and waits 100 ms.
 * Stops early once a ready candidate is found in the list.
 */
public final class PollingLoop implements Runnable {

    private static int[] params;

    static {
        Static.regClass(57);
        cinitclone();
    }

    PollingLoop() {}

    public static void cinitclone() {
        // Slots 15 to 29, task id 13, distance bound 22, the value -1 written to each slot, list
        // scan start 0, and the exclusive end 30.
        params = new int[]{15, 13, 22, -1, 0, 30};
    }

    public void run() {
        executePollingSequence();
    }

    // main execution sequence
    private void executePollingSequence() {
        int idx = params[0];

        while (notExceeded(idx, params[5])) {
            if (hasData(idx)) {
                processEntry(idx);
            }
            // This check runs after each slot, handled or skipped, so the first slot is still
            // handled, unless on screen, even when a candidate was ready at start.
            if (checkTermination()) {
                break;
            }
            idx++;
        }
    }

    // utility to avoid duplicate conditions
    private boolean notExceeded(int index, int limit) {
        return !(index >= limit);
    }

    // skips the index that the screen currently shows
    private boolean hasData(int index) {
        return (ScreenState.current != index);
    }

    // handles one entry, followed by a 100 ms pause
    private void processEntry(int index) {
        TaskContext task = repositioningTask();
        if (task != null) {
            launchSequence(task, index);
        }
    }

    // pauses 100 ms after each handled entry
    private void TimingProbe() {
        // An interrupt only ends this pause early; catching it clears the flag, so the loop keeps
        // going.
        try {
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            // go on with the completion check
        }
    }

    private TaskContext repositioningTask() {
        return AutoTaskTables.getTask(params[1]);
    }

    // calls moveParticle when the entry is farther than params[2] from the
    // context position on either axis, then updates the slot and redraws
    private void launchSequence(TaskContext task, int index) {
        if (hasData(task)) {
            int targetX = task.x;
            int targetY = task.y;

            TaskContext ctx = TaskContext.getInstance();
            // Moves when either axis is more than 22 away: a task at (100, 50) with the context at
            // (70, 60) gives dx 30, so it moves; (80, 40) gives 10 and 20, so it stays.
            if (!(terminationDistance(targetX, ctx.x) <= params[2])
                    || safeDistance(terminationDistance(targetY, ctx.y), params[2])) {
                TaskContext.moveParticle(task.x, task.y);
            }

            // The slot gets -1 whether or not a move happened.
            ArrayHolder
                    .getInstance()
                    .setEntry(index, params[3]);

            ScreenState.render();

            TimingProbe();
        }
    }

    private boolean hasData(TaskContext task) {
        return (task != null);
    }

    // absolute distance between two coordinates
    private int terminationDistance(int targetCoord, int screenDimension) {
        return Math.abs(targetCoord - screenDimension);
    }

    // true when the distance exceeds the bound
    private boolean safeDistance(int sc, int bc) {
        return (sc > bc);
    }

    // checks if a candidate in the list is ready
    private boolean checkTermination() {
        for (int i = params[4]; !(i >= AutoTaskTables.list.size()); i++) {
            // Every list element must be a Candidate, or ClassCastException leaves run().
            Candidate candidate = (Candidate) AutoTaskTables
                    .list
                    .elementAt(i);
            if (candidate.value && (candidate.count > 0) && candidate.flag != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * After this, run() throws NullPointerException until cinitclone() runs again.
     */
    public static void clears() {
        params = null;
    }

}
