/*
 * Interrupts the client's connect thread after 20 seconds if the connecting flag, which the sender
 * clears on success, is still set.
 */
package net;

public final class DelayedInterrupter implements Runnable {
    private SocketSender sender;

    static {
        Static.regClass(152);
        cinitclone();
    }

    DelayedInterrupter(SocketSender sender) {
        this.sender = sender;
    }

    // After 20 seconds, interrupts the connection attempt if it is still in progress.
    public final void run() {
        timeout: {
            try {
                Thread.sleep(20000L);
            } catch (InterruptedException e) {
                // An interrupted sleep jumps past the block to the connecting check, so waking
                // early tests the flag at once rather than cancelling it.
                break timeout;
            }
            "".length();
            // Evaluates 2 >= 4, which is false, so control continues to the connecting check.
            if (" ".length() << " ".length() >= " ".length() << (" ".length() << " ".length())) {
                return;
            }
        }
        try {
            if (!isTrue(sender.client.connecting ? 1 : 0)) {
                return;
            }
            SocketClient.getConnectThread(sender.client).interrupt();
            return;
        } catch (Exception e) {
            return;
        }
    }

    public static void cinitclone() {}

    private static boolean isTrue(int value) {
        return value != 0;
    }

    public static void clears() {}
}
