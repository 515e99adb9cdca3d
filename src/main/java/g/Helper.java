/*
 * Static utility for a Java ME MIDlet: a shared Random and a table of int constants drive the
 * random numbers and the string formatting, while length-prefixed byte arrays are read from a
 * DataInputStream or from a PacketBuffer's input. The static initializer registers the class and
 * calls cinitclone, which builds both the table and the Random. clears sets both to null, so any
 * method that reads them throws NullPointerException until cinitclone runs again. Other helpers
 * split and replace substrings, group digits, format durations, send an SMS through MessageSender
 * and hand a URL to the platform before ending the MIDlet.
 */
package g;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Random;

public final class Helper {

    public static void clears() {
        SnowScene = null;
        constants40 = null;
    }
    /**
     * Shared by randomInt and randomRange; it is null before cinitclone runs and again after
     * clears.
     */
    private static Random SnowScene;
    private static int[] constants40;

    /**
     * n must be positive, as Random.nextInt requires; the result lies in 0..n-1.
     */
    public static int randomInt(final int n) {
        return SnowScene.nextInt(n);
    }
    public static int randomRange() {
        // The result lies from constants40[0] up to constants40[0] + constants40[1] - 1.
        return Helper.constants40[0] + SnowScene.nextInt(Helper.constants40[1]);
    }

    /**
     * Any failure returns null instead of throwing, including a negative length prefix or a stream
     * that ends early.
     */
    public static byte[] readBytes(final PacketBuffer byteArrayInputStream) {
        try {
            return readLengthPrefixed(byteArrayInputStream.getInput());
        }
        catch (Exception ex) {
            return null;
        }
    }

    public static byte[] readBytesFrom(final PacketBuffer byteArrayInputStream) {
        try {
            return readLengthPrefixed(byteArrayInputStream.getInput());
        }
        catch (Exception ex) {
            return null;
        }
    }

    public static void cinitclone() {
        initConstants();
        Helper.SnowScene = new Random();
    }

    public static byte[] readBytes(final DataInputStream dataInputStream) {
        try {
            return readLengthPrefixed(dataInputStream);
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * Reads a four-byte big-endian length, then exactly that many bytes in chunks of at most 4096,
     * because read may return fewer bytes than asked. For a length of 10000 with full reads, the
     * chunks are 4096, 4096 and 1808. A length of 0 returns an empty array.
     */
    private static byte[] readLengthPrefixed(final DataInputStream in) throws IOException {
        final int length = in.readInt();
        if (length < 0) {
            throw new IOException();
        }
        final byte[] buffer = new byte[4096];
        // The initial capacity is capped so that a large length prefix does not allocate the whole
        // amount before any data arrives.
        final ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, buffer.length));
        int remaining = length;
        while (remaining > 0) {
            final int count = in.read(buffer, 0, Math.min(remaining, buffer.length));
            // read returns -1 at the end of the stream; without this check the loop would never
            // end.
            if (count < 0) {
                throw new EOFException();
            }
            out.write(buffer, 0, count);
            remaining -= count;
        }
        return out.toByteArray();
    }

    /**
     * Replaces each occurrence of s2 with s3, scanning the shrinking remainder from left to right,
     * so "a-b-c" with "-" and "+" gives "a+b+c". Inserted text is never scanned again.
     */
    public static String replaceAll(String s, final String s2, final String s3) {
        final StringBuffer sb = new StringBuffer();
        int index;
        // constants40[3] is -" ".length(), which is -1, the value indexOf returns when s2 is
        // absent.
        while (!isEqual(index = s.indexOf(s2), Helper.constants40[3])) {
            sb.append(String.valueOf(s.substring(Helper.constants40[2], index)) + s3);
            s = s.substring(index + s2.length());
        }
        sb.append(s);
        return sb.toString();
    }

    /**
     * Groups digits in threes from the right with "." as the separator, so "1234567" becomes
     * "1.234.567". An empty string returns empty. A first char equal to constants40[4] is stripped
     * and re-added as "-".
     */
    public static String formatNumber(String s) {
        String s2 = "";
        String substring = "";
        if (isNonZero(s.equals("") ? 1 : 0)) {
            return s2;
        }
        if (isEqual(s.charAt(Helper.constants40[2]), Helper.constants40[4])) {
            substring = "-";
            s = s.substring(Helper.constants40[5]);
        }
        // s.length()-1-i counts positions from the rightmost char. A dot follows char i when that
        // position is a positive multiple of 3, so for "1234567" dots go after index 0 (position
        // 6) and index 3 (position 3).
        for (int i = s.length() - Helper.constants40[5]; !isNegative(i); --i) {
            if (isZero((s.length() - Helper.constants40[5] - i) % Helper.constants40[6]) && isPositive(s.length() - Helper.constants40[5] - i)) {
                s2 = s.charAt(i) + "." + s2;
            }
            else {
                s2 = s.charAt(i) + s2;
            }
        }
        return String.valueOf(substring) + s2;
    }

    public static void sendSms(final String s, final short n) {
        MessageSender.send(s, "sms://" + n, new LoadRequest("", InstanceHolder.getInstance(), Helper.constants40[7], null), new LoadRequest("", InstanceHolder.getInstance(), Helper.constants40[8], null));
    }

    /**
     * notifyDestroyed in the finally block ends the MIDlet whether or not platformRequest
     * succeeds; a failure is only printed.
     */
    public static void openPlatform(final String s) {
        try {
            MidletHolder.midlet.platformRequest(s);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            MidletHolder.midlet.notifyDestroyed();
        }
    }

    // Formats a number of seconds as "Xd Yh", "Xh Y'" or "mm:ss"
    public static String formatTime(int i) {
        // i is divided by constants40[9] into a quotient and a remainder, that quotient again by
        // constants40[9], and the result by constants40[10]. Each division runs only once the
        // value reaches its divisor.
        int intValue = Helper.constants40[2];
        if (isAtLeast(i, Helper.constants40[9])) {
            intValue = i / Helper.constants40[9];
            i %= Helper.constants40[9];
        }
        int intValue2 = Helper.constants40[2];
        if (isAtLeast(intValue, Helper.constants40[9])) {
            intValue2 = intValue / Helper.constants40[9];
            intValue %= Helper.constants40[9];
        }
        int intValue3 = Helper.constants40[2];
        if (isAtLeast(intValue2, Helper.constants40[10])) {
            intValue3 = intValue2 / Helper.constants40[10];
            intValue2 %= Helper.constants40[10];
        }
        String s = "";
        String s2;
        // Only the two largest units are shown; the seconds are dropped in both the day form and
        // the hour form.
        if (isPositive(intValue3)) {
            s = String.valueOf(s) + intValue3;
            s = String.valueOf(s) + "d";
            s2 = String.valueOf(s) + intValue2 + "h";
        }
        else if (isPositive(intValue2)) {
            s = String.valueOf(s) + intValue2;
            s = String.valueOf(s) + "h";
            s2 = String.valueOf(s) + intValue + "'";
        }
        else {
            // Values not greater than constants40[11] get a leading "0".
            if (isGreater(intValue, Helper.constants40[11])) {
                s = String.valueOf(s) + intValue;
            }
            else {
                s = String.valueOf(s) + "0" + intValue;
            }
            s = String.valueOf(s) + ":";
            if (isGreater(i, Helper.constants40[11])) {
                s2 = String.valueOf(s) + i;
            }
            else {
                s2 = String.valueOf(s) + "0" + i;
            }
        }
        return s2;
    }

    /**
     * Splits s at each occurrence of s2 and keeps empty pieces, so "a,,b" on "," gives {"a", "",
     * "b"}, and a string without s2 gives a one-element array.
     */
    public static String[] splitString(String s, final String s2) {
        final ElementList vector = new ElementList();
        for (int index = s.indexOf(s2); !isNegative(index); index = s.indexOf(s2)) {
            vector.addElement(s.substring(Helper.constants40[2], index));
            s = s.substring(index + s2.length());
        }
        // The remainder after the last separator is always added, so the list is never empty and
        // the size check below always passes.
        vector.addElement(s);
        final String[] array = new String[vector.size()];
        if (isPositive(vector.size())) {
            for (int i = Helper.constants40[2]; !isAtLeast(i, vector.size()); ++i) {
                array[i] = (String) vector.elementAt(i);
            }
        }
        return array;
    }



    /**
     * Fills the twelve-slot table that the methods here read. Slots 3, 5 and 6 come from string
     * lengths and equal -1, 1 and 3.
     */
    private static void initConstants() {
        (Helper.constants40 = new int[12])[0] = -((0x7e ^ 0x5f) << " ".length() ^ (0x46 ^ 3));
        Helper.constants40[1] = (0x94 ^ 0x93) << " ".length();
        Helper.constants40[2] = (5 ^ 0x46) & ~(0x1b ^ 0x58);
        Helper.constants40[3] = -" ".length();
        Helper.constants40[4] = 0x1d ^ 0x4a ^ (0xbf ^ 0x82) << " ".length();
        Helper.constants40[5] = " ".length();
        Helper.constants40[6] = "   ".length();
        Helper.constants40[7] = (64 + 1351 - -2346 + 6074 << (" ".length() << " ".length())) + (68880 + 5691 - 42474 + 40388)
                - (58258 + 11597 - 69789 + 77307) + (5324 + 37015 - 27893 + 39929);
        Helper.constants40[8] = (2081 + 4011 - 3128 + 1247 << (" ".length() << " ".length()))
                + (2369 + 1691 - 1837 + 186 << (" ".length() << " ".length())) - (9247 + 13531 - 22046 + 12895)
                + (1920 + 390 - 25 + 2392 << " ".length()) << (" ".length() << " ".length());
        Helper.constants40[9] = (0x59 ^ 0x56) << (" ".length() << " ".length());
        Helper.constants40[10] = "   ".length() << "   ".length();
        Helper.constants40[11] = 0x2c ^ 0x25;
    }

    static {
        // Registration with Static happens before the constants and the Random are built.
        Static.regClass(105);
        cinitclone();
    }
    /**
     * These predicates are plain int comparisons; formatNumber passes its empty-string test to
     * isNonZero as 1 or 0.
     */
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    private static boolean isAtLeast(final int n, final int n2) {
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

}
