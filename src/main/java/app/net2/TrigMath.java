/*
 * Provides whole-degree fixed-point trigonometry by table lookup, along with integer square roots,
 * random numbers, string splitting, countdown text, resource opening and a rectangle hit test. The
 * static initializer fills the constants table and then the sine table through cinitclone. sin
 * reads only those two arrays, while cos and atan also need cosTable and tanTable, which exist
 * only after buildTables has run. Most array sizes, indices, range bounds and scale factors are
 * read from the shared constants array, so initConstants must run before any table is built or
 * read. clears drops all of this shared state, and the methods that read it then fail until
 * cinitclone and buildTables run again.
 */
package app.net2;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * All members are static and share the arrays and generator declared below; no instance state
 * exists.
 */
public final class TrigMath {

    // sine of 0..90 whole degrees, scaled so that sin(90) == 1024
    private static short[] sineTable;
    /**
     * Filled by buildTables so that entry k holds sineTable[constants[173] - k]. It stays null
     * until buildTables runs, and cos reads it directly without a check.
     */
    private static short[] cosTable;
    // tangent of 0..90 degrees, scaled by 1 << 10; Integer.MAX_VALUE where cos is 0
    private static int[] tanTable;
    /**
     * Single generator created in cinitclone and shared by randomBelow and randomBetween; clears
     * sets it back to null.
     */
    private static Random rng;
    /**
     * Table of ints built by initConstants. The sine data, the array size, the angle range bounds,
     * the fixed-point shift and the marker stored for a zero cosine are all read from it by index.
     */
    private static int[] constants;

    static {
        // Static.regClass(132) runs before cinitclone, so it is called before any table exists.
        // cinitclone then builds constants and sineTable, but not cosTable or tanTable.
        Static.regClass(132);
        cinitclone();
    }

    /**
     * Rebuilds constants, sineTable and rng, and can be called again after clears. It leaves
     * cosTable and tanTable alone, so buildTables has to follow it before cos or atan are used.
     */
    public static void cinitclone() {
        // Must come first: every array size, index and value used below is read from constants.
        initConstants();
        // Filled as a local array and published to the field only at the end, so the field keeps
        // its old value, or null, until every entry has been written.
        short[] sineTable = new short[constants[0]];
        // Each line stores one table value at one index, both taken from constants. Any slot that
        // no line names keeps Java's default of zero.
        sineTable[constants[1]] = (short) constants[2];
        sineTable[constants[3]] = (short) constants[4];
        sineTable[constants[5]] = (short) constants[6];
        sineTable[constants[7]] = (short) constants[8];
        sineTable[constants[9]] = (short) constants[10];
        sineTable[constants[11]] = (short) constants[12];
        sineTable[constants[13]] = (short) constants[14];
        sineTable[constants[15]] = (short) constants[16];
        sineTable[constants[17]] = (short) constants[18];
        sineTable[constants[19]] = (short) constants[20];
        sineTable[constants[21]] = (short) constants[22];
        sineTable[constants[23]] = (short) constants[24];
        sineTable[constants[25]] = (short) constants[26];
        sineTable[constants[27]] = (short) constants[28];
        sineTable[constants[29]] = (short) constants[30];
        sineTable[constants[31]] = (short) constants[32];
        sineTable[constants[33]] = (short) constants[34];
        sineTable[constants[2]] = (short) constants[35];
        sineTable[constants[36]] = (short) constants[37];
        sineTable[constants[38]] = (short) constants[39];
        sineTable[constants[40]] = (short) constants[41];
        sineTable[constants[42]] = (short) constants[43];
        sineTable[constants[44]] = (short) constants[45];
        sineTable[constants[46]] = (short) constants[47];
        sineTable[constants[48]] = (short) constants[49];
        sineTable[constants[50]] = (short) constants[51];
        sineTable[constants[52]] = (short) constants[53];
        sineTable[constants[54]] = (short) constants[55];
        sineTable[constants[56]] = (short) constants[57];
        sineTable[constants[58]] = (short) constants[59];
        sineTable[constants[60]] = (short) constants[61];
        sineTable[constants[62]] = (short) constants[63];
        sineTable[constants[64]] = (short) constants[65];
        sineTable[constants[66]] = (short) constants[67];
        sineTable[constants[68]] = (short) constants[69];
        sineTable[constants[4]] = (short) constants[70];
        sineTable[constants[71]] = (short) constants[72];
        sineTable[constants[73]] = (short) constants[74];
        sineTable[constants[75]] = (short) constants[76];
        sineTable[constants[77]] = (short) constants[78];
        sineTable[constants[79]] = (short) constants[80];
        sineTable[constants[81]] = (short) constants[82];
        sineTable[constants[83]] = (short) constants[84];
        sineTable[constants[85]] = (short) constants[86];
        sineTable[constants[87]] = (short) constants[88];
        sineTable[constants[89]] = (short) constants[90];
        sineTable[constants[91]] = (short) constants[92];
        sineTable[constants[93]] = (short) constants[94];
        sineTable[constants[95]] = (short) constants[96];
        sineTable[constants[97]] = (short) constants[98];
        sineTable[constants[99]] = (short) constants[100];
        sineTable[constants[101]] = (short) constants[102];
        sineTable[constants[103]] = (short) constants[104];
        sineTable[constants[6]] = (short) constants[105];
        sineTable[constants[106]] = (short) constants[107];
        sineTable[constants[108]] = (short) constants[109];
        sineTable[constants[110]] = (short) constants[111];
        sineTable[constants[112]] = (short) constants[113];
        sineTable[constants[114]] = (short) constants[115];
        sineTable[constants[116]] = (short) constants[117];
        sineTable[constants[118]] = (short) constants[119];
        sineTable[constants[120]] = (short) constants[121];
        sineTable[constants[122]] = (short) constants[123];
        sineTable[constants[124]] = (short) constants[125];
        sineTable[constants[126]] = (short) constants[127];
        sineTable[constants[128]] = (short) constants[129];
        sineTable[constants[130]] = (short) constants[131];
        sineTable[constants[132]] = (short) constants[133];
        sineTable[constants[134]] = (short) constants[135];
        sineTable[constants[136]] = (short) constants[137];
        sineTable[constants[8]] = (short) constants[138];
        sineTable[constants[139]] = (short) constants[140];
        sineTable[constants[141]] = (short) constants[142];
        sineTable[constants[143]] = (short) constants[144];
        sineTable[constants[145]] = (short) constants[146];
        sineTable[constants[147]] = (short) constants[148];
        sineTable[constants[149]] = (short) constants[150];
        sineTable[constants[151]] = (short) constants[152];
        sineTable[constants[153]] = (short) constants[154];
        sineTable[constants[155]] = (short) constants[156];
        sineTable[constants[157]] = (short) constants[158];
        sineTable[constants[159]] = (short) constants[160];
        sineTable[constants[161]] = (short) constants[162];
        sineTable[constants[163]] = (short) constants[164];
        sineTable[constants[165]] = (short) constants[166];
        sineTable[constants[167]] = (short) constants[168];
        sineTable[constants[169]] = (short) constants[170];
        // This entry and the one before it share the value constants[170]. The next pair likewise
        // shares constants[172].
        sineTable[constants[171]] = (short) constants[170];
        sineTable[constants[10]] = (short) constants[172];
        sineTable[constants[173]] = (short) constants[172];
        // Publishes the finished table. Any earlier table is replaced as a whole rather than
        // changed in place.
        TrigMath.sineTable = sineTable;
        // A new unseeded Random is created on each call, so random sequences cannot be repeated
        // between runs or after a rebuild.
        rng = new Random();
    }

    /**
     * Derives cosTable and tanTable from sineTable, so it must run after cinitclone, and again
     * after any clears. Both arrays get the size constants[0], the same size as sineTable, and
     * each call replaces them with fresh arrays.
     */
    public static void buildTables() {
        cosTable = new short[constants[0]];
        tanTable = new int[constants[0]];
        // Walks the indexes from constants[174] through constants[173] inclusive. Any entries past
        // constants[173] keep their default zero.
        int i = constants[174];
        "".length();
        if (" ".length() << " ".length() < 0) {
            return;
        }
        while (!greaterThan(i, constants[173])) {
            // Reads the sine table backwards from constants[173], so cosTable is the mirror image
            // of sineTable over the range the loop walks.
            cosTable[i] = sineTable[constants[173] - i];
            // A zero cosine would make the division below throw ArithmeticException, so that slot
            // gets the marker value constants[175] instead.
            if (isZero(cosTable[i])) {
                tanTable[i] = constants[175];
                "".length();
                if (-(0xcb ^ 0xb6) >= 0) {
                    return;
                }
            } else {
                // The sine is shifted left by constants[19] before the division so that the
                // integer quotient keeps fractional bits. Java division truncates toward zero, so
                // each stored tangent is rounded down for positive values.
                tanTable[i] = (sineTable[i] << constants[19]) / cosTable[i];
            }
            i++;
        }
    }

    /**
     * Returns the scaled sine of a whole-degree angle. It wraps the angle with normalizeAngle,
     * then maps it onto sineTable by range and sets the sign for that range. Only cinitclone is
     * needed before calling it, not buildTables.
     */
    public static final int sin(int i) {
        int i3;
        // Only one wrap is applied, so the range tests below describe the angle correctly only if
        // it lies within one turn of the normal range.
        int i4 = normalizeAngle(i);
        // First range, below constants[173]: a direct lookup with no sign change.
        if (isNonNegative(i4) && lessThan(i4, constants[173])) {
            int n = sineTable[i4];
            return n;
        }
        // Second range: the lookup uses the mirrored index constants[176] - i4 and keeps the sign.
        if (atLeast(i4, constants[173]) && lessThan(i4, constants[176])) {
            int n2 = sineTable[constants[176] - i4];
            return n2;
        }
        // Third range: the index is measured from constants[176], and the result is negated.
        if (atLeast(i4, constants[176]) && lessThan(i4, constants[177])) {
            int n3 = -sineTable[i4 - constants[176]];
            "".length();
            if (" ".length() << (" ".length() << " ".length()) == "   ".length() << " ".length()) {
                return " ".length() << " ".length() << " ".length();
            }
            return n3;
        }
        // Every other angle lands here: the index is constants[178] - i4, and the result is
        // negated.
        i3 = -sineTable[constants[178] - i4];
        int n4 = i3;
        return n4;
    }

    /**
     * Uses the same range split as sin, but reads cosTable and gives the four branches the sign
     * pattern plus, minus, minus, plus. cosTable is null until buildTables runs, so a call before
     * that throws NullPointerException in any branch.
     */
    public static final int cos(int i) {
        int i3;
        int i4 = normalizeAngle(i);
        if (isNonNegative(i4) && lessThan(i4, constants[173])) {
            int n = cosTable[i4];
            return n;
        }
        if (atLeast(i4, constants[173]) && lessThan(i4, constants[176])) {
            // Second range: mirrored through constants[176] and negated.
            int n2 = -cosTable[constants[176] - i4];
            return n2;
        }
        if (atLeast(i4, constants[176]) && lessThan(i4, constants[177])) {
            // Third range: counted from constants[176] and also negated.
            int n3 = -cosTable[i4 - constants[176]];
            "".length();
            if (-"   ".length() >= 0) {
                return " ".length() << ("   ".length() ^ "   ".length() << " ".length()) & (" ".length() << ((0x25 ^ 0x32) << "   ".length() ^ (0x3a ^ 0x7) ^ -" ".length()) ^ -" ".length());
            }
            return n3;
        }
        // Remaining angles are mirrored through constants[178] with no sign change.
        i3 = cosTable[constants[178] - i4];
        i = i3;
        return i;
    }

    /**
     * Finds a whole-degree angle for the pair (i, i2). It scans tanTable for the tangent of |i2 /
     * i| and then places the result according to the signs of both arguments. buildTables must
     * have run first, because tanTable is read without a null check.
     */
    public static final int atan(int i, int i2) {
        int i3;
        int i4;
        int i6;
        // A zero first argument would divide by zero below, so it is answered directly. The result
        // is constants[173] when i2 is positive and constants[177] otherwise, which includes i2 ==
        // 0.
        if (isZero(i)) {
            if (isPositive(i2)) {
                i4 = constants[173];
                "".length();
                if (-(0x84 ^ 0x89) >= 0) {
                    return ((0x34 ^ 0x5a) << " ".length() ^ (0xc9 ^ 0xba)) << "   ".length();
                }
            } else {
                i4 = constants[177];
            }
            i6 = i4;
            return i6;
        }
        // Puts the ratio on the same fixed-point scale as tanTable by shifting by constants[19]. A
        // large i2 can overflow that shift. The absolute value is taken so that the scan only has
        // to search the first range, and the signs are restored afterwards.
        int i7 = Math.abs((i2 << constants[19]) / i);
        int i8 = constants[174];
        int i9 = i8;
        while (true) {
            // No index up to constants[173] had a stored tangent at least as large as the ratio,
            // so the angle falls back to constants[174].
            if (greaterThan(i9, constants[173])) {
                i3 = constants[174];
                "".length();
                if (((0x45 ^ 0x40) << (" ".length() << " ".length()) & ~((0x7b ^ 0x7e) << (" ".length() << " ".length()))) != 0) {
                    return (183 + 104 - 267 + 194 ^ (0x4b ^ 0x1e) << " ".length()) << ("   ".length() << " ".length()) & (("   ".length() << " ".length() ^ (0x8d ^ 0xba)) << " ".length() ^ -" ".length());
                }
                break;
            }
            // The first index whose stored tangent is at least the ratio is chosen. A ratio that
            // falls between two whole degrees is therefore rounded up to the higher one.
            if (atLeast(tanTable[i9], i7)) {
                i3 = i9;
                "".length();
                if (((0x13 ^ 0x10) << " ".length() << " ".length() ^ (0x15 ^ 0x6)) << " ".length() << " ".length() < ((0x1d ^ 0x1a) << " ".length() << " ".length() ^ (0x4b ^ 0x45)) << " ".length()) {
                    return (0x6d ^ 0x72) << " ".length() ^ (0xbf ^ 0x92);
                }
                break;
            }
            i9++;
            "".length();
            if (" ".length() << " ".length() > " ".length() << " ".length()) {
                return (0x1f ^ 0x48 ^ (0x92 ^ 0xa7) << " ".length()) << (" ".length() << " ".length()) << (" ".length() << " ".length()) & ((0xda ^ 0xc1) << " ".length() ^ (0x40 ^ 0x45) << (" ".length() << " ".length()) ^ -" ".length());
            }
        }
        int i10 = i3;
        // Non-negative i2 with a negative i: the angle is reflected by subtracting it from
        // constants[176].
        if (isNonNegative(i2) && isNegative(i)) {
            i10 = constants[176] - i10;
        }
        // Both arguments negative: a literal 180 is added to the first-range angle.
        if (isNegative(i2) && isNegative(i)) {
            i10 += 180;
        }
        // Negative i2 with a non-negative i: the angle is subtracted from constants[178]. When
        // both arguments are non-negative, none of these tests holds and the scanned angle is
        // returned unchanged.
        if (isNegative(i2) && isNonNegative(i)) {
            i10 = constants[178] - i10;
            "".length();
            if (null != null) {
                return " ".length() << " ".length() & (" ".length() << " ".length() << " ".length() ^ -" ".length());
            }
        }
        i6 = i10;
        return i6;
    }

    /**
     * Wraps an angle by at most one turn in each direction. Values at or above constants[178] lose
     * 360, and values still negative at the second test gain 360. For example, -400 reaching the
     * second test becomes -40, which is still negative, because only one turn is ever corrected.
     */
    public static final int normalizeAngle(int i) {
        if (atLeast(i, constants[178])) {
            i -= 360;
        }
        if (isNegative(i)) {
            i += 360;
        }
        return i;
    }

    // integer Newton iteration for the square root of the squared distance
    public static int distance(int i, int i2, int i3, int i4) {
        int i5;
        // Computes the squared Euclidean distance between (i, i2) and (i3, i4). Any difference
        // above 46340 in magnitude overflows int when squared, and a sum that wraps to a negative
        // value is caught by the next test.
        int i7 = (i - i3) * (i - i3) + (i2 - i4) * (i2 - i4);
        // A zero sum, or one that wrapped to a negative value, returns constants[174] without
        // iterating.
        if (isNonPositive(i7)) {
            return constants[174];
        }
        // A squared distance of 1 is answered directly. Without this test the loop would start
        // from guess 1, step to 0, stop there and return 0.
        if (i7 == constants[1]) {
            return constants[1];
        }
        // The starting guess is (i7 + 1) / 2, because constants[1] is one and constants[3] is two.
        // For any i7 of 2 or more this guess is at least 1, so the divisor below is not zero on
        // the first pass.
        int i8 = (i7 + constants[1]) / constants[3];
        do {
            i5 = i8;
            // Newton step x/2 + n/(2x) in truncating integer arithmetic, with the shift by
            // constants[1] doubling the guess. For (0, 0) to (3, 4), i7 is 25: the guess goes 13,
            // then 6 + 0 = 6, then 3 + 2 = 5. That change of 1 ends the loop, so 5 is returned.
            i8 = i8 / constants[3] + i7 / (i8 << constants[1]);
        } while (!atMost(Math.abs(i5 - i8), constants[1]));
        return i8;
    }

    public static int randomBelow(int i) {
        // Delegates to Random.nextInt, so the result lies between 0 and i - 1. An i of zero or
        // less throws IllegalArgumentException, and after clears rng is null.
        return rng.nextInt(i);
    }

    public static int randomBetween(int i, int i2) {
        // The lower bound is inclusive and the upper bound exclusive: randomBetween(5, 8) yields
        // 5, 6 or 7. An i2 at or below i throws IllegalArgumentException, and a span wider than
        // Integer.MAX_VALUE wraps in the subtraction.
        return i + rng.nextInt(i2 - i);
    }

    public static int absValue(int i) {
        int i2;
        // Positive values are returned unchanged, while zero and negative values are negated.
        // Integer.MIN_VALUE negates to itself, so that one input stays negative.
        if (isPositive(i)) {
            i2 = i;
            "".length();
            if (-" ".length() < -" ".length()) {
                return ("   ".length() ^ 150 + 15 - -20 + 2) & ((0xc7 ^ 0xa7) << "   ".length() ^ (0xbe ^ 0xbb) ^ -" ".length());
            }
            return i2;
        }
        i2 = -i;
        i = i2;
        return i;
    }

    /**
     * Passes the negated current translation to translate. It then sets a full-screen clip whose
     * origin is constants[174] on both axes and whose size comes from Screen.width and
     * Screen.height.
     */
    public static void centerView(AssetBase assetBase) {
        assetBase.translate(-assetBase.getTranslateX(), -assetBase.getTranslateY());
        assetBase.setClip(constants[174], constants[174], Screen.width, Screen.height);
    }

    /**
     * Splits string on every occurrence of string2 by recursion. Each level cuts off one part and
     * recurses on the rest with the index i + constants[1]. The deepest level, which finds no
     * delimiter, allocates the result array with the size i + constants[1]. Slots below the
     * starting i are never written and stay null.
     */
    public static String[] splitParts(String string, String string2, int i) {
        String[] stringArray;
        int n = string.indexOf(string2);
        if (isNonNegative(n)) {
            // The recursive call comes before this level stores its own part, so the array already
            // exists when the part is written. Recursion depth equals the number of delimiters. An
            // empty string2 is found at index 0 on every level and the rest never gets shorter, so
            // the recursion does not end.
            String[] stringArray2 = splitParts(string.substring(n + string2.length()), string2, i + constants[1]);
            stringArray = stringArray2;
            "".length();
            if (" ".length() << (" ".length() << " ".length()) == 0) {
                return null;
            }
        } else {
            // The last part: the array is sized for every part seen so far. n becomes the whole
            // length, so the store below takes the entire remainder. A trailing delimiter
            // therefore produces an empty final part.
            stringArray = new String[i + constants[1]];
            n = string.length();
        }
        // Each level stores the text that ends just before its delimiter in its own slot. For
        // "a;b" with ";" and i = 0, the inner call creates a two-slot array and fills slot 1 from
        // "b". This level then fills slot 0 from "a;b" up to the delimiter.
        stringArray[i] = string.substring(constants[174], n);
        return stringArray;
    }

    /**
     * Turns the time left until l + i milliseconds, measured against System.currentTimeMillis,
     * into short text. It first splits the remaining seconds into day, hour, minute and second
     * fields, then picks a format based on the largest non-zero field.
     */
    public static String formatDuration(long l, int i) {
        String string;
        String string2 = "";
        // Remaining whole seconds, truncated toward zero. With 999 ms or less left, or a deadline
        // already past, this gives "" at the next test. i is widened to long before the addition.
        long l3 = (l + (long) i - System.currentTimeMillis()) / 1000L;
        if (isNonPositive(compareLong(l3, 0L))) {
            return "";
        }
        long l4 = 0L;
        long l5 = 0L;
        // Defaults: minutes are the total seconds divided by 60, and seconds are the total. Each
        // branch below overwrites only the fields it needs.
        long l6 = l3 / 60L;
        long l7 = l3;
        // A day or more: sets the whole days and the hours left over, while minutes and seconds
        // keep their defaults.
        if (isNonNegative(compareLong(l3, 86400L))) {
            l4 = l3 / 86400L;
            l5 = l3 % 86400L / 3600L;
            "".length();
            if (" ".length() == 0) {
                return null;
            }
        } else if (isNonNegative(compareLong(l3, 3600L))) {
            l5 = l3 / 3600L;
            l6 = l3 % 3600L / 60L;
            "".length();
            if (-(0xb9 ^ 0xbe) >= 0) {
                return null;
            }
        } else if (isNonNegative(compareLong(l3, 60L))) {
            l7 = l3 % 60L;
            "".length();
            if (((0x3b ^ 0x70 ^ (0x71 ^ 0x4e) << " ".length()) & ((0x92 ^ 0xa9) << " ".length() ^ (0xc4 ^ 0x87) ^ -" ".length())) < 0) {
                return null;
            }
        } else {
            l7 = l3;
        }
        // With days set, strings such as 3d, 3d07h or 3d12h are built. The hour is padded to two
        // digits when below 10 and left out entirely when zero.
        if (isPositive(compareLong(l4, 0L))) {
            if (isNonNegative(compareLong(l4, 10L))) {
                String string3;
                if (isNegative(compareLong(l5, 1L))) {
                    string3 = new StringBuffer(String.valueOf(l4)).append("d").toString();
                    "".length();
                    if (-"  ".length() >= " ".length()) {
                        return null;
                    }
                } else if (isNegative(compareLong(l5, 10L))) {
                    string3 = new StringBuffer(String.valueOf(l4)).append("d").append("0").append(l5).append("h").toString();
                    "".length();
                    if (null != null) {
                        return null;
                    }
                } else {
                    string3 = new StringBuffer(String.valueOf(l4)).append("d").append(l5).append("h").toString();
                }
                string = string3;
                "".length();
                if ("   ".length() == " ".length() << " ".length()) {
                    return null;
                }
            } else {
                if (isNonNegative(compareLong(l4, 10L))) {
                    return string2;
                }
                String string4;
                if (isNegative(compareLong(l5, 1L))) {
                    string4 = new StringBuffer(String.valueOf(l4)).append("d").toString();
                    "".length();
                    if (-"  ".length() >= 0) {
                        return null;
                    }
                } else if (isNegative(compareLong(l5, 10L))) {
                    string4 = new StringBuffer(String.valueOf(l4)).append("d").append("0").append(l5).append("h").toString();
                    "".length();
                    if (" ".length() << " ".length() <= -" ".length()) {
                        return null;
                    }
                } else {
                    string4 = new StringBuffer(String.valueOf(l4)).append("d").append(l5).append("h").toString();
                }
                string = string4;
                "".length();
                if ("   ".length() < 0) {
                    return null;
                }
            }
        } else if (isPositive(compareLong(l5, 0L))) {
            if (isNonNegative(compareLong(l5, 10L))) {
                String string5;
                if (isNegative(compareLong(l6, 1L))) {
                    string5 = new StringBuffer(String.valueOf(l5)).append("h").toString();
                    "".length();
                    if ("   ".length() <= -" ".length()) {
                        return null;
                    }
                } else if (isNegative(compareLong(l6, 10L))) {
                    string5 = new StringBuffer(String.valueOf(l5)).append("h").append("0").append(l6).append("m").toString();
                    "".length();
                    if (" ".length() << " ".length() <= -" ".length()) {
                        return null;
                    }
                } else {
                    string5 = new StringBuffer(String.valueOf(l5)).append("h").append(l6).append("m").toString();
                }
                string = string5;
                "".length();
                if (" ".length() >= " ".length() << (" ".length() << " ".length())) {
                    return null;
                }
            } else {
                if (isNonNegative(compareLong(l5, 10L))) {
                    return string2;
                }
                String string6;
                if (isNegative(compareLong(l6, 1L))) {
                    string6 = new StringBuffer(String.valueOf(l5)).append("h").toString();
                    "".length();
                    if (" ".length() << " ".length() > "   ".length()) {
                        return null;
                    }
                } else if (isNegative(compareLong(l6, 10L))) {
                    string6 = new StringBuffer(String.valueOf(l5)).append("h").append("0").append(l6).append("m").toString();
                    "".length();
                    if (" ".length() << " ".length() <= 0) {
                        return null;
                    }
                } else {
                    string6 = new StringBuffer(String.valueOf(l5)).append("h").append(l6).append("m").toString();
                }
                string = string6;
                "".length();
                if ("   ".length() <= 0) {
                    return null;
                }
            }
        } else if (isPositive(compareLong(l6, 0L))) {
            String string7;
            String string8;
            if (isNonNegative(compareLong(l6, 10L))) {
                if (isNonNegative(compareLong(l7, 10L))) {
                    string8 = new StringBuffer(String.valueOf(l6)).append("m").append(l7).append("s").toString();
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) < " ".length() << (" ".length() << " ".length())) {
                        return null;
                    }
                } else {
                    if (isNonNegative(compareLong(l7, 10L))) {
                        return string2;
                    }
                    string8 = new StringBuffer(String.valueOf(l6)).append("m").append("0").append(l7).append("s").toString();
                    "".length();
                    if ("   ".length() < 0) {
                        return null;
                    }
                }
            } else {
                if (isNonNegative(compareLong(l6, 10L))) {
                    return string2;
                }
                if (isNonNegative(compareLong(l7, 10L))) {
                    string8 = new StringBuffer(String.valueOf(l6)).append("m").append(l7).append("s").toString();
                    "".length();
                    if (((" ".length() << ("   ".length() << " ".length()) ^ (0xe ^ 0x41)) & ((0x3b ^ 0x34) << " ".length() ^ (0x56 ^ 0x47) ^ -" ".length())) != 0) {
                        return null;
                    }
                } else {
                    if (isNonNegative(compareLong(l7, 10L))) {
                        return string2;
                    }
                    string8 = new StringBuffer(String.valueOf(l6)).append("m").append("0").append(l7).append("s").toString();
                    "".length();
                    if (null != null) {
                        return null;
                    }
                }
            }
            string7 = string8;
            string = string7;
            return string;
        }
        String string9;
        // Under a minute, only seconds are shown, padded to two digits: 7 seconds gives 07s and 42
        // seconds gives 42s.
        if (isNegative(compareLong(l7, 10L))) {
            string9 = new StringBuffer("0").append(l7).append("s").toString();
            "".length();
            if (-(0x1b ^ 0x36 ^ (0x7e ^ 0x67) << " ".length()) >= 0) {
                return null;
            }
        } else {
            string9 = new StringBuffer(String.valueOf(l7)).append("s").toString();
        }
        string = string9;
        return string;
    }

    public static DataInputStream openResource(String string) {
        InputStream inputStream;
        DataInputStream dataInputStream = null;
        // Looks the name up through String's Class object and wraps the stream only if one is
        // found. A missing resource therefore returns null rather than throwing. The caller owns
        // the returned stream and is responsible for closing it.
        if (isNotNull(inputStream = "".getClass().getResourceAsStream(string))) {
            dataInputStream = new DataInputStream(inputStream);
        }
        return dataInputStream;
    }

    /**
     * Hit test against the half-open rectangle with corner (i3, i4), width i5 and height i6. The
     * left and top edges count, but the right and bottom edges do not. With corner (10, 20) and
     * size 5 by 5, an x of 14 takes the first branch and an x of 15 does not.
     */
    public static boolean inRect(int i, int i2, int i3, int i4, int i5, int i6) {
        if (atLeast(i, i3) && lessThan(i, i3 + i5) && atLeast(i2, i4) && lessThan(i2, i4 + i6)) {
            // constants[1] holds the length of a one-space string, which is 1, so this branch
            // returns true.
            return constants[1] != 0;
        }
        return constants[174] != 0;
    }

    /**
     * Uses the same integer Newton iteration as distance, applied to i itself. Non-positive input
     * gives constants[174] and 1 gives itself. Otherwise the new guess is returned once it moves
     * by at most one: sqrt(25) steps 13, 6, 5 and returns 5.
     */
    public static int sqrt(int i) {
        int i2;
        int i3;
        int i4;
        if (isNonPositive(i)) {
            return constants[174];
        }
        if (i == constants[1]) {
            return constants[1];
        }
        int n = (i + constants[1]) / constants[3];
        do {
            // The divisor is n shifted left by constants[1], which is twice the guess. The guess
            // stays at least 1 for inputs of 2 or more, so the division does not hit zero.
            i2 = n / constants[3] + i / (n << constants[1]);
            i3 = Math.abs(n - i2);
            i4 = constants[1];
            if (atMost(i3, i4)) {
                return i2;
            }
            n = i2;
            "".length();
        } while (" ".length() << " ".length() != " ".length() << (" ".length() << " ".length()));
        return (0x6b ^ 0x1c ^ (0x93 ^ 0x88) << " ".length()) << (" ".length() << " ".length()) & (("   ".length() ^ (0x29 ^ 0x10) << " ".length()) << (" ".length() << " ".length()) ^ -" ".length());
    }

    /**
     * Returns a new Calendar holding the current time in the fixed GMT+7 zone, which has no
     * daylight-saving shifts. Each call creates a separate instance, so changing one does not
     * affect later calls.
     */
    public static Calendar gmtPlus7Calendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    /**
     * Allocates the 179-entry table and computes each entry from integer and string-length
     * arithmetic. It is rebuilt from scratch on every cinitclone call, replacing any earlier
     * array, including one that was cleared.
     */
    private static void initConstants() {
        constants = new int[179];
        constants[0] = 110 + 78 - -7 + 18 ^ (0x75 ^ 0x32) << " ".length();
        // Several simple entries, such as this one and constants[3], are plain string lengths or
        // shifts of them. Other code relies on them as unit steps and divisors.
        constants[1] = " ".length();
        constants[2] = (0xdf ^ 0xa6 ^ (0x9b ^ 0x9c) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        constants[3] = " ".length() << " ".length();
        constants[4] = (0x40 ^ 0x49) << (" ".length() << " ".length());
        constants[5] = "   ".length();
        constants[6] = (72 + 112 - 153 + 116 ^ (0x1a ^ 0xb) << "   ".length()) << " ".length();
        constants[7] = " ".length() << (" ".length() << " ".length());
        constants[8] = 7 ^ 0x40;
        constants[9] = 0x86 ^ 0x83;
        constants[10] = (0x98 ^ 0x81) << (" ".length() << " ".length()) ^ (0x90 ^ 0xad);
        constants[11] = "   ".length() << " ".length();
        constants[12] = (1 ^ 0x3e) << (" ".length() << " ".length()) ^ 107 + 10 - 0 + 34;
        constants[13] = " ".length() << " ".length() ^ (0x2e ^ 0x2b);
        constants[14] = (0x54 ^ 0x3f) << " ".length() ^ 156 + 103 - 229 + 141;
        constants[15] = " ".length() << "   ".length();
        constants[16] = ((0x9a ^ 0x91) << "   ".length()) + (0x91 ^ 0xa6) - ((0xc ^ 0x11) << " ".length())
                + ((0x31 ^ 0x2c) << " ".length());
        constants[17] = 0x41 ^ 0x48;
        constants[18] = (0xb2 ^ 0xb7) << (0x16 ^ 0x13);
        constants[19] = (111 + 82 - 102 + 42 ^ " ".length() << (0x38 ^ 0x3f)) << " ".length();
        constants[20] = (0x6e ^ 0x37) << " ".length();
        constants[21] = 0x76 ^ 0x63 ^ (0x78 ^ 0x77) << " ".length();
        constants[22] = 108 + 31 - -42 + 14;
        constants[23] = "   ".length() << (" ".length() << " ".length());
        constants[24] = 77 + 127 - 170 + 179;
        constants[25] = (0x4d ^ 0x46) << (" ".length() << (" ".length() << " ".length())) ^ 65 + 68 - 88 + 144;
        constants[26] = ((0x5b ^ 0x4c) << (" ".length() << " ".length()) ^ (0x4f ^ 0x60)) << " ".length();
        constants[27] = (0xa4 ^ 0xa3) << " ".length();
        constants[28] = (0x87 ^ 0x98) << "   ".length();
        constants[29] = 0x69 ^ 0x66;
        constants[30] = (0x68 ^ 0x65) + (220 + 35 - 122 + 110) - (0x55 ^ 0x1a) + ((0x1e ^ 0x15) << "   ".length());
        constants[31] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[32] = " ".length() + (" ".length() << ("   ".length() << " ".length())) - -(0x3e ^ 0x7b)
                + (0x5e ^ 0x59) << " ".length();
        constants[33] = (0x44 ^ 0x5d) << " ".length() ^ (0x12 ^ 0x31);
        constants[34] = 167 + 91 - 1 + 42;
        constants[35] = (0x29 ^ 0x52 ^ (0xcb ^ 0xc6) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        constants[36] = 0x64 ^ 0x77;
        constants[37] = ((3 ^ 0x40) << (" ".length() << " ".length())) + (" ".length() << (" ".length() << " ".length()))
                - ((0xf5 ^ 0xb2) << " ".length()) + (103 + 49 - -19 + 32);
        constants[38] = ((0xed ^ 0xc4) << (" ".length() << " ".length()) ^ 46 + 138 - 123 + 100)
                << (" ".length() << " ".length());
        constants[39] = 168 + 111 - 209 + 105 << " ".length();
        constants[40] = (0x84 ^ 0x8b) << (" ".length() << " ".length()) ^ (0xbb ^ 0x92);
        constants[41] = ((0x22 ^ 0x27) << (0xc6 ^ 0xc3)) + (178 + 77 - 199 + 165) - (115 + 93 - 72 + 1 << " ".length())
                + ((0x18 ^ 0x59) << (" ".length() << " ".length()));
        constants[42] = (0x16 ^ 0x6f ^ (0x81 ^ 0xb8) << " ".length()) << " ".length();
        constants[43] = "   ".length() << (3 ^ 0x28 ^ (0xab ^ 0xa0) << (" ".length() << " ".length()));
        constants[44] = 36 + 59 - 34 + 68 ^ (0x25 ^ 0x6e) << " ".length();
        constants[45] = (0x2c ^ 0x35) << (" ".length() << (" ".length() << " ".length()));
        constants[46] = "   ".length() << "   ".length();
        constants[47] = (0x5d ^ 0x50) << (0x2a ^ 0x2f);
        constants[48] = (0x62 ^ 0x73) << "   ".length() ^ 101 + 55 - 136 + 125;
        constants[49] = (56 + 188 - 102 + 47 << " ".length()) + (325 + 175 - 190 + 43)
                - (298 + 177 - 452 + 282 << " ".length()) + ((0x28 ^ 0xf) << "   ".length());
        constants[50] = ((0x54 ^ 0x5d) << " ".length() ^ (0x35 ^ 0x2a)) << " ".length();
        constants[51] = 17 + 60 - -80 + 292;
        constants[52] = (0xa1 ^ 0x9c) << " ".length() ^ (0xe3 ^ 0x82);
        constants[53] = 78 + 320 - 79 + 146;
        constants[54] = (0xc7 ^ 0xc0) << (" ".length() << " ".length());
        constants[55] = (0x3d ^ 0) + (0x88 ^ 0xc7) - -(205 + 68 - 251 + 198) + (0xb9 ^ 0xc0);
        constants[56] = 0x8a ^ 0xbb ^ (0x5b ^ 0x50) << (" ".length() << " ".length());
        constants[57] = ((0x9c ^ 0xb1) << (" ".length() << " ".length()) ^ 11 + 107 - 4 + 57)
                << (" ".length() << (" ".length() << " ".length()));
        constants[58] = ((0xb7 ^ 0xb8) << (" ".length() << " ".length()) ^ (0x24 ^ 0x17)) << " ".length();
        constants[59] = " ".length() << (" ".length() << (" ".length() << " ".length()) ^ (0x3f ^ 0x32));
        constants[60] = 0xf3 ^ 0xc4 ^ (0xc0 ^ 0xc5) << "   ".length();
        constants[61] = (117 + 123 - 197 + 174 << " ".length()) + ((0xad ^ 0x82) << (" ".length() << " ".length()))
                - (112 + 41 - 96 + 74 << " ".length()) + (150 + 81 - 77 + 13);
        constants[62] = " ".length() << (0xb2 ^ 0xb7);
        constants[63] = ((0x74 ^ 0x6b) << (" ".length() << " ".length())) + ((0xbb ^ 0xbc) << " ".length())
                - ((0x46 ^ 0x51) << " ".length()) + (40 + 121 - -62 + 228);
        constants[64] = (0x1e ^ 0x5f) << " ".length() ^ 137 + 40 - 48 + 34;
        constants[65] = 235 + 270 - 239 + 13 << " ".length();
        constants[66] = (0xf ^ 0x1e) << " ".length();
        constants[67] = 299 + 229 - -10 + 35;
        constants[68] = 0xf7 ^ 0xbe ^ (0x78 ^ 0x4d) << " ".length();
        constants[69] = 54 + 217 - -12 + 304;
        constants[70] = (0x4c ^ 0x51) + ((0x2d ^ 0x26) << (" ".length() << " ".length())) - -(63 + 116 - 164 + 121)
                + ((0x20 ^ 0x37) << (" ".length() << " ".length())) << " ".length();
        constants[71] = 0x8a ^ 0xaf;
        constants[72] = ((0 ^ 0x2d) << " ".length() ^ (0x2e ^ 0x39)) << "   ".length();
        constants[73] = ((0xbf ^ 0xb8) << "   ".length() ^ (0x3b ^ 0x10)) << " ".length();
        constants[74] = ((0x60 ^ 0x77) << " ".length()) + ((0x37 ^ 0x44) << " ".length()) - (2 ^ 0x5b)
                + (" ".length() << (0x78 ^ 0x7f)) << " ".length();
        constants[75] = 32 + 141 - 43 + 25 ^ (0x36 ^ 0x19) << (" ".length() << " ".length());
        constants[76] = 7 + 8 - -56 + 90 << (" ".length() << " ".length());
        constants[77] = (1 ^ 4) << "   ".length();
        constants[78] = 71 + 143 - 78 + 193 << " ".length();
        constants[79] = 15 + 69 - 16 + 59 ^ (0x73 ^ 0x58) << " ".length();
        constants[80] = ((0x39 ^ 0x30) << (" ".length() << " ".length()) ^ (0x5b ^ 0x6a))
                << (0xfd ^ 0xba ^ (0x15 ^ 0x34) << " ".length());
        constants[81] = ((0x92 ^ 0xb9) << " ".length() ^ (0x12 ^ 0x51)) << " ".length();
        constants[82] = 112 + 498 - 367 + 424 + (285 + 635 - 614 + 335) - (311 + 1109 - 927 + 750)
                + (0 + 36 - -63 + 56 << (" ".length() << " ".length()));
        constants[83] = (0xed ^ 0x98) << " ".length() ^ 113 + 77 - 145 + 148;
        constants[84] = 76 + 116 - 38 + 195 << " ".length();
        constants[85] = (0xa8 ^ 0xa3) << (" ".length() << " ".length());
        constants[86] = (0x76 ^ 0x13) + (183 + 146 - 214 + 148 << " ".length()) - (0x31 ^ 0x5c) + (167 + 147 - 195 + 74);
        constants[87] = 0x59 ^ 0x74;
        constants[88] = ((0xf7 ^ 0xc0) << " ".length()) + (0xf3 ^ 0x84) - (83 + 184 - 79 + 7) + (22 + 2 - -61 + 62)
                << (" ".length() << " ".length());
        constants[89] = (2 ^ 0x15) << " ".length();
        constants[90] = 0 + 453 - 271 + 555;
        constants[91] = "   ".length() << " ".length() ^ (0x7f ^ 0x56);
        constants[92] = 395 + 279 - 393 + 300 + (345 + 444 - 406 + 212) - (505 + 256 - 535 + 371)
                + ((0xb ^ 0x5e) << " ".length());
        constants[93] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[94] = 290 + 73 - 80 + 14 + ((0x5b ^ 0x4a) << (" ".length() << (" ".length() << " ".length())))
                - ((0x58 ^ 0x5d) << ("   ".length() << " ".length())) + (" ".length() << (0xa0 ^ 0xa9));
        constants[95] = 0x67 ^ 0x56;
        constants[96] = (187 + 50 - 83 + 43 << " ".length()) + (213 + 186 - 293 + 121 << " ".length())
                - (214 + 171 - 256 + 292 << " ".length()) + (157 + 471 - 321 + 460);
        constants[97] = ((0xaf ^ 0x8c) << (" ".length() << " ".length()) ^ 128 + 34 - 109 + 96) << " ".length();
        constants[98] = (" ".length() << " ".length() ^ (0x27 ^ 0x14))
                << (" ".length() << (" ".length() << " ".length()));
        constants[99] = 0x54 ^ 0x67;
        constants[100] = 140 + 124 - 192 + 127 << (" ".length() << " ".length());
        constants[101] = (0x9b ^ 0x96) << (" ".length() << " ".length());
        constants[102] = (215 + 251 - 207 + 44 << " ".length()) + (0x42 ^ 0x73) - (7 + 4 - -55 + 75 << " ".length())
                + (93 + 93 - 152 + 183 << " ".length());
        constants[103] = (0xb1 ^ 0x92) << " ".length() ^ (0x23 ^ 0x50);
        constants[104] = 81 + 277 - 320 + 279 + (43 + 57 - 88 + 123 << " ".length())
                - (82 + 76 - 104 + 123 << " ".length())
                + ((0xb6 ^ 0xbd) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        constants[105] = ((0x90 ^ 0x99) << "   ".length()) + (0xf ^ 0x2c) - -"  ".length()
                + ((0x43 ^ 0x72) << " ".length()) << (" ".length() << " ".length());
        constants[106] = 0xae ^ 0x99;
        constants[107] = 2 + 553 - 485 + 553 + ((0x2f ^ 0x64) << (" ".length() << " ".length())) - (165 + 111 - 100 + 21)
                + (0x6b ^ 0x1a);
        constants[108] = (0x9a ^ 0x9d) << "   ".length();
        constants[109] = 344 + 104 - 236 + 637;
        constants[110] = 0x44 ^ 0x3d ^ " ".length() << ("   ".length() << " ".length());
        constants[111] = 435 + 784 - 780 + 420;
        constants[112] = (0xa5 ^ 0xb8) << " ".length();
        constants[113] = 22 + 9 - -3 + 129 + (61 + 9 - -2 + 105) - (25 + 281 - -3 + 8) + ((0xf4 ^ 0x95) << " ".length())
                << (" ".length() << " ".length());
        constants[114] = 0xbe ^ 0xad ^ (0x3c ^ 0x39) << "   ".length();
        constants[115] = 229 + 332 - 473 + 351 << " ".length();
        constants[116] = (0 ^ 0x7b ^ (0x35 ^ 0x28) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        constants[117] = 602 + 334 - 696 + 647;
        constants[118] = 0x4a ^ 0x21 ^ (0x6b ^ 0x40) << " ".length();
        constants[119] = (0x45 ^ 0x42) << (0x74 ^ 0x73);
        constants[120] = (" ".length() << " ".length() ^ (0x25 ^ 0x38)) << " ".length();
        constants[121] = (11 + 84 - 75 + 159 ^ (0x2c ^ 0x4d) << " ".length()) << "   ".length();
        constants[122] = 0x6a ^ 0x55;
        constants[123] = (0x2c ^ 0x17 ^ " ".length() << " ".length()) << (" ".length() << (" ".length() << " ".length()));
        constants[124] = " ".length() << ("   ".length() << " ".length());
        constants[125] = (0xae ^ 0xbb ^ (0x11 ^ 0x22) << " ".length()) << "   ".length();
        constants[126] = 80 + 45 - 19 + 21 ^ (0x8e ^ 0x91) << " ".length();
        constants[127] = (0x93 ^ 0x8e) << (0x32 ^ 0x37);
        constants[128] = (0x27 ^ 0x4e ^ (0x6c ^ 0x65) << "   ".length()) << " ".length();
        constants[129] = 539 + 683 - 520 + 233;
        constants[130] = 0x70 ^ 0x33;
        constants[131] = (315 + 41 - 272 + 275 << " ".length()) + ((0xee ^ 0x83) << " ".length())
                - (198 + 457 - 159 + 41) + ((0xae ^ 0xbf) << (0x52 ^ 0x57));
        constants[132] = (0x34 ^ 0x3f ^ (0x4d ^ 0x40) << " ".length()) << (" ".length() << " ".length());
        constants[133] = ((0x61 ^ 0x24) << (" ".length() << " ".length())) + ((0x61 ^ 0x20) << " ".length())
                - -(84 + 5 - -10 + 134) + (127 + 14 - 129 + 143 << " ".length());
        constants[134] = " ".length() << " ".length() ^ (0xe0 ^ 0xa7);
        constants[135] = (0x36 ^ 0x43) + ((0x73 ^ 0x64) << (" ".length() << " ".length())) - (0xa7 ^ 0xc2)
                + (125 + 64 - 120 + 62) << (" ".length() << " ".length());
        constants[136] = (0xe ^ 0x2d) << " ".length();
        constants[137] = (0xda ^ 0x8b) + ((0x9d ^ 0x80) << "   ".length()) - ((0x76 ^ 0x69) << "   ".length())
                + ((0x6e ^ 0x63) << (0x3d ^ 0x38)) << " ".length();
        constants[138] = ((0x20 ^ 0x3d) << "   ".length() ^ 58 + 48 - -24 + 15) << "   ".length();
        constants[139] = ((0xa ^ 0x17) << " ".length() ^ (0xf6 ^ 0xc5)) << "   ".length();
        constants[140] = ((0x51 ^ 0x42) << (" ".length() << (" ".length() << " ".length()))) + (214 + 190 - -48 + 23)
                - (446 + 597 - 612 + 176) + (108 + 231 - 108 + 84) << " ".length();
        constants[141] = 203 + 182 - 288 + 108 ^ (0xd ^ 0x2c) << (" ".length() << " ".length());
        constants[142] = (0xca ^ 0xa5) + (370 + 110 - 317 + 402)
                - ((0x8d ^ 0x98) << (" ".length() << (" ".length() << " ".length()))) + (472 + 399 - 519 + 287);
        constants[143] = (0xb2 ^ 0x89 ^ (0xd ^ 2) << " ".length()) << " ".length();
        constants[144] = ("   ".length() << " ".length() ^ (0xff ^ 0x82)) << "   ".length();
        constants[145] = 0x70 ^ 0x3b;
        constants[146] = 620 + 930 - 848 + 287;
        constants[147] = (18 + 62 - -59 + 18 ^ (0xdf ^ 0x98) << " ".length()) << (" ".length() << " ".length());
        constants[148] = ((0x9f ^ 0xa8) << (" ".length() << " ".length())) + ((0x57 ^ 0x22) << " ".length())
                - ("   ".length() << (" ".length() << " ".length())) + (0x60 ^ 0x57) << " ".length();
        constants[149] = 0x6b ^ 0x26;
        constants[150] = 59 + 30 - -71 + 15 + (0 + 202 - 123 + 184) - -(0x5e ^ 0x66) + (0x98 ^ 0x9d) << " ".length();
        constants[151] = (0x4c ^ 0x6b) << " ".length();
        constants[152] = 332 + 212 - 118 + 75 << " ".length();
        constants[153] = 0x27 ^ 0x68;
        constants[154] = ((0x53 ^ 0x58) << (0x43 ^ 0x46)) + (467 + 739 - 483 + 114) - (340 + 198 - 477 + 292)
                + (8 + 61 - 20 + 120);
        constants[155] = (0x87 ^ 0x82) << (" ".length() << (" ".length() << " ".length()));
        constants[156] = (0x62 ^ 0x5d) << (" ".length() << (" ".length() << " ".length()));
        constants[157] = 183 + 59 - 173 + 160 ^ (0x58 ^ 0x75) << (" ".length() << " ".length());
        constants[158] = ((0xbd ^ 0xb6) << (" ".length() << (" ".length() << " ".length()))) + (57 + 528 - 89 + 43)
                - ((7 ^ 0x1e) << (" ".length() << (" ".length() << " ".length()))) + ((0xee ^ 0xb9) << "   ".length());
        constants[159] = (0x71 ^ 0x58) << " ".length();
        constants[160] = ((0x17 ^ 0x40) << " ".length()) + ((0xd ^ 0x74) << (" ".length() << " ".length()))
                - ((0x82 ^ 0x85) << (0x29 ^ 0x2c)) + (0x5b ^ 0x12) << " ".length();
        constants[161] = 14 + 142 - 113 + 182 ^ (0xfa ^ 0xa3) << " ".length();
        constants[162] = 121 + 76 - 128 + 58 << "   ".length();
        constants[163] = (120 + 56 - 136 + 125 ^ (5 ^ 0xe) << (" ".length() << (" ".length() << " ".length())))
                << (" ".length() << " ".length());
        constants[164] = (136 + 92 - 158 + 97 << " ".length()) + (54 + 58 - 106 + 219) - (240 + 142 - 307 + 236)
                + (124 + 247 - 351 + 241) << " ".length();
        constants[165] = 0x54 ^ 1;
        constants[166] = ((0x51 ^ 0x56) << (0xb1 ^ 0xb4)) + (0x28 ^ 0x4f) - (0x44 ^ 0x1f) + (0x44 ^ 0x57)
                << (" ".length() << " ".length());
        constants[167] = (0x3f ^ 0x14) << " ".length();
        constants[168] = 203 + 122 - -52 + 134 << " ".length();
        constants[169] = 0x29 ^ 0x7e;
        constants[170] = 549 + 828 - 839 + 485;
        constants[171] = (0x23 ^ 0x24 ^ "   ".length() << (" ".length() << " ".length())) << "   ".length();
        constants[172] = " ".length() << ((152 + 149 - 179 + 57 ^ (0x73 ^ 0x28) << " ".length()) << " ".length());
        // constants[173] bounds the first range in sin and cos, ends the buildTables loop and the
        // atan scan, and serves as the mirror point for cosTable.
        constants[173] = ((0xa8 ^ 0xa1) << (" ".length() << (" ".length() << " ".length())) ^ 112 + 185 - 149 + 41)
                << " ".length();
        constants[174] = (0xfe ^ 0x8b ^ (0x64 ^ 0x5b) << " ".length())
                & (121 + 51 - 100 + 97 ^ (0xd1 ^ 0x80) << " ".length() ^ -" ".length());
        // This entry is stored in tanTable wherever the cosine is zero. Its terms use int
        // arithmetic, so any intermediate overflow wraps silently rather than throwing.
        constants[175] = (117083281 + 72408540 - 73411191 + 40581955 << "   ".length())
                + (787643603 + 340949858 - 524148458 + 444322066)
                - (62440675 + 33805321 - -107689669 + 20930870 << "   ".length())
                + (208658165 + 220519028 - 226809020 + 619805916 << " ".length());
        // constants[176], constants[177] and constants[178] are the next range bounds used by sin,
        // cos and atan. constants[178] is also the upper wrap point tested in normalizeAngle.
        constants[176] = (8 ^ 0x25) << (" ".length() << " ".length());
        constants[177] = 40 + 43 - -30 + 22 << " ".length();
        constants[178] = (46 + 13 - 19 + 99 ^ (0x2f ^ 0x7c) << " ".length()) << "   ".length();
    }

    /**
     * Small comparison helpers. Most range and sign tests in the class go through these rather
     * than through inline operators.
     */
    private static boolean atLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean atMost(int n, int n2) {
        return n <= n2;
    }

    private static boolean greaterThan(int n, int n2) {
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

    private static boolean isNonPositive(int n) {
        return n <= 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    /**
     * Three-way comparison of two longs that returns -1, 0 or 1, like Long.compare. formatDuration
     * uses it for every one of its field tests.
     */
    private static int compareLong(long l, long l2) {
        return l < l2 ? -" ".length() : (l == l2 ? " ".length() - " ".length() : " ".length());
    }

    /**
     * Drops every shared array and the generator. Afterwards any method that reads constants, a
     * table or rng throws NullPointerException until cinitclone and buildTables run again.
     * absValue, formatDuration and openResource read none of these and keep working.
     */
    public static void clears() {
        sineTable = null;
        cosTable = null;
        tanTable = null;
        rng = null;
        constants = null;
    }

}
