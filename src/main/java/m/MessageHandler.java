/*
 * Routes numbered messages to scene actions and to a two-part cursor held in static fields.
 * Messages 8002 and 8003 move the cursor: one steps the outer position back and wraps it against
 * the length of Layout.t, and the other steps the inner index forward and wraps it against one row
 * of Layout.rows. Message 8000 passes the current level, the position and the offset value picked
 * by both cursors to the game's scene, and message 8001 clears a scene. The step messages read the
 * constants table, so initConstants must fill it before they run, and clears empties every static
 * field again.
 */
package m;

public final class MessageHandler extends FullScreenApp implements FrameListener {
    /**
     * Outer cursor. It is the first subscript into offset, and message 8002 lowers it.
     */
    private static int position;
    /**
     * Inner cursor. It is the second subscript into offset, and message 8003 raises it.
     */
    private static int index;
    private static int count;
    /**
     * Read as offset[position][index] by message 8000, so it must be set and must hold both
     * cursors in range, or the lookup throws.
     */
    private static int[][] offset;
    private static int[] outBuffer;
    private static int[] groupName;
    /**
     * Holds 47 computed ints, of which the handler reads only entries 0, 1 and 4.
     */
    private static int[] constants15;

    /**
     * The groupName parameter hides the static field of the same name, so the switch tests the
     * message number passed in, not the array; arg is never read.
     */
    public final void onMessage(final int groupName, final Object arg) {
        if (isNull(MessageHandler.constants15)) {
            initConstants();
        }
        switch (groupName) {
            case 8000:
                // drawable is an inherited field and must be non-null here, or this line throws
                // NullPointerException.
                Game.getScene().handle(drawable.getLevel(), MessageHandler.position, offset[position][index]);
                return;
            case 8001:
                // Only one scene is cleared: the SnowScene instance when the current scene's
                // compatible flag is set, otherwise the current scene itself.
                if (isNonZero(Scenes.current().compatible ? 1 : 0)) {
                    SnowScene.snowScene.clear();
                    return;
                }
                Scenes.current().clear();
                return;
            case 8002:
                // step back, wrapping around to the last entry
                state = MessageHandler.constants15[4];
                count = MessageHandler.constants15[4];
                // Example: with Layout.t of length 5 and position 0, the decrement gives -1, so
                // position becomes 4. From position 3 the value just becomes 2, and the switch
                // breaks out.
                if (intEquals(state, count) && isNegative(MessageHandler.position -= MessageHandler.constants15[4])) {
                    MessageHandler.position = Layout.t.length - MessageHandler.constants15[4];
                    return;
                }
                break;
            case 8003:
                // step forward, wrapping around to the first entry
                state = MessageHandler.constants15[0];
                count = MessageHandler.constants15[0];
                // Example: with a row of length 4 the last valid index is 3. Stepping from 3 gives
                // 4, which is greater than 3, so index resets to entry 1 of the table. Entry 1
                // also picks the row, so the current position plays no part.
                if (intEquals(state, count) && isGreater(MessageHandler.index += MessageHandler.constants15[4], Layout.rows[MessageHandler.constants15[1]].length - MessageHandler.constants15[4])) {
                    MessageHandler.index = MessageHandler.constants15[1];
                    break;
                }
                break;
            default:
                break;
        }
    }

    private static void initConstants() {
        // Each entry is built from string lengths with XOR, shifts and sums, so its value is fixed
        // at run time. clears nulls this array, so this method must run again before message 8002
        // or 8003, or they throw NullPointerException.
        MessageHandler.constants15 = new int[47];
        MessageHandler.constants15[0] = " ".length() << " ".length();
        MessageHandler.constants15[1] = (0x3C ^ 0x1B ^ (0x3A ^ 0x25) << " ".length()) & ((0x47 ^ 0x4) & ~(0x7 ^ 0x44) ^ (0x83 ^ 0x9A) ^ -" ".length());
        MessageHandler.constants15[2] = " ".length() << (" ".length() << " ".length());
        MessageHandler.constants15[3] = (0x61 ^ 0x48) << " ".length() ^ (0xF6 ^ 0xAF);
        MessageHandler.constants15[4] = " ".length();
        MessageHandler.constants15[5] = (0xAB ^ 0xAC ^ (0x48 ^ 0x4D) << " ".length()) << " ".length();
        MessageHandler.constants15[6] = (0x31 ^ 0x60) << " ".length() ^ 146 + 18 - 162 + 183;
        MessageHandler.constants15[7] = "   ".length();
        MessageHandler.constants15[8] = (0x1 ^ 0x4E ^ (0x1B ^ 0x12) << "   ".length()) << (" ".length() << " ".length());
        MessageHandler.constants15[9] = 0x3B ^ 0x2C;
        MessageHandler.constants15[10] = "   ".length() << "   ".length();
        MessageHandler.constants15[11] = (0xA2 ^ 0xAF) << " ".length() ^ "   ".length();
        MessageHandler.constants15[12] = 0xCC ^ 0xC5;
        MessageHandler.constants15[13] = ((0x65 ^ 0x4E) << " ".length() ^ (0x24 ^ 0x77)) << " ".length();
        MessageHandler.constants15[14] = " ".length() << (0x7F ^ 0x78);
        MessageHandler.constants15[15] = ((0x67 ^ 0x76) << " ".length() ^ (0x8D ^ 0xA0)) << "   ".length();
        MessageHandler.constants15[16] = (0xE7 ^ 0xB4 ^ "   ".length() << " ".length()) << " ".length();
        MessageHandler.constants15[17] = (0x31 ^ 0x6E) << " ".length();
        MessageHandler.constants15[18] = ((0x8A ^ 0x83) << "   ".length() ^ 73 + 20 - -9 + 25) << (" ".length() << " ".length());
        MessageHandler.constants15[19] = (0x67 ^ 0x7E) << (" ".length() << " ".length());
        MessageHandler.constants15[20] = 0x4A ^ 0x67;
        MessageHandler.constants15[21] = (0xA0 ^ 0xBF) << " ".length();
        MessageHandler.constants15[22] = ((0xA8 ^ 0x8D) << " ".length() ^ (0x4D ^ 0x8)) << (" ".length() << " ".length());
        MessageHandler.constants15[23] = (100 + 40 - -7 + 64 ^ (0xD6 ^ 0x81) << " ".length()) << ("   ".length() << " ".length());
        MessageHandler.constants15[24] = 687 + 7833 - 7667 + 7148;
        MessageHandler.constants15[25] = 821 + 917 - -1173 + 1090 << " ".length();
        MessageHandler.constants15[26] = (0x4C ^ 0x6F) << " ".length();
        MessageHandler.constants15[27] = (0x7 ^ 0x8) << " ".length();
        MessageHandler.constants15[28] = 5819 + 948 - 3050 + 4286;
        MessageHandler.constants15[29] = (0x4F ^ 0x4A) << ("   ".length() << " ".length());
        MessageHandler.constants15[30] = (124 + 58 - 116 + 81 ^ (0x72 ^ 0x39) << " ".length()) << (60 + 81 - -1 + 1 ^ (0xCA ^ 0x8F) << " ".length());
        MessageHandler.constants15[31] = 0xA7 ^ 0x84;
        MessageHandler.constants15[32] = (0xFA ^ 0xB7 ^ (0xA0 ^ 0x83) << " ".length()) << "   ".length();
        MessageHandler.constants15[33] = " ".length() << "   ".length();
        MessageHandler.constants15[34] = "   ".length() << " ".length();
        MessageHandler.constants15[35] = (0x74 ^ 0x25) << " ".length() ^ 154 + 150 - 220 + 83;
        MessageHandler.constants15[36] = 48 + 78 - 47 + 48 ^ (0xAC ^ 0xB3) << " ".length();
        MessageHandler.constants15[37] = (0x25 ^ 0x20) << "   ".length();
        MessageHandler.constants15[38] = ((0x45 ^ 0x26) << " ".length() ^ 184 + 61 - 237 + 187) << (" ".length() << " ".length());
        MessageHandler.constants15[39] = (0x9A ^ 0x83) << " ".length();
        MessageHandler.constants15[40] = -(0x18 ^ 0x1D);
        MessageHandler.constants15[41] = 479 + 885 - 839 + 464;
        MessageHandler.constants15[42] = (0x89 ^ 0xB0) << " ".length() ^ (0xF2 ^ 0x87);
        MessageHandler.constants15[43] = ("   ".length() << (0x3A ^ 0x3F) ^ (0xF6 ^ 0x85)) << (" ".length() << " ".length());
        MessageHandler.constants15[44] = 0xB1 ^ 0xBE;
        MessageHandler.constants15[45] = 0xC7 ^ 0xC2 ^ (0xB5 ^ 0xB0) << (" ".length() << (" ".length() << " ".length()));
        MessageHandler.constants15[46] = ((0x28 ^ 0x2D) << "   ".length() ^ (0x1 ^ 0x8)) << " ".length();
    }

    /**
     * These are plain comparison helpers. Each returns the result of the Java operator it wraps
     * and has no other effect.
     */
    private static boolean intEquals(final int n, final int n2) {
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
     * Resets all static state, including the inherited instance and drawable fields. After this
     * call, message 8000 fails on the null drawable or offset until both are set again.
     */
    public static void clears() {
        instance = null;
        drawable = null;
        position = 0;
        index = 0;
        count = 0;
        offset = null;
        outBuffer = null;
        groupName = null;
        constants15 = null;
    }

}
