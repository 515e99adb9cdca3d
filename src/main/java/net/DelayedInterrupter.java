package net;

public final class DelayedInterrupter
implements Runnable {
    private SocketSender SnowScene;

    static {
        Static.regClass(152);
        DelayedInterrupter.cinitclone();
    }

    DelayedInterrupter(SocketSender sender) {
        this.SnowScene = sender;
    }

    public final void run() {
        // After 20 seconds, interrupt the connecting thread if the connection is still pending
        try {
            Thread.sleep(20000L);
        }
        catch (InterruptedException e) {
            // an interrupted wait still goes on to the check below
        }
        try {
            // A cleared flagA means the connect finished, so nothing is interrupted.
            if (!DelayedInterrupter.isNonZero(this.SnowScene.SnowScene.flagA ? 1 : 0)) return;
            SocketClient.getConnectThread(this.SnowScene.SnowScene).interrupt();
            return;
        }
        catch (Exception e) {
            return;
        }
    }

    public static void cinitclone() {
    }

    private static boolean isNonZero(int n) {
        if (n == 0) return false;
        return true;
    }

    public static void clears() {
    }
}
