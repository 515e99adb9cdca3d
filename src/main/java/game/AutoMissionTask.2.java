/*
 * A task that, once the context state is 3, starts the action hub and runs its mission code with
 * the stored password setting. It then waits and marks itself done, so later calls go to the base
 * task; limit gates that single run.
 */
package game;

public final class AutoMissionTask extends BaseTask
{
    private String code;
    // Set once the mission has been run; starts set when Settings.isEnabled() is false.
    private boolean limit;
    private static int[] constants;
    
    public AutoMissionTask(final String code) {
        // Passes 6 to the base task, which is 3 shifted left by 1.
        super("   ".length() << " ".length());
        int n;
        if (isNonZero(Settings.isEnabled() ? 1 : 0)) {
            // This is 0, since 6 * 42 = 252 and 252 & 3 is 0, so limit starts false and the
            // mission can run.
            n = ("   ".length() << " ".length()) * (0xE9 ^ 0xC3) & "   ".length() * " ".length() * " ".length() * " ".length();
            "".length();
            if ("  ".length() != "  ".length()) {
                throw null;
            }
        }
        else {
            n = " ".length();
        }
        this.limit = ((n & " ".length()) != 0x0);
        this.code = code;
    }
    
    @Override
    public final boolean accepts(final TaskContext taskContext) {
        // The threshold is 17: 0x13 << 3 is 152, the sum is 137, and 152 ^ 137 gives 17.
        if (isAtLeast(taskContext.state, (0x59 ^ 0x4A) << "   ".length() ^ 118 + 127 - 234 + 126)) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }
    
    @Override
    public final void process(final TaskContext taskContext, final byte b, final byte b2) {
        if (isEqual(taskContext.state, "   ".length())) {
            if (isZero(this.limit ? 1 : 0)) {
                ActionHub.getInstance().start();
                ActionHub.getInstance().execute(this.code, GameClient.setting("password"), "");
                Timer.delay(5000L);
                // limit is set only after the hub calls and the delay return, so an exception
                // thrown before here leaves it false.
                this.limit = (" ".length() != 0);
                "".length();
                if (null != null) {
                    return;
                }
                return;
            }
        }
        super.process(taskContext, b, b2);
    }
    
    @Override
    public final String toString() {
        return "Auto Nhi\u1ec7m V\u1ee5 20S";
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
        // The table holds 6, 0, 1, 17 and 3; the second entry is 60 & ~60, which is 0.
        AutoMissionTask.constants = new int[5];
        AutoMissionTask.constants[0] = "   ".length() << " ".length();
        AutoMissionTask.constants[1] = (0x5C ^ 0x53) << (" ".length() << " ".length()) & ~((0x19 ^ 0x16) << (" ".length() << " ".length()));
        AutoMissionTask.constants[2] = " ".length();
        AutoMissionTask.constants[3] = (0x59 ^ 0x4A) << "   ".length() ^ 118 + 127 - 234 + 126;
        AutoMissionTask.constants[4] = "   ".length();
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    public static void clears() {
        // After this the table is null until cinitclone runs again.
        AutoMissionTask.constants = null;
    }
    
    static {
        Static.regClass(160);
        cinitclone();
    }
}
