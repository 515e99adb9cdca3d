/*
 * Provides static integer math, random, string, countdown, resource and calendar helpers, built on
 * lookup tables kept in static fields. On class load, initConstants fills a constants array that
 * supplies every table size, slot index, bound, shift and sentinel. cinitclone then builds the
 * sine table and the Random. fillAngleTables must be called afterwards to derive the cosine and
 * tangent tables that cosOf and angleOf read. Angle helpers work in whole degrees:
 * normalizeDegrees wraps the input, and reflection and sign flips map it onto the stored segment.
 * clears drops all static state, so table-based calls fail with NullPointerException until the
 * tables are rebuilt.
 */
package app.net10;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * Holds only static members. The tables, the Random and the constants are shared by every caller
 * in the process, and no method takes a lock when reading or replacing them.
 */
public final class Helpers {

    /**
     * Base table for sinOf and the source from which fillAngleTables derives cosTable. It is sized
     * constants[0] in cinitclone, and any slot that no statement there assigns keeps Java's
     * default of zero.
     */
    private static short[] sinTable;
    /**
     * Mirror of sinTable built by fillAngleTables, together with angleTable: slot k holds
     * sinTable[constants[173] - k]. Both arrays stay null until that method runs, so cosOf and
     * angleOf depend on it having been called.
     */
    private static short[] cosTable;
    // Fixed-point tangent per degree, used to look up angles
    private static int[] angleTable;
    /**
     * Shared generator behind randomRange and randomInt. It is created at the end of cinitclone
     * and set to null by clears.
     */
    private static Random rng;
    /**
     * Every table size, slot index, loop bound, segment bound, shift amount and sentinel in the
     * class is read from this array, which initConstants fills. Entries are reused across
     * unrelated purposes, so changing one value changes every place that reads that index.
     */
    private static int[] constants;

    static {
        // Runs once, on first use of the class: first the Static.regClass call, then cinitclone.
        // fillAngleTables is not called here, so code that needs cosOf or angleOf must call it
        // after the class has loaded.
        Static.regClass(132);
        cinitclone();
    }

    /**
     * Rebuilds the constants array, the sine table and the Random from scratch. Because it is
     * public, it can restore state after clears, but the cosine and tangent tables still need a
     * separate fillAngleTables call.
     */
    public static void cinitclone() {
        // Must come first: the table size and every slot index and value below are read from
        // constants, which is null before this call and after clears.
        initConstants();
        sinTable = new short[constants[0]];
        // Each statement writes one slot, and both the slot and the value are looked up in
        // constants. Some entries serve twice; for example, constants[2] is a value here and a
        // slot index further down. Edit the constants with care rather than assuming each one is
        // used once.
        sinTable[constants[1]] = (short) constants[2];
        sinTable[constants[3]] = (short) constants[4];
        sinTable[constants[5]] = (short) constants[6];
        sinTable[constants[7]] = (short) constants[8];
        sinTable[constants[9]] = (short) constants[10];
        sinTable[constants[11]] = (short) constants[12];
        sinTable[constants[13]] = (short) constants[14];
        sinTable[constants[15]] = (short) constants[16];
        sinTable[constants[17]] = (short) constants[18];
        sinTable[constants[19]] = (short) constants[20];
        sinTable[constants[21]] = (short) constants[22];
        sinTable[constants[23]] = (short) constants[24];
        sinTable[constants[25]] = (short) constants[26];
        sinTable[constants[27]] = (short) constants[28];
        sinTable[constants[29]] = (short) constants[30];
        sinTable[constants[31]] = (short) constants[32];
        sinTable[constants[33]] = (short) constants[34];
        // A constant that earlier served as a value is used here as a slot index. The same pattern
        // repeats with constants[4], [6], [8] and [10].
        sinTable[constants[2]] = (short) constants[35];
        sinTable[constants[36]] = (short) constants[37];
        sinTable[constants[38]] = (short) constants[39];
        sinTable[constants[40]] = (short) constants[41];
        sinTable[constants[42]] = (short) constants[43];
        sinTable[constants[44]] = (short) constants[45];
        sinTable[constants[46]] = (short) constants[47];
        sinTable[constants[48]] = (short) constants[49];
        sinTable[constants[50]] = (short) constants[51];
        sinTable[constants[52]] = (short) constants[53];
        sinTable[constants[54]] = (short) constants[55];
        sinTable[constants[56]] = (short) constants[57];
        sinTable[constants[58]] = (short) constants[59];
        sinTable[constants[60]] = (short) constants[61];
        sinTable[constants[62]] = (short) constants[63];
        sinTable[constants[64]] = (short) constants[65];
        sinTable[constants[66]] = (short) constants[67];
        sinTable[constants[68]] = (short) constants[69];
        sinTable[constants[4]] = (short) constants[70];
        sinTable[constants[71]] = (short) constants[72];
        sinTable[constants[73]] = (short) constants[74];
        sinTable[constants[75]] = (short) constants[76];
        sinTable[constants[77]] = (short) constants[78];
        sinTable[constants[79]] = (short) constants[80];
        sinTable[constants[81]] = (short) constants[82];
        sinTable[constants[83]] = (short) constants[84];
        sinTable[constants[85]] = (short) constants[86];
        sinTable[constants[87]] = (short) constants[88];
        sinTable[constants[89]] = (short) constants[90];
        sinTable[constants[91]] = (short) constants[92];
        sinTable[constants[93]] = (short) constants[94];
        sinTable[constants[95]] = (short) constants[96];
        sinTable[constants[97]] = (short) constants[98];
        sinTable[constants[99]] = (short) constants[100];
        sinTable[constants[101]] = (short) constants[102];
        sinTable[constants[103]] = (short) constants[104];
        sinTable[constants[6]] = (short) constants[105];
        sinTable[constants[106]] = (short) constants[107];
        sinTable[constants[108]] = (short) constants[109];
        sinTable[constants[110]] = (short) constants[111];
        sinTable[constants[112]] = (short) constants[113];
        sinTable[constants[114]] = (short) constants[115];
        sinTable[constants[116]] = (short) constants[117];
        sinTable[constants[118]] = (short) constants[119];
        sinTable[constants[120]] = (short) constants[121];
        sinTable[constants[122]] = (short) constants[123];
        sinTable[constants[124]] = (short) constants[125];
        sinTable[constants[126]] = (short) constants[127];
        sinTable[constants[128]] = (short) constants[129];
        sinTable[constants[130]] = (short) constants[131];
        sinTable[constants[132]] = (short) constants[133];
        sinTable[constants[134]] = (short) constants[135];
        sinTable[constants[136]] = (short) constants[137];
        sinTable[constants[8]] = (short) constants[138];
        sinTable[constants[139]] = (short) constants[140];
        sinTable[constants[141]] = (short) constants[142];
        sinTable[constants[143]] = (short) constants[144];
        sinTable[constants[145]] = (short) constants[146];
        sinTable[constants[147]] = (short) constants[148];
        sinTable[constants[149]] = (short) constants[150];
        sinTable[constants[151]] = (short) constants[152];
        sinTable[constants[153]] = (short) constants[154];
        sinTable[constants[155]] = (short) constants[156];
        sinTable[constants[157]] = (short) constants[158];
        sinTable[constants[159]] = (short) constants[160];
        sinTable[constants[161]] = (short) constants[162];
        sinTable[constants[163]] = (short) constants[164];
        sinTable[constants[165]] = (short) constants[166];
        sinTable[constants[167]] = (short) constants[168];
        sinTable[constants[169]] = (short) constants[170];
        // This slot and the one before it receive the same value, constants[170]. The last two
        // statements likewise share constants[172].
        sinTable[constants[171]] = (short) constants[170];
        sinTable[constants[10]] = (short) constants[172];
        sinTable[constants[173]] = (short) constants[172];
        // A new unseeded Random is created on each cinitclone call, so random sequences are not
        // repeatable from run to run.
        rng = new Random();
    }

    /**
     * Derives cosTable and angleTable from sinTable for slots constants[174] through
     * constants[173] inclusive. It reads sinTable and constants, so it must run after cinitclone.
     * Calling it again rebuilds both arrays from the current sine table.
     */
    public static void fillAngleTables() {
        cosTable = new short[constants[0]];
        angleTable = new int[constants[0]];
        int k = constants[174];
        while (!greaterThan(k, constants[173])) {
            // The cosine for slot k is the sine of the mirrored slot, counted down from
            // constants[173]. This reflection is why only one segment of sine values needs to be
            // stored.
            cosTable[k] = sinTable[constants[173] - k];
            // Where the cosine slot is zero, the ratio would divide by zero, so the sentinel
            // constants[175] is stored instead. angleOf's scan then accepts that slot for any
            // target ratio up to the sentinel.
            if (isZero(cosTable[k])) {
                angleTable[k] = constants[175];
            } else {
                // Shifting the sine left by constants[19] before the integer division keeps
                // fractional precision. angleOf shifts dy by the same amount, so the two ratios
                // are on the same scale. The division truncates toward zero.
                angleTable[k] = (sinTable[k] << constants[19])
                        / cosTable[k];
            }
            k++;
        }
    }

    /**
     * Returns the sinTable value for a whole-degree angle by folding it into the stored segment.
     * After normalizeDegrees, the bounds constants[173], [176] and [177] split the range into four
     * segments. Each segment reads a mirrored or offset slot, and the last two are negated. Only
     * sinTable is read, so this works without fillAngleTables.
     */
    public static final int sinOf(int angle) {
        int d;
        if (isNonNegative(d = normalizeDegrees(angle))
                && lessThan(d, constants[173])) {
            return sinTable[d];
        }
        // Second segment: reflected about constants[176], so slot constants[176] - d is read with
        // its sign kept.
        if (greaterOrEqual(d, constants[173]) && lessThan(d, constants[176])) {
            return sinTable[constants[176]
                    - d];
        }
        // Third segment: shifted back by constants[176] and negated.
        if (greaterOrEqual(d, constants[176]) && lessThan(d, constants[177])) {
            return -sinTable[d
                    - constants[176]];
        }
        // All remaining angles are reflected from constants[178] and negated, including any that
        // normalizeDegrees left outside the expected range. An angle far enough out of range gives
        // a slot outside sinTable and throws ArrayIndexOutOfBoundsException.
        return -sinTable[constants[178]
                - d];
    }

    /**
     * Uses the same segment folding as sinOf, but over cosTable, with signs positive, negative,
     * negative, positive across the four segments. cosTable is null until fillAngleTables has run,
     * so an earlier call throws NullPointerException.
     */
    public static final int cosOf(int angle) {
        int d;
        if (isNonNegative(d = normalizeDegrees(angle))
                && lessThan(d, constants[173])) {
            return cosTable[d];
        }
        if (greaterOrEqual(d, constants[173]) && lessThan(d, constants[176])) {
            return -cosTable[constants[176]
                    - d];
        }
        if (greaterOrEqual(d, constants[176]) && lessThan(d, constants[177])) {
            return -cosTable[d
                    - constants[176]];
        }
        return cosTable[constants[178]
                - d];
    }

    /**
     * Returns a whole-degree direction for the vector (dx, dy). It computes the absolute
     * fixed-point ratio dy/dx, finds the first slot in angleTable whose value reaches that ratio,
     * and maps the slot into the right quadrant from the signs of dx and dy. Requires
     * fillAngleTables to have run.
     */
    public static final int angleOf(final int dx, final int dy) {
        // A vertical vector has no ratio, so the answer comes straight from the bounds:
        // constants[173] when dy is positive, otherwise constants[177]. A zero dx with a zero dy
        // therefore gives constants[177].
        if (isZero(dx)) {
            return isPositive(dy) ? constants[173] : constants[177];
        }
        // Uses the same left shift as fillAngleTables, so the ratio is comparable with angleTable.
        // The shift is done in int, so a large dy can overflow before the division. The division
        // truncates toward zero, and only then is the sign dropped.
        int tangent = Math.abs((dy << constants[19]) / dx);
        int k = constants[174];
        int index = constants[174];
        // Linear scan upward from constants[174]: the first slot whose stored ratio is at least
        // the target wins, so the result rounds up to the next slot rather than to the nearest. If
        // the scan passes constants[173] without a match, constants[174] is used.
        do {
            if (!greaterThan(k, constants[173])) {
                if (greaterOrEqual(angleTable[k], tangent)) {
                    index = k;
                    break;
                }
            } else {
                index = constants[174];
                break;
            }
            k++;
        } while (true);
        // The three quadrant rules below are mutually exclusive, so at most one of them changes
        // index. A positive dx with a non-negative dy keeps the scan result unchanged.
        if (isNonNegative(dy) && isNegative(dx)) {
            // Left half with dy at or above zero: mirrored about constants[176].
            index = constants[176] - index;
        }
        if (isNegative(dy) && isNegative(dx)) {
            // Both components negative: the literal 180 is added, so this quadrant is offset
            // rather than mirrored.
            index += 180;
        }
        if (isNegative(dy) && isNonNegative(dx)) {
            // Negative dy with positive dx: mirrored from constants[178].
            index = constants[178] - index;
        }
        return index;
    }

    /**
     * Makes at most one adjustment of 360 in each direction. It subtracts 360 once when deg is at
     * or above constants[178], then adds 360 once if the result is negative. Inputs more than one
     * turn outside the range come back still outside it, and sinOf or cosOf may then read past
     * their tables.
     */
    public static final int normalizeDegrees(int deg) {
        if (greaterOrEqual(deg, constants[178])) {
            deg -= 360;
        }
        if (isNegative(deg)) {
            deg += 360;
        }
        return deg;
    }

    /**
     * Returns a value from min inclusive to max exclusive. max must exceed min, because
     * Random.nextInt throws IllegalArgumentException for a bound of zero or less. max - min can
     * also overflow int for widely spaced arguments.
     */
    public static int randomRange(final int min, final int max) {
        return min + rng.nextInt(max - min);
    }

    /**
     * Returns a value from 0 up to max - 1. max must be positive or Random.nextInt throws
     * IllegalArgumentException, and the call throws NullPointerException after clears.
     */
    public static int randomInt(final int max) {
        return rng.nextInt(max);
    }

    /**
     * Zero takes the negation branch and still yields 0. Integer.MIN_VALUE has no positive
     * counterpart in int, so its negation wraps back to itself and the result stays negative.
     */
    public static int absolute(int n) {
        return isPositive(n) ? n : (-n);
    }

    /**
     * Sets the drawing offset of the given AssetBase to the negation of its current x offset and
     * of the value drawTile returns. It then fills a Screen.width by Screen.height rectangle at
     * constants[174] on both axes. drawTile is called while the setOffset arguments are built, so
     * it runs before the fill.
     */
    public static void drawTiles(final AssetBase a) {
        a.setOffset(-a.getOffsetX(), -a.drawTile());
        a.fillRect(constants[174],
                constants[174],
                Screen.width,
                Screen.height);
    }

    /**
     * Splits s on every occurrence of the literal text regex by recursion; indexOf is used, so
     * regex is not treated as a regular expression. Each level finds the first match and recurses
     * on the text after it, with n advanced by constants[1]. The deepest level finds no match and
     * allocates the array. Pieces are then stored at their index n as the calls unwind.
     */
    public static String[] split(String s, final String regex, int n) {
        int index;
        String[] array;
        // The separator must be non-empty. An empty one matches at index 0 every time, so the
        // string never shrinks and the recursion ends in StackOverflowError. Adjacent separators
        // produce empty pieces.
        if (isNonNegative(index = s.indexOf(regex))) {
            // Recursion depth equals the number of separators found, so a very long list can
            // exhaust the stack.
            array = split(s.substring(index + regex.length()), regex, n + constants[1]);
        } else {
            // Deepest call: no separator is left, so the array is allocated here, sized n +
            // constants[1] to cover every index assigned on the way back up. The remaining text
            // becomes the last piece, so a trailing separator yields an empty last piece: "a,"
            // gives "a" and an empty string.
            array = new String[n + constants[1]];
            index = s.length();
        }
        // Each level stores the text before its separator at slot n. Slots below the n that the
        // caller started with are left null.
        array[n] = s.substring(constants[174], index);
        return array;
    }

    /**
     * Formats the time left until endTime plus an offset of x milliseconds as a short countdown.
     * It shows at most two units: days and hours, hours and minutes, minutes and seconds, or
     * seconds alone. The smaller unit is dropped when zero, except that seconds are always shown.
     * Returns the empty string once the target is reached or passed.
     */
    public static String formatRemaining(final long endTime, final int x) {
        String str = "";
        long n;
        // Seconds remaining, truncated by the long division. Any remaining time under one second,
        // or a negative one, counts as zero and returns empty.
        if (isNonPositive(compareLong(n = (endTime + x - System.currentTimeMillis()) / 1000L, 0L))) {
            return "";
        }
        long dRem = 0L;
        long hRem = 0L;
        // Defaults for the under-a-day cases: mRem starts as total minutes and sRem as total
        // seconds. Only the branch that applies below overwrites the unit it needs.
        long mRem = n / 60L;
        long sRem = n;
        // Each branch fills the largest unit and the one after it. For example, 90000 seconds
        // gives dRem 1 and hRem 1, and 3900 gives hRem 1 and mRem 5. For 125, mRem keeps its
        // default of 2 and sRem is set to 5.
        if (isNonNegative(compareLong(n, 86400L))) {
            long d = n / 86400L;
            dRem = d;
            hRem = n % 86400L / 3600L;
        } else if (isNonNegative(compareLong(n, 3600L))) {
            long h = n / 3600L;
            hRem = h;
            mRem = n % 3600L / 60L;
        } else if (isNonNegative(compareLong(n, 60L))) {
            long m = n % 60L;
            sRem = m;
        } else {
            sRem = n;
        }
        String text;
        // Days come first: the hour part is dropped when zero and padded to two digits below ten.
        // So 90000 seconds reads 1d01h and 86400 reads 1d.
        if (isPositive(compareLong(dRem, 0L))) {
            if (isNonNegative(compareLong(dRem, 10L))) {
                if (isNegative(compareLong(hRem, 1L))) {
                    text = new StringBuffer(String.valueOf(dRem)).append("d").toString();
                } else if (isNegative(compareLong(hRem, 10L))) {
                    text = new StringBuffer(String.valueOf(dRem)).append("d0").append(hRem).append("h").toString();
                } else {
                    text = new StringBuffer(String.valueOf(dRem)).append("d").append(hRem).append("h").toString();
                }
            } else {
                if (isNonNegative(compareLong(dRem, 10L))) {
                    return str;
                }
                if (isNegative(compareLong(hRem, 1L))) {
                    text = new StringBuffer(String.valueOf(dRem)).append("d").toString();
                } else if (isNegative(compareLong(hRem, 10L))) {
                    text = new StringBuffer(String.valueOf(dRem)).append("d0").append(hRem).append("h").toString();
                } else {
                    text = new StringBuffer(String.valueOf(dRem)).append("d").append(hRem).append("h").toString();
                }
            }
        } else if (isPositive(compareLong(hRem, 0L))) {
            if (isNonNegative(compareLong(hRem, 10L))) {
                if (isNegative(compareLong(mRem, 1L))) {
                    text = new StringBuffer(String.valueOf(hRem)).append("h").toString();
                } else if (isNegative(compareLong(mRem, 10L))) {
                    text = new StringBuffer(String.valueOf(hRem)).append("h0").append(mRem).append("m").toString();
                } else {
                    text = new StringBuffer(String.valueOf(hRem)).append("h").append(mRem).append("m").toString();
                }
            } else {
                if (isNonNegative(compareLong(hRem, 10L))) {
                    return str;
                }
                if (isNegative(compareLong(mRem, 1L))) {
                    text = new StringBuffer(String.valueOf(hRem)).append("h").toString();
                } else if (isNegative(compareLong(mRem, 10L))) {
                    text = new StringBuffer(String.valueOf(hRem)).append("h0").append(mRem).append("m").toString();
                } else {
                    text = new StringBuffer(String.valueOf(hRem)).append("h").append(mRem).append("m").toString();
                }
            }
        } else if (isPositive(compareLong(mRem, 0L))) {
            if (isNonNegative(compareLong(mRem, 10L))) {
                if (isNonNegative(compareLong(sRem, 10L))) {
                    text = new StringBuffer(String.valueOf(mRem)).append("m").append(sRem).append("s").toString();
                } else {
                    if (isNonNegative(compareLong(sRem, 10L))) {
                        return str;
                    }
                    text = new StringBuffer(String.valueOf(mRem)).append("m0").append(sRem).append("s").toString();
                }
            } else {
                if (isNonNegative(compareLong(mRem, 10L))) {
                    return str;
                }
                if (isNonNegative(compareLong(sRem, 10L))) {
                    text = new StringBuffer(String.valueOf(mRem)).append("m").append(sRem).append("s").toString();
                } else {
                    if (isNonNegative(compareLong(sRem, 10L))) {
                        return str;
                    }
                    text = new StringBuffer(String.valueOf(mRem)).append("m0").append(sRem).append("s").toString();
                }
            }
        } else {
            // Under a minute, seconds are shown alone and padded to two digits, so 7 reads 07s and
            // 45 reads 45s.
            text = isNegative(compareLong(sRem, 10L))
                    ? new StringBuffer("0").append(sRem).append("s").toString()
                    : new StringBuffer(String.valueOf(sRem)).append("s").toString();
        }
        return text;
    }

    /**
     * Opens a classpath resource through the String class's getResourceAsStream. A path starting
     * with a slash is taken from the classpath root; any other path is resolved relative to
     * String's package. Returns null when the resource is not found, so callers must check.
     * Nothing here closes the stream, so closing it falls to the caller.
     */
    public static DataInputStream openStream(final String filepath) {
        DataInputStream ds = null;
        InputStream is;
        if (isNonNull(is = "".getClass().getResourceAsStream(filepath))) {
            ds = new DataInputStream(is);
        }
        return ds;
    }

    /**
     * Tests whether the point (px, py) lies in the rectangle with the given top-left corner and
     * size. The left and top edges count as inside and the right and bottom edges as outside, so a
     * zero or negative width or height admits no point. The boolean result comes from comparing
     * constants[1] or constants[174] with zero.
     */
    public static boolean rectOverlap(final int px, final int py, final int left, final int top, final int width, final int height) {
        return greaterOrEqual(px, left)
                && lessThan(px, left + width)
                && greaterOrEqual(py, top)
                && lessThan(py, top + height) ? constants[1] != 0 : constants[174] != 0;
    }

    /**
     * Integer square root by Newton's method. The estimate starts at (a + constants[1]) /
     * constants[3], and each step replaces x with (x + a / x) / constants[3]. The loop stops once
     * two successive estimates differ by no more than constants[1] and returns the newer one. Zero
     * and negative inputs return constants[174] without iterating.
     */
    public static int isqrt(int a) {
        if (isNonPositive(a)) {
            return constants[174];
        }
        int x = (a + constants[1]) / constants[3];
        int y;
        do {
            y = (x + a / x) / constants[3];
            if (lessOrEqual(Math.abs(x - y), constants[1])) {
                return y;
            }
            x = y;
        } while (true);
    }

    /**
     * Approximate integer Euclidean distance between two points. It applies the same Newton step
     * as isqrt to the squared distance computed here, with the same stop rule and the newer
     * estimate returned; the loop differs only in keeping the previous estimate in a variable.
     */
    public static int distance(final int x1, final int y1, final int x2, final int y2) {
        // The squared sum uses int arithmetic: a difference of 46341 on one axis alone already
        // exceeds Integer.MAX_VALUE. A sum that wraps to a negative value falls into the
        // non-positive case and returns constants[174].
        final int a = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        if (isNonPositive(a)) {
            return constants[174];
        }
        int x = (a + constants[1]) / constants[3];
        int previous;
        // Newton iteration for the integer square root
        do {
            previous = x;
            x = (x + a / x) / constants[3];
        } while (!lessOrEqual(Math.abs(previous - x), constants[1]));
        return x;
    }

    /**
     * Returns a new Calendar at the current time in a fixed UTC+7 offset with no daylight saving,
     * independent of the device's default zone. Each call creates a fresh instance.
     */
    public static Calendar getCalendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    /**
     * Fills every entry from a fixed integer expression. Java precedence matters when reading or
     * editing them: shifts bind looser than + and -, and ^ and & bind looser than shifts. So a ^ b
     * << c means a ^ (b << c), and a + b << c means (a + b) << c.
     */
    private static void initConstants() {
        // Index 178 is the highest read anywhere in the class, so the array needs at least 179
        // slots.
        constants = new int[179];
        constants[0] = 110 + 78 - -7 + 18 ^ (0x75 ^ 0x32) << " ".length();
        constants[1] = " ".length();
        constants[2] = (0xDF ^ 0xA6 ^ (0x9B ^ 0x9C) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        constants[3] = " ".length() << " ".length();
        constants[4] = (0x40 ^ 0x49) << (" ".length() << " ".length());
        constants[5] = "   ".length();
        constants[6] = (72 + 112 - 153 + 116 ^ (0x1A ^ 0xB) << "   ".length()) << " ".length();
        constants[7] = " ".length() << (" ".length() << " ".length());
        constants[8] = 7 ^ 0x40;
        constants[9] = 0x86 ^ 0x83;
        constants[10] = (0x98 ^ 0x81) << (" ".length() << " ".length()) ^ (0x90 ^ 0xAD);
        constants[11] = "   ".length() << " ".length();
        constants[12] = (1 ^ 0x3E) << (" ".length() << " ".length()) ^ 107 + 10 - 0 + 34;
        constants[13] = " ".length() << " ".length() ^ (0x2E ^ 0x2B);
        constants[14] = (0x54 ^ 0x3F) << " ".length() ^ 156 + 103 - 229 + 141;
        constants[15] = " ".length() << "   ".length();
        constants[16] = ((0x9A ^ 0x91) << "   ".length()) + (0x91 ^ 0xA6) - ((0xC ^ 0x11) << " ".length()) + ((0x31 ^ 0x2C) << " ".length());
        constants[17] = 0x41 ^ 0x48;
        constants[18] = (0xB2 ^ 0xB7) << (0x16 ^ 0x13);
        constants[19] = (111 + 82 - 102 + 42 ^ " ".length() << (0x38 ^ 0x3F)) << " ".length();
        constants[20] = (0x6E ^ 0x37) << " ".length();
        constants[21] = 0x76 ^ 0x63 ^ (0x78 ^ 0x77) << " ".length();
        constants[22] = 108 + 31 - -42 + 14;
        constants[23] = "   ".length() << (" ".length() << " ".length());
        constants[24] = 77 + 127 - 170 + 179;
        constants[25] = (0x4D ^ 0x46) << (" ".length() << (" ".length() << " ".length())) ^ 65 + 68 - 88 + 144;
        constants[26] = ((0x5B ^ 0x4C) << (" ".length() << " ".length()) ^ (0x4F ^ 0x60)) << " ".length();
        constants[27] = (0xA4 ^ 0xA3) << " ".length();
        constants[28] = (0x87 ^ 0x98) << "   ".length();
        constants[29] = 0x69 ^ 0x66;
        constants[30] = (0x68 ^ 0x65) + (220 + 35 - 122 + 110) - (0x55 ^ 0x1A) + ((0x1E ^ 0x15) << "   ".length());
        constants[31] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[32] = " ".length() + (" ".length() << ("   ".length() << " ".length())) - -(0x3E ^ 0x7B) + (0x5E ^ 0x59) << " ".length();
        constants[33] = (0x44 ^ 0x5D) << " ".length() ^ (0x12 ^ 0x31);
        constants[34] = 167 + 91 - 1 + 42;
        constants[35] = (0x29 ^ 0x52 ^ (0xCB ^ 0xC6) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        constants[36] = 0x64 ^ 0x77;
        constants[37] = ((3 ^ 0x40) << (" ".length() << " ".length())) + (" ".length() << (" ".length() << " ".length())) - ((0xF5 ^ 0xB2) << " ".length()) + (103 + 49 - -19 + 32);
        constants[38] = ((0xED ^ 0xC4) << (" ".length() << " ".length()) ^ 46 + 138 - 123 + 100) << (" ".length() << " ".length());
        constants[39] = 168 + 111 - 209 + 105 << " ".length();
        constants[40] = (0x84 ^ 0x8B) << (" ".length() << " ".length()) ^ (0xBB ^ 0x92);
        constants[41] = ((0x22 ^ 0x27) << (0xC6 ^ 0xC3)) + (178 + 77 - 199 + 165) - (115 + 93 - 72 + 1 << " ".length()) + ((0x18 ^ 0x59) << (" ".length() << " ".length()));
        constants[42] = (0x16 ^ 0x6F ^ (0x81 ^ 0xB8) << " ".length()) << " ".length();
        constants[43] = "   ".length() << (3 ^ 0x28 ^ (0xAB ^ 0xA0) << (" ".length() << " ".length()));
        constants[44] = 36 + 59 - 34 + 68 ^ (0x25 ^ 0x6E) << " ".length();
        constants[45] = (0x2C ^ 0x35) << (" ".length() << (" ".length() << " ".length()));
        constants[46] = "   ".length() << "   ".length();
        constants[47] = (0x5D ^ 0x50) << (0x2A ^ 0x2F);
        constants[48] = (0x62 ^ 0x73) << "   ".length() ^ 101 + 55 - 136 + 125;
        constants[49] = (56 + 188 - 102 + 47 << " ".length()) + (325 + 175 - 190 + 43) - (298 + 177 - 452 + 282 << " ".length()) + ((0x28 ^ 0xF) << "   ".length());
        constants[50] = ((0x54 ^ 0x5D) << " ".length() ^ (0x35 ^ 0x2A)) << " ".length();
        constants[51] = 17 + 60 - -80 + 292;
        constants[52] = (0xA1 ^ 0x9C) << " ".length() ^ (0xE3 ^ 0x82);
        constants[53] = 78 + 320 - 79 + 146;
        constants[54] = (0xC7 ^ 0xC0) << (" ".length() << " ".length());
        constants[55] = (0x3D ^ 0) + (0x88 ^ 0xC7) - -(205 + 68 - 251 + 198) + (0xB9 ^ 0xC0);
        constants[56] = 0x8A ^ 0xBB ^ (0x5B ^ 0x50) << (" ".length() << " ".length());
        constants[57] = ((0x9C ^ 0xB1) << (" ".length() << " ".length()) ^ 11 + 107 - 4 + 57) << (" ".length() << (" ".length() << " ".length()));
        constants[58] = ((0xB7 ^ 0xB8) << (" ".length() << " ".length()) ^ (0x24 ^ 0x17)) << " ".length();
        constants[59] = " ".length() << (" ".length() << (" ".length() << " ".length()) ^ (0x3F ^ 0x32));
        constants[60] = 0xF3 ^ 0xC4 ^ (0xC0 ^ 0xC5) << "   ".length();
        constants[61] = (117 + 123 - 197 + 174 << " ".length()) + ((0xAD ^ 0x82) << (" ".length() << " ".length())) - (112 + 41 - 96 + 74 << " ".length()) + (150 + 81 - 77 + 13);
        constants[62] = " ".length() << (0xB2 ^ 0xB7);
        constants[63] = ((0x74 ^ 0x6B) << (" ".length() << " ".length())) + ((0xBB ^ 0xBC) << " ".length()) - ((0x46 ^ 0x51) << " ".length()) + (40 + 121 - -62 + 228);
        constants[64] = (0x1E ^ 0x5F) << " ".length() ^ 137 + 40 - 48 + 34;
        constants[65] = 235 + 270 - 239 + 13 << " ".length();
        constants[66] = (0xF ^ 0x1E) << " ".length();
        constants[67] = 299 + 229 - -10 + 35;
        constants[68] = 0xF7 ^ 0xBE ^ (0x78 ^ 0x4D) << " ".length();
        constants[69] = 54 + 217 - -12 + 304;
        constants[70] = (0x4C ^ 0x51) + ((0x2D ^ 0x26) << (" ".length() << " ".length())) - -(63 + 116 - 164 + 121) + ((0x20 ^ 0x37) << (" ".length() << " ".length())) << " ".length();
        constants[71] = 0x8A ^ 0xAF;
        constants[72] = ((0 ^ 0x2D) << " ".length() ^ (0x2E ^ 0x39)) << "   ".length();
        constants[73] = ((0xBF ^ 0xB8) << "   ".length() ^ (0x3B ^ 0x10)) << " ".length();
        constants[74] = ((0x60 ^ 0x77) << " ".length()) + ((0x37 ^ 0x44) << " ".length()) - (2 ^ 0x5B) + (" ".length() << (0x78 ^ 0x7F)) << " ".length();
        constants[75] = 32 + 141 - 43 + 25 ^ (0x36 ^ 0x19) << (" ".length() << " ".length());
        constants[76] = 7 + 8 - -56 + 90 << (" ".length() << " ".length());
        constants[77] = (1 ^ 4) << "   ".length();
        constants[78] = 71 + 143 - 78 + 193 << " ".length();
        constants[79] = 15 + 69 - 16 + 59 ^ (0x73 ^ 0x58) << " ".length();
        constants[80] = ((0x39 ^ 0x30) << (" ".length() << " ".length()) ^ (0x5B ^ 0x6A)) << (0xFD ^ 0xBA ^ (0x15 ^ 0x34) << " ".length());
        constants[81] = ((0x92 ^ 0xB9) << " ".length() ^ (0x12 ^ 0x51)) << " ".length();
        constants[82] = 112 + 498 - 367 + 424 + (285 + 635 - 614 + 335) - (311 + 1109 - 927 + 750) + (0 + 36 - -63 + 56 << (" ".length() << " ".length()));
        constants[83] = (0xED ^ 0x98) << " ".length() ^ 113 + 77 - 145 + 148;
        constants[84] = 76 + 116 - 38 + 195 << " ".length();
        constants[85] = (0xA8 ^ 0xA3) << (" ".length() << " ".length());
        constants[86] = (0x76 ^ 0x13) + (183 + 146 - 214 + 148 << " ".length()) - (0x31 ^ 0x5C) + (167 + 147 - 195 + 74);
        constants[87] = 0x59 ^ 0x74;
        constants[88] = ((0xF7 ^ 0xC0) << " ".length()) + (0xF3 ^ 0x84) - (83 + 184 - 79 + 7) + (22 + 2 - -61 + 62) << (" ".length() << " ".length());
        constants[89] = (2 ^ 0x15) << " ".length();
        constants[90] = 0 + 453 - 271 + 555;
        constants[91] = "   ".length() << " ".length() ^ (0x7F ^ 0x56);
        constants[92] = 395 + 279 - 393 + 300 + (345 + 444 - 406 + 212) - (505 + 256 - 535 + 371) + ((0xB ^ 0x5E) << " ".length());
        constants[93] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[94] = 290 + 73 - 80 + 14 + ((0x5B ^ 0x4A) << (" ".length() << (" ".length() << " ".length()))) - ((0x58 ^ 0x5D) << ("   ".length() << " ".length())) + (" ".length() << (0xA0 ^ 0xA9));
        constants[95] = 0x67 ^ 0x56;
        constants[96] = (187 + 50 - 83 + 43 << " ".length()) + (213 + 186 - 293 + 121 << " ".length()) - (214 + 171 - 256 + 292 << " ".length()) + (157 + 471 - 321 + 460);
        constants[97] = ((0xAF ^ 0x8C) << (" ".length() << " ".length()) ^ 128 + 34 - 109 + 96) << " ".length();
        constants[98] = (" ".length() << " ".length() ^ (0x27 ^ 0x14)) << (" ".length() << (" ".length() << " ".length()));
        constants[99] = 0x54 ^ 0x67;
        constants[100] = 140 + 124 - 192 + 127 << (" ".length() << " ".length());
        constants[101] = (0x9B ^ 0x96) << (" ".length() << " ".length());
        constants[102] = (215 + 251 - 207 + 44 << " ".length()) + (0x42 ^ 0x73) - (7 + 4 - -55 + 75 << " ".length()) + (93 + 93 - 152 + 183 << " ".length());
        constants[103] = (0xB1 ^ 0x92) << " ".length() ^ (0x23 ^ 0x50);
        constants[104] = 81 + 277 - 320 + 279 + (43 + 57 - 88 + 123 << " ".length()) - (82 + 76 - 104 + 123 << " ".length()) + ((0xB6 ^ 0xBD) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        constants[105] = ((0x90 ^ 0x99) << "   ".length()) + (0xF ^ 0x2C) - -"  ".length() + ((0x43 ^ 0x72) << " ".length()) << (" ".length() << " ".length());
        constants[106] = 0xAE ^ 0x99;
        constants[107] = 2 + 553 - 485 + 553 + ((0x2F ^ 0x64) << (" ".length() << " ".length())) - (165 + 111 - 100 + 21) + (0x6B ^ 0x1A);
        constants[108] = (0x9A ^ 0x9D) << "   ".length();
        constants[109] = 344 + 104 - 236 + 637;
        constants[110] = 0x44 ^ 0x3D ^ " ".length() << ("   ".length() << " ".length());
        constants[111] = 435 + 784 - 780 + 420;
        constants[112] = (0xA5 ^ 0xB8) << " ".length();
        constants[113] = 22 + 9 - -3 + 129 + (61 + 9 - -2 + 105) - (25 + 281 - -3 + 8) + ((0xF4 ^ 0x95) << " ".length()) << (" ".length() << " ".length());
        constants[114] = 0xBE ^ 0xAD ^ (0x3C ^ 0x39) << "   ".length();
        constants[115] = 229 + 332 - 473 + 351 << " ".length();
        constants[116] = (0 ^ 0x7B ^ (0x35 ^ 0x28) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        constants[117] = 602 + 334 - 696 + 647;
        constants[118] = 0x4A ^ 0x21 ^ (0x6B ^ 0x40) << " ".length();
        constants[119] = (0x45 ^ 0x42) << (0x74 ^ 0x73);
        constants[120] = (" ".length() << " ".length() ^ (0x25 ^ 0x38)) << " ".length();
        constants[121] = (11 + 84 - 75 + 159 ^ (0x2C ^ 0x4D) << " ".length()) << "   ".length();
        constants[122] = 0x6A ^ 0x55;
        constants[123] = (0x2C ^ 0x17 ^ " ".length() << " ".length()) << (" ".length() << (" ".length() << " ".length()));
        constants[124] = " ".length() << ("   ".length() << " ".length());
        constants[125] = (0xAE ^ 0xBB ^ (0x11 ^ 0x22) << " ".length()) << "   ".length();
        constants[126] = 80 + 45 - 19 + 21 ^ (0x8E ^ 0x91) << " ".length();
        constants[127] = (0x93 ^ 0x8E) << (0x32 ^ 0x37);
        constants[128] = (0x27 ^ 0x4E ^ (0x6C ^ 0x65) << "   ".length()) << " ".length();
        constants[129] = 539 + 683 - 520 + 233;
        constants[130] = 0x70 ^ 0x33;
        constants[131] = (315 + 41 - 272 + 275 << " ".length()) + ((0xEE ^ 0x83) << " ".length()) - (198 + 457 - 159 + 41) + ((0xAE ^ 0xBF) << (0x52 ^ 0x57));
        constants[132] = (0x34 ^ 0x3F ^ (0x4D ^ 0x40) << " ".length()) << (" ".length() << " ".length());
        constants[133] = ((0x61 ^ 0x24) << (" ".length() << " ".length())) + ((0x61 ^ 0x20) << " ".length()) - -(84 + 5 - -10 + 134) + (127 + 14 - 129 + 143 << " ".length());
        constants[134] = " ".length() << " ".length() ^ (0xE0 ^ 0xA7);
        constants[135] = (0x36 ^ 0x43) + ((0x73 ^ 0x64) << (" ".length() << " ".length())) - (0xA7 ^ 0xC2) + (125 + 64 - 120 + 62) << (" ".length() << " ".length());
        constants[136] = (0xE ^ 0x2D) << " ".length();
        constants[137] = (0xDA ^ 0x8B) + ((0x9D ^ 0x80) << "   ".length()) - ((0x76 ^ 0x69) << "   ".length()) + ((0x6E ^ 0x63) << (0x3D ^ 0x38)) << " ".length();
        constants[138] = ((0x20 ^ 0x3D) << "   ".length() ^ 58 + 48 - -24 + 15) << "   ".length();
        constants[139] = ((0xA ^ 0x17) << " ".length() ^ (0xF6 ^ 0xC5)) << "   ".length();
        constants[140] = ((0x51 ^ 0x42) << (" ".length() << (" ".length() << " ".length()))) + (214 + 190 - -48 + 23) - (446 + 597 - 612 + 176) + (108 + 231 - 108 + 84) << " ".length();
        constants[141] = 203 + 182 - 288 + 108 ^ (0xD ^ 0x2C) << (" ".length() << " ".length());
        constants[142] = (0xCA ^ 0xA5) + (370 + 110 - 317 + 402) - ((0x8D ^ 0x98) << (" ".length() << (" ".length() << " ".length()))) + (472 + 399 - 519 + 287);
        constants[143] = (0xB2 ^ 0x89 ^ (0xD ^ 2) << " ".length()) << " ".length();
        constants[144] = ("   ".length() << " ".length() ^ (0xFF ^ 0x82)) << "   ".length();
        constants[145] = 0x70 ^ 0x3B;
        constants[146] = 620 + 930 - 848 + 287;
        constants[147] = (18 + 62 - -59 + 18 ^ (0xDF ^ 0x98) << " ".length()) << (" ".length() << " ".length());
        constants[148] = ((0x9F ^ 0xA8) << (" ".length() << " ".length())) + ((0x57 ^ 0x22) << " ".length()) - ("   ".length() << (" ".length() << " ".length())) + (0x60 ^ 0x57) << " ".length();
        constants[149] = 0x6B ^ 0x26;
        constants[150] = 59 + 30 - -71 + 15 + (0 + 202 - 123 + 184) - -(0x5E ^ 0x66) + (0x98 ^ 0x9D) << " ".length();
        constants[151] = (0x4C ^ 0x6B) << " ".length();
        constants[152] = 332 + 212 - 118 + 75 << " ".length();
        constants[153] = 0x27 ^ 0x68;
        constants[154] = ((0x53 ^ 0x58) << (0x43 ^ 0x46)) + (467 + 739 - 483 + 114) - (340 + 198 - 477 + 292) + (8 + 61 - 20 + 120);
        constants[155] = (0x87 ^ 0x82) << (" ".length() << (" ".length() << " ".length()));
        constants[156] = (0x62 ^ 0x5D) << (" ".length() << (" ".length() << " ".length()));
        constants[157] = 183 + 59 - 173 + 160 ^ (0x58 ^ 0x75) << (" ".length() << " ".length());
        constants[158] = ((0xBD ^ 0xB6) << (" ".length() << (" ".length() << " ".length()))) + (57 + 528 - 89 + 43) - ((7 ^ 0x1E) << (" ".length() << (" ".length() << " ".length()))) + ((0xEE ^ 0xB9) << "   ".length());
        constants[159] = (0x71 ^ 0x58) << " ".length();
        constants[160] = ((0x17 ^ 0x40) << " ".length()) + ((0xD ^ 0x74) << (" ".length() << " ".length())) - ((0x82 ^ 0x85) << (0x29 ^ 0x2C)) + (0x5B ^ 0x12) << " ".length();
        constants[161] = 14 + 142 - 113 + 182 ^ (0xFA ^ 0xA3) << " ".length();
        constants[162] = 121 + 76 - 128 + 58 << "   ".length();
        constants[163] = (120 + 56 - 136 + 125 ^ (5 ^ 0xE) << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length());
        constants[164] = (136 + 92 - 158 + 97 << " ".length()) + (54 + 58 - 106 + 219) - (240 + 142 - 307 + 236) + (124 + 247 - 351 + 241) << " ".length();
        constants[165] = 0x54 ^ 1;
        constants[166] = ((0x51 ^ 0x56) << (0xB1 ^ 0xB4)) + (0x28 ^ 0x4F) - (0x44 ^ 0x1F) + (0x44 ^ 0x57) << (" ".length() << " ".length());
        constants[167] = (0x3F ^ 0x14) << " ".length();
        constants[168] = 203 + 122 - -52 + 134 << " ".length();
        constants[169] = 0x29 ^ 0x7E;
        constants[170] = 549 + 828 - 839 + 485;
        constants[171] = (0x23 ^ 0x24 ^ "   ".length() << (" ".length() << " ".length())) << "   ".length();
        constants[172] = " ".length() << ((152 + 149 - 179 + 57 ^ (0x73 ^ 0x28) << " ".length()) << " ".length());
        constants[173] = ((0xA8 ^ 0xA1) << (" ".length() << (" ".length() << " ".length())) ^ 112 + 185 - 149 + 41) << " ".length();
        constants[174] = (0xFE ^ 0x8B ^ (0x64 ^ 0x5B) << " ".length()) & (121 + 51 - 100 + 97 ^ (0xD1 ^ 0x80) << " ".length() ^ -" ".length());
        // This is the sentinel that angleTable holds for slots whose cosine is zero. Its terms are
        // int expressions, so the sums and shifts here wrap silently on overflow rather than
        // failing.
        constants[175] = (117083281 + 72408540 - 73411191 + 40581955 << "   ".length()) + (787643603 + 340949858 - 524148458 + 444322066) - (62440675 + 33805321 - -107689669 + 20930870 << "   ".length()) + (208658165 + 220519028 - 226809020 + 619805916 << " ".length());
        constants[176] = (8 ^ 0x25) << (" ".length() << " ".length());
        constants[177] = 40 + 43 - -30 + 22 << " ".length();
        constants[178] = (46 + 13 - 19 + 99 ^ (0x2F ^ 0x7C) << " ".length()) << "   ".length();
    }

    /**
     * Each of these private helpers wraps one relational operator or null test and has no side
     * effects.
     */
    private static boolean greaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean lessOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean greaterThan(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNonNull(final Object o) {
        return o != null;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    /**
     * Three-way comparison of longs that returns -1, 0 or 1, so formatRemaining can test the sign
     * with the int helpers.
     */
    private static int compareLong(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    /**
     * Drops every static reference so the tables and the Random can be garbage collected.
     * Afterwards, any method that reads constants, a table or rng throws NullPointerException
     * until cinitclone has run again, and for cosOf and angleOf, fillAngleTables as well.
     * formatRemaining, openStream, getCalendar and absolute do not read them.
     */
    public static void clears() {
        sinTable = null;
        cosTable = null;
        angleTable = null;
        rng = null;
        constants = null;
    }

}
