import java.util.Timer;

/** The timer thread that runs the game's timer events (TaskContext's line timer). */
public final class Scheduler {
    public static final Timer main = new Timer();
}
