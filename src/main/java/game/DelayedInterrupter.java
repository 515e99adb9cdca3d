package game;

/**
 * Watchdog: after 20 seconds, interrupts the client's connection thread if
 * the connection attempt is still marked as running.
 */
public final class DelayedInterrupter implements Runnable {

    private SocketSender snowScene;

    static {
        Static.regClass(152);
        cinitclone();
    }

    public static void cinitclone() {
    }

    DelayedInterrupter(SocketSender snowScene) {
        this.snowScene = snowScene;
    }

    @Override
    public final void run() {
        try {
            // Fixed wait of 20000 ms, that is 20 seconds, before checking the attempt.
            Thread.sleep(20000);
        } catch (InterruptedException e) {
            // an interrupted wait checks the attempt at once
        }
        try {
            // A cleared flag means the attempt already finished, so the connect thread is left
            // alone.
            if (!isTrue(snowScene.snowScene.connectedFlag ? 1 : 0)) {
                return;
            }
            // Any exception here is dropped, and the watchdog ends either way.
            SocketClient.getConnectThread(snowScene.snowScene).interrupt();
        } catch (Exception snowImage) {
        }
    }

    private static boolean isTrue(int snowImage) {
        return snowImage != 0;
    }

    public static void clears() {
    }
}
