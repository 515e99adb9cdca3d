/*
 * Filters entries by level, and the first time an entry at level 3 arrives while the limit flag is
 * clear, it stops the task manager, sends the stored code as a command, waits five seconds and
 * sets the flag so this happens only once. Every other entry goes to the superclass. The flag
 * starts clear when TaskStatus reports enabled and set otherwise, which blocks the action.
 */
package app.codec3;

public final class AutoQuest extends MissionConstants
{
    private String      code;
    private boolean     limit;
    private static int[] constants26;
    
    static {
        final int n = 160;
        Static.regClass(n);
        // Fills constants26 before any instance exists, since the constructor, accepts and process
        // all index it.
        cinitclone();
    }
    
    public AutoQuest(final String code) {
        super(AutoQuest.constants26[0]);
        // Enabled gives false (constants26[1] is 0); disabled gives true (constants26[2] is 1).
        this.limit = (isNonZero(TaskStatus.isEnabled() ? 1 : 0) ? (AutoQuest.constants26[1] != 0) : (AutoQuest.constants26[2] != 0));
        this.code = code;
    }
    
    @Override
    public final boolean accepts(final Entry entry) {
        // Accepts levels of 17 and above, because constants26[3] works out to (19 << 3) ^ 137 =
        // 152 ^ 137 = 17.
        return isGreaterOrEqual(entry.level, AutoQuest.constants26[3]) ? (AutoQuest.constants26[2] != 0) : (AutoQuest.constants26[1] != 0);
    }
    
    @Override
    public final void process(final Entry entry, final byte b, final byte b2) {
        // Only level 3 with the flag clear sends the command; setting the flag afterwards stops
        // repeats.
        if (isIntEqual(entry.level, AutoQuest.constants26[4]) && isZero(this.limit ? 1 : 0)) {
            TaskManager.getInstance().stop();
            TaskManager.getInstance().sendCommand(this.code, "sampleuser01", "");
            Timer.pause(5000L);
            this.limit = (AutoQuest.constants26[2] != 0);
            "".length();
            if (-"   ".length() >= 0) {
                return;
            }
            return;
        }
        super.process(entry, b, b2);
    }
    
    @Override
    public final String toString() {
        return "Auto Nhi\u1ec7m V\u1ee5 20S";
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
        (AutoQuest.constants26 = new int[5])[0] = ("   ".length() << " ".length());
        AutoQuest.constants26[1] = ("   ".length() << " ".length() & ~("   ".length() << " ".length()));
        AutoQuest.constants26[2] = " ".length();
        AutoQuest.constants26[3] = ((0x59 ^ 0x4A) << "   ".length() ^ 118 + 127 - 234 + 126);
        AutoQuest.constants26[4] = "   ".length();
    }
    
    private static boolean isIntEqual(final int i, final int j) {
        return i == j;
    }
    
    private static boolean isGreaterOrEqual(final int i, final int j) {
        return i >= j;
    }
    
    private static boolean isZero(final int i) {
        return i == 0;
    }
    
    private static boolean isNonZero(final int i) {
        return i != 0;
    }
    
    public static void clears() {
        // After this, the constructor, accepts and process throw NullPointerException, because
        // each of them reads the array.
        AutoQuest.constants26 = null;
    }
}
