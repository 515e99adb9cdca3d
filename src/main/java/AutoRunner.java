// Runs the auto task chosen in the auto menu, one tick after another, on its own thread.
public final class AutoRunner implements Runnable
{
    private volatile TaskBase task;
    private volatile Thread thread;

    /** Stops the running task, if any, and starts this one. */
    public synchronized void start(TaskBase t)
    {
        stop();
        task = t;
        t.startTime = System.currentTimeMillis();
        t.start();
        thread = new Thread(this);
        thread.start();
    }

    /** Stops the running task; the one that calls it from its own tick ends after that tick. */
    public synchronized void stop()
    {
        Thread th = thread;
        task = null;
        thread = null;
        if (th != null && th != Thread.currentThread())
        {
            th.interrupt();
        }
    }

    public TaskBase current()
    {
        return task;
    }

    public void run()
    {
        Thread me = Thread.currentThread();
        while (thread == me)
        {
            TaskBase t = task;
            if (t == null)
            {
                break;
            }
            try
            {
                t.tick();
            }
            catch (RuntimeException e)
            {
                // a stopped task's pause ends its tick (TaskBase.sleep): nothing to report
                if (thread == me)
                {
                    e.printStackTrace();
                }
            }
            try
            {
                Thread.sleep(t.delay >= 0 ? t.delay : 100L);
            }
            catch (InterruptedException e)
            {
                break;
            }
        }
    }

    /** The name the boss went to, when it is known (PkBossTask goes back to waiting when it is another's). */
    public static String owner;
}
