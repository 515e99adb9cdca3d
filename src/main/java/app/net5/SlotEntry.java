/*
 * Keeps one slot record with an id (SnowScene), a short code picked by kind (SlotTable), a text, a
 * flag and a bound TaskContext. Static setup fills constants33, which both constructors and both
 * list scans read. The scans walk Holder.list, which holds SlotEntry objects, and either rebind or
 * clear each entry's context. clears() empties the table, so cinitclone must run again before any
 * further use.
 */
package app.net5;

public final class SlotEntry
	{
/**
 * Slots 0 to 6 hold the SlotTable code for kinds 0 to 6, and slot 7 holds the index where the list
 * scans begin.
 */
private static int[] constants33;
public int SnowScene;
public int Drawable;
public short SlotTable;
public String TaskBase;
public boolean flag;
/**
 * Either the current TaskContext, when SnowScene equals its outBuffer, or the context
 * Holder.getOther returns for SnowScene.
 */
public TaskContext offset;
public int outBuffer;
static
{
	Static.regClass(100);
	// Must finish before any constructor or scan runs, since all of them index constants33.
	cinitclone();
}

// Re-resolves the context of every entry that is not bound to the current context.
public static void flushAll()
	{
		int index = constants33[7];
		"".length();
		if (-("   ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x92 ^ 0xa7)) >= 0)
			return;
		for (;
				!atLeast(index, Holder.list.size());
				index++)
			{
				SlotEntry entry;
				// Entries whose id already equals the current context's outBuffer are skipped.
				// Every other entry is looked up again by its own id. Each element is cast to
				// SlotEntry, so any other type in the list throws ClassCastException.
				if (notEqual((entry = (SlotEntry)Holder.list.elementAt(index)).SnowScene, TaskContext.getOffset().outBuffer))
					entry.offset = Holder.getOther(entry.SnowScene);
			}
	}

/**
 * SnowScene, flag and offset are never set here, so they stay 0, false and null. A kind outside 0
 * to 6 matches no case and leaves SlotTable at 0.
 */
public SlotEntry(byte kind, int drawable, String taskBase, int outBuffer)
	{
		switch (kind)
			{
case 0:
	this.SlotTable = (short)constants33[0];
	"".length();
	if (-(0x16 ^ 0x13) >= 0)
		throw null;
	break;
case 1:
	this.SlotTable = (short)constants33[1];
	"".length();
	if (" ".length() << " ".length() > " ".length() << (" ".length() << " ".length()))
		throw null;
	break;
case 2:
	this.SlotTable = (short)constants33[2];
	"".length();
	if (((0x44 ^ 0x1d) & ~(0xe1 ^ 0xb8)) > "   ".length())
		throw null;
	break;
case 3:
	this.SlotTable = (short)constants33[3];
	"".length();
	if (" ".length() == 0)
		throw null;
	break;
case 4:
	this.SlotTable = (short)constants33[4];
	"".length();
	if (" ".length() << (" ".length() << " ".length()) <= "   ".length())
		throw null;
	break;
case 5:
	this.SlotTable = (short)constants33[5];
	"".length();
	if (null != null)
		throw null;
	break;
case 6:
	this.SlotTable = (short)constants33[6];
break;
			}
		this.TaskBase = taskBase;
		this.Drawable = drawable;
		this.outBuffer = outBuffer;
	}

// Clears the context of the first entry whose id matches.
public static void flushFrom(int start)
	{
		int index = constants33[7];
		"".length();
		if (-"   ".length() >= 0)
			return;
		for (;
				!atLeast(index, Holder.list.size());
				index++)
			{
				SlotEntry entry;
				// The parameter is compared with each id, not used as an index. The return stops
				// the scan, so any later entry with the same id keeps its context.
				if (equal((entry = (SlotEntry)Holder.list.elementAt(index)).SnowScene, start))
					{
						entry.offset = null;
						return;
					}
			}
	}

public static void cinitclone()
	{
		initConstants();
	}

public SlotEntry(int snowScene, byte kind, String taskBase, boolean z)
	{
		this.SnowScene = snowScene;
		this.flag = z;
		// Kinds map to codes the same way as in the other constructor, and a kind outside 0 to 6
		// again leaves SlotTable at 0.
		switch (kind)
			{
case 0:
	this.SlotTable = (short)constants33[0];
	"".length();
	if (" ".length() << " ".length() <= ((0x67 ^ 0x6e) << " ".length() & ~((0x92 ^ 0x9b) << " ".length())))
		throw null;
	break;
case 1:
	this.SlotTable = (short)constants33[1];
	"".length();
	if (((0x80 ^ 0xbb) & ~(0x75 ^ 0x4e)) != 0)
		throw null;
	break;
case 2:
	this.SlotTable = (short)constants33[2];
	"".length();
	if (((0xd7 ^ 0xb6) & ~(0x3d ^ 0x5c)) != ((0x94 ^ 0x99) << (" ".length() << " ".length()) & ~((0x23 ^ 0x2e) << (" ".length() << " ".length()))))
		throw null;
	break;
case 3:
	this.SlotTable = (short)constants33[3];
	"".length();
	if ((((0xe2 ^ 0xad) << " ".length() ^ 56 + 1 - 23 + 135) & ((0x44 ^ 0x11) << " ".length() ^ 110 + 6 - 94 + 135 ^ -" ".length())) >= " ".length() << (" ".length() << " ".length()))
		throw null;
	break;
case 4:
	this.SlotTable = (short)constants33[4];
	"".length();
	if (" ".length() << (" ".length() << " ".length()) <= " ".length() << " ".length())
		throw null;
	break;
case 5:
	this.SlotTable = (short)constants33[5];
	"".length();
	if (-" ".length() != -" ".length())
		throw null;
	break;
case 6:
	this.SlotTable = (short)constants33[6];
break;
			}
		this.TaskBase = taskBase;
		// With snowScene 5 and a current outBuffer of 5, the entry binds to the current context.
		// Any other value goes through Holder.getOther instead.
		if (equal(snowScene, TaskContext.getOffset().outBuffer))
			{
				this.offset = TaskContext.getOffset();
				"".length();
				if (-" ".length() != -" ".length())
					throw null;
			}
		else
			this.offset = Holder.getOther(snowScene);
	}

private static void initConstants()
	{
		// Each call builds a fresh array, replacing any earlier table.
		SlotEntry.constants33 = new int[8];
		SlotEntry.constants33[0] = 168 + 173 - 15 + 229 + (472 + 400 - 714 + 315) - (193 + 391 - 535 + 366) + ((0xa5 ^ 0xb4) << " ".length());
		SlotEntry.constants33[1] = ((0x93 ^ 0x9a) << " ".length()) + (118 + 106 - 123 + 28) - ((0xfb ^ 0xc6) << " ".length()) + (96 + 65 - -114 + 8 << " ".length()) << " ".length();
		SlotEntry.constants33[2] = 1027 + 138 - 590 + 606;
		SlotEntry.constants33[3] = 580 + 479 - 696 + 280;
		SlotEntry.constants33[4] = 336 + 359 - 672 + 622;
		SlotEntry.constants33[5] = 39 + 141 - 106 + 95 << (" ".length() << " ".length());
		SlotEntry.constants33[6] = 1065 + 1094 - 2137 + 1097;
		SlotEntry.constants33[7] = (0xe6 ^ 0xa9 ^ (0x5f ^ 0x40) << (" ".length() << " ".length())) & ((0xa3 ^ 0x86) << (" ".length() << " ".length()) ^ 105 + 20 - 51 + 93 ^ -" ".length());
	}

private static boolean equal(final int n, final int n2)
	{
		return n == n2;
	}

/**
 * The scans stop once the index reaches the list size, so an empty list runs no iterations.
 */
private static boolean atLeast(final int n, final int n2)
	{
		return n >= n2;
	}

private static boolean notEqual(final int n, final int n2)
	{
		return n != n2;
	}

public static void clears()
	{
		// Until cinitclone runs again, both constructors and both scans throw NullPointerException
		// when they read the table.
		SlotEntry.constants33 = null;
	}
}
