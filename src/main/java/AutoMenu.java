import java.util.Vector;

// Written from its callers: the auto menu; it lists the auto tasks by their labels and starts or stops the chosen one.
public final class AutoMenu implements FrameListener
{
    public static final AutoMenu me = new AutoMenu();

    public final Vector tasks = new Vector();

    /** Makes the tasks anew, so that they take the settings and the place of this moment. */
    private void build()
    {
        tasks.removeAllElements();
        tasks.addElement(new PigHitGame());
        tasks.addElement(new SyncRetryTask());
        tasks.addElement(new WinTask());
        tasks.addElement(new AutoWaitPk());
        tasks.addElement(new AutoFighter());
        tasks.addElement(new AutoPk());
        tasks.addElement(new LeadChildTask());
        tasks.addElement(new AutoItemTask());
        tasks.addElement(new AutoTrade(Settings.tradeName, Settings.tradeItemId));
        for (int i = 0; i < 3; i++)
        {
            BuffTask buff = new BuffTask();
            buff.setup(World.mapId, World.zoneId, i != 1, i != 2);
            tasks.addElement(buff);
        }
    }

    /** One menu entry a task, labelled by the task's toString(); choosing it fires onEvent(index). */
    public LoadRequest[] items()
    {
        build();
        LoadRequest[] items = new LoadRequest[tasks.size()];
        for (int i = 0; i < items.length; i++)
        {
            items[i] = new LoadRequest(tasks.elementAt(i).toString(), this, i, null);
        }
        return items;
    }

    /** Starts the chosen task, or stops it when it is the one running. */
    public void onEvent(int id, Object arg)
    {
        TaskBase task = (TaskBase) tasks.elementAt(id);
        TaskBase running = Engine.runner.current();
        if (running != null && running.toString().equals(task.toString()))
        {
            Engine.runner.stop();
        }
        else
        {
            Engine.runner.start(task);
        }
    }
}
