package app.state;

/** Waits 20 seconds, then interrupts the client's thread if it is still connecting. */
public final class DelayedInterrupt implements Runnable {
    private static final long DELAY_MS = 20_000L;

    private ConnectTask owner;

    static {
        Static.regClass(152);
        cinitclone();
    }

    DelayedInterrupt(ConnectTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(DELAY_MS);
        } catch (InterruptedException ignored) {
            // an early wake-up still runs the check below
        }
        // Exceptions from the check or interrupt are swallowed, so this thread ends quietly.
        try {
            // Only a client still connecting after the wait gets its connect thread interrupted.
            if (owner.painter.connecting) {
               SocketClient.getConnectThread(owner.painter).interrupt();
            }
        } catch (Exception ignored) {
        }
    }

	public static void cinitclone() {
		
	}

	public static void clears() {
		
	}
}
