/*
 * Polls every 10 ms while the client runs, and when the client reports pending output, drains
 * queued packets to it oldest first; add and clear feed the queue.
 */
package app.net5;

/**
 * Background sender: while the client is running, drains queued packets
 * to it whenever it reports pending output.
 */
public final class limit implements Runnable {
	private SocketClient client;
	private SkillEffItem queue;

	public limit(SocketClient client) {
		this.client = client;
		this.queue = new SkillEffItem();
	}

	public final void clear() {
		this.queue.removeAllElements();
	}

	public final void add(PacketBuffer packet) {
		this.queue.addElement(packet);
	}

	@Override
	public final void run() {
		try {
			while (this.client.running) {
				if (SocketClient.hasPending(this.client)) {
					do {
						PacketBuffer packet;
						synchronized (this.queue) {
							// Empty queue ends this drain pass.
							if (this.queue.size() <= 0) {
								break;
							}
							packet = (PacketBuffer) this.queue.elementAt(0);
							this.queue.removeElementAt(0);
						}
						// Sent after leaving the lock, so sending never holds the queue.
						SocketClient.send(this.client, packet);
					} while (true);
				}
				Thread.sleep(10L);
			}
		} catch (InterruptedException e) {
			return;
		}
	}
}
