/*
 * Drives a snow animation from numbered events. onEvent renders the current frame, toggles
 * snowfall through the weather state, or moves two cursors: startOffset over SnowData.t and start
 * along one frame row. State lives in static fields shared by every instance. The static block
 * fills constants15 before any event can arrive, and clears nulls the tables and zeroes the
 * cursors.
 */
package app;

public final class SnowEffect
        extends FullScreenApp
        implements FrameListener {
    /**
     * Row cursor, stepped down by event 8002; when it goes below zero it wraps to the last index
     * of SnowData.t.
     */
    private static int startOffset;
    /**
     * Column cursor into a row of offset, stepped up by event 8003 and reset when it passes the
     * end of the frame row.
     */
    private static int start;
    private static int count;
    /**
     * Looked up as offset[startOffset][start] on each render, so both cursors must stay inside its
     * bounds.
     */
    private static int[][] offset;
    private static int[] outBuffer;
    private static int[] groupName;
    private static int[] constants15;

    static {
        initConstants();
    }

    // 8000 renders the current frame, 8001 toggles the snowfall,
    // 8002 and 8003 step through the frame table with wrap-around.
    public final void onEvent(final int i,
                              final Object object) {
        switch (i) {
            case 8000:
                // Passes the row cursor and the table entry at both cursors; this throws if offset
                // is null, for example after clears.
                Scene.getSnowfall().render(Drawable.instance(),
                                           startOffset,
                                           offset[startOffset][start]);
                return;
            case 8001:
                // The ready flag is turned into 1 or 0 only so isNonZero can test it: a ready
                // weather stops the snowfall control, otherwise the weather is started.
                if (isNonZero(Weather.current().ready
                              ? 1
                              : 0)) {
                    Controls.snowfall.stop();
                    return;
                }
                Weather.current().start();
                return;
            case 8002:
                // constants15[4] is 1, so both assignments match and the test always passes,
                // leaving a plain decrement by one. From startOffset 0 it goes to -1 and wraps to
                // SnowData.t.length - 1.
                expectedCount = constants15[4];
                count = constants15[4];
                if (intEquals(expectedCount, count)
                    && isNegative(startOffset -= constants15[4])) {
                    startOffset = SnowData.t.length - constants15[4];
                    return;
                }
                break;
            case 8003:
                // Both counters get the same value, so the guard reduces to the bound check. The
                // cursor advances by constants15[4], which is 1, and resets once it exceeds the
                // row length minus one.
                expectedCount = constants15[0];
                count = constants15[0];
                if (intEquals(expectedCount, count)
                    && isGreater(start += constants15[4],
                                 SnowData.frames[constants15[1]].length - constants15[4])) {
                    start = constants15[1];
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the 47-entry lookup table read by the event branches; the static block runs it once,
     * when the class is initialised.
     */
    private static void initConstants() {
        constants15 = new int[47];
        constants15[0] = 1 << 1;
        constants15[1] = (0x3c ^ 0x1b ^ (0x3a ^ 0x25) << 1)
                         &((0x47 ^ 4) & ~(7 ^ 0x44) ^ (0x83 ^ 0x9a) ^ -1);
        constants15[2] = 1 << (1 << 1);
        constants15[3] = (0x61 ^ 0x48) << 1 ^ (0xf6 ^ 0xaf);
        constants15[4] = 1;
        constants15[5] = (0xab ^ 0xac ^ (0x48 ^ 0x4d) << 1) << 1;
        constants15[6] = (0x31 ^ 0x60) << 1 ^ 146 + 18 - 162 + 183;
        constants15[7] = 3;
        constants15[8] = (1 ^ 0x4e ^ (0x1b ^ 0x12) << 3) << (1 << 1);
        constants15[9] = 0x3b ^ 0x2c;
        constants15[10] = 3 << 3;
        constants15[11] = (0xa2 ^ 0xaf) << 1 ^ 3;
        constants15[12] = 0xcc ^ 0xc5;
        constants15[13] = ((0x65 ^ 0x4e) << 1 ^ (0x24 ^ 0x77)) << 1;
        constants15[14] = 1 << (0x7f ^ 0x78);
        constants15[15] = ((0x67 ^ 0x76) << 1 ^ (0x8d ^ 0xa0)) << 3;
        constants15[16] = (0xe7 ^ 0xb4 ^ 3 << 1) << 1;
        constants15[17] = (0x31 ^ 0x6e) << 1;
        constants15[18] = ((0x8a ^ 0x83) << 3 ^ 73 + 20 - -9 + 25) << (1 << 1);
        constants15[19] = (0x67 ^ 0x7e) << (1 << 1);
        constants15[20] = 0x4a ^ 0x67;
        constants15[21] = (0xa0 ^ 0xbf) << 1;
        constants15[22] = ((0xa8 ^ 0x8d) << 1 ^ (0x4d ^ 8)) << (1 << 1);
        constants15[23] = (100 + 40 - -7 + 64 ^ (0xd6 ^ 0x81) << 1) << (3 << 1);
        constants15[24] = 687 + 7833 - 7667 + 7148;
        constants15[25] = 821 + 917 - -1173 + 1090 << 1;
        constants15[26] = (0x4c ^ 0x6f) << 1;
        constants15[27] = (7 ^ 8) << 1;
        constants15[28] = 5819 + 948 - 3050 + 4286;
        constants15[29] = (0x4f ^ 0x4a) << (3 << 1);
        constants15[30] = (124 + 58 - 116 + 81 ^ (0x72 ^ 0x39) << 1)
                          << (60 + 81 - -1 + 1 ^ (0xca ^ 0x8f) << 1);
        constants15[31] = 0xa7 ^ 0x84;
        constants15[32] = (0xfa ^ 0xb7 ^ (0xa0 ^ 0x83) << 1) << 3;
        constants15[33] = 1 << 3;
        constants15[34] = 3 << 1;
        constants15[35] = (0x74 ^ 0x25) << 1 ^ 154 + 150 - 220 + 83;
        constants15[36] = 48 + 78 - 47 + 48 ^ (0xac ^ 0xb3) << 1;
        constants15[37] = (0x25 ^ 0x20) << 3;
        constants15[38] = ((0x45 ^ 0x26) << 1 ^ 184 + 61 - 237 + 187) << (1 << 1);
        constants15[39] = (0x9a ^ 0x83) << 1;
        constants15[40] = -(0x18 ^ 0x1d);
        constants15[41] = 479 + 885 - 839 + 464;
        constants15[42] = (0x89 ^ 0xb0) << 1 ^ (0xf2 ^ 0x87);
        constants15[43] = (3 << (0x3a ^ 0x3f) ^ (0xf6 ^ 0x85)) << (1 << 1);
        constants15[44] = 0xb1 ^ 0xbe;
        constants15[45] = 0xc7 ^ 0xc2 ^ (0xb5 ^ 0xb0) << (1 << (1 << 1));
        constants15[46] = ((0x28 ^ 0x2d) << 3 ^ (1 ^ 8)) << 1;
    }

    /**
     * Each predicate wraps one comparison or null test, so the branches read as named conditions.
     */
    private static boolean intEquals(final int i,
                                     final int i6) {
        return i == i6;
    }

    private static boolean isAtLeast(final int i,
                                     final int i6) {
        return i >= i6;
    }

    private static boolean isGreater(final int i,
                                     final int i6) {
        return i > i6;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNonZero(final int i) {
        return i != 0;
    }

    private static boolean isZero(final int i) {
        return i == 0;
    }

    private static boolean isNegative(final int i) {
        return i < 0;
    }

    private static boolean isPositive(final int i) {
        return i > 0;
    }

    /**
     * Events 8000, 8002 and 8003 read arrays that this nulls, so they must not arrive after this
     * runs.
     */
    public static void clears() {
        SnowScene = null;
        Drawable = null;
        startOffset = 0;
        start = 0;
        count = 0;
        offset = null;
        outBuffer = null;
        groupName = null;
        constants15 = null;
    }
}
