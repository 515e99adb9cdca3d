package app.render;

/**
 * Watchdog - Timeout monitor for stuck connection attempts.
 *
 * Waits 20 seconds, then interrupts the client's worker thread if the
 * client's ready flag is still set. An interrupted wait also goes on
 * to this check.
 */
public final class Watchdog implements Runnable
{
    // Reference to parent ConnectionWorker
    private ConnectionWorker owner;

    Watchdog(ConnectionWorker owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // An early interrupt skips the rest of the 20000 ms wait and runs the check at once.
        try
        {
            // Wait 20 seconds
            Thread.sleep(20000L);
        } catch (InterruptedException e)
        {
            // Proceeds to the check below
        }

        // Errors from the lookup or the interrupt are dropped, so none leave this thread.
        try
        {
            // Ready is cleared only at the end of a successful ConnectionWorker.run(), so any
            // other outcome leads to the interrupt.
            if (!isNonZero(owner.client.ready ? 1 : 0))
            {
                return;
            }
            Thread connectionThread = SocketClient.getWorkerThread(owner.client);
            connectionThread.interrupt();
        } catch (Exception e)
        {
            // Ignore errors in timeout handler
        }
    }

    static
    {
        Static.regClass(152);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    /**
     * Helper: Converts int to boolean.
     */
    private static boolean isNonZero(int a)
    {
        return a != 0;
    }

    public static void clears()
    {
    }
}
