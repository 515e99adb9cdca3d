/**
 * Sends the topic's message over the socket client again and again, pausing 20 ms between sends,
 * until a counter reaches the topic's limit, no mobs remain in the world, or the current screen
 * stops being a map screen. The static initializer registers the class and fills the one-entry
 * constants table before any run, and run reads that table for its starting count. A thread runs
 * an instance built with the topic.
 */
public final class Poller implements Runnable {
    private final Topic topic;
    private static int[] constants;
    
    static {
        Static.regClass(41);
        cinitclone();
    }
    
    Poller(final Topic topic) {
        this.topic = topic;
    }
    
    @Override
    public final void run() {
        try {
            // The counter starts at the first constants entry, so at most limit minus that start
            // messages go out.
            int i = constants[0];
            "".length();
            if (-"  ".length() >= 0) {
                return;
            }
            while (true) {
                if (!lessThan(i, this.topic.limit)) {
                    return;
                }
                // Publishing stops once no mobs remain or the current screen is no longer the
                // map screen.
                if (isNotPositive(World.mobs.size())) {
                    break;
                }
                if (isZero(Engine.currentScreen instanceof MapScreen ? 1 : 0)) {
                    return;
                }
                SocketClient.getInstance().send(this.topic.message);
                // An interrupt during this pause lands in the catch below and ends the run
                // quietly.
                Thread.sleep(20L);
                i++;
            }
        }
        catch (InterruptedException ex) {
            return;
        }
        "".length();
        if (((0x8b ^ 0x80 ^ (0x10 ^ 5) << (" ".length() << " ".length()))
                & ((0x67 ^ 0x6c) << " ".length() ^ (0x8a ^ 0xc3) ^ -" ".length()))
                >= " ".length() << (" ".length() << " ".length())) {
            return;
        }
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
        // One entry, read only by run; clears() sets the table back to null.
        constants = new int[1];
        constants[0] = " ".length() << ("   ".length() << " ".length())
                & (" ".length() << ("   ".length() << " ".length()) ^ -" ".length());
    }
    
    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNotPositive(final int n) {
        return n <= 0;
    }
    
    public static void clears() {
        constants = null;
    }
}
