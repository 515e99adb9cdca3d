/*
 * Integer trigonometry in whole degrees built on lookup tables, plus small helpers for random
 * numbers, integer square roots and distances, rectangle hit tests, string splitting, countdown
 * text, resource loading and a fixed-offset calendar. Every table size, threshold and sample value
 * comes from constants10, which initConstants fills during class loading just before cinitclone
 * builds sineTable and the shared Random. buildTables must then be called once to derive
 * cosineTable and tangentTable from sineTable; tableCosine and angleOf read those and throw
 * NullPointerException until it has run. clears drops all of this static state, and the methods
 * that depend on it fail until the initialisers run again.
 */
package app.game;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * All members are static, so every caller shares one Random and one set of tables held in the
 * fields below.
 */
public final class AngleMath {
    /**
     * Sine samples as shorts, indexed by whole degree. cinitclone writes them from position/value
     * pairs in constants10, and any position it never names stays zero. tableSine reads them
     * directly and buildTables mirrors them.
     */
    private static short[] sineTable;
    /**
     * Filled by buildTables as a mirror image of sineTable and null until that call.
     */
    private static short[] cosineTable;
    /**
     * Fixed-point sine-over-cosine ratios per degree, scaled by shifting the sine left by
     * constants10[19] bits. Where the cosine is zero it holds the constants10[175] sentinel
     * instead. angleOf scans it forward and takes the first entry at or above its ratio, so it
     * relies on the entries rising with the index.
     */
    private static int[] tangentTable;
    /**
     * Single generator shared by randomBetween and randomBelow. It is created with the default
     * Random constructor, so the sequence differs from run to run.
     */
    private static Random random;
    /**
     * Source of every numeric threshold, table size and table entry in this class. initConstants
     * must fill it before any other access, and cinitclone ensures this by calling it first.
     */
    private static int[] constants10;

    static {
        Static.regClass(132);
        // Runs during class loading so that constants10, sineTable and random exist before any
        // static method is called. cosineTable and tangentTable are left for an explicit
        // buildTables call.
        AngleMath.cinitclone();
    }

    /**
     * Rebuilds constants10, sineTable and random from scratch, and being public it can also
     * restore them after clears. It leaves cosineTable and tangentTable alone, so buildTables has
     * to follow whenever cosine or angle lookups are needed.
     */
    public static void cinitclone() {
        // Must come first because the array length and every position/value pair below are read
        // from constants10.
        AngleMath.initConstants();
        // Sized by constants10[0], the same length buildTables gives cosineTable and tangentTable,
        // so all three tables share one index range.
        short[] arrs = new short[constants10[0]];
        // Each line stores one sample: one constants10 entry gives the position and the following
        // entry gives the value, narrowed to short.
        arrs[constants10[1]] = (short) constants10[2];
        arrs[constants10[3]] = (short) constants10[4];
        arrs[constants10[5]] = (short) constants10[6];
        arrs[constants10[7]] = (short) constants10[8];
        arrs[constants10[9]] = (short) constants10[10];
        arrs[constants10[11]] = (short) constants10[12];
        arrs[constants10[13]] = (short) constants10[14];
        arrs[constants10[15]] = (short) constants10[16];
        arrs[constants10[17]] = (short) constants10[18];
        arrs[constants10[19]] = (short) constants10[20];
        arrs[constants10[21]] = (short) constants10[22];
        arrs[constants10[23]] = (short) constants10[24];
        arrs[constants10[25]] = (short) constants10[26];
        arrs[constants10[27]] = (short) constants10[28];
        arrs[constants10[29]] = (short) constants10[30];
        arrs[constants10[31]] = (short) constants10[32];
        arrs[constants10[33]] = (short) constants10[34];
        // The position here is constants10[2], the entry used as a value on the first assignment.
        // Lines that use constants10[4], [6], [8] and [10] as positions reuse entries in the same
        // way.
        arrs[constants10[2]] = (short) constants10[35];
        arrs[constants10[36]] = (short) constants10[37];
        arrs[constants10[38]] = (short) constants10[39];
        arrs[constants10[40]] = (short) constants10[41];
        arrs[constants10[42]] = (short) constants10[43];
        arrs[constants10[44]] = (short) constants10[45];
        arrs[constants10[46]] = (short) constants10[47];
        arrs[constants10[48]] = (short) constants10[49];
        arrs[constants10[50]] = (short) constants10[51];
        arrs[constants10[52]] = (short) constants10[53];
        arrs[constants10[54]] = (short) constants10[55];
        arrs[constants10[56]] = (short) constants10[57];
        arrs[constants10[58]] = (short) constants10[59];
        arrs[constants10[60]] = (short) constants10[61];
        arrs[constants10[62]] = (short) constants10[63];
        arrs[constants10[64]] = (short) constants10[65];
        arrs[constants10[66]] = (short) constants10[67];
        arrs[constants10[68]] = (short) constants10[69];
        arrs[constants10[4]] = (short) constants10[70];
        arrs[constants10[71]] = (short) constants10[72];
        arrs[constants10[73]] = (short) constants10[74];
        arrs[constants10[75]] = (short) constants10[76];
        arrs[constants10[77]] = (short) constants10[78];
        arrs[constants10[79]] = (short) constants10[80];
        arrs[constants10[81]] = (short) constants10[82];
        arrs[constants10[83]] = (short) constants10[84];
        arrs[constants10[85]] = (short) constants10[86];
        arrs[constants10[87]] = (short) constants10[88];
        arrs[constants10[89]] = (short) constants10[90];
        arrs[constants10[91]] = (short) constants10[92];
        arrs[constants10[93]] = (short) constants10[94];
        arrs[constants10[95]] = (short) constants10[96];
        arrs[constants10[97]] = (short) constants10[98];
        arrs[constants10[99]] = (short) constants10[100];
        arrs[constants10[101]] = (short) constants10[102];
        arrs[constants10[103]] = (short) constants10[104];
        arrs[constants10[6]] = (short) constants10[105];
        arrs[constants10[106]] = (short) constants10[107];
        arrs[constants10[108]] = (short) constants10[109];
        arrs[constants10[110]] = (short) constants10[111];
        arrs[constants10[112]] = (short) constants10[113];
        arrs[constants10[114]] = (short) constants10[115];
        arrs[constants10[116]] = (short) constants10[117];
        arrs[constants10[118]] = (short) constants10[119];
        arrs[constants10[120]] = (short) constants10[121];
        arrs[constants10[122]] = (short) constants10[123];
        arrs[constants10[124]] = (short) constants10[125];
        arrs[constants10[126]] = (short) constants10[127];
        arrs[constants10[128]] = (short) constants10[129];
        arrs[constants10[130]] = (short) constants10[131];
        arrs[constants10[132]] = (short) constants10[133];
        arrs[constants10[134]] = (short) constants10[135];
        arrs[constants10[136]] = (short) constants10[137];
        arrs[constants10[8]] = (short) constants10[138];
        arrs[constants10[139]] = (short) constants10[140];
        arrs[constants10[141]] = (short) constants10[142];
        arrs[constants10[143]] = (short) constants10[144];
        arrs[constants10[145]] = (short) constants10[146];
        arrs[constants10[147]] = (short) constants10[148];
        arrs[constants10[149]] = (short) constants10[150];
        arrs[constants10[151]] = (short) constants10[152];
        arrs[constants10[153]] = (short) constants10[154];
        arrs[constants10[155]] = (short) constants10[156];
        arrs[constants10[157]] = (short) constants10[158];
        arrs[constants10[159]] = (short) constants10[160];
        arrs[constants10[161]] = (short) constants10[162];
        arrs[constants10[163]] = (short) constants10[164];
        arrs[constants10[165]] = (short) constants10[166];
        arrs[constants10[167]] = (short) constants10[168];
        arrs[constants10[169]] = (short) constants10[170];
        // This position receives the same value, constants10[170], as the line above, and the last
        // two lines share constants10[172], so not every sample is distinct.
        arrs[constants10[171]] = (short) constants10[170];
        arrs[constants10[10]] = (short) constants10[172];
        arrs[constants10[173]] = (short) constants10[172];
        // Assigned only after every pair is written, so code running after this method never sees
        // a partly filled sineTable.
        sineTable = arrs;
        // A fresh Random on every call, so re-running cinitclone after clears also restores
        // randomBetween and randomBelow.
        random = new Random();
    }

    /**
     * Derives cosineTable and tangentTable from sineTable. It must run after cinitclone and before
     * tableCosine or angleOf. Calling it again simply rebuilds both arrays from the current
     * sineTable.
     */
    public static void buildTables() {
        // Both derived tables get the full sineTable length, but the loop fills only indices
        // constants10[174] through constants10[173]; entries outside that range stay zero.
        cosineTable = new short[constants10[0]];
        tangentTable = new int[constants10[0]];
        int n = constants10[174];
        "".length();
        if (null != null) {
            return;
        }
        // The bound is inclusive, since the loop stops only once i exceeds constants10[173], so
        // that index is filled too. The mirror index constants10[173] - i walks down as i walks
        // up.
        for (int i = n; !AngleMath.isAbove(i, constants10[173]); ++i) {
            // Each cosine entry copies the sine sample mirrored about constants10[173], which is
            // how one sine table serves both functions.
            AngleMath.cosineTable[i] = AngleMath.sineTable[constants10[173] - i];
            // A zero cosine would make the division below throw ArithmeticException, so that
            // degree gets the sentinel constants10[175] and the loop moves on to the next index.
            if (AngleMath.isZero(AngleMath.cosineTable[i])) {
                AngleMath.tangentTable[i] = constants10[175];
                "".length();
                if (null == null) continue;
                return;
            }
            // Shifting the sine left by constants10[19] bits before dividing keeps fractional
            // precision in the integer quotient. angleOf builds its ratio with the same shift, so
            // the two values compare directly.
            AngleMath.tangentTable[i] = (AngleMath.sineTable[i] << constants10[19]) / AngleMath.cosineTable[i];
        }
    }

    // Sine of an angle in degrees, looked up in the quarter-wave table
    public static final int tableSine(int n) {
        int n2;
        int n4;
        // wrapAngle corrects the input by at most one turn in each direction. Angles from zero up
        // to, but not including, constants10[173] are then served straight from the table.
        if (AngleMath.isNonNegative(n4 = AngleMath.wrapAngle(n)) && AngleMath.isBelow(n4, constants10[173])) {
            return AngleMath.sineTable[n4];
        }
        // Second band, up to constants10[176]: the index is reflected as constants10[176] - n4, so
        // the lookup walks back down the table as the angle rises, and the sign stays positive.
        if (AngleMath.isAtLeast(n4, constants10[173]) && AngleMath.isBelow(n4, constants10[176])) {
            return AngleMath.sineTable[constants10[176] - n4];
        }
        // Third band: the offset past constants10[176] indexes the table directly and the result
        // is negated.
        if (AngleMath.isAtLeast(n4, constants10[176]) && AngleMath.isBelow(n4, constants10[177])) {
            n2 = -AngleMath.sineTable[n4 - constants10[176]];
            "".length();
            if (((0x29 ^ 0x3a) & ~(2 ^ 0x11)) >= " ".length() << (" ".length() << " ".length())) {
                return (2 ^ 7) << (" ".length() << " ".length()) & ~((0x8a ^ 0x8f) << (" ".length() << " ".length()));
            }
        } else {
            // Last band: reflected from constants10[178] and negated. An angle that wrapAngle
            // leaves outside the table's range reaches one of these lookups with a bad index and
            // throws ArrayIndexOutOfBoundsException.
            n2 = -AngleMath.sineTable[constants10[178] - n4];
        }
        return n2;
    }

    // Cosine of an angle in degrees, looked up in the quarter-wave table
    public static final int tableCosine(int n) {
        int n2;
        int n4;
        // Same banding as tableSine but read from cosineTable, which is null until buildTables
        // runs, so calling this earlier throws NullPointerException.
        if (AngleMath.isNonNegative(n4 = AngleMath.wrapAngle(n)) && AngleMath.isBelow(n4, constants10[173])) {
            return AngleMath.cosineTable[n4];
        }
        // Second band reflects about constants10[176] and negates. This is the opposite sign
        // choice from tableSine's second band.
        if (AngleMath.isAtLeast(n4, constants10[173]) && AngleMath.isBelow(n4, constants10[176])) {
            return -AngleMath.cosineTable[constants10[176] - n4];
        }
        if (AngleMath.isAtLeast(n4, constants10[176]) && AngleMath.isBelow(n4, constants10[177])) {
            // Third band negates the shifted lookup, the same as tableSine.
            n2 = -AngleMath.cosineTable[n4 - constants10[176]];
            "".length();
            if (-"   ".length() >= 0) {
                return " ".length() << ("   ".length() ^ "   ".length() << " ".length())
                        & (" ".length() << ((0x71 ^ 0x7e) << "   ".length() ^ (0x18 ^ 0x65)) ^ -" ".length());
            }
        } else {
            // Last band reflects from constants10[178] without negation, so the sign comes back to
            // positive, whereas tableSine negates here.
            n2 = AngleMath.cosineTable[constants10[178] - n4];
        }
        return n2;
    }

    // Angle in degrees of the vector (n, n2), found by searching the tangent table
    public static final int angleOf(int n, int n2) {
        int n3;
        // A zero first component gives no ratio to look up, and handling it here also keeps the
        // division below from dividing by zero. The answer then depends only on the sign of n2; an
        // n2 of zero falls into the else branch and gives constants10[177].
        if (AngleMath.isZero(n)) {
            if (AngleMath.isPositive(n2)) {
                n3 = constants10[173];
                "".length();
                if (-(0x28 ^ 0x2d) >= 0) {
                    return (0x37 ^ 0x22) & ~(0x2f ^ 0x3a);
                }
            } else {
                n3 = constants10[177];
            }
            return n3;
        }
        // Builds the ratio with the same left shift by constants10[19] as tangentTable. Math.abs
        // drops the sign, so the scan sees only a first-quadrant magnitude and the quadrant checks
        // after the loop restore direction. A large n2 can overflow the shift, so inputs need to
        // stay well inside int range.
        int n4 = Math.abs((n2 << constants10[19]) / n);
        // Linear scan starting at constants10[174]. The first index whose tangent reaches the
        // ratio becomes the angle, so a ratio lying between two entries resolves to the higher
        // degree.
        int n5 = constants10[174];
        while (true) {
            // If no entry up to constants10[173] is large enough, the angle falls back to
            // constants10[174] rather than to the top of the range.
            if (AngleMath.isAbove(n5, constants10[173])) {
                n3 = constants10[174];
                "".length();
                if (((0x45 ^ 0x40) << (" ".length() << " ".length())
                        & ~((0x7b ^ 0x7e) << (" ".length() << " ".length()))) != 0) {
                    return (0x79 ^ 0x26) & ~(6 ^ 0x59);
                }
                break;
            }
            // Entries below the ratio are skipped one by one. The scan never looks back, so it
            // depends on the table rising with the index.
            if (!AngleMath.isAtLeast(AngleMath.tangentTable[n5], n4)) {
                ++n5;
                "".length();
                if (" ".length() << " ".length() > " ".length() << " ".length()) {
                    return ("   ".length() << " ".length() ^ (0x24 ^ 0xb))
                            & ((0xa0 ^ 0xb3) << "   ".length() ^ 151 + 100 - 204 + 130 ^ -" ".length());
                }
                continue;
            }
            // First match: n5 is the first-quadrant angle that the checks below adjust.
            n3 = n5;
            "".length();
            if ("   ".length() < 0) {
                return (0xe2 ^ 0xa9) & ~(6 ^ 0x4d);
            }
            break;
        }
        // Quadrant fix-up. A non-negative n2 with a negative n is reflected as constants10[176] -
        // n3. The three sign tests below are mutually exclusive, so at most one adjustment applies
        // to any input.
        if (AngleMath.isNonNegative(n2) && AngleMath.isNegative(n)) {
            n3 = constants10[176] - n3;
        }
        if (AngleMath.isNegative(n2) && AngleMath.isNegative(n)) {
            // Both components negative: the first-quadrant value is moved half a turn, so a scan
            // result of 30 becomes 210.
            n3 += 180;
        }
        int n6;
        // A negative n2 with a non-negative n reflects from constants10[178]. Every other case
        // returns n3 as adjusted above.
        if (AngleMath.isNegative(n2) && AngleMath.isNonNegative(n)) {
            n6 = constants10[178] - n3;
            "".length();
            if (null != null) {
                return "   ".length() << " ".length() & ("   ".length() << " ".length() ^ -" ".length());
            }
        } else {
            n6 = n3;
        }
        return n6;
    }

    /**
     * Brings an angle toward one turn with at most one subtraction of 360 and at most one addition
     * of 360, so an input needing more than one correction is only partly reduced. For example, a
     * -90 that the upper test lets through is negative, gets 360 added and comes back as 270.
     */
    public static final int wrapAngle(int n) {
        if (AngleMath.isAtLeast(n, constants10[178])) {
            n -= 360;
        }
        if (AngleMath.isNegative(n)) {
            n += 360;
        }
        return n;
    }

    /**
     * Returns a value from n inclusive to n2 exclusive, so randomBetween(5, 10) yields 5 to 9.
     * Random.nextInt rejects a bound that is not positive, so an n2 at or below n throws
     * IllegalArgumentException. After clears, the null generator throws NullPointerException.
     */
    public static int randomBetween(int n, int n2) {
        return n + random.nextInt(n2 - n);
    }

    /**
     * Integer Euclidean distance between (n, n2) and (n3, n4). It squares the coordinate
     * differences, then refines a square-root guess in the style of Newton's method.
     */
    public static int distance(int n, int n2, int n3, int n4) {
        int n5;
        int n6;
        // Coincident points give a sum of zero and return constants10[174] without entering the
        // loop. Squares of very large differences overflow int and can wrap to a non-positive sum,
        // which also lands here.
        if (AngleMath.isNotPositive(n6 = (n - n3) * (n - n3) + (n2 - n4) * (n2 - n4))) {
            return constants10[174];
        }
        // The starting guess comes from the squared length. Each pass combines the guess with n6
        // divided by that guess and divides the sum by constants10[3].
        n5 = (n6 + constants10[1]) / constants10[3];
        int n7;
        do {
            n7 = n5;
            n5 = (n5 + n6 / n5) / constants10[3];
        } while (!AngleMath.isAtMost(Math.abs(n7 - n5), constants10[1]));
        return n5;
    }

    /**
     * Uniform from zero up to n, exclusive, using the shared generator. n must be positive, or
     * Random.nextInt throws IllegalArgumentException.
     */
    public static int randomBelow(int n) {
        return random.nextInt(n);
    }

    /**
     * Returns n when it is positive and -n otherwise, so zero gives 0 and -7 gives 7.
     * Integer.MIN_VALUE negates to itself and stays negative, just as it does with Math.abs.
     */
    public static int absolute(int n) {
        int n2;
        if (AngleMath.isPositive(n)) {
            n2 = n;
            "".length();
            if (-" ".length() < -" ".length()) {
                return ((0x5f ^ 0x14) << " ".length() ^ 145 + 11 - -29 + 8)
                        & ((0xa7 ^ 0x8e) << " ".length() ^ (0x71 ^ 0x74) ^ -" ".length());
            }
        } else {
            n2 = -n;
        }
        return n2;
    }

    // Undoes the painter's translation and clips it to the whole screen
    public static void paintBottomEff(Painter painter) {
        // The first call receives the painter's current translation with both axes negated. The
        // second then spans Screen.width by Screen.height, starting at constants10[174] on each
        // axis, with the sizes read at call time.
        painter.drawTile(-painter.getTranslateX(), -painter.getTranslateY());
        painter.drawTile(constants10[174], constants10[174], Screen.width, Screen.height);
    }

    /**
     * Recursively splits string on every occurrence of string2. n counts the pieces already found
     * by outer calls, so pass zero to get the pieces from the first slot. string2 must not be
     * empty: an empty separator is found at position 0 every time, the remainder never shrinks,
     * and the recursion ends in StackOverflowError.
     */
    public static String[] splitInto(String string, String string2, int n) {
        String[] arrstring;
        int n2;
        // Each level cuts at the first separator and recurses on the text after it, with n
        // advanced by constants10[1]. For example, splitInto("a,b,c", ",", 0) recurses on "b,c"
        // and then "c", and the result holds "a", "b" and "c" in order. Adjacent or trailing
        // separators produce empty pieces, so "a,,b" yields "a", "" and "b".
        if (AngleMath.isNonNegative(n2 = string.indexOf(string2))) {
            arrstring = AngleMath.splitInto(string.substring(n2 + string2.length()), string2, n + constants10[1]);
            "".length();
            if (" ".length() << (" ".length() << " ".length()) == 0) {
                return null;
            }
        } else {
            // No separator is left, so this deepest call allocates the array, sizing it from the
            // current piece count, and its own piece is the whole remaining string.
            arrstring = new String[n + constants10[1]];
            n2 = string.length();
        }
        // Written after the recursive call returns, so outer pieces fill the lower slots as the
        // stack unwinds.
        arrstring[n] = string.substring(constants10[174], n2);
        return arrstring;
    }

    /**
     * Formats the time left until the deadline l + n, in milliseconds on the
     * System.currentTimeMillis clock, as a short countdown such as "1d01h", "1h02m", "2m05s" or
     * "07s". It shows at most two units: the largest non-zero one and the next smaller one. A
     * smaller unit with a value of zero is left off only in the day and hour forms.
     */
    public static String formatDuration(long l, int n) {
        StringBuffer stringBuffer;
        String string = "";
        // Whole seconds left, truncated toward zero, so a deadline less than a second away already
        // counts as expired. An expired or past deadline returns the empty string.
        long l3 = (l + (long) n - System.currentTimeMillis()) / 1000;
        if (AngleMath.isNotPositive(AngleMath.compare(l3, 0))) {
            return "";
        }
        // Days, hours, minutes and seconds. Only the fields for the chosen range are set. l6
        // starts as total minutes so the under-an-hour case can use it unchanged.
        long l4 = 0;
        long l5 = 0;
        long l6 = l3 / 60;
        long l7 = l3;
        // Day range: 90061 s gives l4 = 1 and l5 = 3661 / 3600 = 1. Minutes and seconds are not
        // shown in this range.
        if (AngleMath.isNonNegative(AngleMath.compare(l3, 86400))) {
            l4 = l3 / 86400;
            l5 = l3 % 86400 / 3600;
            "".length();
            if (" ".length() == 0) {
                return null;
            }
        } else {
            // Hour range: 3725 s gives l5 = 1 and l6 = 125 / 60 = 2, with the seconds dropped.
            if (AngleMath.isNonNegative(AngleMath.compare(l3, 3600))) {
                l5 = l3 / 3600;
                l6 = l3 % 3600 / 60;
                "".length();
                if (-(0xba ^ 0xbf) >= 0) {
                    return null;
                }
            } else {
                // Minute range: l6 already holds the whole minutes, so only the seconds remainder
                // is computed; 125 s gives 2 and 5.
                if (AngleMath.isNonNegative(AngleMath.compare(l3, 60))) {
                    l7 = l3 % 60;
                    "".length();
                    if (((0x3b ^ 0x70 ^ (0x71 ^ 0x4e) << " ".length())
                            & ((0x92 ^ 0xa9) << " ".length() ^ (0xc4 ^ 0x87) ^ -" ".length())) < 0) {
                        return null;
                    }
                } else {
                    l7 = l3;
                }
            }
        }
        // Day output: hours below 1 print the days alone ("3d"), hours below 10 get a leading zero
        // ("1d01h"), and otherwise both print as they are ("12d14h"). Counts of 10 or more days
        // follow the same three patterns.
        if (AngleMath.isPositive(AngleMath.compare(l4, 0))) {
            if (AngleMath.isNonNegative(AngleMath.compare(l4, 10))) {
                if (AngleMath.isNegative(AngleMath.compare(l5, 1))) {
                    stringBuffer = new StringBuffer(String.valueOf(l4)).append("d");
                    "".length();
                    if (-" ".length() >= " ".length()) {
                        return null;
                    }
                } else {
                    if (AngleMath.isNegative(AngleMath.compare(l5, 10))) {
                        stringBuffer = new StringBuffer(String.valueOf(l4)).append("d0").append(l5).append("h");
                        "".length();
                        if (null != null) {
                            return null;
                        }
                    } else {
                        stringBuffer = new StringBuffer(String.valueOf(l4)).append("d").append(l5).append("h");
                    }
                }
                string = stringBuffer.toString();
                "".length();
                if ("   ".length() == " ".length() << " ".length()) {
                    return null;
                }
            } else {
                if (AngleMath.isNonNegative(AngleMath.compare(l4, 10))) {
                    return string;
                }
                if (AngleMath.isNegative(AngleMath.compare(l5, 1))) {
                    stringBuffer = new StringBuffer(String.valueOf(l4)).append("d");
                    "".length();
                    if (-"  ".length() >= 0) {
                        return null;
                    }
                } else {
                    if (AngleMath.isNegative(AngleMath.compare(l5, 10))) {
                        stringBuffer = new StringBuffer(String.valueOf(l4)).append("d0").append(l5).append("h");
                        "".length();
                        if (" ".length() << " ".length() <= -" ".length()) {
                            return null;
                        }
                    } else {
                        stringBuffer = new StringBuffer(String.valueOf(l4)).append("d").append(l5).append("h");
                    }
                }
                string = stringBuffer.toString();
                "".length();
                if ("   ".length() < 0) {
                    return null;
                }
            }
        } else if (AngleMath.isPositive(AngleMath.compare(l5, 0))) {
            // Hour output, reached when days are zero: "5h" when minutes are below 1, a
            // zero-padded minute below 10 as in "1h02m", and otherwise "1h30m".
            if (AngleMath.isNonNegative(AngleMath.compare(l5, 10))) {
                if (AngleMath.isNegative(AngleMath.compare(l6, 1))) {
                    stringBuffer = new StringBuffer(String.valueOf(l5)).append("h");
                    "".length();
                    if ("   ".length() <= -" ".length()) {
                        return null;
                    }
                } else {
                    if (AngleMath.isNegative(AngleMath.compare(l6, 10))) {
                        stringBuffer = new StringBuffer(String.valueOf(l5)).append("h0").append(l6).append("m");
                        "".length();
                        if (" ".length() << " ".length() <= -" ".length()) {
                            return null;
                        }
                    } else {
                        stringBuffer = new StringBuffer(String.valueOf(l5)).append("h").append(l6).append("m");
                    }
                }
                string = stringBuffer.toString();
                "".length();
                if (" ".length() >= " ".length() << (" ".length() << " ".length())) {
                    return null;
                }
            } else {
                if (AngleMath.isNonNegative(AngleMath.compare(l5, 10))) {
                    return string;
                }
                if (AngleMath.isNegative(AngleMath.compare(l6, 1))) {
                    stringBuffer = new StringBuffer(String.valueOf(l5)).append("h");
                    "".length();
                    if (" ".length() << " ".length() > "   ".length()) {
                        return null;
                    }
                } else {
                    if (AngleMath.isNegative(AngleMath.compare(l6, 10))) {
                        stringBuffer = new StringBuffer(String.valueOf(l5)).append("h0").append(l6).append("m");
                        "".length();
                        if (" ".length() << " ".length() <= 0) {
                            return null;
                        }
                    } else {
                        stringBuffer = new StringBuffer(String.valueOf(l5)).append("h").append(l6).append("m");
                    }
                }
                string = stringBuffer.toString();
                "".length();
                if ("   ".length() <= 0) {
                    return null;
                }
            }
        } else {
            // Under an hour with whole minutes present, the seconds always follow and are padded
            // below 10. So 125 s prints "2m05s", 120 s prints "2m00s" and 754 s prints "12m34s".
            if (AngleMath.isPositive(AngleMath.compare(l6, 0))) {
                if (AngleMath.isNonNegative(AngleMath.compare(l6, 10))) {
                    if (AngleMath.isNonNegative(AngleMath.compare(l7, 10))) {
                        stringBuffer = new StringBuffer(String.valueOf(l6)).append("m").append(l7).append("s");
                        "".length();
                        if (" ".length() << (" ".length() << " ".length())
                                < " ".length() << (" ".length() << " ".length())) {
                            return null;
                        }
                    } else {
                        if (AngleMath.isNonNegative(AngleMath.compare(l7, 10))) {
                            return string;
                        }
                        stringBuffer = new StringBuffer(String.valueOf(l6)).append("m0").append(l7).append("s");
                        "".length();
                        if ("   ".length() < 0) {
                            return null;
                        }
                    }
                } else {
                    if (AngleMath.isNonNegative(AngleMath.compare(l6, 10))) {
                        return string;
                    }
                    if (AngleMath.isNonNegative(AngleMath.compare(l7, 10))) {
                        stringBuffer = new StringBuffer(String.valueOf(l6)).append("m").append(l7).append("s");
                        "".length();
                        if (((" ".length() << ("   ".length() << " ".length()) ^ (0xe ^ 0x41))
                                & ((0x3b ^ 0x34) << " ".length() ^ (0x56 ^ 0x47) ^ -" ".length())) != 0) {
                            return null;
                        }
                    } else {
                        if (AngleMath.isNonNegative(AngleMath.compare(l7, 10))) {
                            return string;
                        }
                        stringBuffer = new StringBuffer(String.valueOf(l6)).append("m0").append(l7).append("s");
                        "".length();
                        if (null != null) {
                            return null;
                        }
                    }
                }
            } else {
                // Under a minute, seconds print alone and are padded to two digits, so 7 s prints
                // "07s" and 45 s prints "45s".
                if (AngleMath.isNegative(AngleMath.compare(l7, 10))) {
                    stringBuffer = new StringBuffer("0").append(l7).append("s");
                    "".length();
                    if (-(28 + 91 - 6 + 38 ^ (0x70 ^ 0x39) << " ".length()) >= 0) {
                        return null;
                    }
                } else {
                    stringBuffer = new StringBuffer(String.valueOf(l7)).append("s");
                }
            }
            // Only the minute and second cases reach this shared conversion; the day and hour
            // branches convert their own buffers above.
            string = stringBuffer.toString();
        }
        return string;
    }

    /**
     * Opens a classpath resource through String's class, so the name resolves as
     * String.class.getResourceAsStream would resolve it, with a leading "/" meaning the classpath
     * root. A missing resource gives null rather than an exception. The caller owns the returned
     * stream and has to close it.
     */
    public static DataInputStream openResource(String string) {
        DataInputStream dataInputStream;
        dataInputStream = null;
        InputStream inputStream = "".getClass().getResourceAsStream(string);
        if (AngleMath.isNotNull(inputStream)) {
            dataInputStream = new DataInputStream(inputStream);
        }
        return dataInputStream;
    }

    /**
     * Half-open hit test of the point (n, n2) against the rectangle at (n3, n4) with width n5 and
     * height n6. The left and top edges count as inside, while the right and bottom edges do not.
     * With x at 0 and a width of 10, n = 9 passes and n = 10 fails. A zero or negative width or
     * height never passes.
     */
    public static boolean inRect(int n, int n2, int n3, int n4, int n5, int n6) {
        if (AngleMath.isAtLeast(n, n3) && AngleMath.isBelow(n, n3 + n5) && AngleMath.isAtLeast(n2, n4) && AngleMath.isBelow(n2, n4 + n6)) {
            return constants10[1] != 0;
        }
        return constants10[174] != 0;
    }

    /**
     * Integer square root using the same guess refinement as distance. Zero or negative input
     * returns constants10[174] at once. Otherwise it returns the new guess as soon as it lies
     * within constants10[1] of the previous one.
     */
    public static int isqrt(int n) {
        if (AngleMath.isNotPositive(n)) {
            return constants10[174];
        }
        // The starting guess comes from n itself. Each later guess combines the current one with n
        // divided by it, then divides by constants10[3].
        int n2 = (n + constants10[1]) / constants10[3];
        do {
            int n3 = (n2 + n / n2) / constants10[3];
            if (AngleMath.isAtMost(Math.abs(n2 - n3), constants10[1])) {
                return n3;
            }
            n2 = n3;
            "".length();
        } while (" ".length() << " ".length() != " ".length() << (" ".length() << " ".length()));
        return (0xea ^ 0x89 ^ (0x9e ^ 0xa7) << " ".length()) << (" ".length() << " ".length())
                & (("   ".length() ^ (0x3f ^ 0x36) << " ".length()) << (" ".length() << " ".length()) ^ -" ".length());
    }

    /**
     * Creates a new Calendar at the current time in a fixed zone seven hours ahead of GMT, with no
     * daylight-saving shifts. Each call returns a separate instance, so callers may change it
     * freely.
     */
    public static Calendar gmtPlus7Calendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    /**
     * Fills each of the 179 entries of constants10 from an expression that takes no input, so the
     * table comes out the same on every run. Table sizes, sample positions, sample values and the
     * thresholds used elsewhere are all read from here.
     */
    private static void initConstants() {
        // A new array on each call, so running cinitclone after clears restores it.
        constants10 = new int[179];
        AngleMath.constants10[0] = 110 + 78 - -7 + 18 ^ (0x75 ^ 0x32) << " ".length();
        AngleMath.constants10[1] = " ".length();
        AngleMath.constants10[2] = (0xdf ^ 0xa6 ^ (0x9b ^ 0x9c) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        AngleMath.constants10[3] = " ".length() << " ".length();
        AngleMath.constants10[4] = (0x40 ^ 0x49) << (" ".length() << " ".length());
        AngleMath.constants10[5] = "   ".length();
        AngleMath.constants10[6] = (72 + 112 - 153 + 116 ^ (0x1a ^ 0xb) << "   ".length()) << " ".length();
        AngleMath.constants10[7] = " ".length() << (" ".length() << " ".length());
        AngleMath.constants10[8] = 7 ^ 0x40;
        AngleMath.constants10[9] = 0x86 ^ 0x83;
        AngleMath.constants10[10] = (0x98 ^ 0x81) << (" ".length() << " ".length()) ^ (0x90 ^ 0xad);
        AngleMath.constants10[11] = "   ".length() << " ".length();
        AngleMath.constants10[12] = (1 ^ 0x3e) << (" ".length() << " ".length()) ^ 107 + 10 - 0 + 34;
        AngleMath.constants10[13] = " ".length() << " ".length() ^ (0x2e ^ 0x2b);
        AngleMath.constants10[14] = (0x54 ^ 0x3f) << " ".length() ^ 156 + 103 - 229 + 141;
        AngleMath.constants10[15] = " ".length() << "   ".length();
        AngleMath.constants10[16] = ((0x9a ^ 0x91) << "   ".length()) + (0x91 ^ 0xa6) - ((0xc ^ 0x11) << " ".length()) + ((0x31 ^ 0x2c) << " ".length());
        AngleMath.constants10[17] = 0x41 ^ 0x48;
        AngleMath.constants10[18] = (0xb2 ^ 0xb7) << (0x16 ^ 0x13);
        AngleMath.constants10[19] = (111 + 82 - 102 + 42 ^ " ".length() << (0x38 ^ 0x3f)) << " ".length();
        AngleMath.constants10[20] = (0x6e ^ 0x37) << " ".length();
        AngleMath.constants10[21] = 0x76 ^ 0x63 ^ (0x78 ^ 0x77) << " ".length();
        AngleMath.constants10[22] = 108 + 31 - -42 + 14;
        AngleMath.constants10[23] = "   ".length() << (" ".length() << " ".length());
        AngleMath.constants10[24] = 77 + 127 - 170 + 179;
        AngleMath.constants10[25] = (0x4d ^ 0x46) << (" ".length() << (" ".length() << " ".length())) ^ 65 + 68 - 88 + 144;
        AngleMath.constants10[26] = ((0x5b ^ 0x4c) << (" ".length() << " ".length()) ^ (0x4f ^ 0x60)) << " ".length();
        AngleMath.constants10[27] = (0xa4 ^ 0xa3) << " ".length();
        AngleMath.constants10[28] = (0x87 ^ 0x98) << "   ".length();
        AngleMath.constants10[29] = 0x69 ^ 0x66;
        AngleMath.constants10[30] = (0x68 ^ 0x65) + (220 + 35 - 122 + 110) - (0x55 ^ 0x1a) + ((0x1e ^ 0x15) << "   ".length());
        AngleMath.constants10[31] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        AngleMath.constants10[32] = " ".length() + (" ".length() << ("   ".length() << " ".length())) - -(0x3e ^ 0x7b) + (0x5e ^ 0x59) << " ".length();
        AngleMath.constants10[33] = (0x44 ^ 0x5d) << " ".length() ^ (0x12 ^ 0x31);
        AngleMath.constants10[34] = 167 + 91 - 1 + 42;
        AngleMath.constants10[35] = (0x29 ^ 0x52 ^ (0xcb ^ 0xc6) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        AngleMath.constants10[36] = 0x64 ^ 0x77;
        AngleMath.constants10[37] = ((3 ^ 0x40) << (" ".length() << " ".length())) + (" ".length() << (" ".length() << " ".length())) - ((0xf5 ^ 0xb2) << " ".length()) + (103 + 49 - -19 + 32);
        AngleMath.constants10[38] = ((0xed ^ 0xc4) << (" ".length() << " ".length()) ^ 46 + 138 - 123 + 100) << (" ".length() << " ".length());
        AngleMath.constants10[39] = 168 + 111 - 209 + 105 << " ".length();
        AngleMath.constants10[40] = (0x84 ^ 0x8b) << (" ".length() << " ".length()) ^ (0xbb ^ 0x92);
        AngleMath.constants10[41] = ((0x22 ^ 0x27) << (0xc6 ^ 0xc3)) + (178 + 77 - 199 + 165) - (115 + 93 - 72 + 1 << " ".length()) + ((0x18 ^ 0x59) << (" ".length() << " ".length()));
        AngleMath.constants10[42] = (0x16 ^ 0x6f ^ (0x81 ^ 0xb8) << " ".length()) << " ".length();
        AngleMath.constants10[43] = "   ".length() << (3 ^ 0x28 ^ (0xab ^ 0xa0) << (" ".length() << " ".length()));
        AngleMath.constants10[44] = 36 + 59 - 34 + 68 ^ (0x25 ^ 0x6e) << " ".length();
        AngleMath.constants10[45] = (0x2c ^ 0x35) << (" ".length() << (" ".length() << " ".length()));
        AngleMath.constants10[46] = "   ".length() << "   ".length();
        AngleMath.constants10[47] = (0x5d ^ 0x50) << (0x2a ^ 0x2f);
        AngleMath.constants10[48] = (0x62 ^ 0x73) << "   ".length() ^ 101 + 55 - 136 + 125;
        AngleMath.constants10[49] = (56 + 188 - 102 + 47 << " ".length()) + (325 + 175 - 190 + 43) - (298 + 177 - 452 + 282 << " ".length()) + ((0x28 ^ 0xf) << "   ".length());
        AngleMath.constants10[50] = ((0x54 ^ 0x5d) << " ".length() ^ (0x35 ^ 0x2a)) << " ".length();
        AngleMath.constants10[51] = 17 + 60 - -80 + 292;
        AngleMath.constants10[52] = (0xa1 ^ 0x9c) << " ".length() ^ (0xe3 ^ 0x82);
        AngleMath.constants10[53] = 78 + 320 - 79 + 146;
        AngleMath.constants10[54] = (0xc7 ^ 0xc0) << (" ".length() << " ".length());
        AngleMath.constants10[55] = (0x3d ^ 0) + (0x88 ^ 0xc7) - -(205 + 68 - 251 + 198) + (0xb9 ^ 0xc0);
        AngleMath.constants10[56] = 0x8a ^ 0xbb ^ (0x5b ^ 0x50) << (" ".length() << " ".length());
        AngleMath.constants10[57] = ((0x9c ^ 0xb1) << (" ".length() << " ".length()) ^ 11 + 107 - 4 + 57) << (" ".length() << (" ".length() << " ".length()));
        AngleMath.constants10[58] = ((0xb7 ^ 0xb8) << (" ".length() << " ".length()) ^ (0x24 ^ 0x17)) << " ".length();
        AngleMath.constants10[59] = " ".length() << (" ".length() << (" ".length() << " ".length()) ^ (0x3f ^ 0x32));
        AngleMath.constants10[60] = 0xf3 ^ 0xc4 ^ (0xc0 ^ 0xc5) << "   ".length();
        AngleMath.constants10[61] = (117 + 123 - 197 + 174 << " ".length()) + ((0xad ^ 0x82) << (" ".length() << " ".length())) - (112 + 41 - 96 + 74 << " ".length()) + (150 + 81 - 77 + 13);
        AngleMath.constants10[62] = " ".length() << (0xb2 ^ 0xb7);
        AngleMath.constants10[63] = ((0x74 ^ 0x6b) << (" ".length() << " ".length())) + ((0xbb ^ 0xbc) << " ".length()) - ((0x46 ^ 0x51) << " ".length()) + (40 + 121 - -62 + 228);
        AngleMath.constants10[64] = (0x1e ^ 0x5f) << " ".length() ^ 137 + 40 - 48 + 34;
        AngleMath.constants10[65] = 235 + 270 - 239 + 13 << " ".length();
        AngleMath.constants10[66] = (0xf ^ 0x1e) << " ".length();
        AngleMath.constants10[67] = 299 + 229 - -10 + 35;
        AngleMath.constants10[68] = 0xf7 ^ 0xbe ^ (0x78 ^ 0x4d) << " ".length();
        AngleMath.constants10[69] = 54 + 217 - -12 + 304;
        AngleMath.constants10[70] = (0x4c ^ 0x51) + ((0x2d ^ 0x26) << (" ".length() << " ".length())) - -(63 + 116 - 164 + 121) + ((0x20 ^ 0x37) << (" ".length() << " ".length())) << " ".length();
        AngleMath.constants10[71] = 0x8a ^ 0xaf;
        AngleMath.constants10[72] = ((0 ^ 0x2d) << " ".length() ^ (0x2e ^ 0x39)) << "   ".length();
        AngleMath.constants10[73] = ((0xbf ^ 0xb8) << "   ".length() ^ (0x3b ^ 0x10)) << " ".length();
        AngleMath.constants10[74] = ((0x60 ^ 0x77) << " ".length()) + ((0x37 ^ 0x44) << " ".length()) - (2 ^ 0x5b) + (" ".length() << (0x78 ^ 0x7f)) << " ".length();
        AngleMath.constants10[75] = 32 + 141 - 43 + 25 ^ (0x36 ^ 0x19) << (" ".length() << " ".length());
        AngleMath.constants10[76] = 7 + 8 - -56 + 90 << (" ".length() << " ".length());
        AngleMath.constants10[77] = (1 ^ 4) << "   ".length();
        AngleMath.constants10[78] = 71 + 143 - 78 + 193 << " ".length();
        AngleMath.constants10[79] = 15 + 69 - 16 + 59 ^ (0x73 ^ 0x58) << " ".length();
        AngleMath.constants10[80] = ((0x39 ^ 0x30) << (" ".length() << " ".length()) ^ (0x5b ^ 0x6a)) << (0xfd ^ 0xba ^ (0x15 ^ 0x34) << " ".length());
        AngleMath.constants10[81] = ((0x92 ^ 0xb9) << " ".length() ^ (0x12 ^ 0x51)) << " ".length();
        AngleMath.constants10[82] = 112 + 498 - 367 + 424 + (285 + 635 - 614 + 335) - (311 + 1109 - 927 + 750) + (0 + 36 - -63 + 56 << (" ".length() << " ".length()));
        AngleMath.constants10[83] = (0xed ^ 0x98) << " ".length() ^ 113 + 77 - 145 + 148;
        AngleMath.constants10[84] = 76 + 116 - 38 + 195 << " ".length();
        AngleMath.constants10[85] = (0xa8 ^ 0xa3) << (" ".length() << " ".length());
        AngleMath.constants10[86] = (0x76 ^ 0x13) + (183 + 146 - 214 + 148 << " ".length()) - (0x31 ^ 0x5c) + (167 + 147 - 195 + 74);
        AngleMath.constants10[87] = 0x59 ^ 0x74;
        AngleMath.constants10[88] = ((0xf7 ^ 0xc0) << " ".length()) + (0xf3 ^ 0x84) - (83 + 184 - 79 + 7) + (22 + 2 - -61 + 62) << (" ".length() << " ".length());
        AngleMath.constants10[89] = (2 ^ 0x15) << " ".length();
        AngleMath.constants10[90] = 0 + 453 - 271 + 555;
        AngleMath.constants10[91] = "   ".length() << " ".length() ^ (0x7f ^ 0x56);
        AngleMath.constants10[92] = 395 + 279 - 393 + 300 + (345 + 444 - 406 + 212) - (505 + 256 - 535 + 371) + ((0xb ^ 0x5e) << " ".length());
        AngleMath.constants10[93] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        AngleMath.constants10[94] = 290 + 73 - 80 + 14 + ((0x5b ^ 0x4a) << (" ".length() << (" ".length() << " ".length()))) - ((0x58 ^ 0x5d) << ("   ".length() << " ".length())) + (" ".length() << (0xa0 ^ 0xa9));
        AngleMath.constants10[95] = 0x67 ^ 0x56;
        AngleMath.constants10[96] = (187 + 50 - 83 + 43 << " ".length()) + (213 + 186 - 293 + 121 << " ".length()) - (214 + 171 - 256 + 292 << " ".length()) + (157 + 471 - 321 + 460);
        AngleMath.constants10[97] = ((0xaf ^ 0x8c) << (" ".length() << " ".length()) ^ 128 + 34 - 109 + 96) << " ".length();
        AngleMath.constants10[98] = (" ".length() << " ".length() ^ (0x27 ^ 0x14)) << (" ".length() << (" ".length() << " ".length()));
        AngleMath.constants10[99] = 0x54 ^ 0x67;
        AngleMath.constants10[100] = 140 + 124 - 192 + 127 << (" ".length() << " ".length());
        AngleMath.constants10[101] = (0x9b ^ 0x96) << (" ".length() << " ".length());
        AngleMath.constants10[102] = (215 + 251 - 207 + 44 << " ".length()) + (0x42 ^ 0x73) - (7 + 4 - -55 + 75 << " ".length()) + (93 + 93 - 152 + 183 << " ".length());
        AngleMath.constants10[103] = (0xb1 ^ 0x92) << " ".length() ^ (0x23 ^ 0x50);
        AngleMath.constants10[104] = 81 + 277 - 320 + 279 + (43 + 57 - 88 + 123 << " ".length()) - (82 + 76 - 104 + 123 << " ".length()) + ((0xb6 ^ 0xbd) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        AngleMath.constants10[105] = ((0x90 ^ 0x99) << "   ".length()) + (0xf ^ 0x2c) - -"  ".length() + ((0x43 ^ 0x72) << " ".length()) << (" ".length() << " ".length());
        AngleMath.constants10[106] = 0xae ^ 0x99;
        AngleMath.constants10[107] = 2 + 553 - 485 + 553 + ((0x2f ^ 0x64) << (" ".length() << " ".length())) - (165 + 111 - 100 + 21) + (0x6b ^ 0x1a);
        AngleMath.constants10[108] = (0x9a ^ 0x9d) << "   ".length();
        AngleMath.constants10[109] = 344 + 104 - 236 + 637;
        AngleMath.constants10[110] = 0x44 ^ 0x3d ^ " ".length() << ("   ".length() << " ".length());
        AngleMath.constants10[111] = 435 + 784 - 780 + 420;
        AngleMath.constants10[112] = (0xa5 ^ 0xb8) << " ".length();
        AngleMath.constants10[113] = 22 + 9 - -3 + 129 + (61 + 9 - -2 + 105) - (25 + 281 - -3 + 8) + ((0xf4 ^ 0x95) << " ".length()) << (" ".length() << " ".length());
        AngleMath.constants10[114] = 0xbe ^ 0xad ^ (0x3c ^ 0x39) << "   ".length();
        AngleMath.constants10[115] = 229 + 332 - 473 + 351 << " ".length();
        AngleMath.constants10[116] = (0 ^ 0x7b ^ (0x35 ^ 0x28) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        AngleMath.constants10[117] = 602 + 334 - 696 + 647;
        AngleMath.constants10[118] = 0x4a ^ 0x21 ^ (0x6b ^ 0x40) << " ".length();
        AngleMath.constants10[119] = (0x45 ^ 0x42) << (0x74 ^ 0x73);
        AngleMath.constants10[120] = (" ".length() << " ".length() ^ (0x25 ^ 0x38)) << " ".length();
        AngleMath.constants10[121] = (11 + 84 - 75 + 159 ^ (0x2c ^ 0x4d) << " ".length()) << "   ".length();
        AngleMath.constants10[122] = 0x6a ^ 0x55;
        AngleMath.constants10[123] = (0x2c ^ 0x17 ^ " ".length() << " ".length()) << (" ".length() << (" ".length() << " ".length()));
        AngleMath.constants10[124] = " ".length() << ("   ".length() << " ".length());
        AngleMath.constants10[125] = (0xae ^ 0xbb ^ (0x11 ^ 0x22) << " ".length()) << "   ".length();
        AngleMath.constants10[126] = 80 + 45 - 19 + 21 ^ (0x8e ^ 0x91) << " ".length();
        AngleMath.constants10[127] = (0x93 ^ 0x8e) << (0x32 ^ 0x37);
        AngleMath.constants10[128] = (0x27 ^ 0x4e ^ (0x6c ^ 0x65) << "   ".length()) << " ".length();
        AngleMath.constants10[129] = 539 + 683 - 520 + 233;
        AngleMath.constants10[130] = 0x70 ^ 0x33;
        AngleMath.constants10[131] = (315 + 41 - 272 + 275 << " ".length()) + ((0xee ^ 0x83) << " ".length()) - (198 + 457 - 159 + 41) + ((0xae ^ 0xbf) << (0x52 ^ 0x57));
        AngleMath.constants10[132] = (0x34 ^ 0x3f ^ (0x4d ^ 0x40) << " ".length()) << (" ".length() << " ".length());
        AngleMath.constants10[133] = ((0x61 ^ 0x24) << (" ".length() << " ".length())) + ((0x61 ^ 0x20) << " ".length()) - -(84 + 5 - -10 + 134) + (127 + 14 - 129 + 143 << " ".length());
        AngleMath.constants10[134] = " ".length() << " ".length() ^ (0xe0 ^ 0xa7);
        AngleMath.constants10[135] = (0x36 ^ 0x43) + ((0x73 ^ 0x64) << (" ".length() << " ".length())) - (0xa7 ^ 0xc2) + (125 + 64 - 120 + 62) << (" ".length() << " ".length());
        AngleMath.constants10[136] = (0xe ^ 0x2d) << " ".length();
        AngleMath.constants10[137] = (0xda ^ 0x8b) + ((0x9d ^ 0x80) << "   ".length()) - ((0x76 ^ 0x69) << "   ".length()) + ((0x6e ^ 0x63) << (0x3d ^ 0x38)) << " ".length();
        AngleMath.constants10[138] = ((0x20 ^ 0x3d) << "   ".length() ^ 58 + 48 - -24 + 15) << "   ".length();
        AngleMath.constants10[139] = ((0xa ^ 0x17) << " ".length() ^ (0xf6 ^ 0xc5)) << "   ".length();
        AngleMath.constants10[140] = ((0x51 ^ 0x42) << (" ".length() << (" ".length() << " ".length()))) + (214 + 190 - -48 + 23) - (446 + 597 - 612 + 176) + (108 + 231 - 108 + 84) << " ".length();
        AngleMath.constants10[141] = 203 + 182 - 288 + 108 ^ (0xd ^ 0x2c) << (" ".length() << " ".length());
        AngleMath.constants10[142] = (0xca ^ 0xa5) + (370 + 110 - 317 + 402) - ((0x8d ^ 0x98) << (" ".length() << (" ".length() << " ".length()))) + (472 + 399 - 519 + 287);
        AngleMath.constants10[143] = (0xb2 ^ 0x89 ^ (0xd ^ 2) << " ".length()) << " ".length();
        AngleMath.constants10[144] = ("   ".length() << " ".length() ^ (0xff ^ 0x82)) << "   ".length();
        AngleMath.constants10[145] = 0x70 ^ 0x3b;
        AngleMath.constants10[146] = 620 + 930 - 848 + 287;
        AngleMath.constants10[147] = (18 + 62 - -59 + 18 ^ (0xdf ^ 0x98) << " ".length()) << (" ".length() << " ".length());
        AngleMath.constants10[148] = ((0x9f ^ 0xa8) << (" ".length() << " ".length())) + ((0x57 ^ 0x22) << " ".length()) - ("   ".length() << (" ".length() << " ".length())) + (0x60 ^ 0x57) << " ".length();
        AngleMath.constants10[149] = 0x6b ^ 0x26;
        AngleMath.constants10[150] = 59 + 30 - -71 + 15 + (0 + 202 - 123 + 184) - -(0x5e ^ 0x66) + (0x98 ^ 0x9d) << " ".length();
        AngleMath.constants10[151] = (0x4c ^ 0x6b) << " ".length();
        AngleMath.constants10[152] = 332 + 212 - 118 + 75 << " ".length();
        AngleMath.constants10[153] = 0x27 ^ 0x68;
        AngleMath.constants10[154] = ((0x53 ^ 0x58) << (0x43 ^ 0x46)) + (467 + 739 - 483 + 114) - (340 + 198 - 477 + 292) + (8 + 61 - 20 + 120);
        AngleMath.constants10[155] = (0x87 ^ 0x82) << (" ".length() << (" ".length() << " ".length()));
        AngleMath.constants10[156] = (0x62 ^ 0x5d) << (" ".length() << (" ".length() << " ".length()));
        AngleMath.constants10[157] = 183 + 59 - 173 + 160 ^ (0x58 ^ 0x75) << (" ".length() << " ".length());
        AngleMath.constants10[158] = ((0xbd ^ 0xb6) << (" ".length() << (" ".length() << " ".length()))) + (57 + 528 - 89 + 43) - ((7 ^ 0x1e) << (" ".length() << (" ".length() << " ".length()))) + ((0xee ^ 0xb9) << "   ".length());
        AngleMath.constants10[159] = (0x71 ^ 0x58) << " ".length();
        AngleMath.constants10[160] = ((0x17 ^ 0x40) << " ".length()) + ((0xd ^ 0x74) << (" ".length() << " ".length())) - ((0x82 ^ 0x85) << (0x29 ^ 0x2c)) + (0x5b ^ 0x12) << " ".length();
        AngleMath.constants10[161] = 14 + 142 - 113 + 182 ^ (0xfa ^ 0xa3) << " ".length();
        AngleMath.constants10[162] = 121 + 76 - 128 + 58 << "   ".length();
        AngleMath.constants10[163] = (120 + 56 - 136 + 125 ^ (5 ^ 0xe) << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length());
        AngleMath.constants10[164] = (136 + 92 - 158 + 97 << " ".length()) + (54 + 58 - 106 + 219) - (240 + 142 - 307 + 236) + (124 + 247 - 351 + 241) << " ".length();
        AngleMath.constants10[165] = 0x54 ^ 1;
        AngleMath.constants10[166] = ((0x51 ^ 0x56) << (0xb1 ^ 0xb4)) + (0x28 ^ 0x4f) - (0x44 ^ 0x1f) + (0x44 ^ 0x57) << (" ".length() << " ".length());
        AngleMath.constants10[167] = (0x3f ^ 0x14) << " ".length();
        AngleMath.constants10[168] = 203 + 122 - -52 + 134 << " ".length();
        AngleMath.constants10[169] = 0x29 ^ 0x7e;
        AngleMath.constants10[170] = 549 + 828 - 839 + 485;
        AngleMath.constants10[171] = (0x23 ^ 0x24 ^ "   ".length() << (" ".length() << " ".length())) << "   ".length();
        AngleMath.constants10[172] = " ".length() << ((152 + 149 - 179 + 57 ^ (0x73 ^ 0x28) << " ".length()) << " ".length());
        AngleMath.constants10[173] = ((0xa8 ^ 0xa1) << (" ".length() << (" ".length() << " ".length())) ^ 112 + 185 - 149 + 41) << " ".length();
        AngleMath.constants10[174] = (0xfe ^ 0x8b ^ (0x64 ^ 0x5b) << " ".length()) & (121 + 51 - 100 + 97 ^ (0xd1 ^ 0x80) << " ".length() ^ -" ".length());
        // The only entry built from large operands. buildTables stores it as the tangent sentinel
        // wherever the cosine is zero.
        AngleMath.constants10[175] = (117083281 + 72408540 - 73411191 + 40581955 << "   ".length()) + (787643603 + 340949858 - 524148458 + 444322066) - (62440675 + 33805321 - -107689669 + 20930870 << "   ".length()) + (208658165 + 220519028 - 226809020 + 619805916 << " ".length());
        AngleMath.constants10[176] = (8 ^ 0x25) << (" ".length() << " ".length());
        AngleMath.constants10[177] = 40 + 43 - -30 + 22 << " ".length();
        AngleMath.constants10[178] = (46 + 13 - 19 + 99 ^ (0x2f ^ 0x7c) << " ".length()) << "   ".length();
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isBelow(int n, int n2) {
        return n < n2;
    }

    private static boolean isAtMost(int n, int n2) {
        return n <= n2;
    }

    private static boolean isAbove(int n, int n2) {
        return n > n2;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static boolean isNotPositive(int n) {
        return n <= 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    /**
     * Three-way comparison of longs returning -1, 0 or 1, so formatDuration can test long values
     * with the int predicates. For example, compare(125, 60) is 1, which isNonNegative accepts.
     */
    private static int compare(long l, long l2) {
        return l < l2 ? -1 : (l == l2 ? 0 : 1);
    }

    /**
     * Drops every static reference. Afterwards any method that reads a table, random or
     * constants10 throws NullPointerException until cinitclone runs again, plus buildTables for
     * cosine and angle lookups. absolute, formatDuration, openResource and gmtPlus7Calendar read
     * none of this state and keep working.
     */
    public static void clears() {
        sineTable = null;
        cosineTable = null;
        tangentTable = null;
        random = null;
        constants10 = null;
    }
}
