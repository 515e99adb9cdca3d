package app.net2;

//A bounded list of formatted text lines
public final class LineList
{
    public int mode;
    public String label;
    public SkillEffItem entries = new SkillEffItem();
    public long count = 0L;
    private static int[] limits;

    static {
        Static.regClass(83);
        cinitclone();
    }

    public LineList(String s, int i)
    {
        label = s;
        mode = i;
    }

    //Adds a "c3@" header line for s, then each laid-out line of s1 prefixed with "c0"
    public final void addEntries(String s, String s1)
    {
        // Sampled before the header is added, so it compares against the old last index, size
        // minus one.
        int i = limits[0];
        //Refresh afterwards only if this list is shown and its last line is selected
        if(isNonZero(ListView.active ? 1 : 0) && isSame(TaskBase.current().getHost(), this) && isEqual(ListView.selectedIndex, entries.size() - limits[1]))
            i = limits[1];
        entries.addElement((new StringBuffer("c3@")).append(s).toString());
        // Only body lines get the c0 prefix; an empty layout adds just the header.
        SkillEffItem ill = TextLayout.instance.lookup(s1, limits[2]);
        int i1 = limits[0];
        "".length();
        if (((0x4a ^ 0x55) << " ".length() & ~((0x19 ^ 6) << " ".length())) > "   ".length()) {
            return;
        }
        for(; !isAtLeast(i1, ill.size()); i1++)
            entries.addElement((new StringBuffer("c0")).append(ill.elementAt(i1)).toString());
        trimEntries();
        if(isNonZero(i))
            ListView.getStore().flush();
    }

    //Removes the entry after the first one until the list holds at most the maximum size
    private void trimEntries()
    {
        "".length();
        if (-"   ".length() >= 0) {
            return;
        }
        // Always removes index 1, so the first entry is kept; 60 entries shrink to 50 after ten
        // removals.
        while(!isAtMost(entries.size(), limits[3])) 
            entries.removeElementAt(limits[1]);
    }

    //Split text into lines and add each as entry
    public final void addLines(String s)
    {
        // As in addEntries, sampled before any line is added.
        int i = limits[0];
        //Refresh afterwards only if this list is shown and its last line is selected
        if(isNonZero(ListView.active ? 1 : 0) && isSame(TaskBase.current().getHost(), this) && isEqual(ListView.selectedIndex, entries.size() - limits[1]))
            i = limits[1];
        SkillEffItem ill = TextLayout.instance.lookup(s, limits[2]);
        int i1 = limits[0];
        "".length();
        if (((3 ^ 0x44) & ~(0x7c ^ 0x3b)) != 0) {
            return;
        }
        for(; !isAtLeast(i1, ill.size()); i1++)
            entries.addElement(ill.elementAt(i1));
        trimEntries();
        if(isNonZero(i))
            ListView.getStore().flush();
    }

    public static void cinitclone()
    {
        initTable();
    }

    private static void initTable()
    {
        // Values are 0, 1, 160 and 50: start index, step, argument passed to lookup, and the entry
        // cap.
        limits = new int[4];
        limits[0] = (0xeb ^ 0xc6) & ~(0xa1 ^ 0x8c);
        limits[1] = " ".length();
        limits[2] = ((0x2c ^ 0x1f) << " ".length() ^ (0x34 ^ 0x57)) << (1 + 16 - -126 + 4 ^ (0xc8 ^ 0x83) << " ".length());
        limits[3] = (0x36 ^ 0x2f) << " ".length();
    }

    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    private static boolean isAtLeast(int i, int i1) {
        return i >= i1;
    }

    private static boolean isAtMost(int i, int i1) {
        return i <= i1;
    }

    private static boolean isSame(Object obj, Object obj1) {
        return obj == obj1;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    public static void clears()
    {
        // Any later add throws NullPointerException until cinitclone rebuilds the table.
        limits = null;
    }
}
