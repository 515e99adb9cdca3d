// The tasks wait for the server to answer the request they sent last.
public final class ServerReply {
    /** How long a task waits for an answer at most. */
    public static long timeout = 5000L;

    // the answers read so far; their count when the last request went out, and at the last reset()
    private static volatile int answers;
    private static volatile int sent;
    private static volatile int mark;

    /** Service: a request goes out. */
    public static void sent() {
        sent = answers;
    }

    /** Dispatcher: a packet that answers a request (the bag, a map, a message...) has been read. */
    public static void answered() {
        answers++;
    }

    /** Starts waiting for an answer: isReady() is false until the next one comes. */
    public static void reset() {
        mark = answers;
    }

    public static boolean isReady() {
        return answers != mark;
    }

    /** Waits until an answer to the last request has come (or the time is up); false when none came. */
    public static boolean waitResponse() {
        long end = System.currentTimeMillis() + timeout;
        while (answers == sent) {
            if (System.currentTimeMillis() >= end || Thread.currentThread().isInterrupted()) {
                return false;
            }
            TaskBase.sleep(20L);
        }
        return true;
    }
}
