/*
 * Integer trigonometry and small helpers, built on static lookup tables. Loading the class runs
 * cinitclone, which fills constants10 through initConstants, then writes the sine table and
 * creates the shared Random. initCosTan must be called after that to derive the cosine and tangent
 * tables that cos and atan read. The angle functions pass their input through normalizeAngle and
 * pick a table entry by band, mirroring or negating it, while atan scans the tangent table for the
 * first entry that reaches a scaled ratio. Nearly every method takes its bounds, indices and
 * return constants from constants10, and clears drops all of this shared state at once.
 */
package g;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * Holds only static state and static methods, so the tables, rand and constants10 are shared by
 * every caller of this class.
 */
public final class AngleMath {
    // Sine of 0..90 degrees, scaled by 1024.
    private static short[] sinTable;
    // Cosine of 0..90 degrees, scaled by 1024.
    private static short[] cosTable;
    // Tangent of 0..90 degrees, scaled by 1024.
    private static int[] tanTable;
    /**
     * Shared generator behind random and randomRange. cinitclone creates it and clears sets it to
     * null, after which both methods throw NullPointerException.
     */
    private static Random rand;
    /**
     * Derived integers that the other members read as array lengths, indices, loop bounds, table
     * values and return values. initConstants must fill it before any of those reads, and
     * cinitclone calls it first for that reason.
     */
    private static int[] constants10;

    static {
        Static.regClass(132);
        // Building the constants and the sine table at class load makes sin usable at once; cos
        // and atan also need initCosTan.
        cinitclone();
    }

    /**
     * Rebuilds constants10 and the sine table from scratch and replaces rand, so calling it again
     * also restores that state after clears. It leaves the cosine and tangent tables alone;
     * initCosTan derives those from the sine table built here.
     */
    public static void cinitclone() {
        initConstants();
        // The sine table has length constants10[0], the same length initCosTan gives the cosine
        // and tangent tables, so one index range serves all three.
        short[] ss = new short[constants10[0]];
        // Each following statement writes one value at one index, both taken from constants10, and
        // any slot no statement names keeps Java's default of 0. Some entries, such as
        // constants10[2], [4], [6], [8] and [10], serve as a value here and as an index in a later
        // write.
        ss[constants10[1]] = (short) constants10[2];
        ss[constants10[3]] = (short) constants10[4];
        ss[constants10[5]] = (short) constants10[6];
        ss[constants10[7]] = (short) constants10[8];
        ss[constants10[9]] = (short) constants10[10];
        ss[constants10[11]] = (short) constants10[12];
        ss[constants10[13]] = (short) constants10[14];
        ss[constants10[15]] = (short) constants10[16];
        ss[constants10[17]] = (short) constants10[18];
        ss[constants10[19]] = (short) constants10[20];
        ss[constants10[21]] = (short) constants10[22];
        ss[constants10[23]] = (short) constants10[24];
        ss[constants10[25]] = (short) constants10[26];
        ss[constants10[27]] = (short) constants10[28];
        ss[constants10[29]] = (short) constants10[30];
        ss[constants10[31]] = (short) constants10[32];
        ss[constants10[33]] = (short) constants10[34];
        ss[constants10[2]] = (short) constants10[35];
        ss[constants10[36]] = (short) constants10[37];
        ss[constants10[38]] = (short) constants10[39];
        ss[constants10[40]] = (short) constants10[41];
        ss[constants10[42]] = (short) constants10[43];
        ss[constants10[44]] = (short) constants10[45];
        ss[constants10[46]] = (short) constants10[47];
        ss[constants10[48]] = (short) constants10[49];
        ss[constants10[50]] = (short) constants10[51];
        ss[constants10[52]] = (short) constants10[53];
        ss[constants10[54]] = (short) constants10[55];
        ss[constants10[56]] = (short) constants10[57];
        ss[constants10[58]] = (short) constants10[59];
        ss[constants10[60]] = (short) constants10[61];
        ss[constants10[62]] = (short) constants10[63];
        ss[constants10[64]] = (short) constants10[65];
        ss[constants10[66]] = (short) constants10[67];
        ss[constants10[68]] = (short) constants10[69];
        ss[constants10[4]] = (short) constants10[70];
        ss[constants10[71]] = (short) constants10[72];
        ss[constants10[73]] = (short) constants10[74];
        ss[constants10[75]] = (short) constants10[76];
        ss[constants10[77]] = (short) constants10[78];
        ss[constants10[79]] = (short) constants10[80];
        ss[constants10[81]] = (short) constants10[82];
        ss[constants10[83]] = (short) constants10[84];
        ss[constants10[85]] = (short) constants10[86];
        ss[constants10[87]] = (short) constants10[88];
        ss[constants10[89]] = (short) constants10[90];
        ss[constants10[91]] = (short) constants10[92];
        ss[constants10[93]] = (short) constants10[94];
        ss[constants10[95]] = (short) constants10[96];
        ss[constants10[97]] = (short) constants10[98];
        ss[constants10[99]] = (short) constants10[100];
        ss[constants10[101]] = (short) constants10[102];
        ss[constants10[103]] = (short) constants10[104];
        ss[constants10[6]] = (short) constants10[105];
        ss[constants10[106]] = (short) constants10[107];
        ss[constants10[108]] = (short) constants10[109];
        ss[constants10[110]] = (short) constants10[111];
        ss[constants10[112]] = (short) constants10[113];
        ss[constants10[114]] = (short) constants10[115];
        ss[constants10[116]] = (short) constants10[117];
        ss[constants10[118]] = (short) constants10[119];
        ss[constants10[120]] = (short) constants10[121];
        ss[constants10[122]] = (short) constants10[123];
        ss[constants10[124]] = (short) constants10[125];
        ss[constants10[126]] = (short) constants10[127];
        ss[constants10[128]] = (short) constants10[129];
        ss[constants10[130]] = (short) constants10[131];
        ss[constants10[132]] = (short) constants10[133];
        ss[constants10[134]] = (short) constants10[135];
        ss[constants10[136]] = (short) constants10[137];
        ss[constants10[8]] = (short) constants10[138];
        ss[constants10[139]] = (short) constants10[140];
        ss[constants10[141]] = (short) constants10[142];
        ss[constants10[143]] = (short) constants10[144];
        ss[constants10[145]] = (short) constants10[146];
        ss[constants10[147]] = (short) constants10[148];
        ss[constants10[149]] = (short) constants10[150];
        ss[constants10[151]] = (short) constants10[152];
        ss[constants10[153]] = (short) constants10[154];
        ss[constants10[155]] = (short) constants10[156];
        ss[constants10[157]] = (short) constants10[158];
        ss[constants10[159]] = (short) constants10[160];
        ss[constants10[161]] = (short) constants10[162];
        ss[constants10[163]] = (short) constants10[164];
        ss[constants10[165]] = (short) constants10[166];
        ss[constants10[167]] = (short) constants10[168];
        ss[constants10[169]] = (short) constants10[170];
        // Reuses the value written on the line above, so these two slots hold equal entries.
        ss[constants10[171]] = (short) constants10[170];
        ss[constants10[10]] = (short) constants10[172];
        // Also repeats the value from the line above. The index here, constants10[173], is the
        // same bound that sin and initCosTan use for their first band.
        ss[constants10[173]] = (short) constants10[172];
        // The field is assigned only after every slot has been written, so readers of sinTable see
        // the finished table.
        sinTable = ss;
        // The library seeds this generator rather than a fixed value, so sequences do not repeat
        // across runs; calling cinitclone again discards the previous generator.
        rand = new Random();
    }

    // Derives the cosine and tangent tables from the sine table.
    public static void initCosTan() {
        // Both derived tables take the sine table's length. This method reads sinTable, so
        // cinitclone must have run and clears must not have run since, or the first read throws
        // NullPointerException.
        cosTable = new short[constants10[0]];
        tanTable = new int[constants10[0]];
        // The loop runs from constants10[174] up to and including constants10[173]; sin and cos
        // test their first band against the same bound with a strict less-than.
        int i = constants10[174];
        "".length();
        if (null != null) {
            return;
        }
        for (; !isGreater(i, constants10[173]); i++) {
            // The cosine at i is read from the sine table at the mirrored index constants10[173] -
            // i, so over this span the cosine table is the sine table in reverse order.
            cosTable[i] = sinTable[constants10[173]
                    - i];
            // Where the cosine entry is zero the quotient below would divide by zero, so that
            // tangent slot gets the fixed value constants10[175] instead of a computed ratio.
            if (isZero(cosTable[i])) {
                tanTable[i] = constants10[175];
                "".length();
                if (null != null) {
                    return;
                }
            } else {
                // Shifting the sine left by constants10[19] before dividing keeps fractional
                // precision in the integer quotient. atan shifts its ratio by the same amount,
                // which lets it compare that ratio directly with these entries.
                tanTable[i] = (sinTable[i]
                        << constants10[19])
                        / cosTable[i];
            }
        }
    }

    /**
     * Table-driven sine. The normalized angle falls into one of four bands bounded by
     * constants10[173], [176] and [177]; each band reads sinTable either at the angle or at a
     * mirrored offset, and the last two bands negate the entry. Results carry the table's scale,
     * and this method does not need initCosTan.
     */
    public static final int sin(int angle) {
        int normalized;
        // Normalizing first brings most inputs into table range. The non-negative test matters
        // because normalizeAngle adds 360 only once, so inputs below -360 stay negative and cannot
        // match this band.
        if (isNonNegative(normalized = normalizeAngle(angle))
                && isLess(normalized, constants10[173])) {
            return sinTable[normalized];
        }
        // The second band reads the table backwards: as the angle rises from constants10[173]
        // toward constants10[176], the index constants10[176] - normalized falls.
        if (isGreaterOrEqual(normalized, constants10[173]) && isLess(normalized, constants10[176])) {
            return sinTable[constants10[176]
                    - normalized];
        }
        int result;
        // The third band restarts at the low end of the table with index normalized -
        // constants10[176] and negates the entry. The fourth band reads backwards from
        // constants10[178] and also negates, so across the bands the signs run plus, plus, minus,
        // minus.
        if (isGreaterOrEqual(normalized, constants10[176]) && isLess(normalized, constants10[177])) {
            result = -sinTable[normalized
                    - constants10[176]];
            "".length();
            if (((0x29 ^ 0x3a) & ~(2 ^ 0x11)) >= " ".length() << (" ".length() << " ".length())) {
                return (2 ^ 7) << (" ".length() << " ".length()) & ~((0x8a ^ 0x8f) << (" ".length() << " ".length()));
            }
        } else {
            // Every angle not caught by the three earlier bands lands here.
            result = -sinTable[constants10[178]
                    - normalized];
        }
        return result;
    }

    /**
     * Same banding as sin but over cosTable, with signs plus, minus, minus, plus across the four
     * bands. cosTable exists only after initCosTan, so calling this earlier, or after clears,
     * throws NullPointerException.
     */
    public static final int cos(int angle) {
        int normalized;
        if (isNonNegative(normalized = normalizeAngle(angle))
                && isLess(normalized, constants10[173])) {
            return cosTable[normalized];
        }
        if (isGreaterOrEqual(normalized, constants10[173]) && isLess(normalized, constants10[176])) {
            // The second band mirrors the index the way sin does but negates the entry; this is
            // the first band where cos and sin differ in sign.
            return -cosTable[constants10[176]
                    - normalized];
        }
        int result;
        if (isGreaterOrEqual(normalized, constants10[176]) && isLess(normalized, constants10[177])) {
            result = -cosTable[normalized
                    - constants10[176]];
            "".length();
            if (-"   ".length() >= 0) {
                return " ".length() << ("   ".length() ^ "   ".length() << " ".length())
                        & (" ".length() << ((0x71 ^ 0x7e) << "   ".length() ^ (0x18 ^ 0x65)) ^ -" ".length());
            }
        } else {
            // Apart from the first band, this final band is the only one that returns its entry
            // without negation.
            result = cosTable[constants10[178]
                    - normalized];
        }
        return result;
    }

    // Angle in degrees of the vector (dx, dy), looked up in the tangent table.
    public static final int atan(int dx,
            int dy) {
        // A zero dx is handled first because the ratio below divides by dx. The result is
        // constants10[173] for positive dy and constants10[177] otherwise; that includes dy == 0,
        // so atan(0, 0) returns constants10[177].
        if (isZero(dx)) {
            int vertical;
            if (isPositive(dy)) {
                vertical = constants10[173];
                "".length();
                if (-(0x28 ^ 0x2d) >= 0) {
                    return (0x37 ^ 0x22) & ~(0x2f ^ 0x3a);
                }
            } else {
                vertical = constants10[177];
            }
            return vertical;
        }
        // The ratio is |dy/dx|, scaled by the same left shift initCosTan applies to the tangents,
        // so both sides of the comparison share one scale. The shift happens in int arithmetic, so
        // a large |dy| wraps before the division, and the division truncates toward zero.
        int ratio = Math.abs((dy << constants10[19]) / dx);
        int index = constants10[174];
        int angle;
        // Linear scan upward from constants10[174] for the first tangent entry that reaches the
        // ratio. The matching index becomes the angle, so the result is the smallest tabulated
        // angle whose tangent is not below the ratio, and the number of steps grows with that
        // angle.
        while (true) {
            // When no entry up to constants10[173] reaches the ratio, the scan stops and the angle
            // becomes constants10[174]. tanTable must already exist here, so initCosTan has to run
            // before atan.
            if (isGreater(index, constants10[173])) {
                angle = constants10[174];
                "".length();
                if (((0x45 ^ 0x40) << (" ".length() << " ".length())
                        & ~((0x7b ^ 0x7e) << (" ".length() << " ".length()))) != 0) {
                    return (0x79 ^ 0x26) & ~(6 ^ 0x59);
                }
                break;
            }
            if (!isGreaterOrEqual(tanTable[index],
                    ratio)) {
                index++;
                "".length();
                if (" ".length() << " ".length() > " ".length() << " ".length()) {
                    return ("   ".length() << " ".length() ^ (0x24 ^ 0xb))
                            & ((0xa0 ^ 0xb3) << "   ".length() ^ 151 + 100 - 204 + 130 ^ -" ".length());
                }
                continue;
            }
            angle = index;
            "".length();
            if ("   ".length() < 0) {
                return (0xe2 ^ 0xa9) & ~(6 ^ 0x4d);
            }
            break;
        }
        // The scan worked on |dy/dx|, so these steps restore the direction from the signs. dy >= 0
        // with dx < 0 reflects the angle to constants10[176] - angle, and two negative signs add
        // the literal 180.
        if (isNonNegative(dy) && isNegative(dx)) {
            angle = constants10[176] - angle;
        }
        if (isNegative(dy) && isNegative(dx)) {
            angle += 180;
        }
        int result;
        // dx is nonzero at this point, so this case is negative dy with positive dx, which
        // reflects the angle to constants10[178] - angle.
        if (isNegative(dy) && isNonNegative(dx)) {
            result = constants10[178] - angle;
            "".length();
            if (null != null) {
                return "   ".length() << " ".length() & ("   ".length() << " ".length() ^ -" ".length());
            }
        } else {
            result = angle;
        }
        return result;
    }

    /**
     * Moves an angle by at most one turn each way: values at or above constants10[178] lose 360
     * once, and a value that is still negative gains 360 once. When the first test does not fire,
     * -30 becomes 330 but -400 becomes -40, so inputs more than one turn below zero come back
     * negative.
     */
    public static final int normalizeAngle(int angle) {
        if (isGreaterOrEqual(angle, constants10[178])) {
            angle -= 360;
        }
        if (isNegative(angle)) {
            angle += 360;
        }
        return angle;
    }

    /**
     * Returns min plus Random.nextInt(max - min), so results run from min up to max - 1; for
     * example, randomRange(5, 8) yields 5, 6 or 7. max must exceed min, because nextInt throws
     * IllegalArgumentException for a bound of zero or less, and a difference beyond
     * Integer.MAX_VALUE wraps negative and fails the same way.
     */
    public static int randomRange(int min,
            int max) {
        return min + rand.nextInt(max
                - min);
    }

    // Integer distance between two points by Newton's method.
    public static int distance(int x1,
            int y1, int x2, int y2) {
        int squared;
        // The squared length is formed in int arithmetic, so coordinate differences of about 46341
        // or more overflow. A sum of zero, or one that wrapped to a negative value, returns
        // constants10[174] without iterating.
        if (isNonPositive(squared = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2))) {
            return constants10[174];
        }
        // The first estimate, (squared + constants10[1]) / constants10[3], is derived from the
        // squared length itself rather than from the coordinates.
        int root = (squared + constants10[1]) / constants10[3];
        int previous;
        // Each round replaces the estimate with (root + squared / root) / constants10[3]. The loop
        // ends once two successive estimates differ by at most constants10[1], and it returns the
        // newer estimate.
        do {
            previous = root;
            root = (root + squared / root) / constants10[3];
        } while (!isLessOrEqual(Math.abs(previous - root), constants10[1]));
        return root;
    }

    /**
     * Returns a value from 0 up to bound - 1 from the shared generator. bound must be positive or
     * Random.nextInt throws IllegalArgumentException, and after clears rand is null.
     */
    public static int random(int bound) {
        return rand.nextInt(bound);
    }

    /**
     * Positive values pass through and everything else is negated, so zero returns 0.
     * Integer.MIN_VALUE negates to itself in two's complement and comes back negative.
     */
    public static int abs(int value) {
        int result;
        if (isPositive(value)) {
            result = value;
            "".length();
            if (-" ".length() < -" ".length()) {
                return ((0x5f ^ 0x14) << " ".length() ^ 145 + 11 - -29 + 8)
                        & ((0xa7 ^ 0x8e) << " ".length() ^ (0x71 ^ 0x74) ^ -" ".length());
            }
        } else {
            result = -value;
        }
        return result;
    }

    /**
     * Calls the two-argument SnowScene on target with the negated results of its no-argument
     * SnowScene and of drawTile. It then calls drawSprite with constants10[174] for the first two
     * arguments and the full Screen.width and Screen.height. Both values are read before the
     * two-argument call, so they are the ones in effect when this method starts.
     */
    public static void resetClip(SnowScene target) {
        target.SnowScene(-target.SnowScene(),
                -target.drawTile());
        target.drawSprite(constants10[174],
                constants10[174],
                Screen.width,
                Screen.height);
    }

    /**
     * Splits text at every occurrence of separator by recursion. Each level cuts off the piece
     * before the first match and recurses on the rest with index plus constants10[1]; the deepest
     * level, which finds no match, allocates an array of length index plus constants10[1]. On the
     * way back each level stores its piece at its own index, so for "a,b,c" split on "," the
     * innermost call stores "c" and the outer calls then store "b" and "a" below it.
     */
    public static String[] split(String text,
            String separator, int index) {
        int indexOf;
        String[] parts;
        // Recursion depth equals the number of matches, so an input with very many separators can
        // exhaust the stack. An empty separator matches at position 0 every time, so the text
        // never shrinks, and a null text or separator throws NullPointerException.
        if (isNonNegative(indexOf = text.indexOf(separator))) {
            parts = split(text.substring(indexOf
                    + separator.length()), separator, index + constants10[1]);
            "".length();
            if (" ".length() << (" ".length() << " ".length()) == 0) {
                return null;
            }
        } else {
            // Only this last level allocates, so every piece lands in one shared array that the
            // upper levels fill as the calls return.
            parts = new String[index + constants10[1]];
            // With no match, the whole remaining text is this level's piece, so a text without the
            // separator comes back as itself at the starting index.
            indexOf = text.length();
        }
        // Adjacent separators, or a separator at either end, produce empty strings rather than
        // being skipped: "a,,b" yields "a", "" and "b".
        parts[index] = text.substring(constants10[174], indexOf);
        return parts;
    }

    // Time left until start + duration (milliseconds) in a short form such as "1d05h" or "3m07s".
    public static String formatTimeLeft(long start,
            int duration) {
        String empty = "";
        long totalSeconds;
        // The time left is start + duration minus the current clock, in whole seconds truncated
        // toward zero. Anything at or below zero returns an empty string, and a deadline only 999
        // ms away also counts as 0 seconds.
        if (isNonPositive(compareLong(totalSeconds = (start + duration - System.currentTimeMillis()) / 1000L, 0L))) {
            return "";
        }
        long days = 0L;
        long hours = 0L;
        // Minutes and seconds start as whole totals, and only the band that prints them reduces
        // them. In the day band neither is printed, and in the hour band seconds is not printed.
        long minutes = totalSeconds / 60L;
        long seconds = totalSeconds;
        // Example: 90061 seconds is at least 86400, so days = 1 and hours = 3661 / 3600 = 1, which
        // the day branch prints as "1d01h"; minutes and seconds are dropped in this band.
        if (isNonNegative(compareLong(totalSeconds, 86400L))) {
            days = totalSeconds / 86400L;
            hours = totalSeconds % 86400L / 3600L;
            "".length();
            if (" ".length() == 0) {
                return null;
            }
        } else if (isNonNegative(compareLong(totalSeconds, 3600L))) {
            // Example: 3725 seconds gives hours = 1 and minutes = 125 / 60 = 2, printed as
            // "1h02m".
            hours = totalSeconds / 3600L;
            minutes = totalSeconds % 3600L / 60L;
            "".length();
            if (-(0xba ^ 0xbf) >= 0) {
                return null;
            }
        } else if (isNonNegative(compareLong(totalSeconds, 60L))) {
            // Example: 187 seconds keeps minutes = 3 from the earlier division and sets seconds =
            // 7, printed as "3m07s".
            seconds = totalSeconds % 60L;
            "".length();
            if (((0x3b ^ 0x70 ^ (0x71 ^ 0x4e) << " ".length())
                    & ((0x92 ^ 0xa9) << " ".length() ^ (0xc4 ^ 0x87) ^ -" ".length())) < 0) {
                return null;
            }
        } else {
            // Under a minute, minutes is already 0 and seconds holds the full count, so 45 prints
            // as "45s" and 5 prints as "05s".
            seconds = totalSeconds;
        }
        String text;
        // Day output is the days count followed by d, then the hours when nonzero, zero-padded
        // below 10: 12 days and 0 hours gives "12d", and 2 days and 5 hours gives "2d05h". The
        // branches for ten or more days and for fewer build the same text.
        if (isPositive(compareLong(days, 0L))) {
            if (isNonNegative(compareLong(days, 10L))) {
                String part;
                if (isNegative(compareLong(hours, 1L))) {
                    part = new StringBuffer(String.valueOf(days)).append("d").toString();
                    "".length();
                    if (-" ".length() >= " ".length()) {
                        return null;
                    }
                } else if (isNegative(compareLong(hours, 10L))) {
                    part = new StringBuffer(String.valueOf(days)).append("d0").append(hours).append("h").toString();
                    "".length();
                    if (null != null) {
                        return null;
                    }
                } else {
                    part = new StringBuffer(String.valueOf(days)).append("d").append(hours).append("h").toString();
                }
                text = part;
                "".length();
                if ("   ".length() == " ".length() << " ".length()) {
                    return null;
                }
            } else {
                if (isNonNegative(compareLong(days, 10L))) {
                    return empty;
                }
                String part;
                if (isNegative(compareLong(hours, 1L))) {
                    part = new StringBuffer(String.valueOf(days)).append("d").toString();
                    "".length();
                    if (-"  ".length() >= 0) {
                        return null;
                    }
                } else if (isNegative(compareLong(hours, 10L))) {
                    part = new StringBuffer(String.valueOf(days)).append("d0").append(hours).append("h").toString();
                    "".length();
                    if (" ".length() << " ".length() <= -" ".length()) {
                        return null;
                    }
                } else {
                    part = new StringBuffer(String.valueOf(days)).append("d").append(hours).append("h").toString();
                }
                text = part;
                "".length();
                if ("   ".length() < 0) {
                    return null;
                }
            }
        } else if (isPositive(compareLong(hours, 0L))) {
            // Hour output has the same shape one unit down: the hours count and h, then the
            // minutes when nonzero, zero-padded below 10, as in "10h" or "3h45m".
            if (isNonNegative(compareLong(hours, 10L))) {
                String part;
                if (isNegative(compareLong(minutes, 1L))) {
                    part = new StringBuffer(String.valueOf(hours)).append("h").toString();
                    "".length();
                    if ("   ".length() <= -" ".length()) {
                        return null;
                    }
                } else if (isNegative(compareLong(minutes, 10L))) {
                    part = new StringBuffer(String.valueOf(hours)).append("h0").append(minutes).append("m").toString();
                    "".length();
                    if (" ".length() << " ".length() <= -" ".length()) {
                        return null;
                    }
                } else {
                    part = new StringBuffer(String.valueOf(hours)).append("h").append(minutes).append("m").toString();
                }
                text = part;
                "".length();
                if (" ".length() >= " ".length() << (" ".length() << " ".length())) {
                    return null;
                }
            } else {
                if (isNonNegative(compareLong(hours, 10L))) {
                    return empty;
                }
                String part;
                if (isNegative(compareLong(minutes, 1L))) {
                    part = new StringBuffer(String.valueOf(hours)).append("h").toString();
                    "".length();
                    if (" ".length() << " ".length() > "   ".length()) {
                        return null;
                    }
                } else if (isNegative(compareLong(minutes, 10L))) {
                    part = new StringBuffer(String.valueOf(hours)).append("h0").append(minutes).append("m").toString();
                    "".length();
                    if (" ".length() << " ".length() <= 0) {
                        return null;
                    }
                } else {
                    part = new StringBuffer(String.valueOf(hours)).append("h").append(minutes).append("m").toString();
                }
                text = part;
                "".length();
                if ("   ".length() <= 0) {
                    return null;
                }
            }
        } else {
            String part;
            // Minute output includes seconds even when they are zero, padded to two digits below
            // 10, so 120 seconds prints as "2m00s".
            if (isPositive(compareLong(minutes, 0L))) {
                if (isNonNegative(compareLong(minutes, 10L))) {
                    if (isNonNegative(compareLong(seconds, 10L))) {
                        part = new StringBuffer(String.valueOf(minutes)).append("m").append(seconds).append("s").toString();
                        "".length();
                        if (" ".length() << (" ".length() << " ".length())
                                < " ".length() << (" ".length() << " ".length())) {
                            return null;
                        }
                    } else {
                        if (isNonNegative(compareLong(seconds, 10L))) {
                            return empty;
                        }
                        part = new StringBuffer(String.valueOf(minutes)).append("m0").append(seconds).append("s").toString();
                        "".length();
                        if ("   ".length() < 0) {
                            return null;
                        }
                    }
                } else {
                    if (isNonNegative(compareLong(minutes, 10L))) {
                        return empty;
                    }
                    if (isNonNegative(compareLong(seconds, 10L))) {
                        part = new StringBuffer(String.valueOf(minutes)).append("m").append(seconds).append("s").toString();
                        "".length();
                        if (((" ".length() << ("   ".length() << " ".length()) ^ (0xe ^ 0x41))
                                & ((0x3b ^ 0x34) << " ".length() ^ (0x56 ^ 0x47) ^ -" ".length())) != 0) {
                            return null;
                        }
                    } else {
                        if (isNonNegative(compareLong(seconds, 10L))) {
                            return empty;
                        }
                        part = new StringBuffer(String.valueOf(minutes)).append("m0").append(seconds).append("s").toString();
                        "".length();
                        if (null != null) {
                            return null;
                        }
                    }
                }
            } else {
                String secondsText;
                // Seconds alone are zero-padded to two digits, so the shortest possible output is
                // "01s".
                if (isNegative(compareLong(seconds, 10L))) {
                    secondsText = new StringBuffer("0").append(seconds).append("s").toString();
                    "".length();
                    if (-(28 + 91 - 6 + 38 ^ (0x70 ^ 0x39) << " ".length()) >= 0) {
                        return null;
                    }
                } else {
                    secondsText = new StringBuffer(String.valueOf(seconds)).append("s").toString();
                }
                part = secondsText;
            }
            text = part;
        }
        return text;
    }

    /**
     * Looks the path up through String's class with Class.getResourceAsStream and wraps the
     * result. A missing resource makes this return null rather than throw, so callers must check
     * for null, and the caller owns the returned stream and must close it.
     */
    public static DataInputStream openResource(String path) {
        DataInputStream stream = null;
        InputStream resourceAsStream;
        if (isNotNull(resourceAsStream = "".getClass().getResourceAsStream(path))) {
            stream = new DataInputStream(resourceAsStream);
        }
        return stream;
    }

    /**
     * Half-open rectangle test: x must lie from left up to but not including left + width, and y
     * likewise with top and height, so a point on the right or bottom edge is outside. With left
     * 10 and width 5, x from 10 to 14 passes and 15 fails, and a width or height of zero or less
     * matches nothing. The two results are booleans derived from constants10[1] and
     * constants10[174].
     */
    public static boolean isInRect(int x,
            int y, int left, int top, int width, int height) {
        if (isGreaterOrEqual(x, left) && isLess(x, left + width) && isGreaterOrEqual(y, top) && isLess(y, top + height)) {
            return constants10[1] != 0;
        }
        return constants10[174] != 0;
    }

    // Integer square root by Newton's method.
    public static int sqrt(int value) {
        // Uses the same Newton scheme as distance, applied to value directly; zero and negative
        // input return constants10[174] before any division.
        if (isNonPositive(value)) {
            return constants10[174];
        }
        int estimate = (value + constants10[1]) / constants10[3];
        do {
            int next = (estimate + value / estimate) / constants10[3];
            // Unlike in distance, the convergence check sits inside the loop and returns the new
            // estimate as soon as it is within constants10[1] of the previous one.
            if (isLessOrEqual(Math.abs(estimate - next), constants10[1])) {
                return next;
            }
            estimate = next;
            "".length();
        } while (" ".length() << " ".length() != " ".length() << (" ".length() << " ".length()));
        return (0xea ^ 0x89 ^ (0x9e ^ 0xa7) << " ".length()) << (" ".length() << " ".length())
                & (("   ".length() ^ (0x3f ^ 0x36) << " ".length()) << (" ".length() << " ".length()) ^ -" ".length());
    }

    /**
     * Returns a new Calendar set to the current time in the fixed GMT+7 zone, whatever the
     * machine's default time zone is. Each call allocates a separate instance, so callers can
     * change it without affecting others.
     */
    public static Calendar getCalendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    /**
     * Fills all 179 slots of a new array from constant integer expressions. It runs at the start
     * of cinitclone, and any member that reads constants10 before that, or after clears, throws
     * NullPointerException.
     */
    private static void initConstants() {
        constants10 = new int[179];
        constants10[0] = 110 + 78 - -7 + 18 ^ (0x75 ^ 0x32) << " ".length();
        constants10[1] = " ".length();
        constants10[2] = (0xdf ^ 0xa6 ^ (0x9b ^ 0x9c) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        constants10[3] = " ".length() << " ".length();
        constants10[4] = (0x40 ^ 0x49) << (" ".length() << " ".length());
        constants10[5] = "   ".length();
        constants10[6] = (72 + 112 - 153 + 116 ^ (0x1a ^ 0xb) << "   ".length()) << " ".length();
        constants10[7] = " ".length() << (" ".length() << " ".length());
        constants10[8] = 7 ^ 0x40;
        constants10[9] = 0x86 ^ 0x83;
        constants10[10] = (0x98 ^ 0x81) << (" ".length() << " ".length()) ^ (0x90 ^ 0xad);
        constants10[11] = "   ".length() << " ".length();
        constants10[12] = (1 ^ 0x3e) << (" ".length() << " ".length()) ^ 107 + 10 - 0 + 34;
        constants10[13] = " ".length() << " ".length() ^ (0x2e ^ 0x2b);
        constants10[14] = (0x54 ^ 0x3f) << " ".length() ^ 156 + 103 - 229 + 141;
        constants10[15] = " ".length() << "   ".length();
        constants10[16] = ((0x9a ^ 0x91) << "   ".length()) + (0x91 ^ 0xa6) - ((0xc ^ 0x11) << " ".length())
                + ((0x31 ^ 0x2c) << " ".length());
        constants10[17] = 0x41 ^ 0x48;
        constants10[18] = (0xb2 ^ 0xb7) << (0x16 ^ 0x13);
        constants10[19] = (111 + 82 - 102 + 42 ^ " ".length() << (0x38 ^ 0x3f)) << " ".length();
        constants10[20] = (0x6e ^ 0x37) << " ".length();
        constants10[21] = 0x76 ^ 0x63 ^ (0x78 ^ 0x77) << " ".length();
        constants10[22] = 108 + 31 - -42 + 14;
        constants10[23] = "   ".length() << (" ".length() << " ".length());
        constants10[24] = 77 + 127 - 170 + 179;
        constants10[25] = (0x4d ^ 0x46) << (" ".length() << (" ".length() << " ".length())) ^ 65 + 68 - 88 + 144;
        constants10[26] = ((0x5b ^ 0x4c) << (" ".length() << " ".length()) ^ (0x4f ^ 0x60)) << " ".length();
        constants10[27] = (0xa4 ^ 0xa3) << " ".length();
        constants10[28] = (0x87 ^ 0x98) << "   ".length();
        constants10[29] = 0x69 ^ 0x66;
        constants10[30] = (0x68 ^ 0x65) + (220 + 35 - 122 + 110) - (0x55 ^ 0x1a) + ((0x1e ^ 0x15) << "   ".length());
        constants10[31] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants10[32] = " ".length() + (" ".length() << ("   ".length() << " ".length())) - -(0x3e ^ 0x7b)
                + (0x5e ^ 0x59) << " ".length();
        constants10[33] = (0x44 ^ 0x5d) << " ".length() ^ (0x12 ^ 0x31);
        constants10[34] = 167 + 91 - 1 + 42;
        constants10[35] = (0x29 ^ 0x52 ^ (0xcb ^ 0xc6) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        constants10[36] = 0x64 ^ 0x77;
        constants10[37] = ((3 ^ 0x40) << (" ".length() << " ".length())) + (" ".length() << (" ".length() << " ".length()))
                - ((0xf5 ^ 0xb2) << " ".length()) + (103 + 49 - -19 + 32);
        constants10[38] = ((0xed ^ 0xc4) << (" ".length() << " ".length()) ^ 46 + 138 - 123 + 100)
                << (" ".length() << " ".length());
        constants10[39] = 168 + 111 - 209 + 105 << " ".length();
        constants10[40] = (0x84 ^ 0x8b) << (" ".length() << " ".length()) ^ (0xbb ^ 0x92);
        constants10[41] = ((0x22 ^ 0x27) << (0xc6 ^ 0xc3)) + (178 + 77 - 199 + 165) - (115 + 93 - 72 + 1 << " ".length())
                + ((0x18 ^ 0x59) << (" ".length() << " ".length()));
        constants10[42] = (0x16 ^ 0x6f ^ (0x81 ^ 0xb8) << " ".length()) << " ".length();
        constants10[43] = "   ".length() << (3 ^ 0x28 ^ (0xab ^ 0xa0) << (" ".length() << " ".length()));
        constants10[44] = 36 + 59 - 34 + 68 ^ (0x25 ^ 0x6e) << " ".length();
        constants10[45] = (0x2c ^ 0x35) << (" ".length() << (" ".length() << " ".length()));
        constants10[46] = "   ".length() << "   ".length();
        constants10[47] = (0x5d ^ 0x50) << (0x2a ^ 0x2f);
        constants10[48] = (0x62 ^ 0x73) << "   ".length() ^ 101 + 55 - 136 + 125;
        constants10[49] = (56 + 188 - 102 + 47 << " ".length()) + (325 + 175 - 190 + 43)
                - (298 + 177 - 452 + 282 << " ".length()) + ((0x28 ^ 0xf) << "   ".length());
        constants10[50] = ((0x54 ^ 0x5d) << " ".length() ^ (0x35 ^ 0x2a)) << " ".length();
        constants10[51] = 17 + 60 - -80 + 292;
        constants10[52] = (0xa1 ^ 0x9c) << " ".length() ^ (0xe3 ^ 0x82);
        constants10[53] = 78 + 320 - 79 + 146;
        constants10[54] = (0xc7 ^ 0xc0) << (" ".length() << " ".length());
        constants10[55] = (0x3d ^ 0) + (0x88 ^ 0xc7) - -(205 + 68 - 251 + 198) + (0xb9 ^ 0xc0);
        constants10[56] = 0x8a ^ 0xbb ^ (0x5b ^ 0x50) << (" ".length() << " ".length());
        constants10[57] = ((0x9c ^ 0xb1) << (" ".length() << " ".length()) ^ 11 + 107 - 4 + 57)
                << (" ".length() << (" ".length() << " ".length()));
        constants10[58] = ((0xb7 ^ 0xb8) << (" ".length() << " ".length()) ^ (0x24 ^ 0x17)) << " ".length();
        constants10[59] = " ".length() << (" ".length() << (" ".length() << " ".length()) ^ (0x3f ^ 0x32));
        constants10[60] = 0xf3 ^ 0xc4 ^ (0xc0 ^ 0xc5) << "   ".length();
        constants10[61] = (117 + 123 - 197 + 174 << " ".length()) + ((0xad ^ 0x82) << (" ".length() << " ".length()))
                - (112 + 41 - 96 + 74 << " ".length()) + (150 + 81 - 77 + 13);
        constants10[62] = " ".length() << (0xb2 ^ 0xb7);
        constants10[63] = ((0x74 ^ 0x6b) << (" ".length() << " ".length())) + ((0xbb ^ 0xbc) << " ".length())
                - ((0x46 ^ 0x51) << " ".length()) + (40 + 121 - -62 + 228);
        constants10[64] = (0x1e ^ 0x5f) << " ".length() ^ 137 + 40 - 48 + 34;
        constants10[65] = 235 + 270 - 239 + 13 << " ".length();
        constants10[66] = (0xf ^ 0x1e) << " ".length();
        constants10[67] = 299 + 229 - -10 + 35;
        constants10[68] = 0xf7 ^ 0xbe ^ (0x78 ^ 0x4d) << " ".length();
        constants10[69] = 54 + 217 - -12 + 304;
        constants10[70] = (0x4c ^ 0x51) + ((0x2d ^ 0x26) << (" ".length() << " ".length())) - -(63 + 116 - 164 + 121)
                + ((0x20 ^ 0x37) << (" ".length() << " ".length())) << " ".length();
        constants10[71] = 0x8a ^ 0xaf;
        constants10[72] = ((0 ^ 0x2d) << " ".length() ^ (0x2e ^ 0x39)) << "   ".length();
        constants10[73] = ((0xbf ^ 0xb8) << "   ".length() ^ (0x3b ^ 0x10)) << " ".length();
        constants10[74] = ((0x60 ^ 0x77) << " ".length()) + ((0x37 ^ 0x44) << " ".length()) - (2 ^ 0x5b)
                + (" ".length() << (0x78 ^ 0x7f)) << " ".length();
        constants10[75] = 32 + 141 - 43 + 25 ^ (0x36 ^ 0x19) << (" ".length() << " ".length());
        constants10[76] = 7 + 8 - -56 + 90 << (" ".length() << " ".length());
        constants10[77] = (1 ^ 4) << "   ".length();
        constants10[78] = 71 + 143 - 78 + 193 << " ".length();
        constants10[79] = 15 + 69 - 16 + 59 ^ (0x73 ^ 0x58) << " ".length();
        constants10[80] = ((0x39 ^ 0x30) << (" ".length() << " ".length()) ^ (0x5b ^ 0x6a))
                << (0xfd ^ 0xba ^ (0x15 ^ 0x34) << " ".length());
        constants10[81] = ((0x92 ^ 0xb9) << " ".length() ^ (0x12 ^ 0x51)) << " ".length();
        constants10[82] = 112 + 498 - 367 + 424 + (285 + 635 - 614 + 335) - (311 + 1109 - 927 + 750)
                + (0 + 36 - -63 + 56 << (" ".length() << " ".length()));
        constants10[83] = (0xed ^ 0x98) << " ".length() ^ 113 + 77 - 145 + 148;
        constants10[84] = 76 + 116 - 38 + 195 << " ".length();
        constants10[85] = (0xa8 ^ 0xa3) << (" ".length() << " ".length());
        constants10[86] = (0x76 ^ 0x13) + (183 + 146 - 214 + 148 << " ".length()) - (0x31 ^ 0x5c) + (167 + 147 - 195 + 74);
        constants10[87] = 0x59 ^ 0x74;
        constants10[88] = ((0xf7 ^ 0xc0) << " ".length()) + (0xf3 ^ 0x84) - (83 + 184 - 79 + 7) + (22 + 2 - -61 + 62)
                << (" ".length() << " ".length());
        constants10[89] = (2 ^ 0x15) << " ".length();
        constants10[90] = 0 + 453 - 271 + 555;
        constants10[91] = "   ".length() << " ".length() ^ (0x7f ^ 0x56);
        constants10[92] = 395 + 279 - 393 + 300 + (345 + 444 - 406 + 212) - (505 + 256 - 535 + 371)
                + ((0xb ^ 0x5e) << " ".length());
        constants10[93] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constants10[94] = 290 + 73 - 80 + 14 + ((0x5b ^ 0x4a) << (" ".length() << (" ".length() << " ".length())))
                - ((0x58 ^ 0x5d) << ("   ".length() << " ".length())) + (" ".length() << (0xa0 ^ 0xa9));
        constants10[95] = 0x67 ^ 0x56;
        constants10[96] = (187 + 50 - 83 + 43 << " ".length()) + (213 + 186 - 293 + 121 << " ".length())
                - (214 + 171 - 256 + 292 << " ".length()) + (157 + 471 - 321 + 460);
        constants10[97] = ((0xaf ^ 0x8c) << (" ".length() << " ".length()) ^ 128 + 34 - 109 + 96) << " ".length();
        constants10[98] = (" ".length() << " ".length() ^ (0x27 ^ 0x14))
                << (" ".length() << (" ".length() << " ".length()));
        constants10[99] = 0x54 ^ 0x67;
        constants10[100] = 140 + 124 - 192 + 127 << (" ".length() << " ".length());
        constants10[101] = (0x9b ^ 0x96) << (" ".length() << " ".length());
        constants10[102] = (215 + 251 - 207 + 44 << " ".length()) + (0x42 ^ 0x73) - (7 + 4 - -55 + 75 << " ".length())
                + (93 + 93 - 152 + 183 << " ".length());
        constants10[103] = (0xb1 ^ 0x92) << " ".length() ^ (0x23 ^ 0x50);
        constants10[104] = 81 + 277 - 320 + 279 + (43 + 57 - 88 + 123 << " ".length())
                - (82 + 76 - 104 + 123 << " ".length())
                + ((0xb6 ^ 0xbd) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        constants10[105] = ((0x90 ^ 0x99) << "   ".length()) + (0xf ^ 0x2c) - -"  ".length()
                + ((0x43 ^ 0x72) << " ".length()) << (" ".length() << " ".length());
        constants10[106] = 0xae ^ 0x99;
        constants10[107] = 2 + 553 - 485 + 553 + ((0x2f ^ 0x64) << (" ".length() << " ".length())) - (165 + 111 - 100 + 21)
                + (0x6b ^ 0x1a);
        constants10[108] = (0x9a ^ 0x9d) << "   ".length();
        constants10[109] = 344 + 104 - 236 + 637;
        constants10[110] = 0x44 ^ 0x3d ^ " ".length() << ("   ".length() << " ".length());
        constants10[111] = 435 + 784 - 780 + 420;
        constants10[112] = (0xa5 ^ 0xb8) << " ".length();
        constants10[113] = 22 + 9 - -3 + 129 + (61 + 9 - -2 + 105) - (25 + 281 - -3 + 8) + ((0xf4 ^ 0x95) << " ".length())
                << (" ".length() << " ".length());
        constants10[114] = 0xbe ^ 0xad ^ (0x3c ^ 0x39) << "   ".length();
        constants10[115] = 229 + 332 - 473 + 351 << " ".length();
        constants10[116] = (0 ^ 0x7b ^ (0x35 ^ 0x28) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        constants10[117] = 602 + 334 - 696 + 647;
        constants10[118] = 0x4a ^ 0x21 ^ (0x6b ^ 0x40) << " ".length();
        constants10[119] = (0x45 ^ 0x42) << (0x74 ^ 0x73);
        constants10[120] = (" ".length() << " ".length() ^ (0x25 ^ 0x38)) << " ".length();
        constants10[121] = (11 + 84 - 75 + 159 ^ (0x2c ^ 0x4d) << " ".length()) << "   ".length();
        constants10[122] = 0x6a ^ 0x55;
        constants10[123] = (0x2c ^ 0x17 ^ " ".length() << " ".length()) << (" ".length() << (" ".length() << " ".length()));
        constants10[124] = " ".length() << ("   ".length() << " ".length());
        constants10[125] = (0xae ^ 0xbb ^ (0x11 ^ 0x22) << " ".length()) << "   ".length();
        constants10[126] = 80 + 45 - 19 + 21 ^ (0x8e ^ 0x91) << " ".length();
        constants10[127] = (0x93 ^ 0x8e) << (0x32 ^ 0x37);
        constants10[128] = (0x27 ^ 0x4e ^ (0x6c ^ 0x65) << "   ".length()) << " ".length();
        constants10[129] = 539 + 683 - 520 + 233;
        constants10[130] = 0x70 ^ 0x33;
        constants10[131] = (315 + 41 - 272 + 275 << " ".length()) + ((0xee ^ 0x83) << " ".length())
                - (198 + 457 - 159 + 41) + ((0xae ^ 0xbf) << (0x52 ^ 0x57));
        constants10[132] = (0x34 ^ 0x3f ^ (0x4d ^ 0x40) << " ".length()) << (" ".length() << " ".length());
        constants10[133] = ((0x61 ^ 0x24) << (" ".length() << " ".length())) + ((0x61 ^ 0x20) << " ".length())
                - -(84 + 5 - -10 + 134) + (127 + 14 - 129 + 143 << " ".length());
        constants10[134] = " ".length() << " ".length() ^ (0xe0 ^ 0xa7);
        constants10[135] = (0x36 ^ 0x43) + ((0x73 ^ 0x64) << (" ".length() << " ".length())) - (0xa7 ^ 0xc2)
                + (125 + 64 - 120 + 62) << (" ".length() << " ".length());
        constants10[136] = (0xe ^ 0x2d) << " ".length();
        constants10[137] = (0xda ^ 0x8b) + ((0x9d ^ 0x80) << "   ".length()) - ((0x76 ^ 0x69) << "   ".length())
                + ((0x6e ^ 0x63) << (0x3d ^ 0x38)) << " ".length();
        constants10[138] = ((0x20 ^ 0x3d) << "   ".length() ^ 58 + 48 - -24 + 15) << "   ".length();
        constants10[139] = ((0xa ^ 0x17) << " ".length() ^ (0xf6 ^ 0xc5)) << "   ".length();
        constants10[140] = ((0x51 ^ 0x42) << (" ".length() << (" ".length() << " ".length()))) + (214 + 190 - -48 + 23)
                - (446 + 597 - 612 + 176) + (108 + 231 - 108 + 84) << " ".length();
        constants10[141] = 203 + 182 - 288 + 108 ^ (0xd ^ 0x2c) << (" ".length() << " ".length());
        constants10[142] = (0xca ^ 0xa5) + (370 + 110 - 317 + 402)
                - ((0x8d ^ 0x98) << (" ".length() << (" ".length() << " ".length()))) + (472 + 399 - 519 + 287);
        constants10[143] = (0xb2 ^ 0x89 ^ (0xd ^ 2) << " ".length()) << " ".length();
        constants10[144] = ("   ".length() << " ".length() ^ (0xff ^ 0x82)) << "   ".length();
        constants10[145] = 0x70 ^ 0x3b;
        constants10[146] = 620 + 930 - 848 + 287;
        constants10[147] = (18 + 62 - -59 + 18 ^ (0xdf ^ 0x98) << " ".length()) << (" ".length() << " ".length());
        constants10[148] = ((0x9f ^ 0xa8) << (" ".length() << " ".length())) + ((0x57 ^ 0x22) << " ".length())
                - ("   ".length() << (" ".length() << " ".length())) + (0x60 ^ 0x57) << " ".length();
        constants10[149] = 0x6b ^ 0x26;
        constants10[150] = 59 + 30 - -71 + 15 + (0 + 202 - 123 + 184) - -(0x5e ^ 0x66) + (0x98 ^ 0x9d) << " ".length();
        constants10[151] = (0x4c ^ 0x6b) << " ".length();
        constants10[152] = 332 + 212 - 118 + 75 << " ".length();
        constants10[153] = 0x27 ^ 0x68;
        constants10[154] = ((0x53 ^ 0x58) << (0x43 ^ 0x46)) + (467 + 739 - 483 + 114) - (340 + 198 - 477 + 292)
                + (8 + 61 - 20 + 120);
        constants10[155] = (0x87 ^ 0x82) << (" ".length() << (" ".length() << " ".length()));
        constants10[156] = (0x62 ^ 0x5d) << (" ".length() << (" ".length() << " ".length()));
        constants10[157] = 183 + 59 - 173 + 160 ^ (0x58 ^ 0x75) << (" ".length() << " ".length());
        constants10[158] = ((0xbd ^ 0xb6) << (" ".length() << (" ".length() << " ".length()))) + (57 + 528 - 89 + 43)
                - ((7 ^ 0x1e) << (" ".length() << (" ".length() << " ".length()))) + ((0xee ^ 0xb9) << "   ".length());
        constants10[159] = (0x71 ^ 0x58) << " ".length();
        constants10[160] = ((0x17 ^ 0x40) << " ".length()) + ((0xd ^ 0x74) << (" ".length() << " ".length()))
                - ((0x82 ^ 0x85) << (0x29 ^ 0x2c)) + (0x5b ^ 0x12) << " ".length();
        constants10[161] = 14 + 142 - 113 + 182 ^ (0xfa ^ 0xa3) << " ".length();
        constants10[162] = 121 + 76 - 128 + 58 << "   ".length();
        constants10[163] = (120 + 56 - 136 + 125 ^ (5 ^ 0xe) << (" ".length() << (" ".length() << " ".length())))
                << (" ".length() << " ".length());
        constants10[164] = (136 + 92 - 158 + 97 << " ".length()) + (54 + 58 - 106 + 219) - (240 + 142 - 307 + 236)
                + (124 + 247 - 351 + 241) << " ".length();
        constants10[165] = 0x54 ^ 1;
        constants10[166] = ((0x51 ^ 0x56) << (0xb1 ^ 0xb4)) + (0x28 ^ 0x4f) - (0x44 ^ 0x1f) + (0x44 ^ 0x57)
                << (" ".length() << " ".length());
        constants10[167] = (0x3f ^ 0x14) << " ".length();
        constants10[168] = 203 + 122 - -52 + 134 << " ".length();
        constants10[169] = 0x29 ^ 0x7e;
        constants10[170] = 549 + 828 - 839 + 485;
        constants10[171] = (0x23 ^ 0x24 ^ "   ".length() << (" ".length() << " ".length())) << "   ".length();
        constants10[172] = " ".length() << ((152 + 149 - 179 + 57 ^ (0x73 ^ 0x28) << " ".length()) << " ".length());
        constants10[173] = ((0xa8 ^ 0xa1) << (" ".length() << (" ".length() << " ".length())) ^ 112 + 185 - 149 + 41)
                << " ".length();
        constants10[174] = (0xfe ^ 0x8b ^ (0x64 ^ 0x5b) << " ".length())
                & (121 + 51 - 100 + 97 ^ (0xd1 ^ 0x80) << " ".length() ^ -" ".length());
        constants10[175] = (117083281 + 72408540 - 73411191 + 40581955 << "   ".length())
                + (787643603 + 340949858 - 524148458 + 444322066)
                - (62440675 + 33805321 - -107689669 + 20930870 << "   ".length())
                + (208658165 + 220519028 - 226809020 + 619805916 << " ".length());
        constants10[176] = (8 ^ 0x25) << (" ".length() << " ".length());
        constants10[177] = 40 + 43 - -30 + 22 << " ".length();
        constants10[178] = (46 + 13 - 19 + 99 ^ (0x2f ^ 0x7c) << " ".length()) << "   ".length();
    }

    /**
     * Comparison helpers used throughout in place of the operators; each applies its single
     * comparison to its arguments.
     */
    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Maps a long comparison to -1, 0 or 1 so the int predicates above can test long values, as
     * formatTimeLeft does with its second and day counts.
     */
    private static int compareLong(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    /**
     * Drops every static reference so the tables and the generator can be garbage collected.
     * Afterwards sin, cos, atan, random, randomRange and every method that reads constants10 throw
     * NullPointerException until cinitclone runs again, and cos and atan also need initCosTan
     * again.
     */
    public static void clears() {
        sinTable = null;
        cosTable = null;
        tanTable = null;
        rand = null;
        constants10 = null;
    }
}
