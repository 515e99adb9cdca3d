import java.util.Vector;

// Written from its callers: the auto menu; it lists the auto tasks by their labels and starts or stops the chosen one.
public final class AutoMenu implements FrameListener
{
    public static final AutoMenu me = new AutoMenu();

    public final Vector tasks = new Vector();

    private AutoMenu()
    {
        tasks.addElement(new AutoWaitPk());
    }

    /** One menu entry a task, labelled by the task's toString(); choosing it fires onEvent(index). */
    public LoadRequest[] items()
    {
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
        if (Engine.runner.current() == task)
        {
            Engine.runner.stop();
        }
        else
        {
            Engine.runner.start(task);
        }
    }
}
