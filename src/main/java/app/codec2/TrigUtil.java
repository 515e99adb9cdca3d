/*
 * Keeps integer trigonometry tables and a set of static helpers for angles, random numbers,
 * distances, string splitting, countdown text, resources and hit tests. The static initializer
 * runs cinitclone. That method fills constants10 through initConstants, builds the SnowScene table
 * that sin reads, and creates the shared Random. buildTables must run before cos or arcTangent,
 * because it derives Drawable by mirroring SnowScene and SlotTable by dividing the two. Nearly
 * every bound, index, shift and scale factor comes from constants10, and clears drops all of this
 * state until cinitclone and buildTables run again.
 */
package app.codec2;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class TrigUtil {

    /**
     * Filled slot by slot in cinitclone and read by sin. buildTables reads it from the far end to
     * make Drawable and from the near end as the numerator of SlotTable.
     */
    private static short[] SnowScene;
    /**
     * Null until buildTables runs. Entry i holds SnowScene at the mirrored index constants10[173]
     * - i. cos reads it, and it is the divisor for SlotTable.
     */
    private static short[] Drawable;
    /**
     * Null until buildTables runs. Each entry is the SnowScene value shifted left by
     * constants10[19] and divided by the Drawable value at the same index. arcTangent scans it in
     * ascending index order.
     */
    private static int[] SlotTable;
    /**
     * One Random shared by randomInRange and randomBelow. cinitclone creates it without a seed, so
     * the sequences differ from run to run.
     */
    private static Random TaskBase;
    /**
     * Integer table filled by initConstants and read by index throughout the class as array sizes,
     * slot indices, table values, range bounds and shift amounts, so one entry can play several of
     * these roles.
     */
    private static int[] constants10;

    static {
        // Static.regClass is called before cinitclone. Once this block finishes, sin and the
        // random helpers work, while cos and arcTangent still need buildTables.
        Static.regClass(132);
        cinitclone();
    }

    /**
     * Rebuilds constants10, SnowScene and TaskBase. initConstants has to run first because every
     * size, slot and value written below is read from constants10. Calling this again replaces the
     * Random and the table but leaves any Drawable and SlotTable from an earlier buildTables in
     * place.
     */
    public static void cinitclone() {
        // Sine values for 0..90 degrees, scaled by 1024
        initConstants();
        // The table takes its length from constants10[0], the same length buildTables gives
        // Drawable and SlotTable, so an index valid in one of the three is valid in all of them.
        short[] table = new short[constants10[0]];
        // Each statement writes one entry, taking the slot from one constants10 entry and the
        // value from the next. Every value is cast to short, so it has to fit in 16 signed bits.
        table[constants10[1]] = (short)constants10[2];
        table[constants10[3]] = (short)constants10[4];
        table[constants10[5]] = (short)constants10[6];
        table[constants10[7]] = (short)constants10[8];
        table[constants10[9]] = (short)constants10[10];
        table[constants10[11]] = (short)constants10[12];
        table[constants10[13]] = (short)constants10[14];
        table[constants10[15]] = (short)constants10[16];
        table[constants10[17]] = (short)constants10[18];
        table[constants10[19]] = (short)constants10[20];
        table[constants10[21]] = (short)constants10[22];
        table[constants10[23]] = (short)constants10[24];
        table[constants10[25]] = (short)constants10[26];
        table[constants10[27]] = (short)constants10[28];
        table[constants10[29]] = (short)constants10[30];
        table[constants10[31]] = (short)constants10[32];
        table[constants10[33]] = (short)constants10[34];
        // Some constants10 entries serve as a value in one statement and as a slot index in
        // another. constants10[2] is the value of the first assignment and the slot index here, so
        // changing such an entry moves both the slot and the value.
        table[constants10[2]] = (short)constants10[35];
        table[constants10[36]] = (short)constants10[37];
        table[constants10[38]] = (short)constants10[39];
        table[constants10[40]] = (short)constants10[41];
        table[constants10[42]] = (short)constants10[43];
        table[constants10[44]] = (short)constants10[45];
        table[constants10[46]] = (short)constants10[47];
        table[constants10[48]] = (short)constants10[49];
        table[constants10[50]] = (short)constants10[51];
        table[constants10[52]] = (short)constants10[53];
        table[constants10[54]] = (short)constants10[55];
        table[constants10[56]] = (short)constants10[57];
        table[constants10[58]] = (short)constants10[59];
        table[constants10[60]] = (short)constants10[61];
        table[constants10[62]] = (short)constants10[63];
        table[constants10[64]] = (short)constants10[65];
        table[constants10[66]] = (short)constants10[67];
        table[constants10[68]] = (short)constants10[69];
        table[constants10[4]] = (short)constants10[70];
        table[constants10[71]] = (short)constants10[72];
        table[constants10[73]] = (short)constants10[74];
        table[constants10[75]] = (short)constants10[76];
        table[constants10[77]] = (short)constants10[78];
        table[constants10[79]] = (short)constants10[80];
        table[constants10[81]] = (short)constants10[82];
        table[constants10[83]] = (short)constants10[84];
        table[constants10[85]] = (short)constants10[86];
        table[constants10[87]] = (short)constants10[88];
        table[constants10[89]] = (short)constants10[90];
        table[constants10[91]] = (short)constants10[92];
        table[constants10[93]] = (short)constants10[94];
        table[constants10[95]] = (short)constants10[96];
        table[constants10[97]] = (short)constants10[98];
        table[constants10[99]] = (short)constants10[100];
        table[constants10[101]] = (short)constants10[102];
        table[constants10[103]] = (short)constants10[104];
        table[constants10[6]] = (short)constants10[105];
        table[constants10[106]] = (short)constants10[107];
        table[constants10[108]] = (short)constants10[109];
        table[constants10[110]] = (short)constants10[111];
        table[constants10[112]] = (short)constants10[113];
        table[constants10[114]] = (short)constants10[115];
        table[constants10[116]] = (short)constants10[117];
        table[constants10[118]] = (short)constants10[119];
        table[constants10[120]] = (short)constants10[121];
        table[constants10[122]] = (short)constants10[123];
        table[constants10[124]] = (short)constants10[125];
        table[constants10[126]] = (short)constants10[127];
        table[constants10[128]] = (short)constants10[129];
        table[constants10[130]] = (short)constants10[131];
        table[constants10[132]] = (short)constants10[133];
        table[constants10[134]] = (short)constants10[135];
        table[constants10[136]] = (short)constants10[137];
        table[constants10[8]] = (short)constants10[138];
        table[constants10[139]] = (short)constants10[140];
        table[constants10[141]] = (short)constants10[142];
        table[constants10[143]] = (short)constants10[144];
        table[constants10[145]] = (short)constants10[146];
        table[constants10[147]] = (short)constants10[148];
        table[constants10[149]] = (short)constants10[150];
        table[constants10[151]] = (short)constants10[152];
        table[constants10[153]] = (short)constants10[154];
        table[constants10[155]] = (short)constants10[156];
        table[constants10[157]] = (short)constants10[158];
        table[constants10[159]] = (short)constants10[160];
        table[constants10[161]] = (short)constants10[162];
        table[constants10[163]] = (short)constants10[164];
        table[constants10[165]] = (short)constants10[166];
        table[constants10[167]] = (short)constants10[168];
        table[constants10[169]] = (short)constants10[170];
        // This slot and the one written just before it get the same value, constants10[170]. The
        // last two assignments likewise share constants10[172].
        table[constants10[171]] = (short)constants10[170];
        table[constants10[10]] = (short)constants10[172];
        table[constants10[173]] = (short)constants10[172];
        // The field receives the new array only after all slots are written. Drawable and
        // SlotTable are not refreshed here and still hold whatever buildTables last produced.
        SnowScene = table;
        // A fresh Random replaces any earlier one, so a sequence in progress is not continued.
        TaskBase = new Random();
    }

    /** Builds the cosine and tangent tables for 0..90 degrees from the sine table */
    public static void buildTables() {
        // Both arrays are reallocated on every call with the same constants10[0] length as
        // SnowScene. References taken before the call keep the old arrays.
        Drawable = new short[constants10[0]];
        SlotTable = new int[constants10[0]];
        // The loop runs from constants10[174] up to and including constants10[173]. That upper
        // bound is also the mirror point, so index i and constants10[173] - i sweep the same span
        // from opposite ends.
        int i = constants10[174];
        "".length();
        if (null != null) {
            return;
        }
        for (; !isGreaterThan(i, constants10[173]); ++i) {
            // Reads SnowScene from the opposite end of the range, so cinitclone must already have
            // filled SnowScene and constants10 or this throws NullPointerException.
            Drawable[i] = SnowScene[constants10[173] - i];
            // Dividing by a zero entry would throw ArithmeticException, so that slot stores
            // constants10[175] instead of a quotient. arcTangent meets that stored value when its
            // scan reaches the index.
            if (isZero(Drawable[i])) {
                SlotTable[i] = constants10[175];
                "".length();
                if (null != null) {
                    return;
                }
            } else {
                // Shifting the numerator left by constants10[19] before the integer division keeps
                // fractional precision in the quotient. arcTangent shifts y by the same amount, so
                // its ratio and these entries are on one scale.
                SlotTable[i] = (SnowScene[i] << constants10[19]) / Drawable[i];
            }
        }
    }

    /** Sine of angle in degrees, scaled by 1024 */
    public static final int sin(int degrees) {
        int angle;
        // Folds the input into one turn with normalizeAngle, then picks one of four ranges bounded
        // by constants10[173], [176], [177] and [178]. Each range reads SnowScene directly or
        // mirrored; the sign is positive in the first two ranges and negative in the last two.
        if (isNonNegative(angle = normalizeAngle(degrees))
                && isLessThan(angle, constants10[173])) {
            // Lowest range: the angle is the SnowScene index itself. The upper test is strict, so
            // an angle equal to constants10[173] goes to the next branch.
            return SnowScene[angle];
        }
        if (isAtLeast(angle, constants10[173])
                && isLessThan(angle, constants10[176])) {
            // Second range: the index is reflected as constants10[176] - angle, so the table is
            // read backwards as the angle grows.
            return SnowScene[constants10[176] - angle];
        }
        int result;
        if (isAtLeast(angle, constants10[176])
                && isLessThan(angle, constants10[177])) {
            // Third range: the angle is shifted down by constants10[176] and the entry is negated.
            result = -SnowScene[angle - constants10[176]];
            "".length();
            if (((0x29 ^ 0x3a) & ~(2 ^ 0x11)) >= " ".length() << (" ".length() << " ".length())) {
                return (2 ^ 7) << (" ".length() << " ".length()) & ~((0x8a ^ 0x8f) << (" ".length() << " ".length()));
            }
        } else {
            // Anything not caught above lands here: the entry is reflected from constants10[178]
            // and negated. This includes any value normalizeAngle left outside its range.
            result = -SnowScene[constants10[178] - angle];
        }
        return result;
    }

    /** Cosine of angle in degrees, scaled by 1024 */
    public static final int cos(int degrees) {
        int angle;
        // Uses the same four ranges as sin, but reads Drawable, with the signs running positive,
        // negative, negative, positive. Drawable is null until buildTables runs, so calling this
        // earlier throws NullPointerException.
        if (isNonNegative(angle = normalizeAngle(degrees))
                && isLessThan(angle, constants10[173])) {
            return Drawable[angle];
        }
        if (isAtLeast(angle, constants10[173])
                && isLessThan(angle, constants10[176])) {
            // Second range: the reflected entry is negated, unlike the matching branch in sin.
            return -Drawable[constants10[176] - angle];
        }
        int result;
        if (isAtLeast(angle, constants10[176])
                && isLessThan(angle, constants10[177])) {
            // Third range: shifted down by constants10[176] and negated, the same indexing sin
            // uses.
            result = -Drawable[angle - constants10[176]];
            "".length();
            if (-"   ".length() >= 0) {
                return " ".length() << ("   ".length() ^ "   ".length() << " ".length())
                        & (" ".length() << ((0x71 ^ 0x7e) << "   ".length() ^ (0x18 ^ 0x65)) ^ -" ".length());
            }
        } else {
            // Last range: the reflected entry keeps its sign, where sin negates it.
            result = Drawable[constants10[178] - angle];
        }
        return result;
    }

    /** Angle in degrees (0..359) of the vector (x, y) */
    public static final int arcTangent(final int x, final int y) {
        // A zero x would divide by zero below, so the vertical cases return at once. A positive y
        // gives constants10[173]; any other y, zero included, gives constants10[177].
        if (isZero(x)) {
            int angle;
            if (isPositive(y)) {
                angle = constants10[173];
                "".length();
                if (-(0x28 ^ 0x2d) >= 0) {
                    return (0x37 ^ 0x22) & ~(0x2f ^ 0x3a);
                }
            } else {
                angle = constants10[177];
            }
            return angle;
        }
        // Forms |y/x| with y shifted left by constants10[19], the scaling buildTables used for
        // SlotTable, so the two compare as plain ints. y must be small enough that the shift stays
        // within int range.
        final int ratio = Math.abs((y << constants10[19]) / x);
        int index = constants10[174];
        int angle;
        // Linear scan upward through SlotTable. The first index whose entry is at least the ratio
        // becomes the base angle, and entries after it are never read.
        while (true) {
            // Past constants10[173] no entry reached the ratio, and the base angle falls back to
            // constants10[174].
            if (isGreaterThan(index, constants10[173])) {
                angle = constants10[174];
                "".length();
                if (((0x45 ^ 0x40) << (" ".length() << " ".length())
                        & ~((0x7b ^ 0x7e) << (" ".length() << " ".length()))) != 0) {
                    return (0x79 ^ 0x26) & ~(6 ^ 0x59);
                }
                break;
            }
            // Entries below the ratio are skipped. SlotTable is null until buildTables runs, and
            // this read then throws NullPointerException.
            if (!isAtLeast(SlotTable[index], ratio)) {
                ++index;
                "".length();
                if (" ".length() << " ".length() > " ".length() << " ".length()) {
                    return ("   ".length() << " ".length() ^ (0x24 ^ 0xb))
                            & ((0xa0 ^ 0xb3) << "   ".length() ^ 151 + 100 - 204 + 130 ^ -" ".length());
                }
                continue;
            }
            // The first entry at or above the ratio stops the scan, and its index becomes the base
            // angle.
            angle = index;
            "".length();
            if ("   ".length() < 0) {
                return (0xe2 ^ 0xa9) & ~(6 ^ 0x4d);
            }
            break;
        }
        // The base angle only reflects |y/x|, so the signs of x and y now place it. With x
        // negative and y not negative, it is reflected as constants10[176] - angle.
        if (isNonNegative(y) && isNegative(x)) {
            angle = constants10[176] - angle;
        }
        // With both x and y negative, the base angle is moved by a literal 180 rather than by a
        // constants10 entry.
        if (isNegative(y) && isNegative(x)) {
            angle += 180;
        }
        int result;
        // With y negative and x not negative, the angle is reflected from constants10[178]. Every
        // other sign case returns the angle as it stands after the adjustments above.
        if (isNegative(y) && isNonNegative(x)) {
            result = constants10[178] - angle;
            "".length();
            if (null != null) {
                return "   ".length() << " ".length() & ("   ".length() << " ".length() ^ -" ".length());
            }
        }
        else {
            result = angle;
        }
        return result;
    }

    /** Wraps an angle once into 0..359 */
    public static final int normalizeAngle(int degrees) {
        // Each test shifts by a single literal 360. Only inputs within one turn of the range come
        // out wrapped, so callers must keep their angles that close.
        if (isAtLeast(degrees, constants10[178])) {
            degrees -= 360;
        }
        // A value still negative here gains 360 exactly once: -30 becomes 330, while -400 becomes
        // only -40.
        if (isNegative(degrees)) {
            degrees += 360;
        }
        return degrees;
    }

    /** Random integer in [min, max) */
    public static int randomInRange(final int min, final int max) {
        // Random.nextInt needs a positive bound, so max must exceed min or
        // IllegalArgumentException is thrown, and max - min must not overflow int. min is included
        // and max excluded: randomInRange(5, 8) returns 5, 6 or 7.
        return min + TaskBase.nextInt(max - min);
    }

    /** Random integer in [0, bound) */
    public static int randomBelow(final int bound) {
        // bound must be positive or nextInt throws IllegalArgumentException. After clears TaskBase
        // is null, and both random helpers throw NullPointerException until cinitclone runs again.
        return TaskBase.nextInt(bound);
    }

    /** Absolute value */
    public static int absolute(final int v) {
        int result;
        // Zero takes the negating branch and still returns 0. Integer.MIN_VALUE negates to itself,
        // so that one input comes back negative.
        if (isPositive(v)) {
            result = v;
            "".length();
            if (-" ".length() < -" ".length()) {
                return ((0x5f ^ 0x14) << " ".length() ^ 145 + 11 - -29 + 8)
                        & ((0xa7 ^ 0x8e) << " ".length() ^ (0x71 ^ 0x74) ^ -" ".length());
            }
        } else {
            result = -v;
        }
        return result;
    }

    /** Euclidean distance between two 2D points */
    public static int distance(final int x1,
                               final int y1,
                               final int x2,
                               final int y2) {
        final int squared;
        // The squared distance is summed in int. A single coordinate difference of 46341 already
        // squares past Integer.MAX_VALUE. Identical points, or any sum that ends up non-positive,
        // return constants10[174] before the loop starts.
        if (isNonPositive(squared = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2))) {
            return constants10[174];
        }
        // The first estimate and each later step use the same arithmetic as isqrt, with
        // constants10[1] as the added term and constants10[3] as the divisor.
        int estimate = (squared + constants10[1]) / constants10[3];
        int previous;
        do {
            previous = estimate;
            // Each pass applies the Newton step isqrt is documented with, combining the current
            // estimate with squared / estimate.
            estimate = (estimate + squared / estimate) / constants10[3];
        } while (!isAtMost(Math.abs(previous - estimate), constants10[1]));
        return estimate;
    }

    /** Resets the translation and sets the clip to the whole screen */
    public static void rotateAndDraw(final Painter il) {
        // Translating by the negated current offsets cancels whatever translation il had, leaving
        // both offsets at zero before the clip is set.
        il.translate(-il.getTranslateX(), -il.getTranslateY());
        // The clip is set after the translation reset. It starts at constants10[174] on both axes
        // and spans Screen.width by Screen.height.
        il.setClip(constants10[174], constants10[174], Screen.width, Screen.height);
    }

    /**
     * Each call cuts off the text before the first sep and recurses on the rest with offset + 1.
     * Only the deepest call, which finds no sep, allocates the array, sized offset + 1 so every
     * level has a slot. For split("a,b,c", ",", 0) the calls reach offset 2, create three slots
     * and fill "c", "b", "a" while unwinding; a starting offset above 0 leaves the lower slots
     * null.
     */
    public static String[] split(String v, String sep, int offset) {
        int i;
        String[] ret;
        // A separator at the very start or end yields an empty element, so ",a," gives "", "a" and
        // "". An empty sep is found at index 0 every time, so the string never shrinks and the
        // recursion ends in StackOverflowError.
        if (isNonNegative(i = v.indexOf(sep))) {
            ret = split(v.substring(i + sep.length()), sep, offset + 1);
            "".length();
            if (" ".length() << (" ".length() << " ".length()) == 0) {
                return null;
            }
        } else {
            ret = new String[offset + 1];
            // With no separator left, i becomes the full length, so the shared substring call
            // below takes all the remaining text.
            i = v.length();
        }
        // Both branches meet here: i marks the end of this level's piece, whether it came from the
        // separator position or the text length.
        ret[offset] = v.substring(0, i);
        return ret;
    }

    /**
     * Formats the time left as "XdYYh", "XhYYm", "XmYYs" or "0Xs"
     */
    public static String formatTimeLeft(final long startMillis,
                                        final int durationMillis) {
        String empty = "";
        long seconds;
        // The remaining whole seconds are (start + duration - now) / 1000, truncated toward zero.
        // Less than one second left, or a time already past, returns the empty string.
        if (isNonPositive(compareLong(seconds = (startMillis + durationMillis
                - System.currentTimeMillis()) / 1000L, 0L))) {
            return "";
        }
        long days = 0L;
        long hours = 0L;
        // minutes is taken from the total seconds up front and replaced only in the hours case. In
        // the minutes case the total is below 3600, which keeps this value below 60.
        long minutes = seconds / 60L;
        long secs = seconds;
        // At one day or more, only days and the leftover hours are computed; minutes and secs keep
        // values the day output never reads. For 90061 seconds this gives days 1 and hours 3661 /
        // 3600 = 1.
        if (isNonNegative(compareLong(seconds, 86400L))) {
            days = seconds / 86400L;
            hours = seconds % 86400L / 3600L;
            "".length();
            if (" ".length() == 0) {
                return null;
            }
        } else if (isNonNegative(compareLong(seconds, 3600L))) {
            // Between one hour and one day, hours and the minutes within the hour are kept. For
            // 7325 seconds this gives hours 2 and minutes 125 / 60 = 2.
            hours = seconds / 3600L;
            minutes = seconds % 3600L / 60L;
            "".length();
            if (-(0xba ^ 0xbf) >= 0) {
                return null;
            }
        } else if (isNonNegative(compareLong(seconds, 60L))) {
            // Between one minute and one hour, only the leftover seconds are recomputed. For 125
            // seconds, minutes stays 2 from above and secs becomes 5.
            secs = seconds % 60L;
            "".length();
            if (((0x3b ^ 0x70 ^ (0x71 ^ 0x4e) << " ".length())
                    & ((0x92 ^ 0xa9) << " ".length()
                    ^ (0xc4 ^ 0x87) ^ -" ".length())) < 0) {
                return null;
            }
        } else {
            secs = seconds;
        }
        String result;
        // Output shows the largest non-zero unit together with the next smaller one. The smaller
        // unit is padded to two digits below 10 and dropped when zero. Both day branches format
        // alike: 90061 seconds yields "1d01h" and 864000 yields "10d".
        if (isPositive(compareLong(days, 0L))) {
            if (isNonNegative(compareLong(days, 10L))) {
                String text;
                if (isNegative(compareLong(hours, 1L))) {
                    text = new StringBuffer(String.valueOf(days)).append("d").toString();
                    "".length();
                    if (-" ".length() >= " ".length()) {
                        return null;
                    }
                } else if (isNegative(compareLong(hours, 10L))) {
                    text = new StringBuffer(String.valueOf(days)).append("d0").append(
                            hours).append("h").toString();
                    "".length();
                    if (null != null) {
                        return null;
                    }
                } else {
                    text = new StringBuffer(String.valueOf(days)).append("d").append(hours).append("h").toString();
                }
                result = text;
                "".length();
                if ("   ".length() == " ".length() << " ".length()) {
                    return null;
                }
            } else {
                if (isNonNegative(compareLong(days, 10L))) {
                    return empty;
                }
                String text;
                if (isNegative(compareLong(hours, 1L))) {
                    text = new StringBuffer(String.valueOf(days)).append("d").toString();
                    "".length();
                    if (-"  ".length() >= 0) {
                        return null;
                    }
                } else if (isNegative(compareLong(hours, 10L))) {
                    text = new StringBuffer(String.valueOf(days)).append("d0").append(
                            hours).append("h").toString();
                    "".length();
                    if (" ".length() << " ".length() <= -" ".length()) {
                        return null;
                    }
                } else {
                    text = new StringBuffer(String.valueOf(days)).append("d").append(hours).append("h").toString();
                }
                result = text;
                "".length();
                if ("   ".length() < 0) {
                    return null;
                }
            }
        } else if (isPositive(compareLong(hours, 0L))) {
            // Hours follow the same rules as days. 7325 seconds gives "2h02m", 36000 gives "10h"
            // and 37800 gives "10h30m".
            if (isNonNegative(compareLong(hours, 10L))) {
                String text;
                if (isNegative(compareLong(minutes, 1L))) {
                    text = new StringBuffer(String.valueOf(
                            hours)).append("h").toString();
                    "".length();
                    if ("   ".length() <= -" ".length()) {
                        return null;
                    }
                } else if (isNegative(compareLong(minutes, 10L))) {
                    text = new StringBuffer(String.valueOf(
                            hours)).append("h0").append(minutes).append("m").toString();
                    "".length();
                    if (" ".length() << " ".length() <= -" ".length()) {
                        return null;
                    }
                } else {
                    text = new StringBuffer(String.valueOf(
                            hours)).append("h").append(minutes).append("m").toString();
                }
                result = text;
                "".length();
                if (" ".length() >= " ".length() << (" ".length() << " ".length())) {
                    return null;
                }
            } else {
                if (isNonNegative(compareLong(hours, 10L))) {
                    return empty;
                }
                String text;
                if (isNegative(compareLong(minutes, 1L))) {
                    text = new StringBuffer(String.valueOf(
                            hours)).append("h").toString();
                    "".length();
                    if (" ".length() << " ".length() > "   ".length()) {
                        return null;
                    }
                } else if (isNegative(compareLong(minutes, 10L))) {
                    text = new StringBuffer(String.valueOf(
                            hours)).append("h0").append(minutes).append("m").toString();
                    "".length();
                    if (" ".length() << " ".length() <= 0) {
                        return null;
                    }
                } else {
                    text = new StringBuffer(String.valueOf(
                            hours)).append("h").append(minutes).append("m").toString();
                }
                result = text;
                "".length();
                if ("   ".length() <= 0) {
                    return null;
                }
            }
        } else {
            String text;
            // Minutes are shown with seconds padded to two digits. 125 seconds gives "2m05s" and
            // 615 gives "10m15s". Unlike the larger units, a zero second part is kept, so 120
            // gives "2m00s".
            if (isPositive(compareLong(minutes, 0L))) {
                if (isNonNegative(compareLong(minutes, 10L))) {
                    if (isNonNegative(compareLong(secs, 10L))) {
                        text = new StringBuffer(String.valueOf(
                                minutes)).append("m").append(secs).append("s").toString();
                        "".length();
                        if (" ".length() << (" ".length() << " ".length())
                                < " ".length() << (" ".length() << " ".length())) {
                            return null;
                        }
                    } else {
                        if (isNonNegative(compareLong(secs, 10L))) {
                            return empty;
                        }
                        text = new StringBuffer(String.valueOf(
                                minutes)).append("m0").append(secs).append("s").toString();
                        "".length();
                        if ("   ".length() < 0) {
                            return null;
                        }
                    }
                } else {
                    if (isNonNegative(compareLong(minutes, 10L))) {
                        return empty;
                    }
                    if (isNonNegative(compareLong(secs, 10L))) {
                        text = new StringBuffer(String.valueOf(
                                minutes)).append("m").append(secs).append("s").toString();
                        "".length();
                        if (((" ".length() << ("   ".length() << " ".length()) ^ (0xe ^ 0x41))
                                & ((0x3b ^ 0x34) << " ".length() ^ (0x56 ^ 0x47) ^ -" ".length())) != 0) {
                            return null;
                        }
                    } else {
                        if (isNonNegative(compareLong(secs, 10L))) {
                            return empty;
                        }
                        text = new StringBuffer(String.valueOf(
                                minutes)).append("m0").append(secs).append("s").toString();
                        "".length();
                        if (null != null) {
                            return null;
                        }
                    }
                }
            } else {
                // Under one minute only seconds remain, with a leading zero below 10: 7 seconds
                // gives "07s" and 42 gives "42s".
                String secondsText;
                if (isNegative(compareLong(secs, 10L))) {
                    secondsText = new StringBuffer("0").append(secs).append("s").toString();
                    "".length();
                    if (-(28 + 91 - 6 + 38 ^ (0x70 ^ 0x39) << " ".length()) >= 0) {
                        return null;
                    }
                } else {
                    secondsText = new StringBuffer(String.valueOf(secs)).append("s").toString();
                }
                text = secondsText;
            }
            result = text;
        }
        return result;
    }

    /** Opens a classpath resource as a data stream, or returns null if it is missing */
    public static DataInputStream openStream(String path) {
        DataInputStream stream = null;
        // Class.getResourceAsStream on String's class resolves a path starting with "/" from the
        // classpath root, resolves any other path relative to the java.lang package, and yields
        // null when nothing is found.
        final InputStream resourceAsStream = "".getClass().getResourceAsStream(path);
        // A missing resource leaves stream null instead of wrapping null. When a stream is
        // returned, the caller owns it and has to close it.
        if (isNotNull(resourceAsStream)) {
            stream = new DataInputStream(resourceAsStream);
        }
        return stream;
    }

    /** Whether the point (px, py) lies inside the rectangle (left, top, width, height) */
    public static boolean inBounds(final int px,
                                   final int py,
                                   final int left,
                                   final int top,
                                   final int width,
                                   final int height) {
        // Edges are half-open: left and top lie inside, while left + width and top + height lie
        // outside. For a rectangle at left 0 with width 10, a px of 9 passes the x tests and a px
        // of 10 fails them.
        if (isAtLeast(px, left)
                && isLessThan(px, left + width)
                && isAtLeast(py, top)
                && isLessThan(py, top + height)) {
            // The two results are produced by comparing constants10[1] and constants10[174] with
            // zero, so the answer this method gives rests on those two entries.
            return constants10[1] != 0;
        }
        return constants10[174] != 0;
    }

    /** Integer square root via Newton's method */
    public static int isqrt(final int value) {
        // Zero and negative input return constants10[174] without entering the loop.
        if (isNonPositive(value)) {
            return constants10[174];
        }
        // The first estimate is built from value, constants10[1] and constants10[3]. Each pass
        // then feeds value / estimate back into the Newton step.
        int estimate = (value + constants10[1]) / constants10[3];
        do {
            final int next = (estimate + value / estimate) / constants10[3];
            // Iteration stops as soon as consecutive estimates differ by at most constants10[1],
            // and the newer estimate is returned.
            if (isAtMost(Math.abs(estimate - next), constants10[1])) {
                return next;
            }
            // Otherwise the newer estimate becomes the starting point of the next pass.
            estimate = next;
            "".length();
        } while (" ".length() << " ".length() != " ".length() << (" ".length() << " ".length()));
        return (0xea ^ 0x89 ^ (0x9e ^ 0xa7) << " ".length()) << (" ".length() << " ".length())
                & (("   ".length() ^ (0x3f ^ 0x36) << " ".length()) << (" ".length() << " ".length())
                ^ -" ".length());
    }

    /** Get GMT+7 calendar instance */
    public static Calendar gmtPlus7Calendar() {
        // The custom ID "GMT+7" names a fixed offset seven hours ahead of GMT with no daylight
        // saving. The calendar's fields therefore do not follow the device's own time zone.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    /**
     * Fills constants10 with 179 entries, each computed at run time from integer expressions.
     * cinitclone calls it before building SnowScene, and every other method that reads constants10
     * depends on the result.
     */
    private static void initConstants() {
        // Each call replaces the array instead of rewriting it in place. Its length has to cover
        // the highest index read anywhere in the class, constants10[178].
        constants10 = new int[179];
        constants10[0] = 110 + 78 - -7 + 18 ^ (0x75 ^ 0x32) << " ".length();
        constants10[1] = " ".length();
        constants10[2] = (0xdf ^ 0xa6 ^ (0x9b ^ 0x9c) << (" ".length() << (" ".length() << " ".length())))
                << " ".length();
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
     * Each helper below wraps a single comparison operator, and the methods above route their
     * range and sign tests through them.
     */
    private static boolean isAtLeast(final int a, final int b) {
        return a >= b;
    }

    private static boolean isLessThan(final int a, final int b) {
        return a < b;
    }

    private static boolean isAtMost(final int a, final int b) {
        return a <= b;
    }

    private static boolean isGreaterThan(final int a, final int b) {
        return a > b;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isZero(final int v) {
        return v == 0;
    }

    private static boolean isNonNegative(final int v) {
        return v >= 0;
    }

    private static boolean isNegative(final int v) {
        return v < 0;
    }

    private static boolean isNonPositive(final int v) {
        return v <= 0;
    }

    private static boolean isPositive(final int v) {
        return v > 0;
    }

    /**
     * Reduces a long comparison to -1, 0 or 1, so formatTimeLeft can use the int sign helpers on
     * its long values.
     */
    private static int compareLong(final long a, final long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    /**
     * Drops every table, the Random and constants10. Afterwards sin, cos, arcTangent, the random
     * helpers and every method reading constants10 throw NullPointerException until cinitclone,
     * and then buildTables, run again.
     */
    public static void clears() {
        SnowScene = null;
        Drawable = null;
        SlotTable = null;
        TaskBase = null;
        constants10 = null;
    }

}
