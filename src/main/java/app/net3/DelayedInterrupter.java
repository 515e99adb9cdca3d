package app.net3;

/**
 * Waits 20 s, then interrupts the client's reader thread if setup has not yet cleared flagA.
 */
public final class DelayedInterrupter implements Runnable {
    private SocketSender sender;

    // Registers the class with the runtime and runs its static setup.
    static {
        Static.regClass(152);
        cinitclone();
    }

    DelayedInterrupter(final SocketSender sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(20000L);
        } catch (InterruptedException e) {
            // the check below still runs when woken early
        }

        // Any exception while checking or interrupting is swallowed, so this thread always ends
        // quietly.
        try {
            if (!isNonZero(this.sender.client.flagA ? 1 : 0)) {
                return;
            }
            SocketClient.getReaderThread(this.sender.client).interrupt();
            return;
        } catch (Exception e) {
            return;
        }
    }

    // No static state to set up.
    public static void cinitclone() {
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    // No static state to clear.
    public static void clears() {
    }
}
