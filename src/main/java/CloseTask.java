/**
 * The thread that SocketClient.cleanup() starts once and afterwards only wakes through wakeAll.
 * Nothing calls cleanup() and no caller shows what the thread does, so it does nothing.
 */
final class CloseTask implements Runnable {
    CloseTask(SocketClient client) {
    }

    public void run() {
    }
}
