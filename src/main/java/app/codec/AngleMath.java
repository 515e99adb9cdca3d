/*
 * Integer-only trigonometry, distance, random, timer-text and string helpers built around
 * quarter-circle tables scaled by 1024. The static initializer runs cinitclone, which fills the
 * base table and the shared Random. The derived mirror and ratio tables exist only after
 * fillTables runs, so lookupSecond and angleOf need that call first. Angles are whole degrees:
 * they are normalized into 0..359 and then folded by quadrant onto table indices 0..90. clears
 * drops every table and the Random, after which lookups and random calls fail until the setup
 * methods run again.
 */
package app.codec;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class AngleMath {

    // Sine of each whole degree from 0 to 90, scaled by 1024.
    private static short[] Snow;
    // Cosine of each whole degree from 0 to 90, scaled by 1024.
    private static short[] TableDecoder;
    // Tangent of each whole degree from 0 to 90, scaled by 1024.
    private static int[] StaticInit;
    /**
     * Single Random shared by randomBelow and randomRange; created in cinitclone and nulled by
     * clears.
     */
    private static Random BaseTask;

    static {
        Static.regClass(132);
        cinitclone();
    }

    /**
     * Folds the angle onto the 0..90 table by quadrant, mirroring the index in the second and
     * fourth quadrants and negating in the lower half; e.g. 200 gives -Snow[20] = -350, and 300
     * gives -Snow[60] = -887.
     */
    public static final int lookupFirst(final int a) {
        final int v = normalizeAngle(a);
        if (v >= 0 && v < 90) {
            return Snow[v];
        }
        if (v >= 90 && v < 180) {
            return Snow[90 - (v - 90)];
        }
        if (v >= 180 && v < 270) {
            return -Snow[v - 180];
        }
        return -Snow[90 - (v - 270)];
    }

    /**
     * Same quadrant folding as lookupFirst but reads the mirrored table, negating in the second
     * and third quadrants; needs fillTables to have run.
     */
    public static final int lookupSecond(final int a) {
        final int v = normalizeAngle(a);
        if (v >= 0 && v < 90) {
            return TableDecoder[v];
        }
        if (v >= 90 && v < 180) {
            return -TableDecoder[90 - (v - 90)];
        }
        if (v >= 180 && v < 270) {
            return -TableDecoder[v - 180];
        }
        return TableDecoder[90 - (v - 270)];
    }
    
    /**
     * Finds the whole-degree direction of (dx, dy) by scanning the ratio table for the first entry
     * at or above |dy*1024/dx|, then maps that first-quadrant angle into the right quadrant; e.g.
     * (10, 10) gives ratio 1024, first reached at index 45, and (-10, 10) then becomes 135.
     */
    public static final int angleOf(int dx, int dy) {
        if (dx == 0) {
            // A vertical vector has no ratio; dy of zero here (the zero vector) also yields 270.
            return dy > 0 ? 90 : 270;
        }
        // The shift overflows once |dy| reaches 2^21, so inputs must stay below that.
        final int ratio = Math.abs((dy << 10) / dx);
        int ang = 0;
        for (int i = 0; i <= 90; ++i) {
            // Index 90 holds Integer.MAX_VALUE, so the scan always stops by 90 and ang is always
            // set.
            if (StaticInit[i] < ratio) {
                continue;
            }
            ang = i;
            break;
        }
        if (dy >= 0 && dx < 0) {
            ang = 180 - ang;
        }
        if (dy < 0 && dx < 0) {
            ang += 180;
        }
        if (dy < 0 && dx >= 0) {
            ang = 360 - ang;
        }
        return ang;
    }
    
    /**
     * Adds or subtracts 360 only once, so only inputs in -360..719 land in 0..359; an input such
     * as 800 becomes 440 and makes the lookups index outside the tables.
     */
    public static final int normalizeAngle(final int angle) {
        int result = angle;
        if (result >= 360) {
            result -= 360;
        }
        if (result < 0) {
            result += 360;
        }
        return result;
    }

    /**
     * Must run after cinitclone, because both derived tables are read from Snow.
     */
    public static void fillTables() {
        TableDecoder = new short[91];
        StaticInit = new int[91];
        for (int i = 0; i <= 90; ++i) {
            // Entry i mirrors Snow at 90 - i, so index 0 holds 1024 and index 90 holds 0.
            TableDecoder[i] = Snow[90 - i];
            if (TableDecoder[i] == 0) {
                // The zero entry at index 90 would divide by zero, so the ratio is pinned to the
                // largest int; this also ends the scan in angleOf.
                StaticInit[i] = Integer.MAX_VALUE;
                continue;
            }
            // Ratio scaled by 1024; e.g. index 45 gives (724 << 10) / 724 = 1024.
            StaticInit[i] = (Snow[i] << 10) / TableDecoder[i];
        }
    }

    /**
     * Builds the 91-entry base table, which rises from 0 at index 0 to 1024 at indices 89 and 90,
     * then publishes it and a fresh Random.
     */
    public static void cinitclone() {
        final short[] v = new short[91];
        v[1] = 18;
        v[2] = 36;
        v[3] = 54;
        v[4] = 71;
        v[5] = 89;
        v[6] = 107;
        v[7] = 125;
        v[8] = 143;
        v[9] = 160;
        v[10] = 178;
        v[11] = 195;
        v[12] = 213;
        v[13] = 230;
        v[14] = 248;
        v[15] = 265;
        v[16] = 282;
        v[17] = 299;
        v[18] = 316;
        v[19] = 333;
        v[20] = 350;
        v[21] = 367;
        v[22] = 384;
        v[23] = 400;
        v[24] = 416;
        v[25] = 433;
        v[26] = 449;
        v[27] = 465;
        v[28] = 481;
        v[29] = 496;
        v[30] = 512;
        v[31] = 527;
        v[32] = 543;
        v[33] = 558;
        v[34] = 573;
        v[35] = 587;
        v[36] = 602;
        v[37] = 616;
        v[38] = 630;
        v[39] = 644;
        v[40] = 658;
        v[41] = 672;
        v[42] = 685;
        v[43] = 698;
        v[44] = 711;
        v[45] = 724;
        v[46] = 737;
        v[47] = 749;
        v[48] = 761;
        v[49] = 773;
        v[50] = 784;
        v[51] = 796;
        v[52] = 807;
        v[53] = 818;
        v[54] = 828;
        v[55] = 839;
        v[56] = 849;
        v[57] = 859;
        v[58] = 868;
        v[59] = 878;
        v[60] = 887;
        v[61] = 896;
        v[62] = 904;
        v[63] = 912;
        v[64] = 920;
        v[65] = 928;
        v[66] = 935;
        v[67] = 943;
        v[68] = 949;
        v[69] = 956;
        v[70] = 962;
        v[71] = 968;
        v[72] = 974;
        v[73] = 979;
        v[74] = 984;
        v[75] = 989;
        v[76] = 994;
        v[77] = 998;
        v[78] = 1002;
        v[79] = 1005;
        v[80] = 1008;
        v[81] = 1011;
        v[82] = 1014;
        v[83] = 1016;
        v[84] = 1018;
        v[85] = 1020;
        v[86] = 1022;
        v[87] = 1023;
        v[88] = 1023;
        v[89] = 1024;
        v[90] = 1024;
        Snow = v;
        BaseTask = new Random();
    }

    /**
     * Integer Newton iteration from (x + 1) / 2, stopping once two estimates differ by at most 1;
     * e.g. 10 goes 5, 3, 3 and returns 3, and non-positive input returns 0.
     */
    public static int sqrt(final int x) {
        if (x <= 0) {
            return 0;
        }
        int v = 0;
        int y = (x + 1) / 2;
        do {
            v = y;
            y = (v + x / v) / 2;
        } while (Math.abs(v - y) > 1);
        return y;
    }

    /**
     * Same iteration as sqrt applied to the squared distance; e.g. (0,0) to (3,4) gives 25, and
     * the estimates go 13, 7, 5, 5 to return 5.
     */
    public static int distance(final int x1, final int y1, final int x2, final int y2) {
        final int deltaX = x1 - x2;
        final int deltaY = y1 - y2;
        // The sum of squares must fit in an int; if it wraps to zero or below, the method returns
        // 0.
        final int distSquared = deltaX * deltaX + deltaY * deltaY;
        if (distSquared <= 0) {
            return 0;
        }
        int v = 0;
        int result = (distSquared + 1) / 2;
        do {
            v = result;
            result = (v + distSquared / v) / 2;
        } while (Math.abs(v - result) > 1);
        return result;
    }
    
    public static int randomBelow(final int bound) {
        // Random.nextInt throws IllegalArgumentException unless bound is positive.
        return BaseTask.nextInt(bound);
    }
    
    public static int randomRange(final int min, final int max) {
        // Result lies in min inclusive to max exclusive, so max must exceed min.
        return min + BaseTask.nextInt(max - min);
    }
    
    public static int absValue(final int value) {
        return (value > 0) ? value : (-value);
    }
    
    public static boolean rectOverlaps(final int px, final int py, final int left, final int top, final int width, final int height) {
        // Half-open bounds: the left and top edges count as inside, the right and bottom edges do
        // not.
        return px >= left && px < left + width && py >= top && py < top + height;
    }
    
    public static DataInputStream openResource(final String path) {
        DataInputStream dis = null;
        // Returns null when no resource exists at path, so callers must check before reading.
        final InputStream is = "".getClass().getResourceAsStream(path);
        if (is != null) {
            dis = new DataInputStream(is);
        }
        return dis;
    }
    
    /**
     * Renders the time left until endTime + durationMs as the two largest units, with the smaller
     * unit zero-padded; e.g. 90061 s gives 1d01h, 3725 s gives 1h02m, 125 s gives 2m05s and 7 s
     * gives 07s.
     */
    public static String formatDuration(final long endTime, final int durationMs) {
        String result = "";
        // Integer division drops partial seconds, so the text goes blank during the final second.
        long remaining = (endTime + durationMs - System.currentTimeMillis()) / 1000L;
        if (remaining <= 0L) {
            return "";
        }
        long hours = 0L;
        // Preset to whole minutes, so under an hour the minutes need no further split while
        // seconds are reduced modulo 60.
        long minutes = remaining / 60L;
        long seconds = remaining;
        long days = 0L;
        if (remaining >= 86400L) {
            days = remaining / 86400L;
            hours = remaining % 86400L / 3600L;
        } else if (remaining >= 3600L) {
            hours = remaining / 3600L;
            minutes = remaining % 3600L / 60L;
        } else if (remaining >= 60L) {
            seconds = remaining % 60L;
        }
        if (days > 0L) {
            if (days < 10L) {
                if (hours < 1L) {
                    // A zero hour part is left out, so exactly one day shows as 1d.
                    result = new StringBuffer(String.valueOf(days)).append("d").toString();
                }
                else if (hours < 10L) {
                    result = new StringBuffer(String.valueOf(days)).append("d0").append(hours).append("h").toString();
                }
                else {
                    result = new StringBuffer(String.valueOf(days)).append("d").append(hours).append("h").toString();
                }
            }
            else if (days >= 10L) {
                if (hours < 1L) {
                    result = new StringBuffer(String.valueOf(days)).append("d").toString();
                }
                else if (hours < 10L) {
                    result = new StringBuffer(String.valueOf(days)).append("d0").append(hours).append("h").toString();
                }
                else {
                    result = new StringBuffer(String.valueOf(days)).append("d").append(hours).append("h").toString();
                }
            }
        }
        else if (hours > 0L) {
            if (hours < 10L) {
                if (minutes < 1L) {
                    result = new StringBuffer(String.valueOf(hours)).append("h").toString();
                }
                else if (minutes < 10L) {
                    result = new StringBuffer(String.valueOf(hours)).append("h0").append(minutes).append("m").toString();
                }
                else {
                    result = new StringBuffer(String.valueOf(hours)).append("h").append(minutes).append("m").toString();
                }
            }
            else if (hours >= 10L) {
                if (minutes < 1L) {
                    result = new StringBuffer(String.valueOf(hours)).append("h").toString();
                }
                else if (minutes < 10L) {
                    result = new StringBuffer(String.valueOf(hours)).append("h0").append(minutes).append("m").toString();
                }
                else {
                    result = new StringBuffer(String.valueOf(hours)).append("h").append(minutes).append("m").toString();
                }
            }
        }
        else if (minutes > 0L) {
            if (minutes < 10L) {
                if (seconds < 10L) {
                    // The minutes branch always shows seconds, so 120 s reads 2m00s.
                    result = new StringBuffer(String.valueOf(minutes)).append("m0").append(seconds).append("s").toString();
                }
                else if (seconds >= 10L) {
                    result = new StringBuffer(String.valueOf(minutes)).append("m").append(seconds).append("s").toString();
                }
            }
            else if (minutes >= 10L) {
                if (seconds < 10L) {
                    result = new StringBuffer(String.valueOf(minutes)).append("m0").append(seconds).append("s").toString();
                }
                else if (seconds >= 10L) {
                    result = new StringBuffer(String.valueOf(minutes)).append("m").append(seconds).append("s").toString();
                }
            }
        }
        else if (seconds < 10L) {
            result = new StringBuffer("0").append(seconds).append("s").toString();
        }
        else {
            result = new StringBuffer(String.valueOf(seconds)).append("s").toString();
        }
        return result;
    }
    
    // Moves the origin back to the top-left corner and clips to the whole screen.
    public static void drawMirrored(final Painter g) {
        g.translate(-g.getTranslateX(), -g.drawTile());
        g.setClip(0, 0, Screen.width, Screen.height);
    }
    
    /**
     * Recursively splits on each delimiter occurrence: each call first takes the tail after the
     * first match with count + 1, the deepest call allocates count + 1 slots, and each level then
     * stores its own head at index count. Start with count 0; e.g. "a,b,c" on "," gives [a, b, c],
     * and adjacent delimiters give empty strings.
     */
    public static String[] split(final String input, final String delimiter, final int count) {
        // An empty delimiter matches at 0 and never shortens the input, so the delimiter must be
        // non-empty.
        final int idx = input.indexOf(delimiter);
        String[] parts;
        int length;
        if (idx >= 0) {
            parts = split(input.substring(idx + delimiter.length()), delimiter, count + 1);
            length = idx;
        }
        else {
            parts = new String[count + 1];
            length = input.length();
        }
        parts[count] = input.substring(0, length);
        return parts;
    }
    
    public static Calendar getGmt7Calendar() {
        // A fixed seven-hour offset from GMT with no daylight-saving shifts.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    /**
     * After this, lookups, angleOf and the random helpers throw NullPointerException until
     * cinitclone and fillTables run again.
     */
    public static void clears() {
        Snow = null;
        TableDecoder = null;
        StaticInit = null;
        BaseTask = null;
    }
}
