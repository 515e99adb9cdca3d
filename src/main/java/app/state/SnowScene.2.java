/*
 * Drives one sprite effect per instance in one of two modes, chosen by the constructor and stored
 * in outBuffer. In single mode the sprite climbs to TaskBase and then homes onto the taskContext
 * position, slowing as it closes in. It leaves Effects.active on arrival or after its kind
 * countdown runs out. In group mode each array slot is a sprite that climbs while bouncing
 * sideways inside a band around LengthTable. update moves the instance and may remove it, render
 * draws from the same fields, and both read Clock.frame and the shared constants31 table, which
 * must be filled before any instance is built.
 */
package app.state;

/**
 * Sprite effect with two modes: a single sprite that rises and then moves onto its
 * target, or a group of sprites that drift upward while swaying from side to side.
 */
public final class SnowScene {
    public final void update() {
        // Single mode: a null target ends the effect before any of its fields is read.
        if (isEqual(outBuffer, constants31[2])) {
            if (isNull(taskContext)) {
                Effects.active.removeElement(this);
                "".length();
                return;
            }

            // count marks the phase: constants31[2] while rising, constants31[3] once homing
            // starts. Each rising frame lifts y by constants31[3] and shifts x by constants31[2]
            // minus Clock.frame % constants31[9], so the sideways drift repeats with the frame
            // counter. Reaching TaskBase flips the phase.
            if (isEqual(count, constants31[2])) {
                if (isAbove(TableCipher, TaskBase)) {
                    TableCipher -= constants31[3];
                    enabled += constants31[2] - Clock.frame % constants31[9];
                    "".length();
                    if ("   ".length() == " ".length() << " ".length()) {
                        return;
                    }
                } else {
                    count = constants31[3];
                }

                // kind is re-armed on every rising frame, so the countdown is full on the first
                // homing frame.
                kind = constants31[10];
                return;
            }

            // kind counts homing frames down and goes negative only if the target is not reached
            // in time.
            kind -= constants31[2];
            // Move in large steps while far from the target, in smaller ones when close.
            if (isAtLeast(Tiles.abs(taskContext.x - enabled), constants31[11])
                    && isAtLeast(Tiles.abs(taskContext.y - TableCipher), constants31[11])) {
                // Each step covers a fraction of the remaining gap, so movement slows as it
                // closes; for example a gap of 100 with divisor d moves 100 / d and leaves 100 -
                // 100 / d. Integer division makes a gap smaller than the divisor yield a zero
                // step.
                enabled += (taskContext.x - enabled) / constants31[7];
                TableCipher += (taskContext.y - TableCipher) / constants31[7];
                "".length();
                if ((" ".length() & (" ".length() ^ -" ".length())) == " ".length()) {
                    return;
                }
            } else {
                // Taken as soon as either axis is within constants31[11], not only when both are.
                enabled += (taskContext.x - enabled) / constants31[12];
                TableCipher += (taskContext.y - TableCipher) / constants31[12];
            }
            // Once timed out, the sprite is pinned at the target x and at y minus height /
            // constants31[3], following the target each frame, until kind drops below
            // constants31[13].
            if (isNegative(kind)) {
                enabled = taskContext.x;
                TableCipher = taskContext.y - taskContext.height / constants31[3];
                if (isBelow(kind, constants31[13])) {
                    Effects.active.removeElement(this);
                    "".length();
                    return;
                }
            } else if (isBelow(Tiles.abs(taskContext.x - enabled), constants31[7])
                    && isBelow(Tiles.abs(taskContext.y - TableCipher), constants31[7])) {
                // Being within constants31[7] on both axes counts as arrival.
                Effects.active.removeElement(this);
                "".length();
                return;
            }
        } else if (isEqual(outBuffer, constants31[3])) {
            // i walks every slot; tableB and tableC have tableA's length because the group
            // constructor builds them together.
            int i = constants31[6];
            "".length();
            if (-(0x9e ^ 0x95 ^ (0x51 ^ 0x56) << " ".length()) >= 0) {
                return;
            }
            while (!isAtLeast(i, tableA.length)) {
                // Every slot climbs by the same amount, Clock.frame % constants31[4], so the rise
                // speed cycles with the frame counter.
                tableB[i] -= Clock.frame % constants31[4];
                // tableC holds the sideways direction: constants31[8] decrements x, any other
                // value increments it.
                if (isEqual(tableC[i], constants31[8])) {
                    tableA[i]--;
                    "".length();
                    if (-" ".length() != -" ".length()) {
                        return;
                    }
                } else {
                    tableA[i]++;
                }
                // Reverse the sideways direction at the edges of the sway range.
                if (!isAbove(tableA[i], LengthTable - constants31[1])
                        || isAtLeast(tableA[i], LengthTable + constants31[1])) {
                    // A slot at or past either band end flips before its next move, so it cannot
                    // run further out.
                    tableC[i] = -tableC[i];
                }
                if (isNegative(tableB[i])) {
                    // One slot passing above zero removes the whole effect, and the loop still
                    // finishes moving the remaining slots this frame.
                    Effects.active.removeElement(this);
                    "".length();
                }
                i++;
            }
            return;
        }
    }

    public final void render(final Painter painter) {
        // Mirrors the mode test in update: anything but the single-mode marker is drawn as the
        // group.
        if (!isEqual(outBuffer, constants31[2])) {
            int i = constants31[6];
            "".length();
            if (" ".length() << (" ".length() << " ".length()) > " ".length() << (" ".length() << " ".length())) {
                return;
            }
            while (!isAtLeast(i, tableA.length)) {
                // The sprite id switches between constants31[14] and constants31[15] by
                // Clock.frame % constants31[4], the same cycle that sets the group's climb step.
                if (isAbove(Clock.frame % constants31[4], constants31[3])) {
                    Sprites.drawSprite(painter, constants31[14], tableA[i],
                            tableB[i], constants31[6], constants31[9]);
                    "".length();
                    if (((0x17 ^ 0x36) << " ".length() & ~((0x33 ^ 0x12) << " ".length())) <= -" ".length()) {
                        return;
                    }
                } else {
                    Sprites.drawSprite(painter, constants31[15], tableA[i],
                            tableB[i], constants31[6], constants31[9]);
                }
                i++;
            }
            return;
        }
        // Single mode draws one sprite at its current position with the same alternating ids.
        if (isAbove(Clock.frame % constants31[4], constants31[3])) {
            Sprites.drawSprite(painter, constants31[14], enabled, TableCipher, constants31[6], constants31[9]);
            "".length();
            if (" ".length() << (" ".length() << " ".length()) == "   ".length()) {
                return;
            }
        } else {
            Sprites.drawSprite(painter, constants31[15], enabled, TableCipher, constants31[6], constants31[9]);
            "".length();
            if (null != null) {
                return;
            }
        }
    }

    /**
     * Group constructor: lengthTable is the centre of the sway band and tableCipher the base y,
     * with each slot starting constants31[7] above it.
     */
    public SnowScene(final int lengthTable, final int tableCipher) {
        count = constants31[2];
        outBuffer = constants31[3];
        LengthTable = lengthTable;
        TaskBase = tableCipher;
        tableA = new int[constants31[4]];
        tableB = new int[constants31[4]];
        tableC = new int[constants31[4]];
        kind = constants31[5];
        int i = constants31[6];
        "".length();
        if ((" ".length() & ~" ".length()) != 0) {
            throw null;
        }
        while (!isAtLeast(i, tableA.length)) {
            // x is whatever Tiles.sample returns for the band around lengthTable.
            tableA[i] = Tiles.sample(lengthTable - constants31[1], lengthTable + constants31[1]);
            tableB[i] = tableCipher - constants31[7];
            int[] tableC2 = tableC;
            int n = i;
            int n2;
            // Slots whose index is a multiple of constants31[3] start with direction
            // constants31[2], the rest with constants31[8].
            if (isZero(i % constants31[3])) {
                n2 = constants31[2];
                "".length();
                if (null != null) {
                    throw null;
                }
            } else {
                n2 = constants31[8];
            }
            tableC2[n] = n2;
            i++;
        }
    }

    /**
     * Single constructor: the sprite starts at (enabled, tableCipher) and rises to TaskBase, which
     * lies Tiles.getOffset(constants31[0]) + constants31[1] above the start, before homing on
     * managedRegion. tableA, tableB and tableC stay null because only the group branches read
     * them.
     */
    public SnowScene(final int enabled, final int tableCipher, final TaskContext managedRegion) {
        this.enabled = enabled;
        this.TableCipher = tableCipher;
        LengthTable = enabled;
        TaskBase = tableCipher - (Tiles.getOffset(constants31[0]) + constants31[1]);
        count = constants31[2];
        outBuffer = constants31[2];
        taskContext = managedRegion;
    }

    /**
     * Current x and y of the single sprite.
     */
    private int     enabled;
    private int     TableCipher;
    /**
     * Sway band centre in group mode; in single mode it holds the start x and is never read.
     */
    private int     LengthTable;
    private int     TaskBase;
    private int     count;
    private int     outBuffer;
    private TaskContext taskContext;
    private int[]   tableA;
    private int[]   tableB;
    private int[]   tableC;
    /**
     * Homing countdown for single mode; the group branches never read it.
     */
    private int     kind;
    /**
     * Shared by all instances, filled by the static initializer and emptied by clears.
     */
    private static int[] constants31;

    static {
        Static.regClass(48);
        cinitclone();
    }

    /**
     * Refills constants31; calling it again after clears restores a working table.
     */
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        // Mode markers, steps, bounds and both sprite ids all come from this table, so changing
        // one entry changes every place that uses it.
        constants31 = new int[16];
        constants31[0] = (0x27 ^ 0x22) << "   ".length();
        constants31[1] = (0x61 ^ 0x64) << (" ".length() << " ".length());
        constants31[2] = " ".length();
        constants31[3] = " ".length() << " ".length();
        constants31[4] = "   ".length() << (0xa3 ^ 0xa6) ^ (0xfc ^ 0x99);
        constants31[5] = ((0x50 ^ 0x6b) << " ".length() ^ (0x75 ^ 0x48)) << (" ".length() << " ".length());
        constants31[6] = " ".length() << (" ".length() << " ".length())
                & (" ".length() << (" ".length() << " ".length()) ^ -" ".length());
        constants31[7] = ((0xb2 ^ 0xbd) << "   ".length() ^ (0xf0 ^ 0x8d)) << " ".length();
        constants31[8] = -" ".length();
        constants31[9] = "   ".length();
        constants31[10] = (0xfa ^ 0x81 ^ (0xf6 ^ 0xc7) << " ".length()) << (" ".length() << " ".length());
        constants31[11] = ((0x29 ^ 0x70) << " ".length() ^ 103 + 53 - 79 + 94) << " ".length();
        constants31[12] = " ".length() << (" ".length() << " ".length());
        constants31[13] = -(0x59 ^ 0x5c);
        constants31[14] = 759 + 705 - 1057 + 1026;
        constants31[15] = 223 + 125 - 210 + 137 + ((0x33 ^ 4) << " ".length()) - (" ".length() << " ".length())
                + (64 + 68 - 112 + 147 << " ".length()) << " ".length();
    }

    // Comparison helpers.
    private static boolean isEqual(final int i, final int n) {
        return i == n;
    }

    private static boolean isAtLeast(final int i, final int n) {
        return i >= n;
    }

    private static boolean isBelow(final int i, final int n) {
        return i < n;
    }

    private static boolean isAbove(final int i, final int n) {
        return i > n;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    /**
     * After this, any constructor, update or render throws NullPointerException on constants31
     * until cinitclone runs again.
     */
    public static void clears() {
        constants31 = null;
    }
}
