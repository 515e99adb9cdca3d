/*
 * Runs a per-frame check driven by the shared Context singleton. It pauses tasks when the context
 * state is zero or below. When the timer and step position match fixed values, it either draws the
 * score, state and hints, or calls perform. Otherwise it resets the Painter. Every threshold comes
 * from a table filled when the class loads, so update needs that table to be present.
 */
package game;

public final class PigHitGame extends TaskBase {
    // Registers the class with the runtime before the constants are built.
    static {
        Static.regClass(8);
        cinitclone();
    }

    public PigHitGame() {
        super.init();
    }

    @Override
    protected final void update() {
        Context context;
        // A non-positive state calls setPaused with true, because entry 0 is 1.
        if (isNotPositive((context = Context.getInstance()).state)) {
            TaskBase.setPaused(constants2[0] != 0);
        } else if (isEqual(context.timer, constants2[1]) && isLess(context.current.counter, context.current.steps.length - constants2[0])) {
            // Reached only when the timer is 20 and counter < steps.length - 1; with 5 steps,
            // counters 0 to 3 pass.
            if (isEqual(Session.score, constants2[2])) {
                drawScore(constants2[3], constants2[4]);
                setState(constants2[5]);
                // Integer division applies: height 800 gives 400, so width 300 draws hint 17.
                if (isLess(Context.getInstance().width, Context.getInstance().height / constants2[6])) {
                    Context.getInstance().drawHint(constants2[7]);
                }
                // With frame 10, 10*3/4 = 7, so states up to 6 pass.
                if (isLess(Context.getInstance().state, Context.getInstance().frame * constants2[8] / constants2[9])) {
                    // Seconds are used so they can be compared with each entry's start and time.
                    final int now = (int)(System.currentTimeMillis() / 1000L);
                    for (int index = constants2[10]; !isAtLeast(index, Context.getInstance().items.size()); ++index) {
                        final Entry entry;
                        // Remaining time is time minus elapsed seconds; time 10, start 100 and now
                        // 105 leave 5, which is at least 2, so hint 16 is skipped.
                        if (isEqual((entry = (Entry)Context.getInstance().items.elementAt(index)).owner.counter, constants2[11]) && isAtLeast(entry.time - (now - entry.start), constants2[6])) {
                            return;
                        }
                    }
                    Context.getInstance().drawHint(constants2[12]);
                }
            }
            else {
                perform(constants2[2], constants2[13], constants2[4], constants2[4]);
            }
        }
        else {
            // Reached when the state is positive but the timer or step check fails.
            Painter.reset();
        }
    }

    @Override
    public final String toString() {
    	return "Đánh Heo";	
    }
    
    static public void cinitclone() {
        PigHitGame.initConstants();
    }

    static private void initConstants() {
    	PigHitGame.constants2 = new int[14];
    	PigHitGame.constants2[0] = 1;
        PigHitGame.constants2[1] = 20;
        PigHitGame.constants2[2] = 74;
        PigHitGame.constants2[3] = 69;
        PigHitGame.constants2[4] = -1;
        PigHitGame.constants2[5] = 221;
        PigHitGame.constants2[6] = 2;
        PigHitGame.constants2[7] = 17;
        PigHitGame.constants2[8] = 3;
        PigHitGame.constants2[9] = 4;
        PigHitGame.constants2[10] = 0;
        PigHitGame.constants2[11] = 21;
        PigHitGame.constants2[12] = 16;
        PigHitGame.constants2[13] = -2;
    }

    public static void clears() {
        // After this, update throws NullPointerException until cinitclone refills the table.
        PigHitGame.constants2 = null;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNotPositive(final int n) {
        return n <= 0;
    }

    private static int[] constants2;
}
