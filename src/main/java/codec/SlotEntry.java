/*
 * Holds one slot record and keeps its offset context in step with the current TaskContext. The
 * first constructor binds offset right away. It uses the current context when the scene number
 * matches and otherwise asks SlotTable for that scene. The second constructor only fills the code,
 * drawable and count. processAll walks SlotTable.slotList from the index in constants33[7] and
 * rebinds each entry whose scene differs from the current one, while processFrom detaches the
 * first entry of a given scene. All of them read constants33, which the static block fills and
 * clears sets to null.
 */
package codec;

public final class SlotEntry
{
	public String TaskBase;
	public int Drawable;
	public TaskContext offset;
	public int SnowScene;
	public boolean InstanceHolder;
	public short SlotTable;
	public int count;
	private static int[] constants33;
	
	public SlotEntry(final int snowScene, final byte b, final String taskBase, final boolean instanceHolder) {
		this.SnowScene = snowScene;
		this.InstanceHolder = instanceHolder;
		// A code from 0 to 6 picks the slot value from constants33; any other code leaves
		// SlotTable at its default of 0.
		switch (b) {
			case 0: {
				this.SlotTable = (short) constants33[0];
				break;
			}
			case 1: {
				this.SlotTable = (short) constants33[1];
				break;
			}
			case 2: {
				this.SlotTable = (short) constants33[2];
				break;
			}
			case 3: {
				this.SlotTable = (short) constants33[3];
				break;
			}
			case 4: {
				this.SlotTable = (short) constants33[4];
				break;
			}
			case 5: {
				this.SlotTable = (short) constants33[5];
				break;
			}
			case 6: {
				this.SlotTable = (short) constants33[6];
				break;
			}
		}
		this.TaskBase = taskBase;
		if (isEqual(snowScene,
				TaskContext.getOffset().SnowScene)) {
			this.offset = TaskContext.getOffset();
		}
		else {
			// the field SlotTable hides the class of the same name, so it is qualified
			this.offset = codec.SlotTable.getOffsetFor(snowScene);
		}
	}
	
	/**
	 * Leaves offset null and SnowScene 0, so processAll looks up scene 0 for such an entry
	 * whenever the current scene differs.
	 */
	public SlotEntry(final byte b, final int drawable, final String taskBase, final int count) {
		switch (b) {
			case 0: {
				this.SlotTable = (short) constants33[0];
				break;
			}
			case 1: {
				this.SlotTable = (short) constants33[1];
				break;
			}
			case 2: {
				this.SlotTable = (short) constants33[2];
				break;
			}
			case 3: {
				this.SlotTable = (short) constants33[3];
				break;
			}
			case 4: {
				this.SlotTable = (short) constants33[4];
				break;
			}
			case 5: {
				this.SlotTable = (short) constants33[5];
				break;
			}
			case 6: {
				this.SlotTable = (short) constants33[6];
				break;
			}
		}
		this.TaskBase = taskBase;
		this.Drawable = drawable;
		this.count = count;
	}
	
	public static void processAll() {
		int i = constants33[7];
		"".length();
		if ("   ".length() == 0) {
			return;
		}
		while (!isAtLeast(i,
				codec.SlotTable.slotList.size())) {
			final codec.SlotEntry entry;
			// Entries already on the current scene keep their offset; the others get one looked up
			// for their own scene.
			if (isNotEqual((entry = (codec.SlotEntry) codec.SlotTable.slotList.elementAt(i)).SnowScene,
					TaskContext.getOffset().SnowScene)) {
				entry.offset = codec.SlotTable.getOffsetFor(entry.SnowScene);
			}
			++i;
		}
	}
	
	public static void processFrom(final int n) {
		int i = constants33[7];
		"".length();
		if (-"   ".length() >= 0) {
			return;
		}
		while (!isAtLeast(i,
				codec.SlotTable.slotList.size())) {
			final codec.SlotEntry entry;
			if (isEqual((entry = (codec.SlotEntry) codec.SlotTable.slotList.elementAt(i)).SnowScene,
					n)) {
				// Only the first match is cleared, because the return leaves later entries with
				// the same scene untouched.
				entry.offset = null;
				return;
			}
			++i;
		}
	}
	
	public static void cinitclone() {
		initConstants();
	}
	
	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}
	
	// builds the table of values used by the constructors and loops
	private static void initConstants() {
		constants33 = new int[8];
		constants33[0] = 168 + 173 - 15 + 229 + (472 + 400 - 714 + 315) - (193 + 391 - 535 + 366)
				+ ((0xA5 ^ 0xB4) << " ".length());
		constants33[1] = ((0x93 ^ 0x9A) << " ".length()) + (118 + 106 - 123 + 28) - ((0xFB ^ 0xC6) << " ".length())
				+ (96 + 65 - -114 + 8 << " ".length()) << " ".length();
		constants33[2] = 1027 + 138 - 590 + 606;
		constants33[3] = 580 + 479 - 696 + 280;
		constants33[4] = 336 + 359 - 672 + 622;
		constants33[5] = 39 + 141 - 106 + 95 << (" ".length() << " ".length());
		constants33[6] = 1065 + 1094 - 2137 + 1097;
		constants33[7] = (0xE6 ^ 0xA9 ^ (0x5F ^ 0x40) << (" ".length() << " ".length()))
				& ((0xA3 ^ 0x86) << (" ".length() << " ".length()) ^ 105 + 20 - 51 + 93 ^ -" ".length());
	}
	
	private static boolean isNotEqual(final int n, final int n2) {
		return n != n2;
	}
	
	static {
		// The constant table must be built here before any constructor or loop runs, since they
		// all index it.
		Static.regClass(100);
		cinitclone();
	}
	
	private static boolean isAtLeast(final int n, final int n2) {
		return n >= n2;
	}
	
	/**
	 * Afterwards the constructors and both loops cannot run, as they index constants33 without a
	 * null check.
	 */
	public static void clears() {
		constants33 = null;
	}
}
