/*
 * Static helpers for random numbers, length-prefixed byte reads, string replace, split and number
 * formatting, duration text, and handing SMS or URL requests to the platform. All helpers share
 * the random generator and the constants40 table. The static initializer fills both through
 * cinitclone, and clears empties them. Any helper that uses either field throws
 * NullPointerException after clears until cinitclone runs again.
 */
package app.task;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;

public final class MiscUtil
{

	/**
	 * Shared generator, created after the constants table by cinitclone and dropped by clears.
	 */
	private static Random random;
	/**
	 * Table of small integers used by every formatting, splitting and random helper in place of
	 * literals.
	 */
	private static int[] constants40;

	static
	{
		Static.regClass(105);
		cinitclone();
	}

	/**
	 * The table is filled before the generator is made, and randomOffset needs both.
	 */
	public static void cinitclone()
	{
		initConstants();
		random = new Random();
	}

	/**
	 * bound must be positive, since Random.nextInt throws IllegalArgumentException otherwise.
	 */
	public static int randomBelow(int bound)
	{
		return random.nextInt(bound);
	}

	// Random value in the range -7..6
	public static int randomOffset()
	{
		return constants40[0] + random.nextInt(constants40[1]);
	}

	// Reads an int length followed by that many bytes; null on any error
	public static byte[] readByteArray(PacketBuffer packet)
	{
		try
		{
			byte data[] = readLengthPrefixed(packet.getInputStream());
			"".length();
			return data;
		}
		catch (Exception exception)
		{
			return null;
		}
	}

	/**
	 * Same behaviour as readByteArray(PacketBuffer): any read failure becomes null.
	 */
	public static byte[] readBytes(PacketBuffer packet)
	{
		try
		{
			byte data[] = readLengthPrefixed(packet.getInputStream());
			"".length();
			return data;
		}
		catch (Exception exception)
		{
			return null;
		}
	}

	/**
	 * Gives null instead of throwing, so callers cannot tell a short stream from a negative
	 * length.
	 */
	public static byte[] readByteArray(DataInputStream stream)
	{
		try
		{
			byte data[] = readLengthPrefixed(stream);
			"".length();
			return data;
		}
		catch (Exception exception)
		{
			return null;
		}
	}

	/**
	 * Reads a four-byte length, then copies that many bytes in blocks of at most 4096. The buffer
	 * grows only as data really arrives, so a huge declared length does not allocate everything up
	 * front. A length of zero gives an empty array, because the chunk is empty and the loop is
	 * skipped.
	 */
	private static byte[] readLengthPrefixed(DataInputStream stream) throws IOException
	{
		int length = stream.readInt();
		if (length < 0)
		{
			// A negative length cannot describe any array, so it is reported like a read failure.
			throw new IOException();
		}
		byte chunk[] = new byte[Math.min(length, 4096)];
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
		int remaining = length;
		while (remaining > 0)
		{
			int count = stream.read(chunk, 0, Math.min(remaining, chunk.length));
			if (count < 0)
			{
				// End of stream before the declared count was read.
				throw new IOException();
			}
			out.write(chunk, 0, count);
			remaining -= count;
		}
		return out.toByteArray();
	}

	/**
	 * Replaces each non-overlapping match from left to right. For example, replaceAll("a.b.c",
	 * ".", "-") gives "a-b-c".
	 */
	public static String replaceAll(String text, String target, String replacement)
	{
		StringBuffer result = new StringBuffer();
		"".length();
		if ("   ".length() < 0)
		{
			return null;
		}
		int index;
		// After each match the text is cut past it, so inserted replacement text is never searched
		// again. The loop ends when indexOf reports no match.
		for (; !equal(index = text.indexOf(target), constants40[3]); text = text.substring(index + target.length()))
		{
			result.append((new StringBuffer(String.valueOf(text.substring(constants40[2], index)))).append(replacement).toString());
			"".length();
		}

		// Whatever follows the last match, or the whole text if nothing matched.
		result.append(text);
		"".length();
		return result.toString();
	}

	// Inserts a dot between every group of three digits, keeping a leading minus sign
	public static String formatGrouped(String number)
	{
		String grouped = "";
		String sign = "";
		// An empty input returns an empty string at once, before charAt is called.
		if (notZero(number.equals("") ? 1 : 0))
		{
			return grouped;
		}
		if (equal(number.charAt(constants40[2]), constants40[4]))
		{
			sign = "-";
			number = number.substring(constants40[5]);
		}
		// Walks from the last character backwards, prepending each one.
		int i = number.length() - constants40[5];
		"".length();
		if (-" ".length() >= " ".length() << (" ".length() << " ".length()))
		{
			return null;
		}
		for (; !isNegative(i); i--)
		{
			// A dot goes before a character when a positive multiple of three characters already
			// lies to its right. For example, "-1234567" gives "1.234.567", and the sign is put
			// back at the end.
			if (isZero((number.length() - constants40[5] - i) % constants40[6]) && isPositive(number.length()
					- constants40[5] - i))
			{
				grouped = (new StringBuffer(String.valueOf(number.charAt(i)))).append(".").append(grouped).toString();
				"".length();
				if (" ".length() << (" ".length() << " ".length()) <= -" ".length())
				{
					return null;
				}
			}
			else
			{
				grouped = (new StringBuffer(String.valueOf(number.charAt(i)))).append(grouped).toString();
			}
		}

		return (new StringBuffer(String.valueOf(sign))).append(grouped).toString();
	}

	public static void sendSms(String message, short shortCode)
	{
		BatchRenderer.SnowField(message, (new StringBuffer("sms://")).append(shortCode).toString(), new SnowScene(
				"",
				ScreenManager.getCurrent(),
				constants40[7], null), new SnowScene("",
				ScreenManager.getCurrent(), constants40[8],
				null));
	}

	// Hands the URL to the platform, then always exits the MIDlet
	public static void BlockCipher(String url)
	{
		try
		{
			MainMidlet.instance.platformRequest(url);
			"".length();
		}
		catch (Exception exception)
		{
			// The failure is only printed, and the finally block still ends the application.
			exception.printStackTrace();
		}
		finally
		{
			MainMidlet.instance.notifyDestroyed();
		}
	}

	// Formats seconds as "Xd Yh", "Xh Y'" or "MM:SS"
	public static String formatDuration(int seconds)
	{
		// Each unit is split off only when the value reaches the divisor, so a small value keeps
		// all of its seconds.
		int minutes = constants40[2];
		if (greaterOrEqual(seconds, constants40[9]))
		{
			minutes = seconds / constants40[9];
			seconds %= constants40[9];
		}
		int hours = constants40[2];
		if (greaterOrEqual(minutes, constants40[9]))
		{
			hours = minutes / constants40[9];
			minutes %= constants40[9];
		}
		int days = constants40[2];
		if (greaterOrEqual(hours, constants40[10]))
		{
			days = hours / constants40[10];
			hours %= constants40[10];
		}
		String text = "";
		String result;
		// The days form drops minutes and seconds, and the hours form drops seconds. Parts are
		// joined with no space between them.
		if (isPositive(days))
		{
			String part = (new StringBuffer(String.valueOf(text))).append(days).toString();
			String withUnit = (new StringBuffer(String.valueOf(part))).append("d").toString();
			result = (new StringBuffer(String.valueOf(withUnit))).append(hours).append("h").toString();
			"".length();
			if (((0xde ^ 0x99) & ~(0x2a ^ 0x6d)) != 0)
			{
				return null;
			}
		}
		else if (isPositive(hours))
		{
			String part = (new StringBuffer(String.valueOf(text))).append(hours).toString();
			String withUnit = (new StringBuffer(String.valueOf(part))).append("h").toString();
			result = (new StringBuffer(String.valueOf(withUnit))).append(minutes).append("'").toString();
			"".length();
			if (" ".length() << " ".length() != " ".length() << " ".length())
			{
				return null;
			}
		}
		else
		{
			String part;
			// Small minute and second values get a leading "0" so the clock text keeps two digits.
			if (greaterThan(minutes, constants40[11]))
			{
				part = (new StringBuffer(String.valueOf(text))).append(minutes).toString();
				"".length();
				if (" ".length() == 0)
				{
					return null;
				}
			}
			else
			{
				part = (new StringBuffer(String.valueOf(text))).append("0").append(minutes).toString();
			}
			String withUnit = (new StringBuffer(String.valueOf(part))).append(":").toString();
			if (greaterThan(seconds, constants40[11]))
			{
				result = (new StringBuffer(String.valueOf(withUnit))).append(seconds).toString();
				"".length();
				if (-" ".length() > 0)
				{
					return null;
				}
			}
			else
			{
				result = (new StringBuffer(String.valueOf(withUnit))).append("0").append(seconds).toString();
			}
		}
		return result;
	}

	/**
	 * Splits on every occurrence of separator. A trailing separator gives an empty last element,
	 * and text with no separator gives a one-element array.
	 */
	public static String[] split(String text, String separator)
	{
		SpriteList snowvector = new SpriteList();
		int index = text.indexOf(separator);
		"".length();
		if (-" ".length() >= " ".length() << (" ".length() << " ".length()))
		{
			return null;
		}
		for (; !isNegative(index); index = (text = text.substring(index + separator.length())).indexOf(separator))
		{
			// Adds the text before the match, then the loop continues on the rest of the string.
			snowvector.addElement(text.substring(constants40[2], index));
		}

		// The remainder after the last separator is always added, so the result has at least one
		// element.
		snowvector.addElement(text);
		String parts[] = new String[snowvector.size()];
		if (isPositive(snowvector.size()))
		{
			int i = constants40[2];
			"".length();
			if (" ".length() << " ".length() < 0)
			{
				return null;
			}
			for (; !greaterOrEqual(i, snowvector.size()); i++)
			{
				parts[i] = (String) snowvector.elementAt(i);
			}

		}
		return parts;
	}

	/**
	 * Called from cinitclone before any helper reads the table.
	 */
	private static void initConstants()
	{
		constants40 = new int[12];
		constants40[0] = -((0x7e ^ 0x5f) << " ".length() ^ (0x46 ^ 3));
		constants40[1] = (0x94 ^ 0x93) << " ".length();
		constants40[2] = (5 ^ 0x46) & ~(0x1b ^ 0x58);
		constants40[3] = -" ".length();
		constants40[4] = 0x1d ^ 0x4a ^ (0xbf ^ 0x82) << " ".length();
		constants40[5] = " ".length();
		constants40[6] = "   ".length();
		constants40[7] = (64 + 1351 - -2346 + 6074 << (" ".length() << " ".length()))
				+ (68880 + 5691 - 42474 + 40388) - (58258 + 11597 - 69789 + 77307)
				+ (5324 + 37015 - 27893 + 39929);
		constants40[8] = (2081 + 4011 - 3128 + 1247 << (" ".length() << " ".length()))
				+ (2369 + 1691 - 1837 + 186 << (" ".length() << " ".length())) - (9247 + 13531
				- 22046 + 12895) + (1920 + 390 - 25 + 2392 << " ".length()) << (" ".length() << " ".length());
		constants40[9] = (0x59 ^ 0x56) << (" ".length() << " ".length());
		constants40[10] = "   ".length() << "   ".length();
		constants40[11] = 0x2c ^ 0x25;
	}

	/**
	 * These small comparison wrappers are used by the formatting and split loops in place of
	 * direct operators.
	 */
	private static boolean equal(int i, int j)
	{
		return i == j;
	}

	private static boolean greaterOrEqual(int i, int j)
	{
		return i >= j;
	}

	private static boolean greaterThan(int i, int j)
	{
		return i > j;
	}

	private static boolean notZero(int i)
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
	 * Releases both shared fields. Helpers that use them fail until cinitclone is called again.
	 */
	public static void clears()
	{
		random = null;
		constants40 = null;
	}

}
