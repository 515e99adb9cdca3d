/*
 * Static helpers for random numbers, reading length-prefixed byte arrays from data streams, string
 * replace, split and digit grouping, time formatting, and passing SMS and URL requests to the
 * platform. The random, string, time and SMS helpers read two shared static fields that the static
 * initializer fills through cinitclone, so that call must come before any of them.
 */
package app.net7;

import app.net4.InstanceHolder;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Random;

public final class Utils {
    private static Random random;
    /**
     * Table of the literals the methods use: offsets, bounds, the indexOf miss value and divisors.
     * Methods index it directly, so changing an entry affects every method that reads that index.
     */
    private static int[] constants;

    static {
        Static.regClass(105);
        cinitclone();
    }

    /**
     * Fills the table before creating the generator, and calling it again after clears() restores
     * both fields.
     */
    public static void cinitclone() {
        initConstants();
        random = new Random();
    }

    /**
     * Генерация случайного целого числа. Диапазон 0..val-1
     * 
     * @param val Максимальное целое число не включительно
     * @return Случайное целое число (0..val-1)
     */
    public static int nextInt(int val) {
        return random.nextInt(val);
    }

    /**
     * 
     * @return Генерация случайного числа. Диапазон -7..6.
     */
    public static int nextConstant() {
        return constants[0] + random.nextInt(constants[1]);
    }

    // Читает длину (int), затем столько же байт; при ошибке возвращает null
    public static byte[] readBytes(StreamHolder dOis) {
        try {
            return readLengthPrefixed(dOis.getStream());
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Same as readBytes(StreamHolder): null means a negative length, a truncated stream or another
     * error, while a zero length gives an empty array.
     */
    public static byte[] readData(StreamHolder pbuf) {
        try {
            return readLengthPrefixed(pbuf.getStream());
        } catch (Exception exception) {
            return null;
        }
    }

    public static byte[] readBytes(DataInputStream dOis) {
        try {
            return readLengthPrefixed(dOis);
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Reads a big-endian int length, then exactly that many bytes, copying through a buffer of at
     * most 4096 bytes so a huge declared length is not allocated up front. A read may return fewer
     * bytes than asked, so the loop runs until the count reaches zero, and an end of stream before
     * that throws EOFException.
     */
    private static byte[] readLengthPrefixed(DataInputStream in) throws IOException {
        int remaining = in.readInt();
        if (remaining < 0) {
            throw new IOException();
        }
        byte[] chunk = new byte[Math.min(remaining, 4096)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
        while (remaining > 0) {
            int n = in.read(chunk, 0, Math.min(remaining, chunk.length));
            if (n < 0) {
                throw new EOFException();
            }
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    /**
     * Replaces each non-overlapping match from left to right, cutting the consumed prefix off each
     * time, then appends the rest; for example ("a,b,c", ",", ";") gives "a;b;c".
     */
    public static String replaceAll(String string, String string2, String string3) {
        StringBuffer stringbuffer = new StringBuffer();
        for (int i_11_; (i_11_ = string.indexOf(string2)) != constants[3]; string = string.substring(i_11_ + string2.length())) {
            stringbuffer.append(string.substring(constants[2], i_11_) + string3);
        }
        stringbuffer.append(string);

        return stringbuffer.toString();
    }

    // Разбивает цифры числа на группы по три, разделяя точками (со знаком минус)
    public static String formatGroups(String string) {
        String string_6_ = "";
        String string_7_ = "";
        if (!string.equals(""))
            if (string.charAt(constants[2]) == constants[4]) {
                string_7_ = "-";
                string = string.substring(constants[5]);
            }
        // Walks from the last digit backwards, counting the digits already placed on the right,
        // and puts a dot before every third one. "1234567" becomes "1.234.567", "-1234" becomes
        // "-1.234", and an empty string gives "".
        for (int i_8_ = (string.length() - constants[5]); i_8_ >= 0; i_8_--) {
            if ((string.length() - constants[5] - i_8_) % constants[6] == 0 && string.length() - constants[5] - i_8_ > 0)
                string_6_ = string.charAt(i_8_) + "." + string_6_;
            else
                string_6_ = string.charAt(i_8_) + string_6_;
        }
        return string_7_ + string_6_;
    }

    public static void sendSms(String text, short number) {
        SmsSender.send(
                        text,
                        "sms://" + number,
                        new SmsMessage("", PacketBuffer.getAddress(),
                                constants[7], null),
                        new SmsMessage("", PacketBuffer.getAddress(),
                                constants[8], null));
    }

    /**
     * The MIDlet is destroyed in finally, so the app exits whether or not the platform request
     * throws.
     */
    public static void openUrl(String url) {
        try {
            InstanceHolder.midlet.platformRequest(url);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            InstanceHolder.midlet.notifyDestroyed();
        }
    }

    // Форматирует секунды: "XdYh", "Yh M'" или "MM:SS"
    public static String formatTime(int i_9_) {
        // Seconds carry into minutes and minutes into hours at 60, and hours carry into days at
        // 24. For example, 3725 becomes 1 h 2 min 5 s and prints "1h2'", 90061 prints "1d1h", and
        // 45 prints "00:45".
        int i_10_ = constants[2];
        int i_11_ = (constants[2]);

        if (i_9_ >= (constants[9])) {
            i_10_ = i_9_ / constants[9];
            i_9_ %= constants[9];
        }

        if (i_10_ >= (constants[9])) {
            i_11_ = i_10_ / constants[9];
            i_10_ %= constants[9];
        }

        int i_12_ = (constants[2]);

        if (i_11_ >= (constants[10])) {
            i_12_ = i_11_ / constants[10];
            i_11_ %= (constants[10]);
        }

        String s = "";

        if (i_12_ > 0) {
            s += i_12_;
            s += "d";
            s += i_11_;
            s += "h";
        } else if (i_11_ > 0) {
            s += i_11_;
            s += "h";
            s += i_10_;
            s += "'";
        } else {
            // Values of 9 or less get a leading zero, so minutes and seconds print as two digits.
            s += (i_10_ > (constants[11])) ? i_10_ : ("0" + i_10_);
            s += ":";
            s += (i_9_ > (constants[11])) ? i_9_ : ("0" + i_9_);
        }
        return s;
    }

    /**
     * Cuts at each occurrence and keeps empty pieces, so "a,,b" gives three elements and a
     * trailing token gives a trailing "". A source without the token gives a one-element array
     * holding the source.
     */
    public static String[] split(String source, String token) {
        ElementVector list = new ElementVector();
        int pos = source.indexOf(token);

        while (pos >= constants[2]) {
            list.addElement(source.substring(constants[2], pos));
            source = source.substring(pos + token.length());
            pos = source.indexOf(token);
        }

        list.addElement(source);

        String[] result = new String[list.size()];

        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                result[i] = (String) list.elementAt(i);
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
        constants[4] = 45;
        constants[5] = 1;
        constants[6] = 3;
        constants[7] = 88827;
        constants[8] = 88828;
        constants[9] = 60;
        constants[10] = 24;
        constants[11] = 9;
    }

    /**
     * Nulls both shared fields; until cinitclone runs again, every helper that reads them throws
     * NullPointerException.
     */
    public static void clears() {
        random = null;
        constants = null;
    }
}
