/*
 * Runs one entry of the shared AutoTaskRunner frames list, picked by a stored index. Even if that
 * entry throws, it then requests garbage collection, releases the next AutoTask when the current
 * TaskBase is pending, and resets AutoTaskTables. The limits array holds the clamp bounds, so
 * cinitclone (called by the static initializer) must fill it before run.
 */
package j;

public final class BoundedIndexTask implements Runnable
{
	private final int index;

	public static void cinitclone()
	{
		initLimits();
	}
	private static void initLimits()
	{
		limits = new int[2];
		limits[0] = (0x4C ^ 0x5B) << (" ".length() << " ".length()) & ~((0x30 ^ 0x27) << (" ".length() << " ".length()));
		limits[1] = " ".length();
	}
	public static void clears()
	{
		limits = null;
	}

	BoundedIndexTask(int index)
	{
		this.index = index;
	}
	@Override
	public final void run()
	{
		try
		{
			// Clamp the index to the valid range of the frames list
			int i = this.index;
			if (isNegative(i))
				i = limits[0];
			if (isAtLeast(i, AutoTaskRunner.frames.size()))
				i = AutoTaskRunner.frames.size() - limits[1];
			AutoTaskRunner.runTaskAt(i);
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
		// This reads limits outside the try, so run must not follow clears unless cinitclone has
		// run again.
		AutoTaskTables.flag = limits[0] != 0;
	}
	static
	{
		Static.regClass(75);
		cinitclone();
	}

	private static boolean isTrue(int i)
	{
		return(i != 0);
	}
	private static boolean isAtLeast(int i, int i1)
	{
		return(i >= i1);
	}
	private static boolean isNegative(int i)
	{
		return(i < 0);
	}
	private static int[] limits;
}
