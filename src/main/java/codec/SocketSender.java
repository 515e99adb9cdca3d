package codec;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketSender implements Runnable {

	private final String tableDecoder;

	final SocketClient snow;

	static {
		Static.regClass(65);
		cinitclone();
	}

	SocketSender(final SocketClient painter, final String s) {
		this.snow = painter;
		this.tableDecoder = s;
	}

	/**
	 * @see Runnable#run()
	 */
	public final void run() {
		// Any exception from here on, including one from the initial send, takes the failure path
		// below.
		try {
			// Register and start the connect timeout watchdog
			SocketClient.setTimeoutThread(this.snow, new Thread(
					new DelayedInterrupter(this)));
			// Started before Connector.open so a connect that blocks can be cut off after the
			// watchdog's wait.
			SocketClient.getTimeoutThread(this.snow).start();

			// Mark the connection attempt as pending
			this.snow.lastTime = System.currentTimeMillis();
			// Set before opening; the watchdog only interrupts while this is still true.
			this.snow.connecting = true;
			this.snow.running = true;

			// Connect to the server
			this.snow.socket = (SocketConnection) Connector.open(this.tableDecoder);

			// Open the streams
			this.snow.output = ((OutputConnection) this.snow.socket)
					.openDataOutputStream();
			this.snow.input = ((InputConnection) this.snow.socket)
					.openDataInputStream();

			// Create the read thread
			SocketClient.setReaderThread(this.snow, new Thread(SocketClient
					.createReader(this.snow)));

			// Create the write thread
			SocketClient.setWriterThread(this.snow, new Thread(SocketClient
					.createWriter(this.snow)));

			// Start the io threads
			SocketClient.startWriter(this.snow).start();
			SocketClient.startReader(this.snow).start();

			// Initialize the ping state
			SocketClient.setPingTime(this.snow, System.currentTimeMillis());

			// Queue the initial packet
			SocketClient.send(this.snow, new PacketBuffer((byte) -27));

			// Connection attempt finished
			this.snow.connecting = false;

			// Notify the listener
			if (this.snow.listener != null) {
				this.snow.listener.onConnected();
			}
		} catch (final Exception exception) {
			this.snow.close();

			// Failure checks for a listener, as the success path does.
			if (this.snow.listener != null) {
				this.snow.listener.onFailed();
			}
		}
	}

	// Registry hooks; this class holds no static state
	public static void cinitclone() {
	}

	public static void clears() {
	}

}
