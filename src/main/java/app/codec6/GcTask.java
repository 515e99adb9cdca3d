/*
 * Runnable that loads the catalog entry at its index, then forces garbage collection, optionally
 * signals the Notifier and refreshes the Screen.
 */
package app.codec6;

public final class GcTask implements Runnable
{
	private final int index;
	private static int[] gcFlags;
	
	static
	{
		Static.regClass(3);
	    init();
	}
	
	GcTask(int index)
	{
		this.index = index;
	}

	public final void run() {
		try
		{
			Catalog.load(index);
		}
		catch(Exception e)
		{
			// a failed load still runs the cleanup below
			e.printStackTrace();
		}
		System.gc();
		if ( Options.getInstance().enabled )
		{
			Notifier.instance().signal();
		}
		Screen.refresh();
		// The flag comes from the one-entry gcFlags table, independent of the load result.
		Screen.loading = gcFlags[ 0 ] != 0;
	}
	
	public static void cinitclone()
	{
	    init();
	}
	
	private static void init()
	{
	    gcFlags = new int[1];
	    gcFlags[0] = (((0x4C ^ 0x5B) << (1 << 1)) & ~((0x30 ^ 0x27) << (1 << 1)));
	}

	public static void clears()
	{
	    gcFlags = null;
	}
}
