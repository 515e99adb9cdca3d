/*
 * Moves a position toward one of two targets held by a TaskContext, then hands control back to it.
 * Each accepts() call moves x and y part of the way toward an aim point: the target's x, and its y
 * less a quarter of its height. When the position is inside a box around that point, or when the
 * SnowScene countdown is zero, accepts() clears pendingTarget, zeroes every coordinate and calls
 * play(). draw() sorts the offset to the cached aim point into one of 16 sectors and draws the
 * frame for that sector. constants5 and the three lookup tables are static and shared;
 * cinitclone() must run before any instance is used, and clears() drops them.
 */
package app.codec2;

// Moves its position toward the owner's current target and draws the frame matching its heading.
public final class Drawable
{
    // Countdown; once it reaches zero the move is finished even if the target box was not reached.
    public int SnowScene = constants5[39];
    /**
     * Aim point, recomputed on every accepts() call that has a target and read by draw() to pick
     * the heading. It is zeroed when the move ends.
     */
    private int targetX;
    private int targetY;
    /**
     * Last step, equal to the remaining distance shifted left by 2 (times 4) before it is added to
     * the carry.
     */
    private int deltaX;
    private int deltaY;
    /**
     * Carry of sub-step distance. After each step it is masked to its low four bits (0..15), so
     * the leftover adds to the next step instead of being lost.
     */
    private int fractionX;
    private int fractionY;
    /**
     * Owner that supplies primaryTarget or secondaryTarget and receives pendingTarget = null and
     * play() when the move ends.
     */
    private TaskContext TaskBase;
    /**
     * Holds the frames array that draw() indexes through stepBytes.
     */
    private SlotTable AssetBase = null;
    // Frame index for each of the 16 headings.
    private static byte[] stepBytes;
    // Bounds of the 16 heading sectors, compared with the value from BitmapView2.length.
    private static int[] LookupTables;
    // Transform passed to the draw call for each heading.
    private static int[] stepY;
    // Constant table used throughout the class.
    private static int[] constants5;
    /**
     * Current position. It is reset to 0,0 when a move ends, so the next move starts from the
     * origin unless the caller sets it.
     */
    public int y;
    public int x;
    
    /**
     * SnowScene starts at 0, so unless the caller raises it, the first accepts() call that reaches
     * the box test ends the move.
     */
    public Drawable(final TaskContext taskBase, final SlotTable assetBase) {
        this.TaskBase = taskBase;
        this.AssetBase = assetBase;
    }
    
    /**
     * Performs one movement step and is called repeatedly until it resets. With neither target
     * set, it skips straight to the reset at the end.
     */
    public final void accepts() {
        if (!isNull(this.TaskBase.primaryTarget) || nonNull(this.TaskBase.secondaryTarget)) {
            if (nonNull(this.TaskBase.primaryTarget)) {
                // primaryTarget wins when both targets are set. Example: y 200 and height 40 give
                // targetY 190.
                this.targetX = this.TaskBase.primaryTarget.x;
                this.targetY = this.TaskBase.primaryTarget.y - this.TaskBase.primaryTarget.height / constants5[21];
                "".length();
                if ((0xB5 ^ 0x95) << " ".length() << " ".length() << " ".length() << " ".length() < -" ".length()) {
                    return;
                }
            }
            else if (nonNull(this.TaskBase.secondaryTarget)) {
                this.targetX = this.TaskBase.secondaryTarget.x;
                this.targetY = this.TaskBase.secondaryTarget.y - this.TaskBase.secondaryTarget.height / constants5[21];
            }
            final int lt_src = this.targetX - this.x;
            final int gt_src = this.targetY - this.y;
            // Shift applied to the accumulated step; depends on the remaining distance.
            int n = constants5[21];
            // The shift is 4 by default and drops to 3 when dx + dy is below 60, which makes steps
            // coarser near the target. A negative sum, as for a target up and to the left, also
            // counts as below 60.
            if (lt(lt_src + gt_src, constants5[40])) {
                n = constants5[3];
                "".length();
                if (" ".length() << " ".length() << " ".length() <= -" ".length()) {
                    return;
                }
            }
            else if (lt(lt_src + gt_src, constants5[41])) {
                n = constants5[2];
            }
            // Closer than 5 on either side, the axis snaps to the target. Otherwise it steps: with
            // n 4 and an empty carry, dx 100 gives deltaX 400, x grows by 400 >> 4 = 25, and the
            // carry keeps 400 & 15 = 0, so one call covers a quarter of the distance.
            if (ne(this.x, this.targetX)) {
                if (isPos(lt_src) && lt(lt_src, constants5[4])) {
                    this.x = this.targetX;
                    "".length();
                    if ("   ".length() <= 0) {
                        return;
                    }
                }
                else if (isNeg(lt_src) && gt(lt_src, constants5[42])) {
                    this.x = this.targetX;
                    "".length();
                    if (" ".length() << " ".length() < 0) {
                        return;
                    }
                }
                else {
                    // The arithmetic shift rounds toward negative infinity. Example: dx -100 gives
                    // deltaX -400 and a step of -25, and the mask still leaves a carry in 0..15.
                    this.deltaX = this.targetX - this.x << constants5[2];
                    this.fractionX += this.deltaX;
                    this.x += this.fractionX >> n;
                    this.fractionX &= constants5[12];
                }
            }
            // The y axis follows the same snap and step rules, using gt_src and fractionY.
            if (ne(this.y, this.targetY)) {
                if (isPos(gt_src) && lt(gt_src, constants5[4])) {
                    this.y = this.targetY;
                    "".length();
                    if (-"   ".length() >= 0) {
                        return;
                    }
                }
                else if (isNeg(gt_src) && gt(gt_src, constants5[42])) {
                    this.y = this.targetY;
                    "".length();
                    if ("   ".length() < 0) {
                        return;
                    }
                }
                else {
                    this.deltaY = this.targetY - this.y << constants5[2];
                    this.fractionY += this.deltaY;
                    this.y += this.fractionY >> n;
                    this.fractionY &= constants5[12];
                }
            }
            // These are the finish box edges: a quarter of the target's width and height on each
            // side of the aim point. Example: y 200 and height 40 give aim 190 and box rows
            // 180..200 inclusive, and width 40 around x 100 gives columns 90..110.
            int n2 = constants5[39];
            int n3 = constants5[39];
            int n4 = constants5[39];
            int n5 = constants5[39];
            if (nonNull(this.TaskBase.primaryTarget)) {
                n2 = this.targetX - this.TaskBase.primaryTarget.width / constants5[21];
                n4 = this.targetX + this.TaskBase.primaryTarget.width / constants5[21];
                n3 = this.targetY - this.TaskBase.primaryTarget.height / constants5[21];
                n5 = this.targetY + this.TaskBase.primaryTarget.height / constants5[21];
                "".length();
                if (-"   ".length() >= 0) {
                    return;
                }
            }
            else if (nonNull(this.TaskBase.secondaryTarget)) {
                n2 = this.targetX - this.TaskBase.secondaryTarget.width / constants5[21];
                n4 = this.targetX + this.TaskBase.secondaryTarget.width / constants5[21];
                n3 = this.targetY - this.TaskBase.secondaryTarget.height / constants5[21];
                n5 = this.targetY + this.TaskBase.secondaryTarget.height / constants5[21];
            }
            // A positive countdown drops by one per call. A negative value is never decremented
            // and, being nonzero, leaves only the box to end the move.
            if (isPos(SnowScene)) {
                --SnowScene;
            }
            // Returns to keep moving while the countdown is nonzero and the position is outside
            // the box; otherwise execution falls through to the finish.
            if (isNonZero(SnowScene) && (!ge(this.x, n2) || !le(this.x, n4) || !ge(this.y, n3) || gt(this.y, n5))) {
                return;
            }
        }
        // Finishing drops the pending target and zeroes the position, carries, steps and aim point
        // before play() runs. lastPlayTime() follows only when autoPlay is set.
        this.TaskBase.pendingTarget = null;
        final int zero = constants5[39];
        this.fractionY = zero;
        this.fractionX = zero;
        this.deltaY = zero;
        this.deltaX = zero;
        this.targetY = zero;
        this.targetX = zero;
        this.y = zero;
        this.x = zero;
        this.TaskBase.play();
        if (isNonZero(this.TaskBase.autoPlay ? 1 : 0)) {
            this.TaskBase.lastPlayTime();
        }
    }
    
    /**
     * The vertical part is negated, so an aim point with smaller y gives a positive second
     * argument. The returned value picks the sector whose frame is drawn at x,y.
     */
    public final void draw(final RenderContext renderContext) {
        final int length = BitmapView2.length(this.targetX - this.x, -(this.targetY - this.y));
        int n = constants5[39];
        int n3;
        while (true) {
            // The scan covers 17 adjacent bound pairs. If no pair holds the value, for example
            // below 0 or above 370, heading 0 is used.
            if (ge(n, Drawable.LookupTables.length - constants5[1])) {
                n3 = constants5[39];
                "".length();
                if (-"  ".length() >= 0) {
                    return;
                }
                break;
            }
            // Both bounds are inclusive, so a value equal to a shared bound such as 15 matches the
            // lower sector first. Example: 100 lies in [75, 105], giving sector 4.
            if (!ge(length, Drawable.LookupTables[n]) || !le(length, Drawable.LookupTables[n + constants5[1]])) {
                n++;
                "".length();
                if (null != null) {
                    return;
                }
                continue;
            }
            int n2;
            // Sector 16, the pair [345, 370], wraps to heading 0, so it shares a frame with [0,
            // 15].
            if (ge(n, constants5[36])) {
                n2 = constants5[39];
                "".length();
                if (-" ".length() != -" ".length()) {
                    return;
                }
            }
            else {
                n2 = n;
            }
            n3 = n2;
            "".length();
            if (" ".length() << " ".length() < 0) {
                return;
            }
            break;
        }
        // Any exception from this call, such as an index past the end of frames or a null
        // AssetBase, is discarded, and nothing is drawn.
        try {
            PacketSender2.accepts(renderContext, this.AssetBase.frames[Drawable.stepBytes[n3]], this.x, this.y, Drawable.stepY[n3], constants5[3]);
        }
        catch (Exception ex) {}
        "".length();
        if (-" ".length() >= 0) {
            return;
        }
    }
    
    /**
     * Fills the constant table that every other method indexes; cinitclone() calls it before it
     * builds the other tables.
     */
    private static void initConstants() {
        constants5 = new int[43];
        Drawable.constants5[0] = 25;
        Drawable.constants5[1] = 1;
        Drawable.constants5[2] = 2;
        Drawable.constants5[3] = 3;
        Drawable.constants5[4] = 5;
        Drawable.constants5[5] = 6;
        Drawable.constants5[6] = 7;
        Drawable.constants5[7] = 9;
        Drawable.constants5[8] = 10;
        Drawable.constants5[9] = 11;
        Drawable.constants5[10] = 13;
        Drawable.constants5[11] = 14;
        Drawable.constants5[12] = 15;
        Drawable.constants5[13] = 17;
        Drawable.constants5[14] = 18;
        Drawable.constants5[15] = 19;
        Drawable.constants5[16] = 21;
        Drawable.constants5[17] = 22;
        Drawable.constants5[18] = 23;
        Drawable.constants5[19] = 37;
        Drawable.constants5[20] = 52;
        Drawable.constants5[21] = 4;
        Drawable.constants5[22] = 75;
        Drawable.constants5[23] = 105;
        Drawable.constants5[24] = 127;
        Drawable.constants5[25] = 142;
        Drawable.constants5[26] = 8;
        Drawable.constants5[27] = 165;
        Drawable.constants5[28] = 195;
        Drawable.constants5[29] = 217;
        Drawable.constants5[30] = 232;
        Drawable.constants5[31] = 12;
        Drawable.constants5[32] = 255;
        Drawable.constants5[33] = 285;
        Drawable.constants5[34] = 307;
        Drawable.constants5[35] = 322;
        Drawable.constants5[36] = 16;
        Drawable.constants5[37] = 345;
        Drawable.constants5[38] = 370;
        Drawable.constants5[39] = 0;
        Drawable.constants5[40] = 60;
        Drawable.constants5[41] = 30;
        Drawable.constants5[42] = -5;
    }
    
    /**
     * These comparison helpers stand in for inline operators. isPos and isNeg are strict, so zero
     * counts as neither.
     */
    private static boolean ge(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean lt(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean le(final int n, final int n2) {
        return n <= n2;
    }
    
    private static boolean gt(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean nonNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isNeg(final int n) {
        return n < 0;
    }
    
    private static boolean isPos(final int n) {
        return n > 0;
    }
    
    private static boolean ne(final int n, final int n2) {
        return n != n2;
    }
    
    static {
        // Runs Static.regClass and then builds every static table once when the class loads,
        // before any instance exists.
        Static.regClass(140);
        cinitclone();
    }
    
    /**
     * Rebuilds all static tables, and it can be called again after clears(). Entries not assigned
     * below keep Java's default 0.
     */
    public static void cinitclone() {
        initConstants();
        // stepBytes has 25 slots, but draw() reads only indices 0..15, where the frame index
        // repeats 0, 1, 2, 1.
        final byte[] stepBytes = new byte[constants5[0]];
        stepBytes[constants5[1]] = (byte) constants5[1];
        stepBytes[constants5[2]] = (byte) constants5[2];
        stepBytes[constants5[3]] = (byte) constants5[1];
        stepBytes[constants5[4]] = (byte) constants5[1];
        stepBytes[constants5[5]] = (byte) constants5[2];
        stepBytes[constants5[6]] = (byte) constants5[1];
        stepBytes[constants5[7]] = (byte) constants5[1];
        stepBytes[constants5[8]] = (byte) constants5[2];
        stepBytes[constants5[9]] = (byte) constants5[1];
        stepBytes[constants5[10]] = (byte) constants5[1];
        stepBytes[constants5[11]] = (byte) constants5[2];
        stepBytes[constants5[12]] = (byte) constants5[1];
        stepBytes[constants5[13]] = (byte) constants5[1];
        stepBytes[constants5[14]] = (byte) constants5[2];
        stepBytes[constants5[15]] = (byte) constants5[1];
        stepBytes[constants5[16]] = (byte) constants5[1];
        stepBytes[constants5[17]] = (byte) constants5[2];
        stepBytes[constants5[18]] = (byte) constants5[1];
        Drawable.stepBytes = stepBytes;
        // Builds 18 ascending bounds, from 0 in the unassigned slot 0 up to 370, which draw()
        // reads as 17 adjacent pairs.
        final int[] luts = new int[constants5[14]];
        luts[constants5[1]] = constants5[12];
        luts[constants5[2]] = constants5[19];
        luts[constants5[3]] = constants5[20];
        luts[constants5[21]] = constants5[22];
        luts[constants5[4]] = constants5[23];
        luts[constants5[5]] = constants5[24];
        luts[constants5[6]] = constants5[25];
        luts[constants5[26]] = constants5[27];
        luts[constants5[7]] = constants5[28];
        luts[constants5[8]] = constants5[29];
        luts[constants5[9]] = constants5[30];
        luts[constants5[31]] = constants5[32];
        luts[constants5[10]] = constants5[33];
        luts[constants5[11]] = constants5[34];
        luts[constants5[12]] = constants5[35];
        luts[constants5[36]] = constants5[37];
        luts[constants5[13]] = constants5[38];
        Drawable.LookupTables = luts;
        // Holds one value per heading 0..15. Headings 0 to 2 keep the default 0.
        final int[] stepy = new int[constants5[36]];
        stepy[constants5[3]] = constants5[6];
        stepy[constants5[21]] = constants5[5];
        stepy[constants5[4]] = constants5[5];
        stepy[constants5[5]] = constants5[5];
        stepy[constants5[6]] = constants5[2];
        stepy[constants5[26]] = constants5[2];
        stepy[constants5[7]] = constants5[3];
        stepy[constants5[8]] = constants5[3];
        stepy[constants5[9]] = constants5[21];
        stepy[constants5[31]] = constants5[4];
        stepy[constants5[10]] = constants5[4];
        stepy[constants5[11]] = constants5[4];
        stepy[constants5[12]] = constants5[1];
        Drawable.stepY = stepy;
    }
    
    /**
     * accepts() and draw() both read constants5 outside any catch, so after this they throw until
     * cinitclone() runs again.
     */
    public static void clears() {
        Drawable.stepBytes = null;
        Drawable.LookupTables = null;
        Drawable.stepY = null;
        Drawable.constants5 = null;
    }
}
