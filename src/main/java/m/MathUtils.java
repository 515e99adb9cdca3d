/*
 * Provides static integer math and formatting helpers built around an angle table filled at class
 * load. The table serves quadrant-symmetric lookups and an inverse search from a vector to an
 * angle, alongside Newton square roots, bounded random numbers, string splitting, a countdown
 * formatter, resource loading and a rectangle hit test. Every index, bound and size comes from the
 * shared constants10 array, so initConstants must run first, which the static initializer ensures
 * through cinitclone. The mirrored table and the ratio table are filled only by buildTables, so it
 * has to run after cinitclone and before lookupB or slopeAngle. clears drops every shared array
 * and the Random, after which the methods that read them fail until cinitclone and buildTables run
 * again.
 */
package m;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class MathUtils {
    /**
     * Base table of shorts, filled once in cinitclone. lookupA reads it directly and buildTables
     * reads it both forward and mirrored, so changing an entry here shifts both lookups and the
     * ratio table.
     */
    private static short[] SnowScene;
    /**
     * Mirror of SnowScene, where entry i holds SnowScene[constants10[173] - i]. It stays null
     * until buildTables runs, and lookupB indexes it the same way lookupA indexes SnowScene.
     */
    private static short[] Drawable;
    /**
     * Per-index ratio of SnowScene to Drawable, shifted left by constants10[19] bits. slopeAngle
     * scans it with a ratio scaled by the same shift, so the two shift amounts have to stay equal.
     */
    private static int[] SlotTable;
    /**
     * Shared generator behind randomRange and randomBelow, created with the default seeding of new
     * Random() in cinitclone, so sequences differ between runs.
     */
    private static Random TaskBase;
    /**
     * Every array size, index, angle bound and sentinel in the class is read from here.
     * initConstants must fill it before any other method runs.
     */
    private static int[] constants10;

    static {
        // Runs once at class load. After cinitclone, SnowScene, TaskBase and constants10 are
        // ready, but Drawable and SlotTable stay null until buildTables is called.
        Static.regClass(132);
        cinitclone();
    }

    /**
     * Fills constants10 first because every index and value below is read from it, then writes
     * fixed entries into a fresh array sized constants10[0]. Indexes that are not written keep
     * Java's default of zero. The array is assigned to SnowScene only after all writes, and
     * TaskBase gets a new Random, so calling this again after clears restores both.
     */
    public static void cinitclone() {
        initConstants();
        short[] ss = new short[constants10[0]];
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
        // Slots such as constants10[2], [4], [6], [8] and [10] serve as a value earlier and as an
        // index from here on. Editing one entry in initConstants can therefore move a write and
        // change a stored value at the same time.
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
        // Neighbouring writes share one value here (constants10[170], and again constants10[172]
        // below), so those table entries are equal.
        ss[constants10[171]] = (short) constants10[170];
        ss[constants10[10]] = (short) constants10[172];
        ss[constants10[173]] = (short) constants10[172];
        SnowScene = ss;
        // A new Random on each call, so running cinitclone again also reseeds the random helpers.
        TaskBase = new Random();
    }

    /**
     * Derives the two tables that lookupB and slopeAngle need, so it must run after cinitclone has
     * set SnowScene and constants10. Both arrays are sized constants10[0], and the loop covers
     * indexes constants10[174] through constants10[173] inclusive, leaving entries beyond that at
     * zero. Each call replaces both arrays, so it can be repeated to rebuild them.
     */
    public static void buildTables() {
        Drawable = new short[constants10[0]];
        SlotTable = new int[constants10[0]];
        int i = constants10[174];
        while (!greaterThan(i, constants10[173])) {
            // Mirrored read: index i pairs with constants10[173] - i, so the first entry in range
            // takes the last SnowScene entry in range and the reverse.
            Drawable[i] = SnowScene[constants10[173] - i];
            // A zero mirrored entry would make the division below throw ArithmeticException, so
            // the sentinel constants10[175] is stored instead. slopeAngle then compares its ratio
            // against that sentinel for this index.
            if (isZero(Drawable[i])) {
                SlotTable[i] = constants10[175];
            } else {
                // Shifting the numerator left by constants10[19] bits keeps fractional precision
                // in the integer quotient. slopeAngle uses the same shift, and SnowScene values
                // must be small enough that the shift stays within int.
                SlotTable[i] = (SnowScene[i] << constants10[19]) / Drawable[i];
            }
            i++;
        }
    }

    // Sine of an angle in degrees, scaled by 1024.
    public static final int lookupA(int value) {
        // Normalizes once, then maps the angle onto the table through four bands bounded by
        // constants10[173], [176], [177] and [178]. The first band reads SnowScene directly and
        // the second reads the mirrored index constants10[176] - idx2. The third and fourth negate
        // reads at idx2 - constants10[176] and constants10[178] - idx2.
        int idx;
        int idx2;
        // idx2 is assigned inside the condition, so normalizeAngle runs once and every later band
        // test reuses its value.
        boolean quadrant = isNonNegative(idx2 = normalizeAngle(value)) && lessThan(idx2, constants10[173]);
        if (quadrant) {
            return SnowScene[idx2];
        }
        // Second band: the index runs back down from constants10[176], reusing the first band's
        // entries in reverse order.
        boolean quadrant2 = atLeast(idx2, constants10[173]) && lessThan(idx2, constants10[176]);
        if (quadrant2) {
            return SnowScene[constants10[176] - idx2];
        }
        boolean quadrant3 = atLeast(idx2, constants10[176]) && lessThan(idx2, constants10[177]);
        if (quadrant3) {
            idx = -SnowScene[idx2 - constants10[176]];
        } else {
            idx = -SnowScene[constants10[178] - idx2];
        }
        return idx;
    }

    // Cosine of an angle in degrees, scaled by 1024.
    public static final int lookupB(int value) {
        // Uses the same four bands as lookupA but reads Drawable, which buildTables must have
        // filled. The signs across the bands are +, -, -, + instead of lookupA's +, +, -, -.
        int idx;
        int idx2;
        boolean quadrant = isNonNegative(idx2 = normalizeAngle(value)) && lessThan(idx2, constants10[173]);
        if (quadrant) {
            return Drawable[idx2];
        }
        boolean quadrant2 = atLeast(idx2, constants10[173]) && lessThan(idx2, constants10[176]);
        if (quadrant2) {
            // Second band: mirrored index with the sign flipped, where lookupA keeps the value
            // positive.
            return -Drawable[constants10[176] - idx2];
        }
        boolean quadrant3 = atLeast(idx2, constants10[176]) && lessThan(idx2, constants10[177]);
        if (quadrant3) {
            idx = -Drawable[idx2 - constants10[176]];
        } else {
            idx = Drawable[constants10[178] - idx2];
        }
        return idx;
    }

    // Angle in degrees of the vector (a, b), looked up in the tangent table.
    public static final int slopeAngle(int a, int b) {
        // A zero a would divide by zero below, so it is answered directly. Positive b gives
        // constants10[173], while zero or negative b gives constants10[177].
        if (isZero(a)) {
            int quadrant = isPositive(b) ? constants10[173] : constants10[177];
            return quadrant;
        }
        // Scaled by the same constants10[19] shift as SlotTable so the two compare directly. The
        // absolute value folds all four sign combinations into one search, and the signs are
        // reapplied after the scan. b must be small enough that the shift does not leave int
        // range.
        int ratio = Math.abs((b << constants10[19]) / a);
        // If no table entry reaches the ratio, foundAt keeps its starting value constants10[174].
        int foundAt = constants10[174];
        int i = constants10[174];
        // Linear scan from constants10[174] up to constants10[173] for the first index whose
        // SlotTable entry is at least the ratio. A ratio falling between two entries therefore
        // rounds to the higher index, and the loop cost grows with the angle.
        while (true) {
            if (!greaterThan(i, constants10[173])) {
                if (atLeast(SlotTable[i], ratio)) {
                    foundAt = i;
                    break;
                } else {
                    i++;
                }
            } else {
                break;
            }
        }
        // Sign fix-ups. Non-negative b with negative a mirrors the index about constants10[176].
        // Both negative adds a literal 180. Negative b with positive a reflects about
        // constants10[178]; a cannot be zero at this point. Non-negative b with positive a keeps
        // the scanned index.
        if (isNonNegative(b) && isNegative(a)) {
            foundAt = constants10[176] - foundAt;
        }
        if (isNegative(b) && isNegative(a)) {
            foundAt += 180;
        }
        int basis = foundAt;
        if (isNegative(b) && isNonNegative(a)) {
            basis = constants10[178] - foundAt;
        }
        return basis;
    }

    /**
     * Applies each correction at most once. Values at or above constants10[178] drop by 360, and
     * values still negative gain 360, so an input more than one turn outside the range comes back
     * still outside it.
     */
    public static final int normalizeAngle(int degrees) {
        if (atLeast(degrees, constants10[178])) {
            degrees -= 360;
        }
        if (isNegative(degrees)) {
            return degrees + 360;
        }
        return degrees;
    }

    /**
     * Returns a value from min inclusive to max exclusive; randomRange(3, 7) calls nextInt(4),
     * which yields 0 to 3, then adds 3 to give 3 to 6. Random.nextInt throws
     * IllegalArgumentException unless max - min is positive, so max must exceed min without the
     * difference overflowing.
     */
    public static int randomRange(int min, int max) {
        return TaskBase.nextInt(max - min) + min;
    }

    // Integer distance, square root by Newton iteration.
    public static int distance(int x1, int y1, int x2, int y2) {
        // Squared differences use plain int arithmetic, so coordinate gaps must be small enough
        // for the sum to fit. A sum that wraps negative takes the early return below.
        int sd = ((x1 - x2) * (x1 - x2)) + ((y1 - y2) * (y1 - y2));
        // Identical points give zero, which returns constants10[174] before the loop; otherwise
        // the first guess would be zero and sd / last would divide by zero.
        if (isNotPositive(sd)) {
            return constants10[174];
        }
        int last;
        // Newton iteration from a first guess of (sd + 1) / 2, since constants10[1] is 1 and
        // constants10[3] is 2 (both built from String lengths). For sd = 25 the guesses run 13, 7,
        // 5, 5. The loop stops when a guess no longer shrinks and returns the previous one, 5, the
        // floor of the root.
        int result = (sd + constants10[1]) / constants10[3];
        do {
            last = result;
            result = (last + (sd / last)) / constants10[3];
        } while (lessThan(result, last));
        return last;
    }

    /**
     * Returns a value from 0 inclusive to bound exclusive. Random.nextInt rejects a bound of zero
     * or less with IllegalArgumentException.
     */
    public static int randomBelow(int bound) {
        return TaskBase.nextInt(bound);
    }

    /**
     * Returns the magnitude: positive values come back unchanged, and zero or negatives are
     * sign-flipped, so -5 gives 5. Integer.MIN_VALUE stays negative because its negation wraps
     * back to itself.
     */
    public static int negate(int value) {
        return isPositive(value) ? value : -value;
    }

    /**
     * Translates by the negative of the painter's reported translation. It then sets the clip to a
     * Screen.width by Screen.height rectangle whose corner is at constants10[174] on both axes.
     */
    public static void drawPair(AssetBase painter) {
        painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
        painter.setClip(constants10[174], constants10[174], Screen.width, Screen.height);
    }

    /**
     * Splits text at every occurrence of marker, recursing once per match with the rest of the
     * text and ix + 1. The deepest level, with no match left, allocates an array of its own ix + 1
     * slots. Each level on the way back stores its leading piece at parts[ix]. Starting with ix 0
     * gives one slot per piece, a trailing marker yields an empty last piece, and a starting ix
     * above zero leaves the lower slots null. marker must be non-empty, because an empty one
     * matches at index 0 and the recursion never advances.
     */
    public static String[] splitAll(String text, String marker, int ix) {
        int idx = text.indexOf(marker);
        String[] parts;
        if (isNonNegative(idx)) {
            parts = splitAll(text.substring(idx + marker.length()), marker, ix + constants10[1]);
        } else {
            parts = new String[ix + constants10[1]];
            // With no marker left, the whole remaining text becomes the final piece.
            idx = text.length();
        }
        parts[ix] = text.substring(constants10[174], idx);
        return parts;
    }

    /**
     * Turns a deadline into a compact countdown. flag is added to endedAtMillis as extra
     * milliseconds, and the gap to the current time is truncated to whole seconds. A gap of zero
     * or less gives an empty string. At most the two largest units are shown, with the smaller one
     * padded to two digits.
     */
    public static String formatRemaining(long endedAtMillis, int flag) {
        String result = "";
        long secsLeft = (((endedAtMillis + flag) - System.currentTimeMillis()) / 1000) - 0;
        if (isNotPositive(compare(secsLeft, 0L))) {
            return "";
        }
        long totalDays = 0;
        long hours = 0;
        // days starts as whole minutes. Only the hour range overwrites it, and the minute range
        // relies on this starting value; below 60 s it is zero.
        long days = secsLeft / 60;
        long seconds = secsLeft;
        // Range split. At least 86400 s fills totalDays and hours. At least 3600 s fills hours and
        // sets days to the minutes left in the hour. At least 60 s sets seconds to the seconds
        // left in the minute. Below 60 s, seconds stays equal to the whole gap.
        if (isNonNegative(compare(secsLeft, 86400L))) {
            totalDays = secsLeft / 86400;
            long hours2 = (secsLeft % 86400) / 3600;
            hours = hours2;
        } else if (isNonNegative(compare(secsLeft, 3600L))) {
            hours = secsLeft / 3600;
            days = (secsLeft % 3600) / 60;
        } else if (isNonNegative(compare(secsLeft, 60L))) {
            seconds = secsLeft % 60;
        }
        // Example: a gap of 90061 s gives totalDays 1 and hours (90061 % 86400) / 3600 = 1,
        // printed as 1d01h. A gap of 3725 s gives hours 1 and days 125 / 60 = 2, printed as 1h02m.
        if (isPositive(compare(totalDays, 0L))) {
            if (isNonNegative(compare(totalDays, 10L))) {
                if (isNegative(compare(hours, 1L))) {
                    result = new StringBuffer(String.valueOf(totalDays)).append("d").toString();
                } else if (isNegative(compare(hours, 10L))) {
                    result = new StringBuffer(String.valueOf(totalDays)).append("d0").append(hours).append("h").toString();
                } else {
                    result = new StringBuffer(String.valueOf(totalDays)).append("d").append(hours).append("h").toString();
                }
            } else if (!isNonNegative(compare(totalDays, 10L))) {
                if (isNegative(compare(hours, 1L))) {
                    result = new StringBuffer(String.valueOf(totalDays)).append("d").toString();
                } else if (isNegative(compare(hours, 10L))) {
                    result = new StringBuffer(String.valueOf(totalDays)).append("d0").append(hours).append("h").toString();
                } else {
                    result = new StringBuffer(String.valueOf(totalDays)).append("d").append(hours).append("h").toString();
                }
            }
        } else if (isPositive(compare(hours, 0L))) {
            if (isNonNegative(compare(hours, 10L))) {
                if (isNegative(compare(days, 1L))) {
                    result = new StringBuffer(String.valueOf(hours)).append("h").toString();
                } else if (isNegative(compare(days, 10L))) {
                    result = new StringBuffer(String.valueOf(hours)).append("h0").append(days).append("m").toString();
                } else {
                    result = new StringBuffer(String.valueOf(hours)).append("h").append(days).append("m").toString();
                }
            } else if (!isNonNegative(compare(hours, 10L))) {
                if (isNegative(compare(days, 1L))) {
                    result = new StringBuffer(String.valueOf(hours)).append("h").toString();
                } else if (isNegative(compare(days, 10L))) {
                    result = new StringBuffer(String.valueOf(hours)).append("h0").append(days).append("m").toString();
                } else {
                    result = new StringBuffer(String.valueOf(hours)).append("h").append(days).append("m").toString();
                }
            }
        } else if (isPositive(compare(days, 0L))) {
            // Example: 125 s arrives here with days 2 and seconds 5, giving 2m05s.
            if (isNonNegative(compare(days, 10L))) {
                if (isNonNegative(compare(seconds, 10L))) {
                    result = new StringBuffer(String.valueOf(days)).append("m").append(seconds).append("s").toString();
                } else if (!isNonNegative(compare(seconds, 10L))) {
                    result = new StringBuffer(String.valueOf(days)).append("m0").append(seconds).append("s").toString();
                }
            } else if (!isNonNegative(compare(days, 10L))) {
                if (isNonNegative(compare(seconds, 10L))) {
                    result = new StringBuffer(String.valueOf(days)).append("m").append(seconds).append("s").toString();
                } else if (!isNonNegative(compare(seconds, 10L))) {
                    result = new StringBuffer(String.valueOf(days)).append("m0").append(seconds).append("s").toString();
                }
            }
        } else if (isNegative(compare(seconds, 10L))) {
            // Under a minute, 7 s becomes 07s while 42 s stays 42s.
            result = new StringBuffer("0").append(seconds).append("s").toString();
        } else {
            result = new StringBuffer(String.valueOf(seconds)).append("s").toString();
        }
        return result;
    }

    /**
     * Looks the name up through the String class's getResourceAsStream, so a name without a
     * leading slash is resolved relative to String's package. A missing resource gives null rather
     * than an exception, and the caller is responsible for closing the returned stream.
     */
    public static DataInputStream openResource(String name) {
        InputStream raw = "".getClass().getResourceAsStream(name);
        return notNull(raw) ? new DataInputStream(raw) : null;
    }

    /**
     * Half-open test: the left and top edges count as inside, the right and bottom edges do not.
     * With rx 10 and rw 5, x values 10 to 14 match, and a width or height of zero or less matches
     * nothing.
     */
    public static boolean inRect(int x, int y, int rx, int ry, int rw, int rh) {
        return atLeast(x, rx) && lessThan(x, rx + rw) && atLeast(y, ry) && lessThan(y, ry + rh);
    }

    // Integer square root by Newton iteration.
    public static int sqrt(int n) {
        // Non-positive input returns constants10[174] before the loop. Otherwise the loop would
        // start from a guess of zero or below and could divide by zero.
        if (isNotPositive(n)) {
            return constants10[174];
        }
        // Same Newton scheme as distance. For n = 10 the guess starts at 5 and moves to (5 + 2) /
        // 2 = 3; the next guess, (3 + 3) / 2 = 3, is not smaller, so 3 is returned.
        int foundAt2 = (n + constants10[1]) / constants10[3];
        while (true) {
            int next = (foundAt2 + (n / foundAt2)) / constants10[3];
            // Iteration stops once the estimate no longer decreases. The older estimate is
            // returned.
            if (!lessThan(next, foundAt2)) {
                return foundAt2;
            }
            foundAt2 = next;
        }
    }

    /**
     * Builds a new Calendar on each call, fixed to the GMT+7 offset. A GMT-offset zone applies no
     * daylight-saving shifts, so hour fields are always UTC plus seven hours.
     */
    public static Calendar gmtPlus7Calendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    /**
     * Fills all 179 entries from arithmetic on literals and String lengths. The results are fixed,
     * so assignment order does not matter. The array must exist before cinitclone, buildTables or
     * any other method reads it, and adding an entry means raising the array size to match.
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
        constants10[16] = ((0x9a ^ 0x91) << "   ".length()) + (0x91 ^ 0xa6) - ((0xc ^ 0x11) << " ".length()) + ((0x31 ^ 0x2c) << " ".length());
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
        constants10[32] = " ".length() + (" ".length() << ("   ".length() << " ".length())) - -(0x3e ^ 0x7b) + (0x5e ^ 0x59) << " ".length();
        constants10[33] = (0x44 ^ 0x5d) << " ".length() ^ (0x12 ^ 0x31);
        constants10[34] = 167 + 91 - 1 + 42;
        constants10[35] = (0x29 ^ 0x52 ^ (0xcb ^ 0xc6) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        constants10[36] = 0x64 ^ 0x77;
        constants10[37] = ((3 ^ 0x40) << (" ".length() << " ".length())) + (" ".length() << (" ".length() << " ".length())) - ((0xf5 ^ 0xb2) << " ".length()) + (103 + 49 - -19 + 32);
        constants10[38] = ((0xed ^ 0xc4) << (" ".length() << " ".length()) ^ 46 + 138 - 123 + 100) << (" ".length() << " ".length());
        constants10[39] = 168 + 111 - 209 + 105 << " ".length();
        constants10[40] = (0x84 ^ 0x8b) << (" ".length() << " ".length()) ^ (0xbb ^ 0x92);
        constants10[41] = ((0x22 ^ 0x27) << (0xc6 ^ 0xc3)) + (178 + 77 - 199 + 165) - (115 + 93 - 72 + 1 << " ".length()) + ((0x18 ^ 0x59) << (" ".length() << " ".length()));
        constants10[42] = (0x16 ^ 0x6f ^ (0x81 ^ 0xb8) << " ".length()) << " ".length();
        constants10[43] = "   ".length() << (3 ^ 0x28 ^ (0xab ^ 0xa0) << (" ".length() << " ".length()));
        constants10[44] = 36 + 59 - 34 + 68 ^ (0x25 ^ 0x6e) << " ".length();
        constants10[45] = (0x2c ^ 0x35) << (" ".length() << (" ".length() << " ".length()));
        constants10[46] = "   ".length() << "   ".length();
        constants10[47] = (0x5d ^ 0x50) << (0x2a ^ 0x2f);
        constants10[48] = (0x62 ^ 0x73) << "   ".length() ^ 101 + 55 - 136 + 125;
        constants10[49] = (56 + 188 - 102 + 47 << " ".length()) + (325 + 175 - 190 + 43) - (298 + 177 - 452 + 282 << " ".length()) + ((0x28 ^ 0xf) << "   ".length());
        constants10[50] = ((0x54 ^ 0x5d) << " ".length() ^ (0x35 ^ 0x2a)) << " ".length();
        constants10[51] = 17 + 60 - -80 + 292;
        constants10[52] = (0xa1 ^ 0x9c) << " ".length() ^ (0xe3 ^ 0x82);
        constants10[53] = 78 + 320 - 79 + 146;
        constants10[54] = (0xc7 ^ 0xc0) << (" ".length() << " ".length());
        constants10[55] = (0x3d ^ 0) + (0x88 ^ 0xc7) - -(205 + 68 - 251 + 198) + (0xb9 ^ 0xc0);
        constants10[56] = 0x8a ^ 0xbb ^ (0x5b ^ 0x50) << (" ".length() << " ".length());
        constants10[57] = ((0x9c ^ 0xb1) << (" ".length() << " ".length()) ^ 11 + 107 - 4 + 57) << (" ".length() << (" ".length() << " ".length()));
        constants10[58] = ((0xb7 ^ 0xb8) << (" ".length() << " ".length()) ^ (0x24 ^ 0x17)) << " ".length();
        constants10[59] = " ".length() << (" ".length() << (" ".length() << " ".length()) ^ (0x3f ^ 0x32));
        constants10[60] = 0xf3 ^ 0xc4 ^ (0xc0 ^ 0xc5) << "   ".length();
        constants10[61] = (117 + 123 - 197 + 174 << " ".length()) + ((0xad ^ 0x82) << (" ".length() << " ".length())) - (112 + 41 - 96 + 74 << " ".length()) + (150 + 81 - 77 + 13);
        constants10[62] = " ".length() << (0xb2 ^ 0xb7);
        constants10[63] = ((0x74 ^ 0x6b) << (" ".length() << " ".length())) + ((0xbb ^ 0xbc) << " ".length()) - ((0x46 ^ 0x51) << " ".length()) + (40 + 121 - -62 + 228);
        constants10[64] = (0x1e ^ 0x5f) << " ".length() ^ 137 + 40 - 48 + 34;
        constants10[65] = 235 + 270 - 239 + 13 << " ".length();
        constants10[66] = (0xf ^ 0x1e) << " ".length();
        constants10[67] = 299 + 229 - -10 + 35;
        constants10[68] = 0xf7 ^ 0xbe ^ (0x78 ^ 0x4d) << " ".length();
        constants10[69] = 54 + 217 - -12 + 304;
        constants10[70] = (0x4c ^ 0x51) + ((0x2d ^ 0x26) << (" ".length() << " ".length())) - -(63 + 116 - 164 + 121) + ((0x20 ^ 0x37) << (" ".length() << " ".length())) << " ".length();
        constants10[71] = 0x8a ^ 0xaf;
        constants10[72] = ((0 ^ 0x2d) << " ".length() ^ (0x2e ^ 0x39)) << "   ".length();
        constants10[73] = ((0xbf ^ 0xb8) << "   ".length() ^ (0x3b ^ 0x10)) << " ".length();
        constants10[74] = ((0x60 ^ 0x77) << " ".length()) + ((0x37 ^ 0x44) << " ".length()) - (2 ^ 0x5b) + (" ".length() << (0x78 ^ 0x7f)) << " ".length();
        constants10[75] = 32 + 141 - 43 + 25 ^ (0x36 ^ 0x19) << (" ".length() << " ".length());
        constants10[76] = 7 + 8 - -56 + 90 << (" ".length() << " ".length());
        constants10[77] = (1 ^ 4) << "   ".length();
        constants10[78] = 71 + 143 - 78 + 193 << " ".length();
        constants10[79] = 15 + 69 - 16 + 59 ^ (0x73 ^ 0x58) << " ".length();
        constants10[80] = ((0x39 ^ 0x30) << (" ".length() << " ".length()) ^ (0x5b ^ 0x6a)) << (0xfd ^ 0xba ^ (0x15 ^ 0x34) << " ".length());
        constants10[81] = ((0x92 ^ 0xb9) << " ".length() ^ (0x12 ^ 0x51)) << " ".length();
        constants10[82] = 112 + 498 - 367 + 424 + (285 + 635 - 614 + 335) - (311 + 1109 - 927 + 750) + (0 + 36 - -63 + 56 << (" ".length() << " ".length()));
        constants10[83] = (0xed ^ 0x98) << " ".length() ^ 113 + 77 - 145 + 148;
        constants10[84] = 76 + 116 - 38 + 195 << " ".length();
        constants10[85] = (0xa8 ^ 0xa3) << (" ".length() << " ".length());
        constants10[86] = (0x76 ^ 0x13) + (183 + 146 - 214 + 148 << " ".length()) - (0x31 ^ 0x5c) + (167 + 147 - 195 + 74);
        constants10[87] = 0x59 ^ 0x74;
        constants10[88] = ((0xf7 ^ 0xc0) << " ".length()) + (0xf3 ^ 0x84) - (83 + 184 - 79 + 7) + (22 + 2 - -61 + 62) << (" ".length() << " ".length());
        constants10[89] = (2 ^ 0x15) << " ".length();
        constants10[90] = 0 + 453 - 271 + 555;
        constants10[91] = "   ".length() << " ".length() ^ (0x7f ^ 0x56);
        constants10[92] = 395 + 279 - 393 + 300 + (345 + 444 - 406 + 212) - (505 + 256 - 535 + 371) + ((0xb ^ 0x5e) << " ".length());
        constants10[93] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constants10[94] = 290 + 73 - 80 + 14 + ((0x5b ^ 0x4a) << (" ".length() << (" ".length() << " ".length()))) - ((0x58 ^ 0x5d) << ("   ".length() << " ".length())) + (" ".length() << (0xa0 ^ 0xa9));
        constants10[95] = 0x67 ^ 0x56;
        constants10[96] = (187 + 50 - 83 + 43 << " ".length()) + (213 + 186 - 293 + 121 << " ".length()) - (214 + 171 - 256 + 292 << " ".length()) + (157 + 471 - 321 + 460);
        constants10[97] = ((0xaf ^ 0x8c) << (" ".length() << " ".length()) ^ 128 + 34 - 109 + 96) << " ".length();
        constants10[98] = (" ".length() << " ".length() ^ (0x27 ^ 0x14)) << (" ".length() << (" ".length() << " ".length()));
        constants10[99] = 0x54 ^ 0x67;
        constants10[100] = 140 + 124 - 192 + 127 << (" ".length() << " ".length());
        constants10[101] = (0x9b ^ 0x96) << (" ".length() << " ".length());
        constants10[102] = (215 + 251 - 207 + 44 << " ".length()) + (0x42 ^ 0x73) - (7 + 4 - -55 + 75 << " ".length()) + (93 + 93 - 152 + 183 << " ".length());
        constants10[103] = (0xb1 ^ 0x92) << " ".length() ^ (0x23 ^ 0x50);
        constants10[104] = 81 + 277 - 320 + 279 + (43 + 57 - 88 + 123 << " ".length()) - (82 + 76 - 104 + 123 << " ".length()) + ((0xb6 ^ 0xbd) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        constants10[105] = ((0x90 ^ 0x99) << "   ".length()) + (0xf ^ 0x2c) - -"  ".length() + ((0x43 ^ 0x72) << " ".length()) << (" ".length() << " ".length());
        constants10[106] = 0xae ^ 0x99;
        constants10[107] = 2 + 553 - 485 + 553 + ((0x2f ^ 0x64) << (" ".length() << " ".length())) - (165 + 111 - 100 + 21) + (0x6b ^ 0x1a);
        constants10[108] = (0x9a ^ 0x9d) << "   ".length();
        constants10[109] = 344 + 104 - 236 + 637;
        constants10[110] = 0x44 ^ 0x3d ^ " ".length() << ("   ".length() << " ".length());
        constants10[111] = 435 + 784 - 780 + 420;
        constants10[112] = (0xa5 ^ 0xb8) << " ".length();
        constants10[113] = 22 + 9 - -3 + 129 + (61 + 9 - -2 + 105) - (25 + 281 - -3 + 8) + ((0xf4 ^ 0x95) << " ".length()) << (" ".length() << " ".length());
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
        constants10[131] = (315 + 41 - 272 + 275 << " ".length()) + ((0xee ^ 0x83) << " ".length()) - (198 + 457 - 159 + 41) + ((0xae ^ 0xbf) << (0x52 ^ 0x57));
        constants10[132] = (0x34 ^ 0x3f ^ (0x4d ^ 0x40) << " ".length()) << (" ".length() << " ".length());
        constants10[133] = ((0x61 ^ 0x24) << (" ".length() << " ".length())) + ((0x61 ^ 0x20) << " ".length()) - -(84 + 5 - -10 + 134) + (127 + 14 - 129 + 143 << " ".length());
        constants10[134] = " ".length() << " ".length() ^ (0xe0 ^ 0xa7);
        constants10[135] = (0x36 ^ 0x43) + ((0x73 ^ 0x64) << (" ".length() << " ".length())) - (0xa7 ^ 0xc2) + (125 + 64 - 120 + 62) << (" ".length() << " ".length());
        constants10[136] = (0xe ^ 0x2d) << " ".length();
        constants10[137] = (0xda ^ 0x8b) + ((0x9d ^ 0x80) << "   ".length()) - ((0x76 ^ 0x69) << "   ".length()) + ((0x6e ^ 0x63) << (0x3d ^ 0x38)) << " ".length();
        constants10[138] = ((0x20 ^ 0x3d) << "   ".length() ^ 58 + 48 - -24 + 15) << "   ".length();
        constants10[139] = ((0xa ^ 0x17) << " ".length() ^ (0xf6 ^ 0xc5)) << "   ".length();
        constants10[140] = ((0x51 ^ 0x42) << (" ".length() << (" ".length() << " ".length()))) + (214 + 190 - -48 + 23) - (446 + 597 - 612 + 176) + (108 + 231 - 108 + 84) << " ".length();
        constants10[141] = 203 + 182 - 288 + 108 ^ (0xd ^ 0x2c) << (" ".length() << " ".length());
        constants10[142] = (0xca ^ 0xa5) + (370 + 110 - 317 + 402) - ((0x8d ^ 0x98) << (" ".length() << (" ".length() << " ".length()))) + (472 + 399 - 519 + 287);
        constants10[143] = (0xb2 ^ 0x89 ^ (0xd ^ 2) << " ".length()) << " ".length();
        constants10[144] = ("   ".length() << " ".length() ^ (0xff ^ 0x82)) << "   ".length();
        constants10[145] = 0x70 ^ 0x3b;
        constants10[146] = 620 + 930 - 848 + 287;
        constants10[147] = (18 + 62 - -59 + 18 ^ (0xdf ^ 0x98) << " ".length()) << (" ".length() << " ".length());
        constants10[148] = ((0x9f ^ 0xa8) << (" ".length() << " ".length())) + ((0x57 ^ 0x22) << " ".length()) - ("   ".length() << (" ".length() << " ".length())) + (0x60 ^ 0x57) << " ".length();
        constants10[149] = 0x6b ^ 0x26;
        constants10[150] = 59 + 30 - -71 + 15 + (0 + 202 - 123 + 184) - -(0x5e ^ 0x66) + (0x98 ^ 0x9d) << " ".length();
        constants10[151] = (0x4c ^ 0x6b) << " ".length();
        constants10[152] = 332 + 212 - 118 + 75 << " ".length();
        constants10[153] = 0x27 ^ 0x68;
        constants10[154] = ((0x53 ^ 0x58) << (0x43 ^ 0x46)) + (467 + 739 - 483 + 114) - (340 + 198 - 477 + 292) + (8 + 61 - 20 + 120);
        constants10[155] = (0x87 ^ 0x82) << (" ".length() << (" ".length() << " ".length()));
        constants10[156] = (0x62 ^ 0x5d) << (" ".length() << (" ".length() << " ".length()));
        constants10[157] = 183 + 59 - 173 + 160 ^ (0x58 ^ 0x75) << (" ".length() << " ".length());
        constants10[158] = ((0xbd ^ 0xb6) << (" ".length() << (" ".length() << " ".length()))) + (57 + 528 - 89 + 43) - ((7 ^ 0x1e) << (" ".length() << (" ".length() << " ".length()))) + ((0xee ^ 0xb9) << "   ".length());
        constants10[159] = (0x71 ^ 0x58) << " ".length();
        constants10[160] = ((0x17 ^ 0x40) << " ".length()) + ((0xd ^ 0x74) << (" ".length() << " ".length())) - ((0x82 ^ 0x85) << (0x29 ^ 0x2c)) + (0x5b ^ 0x12) << " ".length();
        constants10[161] = 14 + 142 - 113 + 182 ^ (0xfa ^ 0xa3) << " ".length();
        constants10[162] = 121 + 76 - 128 + 58 << "   ".length();
        constants10[163] = (120 + 56 - 136 + 125 ^ (5 ^ 0xe) << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length());
        constants10[164] = (136 + 92 - 158 + 97 << " ".length()) + (54 + 58 - 106 + 219) - (240 + 142 - 307 + 236) + (124 + 247 - 351 + 241) << " ".length();
        constants10[165] = 0x54 ^ 1;
        constants10[166] = ((0x51 ^ 0x56) << (0xb1 ^ 0xb4)) + (0x28 ^ 0x4f) - (0x44 ^ 0x1f) + (0x44 ^ 0x57) << (" ".length() << " ".length());
        constants10[167] = (0x3f ^ 0x14) << " ".length();
        constants10[168] = 203 + 122 - -52 + 134 << " ".length();
        constants10[169] = 0x29 ^ 0x7e;
        constants10[170] = 549 + 828 - 839 + 485;
        constants10[171] = (0x23 ^ 0x24 ^ "   ".length() << (" ".length() << " ".length())) << "   ".length();
        constants10[172] = " ".length() << ((152 + 149 - 179 + 57 ^ (0x73 ^ 0x28) << " ".length()) << " ".length());
        constants10[173] = ((0xa8 ^ 0xa1) << (" ".length() << (" ".length() << " ".length())) ^ 112 + 185 - 149 + 41) << " ".length();
        constants10[174] = (0xfe ^ 0x8b ^ (0x64 ^ 0x5b) << " ".length()) & (121 + 51 - 100 + 97 ^ (0xd1 ^ 0x80) << " ".length() ^ -" ".length());
        constants10[175] = (117083281 + 72408540 - 73411191 + 40581955 << "   ".length()) + (787643603 + 340949858 - 524148458 + 444322066) - (62440675 + 33805321 - -107689669 + 20930870 << "   ".length()) + (208658165 + 220519028 - 226809020 + 619805916 << " ".length());
        constants10[176] = (8 ^ 0x25) << (" ".length() << " ".length());
        constants10[177] = 40 + 43 - -30 + 22 << " ".length();
        constants10[178] = (46 + 13 - 19 + 99 ^ (0x2f ^ 0x7c) << " ".length()) << "   ".length();
    }

    /**
     * Single-operator comparison wrappers used throughout the class. They keep no state and take
     * ints, so long comparisons go through compare first.
     */
    private static boolean atLeast(int x, int y) {
        return x >= y;
    }

    private static boolean lessThan(int x, int y) {
        return x < y;
    }

    private static boolean atMost(int x, int y) {
        return x <= y;
    }

    private static boolean greaterThan(int x, int y) {
        return x > y;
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

    private static boolean isNotPositive(int x) {
        return x <= 0;
    }

    private static boolean isPositive(int x) {
        return x > 0;
    }

    /**
     * Three-way sign of x against y as -1, 0 or 1, letting formatRemaining feed long comparisons
     * into the int helpers. It compares directly rather than subtracting, so large gaps between
     * the values do not wrap.
     */
    private static int compare(long x, long y) {
        return x < y ? -1 : x == y ? 0 : 1;
    }

    /**
     * Drops every shared array and the Random so they can be garbage-collected. Afterwards, any
     * method that reads them throws NullPointerException. cinitclone restores constants10,
     * SnowScene and TaskBase, and buildTables must then run again for Drawable and SlotTable.
     */
    public static void clears() {
        SnowScene = null;
        Drawable = null;
        SlotTable = null;
        TaskBase = null;
        constants10 = null;
    }
}
