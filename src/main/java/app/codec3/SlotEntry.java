/*
 * Stores slot records that take a short code, picked by layer, from a static table built at class
 * load. flush and removeFrom walk the shared Critter.entries list, cast each element to SlotEntry,
 * and re-resolve or clear its parent2 link by offset. Both constructors and both scans read the
 * table, so they depend on it being set.
 */
package app.codec3;

final	public	class	SlotEntry {

	// Declared variables
	public	String		label;
	public	int		count,offset;
	public	TaskContext	parent2;
	public	int		height;
	public	boolean		constants;
	public	short		SlotTable;
	private static	int[]	constants33;

	static {
		Static.regClass(100);
		cinitclone();
	}

	public	static	void	clears() {
		constants33 = null;
	}

	/**
	 * Layers 0 to 6 pick the matching table entry, and any other layer leaves SlotTable at 0. Only
	 * count, label and height are set here, so parent2 stays null.
	 */
	public	SlotEntry(byte layer, int entityIndex, String entityType, int entityName) {
		switch (layer) {
			case 0:
				SlotTable = (short)constants33[0];
				break;
			case 1:
				SlotTable = (short)constants33[1];
				break;
			case 2:
				SlotTable = (short)constants33[2];
				break;
			case 3:
				SlotTable = (short)constants33[3];
				break;
			case 4:
				SlotTable = (short)constants33[4];
				break;
			case 5:
				SlotTable = (short)constants33[5];
				break;
			case 6:
				SlotTable = (short)constants33[6];
				break;
			default:
				break;
		}
		label = entityType;
		count = entityIndex;
		height = entityName;
	}

	/**
	 * The layer rule matches the other constructor, but here parent2 is resolved at once from the
	 * index.
	 */
	public	SlotEntry(int entityIndex, byte layer, String entityType, boolean suggestions) {
		offset = entityIndex;
		constants = suggestions;
		switch (layer) {
			case 0:
				SlotTable = (short)constants33[0];
				break;
			case 1:
				SlotTable = (short)constants33[1];
				break;
			case 2:
				SlotTable = (short)constants33[2];
				break;
			case 3:
				SlotTable = (short)constants33[3];
				break;
			case 4:
				SlotTable = (short)constants33[4];
				break;
			case 5:
				SlotTable = (short)constants33[5];
				break;
			case 6:
				SlotTable = (short)constants33[6];
				break;
			default:
				break;
		}
		label = entityType;
		// Reuse the current context when the index refers to it, otherwise look it up
		if (isEqual(entityIndex, TaskContext.current().id)) {
			parent2 = TaskContext.current();
		} else {
			parent2 = Critter.lookup(entityIndex);
		}
	}

	public	static	void	flush() {
		// Index 7 of the table holds the scan's starting position, which is 0 as built, so every
		// entry is visited.
		int i = constants33[7];
		for (; !atLeast(i,Critter.entries.size()); i++) {
			SlotEntry slotEntry;
			// Entries whose offset equals the current context id keep their link; any other is
			// looked up again, so offset 5 with current id 3 gets Critter.lookup(5).
			if (notEqual((slotEntry = (SlotEntry)Critter.entries.elementAt(i)).offset,TaskContext.current().id)) {
				slotEntry.parent2 = Critter.lookup(slotEntry.offset);
			}
		}
	}

	private	static	boolean	atLeast(int n1, int n2) {
		return n1 >= n2;
	}

	public	static	void	removeFrom(int i) {
		int i2 = constants33[7];
		for (; !atLeast(i2,Critter.entries.size()); i2++) {
			SlotEntry slotEntry;
			// Only the first entry with a matching offset is cleared, and later duplicates keep
			// their parent2.
			if (isEqual((slotEntry = (SlotEntry)Critter.entries.elementAt(i2)).offset,i)) {
				slotEntry.parent2 = null;
				return;
			}
		}
	}

	private	static	boolean	notEqual(int i, int i1) {
		return i != i1;
	}

	public	static	void	cinitclone() {
		initTable();
	}

	private	static	boolean	isEqual(int n1, int n2) {
		return n1 == n2;
	}

	/**
	 * Calling cinitclone() after clears() rebuilds this table.
	 */
	private	static	void	initTable() {
		constants33 = new int[8];
		constants33[0] = 647;
		constants33[1] = 1182;
		constants33[2] = 1181;
		constants33[3] = 643;
		constants33[4] = 645;
		constants33[5] = 676;
		constants33[6] = 1119;
		constants33[7] = 0;
	}
}
