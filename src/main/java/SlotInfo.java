/**
 * Plain holder for a label, an ItemRecord array and an index, with no logic.
 */
public final class SlotInfo
{
	public SlotInfo()
	{
	}

	public String label;
	public ItemRecord records[];
	public int index;

	static 
	{
		Static.regClass(2);
		cinitclone();
	}



	public static void cinitclone()
	{
	}



	public static void clears()
	{
	}
}
