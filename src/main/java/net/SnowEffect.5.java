/*
 * Static helpers for random numbers, reading length-prefixed byte arrays, string replacement and
 * splitting, number and time formatting, and platform SMS and URL requests. The string, time and
 * SMS methods and randomRange read fixed values from the constants table, and both random methods
 * draw from one shared Random. Both fields are set when the class loads, through cinitclone.
 * clears nulls them, so cinitclone must run again before any method that reads them is called.
 */
package net;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.Random;

public final class SnowEffect
{
    /**
     * Shared generator behind randomInt and randomRange, created by cinitclone.
     */
    private static Random random;
    /**
     * Fixed values indexed by position; the methods below rely on these exact slots, so reordering
     * entries changes their behaviour.
     */
    private static int[] constants;
    /**
     * Upper bound on each read buffer, so a large declared length is read in pieces and never
     * allocated in one step.
     */
    private static final int CHUNK_SIZE = 4096;
    
    private static void initConstants()
    {
        constants = new int[12];
        constants[0] = -7;
        constants[1] = 14;
        constants[2] = 0;
        constants[3] = -1;
        constants[4] = 45;
        constants[5] = 1;
        constants[6] = 3;
        constants[7] = 88827;
        constants[8] = 88828;
        constants[9] = 60;
        constants[10] = 24;
        constants[11] = 9;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean greaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean greaterThan(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean notZero(final int n) {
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
    
    static {
        Static.regClass(105);
        cinitclone();
    }
    
    public static void cinitclone() {
        initConstants();
        SnowEffect.random = new Random();
    }
    
    public static int randomInt(final int n) {
        return SnowEffect.random.nextInt(n);
    }
    
    // Random value in the range -7..6
    public static int randomRange() {
        return SnowEffect.constants[0] + SnowEffect.random.nextInt(SnowEffect.constants[1]);
    }
    
    /**
     * Reads a big-endian int length, then that many bytes. Each read may return fewer bytes than
     * asked, so the loop repeats until the count is met. For example, length 10000 reads chunks of
     * at most 4096, 4096 and 1808. Returns null on a negative length, end of stream or any
     * exception; length 0 gives an empty array.
     */
    public static byte[] readBytes(final PacketBuffer packetBuffer) {
        try {
            final int length = packetBuffer.getInputStream().readInt();
            if (length < 0) {
                return null;
            }
            final ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, CHUNK_SIZE));
            int remaining = length;
            while (remaining > 0) {
                final byte[] chunk = new byte[Math.min(remaining, CHUNK_SIZE)];
                final int count = packetBuffer.getInputStream().read(chunk);
                if (count < 0) {
                    return null;
                }
                out.write(chunk, 0, count);
                remaining -= count;
            }
            return out.toByteArray();
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    /**
     * Same steps as readBytes(PacketBuffer): a length prefix, chunked reads and null on any
     * failure.
     */
    public static byte[] readByteArray(final PacketBuffer packetBuffer) {
        try {
            final int length = packetBuffer.getInputStream().readInt();
            if (length < 0) {
                return null;
            }
            final ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, CHUNK_SIZE));
            int remaining = length;
            while (remaining > 0) {
                final byte[] chunk = new byte[Math.min(remaining, CHUNK_SIZE)];
                final int count = packetBuffer.getInputStream().read(chunk);
                if (count < 0) {
                    return null;
                }
                out.write(chunk, 0, count);
                remaining -= count;
            }
            return out.toByteArray();
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    /**
     * Same chunked length-prefixed read, but taken directly from the given stream instead of a
     * PacketBuffer.
     */
    public static byte[] readBytes(final DataInputStream dataInputStream) {
        try {
            final int length = dataInputStream.readInt();
            if (length < 0) {
                return null;
            }
            final ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, CHUNK_SIZE));
            int remaining = length;
            while (remaining > 0) {
                final byte[] chunk = new byte[Math.min(remaining, CHUNK_SIZE)];
                final int count = dataInputStream.read(chunk);
                if (count < 0) {
                    return null;
                }
                out.write(chunk, 0, count);
                remaining -= count;
            }
            return out.toByteArray();
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    /**
     * Replaces every occurrence of s2 in s with s3, scanning left to right and never rescanning
     * inserted text. For example, ("a,b,c", ",", ";") gives "a;b;c".
     */
    public static String replaceAll(String s, final String s2, final String s3) {
        final StringBuffer sb = new StringBuffer();
        int indexOf = 0;
        // indexOf returns -1 (constants[3]) once no match is left, and the untouched tail is
        // appended after the loop.
        while (!isEqual(indexOf = s.indexOf(s2), SnowEffect.constants[3])) {
            sb.append(new StringBuffer(String.valueOf(s.substring(SnowEffect.constants[2], indexOf))).append(s3).toString());
            s = s.substring(indexOf + s2.length());
        }
        sb.append(s);
        return sb.toString();
    }
    
    // Inserts a dot between every group of three digits, counted from the right
    public static String formatWithDots(final String s) {
        String s2 = "";
        String s3 = "";
        // Tests for an empty input, which returns an empty string.
        if (notZero(s.equals("") ? 1 : 0)) {
            return s2;
        }
        String substring = s;
        // Compares the first char with 45, the code of '-', then strips the sign and adds it back
        // after grouping.
        if (isEqual(substring.charAt(SnowEffect.constants[2]), SnowEffect.constants[4])) {
            s3 = "-";
            substring = substring.substring(SnowEffect.constants[5]);
        }
        // Walks from the last digit leftward; d = length-1-i is the distance from the right. A dot
        // follows the digit when d is a positive multiple of 3. For "1234567", i=3 (d=3) gives
        // "4.567" and i=0 (d=6) gives "1.234.567".
        for (int i = substring.length() - SnowEffect.constants[5]; !isNegative(i); --i) {
            if (isZero((substring.length() - SnowEffect.constants[5] - i) % SnowEffect.constants[6]) && isPositive(substring.length() - SnowEffect.constants[5] - i)) {
                s2 = new StringBuffer(String.valueOf(substring.charAt(i))).append(".").append(s2).toString();
            }
            else {
                s2 = new StringBuffer(String.valueOf(substring.charAt(i))).append(s2).toString();
            }
        }
        return new StringBuffer(String.valueOf(s3)).append(s2).toString();
    }
    
    public static void sendSms(final String s, final short n) {
        SmsSender.send(s, new StringBuffer("sms://").append(n).toString(), new Action("", Controller.getInstance(), SnowEffect.constants[7], null), new Action("", Controller.getInstance(), SnowEffect.constants[8], null));
    }
    
    // Hands the URL to the platform and then closes the application
    public static void openUrl(final String s) {
        try {
            Main.midlet.platformRequest(s);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            // In finally, so the application is closed whether or not platformRequest threw.
            Main.midlet.notifyDestroyed();
        }
    }
    
    // Formats a number of seconds as "mm:ss", "<h>h<m>'" or "<d>d<h>h"
    public static String formatTime(int n) {
        // Carries seconds into minutes, minutes into hours (60 each) and hours into days (24),
        // each only when the value reaches the limit.
        int n2 = SnowEffect.constants[2];
        if (greaterOrEqual(n, SnowEffect.constants[9])) {
            n2 = n / SnowEffect.constants[9];
            n %= SnowEffect.constants[9];
        }
        int n3 = SnowEffect.constants[2];
        if (greaterOrEqual(n2, SnowEffect.constants[9])) {
            n3 = n2 / SnowEffect.constants[9];
            n2 %= SnowEffect.constants[9];
        }
        int n4 = SnowEffect.constants[2];
        if (greaterOrEqual(n3, SnowEffect.constants[10])) {
            n4 = n3 / SnowEffect.constants[10];
            n3 %= SnowEffect.constants[10];
        }
        String s = "";
        // Shows only the two largest units. For example, 90061 s gives 1 day, 1 hour, 1 minute, 1
        // second and prints "1d1h". 3725 s gives "1h2'". 125 s falls through to "02:05".
        if (isPositive(n4)) {
            s = new StringBuffer(String.valueOf(s)).append(n4).toString();
            s = new StringBuffer(String.valueOf(s)).append("d").toString();
            s = new StringBuffer(String.valueOf(s)).append(n3).append("h").toString();
        }
        else if (isPositive(n3)) {
            s = new StringBuffer(String.valueOf(s)).append(n3).toString();
            s = new StringBuffer(String.valueOf(s)).append("h").toString();
            s = new StringBuffer(String.valueOf(s)).append(n2).append("'").toString();
        }
        else {
            // Values up to 9 get a leading zero so minutes and seconds are always two digits here;
            // 0 seconds prints "00:00".
            if (greaterThan(n2, SnowEffect.constants[11])) {
                s = new StringBuffer(String.valueOf(s)).append(n2).toString();
            }
            else {
                s = new StringBuffer(String.valueOf(s)).append("0").append(n2).toString();
            }
            s = new StringBuffer(String.valueOf(s)).append(":").toString();
            if (greaterThan(n, SnowEffect.constants[11])) {
                s = new StringBuffer(String.valueOf(s)).append(n).toString();
            }
            else {
                s = new StringBuffer(String.valueOf(s)).append("0").append(n).toString();
            }
        }
        return s;
    }
    
    /**
     * Splits on every occurrence of s2, keeping empty pieces. The remainder is always added, so
     * the array has one more element than there are matches. For example, ("a,,b", ",") gives
     * ["a", "", "b"], and no match gives the whole string.
     */
    public static String[] split(String s, final String s2) {
        final Node list = new Node();
        for (int indexOf = s.indexOf(s2); !isNegative(indexOf); indexOf = (s = s.substring(indexOf + s2.length())).indexOf(s2)) {
            list.addElement(s.substring(SnowEffect.constants[2], indexOf));
        }
        list.addElement(s);
        final String[] array = new String[list.size()];
        if (isPositive(list.size())) {
            int n = SnowEffect.constants[2];
            while (!greaterOrEqual(n, list.size())) {
                array[n] = (String)list.elementAt(n);
                ++n;
            }
        }
        return array;
    }
    
    /**
     * After this, randomInt, randomRange and every method that reads constants fail until
     * cinitclone is called again.
     */
    public static void clears() {
        SnowEffect.random = null;
        SnowEffect.constants = null;
    }
}
