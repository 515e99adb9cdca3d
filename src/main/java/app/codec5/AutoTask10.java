/*
 * Drives one multi-step in-game task as a state machine, one step per call to execute. The step
 * comes from the task context's state and its sub-step from the current feed's mode. Each
 * step-and-mode pair either picks a row or slot on screen, selects a feed item, or checks the
 * player's Location.id. When Location.id matches it moves the task on with setMode and setPhase;
 * otherwise it schedules that location. All numbers come from the static constants array, which
 * initConstants fills once at class load and clears releases.
 */
package app.codec5;

public class AutoTask10
        extends TaskBase {
    // Step and option values used by the task.
    private static int[] constants;

    static {
        // Registration runs before the constants are filled. Both steps run once, when the class
        // is first loaded, so constants is set before any instance can call shouldRun or process.
        Static.regClass(118);
        AutoTask10.cinitclone();
    }

    /**
     * The setup inherited from TaskBase runs for each new instance; this class keeps no state of
     * its own per instance.
     */
    public AutoTask10() {
        super.setup();
    }

    // True once every step of the task has been passed.
    @Override
    public boolean shouldRun(TaskContext ctx) {
        // constants[0] is 9, constants[1] is 1 and constants[2] is 0, so a state of 9 or more
        // gives true and any lower state gives false. For example, state 9 returns true and state
        // 5 returns false.
        return AutoTask10.isGreaterOrEqual(ctx.state, constants[0]) ? constants[1] != 0 : constants[2] != 0;
    }

    /**
     * Only execute calls this, after ruling out a finished task, a null feed and a last sub-step.
     * Each branch ends after one action, so a single call never advances more than one sub-step.
     * States outside 0 to 8, or modes with no branch, fall through and do nothing.
     */
    @Override
    public void process(TaskContext ctx, int slotIdx, byte min) {
        switch (ctx.state) {
            case 0: {
                int i;
                // The slot index min chooses which cursor's rows are searched; it has to be a
                // valid index into CursorBank.cursors.
                Cursor cursor = CursorBank.cursors[min];
                // The loop goes through the rows in order from index 0 and uses the first one
                // whose first column equals the literal "Nói chuyện". If no row matches, nothing
                // is clicked and the display is not refreshed.
                for (i = constants[2]; !AutoTask10.isGreaterOrEqual(i, cursor.rows.length); ++i) {
                    if (!AutoTask10.isNonZero(cursor.rows[i][constants[2]].equals("N\u00f3i chuy\u1ec7n") ? 1 : 0)) continue;
                    Actions.setCell(min, i, constants[2]);
                    Display.refresh();
                    return;
                }
                return;
            }
            case 1: {
                // Each mode picks a slot in min: mode 0 also sets cell (0, 0) and chooses slot 1,
                // mode 1 chooses slot 0, mode 2 chooses slot 1, mode 3 chooses slot 2 and mode 4
                // chooses slot 0.
                if (AutoTask10.isZero(ctx.feed.mode)) {
                    Actions.setCell(min, constants[2], constants[2]);
                    Base.get().setSlot(min, constants[1]);
                    Display.refresh();
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[1])) {
                    Base.get().setSlot(min, constants[2]);
                    Display.refresh();
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[3])) {
                    Base.get().setSlot(min, constants[1]);
                    Display.refresh();
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[4])) {
                    Base.get().setSlot(min, constants[3]);
                    Display.refresh();
                    return;
                }
                // Any mode above 4 in state 1 leaves the switch without acting.
                if (!AutoTask10.isEqual(ctx.feed.mode, constants[5])) break;
                Base.get().setSlot(min, constants[2]);
                Display.refresh();
                return;
            }
            case 2: {
                int i;
                // In mode 0 the first non-null feed whose mode is 194 is selected, and the display
                // is refreshed whether or not one was found.
                if (AutoTask10.isZero(ctx.feed.mode)) {
                    for (i = constants[2]; !AutoTask10.isGreaterOrEqual(i, ctx.feeds.length); ++i) {
                        FeedItem item;
                        // Null entries in ctx.feeds are skipped, so a sparse array is allowed.
                        if (!AutoTask10.isNotNull(item = ctx.feeds[i]) || !AutoTask10.isEqual(item.mode, constants[6])) continue;
                        Base.get().select(item.id);
                        break;
                    }
                    Display.refresh();
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[1])) {
                    // With the player already at location 22, the mode is reset to -1 and the task
                    // moves to phase (0, 1). Otherwise location 22 is scheduled, and the next
                    // execute call checks Location.id again.
                    if (AutoTask10.isEqual(Location.id, constants[7])) {
                        this.setMode(constants[8]);
                        this.setPhase(constants[2], constants[1]);
                        return;
                    }
                    // The three trailing arguments are all constants[8], which is -1.
                    this.schedule(constants[7], constants[8], constants[8], constants[8]);
                    return;
                }
                break;
            }
            case 3: {
                int i;
                if (AutoTask10.isZero(ctx.feed.mode)) {
                    // Waits two seconds before setting cell (0, 0) of slot 4 and row (9, 0, 3).
                    TaskBase.pause(2000L);
                    Actions.setCell(constants[5], constants[2], constants[2]);
                    Base.get().setRow(constants[0], constants[2], constants[4]);
                    Display.refresh();
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[1])) {
                    for (i = constants[2]; !AutoTask10.isGreaterOrEqual(i, ctx.feeds.length); ++i) {
                        FeedItem item;
                        if (!AutoTask10.isNotNull(item = ctx.feeds[i]) || !AutoTask10.isEqual(item.mode, constants[9])) continue;
                        Base.get().select(item.id);
                        break;
                    }
                    Display.refresh();
                    return;
                }
                // Modes 2 and 3 both need location 23 and differ only in the phase they set: (2,
                // 1) for mode 2 and (3, 1) for mode 3.
                if (AutoTask10.isEqual(ctx.feed.mode, constants[3])) {
                    if (AutoTask10.isEqual(Location.id, constants[9])) {
                        this.setMode(constants[8]);
                        this.setPhase(constants[1], constants[1]);
                        return;
                    }
                    this.schedule(constants[9], constants[8], constants[8], constants[8]);
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[4])) {
                    if (AutoTask10.isEqual(Location.id, constants[9])) {
                        this.setMode(constants[8]);
                        this.setPhase(constants[3], constants[1]);
                        return;
                    }
                    this.schedule(constants[9], constants[8], constants[8], constants[8]);
                    return;
                }
                break;
            }
            case 4: {
                // Modes 0 and 1 wait for location 21 and mode 2 waits for location 23. Each then
                // sets its own mode value (-1, 209 or 210) and phase (-1, 3 or 4), with 1 as the
                // second argument.
                if (AutoTask10.isZero(ctx.feed.mode)) {
                    if (AutoTask10.isEqual(Location.id, constants[10])) {
                        this.setMode(constants[8]);
                        this.setPhase(constants[8], constants[1]);
                        return;
                    }
                    this.schedule(constants[10], constants[8], constants[8], constants[8]);
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[1])) {
                    if (AutoTask10.isEqual(Location.id, constants[10])) {
                        this.setMode(constants[11]);
                        this.setPhase(constants[4], constants[1]);
                        return;
                    }
                    this.schedule(constants[10], constants[8], constants[8], constants[8]);
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[3])) {
                    if (AutoTask10.isEqual(Location.id, constants[9])) {
                        this.setMode(constants[12]);
                        this.setPhase(constants[5], constants[1]);
                        return;
                    }
                    this.schedule(constants[9], constants[8], constants[8], constants[8]);
                    return;
                }
                break;
            }
            case 5: {
                // Both modes need location 20. Mode 0 resets the mode to -1 with phase (3, 1), and
                // mode 1 sets mode 211 with phase (54, 1).
                if (AutoTask10.isZero(ctx.feed.mode)) {
                    if (AutoTask10.isEqual(Location.id, constants[13])) {
                        this.setMode(constants[8]);
                        this.setPhase(constants[4], constants[1]);
                        return;
                    }
                    this.schedule(constants[13], constants[8], constants[8], constants[8]);
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[1])) {
                    if (AutoTask10.isEqual(Location.id, constants[13])) {
                        this.setMode(constants[14]);
                        this.setPhase(constants[15], constants[1]);
                        return;
                    }
                    this.schedule(constants[13], constants[8], constants[8], constants[8]);
                    return;
                }
                break;
            }
            case 6: {
                // Mode 0 waits for location 26. Modes 1, 2 and 3 call the superclass schedule for
                // locations 2, 71 and 26, with -2 as the second argument, and then pause for half
                // a second.
                if (AutoTask10.isZero(ctx.feed.mode)) {
                    if (AutoTask10.isEqual(Location.id, constants[16])) {
                        this.setMode(constants[8]);
                        this.setPhase(constants[8], constants[1]);
                        return;
                    }
                    this.schedule(constants[16], constants[8], constants[8], constants[8]);
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[1])) {
                    super.schedule(constants[3], constants[17], constants[8], constants[8]);
                    TaskBase.pause(500L);
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[3])) {
                    super.schedule(constants[18], constants[17], constants[8], constants[8]);
                    TaskBase.pause(500L);
                    return;
                }
                if (!AutoTask10.isEqual(ctx.feed.mode, constants[4])) break;
                super.schedule(constants[16], constants[17], constants[8], constants[8]);
                TaskBase.pause(500L);
                return;
            }
            case 7: {
                // Mode 0 waits for location 71. Mode 1 first calls the superclass schedule for
                // slotIdx, then sets cell (0, 0) and chooses slot 1. Modes 2 to 15 only choose
                // slot 0, 1 or 2, and modes 6 and 11 set cell (0, 0) first as well.
                if (AutoTask10.isZero(ctx.feed.mode)) {
                    if (AutoTask10.isEqual(Location.id, constants[18])) {
                        this.setMode(constants[8]);
                        this.setPhase(constants[8], constants[1]);
                        return;
                    }
                    this.schedule(constants[18], constants[8], constants[8], constants[8]);
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[1])) {
                    super.schedule(slotIdx, constants[17], constants[8], constants[8]);
                    Actions.setCell(min, constants[2], constants[2]);
                    Base.get().setSlot(min, constants[1]);
                    Display.refresh();
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[3])) {
                    Base.get().setSlot(min, constants[2]);
                    Display.refresh();
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[4])) {
                    Base.get().setSlot(min, constants[1]);
                    Display.refresh();
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[5])) {
                    Base.get().setSlot(min, constants[1]);
                    Display.refresh();
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[19])) {
                    Base.get().setSlot(min, constants[3]);
                    Display.refresh();
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[20])) {
                    Actions.setCell(min, constants[2], constants[2]);
                    Base.get().setSlot(min, constants[3]);
                    Display.refresh();
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[21])) {
                    Base.get().setSlot(min, constants[2]);
                    Display.refresh();
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[22])) {
                    Base.get().setSlot(min, constants[3]);
                    Display.refresh();
                    return;
                }
                // constants[0] (9) serves here as mode 9, the same value shouldRun uses as its
                // state limit.
                if (AutoTask10.isEqual(ctx.feed.mode, constants[0])) {
                    Base.get().setSlot(min, constants[3]);
                    Display.refresh();
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[23])) {
                    Base.get().setSlot(min, constants[1]);
                    Display.refresh();
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[24])) {
                    Actions.setCell(min, constants[2], constants[2]);
                    Base.get().setSlot(min, constants[2]);
                    Display.refresh();
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[25])) {
                    Base.get().setSlot(min, constants[1]);
                    Display.refresh();
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[26])) {
                    Base.get().setSlot(min, constants[3]);
                    Display.refresh();
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[27])) {
                    Base.get().setSlot(min, constants[3]);
                    Display.refresh();
                    return;
                }
                if (AutoTask10.isEqual(ctx.feed.mode, constants[28])) {
                    Base.get().setSlot(min, constants[1]);
                    Display.refresh();
                    return;
                }
                break;
            }
            // Mode 0 waits for location 26. Every other mode calls the superclass schedule for
            // slotIdx, opens the cell of min and then looks for the matching row just as state 0
            // does.
            case 8: {
                int i;
                if (AutoTask10.isZero(ctx.feed.mode)) {
                    if (AutoTask10.isEqual(Location.id, constants[16])) {
                        this.setMode(constants[8]);
                        this.setPhase(constants[8], constants[1]);
                        return;
                    }
                    this.schedule(constants[16], constants[8], constants[8], constants[8]);
                    return;
                }
                super.schedule(slotIdx, constants[17], constants[8], constants[8]);
                Actions.openCell(min);
                Cursor cursor = CursorBank.cursors[min];
                for (i = constants[2]; !AutoTask10.isGreaterOrEqual(i, cursor.rows.length); ++i) {
                    if (!AutoTask10.isNonZero(cursor.rows[i][constants[2]].equals("N\u00f3i chuy\u1ec7n") ? 1 : 0)) continue;
                    Actions.setCell(min, i, constants[2]);
                    Display.refresh();
                    // After a matching row is chosen, the step waits one second; if no row
                    // matches, control drops out of the switch without a pause.
                    TaskBase.pause(1000L);
                    return;
                }
            }
        }
    }

    @Override
    public final void execute() {
        // execute checks, in order: whether the task is finished, whether the bar width is
        // positive, whether a feed exists and whether the sub-step is the last one. It hands over
        // to process only when all these checks pass.
        TaskContext ctx = TaskContext.current();
        // Once shouldRun reports the task finished, the task says "Xong!", stops the auto manager
        // and does nothing else.
        if (AutoTask10.isNonZero(this.shouldRun(ctx) ? 1 : 0)) {
            Actions.say("Xong!");
            AutoManager.stop();
            return;
        }
        // Both slot values are read before the checks because both early branches below need them.
        byte slotIdx = Actions.slot();
        byte alt = Actions.altSlot();
        // A bar width of zero or less deactivates the task (constants[2] is 0, so setActive
        // receives false) and skips the current call.
        if (AutoTask10.isNotPositive(TaskContext.current().barWidth)) {
            TaskBase.setActive(constants[2] != 0);
            return;
        }
        // With no feed, the task schedules slotIdx when the player is elsewhere. When Location.id
        // already equals slotIdx, it picks cell (0, 0) and slot 0 of alt and sets selected to -1.
        if (AutoTask10.isNull(ctx.feed)) {
            if (AutoTask10.isNotEqual(Location.id, slotIdx)) {
                super.schedule(slotIdx, constants[17], constants[8], constants[8]);
            } else {
                Actions.setCell(alt, constants[2], constants[2]);
                Base.get().setSlot(alt, constants[2]);
                Display.refresh();
                selected = constants[8];
            }
            return;
        }
        // A feed whose mode has reached the final index of steps is handled like a missing feed.
        // For example, if steps has 4 entries, a mode of 3 or more takes this branch and never
        // reaches process.
        if (AutoTask10.isGreaterOrEqual(ctx.feed.mode, ctx.steps.length - constants[1])) {
            if (AutoTask10.isNotEqual(Location.id, slotIdx)) {
                super.schedule(slotIdx, constants[17], constants[8], constants[8]);
            } else {
                Actions.setCell(alt, constants[2], constants[2]);
                Base.get().setSlot(alt, constants[2]);
                Display.refresh();
                selected = constants[8];
            }
            return;
        }
        // alt goes into process as min, so each cursor and slot action there works on the
        // alternate slot.
        this.process(ctx, slotIdx, alt);
    }

    /**
     * The returned label is fixed and does not depend on any state.
     */
    public String toString() {
        return "Auto Nhiệm Vụ 10";
    }

    /**
     * The class initializer calls this public entry point, which fills constants.
     */
    public static void cinitclone() {
        AutoTask10.initConstants();
    }

    /**
     * The array holds 29 entries, indexes 0 to 28, and each is assigned exactly once. The same
     * index is reused both as a state or mode value and as an argument; for example, constants[3]
     * (2) serves as mode 2, as slot 2 and as location 2.
     */
    private static void initConstants() {
        constants = new int[29];
        AutoTask10.constants[0] = 9;
        AutoTask10.constants[1] = 1;
        AutoTask10.constants[2] = 0;
        AutoTask10.constants[3] = 2;
        AutoTask10.constants[4] = 3;
        AutoTask10.constants[5] = 4;
        AutoTask10.constants[6] = 194;
        AutoTask10.constants[7] = 22;
        AutoTask10.constants[8] = -1;
        AutoTask10.constants[9] = 23;
        AutoTask10.constants[10] = 21;
        AutoTask10.constants[11] = 209;
        AutoTask10.constants[12] = 210;
        AutoTask10.constants[13] = 20;
        AutoTask10.constants[14] = 211;
        AutoTask10.constants[15] = 54;
        AutoTask10.constants[16] = 26;
        AutoTask10.constants[17] = -2;
        AutoTask10.constants[18] = 71;
        AutoTask10.constants[19] = 5;
        AutoTask10.constants[20] = 6;
        AutoTask10.constants[21] = 7;
        AutoTask10.constants[22] = 8;
        AutoTask10.constants[23] = 10;
        AutoTask10.constants[24] = 11;
        AutoTask10.constants[25] = 12;
        AutoTask10.constants[26] = 13;
        AutoTask10.constants[27] = 14;
        AutoTask10.constants[28] = 15;
    }

    /**
     * The comparison helpers below each wrap a single operator, and the logic above uses them in
     * place of inline comparisons.
     */
    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isGreaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNotPositive(int n) {
        return n <= 0;
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    /**
     * After this runs constants is null, so shouldRun, process or execute would throw
     * NullPointerException until cinitclone is called again.
     */
    public static void clears() {
        constants = null;
    }
}
