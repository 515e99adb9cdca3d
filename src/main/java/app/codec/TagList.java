/*
 * Keeps a capped chain of text entries; both add methods append lines from
 * Layout.buffer.appendTagged, trim to the cap while keeping the first entry, then may call
 * Snow.chain().trimTail().
 */
package app.codec;

public final class TagList {

	/**
	 * Holds 0, 1, the appendTagged argument 160 and the entry cap 50; filled by cinitclone from
	 * the static block.
	 */
	private static int[] constants;

	private static void initConstants() {
		constants = new int[] { 0, 1, 160, 50 };
	}

	public TagList(String s, int i) {
		chain = new Chain();
		stamp = 0L;
		text = s;
		mode = i;
	}

	public final void addEntries(String s, String s1) {
		int i = constants[0];
		// Tested before appending: only when this list is the cursor's chain and Snow.limit equals
		// its last index does trimTail run afterwards.
		if (Snow.mode
				&& Screen.cursor().chain() == this
				&& Snow.limit == chain.size() - constants[1])
			i = constants[1];
		chain.addElement((new StringBuffer()).append("c3@").append(s).toString());
		Chain chain = Layout.buffer.appendTagged(s1, constants[2]);
		for (int j = constants[0]; j < chain.size(); j++)
			this.chain.addElement((new StringBuffer()).append("c0").append(chain.elementAt(j)).toString());

		trimEntries();
		if (i != 0)
			Snow.chain().trimTail();
	}

	// Removes entries after the first one until at most constants[3] remain
	private void trimEntries() {
		// Example: with 53 entries, index 1 is removed three times, leaving 50 with the first
		// entry kept.
		for (; chain.size() > constants[3]
				; chain.removeElementAt(constants[1]));
	}

	public final void addLines(String s) {
		int i = constants[0];
		if (Snow.mode
				&& Screen.cursor().chain() == this
				&& Snow.limit == chain.size() - constants[1]) {
			i = constants[1];
		}
		Chain chain = Layout.buffer.appendTagged(s, constants[2]);
		for (int j = constants[0]; j < chain.size(); j++)
			this.chain.addElement(chain.elementAt(j));

		trimEntries();
		if (i != 0)
			Snow.chain().trimTail();
	}

	public String text;
	public Chain chain;
	public int mode;
	public long stamp;
	static {
		Static.regClass(83);
		cinitclone();
	}

	public static void cinitclone() {
		initConstants();
	}

	public static void clears() {
		constants = null;
	}
}
