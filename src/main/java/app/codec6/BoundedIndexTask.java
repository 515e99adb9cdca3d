/*
 * Runnable that keeps its stored index within the catalog's bounds using a two-entry limits table,
 * then selects that entry. After selecting, it forces garbage collection, signals the Notifier if
 * Options enables it, and refreshes the Screen.
 */
package app.codec6;

public final class BoundedIndexTask implements Runnable
{
	private final int index;
	private static int[] limits;
	
	static
	{
		Static.regClass(75);
	    cinitclone();
	}
	
	BoundedIndexTask(int index)
	{
		this.index = index;
	}

	public final void run()
	{
		try
		{
			// keep the index inside the catalog's range
			int i = index;
			if ( i < 0 )
				i = limits[ 0 ];
			// An index at or past the entry count becomes the size minus limits[1].
			if ( i >= Catalog.entries.size() )
				i = Catalog.entries.size() - limits[ 1 ];
			Catalog.select(i);
		}
		catch(Exception e)
		{
			// a failed selection still runs the cleanup below
			e.printStackTrace();
		}
		System.gc();
		if ( Options.getInstance().enabled )
		{
			Notifier.instance().signal();
		}
		Screen.refresh();
		// The loading flag depends only on limits[0], not on whether selection succeeded.
		Screen.loading = limits[ 0 ] != 0;
	}
	
	/**
	 * Rebuilds the limits table, which clears() sets to null.
	 */
	public static void cinitclone()
	{
	    initLimits();
	}
	
	private static void initLimits()
	{
	    limits = new int[2];
	    limits[0] = ((0x4C ^ 0x5B) << (1 << 1)) & ~((0x30 ^ 0x27) << (1 << 1));
	    limits[1] = (1 << 0);
	}

	public static void clears()
	{
	    limits = null;
	}
}
