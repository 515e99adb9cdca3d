/**
 * Watchdog for SocketSender: after a 20-second wait it interrupts the connect thread if connecting
 * is still true.
 */
public final class DelayedInterrupter implements Runnable {
    
    private SocketSender sender;
    
    public static void clears() {}
    
    static {
        Static.regClass(152);
        cinitclone();
    }
    
    public static void cinitclone() {}
    
    @Override
    public final void run() {
        try {
            Thread.sleep(20000L);
        }
        catch (InterruptedException ex) {
            // an early wake-up still goes on to the check below
        }
        try {
            // interrupt the connection attempt if it is still pending after the wait
            if (!isNonZero(this.sender.client.connecting ? 1 : 0)) {
                return;
            }
            // Any exception from the lookup or the interrupt is ignored.
            SocketClient.getConnectThread(this.sender.client).interrupt();
        }
        catch (Exception ex2) {}
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    DelayedInterrupter(final SocketSender sender) {
        this.sender = sender;
    }
}
