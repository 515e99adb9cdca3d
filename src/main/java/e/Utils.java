/*
 * Static helpers for random numbers, reading length-prefixed byte arrays, string replace and
 * split, number and time formatting, and handing SMS or URL requests to the platform. Methods that
 * read the constant table or the shared Random need both to exist. The static initializer builds
 * them through cinitclone, and clears drops them. After clears, those methods throw
 * NullPointerException until cinitclone runs again.
 */
package e;

import java.io.DataInputStream;
import java.util.Random;

public final class Utils {
    private static Random random;
    private static int[] constants40;
    
    static {
        Static.regClass(105);
        // Fills the constant table before anything can use it, since randomOffset and the string
        // and time helpers all index into it.
        cinitclone();
    }
    
    public static void cinitclone() {
        initConstants();
        Utils.random = new Random();
    }
    
    /**
     * Returns a value in [0, max); Random.nextInt throws IllegalArgumentException if max is not
     * positive.
     */
    public static int randomInt(final int max) {
        return Utils.random.nextInt(max);
    }
    
    /**
     * The result runs from table entry 0 up to entry 0 plus entry 1, exclusive.
     */
    public static int randomOffset() {
        return Utils.constants40[0] + Utils.random.nextInt(Utils.constants40[1]);
    }
    
    /**
     * Expects an int length followed by that many bytes. Any exception, including the
     * NegativeArraySizeException from a negative length, is swallowed and gives null.
     */
    public static byte[] readBytes(final PacketBuffer buffer) {
        try {
            final byte[] bytes = new byte[buffer.stream().readInt()];
            buffer.stream().read(bytes);
            return bytes;
        }
        catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Takes exactly the same steps as readBytes(PacketBuffer), including returning null on any
     * failure.
     */
    public static byte[] readPacketBytes(final PacketBuffer buffer) {
        try {
            final byte[] bytes = new byte[buffer.stream().readInt()];
            buffer.stream().read(bytes);
            return bytes;
        }
        catch (Exception e) {
            return null;
        }
    }
    
    /**
     * DataInputStream.readInt reads a big-endian length. readFully then blocks until the array is
     * full and throws EOFException if the stream ends first, which this method turns into null.
     */
    public static byte[] readBytes(final DataInputStream inputStream) {
        try {
            final byte[] bytes = new byte[inputStream.readInt()];
            inputStream.readFully(bytes);
            return bytes;
        }
        catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Each pass appends the text before the first match plus the replacement, then drops
     * everything up to the end of that match. The loop stops once indexOf returns table entry 3,
     * and the remaining tail is appended.
     */
    public static String replace(String original, final String pattern, final String replace) {
        final StringBuffer buffer = new StringBuffer();
        while (!isEqual(original.indexOf(pattern), Utils.constants40[3])) {
            buffer.append(String.valueOf(original.substring(Utils.constants40[2], original.indexOf(pattern))) + replace);
            original = original.substring(original.indexOf(pattern) + pattern.length());
        }
        buffer.append(original);
        return buffer.toString();
    }
    
    public static String formatThousands(final String value) {
        String result = "";
        String origin = "";
        String cpyValue = value;
        // Empty input returns the empty result at once, so charAt below never sees an empty
        // string.
        if (isNotZero(cpyValue.equals("") ? 1 : 0)) {
            return result;
        }
        // A leading character equal to table entry 4 is stripped here and re-added as "-" in front
        // of the grouped digits.
        if (isEqual(cpyValue.charAt(Utils.constants40[2]), Utils.constants40[4])) {
            origin = "-";
            cpyValue = cpyValue.substring(Utils.constants40[5]);
        }
        // Walks from the last character back to the first. A "." is put after a character when its
        // distance from the end, less table entry 5, is a positive multiple of table entry 6.
        for (int j = cpyValue.length() - Utils.constants40[5]; !isNegative(j); --j) {
            if (isZero((cpyValue.length() - Utils.constants40[5] - j) % Utils.constants40[6]) && isPositive(cpyValue.length() - Utils.constants40[5] - j)) {
                result = String.valueOf(cpyValue.charAt(j)) + "." + result;
            }
            else {
                result = String.valueOf(cpyValue.charAt(j)) + result;
            }
        }
        result = String.valueOf(String.valueOf(origin)) + result;
        return result;
    }
    
    public static void sendSms(final String telfNumber, final short port) {
        SmsSender.sendMessage(telfNumber, "sms://" + port, new SnowScene("", SceneHost.host(), Utils.constants40[7], null), new SnowScene("", SceneHost.host(), Utils.constants40[8], null));
    }
    
    public static void openUrl(final String url) {
        try {
            InstanceHolder.midlet.platformRequest(url);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Runs in finally, so the MIDlet is asked to end whether or not platformRequest
            // succeeded.
            InstanceHolder.midlet.notifyDestroyed();
        }
    }
    
    /**
     * Carries overflow upward: seconds into minutes and minutes into hours using table entry 9,
     * then hours into days using table entry 10.
     */
    public static String formatTime(final int seconds) {
        int second = seconds;
        int minutes = Utils.constants40[2];
        if (isGreaterEqual(second, Utils.constants40[9])) {
            minutes = second / Utils.constants40[9];
            second %= Utils.constants40[9];
        }
        int hours = Utils.constants40[2];
        if (isGreaterEqual(minutes, Utils.constants40[9])) {
            hours = minutes / Utils.constants40[9];
            minutes %= Utils.constants40[9];
        }
        int day = Utils.constants40[2];
        if (isGreaterEqual(hours, Utils.constants40[10])) {
            day = hours / Utils.constants40[10];
            hours %= Utils.constants40[10];
        }
        final String time = "";
        // Only the two largest nonzero units are shown: days with hours, or hours with minutes.
        // Otherwise the result is minutes:seconds.
        if (isPositive(day)) {
            return String.valueOf(String.valueOf(String.valueOf(String.valueOf(time) + day) + "d") + hours) + "h";
        }
        if (isPositive(hours)) {
            return String.valueOf(String.valueOf(String.valueOf(String.valueOf(time) + hours) + "h") + minutes) + "\'";
        }
        String minute;
        // Minutes and seconds not greater than table entry 11 get a leading "0".
        if (isGreater(minutes, Utils.constants40[11])) {
            minute = String.valueOf(time) + minutes;
        }
        else {
            minute = String.valueOf(time) + "0" + minutes;
        }
        minute = String.valueOf(minute) + ":";
        if (isGreater(second, Utils.constants40[11])) {
            return String.valueOf(minute) + second;
        }
        return String.valueOf(minute) + "0" + second;
    }
    
    public static String[] split(final String original, final String seperator) {
        // Pieces are collected in a SkillEffItem and then copied into a String array of the same
        // size.
        final SkillEffItem nodes = new SkillEffItem();
        int index = original.indexOf(seperator);
        String cpyOriginal = original;
        while (!isNegative(index)) {
            nodes.addElement(cpyOriginal.substring(Utils.constants40[2], index));
            cpyOriginal = cpyOriginal.substring(index + seperator.length());
            index = cpyOriginal.indexOf(seperator);
        }
        // The text after the last separator is always added. An input with no separator therefore
        // gives a one-element array holding the whole string.
        nodes.addElement(cpyOriginal);
        final String[] result = new String[nodes.size()];
        if (isPositive(nodes.size())) {
            for (int i = Utils.constants40[2]; !isGreaterEqual(i, nodes.size()); ++i) {
                result[i] = (String) nodes.elementAt(i);
            }
        }
        return result;
    }
    
    // Table of integer constants used by the methods of this class.
    private static void initConstants() {
        Utils.constants40 = new int[12];
        Utils.constants40[0] = -((0x7E ^ 0x5F) << " ".length() ^ (0x46 ^ 0x3));
        Utils.constants40[1] = (0x94 ^ 0x93) << " ".length();
        Utils.constants40[2] = (0x5 ^ 0x46) & ~(0x1B ^ 0x58);
        Utils.constants40[3] = -" ".length();
        Utils.constants40[4] = 0x1D ^ 0x4A ^ (0xBF ^ 0x82) << " ".length();
        Utils.constants40[5] = " ".length();
        Utils.constants40[6] = "   ".length();
        Utils.constants40[7] = (64 + 1351 - -2346 + 6074 << (" ".length() << " ".length())) + (68880 + 5691 - 42474 + 40388) - (58258 + 11597 - 69789 + 77307) + (5324 + 37015 - 27893 + 39929);
        Utils.constants40[8] = (2081 + 4011 - 3128 + 1247 << (" ".length() << " ".length())) + (2369 + 1691 - 1837 + 186 << (" ".length() << " ".length())) - (9247 + 13531 - 22046 + 12895) + (1920 + 390 - 25 + 2392 << " ".length()) << (" ".length() << " ".length());
        Utils.constants40[9] = (0x59 ^ 0x56) << (" ".length() << " ".length());
        Utils.constants40[10] = "   ".length() << "   ".length();
        Utils.constants40[11] = 0x2C ^ 0x25;
    }
    
    private static boolean isEqual(final int i, final int i1) {
        return i == i1;
    }
    
    private static boolean isGreaterEqual(final int i, final int i1) {
        return i >= i1;
    }
    
    private static boolean isGreater(final int i, final int i1) {
        return i > i1;
    }
    
    private static boolean isNotZero(final int i) {
        return i != 0;
    }
    
    private static boolean isZero(final int i) {
        return i == 0;
    }
    
    private static boolean isNegative(final int i) {
        return i < 0;
    }
    
    private static boolean isPositive(final int i) {
        return i > 0;
    }
    
    /**
     * Releases the Random and the table, and any later use of either fails until cinitclone
     * rebuilds them.
     */
    public static void clears() {
        Utils.random = null;
        Utils.constants40 = null;
    }
}
