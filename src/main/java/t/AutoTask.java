/*
 * An automated task that acts when the context status is 3 and the flag is false. In that case it
 * refreshes the request service and sends the stored name, the "password" setting and an empty
 * string. It then waits five seconds and sets the flag, so the send happens once per instance; in
 * every other case it defers to the parent. The static initializer must fill the constant table
 * before any instance is built.
 */
package t;

public final class AutoTask extends AutoMission20 {
    private String name;
    // Starts out true when the session is inactive; set to true once the request has been sent.
    private boolean enabled;
    private static int[] constants9;

    static {
        Static.regClass(160);
        cinitclone();
    }

    public AutoTask(String s) {
        super(constants9[0]);
        int i;
        if (isNonZero(SessionState.isActive() ? 1 : 0)) {
            i = constants9[1];
            "".length();
            if ("   ".length() > "   ".length()) {
                throw null;
            }
        } else {
            i = constants9[2];
        }
        // i is 0 when the session is active and 1 otherwise, so enabled starts false only for an
        // active session.
        this.enabled = (i & 1) != 0;
        this.name = s;
    }

    @Override
    public final boolean accepts(TaskContext context) {
        // constants9[3] works out to 17, so statuses of 17 and above are accepted and lower ones
        // rejected.
        if (isAtLeast(context.status, constants9[3])) {
            return constants9[2] != 0;
        }
        return constants9[1] != 0;
    }

    @Override
    public final void execute(TaskContext context, byte b, byte b2) {
        if (isEqual(context.status, constants9[4]) && isZero(this.enabled ? 1 : 0)) {
            String string = GameClient.setting("password");
            String string2 = "";
            RequestService.getInstance().refresh();
            RequestService.getInstance().send(this.name, string, string2);
            // Blocks the calling thread for five seconds before the request is marked as sent.
            TimeUtil.waitFor(5000L);
            this.enabled = constants9[2] != 0;
            "".length();
            if (null != null) {
                return;
            }
        } else {
            super.execute(context, b, b2);
        }
    }

    @Override
    public final String toString() {
        return "Auto Nhi\u1ec7m V\u1ee5 20S";
    }

    public static void cinitclone() {
        AutoTask.initConstants();
    }

    private static void initConstants() {
        constants9 = new int[5];
        constants9[0] = "   ".length() << " ".length();
        constants9[1] = (0x5C ^ 0x53) << (" ".length() << " ".length()) & ~((0x19 ^ 0x16) << (" ".length() << " ".length()));
        constants9[2] = " ".length();
        constants9[3] = (0x59 ^ 0x4A) << "   ".length() ^ 118 + 127 - 234 + 126;
        constants9[4] = "   ".length();
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    public static void clears() {
        // Afterwards any constructor or accepts/execute call that reads the table throws
        // NullPointerException.
        constants9 = null;
    }
}
