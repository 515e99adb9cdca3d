package app.net10;

/**
 * Sleeps 20000 ms, then interrupts the worker from getWorker only if the session is still marked
 * running.
 */
public final class DelayedInterrupter
implements Runnable {
    public static void clears() {}
    private SocketSender SnowScene;

    public static void cinitclone() {
    }

    DelayedInterrupter(SocketSender socketSender) {
        this.SnowScene = socketSender;
    }

    public final void run() {
        try {
            Thread.sleep(20000L);
        }
        catch (InterruptedException interruptedException) {
            // an interrupted wait still goes on to check the connection state
        }
        try {
            // interrupt the worker if the connection attempt is still running after the timeout
            if (!DelayedInterrupter.isNonZero(this.SnowScene.SnowScene.running ? 1 : 0)) return;
            SocketSession.getWorker(this.SnowScene.SnowScene).interrupt();
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }
    static {
        Static.regClass(152);
        DelayedInterrupter.cinitclone();
    }
}
