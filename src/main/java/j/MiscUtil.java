/*
 * Static helpers used across the program: reading length-prefixed byte blocks from a stream,
 * replacing and splitting strings, grouping digits, rendering second counts as short durations,
 * drawing random numbers, and handing SMS and URL requests to the platform. Every numeric literal
 * comes from the construct table, and every comparison goes through small predicate methods.
 * cinitclone must fill that table before any method uses it, and the static initializer runs it on
 * class load. clears drops the table and the Random.
 */
package j;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.util.Random;

public final class MiscUtil
{

    /**
     * Fills the constant table first because every other method depends on it, then creates a
     * fresh Random; calling it after clears restores both.
     */
    public static void cinitclone()
    {
        initConstants();
        random = new Random();
    }

    public static int randomInt(int i)
    {
        return random.nextInt(i);
    }

    /**
     * The offset is construct[0] and the bound is construct[1], so with the table as filled the
     * result lies in -7..6 inclusive.
     */
    public static int randomRange()
    {
        return construct[0] + random.nextInt(construct[1]);
    }

    /**
     * Reads a 4-byte big-endian length from the stream returned by getInput(), then exactly that
     * many bytes. A negative length, an early end or any exception yields null, and a length of
     * zero yields an empty array.
     */
    public static byte[] readBytes(PacketBuffer packetBuffer)
    {
        try
        {
            int remaining = packetBuffer.getInput().readInt();
            if(remaining < 0)
                return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // A read may return fewer bytes than asked, so the loop runs on the remaining count; a
            // length of 5000 is read as a 4096-byte chunk and then a 904-byte chunk when each read
            // fills its buffer.
            while(remaining > 0)
            {
                byte chunk[] = new byte[Math.min(remaining, 4096)];
                int n = packetBuffer.getInput().read(chunk);
                // A result of -1 means the stream ended before the promised length; the catch
                // below turns the EOFException into null.
                if(n < 0)
                    throw new EOFException();
                out.write(chunk, 0, n);
                remaining -= n;
            }
            return out.toByteArray();
        }
        catch(Exception exception)
        {
            return null;
        }
    }

    /**
     * Same length-prefixed read as readBytes(PacketBuffer), with the same null results.
     */
    public static byte[] readPacketBytes(PacketBuffer packetBuffer)
    {
        try
        {
            int remaining = packetBuffer.getInput().readInt();
            if(remaining < 0)
                return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while(remaining > 0)
            {
                byte chunk[] = new byte[Math.min(remaining, 4096)];
                int n = packetBuffer.getInput().read(chunk);
                if(n < 0)
                    throw new EOFException();
                out.write(chunk, 0, n);
                remaining -= n;
            }
            return out.toByteArray();
        }
        catch(Exception exception)
        {
            return null;
        }
    }

    /**
     * Same procedure, applied directly to a DataInputStream.
     */
    public static byte[] readBytes(DataInputStream datainputstream)
    {
        try
        {
            int remaining = datainputstream.readInt();
            if(remaining < 0)
                return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while(remaining > 0)
            {
                byte chunk[] = new byte[Math.min(remaining, 4096)];
                int n = datainputstream.read(chunk);
                if(n < 0)
                    throw new EOFException();
                out.write(chunk, 0, n);
                remaining -= n;
            }
            return out.toByteArray();
        }
        catch(Exception exception)
        {
            return null;
        }
    }

    /**
     * Cuts the text at each match of s, appends the part before it plus s1, and carries on with
     * the rest, so inserted text is never rescanned; replace("a-b-c", "-", "+") gives "a+b+c".
     */
    public static String replace(String string, String s, String s1)
    {
        StringBuffer stringbuffer = new StringBuffer();
        int i;
        while(!isEqual((i = string.indexOf(s)), construct[3]))
        {
            stringbuffer.append((new StringBuffer()).append(string.substring(construct[2], i)).append(s1).toString());
            string = string.substring(i + s.length());
        }
        stringbuffer.append(string);
        return stringbuffer.toString();
    }

    // Groups digits in threes, separated by '.', keeping a leading minus sign
    public static String formatThousands(String string)
    {
        String s = "";
        String s1 = "";
        // An empty input returns an empty string before charAt is reached.
        if(isNonZero(string.equals("") ? 1 : 0))
            return s;
        if(isEqual(string.charAt(construct[2]), construct[4]))
        {
            s1 = "-";
            string = string.substring(construct[5]);
        }
        // Walks backwards from the last digit and puts a dot before a digit whose distance from
        // the end is a positive multiple of three, so -1234567 becomes -1.234.567.
        for(int i = string.length() - construct[5]; !isNegative(i); i--)
            if(isZero((string.length() - construct[5] - i) % construct[6]) && isPositive(string.length() - construct[5] - i))
                s = (new StringBuffer()).append(string.charAt(i)).append(".").append(s).toString();
            else
                s = (new StringBuffer()).append(string.charAt(i)).append(s).toString();

        return (new StringBuffer()).append(s1).append(s).toString();
    }

    public static void sendSms(String string, short word0)
    {
        LoadRequest loadrequest = new LoadRequest("", AppState.getCurrent(), construct[7], null);
        LoadRequest loadrequest1 = new LoadRequest("", AppState.getCurrent(), construct[8], null);
        SmsPrompt.show(string, (new StringBuffer()).append("sms://").append(word0).toString(), loadrequest, loadrequest1);
    }

    /**
     * The finally block calls notifyDestroyed whether platformRequest succeeds or throws, so the
     * application is told to exit in either case.
     */
    public static void openUrl(String s)
    {
        try
        {
            Main.midlet.platformRequest(s);
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            return;
        }
        finally
        {
            Main.midlet.notifyDestroyed();
        }
    }

    // Formats a number of seconds as "Xd Yh", "Yh Z'" or "mm:ss"
    public static String formatTime(int i)
    {
        // Each stage splits off a larger unit only once the value reaches that unit's size; 90061
        // seconds gives one day, one hour, one minute and one second, and the output 1d1h.
        int j = construct[2];
        if(isGreaterOrEqual(i, construct[9]))
        {
            j = i / construct[9];
            i %= construct[9];
        }
        int k = construct[2];
        if(isGreaterOrEqual(j, construct[9]))
        {
            k = j / construct[9];
            j %= construct[9];
        }
        int l = construct[2];
        if(isGreaterOrEqual(k, construct[10]))
        {
            l = k / construct[10];
            k %= construct[10];
        }
        String s = "";
        // When there are days, minutes and seconds are dropped; otherwise hours are followed by
        // minutes and an apostrophe, so 3700 seconds gives 1h1'.
        if(isPositive(l))
        {
            s = (new StringBuffer()).append(s).append(l).toString();
            s = (new StringBuffer()).append(s).append("d").toString();
            s = (new StringBuffer()).append(s).append(k).append("h").toString();
        } else
        if(isPositive(k))
        {
            s = (new StringBuffer()).append(s).append(k).toString();
            s = (new StringBuffer()).append(s).append("h").toString();
            s = (new StringBuffer()).append(s).append(j).append("'").toString();
        } else
        {
            // Minutes and seconds of nine or less get a leading zero, so 65 seconds gives 01:05.
            if(isGreater(j, construct[11]))
                s = (new StringBuffer()).append(s).append(j).toString();
            else
                s = (new StringBuffer()).append(s).append("0").append(j).toString();
            s = (new StringBuffer()).append(s).append(":").toString();
            if(isGreater(i, construct[11]))
                s = (new StringBuffer()).append(s).append(i).toString();
            else
                s = (new StringBuffer()).append(s).append("0").append(i).toString();
        }
        return s;
    }

    /**
     * The remainder is always added as the last piece, so split("a,b,", ",") returns a, b and an
     * empty string, and text without s gives a one-element array.
     */
    public static String[] split(String string, String s)
    {
        ObjectVector vector = new ObjectVector();
        int i;
        while(!isNegative((i = string.indexOf(s))))
        {
            vector.addElement(string.substring(construct[2], i));
            string = string.substring(i + s.length());
        }
        vector.addElement(string);
        String as[] = new String[vector.size()];
        if(isPositive(vector.size()))
        {
            for(int j = construct[2]; !isGreaterOrEqual(j, vector.size()); j++)
                as[j] = (String)vector.elementAt(j);

        }
        return as;
    }

    // Table of numeric constants used throughout this class
    private static void initConstants()
    {
        construct = new int[12];
        construct[0] = -7;
        construct[1] = 14;
        construct[2] = 0;
        construct[3] = -1;
        construct[4] = 45;
        construct[5] = 1;
        construct[6] = 3;
        construct[7] = 88827;
        construct[8] = 88828;
        construct[9] = 60;
        construct[10] = 24;
        construct[11] = 9;
    }

    /**
     * Each wrapper returns the plain Java comparison of its arguments.
     */
    private static boolean isEqual(int i, int j)
    {
        return i == j;
    }

    private static boolean isGreaterOrEqual(int i, int j)
    {
        return i >= j;
    }

    private static boolean isGreater(int i, int j)
    {
        return i > j;
    }

    private static boolean isNonZero(int i)
    {
        return i != 0;
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }

    private static boolean isNegative(int i)
    {
        return i < 0;
    }

    private static boolean isPositive(int i)
    {
        return i > 0;
    }

    /**
     * After this call, any method that reads either field throws NullPointerException until
     * cinitclone runs again.
     */
    public static void clears()
    {
        random = null;
        construct = null;
    }

    private static Random random;
    private static int construct[];

    /**
     * Registers the class with Static under its id, then fills the table and the Random so the
     * public methods work at once.
     */
    static 
    {
        Static.regClass(105);
        cinitclone();
    }
}
