/*
 * Static integer helpers for table lookups over values wrapped into a 360-wide range, a
 * table-driven inverse of those lookups, distances and square roots, random ranges, string
 * splitting, countdown text, classpath resources and a point-in-rectangle test. Every numeric
 * constant is read by index from constants10, which initConstants must fill before anything else
 * runs. cinitclone then builds shortTableA and the shared Random, and fillTables derives
 * shortTableB and intTable from shortTableA. fillTables must be called before lookupShortB or
 * arcTangent2, because both read arrays that stay null until then. clears drops all shared state,
 * so any method that reads the arrays, the Random or constants10 then throws NullPointerException
 * until the init methods run again.
 */
package app.net6;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * All state is static and shared by every caller. The static initializer prepares constants10,
 * shortTableA and random on first use of the class, while shortTableB and intTable wait for an
 * explicit fillTables call.
 */
public final class GeoMath {

    /**
     * Base table, built once by cinitclone with length constants10[0]. lookupShortA reads it, and
     * fillTables reads it at both i and a mirrored index.
     */
    private static short[] shortTableA;
    /**
     * Stays null until fillTables runs. After that it holds shortTableA read backwards over the
     * filled range, and entries past that range stay zero.
     */
    private static short[] shortTableB;
    /**
     * For each filled index this holds the scaled quotient of shortTableA over shortTableB, or the
     * sentinel constants10[175] where the divisor is zero. arcTangent2 scans it from the start and
     * takes the first entry that reaches its target, so the order of these values decides its
     * result.
     */
    private static int[] intTable;
    /**
     * A single generator shared by randomBetween and randomBelow. It is created with the default
     * Random constructor, so sequences differ between runs and cannot be replayed.
     */
    private static Random random;
    /**
     * Holds every numeric literal the class uses, addressed by index. Table sizes, loop bounds,
     * shift widths and sentinels all come from here, so changing one slot can change several
     * methods at once.
     */
    private static int[] constants10;

    static {
        // The registration call runs first, then cinitclone, and both happen once when the JVM
        // initializes the class.
        Static.regClass(132);
        cinitclone();
    }

    /**
     * Rebuilds constants10, shortTableA and random from scratch, so it can restore the state that
     * clears removed. It does not touch shortTableB or intTable, so fillTables has to follow it.
     */
    public static void cinitclone() {
        // Has to come first, because every index and every value assigned below is read from
        // constants10.
        initConstants();
        // Any slot not assigned below keeps Java's default of zero. fillTables guards against zero
        // when such a slot ends up as a divisor in shortTableB.
        short[] table = new short[constants10[0]];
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
        // Some value slots of constants10 ([2] here, and later [4], [6], [8] and [10]) are reused
        // as table indexes. Changing one of those constants therefore moves a table entry as well
        // as changing a value elsewhere.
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
        // The value constants10[170] is written at two indexes, and constants10[172] likewise at
        // two indexes further down.
        table[constants10[171]] = (short) constants10[170];
        table[constants10[10]] = (short) constants10[172];
        table[constants10[173]] = (short) constants10[172];
        // The local table is published to the field only after every entry is set, so the field
        // never refers to a half-filled table.
        shortTableA = table;
        // A new generator replaces any earlier one each time this runs.
        random = new Random();
    }

    /**
     * Allocates fresh arrays on every call, so calling it again discards earlier contents. It
     * reads shortTableA, so cinitclone must have run first.
     */
    public static void fillTables() {
        // The loop runs from constants10[174] up to constants10[173] inclusive, because it stops
        // only once i is above that bound.
        int i = constants10[174];
        shortTableB = new short[constants10[0]];
        intTable = new int[constants10[0]];
        // shortTableB mirrors shortTableA around index 90; intTable holds A/B scaled by 2^10
        while (!isAbove(i, constants10[173])) {
            // Reads shortTableA at constants10[173] - i, so both ends of the loop range must fall
            // inside shortTableA or this throws ArrayIndexOutOfBoundsException.
            shortTableB[i] = shortTableA[constants10[173] - i];
            // A zero divisor would throw ArithmeticException in integer division, so the sentinel
            // is stored instead.
            if (isZero(shortTableB[i])) {
                intTable[i] = constants10[175];
            } else {
                // Shifting before the division keeps fractional precision in an integer quotient.
                // arcTangent2 shifts its own ratio by the same constants10[19], so both sides are
                // compared on one scale.
                intTable[i] = (shortTableA[i] << constants10[19]) / shortTableB[i];
            }
            i++;
        }
    }

    /**
     * Reads any wrapped input from the stored table by splitting the wrapped range into four
     * bands. It returns the entry directly in the first band, mirrored in the second, shifted and
     * negated in the third, and mirrored and negated in the last.
     */
    public static final int lookupShortA(int n) {
        // wrapAngle corrects by 360 at most once in each direction, so an input more than one span
        // out of range can reach an index outside the table and throw.
        int n2 = wrapAngle(n);
        if (isNonNegative(n2) && isBelow(n2, constants10[173])) {
            return shortTableA[n2];
        }
        if (isAtLeast(n2, constants10[173]) && isBelow(n2, constants10[176])) {
            // Mirrors around constants10[176], so the second band reads the first band's entries
            // in reverse.
            return shortTableA[constants10[176] - n2];
        }
        if (isAtLeast(n2, constants10[176]) && isBelow(n2, constants10[177])) {
            // Shifts back by constants10[176] and flips the sign.
            return -shortTableA[n2 - constants10[176]];
        }
        // Every wrapped value not caught above lands here and is mirrored from constants10[178].
        return -shortTableA[constants10[178] - n2];
    }

    /**
     * Uses the same four bands as lookupShortA with a different sign pattern: positive, negated
     * mirror, negated shift, then positive mirror. It needs fillTables to have run, otherwise
     * shortTableB is null.
     */
    public static final int lookupShortB(int n) {
        int n2 = wrapAngle(n);
        if (isNonNegative(n2) && isBelow(n2, constants10[173])) {
            return shortTableB[n2];
        }
        if (isAtLeast(n2, constants10[173]) && isBelow(n2, constants10[176])) {
            return -shortTableB[constants10[176] - n2];
        }
        if (isAtLeast(n2, constants10[176]) && isBelow(n2, constants10[177])) {
            return -shortTableB[n2 - constants10[176]];
        }
        return shortTableB[constants10[178] - n2];
    }

    /**
     * Turns the pair (n, n2) back into an index in the wrapped range. It searches intTable for the
     * magnitude of n2 over n, then picks the band from the signs of both arguments.
     */
    public static final int arcTangent2(int n, int n2) {
        // Handles a zero n before the division below could throw. A positive n2 gives
        // constants10[173], and a zero or negative n2 gives constants10[177].
        if (isZero(n)) {
            return isPositive(n2) ? constants10[173] : constants10[177];
        }
        // The shift by constants10[19] matches the scale of intTable. Math.abs drops the sign
        // here, and the sign tests below restore it.
        int n3 = Math.abs((n2 << constants10[19]) / n);
        int n4 = constants10[174];
        // first table index whose ratio reaches n3
        while (true) {
            if (isAbove(n4, constants10[173])) {
                // If no entry reaches the target, the search falls back to constants10[174]
                // instead of returning an index past the table.
                n4 = constants10[174];
                break;
            }
            if (isAtLeast(intTable[n4], n3)) {
                break;
            }
            n4++;
        }
        // The three sign cases map the first-band index into the other bands. Non-negative n2 with
        // negative n mirrors from constants10[176], both negative adds 180, and negative n2 with
        // non-negative n mirrors from constants10[178]. When neither argument is negative the
        // index is kept.
        if (isNonNegative(n2) && isNegative(n)) {
            n4 = constants10[176] - n4;
        }
        if (isNegative(n2) && isNegative(n)) {
            n4 += 180;
        }
        if (isNegative(n2) && isNonNegative(n)) {
            n4 = constants10[178] - n4;
        }
        return n4;
    }

    /**
     * Applies at most one correction in each direction. For example, -30 (assuming it is below
     * constants10[178]) becomes -30 + 360 = 330, but -400 becomes only -40.
     */
    public static final int wrapAngle(int n) {
        if (isAtLeast(n, constants10[178])) {
            n -= 360;
        }
        if (isNegative(n)) {
            n += 360;
        }
        return n;
    }

    /**
     * The result lies in the half-open range [n, n2), so randomBetween(5, 8) yields 5, 6 or 7.
     * Random.nextInt throws IllegalArgumentException unless n2 - n is positive, which includes the
     * case n2 == n.
     */
    public static int randomBetween(int n, int n2) {
        return n + random.nextInt(n2 - n);
    }

    /**
     * Returns a value from 0 to n - 1, and n must be positive or Random.nextInt throws.
     */
    public static int randomBelow(int n) {
        return random.nextInt(n);
    }

    /**
     * Computes the integer distance between points (n, n2) and (n3, n4), using the same root
     * iteration as sqrtFloor.
     */
    public static int distance(int n, int n2, int n3, int n4) {
        int n5;
        // A zero sum means the points coincide, so constants10[174] is returned before the
        // iteration, which would otherwise divide by a zero estimate. The sum can also turn
        // negative when the coordinate differences are large enough (about 46341) that the int
        // squares overflow.
        if (isNotPositive(n5 = (n - n3) * (n - n3) + (n2 - n4) * (n2 - n4))) {
            return constants10[174];
        }
        // integer square root of the squared distance by Newton's iteration
        int n6 = (n5 + constants10[1]) / constants10[3];
        int n7;
        do {
            n7 = n6;
            n6 = n6 / constants10[3] + n5 / (n6 << constants10[1]);
        } while (!isAtMost(Math.abs(n7 - n6), constants10[1]));
        return n6;
    }

    /**
     * Returns the value for positives and its negation otherwise, so zero stays zero.
     * Integer.MIN_VALUE comes back unchanged because its negation overflows.
     */
    public static int abs(int n) {
        return isPositive(n) ? n : -n;
    }

    /**
     * Moves the asset by the negation of its own reported position, then asks it to draw a tile
     * covering Screen.width by Screen.height at (constants10[174], constants10[174]). The order
     * matters, because drawTile runs after the translation.
     */
    public static void drawMirrored(AssetBase assetBase) {
        assetBase.translate(-assetBase.getX(), -assetBase.getY());
        assetBase.drawTile(constants10[174], constants10[174], Screen.width, Screen.height);
    }

    /**
     * Splits recursively. Each level finds the first delimiter and recurses on the text after it
     * with n advanced by constants10[1]. The deepest level, which finds no delimiter, allocates
     * the array and treats its whole remaining text as the last piece.
     */
    public static String[] splitString(String string, String string2, int n) {
        int n2 = string.indexOf(string2);
        String[] stringArray;
        if (isNonNegative(n2)) {
            // Recursion depth equals the number of delimiters, so very long inputs with many
            // delimiters can exhaust the stack. An empty delimiter matches at index 0 every time,
            // so the same text recurses until StackOverflowError.
            stringArray = splitString(string.substring(n2 + string2.length()), string2, n + constants10[1]);
        } else {
            // Allocated only at the deepest level, sized from the count of pieces reached. The
            // array then travels back up through every caller.
            stringArray = new String[n + constants10[1]];
            n2 = string.length();
        }
        // Each level stores the text before its delimiter on the way back up, so splitting "a,b,c"
        // on "," fills the pieces "a", "b", "c" in order. Adjacent or trailing delimiters give
        // empty pieces.
        stringArray[n] = string.substring(constants10[174], n2);
        return stringArray;
    }

    /**
     * Formats the whole seconds left until time l plus offset n (both in milliseconds) into a
     * short countdown built from its two largest units. The smaller unit is zero-padded to two
     * digits.
     */
    public static String formatDuration(long l, int n) {
        String string;
        // Division by 1000 truncates toward zero, so anything under one second left counts as
        // zero, and the method returns "".
        long l2 = (l + (long) n - System.currentTimeMillis()) / 1000L;
        if (isNotPositive(compareLong(l2, 0L))) {
            return "";
        }
        long l3 = 0L;
        long l4 = 0L;
        // Defaults to total minutes, which is correct when under an hour. In the day branch these
        // minutes are never printed, so their larger value does no harm.
        long l5 = l2 / 60L;
        long l6 = l2;
        // Only the largest matching unit is split out. For 90000 s this gives l3 = 1 and l4 = 3600
        // / 3600 = 1, and for 3725 s it gives l4 = 1 and l5 = 125 / 60 = 2.
        if (isNonNegative(compareLong(l2, 86400L))) {
            l3 = l2 / 86400L;
            l4 = l2 % 86400L / 3600L;
        } else if (isNonNegative(compareLong(l2, 3600L))) {
            l4 = l2 / 3600L;
            l5 = l2 % 3600L / 60L;
        } else if (isNonNegative(compareLong(l2, 60L))) {
            // Between one and sixty minutes only the seconds remainder is needed, and the minutes
            // come from the default set earlier. For 125 s, l5 = 2 and l6 = 5.
            l6 = l2 % 60L;
        } else {
            l6 = l2;
        }
        // Days are shown with hours, and the hours are dropped when zero. For example, 90000 s
        // gives "1d01h" and 86400 s gives "1d".
        if (isPositive(compareLong(l3, 0L))) {
            if (isNonNegative(compareLong(l3, 10L))) {
                if (isNegative(compareLong(l4, 1L))) {
                    string = new StringBuffer(String.valueOf(l3)).append("d").toString();
                } else if (isNegative(compareLong(l4, 10L))) {
                    string = new StringBuffer(String.valueOf(l3)).append("d0").append(l4).append("h").toString();
                } else
                    string = new StringBuffer(String.valueOf(l3)).append("d").append(l4).append("h").toString();
            } else if (isNonNegative(compareLong(l3, 10L))) {
                return "";
            } else if (isNegative(compareLong(l4, 1L))) {
                string = new StringBuffer(String.valueOf(l3)).append("d").toString();
            } else if (isNegative(compareLong(l4, 10L))) {
                string = new StringBuffer(String.valueOf(l3)).append("d0").append(l4).append("h").toString();
            } else
                string = new StringBuffer(String.valueOf(l3)).append("d").append(l4).append("h").toString();
        } else if (isPositive(compareLong(l4, 0L))) {
            if (isNonNegative(compareLong(l4, 10L))) {
                if (isNegative(compareLong(l5, 1L))) {
                    string = new StringBuffer(String.valueOf(l4)).append("h").toString();
                } else if (isNegative(compareLong(l5, 10L))) {
                    string = new StringBuffer(String.valueOf(l4)).append("h0").append(l5).append("m").toString();
                } else
                    string = new StringBuffer(String.valueOf(l4)).append("h").append(l5).append("m").toString();
            } else if (isNonNegative(compareLong(l4, 10L))) {
                return "";
            } else if (isNegative(compareLong(l5, 1L))) {
                string = new StringBuffer(String.valueOf(l4)).append("h").toString();
            } else if (isNegative(compareLong(l5, 10L))) {
                string = new StringBuffer(String.valueOf(l4)).append("h0").append(l5).append("m").toString();
            } else
                string = new StringBuffer(String.valueOf(l4)).append("h").append(l5).append("m").toString();
        } else if (isPositive(compareLong(l5, 0L))) {
            if (isNonNegative(compareLong(l5, 10L))) {
                if (isNonNegative(compareLong(l6, 10L))) {
                    string = new StringBuffer(String.valueOf(l5)).append("m").append(l6).append("s").toString();
                } else if (isNonNegative(compareLong(l6, 10L))) {
                    return "";
                } else
                    string = new StringBuffer(String.valueOf(l5)).append("m0").append(l6).append("s").toString();
            } else if (isNonNegative(compareLong(l5, 10L))) {
                return "";
            } else if (isNonNegative(compareLong(l6, 10L))) {
                string = new StringBuffer(String.valueOf(l5)).append("m").append(l6).append("s").toString();
            } else if (isNonNegative(compareLong(l6, 10L))) {
                return "";
            } else
                string = new StringBuffer(String.valueOf(l5)).append("m0").append(l6).append("s").toString();
        } else if (isNegative(compareLong(l6, 10L))) {
            string = new StringBuffer("0").append(l6).append("s").toString();
        } else
            string = new StringBuffer(String.valueOf(l6)).append("s").toString();
        return string;
    }

    /**
     * Returns null when the resource is missing, so callers must check the result. The caller owns
     * the stream and must close it.
     */
    public static DataInputStream openResource(String string) {
        DataInputStream dataInputStream = null;
        // "".getClass() is String.class. Class.getResourceAsStream resolves a name starting with
        // "/" from the classpath root, and resolves other names relative to String's package.
        InputStream inputStream = "".getClass().getResourceAsStream(string);
        if (isNotNull(inputStream)) {
            dataInputStream = new DataInputStream(inputStream);
        }
        return dataInputStream;
    }

    /**
     * Despite its name, this tests whether the point (n, n2) lies in the rectangle at (n3, n4) of
     * width n5 and height n6. Both ranges are half-open, so for the rectangle (0, 0, 10, 10) the
     * point (5, 5) is inside and (10, 5) is not.
     */
    public static boolean rectsOverlap(int n, int n2, int n3, int n4, int n5, int n6) {
        return isAtLeast(n, n3) && isBelow(n, n3 + n5) && isAtLeast(n2, n4) && isBelow(n2, n4 + n6);
    }

    /**
     * Computes an integer square root with the same iteration and stop rule as distance. Zero and
     * negative inputs return constants10[174] before the first division could hit a zero estimate.
     */
    public static int sqrtFloor(int n) {
        if (isNotPositive(n)) {
            return constants10[174];
        }
        int n2 = (n + constants10[1]) / constants10[3];
        int n3;
        do {
            n3 = n2;
            n2 = n2 / constants10[3] + n / (n2 << constants10[1]);
        } while (!isAtMost(Math.abs(n3 - n2), constants10[1]));
        return n2;
    }

    /**
     * Uses a fixed GMT+7 offset, so the result never shifts for daylight saving. Each call returns
     * a new Calendar set to the current time.
     */
    public static Calendar getGmtPlus7Calendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    /**
     * Builds a fresh array of 179 slots (indexes 0 to 178, the highest index read elsewhere) every
     * time it is called. The expressions depend on Java precedence: + and - bind tighter than <<,
     * which binds tighter than &, which binds tighter than ^. Regrouping any term without
     * parentheses changes its value.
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
     * Returns -1, 0 or 1 in the same way as Long.compare. This lets formatDuration test long
     * values with the int sign helpers above.
     */
    private static int compareLong(long l, long l2) {
        return l < l2 ? -1 : (l == l2 ? 0 : 1);
    }

    /**
     * Releases every shared array and the generator. Afterwards even wrapAngle throws
     * NullPointerException, since it reads constants10. Calling cinitclone and then fillTables
     * restores the full state.
     */
    public static void clears() {
        shortTableA = null;
        shortTableB = null;
        intTable = null;
        random = null;
        constants10 = null;
    }
}
