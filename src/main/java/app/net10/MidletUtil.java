/*
 * Static helpers used by the MIDlet: random numbers, reading length-prefixed byte blocks, string
 * replace and split, digit grouping, duration text, and handing URLs or SMS requests to the
 * platform. Every method reads the shared random and constants fields, so cinitclone must run
 * first; the static block does this at class load, and after clears it must run again before any
 * other call.
 */
package app.net10;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Random;

public final class MidletUtil {
    private static Random random;
    // numeric constants used by the methods below, filled in by initConstants()
    private static int[] constants;

    public static void cinitclone() {
        initConstants();
        random = new Random();
    }

    public static int randomBelow(int i) {
        return random.nextInt(i);
    }

    /**
     * Offset constants[0] plus a draw below constants[1], so -7 + nextInt(14) gives a value from
     * -7 to 6 inclusive.
     */
    public static int randomInRange() {
        return constants[0] + random.nextInt(constants[1]);
    }

    /**
     * The public readers only wrap readLengthPrefixed; any IO failure, negative length or early
     * end of stream comes back as null, not an exception.
     */
    public static byte[] readBytes(PacketBuffer packet) {
        try {
            return readLengthPrefixed(packet.getInputStream());
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] getBytes(PacketBuffer packet) {
        try {
            return readLengthPrefixed(packet.getInputStream());
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] readBytes(DataInputStream stream) {
        try {
            return readLengthPrefixed(stream);
        } catch (Exception e) {
            return null;
        }
    }

    // reads an int length followed by that many bytes, growing the result only as data arrives
    private static byte[] readLengthPrefixed(DataInputStream in) throws IOException {
        // A length of 0 skips the loop and returns an empty array, which callers can tell apart
        // from the null failure result.
        int length = in.readInt();
        if (length < 0) {
            throw new IOException();
        }
        // Capping the buffer at 1024 bytes means a large declared length only costs memory as
        // bytes actually arrive.
        byte[] chunk = new byte[Math.min(length, 1024)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
        int remaining = length;
        while (remaining > 0) {
            // read may return fewer bytes than asked, so the loop keeps going until remaining
            // reaches zero.
            int n = in.read(chunk, 0, Math.min(remaining, chunk.length));
            if (n < 0) {
                throw new EOFException();
            }
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    public static String replace(String source, String target, String replacement) {
        StringBuffer buffer = new StringBuffer();
        int pos = 0;
        for (;;) {
            // Each match is cut off the front of source, so replacement text is never searched
            // again; replace("a-b-c", "-", "+") gives "a+b+c".
            pos = source.indexOf(target);
            if (isEqual(pos, constants[3])) {
                break;
            }
            buffer.append(new StringBuffer(String.valueOf(source.substring(constants[2], pos))).append(replacement).toString());
            source = source.substring(pos + target.length());
        }
        buffer.append(source);
        return buffer.toString();
    }

    // formats number 00000000 to 00.000.000
    public static String formatWithDots(String number) {
        String result = "";
        String sign = "";
        if (number.equals("")) {
            return result;
        }
        // constants[4] is the minus character; the sign is stripped here and put back unchanged in
        // front of the grouped digits.
        if (isEqual(number.charAt(constants[2]), constants[4])) {
            sign = "-";
            number = number.substring(constants[5]);
        }
        for (int i = number.length() - constants[5]; !isNegative(i); i--) {
            // A dot goes in after a digit whose offset from the right end is a positive multiple
            // of 3; "-1234567" gives "-1.234.567".
            if (isZero((number.length() - constants[5] - i) % constants[6]) && isPositive(number.length() - constants[5] - i)) {
                result = number.charAt(i) + "." + result;
            } else {
                result = number.charAt(i) + result;
            }
        }
        return sign + result;
    }

    public static void openUrl(String s) {
        try {
            Main.midlet.platformRequest(s);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not platformRequest throws, so the MIDlet is always asked to end
            // after a URL request.
            Main.midlet.notifyDestroyed();
        }
    }

    public static void sendSms(String s, short s1) {
        SmsDialog.show(s, new StringBuffer("sms://").append(s1).toString(), new DialogOption("", UiDefaults.get(), constants[7], null), new DialogOption("", UiDefaults.get(), constants[8], null));
    }

    public static String formatDuration(int secs) {
        int days = constants[2];
        int hours = constants[2];
        int minutes = constants[2];
        // Seconds carry into minutes, minutes into hours and hours into days; 90061 gives days 1,
        // hours 1, minutes 1, seconds 1.
        if (atLeast(secs, constants[9])) {
            minutes = secs / constants[9];
            secs %= constants[9];
        }
        if (atLeast(minutes, constants[9])) {
            hours = minutes / constants[9];
            minutes %= constants[9];
        }
        if (atLeast(hours, constants[10])) {
            days = hours / constants[10];
            hours %= constants[10];
        }
        String str = "";
        // Only the two largest units are shown: 90061 gives "1d1h", 3725 gives "1h2'", and 65
        // gives "01:05" with zero padding below 10.
        if (isPositive(days)) {
            str += days;
            str += "d";
            str += hours;
            str += "h";
        } else if (isPositive(hours)) {
            str += hours;
            str += "h";
            str += minutes;
            str += "'";
        } else {
            if (greaterThan(minutes, constants[11])) {
                str += minutes;
            } else {
                str += "0" + minutes;
            }
            str += ":";
            if (greaterThan(secs, constants[11])) {
                str += secs;
            } else {
                str += "0" + secs;
            }
        }
        return str;
    }

    public static String[] split(String str, String sub) {
        ObjectList parts = new ObjectList();
        int pos = str.indexOf(sub);
        // Each piece before a separator is kept, even when empty, and the remainder after the last
        // separator is always added; "a,,b" split on "," gives "a", "", "b".
        while (!isNegative(pos)) {
            String val = str.substring(constants[2], pos);
            parts.addElement(val);
            str = str.substring(pos + sub.length());
            pos = str.indexOf(sub);
        }
        parts.addElement(str);
        String[] result = new String[parts.size()];
        if (isPositive(parts.size())) {
            for (int i = constants[2]; !atLeast(i, parts.size()); i++) {
                result[i] = (String) (parts.elementAt(i));
            }
        }
        return result;
    }

    private static void initConstants() {
        constants = new int[12];
        constants[0] = -7;
        constants[1] = 14;
        constants[2] = 0;
        constants[3] = -1;
        constants[4] = '-';
        constants[5] = 1;
        constants[6] = 3;
        constants[7] = 88827;
        constants[8] = 88828;
        constants[9] = 60;
        constants[10] = 24;
        constants[11] = 9;
    }

    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    private static boolean atLeast(int i, int i1) {
        return i >= i1;
    }

    private static boolean greaterThan(int i, int i1) {
        return i > i1;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    /**
     * Drops both shared fields; any later call needs cinitclone first.
     */
    public static void clears() {
        random = null;
        constants = null;
    }

    static {
        // Runs once when the class loads, so the constants are in place before any static method
        // can use them.
        Static.regClass(105);
        cinitclone();
    }
}
