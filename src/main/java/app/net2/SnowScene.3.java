/*
 * Static helpers for a network client that share one Random and one lookup table of integer
 * constants, both set up by cinitclone when the class loads and dropped again by clears. The table
 * entries serve as bounds, divisors, padding thresholds and sentinels for the random,
 * byte-reading, string and time-formatting helpers. The three public byte readers decode a
 * length-prefixed block and turn any failure into null. The remaining helpers replace, split and
 * format strings, or hand a request to the platform through the running midlet.
 */
package app.net2;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Random;

public final class SnowScene {

    private static Random random;
    private static int[] constants40;

    static {
        Static.regClass(105);
        // Fills the constant table before any helper runs; every method below that indexes
        // constants40 depends on this having happened.
        cinitclone();
    }

    /**
     * Can be called again after clears to rebuild both the table and a fresh Random.
     */
    public static void cinitclone() {
        initConstants();
        random = new Random();
    }

    public static int nextRandom(int bound) {
        return random.nextInt(bound);
    }

    /**
     * Result lies between constants40[0] and constants40[0] + constants40[1] - 1 inclusive;
     * nextInt throws if constants40[1] is not positive.
     */
    public static int nextOffset() {
        return constants40[0] + random.nextInt(constants40[1]);
    }

    /**
     * This and readBytes behave the same; both read from the packet buffer's stream and give null
     * instead of throwing when the data is short, malformed or the stream fails.
     */
    public static byte[] readByteArray(PacketBuffer buf) {
        try {
            return readLengthPrefixed(buf.getInputStream());
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] readBytes(PacketBuffer buf) {
        try {
            return readLengthPrefixed(buf.getInputStream());
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] readByteArray(DataInputStream in) {
        try {
            return readLengthPrefixed(in);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads a four-byte big-endian length, then copies exactly that many bytes in chunks of at
     * most 1024, so a large declared length never allocates its full size up front.
     */
    private static byte[] readLengthPrefixed(DataInputStream in) throws IOException {
        int length = in.readInt();
        // A negative length is rejected rather than letting Math.min give a negative array size.
        if (length < 0) {
            throw new IOException();
        }
        // A zero length yields an empty array: both buffers get size zero and the loop body never
        // runs.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 1024));
        byte[] chunk = new byte[Math.min(length, 1024)];
        int remaining = length;
        while (remaining > 0) {
            // read may return fewer bytes than asked, so the loop subtracts the actual count until
            // the declared length is met.
            int count = in.read(chunk, 0, Math.min(remaining, chunk.length));
            if (count < 0) {
                throw new EOFException();
            }
            out.write(chunk, 0, count);
            remaining -= count;
        }
        return out.toByteArray();
    }

    /**
     * Walks the input from left to right, appending each piece before a match followed by the
     * replacement, then cuts the input after that match; constants40[3] is the not-found value
     * compared against indexOf.
     */
    public static String replace(String data, String text, String replacement) {
        StringBuffer buf = new StringBuffer();
        int index;
        while (!eq(index = data.indexOf(text), constants40[3])) {
            buf.append(new StringBuffer(String.valueOf(data.substring(constants40[2], index))).append(replacement).toString());
            data = data.substring(index + text.length());
        }

        // Whatever follows the last match, or the whole input when nothing matched, is kept
        // unchanged.
        buf.append(data);
        return buf.toString();
    }

    // Inserts a '.' between every group of three digits, keeping a leading '-'.
    public static String formatThousands(String data) {
        String result = "";
        String sign = "";
        // An empty input returns an empty string at once.
        if (nonZero(data.equals("") ? 1 : 0)) {
            return result;
        }
        // A leading character equal to constants40[4] is moved into sign and cut off, so the
        // grouping below sees digits only.
        if (eq(data.charAt(constants40[2]), constants40[4])) {
            sign = "-";
            data = data.substring(constants40[5]);
        }

        // Builds the result from the last character backwards; the distance from the end decides
        // when a '.' goes in front of what has been built so far.
        for (int index = data.length() - constants40[5]; !isNegative(index); index--) {
            // The distance must be a positive multiple of constants40[6], so no '.' ever trails
            // the last character.
            if (isZero((data.length() - constants40[5] - index) % constants40[6]) && isPositive(data.length() - constants40[5] - index)) {
                result = new StringBuffer(String.valueOf(data.charAt(index))).append(".").append(result).toString();
            } else {
                result = new StringBuffer(String.valueOf(data.charAt(index))).append(result).toString();
            }
        }

        return new StringBuffer(String.valueOf(sign)).append(result).toString();
    }

    /**
     * Both dialog items share the default asset and an empty label, and differ only in their
     * constant code.
     */
    public static void sendSms(String data, short receiver) {
        ConfirmDialog.show(data, new StringBuffer("sms://").append(receiver).toString(), new SkillEffItem("", Assets.getDefault(), constants40[7], null), new SkillEffItem("", Assets.getDefault(), constants40[8], null));
    }

    public static void openUrl(String url) {
        try {
            InstanceHolder.midlet.platformRequest(url);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The midlet is asked to close whether or not the platform request succeeded.
            InstanceHolder.midlet.notifyDestroyed();
        }
    }

    // Formats a number of seconds as "Dd Hh", "Hh M'" or "MM:SS".
    public static String formatTime(int time) {
        // Seconds become minutes, minutes become hours, then hours become days; each step keeps
        // only the remainder in the smaller unit.
        int minutes = constants40[2];
        if (ge(time, constants40[9])) {
            minutes = time / constants40[9];
            time %= constants40[9];
        }

        int hours = constants40[2];
        if (ge(minutes, constants40[9])) {
            hours = minutes / constants40[9];
            minutes %= constants40[9];
        }

        int days = constants40[2];
        if (ge(hours, constants40[10])) {
            days = hours / constants40[10];
            hours %= constants40[10];
        }

        String result = "";
        // Only the two largest nonzero units are shown, so seconds appear only when there are no
        // hours or days.
        if (isPositive(days)) {
            result = new StringBuffer(String.valueOf(result)).append(days).toString();
            result = new StringBuffer(String.valueOf(result)).append("d").toString();
            result = new StringBuffer(String.valueOf(result)).append(hours).append("h").toString();
        } else if (isPositive(hours)) {
            result = new StringBuffer(String.valueOf(result)).append(hours).toString();
            result = new StringBuffer(String.valueOf(result)).append("h").toString();
            result = new StringBuffer(String.valueOf(result)).append(minutes).append("'").toString();
        } else {
            // Values not above constants40[11] get a leading "0" so minutes and seconds keep two
            // digits.
            if (gt(minutes, constants40[11])) {
                result = new StringBuffer(String.valueOf(result)).append(minutes).toString();
            } else {
                result = new StringBuffer(String.valueOf(result)).append("0").append(minutes).toString();
            }

            result = new StringBuffer(String.valueOf(result)).append(":").toString();

            if (gt(time, constants40[11])) {
                result = new StringBuffer(String.valueOf(result)).append(time).toString();
            } else {
                result = new StringBuffer(String.valueOf(result)).append("0").append(time).toString();
            }
        }

        return result;
    }

    /**
     * Text before each separator is collected, then the rest after the last one is added, so the
     * result always holds at least one element; text without a separator comes back as a
     * one-element array.
     */
    public static String[] split(String text, String separator) {
        ElementList parts = new ElementList();

        for (int index = text.indexOf(separator);
                !isNegative(index);
                index = (text = text.substring(index + separator.length())).indexOf(separator)) {
            parts.addElement(text.substring(constants40[2], index));
        }

        parts.addElement(text);
        String[] result = new String[parts.size()];
        if (isPositive(parts.size())) {
            for (int i = constants40[2]; !ge(i, parts.size()); i++) {
                result[i] = (String) parts.elementAt(i);
            }
            return result;
        }
        return result;
    }

    /**
     * Table order matters: the helpers above index these slots directly, so moving an entry
     * changes their behaviour.
     */
    private static void initConstants() {
        constants40 = new int[12];
        constants40[0] = -((0x7e ^ 0x5f) << " ".length() ^ (0x46 ^ 3));
        constants40[1] = (0x94 ^ 0x93) << " ".length();
        constants40[2] = (5 ^ 0x46) & ~(0x1b ^ 0x58);
        constants40[3] = -" ".length();
        constants40[4] = 0x1d ^ 0x4a ^ (0xbf ^ 0x82) << " ".length();
        constants40[5] = " ".length();
        constants40[6] = "   ".length();
        constants40[7] = (64 + 1351 - -2346 + 6074 << (" ".length() << " ".length())) + (68880 + 5691 - 42474 + 40388) - (58258 + 11597 - 69789 + 77307) + (5324 + 37015 - 27893 + 39929);
        constants40[8] = (2081 + 4011 - 3128 + 1247 << (" ".length() << " ".length())) + (2369 + 1691 - 1837 + 186 << (" ".length() << " ".length())) - (9247 + 13531 - 22046 + 12895) + (1920 + 390 - 25 + 2392 << " ".length()) << (" ".length() << " ".length());
        constants40[9] = (0x59 ^ 0x56) << (" ".length() << " ".length());
        constants40[10] = "   ".length() << "   ".length();
        constants40[11] = 0x2c ^ 0x25;
    }

    /**
     * These wrappers just run plain integer comparisons, so the conditions that use them read like
     * ordinary operators.
     */
    private static boolean eq(int left, int right) {
        return left == right;
    }

    private static boolean ge(int left, int right) {
        return left >= right;
    }

    private static boolean gt(int left, int right) {
        return left > right;
    }

    private static boolean nonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * After this call nextRandom, nextOffset and every helper that reads the table throw
     * NullPointerException until cinitclone runs again.
     */
    public static void clears() {
        random = null;
        constants40 = null;
    }
}
