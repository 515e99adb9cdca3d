/*
 * Dispatches four integer message codes to scene actions: drawing the current snow frame, toggling
 * the scene between started and stopped, and stepping two static cursors backward or forward with
 * wraparound. The cursors position and index are static and together pick an entry of offset,
 * which the draw case reads, so a step message changes what the next draw shows. A static
 * initializer fills constants15 before any message arrives, and the step cases take their step
 * size and bounds from it. clears() nulls and zeroes this shared state, including the table, so it
 * belongs after the last message.
 */
package app;

/**
 * Handles integer message codes 8000 to 8003 and holds the static state that
 * this dispatch works on, together with the shared constant table and its
 * comparison helpers.
 */
public final class MessageRouter extends FullScreenApp implements FrameListener {
    /**
     * Row cursor: the scene position passed to draw and the first index into offset; case 8002
     * wraps it to SceneTables.t.length minus the step when it drops below zero.
     */
    private static int position;
    /**
     * Column cursor into offset[position]; case 8003 advances it and resets it once it passes the
     * last column of SceneTables.grid[constants15[1]].
     */
    private static int index;
    /**
     * Each step case sets this to the same value as lastStep, so the equality check that follows
     * holds.
     */
    private static int count;
    private static int[][] offset;
    private static int[] outBuffer;
    private static int[] groupName;
    private static int[] constants15;

    static {
        // Runs once at class load, so constants15 is filled before onMessage reads slots 0, 1 and
        // 4.
        initConstants();
    }

    public final void onMessage(int id, Object param) {
        switch (id) {
            case 8000: {
                // Both cursors come from the step cases, so offset must have a row for every
                // position and a column for every index they can reach.
                SnowScene.getInstance().draw(Drawable.getCanvas(), MessageRouter.position, MessageRouter.offset[MessageRouter.position][MessageRouter.index]);
                return;
            }
            case 8001: {
                // Toggle: stop when ready, otherwise start
                if (isNonZero(SceneState.current().ready ? 1 : 0)) {
                    SceneControl.instance.stop();
                    return;
                }
                SceneState.current().start();
                return;
            }
            case 8002: {
                lastStep = constants15[4];
                MessageRouter.count = constants15[4];
                // Step back, wrapping to the last entry
                if (isEqual(lastStep, MessageRouter.count) && isNegative(MessageRouter.position -= constants15[4])) {
                    MessageRouter.position = SceneTables.t.length - constants15[4];
                    return;
                }
                break;
            }
            case 8003: {
                lastStep = constants15[0];
                MessageRouter.count = constants15[0];
                // Step forward, wrapping back to the first entry
                if (isEqual(lastStep, MessageRouter.count) && isGreater(MessageRouter.index += constants15[4], SceneTables.grid[constants15[1]].length - constants15[4])) {
                    MessageRouter.index = constants15[1];
                }
                break;
            }
            default: {
                break;
            }
        }
    }
    /**
     * Fills the shared table of small integer constants.
     */
    private static void initConstants() {
        // All 47 slots are filled from string lengths, shifts and XORs; onMessage reads only slots
        // 0, 1 and 4.
        constants15 = new int[47];
        // 1 shifted left by 1, giving 2; case 8003 stores it in lastStep and count.
        constants15[0] = " ".length() << " ".length();
        constants15[1] = (0x3c ^ 0x1b ^ (0x3a ^ 0x25) << " ".length())
                & ((0x47 ^ 4) & ~(7 ^ 0x44) ^ (0x83 ^ 0x9a) ^ -" ".length());
        constants15[2] = " ".length() << (" ".length() << " ".length());
        constants15[3] = (0x61 ^ 0x48) << " ".length() ^ (0xf6 ^ 0xaf);
        // The step size of 1 used by both step cases.
        constants15[4] = " ".length();
        constants15[5] = (0xab ^ 0xac ^ (0x48 ^ 0x4d) << " ".length()) << " ".length();
        constants15[6] = (0x31 ^ 0x60) << " ".length() ^ 146 + 18 - 162 + 183;
        constants15[7] = "   ".length();
        constants15[8] = (1 ^ 0x4e ^ (0x1b ^ 0x12) << "   ".length()) << (" ".length() << " ".length());
        constants15[9] = 0x3b ^ 0x2c;
        constants15[10] = "   ".length() << "   ".length();
        constants15[11] = (0xa2 ^ 0xaf) << " ".length() ^ "   ".length();
        constants15[12] = 0xcc ^ 0xc5;
        constants15[13] = ((0x65 ^ 0x4e) << " ".length() ^ (0x24 ^ 0x77)) << " ".length();
        constants15[14] = " ".length() << (0x7f ^ 0x78);
        constants15[15] = ((0x67 ^ 0x76) << " ".length() ^ (0x8d ^ 0xa0)) << "   ".length();
        constants15[16] = (0xe7 ^ 0xb4 ^ "   ".length() << " ".length()) << " ".length();
        constants15[17] = (0x31 ^ 0x6e) << " ".length();
        constants15[18] = ((0x8a ^ 0x83) << "   ".length() ^ 73 + 20 - -9 + 25) << (" ".length() << " ".length());
        constants15[19] = (0x67 ^ 0x7e) << (" ".length() << " ".length());
        constants15[20] = 0x4a ^ 0x67;
        constants15[21] = (0xa0 ^ 0xbf) << " ".length();
        constants15[22] = ((0xa8 ^ 0x8d) << " ".length() ^ (0x4d ^ 8)) << (" ".length() << " ".length());
        constants15[23] = (100 + 40 - -7 + 64 ^ (0xd6 ^ 0x81) << " ".length()) << ("   ".length() << " ".length());
        constants15[24] = 687 + 7833 - 7667 + 7148;
        constants15[25] = 821 + 917 - -1173 + 1090 << " ".length();
        constants15[26] = (0x4c ^ 0x6f) << " ".length();
        constants15[27] = (7 ^ 8) << " ".length();
        constants15[28] = 5819 + 948 - 3050 + 4286;
        constants15[29] = (0x4f ^ 0x4a) << ("   ".length() << " ".length());
        constants15[30] = (124 + 58 - 116 + 81 ^ (0x72 ^ 0x39) << " ".length())
                << (60 + 81 - -1 + 1 ^ (0xca ^ 0x8f) << " ".length());
        constants15[31] = 0xa7 ^ 0x84;
        constants15[32] = (0xfa ^ 0xb7 ^ (0xa0 ^ 0x83) << " ".length()) << "   ".length();
        constants15[33] = " ".length() << "   ".length();
        constants15[34] = "   ".length() << " ".length();
        constants15[35] = (0x74 ^ 0x25) << " ".length() ^ 154 + 150 - 220 + 83;
        constants15[36] = 48 + 78 - 47 + 48 ^ (0xac ^ 0xb3) << " ".length();
        constants15[37] = (0x25 ^ 0x20) << "   ".length();
        constants15[38] = ((0x45 ^ 0x26) << " ".length() ^ 184 + 61 - 237 + 187) << (" ".length() << " ".length());
        constants15[39] = (0x9a ^ 0x83) << " ".length();
        constants15[40] = -(0x18 ^ 0x1d);
        constants15[41] = 479 + 885 - 839 + 464;
        constants15[42] = (0x89 ^ 0xb0) << " ".length() ^ (0xf2 ^ 0x87);
        constants15[43] = ("   ".length() << (0x3a ^ 0x3f) ^ (0xf6 ^ 0x85)) << (" ".length() << " ".length());
        constants15[44] = 0xb1 ^ 0xbe;
        constants15[45] = 0xc7 ^ 0xc2 ^ (0xb5 ^ 0xb0) << (" ".length() << (" ".length() << " ".length()));
        constants15[46] = ((0x28 ^ 0x2d) << "   ".length() ^ (1 ^ 8)) << " ".length();
    }
    /**
     * One-line comparisons; onMessage routes its checks through isEqual, isGreater, isNonZero and
     * isNegative.
     */
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    private static boolean isNull(final Object o) {
        return o == null;
    }
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    private static boolean isZero(final int n) {
        return n == 0;
    }
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    /**
     * Nulls the references and zeroes the cursors, so position and index restart at 0; because the
     * step cases read constants15 and only the class initializer fills it, this belongs after the
     * last message.
     */
    public static void clears() {
        MessageRouter.sceneHandle = null;
        MessageRouter.drawTarget = null;
        MessageRouter.position = 0;
        MessageRouter.index = 0;
        MessageRouter.count = 0;
        MessageRouter.offset = null;
        MessageRouter.outBuffer = null;
        MessageRouter.groupName = null;
        MessageRouter.constants15 = null;
    }
}
