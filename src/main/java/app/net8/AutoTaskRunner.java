/*
 * Drives a scripted multi-stage dialogue sequence one call at a time. run() reads the shared
 * SequenceTask5 context. It reports done once the state reaches 9, and it deactivates when hp is
 * zero or below. Otherwise it restarts the talk when there is no item or the item is at its last
 * step, or hands off to runStep. runStep switches on ctx.state (0–8) and then on ctx.item.count,
 * issues a small fixed action, and returns. Neither method changes the state or the count, so
 * moving forward depends on those fields changing between calls.
 */
package app.net8;

/**
 * Besides its own code, it uses the inherited setup, setMode, setDelay, pause, setActive and the
 * step field, and keeps no fields of its own.
 */
public class AutoTaskRunner extends RuleBase
{
    public AutoTaskRunner() {
        // Runs the inherited reset first, so a new runner starts from whatever base state reset
        // leaves behind.
        super.reset();
    }
    
    /**
     * runStep handles states 0 through 8, and any value of 9 or more counts as finished, so state
     * 9 and state 12 both return true.
     */
    public boolean isComplete(final SequenceTask5 ctx) {
        if (ctx.state >= 9) {
            return true;
        }
        return false;
    }
    
    /**
     * programKey is used only in states 7 and 8, to run setup again, while tabIndex picks the
     * dialog table and the menu. A state or count with no matching branch falls to a break and
     * does nothing on that call.
     */
    public void runStep(final SequenceTask5 ctx, final int programKey, final byte tabIndex) {
        switch (ctx.state) {
            case 0: {
                // Scans the rows for the first one whose first cell equals the label exactly and
                // opens that row. If no row matches, the call does nothing and state 0 is tried
                // again on the next call.
                final DialogTable TB = Registry.tables[tabIndex];
                for (int i = 0; i < TB.cells.length; ++i) {
                    if (TB.cells[i][0].equals("Nói chuyện")) {
                        Game.openTalk(tabIndex, i, 0);
                        Pacer.pause();
                        return;
                    }
                }
                return;
            }
            case 1: {
                // Counts 0 to 4 pick menu entries 1, 0, 1, 2, 0 in that order. Only count 0 opens
                // talk row 0 before its pick.
                if (ctx.item.count == 0) {
                    Game.openTalk(tabIndex, 0, 0);
                    Handler.getInstance().selectMenu(tabIndex, 1);
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 1) {
                    Handler.getInstance().selectMenu(tabIndex, 0);
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 2) {
                    Handler.getInstance().selectMenu(tabIndex, 1);
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 3) {
                    Handler.getInstance().selectMenu(tabIndex, 2);
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 4) {
                    Handler.getInstance().selectMenu(tabIndex, 0);
                    Pacer.pause();
                    return;
                }
                break;
            }
            case 2: {
                if (ctx.item.count == 0) {
                    // Selects only the first non-null entry of kind 194. If there is none, nothing
                    // is selected, but the pause still runs.
                    for (int i = 0; i < ctx.list.length; ++i) {
                        final NpcEntry entry = ctx.list[i];
                        if (entry != null && entry.kind == 194) {
                            Handler.getInstance().selectNode(entry.node);
                            break;
                        }
                    }
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 1) {
                    // If the dialog already has kind 22, mode and delay are set. Otherwise setup
                    // asks for kind 22 and returns, so the same count runs again on the next call.
                    if (NpcDialog.kind == 22) {
                        setMode(-1);
                        setDelay(0, 1);
                        return;
                    }
                    setup(22, -1, -1, -1);
                    return;
                }
                break;
            }
            case 3: {
                if (ctx.item.count == 0) {
                    // Waits 2000 ms and then opens talk row 0 on table 4, a fixed table, where the
                    // other states use tabIndex.
                    RuleBase.pause(2000L);
                    Game.openTalk(4, 0, 0);
                    Handler.getInstance().sendAction(9, 0, 3);
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 1) {
                    for (int i = 0; i < ctx.list.length; ++i) {
                        final NpcEntry entry = ctx.list[i];
                        if (entry != null && entry.kind == 23) {
                            Handler.getInstance().selectNode(entry.node);
                            break;
                        }
                    }
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 2) {
                    if (NpcDialog.kind == 23) {
                        setMode(-1);
                        setDelay(1, 1);
                        return;
                    }
                    setup(23, -1, -1, -1);
                    return;
                }
                // Same as count 2, except that setDelay gets 2 instead of 1 as its first argument.
                if (ctx.item.count == 3) {
                    if (NpcDialog.kind == 23) {
                        setMode(-1);
                        setDelay(2, 1);
                        return;
                    }
                    setup(23, -1, -1, -1);
                    return;
                }
                break;
            }
            case 4: {
                if (ctx.item.count == 0) {
                    if (NpcDialog.kind == 21) {
                        setMode(-1);
                        setDelay(-1, 1);
                        return;
                    }
                    setup(21, -1, -1, -1);
                    return;
                }
                // Same kind check as count 0 but with mode 209. Count 2 below switches the
                // expected kind to 23 and uses mode 210.
                if (ctx.item.count == 1) {
                    if (NpcDialog.kind == 21) {
                        setMode(209);
                        setDelay(3, 1);
                        return;
                    }
                    setup(21, -1, -1, -1);
                    return;
                }
                if (ctx.item.count == 2) {
                    if (NpcDialog.kind == 23) {
                        setMode(210);
                        setDelay(4, 1);
                        return;
                    }
                    setup(23, -1, -1, -1);
                    return;
                }
                break;
            }
            case 5: {
                if (ctx.item.count == 0) {
                    if (NpcDialog.kind == 20) {
                        setMode(-1);
                        setDelay(3, 1);
                        return;
                    }
                    setup(20, -1, -1, -1);
                    return;
                }
                // Count 1 keeps kind 20 but sets mode 211, where count 0 used -1.
                if (ctx.item.count == 1) {
                    if (NpcDialog.kind == 20) {
                        setMode(211);
                        setDelay(54, 1);
                        return;
                    }
                    setup(20, -1, -1, -1);
                    return;
                }
                break;
            }
            case 6: {
                if (ctx.item.count == 0) {
                    if (NpcDialog.kind == 26) {
                        setMode(-1);
                        setDelay(-1, 1);
                        return;
                    }
                    setup(26, -1, -1, -1);
                    return;
                }
                // Counts 1 to 3 call setup without checking NpcDialog.kind, using kinds 2, 71 and
                // 26 with second argument -2, each followed by a 500 ms pause.
                if (ctx.item.count == 1) {
                    super.setup(2, -2, -1, -1);
                    RuleBase.pause(500L);
                    return;
                }
                if (ctx.item.count == 2) {
                    super.setup(71, -2, -1, -1);
                    RuleBase.pause(500L);
                    return;
                }
                if (ctx.item.count == 3) {
                    super.setup(26, -2, -1, -1);
                    RuleBase.pause(500L);
                    return;
                }
                break;
            }
            case 7: {
                if (ctx.item.count == 0) {
                    if (NpcDialog.kind == 71) {
                        setMode(-1);
                        setDelay(-1, 1);
                        return;
                    }
                    setup(71, -1, -1, -1);
                    return;
                }
                if (ctx.item.count == 1) {
                    // Runs setup again with the slot's program id before reopening the talk.
                    // Counts 1 to 15 then pick the menu path 1,0,1,1,2 then 2,0,2,2,1 then
                    // 0,1,2,2,1. Counts 1, 6 and 11 each reopen talk row 0 before their pick.
                    super.setup(programKey, -2, -1, -1);
                    Game.openTalk(tabIndex, 0, 0);
                    Handler.getInstance().selectMenu(tabIndex, 1);
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 2) {
                    Handler.getInstance().selectMenu(tabIndex, 0);
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 3) {
                    Handler.getInstance().selectMenu(tabIndex, 1);
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 4) {
                    Handler.getInstance().selectMenu(tabIndex, 1);
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 5) {
                    Handler.getInstance().selectMenu(tabIndex, 2);
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 6) {
                    Game.openTalk(tabIndex, 0, 0);
                    Handler.getInstance().selectMenu(tabIndex, 2);
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 7) {
                    Handler.getInstance().selectMenu(tabIndex, 0);
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 8) {
                    Handler.getInstance().selectMenu(tabIndex, 2);
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 9) {
                    Handler.getInstance().selectMenu(tabIndex, 2);
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 10) {
                    Handler.getInstance().selectMenu(tabIndex, 1);
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 11) {
                    Game.openTalk(tabIndex, 0, 0);
                    Handler.getInstance().selectMenu(tabIndex, 0);
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 12) {
                    Handler.getInstance().selectMenu(tabIndex, 1);
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 13) {
                    Handler.getInstance().selectMenu(tabIndex, 2);
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 14) {
                    Handler.getInstance().selectMenu(tabIndex, 2);
                    Pacer.pause();
                    return;
                }
                if (ctx.item.count == 15) {
                    Handler.getInstance().selectMenu(tabIndex, 1);
                    Pacer.pause();
                    return;
                }
                break;
            }
            case 8: {
                if (ctx.item.count == 0) {
                    if (NpcDialog.kind == 26) {
                        setMode(-1);
                        setDelay(-1, 1);
                        return;
                    }
                    setup(26, -1, -1, -1);
                    return;
                }
                // Any count other than 0 ends up here. It runs setup with programKey, links to the
                // tab, and then looks for the labelled row as in state 0, pausing another 1000 ms
                // once the row is found.
                super.setup(programKey, -2, -1, -1);
                Game.linkTo(tabIndex);
                final DialogTable TB = Registry.tables[tabIndex];
                for (int i = 0; i < TB.cells.length; ++i) {
                    if (TB.cells[i][0].equals("Nói chuyện")) {
                        Game.openTalk(tabIndex, i, 0);
                        Pacer.pause();
                        RuleBase.pause(1000L);
                        return;
                    }
                }
                break;
            }
            default:
                break;
        }
    }
    
    public final void run() {
        // The context is read once and passed down. Completion is checked before hp, so a finished
        // sequence still reports done even when hp is zero.
        final SequenceTask5 ctx = SequenceTask5.currentContext();
        if (this.isComplete(ctx)) {
            Game.setText("Xong!");
            TaskManager.finish();
        }
        else {
            // The first slot value acts both as the dialog kind to compare against and as the
            // programKey passed to runStep. The second slot value is the table index used for
            // talks and menus.
            final byte programId = Game.getSlot();
            final byte tabIndex = Game.getSlotAlt();
            if (SequenceTask5.currentContext().hp <= 0) {
                // When hp is zero or below, the inherited active flag is cleared and no step runs
                // on this call.
                RuleBase.setActive(false);
            }
            else if (ctx.item == null) {
                // Until the dialog kind matches programId, only setup runs. Once it matches, the
                // next call opens talk row 0, picks entry 0 and sets the inherited step to -1.
                if (NpcDialog.kind != programId) {
                    super.setup(programId, -2, -1, -1);
                }
                else {
                    Game.openTalk(tabIndex, 0, 0);
                    Handler.getInstance().selectMenu(tabIndex, 0);
                    Pacer.pause();
                    step = -1;
                }
            }
            // The current item has reached its last step: start it over
            else if (ctx.item.count >= ctx.item.steps.length - 1) {
                // With steps.length 5, a count of 4 or more lands here. The body is the same as
                // the branch for a null item above.
                if (NpcDialog.kind != programId) {
                    super.setup(programId, -2, -1, -1);
                }
                else {
                    Game.openTalk(tabIndex, 0, 0);
                    Handler.getInstance().selectMenu(tabIndex, 0);
                    Pacer.pause();
                    step = -1;
                }
            }
            else {
                // Reached only with hp above zero, a non-null item and a count below steps.length
                // - 1.
                this.runStep(ctx, programId, tabIndex);
            }
        }
    }
    
    @Override
    public String toString() {
        return "Auto Nhiệm Vụ 10";
    }
    
    /**
     * Empty. Its only call here comes from the static initializer below.
     */
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
    
    static {
        // Runs once when the class loads. It registers id 118 through Static.regClass and then
        // calls the empty cinitclone.
        Static.regClass(118);
        cinitclone();
    }
}
