/*
 * Integer trigonometry on whole degrees, served from lookup tables, plus small helpers for random
 * numbers, integer square roots, hit tests, string splitting, countdown text, resource streams and
 * a GMT+7 calendar. Loading the class runs cinitclone, which fills constants and the sine table
 * and creates the Random. fillTables then derives the cosine and tangent tables from the sine
 * table, so it must run before cos or angle is used. sin and cos fold a normalized angle onto
 * 0..90 using quadrant symmetry, and angle inverts the tangent table by a linear scan. Table
 * values are fixed point with 10 fraction bits (1024 means 1.0).
 */
package app.net9;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class AngleMath {

    /**
     * Sine table for degrees 0..90, where entry k holds sin(k)·1024; it is filled by cinitclone.
     */
    private static short[] SnowScene;
    /**
     * Cosine table for 0..90, where entry k is SnowScene[90 - k]; it stays null until fillTables
     * runs.
     */
    private static short[] Drawable;
    /**
     * Tangent table for 0..90, scaled by 1024, with Integer.MAX_VALUE at 90 degrees; angle
     * searches it, and it stays null until fillTables runs.
     */
    private static int[] SlotTable;
    /**
     * Shared unseeded Random used by randomRange and randomBelow.
     */
    private static Random TaskBase;
    /**
     * Index and value table read by every method; initConstants fills it, and clears sets it to
     * null.
     */
    private static int[] constants;

    static {
        app.net9.Static.regClass(132);
        // Runs at class load, so SnowScene and TaskBase are ready at once; Drawable and SlotTable
        // are not built here.
        cinitclone();
    }

    public static void cinitclone() {
        // Must come first, because every index and value below is read from constants.
        initConstants();
        // 91 slots cover degrees 0 through 90 inclusive; slot 0 is never written and stays 0,
        // which is sin 0.
        short[] tab = new short[constants[0]];

        // Each line stores sin(k)·1024 at index k, for example tab[1] = 18 and tab[30] = 512. Some
        // lines reuse an earlier value entry as an index: constants[2] is 18, both the value for
        // degree 1 and the index for degree 18.
        tab[constants[1]] = (short) constants[2]; //1
        tab[constants[3]] = (short) constants[4]; //2
        tab[constants[5]] = (short) constants[6]; //3
        tab[constants[7]] = (short) constants[8]; //4
        tab[constants[9]] = (short) constants[10]; //5
        tab[constants[11]] = (short) constants[12]; //6
        tab[constants[13]] = (short) constants[14]; //7
        tab[constants[15]] = (short) constants[16]; //8
        tab[constants[17]] = (short) constants[18]; //9
        tab[constants[19]] = (short) constants[20]; //10
        tab[constants[21]] = (short) constants[22]; //11
        tab[constants[23]] = (short) constants[24]; //12
        tab[constants[25]] = (short) constants[26]; //13
        tab[constants[27]] = (short) constants[28]; //14
        tab[constants[29]] = (short) constants[30]; //15
        tab[constants[31]] = (short) constants[32]; //16
        tab[constants[33]] = (short) constants[34]; //17
        tab[constants[2]] = (short) constants[35]; //18
        tab[constants[36]] = (short) constants[37]; //19
        tab[constants[38]] = (short) constants[39]; //20
        tab[constants[40]] = (short) constants[41]; //21
        tab[constants[42]] = (short) constants[43]; //22
        tab[constants[44]] = (short) constants[45]; //23
        tab[constants[46]] = (short) constants[47]; //24
        tab[constants[48]] = (short) constants[49]; //25
        tab[constants[50]] = (short) constants[51]; //26
        tab[constants[52]] = (short) constants[53]; //27
        tab[constants[54]] = (short) constants[55]; //28
        tab[constants[56]] = (short) constants[57]; //29
        tab[constants[58]] = (short) constants[59]; //30
        tab[constants[60]] = (short) constants[61]; //31
        tab[constants[62]] = (short) constants[63]; //32
        tab[constants[64]] = (short) constants[65]; //33
        tab[constants[66]] = (short) constants[67]; //34
        tab[constants[68]] = (short) constants[69]; //35
        tab[constants[4]] = (short) constants[70]; //36
        tab[constants[71]] = (short) constants[72]; //37
        tab[constants[73]] = (short) constants[74]; //38
        tab[constants[75]] = (short) constants[76]; //39
        tab[constants[77]] = (short) constants[78]; //40
        tab[constants[79]] = (short) constants[80]; //41
        tab[constants[81]] = (short) constants[82]; //42
        tab[constants[83]] = (short) constants[84]; //43
        tab[constants[85]] = (short) constants[86]; //44
        tab[constants[87]] = (short) constants[88]; //45
        tab[constants[89]] = (short) constants[90]; //46
        tab[constants[91]] = (short) constants[92]; //47
        tab[constants[93]] = (short) constants[94]; //48
        tab[constants[95]] = (short) constants[96]; //49
        tab[constants[97]] = (short) constants[98]; //50
        tab[constants[99]] = (short) constants[100]; //51
        tab[constants[101]] = (short) constants[102]; //52
        tab[constants[103]] = (short) constants[104]; //53
        tab[constants[6]] = (short) constants[105]; //54
        tab[constants[106]] = (short) constants[107]; //55
        tab[constants[108]] = (short) constants[109]; //56
        tab[constants[110]] = (short) constants[111]; //57
        tab[constants[112]] = (short) constants[113]; //58
        tab[constants[114]] = (short) constants[115]; //59
        tab[constants[116]] = (short) constants[117]; //60
        tab[constants[118]] = (short) constants[119]; //61
        tab[constants[120]] = (short) constants[121]; //62
        tab[constants[122]] = (short) constants[123]; //63
        tab[constants[124]] = (short) constants[125]; //64
        tab[constants[126]] = (short) constants[127]; //65
        tab[constants[128]] = (short) constants[129]; //66
        tab[constants[130]] = (short) constants[131]; //67
        tab[constants[132]] = (short) constants[133]; //68
        tab[constants[134]] = (short) constants[135]; //69
        tab[constants[136]] = (short) constants[137]; //70
        tab[constants[8]] = (short) constants[138]; //71
        tab[constants[139]] = (short) constants[140]; //72
        tab[constants[141]] = (short) constants[142]; //73
        tab[constants[143]] = (short) constants[144]; //74
        tab[constants[145]] = (short) constants[146]; //75
        tab[constants[147]] = (short) constants[148]; //76
        tab[constants[149]] = (short) constants[150]; //77
        tab[constants[151]] = (short) constants[152]; //78
        tab[constants[153]] = (short) constants[154]; //79
        tab[constants[155]] = (short) constants[156]; //80
        tab[constants[157]] = (short) constants[158]; //81
        tab[constants[159]] = (short) constants[160]; //82
        tab[constants[161]] = (short) constants[162]; //83
        tab[constants[163]] = (short) constants[164]; //84
        tab[constants[165]] = (short) constants[166]; //85
        tab[constants[167]] = (short) constants[168]; //86
        tab[constants[169]] = (short) constants[170]; //87
        // Degree 88 reuses 1023, the value for 87, and degree 90 below reuses 1024 from 89,
        // because the rounded scaled sine no longer changes there.
        tab[constants[171]] = (short) constants[170]; //88
        tab[constants[10]] = (short) constants[172]; //89
        tab[constants[173]] = (short) constants[172]; //90
        SnowScene = tab;
        // A new unseeded generator is created on each call, so rerunning after clears restores
        // randomRange and randomBelow.
        TaskBase = new Random();
    }
//cinitclone

    public static void fillTables() {
        // Builds the cosine and tangent tables from SnowScene, which must already be filled, so
        // cinitclone must have run.
        Drawable = new short[constants[0]];
        SlotTable = new int[constants[0]];
        // Walks i from 0 to 90 inclusive.
        for (int i = constants[174]; !AngleMath.greater(i, constants[173]); i++) {
            // Uses cos(i) = sin(90 - i); for example Drawable[30] = SnowScene[60] = 887.
            Drawable[i] = SnowScene[constants[173] - i];
            if (isZero(Drawable[i])) {
                // Only i = 90 gets here, since Drawable[90] = SnowScene[0] = 0. The sentinel makes
                // the tangent infinite, so any scan in angle stops by 90 at the latest.
                SlotTable[i] = constants[175];
            } else {
                // Tangent scaled by 1024. For i = 45 this is 724·1024/724 = 1024; for i = 30 it is
                // 524288/887 = 591, rounded down.
                SlotTable[i] = (SnowScene[i] << constants[19]) / Drawable[i];
            }

        }
    }
//fillTables

    /**
     * Tra sin(degrees). Tra bang: SnowScene[] se full cho [0..90].
     * SnowScene[k] = sin(k) * 2^10
     */
    public static final int sin(int degrees) {
        // Values in [-360, 720) end up in [0, 360), because each correction is applied at most
        // once.
        degrees = AngleMath.normalizeAngle(degrees);
        if (isNonNegative(degrees) && less(degrees, constants[173])) {
            // First quadrant: direct lookup.
            return SnowScene[degrees];
        } else if (greaterOrEqual(degrees, constants[173]) && less(degrees, constants[176])) {
            // Second quadrant mirrors about 90 degrees: sin(150) = SnowScene[30] = 512.
            return SnowScene[constants[176] - degrees];
        } else if (greaterOrEqual(degrees, constants[176]) && less(degrees, constants[177])) {
            // Third quadrant is the first quadrant negated: sin(200) = -SnowScene[20] = -350.
            return -SnowScene[degrees - constants[176]];
        } else {
            // Fourth quadrant mirrors about 360 degrees, negated: sin(300) = -SnowScene[60] =
            // -887. An input of 360 reaches here and gives -SnowScene[0] = 0.
            return -SnowScene[constants[178] - degrees];
        }
    }
//sin

    /**
     * Tra cos(degrees).
     */
    public static final int cos(int degrees) {
        // Reads Drawable, so fillTables must have run before this call.
        degrees = AngleMath.normalizeAngle(degrees);
        if (isNonNegative(degrees) && less(degrees, constants[173])) {
            return Drawable[degrees];
        } else if (greaterOrEqual(degrees, constants[173]) && less(degrees, constants[176])) {
            // cos is negative in the second quadrant: cos(120) = -Drawable[60] = -SnowScene[30] =
            // -512.
            return -Drawable[constants[176] - degrees];
        } else if (greaterOrEqual(degrees, constants[176]) && less(degrees, constants[177])) {
            return -Drawable[degrees - constants[176]];
        } else {
            // The fourth quadrant is positive again and mirrors about 360 degrees: cos(300) =
            // Drawable[60] = 512.
            return Drawable[constants[178] - degrees];
        }
    }
//cos

    /**
     * Tinh goc (do) tu diem (0,0) den (x,y) de tao boi x-nua truc, va y-toa
     * truc. goc [0,360].
     */
    public static final int angle(int x, int y) {
        // A vertical direction has no tangent, so it is handled first. A y of zero or less gives
        // 270, so (0,0) also gives 270.
        if (isZero(x)) {
            return isPositive(y) ? constants[173] : constants[177];
        }
        // Tangent ratio scaled by 1024, ignoring sign; y << 10 must fit in an int, so |y| must be
        // below 2^21.
        int tang_absdu = Math.abs((y << constants[19]) / x);
        int hi = constants[174];
        // Finds the first degree whose table tangent reaches the ratio, which rounds up to a whole
        // degree. For (10,10) the ratio is 1024; SlotTable[44] is 987 and SlotTable[45] is 1024,
        // so hi is 45. The MAX_VALUE entry at 90 guarantees a break.
        for (; !greater(hi, constants[173]); hi++) {
            if (greaterOrEqual(SlotTable[hi], tang_absdu)) {
                break;
            }
        }
        // Second quadrant: (-10,10) gives 180 - 45 = 135.
        if (isNonNegative(y) && isNegative(x)) {
            hi = constants[176] - hi;
        }
        // Third quadrant: (-10,-10) gives 45 + 180 = 225.
        if (isNegative(y) && isNegative(x)) {
            hi += 180;
        }
        // Fourth quadrant: (10,-10) gives 315. When the scaled ratio truncates to 0, as for
        // (2000,-1), the result is 360, which is why the documented range includes 360.
        if (isNegative(y) && isNonNegative(x)) {
            hi = constants[178] - hi;
        }
        return hi;
    }
//angle

    /**
     * Dua angle ve khoang 0 den 360: tru 360 neu angle >= 360, cong 360 neu
     * angle am (moi viec chi mot lan).
     */
    public static final int normalizeAngle(int degrees) {
        if (greaterOrEqual(degrees, constants[178])) {
            degrees -= 360;
        }
        if (isNegative(degrees)) {
            degrees += 360;
        }
        return degrees;
    }
//normalizeAngle

    public static int randomRange(int min, int max) {
        // The result lies in [min, max); max must exceed min, because Random.nextInt throws
        // IllegalArgumentException for a bound of zero or less.
        return min + TaskBase.nextInt(max - min);
    }
//randomRange

    public static int distance(int x, int y, int x2, int y2) {
        // Squared distance in int, so large coordinate differences can overflow.
        int m = (x - x2) * (x - x2) + (y - y2) * (y - y2);
        if (isNonPositive(m)) {
            // Equal points give 0 here, and so does a negative sum from overflow, instead of
            // entering the loop.
            return constants[174];
        }
        // Integer Newton iteration for the square root, starting at (m + 1) / 2 and stopping once
        // a step no longer decreases n. For m = 25 the values are 13, 7, 5, then 5 again, which
        // ends the loop with 5.
        int n = (m + constants[1]) / constants[3];
        int oldN;
        do {
            oldN = n;
            n = (n + m / n) / constants[3];
        } while (AngleMath.less(n, oldN));
        return oldN;
    }
//distance

    public static int randomBelow(int n) {
        // The result lies in [0, n); n must be positive for Random.nextInt.
        return TaskBase.nextInt(n);
    }
//random int below n

    public static int absolute(int x) {
        // Integer.MIN_VALUE negates back to itself, so that input comes back negative.
        return isPositive(x) ? x : -x;
    }
//absolute

    public static void drawSnow(app.net9.AssetBase g) {
        // Draws the tile shifted by the negated getX and getY values of g, then resets the clip to
        // the whole Screen area from 0,0.
        g.drawTile(-g.getX(), -g.getY());
        g.setClip(constants[174], constants[174], app.net9.Screen.width, app.net9.Screen.height);
    }
//drawSnow

    public static String[] split(
            String original,
            String separator,
            int arraySize) {
        // Recursion assigns slots, and callers pass arraySize 0. Each level that finds a separator
        // recurses on the rest with arraySize + 1; the deepest level allocates the array at the
        // final count, and each level fills its own slot while unwinding. For "a,b,c" with "," the
        // levels fill ret[2] = "c", then ret[1] = "b", then ret[0] = "a".
        String[] ret;
        int index = original.indexOf(separator);
        if (isNonNegative(index)) {
            // The separator must be non-empty, because indexOf("") is 0 and the remaining string
            // would never shrink. Adjacent or trailing separators produce empty strings in the
            // result.
            ret = split(original.substring(index + separator.length()),
                    separator,
                    arraySize + constants[1]);
        } else {
            ret = new String[arraySize + constants[1]];
            // With no separator left, the whole remaining text becomes the last piece.
            index = original.length();
        }
        ret[arraySize] = original.substring(constants[174], index);
        return ret;
    }//split

    public static String formatCountdown(long countdownDate, int clientTimezone) {
        /*
         * clientTimezone: so mili second cong them vao countdownDate
         */
        String ret = "";
        // Whole seconds left after shifting the target by clientTimezone milliseconds; division
        // truncates, so 999 ms left becomes 0.
        long diff = ((countdownDate + clientTimezone) - System.currentTimeMillis()) / 1000;

        // compareLong turns a long comparison into -1, 0 or 1 so that the int sign helpers can
        // test it; this line means diff <= 0, which returns the empty string.
        if (isNonPositive(compareLong(diff, 0L))) {
            return ret;
        }
        long day = 0;
        long hour = 0;
        // min starts as total minutes and sec as total seconds; only the branch that is taken
        // below narrows them.
        long min = diff / 60;
        long sec = diff;

        if (isNonNegative(compareLong(diff, (24 * 3600)))) {
            day = diff / (24 * 3600);
            // For 90000 seconds: day = 1 and hour = 3600/3600 = 1.
            hour = (diff % (24 * 3600) / 3600);
        } else if (isNonNegative(compareLong(diff, 3600))) {
            hour = diff / 3600;
            // For 3900 seconds: hour = 1 and min = 300/60 = 5.
            min = (diff % 3600) / 60;
        } else if (isNonNegative(compareLong(diff, 60))) {
            // Under an hour, min keeps diff/60 from above; for 125 seconds this gives min = 2 and
            // sec = 5.
            sec = diff % 60;
        } else {
            sec = diff;
        }

        // Only the largest nonzero unit and the next one are shown, and the second is zero-padded
        // to two digits: 90000 seconds gives "1d01h", and a zero hour gives just "1d".
        if (isPositive(compareLong(day, 0))) {
            if (isNonNegative(compareLong(day, 10))) {
                if (isNegative(compareLong(hour, 1))) {
                    ret = new StringBuffer(String.valueOf(day)).append("d").toString();
                } else if (isNegative(compareLong(hour, 10))) {
                    ret = new StringBuffer(String.valueOf(day)).append("d0").append(hour).append("h").toString();
                } else {
                    ret = new StringBuffer(String.valueOf(day)).append("d").append(hour).append("h").toString();
                }
            } else {
                if (isNonNegative(compareLong(day, 10))) {
                    return ret;
                }
                if (isNegative(compareLong(hour, 1))) {
                    ret = new StringBuffer(String.valueOf(day)).append("d").toString();
                } else if (isNegative(compareLong(hour, 10))) {
                    ret = new StringBuffer(String.valueOf(day)).append("d0").append(hour).append("h").toString();
                } else {
                    ret = new StringBuffer(String.valueOf(day)).append("d").append(hour).append("h").toString();
                }
            }
        } else if (isPositive(compareLong(hour, 0))) {
            if (isNonNegative(compareLong(hour, 10))) {
                if (isNegative(compareLong(min, 1))) {
                    ret = new StringBuffer(String.valueOf(hour)).append("h").toString();
                } else if (isNegative(compareLong(min, 10))) {
                    ret = new StringBuffer(String.valueOf(hour)).append("h0").append(min).append("m").toString();
                } else {
                    ret = new StringBuffer(String.valueOf(hour)).append("h").append(min).append("m").toString();
                }
            } else {
                if (isNonNegative(compareLong(hour, 10))) {
                    return ret;
                }

                if (isNegative(compareLong(min, 1))) {
                    ret = new StringBuffer(String.valueOf(hour)).append("h").toString();
                } else if (isNegative(compareLong(min, 10))) {
                    ret = new StringBuffer(String.valueOf(hour)).append("h0").append(min).append("m").toString();
                } else {
                    ret = new StringBuffer(String.valueOf(hour)).append("h").append(min).append("m").toString();
                }
            }
        } else if (isPositive(compareLong(min, 0))) {
            if (isNonNegative(compareLong(min, 10))) {
                if (isNonNegative(compareLong(sec, 10))) {
                    ret = new StringBuffer(String.valueOf(min)).append("m").append(sec).append("s").toString();
                } else {
                    if (isNonNegative(compareLong(sec, 10))) {
                        return ret;
                    }
                    ret = new StringBuffer(String.valueOf(min)).append("m0").append(sec).append("s").toString();
                }
            } else {
                if (isNonNegative(compareLong(min, 10))) {
                    return ret;
                }

                if (isNonNegative(compareLong(sec, 10))) {
                    ret = new StringBuffer(String.valueOf(min)).append("m").append(sec).append("s").toString();
                } else {
                    if (isNonNegative(compareLong(sec, 10))) {
                        return ret;
                    }
                    ret = new StringBuffer(String.valueOf(min)).append("m0").append(sec).append("s").toString();
                }
            }
        } else {
            // Seconds alone are always two digits: 7 gives "07s" and 42 gives "42s".
            if (isNegative(compareLong(sec, 10))) {
                ret = new StringBuffer("0").append(sec).append("s").toString();
            } else {
                ret = new StringBuffer(String.valueOf(sec)).append("s").toString();
            }
        }
        return ret;
    }

    public static DataInputStream openResource(String path) {
        InputStream is = null;
        DataInputStream dis = null;
        // Class.getResourceAsStream on String.class resolves a name without a leading "/" relative
        // to that class's package. It returns null when the resource is absent, and then this
        // method returns null too. The caller must check for null and close the stream.
        if (notNull(is = "".getClass().getResourceAsStream(path))) {
            dis = new DataInputStream(is);
        }
        return dis;
    }
//openResource

    public static boolean intersects(int pointX, int pointY, int areaX, int areaY, int areaW, int areaH) {
        // Uses a half-open rectangle: the left and top edges are inside, the right and bottom
        // edges are not. With area (0,0,10,10), the point (0,0) hits and (10,5) misses. The
        // fallback expression is 0 != 0, which is false.
        return AngleMath.greaterOrEqual(pointX, areaX) && AngleMath.less(pointX, areaX + areaW) && AngleMath.greaterOrEqual(pointY, areaY) && AngleMath.less(pointY, areaY + areaH) ? true : constants[174] != 0;
    }
//intersects

    public static int isqrt(int val) {
        if (isNonPositive(val)) {
            return constants[174];
        }
        // Integer Newton iteration from (val + 1)/2, which stops when a step no longer decreases.
        // For val = 10 the values are 5, 3, then 3 again, so it returns 3.
        int tmp = (val + constants[1]) / constants[3];
        while (true) {
            int oldTmp = tmp;
            tmp = (tmp + val / tmp) / constants[3];
            if (!AngleMath.less(tmp, oldTmp)) {
                return oldTmp;
            }
        }
    }
//isqrt

    public static Calendar calendarGmt7() {
        // Uses a fixed +7 hour offset with no daylight saving, initialized to the current time.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }//calendarGmt7

    /**
     * Bang hang so: kich thuoc bang (91), chi so goc 0..90, sin(k) * 2^10,
     * so bit dich (10), gia tri tan cho cos = 0, va cac goc 180/270/360.
     */
    private static void initConstants() {
        // The 179 entries mix degree indices, scaled sine values and a few fixed numbers;
        // cinitclone, fillTables and every lookup method read them by position.
        constants = new int[179];
        // 91 is the table length for degrees 0..90 inclusive.
        constants[0] = 91;
        constants[1] = 1;
        constants[2] = 18;
        constants[3] = 2;
        constants[4] = 36;
        constants[5] = 3;
        constants[6] = 54;
        constants[7] = 4;
        constants[8] = 71;
        constants[9] = 5;
        constants[10] = 89;
        constants[11] = 6;
        constants[12] = 107;
        constants[13] = 7;
        constants[14] = 125;
        constants[15] = 8;
        constants[16] = 143;
        constants[17] = 9;
        constants[18] = 160;
        // 10 is both the degree index 10 and the shift count that gives the 1024 scale in
        // fillTables and angle.
        constants[19] = 10;
        constants[20] = 178;
        constants[21] = 11;
        constants[22] = 195;
        constants[23] = 12;
        constants[24] = 213;
        constants[25] = 13;
        constants[26] = 230;
        constants[27] = 14;
        constants[28] = 248;
        constants[29] = 15;
        constants[30] = 265;
        constants[31] = 16;
        constants[32] = 282;
        constants[33] = 17;
        constants[34] = 299;
        constants[35] = 316;
        constants[36] = 19;
        constants[37] = 333;
        constants[38] = 20;
        constants[39] = 350;
        constants[40] = 21;
        constants[41] = 367;
        constants[42] = 22;
        constants[43] = 384;
        constants[44] = 23;
        constants[45] = 400;
        constants[46] = 24;
        constants[47] = 416;
        constants[48] = 25;
        constants[49] = 433;
        constants[50] = 26;
        constants[51] = 449;
        constants[52] = 27;
        constants[53] = 465;
        constants[54] = 28;
        constants[55] = 481;
        constants[56] = 29;
        constants[57] = 496;
        constants[58] = 30;
        constants[59] = 512;
        constants[60] = 31;
        constants[61] = 527;
        constants[62] = 32;
        constants[63] = 543;
        constants[64] = 33;
        constants[65] = 558;
        constants[66] = 34;
        constants[67] = 573;
        constants[68] = 35;
        constants[69] = 587;
        constants[70] = 602;
        constants[71] = 37;
        constants[72] = 616;
        constants[73] = 38;
        constants[74] = 630;
        constants[75] = 39;
        constants[76] = 644;
        constants[77] = 40;
        constants[78] = 658;
        constants[79] = 41;
        constants[80] = 672;
        constants[81] = 42;
        constants[82] = 685;
        constants[83] = 43;
        constants[84] = 698;
        constants[85] = 44;
        constants[86] = 711;
        constants[87] = 45;
        constants[88] = 724;
        constants[89] = 46;
        constants[90] = 737;
        constants[91] = 47;
        constants[92] = 749;
        constants[93] = 48;
        constants[94] = 761;
        constants[95] = 49;
        constants[96] = 773;
        constants[97] = 50;
        constants[98] = 784;
        constants[99] = 51;
        constants[100] = 796;
        constants[101] = 52;
        constants[102] = 807;
        constants[103] = 53;
        constants[104] = 818;
        constants[105] = 828;
        constants[106] = 55;
        constants[107] = 839;
        constants[108] = 56;
        constants[109] = 849;
        constants[110] = 57;
        constants[111] = 859;
        constants[112] = 58;
        constants[113] = 868;
        constants[114] = 59;
        constants[115] = 878;
        constants[116] = 60;
        constants[117] = 887;
        constants[118] = 61;
        constants[119] = 896;
        constants[120] = 62;
        constants[121] = 904;
        constants[122] = 63;
        constants[123] = 912;
        constants[124] = 64;
        constants[125] = 920;
        constants[126] = 65;
        constants[127] = 928;
        constants[128] = 66;
        constants[129] = 935;
        constants[130] = 67;
        constants[131] = 943;
        constants[132] = 68;
        constants[133] = 949;
        constants[134] = 69;
        constants[135] = 956;
        constants[136] = 70;
        constants[137] = 962;
        constants[138] = 968;
        constants[139] = 72;
        constants[140] = 974;
        constants[141] = 73;
        constants[142] = 979;
        constants[143] = 74;
        constants[144] = 984;
        constants[145] = 75;
        constants[146] = 989;
        constants[147] = 76;
        constants[148] = 994;
        constants[149] = 77;
        constants[150] = 998;
        constants[151] = 78;
        constants[152] = 1002;
        constants[153] = 79;
        constants[154] = 1005;
        constants[155] = 80;
        constants[156] = 1008;
        constants[157] = 81;
        constants[158] = 1011;
        constants[159] = 82;
        constants[160] = 1014;
        constants[161] = 83;
        constants[162] = 1016;
        constants[163] = 84;
        constants[164] = 1018;
        constants[165] = 85;
        constants[166] = 1020;
        constants[167] = 86;
        constants[168] = 1022;
        constants[169] = 87;
        constants[170] = 1023;
        constants[171] = 88;
        constants[172] = 1024;
        // 90 is the last table index and the upper bound of the first quadrant in sin, cos and
        // angle.
        constants[173] = 90;
        constants[174] = 0;
        // Tangent at 90 degrees, stored by fillTables when the cosine is 0.
        constants[175] = Integer.MAX_VALUE;
        // 180, 270 and 360 are the quadrant bounds and mirror points used by sin, cos, angle and
        // normalizeAngle.
        constants[176] = 180;
        constants[177] = 270;
        constants[178] = 360;
    }

    private static boolean greaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean less(int a, int b) {
        return a < b;
    }

    private static boolean lessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean greater(int a, int b) {
        return a > b;
    }

    private static boolean notNull(Object obj) {
        return obj != null;
    }

    private static boolean isZero(int x) {
        return x == 0;
    }

    private static boolean isNonNegative(int x) {
        return x >= 0;
    }

    private static boolean isNegative(int x) {
        return x < 0;
    }

    private static boolean isNonPositive(int x) {
        return x <= 0;
    }

    private static boolean isPositive(int x) {
        return x > 0;
    }

    private static int compareLong(long a, long b) {
        // Returns -1, 0 or 1 so that long comparisons can go through the int sign helpers.
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    public static void clears() {
        // Drops every table and the Random; sin needs cinitclone, and cos and angle also need
        // fillTables, before they work again.
        SnowScene = null;
        Drawable = null;
        SlotTable = null;
        TaskBase = null;
        constants = null;
    }
}//cls
