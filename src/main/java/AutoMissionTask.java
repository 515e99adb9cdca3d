public final class AutoMissionTask extends AutoMissionTask2
{
    private String account;
    // Set once the login has been sent, so it is only done once
    private boolean loggedIn;
    private static int[] constants26;

    static {
        Static.regClass(160);
        // Fills constants26 before any instance exists; the constructor, isDone and execute all
        // index it.
        cinitclone();
    }

    public AutoMissionTask(final String name) {
        super(constants26[0]);
        // With Settings.isEnabled() this takes constants26[1], which is 0, so the login stays
        // pending; otherwise it takes 1 and the login counts as done.
        int done;
        if (isNonZero(Settings.isEnabled() ? 1 : 0)) {
            done = constants26[1];
        }
        else {
            done = constants26[2];
        }
        this.loggedIn = ((done & 0x1) != 0x0);
        this.account = name;
    }
    
    @Override
    public final boolean isDone(final Player me) {
        // constants26[3] works out to 17, so only phases 17 and above count as done.
        if (atLeast(me.phase, constants26[3])) {
            return constants26[2] != 0;
        }
        return constants26[1] != 0;
    }
    
    @Override
    public final void execute(final Player me, final int npcMap, final byte npcKind) {
        // Logs in anew only at phase 3, and at most once per instance; every other phase goes to
        // the superclass.
        if (equalInts(me.phase, constants26[4]) && isZero(this.loggedIn ? 1 : 0)) {
            GameClient.getInstance().disconnect();
            GameClient.getInstance().login(this.account, GameClient.setting("password"), "");
            TaskBase.sleep(5000L);
            this.loggedIn = (constants26[2] != 0);
        }
        else {
            super.execute(me, npcMap, npcKind);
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
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    public static void clears() {
        // After this the constructor, isDone and execute index a null array.
        AutoMissionTask.constants26 = null;
    }
}
