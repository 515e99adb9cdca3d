/*
 * Draws an item's sprite and, for kind milliseconds after offset, a shrinking overlay rectangle
 * whose colour can alternate with GameClock.cycle. isActive reports whether that window is still
 * open. The current* getters return a ForcedValues override when its flag is set, and the instance
 * field otherwise. Values read from the static constants table need that table present: class
 * loading fills it through cinitclone and initTable, and clears() empties it.
 */
package app.net3;

public final class TimedDrawer {
    private static int[] constants;


    static {
        Static.regClass(6);
        cinitclone();
    }

    public ItemRecord item;
    public short code;
    public int left;
    public int top;
    /**
     * Window length in milliseconds, and the divisor for the overlay height.
     */
    public int kind;
    public long offset;
    public int outBuffer;
    public int groupName;
    public int shift;
    public int extra;
    public AutoTask2[] entries;
    public boolean enabled;

    {
        // Reads the static table, so creating an instance after clears() throws
        // NullPointerException.
        enabled = (constants[0] != 0);
    }

    public final void draw(int n, final int n2, final Painter painter) {
        Sprites.drawSprite(painter, this.item.kind, n, n2, constants[0], RenderState.flags);
        final long millis;
        // The overlay is drawn only while elapsed time is strictly below kind; compareLongs
        // returns -1, 0 or 1, so isNegative means less-than.
        if (isNegative(compareLongs(millis = System.currentTimeMillis() - this.offset, this.kind))) {
            painter.setColor(constants[1]);
            // Alternate the colour with the global cycle counter
            if (isNonZero(this.enabled ? 1 : 0) && isGreater(GameClock.cycle % constants[2], constants[3])) {
                painter.setColor(constants[4]);
            }
            // Grows from 0 toward 18 as time passes: 500 ms elapsed of a 1000 ms window gives
            // 500*18/1000 = 9.
            final int n3 = (int)(millis * 18L / this.kind);
            // The top edge moves down by n3 while the height shrinks by n3, so the bottom edge
            // stays at n2 - constants[5] + constants[6].
            painter.fillRect(n - constants[5], n2 - constants[5] + n3, constants[6], constants[6] - n3);
            "".length();
            if (" ".length() <= 0) {
                return;
            }
        } else {
            // Once the window has passed, enabled goes back to its initial value from
            // constants[0].
            this.enabled = (constants[0] != 0);
        }
    }

    public final boolean isActive() {
        if (isNegative(compareLongsAlt(System.currentTimeMillis() - this.offset, this.kind))) {
            // Inside the window the result comes from constants[7], otherwise from constants[0],
            // the same flag that enabled resets to.
            return constants[7] != 0;
        }
        return constants[0] != 0;
    }

    // The getters below prefer the globally forced value when one is set
    public final int currentOutBuffer() {
        int n;
        if (isNonZero(ForcedValues.outBufferForced ? 1 : 0)) {
            n = ForcedValues.outBuffer;
            "".length();
            if ("   ".length() == " ".length()) {
                return (0x3D ^ 0x28) << (" ".length() << " ".length()) & ~((0x18 ^ 0xD) << (" ".length() << " ".length()));
            }
        } else {
            n = this.outBuffer;
        }
        return n;
    }

    public final int currentGroupName() {
        int groupName;
        if (isNonZero(ForcedValues.groupNameForced ? 1 : 0)) {
            groupName = ForcedValues.groupName;
            "".length();
            if (-"  ".length() > 0) {
                return (0x4A ^ 0x69) & ~(0x62 ^ 0x41);
            }
        } else {
            groupName = this.groupName;
        }
        return groupName;
    }

    public final int currentShift() {
        int groupName;
        if (isNonZero(ForcedValues.shiftForced ? 1 : 0)) {
            groupName = ForcedValues.shift;
            "".length();
            if (" ".length() != " ".length()) {
                return (102 + 144 - 231 + 230 ^ (0x3d ^ 0x36) << (" ".length() << (" ".length() << " ".length()))) & (115 + 129 - 188 + 173 ^ (0x59 ^ 0x5c) << (0x6c ^ 0x69) ^ -" ".length());
            }
        } else {
            groupName = this.shift;
        }
        return groupName;
    }

    public static void clears() {
        // After this, draw, isActive and new instances throw NullPointerException until cinitclone
        // rebuilds the table.
        TimedDrawer.constants = null;
    }

    public static void cinitclone() {
        initTable();
    }

    private static void initTable() {
        (TimedDrawer.constants = new int[8])[0] = (50 + 163 - 58 + 20 ^ (0x51 ^ 2) << " ".length()) << "   ".length() & ((0x33 ^ 0x78 ^ (0xaa ^ 0x8b) << " ".length()) << "   ".length() ^ -" ".length());
        TimedDrawer.constants[1] = 1374378 + 244207 - 1220692 + 1515358 + (419116 + 280929 - 392473 + 123177 << " ".length()) - (49633 + 73190 - 55027 + 5499 << " ".length()) + (104807 + 27491 - 80706 + 130229 << (" ".length() << " ".length()));
        TimedDrawer.constants[2] = "   ".length() << " ".length();
        TimedDrawer.constants[3] = " ".length() << " ".length();
        TimedDrawer.constants[4] = 22570 + 461634 - -309423 + 324854 << (" ".length() << " ".length());
        TimedDrawer.constants[5] = 0x7e ^ 0x77;
        TimedDrawer.constants[6] = (0x96 ^ 0x9f) << " ".length();
        TimedDrawer.constants[7] = " ".length();
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static int compareLongs(final long n, final long n2) {
        return (n < n2) ? -" ".length() : ((n == n2) ? 0 : " ".length());
    }

    private static int compareLongsAlt(final long n, final long n2) {
        return (n < n2) ? -" ".length() : ((n == n2) ? 0 : " ".length());
    }
}
