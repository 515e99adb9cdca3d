/*
 * Moves a drawn position towards a target taken from a shared TaskContext and paints a directional
 * frame for it. Each update call takes the target point from the context's target, or from
 * altTarget when target is null. It then moves drawX and drawY toward that point by a fixed-point
 * step. When the position lies inside the target box, when timeout reaches zero, or when neither
 * target exists, update clears the motion state and calls back into the context. draw turns the
 * remaining offset into an angle and picks a frame and an extra argument from static tables. Every
 * number comes from the constants array, so cinitclone must have run, and clears must not have run
 * since, before any other call.
 */
package app.net2;

public final class Drawable
{   static
    {   Static.regClass(140);
        // initConstants runs first because every array size, index and value below is read from
        // constants; with constants still null this would throw.
        cinitclone();
    }  

    public static void cinitclone() 
    {   initConstants();
        // Slots not assigned below keep Java's default of zero, so a direction landing on one
        // selects frames[0].
        byteTable = new byte[ constants[0]];
        byteTable[ constants[1]] = (byte) constants[1];
        byteTable[ constants[2]] = (byte) constants[2];
        byteTable[ constants[3]] = (byte) constants[1];
        byteTable[ constants[4]] = (byte) constants[1];
        byteTable[ constants[5]] = (byte) constants[2];
        byteTable[ constants[6]] = (byte) constants[1];
        byteTable[ constants[7]] = (byte) constants[1];
        byteTable[ constants[8]] = (byte) constants[2];
        byteTable[ constants[9]] = (byte) constants[1];
        byteTable[ constants[10]] = (byte) constants[1];
        byteTable[ constants[11]] = (byte) constants[2];
        byteTable[ constants[12]] = (byte) constants[1];
        byteTable[ constants[13]] = (byte) constants[1];
        byteTable[ constants[14]] = (byte) constants[2];
        byteTable[ constants[15]] = (byte) constants[1];
        byteTable[ constants[16]] = (byte) constants[1];
        byteTable[ constants[17]] = (byte) constants[2];
        byteTable[ constants[18]] = (byte) constants[1];

        // draw reads adjacent pairs of these entries as inclusive lower and upper angle bounds, so
        // their order decides which direction an angle gets.
        intTableA = new int[ constants[14]];
        intTableA[ constants[1]] = constants[12];
        intTableA[ constants[2]] = constants[19];
        intTableA[ constants[3]] = constants[20];
        intTableA[ constants[21]] = constants[22];
        intTableA[ constants[4]] = constants[23];
        intTableA[ constants[5]] = constants[24];
        intTableA[ constants[6]] = constants[25];
        intTableA[ constants[26]] = constants[27];
        intTableA[ constants[7]] = constants[28];
        intTableA[ constants[8]] = constants[29];
        intTableA[ constants[9]] = constants[30];
        intTableA[ constants[31]] = constants[32];
        intTableA[ constants[10]] = constants[33];
        intTableA[ constants[11]] = constants[34];
        intTableA[ constants[12]] = constants[35];
        intTableA[ constants[36]] = constants[37];
        intTableA[ constants[13]] = constants[38];

        // Length is constants[36], which is 1 << 4 = 16; slots not assigned here read back as 0 in
        // draw.
        intTableB = new int[ constants[36]];
        intTableB[ constants[3]] = constants[6];
        intTableB[ constants[21]] = constants[5];
        intTableB[ constants[4]] = constants[5];
        intTableB[ constants[5]] = constants[5];
        intTableB[ constants[6]] = constants[2];
        intTableB[ constants[26]] = constants[2];
        intTableB[ constants[7]] = constants[3];
        intTableB[ constants[8]] = constants[3];
        intTableB[ constants[9]] = constants[21];
        intTableB[ constants[31]] = constants[4];
        intTableB[ constants[10]] = constants[4];
        intTableB[ constants[11]] = constants[4];
        intTableB[ constants[12]] = constants[1];
    }

    /**
     * The static initializer has filled constants before any instance exists, so reading
     * constants[39] here works; context and assets are stored as references, not copied.
     */
    public Drawable(TaskContext context, AssetBase assets) 
    {   this.timeout = constants[39];
        this.taskContext = context;
        this.assetBase = assets;
    }

    // Eases the position towards the current target; once it lies inside the
    // target's box, the timeout has run out or there is no target, all is reset.
    public final void update() 
    {   if ((!isNullRef( this.taskContext.target)) || isNotNullRef( this.taskContext.altTarget)) 
        {   if (isNotNullRef( this.taskContext.target)) 
            {   this.targetX = this.taskContext.target.x;
                // The target point sits a quarter of the height above y: for y = 100 and height =
                // 40 it is 100 - 40 / 4 = 90, and integer division drops any remainder.
                this.targetY = this.taskContext.target.y - this.taskContext.target.height / constants[21];
            }
            else if (isNotNullRef( this.taskContext.altTarget)) 
            {   this.targetX = this.taskContext.altTarget.x;
                this.targetY = this.taskContext.altTarget.y - this.taskContext.altTarget.height / constants[21];
            }

            // The deltas are signed, and their sum, not their sizes, picks the shift below, so
            // offsets of opposite sign can cancel out.
            int deltaX = this.targetX - this.drawX;
            int deltaY = this.targetY - this.drawY;
            // The shift sets how much of the distance one call covers: the step is delta << 2, so
            // shift 2 moves the whole delta, 3 half of it and 4 a quarter, plus any carried
            // fraction.
            int shift = constants[21];
            if (isLess(deltaX + deltaY, constants[41])) 
                shift = constants[2];
            else 
            {   if (isLess(deltaX + deltaY, constants[40])) 
                    shift = constants[3];
            }

            if (isNotEqual( this.drawX, this.targetX)) 
            {   if (isPositive(deltaX) && isLess(deltaX, constants[4])) 
                    this.drawX = this.targetX;
                else if (isNegative(deltaX) && isGreater(deltaX, constants[42])) 
                    this.drawX = this.targetX;
                else 
                {   // fixed-point step: the low bits stay in the fraction
                    this.stepX = (this.targetX - this.drawX) << constants[2];
                    // With shift 4 and fractionX at 0, deltaX 10 gives stepX 40 and drawX grows by
                    // 40 >> 4 = 2; the mask with constants[12] then keeps only those fraction bits
                    // for the next call.
                    this.fractionX += this.stepX;
                    this.drawX += this.fractionX >> shift;
                    this.fractionX &= constants[12];
                }
            }

            if (isNotEqual( this.drawY, this.targetY)) 
            {   if (isPositive(deltaY) && isLess(deltaY, constants[4])) 
                    this.drawY = this.targetY;
                else if (isNegative(deltaY) && isGreater(deltaY, constants[42])) 
                    this.drawY = this.targetY;
                else 
                {   this.stepY = (this.targetY - this.drawY) << constants[2];
                    this.fractionY += this.stepY;
                    this.drawY += this.fractionY >> shift;
                    this.fractionY &= constants[12];
                }
            }

            // All four bounds start at constants[39]; one of the two targets was non-null on entry
            // to this block, so one branch below replaces them.
            int minX = constants[39];
            int minY = constants[39];
            int maxX = constants[39];
            int maxY = constants[39];
            if (isNotNullRef( this.taskContext.target)) 
            {   minX = this.targetX - this.taskContext.target.width / constants[21];
                maxX = this.targetX + this.taskContext.target.width / constants[21];
                minY = this.targetY - this.taskContext.target.height / constants[21];
                maxY = this.targetY + this.taskContext.target.height / constants[21];
            } 
            else if (isNotNullRef( this.taskContext.altTarget)) 
            {   minX = this.targetX - this.taskContext.altTarget.width / constants[21];
                maxX = this.targetX + this.taskContext.altTarget.width / constants[21];
                minY = this.targetY - this.taskContext.altTarget.height / constants[21];
                maxY = this.targetY + this.taskContext.altTarget.height / constants[21];
            }

            // Only a positive timeout counts down; a timeout at or below zero is never changed
            // here.
            if (isPositive( this.timeout)) 
                this.timeout -= constants[1];

            // Return and keep easing while timeout is non-zero (a negative value counts too) and
            // the point is outside the box; once it is inside, or timeout is zero, control falls
            // through to the reset.
            if (isNonZero( this.timeout) && (!isGreaterEqual( this.drawX, minX) || !isLessEqual( this.drawX, maxX) || !isGreaterEqual( this.drawY, minY) || isGreater( this.drawY, maxY))) 
                return;
        }

        // Reached when no target exists, the point is inside the box, or timeout hit zero:
        // activeView is dropped and each motion field gets constants[39], while timeout keeps its
        // current value.
        this.taskContext.activeView = null;
        int zero = constants[39];
        this.fractionY = zero;
        this.fractionX = zero;
        this.stepY = zero;
        this.stepX = zero;
        this.targetY = zero;
        this.targetX = zero;
        this.drawY = zero;
        this.drawX = zero;
        // flush runs only after the fields are cleared, and reset runs only when resetPending is
        // set.
        this.taskContext.flush();
        if (isNonZero( this.taskContext.resetPending ? 1 : 0)) 
            this.taskContext.reset();
    }

    public final void draw(PacketSender2 graphics) 
    {   int angle = MathUtil.angle( this.targetX - this.drawX, -( this.targetY - this.drawY));
        int index = constants[39];

        int sector;
        int direction;
        // find the angle range the direction falls into
        while (true) 
        {   if (isGreaterEqual( index, intTableA.length - constants[1])) 
            {   direction = constants[39];
                break;
            }

            // Both bounds are inclusive, so an angle equal to a shared bound matches the lower
            // index first; indices from constants[36] = 16 upward are folded to constants[39].
            if (isGreaterEqual( angle, intTableA[ index]) && isLessEqual( angle, intTableA[ index + constants[1]])) 
            {   if (isGreaterEqual( index, constants[36])) 
                    sector = constants[39];
                else 
                    sector = index;

                direction = sector;
                break;
            }

            ++index;
        }

        // Any exception from the lookups or the drawer is caught and dropped, including an index
        // past byteTable, intTableB or frames, so a bad direction draws nothing; the last argument
        // is constants[3], which is 3.
        try 
        {   ImageDrawer.drawFrame( graphics, this.assetBase.frames[ byteTable[ direction]], this.drawX, this.drawY, intTableB[ direction], constants[3]);
        } 
        catch (Exception e) 
        {   // a failed draw is skipped
        }
    }

    /**
     * Builds a fresh 43-entry array on each call, so cinitclone can restore it after clears has
     * nulled it.
     */
    private static void initConstants() 
    {   constants = new int[ 43];
        constants[0] = 222 ^ 199;
        constants[1] = 1;
        constants[2] = 1 << 1 ;
        constants[3] = 3;
        constants[4] = 70 ^ 67;
        constants[5] = 3 << 1;
        constants[6] = 70 ^ 65;
        constants[7] = 3 << (169 ^ 172) ^ (14 ^ 103);
        constants[8] = (11 ^ 14) << 1;
        constants[9] = 109 ^ 102;
        constants[10] = (14 ^ 79) << 1 ^ 81 + 29 - 109 + 142;
        constants[11] = (118 ^ 113) << 1;
        constants[12] = 16 ^ 31;
        constants[13] = 121 ^ 104;
        constants[14] = ((28 ^ 49) << 2 ^ 148 + 153 - 122 + 10) << 1;
        constants[15] = 82 ^ 65;
        constants[16] = 165 ^ 176;
        constants[17] = (170 ^ 161) << 1;
        constants[18] = 80 ^ 71;
        constants[19] = 1 ^ 98 ^ (44 ^ 15) << 1;
        constants[20] = (115 ^ 126) << 2;
        constants[21] = 1 << 2;
        constants[22] = 254 ^ 181;
        constants[23] = (34 ^ 57) << 2 ^ 126 ^ 123;
        constants[24] = 109 + 8 - 82 + 92;
        constants[25] = (248 ^ 161 ^ (56 ^ 55) << 1) << 1;
        constants[26] = 1 << 3;
        constants[27] = ((115 ^ 68) << 1) + ((233 ^ 164) << 1) - ((37 ^ 126) << 1) + (114 ^ 33);
        constants[28] = ((64 ^ 5) << 1) + ((189 ^ 176) << 1) - (15 ^ 100) + ((115 ^ 54) << 1);
        constants[29] = 66 + 165 - 17 + 3;
        constants[30] = (59 ^ 38) << 3;
        constants[31] = 3 << 2;
        constants[32] = ((232 ^ 183) << 1) + ((7 ^ 14) << 1) - (0 ^ 81) + (1 << (106 ^ 109));
        constants[33] = (188 ^ 167) + (16 ^ 37) - -(136 ^ 173) + ((13 ^ 24) << 3);
        constants[34] = 294 + 209 - 390 + 194;
        constants[35] = 85 + 78 - 48 + 46 << 1;
        constants[36] = 1 << ( 1 << ( 1 << 1));
        constants[37] = 255 + 31 - 213 + 272;
        constants[38] = 24 + 15 - -137 + 9 << 1;
        constants[39] = (239 ^ 198) & ~(97 ^ 72);
        constants[40] = (164 + 29 - 33 + 31 ^ (179 ^ 184) << ( 1 << ( 1 << 1))) << ( 1 << 1);
        constants[41] = (38 ^ 41) << 1;
        constants[42] = -(0 ^ 83 ^ (2 ^ 41) << 1);
    }

    private static boolean isGreaterEqual(int left, int right) 
    {   return left >= right;
    }

    private static boolean isLess(int left, int right) 
    {   return left < right;
    }

    private static boolean isLessEqual(int left, int right) 
    {   return left <= right;
    }

    private static boolean isGreater(int left, int right) 
    {   return left > right;
    }

    private static boolean isNotNullRef(Object value) 
    {   return value != null;
    }

    private static boolean isNullRef(Object value) 
    {   return null == value;
    }

    private static boolean isNonZero(int value) 
    {   return 0 != value;
    }

    private static boolean isNegative(int value) 
    {   return value < 0;
    }

    private static boolean isPositive(int value) 
    {   return value > 0;
    }

    private static boolean isNotEqual(int left, int right) 
    {   return left != right;
    } 
 
    /**
     * Drops all four static arrays; after this, update, draw and the constructor throw
     * NullPointerException until cinitclone runs again.
     */
    public static void clears() 
    {   byteTable = null;
        intTableA = null;
        intTableB = null;
        constants = null;
    }


    /*   ============    non static fields */
    public int timeout;
    /**
     * drawX and drawY are public and read by draw; a value written from outside becomes the
     * starting point of the next update.
     */
    public int drawX;
    public int drawY;
    private int targetX;
    private int targetY;
    private int stepX;
    private int stepY;
    /**
     * Sub-step bits carried from one update to the next; both are cleared on reset.
     */
    private int fractionX;
    private int fractionY;
    private TaskContext taskContext;
    private AssetBase assetBase = null;

    /*   ============    static fields */
    // frame index per direction
    static private byte[] byteTable;
    // angle limits of the directions
    static private int[] intTableA;
    // per-direction value passed on when drawing
    static private int[] intTableB;
    /**
     * Holds every size, bound, shift and index used in the class; null after clears.
     */
    static private int[] constants;
}
