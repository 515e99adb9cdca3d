/*
 * Steers a position (count, TableCipher) toward the focus unit or focus object of an AutoTask, one
 * step per call, and draws a direction-dependent frame from the mission's images at that position.
 * accepts is called repeatedly: each call re-reads the target, eases the position toward it with
 * fixed-point accumulators and counts SnowScene down. Once the target box is reached or the
 * countdown hits zero, it resets the state, clears the task's camera and runs the task. execute
 * turns the remaining offset into an angle, finds its bucket in intsA and picks the image through
 * bytesData and an extra draw argument through intsB. The static tables are built by cinitclone at
 * class load and shared by all instances, and clears drops them.
 */
package app.net9;

public   final  class Drawable {

    /**
     * Supplies the focus target and receives the camera reset and the execute and next calls when
     * the move ends.
     */
    private AutoTask autoTask;

    /**
     * Only its images array is read, in execute.
     */
    private AutoMissionTask missionTask = null;

    /**
     * Target y: the focus's y minus its height divided by table slot 21, re-read on each accepts
     * call.
     */
    private int kind;

    /**
     * Current y position; execute draws at it and accepts eases it toward kind.
     */
    public int TableCipher;

    /**
     * Target x, copied from the focus's x on each accepts call.
     */
    private int taskBase;

    /**
     * Countdown of accepts calls; a non-zero value keeps the move going while the box is not
     * reached. It is not reset on finish.
     */
    public int SnowScene = tableValues[39];

    /**
     * Last scaled y delta added into outBufferY.
     */
    private int groupName;

    /**
     * Last scaled x delta added into outBuffer.
     */
    private int offset;

    /**
     * Accumulator for x: the bits above the shift i3 move count, and the mask with slot 12 keeps
     * the rest for the next call.
     */
    private int outBuffer;

    /**
     * The y counterpart of outBuffer.
     */
    private int outBufferY;

    /**
     * Current x position; the x counterpart of TableCipher.
     */
    public int count;

    /**
     * Maps a direction bucket to an index into missionTask.images.
     */
    private static  byte[] bytesData;

    /**
     * Angle boundaries: bucket k covers angles from intsA[k] to intsA[k + 1] inclusive.
     */
    private static  int[] intsA;

    /**
     * Per-bucket value passed to SpriteRenderer.drawFrame after the coordinates; its length is
     * slot 36, which is why execute caps the bucket index there.
     */
    private static  int[] intsB;

    /**
     * Constant pool for the class; every size, index, shift and threshold is read from it, so it
     * must exist before any other use.
     */
    private static int[] tableValues;

    /**
     * SnowScene has already been read from slot 39 by its field initializer, which needs the
     * static tables to be built.
     */
    public Drawable(AutoTask task, AutoMissionTask mission) {
        autoTask = task;
        missionTask = mission;
    }

    // Moves the position towards the focused target and finishes once it is reached or the timer ran out.
    public final void accepts() {
        // With neither focus set, the move is skipped and control goes straight to the finishing
        // steps.
        if (!isNull(autoTask.focusUnit) || notNull(autoTask.focusObject)) {
            // The unit wins when both are set.
            if (notNull(autoTask.focusUnit)) {
                taskBase = autoTask.focusUnit.x;
                kind = autoTask.focusUnit.y - autoTask.focusUnit.height / tableValues[21];
            } else if (notNull(autoTask.focusObject)) {
                taskBase = autoTask.focusObject.x;
                kind = autoTask.focusObject.y - autoTask.focusObject.height / tableValues[21];
            }
            // Signed deltas from the current position to the target; they also pick the easing
            // shift.
            int i = taskBase - count;
            int i2 = kind - TableCipher;
            // A larger shift gives a smaller step per call; the signed sum of the deltas picks
            // slot 3 below slot 40, slot 2 below slot 41, otherwise slot 21 stays.
            int i3 = tableValues[21];
            if (lessThan(i + i2, tableValues[40])) {
                i3 = tableValues[3];
            } else if (lessThan(i + i2, tableValues[41])) {
                i3 = tableValues[2];
            }
            if (notEquals(count, taskBase)) {
                // Small gaps snap: a positive delta under slot 4 or a negative one above slot 42
                // jumps straight to the target, so the last few units are covered in one call.
                if (isNotNull(i) && lessThan(i, tableValues[4])) {
                    count = taskBase;
                } else if (isNegative(i) && greater(i, tableValues[42])) {
                    count = taskBase;
                } else {
                    // Each call moves by about (delta << slot 2) >> i3, so the step shrinks as the
                    // gap closes, giving an eased approach.
                    offset = (taskBase - count) << tableValues[2];
                    outBuffer += offset;
                    count += outBuffer >> i3;
                    outBuffer &= tableValues[12];
                }
            }
             // The y axis follows the same snap-or-ease rule with its own accumulator.
             if(notEquals(TableCipher, kind)){
                if(isNotNull(i2) && lessThan(i2, tableValues[4])){
                    TableCipher = kind;
                }
                else if(isNegative(i2) && greater(i2, tableValues[42])){
                    TableCipher = kind;
                }
                else{
                    groupName = (kind - TableCipher) << tableValues[2];
                    outBufferY += groupName;
                    TableCipher += outBufferY >> i3;
                    outBufferY &= tableValues[12];
                }
            }

            // The finish box extends width / slot 21 and height / slot 21 on each side of the
            // target.
            int minX = tableValues[39];
            int minY = tableValues[39];
            int maxX = tableValues[39];
            int maxY = tableValues[39];
            if (notNull(autoTask.focusUnit)) {
                minX = taskBase - (autoTask.focusUnit.width / tableValues[21]);
                maxX = taskBase + autoTask.focusUnit.width / tableValues[21];
                minY = kind - (autoTask.focusUnit.height / tableValues[21]);
                maxY = kind + autoTask.focusUnit.height / tableValues[21];
            } else if (notNull(autoTask.focusObject)) {
                minX = taskBase - (autoTask.focusObject.width / tableValues[21]);
                maxX = taskBase + autoTask.focusObject.width / tableValues[21];
                minY = kind - (autoTask.focusObject.height / tableValues[21]);
                maxY = kind + autoTask.focusObject.height / tableValues[21];
            }
            // The countdown only moves while positive, so a negative value never expires and only
            // reaching the box ends the move.
            if (isNotNull(SnowScene)) {
                SnowScene -= tableValues[1];
            }
            // Keep moving while the timer runs and the target area is not reached yet.
            if (isNotZero(SnowScene) && (!greaterEq(count, minX) || !lessEq(count, maxX)
                    || !greaterEq(TableCipher, minY) || greater(TableCipher, maxY))) {
                // All state is kept, so the next call continues from here.
                return;
            }
        }
        // Finishing: clear the camera, reset position, target and accumulators to slot 39, run the
        // task, then advance only if autoNext is set.
        autoTask.camera = null;
        int i15 = tableValues[39];
        outBufferY = i15;
        outBuffer = i15;
        groupName = i15;
        offset = i15;
        kind = i15;
        taskBase = i15;
        TableCipher = i15;
        count = i15;
        autoTask.execute();
        if (autoTask.autoNext) {
            autoTask.next();
        }
    }

    // Draws the frame that matches the direction towards the target.
    public final void execute(GraphicsContext graphics) {
        // Screen y grows downward, so the y delta is negated before AngleUtil.angleOf turns the
        // remaining offset into an angle.
        int i = AngleUtil.angleOf(taskBase - count, -(kind - TableCipher));
        int i2 = tableValues[39];
        int index;
        // Linear scan for the first bucket whose inclusive range holds the angle; a miss, or a
        // bucket at or past slot 36, the length of intsB, falls back to index slot 39.
        while (true) {
            if (greaterEq(i2, intsA.length - tableValues[1])) {
                index = tableValues[39];
                break;
            } else if (!greaterEq(i, intsA[i2]) || !lessEq(i, intsA[i2 + tableValues[1]])) {
                i2++;
            } else {
                if (greaterEq(i2, tableValues[36])) {
                    index = tableValues[39];
                } else {
                    index = i2;
                }
                break;
            }
        }
        // Any exception here, including a null missionTask or an out-of-range image index, is
        // swallowed, so that frame is just not drawn.
        try {
            SpriteRenderer.drawFrame(graphics, missionTask.images[bytesData[index]], count, TableCipher, intsB[index], tableValues[3]);
        } catch (Exception e) {
            // drawing errors are ignored
        }
    }

    /**
     * tableValues is built first because every size and index below comes from it; array slots not
     * assigned keep Java's zero default. Calling this again after clears restores all tables.
     */
    public static void cinitclone() {
        initTableValues();
        byte[] bArr = new byte[tableValues[0]];
        bArr[tableValues[1]] = (byte) tableValues[1];
        bArr[tableValues[2]] = (byte) tableValues[2];
        bArr[tableValues[3]] = (byte) tableValues[1];
        bArr[tableValues[4]] = (byte) tableValues[1];
        bArr[tableValues[5]] = (byte) tableValues[2];
        bArr[tableValues[6]] = (byte) tableValues[1];
        bArr[tableValues[7]] = (byte) tableValues[1];
        bArr[tableValues[8]] = (byte) tableValues[2];
        bArr[tableValues[9]] = (byte) tableValues[1];
        bArr[tableValues[10]] = (byte) tableValues[1];
        bArr[tableValues[11]] = (byte) tableValues[2];
        bArr[tableValues[12]] = (byte) tableValues[1];
        bArr[tableValues[13]] = (byte) tableValues[1];
        bArr[tableValues[14]] = (byte) tableValues[2];
        bArr[tableValues[15]] = (byte) tableValues[1];
        bArr[tableValues[16]] = (byte) tableValues[1];
        bArr[tableValues[17]] = (byte) tableValues[2];
        bArr[tableValues[18]] = (byte) tableValues[1];
        bytesData = bArr;
        int[] iArr = new int[tableValues[14]];
        iArr[tableValues[1]] = tableValues[12];
        iArr[tableValues[2]] = tableValues[19];
        iArr[tableValues[3]] = tableValues[20];
        iArr[tableValues[21]] = tableValues[22];
        iArr[tableValues[4]] = tableValues[23];
        iArr[tableValues[5]] = tableValues[24];
        iArr[tableValues[6]] = tableValues[25];
        iArr[tableValues[26]] = tableValues[27];
        iArr[tableValues[7]] = tableValues[28];
        iArr[tableValues[8]] = tableValues[29];
        iArr[tableValues[9]] = tableValues[30];
        iArr[tableValues[31]] = tableValues[32];
        iArr[tableValues[10]] = tableValues[33];
        iArr[tableValues[11]] = tableValues[34];
        iArr[tableValues[12]] = tableValues[35];
        iArr[tableValues[36]] = tableValues[37];
        iArr[tableValues[13]] = tableValues[38];
        intsA = iArr;
        int[] iArr2 = new int[tableValues[36]];
        iArr2[tableValues[3]] = tableValues[6];
        iArr2[tableValues[21]] = tableValues[5];
        iArr2[tableValues[4]] = tableValues[5];
        iArr2[tableValues[5]] = tableValues[5];
        iArr2[tableValues[6]] = tableValues[2];
        iArr2[tableValues[26]] = tableValues[2];
        iArr2[tableValues[7]] = tableValues[3];
        iArr2[tableValues[8]] = tableValues[3];
        iArr2[tableValues[9]] = tableValues[21];
        iArr2[tableValues[31]] = tableValues[4];
        iArr2[tableValues[10]] = tableValues[4];
        iArr2[tableValues[11]] = tableValues[4];
        iArr2[tableValues[12]] = tableValues[1];
        intsB = iArr2;
    }

    /**
     * 43 entries, indices 0 to 42, covering every slot read in this class; each is a fixed integer
     * expression.
     */
    private static void initTableValues() {
        tableValues = new int[43];
        tableValues[0] = 222 ^ 199;
        tableValues[1] = 1;
        tableValues[2] = 1 << 1;
        tableValues[3] = 3;
        tableValues[4] = 70 ^ 67;
        tableValues[5] = 3 << 1;
        tableValues[6] = 70 ^ 65;
        tableValues[7] = (3 << (169 ^ 172)) ^ (14 ^ 103);
        tableValues[8] = (11 ^ 14) << 1;
        tableValues[9] = 109 ^ 102;
        tableValues[10] = (14 ^ 79) << 1 ^ (142 - 109 + 29 + 81);
        tableValues[11] = (118 ^ 113) << 1;
        tableValues[12] = 16 ^ 31;
        tableValues[13] = 121 ^ 104;
        tableValues[14] = ((28 ^ 49) << (1 << 1) ^ 148 + 153 - 122 + 10) << 1;
        tableValues[15] = 82 ^ 65;
        tableValues[16] = 165 ^ 176;
        tableValues[17] = (170 ^ 161) << 1;
        tableValues[18] = 80 ^ 71;
        tableValues[19] = (1 ^ 98) ^ ((44 ^ 15) << 1);
        tableValues[20] = (115 ^ 126) << (1 << 1);
        tableValues[21] = 1 << (1 << 1);
        tableValues[22] = 254 ^ 181;
        tableValues[23] = ((34 ^ 57) << (1 << 1)) ^ (126 ^ 123);
        tableValues[24] = 109 + 8 - 82 + 92;
        tableValues[25] = ((248 ^ 161) ^ ((56 ^ 55) << 1)) << 1;
        tableValues[26] = 1 << 3;
        tableValues[27] = (((115 ^ 68) << 1) + ((233 ^ 164) << 1)) - ((37 ^ 126) << 1) + (114 ^ 33);
        tableValues[28] = ((((64 ^ 5) << 1) + ((189 ^ 176) << 1)) - (15 ^ 100)) + ((115 ^ 54) << 1);
        tableValues[29] = 66 + 165 - 17 + 3;
        tableValues[30] = (59 ^ 38) << 3;
        tableValues[31] = 3 << (1 << 1);
        tableValues[32] = (((232 ^ 183) << 1) + ((7 ^ 14) << 1)) - (0 ^ 81) + (1 << (106 ^ 109));
        tableValues[33] = (188 ^ 167) + (16 ^ 37) - (-(136 ^ 173)) + ((13 ^ 24) << 3);
        tableValues[34] = 294 + 209 - 390 + 194;
        tableValues[35] = 85 + 78 - 48 + 46 << 1;
        tableValues[36] = 1 << (1 << (1 << 1));
        tableValues[37] = 255 + 31 - 213 + 272;
        tableValues[38] = 24 + 15 - -137 + 9 << 1;
        tableValues[39] = (239 ^ 198) & ~(97 ^ 72);
        tableValues[40] = (164 + 29 - 33 + 31 ^ (179 ^ 184) << (1 << (1 << 1))) << (1 << 1);
        tableValues[41] = (38 ^ 41) << 1;
        tableValues[42] = -((0 ^ 83) ^ ((2 ^ 41) << 1));
    }

    /**
     * Plain comparison wrapper; the wrappers below likewise match their operators, except
     * isNotNull.
     */
    private static boolean greaterEq(int i, int i2) {
        if (i >= i2) {
            return true;
        }
        return false;
    }

    private static boolean lessThan(int i, int i2) {
        if (i < i2) {
            return true;
        }
        return false;
    }

    private static boolean lessEq(int i, int i2) {
        if (i <= i2) {
            return true;
        }
        return false;
    }

    private static boolean greater(int i, int i2) {
        if (i > i2) {
            return true;
        }
        return false;
    }

    private static boolean notNull(Object obj) {
        if (obj != null) {
            return true;
        }
        return false;
    }

    private static boolean isNull(Object obj) {
        if (obj == null) {
            return true;
        }
        return false;
    }

    private static boolean isNotZero(int i) {
        if (i != 0) {
            return true;
        }
        return false;
    }

    private static boolean isNegative(int i) {
        if (i < 0) {
            return true;
        }
        return false;
    }

    /**
     * True only for strictly positive values, so zero and negatives both fail; accepts uses it
     * with isNegative to split positive and negative deltas.
     */
    private static boolean isNotNull(int i) {
        if (i > 0) {
            return true;
        }
        return false;
    }

    private  static boolean notEquals(int i, int i2) {
        if (i != i2) {
            return true;
        }
        return false;
    }

    /**
     * Afterwards constructing a Drawable or calling accepts or execute throws NullPointerException
     * until cinitclone runs again.
     */
    public static void clears() {
        bytesData = null;
        intsA = null;
        intsB = null;
        tableValues = null;
    }


    static {
        // The tables are built during class initialisation, before any instance field initializer
        // reads them.
        Static.regClass(140);
        cinitclone();
    }

}
