/*
 * Static helpers for random numbers, reading length-prefixed byte blocks, replacing and splitting
 * strings, grouping digits, formatting durations, and passing SMS or URL requests to the platform.
 * A static integer table filled by initConstants supplies the offsets, bounds and divisors these
 * methods use, and one shared Random serves both random methods. The class initializer fills both
 * through cinitclone. After clears sets them to null, any method that reaches either field throws
 * NullPointerException until cinitclone runs again. The three byte readers share readBlock and
 * turn every failure into a null result.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public final class MiscUtil {

    /**
     * Read by index throughout the class: entry 6 evaluates to 3, the digit group size in
     * formatGrouped, and entries 7 and 8 go into sendSms's load requests.
     */
    private static int[] constants40;
    /**
     * The Random behind randomBelow and randomOffset, replaced by a new one each time cinitclone
     * runs.
     */
    private static Random SnowScene;

    static {
        Static.regClass(105);
        cinitclone();
    }

    /**
     * Public so callers can rebuild both fields after clears.
     */
    public static void cinitclone() {
        MiscUtil. initConstants();
        MiscUtil.SnowScene = new Random();
    }

    private static void initConstants() {
        MiscUtil.constants40 = new int[12];
        MiscUtil.constants40[0] = -7;
        MiscUtil.constants40[1] = 14;
        MiscUtil.constants40[2] = 0;
        MiscUtil.constants40[3] = -1;
        MiscUtil.constants40[4] = 45;
        MiscUtil.constants40[5] = 1;
        MiscUtil.constants40[6] = "   ".length();
        MiscUtil.constants40[7] = 88827;
        MiscUtil.constants40[8] = 88828;
        MiscUtil.constants40[9] = 60;
        MiscUtil.constants40[10] = 24;
        MiscUtil.constants40[11] = 9;
    }

    /**
     * Returns 0 to i-1; Random.nextInt throws IllegalArgumentException when i is not positive.
     */
    public static int randomBelow(final int i) {
        return MiscUtil.SnowScene.nextInt(i);
    }

    /**
     * Entry 0 is -7 and nextInt(14) gives 0 to 13, so the result lies in -7 to 6 inclusive.
     */
    public static int randomOffset() {
        return MiscUtil.constants40[0] + MiscUtil.SnowScene.nextInt(MiscUtil.constants40[1]);
    }

    /**
     * Reads a four-byte int length, then that many bytes through readBlock. It returns null on any
     * exception, including a negative length or a stream that ends early.
     */
    public static byte[] readBytes(final app.net9.PacketBuffer buf) {
        try {
            final byte[] data = readBlock(buf.getInputStream(), buf.getInputStream().readInt());
            "".length();
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same steps and results as readBytes.
     */
    public static byte[] readLengthPrefixed(final app.net9.PacketBuffer buf) {
        try {
            final byte[] data = readBlock(buf.getInputStream(), buf.getInputStream().readInt());
            "".length();
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same protocol as readBytes, applied directly to a DataInputStream.
     */
    public static byte[] readStreamBytes(final DataInputStream is) {
        try {
            final byte[] data = readBlock(is, is.readInt());
            "".length();
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies in pieces of at most 4096 bytes, so memory grows only as data actually arrives rather
     * than being sized from the claimed length. The loop is needed because read may return fewer
     * bytes than requested. A length of zero returns an empty array without reading.
     */
    private static byte[] readBlock(final InputStream in, final int length) throws IOException {
        if (length < 0) {
            throw new IOException();
        }
        final byte[] chunk = new byte[Math.min(length, 4096)];
        final ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
        int remaining = length;
        while (remaining > 0) {
            final int n = in.read(chunk, 0, Math.min(remaining, chunk.length));
            // A negative count means the stream ended before all length bytes arrived.
            if (n < 0) {
                throw new EOFException();
            }
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    /**
     * Replaces every occurrence of s2 with s3, scanning left to right over the remaining tail; for
     * example "a-b-c", "-", "+" gives "a+b+c". s2 must be non-empty, because indexOf("") is always
     * 0 and the tail would never shrink.
     */
    public static String replaceAll(String s, final String s2, final String s3) {
        final StringBuffer stringBuffer = new StringBuffer();
        "".length();
        if ("   ".length() < 0) {
            return null;
        }
        int index;
        // Entry 3 is -1, indexOf's not-found result.
        while (!isEqual(index = s.indexOf(s2), MiscUtil.constants40[3])) {
            stringBuffer.append(new StringBuffer(String.valueOf(s.substring(MiscUtil.constants40[2], index))).append(s3).toString());
            "".length();
            s = s.substring(index + s2.length());
        }
        stringBuffer.append(s);
        "".length();
        return stringBuffer.toString();
    }

    // Inserts a '.' between every group of three digits, keeping a leading '-'
    public static String formatGrouped(String s) {
        String s2 = "";
        String s3 = "";
        // Empty input returns "" before any table lookup.
        if (isNonZero(s.equals("") ? 1 : 0)) {
            return s2;
        }
        // Entry 4 is 45, the character code of '-'. The sign is set aside so that only digits are
        // counted when grouping, and a lone "-" yields "-".
        if (isEqual(s.charAt(MiscUtil.constants40[2]), MiscUtil.constants40[4])) {
            s3 = "-";
            s = s.substring(MiscUtil.constants40[5]);
        }
        int index = s.length() - MiscUtil.constants40[5];
        "".length();
        if (-" ".length() >= " ".length() << (" ".length() << " ".length())) {
            return null;
        }
        // Walks from the last digit leftward; s.length()-1-index is the number of digits already
        // placed to the right, and when it is a positive multiple of 3 a dot follows this digit.
        // Example: "1234567" places "567", then '4' becomes "4.567", and the result is
        // "1.234.567".
        for (; !isNegative(index); index--) {
            if (isZero((s.length() - MiscUtil.constants40[5] - index) % MiscUtil.constants40[6]) && isPositive(s.length() - MiscUtil.constants40[5] - index)) {
                s2 = new StringBuffer(String.valueOf(s.charAt(index))).append(".").append(s2).toString();
                "".length();
                if (" ".length() << (" ".length() << " ".length()) <= -" ".length()) {
                    return null;
                }
            }
            else {
                s2 = new StringBuffer(String.valueOf(s.charAt(index))).append(s2).toString();
            }
        }
        return new StringBuffer(String.valueOf(s3)).append(s2).toString();
    }

    public static void sendSms(final String s, final short n) {
        ConfirmDialog.show(s, new StringBuffer("sms://").append(n).toString(), new LoadRequest("", Resources.getDefault(), MiscUtil.constants40[7], null), new LoadRequest("", Resources.getDefault(), MiscUtil.constants40[8], null));
    }

    public static void openUrl(final String s) {
        try {
            GameMidlet.instance.platformRequest(s);
            "".length();
        } catch (Exception ex) {
            // Failures are only printed.
            ex.printStackTrace();
        } finally {
            // Runs in finally, so the application is ended whether or not platformRequest
            // succeeded.
            GameMidlet.instance.notifyDestroyed();
        }
    }

    // Formats a number of seconds as "Xd Yh", "Yh Z'" or "MM:SS"
    public static String formatTime(int n) {
        // Entries 9 (60) and 10 (24) carry seconds into minutes, hours and days, dividing only
        // once a value reaches the divisor.
        int n2 = MiscUtil.constants40[2];
        if (isGreaterOrEqual(n, MiscUtil.constants40[9])) {
            n2 = n / MiscUtil.constants40[9];
            n %= MiscUtil.constants40[9];
        }
        int n3 = MiscUtil.constants40[2];
        if (isGreaterOrEqual(n2, MiscUtil.constants40[9])) {
            n3 = n2 / MiscUtil.constants40[9];
            n2 %= MiscUtil.constants40[9];
        }
        int n4 = MiscUtil.constants40[2];
        if (isGreaterOrEqual(n3, MiscUtil.constants40[10])) {
            n4 = n3 / MiscUtil.constants40[10];
            n3 %= MiscUtil.constants40[10];
        }
        String s = "";
        String s2;
        // Days drop minutes and seconds: 90061 becomes 1 day, 1 hour, 1 minute, 1 second and
        // prints "1d1h". Hours drop seconds: 3725 prints "1h2'".
        if (isPositive(n4)) {
            s = new StringBuffer(String.valueOf(s)).append(n4).toString();
            s = new StringBuffer(String.valueOf(s)).append("d").toString();
            s2 = new StringBuffer(String.valueOf(s)).append(n3).append("h").toString();
            "".length();
            if (((0xde ^ 0x99) & ~(0x2a ^ 0x6d)) != 0x0) {
                return null;
            }
        }
        else if (isPositive(n3)) {
            s = new StringBuffer(String.valueOf(s)).append(n3).toString();
            s = new StringBuffer(String.valueOf(s)).append("h").toString();
            s2 = new StringBuffer(String.valueOf(s)).append(n2).append("'").toString();
            "".length();
            if (" ".length() << " ".length() != " ".length() << " ".length()) {
                return null;
            }
        }
        else {
            // Entry 11 is 9, so values 0 to 9 get a leading zero; 65 prints "01:05".
            if (isGreater(n2, MiscUtil.constants40[11])) {
                s = new StringBuffer(String.valueOf(s)).append(n2).toString();
                "".length();
                if (" ".length() == 0) {
                    return null;
                }
            }
            else {
                s = new StringBuffer(String.valueOf(s)).append("0").append(n2).toString();
            }
            s = new StringBuffer(String.valueOf(s)).append(":").toString();
            if (isGreater(n, MiscUtil.constants40[11])) {
                s2 = new StringBuffer(String.valueOf(s)).append(n).toString();
                "".length();
                if (-" ".length() > 0) {
                    return null;
                }
            }
            else {
                s2 = new StringBuffer(String.valueOf(s)).append("0").append(n).toString();
            }
        }
        return s2;
    }

    /**
     * Splits on every occurrence of s, keeping empty pieces: "a,,b," with "," gives "a", "", "b",
     * "". The result always has at least one element, and the input is returned whole if s never
     * occurs. s must be non-empty or the loop never ends.
     */
    public static String[] split(String substring, final String s) {
        SkillEffItem vector = new SkillEffItem();
        int index = substring.indexOf(s);
        "".length();
        if (-" ".length() >= " ".length() << (" ".length() << " ".length())) {
            return null;
        }
        while (!isNegative(index)) {
            vector.addElement(substring.substring(MiscUtil.constants40[2], index));
            substring = substring.substring(index + s.length());
            index = substring.indexOf(s);
        }
        vector.addElement(substring);
        // The collected pieces are copied into a String array in order.
        final String[] array = new String[vector.size()];
        if (isPositive(vector.size())) {
            int n = MiscUtil.constants40[2];
            "".length();
            if (" ".length() << " ".length() < 0) {
                return null;
            }
            while (!isGreaterOrEqual(n, vector.size())) {
                array[n] = (String) vector.elementAt(n);
                ++n;
            }
        }
        return array;
    }

    /**
     * Comparison helpers used by the methods above in place of inline operators.
     */
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    /**
     * Nulls both shared fields; call cinitclone before using this class again.
     */
    public static void clears() {
        MiscUtil.SnowScene = null;
        MiscUtil.constants40 = null;
    }
}
