
/*
 * Integer trigonometry, random numbers, distances, string splitting and countdown text, all built
 * on static state. Most numeric constants come from the constants10 array. initConstants fills it;
 * cinitclone calls initConstants, builds sineTable from index/value pairs in that array and
 * creates the shared Random, and the static initializer runs cinitclone once. fillTables must then
 * run before cos or angle, because it derives cosTable and tanTable from sineTable. sin and cos
 * normalize an angle and fold it onto the table range, while angle searches tanTable and then
 * corrects by the signs of dx and dy. clears nulls every static field, after which cinitclone and
 * then fillTables must run again before any table-, random- or constant-based method works.
 */
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class MathUtil {
    /**
     * Built only by cinitclone. Every slot comes from a constants10 index/value pair, and the
     * result is published to this field after all writes are done. sin reads it directly and
     * fillTables reads it to derive the other two tables.
     */
    private static short[] sineTable;
    /**
     * Filled by fillTables with sineTable read in mirror order. Slots above index constants10[173]
     * are never written and stay 0.
     */
    private static short[] cosTable;
    /**
     * Tangent as an int ratio, shifted left by constants10[19] before the division, so it is
     * fixed-point. A slot whose cosine entry is zero holds constants10[175] instead of a quotient.
     * angle searches this table.
     */
    private static int[] tanTable;
    /**
     * One shared generator for randomRange and randomBelow. cinitclone replaces it on each call,
     * and clears nulls it.
     */
    private static Random random;
    /**
     * Read by nearly every method for table sizes, bounds, shifts and returned values. Any method
     * that reads it throws NullPointerException while it is null, which is the case after clears
     * until cinitclone runs again.
     */
    private static int[] constants10;
    static {
        // Runs once, when the class loads. It leaves cosTable and tanTable null until fillTables is
        // called.
        Static.regClass(132);
        cinitclone();
    }

    /**
     * Initialize sine table — values scaled by 1024 covering 0–90 degrees.
     */
    public static void cinitclone() {
        // Must come first, because the table length and every index and value below are read from
        // constants10.
        initConstants();
        // fillTables sizes cosTable and tanTable from the same constants10[0], so all three tables
        // share one length. Any slot that no line below writes stays 0.
        short[] table = new short[constants10[0]];
        // Some constants10 entries serve both as a value here and as an index in a later write:
        // constants10[2], [4], [6], [8] and [10]. Changing one of them moves a stored value and a
        // write position together. constants10[170] and [172] are each stored twice. The last
        // write goes to index constants10[173], the same upper bound that fillTables and sin use.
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
        table[constants10[171]] = (short) constants10[170];
        table[constants10[10]] = (short) constants10[172];
        table[constants10[173]] = (short) constants10[172];
        // Assigned only after all writes, so sin never reads a half-built table through this
        // field. cosTable and tanTable are not rebuilt here: after a rebuild they keep their old
        // contents, or stay null after clears, until fillTables runs again.
        sineTable = table;
        // A new generator on each call, which is what lets randomRange and randomBelow work again
        // after clears.
        random = new Random();
    }

    /**
     * Derive cosine and tangent tables from sine table.
     */
    public static void fillTables() {
        // Both tables take the same constants10[0] length as sineTable. They are reallocated on
        // every call, so repeated calls simply rebuild them.
        cosTable = new short[constants10[0]];
        tanTable = new int[constants10[0]];
        // Walks from index constants10[174] up to and including constants10[173]. Slots above that
        // bound are never written.
        int i = constants10[174];
        while (!gt(i, constants10[173])) {
            // Reads sineTable backwards: when i rises by one, the source index falls by one. The
            // first cosine slot therefore takes the last sine slot written by cinitclone.
            cosTable[i] = sineTable[constants10[173] - i];
            // A zero cosine would make the division below throw ArithmeticException, so those
            // slots store the constants10[175] marker instead.
            if (isZero(cosTable[i]))
                tanTable[i] = constants10[175];
            else
                tanTable[i] = (sineTable[i] << constants10[19]) / cosTable[i];
            i++;
        }
    }

    /**
     * Returns sine of integer degree (0–360), scaled by 1024.
     */
    public static final int sin(int angle) {
        // Depends on cinitclone having built sineTable. Unlike cos, sin does not need fillTables.
        int q = normalizeDegrees(angle);
        // Four ranges split at constants10[173], [176] and [177]. The first reads the table
        // directly, the second mirrors the index as constants10[176] - q, and the third shifts it
        // by constants10[176] and negates. Each case turns q into an index inside the table range.
        if (nonNegative(q) && lt(q, constants10[173]))
            return sineTable[q];
        if (geq(q, constants10[173]) && lt(q, constants10[176]))
            return sineTable[constants10[176] - q];
        if (geq(q, constants10[176]) && lt(q, constants10[177]))
            return -sineTable[q - constants10[176]];
        // Every q not caught above lands here. The index is mirrored as constants10[178] - q and
        // the result negated.
        return -sineTable[constants10[178] - q];
    }

    /**
     * Returns cosine of integer degree (0–360), scaled by 1024.
     */
    public static final int cos(int angle) {
        // Same ranges and index folding as sin, but with a different sign per range: unchanged,
        // negated, negated, unchanged. Throws NullPointerException until fillTables has built
        // cosTable.
        int q = normalizeDegrees(angle);
        if (nonNegative(q) && lt(q, constants10[173]))
            return cosTable[q];
        if (geq(q, constants10[173]) && lt(q, constants10[176]))
            return -cosTable[constants10[176] - q];
        if (geq(q, constants10[176]) && lt(q, constants10[177]))
            return -cosTable[q - constants10[176]];
        return cosTable[constants10[178] - q];
    }

    /**
     * Returns the angle (0–360 degrees) from (0,0) to the point (x, y).
     */
    public static final int angle(int dx, int dy) {
        // Handled before the division below, which would otherwise throw on a zero dx. A positive
        // dy returns constants10[173]; a zero or negative dy returns constants10[177], so the
        // point (0, 0) gives constants10[177].
        if (isZero(dx))
            return positive(dy) ? constants10[173] : constants10[177];

        // Absolute slope on the fixed-point scale of tanTable. Integer division truncates, and
        // shifting a large dy can overflow.
        int ratio = Math.abs((dy << constants10[19]) / dx);

        // The loop body is empty. Every step happens in the for header, and idx keeps its value
        // after the loop.
        int idx;
        // A linear scan for the first tangent entry that is not below ratio, so the result is the
        // smallest tabulated index covering the slope. A constants10[175] marker stored at a
        // zero-cosine slot can also stop the scan there.
        for (idx = constants10[174];
             !gt(idx, constants10[173]) && !geq(tanTable[idx], ratio);
             idx++);

        // no tangent entry large enough falls back to 0
        int deg = gt(idx, constants10[173]) ? constants10[174] : idx;
        // Sign correction from the first-range index. A dx above 0 with a dy of 0 or more keeps
        // deg as found. A negative dx with a non-negative dy mirrors deg around constants10[176].
        // Both negative adds the literal 180. A negative dy with a non-negative dx mirrors deg
        // around constants10[178].
        if (nonNegative(dy) && negative(dx))
            deg = constants10[176] - deg;
        if (negative(dy) && negative(dx))
            deg += 180;
        if (negative(dy) && nonNegative(dx))
            deg = constants10[178] - deg;
        return deg;
    }

    /**
     * Normalizes an angle to the 0–360 range.
     */
    public static final int normalizeDegrees(int angle) {
        // Each branch shifts by 360 at most once. An input below -360 therefore stays negative
        // whichever branches fire: if the first branch subtracts 360, the second adds it back.
        // Values more than one turn out of range are not fully wrapped.
        if (geq(angle, constants10[178]))
            angle -= 360;
        if (negative(angle))
            angle += 360;
        return angle;
    }

    /**
     * Returns a random integer in [min, max).
     */
    public static int randomRange(int min, int max) {
        // nextInt throws IllegalArgumentException unless max is greater than min. For example, min
        // 5 and max 8 call nextInt(3) and give 5, 6 or 7. A NullPointerException follows after
        // clears until cinitclone recreates random.
        return min + random.nextInt(max - min);
    }

    /**
     * Integer square root of the squared distance between two points,
     * computed with Newton's iteration.
     */
    public static int distance(int x1, int y1, int x2, int y2) {
        // The squares and their sum are int, so coordinate differences large enough to pass
        // Integer.MAX_VALUE wrap around. A sum that wraps to zero or below returns
        // constants10[174], as equal points do.
        int d = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        if (nonPositive(d)) return constants10[174];

        // The starting estimate comes from d and constants10[1] and [3]. Each pass combines the
        // estimate with d / estimate and divides by constants10[3]. The loop stops once two
        // successive estimates differ by no more than constants10[1], so the result may be off by
        // that margin from the exact root.
        int estimate = (d + constants10[1]) / constants10[3];
        int previous;
        do {
            previous = estimate;
            estimate = (estimate + d / estimate) / constants10[3];
        } while (!le(Math.abs(previous - estimate), constants10[1]));
        return estimate;
    }

    /**
     * Returns a random non-negative integer in [0, bound).
     */
    public static int randomBelow(int bound) {
        return random.nextInt(bound);
    }

    public static int abs(int value) {
        // Zero takes the negation branch and stays 0. Integer.MIN_VALUE negates to itself by int
        // overflow, so it comes back negative.
        return positive(value) ? value : -value;
    }

    public static void resetGraphics(Painter graphics) {
        // Passes the negated current offsets to translate, and only then sets the clip. The clip
        // rectangle is therefore given in coordinates taken after that translation.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        // The clip always covers the full Engine.screenWidth by Engine.screenHeight area, with
        // constants10[174] as its left and top edge.
        graphics.setClip(constants10[174], constants10[174], Engine.screenWidth, Engine.screenHeight);
    }

    /**
     * Splits a string by a delimiter into an array.
     */
    public static String[] split(String text, String delimiter, int depth) {
        int pos;
        String[] result;
        // Recurses once for each delimiter found, with depth rising by constants10[1] (one) at
        // each level. The deepest call allocates the array with room for every piece, and each
        // level fills its own slot on the way back up. Adjacent or trailing delimiters produce
        // empty strings. The delimiter must be non-empty: an empty one matches at position 0 of
        // the same text each time, so the recursion never ends and eventually throws
        // StackOverflowError.
        if (nonNegative(pos = text.indexOf(delimiter))) {
            result = split(text.substring(pos + delimiter.length()), delimiter, depth + constants10[1]);
        } else {
            pos = text.length();
            // Sized depth + constants10[1], so a first call with depth 0 on text holding two
            // delimiters gives three slots. A first call with a larger depth leaves the slots
            // below it null.
            result = new String[depth + constants10[1]];
        }
        result[depth] = text.substring(constants10[174], pos);
        return result;
    }

    /**
     * Returns a countdown string like "3h12m" or "05s".
     */
    public static String formatCountdown(long endTime, int serverOffset) {
        String result = "";
        // The server offset in milliseconds is added before subtracting the current time, and the
        // division by 1000 truncates. A deadline less than a second away, already reached or in
        // the past returns the empty string below.
        long totalSec = (endTime + serverOffset - System.currentTimeMillis()) / 1000L;
        if (nonPositive(compareLong(totalSec, 0L))) return result;

        // The defaults cover the short cases: minutes starts as the whole minutes and seconds as
        // the whole count. Only the unit pair that gets printed is recomputed in each branch.
        long days = 0L, hours = 0L, minutes = totalSec / 60L, seconds = totalSec;
        // Exactly one branch runs, picking the largest unit that fits. For example, 90000 seconds
        // gives days 1 and hours 1. 11520 seconds gives hours 3 and minutes 12. 125 seconds keeps
        // minutes 2 and sets seconds 5.
        if (nonNegative(compareLong(totalSec, 86400L))) {
            days = totalSec / 86400L;
            hours = totalSec % 86400L / 3600L;
        } else if (nonNegative(compareLong(totalSec, 3600L))) {
            hours = totalSec / 3600L;
            minutes = totalSec % 3600L / 60L;
        } else if (nonNegative(compareLong(totalSec, 60L))) {
            seconds = totalSec % 60L;
        } else {
            seconds = totalSec;
        }

        String part;
        // Only the largest unit and the next one are printed. The smaller unit is zero-padded to
        // two digits and left out when it is zero, while the leading count is never padded. The
        // example values give "1d01h", "3h12m" and "2m05s", and 5 seconds alone gives "05s".
        if (positive(compareLong(days, 0L))) {
            if (nonNegative(compareLong(days, 10L))) {
                if (negative(compareLong(hours, 1L)))
                    part = days + "d";
                else if (negative(compareLong(hours, 10L)))
                    part = days + "d0" + hours + "h";
                else
                    part = days + "d" + hours + "h";
            } else if (!nonNegative(compareLong(days, 10L))) {
                if (negative(compareLong(hours, 1L)))
                    part = days + "d";
                else if (negative(compareLong(hours, 10L)))
                    part = days + "d0" + hours + "h";
                else
                    part = days + "d" + hours + "h";
            } else
                return result;
        } else if (positive(compareLong(hours, 0L))) {
            if (nonNegative(compareLong(hours, 10L))) {
                if (negative(compareLong(minutes, 1L)))
                    part = hours + "h";
                else if (negative(compareLong(minutes, 10L)))
                    part = hours + "h0" + minutes + "m";
                else
                    part = hours + "h" + minutes + "m";
            } else if (!nonNegative(compareLong(hours, 10L))) {
                if (negative(compareLong(minutes, 1L)))
                    part = hours + "h";
                else if (negative(compareLong(minutes, 10L)))
                    part = hours + "h0" + minutes + "m";
                else
                    part = hours + "h" + minutes + "m";
            } else
                return result;
        } else if (positive(compareLong(minutes, 0L))) {
            // In the minutes case, seconds are always printed, even when zero: 120 seconds gives
            // "2m00s".
            if (nonNegative(compareLong(minutes, 10L))) {
                if (nonNegative(compareLong(seconds, 10L)))
                    part = minutes + "m" + seconds + "s";
                else if (!nonNegative(compareLong(seconds, 10L)))
                    part = minutes + "m0" + seconds + "s";
                else
                    return result;
            } else if (!nonNegative(compareLong(minutes, 10L))) {
                if (nonNegative(compareLong(seconds, 10L)))
                    part = minutes + "m" + seconds + "s";
                else if (!nonNegative(compareLong(seconds, 10L)))
                    part = minutes + "m0" + seconds + "s";
                else
                    return result;
            } else
                return result;
        } else {
            part = negative(compareLong(seconds, 10L))
                    ? "0" + seconds + "s"
                    : seconds + "s";
        }
        return part;
    }

    /**
     * Opens a resource stream as a DataInputStream, or null if not found.
     */
    public static DataInputStream openResource(String path) {
        DataInputStream dis = null;
        InputStream raw;
        // The lookup goes through this class, so a path without a leading slash is resolved
        // relative to its package; pass an absolute path. A missing resource gives null.
        // The caller owns the returned stream and must close it.
        if (nonNull(raw = MathUtil.class.getResourceAsStream(path)))
            dis = new DataInputStream(raw);
        return dis;
    }

    public static boolean inRect(int x, int y, int rx, int ry, int rw, int rh) {
        // The rectangle is half-open. A point on the left or top edge is inside, but one at rx +
        // rw or ry + rh is outside. For rx 10 and rw 5, x from 10 to 14 is inside and 15 is not. A
        // zero or negative width or height gives false for every point.
        return geq(x, rx) && lt(x, rx + rw)
                && geq(y, ry) && lt(y, ry + rh)
                ? constants10[1] != 0 : constants10[174] != 0;
    }

    /**
     * Integer square root via Newton's iteration.
     */
    public static int sqrt(int n) {
        // Zero or negative input returns constants10[174]. Otherwise the iteration is the same as
        // in distance, stopping when successive estimates differ by at most constants10[1]. It
        // returns the newer estimate, so the result can differ from the exact floor of the root by
        // that margin.
        if (nonPositive(n)) return constants10[174];
        int estimate = (n + constants10[1]) / constants10[3];
        while (true) {
            int next = (estimate + n / estimate) / constants10[3];
            if (le(Math.abs(estimate - next), constants10[1]))
                return next;
            estimate = next;
        }
    }

    /**
     * Returns a Calendar in the GMT+7 time zone.
     */
    public static Calendar calendar() {
        // The zone is fixed at GMT+7, whatever the device's default zone. Each call returns a new
        // Calendar set to the current time.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    /**
     * Populates the table of encoded constants used by this class.
     */
    private static void initConstants() {
        // Each call allocates a new 179-slot array and replaces the previous one. Every entry is a
        // fixed constant expression, so repeated calls give the same values. The highest index
        // read anywhere in the class is 178.
        constants10 = new int[179];
        constants10[0] = 110 + 78 - -7 + 18
                ^ (0x75 ^ 0x32) << " ".length();
        constants10[1] = " ".length();
        constants10[2] = (0xdf ^ 0xa6
                ^ (0x9b ^ 0x9c) << (" ".length() << (" ".length() << " ".length())))
                << " ".length();
        constants10[3] = " ".length() << " ".length();
        constants10[4] = (0x40 ^ 0x49) << (" ".length() << " ".length());
        constants10[5] = "   ".length();
        constants10[6] = (72 + 112 - 153 + 116
                ^ (0x1a ^ 0xb) << "   ".length())
                << " ".length();
        constants10[7] = " ".length() << (" ".length() << " ".length());
        constants10[8] = 7 ^ 0x40;
        constants10[9] = 0x86 ^ 0x83;
        constants10[10] = (0x98 ^ 0x81) << (" ".length() << " ".length())
                ^ (0x90 ^ 0xad);
        constants10[11] = "   ".length() << " ".length();
        constants10[12] = (1 ^ 0x3e) << (" ".length() << " ".length())
                ^ 107 + 10 - 0 + 34;
        constants10[13] = " ".length() << " ".length() ^ (0x2e ^ 0x2b);
        constants10[14] = (0x54 ^ 0x3f) << " ".length()
                ^ 156 + 103 - 229 + 141;
        constants10[15] = " ".length() << "   ".length();
        constants10[16] = ((0x9a ^ 0x91) << "   ".length())
                + (0x91 ^ 0xa6)
                - ((0xc ^ 0x11) << " ".length())
                + ((0x31 ^ 0x2c) << " ".length());
        constants10[17] = 0x41 ^ 0x48;
        constants10[18] = (0xb2 ^ 0xb7) << (0x16 ^ 0x13);
        constants10[19] = (111 + 82 - 102 + 42
                ^ " ".length() << (0x38 ^ 0x3f))
                << " ".length();
        constants10[20] = (0x6e ^ 0x37) << " ".length();
        constants10[21] = 0x76 ^ 0x63
                ^ (0x78 ^ 0x77) << " ".length();
        constants10[22] = 108 + 31 - -42 + 14;
        constants10[23] = "   ".length() << (" ".length() << " ".length());
        constants10[24] = 77 + 127 - 170 + 179;
        constants10[25] = (0x4d ^ 0x46) << (" ".length() << (" ".length() << " ".length()))
                ^ 65 + 68 - 88 + 144;
        constants10[26] = ((0x5b ^ 0x4c) << (" ".length() << " ".length()) ^ (0x4f ^ 0x60))
                << " ".length();
        constants10[27] = (0xa4 ^ 0xa3) << " ".length();
        constants10[28] = (0x87 ^ 0x98) << "   ".length();
        constants10[29] = 0x69 ^ 0x66;
        constants10[30] = (0x68 ^ 0x65) + (220 + 35 - 122 + 110) - (0x55 ^ 0x1a) + ((0x1e ^ 0x15) << "   ".length());
        constants10[31] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants10[32] = " ".length() + (" ".length() << ("   ".length() << " ".length())) - -(0x3e ^ 0x7b)
                + (0x5e ^ 0x59) << " ".length();
        constants10[33] = (0x44 ^ 0x5d) << " ".length() ^ (0x12 ^ 0x31);
        constants10[34] = 167 + 91 - 1 + 42;
        constants10[35] = (0x29 ^ 0x52 ^ (0xcb ^ 0xc6) << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        constants10[36] = 0x64 ^ 0x77;
        constants10[37] = ((3 ^ 0x40) << (" ".length() << " ".length()))
                + (" ".length() << (" ".length() << " ".length()))
                - ((0xf5 ^ 0xb2) << " ".length())
                + (103 + 49 - -19 + 32);
        constants10[38] = ((0xed ^ 0xc4) << (" ".length() << " ".length()) ^ 46 + 138 - 123 + 100)
                << (" ".length() << " ".length());
        constants10[39] = 168 + 111 - 209 + 105 << " ".length();
        constants10[40] = (0x84 ^ 0x8b) << (" ".length() << " ".length()) ^ (0xbb ^ 0x92);
        constants10[41] = ((0x22 ^ 0x27) << (0xc6 ^ 0xc3))
                + (178 + 77 - 199 + 165)
                - (115 + 93 - 72 + 1 << " ".length())
                + ((0x18 ^ 0x59) << (" ".length() << " ".length()));
        constants10[42] = (0x16 ^ 0x6f ^ (0x81 ^ 0xb8) << " ".length())
                << " ".length();
        constants10[43] = "   ".length()
                << (3 ^ 0x28 ^ (0xab ^ 0xa0) << (" ".length() << " ".length()));
        constants10[44] = 36 + 59 - 34 + 68 ^ (0x25 ^ 0x6e) << " ".length();
        constants10[45] = (0x2c ^ 0x35) << (" ".length() << (" ".length() << " ".length()));
        constants10[46] = "   ".length() << "   ".length();
        constants10[47] = (0x5d ^ 0x50) << (0x2a ^ 0x2f);
        constants10[48] = (0x62 ^ 0x73) << "   ".length() ^ 101 + 55 - 136 + 125;
        constants10[49] = (56 + 188 - 102 + 47 << " ".length())
                + (325 + 175 - 190 + 43)
                - (298 + 177 - 452 + 282 << " ".length())
                + ((0x28 ^ 0xf) << "   ".length());
        constants10[50] = ((0x54 ^ 0x5d) << " ".length() ^ (0x35 ^ 0x2a)) << " ".length();
        constants10[51] = 17 + 60 - -80 + 292;
        constants10[52] = (0xa1 ^ 0x9c) << " ".length() ^ (0xe3 ^ 0x82);
        constants10[53] = 78 + 320 - 79 + 146;
        constants10[54] = (0xc7 ^ 0xc0) << (" ".length() << " ".length());
        constants10[55] = (0x3d ^ 0) + (0x88 ^ 0xc7)
                - -(205 + 68 - 251 + 198)
                + (0xb9 ^ 0xc0);
        constants10[56] = 0x8a ^ 0xbb
                ^ (0x5b ^ 0x50) << (" ".length() << " ".length());
        constants10[57] = ((0x9c ^ 0xb1) << (" ".length() << " ".length())
                ^ 11 + 107 - 4 + 57)
                << (" ".length() << (" ".length() << " ".length()));
        constants10[58] = ((0xb7 ^ 0xb8) << (" ".length() << " ".length())
                ^ (0x24 ^ 0x17))
                << " ".length();
        constants10[59] = " ".length() << (" ".length() << (" ".length() << " ".length())
                ^ (0x3f ^ 0x32));
        constants10[60] = 0xf3 ^ 0xc4
                ^ (0xc0 ^ 0xc5) << "   ".length();
        constants10[61] = (117 + 123 - 197 + 174 << " ".length())
                + ((0xad ^ 0x82) << (" ".length() << " ".length()))
                - (112 + 41 - 96 + 74 << " ".length())
                + (150 + 81 - 77 + 13);
        constants10[62] = " ".length() << (0xb2 ^ 0xb7);
        constants10[63] = ((0x74 ^ 0x6b) << (" ".length() << " ".length()))
                + ((0xbb ^ 0xbc) << " ".length())
                - ((0x46 ^ 0x51) << " ".length())
                + (40 + 121 - -62 + 228);
        constants10[64] = (0x1e ^ 0x5f) << " ".length() ^ 137 + 40 - 48 + 34;
        constants10[65] = 235 + 270 - 239 + 13 << " ".length();
        constants10[66] = (0xf ^ 0x1e) << " ".length();
        constants10[67] = 299 + 229 - -10 + 35;
        constants10[68] = 0xf7 ^ 0xbe
                ^ (0x78 ^ 0x4d) << " ".length();
        constants10[69] = 54 + 217 - -12 + 304;
        constants10[70] = (0x4c ^ 0x51) + ((0x2d ^ 0x26) << (" ".length() << " ".length()))
                - -(63 + 116 - 164 + 121)
                + ((0x20 ^ 0x37) << (" ".length() << " ".length()))
                << " ".length();
        constants10[71] = 0x8a ^ 0xaf;
        constants10[72] = ((0 ^ 0x2d) << " ".length() ^ (0x2e ^ 0x39))
                << "   ".length();
        constants10[73] = ((0xbf ^ 0xb8) << "   ".length() ^ (0x3b ^ 0x10)) << " ".length();
        constants10[74] = ((0x60 ^ 0x77) << " ".length())
                + ((0x37 ^ 0x44) << " ".length())
                - (2 ^ 0x5b)
                + (" ".length() << (0x78 ^ 0x7f))
                << " ".length();
        constants10[75] = 32 + 141 - 43 + 25
                ^ (0x36 ^ 0x19) << (" ".length() << " ".length());
        constants10[76] = 7 + 8 - -56 + 90
                << (" ".length() << " ".length());
        constants10[77] = (1 ^ 4) << "   ".length();
        constants10[78] = 71 + 143 - 78 + 193
                << " ".length();
        constants10[79] = 15 + 69 - 16 + 59
                ^ (0x73 ^ 0x58) << " ".length();
        constants10[80] = ((0x39 ^ 0x30) << (" ".length() << " ".length())
                ^ (0x5b ^ 0x6a))
                << (0xfd ^ 0xba ^ (0x15 ^ 0x34) << " ".length());
        constants10[81] = ((0x92 ^ 0xb9) << " ".length()
                ^ (0x12 ^ 0x51))
                << " ".length();
        constants10[82] = 112 + 498 - 367 + 424
                + (285 + 635 - 614 + 335)
                - (311 + 1109 - 927 + 750)
                + (0 + 36 - -63 + 56
                << (" ".length() << " ".length()));
        constants10[83] = (0xed ^ 0x98)
                << " ".length()
                ^ 113 + 77 - 145 + 148;
        constants10[84] = 76 + 116 - 38 + 195
                << " ".length();
        constants10[85] = (0xa8 ^ 0xa3)
                << (" ".length() << " ".length());
        constants10[86] = (0x76 ^ 0x13)
                + (183 + 146 - 214 + 148
                << " ".length())
                - (0x31 ^ 0x5c)
                + (167 + 147 - 195 + 74);
        constants10[87] = 0x59 ^ 0x74;
        constants10[88] = ((0xf7 ^ 0xc0) << " ".length())
                + (0xf3 ^ 0x84)
                - (83 + 184 - 79 + 7)
                + (22 + 2 - -61 + 62)
                << (" ".length() << " ".length());
        constants10[89] = (2 ^ 0x15)
                << " ".length();
        constants10[90] = 0 + 453 - 271 + 555;
        constants10[91] = "   ".length()
                << " ".length()
                ^ (0x7f ^ 0x56);
        constants10[92] = 395 + 279 - 393 + 300
                + (345 + 444 - 406 + 212)
                - (505 + 256 - 535 + 371)
                + ((0xb ^ 0x5e)
                << " ".length());
        constants10[93] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constants10[94] = 290 + 73 - 80 + 14
                + ((0x5b ^ 0x4a) << (" ".length()
                << (" ".length() << " ".length())))
                - ((0x58 ^ 0x5d) << ("   ".length()
                << " ".length()))
                + (" ".length()
                << (0xa0 ^ 0xa9));
        constants10[95] = 0x67 ^ 0x56;
        constants10[96] = (187 + 50 - 83 + 43
                << " ".length())
                + (213 + 186 - 293 + 121
                << " ".length())
                - (214 + 171 - 256 + 292
                << " ".length())
                + (157 + 471 - 321 + 460);
        constants10[97] = ((0xaf ^ 0x8c)
                << (" ".length() << " ".length())
                ^ 128 + 34 - 109 + 96)
                << " ".length();
        constants10[98] = (" ".length()
                << " ".length()
                ^ (0x27 ^ 0x14))
                << (" ".length()
                << (" ".length() << " ".length()));
        constants10[99] = 0x54 ^ 0x67;
        constants10[100] = 140 + 124 - 192 + 127
                << (" ".length() << " ".length());
        constants10[101] = (0x9b ^ 0x96)
                << (" ".length() << " ".length());
        constants10[102] = (215 + 251 - 207 + 44
                << " ".length())
                + (0x42 ^ 0x73)
                - (7 + 4 - -55 + 75
                << " ".length())
                + (93 + 93 - 152 + 183
                << " ".length());
        constants10[103] = (0xb1 ^ 0x92)
                << " ".length()
                ^ (0x23 ^ 0x50);
        constants10[104] = 81 + 277 - 320 + 279
                + (43 + 57 - 88 + 123
                << " ".length())
                - (82 + 76 - 104 + 123
                << " ".length())
                + ((0xb6 ^ 0xbd)
                << (" ".length()
                << (" ".length()
                << " ".length())))
                << " ".length();
        constants10[105] = ((0x90 ^ 0x99)
                << "   ".length())
                + (0xf ^ 0x2c)
                - -"  ".length()
                + ((0x43 ^ 0x72)
                << " ".length())
                << (" ".length()
                << " ".length());
        constants10[106] = 0xae ^ 0x99;
        constants10[107] = 2 + 553 - 485 + 553
                + ((0x2f ^ 0x64) << (" ".length() << " ".length()))
                - (165 + 111 - 100 + 21)
                + (0x6b ^ 0x1a);
        constants10[108] = (0x9a ^ 0x9d)
                << "   ".length();
        constants10[109] = 344 + 104 - 236 + 637;
        constants10[110] = 0x44 ^ 0x3d
                ^ " ".length() << ("   ".length()
                << " ".length());
        constants10[111] = 435 + 784 - 780 + 420;
        constants10[112] = (0xa5 ^ 0xb8)
                << " ".length();
        constants10[113] = 22 + 9 - -3 + 129
                + (61 + 9 - -2 + 105)
                - (25 + 281 - -3 + 8)
                + ((0xf4 ^ 0x95)
                << " ".length())
                << (" ".length() << " ".length());
        constants10[114] = 0xbe ^ 0xad
                ^ (0x3c ^ 0x39) << "   ".length();
        constants10[115] = 229 + 332 - 473 + 351
                << " ".length();
        constants10[116] = (0 ^ 0x7b
                ^ (0x35 ^ 0x28)
                << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        constants10[117] = 602 + 334 - 696 + 647;
        constants10[118] = 0x4a ^ 0x21
                ^ (0x6b ^ 0x40) << " ".length();
        constants10[119] = (0x45 ^ 0x42)
                << (0x74 ^ 0x73);
        constants10[120] = (" ".length()
                << " ".length()
                ^ (0x25 ^ 0x38))
                << " ".length();
        constants10[121] = (11 + 84 - 75 + 159
                ^ (0x2c ^ 0x4d)
                << " ".length())
                << "   ".length();
        constants10[122] = 0x6a ^ 0x55;
        constants10[123] = (0x2c ^ 0x17
                ^ " ".length() << " ".length())
                << (" ".length()
                << (" ".length() << " ".length()));
        constants10[124] = " ".length()
                << ("   ".length() << " ".length());
        constants10[125] = (0xae ^ 0xbb
                ^ (0x11 ^ 0x22)
                << " ".length())
                << "   ".length();
        constants10[126] = 80 + 45 - 19 + 21
                ^ (0x8e ^ 0x91) << " ".length();
        constants10[127] = (0x93 ^ 0x8e)
                << (0x32 ^ 0x37);
        constants10[128] = (0x27 ^ 0x4e
                ^ (0x6c ^ 0x65) << "   ".length())
                << " ".length();
        constants10[129] = 539 + 683 - 520 + 233;
        constants10[130] = 0x70 ^ 0x33;
        constants10[131] = (315 + 41 - 272 + 275
                << " ".length())
                + ((0xee ^ 0x83)
                << " ".length())
                - (198 + 457 - 159 + 41)
                + ((0xae ^ 0xbf) << (0x52 ^ 0x57));
        constants10[132] = (0x34 ^ 0x3f
                ^ (0x4d ^ 0x40)
                << " ".length())
                << (" ".length()
                << " ".length());
        constants10[133] = ((0x61 ^ 0x24)
                << (" ".length() << " ".length()))
                + ((0x61 ^ 0x20)
                << " ".length())
                - -(84 + 5 - -10 + 134)
                + (127 + 14 - 129 + 143
                << " ".length());
        constants10[134] = " ".length()
                << " ".length()
                ^ (0xe0 ^ 0xa7);
        constants10[135] = (0x36 ^ 0x43)
                + ((0x73 ^ 0x64) << (" ".length() << " ".length()))
                - (0xa7 ^ 0xc2)
                + (125 + 64 - 120 + 62)
                << (" ".length() << " ".length());
        constants10[136] = (0xe ^ 0x2d)
                << " ".length();
        constants10[137] = (0xda ^ 0x8b)
                + ((0x9d ^ 0x80) << "   ".length())
                - ((0x76 ^ 0x69) << "   ".length())
                + ((0x6e ^ 0x63) << (0x3d ^ 0x38))
                << " ".length();
        constants10[138] = ((0x20 ^ 0x3d)
                << "   ".length()
                ^ 58 + 48 - -24 + 15)
                << "   ".length();
        constants10[139] = ((0xa ^ 0x17)
                << " ".length()
                ^ (0xf6 ^ 0xc5))
                << "   ".length();
        constants10[140] = ((0x51 ^ 0x42)
                << (" ".length()
                << (" ".length() << " ".length())))
                + (214 + 190 - -48 + 23)
                - (446 + 597 - 612 + 176)
                + (108 + 231 - 108 + 84)
                << " ".length();
        constants10[141] = 203 + 182 - 288 + 108
                ^ (0xd ^ 0x2c)
                << (" ".length() << " ".length());
        constants10[142] = (0xca ^ 0xa5)
                + (370 + 110 - 317 + 402)
                - ((0x8d ^ 0x98)
                << (" ".length() << (" ".length() << " ".length())))
                + (472 + 399 - 519 + 287);
        constants10[143] = (0xb2 ^ 0x89
                ^ (0xd ^ 2)
                << " ".length())
                << " ".length();
        constants10[144] = ("   ".length()
                << " ".length()
                ^ (0xff ^ 0x82))
                << "   ".length();
        constants10[145] = 0x70 ^ 0x3b;
        constants10[146] = 620 + 930 - 848 + 287;
        constants10[147] = (18 + 62 - -59 + 18
                ^ (0xdf ^ 0x98)
                << " ".length())
                << (" ".length()
                << " ".length());
        constants10[148] = ((0x9f ^ 0xa8)
                << (" ".length() << " ".length()))
                + ((0x57 ^ 0x22)
                << " ".length())
                - ("   ".length()
                << (" ".length() << " ".length()))
                + (0x60 ^ 0x57)
                << " ".length();
        constants10[149] = 0x6b ^ 0x26;
        constants10[150] = 59 + 30 - -71 + 15
                + (0 + 202 - 123 + 184)
                - -(0x5e ^ 0x66)
                + (0x98 ^ 0x9d)
                << " ".length();
        constants10[151] = (0x4c ^ 0x6b)
                << " ".length();
        constants10[152] = 332 + 212 - 118 + 75
                << " ".length();
        constants10[153] = 0x27 ^ 0x68;
        constants10[154] = ((0x53 ^ 0x58)
                << (0x43 ^ 0x46))
                + (467 + 739 - 483 + 114)
                - (340 + 198 - 477 + 292)
                + (8 + 61 - 20 + 120);
        constants10[155] = (0x87 ^ 0x82)
                << (" ".length() << (" ".length() << " ".length()));
        constants10[156] = (0x62 ^ 0x5d)
                << (" ".length() << (" ".length() << " ".length()));
        constants10[157] = 183 + 59 - 173 + 160
                ^ (0x58 ^ 0x75)
                << (" ".length() << " ".length());
        constants10[158] = ((0xbd ^ 0xb6)
                << (" ".length() << (" ".length() << " ".length())))
                + (57 + 528 - 89 + 43)
                - ((7 ^ 0x1e)
                << (" ".length() << (" ".length() << " ".length())))
                + ((0xee ^ 0xb9)
                << "   ".length());
        constants10[159] = (0x71 ^ 0x58)
                << " ".length();
        constants10[160] = ((0x17 ^ 0x40)
                << " ".length())
                + ((0xd ^ 0x74)
                << (" ".length() << " ".length()))
                - ((0x82 ^ 0x85)
                << (0x29 ^ 0x2c))
                + (0x5b ^ 0x12)
                << " ".length();
        constants10[161] = 14 + 142 - 113 + 182
                ^ (0xfa ^ 0xa3)
                << " ".length();
        constants10[162] = 121 + 76 - 128 + 58
                << "   ".length();
        constants10[163] = (120 + 56 - 136 + 125
                ^ (5 ^ 0xe)
                << (" ".length() << (" ".length() << " ".length())))
                << (" ".length()
                << " ".length());
        constants10[164] = (136 + 92 - 158 + 97
                << " ".length())
                + (54 + 58 - 106 + 219)
                - (240 + 142 - 307 + 236)
                + (124 + 247 - 351 + 241)
                << " ".length();
        constants10[165] = 0x54 ^ 1;
        constants10[166] = ((0x51 ^ 0x56)
                << (0xb1 ^ 0xb4))
                + (0x28 ^ 0x4f)
                - (0x44 ^ 0x1f)
                + (0x44 ^ 0x57)
                << (" ".length()
                << " ".length());
        constants10[167] = (0x3f ^ 0x14)
                << " ".length();
        constants10[168] = 203 + 122 - -52 + 134
                << " ".length();
        constants10[169] = 0x29 ^ 0x7e;
        constants10[170] = 549 + 828 - 839 + 485;
        constants10[171] = (0x23 ^ 0x24
                ^ "   ".length()
                << (" ".length()
                << " ".length()))
                << "   ".length();
        constants10[172] = " ".length()
                << ((152 + 149 - 179 + 57
                ^ (0x73 ^ 0x28)
                << " ".length())
                << " ".length());
        constants10[173] = ((0xa8 ^ 0xa1)
                << (" ".length()
                << (" ".length() << " ".length()))
                ^ 112 + 185 - 149 + 41)
                << " ".length();
        constants10[174] = (0xfe ^ 0x8b
                ^ (0x64 ^ 0x5b)
                << " ".length())
                & (121 + 51 - 100 + 97
                ^ (0xd1 ^ 0x80)
                << " ".length()
                ^ -" ".length());
        constants10[175] = (117083281 + 72408540 - 73411191 + 40581955
                << "   ".length())
                + (787643603 + 340949858
                - 524148458 + 444322066)
                - (62440675 + 33805321
                - -107689669 + 20930870
                << "   ".length())
                + (208658165 + 220519028
                - 226809020 + 619805916
                << " ".length());
        constants10[176] = (8 ^ 0x25)
                << (" ".length() << " ".length());
        constants10[177] = 40 + 43 - -30 + 22
                << " ".length();
        constants10[178] = (46 + 13 - 19 + 99
                ^ (0x2f ^ 0x7c)
                << " ".length())
                << "   ".length();
    }

    private static boolean geq(int a, int b) {
        return a >= b;
    }

    private static boolean lt(int a, int b) {
        return a < b;
    }

    private static boolean le(int a, int b) {
        return a <= b;
    }

    private static boolean gt(int a, int b) {
        return a > b;
    }

    private static boolean nonNull(Object obj) {
        return obj != null;
    }

    private static boolean isZero(int v) {
        return 0 == v;
    }

    private static boolean nonNegative(int v) {
        return v >= 0;
    }

    private static boolean negative(int v) {
        return v < 0;
    }

    private static boolean nonPositive(int v) {
        return v <= 0;
    }

    private static boolean positive(int v) {
        return v > 0;
    }

    /**
     * A three-way sign result for longs. formatCountdown applies the int sign tests negative,
     * positive and nonNegative to it to compare against its literal limits.
     */
    private static int compareLong(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    /**
     * Clear all static tables and the random source.
     */
    public static void clears() {
        // After this, every method that reads these fields throws NullPointerException until
        // cinitclone and then fillTables run again. Nothing is rebuilt on demand. abs and calendar
        // keep working because they touch none of these fields.
        sineTable = null;
        cosTable = null;
        tanTable = null;
        random = null;
        constants10 = null;
    }
}
