/*
 * Runs a multi-step scripted sequence one tick at a time through update, which reads the shared
 * TaskContext and takes at most one action per call. update ends the task once the context step
 * reaches 9, and stops with a flag when ctx.remaining is not positive. While there is no stage, or
 * at the last stage, it moves to the location from Service.mapId and then answers the menu of the
 * id from Service.npcId. Every other stage goes to perform. perform switches on ctx.step and then
 * on ctx.stage.index, and either sends menu answers, picks a listed topic, or moves toward a
 * location via schedule. All numbers come from the static constants table, which initClass fills
 * when the class is initialized.
 */
package bot;

public class AutoTask extends TaskBase {
    static {
        // regClass runs before initClass, and constants is filled by the time the static block
        // ends; every method indexes into it without a null check.
        Static.regClass(118);
        initClass();
    }

    /**
     * Lookup table of 29 ints, written once by initConstants. Indexes 1, 2 and 8 hold 1, 0 and -1,
     * the values most arguments below use.
     */
    private static int[] constants;

    /**
     * TaskBase.reset runs on each new instance before any tick reaches update.
     */
    public AutoTask() {
        super.reset();
    }

    /**
     * Completion test. With constants[0] = 9, a step of 9 or more returns constants[1] != 0, which
     * is true. Any lower step returns constants[2] != 0, which is false. For example, step 8 gives
     * false and step 9 gives true.
     */
    public boolean isReadyFor(TaskContext ctx) {
        if (isGreaterOrEqual(ctx.step, constants[0])) {
            return constants[1] != 0;
        }
        return constants[2] != 0;
    }

    /**
     * update passes the Service.mapId() value as index and the Service.npcId() value as slot. Each
     * case handles one ctx.step, and ctx.stage.index selects a single action inside it. An index
     * that no branch matches reaches break and does nothing this tick.
     */
    public void perform(TaskContext ctx, int index, byte slot) {
        switch (ctx.step) {
        case 0:
            // Painter.grid is indexed by slot, so the npc id value must be a valid index into it.
            // labels is scanned row by row, looking only at column 0.
            TileRenderer tile = Painter.grid[slot];
            int index1 = constants[2];
            if (((67 + 41 - -55 + 6 ^ (0xe3 ^ 0xbe) << " ".length()) << (" ".length() << " ".length()) & (((0x85
                    ^ 0x8a) << "   ".length() ^ (0xf9 ^ 0x92)) << (" ".length() << " ".length()) ^ -" ".length()))
                    != 0) {
                return;
            }
            // Selects the first row whose column 0 label equals "Nói chuyện" and flushes. If no
            // row matches, nothing is sent and the case returns.
            for (; !isGreaterOrEqual(index1, tile.labels.length); index1++) {
                if (isNonZero(tile.labels[index1][constants[2]]
                        .equals("Nói chuyện") ? 1 : 0)) {
                    Service.selectMenu(slot, index1, constants[2]);
                    Dispatcher.flush();
                    return;
                }
            }
            return;

        case 1:
            // Each of stages 0 to 4 sends one fixed answer to slot. Stage 0 first selects menu row
            // 0 and answers 1; stages 1 to 4 then answer 0, 1, 2 and 0.
            if (isZero(ctx.stage.index)) {
                Service.selectMenu(slot, constants[2],
                        constants[2]);
                Controller.getInstance().send(slot, constants[1]);
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[1])) {
                Controller.getInstance().send(slot, constants[2]);
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[3])) {
                Controller.getInstance().send(slot, constants[1]);
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[4])) {
                Controller.getInstance().send(slot, constants[3]);
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[5])) {
                Controller.getInstance().send(slot, constants[2]);
                Dispatcher.flush();
                return;
            }
            break;

        case 2:
            if (isZero(ctx.stage.index)) {
                int index2 = constants[2];
                if (" ".length() << (" ".length() << " ".length())
                        < " ".length() << " ".length()) {
                    return;
                }
                // Finds the first non-null Topic in ctx.list whose state is 194 and sends its id.
                // The break limits it to one send, and flush runs even when nothing matched.
                for (; !isGreaterOrEqual(index2, ctx.list.length); index2++) {
                    Topic rinfo;
                    if (isNotNull(rinfo = ctx.list[index2])
                            && isEqual(rinfo.state, constants[6])) {
                        Controller.getInstance().sendId(rinfo.id);
                        if (((0x8a ^ 0x93) << " ".length()
                                & ~((0x40 ^ 0x59) << " ".length())) != 0) {
                            return;
                        }
                        break;
                    }
                }
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[1])) {
                // Location pattern used through the rest of perform. When already at location 22,
                // it calls setTimer(-1) and choose. Otherwise it asks schedule to move there with
                // -1 for the other three arguments, and the next tick repeats the check.
                if (isEqual(Location.currentId, constants[7])) {
                    setTimer(constants[8]);
                    choose(constants[2], constants[1]);
                    return;
                }
                schedule(constants[7], constants[8], constants[8],
                        constants[8]);
                return;
            }
            break;

        case 3:
            if (isZero(ctx.stage.index)) {
                // Blocks the calling thread for two seconds before acting. The menu call here
                // passes constants[5], which is 4, as its first argument instead of slot, and
                // sendCommand receives 9, 0 and 3.
                TaskBase.sleep(2000L);
                Service.selectMenu(constants[5], constants[2],
                        constants[2]);
                Controller.getInstance().sendCommand(constants[0], constants[2],
                        constants[4]);
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[1])) {
                int index3 = constants[2];
                if (" ".length() <= -" ".length()) {
                    return;
                }
                for (; !isGreaterOrEqual(index3, ctx.list.length); index3++) {
                    Topic rinfo;
                    if (isNotNull(rinfo = ctx.list[index3])
                            && isEqual(rinfo.state, constants[9])) {
                        Controller.getInstance().sendId(rinfo.id);
                        if (null != null) {
                            return;
                        }
                        break;
                    }
                }
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[3])) {
                // Stages 2 and 3 both wait on location 23. They differ only in the first argument
                // to choose: 1 for stage 2 and 2 for stage 3.
                if (isEqual(Location.currentId, constants[9])) {
                    setTimer(constants[8]);
                    choose(constants[1], constants[1]);
                    return;
                }
                schedule(constants[9], constants[8], constants[8],
                        constants[8]);
                return;
            }
            if (isEqual(ctx.stage.index, constants[4])) {
                if (isEqual(Location.currentId, constants[9])) {
                    setTimer(constants[8]);
                    choose(constants[3], constants[1]);
                    return;
                }
                schedule(constants[9], constants[8], constants[8],
                        constants[8]);
                return;
            }
            break;

        case 4:
            if (isZero(ctx.stage.index)) {
                if (isEqual(Location.currentId, constants[10])) {
                    setTimer(constants[8]);
                    choose(constants[8], constants[1]);
                    return;
                }
                schedule(constants[10], constants[8], constants[8],
                        constants[8]);
                return;
            }
            if (isEqual(ctx.stage.index, constants[1])) {
                if (isEqual(Location.currentId, constants[10])) {
                    // Stage 1 checks the same location 21 as stage 0, but sets the timer to 209
                    // instead of -1.
                    setTimer(constants[11]);
                    choose(constants[4], constants[1]);
                    return;
                }
                schedule(constants[10], constants[8], constants[8],
                        constants[8]);
                return;
            }
            if (isEqual(ctx.stage.index, constants[3])) {
                // Stage 2 checks location 23, the one used in step 3, not 21.
                if (isEqual(Location.currentId, constants[9])) {
                    setTimer(constants[12]);
                    choose(constants[5], constants[1]);
                    return;
                }
                schedule(constants[9], constants[8], constants[8],
                        constants[8]);
                return;
            }
            break;

        case 5:
            if (isZero(ctx.stage.index)) {
                if (isEqual(Location.currentId, constants[13])) {
                    setTimer(constants[8]);
                    choose(constants[4], constants[1]);
                    return;
                }
                schedule(constants[13], constants[8], constants[8],
                        constants[8]);
                return;
            }
            if (isEqual(ctx.stage.index, constants[1])) {
                if (isEqual(Location.currentId, constants[13])) {
                    setTimer(constants[14]);
                    choose(constants[15], constants[1]);
                    return;
                }
                schedule(constants[13], constants[8], constants[8],
                        constants[8]);
                return;
            }
            break;

        case 6:
            if (isZero(ctx.stage.index)) {
                if (isEqual(Location.currentId, constants[16])) {
                    setTimer(constants[8]);
                    choose(constants[8], constants[1]);
                    return;
                }
                schedule(constants[16], constants[8], constants[8],
                        constants[8]);
                return;
            }
            if (isEqual(ctx.stage.index, constants[1])) {
                // Stages 1 to 3 request moves toward 2, 71 and 26 in turn without checking the
                // current location. They pass -2 as the second argument, where the location checks
                // pass -1, and pause 500 ms after each request.
                super.schedule(constants[3], constants[17], constants[8],
                        constants[8]);
                TaskBase.sleep(500L);
                return;
            }
            if (isEqual(ctx.stage.index, constants[3])) {
                super.schedule(constants[18], constants[17], constants[8],
                        constants[8]);
                TaskBase.sleep(500L);
                return;
            }
            if (isEqual(ctx.stage.index, constants[4])) {
                super.schedule(constants[16], constants[17], constants[8],
                        constants[8]);
                TaskBase.sleep(500L);
                return;
            }
            break;

        case 7:
            if (isZero(ctx.stage.index)) {
                if (isEqual(Location.currentId, constants[18])) {
                    setTimer(constants[8]);
                    choose(constants[8], constants[1]);
                    return;
                }
                schedule(constants[18], constants[8], constants[8],
                        constants[8]);
                return;
            }
            // Stages 1 to 15 each send one answer to slot, in the order
            // 1,0,1,1,2,2,0,2,2,1,0,1,2,2,1. Menu row 0 is reselected at stages 1, 6 and 11. Stage
            // 1 also asks schedule to head toward the mapId value held in index.
            if (isEqual(ctx.stage.index, constants[1])) {
                super.schedule(index, constants[17], constants[8], constants[8]);
                Service.selectMenu(slot, constants[2], constants[2]);
                Controller.getInstance().send(slot, constants[1]);
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[3])) {
                Controller.getInstance().send(slot, constants[2]);
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[4])) {
                Controller.getInstance().send(slot, constants[1]);
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[5])) {
                Controller.getInstance().send(slot, constants[1]);
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[19])) {
                Controller.getInstance().send(slot, constants[3]);
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[20])) {
                Service.selectMenu(slot, constants[2], constants[2]);
                Controller.getInstance().send(slot, constants[3]);
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[21])) {
                Controller.getInstance().send(slot, constants[2]);
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[22])) {
                Controller.getInstance().send(slot, constants[3]);
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[0])) {
                Controller.getInstance().send(slot, constants[3]);
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[23])) {
                Controller.getInstance().send(slot, constants[1]);
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[24])) {
                Service.selectMenu(slot, constants[2], constants[2]);
                Controller.getInstance().send(slot, constants[2]);
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[25])) {
                Controller.getInstance().send(slot, constants[1]);
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[26])) {
                Controller.getInstance().send(slot, constants[3]);
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[27])) {
                Controller.getInstance().send(slot, constants[3]);
                Dispatcher.flush();
                return;
            }
            if (isEqual(ctx.stage.index, constants[28])) {
                Controller.getInstance().send(slot, constants[1]);
                Dispatcher.flush();
                return;
            }
            break;

        case 8:
            // Same location-26 wait as stage 0 of step 6.
            if (isZero(ctx.stage.index)) {
                if (isEqual(Location.currentId, constants[16])) {
                    setTimer(constants[8]);
                    choose(constants[8], constants[1]);
                    return;
                }
                schedule(constants[16], constants[8], constants[8],
                        constants[8]);
                return;
            }
            // Every nonzero stage in this step runs this block without an index check. It heads
            // toward the mapId location, opens slot's menu, picks the "Nói chuyện" row and then
            // sleeps one second. If no row matches, it falls through to break.
            super.schedule(index, constants[17], constants[8], constants[8]);
            Service.openMenu(slot);
            TileRenderer tile2 = Painter.grid[slot];
            int index4 = constants[2];
            if (" ".length() > " ".length() << (" ".length() << " ".length())) {
                return;
            }
            for (; !isGreaterOrEqual(index4, tile2.labels.length); index4++) {
                if (isNonZero(tile2.labels[index4][constants[2]]
                        .equals("Nói chuyện") ? 1 : 0)) {
                    Service.selectMenu(slot, index4,
                            constants[2]);
                    Dispatcher.flush();
                    TaskBase.sleep(1000L);
                    return;
                }
            }
            break;
        }
    }

    /**
     * Per-tick entry point. At most one branch acts per call, so the order of checks sets
     * precedence: completion first, then the remaining count, then a missing or final stage, and
     * only then perform.
     */
    public final void update() {
        TaskContext ctx = TaskContext.current();
        // Logs "Xong!" and calls TaskManager.finish once isReadyFor reports step 9 or later.
        if (isNonZero(isReadyFor(ctx) ? 1 : 0)) {
            Service.log("Xong!");
            TaskManager.finish();
            if (null != null) {
                return;
            }
            return;
        }

        byte slot = Service.mapId();
        byte slot1 = Service.npcId();

        // Reads remaining from a fresh TaskContext.current() rather than from ctx. Zero or a
        // negative value calls setFlag(false), since constants[2] is 0, and ends this tick.
        if (isNotPositive(TaskContext.current().remaining)) {
            TaskBase.setFlag(constants[2] != 0);
            if (" ".length() << (" ".length() << " ".length()) < -" ".length()) {
                return;
            }
            return;
        }
        // With no stage yet, it first moves toward the mapId location. Once there, it selects row
        // 0 of slot1's menu and sends answer 0.
        if (isNull(ctx.stage)) {
            if (isNotEqual(Location.currentId, slot)) {
                super.schedule(slot, constants[17], constants[8], constants[8]);
                if ("   ".length() != "   ".length()) {
                    return;
                }
                return;
            }
            Service.selectMenu(slot1, constants[2],
                    constants[2]);
            Controller.getInstance().send(slot1, constants[2]);
            Dispatcher.flush();
            // timer is assigned directly to -1 here rather than through setTimer.
            timer = constants[8];
            if (" ".length() << " ".length() == " ".length()) {
                return;
            }
            return;
        }
        // Final-stage test. With stages.length of 5, the condition holds for index 4 and above. It
        // repeats the same move-then-answer sequence as the no-stage branch.
        if (isGreaterOrEqual(ctx.stage.index,
                ctx.stages.length - constants[1])) {
            if (isNotEqual(Location.currentId, slot)) {
                super.schedule(slot, constants[17], constants[8], constants[8]);
                if (-(0x77 ^ 0x7c ^ (0x6e ^ 0x61)) >= 0) {
                    return;
                }
                return;
            }
            Service.selectMenu(slot1, constants[2],
                    constants[2]);
            Controller.getInstance().send(slot1, constants[2]);
            Dispatcher.flush();
            timer = constants[8];
            if (null != null) {
                return;
            }
            return;
        }
        // Reached only when a stage exists, remaining is positive, the step is below 9 and the
        // stage is not the last one.
        perform(ctx, slot, slot1);
    }

    /**
     * Label text returned for this task.
     */
    public String toString() {
        return "Auto Nhiệm Vụ 10";
    }

    /**
     * Public entry that refills constants. It is also called from the static block, and is needed
     * again after clears.
     */
    public static void initClass() {
        initConstants();
    }

    /**
     * Fills the table by index. The same entry serves unrelated roles, so changing one value
     * changes every branch that reads it. For example, index 2 (0) is a menu row, an answer, a
     * loop start and the false result of isReadyFor.
     */
    private static void initConstants() {
        constants = new int[29];
        constants[0] = 9;
        constants[1] = 1;
        constants[2] = 0;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 4;
        constants[6] = 194;
        constants[7] = 22;
        constants[8] = -1;
        constants[9] = 23;
        constants[10] = 21;
        constants[11] = 209;
        constants[12] = 210;
        constants[13] = 20;
        constants[14] = 211;
        constants[15] = 54;
        constants[16] = 26;
        constants[17] = -2;
        constants[18] = 71;
        constants[19] = 5;
        constants[20] = 6;
        constants[21] = 7;
        constants[22] = 8;
        constants[23] = 10;
        constants[24] = 11;
        constants[25] = 12;
        constants[26] = 13;
        constants[27] = 14;
        constants[28] = 15;
    }

    /**
     * Plain comparison wrappers used throughout; each returns the direct result of its operator.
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

    /**
     * True for zero and negative counts, which update treats as nothing remaining.
     */
    private static boolean isNotPositive(int n) {
        return n <= 0;
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    /**
     * Drops the table. After this, any call to isReadyFor, perform or update throws
     * NullPointerException until initClass runs again.
     */
    public static void clears() {
        constants = null;
    }
}
