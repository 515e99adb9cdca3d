/*
 * Provides fixed-point sine, cosine and arctangent backed by lookup tables, Newton-method square
 * root and distance, random numbers from one shared Random, recursive string splitting, countdown
 * formatting, resource opening, rectangle hit tests and a fixed-offset calendar, all as static
 * methods. State lives in static fields: constants10 holds the computed integers that most methods
 * read, cinitclone fills SnowScene, and buildTables derives Drawable and SlotTable from SnowScene.
 * The static initializer runs cinitclone, which runs initConstants first. buildTables is not run
 * there, so it must be called before cosLookup or atanDegrees; sinLookup needs only cinitclone.
 * clears drops all of this state, and any method that reads those fields fails until cinitclone
 * and buildTables run again.
 */
package app.task;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * Static utility class of helper functions with no shared mutable state
 * beyond the lookup tables and the random number generator.
 *
 * <p>Functions include:</p>
 * <ul>
 *   <li>Trigonometry lookup tables (sin, cos) with quadrant folding</li>
 *   <li>Atan angle extraction from displacement</li>
 *   <li>Integer square root (Newton's method) and Euclidean distance</li>
 *   <li>Random number generation (range and bounded)</li>
 *   <li>Resetting a painter's translation and clip</li>
 *   <li>Recursive string splitting</li>
 *   <li>Human-readable remaining-time formatting</li>
 *   <li>Resource file opening</li>
 *   <li>Point-in-rectangle hit testing</li>
 *   <li>Calendar instance in GMT+7</li>
 * </ul>
 */
public final class Helpers {

    // --- Trigonometry lookup tables ---
    private static short[] SnowScene; // quarter-cycle sin lookup (0-90 deg, x1024)
    /**
     * Filled only by buildTables, as SnowScene read from its far end, so it stays null until that
     * method has run.
     */
    private static short[] Drawable; // quarter-cycle cos lookup (0-90 deg, x1024)
    /**
     * Filled only by buildTables; where the matching Drawable entry is zero, it holds the sentinel
     * constants10[175] instead of a quotient. atanDegrees scans it from the start index upward.
     */
    private static int[] SlotTable; // tangent per degree (0-90), fixed point
    /**
     * Created anew by every cinitclone call with the default Random constructor, so re-running
     * cinitclone replaces the sequence; clears sets it to null, after which randomRange and
     * randomBelow throw NullPointerException.
     */
    private static Random InstanceHolder; // Single RNG instance shared across random calls
    /**
     * Holds every integer the rest of the class reads at run time: the table size, table indices
     * and entries, angle bounds, the fixed-point shift and the sentinels. It is null until
     * initConstants runs and again after clears.
     */
    private static int[] constants10;

    static {
        Static.regClass(132);
        // Runs after the registration call, so the constants and the sine table exist as soon as
        // the class is initialized. The cosine and tangent tables are not built here.
        cinitclone();
    }

    /**
     * Can be called again after clears to rebuild the constants, the sine table and the Random;
     * Drawable and SlotTable still need a separate buildTables call.
     */
    public static void cinitclone() {
        // Must come first, because the table size, every index and every entry below are read from
        // constants10.
        initConstants();

        // --- Quarter-period sin lookup: 91 entries covering 0-90 degrees ---
        // Values scaled by 1024. Entry 0 stays 0.
        short[] table = new short[constants10[0]];

        // Each statement stores a value read from constants10 at an index also read from
        // constants10. Slots never assigned keep Java's default of 0, and an index at or beyond
        // the table length would throw ArrayIndexOutOfBoundsException during class initialization.
        table[constants10[1]] = (short) constants10[2];
        table[constants10[3]] = (short) constants10[4];
        table[constants10[5]] = (short) constants10[6];
        table[constants10[7]] = (short) constants10[8];
        table[constants10[9]] = (short) constants10[10];
        table[constants10[11]] = (short) constants10[12];
        table[constants10[13]] = (short) constants10[14];
        table[constants10[15]] = (short) constants10[16];
        table[constants10[17]] = (short) constants10[18];
        table[constants10[19]] = (short) constants10[20];
        table[constants10[21]] = (short) constants10[22];
        table[constants10[23]] = (short) constants10[24];
        table[constants10[25]] = (short) constants10[26];
        table[constants10[27]] = (short) constants10[28];
        table[constants10[29]] = (short) constants10[30];
        table[constants10[31]] = (short) constants10[32];
        table[constants10[33]] = (short) constants10[34];
        // The index here comes from an entry that an earlier line uses as a value, so one constant
        // can serve both roles; the same holds for the lines that index with constants10[4], [6],
        // [8] and [10].
        table[constants10[2]] = (short) constants10[35];
        table[constants10[36]] = (short) constants10[37];
        table[constants10[38]] = (short) constants10[39];
        table[constants10[40]] = (short) constants10[41];
        table[constants10[42]] = (short) constants10[43];
        table[constants10[44]] = (short) constants10[45];
        table[constants10[46]] = (short) constants10[47];
        table[constants10[48]] = (short) constants10[49];
        table[constants10[50]] = (short) constants10[51];
        table[constants10[52]] = (short) constants10[53];
        table[constants10[54]] = (short) constants10[55];
        table[constants10[56]] = (short) constants10[57];
        table[constants10[58]] = (short) constants10[59];
        table[constants10[60]] = (short) constants10[61];
        table[constants10[62]] = (short) constants10[63];
        table[constants10[64]] = (short) constants10[65];
        table[constants10[66]] = (short) constants10[67];
        table[constants10[68]] = (short) constants10[69];
        table[constants10[4]] = (short) constants10[70];
        table[constants10[71]] = (short) constants10[72];
        table[constants10[73]] = (short) constants10[74];
        table[constants10[75]] = (short) constants10[76];
        table[constants10[77]] = (short) constants10[78];
        table[constants10[79]] = (short) constants10[80];
        table[constants10[81]] = (short) constants10[82];
        table[constants10[83]] = (short) constants10[84];
        table[constants10[85]] = (short) constants10[86];
        table[constants10[87]] = (short) constants10[88];
        table[constants10[89]] = (short) constants10[90];
        table[constants10[91]] = (short) constants10[92];
        table[constants10[93]] = (short) constants10[94];
        table[constants10[95]] = (short) constants10[96];
        table[constants10[97]] = (short) constants10[98];
        table[constants10[99]] = (short) constants10[100];
        table[constants10[101]] = (short) constants10[102];
        table[constants10[103]] = (short) constants10[104];
        table[constants10[6]] = (short) constants10[105];
        table[constants10[106]] = (short) constants10[107];
        table[constants10[108]] = (short) constants10[109];
        table[constants10[110]] = (short) constants10[111];
        table[constants10[112]] = (short) constants10[113];
        table[constants10[114]] = (short) constants10[115];
        table[constants10[116]] = (short) constants10[117];
        table[constants10[118]] = (short) constants10[119];
        table[constants10[120]] = (short) constants10[121];
        table[constants10[122]] = (short) constants10[123];
        table[constants10[124]] = (short) constants10[125];
        table[constants10[126]] = (short) constants10[127];
        table[constants10[128]] = (short) constants10[129];
        table[constants10[130]] = (short) constants10[131];
        table[constants10[132]] = (short) constants10[133];
        table[constants10[134]] = (short) constants10[135];
        table[constants10[136]] = (short) constants10[137];
        table[constants10[8]] = (short) constants10[138];
        table[constants10[139]] = (short) constants10[140];
        table[constants10[141]] = (short) constants10[142];
        table[constants10[143]] = (short) constants10[144];
        table[constants10[145]] = (short) constants10[146];
        table[constants10[147]] = (short) constants10[148];
        table[constants10[149]] = (short) constants10[150];
        table[constants10[151]] = (short) constants10[152];
        table[constants10[153]] = (short) constants10[154];
        table[constants10[155]] = (short) constants10[156];
        table[constants10[157]] = (short) constants10[158];
        table[constants10[159]] = (short) constants10[160];
        table[constants10[161]] = (short) constants10[162];
        table[constants10[163]] = (short) constants10[164];
        table[constants10[165]] = (short) constants10[166];
        table[constants10[167]] = (short) constants10[168];
        table[constants10[169]] = (short) constants10[170];
        // This slot and the one above get the same value, constants10[170]; the last two
        // assignments likewise share constants10[172].
        table[constants10[171]] = (short) constants10[170];
        table[constants10[10]] = (short) constants10[172];
        table[constants10[173]] = (short) constants10[172];
        // The table is filled in a local and stored in the field only once every entry is set, so
        // readers never see a partly filled SnowScene.
        SnowScene = table;

        // Because nothing here reads a seed, successive runs of the program give different
        // sequences.
        InstanceHolder = new Random();
    }

    /**
     * Builds the quarter-cycle cosine table and the tangent table from
     * {@link #SnowScene}.
     */
    public static void buildTables() {
        // --- Quarter-cycle cos table + tangent table ---
        // Drawable[i] = cos(i degrees), built by reversing the sin table.
        // SlotTable[i] = tan(i degrees) in fixed point: (sin << 10) / cos.
        Drawable = new short[constants10[0]];
        // Both tables take the same length as SnowScene, constants10[0], so one index works for
        // all three.
        SlotTable = new int[constants10[0]];
        // The loop below runs from this start index up to constants10[173] inclusive. Every table
        // therefore needs a length greater than constants10[173], and so does the reverse read of
        // SnowScene.
        int deg = constants10[174]; // Loop counter: iterates from 0 to 90

        for (; !isAbove(deg, constants10[173]); deg++) {
            // Reading SnowScene at constants10[173] - deg walks the sine table backwards. This
            // throws NullPointerException if cinitclone has not filled SnowScene.
            Drawable[deg] = SnowScene[constants10[173] - deg];

            // Checking for zero first prevents an ArithmeticException from the integer division in
            // the other branch.
            if (isZero(Drawable[deg])) {
                // cos is 0 here; use a maximum tangent instead of dividing by zero
                SlotTable[deg] = constants10[175];
            } else {
                // The sine entry is shifted left by constants10[19] before dividing, so the
                // quotient keeps fractional bits. atanDegrees applies the same shift to dy, which
                // keeps its ratio on the same scale as these entries.
                SlotTable[deg] = (SnowScene[deg] << constants10[19]) / Drawable[deg];
            }
        }
    }

    /**
     * Fixed-point sine (scaled by 1024) using the quarter-cycle sin table.
     */
    public static final int sinLookup(int deg) {
        // Normalize to [0, 360), then fold into the 0-90 table
        int angle = normalizeDegrees(deg);

        // The isNonNegative check also rejects an angle that normalizeDegrees left negative. Such
        // an angle falls through to the last branch below.
        if (isNonNegative(angle) && isBelow(angle, constants10[173])) {
            return SnowScene[angle];
        }

        // Uses only SnowScene, so sinLookup works after cinitclone even if buildTables has not
        // run.
        if (isAtLeast(angle, constants10[173]) && isBelow(angle, constants10[176])) {
            return SnowScene[constants10[176] - angle]; // sin(x) = sin(180 - x)
        }

        // Callers should keep deg within one turn of the normalized range. normalizeDegrees wraps
        // only once, and an angle left outside [0, constants10[178]) would index outside the table
        // in these branches.
        return (isAtLeast(angle, constants10[176]) && isBelow(angle, constants10[177]))
                ? -SnowScene[angle - constants10[176]]  // sin(x) = -sin(x - 180)
                : -SnowScene[constants10[178] - angle]; // sin(x) = -sin(360 - x)
    }

    /**
     * Fixed-point cosine (scaled by 1024) using the quarter-cycle cos table.
     */
    public static final int cosLookup(int deg) {
        // Needs Drawable, so buildTables must have run or this method throws NullPointerException.
        int angle = normalizeDegrees(deg);

        if (isNonNegative(angle) && isBelow(angle, constants10[173])) {
            // In the first range the entry is returned as is; the following branches flip its sign
            // or mirror its index.
            return Drawable[angle];
        }

        if (isAtLeast(angle, constants10[173]) && isBelow(angle, constants10[176])) {
            return -Drawable[constants10[176] - angle]; // Mirror: cos(180-x) = -cos(x)
        }

        // The third range negates the shifted entry. The fourth range mirrors the index from
        // constants10[178] and keeps the sign positive.
        return (isAtLeast(angle, constants10[176]) && isBelow(angle, constants10[177])) ? -Drawable[angle - constants10[176]] : Drawable[constants10[178] - angle];
    }

    /**
     * Computes the angle (0-359) that a displacement (dx, dy) makes with the
     * positive x-axis, using the fixed-point tangent table.
     *
     * <p>Special cases: dx=0 -> 90 or 270 depending on dy sign.
     * Linear scan: finds the first angle i where tan(i) >= |dy/dx|.</p>
     * Quadrant correction: mirror for negative dx, offset or invert for negative dy.
     */
    public static final int atanDegrees(int dx, int dy) {
        // Assigned by the table scan below and then adjusted for quadrant before return.
        int angle;

        // Handled separately because the ratio below divides by dx. A dy of zero with dx zero is
        // not positive, so it gets the constants10[177] answer.
        if (isZero(dx)) {
            return isPositive(dy) ? constants10[173] : constants10[177];
        }

        // Compute absolute tangent ratio (|dy/dx| in fixed point)
        int ratio = Math.abs((dy << constants10[19]) / dx);

        // Linear scan: find angle where tan(angle) >= ratio
        angle = constants10[174];

        // A plain forward scan over SlotTable indices, starting at constants10[174], costing up to
        // one comparison per table entry for each call. The ratio above shifts dy left by the same
        // constants10[19] used in buildTables; a |dy| large enough to overflow that shift gives a
        // wrong ratio.
        while (true) {
            // No entry reached the ratio before passing the last index, so the angle falls back to
            // the start value constants10[174].
            if (isAbove(angle, constants10[173])) {
                angle = constants10[174];
                break;
            }

            // The first entry at or above the ratio ends the scan, so the result is the smallest
            // matching index.
            if (isAtLeast(SlotTable[angle], ratio)) {
                break;
            }

            angle++;
        }

        // Adjust for quadrant based on signs
        if (isNonNegative(dy) && isNegative(dx)) {
            // Left half with dy at or above zero: the first-quadrant angle is mirrored about
            // constants10[176].
            angle = constants10[176] - angle;
        }

        // The three sign tests are mutually exclusive, so at most one adjustment applies and their
        // order does not matter; dx at or above zero with dy at or above zero keeps the scanned
        // angle.
        if (isNegative(dy) && isNegative(dx)) {
            // Both deltas negative: the reference angle is moved into the third quadrant by a
            // literal half turn.
            angle += 180;
        }

        if (isNegative(dy) && isNonNegative(dx)) {
            // Right half with negative dy: the angle is mirrored from constants10[178].
            angle = constants10[178] - angle;
        }

        // Any angle from the fallback path is adjusted for quadrant the same way.
        return angle;
    }

    /**
     * Normalizes an angle to [0, 360) with a single wrap in each direction.
     */
    public static final int normalizeDegrees(int deg) {
        // At most one turn is removed. A value two turns out stays out of range; for example, -800
        // plus 360 is still -440, whichever way the first test goes.
        if (isAtLeast(deg, constants10[178])) {
            // Subtracts the literal 360 rather than a table constant, so the width of the wrap
            // does not depend on constants10.
            deg -= 360;
        }

        // Runs after the downward wrap, so a value pushed below zero by it is lifted back once.
        if (isNegative(deg)) {
            deg += 360;
        }

        return deg;
    }

    /**
     * Returns a random integer in [min, max) using the shared Random instance.
     */
    public static int randomRange(int min, int max) {
        // Random.nextInt throws IllegalArgumentException unless max - min is positive, so min must
        // be below max; for example, min 3 and max 7 gives 3, 4, 5 or 6. A difference that
        // overflows int also becomes non-positive and throws.
        return min + InstanceHolder.nextInt(max - min);
    }

    /**
     * Approximate integer distance between two points, using Newton's method
     * on the sum of squared deltas. Stops when successive estimates differ by <= 1.
     */
    public static int distance(int x1, int y1, int x2, int y2) {
        // Large deltas can overflow int here. If the sum overflows to zero or below, the early
        // return below fires instead of the Newton loop.
        int squared = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2); // Sum of squared deltas

        // Coincident points, and overflowed sums, return the start constant constants10[174] at
        // once, which also keeps the Newton step from dividing by a zero estimate.
        if (isNotPositive(squared)) {
            return constants10[174];
        }

        // The loop refines this starting guess; the closer it is, the fewer iterations run.
        int estimate = (squared + constants10[1]) / constants10[3]; // Initial guess: (value + 1) / 2

        // Newton's method: y = y / 2 + D / (2y)
        while (true) {
            int previous = estimate;
            // Each step halves the old estimate and adds the squared sum divided by the shifted
            // estimate. This is the integer form of averaging y with D/y.
            estimate = estimate / constants10[3] + squared / (estimate << constants10[1]);

            // Stops once two successive estimates differ by no more than constants10[1], so the
            // result can be off from the true root by about that tolerance.
            if (isAtMost(Math.abs(previous - estimate), constants10[1])) {
                break;
            }
        }

        // Returns the last estimate, not the previous one.
        return estimate;
    }

    /**
     * Returns a random integer in [0, n).
     */
    public static int randomBelow(int n) {
        // Random.nextInt requires n to be positive and throws IllegalArgumentException for zero or
        // a negative n.
        return InstanceHolder.nextInt(n);
    }

    /**
     * Returns the absolute value of an integer.
     */
    public static int absValue(int x) {
        // Zero takes the negation branch, which still yields zero. Integer.MIN_VALUE has no
        // positive counterpart in int, so its negation overflows back to Integer.MIN_VALUE.
        return isPositive(x) ? x : -x;
    }

    /**
     * Resets the painter's translation back to the origin and clips it to
     * the full screen.
     *
     * @param painter the Painter to reset
     */
    public static void drawOrigin(Painter painter) {
        // Translating by the negation of the current offsets undoes whatever translation the
        // painter reports.
        painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
        // The clip starts at the start constant constants10[174] and spans Screen.width by
        // Screen.height, read at each call, so a changed screen size is picked up.
        painter.setClip(constants10[174],
                constants10[174],
                Screen.width,
                Screen.height);
    }

    /**
     * Splits a string by a delimiter, returning an array of tokens.
     * Recursive: extracts each token by finding the next delimiter position.
     *
     * @param str  the source string to split
     * @param delim the delimiter string to split on
     * @param idx  internal recursion counter (callers pass 0)
     * @return an array of substrings between delimiters
     */
    public static String[] splitString(String str, String delim, int idx) {
        // delim must not be empty. indexOf("") returns 0, so the recursion would repeat on the
        // same string until StackOverflowError; recursion depth also grows with the number of
        // delimiters.
        int index = str.indexOf(delim);
        String[] parts;

        // A delimiter was found: recurse on the text after it, one index further, before writing
        // this level's token.
        if (isNonNegative(index)) {
            // The array is created by the deepest call, so each level receives it on return and
            // only fills its own slot. For "a,,b" with ",", the calls see "a,,b", then ",b", then
            // "b", so three slots are filled.
            parts = splitString(str.substring(index + delim.length()), delim, idx + constants10[1]);
        } else {
            // This is the deepest call, where the text holds no delimiter; its idx is the last
            // slot, so the array is sized from idx here.
            parts = new String[idx + constants10[1]];
            // With no delimiter left, the token runs to the end of the text; a trailing delimiter
            // therefore leaves an empty last token.
            index = str.length();
        }

        // Adjacent delimiters give an empty token, since the next delimiter is found at the start
        // of the text.
        parts[idx] = str.substring(constants10[174], index);
        return parts;
    }

    /**
     * Formats a remaining time as a human-readable string (e.g. "2d05h", "3h04m", "5m30s", "12s").
     * Returns empty string if time is already expired. Adapts display granularity based on remaining:
     *   - at least 1 day: "Nd" or "NdHh"
     *   - less than 1 day: "Nh" or "NhMm"
     *   - less than 1 hour: "MmSSs"
     *   - less than 1 minute: "SSs"
     */
    public static String formatRemaining(long endTimeMs, int extraDays) {
        // Reused by the branches below that give up on formatting.
        String empty = "";

        // extraDays is added to the millisecond timestamp as is before the current time is
        // subtracted. Division by 1000L truncates, so 999 ms remaining becomes 0 seconds.
        long seconds = (endTimeMs + extraDays - System.currentTimeMillis()) / 1000L;

        // Zero or negative whole seconds count as expired, so the final under-a-second stretch
        // already yields an empty string.
        if (isNotPositive(compareLong(seconds, 0L))) {
            return "";
        }

        // days, hours and minutes stay zero unless a branch below sets them, which is how the
        // output branches later pick the largest unit.
        long days = 0L, hours = 0L, minutes = 0L, secs;

        // Example: 90061 seconds gives days 1 and hours (90061 % 86400) / 3600 = 1. The output
        // branch then yields "1d01h".
        if (isNonNegative(compareLong(seconds, 86400L))) {
            days = seconds / 86400L;
            hours = (seconds % 86400L) / 3600L;
            minutes = seconds / 60L;
            secs = seconds;
        } else if (isNonNegative(compareLong(seconds, 3600L))) {
            // Example: 7385 seconds gives hours 2 and minutes (7385 % 3600) / 60 = 3. The output
            // branch then yields "2h03m".
            hours = seconds / 3600L;
            minutes = (seconds % 3600L) / 60L;
            secs = seconds;
        } else if (isNonNegative(compareLong(seconds, 60L))) {
            // Example: 330 seconds gives minutes 5 and secs 30, printed as "5m30s"; 305 seconds
            // gives secs 5, printed as "5m05s".
            minutes = seconds / 60L;
            secs = seconds % 60L;
        } else {
            // Under a minute only seconds remain, for example 7 becomes "07s".
            secs = seconds;
        }

        // Days win over hours whenever days is positive. Hours are zero-padded below 10 and
        // dropped entirely when zero, so 3 days and 0 hours prints "3d".
        if (isPositive(compareLong(days, 0L))) {
            // Both halves of this test format the same way, so 12 days and 4 hours gives "12d04h"
            // just as 2 days gives "2d04h".
            if (isNonNegative(compareLong(days, 10L))) {
                if (isNegative(compareLong(hours, 1L))) {
                    return days + "d";
                }
                if (isNegative(compareLong(hours, 10L))) {
                    return days + "d0" + hours + "h";
                }
                return days + "d" + hours + "h";
            } else {
                if (isNonNegative(compareLong(days, 10L))) {
                    return empty;
                }
                if (isNegative(compareLong(hours, 1L))) {
                    return days + "d";
                }
                if (isNegative(compareLong(hours, 10L))) {
                    return days + "d0" + hours + "h";
                }
                return days + "d" + hours + "h";
            }
        } else if (isPositive(compareLong(hours, 0L))) {
            // Hours are used only when days is zero; minutes follow the same padding and dropping
            // rules, so 5 hours and 0 minutes prints "5h".
            if (isNonNegative(compareLong(hours, 10L))) {
                if (isNegative(compareLong(minutes, 1L))) {
                    return hours + "h";
                }
                if (isNegative(compareLong(minutes, 10L))) {
                    return hours + "h0" + minutes + "m";
                }
                return hours + "h" + minutes + "m";
            } else {
                if (isNonNegative(compareLong(hours, 10L))) {
                    return empty;
                }
                if (isNegative(compareLong(minutes, 1L))) {
                    return hours + "h";
                }
                if (isNegative(compareLong(minutes, 10L))) {
                    return hours + "h0" + minutes + "m";
                }
                return hours + "h" + minutes + "m";
            }
        } else if (isPositive(compareLong(minutes, 0L))) {
            // Seconds are always printed with minutes and padded below 10; they are never dropped,
            // so 12 minutes and 0 seconds prints "12m00s".
            if (isNonNegative(compareLong(minutes, 10L))) {
                if (isNonNegative(compareLong(secs, 10L))) {
                    return minutes + "m" + secs + "s";
                }
                if (isNonNegative(compareLong(secs, 10L))) {
                    return empty;
                }
                return minutes + "m0" + secs + "s";
            } else {
                if (isNonNegative(compareLong(minutes, 10L))) {
                    return empty;
                }
                if (isNonNegative(compareLong(secs, 10L))) {
                    return minutes + "m" + secs + "s";
                }
                if (isNonNegative(compareLong(secs, 10L))) {
                    return empty;
                }
                return minutes + "m0" + secs + "s";
            }
        } else {
            // Seconds alone are always two digits at least: 7 gives "07s" and 45 gives "45s".
            if (isNegative(compareLong(secs, 10L))) {
                return "0" + secs + "s";
            }
            return secs + "s";
        }
    }

    /**
     * Opens a resource file as a DataInputStream. Returns null if the resource
     * cannot be found.
     */
    public static DataInputStream openResource(String path) {
        // Stays null when the resource is missing, so callers must check the result before
        // reading.
        DataInputStream dataStream = null;
        // Uses String's Class to look up the resource. Under Class.getResourceAsStream a path
        // without a leading slash resolves relative to String's package, so callers normally pass
        // an absolute path.
        InputStream inputStream = "".getClass().getResourceAsStream(path);

        // Only a found resource is wrapped. Closing the returned stream is left to the caller, and
        // closing it also closes the underlying resource stream.
        if (isNotNull(inputStream)) {
            dataStream = new DataInputStream(inputStream);
        }

        return dataStream;
    }

    /**
     * Returns true if point (px, py) lies within the rectangle (x, y, w, h).
     */
    public static boolean inRect(int px, int py, int x, int y, int w, int h) {
        // Left and top edges are inclusive, right and bottom edges exclusive. For the rectangle
        // (0, 0, 10, 10), point (5, 5) hits and point (10, 5) misses. A zero or negative width or
        // height never hits.
        boolean hit = isAtLeast(px, x)
                && isBelow(px, x + w)
                && isAtLeast(py, y)
                && isBelow(py, y + h);

        // Turns the hit test into the return value by comparing entries of constants10 with zero.
        return hit ? constants10[1] != 0 : constants10[174] != 0;
    }

    /**
     * Approximate integer square root using Newton's method.
     */
    public static int integerSqrt(int n) {
        // Zero and negative inputs return the start constant constants10[174] at once; this also
        // keeps the loop from dividing by a zero estimate.
        if (isNotPositive(n)) {
            return constants10[174];
        }

        // Same starting guess and iteration as distance, applied directly to n.
        int estimate = (n + constants10[1]) / constants10[3]; // Initial estimate

        // Newton's method: y = y / 2 + n / (2y) until estimates differ by <= 1
        while (true) {
            int previous = estimate;
            // Halves the estimate and adds n over the shifted estimate: the integer Newton step
            // for the square root.
            estimate = estimate / constants10[3] + n / (estimate << constants10[1]);

            // Ends when successive estimates are within constants10[1], so the answer is
            // approximate within that tolerance.
            if (isAtMost(Math.abs(previous - estimate), constants10[1])) {
                break;
            }
        }

        return estimate;
    }

    /**
     * Creates a new Calendar instance set to GMT+7.
     */
    public static Calendar getCalendar() {
        // Returns a new Calendar on every call, so callers may change it freely. A "GMT+7" ID is a
        // fixed offset with no daylight-saving shifts.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    /**
     * Each entry is computed from an arithmetic expression, so its value exists only after this
     * method runs. cinitclone calls it before touching any table, and calling it again simply
     * replaces the array.
     */
    private static void initConstants() {
        // The array length must cover the highest index read anywhere in the class, which is
        // constants10[178].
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
        // The terms here are large sums combined with shifts and evaluated in int arithmetic, so
        // the stored sentinel is whatever that int evaluation yields.
        constants10[175] = (117083281 + 72408540 - 73411191 + 40581955 << "   ".length())
                + (787643603 + 340949858 - 524148458 + 444322066)
                - (62440675 + 33805321 - -107689669 + 20930870 << "   ".length())
                + (208658165 + 220519028 - 226809020 + 619805916 << " ".length());
        constants10[176] = (8 ^ 0x25) << (" ".length() << " ".length());
        constants10[177] = 40 + 43 - -30 + 22 << " ".length();
        constants10[178] = (46 + 13 - 19 + 99 ^ (0x2f ^ 0x7c) << " ".length()) << "   ".length();
    }

    /**
     * These one-line comparisons are used throughout in place of the plain operators and behave
     * exactly like them.
     */
    private static boolean isAtLeast(int left, int right) {
        return left >= right;
    }

    private static boolean isBelow(int left, int right) {
        return left < right;
    }

    private static boolean isAtMost(int left, int right) {
        return left <= right;
    }

    private static boolean isAbove(int left, int right) {
        return left > right;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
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

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Returns -1, 0 or 1, like Long.compare, so formatRemaining can pass the result to the int
     * sign tests isNegative, isPositive and isNonNegative.
     */
    private static int compareLong(long left, long right) {
        return (left < right ? -1 : (left == right ? 0 : 1));
    }

    /**
     * Drops every static table, the Random and the constants. Any later call that reads them
     * throws NullPointerException until cinitclone runs again, and buildTables as well for the
     * cosine and tangent tables.
     */
    public static void clears() {
        SnowScene = null;
        Drawable = null;
        SlotTable = null;
        InstanceHolder = null;
        constants10 = null;
    }
}
