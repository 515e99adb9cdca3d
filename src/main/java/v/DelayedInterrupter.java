/*
 * Waits twenty seconds, then interrupts the thread returned by SocketClient.connectThread if the
 * sender's client still has its ready flag set. This puts a time limit on a connection attempt
 * that SocketSender starts.
 */
package v;

public final class DelayedInterrupter implements Runnable {

    private SocketSender sender;

    DelayedInterrupter(SocketSender sender) {
        this.sender = sender;
    }

    public final void run()
    {
        try
        {
            Thread.sleep(20000L);
        }
        catch(InterruptedException interruptedexception)
        {
            // an interrupted wait still goes on to the check below
        }
        try
        {
            // SocketSender clears ready once setup finishes, so a connection that completed in
            // time is not interrupted.
            if(!isNonZero((sender.client.ready) ? 1 : 0))
            {
                return;
            }
            SocketClient.connectThread(sender.client).interrupt();
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }

    static {
        Static.regClass(152);
        cinitclone();
    }

    public static void cinitclone() {
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    public static void clears() {
    }

}
