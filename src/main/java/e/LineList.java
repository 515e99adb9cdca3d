package e;

public final class LineList {

	public LineList(String s, int i) {
		slots = new SlotTable();
		stamp = 0L;
		name = s;
		mode = i;
	}

	public final void addEntries(String s, String s1) {
		// Set before adding, since the tail check uses the old size; 1 means flush afterwards.
		int i = limits[0];
		// the view shows this list and sits on its last line
		if (TaskBase.hasOwner && ViewManager.get().getRoot() == this
				&& TaskBase.count == slots.size() - limits[1])
			i = limits[1];
		// An entry is a "c3@" header followed by its wrapped text, each line prefixed "c0".
		slots.addElement("c3@".concat(String.valueOf(s)));
		SlotTable lines = TextUtil.font.wrap(s1, limits[2]);
		for (int j = limits[0]; j < lines.size(); j++)
			slots.addElement("c0".concat(String.valueOf(lines.elementAt(j))));

		trimEntries();
		if (i != 0)
			TaskBase.owner().flush();
	}

	// keeps at most limits[3] entries, always keeping the first one
	private void trimEntries() {
		for (; slots.size() > limits[3]; slots.removeElementAt(limits[1]));
	}

	public final void addLines(String s) {
		int i = limits[0];
		// the view shows this list and sits on its last line
		if (TaskBase.hasOwner && ViewManager.get().getRoot() == this
				&& TaskBase.count == slots.size() - limits[1])
			i = limits[1];
		SlotTable lines = TextUtil.font.wrap(s, limits[2]);
		for (int j = limits[0]; j < lines.size(); j++)
			slots.addElement(lines.elementAt(j));

		trimEntries();
		if (i != 0)
			TaskBase.owner().flush();
	}

	public static void clears() {
		// Adding after this throws NullPointerException until cinitclone runs again.
		limits = null;
	}

	public static void cinitclone() {
		initTable();
	}

	private static void initTable() {
		// Entries 0 and 1 serve as constants; 160 is the wrap argument, 50 caps slots.
		limits = (new int[] {
				0, 1, 160, 50
		});
	}

	public SlotTable slots;
	public long stamp;
	public String name;
	public int mode;
	private static int limits[];

	static {
		Static.regClass(83);
		cinitclone();
	}

}
