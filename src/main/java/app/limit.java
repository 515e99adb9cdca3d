/*
 * Queues PacketBuffer items and, on its own thread, passes each one to SocketClient.process while
 * the client is running and ready. add and clear change the queue from outside, and run stops when
 * running turns false or the thread is interrupted.
 */
package app;

public final class limit implements Runnable {
	
    static {
        Static.regClass(153);
        // Fills slot when the class loads, so the index that run reads for every packet is set
        // before any instance exists.
        cinitclone();
    }
	private SocketClient drawable;
	private PacketQueue queue;
	private static int[] slot;
	
	public limit(SocketClient painter) {
		drawable = painter;
		queue = new PacketQueue();
	}
	
	public final void clear() {
		queue.removeAllElements();
	}
	
	public final void add(PacketBuffer item) {
		queue.addElement(item);
	}
	
	
	// While the client runs, drain queued packets whenever it is ready, polling every 10 ms.
	public final void run() {
		try {
		    loop: while (true) {
				if (isZero(drawable.running ? 1 : 0)) {
		            break loop;
		        }
		        if (isNonZero(SocketClient.isReady(drawable) ? 1 : 0)) {
		        	
		            while (!isNotPositive(queue.size())) {
		                // Each packet is read at the index held in slot[0] and then removed at
		                // that same index before processing, so it is handled only once.
		                PacketBuffer pk = (PacketBuffer) queue.elementAt(slot[0]);
		                queue.removeElementAt(slot[0]);
		                SocketClient.process(drawable, pk);
		            }
		        }
				Thread.sleep(10L);
			}
		} catch (InterruptedException e) {
			// An interrupt during the sleep ends the loop and the thread without an error.
			return;
		}
	}

    public static void cinitclone() {
        initSlot();
    }

    private static void initSlot() {
        slot = new int[1];
        // Sets the single index that run uses to take packets from the queue.
        slot[0] = (75 + 82 - -12 + 10 ^ (61 ^ 106) << 1) & (21 + 41 - -35 + 58 ^ (53 ^ 118) << 1 ^ -1);
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNotPositive(int i) {
        return i <= 0;
    }

    public static void clears() {
        slot = null;
    }
}
