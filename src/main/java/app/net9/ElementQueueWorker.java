/*
 * Buffers outgoing packets and sends them from a background loop. Callers enqueue with addItem,
 * while run checks the shared client every 10 ms as long as its running flag is set, and drains
 * the whole queue through SocketClient.send whenever the client reports ready. The static
 * initializer sets indexHolder before any drain reads its position from it; after clears nulls
 * that array, a drain would fail.
 */
package app.net9;

import app.codec2.*;

public final class ElementQueueWorker implements Runnable {
	/**
	 * Shared between callers of addItem or clearQueue and the thread executing run.
	 */
	private SkillEffItem queue;
	private SocketClient client;
	private static int[] indexHolder;

	static {
		Static.regClass(0x99);
		ElementQueueWorker.cinitclone();
	}

	public ElementQueueWorker(final SocketClient socket) {
		client = socket;
		queue = new SkillEffItem();
	}

	public final void clearQueue() {
		queue.removeAllElements();
	}

	public final void addItem(final PacketBuffer item) {
		queue.addElement(item);
	}

	public final void run() {
		try {
			""
					.length();
			if ("   ".length() <= 0) {
				return;
			}
		    // Runs until the client's running flag clears or the sleep is interrupted; while the
		    // client is not ready, packets stay queued.
		    while (!isZero(client.running ? 1 : 0)) {
		        if (isNonZero(SocketClient.isReady(client) ? 1 : 0)) {
		            ""
		                    .length();
		            if ("   ".length() <= 0) {
		                return;
		            }
		            // Each pass removes one element, so the loop ends when size reaches zero;
		            // items added during the drain go out in the same pass.
		            while (!isNonPositive(queue.size())) {
                        PacketBuffer item = (PacketBuffer) queue.elementAt(indexHolder[0]);
                        queue.removeElementAt(indexHolder[0]);
                        SocketClient.send(client, item);
                    }
                }
                // An interrupt during this pause ends run without rethrowing.
                Thread.sleep(10L);
            }
		} catch (final InterruptedException e) {
			return;
		}
		"".length();
		if (" ".length() << " ".length() == 0) {
			return;
		}
	}

	public static void cinitclone() {
		ElementQueueWorker.initIndexHolder();
	}

	private static void initIndexHolder() {
		ElementQueueWorker.indexHolder = new int[1];
		// evaluates to 0
		ElementQueueWorker.indexHolder[0] = (75 + 82 - -12 + 10 ^ (0x3d ^ 0x6a) << " ".length())
				& (21 + 41 - -35 + 58 ^ (0x35 ^ 0x76) << " ".length() ^ -" ".length());
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isNonPositive(final int n) {
		return n <= 0;
	}

    public static void clears() {
        indexHolder = null;
    }
}
