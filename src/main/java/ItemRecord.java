
/**
 * Container class holding an integer code, a label and its item records.
 */
public final class ItemRecord
{
	public int code;
	public String label;
	public ItemRecord[] items;

	static
	{
		Static.regClass(2);
		cinitclone();
	}

	/**
	 * All fields keep their defaults (0, null, null) until the caller fills them.
	 */
	public ItemRecord()
	{
	}

	public static void cinitclone()
	{
	}

	public static void clears()
	{
	}
}
