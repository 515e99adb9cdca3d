/*
 * Runs the AutoTaskRunner task at its stored index without bounds checks and catches any
 * exception. It then requests garbage collection, releases the next AutoTask when the current
 * TaskBase is pending, and resets AutoTaskTables.
 */
package j;

public final class GcTask implements Runnable
{
	private final int index;

	public static void cinitclone()
	{
		initFlags();
	}
	private static void initFlags()
	{
		flags = new int[1];
		flags[0] = (0x8B ^ 0x96) & ~(0x2A ^ 0x37);
	}
	public static void clears()
	{
		flags = null;
	}

	GcTask(int index)
	{
		this.index = index;
	}
	@Override
	public final void run()
	{
		try
		{
			AutoTaskRunner.runTask(this.index);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		System.gc();
		if (isTrue(TaskBase.current().pending ? 1 : 0))
		{
			AutoTask.next().release();
		}
		AutoTaskTables.reset();
		// This reads flags, which clears sets to null, so cinitclone must run again before any
		// later run.
		AutoTaskTables.flag = flags[0] != 0;
	}
	static
	{
		Static.regClass(3);
		cinitclone();
	}

	private static boolean isTrue(int i)
	{
		return(i != 0);
	}
	private static int[] flags;
}
