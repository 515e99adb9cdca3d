package app.net4;

/**
 * Draws an item and, while its duration has not yet elapsed, an overlay that shrinks from the top
 * as time passes. The overlay blinks while {@link #ready} is set.
 */
public final class TimedDrawer {

    public ValueFormatter[] slots;
    public long startTime;
    public int stepLimit;
    public int offset;
    public int width;
    public int height;
    public int anchorX;
    public int slotIndex;
    public int frameCount;
    public ItemRecord item;
    public short small;
    /**
     * Reads the shared table, so the static block must have filled it before any instance is
     * created.
     */
    public boolean ready = constants[0] != 0;
    private static int[] constants;

    /**
     * Draws the item and, while the timer runs, the shrinking overlay.
     *
     * @param originX x position
     * @param originY y position
     * @param target painter to draw with
     */
    public final void draw(final int originX, final int originY, final Painter target) {
        SnowScene.accepts(target, this.item.outBuffer, originX, originY, constants[0], AutoTask.buildTables);
        // Elapsed is negative if startTime lies in the future, and that still counts as running.
        final long elapsed = System.currentTimeMillis() - this.startTime;
        if (isNegative(compareTo(elapsed, (long) this.offset))) {
            target.draw(constants[1]);
            // Blinks by drawing the second colour only on the part of each Clock.tick cycle past
            // constants[3].
            if (isNonZero(this.ready ? 1 : 0) && isGreater(Clock.tick % constants[2], constants[3])) {
                target.draw(constants[4]);
            }
            // Ranges from 0 up to 17 while elapsed is below offset, e.g. 500 of 1000 ms gives 9.
            final int shrink = (int) ((Math.max(0L, elapsed) * 18L) / (long) this.offset);
            // The top moves down by shrink as the height drops by the same amount, so the bottom
            // edge stays fixed.
            target.draw(originX - constants[5], (originY - constants[5]) + shrink, constants[6], constants[6] - shrink);
            return;
        }
        // Once the duration has passed, ready goes back to its initial value so the next timer
        // starts without blinking.
        this.ready = constants[0] != 0;
    }

    /**
     * Whether the timer is still running.
     *
     * @return true while the duration has not elapsed
     */
    public final boolean isReady() {
        final long elapsed = System.currentTimeMillis() - this.startTime;
        if (isNegative(compareLong(elapsed, (long) this.offset))) {
            return constants[7] != 0;
        }
        return constants[0] != 0;
    }

    /**
     * Returns the width hint, taking the global override when one is enabled.
     *
     * @return width hint
     */
    public final int getWidthHint() {
        return isNonZero(HintOverrides.useWidthOverride ? 1 : 0) ? HintOverrides.widthOverride : this.width;
    }

    /**
     * Returns the height hint, taking the global override when one is enabled.
     *
     * @return height hint
     */
    public final int getHeightHint() {
        return isNonZero(HintOverrides.useHeightOverride ? 1 : 0) ? HintOverrides.heightOverride : this.height;
    }

    /**
     * Returns the offset hint, taking the global override when one is enabled.
     *
     * @return offset hint
     */
    public final int getOffsetHint() {
        return isNonZero(HintOverrides.useOffsetOverride ? 1 : 0) ? HintOverrides.offsetOverride : this.anchorX;
    }

    /**
     * Populates the shared lookup tables.
     */
    private static void initTable() {
        constants = new int[8];
        constants[0] = (175 ^ (83 << 1)) << 3 & ((9 << 3) ^ -1);
        // 0x333333
        constants[1] = 1374378 + 244207 - 1220692 + 1515358 + ((419116 + 280929 - 392473 + 123177) << 1)
                - ((49633 + 73190 - 55027 + 5499) << 1)
                + ((104807 + 27491 - 80706 + 130229) << (1 << 1));
        constants[2] = 3 << 1;
        constants[3] = 1 << 1;
        // 0x444444
        constants[4] = 22570 + 461634 - (-309423) + 324854 << (1 << 1);
        constants[5] = 126 ^ 119;
        constants[6] = (150 ^ 159) << 1;
        constants[7] = 1;
    }

    /**
     * @param a first operand
     * @param b second operand
     * @return whether a is greater than b
     */
    private static boolean isGreater(final int a, final int b) {
        return a > b;
    }

    /**
     * @param a numeric value
     * @return whether a is not zero
     */
    private static boolean isNonZero(final int a) {
        return a != 0;
    }

    /**
     * @param a numeric value
     * @return whether a is negative
     */
    private static boolean isNegative(final int a) {
        return a < 0;
    }

    /**
     * Compares two long values.
     *
     * @param a first operand
     * @param b second operand
     * @return -1, 0 or 1
     */
    private static int compareTo(final long a, final long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    /**
     * Compares two long values.
     *
     * @param a first operand
     * @param b second operand
     * @return -1, 0 or 1
     */
    private static int compareLong(final long a, final long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    public static void clears() {
        // After this, creating an instance or calling draw or isReady throws NullPointerException
        // until cinitclone runs again.
        constants = null;
    }

    static {
        // Registration runs first, then the table is filled.
        Static.regClass(6);
        cinitclone();
    }

    public static void cinitclone() {
        initTable();
    }
}
