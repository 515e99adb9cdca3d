/*
 * Holds a named list of text entries that never grows past 50. addEntries appends a prefixed
 * header and then each split line of the body with its own prefix, while addLines appends the
 * split lines unchanged. Before appending, both methods decide whether to follow the new output;
 * afterwards they trim the list and flush the current Report if following. All counts and limits
 * come from the static isNull2 table, which the static initializer builds and clears() discards.
 */
package app.codec5;

public final class LineBuffer
{
	public int mode;
	public String Drawable;
	public ObjectList IntBufferHolder;
	public long TaskBase;

	public LineBuffer(String name, int shifts)
	{
		Drawable = null;
		IntBufferHolder = new ObjectList();
		TaskBase = 0L;
		Drawable = name;
		mode = shifts;
	}

	public final void addEntries(String header, String text)
	{
		// The follow test uses the size before anything is appended, so EntryQueueLimit is
		// compared with the old last index.
		int scroll = isNull2[0];

		// Follow the new lines only if this buffer is the active one and is showing its last line
		if ((isNonZero(Report.ready ? 1 : 0)) && isSame(AutoTask.get().getActiveBuffer(), this) && isEqual(Report.EntryQueueLimit, IntBufferHolder.size() - isNull2[1]))
		{
			scroll = isNull2[1];
		}

		IntBufferHolder.addElement("" + "c3@" + header);

		// The table value 160 is passed as the second argument to build.
		ObjectList lines = TextSplitter.instance.build(text, isNull2[2]);

		for (int index = isNull2[0]; !isAtLeast(index, lines.size()); ++index)
		{
			IntBufferHolder.addElement("" + "c0" + lines.elementAt(index));
		}

		// Trimming runs before the flush, so the flush sees the trimmed list.
		trimEntries();

		if (isNonZero(scroll))
		{
			Report.current().flush();
		}
	}

	private void trimEntries()
	{
		while (true)
		{
			// Trimming stops once the size is at most 50. Removal always takes index 1, so the
			// first entry survives; for example, 52 entries lose index 1 twice and end at 50.
			if (isAtMost(IntBufferHolder.size(), isNull2[3]))
			{
				break;
			}

			IntBufferHolder.removeElementAt(isNull2[1]);
		}
	}

	public final void addLines(String text)
	{
		int scroll = isNull2[0];

		if ((isNonZero(Report.ready ? 1 : 0)) && isSame(AutoTask.get().getActiveBuffer(), this) && isEqual(Report.EntryQueueLimit, IntBufferHolder.size() - isNull2[1]))
		{
			scroll = isNull2[1];
		}

		ObjectList lines = TextSplitter.instance.build(text, isNull2[2]);

		for (int index = isNull2[0]; !isAtLeast(index, lines.size()); ++index)
		{
			IntBufferHolder.addElement(lines.elementAt(index));
		}

		trimEntries();

		if (isNonZero(scroll))
		{
			Report.current().flush();
		}
	}

	static {
		Static.regClass(83);
		LineBuffer.cinitclone();
	}

	public static void cinitclone()
	{
		LineBuffer.initTable();
	}

	private static void initTable()
	{
		isNull2 = new int[4];
		isNull2[0] = 0 | 0 | 0 | 0 & 0 | 0 | 0 | 0 & 0;
		isNull2[1] = 1 | 0 & 0 & 0 | 0 & 0 | 0 & 0;
		isNull2[2] = 1 << 7 | 1 << 5;
		isNull2[3] = 1 << 5 | 1 << 4 | 1 << 1;
	}

	private static boolean isEqual(int left, int right)
	{
		return left == right;
	}

	private static boolean isAtLeast(int left, int right)
	{
		return left >= right;
	}

	private static boolean isAtMost(int left, int right)
	{
		return left <= right;
	}

	private static boolean isSame(Object left, Object right)
	{
		return left == right;
	}

	private static boolean isNonZero(int value)
	{
		return value != 0;
	}

	/**
	 * After this call, any add or trim throws NullPointerException until cinitclone rebuilds the
	 * table.
	 */
	public static void clears()
	{
		LineBuffer.isNull2 = null;
	}

	private static int[] isNull2;
};
