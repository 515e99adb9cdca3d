/*
 * Builds short lookup tables indexed by a wrapped angle and offers integer helpers around them:
 * mirrored table reads, a search from a coordinate ratio back to an angle index, integer square
 * roots, random draws, string splitting, countdown text and resource opening. The static
 * initializer calls cinitclone, which runs initConstants and then fills sinTable from pairs of
 * constants21 entries. fillTables must run after that to derive tanTable and slots, which
 * tableLookupTan and angleBetween read. Every bound, index, shift and table value comes from
 * constants21, so nothing else works until initConstants has run. clears drops all of this shared
 * state at once.
 */
package v;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class AngleMath {
    /**
     * Allocated and filled only by cinitclone, with length constants21[0]; any index that no
     * assignment there names keeps Java's default of zero. tableLookup serves every angle range
     * from this one array by mirroring the index and flipping the sign.
     */
    private static short[] sinTable;
    /**
     * Filled by fillTables as sinTable read backwards over the loop range; entries past
     * constants21[173] stay zero. Null until fillTables runs, so tableLookupTan throws
     * NullPointerException before then.
     */
    private static short[] tanTable;
    /**
     * Per-index quotient of sinTable over tanTable, scaled up by a left shift before dividing;
     * angleBetween scans it for the first entry that reaches a requested ratio.
     */
    private static int[] slots;
    /**
     * Shared generator, replaced on every cinitclone call and nulled by clears; randomRange and
     * randomInt both draw from it.
     */
    private static Random random;
    /**
     * Single source of every numeric bound, table index, shift count and table value in the class;
     * it is rebuilt from scratch each time initConstants runs.
     */
    private static int[] constants21;

    static {
        // Registration with Static happens in the initializer before the tables are built;
        // cinitclone is public, so it can also be called again later, for instance after clears.
        Static.regClass(132);
        cinitclone();
    }

    /**
     * Rebuilds constants21, sinTable and the Random from scratch. Each assignment below takes its
     * index from one constants21 entry and its value from the next, and casts the value to short,
     * so a value outside the short range would wrap. tanTable and slots are not touched here, so
     * fillTables has to follow before tan lookups or angleBetween are used.
     */
    public static void cinitclone() {
        // Must come first: the array length and every index and value below are read from
        // constants21.
        initConstants();
        // An index at or past constants21[0] throws ArrayIndexOutOfBoundsException; indices never
        // assigned below remain zero.
        short[] table = new short[constants21[0]];
        table[constants21[1]] = (short) constants21[2];
        table[constants21[3]] = (short) constants21[4];
        table[constants21[5]] = (short) constants21[6];
        table[constants21[7]] = (short) constants21[8];
        table[constants21[9]] = (short) constants21[10];
        table[constants21[11]] = (short) constants21[12];
        table[constants21[13]] = (short) constants21[14];
        table[constants21[15]] = (short) constants21[16];
        table[constants21[17]] = (short) constants21[18];
        table[constants21[19]] = (short) constants21[20];
        table[constants21[21]] = (short) constants21[22];
        table[constants21[23]] = (short) constants21[24];
        table[constants21[25]] = (short) constants21[26];
        table[constants21[27]] = (short) constants21[28];
        table[constants21[29]] = (short) constants21[30];
        table[constants21[31]] = (short) constants21[32];
        table[constants21[33]] = (short) constants21[34];
        // Some entries (constants21[2], [4], [6], [8] and [10]) serve as a stored value in one
        // assignment and as an index in another, so editing one of them moves a slot and changes a
        // value at the same time.
        table[constants21[2]] = (short) constants21[35];
        table[constants21[36]] = (short) constants21[37];
        table[constants21[38]] = (short) constants21[39];
        table[constants21[40]] = (short) constants21[41];
        table[constants21[42]] = (short) constants21[43];
        table[constants21[44]] = (short) constants21[45];
        table[constants21[46]] = (short) constants21[47];
        table[constants21[48]] = (short) constants21[49];
        table[constants21[50]] = (short) constants21[51];
        table[constants21[52]] = (short) constants21[53];
        table[constants21[54]] = (short) constants21[55];
        table[constants21[56]] = (short) constants21[57];
        table[constants21[58]] = (short) constants21[59];
        table[constants21[60]] = (short) constants21[61];
        table[constants21[62]] = (short) constants21[63];
        table[constants21[64]] = (short) constants21[65];
        table[constants21[66]] = (short) constants21[67];
        table[constants21[68]] = (short) constants21[69];
        table[constants21[4]] = (short) constants21[70];
        table[constants21[71]] = (short) constants21[72];
        table[constants21[73]] = (short) constants21[74];
        table[constants21[75]] = (short) constants21[76];
        table[constants21[77]] = (short) constants21[78];
        table[constants21[79]] = (short) constants21[80];
        table[constants21[81]] = (short) constants21[82];
        table[constants21[83]] = (short) constants21[84];
        table[constants21[85]] = (short) constants21[86];
        table[constants21[87]] = (short) constants21[88];
        table[constants21[89]] = (short) constants21[90];
        table[constants21[91]] = (short) constants21[92];
        table[constants21[93]] = (short) constants21[94];
        table[constants21[95]] = (short) constants21[96];
        table[constants21[97]] = (short) constants21[98];
        table[constants21[99]] = (short) constants21[100];
        table[constants21[101]] = (short) constants21[102];
        table[constants21[103]] = (short) constants21[104];
        table[constants21[6]] = (short) constants21[105];
        table[constants21[106]] = (short) constants21[107];
        table[constants21[108]] = (short) constants21[109];
        table[constants21[110]] = (short) constants21[111];
        table[constants21[112]] = (short) constants21[113];
        table[constants21[114]] = (short) constants21[115];
        table[constants21[116]] = (short) constants21[117];
        table[constants21[118]] = (short) constants21[119];
        table[constants21[120]] = (short) constants21[121];
        table[constants21[122]] = (short) constants21[123];
        table[constants21[124]] = (short) constants21[125];
        table[constants21[126]] = (short) constants21[127];
        table[constants21[128]] = (short) constants21[129];
        table[constants21[130]] = (short) constants21[131];
        table[constants21[132]] = (short) constants21[133];
        table[constants21[134]] = (short) constants21[135];
        table[constants21[136]] = (short) constants21[137];
        table[constants21[8]] = (short) constants21[138];
        table[constants21[139]] = (short) constants21[140];
        table[constants21[141]] = (short) constants21[142];
        table[constants21[143]] = (short) constants21[144];
        table[constants21[145]] = (short) constants21[146];
        table[constants21[147]] = (short) constants21[148];
        table[constants21[149]] = (short) constants21[150];
        table[constants21[151]] = (short) constants21[152];
        table[constants21[153]] = (short) constants21[154];
        table[constants21[155]] = (short) constants21[156];
        table[constants21[157]] = (short) constants21[158];
        table[constants21[159]] = (short) constants21[160];
        table[constants21[161]] = (short) constants21[162];
        table[constants21[163]] = (short) constants21[164];
        table[constants21[165]] = (short) constants21[166];
        table[constants21[167]] = (short) constants21[168];
        table[constants21[169]] = (short) constants21[170];
        // Two neighbouring slots receive the same value, constants21[170], and the last two
        // assignments likewise share constants21[172].
        table[constants21[171]] = (short) constants21[170];
        table[constants21[10]] = (short) constants21[172];
        table[constants21[173]] = (short) constants21[172];
        // The field is set only after every slot is filled, so no reader sees a half-built table.
        sinTable = table;
        // Unseeded, so the random sequence differs from run to run and cannot be replayed.
        random = new Random();
    }

    /**
     * Allocates tanTable and slots at the same length as sinTable and fills indices from
     * constants21[174] through constants21[173] inclusive, reading sinTable as it goes, so
     * cinitclone must have run first. A second call allocates new arrays and fills them again.
     */
    public static void fillTables() {
        tanTable = new short[constants21[0]];
        slots = new int[constants21[0]];
        // The bound uses !greater, so the index constants21[173] itself is filled.
        for (int i = constants21[174]; !greater(i, constants21[173]); i++) {
            // Reversed copy: the loop's last entry, at constants21[173], takes sinTable[0], and
            // each earlier index reads one slot further from zero.
            tanTable[i] = sinTable[constants21[173] - i];
            // When the mirrored value is zero there is no division; the slot gets constants21[175]
            // instead, which avoids an ArithmeticException.
            if (isZero(tanTable[i])) {
                slots[i] = constants21[175];
            } else {
                // The numerator is shifted left by constants21[19] bits before the integer
                // division, so the quotient keeps fractional precision. angleBetween applies the
                // same shift to its ratio so the two can be compared.
                slots[i] = (sinTable[i] << constants21[19]) / tanTable[i];
            }
        }
    }

    /**
     * Wraps the angle, then chooses one of four index ranges. The first reads sinTable directly.
     * The second reads it mirrored from constants21[176]. The third reads it shifted down by
     * constants21[176] and negates it. The rest reads it mirrored from constants21[178] and
     * negates it. The second half of the angle range therefore returns the first half's magnitudes
     * with the opposite sign.
     */
    public static final int tableLookup(final int angle) {
        final int index;
        if (nonNegative(index = wrap360(angle)) && less(index, constants21[173])) {
            return sinTable[index];
        }
        // Mirrored read: an index one step past constants21[173] reads one slot below
        // constants21[176] minus that boundary.
        if (greaterEq(index, constants21[173]) && less(index, constants21[176])) {
            return sinTable[constants21[176] - index];
        }
        int tableLookup;
        // Third range: the same slots as the first range, shifted down by constants21[176] and
        // negated.
        if (greaterEq(index, constants21[176]) && less(index, constants21[177])) {
            tableLookup = -sinTable[index - constants21[176]];
        } else {
            // Indices that passed none of the earlier tests, in practice those at or past
            // constants21[177], read mirrored from constants21[178] and are negated.
            tableLookup = -sinTable[constants21[178] - index];
        }
        return tableLookup;
    }

    /**
     * Follows the same wrap and range split as tableLookup, but over tanTable and with a different
     * sign in each range: direct in the first, negated and mirrored in the second, negated and
     * shifted in the third, and positive and mirrored in the last. It needs fillTables to have
     * run.
     */
    public static final int tableLookupTan(final int angle) {
        final int index;
        if (nonNegative(index = wrap360(angle)) && less(index, constants21[173])) {
            return tanTable[index];
        }
        if (greaterEq(index, constants21[173]) && less(index, constants21[176])) {
            // Unlike tableLookup's second range, this mirrored read is negated.
            return -tanTable[constants21[176] - index];
        }
        int tableLookupTan;
        if (greaterEq(index, constants21[176]) && less(index, constants21[177])) {
            tableLookupTan = -tanTable[index - constants21[176]];
        } else {
            // The last range reads positive, so the first and fourth ranges share a sign and the
            // middle two are negated.
            tableLookupTan = tanTable[constants21[178] - index];
        }
        return tableLookupTan;
    }

    /**
     * Maps the vector (x, y) to an angle index. When y is zero it returns constants21[173] for
     * positive x and constants21[177] otherwise, including when x is also zero. Otherwise it scans
     * slots for the scaled ratio |x/y| and then moves the index into the quadrant given by the
     * signs. It reads slots, so fillTables must have run.
     */
    public static final int angleBetween(final int y, final int x) {
        if (isZero(y)) {
            int angleBetween;
            if (isPositive(x)) {
                angleBetween = constants21[173];
            } else {
                angleBetween = constants21[177];
            }
            return angleBetween;
        }
        // Shifted by the same constants21[19] as slots so the two are on one scale; abs drops both
        // signs, and the quadrant steps below put them back. The argument order makes this x over
        // y, not y over x.
        final int n = Math.abs((x << constants21[19]) / y);
        int n2 = constants21[174];
        int i;
        // first table slot whose ratio reaches the requested one
        while (true) {
            // Once the scan passes the last filled slot without a match, the result falls back to
            // constants21[174].
            if (greater(n2, constants21[173])) {
                i = constants21[174];
                break;
            }
            // Takes the first index whose slot reaches the ratio, so with duplicate slot values
            // the lowest such index wins.
            if (greaterEq(AngleMath.slots[n2], n)) {
                i = n2;
                break;
            }
            ++n2;
        }
        int angleBetween2;
        // The three sign tests are mutually exclusive, so at most one adjustment applies.
        // Non-negative x with negative y is mirrored from constants21[176]. Both negative adds 180
        // to the scanned index. Negative x with non-negative y is reflected from constants21[178].
        // Positive x with positive y keeps the scanned index.
        if (nonNegative(x) && isNegative(y)) {
            angleBetween2 = constants21[176] - i;
        } else {
            angleBetween2 = i;
        }
        if (isNegative(x) && isNegative(y)) {
            // The literal 180 is used here, not a constants21 entry. For example, if the scan
            // found index i, both coordinates negative gives i + 180.
            angleBetween2 += 180;
        }
        int angleBetween3;
        if (isNegative(x) && nonNegative(y)) {
            angleBetween3 = constants21[178] - angleBetween2;
        } else {
            angleBetween3 = angleBetween2;
        }
        return angleBetween3;
    }

    /**
     * Corrects by at most one period in each direction. A value at or above constants21[178] loses
     * 360 once, and a negative value gains 360 once: -30 becomes 330, but -400 becomes -40 and
     * stays negative. Inputs within one period of the range come out inside it.
     */
    public static final int wrap360(int angle) {
        if (greaterEq(angle, constants21[178])) {
            angle -= 360;
        }
        if (isNegative(angle)) {
            angle += 360;
        }
        return angle;
    }

    /**
     * min is inclusive and max is exclusive: (5, 8) yields 5, 6 or 7. Random.nextInt throws
     * IllegalArgumentException when max is not greater than min.
     */
    public static int randomRange(final int min, final int max) {
        return min + random.nextInt(max - min);
    }

    /**
     * Returns the integer distance between (n, n2) and (n3, n4). It forms the squared distance,
     * then takes an integer square root by Newton iteration starting from (n5 + constants21[1]) /
     * constants21[3]. Coincident points, or any sum that is not positive, return constants21[174]
     * at once, which also keeps the division n5 / i below from seeing a zero estimate.
     */
    public static int distance(final int n, final int n2, final int n3, final int n4) {
        final int n5;
        if (notPositive(n5 = (n - n3) * (n - n3) + (n2 - n4) * (n2 - n4))) {
            return constants21[174];
        }
        int i;
        int n6;
        int n7;
        // integer Newton iteration for the square root
        for (i = (n5 + constants21[1]) / constants21[3]; true; i = n7) {
            n6 = i;
            // Newton step: the estimate plus n5 divided by the estimate, all divided by
            // constants21[3], using integer division throughout.
            n7 = (i + n5 / i) / constants21[3];
            // Iteration ends at the first estimate that does not decrease; n6 holds the last
            // estimate before it, and that is returned.
            if (greaterEq(n7, n6)) {
                break;
            }
        }
        return n6;
    }

    /**
     * Draws from 0 inclusive to max exclusive; a max of zero or less makes Random.nextInt throw
     * IllegalArgumentException.
     */
    public static int randomInt(final int max) {
        return random.nextInt(max);
    }

    /**
     * Returns the magnitude: positive input passes through, and zero or negative input is negated,
     * so -7 gives 7 and 0 gives 0. Integer.MIN_VALUE stays negative because its negation wraps.
     */
    public static int flipSign(final int n) {
        int flipSign;
        if (isPositive(n)) {
            flipSign = n;
        } else {
            flipSign = -n;
        }
        return flipSign;
    }

    /**
     * Calls drawTile at the asset's negated offsets, then drawRect at (constants21[174],
     * constants21[174]) with Atlas's tile width and height; the tile call comes first.
     */
    public static void drawAt(final AssetBase assetBase) {
        assetBase.drawTile(-assetBase.offsetX(), -assetBase.offsetY());
        assetBase.drawRect(constants21[174], constants21[174], Atlas.tileWidth, Atlas.tileHeight);
    }

    /**
     * Splits recursively. Each call finds the first delimiter and recurses on the text after it
     * with n advanced by constants21[1]. The deepest call finds no delimiter, allocates the array
     * sized to its own n plus constants21[1], and uses the whole remaining text as its piece.
     * While unwinding, each level writes its own piece at index n. Slots below the starting n stay
     * null.
     */
    public static String[] split(final String input, final String delimiter, final int n) {
        int n2;
        String[] array;
        if (nonNegative(n2 = input.indexOf(delimiter))) {
            // Example: "a,b" with "," finds the delimiter at 1 and recurses on "b". That call
            // finds no delimiter and allocates the array, and "a" is then written at the caller's
            // index. A trailing delimiter yields an empty final piece.
            array = split(input.substring(n2 + delimiter.length()), delimiter, n + constants21[1]);
        } else {
            array = new String[n + constants21[1]];
            n2 = input.length();
        }
        // n2 is either the delimiter position or, when none was found, the input length, so this
        // piece is the text before the delimiter or the whole remainder.
        array[n] = input.substring(constants21[174], n2);
        return array;
    }

    /**
     * Formats the whole seconds left until n + n2 milliseconds, measured against the current
     * clock, using the two largest units: days and hours, hours and minutes, minutes and seconds,
     * or seconds alone. The second unit is zero-padded to two digits. In the day and hour forms a
     * zero second unit is left out. No time remaining gives an empty string.
     */
    public static String formatCountdown(final long n, final int n2) {
        String s = "";
        final long n3;
        // Integer division truncates toward zero, so 999 ms left becomes 0 seconds and returns an
        // empty string; past deadlines also return one.
        if (notPositive(compareLong(n3 = (n + n2 - System.currentTimeMillis()) / 1000L, 0L))) {
            return "";
        }
        long n4 = 0L;
        long n5 = 0L;
        // Minutes start as the total minutes and seconds as the total seconds; only the branches
        // below that need remainders overwrite them.
        long n6 = n3 / 60L;
        long n7 = n3;
        // 90061 s is at least 86400, giving 1 day with 3661 % ... 90061 % 86400 / 3600 = 1 hour,
        // formatted as 1d01h. 3725 s takes the next branch: 1 hour and 125 / 60 = 2 minutes,
        // formatted as 1h02m.
        if (nonNegative(compareLong(n3, 86400L))) {
            n4 = n3 / 86400L;
            n5 = n3 % 86400L / 3600L;
        } else if (nonNegative(compareLong(n3, 3600L))) {
            n5 = n3 / 3600L;
            n6 = n3 % 3600L / 60L;
        } else if (nonNegative(compareLong(n3, 60L))) {
            // Between one minute and one hour the minutes come from the total set above: 125 s
            // gives 2 minutes and 125 % 60 = 5 seconds, formatted as 2m05s.
            n7 = n3 % 60L;
        } else {
            n7 = n3;
        }
        if (isPositive(compareLong(n4, 0L))) {
            if (nonNegative(compareLong(n4, 10L))) {
                // A zero hour part drops the hour unit entirely, so exactly 10 days formats as
                // 10d, not 10d00h.
                if (isNegative(compareLong(n5, 1L))) {
                    s = new StringBuffer(String.valueOf(n4)).append("d").toString();
                } else if (isNegative(compareLong(n5, 10L))) {
                    s = new StringBuffer(String.valueOf(n4)).append("d0").append(n5).append("h").toString();
                } else {
                    s = new StringBuffer(String.valueOf(n4)).append("d").append(n5).append("h").toString();
                }
            } else {
                if (nonNegative(compareLong(n4, 10L))) {
                    return s;
                }
                if (isNegative(compareLong(n5, 1L))) {
                    s = new StringBuffer(String.valueOf(n4)).append("d").toString();
                } else if (isNegative(compareLong(n5, 10L))) {
                    s = new StringBuffer(String.valueOf(n4)).append("d0").append(n5).append("h").toString();
                } else {
                    s = new StringBuffer(String.valueOf(n4)).append("d").append(n5).append("h").toString();
                }
            }
        } else if (isPositive(compareLong(n5, 0L))) {
            if (nonNegative(compareLong(n5, 10L))) {
                // The same rule applies one unit down: exactly 3 hours formats as 3h.
                if (isNegative(compareLong(n6, 1L))) {
                    s = new StringBuffer(String.valueOf(n5)).append("h").toString();
                } else if (isNegative(compareLong(n6, 10L))) {
                    s = new StringBuffer(String.valueOf(n5)).append("h0").append(n6).append("m").toString();
                } else {
                    s = new StringBuffer(String.valueOf(n5)).append("h").append(n6).append("m").toString();
                }
            } else {
                if (nonNegative(compareLong(n5, 10L))) {
                    return s;
                }
                if (isNegative(compareLong(n6, 1L))) {
                    s = new StringBuffer(String.valueOf(n5)).append("h").toString();
                } else if (isNegative(compareLong(n6, 10L))) {
                    s = new StringBuffer(String.valueOf(n5)).append("h0").append(n6).append("m").toString();
                } else {
                    s = new StringBuffer(String.valueOf(n5)).append("h").append(n6).append("m").toString();
                }
            }
        } else if (isPositive(compareLong(n6, 0L))) {
            if (nonNegative(compareLong(n6, 10L))) {
                // In the minute form the seconds are always shown, padded when below ten, so
                // exactly 12 minutes formats as 12m00s.
                if (nonNegative(compareLong(n7, 10L))) {
                    s = new StringBuffer(String.valueOf(n6)).append("m").append(n7).append("s").toString();
                } else {
                    if (nonNegative(compareLong(n7, 10L))) {
                        return s;
                    }
                    s = new StringBuffer(String.valueOf(n6)).append("m0").append(n7).append("s").toString();
                }
            } else {
                if (nonNegative(compareLong(n6, 10L))) {
                    return s;
                }
                if (nonNegative(compareLong(n7, 10L))) {
                    s = new StringBuffer(String.valueOf(n6)).append("m").append(n7).append("s").toString();
                } else {
                    if (nonNegative(compareLong(n7, 10L))) {
                        return s;
                    }
                    s = new StringBuffer(String.valueOf(n6)).append("m0").append(n7).append("s").toString();
                }
            }
        } else if (isNegative(compareLong(n7, 10L))) {
            s = new StringBuffer("0").append(n7).append("s").toString();
        } else {
            s = new StringBuffer(String.valueOf(n7)).append("s").toString();
        }
        return s;
    }

    /**
     * Looks the name up through String's Class, so Class.getResourceAsStream rules apply: a
     * leading slash means a classpath-absolute path, otherwise the name is resolved relative to
     * java.lang. A missing resource returns null, so callers must check; nothing here closes the
     * stream.
     */
    public static DataInputStream openStream(final String name) {
        DataInputStream dataInputStream = null;
        final InputStream resourceAsStream;
        if (isNotNull(resourceAsStream = "".getClass().getResourceAsStream(name))) {
            dataInputStream = new DataInputStream(resourceAsStream);
        }
        return dataInputStream;
    }

    /**
     * Tests whether the point (n, n2) lies in the rectangle at (n3, n4) with width n5 and height
     * n6. The left and top edges count as inside, the right and bottom edges do not: for a
     * rectangle at (10, 20) of size 5 by 5, x from 10 to 14 is inside and 15 is outside. A width
     * or height of zero or less never contains a point.
     */
    public static boolean inRect(final int n, final int n2, final int n3, final int n4, final int n5, final int n6) {
        if (greaterEq(n, n3) && less(n, n3 + n5) && greaterEq(n2, n4) && less(n2, n4 + n6)) {
            // Both results are formed by comparing a constants21 entry with zero rather than by
            // returning a literal.
            return constants21[1] != 0;
        }
        return constants21[174] != 0;
    }

    /**
     * Runs the same Newton iteration as distance on n directly. It returns the current estimate as
     * soon as the next one would not be smaller, and non-positive input returns constants21[174]
     * before any division.
     */
    public static int sqrtRound(final int n) {
        if (notPositive(n)) {
            return constants21[174];
        }
        int sqrtRound = (n + constants21[1]) / constants21[3];
        while (true) {
            final int n2 = (sqrtRound + n / sqrtRound) / constants21[3];
            if (greaterEq(n2, sqrtRound)) {
                return sqrtRound;
            }
            sqrtRound = n2;
        }
    }

    /**
     * Always uses the fixed GMT+7 zone, whatever the JVM default; each call returns a new Calendar
     * set to the current time.
     */
    public static Calendar gmtCalendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    /**
     * Allocates 179 entries and evaluates each from literals and string lengths only, so the
     * values come out the same on every call. Many entries are read in several places, so changing
     * one can move table slots, range bounds and shift counts together.
     */
    private static void initConstants() {
        constants21 = new int[179];
        constants21[0] = (110 + 78 - -7 + 18 ^ (0x75 ^ 0x32) << " ".length());
        constants21[1] = " ".length();
        constants21[2] = (0xDF ^ 0xA6 ^ (0x9B ^ 0x9C) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        constants21[3] = " ".length() << " ".length();
        constants21[4] = (0x40 ^ 0x49) << (" ".length() << " ".length());
        constants21[5] = "   ".length();
        constants21[6] = (72 + 112 - 153 + 116 ^ (0x1A ^ 0xB) << "   ".length()) << " ".length();
        constants21[7] = " ".length() << (" ".length() << " ".length());
        constants21[8] = (7 ^ 0x40);
        constants21[9] = (0x86 ^ 0x83);
        constants21[10] = ((0x98 ^ 0x81) << (" ".length() << " ".length()) ^ (0x90 ^ 0xAD));
        constants21[11] = "   ".length() << " ".length();
        constants21[12] = ((1 ^ 0x3E) << (" ".length() << " ".length()) ^ 107 + 10 - 0 + 34);
        constants21[13] = " ".length() << " ".length() ^ (0x2E ^ 0x2B);
        constants21[14] = ((0x54 ^ 0x3F) << " ".length() ^ 156 + 103 - 229 + 141);
        constants21[15] = " ".length() << "   ".length();
        constants21[16] = ((0x9A ^ 0x91) << "   ".length()) + (0x91 ^ 0xA6) - ((0xC ^ 0x11) << " ".length()) + (((0x31 ^ 0x2C) << " ".length()));
        constants21[17] = (0x41 ^ 0x48);
        constants21[18] = (0xB2 ^ 0xB7) << (0x16 ^ 0x13);
        constants21[19] = (111 + 82 - 102 + 42 ^ " ".length() << (0x38 ^ 0x3F)) << " ".length();
        constants21[20] = (0x6E ^ 0x37) << " ".length();
        constants21[21] = (0x76 ^ 0x63 ^ (0x78 ^ 0x77) << " ".length());
        constants21[22] = 108 + 31 - -42 + 14;
        constants21[23] = "   ".length() << (" ".length() << " ".length());
        constants21[24] = 77 + 127 - 170 + 179;
        constants21[25] = (0x4D ^ 0x46) << (" ".length() << (" ".length() << " ".length())) ^ 65 + 68 - 88 + 144;
        constants21[26] = ((0x5B ^ 0x4C) << (" ".length() << " ".length()) ^ (0x4F ^ 0x60)) << " ".length();
        constants21[27] = (0xA4 ^ 0xA3) << " ".length();
        constants21[28] = (0x87 ^ 0x98) << "   ".length();
        constants21[29] = (0x69 ^ 0x66);
        constants21[30] = (0x68 ^ 0x65) + (220 + 35 - 122 + 110) - (0x55 ^ 0x1A) + (((0x1E ^ 0x15) << "   ".length()));
        constants21[31] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants21[32] = " ".length() + (" ".length() << ("   ".length() << " ".length())) - -(0x3E ^ 0x7B) + (0x5E ^ 0x59) << " ".length();
        constants21[33] = ((0x44 ^ 0x5D) << " ".length() ^ (0x12 ^ 0x31));
        constants21[34] = 167 + 91 - 1 + 42;
        constants21[35] = (0x29 ^ 0x52 ^ (0xCB ^ 0xC6) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        constants21[36] = (0x64 ^ 0x77);
        constants21[37] = ((3 ^ 0x40) << (" ".length() << " ".length())) + (" ".length() << (" ".length() << " ".length())) - ((0xF5 ^ 0xB2) << " ".length()) + (103 + 49 - -19 + 32);
        constants21[38] = (((0xED ^ 0xC4) << (" ".length() << " ".length()) ^ 46 + 138 - 123 + 100)) << (" ".length() << " ".length());
        constants21[39] = (168 + 111 - 209 + 105 << " ".length());
        constants21[40] = (0x84 ^ 0x8B) << (" ".length() << " ".length()) ^ (0xBB ^ 0x92);
        constants21[41] = ((0x22 ^ 0x27) << (0xC6 ^ 0xC3)) + (178 + 77 - 199 + 165) - (115 + 93 - 72 + 1 << " ".length()) + ((0x18 ^ 0x59) << (" ".length() << " ".length()));
        constants21[42] = (0x16 ^ 0x6F ^ (0x81 ^ 0xB8) << " ".length()) << " ".length();
        constants21[43] = ("   ".length() << (3 ^ 0x28 ^ (0xAB ^ 0xA0) << (" ".length() << " ".length())));
        constants21[44] = (36 + 59 - 34 + 68 ^ (0x25 ^ 0x6E) << " ".length());
        constants21[45] = (0x2C ^ 0x35) << (" ".length() << (" ".length() << " ".length()));
        constants21[46] = "   ".length() << "   ".length();
        constants21[47] = (0x5D ^ 0x50) << (0x2A ^ 0x2F);
        constants21[48] = (0x62 ^ 0x73) << "   ".length() ^ 101 + 55 - 136 + 125;
        constants21[49] = ((56 + 188 - 102 + 47 << " ".length())) + (325 + 175 - 190 + 43) - (298 + 177 - 452 + 282 << " ".length()) + (((0x28 ^ 0xF) << "   ".length()));
        constants21[50] = ((0x54 ^ 0x5D) << " ".length() ^ (0x35 ^ 0x2A)) << " ".length();
        constants21[51] = 17 + 60 - -80 + 292;
        constants21[52] = (0xA1 ^ 0x9C) << " ".length() ^ (0xE3 ^ 0x82);
        constants21[53] = 78 + 320 - 79 + 146;
        constants21[54] = (0xC7 ^ 0xC0) << (" ".length() << " ".length());
        constants21[55] = (0x3D ^ 0) + (0x88 ^ 0xC7) - -(205 + 68 - 251 + 198) + (0xB9 ^ 0xC0);
        constants21[56] = (0x8A ^ 0xBB ^ (0x5B ^ 0x50) << (" ".length() << " ".length()));
        constants21[57] = ((0x9C ^ 0xB1) << (" ".length() << " ".length()) ^ 11 + 107 - 4 + 57) << (" ".length() << (" ".length() << " ".length()));
        constants21[58] = ((0xB7 ^ 0xB8) << (" ".length() << " ".length()) ^ (0x24 ^ 0x17)) << " ".length();
        constants21[59] = (" ".length() << (" ".length() << (" ".length() << " ".length()) ^ (0x3F ^ 0x32)));
        constants21[60] = (0xF3 ^ 0xC4 ^ (0xC0 ^ 0xC5) << "   ".length());
        constants21[61] = (117 + 123 - 197 + 174 << " ".length()) + ((0xAD ^ 0x82) << (" ".length() << " ".length())) - (112 + 41 - 96 + 74 << " ".length()) + (150 + 81 - 77 + 13);
        constants21[62] = (" ".length() << (0xB2 ^ 0xB7));
        constants21[63] = (((0x74 ^ 0x6B) << (" ".length() << " ".length()))) + (((0xBB ^ 0xBC) << " ".length())) - (((0x46 ^ 0x51) << " ".length())) + (40 + 121 - -62 + 228);
        constants21[64] = (0x1E ^ 0x5F) << " ".length() ^ 137 + 40 - 48 + 34;
        constants21[65] = (235 + 270 - 239 + 13 << " ".length());
        constants21[66] = (0xF ^ 0x1E) << " ".length();
        constants21[67] = 299 + 229 - -10 + 35;
        constants21[68] = (0xF7 ^ 0xBE ^ (0x78 ^ 0x4D) << " ".length());
        constants21[69] = 54 + 217 - -12 + 304;
        constants21[70] = (0x4C ^ 0x51) + (((0x2D ^ 0x26) << (" ".length() << " ".length()))) - -(63 + 116 - 164 + 121) + (((0x20 ^ 0x37) << (" ".length() << " ".length()))) << " ".length();
        constants21[71] = (0x8A ^ 0xAF);
        constants21[72] = ((0 ^ 0x2D) << " ".length() ^ (0x2E ^ 0x39)) << "   ".length();
        constants21[73] = (((0xBF ^ 0xB8) << "   ".length()) ^ (0x3B ^ 0x10)) << " ".length();
        constants21[74] = ((0x60 ^ 0x77) << " ".length()) + (((0x37 ^ 0x44) << " ".length())) - (2 ^ 0x5B) + (" ".length() << (0x78 ^ 0x7F)) << " ".length();
        constants21[75] = (32 + 141 - 43 + 25 ^ (0x36 ^ 0x19) << (" ".length() << " ".length()));
        constants21[76] = (7 + 8 - -56 + 90 << (" ".length() << " ".length()));
        constants21[77] = (1 ^ 4) << "   ".length();
        constants21[78] = (71 + 143 - 78 + 193 << " ".length());
        constants21[79] = (15 + 69 - 16 + 59 ^ (0x73 ^ 0x58) << " ".length());
        constants21[80] = ((0x39 ^ 0x30) << (" ".length() << " ".length()) ^ (0x5B ^ 0x6A)) << (0xFD ^ 0xBA ^ (0x15 ^ 0x34) << " ".length());
        constants21[81] = ((0x92 ^ 0xB9) << " ".length() ^ (0x12 ^ 0x51)) << " ".length();
        constants21[82] = 112 + 498 - 367 + 424 + (285 + 635 - 614 + 335) - (311 + 1109 - 927 + 750) + (0 + 36 - -63 + 56 << (" ".length() << " ".length()));
        constants21[83] = (0xED ^ 0x98) << " ".length() ^ 113 + 77 - 145 + 148;
        constants21[84] = (76 + 116 - 38 + 195 << " ".length());
        constants21[85] = (0xA8 ^ 0xA3) << (" ".length() << " ".length());
        constants21[86] = (0x76 ^ 0x13) + (183 + 146 - 214 + 148 << " ".length()) - (0x31 ^ 0x5C) + (167 + 147 - 195 + 74);
        constants21[87] = (0x59 ^ 0x74);
        constants21[88] = ((0xF7 ^ 0xC0) << " ".length()) + (0xF3 ^ 0x84) - (83 + 184 - 79 + 7) + ((22 + 2 - -61 + 62)) << (" ".length() << " ".length());
        constants21[89] = (2 ^ 0x15) << " ".length();
        constants21[90] = 0 + 453 - 271 + 555;
        constants21[91] = ("   ".length() << " ".length() ^ (0x7F ^ 0x56));
        constants21[92] = (395 + 279 - 393 + 300 + (345 + 444 - 406 + 212) - (505 + 256 - 535 + 371) + (((0xB ^ 0x5E) << " ".length())));
        constants21[93] = ("   ".length() << (" ".length() << (" ".length() << " ".length())));
        constants21[94] = (290 + 73 - 80 + 14 + (((0x5B ^ 0x4A) << (" ".length() << (" ".length() << " ".length())))) - (((0x58 ^ 0x5D) << ("   ".length() << " ".length()))) + (" ".length() << (0xA0 ^ 0xA9)));
        constants21[95] = (0x67 ^ 0x56);
        constants21[96] = ((187 + 50 - 83 + 43 << " ".length())) + (213 + 186 - 293 + 121 << " ".length()) - (214 + 171 - 256 + 292 << " ".length()) + (157 + 471 - 321 + 460);
        constants21[97] = ((0xAF ^ 0x8C) << (" ".length() << " ".length()) ^ 128 + 34 - 109 + 96) << " ".length();
        constants21[98] = ((" ".length() << " ".length() ^ (0x27 ^ 0x14))) << (" ".length() << (" ".length() << " ".length()));
        constants21[99] = (0x54 ^ 0x67);
        constants21[100] = (140 + 124 - 192 + 127 << (" ".length() << " ".length()));
        constants21[101] = (0x9B ^ 0x96) << (" ".length() << " ".length());
        constants21[102] = ((215 + 251 - 207 + 44 << " ".length())) + (0x42 ^ 0x73) - (((7 + 4 - -55 + 75 << " ".length()))) + ((93 + 93 - 152 + 183 << " ".length()));
        constants21[103] = ((0xB1 ^ 0x92) << " ".length() ^ (0x23 ^ 0x50));
        constants21[104] = 81 + 277 - 320 + 279 + (((43 + 57 - 88 + 123 << " ".length()))) - (((82 + 76 - 104 + 123 << " ".length()))) + (((0xB6 ^ 0xBD) << (" ".length() << (" ".length() << " ".length())))) << " ".length();
        constants21[105] = (((0x90 ^ 0x99) << "   ".length())) + (0xF ^ 0x2C) - -"  ".length() + (((0x43 ^ 0x72) << " ".length())) << (" ".length() << " ".length());
        constants21[106] = (0xAE ^ 0x99);
        constants21[107] = 2 + 553 - 485 + 553 + (((0x2F ^ 0x64) << (" ".length() << " ".length()))) - (165 + 111 - 100 + 21) + (0x6B ^ 0x1A);
        constants21[108] = ((0x9A ^ 0x9D) << "   ".length());
        constants21[109] = 344 + 104 - 236 + 637;
        constants21[110] = (0x44 ^ 0x3D ^ " ".length() << ("   ".length() << " ".length()));
        constants21[111] = 435 + 784 - 780 + 420;
        constants21[112] = (0xA5 ^ 0xB8) << " ".length();
        constants21[113] = (22 + 9 - -3 + 129 + (61 + 9 - -2 + 105) - (25 + 281 - -3 + 8) + ((0xF4 ^ 0x95) << " ".length()) << (" ".length() << " ".length()));
        constants21[114] = (0xBE ^ 0xAD ^ (0x3C ^ 0x39) << "   ".length());
        constants21[115] = 229 + 332 - 473 + 351 << " ".length();
        constants21[116] = (0 ^ 0x7B ^ (0x35 ^ 0x28) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        constants21[117] = 602 + 334 - 696 + 647;
        constants21[118] = (0x4A ^ 0x21 ^ (0x6B ^ 0x40) << " ".length());
        constants21[119] = (0x45 ^ 0x42) << (0x74 ^ 0x73);
        constants21[120] = (" ".length() << " ".length() ^ (0x25 ^ 0x38)) << " ".length();
        constants21[121] = ((11 + 84 - 75 + 159 ^ (0x2C ^ 0x4D) << " ".length())) << "   ".length();
        constants21[122] = (0x6A ^ 0x55);
        constants21[123] = ((0x2C ^ 0x17 ^ " ".length() << " ".length()) << (" ".length() << (" ".length() << " ".length())));
        constants21[124] = " ".length() << ("   ".length() << " ".length());
        constants21[125] = ((0xAE ^ 0xBB ^ (0x11 ^ 0x22) << " ".length())) << "   ".length();
        constants21[126] = (80 + 45 - 19 + 21 ^ (0x8E ^ 0x91) << " ".length());
        constants21[127] = (0x93 ^ 0x8E) << (0x32 ^ 0x37);
        constants21[128] = ((0x27 ^ 0x4E ^ (0x6C ^ 0x65) << "   ".length())) << " ".length();
        constants21[129] = 539 + 683 - 520 + 233;
        constants21[130] = (0x70 ^ 0x33);
        constants21[131] = ((315 + 41 - 272 + 275 << " ".length())) + (((0xEE ^ 0x83) << " ".length())) - (198 + 457 - 159 + 41) + (((0xAE ^ 0xBF) << (0x52 ^ 0x57)));
        constants21[132] = ((0x34 ^ 0x3F ^ (0x4D ^ 0x40) << " ".length()) << (" ".length() << " ".length()));
        constants21[133] = (((0x61 ^ 0x24) << (" ".length() << " ".length()))) + (((0x61 ^ 0x20) << " ".length())) - -(84 + 5 - -10 + 134) + ((127 + 14 - 129 + 143 << " ".length()));
        constants21[134] = (" ".length() << " ".length() ^ (0xE0 ^ 0xA7));
        constants21[135] = ((0x36 ^ 0x43) + (((0x73 ^ 0x64) << (" ".length() << " ".length()))) - (0xA7 ^ 0xC2) + (125 + 64 - 120 + 62) << (" ".length() << " ".length()));
        constants21[136] = (0xE ^ 0x2D) << " ".length();
        constants21[137] = (0xDA ^ 0x8B) + (((0x9D ^ 0x80) << "   ".length())) - (((0x76 ^ 0x69) << "   ".length())) + (((0x6E ^ 0x63) << (0x3D ^ 0x38))) << " ".length();
        constants21[138] = (((0x20 ^ 0x3D) << "   ".length() ^ 58 + 48 - -24 + 15)) << "   ".length();
        constants21[139] = (((0xA ^ 0x17) << " ".length() ^ (0xF6 ^ 0xC5))) << "   ".length();
        constants21[140] = (((0x51 ^ 0x42) << (" ".length() << (" ".length() << " ".length())))) + (214 + 190 - -48 + 23) - (446 + 597 - 612 + 176) + (108 + 231 - 108 + 84) << " ".length();
        constants21[141] = (203 + 182 - 288 + 108 ^ (0xD ^ 0x2C) << (" ".length() << " ".length()));
        constants21[142] = (370 + 110 - 317 + 402) + (0xCA ^ 0xA5) - (((0x8D ^ 0x98) << (" ".length() << (" ".length() << " ".length())))) + (472 + 399 - 519 + 287);
        constants21[143] = (0xB2 ^ 0x89 ^ (0xD ^ 2) << " ".length()) << " ".length();
        constants21[144] = ((("   ".length() << " ".length() ^ (0xFF ^ 0x82)))) << "   ".length();
        constants21[145] = (0x70 ^ 0x3B);
        constants21[146] = 620 + 930 - 848 + 287;
        constants21[147] = (18 + 62 - -59 + 18 ^ (0xDF ^ 0x98) << " ".length()) << (" ".length() << " ".length());
        constants21[148] = (((0x9F ^ 0xA8) << (" ".length() << " ".length()))) + (((0x57 ^ 0x22) << " ".length())) - ((("   ".length() << (" ".length() << " ".length())))) + (0x60 ^ 0x57) << " ".length();
        constants21[149] = (0x6B ^ 0x26);
        constants21[150] = 59 + 30 - -71 + 15 + (0 + 202 - 123 + 184) - -(0x5E ^ 0x66) + (0x98 ^ 0x9D) << " ".length();
        constants21[151] = (0x4C ^ 0x6B) << " ".length();
        constants21[152] = 332 + 212 - 118 + 75 << " ".length();
        constants21[153] = (0x27 ^ 0x68);
        constants21[154] = ((0x53 ^ 0x58) << (0x43 ^ 0x46)) + (467 + 739 - 483 + 114) - (340 + 198 - 477 + 292) + (8 + 61 - 20 + 120);
        constants21[155] = (0x87 ^ 0x82) << (" ".length() << (" ".length() << " ".length()));
        constants21[156] = (0x62 ^ 0x5D) << (" ".length() << (" ".length() << " ".length()));
        constants21[157] = (183 + 59 - 173 + 160 ^ (0x58 ^ 0x75) << (" ".length() << " ".length()));
        constants21[158] = (((0xBD ^ 0xB6) << (" ".length() << (" ".length() << " ".length())))) + (57 + 528 - 89 + 43) - (((7 ^ 0x1E) << (" ".length() << (" ".length() << " ".length())))) + (((0xEE ^ 0xB9) << "   ".length()));
        constants21[159] = (0x71 ^ 0x58) << " ".length();
        constants21[160] = ((0x17 ^ 0x40) << " ".length()) + (((0xD ^ 0x74) << (" ".length() << " ".length()))) - (((0x82 ^ 0x85) << (0x29 ^ 0x2C))) + (0x5B ^ 0x12) << " ".length();
        constants21[161] = (14 + 142 - 113 + 182 ^ (0xFA ^ 0xA3) << " ".length());
        constants21[162] = (121 + 76 - 128 + 58 << "   ".length());
        constants21[163] = (120 + 56 - 136 + 125 ^ (5 ^ 0xE) << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length());
        constants21[164] = ((136 + 92 - 158 + 97 << " ".length())) + (54 + 58 - 106 + 219) - (240 + 142 - 307 + 236) + ((124 + 247 - 351 + 241)) << " ".length();
        constants21[165] = (0x54 ^ 1);
        constants21[166] = ((0x51 ^ 0x56) << (0xB1 ^ 0xB4)) + (0x28 ^ 0x4F) - (0x44 ^ 0x1F) + (0x44 ^ 0x57) << (" ".length() << " ".length());
        constants21[167] = (0x3F ^ 0x14) << " ".length();
        constants21[168] = 203 + 122 - -52 + 134 << " ".length();
        constants21[169] = (0x29 ^ 0x7E);
        constants21[170] = 549 + 828 - 839 + 485;
        // Entry 175 is the value slots receives wherever the mirrored table value is zero.
        constants21[171] = (0x23 ^ 0x24 ^ "   ".length() << (" ".length() << " ".length())) << "   ".length();
        constants21[172] = " ".length() << ((152 + 149 - 179 + 57 ^ (0x73 ^ 0x28) << " ".length()) << " ".length());
        // Entries 173 to 178 are the range bounds shared by tableLookup, tableLookupTan,
        // angleBetween and wrap360. Entry 174 also serves as the loop start in fillTables, the
        // scan fallback in angleBetween and the early result of distance and sqrtRound.
        constants21[173] = ((0xA8 ^ 0xA1) << (" ".length() << (" ".length() << " ".length())) ^ 112 + 185 - 149 + 41) << " ".length();
        constants21[174] = ((0xFE ^ 0x8B ^ (0x64 ^ 0x5B) << " ".length())) & (121 + 51 - 100 + 97 ^ (0xD1 ^ 0x80) << " ".length() ^ -" ".length());
        constants21[175] = (((117083281 + 72408540 - 73411191 + 40581955 << "   ".length())) + ((787643603 + 340949858 - 524148458 + 444322066)) - (((62440675 + 33805321 - -107689669 + 20930870 << "   ".length()))) + (((208658165 + 220519028 - 226809020 + 619805916 << " ".length()))));
        constants21[176] = (8 ^ 0x25) << (" ".length() << " ".length());
        constants21[177] = (40 + 43 - -30 + 22 << " ".length());
        constants21[178] = ((46 + 13 - 19 + 99 ^ (0x2F ^ 0x7C) << " ".length()) << "   ".length());
    }

    /**
     * Each of these helpers applies exactly one comparison operator, so every branch that calls
     * them means the same as the bare operator.
     */
    private static boolean greaterEq(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean less(final int n, final int n2) {
        return n < n2;
    }

    private static boolean lessEq(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean greater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean nonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean notPositive(final int n) {
        return n <= 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    /**
     * Returns -1, 0 or 1 according to the order of the two longs; formatCountdown only checks the
     * sign of the result.
     */
    private static int compareLong(final long lng, final long lng2) {
        return (lng < lng2) ? -1 : ((lng == lng2) ? 0 : 1);
    }

    /**
     * Nulls every shared field, including constants21, so any later call to a lookup, wrap, random
     * or range method throws NullPointerException. The static initializer does not run again;
     * cinitclone followed by fillTables restores the state.
     */
    public static void clears() {
        AngleMath.sinTable = null;
        AngleMath.tanTable = null;
        AngleMath.slots = null;
        AngleMath.random = null;
        constants21 = null;
    }
}
