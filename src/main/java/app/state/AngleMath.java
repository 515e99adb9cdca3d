/*
 * Provides integer trigonometry and small utility routines backed by static lookup tables. Loading
 * the class runs cinitclone, which fills the constants10 table through initConstantTable and then
 * builds the quarter-wave sample array SnowScene and the shared Random. buildTables must be called
 * next, before cosFixed or angleOf, because only it creates the Drawable and SlotTable arrays
 * those two read. sinFixed and cosFixed normalize an angle once and mirror it into the quarter
 * table, while angleOf inverts the SlotTable ratios by linear search. clears drops every static
 * table and the generator, so cinitclone and then buildTables must run again before any
 * table-based method is used.
 */
package app.state;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * Fixed-point trigonometry and small numeric helpers.
 */
public final class AngleMath {

    // Quarter-wave sine table: sin(0..90 degrees) scaled by 1024.
    private static short[] SnowScene;

    static {
        Static.regClass(132);
        // Runs the table setup during class loading, so sinFixed, normalizeAngle and the random
        // helpers work at once. The cosine and ratio arrays stay null until buildTables is called.
        cinitclone();
    }

    /**
     * Public so it can rebuild the state after clears. It calls initConstantTable first because
     * every index and sample below is read from constants10. It does not create Drawable or
     * SlotTable, so buildTables must follow it.
     */
    public static void cinitclone() {
        initConstantTable();
        // The length comes from entry 0. buildTables gives Drawable and SlotTable the same length,
        // so the three arrays always share one size.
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
        // This reuses the value in entry 170 from the line above, so two neighbouring slots hold
        // the same sample. Entry 172 is likewise written to two slots below.
        table[constants10[171]] = (short) constants10[170];
        table[constants10[10]] = (short) constants10[172];
        table[constants10[173]] = (short) constants10[172];
        // The field is assigned only after every slot is written, so a reader on the loading
        // thread never sees a partly filled table.
        SnowScene = table;
        // Seeded by the Random default constructor. Each cinitclone call replaces the generator,
        // so earlier sequences are not continued.
        TaskBase = new Random();
    }


    /**
     * Declared without an initializer, so the generator that cinitclone assigned while the static
     * block above ran is kept. Adding "= null" here would run after that block and wipe it.
     * randomInt and randomBelow both draw from this one instance.
     */
    private static Random TaskBase;

    // Cosine and tangent tables, filled by buildTables.
    private static short[] Drawable;
    /**
     * Holds, per slot, the sample divided by its mirrored counterpart, scaled up by a left shift.
     * angleOf searches it, so it must be filled by buildTables before any angleOf call.
     */
    private static int[] SlotTable;
    /**
     * Every bound, index, shift count and sample used in the class is read from here. It is null
     * until initConstantTable runs, so any method that touches it before then, or after clears,
     * throws NullPointerException.
     */
    private static int[] constants10;

    /**
     * Derives both arrays from SnowScene. It must run after cinitclone and before cosFixed or
     * angleOf. Calling it again rebuilds the arrays from the current SnowScene.
     */
    public static void buildTables() {
        Drawable = new short[constants10[0]];
        SlotTable = new int[constants10[0]];

        // The loop is inclusive at both ends, from the value in entry 174 up to the value in entry
        // 173. The upper bound keeps the mirrored index entry173 − i non-negative.
        for (int i = constants10[174]; !greaterThan(i, constants10[173]); i++) {
            // Reads the quarter table backwards, so slot i takes the sample mirrored about entry
            // 173. The first slot gets the last quarter sample, and the last slot gets the first.
            Drawable[i] = SnowScene[constants10[173]
                    - i];
            // Where the mirrored sample is zero, the fixed value from entry 175 is stored instead
            // of dividing. angleOf then treats that slot like any other ratio in its search.
            if (isZero(Drawable[i])) {
                SlotTable[i] = constants10[175];
                continue;
            }
            // The sample is shifted left by entry 19 before the integer division so the quotient
            // keeps fractional bits. angleOf applies the same shift to dy, so the two scales
            // match. The shifted sample must still fit in an int.
            SlotTable[i] = (SnowScene[i]
                    << constants10[19])
                    / Drawable[i];
        }
    }

    /**
     * The angle is wrapped by normalizeAngle and then classified into four ranges bounded by
     * entries 173, 176, 177 and 178. Each range maps onto the single quarter table by mirroring
     * and sign flips, so only one quarter of samples is ever stored.
     */
    public static final int sinFixed(int a) {
        a = normalizeAngle(a);
        // First range: the sample is read directly. An angle exactly equal to entry 173 fails this
        // test and is handled by the next branch.
        if (isNonNegative(a) && lessThan(a, constants10[173])) {
            return SnowScene[a];
        }
        // Second range: the index mirrors about entry 176 (entry176 − a), so the values fall back
        // toward the start of the table as the angle grows.
        if (greaterOrEqual(a, constants10[173]) && lessThan(a, constants10[176])) {
            return SnowScene[constants10[176]
                    - a];
        }
        // Third range: same index order as the first range but shifted down by entry 176, with the
        // sign negated.
        if (greaterOrEqual(a, constants10[176]) && lessThan(a, constants10[177])) {
            return -SnowScene[a
                    - constants10[176]];
        }
        // Remaining angles, at or above entry 177, mirror about entry 178 and are negated. An
        // angle outside the normalized range would produce an index outside SnowScene.
        return -SnowScene[constants10[178]
                - a];
    }


    /**
     * Uses the same four ranges as sinFixed but reads Drawable. The signs run positive, negative,
     * negative, positive across the ranges. It needs buildTables to have run, because Drawable is
     * null until then.
     */
    public static final int cosFixed(int a) {
        a = normalizeAngle(a);
        if (isNonNegative(a) && lessThan(a, constants10[173])) {
            return Drawable[a];
        }
        if (greaterOrEqual(a, constants10[173]) && lessThan(a, constants10[176])) {
            return -Drawable[constants10[176]
                    - a];
        }
        if (greaterOrEqual(a, constants10[176]) && lessThan(a, constants10[177])) {
            return -Drawable[a
                    - constants10[176]];
        }
        return Drawable[constants10[178]
                - a];
    }


    /**
     * Returns an angle for the vector (dx, dy) in the same units as sinFixed. It finds the first
     * ratio slot that reaches |dy/dx| and then reflects that result into the quadrant given by the
     * signs. It depends on buildTables having filled SlotTable.
     */
    public static final int angleOf(int dx, int dy) {
        // Vertical vectors are answered directly and skip the division by zero. A positive dy
        // gives entry 173; dy of zero or below gives entry 177, so (0,0) also lands there.
        if (isZero(dx)) {
            return isPositive(dy) ? constants10[173] : constants10[177];
        }
        // Uses the same left shift as the SlotTable ratios, so the two are directly comparable.
        // Shifting a large dy can overflow int before the division.
        int abs_dx = Math.abs((dy << constants10[19])
                / dx);
        int angle = constants10[174];
        // A linear scan that takes the first slot whose stored ratio is at least the target. This
        // relies on the ratios rising with the slot index. If no slot qualifies, angle keeps the
        // starting value from entry 174.
        for (int i = constants10[174]; !greaterThan(i, constants10[173]); i++) {
            if (!greaterOrEqual(SlotTable[i], abs_dx)) {
                continue;
            }
            angle = i;
            break;
        }
        // Adjusts for the quadrant. The first-quadrant result (dy ≥ 0, dx > 0) is left unchanged.
        // A negative dx with non-negative dy mirrors the result about entry 176.
        if (isNonNegative(dy) && isNegative(dx)) {
            angle = constants10[176] - angle;
        }
        // When both components are negative, the angle is rotated by a half turn, adding 180.
        if (isNegative(dy) && isNegative(dx)) {
            angle += 180;
        }
        // A negative dy with dx ≥ 0 mirrors about entry 178. dx is never zero here, because that
        // case returned early.
        if (isNegative(dy) && isNonNegative(dx)) {
            angle = constants10[178] - angle;
        }
        return angle;
    }


    /**
     * Applies at most one wrap in each direction. The angle is reduced by 360 once if it reaches
     * the bound in entry 178, and raised by 360 once if it is negative. Inputs more than one turn
     * outside the range therefore come back unwrapped, and the table lookups that follow depend on
     * callers keeping angles within that span.
     */
    public static final int normalizeAngle(int a) {
        if (greaterOrEqual(a, constants10[178])) {
            a -= 360;
        }
        if (isNegative(a)) {
            a += 360;
        }
        return a;
    }


    /**
     * Returns a value from lo inclusive up to hi exclusive. Random.nextInt throws
     * IllegalArgumentException unless hi − lo is positive, so hi must exceed lo and the difference
     * must not overflow int.
     */
    public static int randomInt(int lo,
                                int hi) {
        return lo
                + TaskBase.nextInt(
                hi
                        - lo
        );
    }


    /**
     * Uses an integer Newton iteration on the squared distance. Example: (0,0) to (3,4) gives d2 =
     * 25 and a starting estimate of v = 13. The steps are 13 → 7 → 5 → 5, and the loop stops when
     * consecutive estimates differ by at most entry 1, returning 5.
     */
    public static int distance(int x1, int y1, int x2, int y2) {
        // The squared sum is computed in int, so coordinate differences much beyond 32767 can
        // overflow. A sum that wraps to zero or below is caught by the next check.
        int d2 = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        // A zero or wrapped-negative d2 returns entry 174 at once, which also avoids dividing by a
        // zero estimate in the loop.
        if (isNonPositive(d2)) {
            return constants10[174];
        }
        // The first estimate is (d2 + entry 1) / entry 3, where entry 1 is " ".length() and entry
        // 3 is that value shifted left by one. The estimate is therefore (d2 + 1) / 2, which is at
        // least 1 for any positive d2.
        int v = (d2 + constants10[1]) / constants10[3];
        int p;
        do {
            p = v;
            v = (v + d2 / v) / constants10[3];
        } while (!lessOrEqual(Math.abs(p - v), constants10[1]));
        return v;
    }

    /**
     * Returns a value from 0 up to bound exclusive, drawn from the shared generator.
     * Random.nextInt throws IllegalArgumentException when bound is zero or negative.
     */
    public static int randomBelow(int bound) {
        return TaskBase.nextInt(bound);
    }

    /**
     * Negates zero and negative values. For Integer.MIN_VALUE the negation overflows and returns
     * the same negative number.
     */
    public static int absValue(int x) {
        return isPositive(x) ? x : -x;
    }

    /**
     * Shifts g by the negation of its own getX and getY results, then draws one tile of size
     * Tiles.TILE_W by Tiles.TILE_H at the coordinates held in entry 174. The shift is applied
     * first, so the tile position is measured after it.
     */
    public static void drawCentered(AssetBase g) {
        g.translate(-g.getX(), -g.getY());
        g.drawTile(constants10[174],
                constants10[174],
                Tiles.TILE_W,
                Tiles.TILE_H);
    }

    /**
     * Splits recursively. Each call finds the first token, recurses on the remainder with count +
     * 1, and the deepest call allocates an array sized to the total number of pieces. On the way
     * back, each level writes the piece before its token at index count. For "a,b,c" with "," and
     * count 0, the calls reach count 2, allocate three slots, and fill them last to first.
     * Recursion depth equals the number of tokens.
     */
    public static String[] splitString(String s, String token, int count) {
        int i = s.indexOf(token);
        String[] result;
        if (isNonNegative(i)) {
            result = splitString(s.substring(i + token.length()), token, count + constants10[1]);
        } else {
            // No token remains, so this call owns the last piece. The array gets one more slot
            // than count, and i is set to the end of the string so the whole remainder is stored.
            result = new String[count + constants10[1]];
            i = s.length();
        }
        // The piece runs from the offset in entry 174 up to the token or the string end. Adjacent
        // tokens or a trailing token therefore yield empty pieces.
        result[count] = s.substring(constants10[174], i);
        return result;
    }

    /**
     * Returns a "1d03h" / "12h30m" / "4m12s" style label for the seconds left
     * until {@code createdAt + sinceMs}, or "" once that time has passed.
     */
    public static String formatCountdown(long createdAt, int sinceMs) {
        // Integer division truncates the remaining milliseconds toward zero, so any fraction of a
        // second is dropped. sinceMs is widened to long before the sum.
        long remaining = (createdAt + sinceMs
                - System.currentTimeMillis())
                / 1000L;
        if (isNonPositive(compareLong(remaining, 0L))) {
            return "";
        }
        // Only the two largest units are kept, and smaller units are cut off without rounding.
        // lastWeek receives whole days, month receives hours, season receives minutes and day
        // receives seconds. season starts as total minutes, and the day and hour branches override
        // what they need.
        long lastWeek = 0L;
        long month = 0L;
        long season = remaining / 60L;
        long day = remaining;
        if (isNonNegative(compareLong(remaining, 86400L))) {
            // At one day or more, lastWeek counts whole days and month takes the hours left over.
            // Example: 90061 s gives lastWeek = 1 and month = 3661 / 3600 = 1, which is formatted
            // as "1d01h".
            lastWeek = remaining / 86400L;
            month = remaining % 86400L / 3600L;
        } else if (isNonNegative(compareLong(remaining, 3600L))) {
            // From one hour up to one day, month counts hours and season takes the leftover
            // minutes. Example: 45000 s gives month = 12 and season = 1800 / 60 = 30, so the label
            // is "12h30m".
            month = remaining / 3600L;
            season = remaining % 3600L / 60L;
        } else if (isNonNegative(compareLong(remaining, 60L))) {
            // From one minute up to one hour, day takes the leftover seconds while season keeps
            // total minutes. Example: 252 s gives season = 4 and day = 12, producing "4m12s".
            day = remaining % 60L;
        } else {
            day = remaining;
        }
        // Day labels pad the hour count to two digits and drop it when it is zero. For example,
        // 86400 s gives "1d", and 10 days plus 5 hours gives "10d05h". The day count itself is
        // never padded.
        if (isPositive(compareLong(lastWeek, 0L))) {
            if (isNonNegative(compareLong(lastWeek, 10L))) {
                if (isNegative(compareLong(month, 1L))) {
                    return lastWeek + "d";
                }
                if (isNegative(compareLong(month, 10L))) {
                    return lastWeek + "d0" + month + "h";
                }
                return lastWeek + "d" + month + "h";
            }
            if (isNonNegative(compareLong(lastWeek, 10L))) {
                return "";
            }
            if (isNegative(compareLong(month, 1L))) {
                return lastWeek + "d";
            }
            if (isNegative(compareLong(month, 10L))) {
                return lastWeek + "d0" + month + "h";
            }
            return lastWeek + "d" + month + "h";
        }
        // Hour labels follow the same pattern with minutes. Exactly 3600 s gives month = 1 and
        // season = 0, which returns "1h".
        if (isPositive(compareLong(month, 0L))) {
            if (isNonNegative(compareLong(month, 10L))) {
                if (isNegative(compareLong(season, 1L))) {
                    return month + "h";
                }
                if (isNegative(compareLong(season, 10L))) {
                    return month + "h0" + season + "m";
                }
                return month + "h" + season + "m";
            }
            if (isNonNegative(compareLong(month, 10L))) {
                return "";
            }
            if (isNegative(compareLong(season, 1L))) {
                return month + "h";
            }
            if (isNegative(compareLong(season, 10L))) {
                return month + "h0" + season + "m";
            }
            return month + "h" + season + "m";
        }
        // Minute labels always include seconds, padding single digits: 61 s gives "1m01s".
        if (isPositive(compareLong(season, 0L))) {
            if (isNonNegative(compareLong(season, 10L))) {
                if (isNonNegative(compareLong(day, 10L))) {
                    return season + "m" + day + "s";
                }
                if (isNonNegative(compareLong(day, 10L))) {
                    return "";
                }
                return season + "m0" + day + "s";
            }
            if (isNonNegative(compareLong(season, 10L))) {
                return "";
            }
            if (isNonNegative(compareLong(day, 10L))) {
                return season + "m" + day + "s";
            }
            if (isNonNegative(compareLong(day, 10L))) {
                return "";
            }
            return season + "m0" + day + "s";
        }
        // Under a minute only seconds are shown, padded to two digits. For example, 7 s gives
        // "07s", and 42 s gives "42s".
        String secs = isNegative(compareLong(day, 10L))
                ? "0" + day + "s"
                : day + "s";
        return secs;
    }

    /**
     * Opens a classpath resource and wraps it in a DataInputStream, or returns
     * null if the resource is missing.
     */
    public static DataInputStream openResource(String path) {
        // The caller owns the returned stream and must close it. A null result means the resource
        // lookup found nothing.
        DataInputStream s = null;
        // Class.getResourceAsStream resolves relative names against the package of the class it is
        // called on, here String's. Callers therefore need absolute paths that start with "/".
        InputStream r = "".getClass()
                .getResourceAsStream(path);
        if (isNotNull(r)) {
            s = new DataInputStream(r);
        }
        return s;
    }

    /**
     * Returns true if {@code (px,py)} lies inside the rectangle.
     */
    public static boolean inRect(int px, int py, int rx, int ry, int rw, int rh) {
        // The test is half-open: the left and top edges count as inside, while the right and
        // bottom edges do not. For example, inRect(10, 5, 0, 0, 10, 10) is false because px is not
        // below rx + rw.
        if (greaterOrEqual(px, rx) && lessThan(px, rx + rw) && greaterOrEqual(py, ry) && lessThan(py, ry + rh)) {
            // Entry 1 holds " ".length(), so this comparison yields true.
            return constants10[1] != 0;
        }
        return constants10[174] != 0;
    }

    /**
     * Integer square root.
     */
    public static int isqrt(int v) {
        // Zero and negative inputs return entry 174 directly, which also keeps the loop from
        // dividing by a zero guess.
        if (isNonPositive(v)) {
            return constants10[174];
        }
        // Uses the same Newton step as distance, starting from (v + 1) / 2. Example: v = 10 starts
        // at 5, steps to 3 and then 3 again, and returns 3 once two guesses differ by at most
        // entry 1.
        int guess = (v + constants10[1]) / constants10[3];
        while (true) {
            int next = (guess + v / guess) / constants10[3];
            if (lessOrEqual(Math.abs(guess - next), constants10[1])) {
                return next;
            }
            guess = next;
        }
    }

    /**
     * Returns a Calendar in the GMT+7 time zone.
     */
    public static Calendar gmtPlus7Calendar() {
        // TimeZone.getTimeZone accepts the "GMT+7" custom-offset form. Each call returns a new
        // Calendar set to the current time.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    /**
     * Must run before anything else reads constants10, which is why cinitclone calls it first.
     * Each entry is built from constant expressions only, so the table comes out the same on every
     * run.
     */
    private static void initConstantTable() {
        // Sized to 179 so indices 0 through 178, the highest one read elsewhere in the class, all
        // fit.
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
     * These comparison helpers each wrap a single operator, so every range test above reads as a
     * call. They add no behaviour beyond the operator itself.
     */
    private static boolean greaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    private static boolean lessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean greaterThan(int a, int b) {
        return a > b;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isNonNegative(int a) {
        return a >= 0;
    }

    private static boolean isNegative(int a) {
        return a < 0;
    }

    private static boolean isNonPositive(int a) {
        return a <= 0;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    /**
     * Returns -1, 0 or 1, matching the sign convention of Long.compare. formatCountdown feeds the
     * result into the int sign helpers.
     */
    private static int compareLong(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    /**
     * Releases every static array and the generator. After this, any method that reads them throws
     * NullPointerException, including normalizeAngle, splitString, inRect and the random and
     * distance helpers. absValue, formatCountdown, openResource and gmtPlus7Calendar keep working
     * because they touch none of these fields. cinitclone followed by buildTables restores the
     * full state.
     */
    public static void clears() {
        SnowScene = null;
        Drawable = null;
        SlotTable = null;
        TaskBase = null;
        constants10 = null;
    }

}
