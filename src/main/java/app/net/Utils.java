/*
 * Static helpers for random numbers, reading length-prefixed byte blocks, string replacing and
 * splitting, number and time formatting, and handing SMS or URL requests to the platform. Nearly
 * every method reads its literal values by index from the shared constants40 table, and the random
 * helpers use the shared Random. The static initializer builds both through cinitclone. After
 * clears nulls them, cinitclone must run again before any other method is used.
 */
package app.net;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.util.Random;

public final class Utils {
    private static Random random;
    /**
     * Filled by initConstants: index 2 is zero and 3 is the -1 that indexOf returns. Index 4 is
     * 45, the code of '-'. Index 6 is the digit group size, 9 and 10 are 60 and 24, and 11 is the
     * largest single-digit value.
     */
    private static int[] constants40;

    static {
        Static.regClass(105);
        // Runs when the class loads, so the table and the Random exist before any static method is
        // called.
        cinitclone();
    }

    /**
     * Also the way to restore state after clears, since it rebuilds the table and creates a fresh
     * Random.
     */
    public static void cinitclone() {
        initConstants();
        random = new Random();
    }

    public static int randomInt(int bound) {
        return random.nextInt(bound);
    }

    public static int randomRange() {
        // -7 + nextInt(14) yields a value from -7 to 6 inclusive.
        return constants40[0]
                + random.nextInt(constants40[1]);
    }

    public static byte[] readBytes(PacketBuffer packet) {
        return readBytes(packet.getInput());
    }

    public static byte[] readData(final PacketBuffer packet) {
        return readBytes(packet.getInput());
    }

    /**
     * Reads an int length and then that many bytes. It returns null for a negative length or for
     * any exception, including end of stream partway through the body. A length of 0 gives a
     * zero-sized chunk, skips the loop and returns an empty array.
     */
    public static byte[] readBytes(final DataInputStream stream) {
        try {
            final int length = stream.readInt();
            if (length < 0) {
                return null;
            }
            // The buffer is capped at 4096, so a large declared length is read in pieces rather
            // than allocated in one go. For example, 10000 bytes take at least three reads.
            final byte[] chunk = new byte[Math.min(length, 4096)];
            final ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
            int remaining = length;
            while (remaining > 0) {
                // read may return fewer bytes than asked for, so the loop counts down by n until
                // the full length has been copied.
                final int n = stream.read(chunk, 0, Math.min(remaining, chunk.length));
                if (n < 0) {
                    throw new EOFException();
                }
                out.write(chunk, 0, n);
                remaining -= n;
            }
            return out.toByteArray();
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * Replaces every occurrence of s2, left to right and without overlap. For example,
     * replace("a-b-c", "-", "+") gives "a+b+c".
     */
    public static String replace(String s, final String s2, final String s3) {
        final StringBuffer sb = new StringBuffer();
        while (!Utils.isEqual(s.indexOf(s2), Utils.constants40[3])) {
            sb.append(new StringBuffer(String.valueOf(s.substring(Utils.constants40[2], s.indexOf(s2)))).append(s3).toString());
            s = s.substring(s.indexOf(s2) + s2.length());
        }
        sb.append(s);
        return sb.toString();
    }

    /**
     * Groups digits in threes from the right with '.' and keeps a leading '-'. For example,
     * "-1234567" becomes "-1.234.567", and "" stays "".
     */
    public static String withDigitSeparators(final String s) {
        String s2 = "";
        String string = "";
        if (Utils.isNonZero(s.equals("") ? 1 : 0)) {
            string = "";
        }
        else {
            String s3 = s;
            if (Utils.isEqual(s.charAt(Utils.constants40[2]), Utils.constants40[4])) {
                string = "-";
                s3 = s.substring(Utils.constants40[5]);
            }
            int index = s3.length() - Utils.constants40[5];
            while (!Utils.isNegative(index)) {
                // The position counted from the right is s3.length()-1-index. A '.' goes after the
                // digit at positions 3, 6 and so on, never after the last digit.
                if (Utils.isZero((s3.length() - Utils.constants40[5] - index) % Utils.constants40[6]) && Utils.isPositive(s3.length() - Utils.constants40[5] - index)) {
                    s2 = new StringBuffer(String.valueOf(s3.charAt(index))).append(".").append(s2).toString();
                }
                else {
                    s2 = new StringBuffer(String.valueOf(s3.charAt(index))).append(s2).toString();
                }
                --index;
            }
            string = new StringBuffer(String.valueOf(string)).append(s2).toString();
        }
        return string;
    }

    public static void sendSms(final String s, final short n) {
        SmsSender.replace(s, new StringBuffer("sms://").append(n).toString(), new LoadRequest("", Loader.current(), Utils.constants40[7], null), new LoadRequest("", Loader.current(), Utils.constants40[8], null));
    }

    public static void openUrl(final String s) {
        try {
            App.midlet.platformRequest(s);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            // In finally, so the midlet is ended whether platformRequest succeeds or throws.
            App.midlet.notifyDestroyed();
        }
    }

    // Formats a number of seconds as "XdYh", "Xh Y'" or "mm:ss".
    public static String formatTime(int n) {
        // Splits seconds into minutes and seconds, then minutes into hours and minutes, then hours
        // into days and hours. For example, 90061 gives days 1 and hours 1, so "1d1h". 3725 gives
        // "1h2'", and 75 gives "01:15". The day branch drops minutes and seconds, and the hour
        // branch drops seconds.
        int n2 = Utils.constants40[2];
        int n3 = n;
        if (Utils.isGreaterOrEqual(n, Utils.constants40[9])) {
            n2 = n / Utils.constants40[9];
            n3 = n % Utils.constants40[9];
        }
        int n4 = Utils.constants40[2];
        int n5 = n2;
        if (Utils.isGreaterOrEqual(n2, Utils.constants40[9])) {
            n4 = n2 / Utils.constants40[9];
            n5 = n2 % Utils.constants40[9];
        }
        int n6 = Utils.constants40[2];
        int n7 = n4;
        if (Utils.isGreaterOrEqual(n4, Utils.constants40[10])) {
            n6 = n4 / Utils.constants40[10];
            n7 = n4 % Utils.constants40[10];
        }
        String s3;
        final String s2 = s3 = "";
        String s4;
        if (Utils.isPositive(n6)) {
            s3 = new StringBuffer(String.valueOf(s2)).append(n6).toString();
            s4 = new StringBuffer(String.valueOf(s3)).append("d").toString();
            s3 = new StringBuffer(String.valueOf(s4)).append(n7).append("h").toString();
        }
        else if (Utils.isPositive(n7)) {
            s3 = new StringBuffer(String.valueOf(s2)).append(n7).toString();
            s4 = new StringBuffer(String.valueOf(s3)).append("h").toString();
            s3 = new StringBuffer(String.valueOf(s4)).append(n5).append("'").toString();
        }
        else {
            String s5;
            // Values up to 9 get a leading "0", so minutes and seconds always show two digits.
            if (Utils.isGreater(n5, Utils.constants40[11])) {
                s5 = new StringBuffer(String.valueOf(s2)).append(n5).toString();
            }
            else {
                s5 = new StringBuffer(String.valueOf(s2)).append("0").append(n5).toString();
            }
            s3 = new StringBuffer(String.valueOf(s5)).append(":").toString();
            if (Utils.isGreater(n3, Utils.constants40[11])) {
                s3 = new StringBuffer(String.valueOf(s3)).append(n3).toString();
            }
            else {
                s3 = new StringBuffer(String.valueOf(s3)).append("0").append(n3).toString();
            }
        }
        return s3;
    }

    /**
     * Splits on every s2 and always returns at least one element, the text after the last
     * delimiter. So "a,,b," gives ["a", "", "b", ""].
     */
    public static String[] split(final String s, final String s2) {
        final Cell cell = new Cell();
        int i = s.indexOf(s2);
        String substring = s;
        while (!Utils.isNegative(i)) {
            cell.addElement(substring.substring(Utils.constants40[2], substring.indexOf(s2)));
            substring = substring.substring(substring.indexOf(s2) + s2.length());
            i = substring.indexOf(s2);
        }
        cell.addElement(substring);
        final String[] array = new String[cell.size()];
        if (Utils.isPositive(cell.size())) {
            for (int j = Utils.constants40[2]; !Utils.isGreaterOrEqual(j, cell.size()); ++j) {
                array[j] = (String)cell.elementAt(j);
            }
        }
        return array;
    }

    private static void initConstants() {
        Utils.constants40 = new int[12];
        Utils.constants40[0] = -7;
        Utils.constants40[1] = 14;
        Utils.constants40[2] = 0;
        Utils.constants40[3] = -1;
        Utils.constants40[4] = 45;
        Utils.constants40[5] = 1;
        Utils.constants40[6] = 3;
        Utils.constants40[7] = 88827;
        Utils.constants40[8] = 88828;
        Utils.constants40[9] = 60;
        Utils.constants40[10] = 24;
        Utils.constants40[11] = 9;
    }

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

    public static void clears() {
        // Afterwards every method that reads the table or the Random fails until cinitclone runs
        // again.
        Utils.random = null;
        Utils.constants40 = null;
    }
}
