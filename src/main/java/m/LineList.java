/*
 * Keeps a chat log's wrapped lines, capped at 50: addEntries adds a prefixed header and body,
 * addLines adds bare lines, and both trim, then follow the bottom when it was visible.
 */
package m;

public final class LineList {
	private static int[] limits;
	public String text;
	public int mode;
	public AnimationState state = new AnimationState();
	public long position = 0;

	static {
		Static.regClass(83);
		cinitclone();
	}

	public LineList(String text, int mode) {
		this.text = text;
		this.mode = mode;
	}

	public final void addEntries(String src, String dst) {
		// Checked before appending, since appending changes the size that marks the last line;
		// nonzero means scroll to end afterwards.
		int del = limits[0];
		// Remember whether this list is shown and scrolled to its last line
		if (ChatScreen.isOpen
				&& isSame(Client.getInstance().getCurrentLog(), this)
				&& isEqual(ChatScreen.scrollPosition, state.size() - limits[1])) {
			del = limits[1];
		}
		state.addElement("c3@" + src);
		// Body text is wrapped with limit 160 and each piece gets the c0 prefix.
		AnimationState list = Render.font.function_squashLines(dst, limits[2]);
		for (int i = limits[0]; !isAtLeast(i, list.size()); i++) {
			state.addElement("c0" + list.elementAt(i));
		}
		this.trimEntries();
		if (isNonZero(del)) {
			ChatScreen.getInstance().scrollToEnd();
		}
	}

	private void trimEntries() {
		// Removes at index 1, so the first line survives; e.g. 52 lines lose the two after it.
		while (!isAtMost(state.size(), limits[3])) {
			state.removeElementAt(limits[1]);
		}
	}

	public final void addLines(String src) {
		int del = limits[0];
		if (ChatScreen.isOpen
				&& isSame(Client.getInstance().getCurrentLog(), this)
				&& isEqual(ChatScreen.scrollPosition, state.size() - limits[1])) {
			del = limits[1];
		}
		AnimationState list = Render.font.function_squashLines(src, limits[2]);
		for (int i = limits[0]; !isAtLeast(i, list.size()); i++) {
			state.addElement(list.elementAt(i));
		}
		this.trimEntries();
		if (isNonZero(del)) {
			ChatScreen.getInstance().scrollToEnd();
		}
	}

	public static void cinitclone() {
		initTable();
	}

	/**
	 * Filled on class load; clears nulls it, so adds rely on this having run first.
	 */
	private static void initTable() {
		limits = new int[4];
		limits[0] = 0;
		limits[1] = 1;
		limits[2] = 160;
		limits[3] = 50;
	}

	private static boolean isEqual(int x, int y) {
		return x == y;
	}

	private static boolean isAtLeast(int x, int y) {
		return x >= y;
	}

	private static boolean isAtMost(int x, int y) {
		return x <= y;
	}

	private static boolean isSame(Object x, Object y) {
		return x == y;
	}

	private static boolean isNonZero(int x) {
		return x != 0;
	}

	public static void clears() {
		limits = null;
	}
}
