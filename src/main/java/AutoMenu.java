import java.util.Vector;

import javax.microedition.lcdui.Display;

// The auto menu; it lists the auto tasks by their labels and starts or stops the chosen one.
public final class AutoMenu implements FrameListener
{
    public static final AutoMenu me = new AutoMenu();
    /** The event that opens the auto menu (for an entry of the options menu). */
    public static final int OPEN = 1000;
    /** The settings entry (the arena/fame form ConfigForm) and the OK of the trade form (RangeFormatter). */
    public static final int SETTINGS = 1001;
    public static final int TRADE = 1002;

    public final Vector tasks = new Vector();
    /** Asks the trade task (AutoTrade) for the player's name and the item template id. */
    private RangeFormatter tradeForm;
    /** The entry (its id) last chosen, and the one that started the running task: choosing that one again stops it, whatever its label says now. */
    private int chosen;
    private int started;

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

    /** One menu entry a task, labelled by the task's toString(); choosing it fires onEvent(index + 1). The settings entry comes last. */
    public LoadRequest[] items()
    {
        build();
        LoadRequest[] items = new LoadRequest[tasks.size() + 1];
        for (int i = 0; i < tasks.size(); i++)
        {
            items[i] = new LoadRequest(tasks.elementAt(i).toString(), this, i + 1, null);
        }
        items[tasks.size()] = new LoadRequest("Cài đặt", this, SETTINGS, null);
        return items;
    }

    /** Shows the tasks in the menu of the screen. */
    public void open()
    {
        Engine.menu.items = items();
        Engine.menu.show();
    }

    /**
     * Opens the menu, or the settings form, or starts the chosen task (stops it when it is the one
     * running; the trade task asks for its player and item first); the menu gets its options back.
     */
    public void onEvent(int id, Object arg)
    {
        if (id == OPEN)
        {
            open();
            return;
        }
        if (id == TRADE)
        {
            try
            {
                Settings.tradeItemId = Integer.parseInt(tradeForm.secondField.getText());
            }
            catch (NumberFormatException e)
            {
                // no item id: the form stays open
                return;
            }
            Settings.tradeName = tradeForm.firstField.getText().trim();
            Engine.closeDialog();
            Engine.runner.start(new AutoTrade(Settings.tradeName, Settings.tradeItemId));
            started = chosen;
            return;
        }
        Engine.menu.refresh();
        if (id == SETTINGS)
        {
            Display.getDisplay(Launcher.midlet).setCurrent(ConfigForm.getInstance());
            return;
        }
        TaskBase task = (TaskBase) tasks.elementAt(id - 1);
        chosen = id;
        if (Engine.runner.current() != null && started == id)
        {
            Engine.runner.stop();
        }
        else if (task instanceof AutoTrade)
        {
            tradeForm = new RangeFormatter();
            tradeForm.secondField.setInputMode(1);
            tradeForm.addPair("Tên", "ID vật phẩm");
            tradeForm.addRange("Giao dịch vật phẩm (ID) cho nhân vật (tên)", new LoadRequest("OK", this, TRADE, null), GameMidlet.getMenu(Texts.backLabel, 999), 20, 5);
        }
        else
        {
            Engine.runner.start(task);
            started = id;
        }
    }
}
