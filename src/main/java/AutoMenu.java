import java.util.Vector;

// Written from its callers: the auto menu; it lists the auto tasks by their labels and starts or stops the chosen one.
public final class AutoMenu implements FrameListener
{
    public static final AutoMenu me = new AutoMenu();
    /** The event that opens the auto menu (for an entry of the options menu). */
    public static final int OPEN = 1000;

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
        tasks.addElement(new HangLevel());
        tasks.addElement(new AutoTaskWorker());
        tasks.addElement(new AutoQuestTask());
        tasks.addElement(new AutoMissionTask2(Settings.missionClass));
        tasks.addElement(new AutoMissionTask(GameClient.setting("user")));
        tasks.addElement(new PkBossTask(Settings.bossTargets, Settings.bossMaps, Settings.bossFallbackMap));
        tasks.addElement(new ReturnRecord());
        tasks.addElement(new AutoTrade(Settings.tradeName, Settings.tradeItemId));
        for (int i = 0; i < 3; i++)
        {
            BuffTask buff = new BuffTask();
            buff.setup(World.mapId, World.zoneId, i != 1, i != 2);
            tasks.addElement(buff);
        }
    }

    /** One menu entry a task, labelled by the task's toString(); choosing it fires onEvent(index + 1). */
    public LoadRequest[] items()
    {
        build();
        LoadRequest[] items = new LoadRequest[tasks.size()];
        for (int i = 0; i < items.length; i++)
        {
            items[i] = new LoadRequest(tasks.elementAt(i).toString(), this, i + 1, null);
        }
        return items;
    }

    /** Shows the tasks in the menu of the screen. */
    public void open()
    {
        Engine.menu.items = items();
        Engine.menu.show();
    }

    /** Opens the menu, or starts the chosen task (stops it when it is the one running); the menu gets its options back. */
    public void onEvent(int id, Object arg)
    {
        if (id == OPEN)
        {
            open();
            return;
        }
        Engine.menu.refresh();
        TaskBase task = (TaskBase) tasks.elementAt(id - 1);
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
