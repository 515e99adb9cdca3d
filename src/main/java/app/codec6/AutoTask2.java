package app.codec6;

public class AutoTask2 extends BaseTask {
    static {
        // regClass runs before cinitclone, and C is filled here before any instance can read it.
        Static.regClass(118);
        cinitclone();
    }

    public AutoTask2() {
        super.initTask();
    }

    // ── 条件 ──────────────────────────────────────────────────

    // true once the phase has passed the last handled step
    @Override
    public boolean canRun(TaskContext ctx) {
        // C[0] is 9, C[1] is 1 and C[2] is 0, so this is true exactly when phase is 9 or more;
        // phases 0 to 8 are the ones runStep handles.
        if (intAtLeast(ctx.phase, C[0])) return isNonZero(C[1]);
        return isNonZero(C[2]);
    }

    // ── 主逻辑 ────────────────────────────────────────────────

    @Override
    public void runStep(TaskContext ctx, final int slot, final byte code) {
        // Each branch issues one action and returns. Nothing in this class changes ctx.phase or
        // ctx.quest.index, so the next branch is chosen from whatever those hold on the following
        // call. Index values with no branch fall to break and do nothing.
        switch (ctx.phase) {
            case 0: {
                final DialogTable table = Dialogs.tables[code];
                // The loop finds the first dialog row whose first column equals the exact text
                // "Nói chuyện" and selects it. If no row matches, the method returns without
                // acting.
                for (int i = C[2]; !intAtLeast(i, table.rows.length); ++i) {
                    if (isNonZero((table.rows[i][C[2]]).equals("N\u00f3i chuy\u1ec7n") ? 1 : 0)) {
                        Commands.selectMenu(code, i, C[2]);
                        Screen.reset();
                        return;
                    }
                }
                return;
            }
            case 1: {
                // Only index 0 selects the menu before confirming. The later indices answer with
                // confirm alone, so they rely on that dialog still being open.
                if (isZero(ctx.quest.index)) {
                    Commands.selectMenu(code, C[2], C[2]);
                    Requests.get().confirm(code, C[1]);
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[1])) {
                    Requests.get().confirm(code, C[2]);
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[3])) {
                    Requests.get().confirm(code, C[1]);
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[4])) {
                    Requests.get().confirm(code, C[3]);
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[5])) {
                    Requests.get().confirm(code, C[2]);
                    Screen.reset();
                    return;
                }
                break;
            }
            case 2: {
                if (isZero(ctx.quest.index)) {
                    // Null slots are skipped. Only the first topic of kind C[6] is used, and the
                    // screen is reset whether or not one was found.
                    for (int i = C[2]; !intAtLeast(i, ctx.topics.length); ++i) {
                        final Topic topic;
                        if (isNotNull(topic = ctx.topics[i]) && intEquals(topic.template.kind, C[6])) {
                            Requests.get().useItem(topic.id);
                            break;
                        }
                    }
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[1])) {
                    // Travel pattern: when already on the target map, pick a target and move to a
                    // spot. Otherwise step towards that map with -1 for the other arguments and
                    // try again on a later pass.
                    if (intEquals(World.mapId, C[7])) {
                        selectTarget(C[8]);
                        moveTo(C[2], C[1]);
                        return;
                    }
                    step(C[7], C[8], C[8], C[8]);
                    return;
                }
                break;
            }
            case 3: {
                if (isZero(ctx.quest.index)) {
                    // The pause comes before the menu and send, and blocks the calling thread for
                    // two seconds.
                    pause(2000L);
                    Commands.selectMenu(C[5], C[2], C[2]);
                    Requests.get().send(C[0], C[2], C[4]);
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[1])) {
                    for (int i = C[2]; !intAtLeast(i, ctx.topics.length); ++i) {
                        final Topic topic;
                        if (isNotNull(topic = ctx.topics[i]) && intEquals(topic.template.kind, C[9])) {
                            Requests.get().useItem(topic.id);
                            break;
                        }
                    }
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[3])) {
                    if (intEquals(World.mapId, C[9])) {
                        selectTarget(C[8]);
                        moveTo(C[1], C[1]);
                        return;
                    }
                    step(C[9], C[8], C[8], C[8]);
                    return;
                } else if (intEquals(ctx.quest.index, C[4])) {
                    if (intEquals(World.mapId, C[9])) {
                        selectTarget(C[8]);
                        moveTo(C[3], C[1]);
                        return;
                    }
                    step(C[9], C[8], C[8], C[8]);
                    return;
                }
                break;
            }
            case 4: {
                if (isZero(ctx.quest.index)) {
                    if (intEquals(World.mapId, C[10])) {
                        selectTarget(C[8]);
                        moveTo(C[8], C[1]);
                        return;
                    }
                    step(C[10], C[8], C[8], C[8]);
                    return;
                } else if (intEquals(ctx.quest.index, C[1])) {
                    if (intEquals(World.mapId, C[10])) {
                        selectTarget(C[11]);
                        moveTo(C[4], C[1]);
                        return;
                    }
                    step(C[10], C[8], C[8], C[8]);
                    return;
                } else if (intEquals(ctx.quest.index, C[3])) {
                    if (intEquals(World.mapId, C[9])) {
                        selectTarget(C[12]);
                        moveTo(C[5], C[1]);
                        return;
                    }
                    step(C[9], C[8], C[8], C[8]);
                    return;
                }
                break;
            }
            case 5: {
                if (isZero(ctx.quest.index)) {
                    if (intEquals(World.mapId, C[13])) {
                        selectTarget(C[8]);
                        moveTo(C[4], C[1]);
                        return;
                    }
                    step(C[13], C[8], C[8], C[8]);
                    return;
                } else if (intEquals(ctx.quest.index, C[1])) {
                    if (intEquals(World.mapId, C[13])) {
                        selectTarget(C[14]);
                        moveTo(C[15], C[1]);
                        return;
                    }
                    step(C[13], C[8], C[8], C[8]);
                    return;
                }
                break;
            }
            case 6: {
                if (isZero(ctx.quest.index)) {
                    if (intEquals(World.mapId, C[16])) {
                        selectTarget(C[8]);
                        moveTo(C[8], C[1]);
                        return;
                    }
                    step(C[16], C[8], C[8], C[8]);
                    return;
                } else if (intEquals(ctx.quest.index, C[1])) {
                    // step is not overridden in this class, so step(...) and super.step(...) call
                    // the same BaseTask method. Only the second argument differs: C[17] is -2
                    // here, and C[8] is -1 in the plain calls.
                    super.step(C[3], C[17], C[8], C[8]);
                    pause(500L);
                    return;
                } else if (intEquals(ctx.quest.index, C[3])) {
                    super.step(C[18], C[17], C[8], C[8]);
                    pause(500L);
                    return;
                } else if (intEquals(ctx.quest.index, C[4])) {
                    super.step(C[16], C[17], C[8], C[8]);
                    pause(500L);
                    return;
                }
                break;
            }
            case 7: {
                if (isZero(ctx.quest.index)) {
                    if (intEquals(World.mapId, C[18])) {
                        selectTarget(C[8]);
                        moveTo(C[8], C[1]);
                        return;
                    }
                    step(C[18], C[8], C[8], C[8]);
                    return;
                } else if (intEquals(ctx.quest.index, C[1])) {
                    // Travel to slot, menu selection and confirm all happen in one pass, with no
                    // map check in between.
                    super.step(slot, C[17], C[8], C[8]);
                    Commands.selectMenu(code, C[2], C[2]);
                    Requests.get().confirm(code, C[1]);
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[3])) {
                    Requests.get().confirm(code, C[2]);
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[4])) {
                    Requests.get().confirm(code, C[1]);
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[5])) {
                    Requests.get().confirm(code, C[1]);
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[19])) {
                    Requests.get().confirm(code, C[3]);
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[20])) {
                    Commands.selectMenu(code, C[2], C[2]);
                    Requests.get().confirm(code, C[3]);
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[21])) {
                    Requests.get().confirm(code, C[2]);
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[22])) {
                    Requests.get().confirm(code, C[3]);
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[0])) {
                    Requests.get().confirm(code, C[3]);
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[23])) {
                    Requests.get().confirm(code, C[1]);
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[24])) {
                    Commands.selectMenu(code, C[2], C[2]);
                    Requests.get().confirm(code, C[2]);
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[25])) {
                    Requests.get().confirm(code, C[1]);
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[26])) {
                    Requests.get().confirm(code, C[3]);
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[27])) {
                    Requests.get().confirm(code, C[3]);
                    Screen.reset();
                    return;
                } else if (intEquals(ctx.quest.index, C[28])) {
                    Requests.get().confirm(code, C[1]);
                    Screen.reset();
                    return;
                }
                break;
            }
            case 8: {
                if (isZero(ctx.quest.index)) {
                    if (intEquals(World.mapId, C[16])) {
                        selectTarget(C[8]);
                        moveTo(C[8], C[1]);
                        return;
                    }
                    step(C[16], C[8], C[8], C[8]);
                    return;
                } else {
                    super.step(slot, C[17], C[8], C[8]);
                    Commands.openNpc(code);
                    final DialogTable table = Dialogs.tables[code];
                    // This is the same "Nói chuyện" search as phase 0, but the NPC dialog is
                    // opened first here, and there is a one-second pause after a successful
                    // selection.
                    for (int j = C[2]; !intAtLeast(j, table.rows.length); ++j) {
                        if (isNonZero((table.rows[j][C[2]]).equals("N\u00f3i chuy\u1ec7n") ? 1 : 0)) {
                            Commands.selectMenu(code, j, C[2]);
                            Screen.reset();
                            pause(1000L);
                            return;
                        }
                    }
                    // This break exits the switch, so phase 8 never reaches default.
                    break;
                }
            }
            default:
                break;
        }
    }

    @Override
    public final void process() {
        final TaskContext ctx = TaskContext.current();
        // Checked before the codes are read, so a finished task stops without touching the NPC or
        // the map.
        if (isNonZero(canRun(ctx) ? 1 : 0)) {
            Commands.showInfo("Xong!");
            Scheduler.finish();
            return;
        }
        final byte readCode = Commands.readCode();
        final byte code = Commands.readCodeAlt();
        // A dead character does nothing else this pass. The flag is cleared with false, because
        // C[2] is 0.
        if (isNotPositive(TaskContext.current().hp)) {
            BaseTask.setFlag(isNonZero(C[2]));
            return;
        }
        // With no quest yet, this is the same travel-then-accept sequence as the final hand-in: go
        // to map readCode, then pick entry 0 and confirm 0 on NPC code.
        if (isNull(ctx.quest)) {
            if (intNotEquals(World.mapId, readCode)) {
                super.step(readCode, C[17], C[8], C[8]);
                return;
            }
            Commands.selectMenu(code, C[2], C[2]);
            Requests.get().confirm(code, C[2]);
            Screen.reset();
            // C[8] is -1. Resetting target keeps a target from an earlier step out of the next
            // one.
            target = C[8];
            return;
        } else {
            // This is the last step. With 5 steps, an index of 4 or more takes the hand-in path
            // below instead of runStep.
            if (intAtLeast(ctx.quest.index, ctx.quest.steps.length - C[1])) {
                if (intNotEquals(World.mapId, readCode)) {
                    super.step(readCode, C[17], C[8], C[8]);
                    return;
                }
                Commands.selectMenu(code, C[2], C[2]);
                Requests.get().confirm(code, C[2]);
                Screen.reset();
                target = C[8];
                return;
            } else {
                // readCode arrives in runStep as slot and is used only in phases 7 and 8 as the
                // map to travel to.
                this.runStep(ctx, readCode, code);
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "Auto Nhiệm Vụ 10";
    }

    // ── 常量区 ────────────────────────────────────────────────

    private static int[] C;

    /**
     * This is the only way to fill C. After clears(), every method that reads C throws
     * NullPointerException until this runs again.
     */
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        C = new int[29];
        C[0] = 0x6F ^ 0x44 ^ (0x9D ^ 0x8C) << " ".length();
        C[1] = " ".length();
        // This works out to 0: the left side is 11 << 3 = 88 and the right side is 88 ^ -1, which
        // is ~88, so 88 & ~88 = 0. Every loop start, menu index and column that uses C[2]
        // therefore means 0.
        C[2] = (0xF7 ^ 0xB4 ^ (0x95 ^ 0x9C) << "   ".length()) << "   ".length() & (((0x1D ^ 0x54) << " ".length() ^ 62 + 64 - 41 + 68) << "   ".length() ^ -" ".length());
        C[3] = " ".length() << " ".length();
        C[4] = "   ".length();
        C[5] = " ".length() << (" ".length() << " ".length());
        C[6] = (0xEA ^ 0x8B) << " ".length();
        C[7] = (0x85 ^ 0x8E) << " ".length();
        C[8] = -" ".length();
        C[9] = (0x4D ^ 0x7A) << " ".length() ^ (0x21 ^ 0x58);
        C[10] = 0xBB ^ 0xAE;
        C[11] = ((0x27 ^ 0x38) << (" ".length() << " ".length()))
                + ((0x62 ^ 0x7B) << (" ".length() << " ".length())) -
                ((0x6A ^ 0x7B) << (" ".length() << " ".length()))
                + (0x2C ^ 0x19);
        C[12] = (0xF7 ^ 0x9E) << " ".length();
        C[13] = (0x24 ^ 0x21) << (" ".length() << " ".length());
        C[14] = 124 + 151 - 204 + 140;
        C[15] = (0x6E ^ 0x75) << " ".length();
        C[16] = (0x24 ^ 0x23 ^ (0x2E ^ 0x2B) << " ".length()) << " ".length();
        C[17] = -"  ".length();
        C[18] = 5 ^ 0x3A ^ (0x41 ^ 0x4E) << "   ".length();
        C[19] = 0x58 ^ 0x5D;
        C[20] = "   ".length() << " ".length();
        C[21] = (2 ^ 0x5F) << " ".length() ^ 67 + 84 - 35 + 73;
        C[22] = " ".length() << "   ".length();
        C[23] = (0x32 ^ 0x37) << " ".length();
        C[24] = 0x9B ^ 0x90;
        C[25] = "   ".length() << (" ".length() << " ".length());
        C[26] = 17 + 21 - -46 + 71 ^ (0x22 ^ 0x69) << " ".length();
        C[27] = (0x97 ^ 0xC2 ^ (0x50 ^ 0x79) << " ".length()) << " ".length();
        C[28] = 0x43 ^ 0x4C;
    }

    // ── helpers ───────────────────────────────────────────────

    private static boolean intEquals(int a, int b) {
        return a == b;
    }

    private static boolean intAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNotPositive(int i) {
        return i <= 0;
    }

    private static boolean intNotEquals(int a, int b) {
        return a != b;
    }

    /**
     * Dropping the table makes canRun, runStep and process fail until cinitclone is called again.
     */
    public static void clears() {
        C = null;
    }
}
