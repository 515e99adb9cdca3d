/*
 * Holds one entry that has a label and a short code chosen by kind from a static int table. An
 * entry also carries either a slot and outBuffer pair, or an id tied to a TaskContext. The static
 * initializer fills the table before either constructor reads it. prune and clearSlot scan
 * EntryRegistry.entries by position and reset each matching entry's context. clears drops the
 * table, so cinitclone must run again before the next construction or scan.
 */
package app.net2;

public final class SlotEntry
{
	public TaskContext offset;
	/**
	 * Has eight slots: 0 to 6 give the code for each kind, and 7 is the start position for both
	 * registry scans.
	 */
	private static int[] constants33;
	public int index;

	public int slot;
	/**
	 * Stays 0 when kind is outside 0 to 6, because neither switch has a default branch.
	 */
	public short StaticTables;
	public String label;
	public boolean count;

	public int outBuffer;

	/**
	 * Registration runs before the table is built, and both constructors rely on the table already
	 * existing.
	 */
	static
	{
		Static.regClass(100);
		cinitclone();
	}

	/**
	 * Leaves index, count and offset at their defaults of 0, false and null.
	 */
	public SlotEntry(final byte kind, final int actualOffset, final String text, final int value)
	{
		// For example, kind 3 stores constants33[3] cast to short, and kind 9 leaves the code at
		// 0.
		switch (kind)
		{
			case 0:
			{
				StaticTables = (short) SlotEntry.constants33[0];
				break;
			}
			case 1:
			{
				StaticTables = (short) SlotEntry.constants33[1];
				break;
			}
			case 2:
			{
				StaticTables = (short) SlotEntry.constants33[2];
				break;
			}
			case 3:
			{
				StaticTables = (short) SlotEntry.constants33[3];
				break;
			}
			case 4:
			{
				StaticTables = (short) SlotEntry.constants33[4];
				break;
			}
			case 5:
			{
				StaticTables = (short) SlotEntry.constants33[5];
				break;
			}
			case 6:
			{
				StaticTables = (short) SlotEntry.constants33[6];
				break;
			}
		}
		label = text;
		slot = actualOffset;
		outBuffer = value;
	}

	/**
	 * Leaves slot and outBuffer at 0, so only the id, flag, label and context describe this entry.
	 */
	public SlotEntry(final int id, final byte kind, final String text, final boolean flag)
	{
		index = id;
		count = flag;
		switch (kind)
		{
			case 0:
			{
				StaticTables = (short) SlotEntry.constants33[0];
				break;
			}
			case 1:
			{
				StaticTables = (short) SlotEntry.constants33[1];
				break;
			}
			case 2:
			{
				StaticTables = (short) SlotEntry.constants33[2];
				break;
			}
			case 3:
			{
				StaticTables = (short) SlotEntry.constants33[3];
				break;
			}
			case 4:
			{
				StaticTables = (short) SlotEntry.constants33[4];
				break;
			}
			case 5:
			{
				StaticTables = (short) SlotEntry.constants33[5];
				break;
			}
			case 6:
			{
				StaticTables = (short) SlotEntry.constants33[6];
				break;
			}
		}
		label = text;
		// An entry for the current context refers to it directly; any other is looked up by id.
		if (isEqual(id, TaskContext.current().id))
		{
			offset = TaskContext.current();
		}
		else
		{
			offset = EntryRegistry.findContext(id);
		}
	}

	// Re-resolves the context of every entry that does not belong to the current context.
	public static void prune()
	{
		// The size is read again on every pass, so the loop follows the list's current length.
		for (int k = SlotEntry.constants33[7]; !isAtLeast(k, EntryRegistry.entries.size()); k++)
		{
			final SlotEntry result = (SlotEntry) EntryRegistry.entries.elementAt(k);
			if (isNotEqual(result.index, TaskContext.current().id))
			{
				result.offset = EntryRegistry.findContext(result.index);
			}
		}
	}

	// Drops the context of the first entry with the given id.
	public static void clearSlot(final int slot)
	{
		// The scan stops at the first match, so later entries with the same id keep their context.
		for (int k = SlotEntry.constants33[7]; !isAtLeast(k, EntryRegistry.entries.size()); k++)
		{
			final SlotEntry result = (SlotEntry) EntryRegistry.entries.elementAt(k);
			if (isEqual(result.index, slot))
			{
				result.offset = null;
				break;
			}
		}
	}

	/**
	 * Rebuilds the table as a new array, which is needed after clears.
	 */
	public static void cinitclone()
	{
		initConstants();
	}

	private static void initConstants()
	{
		(SlotEntry.constants33 = new int[8])[0] = 168 + 173 - 15 + 229 + (472 + 400 - 714 + 315) - (193 + 391 - 535 + 366) + ((0xA5 ^ 0xB4) << 1);
		SlotEntry.constants33[1] = ((0x4F ^ 0x46) << 1) + (118 + 106 - 123 + 28) - ((0xFB ^ 0xC6) << 1) + (96 + 65 + 114 + 8 << 1) << 1;
		SlotEntry.constants33[2] = 1027 + 138 - 590 + 606;
		SlotEntry.constants33[3] = 580 + 479 - 696 + 280;
		SlotEntry.constants33[4] = 336 + 359 - 672 + 622;
		SlotEntry.constants33[5] = 39 + 141 - 106 + 95 << 2;
		SlotEntry.constants33[6] = 1065 + 1094 - 2137 + 1097;
		SlotEntry.constants33[7] = (0xE6 ^ 0xA9 ^ (0x5F ^ 0x40) << 2) & ((0xA3 ^ 0x86) << 2 ^ 105 + 20 - 51 + 93 ^ 0xFFFFFFFF);
	}

	private static boolean isEqual(final int left, final int right)
	{
		return left == right;
	}

	private static boolean isAtLeast(final int left, final int right)
	{
		return left >= right;
	}

	private static boolean isNotEqual(final int left, final int right)
	{
		return left != right;
	}

	/**
	 * After this call, a constructor with kind 0 to 6, prune or clearSlot throws
	 * NullPointerException until cinitclone runs.
	 */
	public static void clears()
	{
		SlotEntry.constants33 = null;
	}

}
