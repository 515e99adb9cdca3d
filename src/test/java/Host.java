import org.microemu.app.Headless;

/**
 * Starts the program once per test run in MicroEmulator's headless host, in this JVM, and then
 * drives its game loop by hand: the loop thread is stopped so that each test ticks and presses
 * keys itself.
 */
public final class Host {
    private static boolean started;

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        Thread host = new Thread(new Runnable() {
            public void run() {
                Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Launcher"});
            }
        });
        host.setDaemon(true);
        host.start();
        waitFor(new Condition() {
            public boolean holds() {
                return Engine.running;
            }
        });
        Engine.running = false;
        sleep(200);
    }

    public interface Condition {
        boolean holds();
    }

    public static void waitFor(Condition condition) {
        for (int i = 0; i < 200 && !condition.holds(); i++) {
            sleep(50);
        }
        if (!condition.holds()) {
            throw new AssertionError("timed out");
        }
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            Engine.tick();
        }
    }

    /** Presses and releases a key, with one frame between. */
    public static void key(int keyCode) {
        Engine.instance.keyPressed(keyCode);
        Engine.tick();
        Engine.instance.keyReleased(keyCode);
    }

    /** Taps the screen at (x, y), with one frame between the press and the release. */
    public static void tap(int x, int y) {
        Engine.instance.pointerPressed(x, y);
        Engine.tick();
        Engine.instance.pointerReleased(x, y);
        Engine.tick();
    }
}
