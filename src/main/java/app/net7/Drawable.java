/*
 * Moves a drawn point toward whatever target the shared TaskContext holds (its entity, or failing
 * that its scene object) and draws a sprite picked by the direction of travel. Each buildTables
 * call recomputes the target, eases x and y toward it with fixed-point accumulators, and counts
 * down left. When the point lands inside the target's box, left reaches zero, or there is no
 * target, it resets all state, clears ctx.motion and hands control back through ctx.onArrived and
 * ctx.resume. accepts draws from the x, y and target left by the last update, using static tables
 * built once at class load.
 */
package app.net7;

public final class Drawable {

    static {
        Static.regClass(140);
        // Runs at class load, before any instance exists, because the instance field left and both
        // instance methods read the static tables it builds.
        cinitclone();
    }

    private TaskContext ctx;
    /**
     * Counts down by constants[1] on each buildTables call while positive; zero ends the move on
     * the next call, and a negative value never changes, so then only reaching the target box ends
     * it.
     */
    public int left = constants[39];

    /**
     * Fills three parallel tables indexed by facing slot: bytes picks the painter frame, flags the
     * draw flag, and codes holds the angle boundaries that accepts scans; initConstants must run
     * first because every index and value here comes from constants.
     */
    public static void cinitclone() {
        initConstants();
        byte[] bs = new byte[constants[0]];
        bs[constants[1]] = (byte) constants[1];
        bs[constants[2]] = (byte) constants[2];
        bs[constants[3]] = (byte) constants[1];
        bs[constants[4]] = (byte) constants[1];
        bs[constants[5]] = (byte) constants[2];
        bs[constants[6]] = (byte) constants[1];
        bs[constants[7]] = (byte) constants[1];
        bs[constants[8]] = (byte) constants[2];
        bs[constants[9]] = (byte) constants[1];
        bs[constants[10]] = (byte) constants[1];
        bs[constants[11]] = (byte) constants[2];
        bs[constants[12]] = (byte) constants[1];
        bs[constants[13]] = (byte) constants[1];
        bs[constants[14]] = (byte) constants[2];
        bs[constants[15]] = (byte) constants[1];
        bs[constants[16]] = (byte) constants[1];
        bs[constants[17]] = (byte) constants[2];
        bs[constants[18]] = (byte) constants[1];
        bytes = bs;
        int[] is = new int[constants[14]];
        is[constants[1]] = constants[12];
        is[constants[2]] = constants[19];
        is[constants[3]] = constants[20];
        is[constants[21]] = constants[22];
        is[constants[4]] = constants[23];
        is[constants[5]] = constants[24];
        is[constants[6]] = constants[25];
        is[constants[26]] = constants[27];
        is[constants[7]] = constants[28];
        is[constants[8]] = constants[29];
        is[constants[9]] = constants[30];
        is[constants[31]] = constants[32];
        is[constants[10]] = constants[33];
        is[constants[11]] = constants[34];
        is[constants[12]] = constants[35];
        is[constants[36]] = constants[37];
        is[constants[13]] = constants[38];
        codes = is;
        // Slots not assigned below keep Java's default of zero.
        int[] is1 = new int[constants[36]];
        is1[constants[3]] = constants[6];
        is1[constants[21]] = constants[5];
        is1[constants[4]] = constants[5];
        is1[constants[5]] = constants[5];
        is1[constants[6]] = constants[2];
        is1[constants[26]] = constants[2];
        is1[constants[7]] = constants[3];
        is1[constants[8]] = constants[3];
        is1[constants[9]] = constants[21];
        is1[constants[31]] = constants[4];
        is1[constants[10]] = constants[4];
        is1[constants[11]] = constants[4];
        is1[constants[12]] = constants[1];
        flags = is1;
    }

    public Drawable(TaskContext conc, Painter disp) {
        ctx = conc;
        // The field initializer for painter runs before this body, so this assignment wins despite
        // the declaration appearing later.
        painter = disp;
    }

    private Painter painter = null;

    private static byte[] bytes;

    // angle boundaries in degrees, one range per facing
    private static int[] codes;

    private static int[] flags;

    private static int[] constants;

    /**
     * The accumulators carry the sub-step remainder of the easing between calls, so small per-step
     * fractions still add up to movement.
     */
    private int accY;
    private int accX;
    private int stepY;
    private int stepX;
    /**
     * Recomputed on every update from the entity or scene object, offset upward by a fraction of
     * its height.
     */
    private int targetY;
    private int targetX;
    public int y;
    public int x;

    public final void buildTables() {
        // Movement runs only when some target exists, with entity taking precedence; with neither,
        // control drops straight to the reset and arrival callback below.
        if (!isNull(ctx.entity) || nonNull(ctx.sceneObject)) {
            if (nonNull(ctx.entity)) {
                targetX = ctx.entity.x;
                targetY = ctx.entity.y - ctx.entity.height / constants[21];
            } else if (nonNull(ctx.sceneObject)) {
                targetX = ctx.sceneObject.x;
                targetY = ctx.sceneObject.y - ctx.sceneObject.height / constants[21];
            }
            int dx = targetX - x;
            int dy = targetY - y;
            // The divisor shift depends on the signed sum dx + dy, not on distance: sums below
            // constants[41] get the smallest shift, sums below constants[40] the middle one, and
            // the rest keep the default.
            int shift = constants[21];
            if (less(dx + dy, constants[41])) {
                shift = constants[2];
            } else if (less(dx + dy, constants[40])) {
                shift = constants[3];
            }
            if (notEqual(x, targetX)) {
                // A gap of a few units on either side snaps straight to the target, so the last
                // short distance is covered exactly instead of by fractional steps.
                if (isPositive(dx) && less(dx, constants[4])) {
                    x = targetX;
                } else if (isNegative(dx) && greater(dx, constants[42])) {
                    x = targetX;
                } else {
                    // eases toward the target, keeping the remainder in the accumulator
                    stepX = targetX - x << constants[2];
                    // The doubled gap is added to the carry, the whole part after >> shift moves
                    // x, and masking with constants[12] keeps only the low bits as the remainder
                    // for the next call; >> is arithmetic, so negative carries round toward
                    // negative infinity.
                    accX += stepX;
                    x += accX >> shift;
                    accX &= constants[12];
                }
            }
            if (notEqual(y, targetY)) {
                if (isPositive(dy) && less(dy, constants[4])) {
                    y = targetY;
                } else if (isNegative(dy) && greater(dy, constants[42])) {
                    y = targetY;
                } else {
                    stepY = targetY - y << constants[2];
                    accY += stepY;
                    y += accY >> shift;
                    accY &= constants[12];
                }
            }
            // Bounds a box around the (already offset) target, using half the object's width and
            // height; the point counts as arrived once inside it.
            int minX = constants[39];
            int minY = constants[39];
            int maxX = constants[39];
            int maxY = constants[39];
            if (nonNull(ctx.entity)) {
                minX = targetX - ctx.entity.width / constants[21];
                maxX = targetX + ctx.entity.width / constants[21];
                minY = targetY - ctx.entity.height / constants[21];
                maxY = targetY + ctx.entity.height / constants[21];
            } else if (nonNull(ctx.sceneObject)) {
                minX = targetX - ctx.sceneObject.width / constants[21];
                maxX = targetX + ctx.sceneObject.width / constants[21];
                minY = targetY - ctx.sceneObject.height / constants[21];
                maxY = targetY + ctx.sceneObject.height / constants[21];
            }
            if (isPositive(left)) {
                left -= constants[1];
            }
            // Returning keeps ctx.motion set so the move continues on the next call; the finish
            // below runs only when left is zero or the point is inside the box.
            if (isNonZero(left) && (!greaterOrEqual(x, minX) || !lessOrEqual(x, maxX)
                    || !greaterOrEqual(y, minY) || greater(y, maxY))) {
                return;
            }
        }
        // Every field is reset before onArrived, so a move restarted from the callback or from
        // resume begins from clean state.
        ctx.motion = null;
        int init = constants[39];
        accY = init;
        accX = init;
        stepY = init;
        stepX = init;
        targetY = init;
        targetX = init;
        y = init;
        x = init;
        ctx.onArrived();
        // resume runs only after onArrived has finished, and only when the context asks to repeat.
        if (ctx.repeat) {
            ctx.resume();
        }
    }

    public final void accepts(Surface surface) {
        // The vertical difference is negated before Geometry.angle, so the facing angle uses the
        // opposite y direction from the screen coordinates.
        int angle = Geometry.angle(targetX - x, -(targetY - y));
        int k = constants[39];
        int l;
        // Linear scan for the first k with codes[k] <= angle <= codes[k + 1]; because both bounds
        // are inclusive, an angle exactly on a shared boundary takes the lower slot, and no match
        // gives slot constants[39].
        while (true) {

            if (greaterOrEqual(k, codes.length - constants[1])) {

                l = constants[39];
                break;
            }
            if (greaterOrEqual(angle, codes[k]) && lessOrEqual(angle, codes[k + constants[1]])) {

                int k1;
                // Slots at or past constants[36] fold back to constants[39]; since flags has
                // constants[36] entries, l stays in range for flags.
                if (greaterOrEqual(k, constants[36])) {

                    k1 = constants[39];
                } else {

                    k1 = k;
                }
                l = k1;
                break;
            }

            k++;
        }

        // Any failure while drawing, such as a frame index outside painter.frames, is swallowed,
        // so that call draws nothing and the update loop keeps going.
        try {

            Sprites.draw(surface, painter.frames[bytes[l]], x, y, flags[l], constants[3]);
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the table that every other static value, the instance field left and the movement
     * thresholds are taken from; nothing may read constants before this runs.
     */
    private static void initConstants() {
        constants = new int[43];
        constants[0] = 0xde ^ 0xc7;
        constants[1] = 1;
        constants[2] = 1 << 1;
        constants[3] = 3;
        constants[4] = 0x46 ^ 0x43;
        constants[5] = 3 << 1;
        constants[6] = 0x46 ^ 0x41;
        constants[7] = 3 << (0xa9 ^ 0xac) ^ (0xe ^ 0x67);
        constants[8] = (0xb ^ 0xe) << 1;
        constants[9] = 0x6d ^ 0x66;
        constants[10] = (0xe ^ 0x4f) << 1 ^ 81 + 29 - 109
                + 142;
        constants[11] = (0x76 ^ 0x71) << 1;
        constants[12] = 0x10 ^ 0x1f;
        constants[13] = 0x79 ^ 0x68;
        constants[14] = ((0x1c ^ 0x31) << (1 << 1) ^ 148 + 153 - 122
                + 10) << 1;
        constants[15] = 0x52 ^ 0x41;
        constants[16] = 0xa5 ^ 0xb0;
        constants[17] = (0xaa ^ 0xa1) << 1;
        constants[18] = 0x50 ^ 0x47;
        constants[19] = 1 ^ 0x62 ^ (0x2c ^ 0xf) << 1;
        constants[20] = (0x73 ^ 0x7e) << (1 << 1);
        constants[21] = 1 << (1 << 1);
        constants[22] = 0xfe ^ 0xb5;
        constants[23] = (0x22 ^ 0x39) << (1 << 1) ^ (0x7e ^ 0x7b);
        constants[24] = 109 + 8 - 82 + 92;
        constants[25] = (0xf8 ^ 0xa1 ^ (0x38 ^ 0x37) << 1) << 1;
        constants[26] = 1 << 3;
        constants[27] = ((0x73 ^ 0x44) << 1) + ((0xe9 ^ 0xa4) << 1)
                - ((0x25 ^ 0x7e) << 1) + (0x72 ^ 0x21);
        constants[28] = ((0x40 ^ 5) << 1) + ((0xbd ^ 0xb0) << 1)
                - (0xf ^ 0x64) + ((0x73 ^ 0x36) << 1);
        constants[29] = 66 + 165 - 17 + 3;
        constants[30] = (0x3b ^ 0x26) << 3;
        constants[31] = 3 << (1 << 1);
        constants[32] = ((0xe8 ^ 0xb7) << 1) + ((7 ^ 0xe) << 1)
                - (0 ^ 0x51) + (1 << (0x6a ^ 0x6d));
        constants[33] = (0xbc ^ 0xa7) + (0x10 ^ 0x25)
                - -(0x88 ^ 0xad) + ((0xd ^ 0x18) << 3);
        constants[34] = 294 + 209 - 390 + 194;
        constants[35] = 85 + 78 - 48 + 46 << 1;
        constants[36] = 1 << (1 << (1 << 1));
        constants[37] = 255 + 31 - 213 + 272;
        constants[38] = 24 + 15 - -137 + 9 << 1;
        constants[39] = (0xef ^ 0xc6) & ~(0x61 ^ 0x48);
        constants[40] = (164 + 29 - 33 + 31 ^ (0xb3 ^ 0xb8) << (1 << (1 << 1))) << (1 << 1);
        constants[41] = (0x26 ^ 0x29) << 1;
        constants[42] = -(0 ^ 0x53 ^ (2 ^ 0x29) << 1);
    }

    private static boolean greaterOrEqual(int i, int j) {
        return i >= j;
    }

    private static boolean less(int i, int j) {
        return i < j;
    }

    private static boolean lessOrEqual(int i, int j) {
        return i <= j;
    }

    private static boolean greater(int i, int j) {
        return i > j;
    }

    private static boolean nonNull(Object obj) {
        return obj != null;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean notEqual(int i, int j) {
        return i != j;
    }

    /**
     * Drops all four static tables; construction and both instance methods read them, so
     * cinitclone has to run again before the class is used.
     */
    public static void clears() {
        bytes = null;
        codes = null;
        flags = null;
        constants = null;
    }
}
