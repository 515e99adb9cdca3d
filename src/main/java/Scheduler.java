import java.util.Timer;

/** Written from its callers (#101 TaskContext): the timer thread that runs the game's timer events. */
public final class Scheduler {
    public static final Timer main = new Timer();
}
