/*
 * Keeps text lines in a vector capped at 50. Both add methods split the incoming text through
 * SnowEffect.instance.getEntries, append the pieces, trim, and then refresh the LineScreen. The
 * refresh happens only if, before the append, the screen was open on this list with its last line
 * selected. Trimming removes from index 1, so the first line survives. All constants come from the
 * static limits table that cinitclone fills at class load.
 */
package i;

// A list of lines
public final class LineList 
{
	public String particles;
	public SkillEffItem lines;
	public int mode;
	public long TaskBase;

	public LineList(String lessTipList,int lessMove) {
		lines = new SkillEffItem();
		TaskBase = 0;
		particles = lessTipList;
		mode = lessMove;
	}

	// Add a "c3@" header line followed by the split text, each prefixed with "c0"
	public final void addEntries(String submit, String lessAsIsolationList) {
		int duration = limits[0];
		// The check runs before appending, so with 10 lines selectedLine must be 9, the last
		// index, for the screen to refresh afterward.
		if (isNonZero(LineScreen.open?limits[1]:limits[0]) && isSame(ListHost.getTaskBase().getLineOwner(),this) && isEqual(LineScreen.selectedLine,lines.size()-limits[1])) {
			duration = limits[1];
		}
		lines.addElement("c3@"+submit);
		SkillEffItem lessView = SnowEffect.instance.getEntries(lessAsIsolationList,limits[2]);
		{for (int i=limits[0]; !isAtLeast(i,lessView.size()); i+=limits[1]) {
			lines.addElement("c0"+lessView.elementAt(i));
		}}
		trimEntries();
		if (isNonZero(duration)) {
			LineScreen.getScreen().refresh();
		}
	}

	// Drop lines after the first one until at most limits[3] remain
	private void trimEntries() {
		while (!isAtMost(lines.size(),limits[3])) {
			// Each pass removes index 1, so 52 lines take two passes to reach 50.
			lines.removeElementAt(limits[1]);
		}
	}

	// Add the split text as lines
	public final void addLines(String lessAsIsolationList) {
		int duration = limits[0];
		if (isNonZero(LineScreen.open?limits[1]:limits[0]) && isSame(ListHost.getTaskBase().getLineOwner(),this) && isEqual(LineScreen.selectedLine,lines.size()-limits[1])) {
			duration = limits[1];
		}
		SkillEffItem lessView = SnowEffect.instance.getEntries(lessAsIsolationList,limits[2]);
		{for (int i=limits[0]; !isAtLeast(i,lessView.size()); i+=limits[1]) {
			lines.addElement(lessView.elementAt(i));
		}}
		trimEntries();
		if (isNonZero(duration)) {
			LineScreen.getScreen().refresh();
		}
	}
	static { Static.regClass(83); cinitclone(); } public static void clears() { limits = null; }
	public static void cinitclone(
			) { initTable(); }

	/**
	 * Holds 0 and 1 as loop start and step values, 160 as the argument passed to getEntries, and
	 * 50 as the line cap.
	 */
	private static int limits[];
	private static void initTable()
	{
		{int[] limits={
			0
			,1
			,160
			,50
		};LineList.limits=limits;}
	}
	private static boolean isEqual(int i1, int i2) {
		return	i1 == i2;
	}
	private static boolean isAtLeast(int i1, int i2) {
		return	i1 >= i2;
	}
	private static boolean isAtMost(int i1, int i2) {
		return	i1 <= i2;
	}
	private static boolean isSame(Object i1, Object i2) {
		return	i1 == i2;
	}
	private static boolean isNonZero(int i1) {
		return	i1 != 0;
	}
}
