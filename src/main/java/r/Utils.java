package r;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * Common utilities methods
 */
public final class Utils
{
	/**
	 * Shared by randomInt and randomRange. It is null after clears() until cinitclone() runs
	 * again.
	 */
	private static Random SnowScene;
	private static int[] constants40;
	
	/**
	 * Runs once when the class loads, so the constants and the generator are ready before any
	 * public method is called.
	 */
	static
	{
		Static.regClass(105);
		cinitclone();
	}

	/**
	 * Also resets the state that clears() removed. The constants must be built before anything
	 * reads constants40.
	 */
	public static void cinitclone()
	{
		initConstants();
		SnowScene = new Random();
	}

	/**
	 * Generates random integer from 0 (inclusive) to user specifed value (exclusive)
	 * @param int maxvalue
	 * @return random integer
	 */
    public static int randomInt(int maxvalue)
    {
        // Random.nextInt throws IllegalArgumentException when maxvalue is zero or negative.
        return SnowScene.nextInt(maxvalue);
    }

	/**
	 * Generates random integer from -7 to 6
	 * @return random integer
	 */
    public static int randomRange()
    {
        return constants40[0] + SnowScene.nextInt(constants40[1]);
    }

	/**
	 * Reads array of bytes from PacketBuffer
	 * @param PacketBuffer pr
	 * @return array of bytes 
	 */
    public static byte[] readBytes(PacketBuffer pr)
    {
        // Any failure returns null, including a negative length or a stream that ends early. A
        // zero length returns an empty array, not null. After a failure the stream has already
        // been partly consumed.
        try
        {
            int length = pr.getStream().readInt();
            return readFixedLength(pr.getStream(), length);
        }
        catch(Exception e)
        {
            return null;
        }
    }

	/**
	 * Reads array of bytes from PacketBuffer
	 * @param PacketBuffer pr
	 * @return array of bytes 
	 */
    public static byte[] readByteArray(PacketBuffer pr)
    {
        try
        {
            int length = pr.getStream().readInt();
            return readFixedLength(pr.getStream(), length);
        }
        catch(Exception e)
        {
            return null;
        }
    }

	/**
	 * Reads array of bytes from DataInputStream
	 * @param DataInputStream is
	 * @return array of bytes 
	 */
    public static byte[] readBytesFromStream(DataInputStream is)
    {
        try
        {
            int length = is.readInt();
            return readFixedLength(is, length);
        }
        catch(Exception e)
        {
            return null;
        }
    }

    /**
     * Reads exactly length bytes. The buffer is capped at 4096, so a large declared length does
     * not allocate memory before the bytes actually arrive.
     */
    private static byte[] readFixedLength(InputStream in, int length) throws IOException
    {
        if (length < 0)
        {
            throw new IOException();
        }
        byte[] buffer = new byte[Math.min(length, 4096)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(buffer.length);
        int remaining = length;
        // read may return fewer bytes than requested, so keep looping until the full count is in.
        while (remaining > 0)
        {
            int n = in.read(buffer, 0, Math.min(remaining, buffer.length));
            // A negative read count means the stream ended before length bytes arrived.
            if (n < 0)
            {
                throw new EOFException();
            }
            out.write(buffer, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

	/**
	 * Replaces every occurrence of a substring with user specifed one
	 * @param s source text
	 * @param s1 substring to replace
	 * @param s2 replacement
	 * @return text with replacements 
	 */
	public static String replace(String s, String s1, String s2)
	{
		StringBuffer stringbuffer = new StringBuffer();

		int i;
		// Each match is cut out of s, so inserted s2 text is never searched again.
		while (!intEquals(i = s.indexOf(s1), constants40[3]))
		{
			stringbuffer.append((new StringBuffer(String.valueOf(s.substring(constants40[2], i)))).append(s2).toString());
			s = s.substring(i + s1.length());
		}
		stringbuffer.append(s);

		return stringbuffer.toString();
	}

	/**
	 * Formats given string to thousands
	 * @param string crtext
	 * @return formatted string 
	 */
	public static String formatThousands(String crtext)
	{
		String formattedstring = "";
		String sign = "";

		// An empty input returns an empty string, which keeps charAt below from failing.
		if (notZero(crtext.equals("") ? constants40[5] : 0))
		{
			return formattedstring;
		}
		// A leading sign is set aside so it is not counted as a digit and takes no separator.
		if (intEquals(crtext.charAt(constants40[2]), constants40[4]))
		{
			sign = "-";
			crtext = crtext.substring(constants40[5]);
		}

		// Walks from the rightmost character leftward. A "." goes before every constants40[6]th
		// character counted from the right, but never at the very end.
		for (int i = crtext.length() - constants40[5]; !isNegative(i); i--)
		{
			if (isZero((crtext.length() - constants40[5] - i) % constants40[6]) && 
			    isPositive(crtext.length() - constants40[5] - i))
			{
				formattedstring = (new StringBuffer(String.valueOf(crtext.charAt(i)))).append(".").append(formattedstring).toString();
			}
			else
			{
				formattedstring = (new StringBuffer(String.valueOf(crtext.charAt(i)))).append(formattedstring).toString();
			}
		}
		return (new StringBuffer(String.valueOf(sign))).append(formattedstring).toString();
	}

	/**
	 * Sends sms to specifed destination
	 * @param destination
	 * @param string sms text
	 */
	public static void sendSms(String smstext, short destination)
	{
		SmsSender.send(smstext, (new StringBuffer("sms://")).append(destination).toString(), new Message("", SmsSettings.getLocalPort(), constants40[7], null), new Message("", SmsSettings.getLocalPort(), constants40[8], null));
	}

	/**
	 * Opens specifed url, then exits the midlet
	 * @param string specifed url
	 */
	public static void openUrl(String url)
	{
		try
		{
			// notifyDestroyed in finally ends the midlet whether or not the request throws. A
			// failure is only printed.
			Main.midlet.platformRequest(url);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		finally
		{

			Main.midlet.notifyDestroyed();
		}
		
	}

	/**
	 * Converts seconds to string represented time
	 * @param totalsecs time in seconds
	 * @return string represented time
	 */
	public static String formatTime(int totalsecs)
	{
		String td = "";

		int totalmins = constants40[2];
		// Each unit is split off only once the value reaches its threshold. A negative input skips
		// all three steps and falls into the last branch.
		if (intGreaterOrEqual(totalsecs, constants40[9]))
		{
			totalmins = totalsecs / constants40[9];
			totalsecs %= constants40[9];
		}

		int totalhours = constants40[2];
		if (intGreaterOrEqual(totalmins, constants40[9]))
		{
			totalhours = totalmins / constants40[9];
			totalmins %= constants40[9];
		}

		int totaldays = constants40[2];
		if (intGreaterOrEqual(totalhours, constants40[10]))
		{
			totaldays = totalhours / constants40[10];
			totalhours %= constants40[10];
		}

		// Only the two largest nonzero units are shown. The days and hours forms drop the smaller
		// units.
		if (isPositive(totaldays))
		{
			td += totaldays;
			td += "d";
			td += totalhours;
			td += "h";
		}
		else if (isPositive(totalhours))
		{
			td += totalhours;
			td += "h";
			td += totalmins;
			td += "'";
		}
		else
		{
			td += intGreater(totalmins, constants40[11]) ? totalmins : (new StringBuffer("0")).append(totalmins).toString();
			td += ":";
			td += intGreater(totalsecs, constants40[11]) ? totalsecs : (new StringBuffer("0")).append(totalsecs).toString();
		}
		return td;
	}


	/**
	 * Splits string by specifed delimiter
	 * @param string splitted string
	 * @param string delimiter
	 * @return array of splitted elements
	 */
    public static String[] split(String srctext, String splitter)
    {
        ElementList vector = new ElementList();
        // A trailing delimiter yields a trailing empty element. The result always has at least one
        // element.
        for(int i = srctext.indexOf(splitter); !isNegative(i); i = srctext.indexOf(splitter))
        {
            vector.addElement(srctext.substring(constants40[2], i));
            srctext = srctext.substring(i + splitter.length());
        }

        vector.addElement(srctext);
        String as[] = new String[vector.size()];
        if(isPositive(vector.size()))
        {
            for(int j=0;!intGreaterOrEqual(j, vector.size()); j++)
            {
                as[j] = (String)vector.elementAt(j);
            }
        }
        return as;
    }

	/**
	 * Initializes constants array
	 */
	private static void initConstants()
	{
		constants40 = new int[12];
		constants40[0] = -((126 ^ 95) << " ".length() ^ ((70 ^ 3)));
		constants40[1] = (148 ^ 147) << " ".length();
		constants40[2] = (5 ^ 70) & ~((27 ^ 88));
		constants40[3] = -" ".length();
		constants40[4] = 29 ^ 74 ^ (((191 ^ 130)) << " ".length());
		constants40[5] = " ".length();
		constants40[6] = "   ".length();
		constants40[7] = (64 + 1351 - -2346 + 6074 << (" ".length() << " ".length())) + (68880 + 5691 - 42474 + 40388) - (58258 + 11597 - 69789 + 77307) + (5324 + 37015 - 27893 + 39929);
		constants40[8] = (2081 + 4011 - 3128 + 1247 << (" ".length() << " ".length())) + (2369 + 1691 - 1837 + 186 << (" ".length() << " ".length())) - (9247 + 13531 - 22046 + 12895) + (1920 + 390 - 25 + 2392 << " ".length()) << (" ".length() << " ".length());
		constants40[9] = (89 ^ 86) << (" ".length() << " ".length());
		constants40[10] = "   ".length() << "   ".length();
		constants40[11] = 44 ^ 37;
	}

	private static boolean intEquals(int left, int right)
	{
		return left == right;
	}

	private static boolean intGreaterOrEqual(int left, int right)
	{
		return left >= right;
	}

	private static boolean intGreater(int left, int right)
	{
		return left > right;
	}

	private static boolean notZero(int value ) 
	{
		return value != 0;
	}

	private static boolean isZero( int value ) 
	{
		return value == 0;
	}

	private static boolean isNegative(int value ) 
	{
		return value < 0;
	}

	private static boolean isPositive(int value) 
	{
		return value > 0;
	}

	/**
	 * After this, every method except cinitclone throws NullPointerException until cinitclone is
	 * called again.
	 */
	public static void clears()
	{
	    SnowScene = null;
	    constants40 = null;
	}
}
