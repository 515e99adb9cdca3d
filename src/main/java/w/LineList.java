/*
 * Keeps a bounded list of text lines and appends wrapped text to it. Before adding, addEntries and
 * addLines check three things: auto-scroll is on, SharedInstances' owner is this list, and
 * LineView.scrollLine is on the last index. They then split the text with
 * TextSplitter.instance.build, append the pieces, and drop the oldest lines through trimEntries.
 * They scroll to the end only if that check held. The static block fills consts, which both add
 * methods need.
 */
package w;

public final class LineList
{
	public int mode;
	public String Drawable;
	/**
	 * Line store shared by both add methods; trimEntries caps its size at consts[3].
	 */
	public SkillEffItem SlotTable;
	public long TaskBase;
	private static int[] consts;
	
	public LineList(final String text, final int n) {
		this.SlotTable = new SkillEffItem();
		this.TaskBase = 0L;
		this.Drawable = text;
		this.mode = n;
	}
	
	public final void addEntries(final String s, final String s2) {
		// Used as a flag: 0 keeps the scroll position, 1 scrolls to the end after adding.
		int count = LineList.consts[0];
		// remember whether the shown list was at its last line before adding
		if (isNonZero(LineView.autoScroll ? 1 : 0) && isSame(SharedInstances.createInstances().owner(), this) && isEqual(LineView.scrollLine, this.SlotTable.size() - LineList.consts[1])) {
			count = LineList.consts[1];
		}
		// The first argument is stored as a single unwrapped line prefixed "c3@", while each
		// wrapped piece of the second gets "c0".
		this.SlotTable.addElement(new StringBuffer().append("c3@").append(s).toString());
		final SkillEffItem build = TextSplitter.instance.build(s2, LineList.consts[2]);
		int n = LineList.consts[0];
		"".length();
		if (((0xAF ^ 0xA4) << " ".length() & ~((0x8E ^ 0x81) << " ".length())) > "   ".length()) {
			return;
		}
		while (!isAtLeast(n, build.size())) {
			this.SlotTable.addElement(new StringBuffer().append("c0").append(build.elementAt(n)).toString());
			++n;
		}
		this.trimEntries();
		if (isNonZero(count)) {
			LineView.current().scrollToEnd();
		}
	}
	
	/**
	 * Each pass removes index consts[1] (1) until the size is at most consts[3]; e.g. 53 lines
	 * with limit 50 lose index 1 three times, so element 0 stays.
	 */
	private void trimEntries() {
		"".length();
		if (-"   ".length() >= 0) {
			return;
		}
		while (!isAtMost(this.SlotTable.size(), LineList.consts[3])) {
			this.SlotTable.removeElementAt(LineList.consts[1]);
		}
	}
	
	public final void addLines(final String line) {
		int count = LineList.consts[0];
		// remember whether the shown list was at its last line before adding
		if (isNonZero(LineView.autoScroll ? 1 : 0) && isSame(SharedInstances.createInstances().owner(), this) && isEqual(LineView.scrollLine, this.SlotTable.size() - LineList.consts[1])) {
			count = LineList.consts[1];
		}
		final SkillEffItem build = TextSplitter.instance.build(line, LineList.consts[2]);
		int n = LineList.consts[0];
		"".length();
		if (((3 ^ 0x44) & ~(0x7c ^ 0x3b)) != 0) {
			return;
		}
		while (!isAtLeast(n, build.size())) {
			// Unlike addEntries, pieces are stored with no prefix.
			this.SlotTable.addElement(build.elementAt(n));
			++n;
		}
		this.trimEntries();
		if (isNonZero(count)) {
			LineView.current().scrollToEnd();
		}
	}
	
	static {
		Static.regClass(83);
		cinitclone();
	}
	
	public static void cinitclone() {
		initTable();
	}
	
	// holds 0, 1, 160 (passed to build) and 50 (line limit)
	private static void initTable() {
		(LineList.consts = new int[4])[0] = (0xeb ^ 0xc6) & ~(0xa1 ^ 0x8c);
		LineList.consts[1] = " ".length();
		LineList.consts[2] = ((0x2c ^ 0x1f) << " ".length() ^ (0x34 ^ 0x57)) << (1 + 16 - -126 + 4 ^ (0xc8 ^ 0x83) << " ".length());
		LineList.consts[3] = (0x36 ^ 0x2f) << " ".length();
	}
	
	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}
	
	private static boolean isAtLeast(final int n, final int n2) {
		return n >= n2;
	}
	
	private static boolean isAtMost(final int n, final int n2) {
		return n <= n2;
	}
	
	private static boolean isSame(final Object o, final Object o2) {
		return o == o2;
	}
	
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	
	/**
	 * After this, any method reading consts throws until cinitclone runs again.
	 */
	public static void clears() {
		LineList.consts = null;
	}
}
