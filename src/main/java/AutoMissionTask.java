public final class AutoMissionTask extends AutoMissionTask2
{
    private String code;
    // Set once the login has been sent, so it is only done once
    private boolean limit;
    private static int[] constants26;

    static {
        Static.regClass(160);
        // Fills constants26 before any instance exists; the constructor, accepts and execute all
        // index it.
        cinitclone();
    }

    public AutoMissionTask(final String name) {
        super(constants26[0]);
        // With BotSettings active this takes constants26[1], which is 0, so the login stays
        // pending; otherwise it takes 1 and the login counts as done.
        int limit;
        if (isNonZero7(Settings.isEnabled() ? 1 : 0)) {
            limit = constants26[1];
        }
        else {
            limit = constants26[2];
        }
        this.limit = ((limit & 0x1) != 0x0);
        this.code = name;
    }
    
    @Override
    public final boolean isDone(final Player task) {
        // constants26[3] works out to 17, so only steps 17 and above are accepted.
        if (atLeast(task.phase, constants26[3])) {
            return constants26[2] != 0;
        }
        return constants26[1] != 0;
    }
    
    @Override
    public final void execute(final Player task, final int b, final byte b1) {
        // Runs only at step 3, and at most once per instance; every other step goes to the
        // superclass.
        if (equalInts(task.phase, constants26[4]) && isZero6(this.limit ? 1 : 0)) {
            GameClient.getInstance().disconnect();
            GameClient.getInstance().login(this.code, "PASSWORD_PLACEHOLDER", "");
            TaskBase.sleep(5000L);
            this.limit = (constants26[2] != 0);
        }
        else {
            super.execute(task, b, b1);
        }
    }
    
    @Override
    public final String toString() {
        return "Auto Nhi\u1ec7m V\u1ee5 20S";
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
        (AutoMissionTask.constants26 = new int[5])[0] = ("   ".length() << " ".length());
        AutoMissionTask.constants26[1] = ((0x5C ^ 0x53) << (" ".length() << " ".length()) & ~((0x19 ^ 0x16) << (" ".length() << " ".length())));
        AutoMissionTask.constants26[2] = " ".length();
        AutoMissionTask.constants26[3] = ((0x59 ^ 0x4A) << "   ".length() ^ 118 + 127 - 234 + 126);
        AutoMissionTask.constants26[4] = "   ".length();
    }
    
    private static boolean equalInts(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean atLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isNonZero7(final int n) {
        return n != 0;
    }
    
    private static boolean isZero6(final int n) {
        return n == 0;
    }
    
    public static void clears() {
        // After this the constructor, accepts and execute index a null array.
        AutoMissionTask.constants26 = null;
    }
}
