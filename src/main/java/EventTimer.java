import java.util.Timer;
import java.util.TimerTask;

/**
 * A repeating timer event (TaskContext's line timer); every delay milliseconds
 * it passes its id (the delay, e.g. 8000) and its argument to its listener's onEvent, until
 * cancelled.
 */
public final class EventTimer extends TimerTask {
    private final FrameListener listener;
    private final int id;
    private final Object arg;

    public EventTimer(Timer timer, FrameListener listener, int delay, Object arg) {
        this.listener = listener;
        this.id = delay;
        this.arg = arg;
        timer.schedule(this, delay, delay);
    }

    public void run() {
        listener.onEvent(id, arg);
    }
}
