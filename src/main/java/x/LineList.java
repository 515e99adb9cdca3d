/*
 * Holds lines of text in a SkillEffItem: each add splits the string with TextSplitter.sk.build,
 * passing 160, appends the pieces and trims to 50 entries, refreshing the screen if the condition
 * checked beforehand held. The limits table is filled by cinitclone, must exist before any add,
 * and is set to null by clears.
 */
package x;

public final class LineList {

	public int mode;

	public String text;

	public SkillEffItem table;

	public long TaskBase;
	private static int[] limits;

	public LineList(String str, int mo) {
		this.table = new SkillEffItem();
		this.TaskBase = 0;
		this.text = str;
		this.mode = mo;

	}
	public final void addEntries(String origin, String str) {

		// set when this list is shown and its last line is the current position
		int delta = limits[0];
		if (Flags.enabled
				&& Ctx.owner().attach() == this
				&& Flags.sizeRef == table.size() - limits[1])
			delta = limits[1];

		table.addElement("c3@" + origin);

		// Here the header gets a c3@ prefix and each piece a c0 prefix, while addLines appends the
		// pieces without a prefix.
		SkillEffItem temp = TextSplitter.sk.build(str, limits[2]);
		for (int i = limits[0]; i < temp.size(); i++) {
			table.addElement("c0" + temp.elementAt(i));
		}

trimEntries();
		if (delta != 0) {
			Flags.screen().refresh();
		}
	}
	private void trimEntries() {

		// Index 1 is removed rather than 0, so the first line is kept; for example, 52 entries
		// lose the entries at index 1 and 2.
		while (table.size() > limits[3])
			table.removeElementAt(limits[1]);
	}
	public final void addLines(String str) {

		// set when this list is shown and its last line is the current position
		int delta = limits[0];
		if (Flags.enabled
				&& Ctx.owner().attach() == this
				&& Flags.sizeRef == table.size() - limits[1])
			delta = limits[1];

		SkillEffItem temp = TextSplitter.sk.build(str, limits[2]);

		for (int i = limits[0]; i < temp.size(); i++) {
			table.addElement(temp.elementAt(i));
		}

trimEntries();
		if (delta != 0) {
			Flags.screen().refresh();

		}
	}
	static {
		Static.regClass(83);
		cinitclone();
	}
	public static void cinitclone() {

		initTable();
	}
	private static void initTable() {
		limits = new int[4];
		limits[0] = 0;
		limits[1] = 1;
		limits[2] = 160;
		limits[3] = 50;

	}
	public static void clears() {

		limits = null;
	}
}
