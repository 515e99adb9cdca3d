/*
 * Moves a tracked position toward a target point read from a shared TaskContext and draws a sprite
 * there, facing the direction of travel. Each run call eases the current point (tmp, len) toward
 * the target (carry, bits) by a fixed-point fraction of the remaining gap. It then either returns,
 * to be called again, or ends the task: it clears the context indicator, resets all state, calls
 * context.finish() and starts any queued task. process draws at the current point, picking a frame
 * and a draw mode from static tables by the angle toward the target. Every table is built from the
 * constants array, which the static block fills first through cinitclone.
 */
package app.net8;

public final class BitTransform
{
    /**
     * start begins at 0 (constants[39]), so unless a caller sets the public start field, the first
     * run call that finds a target takes one step and then finishes.
     */
    public BitTransform(TaskContext context, IndentSettings settings)
    {
        super();
        this.start = BitTransform.constants[39];
        this.settings = null;
        this.context = context;
        this.settings = settings;
    }
    
    public final void run()
    {
        // With both targets null this block is skipped and the task finishes at once; when both
        // are set the primary target wins.
        if (!isNull(this.context.primaryTarget) || notNull(this.context.secondaryTarget)) {
            if (notNull(this.context.primaryTarget)) {
                this.carry = this.context.primaryTarget.x;
                // The aim point is the target's x and its y less a quarter of its height
                // (constants[21] is 4, integer division); y 100 with height 40 gives an aim y of
                // 90.
                this.bits = this.context.primaryTarget.y - this.context.primaryTarget.height / BitTransform.constants[21];
                "".length();
                if ((((0x26 ^ 0x23) << (" ".length() << (" ".length() << " ".length())) ^ (0x56 ^ 0x33)) & (0xe5 ^ 0xa0 ^ (0xf ^ 8) << (" ".length() << (" ".length() << " ".length())) ^ -" ".length())) != 0) {
                    return;
                }
            }
            else if (notNull(this.context.secondaryTarget)) {
                this.carry = this.context.secondaryTarget.x;
                this.bits = this.context.secondaryTarget.y - this.context.secondaryTarget.height / BitTransform.constants[21];
            }
            // Gaps run from the current point to the target, so a positive dx means the target
            // lies at larger x.
            int dx = this.carry - this.tmp;
            int dy = this.bits - this.len;
            // easing shift: a smaller shift moves faster
            int shift = BitTransform.constants[21];
            // The sum of absolute distances picks the shift. constants[40] is 60 and constants[41]
            // is 30, so a sum under 30 gets shift 2 and a sum under 60 gets shift 3 instead of the
            // default 4.
            if (lessThan(Math.abs(dx) + Math.abs(dy), BitTransform.constants[41])) {
                shift = BitTransform.constants[2];
                "".length();
                if (" ".length() << (" ".length() << " ".length()) <= -" ".length()) {
                    return;
                }
            }
            else if (lessThan(Math.abs(dx) + Math.abs(dy), BitTransform.constants[40])) {
                shift = BitTransform.constants[3];
            }
            // Within five units (constants[4] is 5, constants[42] is -5) the position snaps to the
            // target; otherwise a gap of 3 at shift 4 gives 12 >> 4 = 0 and moves nothing until
            // the remainder builds up.
            if (notEqual(this.tmp, this.carry)) {
                if (isPositive(dx) && lessThan(dx, BitTransform.constants[4])) {
                    this.tmp = this.carry;
                    "".length();
                    if ("   ".length() <= 0) {
                        return;
                    }
                }
                else if (isNegative(dx) && greaterThan(dx, BitTransform.constants[42])) {
                    this.tmp = this.carry;
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) < 0) {
                        return;
                    }
                }
                else {
                    // Fixed-point step: subtraction binds before <<, so this is (carry - tmp) <<
                    // 2. That amount joins the remainder in end, the whole part end >> shift moves
                    // tmp, and the low four bits (constants[12] is 15) carry over to the next
                    // call. With end 0 at shift 4, a gap of 100 gives mark 400, so tmp moves 25
                    // and end becomes 0. At shift 3 a gap of 40 moves 20, and at shift 2 the whole
                    // gap is covered.
                    this.mark = this.carry - this.tmp << BitTransform.constants[2];
                    this.end += this.mark;
                    this.tmp += this.end >> shift;
                    this.end &= BitTransform.constants[12];
                }
            }
            if (notEqual(this.len, this.bits)) {
                if (isPositive(dy) && lessThan(dy, BitTransform.constants[4])) {
                    this.len = this.bits;
                    "".length();
                    if (-"   ".length() >= 0) {
                        return;
                    }
                }
                else if (isNegative(dy) && greaterThan(dy, BitTransform.constants[42])) {
                    this.len = this.bits;
                    "".length();
                    if ("   ".length() < 0) {
                        return;
                    }
                }
                else {
                    // Same step for y, with pos as the remainder; >> is arithmetic, so a gap of
                    // -100 at shift 4 moves -25 and leaves pos at 0.
                    this.limit = this.bits - this.len << BitTransform.constants[2];
                    this.pos += this.limit;
                    this.len += this.pos >> shift;
                    this.pos &= BitTransform.constants[12];
                }
            }
            // box around the target that counts as arrived
            int minX = BitTransform.constants[39];
            int minY = BitTransform.constants[39];
            int maxX = BitTransform.constants[39];
            int maxY = BitTransform.constants[39];
            if (notNull(this.context.primaryTarget)) {
                // Each half-size is a quarter of the target's size, so a 40 by 40 target yields an
                // arrival box 20 wide and 20 high around the aim point.
                minX = this.carry - this.context.primaryTarget.width / BitTransform.constants[21];
                maxX = this.carry + this.context.primaryTarget.width / BitTransform.constants[21];
                minY = this.bits - this.context.primaryTarget.height / BitTransform.constants[21];
                maxY = this.bits + this.context.primaryTarget.height / BitTransform.constants[21];
                "".length();
                if (-"   ".length() >= 0) {
                    return;
                }
            }
            else if (notNull(this.context.secondaryTarget)) {
                minX = this.carry - this.context.secondaryTarget.width / BitTransform.constants[21];
                maxX = this.carry + this.context.secondaryTarget.width / BitTransform.constants[21];
                minY = this.bits - this.context.secondaryTarget.height / BitTransform.constants[21];
                maxY = this.bits + this.context.secondaryTarget.height / BitTransform.constants[21];
            }
            // A positive countdown drops by one per call; a negative one is left unchanged and,
            // being nonzero, keeps the task waiting for arrival.
            if (isPositive(this.start)) {
                this.start -= BitTransform.constants[1];
            }
            // The call stays pending only while start is nonzero and the point lies outside the
            // box. With start 3 and the point outside, calls one and two return, and call three
            // brings start to 0 and finishes even off target.
            if (nonZero(this.start) && (!atLeast(this.tmp, minX) || !atMost(this.tmp, maxX) || !atLeast(this.len, minY) || greaterThan(this.len, maxY))) {
                return;
            }
        }
        // Every position, target and remainder field is reset to 0 before finish(), so a later
        // move starts from (0, 0) with empty remainders unless tmp and len are set; start is not
        // reset here.
        this.context.indicator = null;
        final int zero = BitTransform.constants[39];
        this.pos = zero;
        this.end = zero;
        this.limit = zero;
        this.mark = zero;
        this.bits = zero;
        this.carry = zero;
        this.len = zero;
        this.tmp = zero;
        this.context.finish();
        // A queued task is started only after finish() has run.
        if (nonZero(this.context.hasQueued ? 1 : 0)) {
            this.context.startNext();
        }
    }
    
    public final void process(final Painter painter) {
        // The y gap is negated before the angle is taken, so a target at smaller y than the
        // current point gives a positive second argument.
        final int angle = Geometry.angle(this.carry - this.tmp, -(this.bits - this.len));
        int index = BitTransform.constants[39];
        int direction;
        // find the sector of shifts that holds the angle
        while (true) {
            // The scan looks for the first pair with shifts[i] <= angle <= shifts[i+1]; if none
            // holds the angle, the direction falls back to 0. Angle 20 lies between shifts[1] = 15
            // and shifts[2] = 37, giving direction 1, while angle 15 already matches pair 0 (0 to
            // 15).
            if (atLeast(index, BitTransform.shifts.length - BitTransform.constants[1])) {
                direction = BitTransform.constants[39];
                "".length();
                if (-"  ".length() >= 0) {
                    return;
                }
                break;
            }
            if (!atLeast(angle, BitTransform.shifts[index]) || !atMost(angle, BitTransform.shifts[index + BitTransform.constants[1]])) {
                index++;
                "".length();
                if (null != null) {
                    return;
                }
                continue;
            }
            int found;
            // Pair 16 (constants[36]) spans 345 to 370 and shares direction 0 with pair 0, so
            // directions stay in 0 to 15, within the 16 entries of masks.
            if (atLeast(index, BitTransform.constants[36])) {
                found = BitTransform.constants[39];
                "".length();
                if (-" ".length() != -" ".length()) {
                    return;
                }
            }
            else {
                found = index;
            }
            direction = found;
            "".length();
            if ((((0xd4 ^ 0x91) << " ".length() ^ 146 + 123 - 143 + 29) << " ".length() & (((0x9e ^ 0x8f) << (" ".length() << " ".length()) ^ (0x3a ^ 0x6f)) << " ".length() ^ -" ".length())) != ((" ".length() << "   ".length() ^ (0x1e ^ 0x37)) << " ".length() & (((0x21 ^ 0x34) << (" ".length() << " ".length()) ^ (0x79 ^ 0xc)) << " ".length() ^ -" ".length()))) {
                return;
            }
            break;
        }
        try {
            // The frame is settings.frames at the index that bytes holds for the direction, and
            // masks gives the draw mode. Any exception from these lookups or from the draw is
            // caught and ends the call with nothing drawn.
            SpriteRenderer.draw(painter, this.settings.frames[BitTransform.bytes[direction]], this.tmp, this.len, BitTransform.masks[direction], BitTransform.constants[3]);
        }
        catch (Exception ex) {
            return;
        }
        "".length();
        if (((0x51 ^ 0x40) << (" ".length() << " ".length()) & ~((0xb2 ^ 0xa3) << (" ".length() << " ".length()))) == -" ".length()) {
            return;
        }
    }
    
    /**
     * Builds the 43-entry table that every other member reads; run and process index it on each
     * call, so it must exist before them and again after any clears().
     */
    private static void initConstants() {
        BitTransform.constants = new int[0x2B];
        BitTransform.constants[0] = 0xde ^ 0xc7;
        BitTransform.constants[1] = " ".length();
        BitTransform.constants[2] = " ".length() << " ".length();
        BitTransform.constants[3] = "   ".length();
        BitTransform.constants[4] = 0x46 ^ 0x43;
        BitTransform.constants[5] = "   ".length() << " ".length();
        BitTransform.constants[6] = 0x46 ^ 0x41;
        BitTransform.constants[7] = "   ".length() << (0xa9 ^ 0xac) ^ (0xe ^ 0x67);
        BitTransform.constants[8] = (0xb ^ 0xe) << " ".length();
        BitTransform.constants[9] = 0x6d ^ 0x66;
        BitTransform.constants[10] = (0xe ^ 0x4f) << " ".length() ^ 81 + 29 - 109 + 142;
        BitTransform.constants[11] = (0x76 ^ 0x71) << " ".length();
        BitTransform.constants[12] = 0x10 ^ 0x1f;
        BitTransform.constants[13] = 0x79 ^ 0x68;
        BitTransform.constants[14] = ((0x1c ^ 0x31) << (" ".length() << " ".length()) ^ 148 + 153 - 122 + 10) << " ".length();
        BitTransform.constants[15] = 0x52 ^ 0x41;
        BitTransform.constants[16] = 0xa5 ^ 0xb0;
        BitTransform.constants[17] = (0xaa ^ 0xa1) << " ".length();
        BitTransform.constants[18] = 0x50 ^ 0x47;
        BitTransform.constants[19] = 1 ^ 0x62 ^ (0x2c ^ 0xf) << " ".length();
        BitTransform.constants[20] = (0x73 ^ 0x7e) << (" ".length() << " ".length());
        BitTransform.constants[21] = " ".length() << (" ".length() << " ".length());
        BitTransform.constants[22] = 0xfe ^ 0xb5;
        BitTransform.constants[23] = (0x22 ^ 0x39) << (" ".length() << " ".length()) ^ (0x7e ^ 0x7b);
        BitTransform.constants[24] = 109 + 8 - 82 + 92;
        BitTransform.constants[25] = (0xf8 ^ 0xa1 ^ (0x38 ^ 0x37) << " ".length()) << " ".length();
        BitTransform.constants[26] = " ".length() << "   ".length();
        BitTransform.constants[27] = ((0x73 ^ 0x44) << " ".length()) + ((0xe9 ^ 0xa4) << " ".length()) - ((0x25 ^ 0x7e) << " ".length()) + (0x72 ^ 0x21);
        BitTransform.constants[28] = ((0x40 ^ 5) << " ".length()) + ((0xbd ^ 0xb0) << " ".length()) - (0xf ^ 0x64) + ((0x73 ^ 0x36) << " ".length());
        BitTransform.constants[29] = 66 + 165 - 17 + 3;
        BitTransform.constants[30] = (0x3b ^ 0x26) << "   ".length();
        BitTransform.constants[31] = "   ".length() << (" ".length() << " ".length());
        BitTransform.constants[32] = ((0xe8 ^ 0xb7) << " ".length()) + ((7 ^ 0xe) << " ".length()) - (0 ^ 0x51) + (" ".length() << (0x6a ^ 0x6d));
        BitTransform.constants[33] = (0xbc ^ 0xa7) + (0x10 ^ 0x25) - -(0x88 ^ 0xad) + ((0xd ^ 0x18) << "   ".length());
        BitTransform.constants[34] = 294 + 209 - 390 + 194;
        BitTransform.constants[35] = 85 + 78 - 48 + 46 << " ".length();
        BitTransform.constants[36] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        BitTransform.constants[37] = 255 + 31 - 213 + 272;
        BitTransform.constants[38] = 24 + 15 - -137 + 9 << " ".length();
        BitTransform.constants[39] = (0xef ^ 0xc6) & ~(0x61 ^ 0x48);
        BitTransform.constants[40] = (164 + 29 - 33 + 31 ^ (0xb3 ^ 0xb8) << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length());
        BitTransform.constants[41] = (0x26 ^ 0x29) << " ".length();
        BitTransform.constants[42] = -(0 ^ 0x53 ^ (2 ^ 0x29) << " ".length());
    }
    
    /**
     * Plain comparison helpers; each returns one int or reference test.
     */
    private static boolean atLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean atMost(final int n, final int n2) {
        return n <= n2;
    }
    
    private static boolean greaterThan(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean notNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean nonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }
    
    /**
     * Drops all four static tables; run and process read them on every call, so cinitclone must
     * run again before the class is used.
     */
    public static void clears() {
        BitTransform.bytes = null;
        BitTransform.shifts = null;
        BitTransform.masks = null;
        BitTransform.constants = null;
    }
    
    /**
     * Source of both targets and the indicator, and receiver of the finish() and startNext() calls
     * that end each move.
     */
    private TaskContext context;
    // fractional remainder of the y movement
    private int pos;
    // fractional remainder of the x movement
    private int end;
    // countdown; while it runs, the target must be reached before finishing
    public int start;
    // target y
    private int bits;
    // current x
    public int tmp;
    // scaled x step
    private int mark;
    // target x
    private int carry;
    // scaled y step
    private int limit;
    // current y
    public int len;
    /**
     * Supplies the frames array that process indexes through the bytes table.
     */
    private IndentSettings settings;
    // frame index per direction
    private static byte[] bytes;
    // angle bounds of the direction sectors
    private static int[] shifts;
    // draw mode per direction
    private static int[] masks;
    /**
     * Values used throughout, including 4 (index 21) as the default easing shift and the quarter
     * divisor, 0 (index 39) as the reset value and 1 (index 1) as the countdown step.
     */
    private static int[] constants;
    
    static {
        Static.regClass(140);
        // Tables are built once at class load; cinitclone is public so they can be rebuilt after
        // clears().
        cinitclone();
    }
    
    /**
     * initConstants must come first, because every table size, index and value here is read from
     * constants. Entries left unassigned keep Java's default 0; bytes has 25 slots, shifts 18 and
     * masks 16.
     */
    public static void cinitclone() {
        initConstants();
        final byte[] bytes = new byte[BitTransform.constants[0]];
        bytes[BitTransform.constants[1]] = (byte)BitTransform.constants[1];
        bytes[BitTransform.constants[2]] = (byte)BitTransform.constants[2];
        bytes[BitTransform.constants[3]] = (byte)BitTransform.constants[1];
        bytes[BitTransform.constants[4]] = (byte)BitTransform.constants[1];
        bytes[BitTransform.constants[5]] = (byte)BitTransform.constants[2];
        bytes[BitTransform.constants[6]] = (byte)BitTransform.constants[1];
        bytes[BitTransform.constants[7]] = (byte)BitTransform.constants[1];
        bytes[BitTransform.constants[8]] = (byte)BitTransform.constants[2];
        bytes[BitTransform.constants[9]] = (byte)BitTransform.constants[1];
        bytes[BitTransform.constants[10]] = (byte)BitTransform.constants[1];
        bytes[BitTransform.constants[11]] = (byte)BitTransform.constants[2];
        bytes[BitTransform.constants[12]] = (byte)BitTransform.constants[1];
        bytes[BitTransform.constants[13]] = (byte)BitTransform.constants[1];
        bytes[BitTransform.constants[14]] = (byte)BitTransform.constants[2];
        bytes[BitTransform.constants[15]] = (byte)BitTransform.constants[1];
        bytes[BitTransform.constants[16]] = (byte)BitTransform.constants[1];
        bytes[BitTransform.constants[17]] = (byte)BitTransform.constants[2];
        bytes[BitTransform.constants[18]] = (byte)BitTransform.constants[1];
        BitTransform.bytes = bytes;
        // Bounds are stored in ascending order, so the scan in process takes the first pair
        // holding the angle; shifts[0] keeps 0 as the lowest bound.
        final int[] shifts = new int[BitTransform.constants[14]];
        shifts[BitTransform.constants[1]] = BitTransform.constants[12];
        shifts[BitTransform.constants[2]] = BitTransform.constants[19];
        shifts[BitTransform.constants[3]] = BitTransform.constants[20];
        shifts[BitTransform.constants[21]] = BitTransform.constants[22];
        shifts[BitTransform.constants[4]] = BitTransform.constants[23];
        shifts[BitTransform.constants[5]] = BitTransform.constants[24];
        shifts[BitTransform.constants[6]] = BitTransform.constants[25];
        shifts[BitTransform.constants[26]] = BitTransform.constants[27];
        shifts[BitTransform.constants[7]] = BitTransform.constants[28];
        shifts[BitTransform.constants[8]] = BitTransform.constants[29];
        shifts[BitTransform.constants[9]] = BitTransform.constants[30];
        shifts[BitTransform.constants[31]] = BitTransform.constants[32];
        shifts[BitTransform.constants[10]] = BitTransform.constants[33];
        shifts[BitTransform.constants[11]] = BitTransform.constants[34];
        shifts[BitTransform.constants[12]] = BitTransform.constants[35];
        shifts[BitTransform.constants[36]] = BitTransform.constants[37];
        shifts[BitTransform.constants[13]] = BitTransform.constants[38];
        BitTransform.shifts = shifts;
        // masks[0] through masks[2] are never assigned and stay 0.
        final int[] masks = new int[BitTransform.constants[36]];
        masks[BitTransform.constants[3]] = BitTransform.constants[6];
        masks[BitTransform.constants[21]] = BitTransform.constants[5];
        masks[BitTransform.constants[4]] = BitTransform.constants[5];
        masks[BitTransform.constants[5]] = BitTransform.constants[5];
        masks[BitTransform.constants[6]] = BitTransform.constants[2];
        masks[BitTransform.constants[26]] = BitTransform.constants[2];
        masks[BitTransform.constants[7]] = BitTransform.constants[3];
        masks[BitTransform.constants[8]] = BitTransform.constants[3];
        masks[BitTransform.constants[9]] = BitTransform.constants[21];
        masks[BitTransform.constants[31]] = BitTransform.constants[4];
        masks[BitTransform.constants[10]] = BitTransform.constants[4];
        masks[BitTransform.constants[11]] = BitTransform.constants[4];
        masks[BitTransform.constants[12]] = BitTransform.constants[1];
        BitTransform.masks = masks;
    }
}
