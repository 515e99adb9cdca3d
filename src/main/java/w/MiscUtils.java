/*
 * Static helpers for random numbers, length-prefixed byte reads, string replacement, splitting and
 * formatting, plus hand-offs to the SMS dialog and platform URL request. Two pieces of static
 * state are shared: a Random and a twelve-entry int table that supplies every index, sentinel,
 * unit size and threshold the helpers use. The static initializer fills both through cinitclone.
 * clears() nulls them, and the random and string helpers then throw NullPointerException until
 * cinitclone runs again.
 */
package w;

import java.io.DataInputStream;
import java.util.Random;

public final class MiscUtils {
    /**
     * Read by randomInt and randomOffset. It is replaced on every cinitclone call.
     */
    private static Random random;
    /**
     * Holds twelve entries and is written only by initConstants. Each index has a fixed role
     * below, so any new use must read an existing index or grow the array there.
     */
    private static int[] constants40;

    /**
     * bound must be positive, otherwise Random.nextInt throws IllegalArgumentException.
     */
    public static int randomInt(int bound) {
        return random.nextInt(bound);
    }

    /**
     * Result lies from entry 0 inclusive up to entry 0 plus entry 1, exclusive.
     */
    public static int randomOffset() {
        return MiscUtils.constants40[0]
                + random.nextInt(MiscUtils.constants40[1]);
    }

    /**
     * Reads a big-endian int length, allocates that many bytes and fills them with readFully. A
     * negative length, early end of stream or I/O error all come back as null, and any bytes
     * already read stay consumed. It calls getStream twice, so both calls must yield the same
     * stream for the length and payload to line up.
     */
    public static byte[] readBytes(DataSource is) {
        try {
            byte[] bs = new byte[is.getStream().readInt()];
            is.getStream().readFully(bs);
            return bs;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same read as readBytes, going through the source's stream.
     */
    public static byte[] readSizedBytes(
            DataSource f) {
        try {
            byte[] bs = new byte[f.getStream().readInt()];
            f.getStream().readFully(bs);
            return bs;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same length-prefixed read, but straight on a DataInputStream.
     */
    public static byte[] readStreamBytes(DataInputStream s) {
        try {
            byte[] bs = new byte[s.readInt()];
            s.readFully(bs);
            return bs;
        } catch (Exception e) {
            return null;
        }
    }

    /*
     * Replace all 'egg' with 'chicken'
     */
    public static String replaceAll(String str, String egg, String chicken) {
        // Each pass copies the text before the first match plus the replacement, then drops
        // everything through the match. The loop ends when indexOf returns the sentinel in entry
        // 3. egg must be non-empty, because an empty egg matches at the start and the string never
        // shrinks.
        StringBuffer sb = new StringBuffer();
        int loc = MiscUtils.constants40[2];
        while (!MiscUtils.isEqual((loc = str.indexOf(egg)), MiscUtils.constants40[3])) {
            sb.append(new StringBuffer(String.valueOf(str.substring(MiscUtils.constants40[2], loc))).append(chicken).toString());
            str = str.substring(loc + egg.length());
        }
        sb.append(str);
        return sb.toString();
    }

    // Groups the digits in threes with '.' separators, keeping a leading '-'.
    public static String formatWithCommas(String s) {
        String t = "";
        String negative = "";
        // An empty input returns an empty string before charAt could throw.
        if (MiscUtils.isNonZero(s.equals("") ? 1 : 0)) {
            return t;
        }
        // A leading sign character, compared by char code with entry 4, is removed and re-added in
        // front at the end.
        if (MiscUtils.isEqual(s.charAt(MiscUtils.constants40[2]), MiscUtils.constants40[4])) {
            negative = "-";
            s = s.substring(MiscUtils.constants40[5]);
        }
        // Walks from the last character to the first, prepending each one. The offset from the
        // right end picks where a separator goes right after a character, at each positive
        // multiple of entry 6. Non-digit characters are not checked and are grouped like digits.
        for (int i = s.length() - MiscUtils.constants40[5]; !MiscUtils.isNegative(i); --i) {
            if (MiscUtils.isZero((s.length() - MiscUtils.constants40[5] - i) % MiscUtils.constants40[6]) && MiscUtils.isPositive(s.length() - MiscUtils.constants40[5] - i)) {
                t = new StringBuffer(String.valueOf(s.charAt(i))).append(".").append(t).toString();
            } else {
                t = new StringBuffer(String.valueOf(s.charAt(i))).append(t).toString();
            }
        }
        return new StringBuffer(String.valueOf(negative)).append(t).toString();
    }

    public static void sendSms(String number, short port) {
        Dialogs.show(number,
                new StringBuffer("sms://").append(port).toString(),
                new MenuAction("",
                AppContext.getInstance(),
                MiscUtils.constants40[7], null),
                new MenuAction("",
                AppContext.getInstance(),
                MiscUtils.constants40[8], null));
    }

    /**
     * The finally block calls notifyDestroyed whether or not platformRequest throws, so every call
     * ends the midlet.
     */
    public static void openUrl(String url) {
        try {
            Main.midlet.platformRequest(url);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Main.midlet.notifyDestroyed();
        }
    }

    public static String formatDuration(int time) {
        int hours = MiscUtils.constants40[2];
        int days = MiscUtils.constants40[2];
        int mins = MiscUtils.constants40[2];
        // Splits the seconds into minutes, hours and days, using entries 9 and 10 as unit sizes.
        // Each step runs only when the value reaches a full unit, so the remainder stays in the
        // smaller field.
        if (MiscUtils.isGreaterOrEqual(time, MiscUtils.constants40[9])) {
            mins = time / MiscUtils.constants40[9];
            time %= MiscUtils.constants40[9];
        }
        if (MiscUtils.isGreaterOrEqual(mins, MiscUtils.constants40[9])) {
            hours = mins / MiscUtils.constants40[9];
            mins %= MiscUtils.constants40[9];
        }
        if (MiscUtils.isGreaterOrEqual(hours, MiscUtils.constants40[10])) {
            days = hours / MiscUtils.constants40[10];
            hours %= MiscUtils.constants40[10];
        }
        String time2 = "";
        // Only the two largest non-zero units are shown. Below an hour, both fields get a leading
        // "0" when at or below entry 11.
        if (MiscUtils.isPositive(days)) {
            time2 = new StringBuffer(String.valueOf(time2)).append(days).toString();
            time2 = new StringBuffer(String.valueOf(time2)).append("d").toString();
            time2 = new StringBuffer(String.valueOf(time2)).append(hours).append("h").toString();
        } else if (MiscUtils.isPositive(hours)) {
            time2 = new StringBuffer(String.valueOf(time2)).append(hours).toString();
            time2 = new StringBuffer(String.valueOf(time2)).append("h").toString();
            time2 = new StringBuffer(String.valueOf(time2)).append(mins).append("'").toString();
        } else {
            if (MiscUtils.isGreater(mins, MiscUtils.constants40[11])) {
                time2 = new StringBuffer(String.valueOf(time2)).append(mins).toString();
            } else {
                time2 = new StringBuffer(String.valueOf(time2)).append("0").append(mins).toString();
            }
            time2 = new StringBuffer(String.valueOf(time2)).append(":").toString();
            if (MiscUtils.isGreater(time, MiscUtils.constants40[11])) {
                time2 = new StringBuffer(String.valueOf(time2)).append(time).toString();
            } else {
                time2 = new StringBuffer(String.valueOf(time2)).append("0").append(time).toString();
            }
        }
        return time2;
    }

    public static String[] split(String s, String delimiter) {
        // Adds the text before each delimiter match, then always the remainder, so the result has
        // at least one element. The delimiter must be non-empty, or indexOf keeps matching at the
        // start and the loop never ends.
        ElementList res = new ElementList();
        int marker = s.indexOf(delimiter);
        while (!MiscUtils.isNegative(marker)) {
            res.addElement(s.substring(MiscUtils.constants40[2], marker));
            s = s.substring(marker + delimiter.length());
            marker = s.indexOf(delimiter);
        }
        res.addElement(s);
        String[] rs = new String[res.size()];
        if (MiscUtils.isPositive(res.size())) {
            for (int i = MiscUtils.constants40[2]; !MiscUtils.isGreaterOrEqual(i, res.size()); ++i) {
                rs[i] = (String) res.elementAt(i);
            }
        }
        return rs;
    }

    /**
     * Builds the table before the generator. Calling it after clears restores both fields.
     */
    public static void cinitclone() {
        MiscUtils.initConstants();
        MiscUtils.random = new Random();
    }

    // Fills the table of numeric constants used throughout this class.
    private static void initConstants() {
        // Each expression runs once per cinitclone call. The helpers depend on every index keeping
        // its role.
        MiscUtils.constants40 = new int[12];
        MiscUtils.constants40[0] = -((0x7E ^ 0x5F) << " ".length() ^ (0x46 ^ 0x3));
        MiscUtils.constants40[1] = (0x94 ^ 0x93) << " ".length();
        MiscUtils.constants40[2] = (0x5 ^ 0x46) & ~(0x1B ^ 0x58);
        MiscUtils.constants40[3] = -" ".length();
        MiscUtils.constants40[4] = 0x1D ^ 0x4A ^ (0xBF ^ 0x82) << " ".length();
        MiscUtils.constants40[5] = " ".length();
        MiscUtils.constants40[6] = "   ".length();
        MiscUtils.constants40[7] = (64 + 1351 - -2346 + 6074 << (" ".length() << " ".length())) + (68880 + 5691 - 42474 + 40388) - (58258 + 11597 - 69789 + 77307) + (5324 + 37015 - 27893 + 39929);
        MiscUtils.constants40[8] = (2081 + 4011 - 3128 + 1247 << (" ".length() << " ".length())) + (2369 + 1691 - 1837 + 186 << (" ".length() << " ".length())) - (9247 + 13531 - 22046 + 12895) + (1920 + 390 - 25 + 2392 << " ".length()) << (" ".length() << " ".length());
        MiscUtils.constants40[9] = (0x59 ^ 0x56) << (" ".length() << " ".length());
        MiscUtils.constants40[10] = "   ".length() << "   ".length();
        MiscUtils.constants40[11] = 0x2C ^ 0x25;
    }

    private static boolean isEqual(final int loc, final int n) {
        return loc == n;
    }

    private static boolean isGreaterOrEqual(final int i, final int size) {
        return i >= size;
    }

    private static boolean isGreater(final int time, final int n) {
        return time > n;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNegative(final int marker) {
        return marker < 0;
    }

    private static boolean isPositive(final int days) {
        return days > 0;
    }

    /**
     * Afterwards any helper that reads the table or the generator throws NullPointerException
     * until cinitclone runs again.
     */
    public static void clears() {
        MiscUtils.random = null;
        MiscUtils.constants40 = null;
    }

    static {
        Static.regClass(105);
        // Runs at class load, so both fields are set before any other static method of this class
        // can run.
        cinitclone();
    }
}
