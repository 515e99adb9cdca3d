/*
 * Runs a step-numbered sequence, one action per update() call, that takes the player's character
 * through a list of PK targets. Parallel vectors keys and values are consumed from their last
 * element. Each pair is announced by chat, then the character travels to the pair's map and
 * repeats an action until PkState reports finished, after which a PkTask is queued. When the list
 * is empty, a closing chat is sent and the character goes to the map in state until finished.
 */
package app.net11;

public final class PkBoss extends TaskBase {

    /**
     * step selects the case in update(); limit holds the map id taken from values for the current
     * pair.
     */
    public int step = 0, limit = -1;
    /**
     * Map id for the closing step 4; a value of zero or less is replaced by 22 on the next update.
     */
    private int state;
    private IntVector values;
    private IntVector keys;
    private long startTime;

    static {
        Static.regClass(42);
        cinitclone();
    }

    public PkBoss(IntVector keys, IntVector values, int mode) {
        this.state = mode;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Starts at step 1, which only waits at map 38 zone 21 and finishes after three minutes; keys
     * and values stay unset.
     */
    public PkBoss(int map) {
        step = 1;
        state = map;
        startTime = System.currentTimeMillis();
    }

    @Override
    protected final void update() {
        // A dead character stops the task before any step runs.
        if (Char.getMyChar().hp <= 0) {
            TaskBase.setDead(true);
            return;
        }

        switch (step) {
            case 0: {
                if (MapInfo.mapId == 38 && MapInfo.zoneId == 21) {
                    PkState.reset();
                    step = 2;
                } else {
                    goToMap(38, 21, -1, -1);
                }
            }
            break;
            case 5: {
                // Blocks for ten seconds; a set owner name differing from this character's name
                // switches to waiting at step 1, otherwise the next pair is taken.
                Utils.sleep(10000L);
                if (TaskManager.ownerName != null
                        && !Char.getMyChar().name.equals(TaskManager.ownerName)) {
                    step = 1;
                    startTime = System.currentTimeMillis();
                } else {
                    step = 2;
                }
            }
            break;
            case 1: {
                // give up after waiting three minutes
                if (System.currentTimeMillis() - startTime > 180000L) {
                    TaskManager.finish();
                    return;
                }

                if (MapInfo.mapId != 38 || MapInfo.zoneId != 21) {
                    goToMap(38, 21, -1, -1);
                }
            }
            break;
            case 2: {
                if (keys.size() > 0) {
                    // Removing the same last index from both vectors keeps them aligned; with size
                    // 3, index 2 is used.
                    int idx = keys.size() - 1;
                    targetId = (Integer) keys.elementAt(idx);
                    limit = (Integer) values.elementAt(idx);
                    keys.removeElementAt(idx);
                    values.removeElementAt(idx);

                    step = 3;
                    GameService.getInstance().sendChat(("pkms " + targetId + " " + limit));

                } else {
                    step = 4;
                    GameService.getInstance().sendChat(("pkes"));
                }
            }
            break;
            case 4: {
                if (state > 0) {
                    if (MapInfo.mapId != state) {
                        goToMap(state, -2, -1, -1);
                    } else {
                        CharAction.request(5, 1, 0);
                        if (PkState.isFinished()) {
                            TaskManager.finish();
                        }
                    }
                } else {
                    // goToMap to map 22 happens on the following update.
                    state = 22;
                }
            }
            break;
            case 3: {
                // With limit zero or less this step does nothing and stays at 3.
                if (limit > 0) {
                    if (MapInfo.mapId != limit) {
                        goToMap(limit, -2, -1, -1);
                    } else {
                        CharAction.request(5, 1, 0);
                        if (PkState.isFinished()) {
                            step = 5;
                            TaskManager.add(new PkTask(targetId));
                        }
                    }
                }
            }
            break;
        }

    }

    public final String toString() {
        return "PKBoss S";
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
