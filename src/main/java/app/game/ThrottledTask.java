/*
 * Steers the game to a target phase and zone, then watches for a matching context and raises an
 * alert. Two static flags, shared by every instance, form a three-step cycle: both false means
 * navigating, only RecordParser true means watching, and both true means waiting for the state to
 * leave 111. Each runTask call reads GameState and takes at most one action, so progress comes
 * from repeated calls. buildTables starts the reminder timer, so it should run first.
 */
package app.game;

public final class ThrottledTask
        extends TaskBase {
    private static boolean RecordParser;
    private static boolean limit;
    /**
     * Time of the last alert or context change; starting at 0 lets the first alert fire at once.
     */
    private long ObfuscatedLoader = 0L;
    /**
     * Start of the current 30-second reminder interval.
     */
    private long ChunkLoader;

    static {
        Static.regClass(28);
        cinitclone();
    }

    public static void cinitclone() {
        RecordParser = false;
        limit = false;
    }

    public final void buildTables() {
        super.buildTablesBase();
        RecordParser = false;
        limit = false;
        ChunkLoader = System.currentTimeMillis();
    }

    public final void runTask() {
        // While paused, state 111 only waits; any other state sets the pause again.
        if (TaskBase.isPaused()) {
            if (GameState.state == 111) {
                TaskBase.waitMillis(500L);
                return;
            }
            TaskBase.setPaused(true);
            return;
        }
        // Nhắc lại mỗi 30s
        if (System.currentTimeMillis() - ChunkLoader >= 30000L) {
            game2.console.showMessage("chao e. a dung day tu chieu");
            ChunkLoader = System.currentTimeMillis();
        }
        game2.reset();
        // Navigating: state 110 switches to watching, and a wrong phase in state 111, 129 or 149
        // waits and resets instead of moving.
        if (!RecordParser && !limit) {
            if (GameState.state == 110) {
                RecordParser = true;
                limit = false;
                return;
            }
            if (GameState.state != game2.phase) {
                if (GameState.state != 111
                        && GameState.state != 129
                        && GameState.state != 149) {
                    goTo(game2.phase, game2.zone, -1, -1);
                    return;
                }
                TaskBase.waitMillis(1000L);
                TaskBase.reset();
                return;
            }
            if (GameState.zone != game2.zone) {
                TaskBase.setPhase(game2.zone);
                return;
            }
        } else if (RecordParser && !limit) {
            if (GameState.state == 111) {
                RecordParser = true;
                limit = true;
                return;
            }
            if (GameState.state == 110) {
                Context context = ContextTable.getContext(0);
                // On a match the sound repeats at most every 2 seconds, so an alert at t=0 blocks
                // until t=2000 ms. On a mismatch the expected context is shown and the timer
                // restarts, which also delays the next alert by 2 s.
                if (Context.getState().value == context.value
                        && Context.getState().other == context.other) {
                    // Phát chuông, cách nhau ít nhất 2s
                    if (System.currentTimeMillis() - ObfuscatedLoader >= 2000L) {
                        Sound.getSound().playSound(
                                (short) 3, "1000");
                        Notifier.signal();
                        TaskBase.waitMillis(3000L);
                        ObfuscatedLoader = System.currentTimeMillis();
                    }
                    return;
                }
                Context.showContext(context.value, context.other);
                TaskBase.waitMillis(1000L);
                ObfuscatedLoader = System.currentTimeMillis();
                return;
            }
        } else if (RecordParser && limit && GameState.state != 111) {
            RecordParser = false;
            limit = false;
        }
    }

    public final String toString() {
        return "Lôi lose";
    }

    public static void clears() {
        RecordParser = false;
        limit = false;
    }
}
