/*
 * Automates a multi-step quest one action per call, driven by the player's TaskContext. execute()
 * first asks checkState whether the quest stage is finished. If not, it reads a target map id and
 * NPC id from GameService. It then either stops on low hp, travels to that map or hands in at the
 * NPC when there is no quest or the last step is reached, or delegates to processState.
 * processState picks a single talk, menu confirmation, topic selection, travel request or targeted
 * step from context.state and context.quest.index, then usually flushes SocketSender and returns.
 * Every method reads the static constants table, which the static initializer fills and clears()
 * empties.
 */
package app.codec3;

/**
 * A TaskBase whose execute() is called repeatedly, each call sending at most one batch of requests
 * for the current quest sub-step.
 */
public class AutoQuestTask extends TaskBase {

    /**
     * Holds 29 ints filled once by fillConstants; every branch below indexes into it, so it must
     * be non-null before any instance method runs.
     */
    private static int[] constants;

    static {
        // Runs before cinitclone, so constants is still unfilled while regClass executes.
        Static.regClass(118);
        cinitclone();
    }

    public AutoQuestTask() {
        // Resets inherited TaskBase state so a new task starts from its initial state.
        super.resetState();
    }

    @Override
    public boolean checkState(final TaskContext context) {
        // The stage is done once context.state reaches constants[0]; the result is then
        // constants[1] != 0, which is true because constants[1] is 1, otherwise whether
        // constants[2] is non-zero.
        if (isGreaterOrEqual(context.state, constants[0])) {
            return constants[1] != 0;
        }
        return constants[2] != 0;
    }

    @Override
    public void processState(final TaskContext context, final int mapId, final byte npcId) {
        // Reused as the loop counter by the scans in cases 0, 2, 3 and 8.
        int index;
        // context.state selects the stage and context.quest.index the sub-step inside it; a
        // sub-step with no matching branch breaks out and sends nothing this call.
        switch (context.state) {
            case 0:
                index = constants[2];
                // Walks the NPC's rows in BufferHolder.buffer, indexed by npcId, looking for the
                // first row whose column constants[2] is the "Nói chuyện" label.
                for (; !isGreaterOrEqual(index, BufferHolder.buffer[npcId].rows.length); index++) {
                    if (isNonZero(BufferHolder.buffer[npcId].rows[index][constants[2]].equals("Nói chuyện") ? 1 : 0)) {
                        // The matching row index becomes the talk option; if no row matches, the
                        // loop ends and nothing is talked to or flushed.
                        GameService.talkTo(npcId, index, constants[2]);
                        // Flushing sends the queued talk request; the return limits this call to
                        // one action.
                        SocketSender.flush();
                        return;
                    }
                }
                break;
            case 1:
                // Each quest sub-step 0 to 4 answers the NPC menu with a fixed option; sub-step 0
                // opens the conversation with talkTo first.
                if (isZero(context.quest.index)) {
                    GameService.talkTo(npcId, constants[2], constants[2]);
                    RequestService.getInstance().confirmMenu(npcId, constants[1]);
                    SocketSender.flush();
                    return;
                }
                if (isEqual(context.quest.index, constants[1])) {
                    RequestService.getInstance().confirmMenu(npcId, constants[2]);
                    SocketSender.flush();
                    return;
                }
                if (isEqual(context.quest.index, constants[3])) {
                    RequestService.getInstance().confirmMenu(npcId, constants[1]);
                    SocketSender.flush();
                    return;
                }
                if (isEqual(context.quest.index, constants[4])) {
                    RequestService.getInstance().confirmMenu(npcId, constants[3]);
                    SocketSender.flush();
                    return;
                }
                if (isEqual(context.quest.index, constants[5])) {
                    RequestService.getInstance().confirmMenu(npcId, constants[2]);
                    SocketSender.flush();
                    return;
                }
                break;
            case 2:
                if (isZero(context.quest.index)) {
                    // Selects the first non-null Topic in context.table whose kind equals
                    // constants[6]; null slots and other kinds are skipped.
                    index = constants[2];
                    while (!isGreaterOrEqual(index, context.table.length)) {
                        Topic topic;
                        if (!isNotNull(topic = context.table[index]) || !isEqual(topic.kind, constants[6])) {
                            index++;
                            continue;
                        }
                        RequestService.getInstance().selectOption(topic.id);
                        break;
                    }
                    // Flushes even when no topic matched, in which case nothing new was queued by
                    // this branch.
                    SocketSender.flush();
                    break;
                } else if (isEqual(context.quest.index, constants[1])) {
                    // Repeated pattern: on the wanted map, set the target to constants[8] (-1) and
                    // send a step; otherwise request travel to that map with -1 for the other
                    // three arguments.
                    if (isEqual(World.mapId, constants[7])) {
                        setTarget(constants[8]);
                        sendStep(constants[2], constants[1]);
                        return;
                    }
                    sendRequest(constants[7], constants[8], constants[8], constants[8]);
                    return;
                }
                break;
            case 3:
                if (isZero(context.quest.index)) {
                    // Blocks the calling thread for 2 seconds before talking and sending the
                    // request.
                    TaskBase.sleep(2000L);
                    GameService.talkTo(constants[5], constants[2], constants[2]);
                    RequestService.getInstance().request(constants[0], constants[2], constants[4]);
                    SocketSender.flush();
                    return;
                }
                if (isEqual(context.quest.index, constants[1])) {
                    index = constants[2];
                    // Same topic scan as in case 2, but matching kind constants[9]; the break
                    // after selectOption leaves only the loop, and the flush below still runs.
                    while (true) {
                        if (!isGreaterOrEqual(index, context.table.length)) {
                            final Topic item;
                            if (isNotNull(item = context.table[index])) {
                                if (isEqual(item.kind, constants[9])) {
                                    RequestService.getInstance().selectOption(item.id);
                                    break;
                                }
                            }
                            ++index;
                            continue;
                        } else {
                            break;
                        }
                    }
                    SocketSender.flush();
                    break;
                } else {
                    // Sub-steps 2 and 3 share the same map check and differ only in the first
                    // sendStep argument.
                    if (isEqual(context.quest.index, constants[3])) {
                        if (isEqual(World.mapId, constants[9])) {
                            setTarget(constants[8]);
                            sendStep(constants[1], constants[1]);
                            return;
                        }
                        sendRequest(constants[9], constants[8], constants[8], constants[8]);
                        return;
                    }
                    if (isEqual(context.quest.index, constants[4])) {
                        if (isEqual(World.mapId, constants[9])) {
                            setTarget(constants[8]);
                            sendStep(constants[3], constants[1]);
                            return;
                        }
                        sendRequest(constants[9], constants[8], constants[8], constants[8]);
                        return;
                    }
                    // Every path of case 3 returns or breaks, so control never falls through into
                    // case 4.
                    break;
                }
            case 4:
                if (isZero(context.quest.index)) {
                    // Sub-steps 0 and 1 both use map constants[10] but target constants[8] and
                    // constants[11]; sub-step 2 switches to map constants[9].
                    if (isEqual(World.mapId, constants[10])) {
                        setTarget(constants[8]);
                        sendStep(constants[8], constants[1]);
                        return;
                    }
                    sendRequest(constants[10], constants[8], constants[8], constants[8]);
                    return;
                } else {
                    if (isEqual(context.quest.index, constants[1])) {
                        if (isEqual(World.mapId, constants[10])) {
                            setTarget(constants[11]);
                            sendStep(constants[4], constants[1]);
                            return;
                        }
                        sendRequest(constants[10], constants[8], constants[8], constants[8]);
                        return;
                    }
                    if (isEqual(context.quest.index, constants[3])) {
                        if (isEqual(World.mapId, constants[9])) {
                            setTarget(constants[12]);
                            sendStep(constants[5], constants[1]);
                            return;
                        }
                        sendRequest(constants[9], constants[8], constants[8], constants[8]);
                        return;
                    }
                    break;
                }
            case 5:
                if (isZero(context.quest.index)) {
                    // Sub-steps 0 and 1 both require map constants[13] and differ in target and
                    // step arguments.
                    if (isEqual(World.mapId, constants[13])) {
                        setTarget(constants[8]);
                        sendStep(constants[4], constants[1]);
                        return;
                    }
                    sendRequest(constants[13], constants[8], constants[8], constants[8]);
                    return;
                } else if (isEqual(context.quest.index, constants[1])) {
                    if (isEqual(World.mapId, constants[13])) {
                        setTarget(constants[14]);
                        sendStep(constants[15], constants[1]);
                        return;
                    }
                    sendRequest(constants[13], constants[8], constants[8], constants[8]);
                    return;
                }
                break;
            case 6:
                if (isZero(context.quest.index)) {
                    if (isEqual(World.mapId, constants[16])) {
                        setTarget(constants[8]);
                        sendStep(constants[8], constants[1]);
                        return;
                    }
                    sendRequest(constants[16], constants[8], constants[8], constants[8]);
                    return;
                } else if (isEqual(context.quest.index, constants[1])) {
                    // Each of sub-steps 1 to 3 requests a different map, given as the first
                    // argument with constants[17] (-2) second, then waits 500 ms instead of
                    // flushing.
                    super.sendRequest(constants[3], constants[17], constants[8], constants[8]);
                    TaskBase.sleep(500L);
                    return;
                } else if (isEqual(context.quest.index, constants[3])) {
                    super.sendRequest(constants[18], constants[17], constants[8], constants[8]);
                    TaskBase.sleep(500L);
                    return;
                } else if (isEqual(context.quest.index, constants[4])) {
                    super.sendRequest(constants[16], constants[17], constants[8], constants[8]);
                    TaskBase.sleep(500L);
                    return;
                }
                break;
            case 7:
                if (isZero(context.quest.index)) {
                    if (isEqual(World.mapId, constants[18])) {
                        setTarget(constants[8]);
                        sendStep(constants[8], constants[1]);
                        return;
                    }
                    sendRequest(constants[18], constants[8], constants[8], constants[8]);
                    return;
                } else if (isEqual(context.quest.index, constants[1])) {
                    // Sub-step 1 requests the map passed in as mapId, then opens the NPC
                    // conversation and picks option 1.
                    super.sendRequest(mapId, constants[17], constants[8], constants[8]);
                    GameService.talkTo(npcId, constants[2], constants[2]);
                    RequestService.getInstance().confirmMenu(npcId, constants[1]);
                    SocketSender.flush();
                    return;
                } else if (isEqual(context.quest.index, constants[3])) {
                    // Sub-steps from here on each answer one menu with constants[1] (1),
                    // constants[3] (2) or constants[2]; sub-steps 6 and 11 reopen the conversation
                    // with talkTo first.
                    RequestService.getInstance().confirmMenu(npcId, constants[2]);
                    SocketSender.flush();
                    return;
                } else if (isEqual(context.quest.index, constants[4])) {
                    RequestService.getInstance().confirmMenu(npcId, constants[1]);
                    SocketSender.flush();
                    return;
                } else if (isEqual(context.quest.index, constants[5])) {
                    RequestService.getInstance().confirmMenu(npcId, constants[1]);
                    SocketSender.flush();
                    return;
                } else if (isEqual(context.quest.index, constants[19])) {
                    RequestService.getInstance().confirmMenu(npcId, constants[3]);
                    SocketSender.flush();
                    return;
                } else if (isEqual(context.quest.index, constants[20])) {
                    GameService.talkTo(npcId, constants[2], constants[2]);
                    RequestService.getInstance().confirmMenu(npcId, constants[3]);
                    SocketSender.flush();
                    return;
                } else if (isEqual(context.quest.index, constants[21])) {
                    RequestService.getInstance().confirmMenu(npcId, constants[2]);
                    SocketSender.flush();
                    return;
                } else if (isEqual(context.quest.index, constants[22])) {
                    RequestService.getInstance().confirmMenu(npcId, constants[3]);
                    SocketSender.flush();
                    return;
                } else if (isEqual(context.quest.index, constants[0])) {
                    RequestService.getInstance().confirmMenu(npcId, constants[3]);
                    SocketSender.flush();
                    return;
                } else if (isEqual(context.quest.index, constants[23])) {
                    RequestService.getInstance().confirmMenu(npcId, constants[1]);
                    SocketSender.flush();
                    return;
                } else if (isEqual(context.quest.index, constants[24])) {
                    GameService.talkTo(npcId, constants[2], constants[2]);
                    RequestService.getInstance().confirmMenu(npcId, constants[2]);
                    SocketSender.flush();
                    return;
                } else if (isEqual(context.quest.index, constants[25])) {
                    RequestService.getInstance().confirmMenu(npcId, constants[1]);
                    SocketSender.flush();
                    return;
                } else if (isEqual(context.quest.index, constants[26])) {
                    RequestService.getInstance().confirmMenu(npcId, constants[3]);
                    SocketSender.flush();
                    return;
                } else if (isEqual(context.quest.index, constants[27])) {
                    RequestService.getInstance().confirmMenu(npcId, constants[3]);
                    SocketSender.flush();
                    return;
                } else if (isEqual(context.quest.index, constants[28])) {
                    RequestService.getInstance().confirmMenu(npcId, constants[1]);
                    SocketSender.flush();
                    return;
                }
                break;
            case 8:
                if (isZero(context.quest.index)) {
                    if (isEqual(World.mapId, constants[16])) {
                        setTarget(constants[8]);
                        sendStep(constants[8], constants[1]);
                        return;
                    }
                    sendRequest(constants[16], constants[8], constants[8], constants[8]);
                    return;
                }
                // Any non-zero sub-step requests mapId, selects the NPC and then talks through the
                // first "Nói chuyện" row, like case 0.
                super.sendRequest(mapId, constants[17], constants[8], constants[8]);
                GameService.selectNpc(npcId);
                index = constants[2];
                while (!isGreaterOrEqual(index, BufferHolder.buffer[npcId].rows.length)) {
                    if (isNonZero(BufferHolder.buffer[npcId].rows[index][constants[2]].equals("Nói chuyện") ? 1 : 0)) {
                        GameService.talkTo(npcId, index, constants[2]);
                        SocketSender.flush();
                        // Waits 1 second after flushing; break rather than return has the same
                        // effect, because nothing follows the switch.
                        TaskBase.sleep(1000L);
                        break;
                    }
                    ++index;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void execute() {
        // Captured once for the stage check and quest checks; the hp check below calls
        // TaskContext.current() again.
        final TaskContext context = TaskContext.current();
        // The completion check comes first, so a finished stage shows "Xong!", ends the runner and
        // sends nothing more.
        if (isNonZero(this.checkState(context) ? 1 : 0)) {
            GameService.showMessage("Xong!");
            AutoRunner.finish();
            return;
        }
        // Read on every call, so the map and NPC used for travel and hand-in come from GameService
        // each time.
        final byte mapId = GameService.readMode();
        final byte npcId = GameService.readOption();
        if (isNotPositive(TaskContext.current().hp)) {
            // With hp at or below zero, only the status is set and no quest action is taken this
            // call.
            TaskBase.setStatus(constants[2] != 0);
        } else if (isNull(context.quest)) {
            // With no quest, travel to mapId first; the talk and menu confirmation happen on a
            // later call once World.mapId matches.
            if (isNotEqual(World.mapId, mapId)) {
                super.sendRequest(mapId, constants[17], constants[8], constants[8]);
                return;
            }
            GameService.talkTo(npcId, constants[2], constants[2]);
            RequestService.getInstance().confirmMenu(npcId, constants[2]);
            SocketSender.flush();
            // Sets the inherited TaskBase state field to -1, which is separate from context.state.
            this.state = constants[8];
        } else if (isGreaterOrEqual(context.quest.index, context.quest.steps.length - constants[1])) {
            if (isNotEqual(World.mapId, mapId)) {
                super.sendRequest(mapId, constants[17], constants[8], constants[8]);
                return;
            }
            GameService.talkTo(npcId, constants[2], constants[2]);
            RequestService.getInstance().confirmMenu(npcId, constants[2]);
            SocketSender.flush();
            this.state = constants[8];
        } else {
            // Only quests with at least one step left before the last reach the per-stage
            // dispatch.
            this.processState(context, mapId, npcId);
        }
    }

    @Override
    public String toString() {
        // Label shown for this task.
        return "Auto Nhiệm Vụ 10";
    }

    /**
     * Public, so it can rebuild the table after clears(); each call allocates a new array.
     */
    public static void cinitclone() {
        fillConstants();
    }

    private static void fillConstants() {
        // All 29 slots, indices 0 to 28, are assigned below.
        constants = new int[29];
        constants[0] = 0x6F ^ 0x44 ^ (0x9D ^ 0x8C) << 1;
        // The plain slots are constants[1] = 1, [3] = 2, [4] = 3, [5] = 4, [8] = -1, [17] = -2,
        // [20] = 6 and [22] = 8.
        constants[1] = 1;
        constants[2] = (0xF7 ^ 0xB4 ^ (0x95 ^ 0x9C) << 3) << 3 & (((0x1D ^ 0x54) << 1 ^ 62 + 64 - 41 + 68) << 3 ^ -1);
        constants[3] = 1 << 1;
        constants[4] = 3;
        constants[5] = 1 << (1 << 1);
        constants[6] = (0xEA ^ 0x8B) << 1;
        constants[7] = (0x85 ^ 0x8E) << 1;
        constants[8] = -1;
        constants[9] = (0x4D ^ 0x7A) << 1 ^ (0x21 ^ 0x58);
        constants[10] = 0xBB ^ 0xAE;
        constants[11] = ((0x27 ^ 0x38) << (1 << 1)) + ((0x62 ^ 0x7B) << (1 << 1)) - ((0x6A ^ 0x7B) << (1 << 1)) + (0x2C ^ 0x19);
        constants[12] = (0xF7 ^ 0x9E) << 1;
        constants[13] = (0x24 ^ 0x21) << (1 << 1);
        constants[14] = 124 + 151 - 204 + 140;
        constants[15] = (0x69 ^ 0x72) << 1;
        constants[16] = (0x24 ^ 0x23 ^ (0x2E ^ 0x2B) << 1) << 1;
        constants[17] = -2;
        constants[18] = 5 ^ 0x3A ^ (0x41 ^ 0x4E) << 3;
        constants[19] = 0x58 ^ 0x5D;
        constants[20] = 3 << 1;
        constants[21] = (2 ^ 0x5F) << 1 ^ 67 + 84 - 35 + 73;
        constants[22] = 1 << 3;
        constants[23] = (0x32 ^ 0x37) << 1;
        constants[24] = 0x9B ^ 0x90;
        constants[25] = 3 << (1 << 1);
        constants[26] = 17 + 21 - -46 + 71 ^ (0x22 ^ 0x69) << 1;
        constants[27] = (0x97 ^ 0xC2 ^ (0x50 ^ 0x79) << 1) << 1;
        constants[28] = 0x43 ^ 0x4C;
    }

    /**
     * These helpers wrap single primitive comparisons; isNonZero is fed the 1 or 0 produced from
     * booleans above.
     */
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Treats zero as not positive, so hp of exactly 0 counts as down.
     */
    private static boolean isNotPositive(final int n) {
        return n <= 0;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    /**
     * After this, checkState and execute throw NullPointerException on their first constants
     * lookup until cinitclone runs again.
     */
    public static void clears() {
        constants = null;
    }
}
