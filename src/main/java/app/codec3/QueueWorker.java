package app.codec3;

import app.codec2.Static;

/**
 * Sends queued packets through the socket client while it is connected.
 */
public final class QueueWorker implements Runnable {

	private SkillEffItem queue;

	private SocketClient socket;

	static {
		Static.regClass(153);
		cinitclone();
	}

	public QueueWorker(SocketClient socket) {
		this.socket = socket;
		queue = new SkillEffItem();
	}

	public final void clear() {
		queue.removeAllElements();
	}

	public final void add(PacketBuffer buf) {
		queue.addElement(buf);
	}

	public final void run() {
		try {
			// Exits on disconnect, leaving unsent packets in the queue.
			while (socket.connected) {
				// Until the socket is ready, packets stay queued.
				if (SocketClient.isReady(socket)) {
					// Drain the queue, always taking the oldest packet first
					while (queue.size() > 0) {
						PacketBuffer buf = (PacketBuffer) queue.elementAt(0);
						queue.removeElementAt(0);
						SocketClient.send(socket, buf);
					}
				}
				// Polls every 10 ms; an interrupt here ends the worker.
				Thread.sleep(10);
			}
		} catch (InterruptedException ex) {
			// noinspection UnnecessaryReturnStatement
			return;
		}
	}

	public static void cinitclone() {
		// No static state to set up
	}

	public static void clears() {
		// No static state to release
	}
}
