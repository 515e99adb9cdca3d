/**
 * Formats a label from table.name by replacing "#" with millis, or with millis in seconds for the
 * three table ids held in limits. The result is cached in text, so describe builds it only once
 * per object.
 */
public final class ElapsedTimer
{

	public int				millis;
	public LabelInfo		table;
	private String			text;
	// table types whose value is shown in seconds rather than milliseconds
	private static int[] limits;

	static 
	{
		Static.regClass(163);
		cinitclone();
	}

	public final String describe()
	{
		if (isNull(text))
			if (notEqual(table.id, limits[0]) && notEqual(table.id, limits[1])
					&& notEqual(table.id, limits[2]))
			{
				text = (TextUtil.replaceAll(table.name, "#", String.valueOf(millis)));
			}
			else
			{
				// Dividing by 1000.0F gives a float, so 1500 millis shows as 1.5.
				text = TextUtil.replaceAll(table.name, "#", String.valueOf(millis / 1000.0F));
			}
		return text;
	}

	public static void cinitclone()
	{
		initMasks();
	}

	private static void initMasks()
	{

		// describe reads these values, so cinitclone must run before it.
		limits = new int[3];

		limits[0] = ((0xed ^ 0xc0) << (" ".length() << " ".length()) ^ 29 + 144 - 66 + 64) << " ".length();
		limits[1] = " ".length() << ("   ".length() << " ".length());
		limits[2] = (0xa3 ^ 0x80) << " ".length();
	}

	private static boolean isNull(Object o) {
		return o == null;
	}
	private static boolean notEqual(int i, int j) {
		return i != j;
	}
	
	public static void clears()
	{
		limits = null;
	}
}
