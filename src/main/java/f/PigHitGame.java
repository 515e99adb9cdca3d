package f;

public final class PigHitGame extends TaskBase {

    static {
        Static.regClass(8);
        cinitclone();
    }

    public PigHitGame() {
        super.init();
    }

    /**
     * Each call takes exactly one branch based on the shared TaskState: non-positive hp
     * reactivates tasks, count 20 with the route short of its last target runs the main logic, and
     * anything else clears the screen.
     */
    protected final void execute() {
        TaskState taskState = TaskState.getInstance();

        if (taskState.hp <= 0) {
            TaskBase.setActive(true);
        } else if (taskState.count == 20 && taskState.route.position < taskState.route.target.length - 1) {
            // Only a score of exactly 74 runs the spawn branch; any other score calls fill with 74
            // instead.
            if (Session.score == 74) {
                spawn(69, -1);
                setVisible(221);

                // Integer division rounds down, so with maxMp 101 the threshold is 50 and mp 50
                // does not set frame 17.
                if (TaskState.getInstance().mp < TaskState.getInstance().maxMp / 2) {
                    TaskState.getInstance().setFrame(17);
                }

                // Multiplying before dividing keeps precision: maxHp 10 gives 30/4 = 7, so hp 6
                // qualifies.
                if (TaskState.getInstance().hp < TaskState.getInstance().maxHp * 3 / 4) {
                    int currentTime = (int) (System.currentTimeMillis() / 1000L);

                    for (int i = 0; i < TaskState.getInstance().entries.size(); i++) {
                        TimedEntity entry = (TimedEntity) TaskState.getInstance().entries.elementAt(i);

                        // An entry of kind 21 with at least two seconds left makes the refresh unnecessary
                        if (entry.template.kind == 21 && entry.time - (currentTime - entry.start) >= 2) {
                            return;
                        }
                    }

                    // Frame 16 is set only when no kind-21 entry has two seconds left, and it can
                    // follow frame 17 in the same call.
                    TaskState.getInstance().setFrame(16);
                    return;
                }
            } else {
                fill(74, -2, -1, -1);
            }
        } else {
            Screen.clearAll();
        }
    }

    public final String toString() {
        return "Đánh Heo";
    }

    public static void cinitclone() {
        // No static state to prepare.
    }

    public static void clears() {
        // No static state to release.
    }
}
