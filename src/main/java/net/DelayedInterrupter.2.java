package net;

/**
 * Watchdog that interrupts a connect still pending after a fixed delay.
 */
public final class DelayedInterrupter implements Runnable {

    private SocketSender SnowScene;

    static {
        Static.regClass(152);
        cinitclone();
    }

    DelayedInterrupter(SocketSender snowScene_) {
        SnowScene = snowScene_;
    }

    @Override
    public final void run() {
        try {
            // 0x4E20 is 20000 ms, 20 seconds.
            Thread.sleep(0x4E20);
        } catch (InterruptedException e_) {
            // an early wake-up still goes on to the check below
        }
        try {
            // ready is false once SocketSender has finished connecting, so nothing is interrupted.
            if (!isNonZero(SnowScene.SnowScene.ready ? 1 : 0)) {
                return;
            }
            // still connecting after the delay: stop the connecting thread
            SocketClient.getConnectThread(SnowScene.SnowScene).interrupt();
        } catch (Exception exc) {
        }
    }

    public static void cinitclone() {
    }

    private static boolean isNonZero(int u) {
        return u != 0;
    }

    public static void clears() {
    }
}
