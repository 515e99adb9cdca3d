/*
 * Integer-only math and text helpers that share one set of static tables. Sine and cosine are read
 * from quarter-turn tables in whole degrees. The angle of a vector is found by searching a
 * per-degree tangent table. Square roots and distances use an integer iteration, and further
 * helpers cover random numbers, string splitting, countdown text, resource streams and rectangle
 * hit tests. The static initializer fills the constant table, the sine table and the random
 * generator; buildTables must run afterwards, before cosineLookup or angleOf are used, and clears
 * empties all of this state again.
 */
package app.codec3;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * Holds no instance state: every member is static, and all methods read the arrays below, so call
 * order between the builders and the lookups matters.
 */
public final class GeoMath
{
    /**
     * First-quadrant sine entries indexed by whole degree, filled by cinitclone; sineLookup
     * reflects them into the other quadrants, and buildTables mirrors them to build cosineTable.
     */
    private static short[] sineTable;
    /**
     * Mirror of sineTable built by buildTables; it stays null until that method runs, so
     * cosineLookup fails before then.
     */
    private static short[] cosineTable;
    /**
     * Per-degree tangent ratio built by buildTables, with a large fill value wherever the cosine
     * entry is zero; angleOf returns the first index whose entry reaches the requested ratio.
     */
    private static int[] scratch;
    /**
     * Shared generator behind randomRange and randomInt, created without a seed, so sequences
     * differ between runs.
     */
    private static Random random;
    /**
     * Integer table read everywhere as array sizes, indices, shift amounts and range bounds; it
     * must be filled by initConstants before any other member is used.
     */
    private static int[] constants3;

    /**
     * Runs once when the class loads: it registers the class with Static.regClass and then fills
     * the constants, the sine table and the generator; it does not call buildTables.
     */
    static
    {
        Static.regClass(132);
        cinitclone();
    }

    /**
     * Rebuilds the constant table, the sine table and the generator from scratch, which also
     * restores state emptied by clears.
     */
    public static void cinitclone()
    {
        // Has to come first, because every index and value in the assignments below is read from
        // constants3.
        initConstants();
        // sin(0..90 degrees) scaled by 1024; index 0 stays 0
        final short[] table = new short[GeoMath.constants3[0]];
        // Each line stores one table entry, and both the slot and its value are taken from
        // constants3, so the table's contents are set entirely by initConstants.
        table[GeoMath.constants3[1]] = (short)GeoMath.constants3[2];
        table[GeoMath.constants3[3]] = (short)GeoMath.constants3[4];
        table[GeoMath.constants3[5]] = (short)GeoMath.constants3[6];
        table[GeoMath.constants3[7]] = (short)GeoMath.constants3[8];
        table[GeoMath.constants3[9]] = (short)GeoMath.constants3[10];
        table[GeoMath.constants3[11]] = (short)GeoMath.constants3[12];
        table[GeoMath.constants3[13]] = (short)GeoMath.constants3[14];
        table[GeoMath.constants3[15]] = (short)GeoMath.constants3[16];
        table[GeoMath.constants3[17]] = (short)GeoMath.constants3[18];
        table[GeoMath.constants3[19]] = (short)GeoMath.constants3[20];
        table[GeoMath.constants3[21]] = (short)GeoMath.constants3[22];
        table[GeoMath.constants3[23]] = (short)GeoMath.constants3[24];
        table[GeoMath.constants3[25]] = (short)GeoMath.constants3[26];
        table[GeoMath.constants3[27]] = (short)GeoMath.constants3[28];
        table[GeoMath.constants3[29]] = (short)GeoMath.constants3[30];
        table[GeoMath.constants3[31]] = (short)GeoMath.constants3[32];
        table[GeoMath.constants3[33]] = (short)GeoMath.constants3[34];
        // Some slots used as values elsewhere, such as constants3[2] at the top, serve here as
        // target indices, so changing one constants3 entry can move an index and alter a value at
        // once.
        table[GeoMath.constants3[2]] = (short)GeoMath.constants3[35];
        table[GeoMath.constants3[36]] = (short)GeoMath.constants3[37];
        table[GeoMath.constants3[38]] = (short)GeoMath.constants3[39];
        table[GeoMath.constants3[40]] = (short)GeoMath.constants3[41];
        table[GeoMath.constants3[42]] = (short)GeoMath.constants3[43];
        table[GeoMath.constants3[44]] = (short)GeoMath.constants3[45];
        table[GeoMath.constants3[46]] = (short)GeoMath.constants3[47];
        table[GeoMath.constants3[48]] = (short)GeoMath.constants3[49];
        table[GeoMath.constants3[50]] = (short)GeoMath.constants3[51];
        table[GeoMath.constants3[52]] = (short)GeoMath.constants3[53];
        table[GeoMath.constants3[54]] = (short)GeoMath.constants3[55];
        table[GeoMath.constants3[56]] = (short)GeoMath.constants3[57];
        table[GeoMath.constants3[58]] = (short)GeoMath.constants3[59];
        table[GeoMath.constants3[60]] = (short)GeoMath.constants3[61];
        table[GeoMath.constants3[62]] = (short)GeoMath.constants3[63];
        table[GeoMath.constants3[64]] = (short)GeoMath.constants3[65];
        table[GeoMath.constants3[66]] = (short)GeoMath.constants3[67];
        table[GeoMath.constants3[68]] = (short)GeoMath.constants3[69];
        table[GeoMath.constants3[4]] = (short)GeoMath.constants3[70];
        table[GeoMath.constants3[71]] = (short)GeoMath.constants3[72];
        table[GeoMath.constants3[73]] = (short)GeoMath.constants3[74];
        table[GeoMath.constants3[75]] = (short)GeoMath.constants3[76];
        table[GeoMath.constants3[77]] = (short)GeoMath.constants3[78];
        table[GeoMath.constants3[79]] = (short)GeoMath.constants3[80];
        table[GeoMath.constants3[81]] = (short)GeoMath.constants3[82];
        table[GeoMath.constants3[83]] = (short)GeoMath.constants3[84];
        table[GeoMath.constants3[85]] = (short)GeoMath.constants3[86];
        table[GeoMath.constants3[87]] = (short)GeoMath.constants3[88];
        table[GeoMath.constants3[89]] = (short)GeoMath.constants3[90];
        table[GeoMath.constants3[91]] = (short)GeoMath.constants3[92];
        table[GeoMath.constants3[93]] = (short)GeoMath.constants3[94];
        table[GeoMath.constants3[95]] = (short)GeoMath.constants3[96];
        table[GeoMath.constants3[97]] = (short)GeoMath.constants3[98];
        table[GeoMath.constants3[99]] = (short)GeoMath.constants3[100];
        table[GeoMath.constants3[101]] = (short)GeoMath.constants3[102];
        table[GeoMath.constants3[103]] = (short)GeoMath.constants3[104];
        table[GeoMath.constants3[6]] = (short)GeoMath.constants3[105];
        table[GeoMath.constants3[106]] = (short)GeoMath.constants3[107];
        table[GeoMath.constants3[108]] = (short)GeoMath.constants3[109];
        table[GeoMath.constants3[110]] = (short)GeoMath.constants3[111];
        table[GeoMath.constants3[112]] = (short)GeoMath.constants3[113];
        table[GeoMath.constants3[114]] = (short)GeoMath.constants3[115];
        table[GeoMath.constants3[116]] = (short)GeoMath.constants3[117];
        table[GeoMath.constants3[118]] = (short)GeoMath.constants3[119];
        table[GeoMath.constants3[120]] = (short)GeoMath.constants3[121];
        table[GeoMath.constants3[122]] = (short)GeoMath.constants3[123];
        table[GeoMath.constants3[124]] = (short)GeoMath.constants3[125];
        table[GeoMath.constants3[126]] = (short)GeoMath.constants3[127];
        table[GeoMath.constants3[128]] = (short)GeoMath.constants3[129];
        table[GeoMath.constants3[130]] = (short)GeoMath.constants3[131];
        table[GeoMath.constants3[132]] = (short)GeoMath.constants3[133];
        table[GeoMath.constants3[134]] = (short)GeoMath.constants3[135];
        table[GeoMath.constants3[136]] = (short)GeoMath.constants3[137];
        table[GeoMath.constants3[8]] = (short)GeoMath.constants3[138];
        table[GeoMath.constants3[139]] = (short)GeoMath.constants3[140];
        table[GeoMath.constants3[141]] = (short)GeoMath.constants3[142];
        table[GeoMath.constants3[143]] = (short)GeoMath.constants3[144];
        table[GeoMath.constants3[145]] = (short)GeoMath.constants3[146];
        table[GeoMath.constants3[147]] = (short)GeoMath.constants3[148];
        table[GeoMath.constants3[149]] = (short)GeoMath.constants3[150];
        table[GeoMath.constants3[151]] = (short)GeoMath.constants3[152];
        table[GeoMath.constants3[153]] = (short)GeoMath.constants3[154];
        table[GeoMath.constants3[155]] = (short)GeoMath.constants3[156];
        table[GeoMath.constants3[157]] = (short)GeoMath.constants3[158];
        table[GeoMath.constants3[159]] = (short)GeoMath.constants3[160];
        table[GeoMath.constants3[161]] = (short)GeoMath.constants3[162];
        table[GeoMath.constants3[163]] = (short)GeoMath.constants3[164];
        table[GeoMath.constants3[165]] = (short)GeoMath.constants3[166];
        table[GeoMath.constants3[167]] = (short)GeoMath.constants3[168];
        table[GeoMath.constants3[169]] = (short)GeoMath.constants3[170];
        // Two neighbouring slots receive the same value here and again two lines below, so
        // adjacent table entries can be equal.
        table[GeoMath.constants3[171]] = (short)GeoMath.constants3[170];
        table[GeoMath.constants3[10]] = (short)GeoMath.constants3[172];
        table[GeoMath.constants3[173]] = (short)GeoMath.constants3[172];
        // The field is assigned only after every entry is written, so readers never see a partly
        // filled table.
        GeoMath.sineTable = table;
        GeoMath.random = new Random();
    }

    /**
     * Needs sineTable and constants3 from cinitclone; derives the cosine and tangent arrays, both
     * the same length as the sine table.
     */
    public static void buildTables()
    {
        GeoMath.cosineTable = new short[GeoMath.constants3[0]];
        GeoMath.scratch = new int[GeoMath.constants3[0]];
        // The bound is inclusive because the test is not-greater, so the last covered degree is
        // constants3[173]; entries past it keep their default zero.
        for (int degrees = GeoMath.constants3[174]; !isGreater(degrees, GeoMath.constants3[173]); ++degrees) {
            // Cosine of a degree equals sine of its complement, so each entry is read from the
            // mirrored end of the sine table.
            GeoMath.cosineTable[degrees] = GeoMath.sineTable[GeoMath.constants3[173] - degrees];
            // A zero cosine would make the division below throw ArithmeticException, so that
            // degree gets the fill value instead.
            if (isZero(GeoMath.cosineTable[degrees])) {
                GeoMath.scratch[degrees] = GeoMath.constants3[175];
            }
            else {
                // tangent scaled by 1024
                GeoMath.scratch[degrees] = (GeoMath.sineTable[degrees] << GeoMath.constants3[19]) / GeoMath.cosineTable[degrees];
            }
        }
    }

    /**
     * Normalizes the angle, then maps it into one of four ranges bounded by constants3[173],
     * [176], [177] and [178], reflecting the first-quadrant table with the matching sign.
     */
    public static final int sineLookup(final int angle) {
        // normalizeDegrees adjusts by at most one turn, so callers should pass angles within one
        // turn of the normal range, or the lookup index leaves the table.
        final int degrees = normalizeDegrees(angle);
        if (isNonNegative(degrees) && isLess(degrees, GeoMath.constants3[173])) {
            return GeoMath.sineTable[degrees];
        }
        // Second range: sine is symmetric about the bound constants3[176], so the index is
        // mirrored and the sign kept.
        if (isGreaterOrEqual(degrees, GeoMath.constants3[173]) && isLess(degrees, GeoMath.constants3[176])) {
            return GeoMath.sineTable[GeoMath.constants3[176] - degrees];
        }
        // Third range: the index is shifted back by constants3[176] and the result negated.
        if (isGreaterOrEqual(degrees, GeoMath.constants3[176]) && isLess(degrees, GeoMath.constants3[177])) {
            return -GeoMath.sineTable[degrees - GeoMath.constants3[176]];
        }
        // Everything not caught above lands here: the index is mirrored about constants3[178] and
        // negated.
        return -GeoMath.sineTable[GeoMath.constants3[178] - degrees];
    }

    /**
     * Same range split as sineLookup, but the signs run positive, negative, negative, positive; it
     * reads cosineTable, so buildTables must already have run.
     */
    public static final int cosineLookup(final int angle) {
        final int degrees = normalizeDegrees(angle);
        if (isNonNegative(degrees) && isLess(degrees, GeoMath.constants3[173])) {
            return GeoMath.cosineTable[degrees];
        }
        // Mirroring about constants3[176] flips the cosine's sign, unlike the sine case.
        if (isGreaterOrEqual(degrees, GeoMath.constants3[173]) && isLess(degrees, GeoMath.constants3[176])) {
            return -GeoMath.cosineTable[GeoMath.constants3[176] - degrees];
        }
        if (isGreaterOrEqual(degrees, GeoMath.constants3[176]) && isLess(degrees, GeoMath.constants3[177])) {
            return -GeoMath.cosineTable[degrees - GeoMath.constants3[176]];
        }
        // Final range: mirrored about constants3[178] with the sign kept positive.
        return GeoMath.cosineTable[GeoMath.constants3[178] - degrees];
    }

    /**
     * Returns the whole-degree direction of (x, y): it searches the first quadrant for the tangent
     * ratio, then moves that angle into the quadrant given by the signs of x and y; it reads
     * scratch, so buildTables must run first.
     */
    public static final int angleOf(final int x, final int y) {
        // A vertical vector has no ratio, so it returns one of two fixed angles; (0, 0) takes the
        // second, because zero is not positive.
        if (isZero(x)) {
            return isPositive(y) ? GeoMath.constants3[173] : GeoMath.constants3[177];
        }
        // y is shifted by the same amount as the tangent table, so the two compare at equal scale;
        // the division truncates toward zero before the absolute value is taken.
        final int ratio = Math.abs((y << GeoMath.constants3[19]) / x);
        int angle = GeoMath.constants3[174];
        // Linear search for the first degree whose tangent entry is at least the ratio; if no
        // entry reaches it, angle keeps its starting value constants3[174].
        for (int degrees = GeoMath.constants3[174]; !isGreater(degrees, GeoMath.constants3[173]); ++degrees) {
            if (isGreaterOrEqual(GeoMath.scratch[degrees], ratio)) {
                angle = degrees;
                break;
            }
        }
        // Left half above the axis: mirrored about constants3[176].
        if (isNonNegative(y) && isNegative(x)) {
            angle = GeoMath.constants3[176] - angle;
        }
        // Both components negative: the first-quadrant angle is turned half a revolution, so a
        // base result a becomes a + 180.
        if (isNegative(y) && isNegative(x)) {
            angle += 180;
        }
        // Reached only for positive x with negative y, since x == 0 already returned; mirrored
        // about constants3[178].
        if (isNegative(y) && isNonNegative(x)) {
            angle = GeoMath.constants3[178] - angle;
        }
        return angle;
    }

    /**
     * Subtracts one full turn when the angle reaches the bound constants3[178], then adds one full
     * turn if the result is negative; each correction is applied at most once, so inputs more than
     * a turn out of range stay out of range.
     */
    public static final int normalizeDegrees(final int angle) {
        int degrees = angle;
        if (isGreaterOrEqual(degrees, GeoMath.constants3[178])) {
            degrees -= 360;
        }
        if (isNegative(degrees)) {
            degrees += 360;
        }
        return degrees;
    }

    /**
     * Picks from min inclusive to max exclusive, so (5, 8) yields 5, 6 or 7; Random.nextInt throws
     * IllegalArgumentException when max is not greater than min.
     */
    public static int randomRange(final int min, final int max) {
        return min + GeoMath.random.nextInt(max - min);
    }

    /**
     * Integer distance between two points: the squared length goes through the same square-root
     * iteration as integerSqrt, and the result truncates.
     */
    public static int distance(final int x1, final int y1, final int x2, final int y2) {
        // The products are int, so coordinate differences beyond about 46340 wrap.
        final int squared = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        // Equal points, or a wrapped negative sum, return constants3[174] before the loop, which
        // keeps the division below away from a zero estimate.
        if (isNonPositive(squared)) {
            return GeoMath.constants3[174];
        }
        int estimate = (squared + GeoMath.constants3[1]) / GeoMath.constants3[3];
        int previous;
        do {
            previous = estimate;
            // Each step blends the estimate with squared divided by a multiple of it, using
            // integer division; the loop stops once successive estimates differ by at most
            // constants3[1].
            estimate = estimate / GeoMath.constants3[3] + squared / (estimate << GeoMath.constants3[1]);
        } while (!isLessOrEqual(Math.abs(previous - estimate), GeoMath.constants3[1]));
        return estimate;
    }

    /**
     * Returns 0 through bound - 1 from the shared generator; a bound of zero or less makes
     * Random.nextInt throw.
     */
    public static int randomInt(final int bound) {
        return GeoMath.random.nextInt(bound);
    }

    /**
     * Zero takes the negation branch and still returns zero; Integer.MIN_VALUE negates to itself
     * under int overflow.
     */
    public static int absValue(final int value) {
        return isPositive(value) ? value : (-value);
    }

    /**
     * Passes the painter's negated current position to moveTo, then sets its rectangle from
     * constants3[174] at both corners to the full Screen size.
     */
    public static void moveByNegated(final Painter painter) {
        painter.moveTo(-painter.getX(), -painter.getY());
        painter.setRect(GeoMath.constants3[174], GeoMath.constants3[174], Screen.width, Screen.height);
    }

    /**
     * Recursive split: each call cuts off the text before the first separator and recurses on the
     * rest at the next index, so the array is created only by the innermost call and filled in as
     * the calls return.
     */
    public static String[] splitAt(final String text, final String separator, final int index) {
        // An empty separator is found at position 0 every time, so the recursion never ends and
        // overflows the stack.
        final int position = text.indexOf(separator);
        String[] parts;
        String part;
        if (isNonNegative(position)) {
            // For "a,b" split on ",", this inner call finds no separator, creates the array and
            // stores "b" in the next slot; the outer call then stores "a" at its own index.
            parts = splitAt(text.substring(position + separator.length()), separator, index + GeoMath.constants3[1]);
            part = text.substring(GeoMath.constants3[174], position);
        }
        else {
            // Sized from the deepest index, so the array has exactly enough slots; slots below the
            // first call's index stay null, and a trailing separator leaves an empty string last.
            parts = new String[index + GeoMath.constants3[1]];
            part = text.substring(GeoMath.constants3[174], text.length());
        }
        // Each level writes only its own slot, after the deeper calls have created the array.
        parts[index] = part;
        return parts;
    }

    /**
     * Turns the time left until time + offset, both in milliseconds, into short countdown text
     * with two units, such as "1d01h", "1h02m", "2m05s" or "07s".
     */
    public static String formatDuration(final long time, final int offset) {
        String result = "";
        // Whole seconds remaining, truncated; a deadline that is now or already past gives ""
        // through the check below.
        final long total = (time + offset - System.currentTimeMillis()) / 1000L;
        // compareLong reduces the long comparison to -1, 0 or 1 so the int predicates can test it.
        if (isNonPositive(compareLong(total, 0L))) {
            return "";
        }
        long days = 0L;
        long hours = 0L;
        // Defaults for totals under an hour: minutes is the whole count and seconds starts as the
        // total, so 125 keeps minutes 2 and the branch below sets seconds to 5.
        long minutes = total / 60L;
        long seconds = total;
        // Only the largest reached unit and the one below it are computed: 90061 gives days 1 and
        // hours 3661 / 3600 = 1.
        if (isNonNegative(compareLong(total, 86400L))) {
            days = total / 86400L;
            hours = total % 86400L / 3600L;
        }
        else if (isNonNegative(compareLong(total, 3600L))) {
            hours = total / 3600L;
            minutes = total % 3600L / 60L;
        }
        else if (isNonNegative(compareLong(total, 60L))) {
            // Under an hour, seconds becomes the leftover part of the minute, while minutes keeps
            // its default of total / 60.
            seconds = total % 60L;
        }
        // The leading unit is never padded, and the second unit gets a leading zero when under 10;
        // zero hours shows the days alone, as in "3d".
        if (isPositive(compareLong(days, 0L))) {
            if (isNonNegative(compareLong(days, 10L))) {
                if (isNegative(compareLong(hours, 1L))) {
                    result = new StringBuffer(String.valueOf(days)).append("d").toString();
                }
                else if (isNegative(compareLong(hours, 10L))) {
                    result = new StringBuffer(String.valueOf(days)).append("d0").append(hours).append("h").toString();
                }
                else {
                    result = new StringBuffer(String.valueOf(days)).append("d").append(hours).append("h").toString();
                }
            }
            else if (!isNonNegative(compareLong(days, 10L))) {
                if (isNegative(compareLong(hours, 1L))) {
                    result = new StringBuffer(String.valueOf(days)).append("d").toString();
                }
                else if (isNegative(compareLong(hours, 10L))) {
                    result = new StringBuffer(String.valueOf(days)).append("d0").append(hours).append("h").toString();
                }
                else {
                    result = new StringBuffer(String.valueOf(days)).append("d").append(hours).append("h").toString();
                }
            }
        }
        else if (isPositive(compareLong(hours, 0L))) {
            if (isNonNegative(compareLong(hours, 10L))) {
                if (isNegative(compareLong(minutes, 1L))) {
                    result = new StringBuffer(String.valueOf(hours)).append("h").toString();
                }
                else if (isNegative(compareLong(minutes, 10L))) {
                    result = new StringBuffer(String.valueOf(hours)).append("h0").append(minutes).append("m").toString();
                }
                else {
                    result = new StringBuffer(String.valueOf(hours)).append("h").append(minutes).append("m").toString();
                }
            }
            else if (!isNonNegative(compareLong(hours, 10L))) {
                if (isNegative(compareLong(minutes, 1L))) {
                    result = new StringBuffer(String.valueOf(hours)).append("h").toString();
                }
                else if (isNegative(compareLong(minutes, 10L))) {
                    result = new StringBuffer(String.valueOf(hours)).append("h0").append(minutes).append("m").toString();
                }
                else {
                    result = new StringBuffer(String.valueOf(hours)).append("h").append(minutes).append("m").toString();
                }
            }
        }
        else if (isPositive(compareLong(minutes, 0L))) {
            if (isNonNegative(compareLong(minutes, 10L))) {
                if (isNonNegative(compareLong(seconds, 10L))) {
                    result = new StringBuffer(String.valueOf(minutes)).append("m").append(seconds).append("s").toString();
                }
                else {
                    result = new StringBuffer(String.valueOf(minutes)).append("m0").append(seconds).append("s").toString();
                }
            }
            else {
                if (isNonNegative(compareLong(seconds, 10L))) {
                    result = new StringBuffer(String.valueOf(minutes)).append("m").append(seconds).append("s").toString();
                }
                else {
                    result = new StringBuffer(String.valueOf(minutes)).append("m0").append(seconds).append("s").toString();
                }
            }
        }
        else if (isNegative(compareLong(seconds, 10L))) {
            result = new StringBuffer("0").append(seconds).append("s").toString();
        }
        else {
            result = new StringBuffer(String.valueOf(seconds)).append("s").toString();
        }
        return result;
    }

    /**
     * Returns a stream over a classpath resource, or null if none is found; the caller must check
     * for null and close the stream.
     */
    public static DataInputStream openResource(final String path) {
        DataInputStream stream = null;
        final InputStream resourceStream;
        // The lookup goes through String's Class, so a path starting with "/" is resolved from the
        // classpath root and any other path relative to java.lang.
        if (isNotNull(resourceStream = "".getClass().getResourceAsStream(path))) {
            stream = new DataInputStream(resourceStream);
        }
        return stream;
    }

    /**
     * Hit test with the left and top edges inclusive and the right and bottom edges exclusive, so
     * x = 10 with left 0 and width 10 misses.
     */
    public static boolean inRect(final int x, final int y, final int left, final int top, final int width, final int height) {
        // Because == binds tighter than &&, the comparison with constants3[1] applies only to the
        // bottom-edge test, not to the whole condition.
        return isGreaterOrEqual(x, left) && isLess(x, left + width) && isGreaterOrEqual(y, top) && isLess(y, top + height) == (GeoMath.constants3[1] != 0);
    }

    /**
     * Truncated integer square root by repeated refinement; zero and negative inputs return
     * constants3[174] without iterating.
     */
    public static int integerSqrt(final int value) {
        if (isNonPositive(value)) {
            return GeoMath.constants3[174];
        }
        // The starting guess is derived from value, so the first divisor below is never zero for
        // positive input.
        int estimate = (value + GeoMath.constants3[1]) / GeoMath.constants3[3];
        do {
            final int previous = estimate;
            estimate = estimate / GeoMath.constants3[3] + value / (estimate << GeoMath.constants3[1]);
            // The loop is left through this break once two successive estimates are within
            // constants3[1] of each other.
            if (isLessOrEqual(Math.abs(previous - estimate), GeoMath.constants3[1])) {
                break;
            }
        } while ((0x83 ^ 0x80 ^ (0x87 ^ 0x80) << " ".length()) != (0xB7 ^ 0xB2 ^ (0x77 ^ 0x7C) << " ".length()));
        return estimate;
    }

    /**
     * A new Calendar at the current time in a fixed GMT+7 zone, which has no daylight-saving
     * shifts; each call returns a separate instance.
     */
    public static Calendar calendarGmt7() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    // Decodes the table of indices, degree values and sine entries
    private static void initConstants() {
        // Sized to hold index 178, the highest slot assigned below; each slot is computed once
        // from integer expressions.
        GeoMath.constants3 = new int[179];
        // Java applies + and - before <<, and << before ^, so each expression's value depends on
        // that precedence rather than on reading left to right.
        GeoMath.constants3[0] = 110 + 78 - -7 + 18 ^ (0x75 ^ 0x32) << " ".length();
        GeoMath.constants3[1] = " ".length();
        GeoMath.constants3[2] = (0xdf ^ 0xa6 ^ (0x9b ^ 0x9c) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        GeoMath.constants3[3] = " ".length() << " ".length();
        GeoMath.constants3[4] = (0x40 ^ 0x49) << (" ".length() << " ".length());
        GeoMath.constants3[5] = "   ".length();
        GeoMath.constants3[6] = (72 + 112 - 153 + 116 ^ (0x1a ^ 0xb) << "   ".length()) << " ".length();
        GeoMath.constants3[7] = " ".length() << (" ".length() << " ".length());
        GeoMath.constants3[8] = 7 ^ 0x40;
        GeoMath.constants3[9] = 0x86 ^ 0x83;
        GeoMath.constants3[10] = (0x98 ^ 0x81) << (" ".length() << " ".length()) ^ (0x90 ^ 0xad);
        GeoMath.constants3[11] = "   ".length() << " ".length();
        GeoMath.constants3[12] = (1 ^ 0x3e) << (" ".length() << " ".length()) ^ 107 + 10 - 0 + 34;
        GeoMath.constants3[13] = " ".length() << " ".length() ^ (0x2e ^ 0x2b);
        GeoMath.constants3[14] = (0x54 ^ 0x3f) << " ".length() ^ 156 + 103 - 229 + 141;
        GeoMath.constants3[15] = " ".length() << "   ".length();
        GeoMath.constants3[16] = ((0x9a ^ 0x91) << "   ".length()) + (0x91 ^ 0xa6) - ((0xc ^ 0x11) << " ".length())
                + ((0x31 ^ 0x2c) << " ".length());
        GeoMath.constants3[17] = 0x41 ^ 0x48;
        GeoMath.constants3[18] = (0xb2 ^ 0xb7) << (0x16 ^ 0x13);
        GeoMath.constants3[19] = (111 + 82 - 102 + 42 ^ " ".length() << (0x38 ^ 0x3f)) << " ".length();
        GeoMath.constants3[20] = (0x6e ^ 0x37) << " ".length();
        GeoMath.constants3[21] = 0x76 ^ 0x63 ^ (0x78 ^ 0x77) << " ".length();
        GeoMath.constants3[22] = 108 + 31 - -42 + 14;
        GeoMath.constants3[23] = "   ".length() << (" ".length() << " ".length());
        GeoMath.constants3[24] = 77 + 127 - 170 + 179;
        GeoMath.constants3[25] = (0x4d ^ 0x46) << (" ".length() << (" ".length() << " ".length())) ^ 65 + 68 - 88 + 144;
        GeoMath.constants3[26] = ((0x5b ^ 0x4c) << (" ".length() << " ".length()) ^ (0x4f ^ 0x60)) << " ".length();
        GeoMath.constants3[27] = (0xa4 ^ 0xa3) << " ".length();
        GeoMath.constants3[28] = (0x87 ^ 0x98) << "   ".length();
        GeoMath.constants3[29] = 0x69 ^ 0x66;
        GeoMath.constants3[30] = (0x68 ^ 0x65) + (220 + 35 - 122 + 110) - (0x55 ^ 0x1a) + ((0x1e ^ 0x15) << "   ".length());
        GeoMath.constants3[31] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        GeoMath.constants3[32] = " ".length() + (" ".length() << ("   ".length() << " ".length())) - -(0x3e ^ 0x7b)
                + (0x5e ^ 0x59) << " ".length();
        GeoMath.constants3[33] = (0x44 ^ 0x5d) << " ".length() ^ (0x12 ^ 0x31);
        GeoMath.constants3[34] = 167 + 91 - 1 + 42;
        GeoMath.constants3[35] = (0x29 ^ 0x52 ^ (0xcb ^ 0xc6) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        GeoMath.constants3[36] = 0x64 ^ 0x77;
        GeoMath.constants3[37] = ((3 ^ 0x40) << (" ".length() << " ".length())) + (" ".length() << (" ".length() << " ".length()))
                - ((0xf5 ^ 0xb2) << " ".length()) + (103 + 49 - -19 + 32);
        GeoMath.constants3[38] = ((0xed ^ 0xc4) << (" ".length() << " ".length()) ^ 46 + 138 - 123 + 100)
                << (" ".length() << " ".length());
        GeoMath.constants3[39] = 168 + 111 - 209 + 105 << " ".length();
        GeoMath.constants3[40] = (0x84 ^ 0x8b) << (" ".length() << " ".length()) ^ (0xbb ^ 0x92);
        GeoMath.constants3[41] = ((0x22 ^ 0x27) << (0xc6 ^ 0xc3)) + (178 + 77 - 199 + 165) - (115 + 93 - 72 + 1 << " ".length())
                + ((0x18 ^ 0x59) << (" ".length() << " ".length()));
        GeoMath.constants3[42] = (0x16 ^ 0x6f ^ (0x81 ^ 0xb8) << " ".length()) << " ".length();
        GeoMath.constants3[43] = "   ".length() << (3 ^ 0x28 ^ (0xab ^ 0xa0) << (" ".length() << " ".length()));
        GeoMath.constants3[44] = 36 + 59 - 34 + 68 ^ (0x25 ^ 0x6e) << " ".length();
        GeoMath.constants3[45] = (0x2c ^ 0x35) << (" ".length() << (" ".length() << " ".length()));
        GeoMath.constants3[46] = "   ".length() << "   ".length();
        GeoMath.constants3[47] = (0x5d ^ 0x50) << (0x2a ^ 0x2f);
        GeoMath.constants3[48] = (0x62 ^ 0x73) << "   ".length() ^ 101 + 55 - 136 + 125;
        GeoMath.constants3[49] = (56 + 188 - 102 + 47 << " ".length()) + (325 + 175 - 190 + 43)
                - (298 + 177 - 452 + 282 << " ".length()) + ((0x28 ^ 0xf) << "   ".length());
        GeoMath.constants3[50] = ((0x54 ^ 0x5d) << " ".length() ^ (0x35 ^ 0x2a)) << " ".length();
        GeoMath.constants3[51] = 17 + 60 - -80 + 292;
        GeoMath.constants3[52] = (0xa1 ^ 0x9c) << " ".length() ^ (0xe3 ^ 0x82);
        GeoMath.constants3[53] = 78 + 320 - 79 + 146;
        GeoMath.constants3[54] = (0xc7 ^ 0xc0) << (" ".length() << " ".length());
        GeoMath.constants3[55] = (0x3d ^ 0) + (0x88 ^ 0xc7) - -(205 + 68 - 251 + 198) + (0xb9 ^ 0xc0);
        GeoMath.constants3[56] = 0x8a ^ 0xbb ^ (0x5b ^ 0x50) << (" ".length() << " ".length());
        GeoMath.constants3[57] = ((0x9c ^ 0xb1) << (" ".length() << " ".length()) ^ 11 + 107 - 4 + 57)
                << (" ".length() << (" ".length() << " ".length()));
        GeoMath.constants3[58] = ((0xb7 ^ 0xb8) << (" ".length() << " ".length()) ^ (0x24 ^ 0x17)) << " ".length();
        GeoMath.constants3[59] = " ".length() << (" ".length() << (" ".length() << " ".length()) ^ (0x3f ^ 0x32));
        GeoMath.constants3[60] = 0xf3 ^ 0xc4 ^ (0xc0 ^ 0xc5) << "   ".length();
        GeoMath.constants3[61] = (117 + 123 - 197 + 174 << " ".length()) + ((0xad ^ 0x82) << (" ".length() << " ".length()))
                - (112 + 41 - 96 + 74 << " ".length()) + (150 + 81 - 77 + 13);
        GeoMath.constants3[62] = " ".length() << (0xb2 ^ 0xb7);
        GeoMath.constants3[63] = ((0x74 ^ 0x6b) << (" ".length() << " ".length())) + ((0xbb ^ 0xbc) << " ".length())
                - ((0x46 ^ 0x51) << " ".length()) + (40 + 121 - -62 + 228);
        GeoMath.constants3[64] = (0x1e ^ 0x5f) << " ".length() ^ 137 + 40 - 48 + 34;
        GeoMath.constants3[65] = 235 + 270 - 239 + 13 << " ".length();
        GeoMath.constants3[66] = (0xf ^ 0x1e) << " ".length();
        GeoMath.constants3[67] = 299 + 229 - -10 + 35;
        GeoMath.constants3[68] = 0xf7 ^ 0xbe ^ (0x78 ^ 0x4d) << " ".length();
        GeoMath.constants3[69] = 54 + 217 - -12 + 304;
        GeoMath.constants3[70] = (0x4c ^ 0x51) + ((0x2d ^ 0x26) << (" ".length() << " ".length())) - -(63 + 116 - 164 + 121)
                + ((0x20 ^ 0x37) << (" ".length() << " ".length())) << " ".length();
        GeoMath.constants3[71] = 0x8a ^ 0xaf;
        GeoMath.constants3[72] = ((0 ^ 0x2d) << " ".length() ^ (0x2e ^ 0x39)) << "   ".length();
        GeoMath.constants3[73] = ((0xbf ^ 0xb8) << "   ".length() ^ (0x3b ^ 0x10)) << " ".length();
        GeoMath.constants3[74] = ((0x60 ^ 0x77) << " ".length()) + ((0x37 ^ 0x44) << " ".length()) - (2 ^ 0x5b)
                + (" ".length() << (0x78 ^ 0x7f)) << " ".length();
        GeoMath.constants3[75] = 32 + 141 - 43 + 25 ^ (0x36 ^ 0x19) << (" ".length() << " ".length());
        GeoMath.constants3[76] = 7 + 8 - -56 + 90 << (" ".length() << " ".length());
        GeoMath.constants3[77] = (1 ^ 4) << "   ".length();
        GeoMath.constants3[78] = 71 + 143 - 78 + 193 << " ".length();
        GeoMath.constants3[79] = 15 + 69 - 16 + 59 ^ (0x73 ^ 0x58) << " ".length();
        GeoMath.constants3[80] = ((0x39 ^ 0x30) << (" ".length() << " ".length()) ^ (0x5b ^ 0x6a))
                << (0xfd ^ 0xba ^ (0x15 ^ 0x34) << " ".length());
        GeoMath.constants3[81] = ((0x92 ^ 0xb9) << " ".length() ^ (0x12 ^ 0x51)) << " ".length();
        GeoMath.constants3[82] = 112 + 498 - 367 + 424 + (285 + 635 - 614 + 335) - (311 + 1109 - 927 + 750)
                + (0 + 36 - -63 + 56 << (" ".length() << " ".length()));
        GeoMath.constants3[83] = (0xed ^ 0x98) << " ".length() ^ 113 + 77 - 145 + 148;
        GeoMath.constants3[84] = 76 + 116 - 38 + 195 << " ".length();
        GeoMath.constants3[85] = (0xa8 ^ 0xa3) << (" ".length() << " ".length());
        GeoMath.constants3[86] = (0x76 ^ 0x13) + (183 + 146 - 214 + 148 << " ".length()) - (0x31 ^ 0x5c) + (167 + 147 - 195 + 74);
        GeoMath.constants3[87] = 0x59 ^ 0x74;
        GeoMath.constants3[88] = ((0xf7 ^ 0xc0) << " ".length()) + (0xf3 ^ 0x84) - (83 + 184 - 79 + 7) + (22 + 2 - -61 + 62)
                << (" ".length() << " ".length());
        GeoMath.constants3[89] = (2 ^ 0x15) << " ".length();
        GeoMath.constants3[90] = 0 + 453 - 271 + 555;
        GeoMath.constants3[91] = "   ".length() << " ".length() ^ (0x7f ^ 0x56);
        GeoMath.constants3[92] = 395 + 279 - 393 + 300 + (345 + 444 - 406 + 212) - (505 + 256 - 535 + 371)
                + ((0xb ^ 0x5e) << " ".length());
        GeoMath.constants3[93] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        GeoMath.constants3[94] = 290 + 73 - 80 + 14 + ((0x5b ^ 0x4a) << (" ".length() << (" ".length() << " ".length())))
                - ((0x58 ^ 0x5d) << ("   ".length() << " ".length())) + (" ".length() << (0xa0 ^ 0xa9));
        GeoMath.constants3[95] = 0x67 ^ 0x56;
        GeoMath.constants3[96] = (187 + 50 - 83 + 43 << " ".length()) + (213 + 186 - 293 + 121 << " ".length())
                - (214 + 171 - 256 + 292 << " ".length()) + (157 + 471 - 321 + 460);
        GeoMath.constants3[97] = ((0xaf ^ 0x8c) << (" ".length() << " ".length()) ^ 128 + 34 - 109 + 96) << " ".length();
        GeoMath.constants3[98] = (" ".length() << " ".length() ^ (0x27 ^ 0x14))
                << (" ".length() << (" ".length() << " ".length()));
        GeoMath.constants3[99] = 0x54 ^ 0x67;
        GeoMath.constants3[100] = 140 + 124 - 192 + 127 << (" ".length() << " ".length());
        GeoMath.constants3[101] = (0x9b ^ 0x96) << (" ".length() << " ".length());
        GeoMath.constants3[102] = (215 + 251 - 207 + 44 << " ".length()) + (0x42 ^ 0x73) - (7 + 4 - -55 + 75 << " ".length())
                + (93 + 93 - 152 + 183 << " ".length());
        GeoMath.constants3[103] = (0xb1 ^ 0x92) << " ".length() ^ (0x23 ^ 0x50);
        GeoMath.constants3[104] = 81 + 277 - 320 + 279 + (43 + 57 - 88 + 123 << " ".length())
                - (82 + 76 - 104 + 123 << " ".length())
                + ((0xb6 ^ 0xbd) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        GeoMath.constants3[105] = ((0x90 ^ 0x99) << "   ".length()) + (0xf ^ 0x2c) - -"  ".length()
                + ((0x43 ^ 0x72) << " ".length()) << (" ".length() << " ".length());
        GeoMath.constants3[106] = 0xae ^ 0x99;
        GeoMath.constants3[107] = 2 + 553 - 485 + 553 + ((0x2f ^ 0x64) << (" ".length() << " ".length())) - (165 + 111 - 100 + 21)
                + (0x6b ^ 0x1a);
        GeoMath.constants3[108] = (0x9a ^ 0x9d) << "   ".length();
        GeoMath.constants3[109] = 344 + 104 - 236 + 637;
        GeoMath.constants3[110] = 0x44 ^ 0x3d ^ " ".length() << ("   ".length() << " ".length());
        GeoMath.constants3[111] = 435 + 784 - 780 + 420;
        GeoMath.constants3[112] = (0xa5 ^ 0xb8) << " ".length();
        GeoMath.constants3[113] = 22 + 9 - -3 + 129 + (61 + 9 - -2 + 105) - (25 + 281 - -3 + 8) + ((0xf4 ^ 0x95) << " ".length())
                << (" ".length() << " ".length());
        GeoMath.constants3[114] = 0xbe ^ 0xad ^ (0x3c ^ 0x39) << "   ".length();
        GeoMath.constants3[115] = 229 + 332 - 473 + 351 << " ".length();
        GeoMath.constants3[116] = (0 ^ 0x7b ^ (0x35 ^ 0x28) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        GeoMath.constants3[117] = 602 + 334 - 696 + 647;
        GeoMath.constants3[118] = 0x4a ^ 0x21 ^ (0x6b ^ 0x40) << " ".length();
        GeoMath.constants3[119] = (0x45 ^ 0x42) << (0x74 ^ 0x73);
        GeoMath.constants3[120] = (" ".length() << " ".length() ^ (0x25 ^ 0x38)) << " ".length();
        GeoMath.constants3[121] = (11 + 84 - 75 + 159 ^ (0x2c ^ 0x4d) << " ".length()) << "   ".length();
        GeoMath.constants3[122] = 0x6a ^ 0x55;
        GeoMath.constants3[123] = (0x2c ^ 0x17 ^ " ".length() << " ".length()) << (" ".length() << (" ".length() << " ".length()));
        GeoMath.constants3[124] = " ".length() << ("   ".length() << " ".length());
        GeoMath.constants3[125] = (0xae ^ 0xbb ^ (0x11 ^ 0x22) << " ".length()) << "   ".length();
        GeoMath.constants3[126] = 80 + 45 - 19 + 21 ^ (0x8e ^ 0x91) << " ".length();
        GeoMath.constants3[127] = (0x93 ^ 0x8e) << (0x32 ^ 0x37);
        GeoMath.constants3[128] = (0x27 ^ 0x4e ^ (0x6c ^ 0x65) << "   ".length()) << " ".length();
        GeoMath.constants3[129] = 539 + 683 - 520 + 233;
        GeoMath.constants3[130] = 0x70 ^ 0x33;
        GeoMath.constants3[131] = (315 + 41 - 272 + 275 << " ".length()) + ((0xee ^ 0x83) << " ".length())
                - (198 + 457 - 159 + 41) + ((0xae ^ 0xbf) << (0x52 ^ 0x57));
        GeoMath.constants3[132] = (0x34 ^ 0x3f ^ (0x4d ^ 0x40) << " ".length()) << (" ".length() << " ".length());
        GeoMath.constants3[133] = ((0x61 ^ 0x24) << (" ".length() << " ".length())) + ((0x61 ^ 0x20) << " ".length())
                - -(84 + 5 - -10 + 134) + (127 + 14 - 129 + 143 << " ".length());
        GeoMath.constants3[134] = " ".length() << " ".length() ^ (0xe0 ^ 0xa7);
        GeoMath.constants3[135] = (0x36 ^ 0x43) + ((0x73 ^ 0x64) << (" ".length() << " ".length())) - (0xa7 ^ 0xc2)
                + (125 + 64 - 120 + 62) << (" ".length() << " ".length());
        GeoMath.constants3[136] = (0xe ^ 0x2d) << " ".length();
        GeoMath.constants3[137] = (0xda ^ 0x8b) + ((0x9d ^ 0x80) << "   ".length()) - ((0x76 ^ 0x69) << "   ".length())
                + ((0x6e ^ 0x63) << (0x3d ^ 0x38)) << " ".length();
        GeoMath.constants3[138] = ((0x20 ^ 0x3d) << "   ".length() ^ 58 + 48 - -24 + 15) << "   ".length();
        GeoMath.constants3[139] = ((0xa ^ 0x17) << " ".length() ^ (0xf6 ^ 0xc5)) << "   ".length();
        GeoMath.constants3[140] = ((0x51 ^ 0x42) << (" ".length() << (" ".length() << " ".length()))) + (214 + 190 - -48 + 23)
                - (446 + 597 - 612 + 176) + (108 + 231 - 108 + 84) << " ".length();
        GeoMath.constants3[141] = 203 + 182 - 288 + 108 ^ (0xd ^ 0x2c) << (" ".length() << " ".length());
        GeoMath.constants3[142] = (0xca ^ 0xa5) + (370 + 110 - 317 + 402)
                - ((0x8d ^ 0x98) << (" ".length() << (" ".length() << " ".length()))) + (472 + 399 - 519 + 287);
        GeoMath.constants3[143] = (0xb2 ^ 0x89 ^ (0xd ^ 2) << " ".length()) << " ".length();
        GeoMath.constants3[144] = ("   ".length() << " ".length() ^ (0xff ^ 0x82)) << "   ".length();
        GeoMath.constants3[145] = 0x70 ^ 0x3b;
        GeoMath.constants3[146] = 620 + 930 - 848 + 287;
        GeoMath.constants3[147] = (18 + 62 - -59 + 18 ^ (0xdf ^ 0x98) << " ".length()) << (" ".length() << " ".length());
        GeoMath.constants3[148] = ((0x9f ^ 0xa8) << (" ".length() << " ".length())) + ((0x57 ^ 0x22) << " ".length())
                - ("   ".length() << (" ".length() << " ".length())) + (0x60 ^ 0x57) << " ".length();
        GeoMath.constants3[149] = 0x6b ^ 0x26;
        GeoMath.constants3[150] = 59 + 30 - -71 + 15 + (0 + 202 - 123 + 184) - -(0x5e ^ 0x66) + (0x98 ^ 0x9d) << " ".length();
        GeoMath.constants3[151] = (0x4c ^ 0x6b) << " ".length();
        GeoMath.constants3[152] = 332 + 212 - 118 + 75 << " ".length();
        GeoMath.constants3[153] = 0x27 ^ 0x68;
        GeoMath.constants3[154] = ((0x53 ^ 0x58) << (0x43 ^ 0x46)) + (467 + 739 - 483 + 114) - (340 + 198 - 477 + 292)
                + (8 + 61 - 20 + 120);
        GeoMath.constants3[155] = (0x87 ^ 0x82) << (" ".length() << (" ".length() << " ".length()));
        GeoMath.constants3[156] = (0x62 ^ 0x5d) << (" ".length() << (" ".length() << " ".length()));
        GeoMath.constants3[157] = 183 + 59 - 173 + 160 ^ (0x58 ^ 0x75) << (" ".length() << " ".length());
        GeoMath.constants3[158] = ((0xbd ^ 0xb6) << (" ".length() << (" ".length() << " ".length()))) + (57 + 528 - 89 + 43)
                - ((7 ^ 0x1e) << (" ".length() << (" ".length() << " ".length()))) + ((0xee ^ 0xb9) << "   ".length());
        GeoMath.constants3[159] = (0x71 ^ 0x58) << " ".length();
        GeoMath.constants3[160] = ((0x17 ^ 0x40) << " ".length()) + ((0xd ^ 0x74) << (" ".length() << " ".length()))
                - ((0x82 ^ 0x85) << (0x29 ^ 0x2c)) + (0x5b ^ 0x12) << " ".length();
        GeoMath.constants3[161] = 14 + 142 - 113 + 182 ^ (0xfa ^ 0xa3) << " ".length();
        GeoMath.constants3[162] = 121 + 76 - 128 + 58 << "   ".length();
        GeoMath.constants3[163] = (120 + 56 - 136 + 125 ^ (5 ^ 0xe) << (" ".length() << (" ".length() << " ".length())))
                << (" ".length() << " ".length());
        GeoMath.constants3[164] = (136 + 92 - 158 + 97 << " ".length()) + (54 + 58 - 106 + 219) - (240 + 142 - 307 + 236)
                + (124 + 247 - 351 + 241) << " ".length();
        GeoMath.constants3[165] = 0x54 ^ 1;
        GeoMath.constants3[166] = ((0x51 ^ 0x56) << (0xb1 ^ 0xb4)) + (0x28 ^ 0x4f) - (0x44 ^ 0x1f) + (0x44 ^ 0x57)
                << (" ".length() << " ".length());
        GeoMath.constants3[167] = (0x3f ^ 0x14) << " ".length();
        GeoMath.constants3[168] = 203 + 122 - -52 + 134 << " ".length();
        GeoMath.constants3[169] = 0x29 ^ 0x7e;
        GeoMath.constants3[170] = 549 + 828 - 839 + 485;
        GeoMath.constants3[171] = (0x23 ^ 0x24 ^ "   ".length() << (" ".length() << " ".length())) << "   ".length();
        GeoMath.constants3[172] = " ".length() << ((152 + 149 - 179 + 57 ^ (0x73 ^ 0x28) << " ".length()) << " ".length());
        GeoMath.constants3[173] = ((0xa8 ^ 0xa1) << (" ".length() << (" ".length() << " ".length())) ^ 112 + 185 - 149 + 41)
                << " ".length();
        GeoMath.constants3[174] = (0xfe ^ 0x8b ^ (0x64 ^ 0x5b) << " ".length())
                & (121 + 51 - 100 + 97 ^ (0xd1 ^ 0x80) << " ".length() ^ -" ".length());
        GeoMath.constants3[175] = (117083281 + 72408540 - 73411191 + 40581955 << "   ".length())
                + (787643603 + 340949858 - 524148458 + 444322066)
                - (62440675 + 33805321 - -107689669 + 20930870 << "   ".length())
                + (208658165 + 220519028 - 226809020 + 619805916 << " ".length());
        GeoMath.constants3[176] = (8 ^ 0x25) << (" ".length() << " ".length());
        GeoMath.constants3[177] = 40 + 43 - -30 + 22 << " ".length();
        GeoMath.constants3[178] = (46 + 13 - 19 + 99 ^ (0x2f ^ 0x7c) << " ".length()) << "   ".length();
    }
    
    /**
     * Three-way comparison of longs giving -1, 0 or 1, e.g. compareLong(5, 10) is -1, so
     * formatDuration can reuse the int predicates.
     */
    private static int compareLong(final long l1, final long l2) {
        return (l1 < l2) ? -1 : ((l1 == l2) ? 0 : 1);
    }
    
    /**
     * The comparison wrappers in this block each return one plain relational test, so every branch
     * in the class reads as a named predicate.
     */
    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * Used by openResource to detect a missing resource.
     */
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    /**
     * Strict test; the loops in buildTables and angleOf negate it to get an inclusive upper bound.
     */
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    private static boolean isLessOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    /**
     * Releases every shared array and the generator; afterwards any lookup throws
     * NullPointerException until cinitclone runs again, and cosineTable and scratch also need a
     * new buildTables call.
     */
    public static void clears() {
        GeoMath.sineTable = null;
        GeoMath.cosineTable = null;
        GeoMath.scratch = null;
        GeoMath.random = null;
        // Nulled last; cinitclone rebuilds this table first, so it must run before any other
        // method is used again.
        GeoMath.constants3 = null;
    }
}
