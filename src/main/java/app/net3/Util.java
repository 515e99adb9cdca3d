/*
 * Static helpers for random numbers, reading length-prefixed byte blocks from streams, and string
 * formatting, replacing and splitting. All of them share two static fields. The static initializer
 * fills them through cinitclone, and clears empties them. After clears, any helper that reads
 * random or constants40 throws NullPointerException until cinitclone runs again. The byte readers
 * all go through readLength, which turns a negative length into null; each reader turns an
 * exception into a null result.
 */
package app.net3;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public final class Util {
    /**
     * Shared by randomInt and randomRange; it is created only by cinitclone.
     */
    private static Random random;
    /**
     * Table of values read by most helpers as offsets, limits, sentinels and divisors; it is
     * filled only by initConstants.
     */
    private static int[] constants40;

    static {
        Static.regClass(105);
        cinitclone();
    }

    public static void clears() {
        random = null;
        constants40 = null;
    }

    /**
     * initConstants runs first, so the table exists before any caller can reach randomRange.
     */
    public static void cinitclone() {
        initConstants();
        random = new Random();
    }

    public static int randomInt(int i) {
        return random.nextInt(i);
    }

    public static int randomRange() {
        // With -7 plus nextInt(14), the result falls between -7 and 6 inclusive.
        return constants40[0] + random.nextInt(constants40[1]);
    }

    public static byte[] readBytes(final PacketBuffer packetBuffer) {
        try {
            final int length = packetBuffer.getInputStream().readInt();
            return readLength(packetBuffer.getInputStream(), length);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] readPrefixedBytes(final PacketBuffer packetBuffer) {
        try {
            final int length = packetBuffer.getInputStream().readInt();
            return readLength(packetBuffer.getInputStream(), length);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] readBytes(final DataInputStream dataInputStream) {
        try {
            final int length = dataInputStream.readInt();
            return readLength(dataInputStream, length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A length of 0 gives a zero-size buffer, skips the loop and returns an empty array. Larger
     * lengths are copied in chunks of at most 4096 bytes, so the buffer stays small even when the
     * declared length is large.
     */
    private static byte[] readLength(final InputStream in, final int length) throws IOException {
        if (length < 0) {
            return null;
        }
        final byte[] buffer = new byte[Math.min(length, 4096)];
        final ByteArrayOutputStream out = new ByteArrayOutputStream(buffer.length);
        int remaining = length;
        while (remaining > 0) {
            final int n = in.read(buffer, 0, Math.min(remaining, buffer.length));
            // A stream that ends before the declared length has been read throws EOFException,
            // which the public readers turn into null.
            if (n < 0) {
                throw new EOFException();
            }
            out.write(buffer, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    public static String replaceAll(String text, final String oldString, final String newString) {
        final StringBuffer sb = new StringBuffer();
        int i;
        // Each pass copies the text before the match, adds newString, and continues after the
        // match. It stops when indexOf returns -1.
        while (!isEqual(i = text.indexOf(oldString), constants40[3])) {
            sb.append(text.substring(constants40[2], i) + newString);
            text = text.substring(i + oldString.length());
        }
        sb.append(text);
        return sb.toString();
    }

    /**
     * Groups the digits of a number string in threes, separated by dots.
     */
    public static String formatWithDots(String value) {
        String convertedValue = "";
        String negative = "";

        if (isNonZero(value.equals("") ? 1 : 0)) {
            return convertedValue;
        }

        if (isEqual(value.charAt(constants40[2]), constants40[4])) {
            negative = "-";
            value = value.substring(constants40[5]);
        }

        // The loop walks from the last character to the first, where k counts positions from the
        // right. A dot goes before a character when k is a positive multiple of 3. For "-1234567",
        // the sign is removed, dots land at k=3 and k=6, and the result is "-1.234.567".
        for (int i = value.length() - constants40[5]; !isNegative(i); --i) {
            if (isZero((value.length() - constants40[5] - i) % constants40[6]) && isPositive(
                    value.length() - constants40[5] - i)) {
                convertedValue = value.charAt(i) + "." + convertedValue;
            } else {
                convertedValue = value.charAt(i) + convertedValue;
            }
        }
        return negative + convertedValue;
    }

    public static void sendSms(final String phoneNumber, final short port) {
        Packet2.sendMessage(phoneNumber, "sms://" + port, new LoadRequest("", Cache.getInstance(), constants40[7], null), new LoadRequest("", Cache.getInstance(), constants40[8], null));
    }

    public static void openUrl(final String url) {
        try {
            App.midlet.platformRequest(url);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Because this is in finally, the MIDlet is ended even when platformRequest throws.
            App.midlet.notifyDestroyed();
        }
    }

    /**
     * Formats a number of seconds as "Xd Yh", "Xh Y'" or "mm:ss".
     */
    public static String formatTime(int i) {
        // For 90061 seconds, minutes become 1501 with i=1, then hours 25 with minutes 1, then days
        // 1 with hours 1, giving "1d1h". For 3700 seconds the result is "1h1'", and for 125
        // seconds it is "02:05".
        int minutes = constants40[2], hours = constants40[2], days = constants40[2];
        if (isGreaterOrEqual(i, constants40[9])) {
            minutes = i / constants40[9];
            i %= constants40[9];
        }
        if (isGreaterOrEqual(minutes, constants40[9])) {
            hours = minutes / constants40[9];
            minutes %= constants40[9];
        }
        if (isGreaterOrEqual(hours, constants40[10])) {
            days = hours / constants40[10];
            hours %= constants40[10];
        }
        String string = "";
        if (isPositive(days)) {
            string = string + days;
            string = string + "d";
            string = string + hours + "h";
        } else {
            if (isPositive(hours)) {
                string = string + hours;
                string = string + "h";
                string = string + minutes + "'";
            } else {
                // Values of 9 or less get a leading "0", so the clock form keeps two digits per
                // field.
                string += (isGreater(minutes, constants40[11]) ? minutes : ("0" + minutes));
                string = string + ":";
                string += (isGreater(i, constants40[11]) ? i : ("0" + i));
            }
        }
        return string;
    }

    public static String[] split(String data, final String divider) {
        final ElementList list = new ElementList();
        int index = data.indexOf(divider);
        while (!isNegative(index)) {
            list.addElement(data.substring(constants40[2], index));
            // Splitting "a,,b" on "," gives "a", "", "b". A trailing divider leaves a final empty
            // string. Text without the divider gives a single element.
            index = (data = data.substring(index + divider.length())).indexOf(divider);
        }
        list.addElement(data);
        final String[] retVal = new String[list.size()];
        if (isPositive(list.size())) {
            for (int i = constants40[2]; !isGreaterOrEqual(i, list.size()); ++i) {
                retVal[i] = (String) list.elementAt(i);
            }
        }
        return retVal;
    }

    private static void initConstants() {
        constants40 = new int[12];
        constants40[0] = -7;
        constants40[1] = 14;
        constants40[2] = 0;
        constants40[3] = -1;
        constants40[4] = 45;
        constants40[5] = 1;
        constants40[6] = 3;
        constants40[7] = 88827;
        constants40[8] = 88828;
        constants40[9] = 60;
        constants40[10] = 24;
        constants40[11] = 9;
    }
    /**
     * These helpers wrap plain int comparisons. The formatting and splitting code passes
     * constants40 entries to them as operands.
     */
    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }
    private static boolean isGreaterOrEqual(int i, int i1) {
        return i >= i1;
    }
    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }
    private static boolean isNonZero(int i) {
        return i != 0;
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
}
