package codec;

public final class DelayedInterrupter implements Runnable {

	private SocketSender sender;

	static {
		Static.regClass(152);
		cinitclone();
	}

	DelayedInterrupter(final SocketSender sender) {
		this.sender = sender;
	}

	/**
	 * @see java.lang.Runnable#run()
	 */
	public final void run() {
		// 20000 ms gives the connect attempt 20 seconds before the watchdog acts.
		try {
			// Sleep
			Thread.sleep(20000L);
		} catch (final InterruptedException iexception) {
			// An interrupted wait still checks the connection state
		}

		// Connection attempt already finished
		if (!this.sender.snow.connecting) {
			return;
		}

		// Targets the connect thread, not this one; any error while interrupting is dropped.
		try {
			// Interrupt the thread stuck connecting
			SocketClient.getConnectThread(this.sender.snow).interrupt();
		} catch (final Exception exception) {
			// Ignore
		}
	}

	// Registry hooks; this class holds no static state
	public static void cinitclone() {
	}

	public static void clears() {
	}

}
