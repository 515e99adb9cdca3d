/*
 * Drives one quest chain a tick at a time: runOnce reads the current TaskContext and, until its
 * step reaches 9, either ends the run when count is spent, returns to the nextSlot location and
 * selects nextSlot2 when there is no progress or the last subtask is reached, or hands the context
 * to handle. handle dispatches on step and then on progress.index, and each branch performs a
 * single move, menu selection, timer call or setState before returning. handle never writes
 * taskContext.step or progress itself, so moving through the chain depends on runOnce being called
 * again; a branch that only moves simply retries its check on a later call.
 */
package app;

public class AutoTask extends TaskBase {
    public AutoTask() {
        // Only delegates to the inherited init; no AutoTask state is set here.
        super.init();
    }

    /**
     * True means finished rather than ready: runOnce logs and stops automation when this holds.
     * handle has branches only for steps 0 to 8, so step 8 returns false and step 9 returns true.
     */
    public boolean canRun(TaskContext taskContext) {
        return taskContext.step >= 9;
    }

    /**
     * Called by runOnce with i as the nextSlot target location and b as nextSlot2, used both as
     * painter index and as selection target. Each branch does at most one action and returns; an
     * unmatched progress index, or a step above 8, falls through with nothing done.
     */
    public void handle(TaskContext taskContext, int i, byte b) {
        int index;
        switch (taskContext.step) {
            case 0: {
                // pick the "talk" entry of the painter's menu
                Painter painter = PainterRegistry.painters[b];
                // If no row's first column matches the label, the method returns without selecting
                // or finishing the dialog, so a later call repeats the search.
                for (index = 0; index < painter.rows.length; index++) {
                    if (painter.rows[index][0].equals("N\u00f3i chuy\u1ec7n")) {
                        GameActions.select(b, index, 0);
                        Dialogs.finish();
                        return;
                    }
                }
                return;
            }
            case 1:
                // Step 1 answers a dialog by progress index: only index 0 also selects row 0 of b
                // first, and indexes 0 to 4 pass 1, 0, 1, 2, 0 as the second clearSlots argument
                // before closing the dialog.
                if (taskContext.progress.index == 0) {
                    GameActions.select(b, 0, 0);
                    Controller.getTimer().clearSlots(b, 1);
                    Dialogs.finish();
                    return;
                }
                if (taskContext.progress.index == 1) {
                    Controller.getTimer().clearSlots(b, 0);
                    Dialogs.finish();
                    return;
                }
                if (taskContext.progress.index == 2) {
                    Controller.getTimer().clearSlots(b, 1);
                    Dialogs.finish();
                    return;
                }
                if (taskContext.progress.index == 3) {
                    Controller.getTimer().clearSlots(b, 2);
                    Dialogs.finish();
                    return;
                }
                if (taskContext.progress.index == 4) {
                    Controller.getTimer().clearSlots(b, 0);
                    Dialogs.finish();
                    return;
                }
                break;
            case 2:
                if (taskContext.progress.index == 0) {
                    index = 0;
                    // Takes the first non-null slot whose item id is 194 and passes its key to the
                    // timer; the break stops after one match. With no match no key is added, but
                    // the dialog is still finished.
                    while (index < taskContext.slots.length) {
                        Slot slot = taskContext.slots[index];
                        if (slot == null || slot.item.id != 194) {
                            index++;
                            continue;
                        }
                        Controller.getTimer().addSlot(slot.key);
                        break;
                    }
                    Dialogs.finish();
                    return;
                }
                if (taskContext.progress.index == 1) {
                    // Location-gated pattern used by the later steps: if World.state already
                    // equals the target (22 here), call setItem and setState and return; otherwise
                    // move toward it and return, leaving the check to a later call.
                    if (World.state == 22) {
                        setItem(-1);
                        setState(0, 1);
                        return;
                    }
                    moveTo(22, -1, -1, -1);
                    return;
                }
                break;
            case 3:
                if (taskContext.progress.index == 0) {
                    // The two-second pause puts a delay between the previous action and the select
                    // and addSlots(9, 0, 3) calls.
                    TaskBase.sleep(2000L);
                    GameActions.select(4, 0, 0);
                    Controller.getTimer().addSlots(9, 0, 3);
                    Dialogs.finish();
                    return;
                }
                if (taskContext.progress.index == 1) {
                    index = 0;
                    while (index < taskContext.slots.length) {
                        Slot slot = taskContext.slots[index];
                        if (slot == null || slot.item.id != 23) {
                            index++;
                            continue;
                        }
                        Controller.getTimer().addSlot(slot.key);
                        break;
                    }
                    Dialogs.finish();
                    return;
                }
                // Indexes 2 and 3 both wait for location 23 and differ only in the first setState
                // argument, 1 versus 2.
                if (taskContext.progress.index == 2) {
                    if (World.state == 23) {
                        setItem(-1);
                        setState(1, 1);
                        return;
                    }
                    moveTo(23, -1, -1, -1);
                    return;
                }
                if (taskContext.progress.index == 3) {
                    if (World.state == 23) {
                        setItem(-1);
                        setState(2, 1);
                        return;
                    }
                    moveTo(23, -1, -1, -1);
                    return;
                }
                break;
            case 4:
                if (taskContext.progress.index == 0) {
                    if (World.state == 21) {
                        setItem(-1);
                        setState(-1, 1);
                        return;
                    }
                    moveTo(21, -1, -1, -1);
                    return;
                }
                // setItem gets a concrete id here (209, then 210 at index 2) instead of -1, paired
                // with a different location and setState value per index.
                if (taskContext.progress.index == 1) {
                    if (World.state == 21) {
                        setItem(209);
                        setState(3, 1);
                        return;
                    }
                    moveTo(21, -1, -1, -1);
                    return;
                }
                if (taskContext.progress.index == 2) {
                    if (World.state == 23) {
                        setItem(210);
                        setState(4, 1);
                        return;
                    }
                    moveTo(23, -1, -1, -1);
                    return;
                }
                break;
            case 5:
                if (taskContext.progress.index == 0) {
                    if (World.state == 20) {
                        setItem(-1);
                        setState(3, 1);
                        return;
                    }
                    moveTo(20, -1, -1, -1);
                    return;
                }
                // Index 1 pairs item 211 with setState(54, 1) at location 20, while index 0 passes
                // -1 and 3.
                if (taskContext.progress.index == 1) {
                    if (World.state == 20) {
                        setItem(211);
                        setState(54, 1);
                        return;
                    }
                    moveTo(20, -1, -1, -1);
                    return;
                }
                break;
            case 6:
                if (taskContext.progress.index == 0) {
                    if (World.state == 26) {
                        setItem(-1);
                        setState(-1, 1);
                        return;
                    }
                    moveTo(26, -1, -1, -1);
                    return;
                }
                if (taskContext.progress.index == 1) {
                    // Indexes 1 to 3 move to 2, 71 and then 26 with -2 as second argument, unlike
                    // the gated moves that pass -1, and with no location check; each waits half a
                    // second after the move call.
                    super.moveTo(2, -2, -1, -1);
                    TaskBase.sleep(500L);
                    return;
                }
                if (taskContext.progress.index == 2) {
                    super.moveTo(71, -2, -1, -1);
                    TaskBase.sleep(500L);
                    return;
                }
                if (taskContext.progress.index == 3) {
                    super.moveTo(26, -2, -1, -1);
                    TaskBase.sleep(500L);
                    return;
                }
                break;
            case 7:
                if (taskContext.progress.index == 0) {
                    if (World.state == 71) {
                        setItem(-1);
                        setState(-1, 1);
                        return;
                    }
                    moveTo(71, -1, -1, -1);
                    return;
                }
                // Moves toward the runOnce target i, then selects row 0 of b in the same call
                // without checking World.state first.
                if (taskContext.progress.index == 1) {
                    super.moveTo(i, -2, -1, -1);
                    GameActions.select(b, 0, 0);
                    Controller.getTimer().clearSlots(b, 1);
                    Dialogs.finish();
                    return;
                }
                // Indexes 1 to 15 each end with Dialogs.finish; row 0 of b is selected again only
                // at 6 and 11, and the second clearSlots argument for indexes 1 to 15 runs 1, 0,
                // 1, 1, 2, 2, 0, 2, 2, 1, 0, 1, 2, 2, 1.
                if (taskContext.progress.index == 2) {
                    Controller.getTimer().clearSlots(b, 0);
                    Dialogs.finish();
                    return;
                }
                if (taskContext.progress.index == 3) {
                    Controller.getTimer().clearSlots(b, 1);
                    Dialogs.finish();
                    return;
                }
                if (taskContext.progress.index == 4) {
                    Controller.getTimer().clearSlots(b, 1);
                    Dialogs.finish();
                    return;
                }
                if (taskContext.progress.index == 5) {
                    Controller.getTimer().clearSlots(b, 2);
                    Dialogs.finish();
                    return;
                }
                if (taskContext.progress.index == 6) {
                    GameActions.select(b, 0, 0);
                    Controller.getTimer().clearSlots(b, 2);
                    Dialogs.finish();
                    return;
                }
                if (taskContext.progress.index == 7) {
                    Controller.getTimer().clearSlots(b, 0);
                    Dialogs.finish();
                    return;
                }
                if (taskContext.progress.index == 8) {
                    Controller.getTimer().clearSlots(b, 2);
                    Dialogs.finish();
                    return;
                }
                if (taskContext.progress.index == 9) {
                    Controller.getTimer().clearSlots(b, 2);
                    Dialogs.finish();
                    return;
                }
                if (taskContext.progress.index == 10) {
                    Controller.getTimer().clearSlots(b, 1);
                    Dialogs.finish();
                    return;
                }
                if (taskContext.progress.index == 11) {
                    GameActions.select(b, 0, 0);
                    Controller.getTimer().clearSlots(b, 0);
                    Dialogs.finish();
                    return;
                }
                if (taskContext.progress.index == 12) {
                    Controller.getTimer().clearSlots(b, 1);
                    Dialogs.finish();
                    return;
                }
                if (taskContext.progress.index == 13) {
                    Controller.getTimer().clearSlots(b, 2);
                    Dialogs.finish();
                    return;
                }
                if (taskContext.progress.index == 14) {
                    Controller.getTimer().clearSlots(b, 2);
                    Dialogs.finish();
                    return;
                }
                if (taskContext.progress.index == 15) {
                    Controller.getTimer().clearSlots(b, 1);
                    Dialogs.finish();
                    return;
                }
                break;
            case 8: {
                if (taskContext.progress.index == 0) {
                    if (World.state == 26) {
                        setItem(-1);
                        setState(-1, 1);
                        return;
                    }
                    moveTo(26, -1, -1, -1);
                    return;
                }
                // Every index other than 0 reaches here: move toward i, call setSlot with b, then
                // search b's painter rows for the talk label as step 0 does, waiting one second
                // after finishing the dialog. With no matching row the break leaves handle with
                // only the move and setSlot done.
                super.moveTo(i, -2, -1, -1);
                GameActions.setSlot(b);
                Painter painter = PainterRegistry.painters[b];
                for (index = 0; index < painter.rows.length; index++) {
                    if (painter.rows[index][0].equals("N\u00f3i chuy\u1ec7n")) {
                        GameActions.select(b, index, 0);
                        Dialogs.finish();
                        TaskBase.sleep(1000L);
                        return;
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * One tick of the automation; the context is read once as current but fetched again for the
     * count check.
     */
    public final void runOnce() {
        TaskContext current = TaskContext.current();
        if (canRun(current)) {
            GameActions.log("Xong!");
            Automation.stop();
        } else {
            // Both targets are read before branching, so the return-to-start path and the handle
            // path use the same pair.
            byte nextSlot = GameActions.nextSlot();
            byte nextSlot2 = GameActions.nextSlot2();
            // A count of zero or less clears the running flag instead of acting; count 0 ends the
            // run even with steps left.
            if (TaskContext.current().count <= 0) {
                TaskBase.setRunning(false);
            } else if (current.progress == null) {
                if (World.state != nextSlot) {
                    super.moveTo(nextSlot, -2, -1, -1);
                } else {
                    GameActions.select(nextSlot2, 0, 0);
                    Controller.getTimer().clearSlots(nextSlot2, 0);
                    Dialogs.finish();
                    slot = -1;
                }
            } else if (current.progress.index >= current.subtasks.length - 1) {
                if (World.state != nextSlot) {
                    super.moveTo(nextSlot, -2, -1, -1);
                } else {
                    GameActions.select(nextSlot2, 0, 0);
                    Controller.getTimer().clearSlots(nextSlot2, 0);
                    Dialogs.finish();
                    slot = -1;
                }
            } else {
                // Only mid-chain progress reaches handle, so its per-index branches never run for
                // the final subtask.
                handle(current, nextSlot, nextSlot2);
            }
        }
    }

    /**
     * Fixed label for the task, independent of any state.
     */
    public String toString() {
        return "Auto Nhi\u1ec7m V\u1ee5 10";
    }
}
