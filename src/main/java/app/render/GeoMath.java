/*
 * Integer fixed-point trigonometry plus small shared helpers for drawing, text and timing. When
 * the class loads, its static initializer runs cinitclone, which fills constants3 through
 * initConstants, builds sinTable from it and creates the shared Random. buildTables must then be
 * called separately to derive cosTable and tanTable, which cosFixed and angleTo read. sinFixed,
 * cosFixed and angleTo fold any angle onto one table range and then restore the sign or reflection
 * for its quadrant. The other methods cover integer square roots, random ranges, rectangle tests,
 * string splitting, countdown formatting, resource loading and a fixed-zone Calendar. clears
 * releases all shared state, so every method that reads it fails until initialisation runs again.
 */
package app.render;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * Every member is static, so all callers share one set of tables, one constants array and one
 * Random held in the static fields below.
 */
public final class GeoMath {   
 static {
        Static .regClass(132);
        cinitclone();
    }

    /**
     * Fills the sine table (fixed point, 1024 = 1.0) for 0..90 degrees.
     */
  public static void cinitclone() {
        // Every slot index and every value below is read from constants3, so the array must exist
        // first. Calling cinitclone again rebuilds constants3 and replaces sinTable and random
        // with new objects.
        initConstants();
        // The table length comes from constants3[0]. Each assignment that follows writes one slot,
        // and both its index and its value are looked up in constants3.
        short[] sin = new short[constants3[0]];
        sin[constants3[1]] = (short) constants3[2];
        sin[constants3[3]] = (short) constants3[4];
        sin[constants3[5]] = (short) constants3[6];
        sin[constants3[7]] = (short) constants3[8];
        sin[constants3[9]] = (short) constants3[10];
        sin[constants3[11]] = (short) constants3[12];
        sin[constants3[13]] = (short) constants3[14];
        sin[constants3[15]] = (short) constants3[16];
        sin[constants3[17]] = (short) constants3[18];
        sin[constants3[19]] = (short) constants3[20];
        sin[constants3[21]] = (short) constants3[22];
        sin[constants3[23]] = (short) constants3[24];
        sin[constants3[25]] = (short) constants3[26];
        sin[constants3[27]] = (short) constants3[28];
        sin[constants3[29]] = (short) constants3[30];
        sin[constants3[31]] = (short) constants3[32];
        sin[constants3[33]] = (short) constants3[34]; 
        sin[constants3[2]] = (short) constants3[35];
        sin[constants3[36]] = (short) constants3[37];
        sin[constants3[38]] = (short) constants3[39];
        sin[constants3[40]] = (short) constants3[41];
        sin[constants3[42]] = (short) constants3[43];
        sin[constants3[44]] = (short) constants3[45];
        sin[constants3[46]] = (short) constants3[47];
        sin[constants3[48]] = (short) constants3[49];
        sin[constants3[50]] = (short) constants3[51];
        sin[constants3[52]] = (short) constants3[53];
        sin[constants3[54]] = (short) constants3[55];
        sin[constants3[56]] = (short) constants3[57];
        sin[constants3[58]] = (short) constants3[59];
        sin[constants3[60]] = (short) constants3[61];
        sin[constants3[62]] = (short) constants3[63];
        sin[constants3[64]] = (short) constants3[65];
        sin[constants3[66]] = (short) constants3[67];
        sin[constants3[68]] = (short) constants3[69]; 
        sin[constants3[4]] = (short) constants3[70];
        sin[constants3[71]] = (short) constants3[72];
        sin[constants3[73]] = (short) constants3[74];
        sin[constants3[75]] = (short) constants3[76];
        sin[constants3[77]] = (short) constants3[78];
        sin[constants3[79]] = (short) constants3[80];
        sin[constants3[81]] = (short) constants3[82];
        sin[constants3[83]] = (short) constants3[84];
        sin[constants3[85]] = (short) constants3[86];
        sin[constants3[87]] = (short) constants3[88];
        sin[constants3[89]] = (short) constants3[90];
        sin[constants3[91]] = (short) constants3[92];
        sin[constants3[93]] = (short) constants3[94];
        sin[constants3[95]] = (short) constants3[96];
        sin[constants3[97]] = (short) constants3[98];
        sin[constants3[99]] = (short) constants3[100];
        sin[constants3[101]] = (short) constants3[102];
        sin[constants3[103]] = (short) constants3[104]; 
        sin[constants3[6]] = (short) constants3[105];
        sin[constants3[106]] = (short) constants3[107];
        sin[constants3[108]] = (short) constants3[109];
        sin[constants3[110]] = (short) constants3[111];
        sin[constants3[112]] = (short) constants3[113];
        sin[constants3[114]] = (short) constants3[115];
        sin[constants3[116]] = (short) constants3[117];
        sin[constants3[118]] = (short) constants3[119];
        sin[constants3[120]] = (short) constants3[121];
        sin[constants3[122]] = (short) constants3[123];
        sin[constants3[124]] = (short) constants3[125];
        sin[constants3[126]] = (short) constants3[127];
        sin[constants3[128]] = (short) constants3[129];
        sin[constants3[130]] = (short) constants3[131];
        sin[constants3[132]] = (short) constants3[133];
        sin[constants3[134]] = (short) constants3[135];
        sin[constants3[136]] = (short) constants3[137]; 
        sin[constants3[8]] = (short) constants3[138];
        sin[constants3[139]] = (short) constants3[140];
        sin[constants3[141]] = (short) constants3[142];
        sin[constants3[143]] = (short) constants3[144];
        sin[constants3[145]] = (short) constants3[146];
        sin[constants3[147]] = (short) constants3[148];
        sin[constants3[149]] = (short) constants3[150];
        sin[constants3[151]] = (short) constants3[152];
        sin[constants3[153]] = (short) constants3[154];
        sin[constants3[155]] = (short) constants3[156];
        sin[constants3[157]] = (short) constants3[158];
        sin[constants3[159]] = (short) constants3[160];
        sin[constants3[161]] = (short) constants3[162];
        sin[constants3[163]] = (short) constants3[164];
        sin[constants3[165]] = (short) constants3[166];
        sin[constants3[167]] = (short) constants3[168];
        sin[constants3[169]] = (short) constants3[170];
        // constants3[170] is used again as the value, so this slot and the one written just before
        // it get the same entry. The last two assignments do the same with constants3[172].
        sin[constants3[171]] = (short) constants3[170]; 
        sin[constants3[10]] = (short) constants3[172];
        sin[constants3[173]] = (short) constants3[172]; 
        // The field is assigned only after every slot has been written, so sinTable never refers
        // to a partly filled array.
        sinTable = sin;
        // Random is created with its default seed, so randomRange and randomInt give a different
        // sequence on each run.
        random = new Random();
    }

    /**
     * Builds cosine and tangent tables from the sine table.
     */
    public static void buildTables() { 
        // Both tables take sinTable's length from constants3[0]. The loop fills only indices
        // constants3[174] through constants3[173]; any slots above that keep Java's default zero.
        cosTable = new short[constants3[0]];
        tanTable = new int[constants3[0]];

        for (int i = constants3[174]; !greaterThan(i, constants3[173]) ; i++) {
            // Each cosine entry is the sine entry mirrored about constants3[173]. For example,
            // cosTable[constants3[173]] takes sinTable[0], and the last filled sine index feeds
            // the first cosine slot.
            cosTable[i] = sinTable[constants3[173]  - i];
            // A zero cosine would make the integer division below throw ArithmeticException, so
            // that slot stores constants3[175] instead of a quotient.
            if (isZero(cosTable[i])) {
                tanTable[i] = constants3[175];
            } else { 
                // The sine is shifted left by constants3[19] before the division, which keeps the
                // tangent in a shifted fixed-point scale. angleTo shifts dy by the same amount, so
                // its ratio can be compared with these entries directly.
                tanTable[i] = (sinTable[i] << constants3[19]) / cosTable[i];
            }
        }
    }

    /**
     * Get fixed point sine for integer degree.
     */
    public static final int sinFixed(int angle) { 
        // normalizeAngle corrects by at most one turn in each direction. An input below -360
        // therefore stays negative and drops through to the last branch here.
        int normalized = normalizeAngle(angle);

        // The first range reads the table directly. The second reflects the index back from
        // constants3[176]. The third offsets the index by constants3[176] and negates the result.
        // The last reflects from constants3[178] and negates. In this way one filled table range
        // serves every quadrant.
        if (isNonNegative(normalized) && lessThan(normalized, constants3[173])) {
            return sinTable[normalized];
        } else if (greaterOrEqual(normalized, constants3[173]) && lessThan(normalized, constants3[176])) {
            return sinTable[constants3[176]  - normalized];
        } else if (greaterOrEqual(normalized, constants3[176]) && lessThan(normalized, constants3[177] )) {
            return -sinTable[normalized - constants3[176] ];
        } else {
            return -sinTable[constants3[178]  - normalized];
        }
    }

    /**
     * Get fixed point cosine for integer degree.
     */
    public static final int cosFixed(int angle) { 
        int normalized = normalizeAngle(angle);

        // The ranges match sinFixed, but the sign pattern differs: positive, negative, negative,
        // then positive. Each reflection reuses cosTable rather than a second sine lookup.
        if (isNonNegative(normalized) && lessThan(normalized, constants3[173])) {
            return cosTable[normalized];
        } else if (greaterOrEqual(normalized, constants3[173]) && lessThan(normalized, constants3[176])) {
            return -cosTable[constants3[176]  - normalized];
        } else if (greaterOrEqual(normalized, constants3[176]) && lessThan(normalized, constants3[177] )) {
            return -cosTable[normalized - constants3[176] ];
        } else {
            return cosTable[constants3[178]  - normalized];
        }
    }

    /**
     * Calculate angle (direction) of the vector dx, dy.
     * Result is integer degrees, 0 along positive x, 90 along positive y.
     */
    public static final int angleTo(int dx, int dy) { 
        // A vertical vector returns before the division by dx, which would otherwise divide by
        // zero. A positive dy gives constants3[173]; a zero or negative dy gives constants3[177],
        // so angleTo(0, 0) returns constants3[177].
        if (isZero(dx)) {
            return isPositive(dy) ? constants3[173]  : constants3[177];
        }

        // Shifting dy by constants3[19] puts the ratio in the same fixed-point scale as tanTable.
        // Math.abs folds every quadrant onto the first, and the signs of dx and dy restore the
        // quadrant further down.
        int normalizedTan = Math.abs((dy << constants3[19]) / dx);
        // If no tanTable entry reaches the ratio, the search leaves this starting value unchanged.
        int angle = constants3[174];

        // Linear search for the first index whose tangent entry is not below the ratio. The result
        // is that index, not the nearest one.
        for (int i = constants3[174]; !greaterThan(i, constants3[173]); i++) {
            if (!lessThan(tanTable[i], normalizedTan)) {
                angle = i;
                break;
            }
        }

        // dx is nonzero from here on because of the early return. A negative dx with a
        // non-negative dy reflects the angle from constants3[176].
        if (isNonNegative(dy) && isNegative(dx)) {
            angle = constants3[176] - angle;
        }

        // When both components are negative, the folded angle is advanced by the literal 180.
        if (isNegative(dy) && isNegative(dx)) {
            angle += 180;
        }

        // A negative dy with a positive dx reflects the angle from constants3[178]. These three
        // tests exclude one another, and a vector with positive dx and non-negative dy passes none
        // of them, keeping the searched angle.
        if (isNegative(dy) && isNonNegative(dx)) {
            angle = constants3[178] - angle;
        }

        return angle;
    }

    /**
     * Normalize angle to 0-359 degrees.
     */
    public static final int normalizeAngle(int angle) {
        // Only one subtraction and one addition of 360 take place, so inputs more than a full turn
        // outside the range are not wrapped completely. Anything below -360 comes back still
        // negative.
        if (greaterOrEqual(angle, constants3[178])) angle -= 360;
        if (isNegative(angle)) angle += 360;
        return angle;
    }

    /**
     * Returns random integer from min (inclusive) to max (exclusive).
     */
    public static int randomRange(int min, int max) {
        // Random.nextInt needs a positive bound, so max must exceed min or
        // IllegalArgumentException is thrown. For example, randomRange(5, 8) calls nextInt(3) and
        // yields 5, 6 or 7.
        return min + random.nextInt(max - min);
    }

    /**
     * Returns random integer between 0 and max-1.
     */
    public static int randomInt(int max ) {
        // max must be positive for the same nextInt reason. After clears, random is null and this
        // call throws NullPointerException.
        return random.nextInt(max );
    }

    /**
     * Distance between two points.
     */
    public static int distance(int x1, int y1, int x2, int y2) {
        // Runs the same estimate loop as sqrtNewton on the squared distance d2. The differences
        // and their squares are plain int arithmetic, so coordinates must stay small enough for
        // the sum to fit in an int.
        final int d2 = ((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));

        // Coincident points give a d2 of zero and return constants3[174] without entering the
        // loop.
        if (isNonPositive(d2)) {
            return constants3[174];
        }

        // The starting estimate is derived from d2. Each pass then combines the current estimate
        // with d2 divided by the shifted estimate.
        int result = (d2 + constants3[1]) / constants3[3];

        // Iterate till convergence.
        while (true) {
            final int temp = result;
            result = result / constants3[3] + d2 / (result << constants3[1]);
            // The loop ends when two successive estimates differ by no more than constants3[1],
            // and it returns the newer one.
            if (lessOrEqual(Math.abs(temp - result), constants3[1])) {
                return result;
            }
        }
    }

    /**
     * Compute absolute value of integer.
     */
    public static int absolute(int i ) {
        // Zero and negative inputs take -i. Integer.MIN_VALUE has no positive counterpart in an
        // int, so it comes back unchanged and still negative.
        return isPositive(i ) ? i : -i ;
    }

    /**
     * Resets painter's translation and sets its clip to the whole screen.
     */
    public static void drawMirrored(Painter p) {
        // The painter is translated by the negated values of its current offsets before the clip
        // is set, so the clip call below is made after that reset.
        p.translate(-p.getTranslateX(), -p.getTranslateY());
        // The clip spans Screen.width by Screen.height from the corner given by constants3[174],
        // so Screen must already hold the display size.
        p.setClip(constants3[174], constants3[174], Screen.width, Screen.height);
    }

    /**
     * Rozbicie tekstu na tablicę według separatora.
     */
    public static String[] splitString(String tablica, String znak, int howmuch) {
        // Each level finds the first separator, then recurses on the text after it with howmuch
        // advanced by constants3[1]. The deepest level finds no separator and allocates the array,
        // so its size is known only after every separator has been counted. On the way back, each
        // level writes the text before its separator into slot howmuch. For "a;b;c" with ";", the
        // deepest call stores "c", and its callers store "b" and "a" in the slots below it.
        int i = tablica.indexOf(znak);
        String[] tab;

        if (isNonNegative(i)) {
            tab = splitString(tablica.substring(i + znak.length()), znak, howmuch + constants3[1]);
        } else {
            // The array is sized from this level's howmuch, which is the count of separators
            // passed on the way down plus the starting offset given by the caller.
            tab = new String[howmuch + constants3[1]];
            // With no separator left, the whole remaining text is this level's piece, so i moves
            // to the end for the substring below.
            i = tablica.length();
        }

        tab[howmuch] = tablica.substring(constants3[174], i);
        return tab;
    }

    /**
     * Formatowanie pozostałego czasu.
     */
    public static String formatDuration(long czas, int strefa) {
        String tem = "";
        // czas and strefa are both added in milliseconds before System.currentTimeMillis is
        // subtracted. Dividing by 1000 truncates toward zero, so a remaining time under one second
        // gives a period of 0 and the method returns an empty string.
        final long period = (czas + strefa - System.currentTimeMillis()) / 1000;

        if (isNonPositive(compareLong(period, 0))) {
            return "";
        }

        // minuty starts as whole minutes and sekundy as all seconds. The branch chosen below
        // replaces only the values its display needs, so each result shows at most two units.
        long dni = 0L;
        long godziny = 0L;
        long minuty = period / 60L;
        long sekundy = period;

        // From one day upward, days come with the remaining whole hours. For example, 90061
        // seconds gives dni 1 and godziny 1.
        if (isNonNegative(compareLong(period, 86400L))) {
            dni = period / 86400L;
            godziny = (period % 86400L) / 3600L;
        } else if (isNonNegative(compareLong(period, 3600L))) {
            godziny = period / 3600L;
            minuty = (period % 3600L) / 60L;
        } else if (isNonNegative(compareLong(period, 60L))) {
            sekundy = period % 60L;
        } else {
            sekundy = period;
        }

        // Days are shown with hours. Hours below 10 get a leading zero after the d, and hours
        // below constants3[1] are dropped, leaving just the day count.
        if (isPositive(compareLong(dni, 0L))) {
            if (isNonNegative(compareLong(dni, 10L))) {
                tem = isNegative(compareLong(godziny, (long) constants3[1])) ? dni + "d" : (isNegative(compareLong(godziny, 10L))) ? (dni + "d0" + godziny + "h") : dni + "d" + godziny + "h";
            } else if (isNonNegative(compareLong(dni, 10L))) {
                tem = tem;
            } else {
                tem = isNegative(compareLong(godziny, (long) constants3[1])) ? (dni + "d") : (isNegative(compareLong(godziny, 10L))) ? (dni + "d0" + godziny + "h") : dni + "d" + godziny + "h";
            }
        } else if (isPositive(compareLong(godziny, 0L))) {
            // Hours are shown with minutes, using the same rules: a zero-padded minute below 10,
            // and minutes below constants3[1] dropped.
            if (isNonNegative(compareLong(godziny, 10L))) {
                tem = isNegative(compareLong(minuty, (long) constants3[1])) ? (godziny + "h") : (isNegative(compareLong(minuty, 10L))) ? (godziny + "h0" + minuty + "m") : godziny + "h" + minuty + "m";
            } else if (isNonNegative(compareLong(godziny, 10L))) {
                tem = tem;
            } else {
                tem = isNegative(compareLong(minuty, (long) constants3[1])) ? (godziny + "h") : (isNegative(compareLong(minuty, 10L))) ? (godziny + "h0" + minuty + "m") : godziny + "h" + minuty + "m";
            }
        } else if (isPositive(compareLong(minuty, 0L))) {
            // Minutes are shown with seconds, and seconds below 10 are zero-padded. Tracing 125
            // seconds: minuty 2 is below 10, so the else branch applies, sekundy 5 fails both
            // tests, and the result is 2m05s.
            if (isNonNegative(compareLong(minuty, 10L))) {
                tem = isNonNegative(compareLong(sekundy, 10L)) ? (minuty + "m" + sekundy + "s") : isNonNegative(compareLong(sekundy, 10L)) ? tem = tem : (minuty + "m0" + sekundy + "s");
            } else if (isNonNegative(compareLong(minuty, 10L))) {
                tem = tem;
            } else {
                tem = isNonNegative(compareLong(sekundy, 10L)) ? (minuty + "m" + sekundy + "s") : isNonNegative(compareLong(sekundy, 10L)) ? tem : (minuty + "m0" + sekundy + "s");
            }
        } else {
            // Under a minute only seconds are shown, padded to two digits. For example, 5 seconds
            // gives 05s and 45 seconds gives 45s.
            tem = isNegative(compareLong(sekundy, 10L)) ? ("0" + sekundy + "s") : (sekundy + "s");
        }

        return tem;
    }

    /**
     * The name is resolved through String's Class object, so a name without a leading slash is
     * looked up relative to that class's package. A missing resource yields null instead of an
     * exception, and the caller owns the returned stream and must close it.
     */
    public static DataInputStream loadStream(String name) {
        DataInputStream dIn = null;
        InputStream is;

        if (isNotNull(is = "".getClass().getResourceAsStream(name))) {
            dIn = new DataInputStream(is);
        }
        return dIn;
    }

    /**
     * Check whether coordinates x,y are inside given rectangular area.
     * Defined by its top-left corner x1, y1, width and height.
     */
    public static boolean inBounds(int x, int y, int x1, int y1, int width, int height) {
        // The bounds are half-open. With x1 of 10 and a width of 5, x values 10 through 14 are
        // inside and 15 is not. A zero or negative width or height leaves no point inside.
        if (greaterOrEqual(x, x1) && lessThan(x, x1 + width) && greaterOrEqual(y, y1) && lessThan(y, y1 + height)) {
            return constants3[1] != 0;
        } else {
            return constants3[174] != 0;
        }
    }

    /**
     * Integer square root by Newton's method.
     */
    public static int sqrtNewton(int n) {
        // Zero and negative n return constants3[174] before the loop, so the divisions only ever
        // run for positive n.
        if (isNonPositive(n)) {
            return constants3[174];
        }

        // The starting estimate is derived from n. Each pass combines the estimate with n divided
        // by the shifted estimate, just as distance does for its squared sum.
        int result = (n + constants3[1]) / constants3[3];

        // Iterate till convergence.
        while (true) {
            final int temp = result;
            result = result / constants3[3] + n / (result << constants3[1]);
            // The loop ends when successive estimates differ by at most constants3[1], rather than
            // only when they are exactly equal.
            if (lessOrEqual(Math.abs(temp - result), constants3[1])) {
                return result;
            }
        }
    }

    public static Calendar getCalendar() {
        // The zone is fixed at GMT+7 regardless of the device default, so fields such as hour of
        // day are read at that offset.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }
  /**
   * The shared generator is created by cinitclone and set to null by clears.
   */
  private static Random random;

    /**
     * Computes every entry the other methods read from constants3. In these expressions, + and -
     * bind before <<, and << binds before & and ^, so regrouping any terms changes the stored
     * value.
     */
    private static void initConstants() {
        // 179 slots cover indices 0 through 178, the highest index read anywhere in the class.
        constants3 = new int[179];
        constants3[0] = 110 + 78 - -7 + 18 ^ (0x75 ^ 0x32) << " ".length();
        constants3[1] = " ".length();
        constants3[2] = (0xdf ^ 0xa6 ^ (0x9b ^ 0x9c) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        constants3[3] = " ".length() << " ".length();
        constants3[4] = (0x40 ^ 0x49) << (" ".length() << " ".length());
        constants3[5] = "   ".length();
        constants3[6] = (72 + 112 - 153 + 116 ^ (0x1a ^ 0xb) << "   ".length()) << " ".length();
        constants3[7] = " ".length() << (" ".length() << " ".length());
        constants3[8] = 7 ^ 0x40;
        constants3[9] = 0x86 ^ 0x83;
        constants3[10] = (0x98 ^ 0x81) << (" ".length() << " ".length()) ^ (0x90 ^ 0xad);
        constants3[11] = "   ".length() << " ".length();
        constants3[12] = (1 ^ 0x3e) << (" ".length() << " ".length()) ^ 107 + 10 - 0 + 34;
        constants3[13] = " ".length() << " ".length() ^ (0x2e ^ 0x2b);
        constants3[14] = (0x54 ^ 0x3f) << " ".length() ^ 156 + 103 - 229 + 141;
        constants3[15] = " ".length() << "   ".length();
        constants3[16] = ((0x9a ^ 0x91) << "   ".length()) + (0x91 ^ 0xa6) - ((0xc ^ 0x11) << " ".length()) + ((0x31 ^ 0x2c) << " ".length());
        constants3[17] = 0x41 ^ 0x48;
        constants3[18] = (0xb2 ^ 0xb7) << (0x16 ^ 0x13);
        constants3[19] = (111 + 82 - 102 + 42 ^ " ".length() << (0x38 ^ 0x3f)) << " ".length();
        constants3[20] = (0x6e ^ 0x37) << " ".length();
        constants3[21] = 0x76 ^ 0x63 ^ (0x78 ^ 0x77) << " ".length();
        constants3[22] = 108 + 31 - -42 + 14;
        constants3[23] = "   ".length() << (" ".length() << " ".length());
        constants3[24] = 77 + 127 - 170 + 179;
        constants3[25] = (0x4d ^ 0x46) << (" ".length() << (" ".length() << " ".length())) ^ 65 + 68 - 88 + 144;
        constants3[26] = ((0x5b ^ 0x4c) << (" ".length() << " ".length()) ^ (0x4f ^ 0x60)) << " ".length();
        constants3[27] = (0xa4 ^ 0xa3) << " ".length();
        constants3[28] = (0x87 ^ 0x98) << "   ".length();
        constants3[29] = 0x69 ^ 0x66;
        constants3[30] = (0x68 ^ 0x65) + (220 + 35 - 122 + 110) - (0x55 ^ 0x1a) + ((0x1e ^ 0x15) << "   ".length());
        constants3[31] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants3[32] = " ".length() + (" ".length() << ("   ".length() << " ".length())) - -(0x3e ^ 0x7b) + (0x5e ^ 0x59) << " ".length();
        constants3[33] = (0x44 ^ 0x5d) << " ".length() ^ (0x12 ^ 0x31);
        constants3[34] = 167 + 91 - 1 + 42;
        constants3[35] = (0x29 ^ 0x52 ^ (0xcb ^ 0xc6) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        constants3[36] = 0x64 ^ 0x77;
        constants3[37] = ((3 ^ 0x40) << (" ".length() << " ".length())) + (" ".length() << (" ".length() << " ".length())) - ((0xf5 ^ 0xb2) << " ".length()) + (103 + 49 - -19 + 32);
        constants3[38] = ((0xed ^ 0xc4) << (" ".length() << " ".length()) ^ 46 + 138 - 123 + 100) << (" ".length() << " ".length());
        constants3[39] = 168 + 111 - 209 + 105 << " ".length();
        constants3[40] = (0x84 ^ 0x8b) << (" ".length() << " ".length()) ^ (0xbb ^ 0x92);
        constants3[41] = ((0x22 ^ 0x27) << (0xc6 ^ 0xc3)) + (178 + 77 - 199 + 165) - (115 + 93 - 72 + 1 << " ".length()) + ((0x18 ^ 0x59) << (" ".length() << " ".length()));
        constants3[42] = (0x16 ^ 0x6f ^ (0x81 ^ 0xb8) << " ".length()) << " ".length();
        constants3[43] = "   ".length() << (3 ^ 0x28 ^ (0xab ^ 0xa0) << (" ".length() << " ".length()));
        constants3[44] = 36 + 59 - 34 + 68 ^ (0x25 ^ 0x6e) << " ".length();
        constants3[45] = (0x2c ^ 0x35) << (" ".length() << (" ".length() << " ".length()));
        constants3[46] = "   ".length() << "   ".length();
        constants3[47] = (0x5d ^ 0x50) << (0x2a ^ 0x2f);
        constants3[48] = (0x62 ^ 0x73) << "   ".length() ^ 101 + 55 - 136 + 125;
        constants3[49] = (56 + 188 - 102 + 47 << " ".length()) + (325 + 175 - 190 + 43) - (298 + 177 - 452 + 282 << " ".length()) + ((0x28 ^ 0xf) << "   ".length());
        constants3[50] = ((0x54 ^ 0x5d) << " ".length() ^ (0x35 ^ 0x2a)) << " ".length();
        constants3[51] = 17 + 60 - -80 + 292;
        constants3[52] = (0xa1 ^ 0x9c) << " ".length() ^ (0xe3 ^ 0x82);
        constants3[53] = 78 + 320 - 79 + 146;
        constants3[54] = (0xc7 ^ 0xc0) << (" ".length() << " ".length());
        constants3[55] = (0x3d ^ 0) + (0x88 ^ 0xc7) - -(205 + 68 - 251 + 198) + (0xb9 ^ 0xc0);
        constants3[56] = 0x8a ^ 0xbb ^ (0x5b ^ 0x50) << (" ".length() << " ".length());
        constants3[57] = ((0x9c ^ 0xb1) << (" ".length() << " ".length()) ^ 11 + 107 - 4 + 57) << (" ".length() << (" ".length() << " ".length()));
        constants3[58] = ((0xb7 ^ 0xb8) << (" ".length() << " ".length()) ^ (0x24 ^ 0x17)) << " ".length();
        constants3[59] = " ".length() << (" ".length() << (" ".length() << " ".length()) ^ (0x3f ^ 0x32));
        constants3[60] = 0xf3 ^ 0xc4 ^ (0xc0 ^ 0xc5) << "   ".length();
        constants3[61] = (117 + 123 - 197 + 174 << " ".length()) + ((0xad ^ 0x82) << (" ".length() << " ".length())) - (112 + 41 - 96 + 74 << " ".length()) + (150 + 81 - 77 + 13);
        constants3[62] = " ".length() << (0xb2 ^ 0xb7);
        constants3[63] = ((0x74 ^ 0x6b) << (" ".length() << " ".length())) + ((0xbb ^ 0xbc) << " ".length()) - ((0x46 ^ 0x51) << " ".length()) + (40 + 121 - -62 + 228);
        constants3[64] = (0x1e ^ 0x5f) << " ".length() ^ 137 + 40 - 48 + 34;
        constants3[65] = 235 + 270 - 239 + 13 << " ".length();
        constants3[66] = (0xf ^ 0x1e) << " ".length();
        constants3[67] = 299 + 229 - -10 + 35;
        constants3[68] = 0xf7 ^ 0xbe ^ (0x78 ^ 0x4d) << " ".length();
        constants3[69] = 54 + 217 - -12 + 304;
        constants3[70] = (0x4c ^ 0x51) + ((0x2d ^ 0x26) << (" ".length() << " ".length())) - -(63 + 116 - 164 + 121) + ((0x20 ^ 0x37) << (" ".length() << " ".length())) << " ".length();
        constants3[71] = 0x8a ^ 0xaf;
        constants3[72] = ((0 ^ 0x2d) << " ".length() ^ (0x2e ^ 0x39)) << "   ".length();
        constants3[73] = ((0xbf ^ 0xb8) << "   ".length() ^ (0x3b ^ 0x10)) << " ".length();
        constants3[74] = ((0x60 ^ 0x77) << " ".length()) + ((0x37 ^ 0x44) << " ".length()) - (2 ^ 0x5b) + (" ".length() << (0x78 ^ 0x7f)) << " ".length();
        constants3[75] = 32 + 141 - 43 + 25 ^ (0x36 ^ 0x19) << (" ".length() << " ".length());
        constants3[76] = 7 + 8 - -56 + 90 << (" ".length() << " ".length());
        constants3[77] = (1 ^ 4) << "   ".length();
        constants3[78] = 71 + 143 - 78 + 193 << " ".length();
        constants3[79] = 15 + 69 - 16 + 59 ^ (0x73 ^ 0x58) << " ".length();
        constants3[80] = ((0x39 ^ 0x30) << (" ".length() << " ".length()) ^ (0x5b ^ 0x6a)) << (0xfd ^ 0xba ^ (0x15 ^ 0x34) << " ".length());
        constants3[81] = ((0x92 ^ 0xb9) << " ".length() ^ (0x12 ^ 0x51)) << " ".length();
        constants3[82] = 112 + 498 - 367 + 424 + (285 + 635 - 614 + 335) - (311 + 1109 - 927 + 750) + (0 + 36 - -63 + 56 << (" ".length() << " ".length()));
        constants3[83] = (0xed ^ 0x98) << " ".length() ^ 113 + 77 - 145 + 148;
        constants3[84] = 76 + 116 - 38 + 195 << " ".length();
        constants3[85] = (0xa8 ^ 0xa3) << (" ".length() << " ".length());
        constants3[86] = (0x76 ^ 0x13) + (183 + 146 - 214 + 148 << " ".length()) - (0x31 ^ 0x5c) + (167 + 147 - 195 + 74);
        constants3[87] = 0x59 ^ 0x74;
        constants3[88] = ((0xf7 ^ 0xc0) << " ".length()) + (0xf3 ^ 0x84) - (83 + 184 - 79 + 7) + (22 + 2 - -61 + 62) << (" ".length() << " ".length());
        constants3[89] = (2 ^ 0x15) << " ".length();
        constants3[90] = 0 + 453 - 271 + 555;
        constants3[91] = "   ".length() << " ".length() ^ (0x7f ^ 0x56);
        constants3[92] = 395 + 279 - 393 + 300 + (345 + 444 - 406 + 212) - (505 + 256 - 535 + 371) + ((0xb ^ 0x5e) << " ".length());
        constants3[93] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constants3[94] = 290 + 73 - 80 + 14 + ((0x5b ^ 0x4a) << (" ".length() << (" ".length() << " ".length()))) - ((0x58 ^ 0x5d) << ("   ".length() << " ".length())) + (" ".length() << (0xa0 ^ 0xa9));
        constants3[95] = 0x67 ^ 0x56;
        constants3[96] = (187 + 50 - 83 + 43 << " ".length()) + (213 + 186 - 293 + 121 << " ".length()) - (214 + 171 - 256 + 292 << " ".length()) + (157 + 471 - 321 + 460);
        constants3[97] = ((0xaf ^ 0x8c) << (" ".length() << " ".length()) ^ 128 + 34 - 109 + 96) << " ".length();
        constants3[98] = (" ".length() << " ".length() ^ (0x27 ^ 0x14)) << (" ".length() << (" ".length() << " ".length()));
        constants3[99] = 0x54 ^ 0x67;
        constants3[100] = 140 + 124 - 192 + 127 << (" ".length() << " ".length());
        constants3[101] = (0x9b ^ 0x96) << (" ".length() << " ".length());
        constants3[102] = (215 + 251 - 207 + 44 << " ".length()) + (0x42 ^ 0x73) - (7 + 4 - -55 + 75 << " ".length()) + (93 + 93 - 152 + 183 << " ".length());
        constants3[103] = (0xb1 ^ 0x92) << " ".length() ^ (0x23 ^ 0x50);
        constants3[104] = 81 + 277 - 320 + 279 + (43 + 57 - 88 + 123 << " ".length()) - (82 + 76 - 104 + 123 << " ".length()) + ((0xb6 ^ 0xbd) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        constants3[105] = ((0x90 ^ 0x99) << "   ".length()) + (0xf ^ 0x2c) - -"  ".length() + ((0x43 ^ 0x72) << " ".length()) << (" ".length() << " ".length());
        constants3[106] = 0xae ^ 0x99;
        constants3[107] = 2 + 553 - 485 + 553 + ((0x2f ^ 0x64) << (" ".length() << " ".length())) - (165 + 111 - 100 + 21) + (0x6b ^ 0x1a);
        constants3[108] = (0x9a ^ 0x9d) << "   ".length();
        constants3[109] = 344 + 104 - 236 + 637;
        constants3[110] = 0x44 ^ 0x3d ^ " ".length() << ("   ".length() << " ".length());
        constants3[111] = 435 + 784 - 780 + 420;
        constants3[112] = (0xa5 ^ 0xb8) << " ".length();
        constants3[113] = 22 + 9 - -3 + 129 + (61 + 9 - -2 + 105) - (25 + 281 - -3 + 8) + ((0xf4 ^ 0x95) << " ".length()) << (" ".length() << " ".length());
        constants3[114] = 0xbe ^ 0xad ^ (0x3c ^ 0x39) << "   ".length();
        constants3[115] = 229 + 332 - 473 + 351 << " ".length();
        constants3[116] = (0 ^ 0x7b ^ (0x35 ^ 0x28) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        constants3[117] = 602 + 334 - 696 + 647;
        constants3[118] = 0x4a ^ 0x21 ^ (0x6b ^ 0x40) << " ".length();
        constants3[119] = (0x45 ^ 0x42) << (0x74 ^ 0x73);
        constants3[120] = (" ".length() << " ".length() ^ (0x25 ^ 0x38)) << " ".length();
        constants3[121] = (11 + 84 - 75 + 159 ^ (0x2c ^ 0x4d) << " ".length()) << "   ".length();
        constants3[122] = 0x6a ^ 0x55;
        constants3[123] = (0x2c ^ 0x17 ^ " ".length() << " ".length()) << (" ".length() << (" ".length() << " ".length()));
        constants3[124] = " ".length() << ("   ".length() << " ".length());
        constants3[125] = (0xae ^ 0xbb ^ (0x11 ^ 0x22) << " ".length()) << "   ".length();
        constants3[126] = 80 + 45 - 19 + 21 ^ (0x8e ^ 0x91) << " ".length();
        constants3[127] = (0x93 ^ 0x8e) << (0x32 ^ 0x37);
        constants3[128] = (0x27 ^ 0x4e ^ (0x6c ^ 0x65) << "   ".length()) << " ".length();
        constants3[129] = 539 + 683 - 520 + 233;
        constants3[130] = 0x70 ^ 0x33;
        constants3[131] = (315 + 41 - 272 + 275 << " ".length()) + ((0xee ^ 0x83) << " ".length()) - (198 + 457 - 159 + 41) + ((0xae ^ 0xbf) << (0x52 ^ 0x57));
        constants3[132] = (0x34 ^ 0x3f ^ (0x4d ^ 0x40) << " ".length()) << (" ".length() << " ".length());
        constants3[133] = ((0x61 ^ 0x24) << (" ".length() << " ".length())) + ((0x61 ^ 0x20) << " ".length()) - -(84 + 5 - -10 + 134) + (127 + 14 - 129 + 143 << " ".length());
        constants3[134] = " ".length() << " ".length() ^ (0xe0 ^ 0xa7);
        constants3[135] = (0x36 ^ 0x43) + ((0x73 ^ 0x64) << (" ".length() << " ".length())) - (0xa7 ^ 0xc2) + (125 + 64 - 120 + 62) << (" ".length() << " ".length());
        constants3[136] = (0xe ^ 0x2d) << " ".length();
        constants3[137] = (0xda ^ 0x8b) + ((0x9d ^ 0x80) << "   ".length()) - ((0x76 ^ 0x69) << "   ".length()) + ((0x6e ^ 0x63) << (0x3d ^ 0x38)) << " ".length();
        constants3[138] = ((0x20 ^ 0x3d) << "   ".length() ^ 58 + 48 - -24 + 15) << "   ".length();
        constants3[139] = ((0xa ^ 0x17) << " ".length() ^ (0xf6 ^ 0xc5)) << "   ".length();
        constants3[140] = ((0x51 ^ 0x42) << (" ".length() << (" ".length() << " ".length()))) + (214 + 190 - -48 + 23) - (446 + 597 - 612 + 176) + (108 + 231 - 108 + 84) << " ".length();
        constants3[141] = 203 + 182 - 288 + 108 ^ (0xd ^ 0x2c) << (" ".length() << " ".length());
        constants3[142] = (0xca ^ 0xa5) + (370 + 110 - 317 + 402) - ((0x8d ^ 0x98) << (" ".length() << (" ".length() << " ".length()))) + (472 + 399 - 519 + 287);
        constants3[143] = (0xb2 ^ 0x89 ^ (0xd ^ 2) << " ".length()) << " ".length();
        constants3[144] = ("   ".length() << " ".length() ^ (0xff ^ 0x82)) << "   ".length();
        constants3[145] = 0x70 ^ 0x3b;
        constants3[146] = 620 + 930 - 848 + 287;
        constants3[147] = (18 + 62 - -59 + 18 ^ (0xdf ^ 0x98) << " ".length()) << (" ".length() << " ".length());
        constants3[148] = ((0x9f ^ 0xa8) << (" ".length() << " ".length())) + ((0x57 ^ 0x22) << " ".length()) - ("   ".length() << (" ".length() << " ".length())) + (0x60 ^ 0x57) << " ".length();
        constants3[149] = 0x6b ^ 0x26;
        constants3[150] = 59 + 30 - -71 + 15 + (0 + 202 - 123 + 184) - -(0x5e ^ 0x66) + (0x98 ^ 0x9d) << " ".length();
        constants3[151] = (0x4c ^ 0x6b) << " ".length();
        constants3[152] = 332 + 212 - 118 + 75 << " ".length();
        constants3[153] = 0x27 ^ 0x68;
        constants3[154] = ((0x53 ^ 0x58) << (0x43 ^ 0x46)) + (467 + 739 - 483 + 114) - (340 + 198 - 477 + 292) + (8 + 61 - 20 + 120);
        constants3[155] = (0x87 ^ 0x82) << (" ".length() << (" ".length() << " ".length()));
        constants3[156] = (0x62 ^ 0x5d) << (" ".length() << (" ".length() << " ".length()));
        constants3[157] = 183 + 59 - 173 + 160 ^ (0x58 ^ 0x75) << (" ".length() << " ".length());
        constants3[158] = ((0xbd ^ 0xb6) << (" ".length() << (" ".length() << " ".length()))) + (57 + 528 - 89 + 43) - ((7 ^ 0x1e) << (" ".length() << (" ".length() << " ".length()))) + ((0xee ^ 0xb9) << "   ".length());
        constants3[159] = (0x71 ^ 0x58) << " ".length();
        constants3[160] = ((0x17 ^ 0x40) << " ".length()) + ((0xd ^ 0x74) << (" ".length() << " ".length())) - ((0x82 ^ 0x85) << (0x29 ^ 0x2c)) + (0x5b ^ 0x12) << " ".length();
        constants3[161] = 14 + 142 - 113 + 182 ^ (0xfa ^ 0xa3) << " ".length();
        constants3[162] = 121 + 76 - 128 + 58 << "   ".length();
        constants3[163] = (120 + 56 - 136 + 125 ^ (5 ^ 0xe) << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length());
        constants3[164] = (136 + 92 - 158 + 97 << " ".length()) + (54 + 58 - 106 + 219) - (240 + 142 - 307 + 236) + (124 + 247 - 351 + 241) << " ".length();
        constants3[165] = 0x54 ^ 1;
        constants3[166] = ((0x51 ^ 0x56) << (0xb1 ^ 0xb4)) + (0x28 ^ 0x4f) - (0x44 ^ 0x1f) + (0x44 ^ 0x57) << (" ".length() << " ".length());
        constants3[167] = (0x3f ^ 0x14) << " ".length();
        constants3[168] = 203 + 122 - -52 + 134 << " ".length();
        constants3[169] = 0x29 ^ 0x7e;
        constants3[170] = 549 + 828 - 839 + 485;
        constants3[171] = (0x23 ^ 0x24 ^ "   ".length() << (" ".length() << " ".length())) << "   ".length();
        constants3[172] = " ".length() << ((152 + 149 - 179 + 57 ^ (0x73 ^ 0x28) << " ".length()) << " ".length());
        constants3[173] = ((0xa8 ^ 0xa1) << (" ".length() << (" ".length() << " ".length())) ^ 112 + 185 - 149 + 41) << " ".length();
        constants3[174] = (0xfe ^ 0x8b ^ (0x64 ^ 0x5b) << " ".length()) & (121 + 51 - 100 + 97 ^ (0xd1 ^ 0x80) << " ".length() ^ -" ".length());
        // All of these terms are summed in 32-bit int arithmetic, where any intermediate result
        // past Integer.MAX_VALUE wraps around instead of failing.
        constants3[175] = (117083281 + 72408540 - 73411191 + 40581955 << "   ".length()) + (787643603 + 340949858 - 524148458 + 444322066) - (62440675 + 33805321 - -107689669 + 20930870 << "   ".length()) + (208658165 + 220519028 - 226809020 + 619805916 << " ".length());
        constants3[176] = (8 ^ 0x25) << (" ".length() << " ".length());
        constants3[177] = 40 + 43 - -30 + 22 << " ".length();
        constants3[178] = (46 + 13 - 19 + 99 ^ (0x2f ^ 0x7c) << " ".length()) << "   ".length();
    }

    /**
     * This and the helpers that follow are direct wrappers around a single operator. The methods
     * above use them in place of inline comparisons.
     */
    private static boolean greaterOrEqual(int value1, int value2) {
        return value1 >= value2;
    }

    private static boolean lessThan(int value1, int value2) {
        return value1 < value2;
    }

    private static boolean lessOrEqual(int value1, int value2) {
        return value1 <= value2;
    }

    private static boolean greaterThan(int value1, int value2) {
        return value1 > value2;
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
     * Maps a long comparison to -1, 0 or 1 so the int sign helpers can test long values without
     * narrowing them. For example, compareLong(90061, 86400) returns 1, which isNonNegative
     * accepts.
     */
    private static int compareLong(long value1, long value2) {
        return value1 < value2 ? -1 : value1 == value2 ? 0 : 1;
    }

    /**
     * constants3 supplies the indices and bounds used across the class, and sinTable is filled
     * from it by cinitclone.
     */
    private static int[] constants3;private static short[] sinTable;
    /**
     * Filled only by buildTables, as sinTable mirrored about constants3[173].
     */
    private static short[] cosTable;
    /**
     * Each entry holds the sine shifted by constants3[19] and divided by the cosine, or
     * constants3[175] where the cosine is zero. angleTo searches it in index order.
     */
    private static int[] tanTable;

    /**
     * Releases all shared state. Afterwards, any method that reads the tables, random or
     * constants3 throws NullPointerException until cinitclone and buildTables run again.
     */
    public static void clears() {
        sinTable = null;
        cosTable = null;
        tanTable = null;
        random = null;
        constants3 = null;
    }

}
