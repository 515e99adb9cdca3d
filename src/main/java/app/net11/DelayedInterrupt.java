/*
 * Watchdog that sleeps twenty seconds and then, if the scene's socket is still flagged as
 * connecting, calls interrupt on what target.sendNow returns for that socket, swallowing any
 * exception.
 */
package app.net11;

public final class DelayedInterrupt implements Runnable
{
    private frameCount3 scene;

    DelayedInterrupt(frameCount3 scene) {
        this.scene = scene;
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }

    private static boolean isNonZero(final int n) {
        if (n != 0) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    // Interrupts the connection attempt if it is still pending after 20 seconds
    public final void run() {
        delay: {
            try {
                // If this sleep is interrupted, the labelled block is left early and the
                // connecting check still runs.
                Thread.sleep(20000L);
            }
            catch (InterruptedException ex) {
                break delay;
            }
            "".length();
            // This compares 2 >= 4, so it is false and control always reaches the connecting
            // check.
            if (" ".length() << " ".length() >= " ".length() << (" ".length() << " ".length())) {
                return;
            }
        }
        try {
            if (!isNonZero(this.scene.socket.connecting ? 1 : 0)) {
                return;
            }
            target.sendNow(this.scene.socket).interrupt();
        }
        catch (Exception ex2) {}
    }

    static {
        Static.regClass(152);
        cinitclone();
    }
}
