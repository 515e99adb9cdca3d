/*
 * Provides shared static helpers for the game: random numbers, reading length-prefixed byte
 * blocks, string replace, split and digit grouping, time formatting, SMS sending and opening URLs.
 * Most methods read numeric values from a table that initConstants fills, so the table and the
 * Random generator must be built (by the static block or cinitclone) before any helper runs.
 * clears drops both, and cinitclone must run again before further use.
 */
package app.net8;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public final class GameUtil
{
	private static Random random;
	private static int[] constants;

	static
	{
		Static.regClass(105);
		cinitclone();
	}
	
	/**
	 * Rebuilds the constant table and a fresh generator, so it restores the class after clears.
	 */
	public static void cinitclone()
	{
		initConstants();
		
		random = new Random();
	}
	
	public static int randomInt(int value)
	{
		return random.nextInt(value);
	}
	
	/**
	 * The result lies from table entry 0 up to, but not including, entry 0 plus entry 1.
	 */
	public static int randomInRange()
	{
		return GameUtil.constants[0] + random.nextInt(GameUtil.constants[1]);
	}

	/**
	 * Reads a signed int length and then that many bytes from the buffer's stream; any failure,
	 * including a negative length or an early end of stream, yields null instead of an exception.
	 */
	public static byte[] readBytes(PacketBuffer is)
	{
		try
		{
			byte[] result = readFully(is.getInputStream(), is.getInputStream().readInt());

			return result;
		} 
		catch (Exception e)
		{
		}
		
		return null;
	}
	
	public static byte[] readPacketBytes(PacketBuffer is)
	{
		try
		{
			byte[] data = readFully(is.getInputStream(), is.getInputStream().readInt());

			return data;
		} 
		catch (Exception e)
		{
		}
		
		return null;
	}		
	
	/**
	 * Same length-prefixed read as above, taken straight from a DataInputStream.
	 */
	public static byte[] readBytes(DataInputStream is)
	{
		try
		{
			byte[] result = readFully(is, is.readInt());
			
			return result;
		} 
		catch (Exception e)
		{
		}
		
		return null;
	}
	
	// Reads exactly length bytes, growing the buffer only as data arrives
	private static byte[] readFully(InputStream in, int length) throws IOException
	{
		if (length < 0)
		{
			throw new IOException();
		}
		// The buffer starts at no more than 4096 bytes, so a huge length header does not allocate
		// memory up front; for a length of 10000, reads of up to 4096, 4096 and 1808 bytes fill
		// it.
		int chunkSize = Math.min(length, 4096);
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
		byte[] chunk = new byte[chunkSize];
		int remaining = length;
		while (remaining > 0)
		{
			int n = in.read(chunk, 0, Math.min(remaining, chunk.length));
			// A negative count means the stream ended before length bytes came, so the partial
			// data is discarded.
			if (n < 0)
			{
				throw new EOFException();
			}
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}
	
	/**
	 * Each pass keeps only the text after the match, so later searches never look inside repl and
	 * matches cannot overlap.
	 */
	public static String replace(String text, String old, String repl)
	{
		StringBuffer buff = new StringBuffer();
		int n;
		while (((n = text.indexOf(old)) != GameUtil.constants[3]))
		{
			buff.append(new StringBuffer().append(text.substring(GameUtil.constants[2], n)).append(repl).toString());

			text = text.substring(n + old.length());
		}

		buff.append(text);

		return buff.toString();
	}

	public static String formatWithDots(String number)
	{
		String aux_value = "";
		String result = "";

		// Guards the charAt below, which would throw on a zero-length string.
		if (number.equals(""))
		{
			return result;
		}

		// Negative numbers
		if (number.charAt(GameUtil.constants[2]) == GameUtil.constants[4])
		{
			result = "-";
			number = number.substring(GameUtil.constants[5]);
		}

		// Walk the digits from right to left and add the '.' separators
		for (int i = number.length() - GameUtil.constants[5]; i >= 0; i--)
		{
			// Put a dot after every group of three digits counted from the right
			if (((number.length() - GameUtil.constants[5] - i) % GameUtil.constants[6]) == 0
				&& (number.length() - GameUtil.constants[5] - i) > 0)
			{
				aux_value = new StringBuffer().append(number.charAt(i))
					.append(".")
					.append(aux_value).toString();
			} 
			else
			{
				aux_value = new StringBuffer().append(number.charAt(i)).append(aux_value)
					.toString();
			}
		}

		// The sign prefix, if any, goes in front of the grouped digits.
		result = new StringBuffer().append(result).append(aux_value).toString();

		return result;
	}
	
	public static void sendSms(String message, short shortCode)
	{
		SmsSender
			.sendMessage(
				message,
				new StringBuffer().append("sms://").append(shortCode).toString(),
				new SmsAction(
					"",
					MainScreen.getInstance(),
					GameUtil.constants[7], null),
				new SmsAction(
					"",
					MainScreen.getInstance(),
					GameUtil.constants[8], null));
	}
	
	/**
	 * The finally block ends the midlet whether or not the platform request succeeded.
	 */
	public static void openUrl(String url)
	{
		try
		{
			GameMidlet.instance.platformRequest(url);
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			GameMidlet.instance.notifyDestroyed();
		}
	}
	
	public static String formatTime(int time)
	{
		// Splits the input through three carries, by table entry 9 twice and then entry 10, each
		// only once the value reaches that divisor.
		int segundos = GameUtil.constants[2];

		if (time >= GameUtil.constants[9])
		{
			segundos = time / GameUtil.constants[9];
			time %= GameUtil.constants[9];
		}

		int minutos = GameUtil.constants[2];

		if (segundos >= GameUtil.constants[9])
		{
			minutos = segundos / GameUtil.constants[9];
			segundos %= GameUtil.constants[9];
		}

		int horas = GameUtil.constants[2];

		if (minutos >= GameUtil.constants[10])
		{
			horas = minutos / GameUtil.constants[10];
			minutos %= GameUtil.constants[10];
		}
		
		String resultado = "";
		
		// The largest nonzero unit picks the format: two units with letter suffixes, or, for the
		// two smallest, a colon-separated pair.
		if ( horas > 0 )
		{
			resultado += horas;
			resultado += "d";
	
			resultado += minutos + "h";
		}
		else if ( minutos > 0 )
		{
			resultado += minutos;
			resultado += "h";
			
			resultado += segundos + "'"; 
		}
		else
		{
			// Values not above table entry 11 get a leading zero.
			if ( segundos > GameUtil.constants[11] )
			{
				resultado += segundos;  
			}
			else
			{
				resultado += "0" + segundos; 
			}
			resultado += ":";
			if ( time > GameUtil.constants[11] )
			{
				resultado += time; 
			}
			else
			{
				resultado += "0" + time;
			}
		} 
		
		return resultado;
	}

	/**
	 * The remainder after the last match is always added, so the result holds every piece between
	 * matches plus that tail.
	 */
	public static String[] split(String datos, String divisor)
	{
		ElementList temp = new ElementList();
		int pos = datos.indexOf(divisor);

		while (pos >= GameUtil.constants[2])
		{
			String search = datos.substring(GameUtil.constants[2], pos);
			temp.addElement(search);
			pos += divisor.length();
			datos = datos.substring(pos);
			pos = datos.indexOf(divisor);
		}
		temp.addElement(datos);
		String dat[] = new String[temp.size()];
		if (temp.size() > GameUtil.constants[2])
		{
			for (int i = GameUtil.constants[2]; i < temp.size(); i++)
				dat[i] = (String) temp.elementAt(i);
		}
		return dat;
	}
	
	// Fills the table of numeric constants used throughout this class
	private static void initConstants()
	{
		// Every entry is built from arithmetic on literals and string lengths; the methods above
		// index it directly, so its size and order must stay in step with them.
		int[] arr = new int[12];
		arr[0] = -((0x7e ^ 0x5f) << " ".length() ^ (0x46 ^ 3));
		arr[1] = (0x94 ^ 0x93) << " ".length();
		arr[2] = (5 ^ 0x46) & ~(0x1b ^ 0x58);
		arr[3] = -" ".length();
		arr[4] = 0x1d ^ 0x4a ^ (0xbf ^ 0x82) << " ".length();
		arr[5] = " ".length();
		arr[6] = "   ".length();
		arr[7] = (64 + 1351 - -2346 + 6074 << (" ".length() << " ".length())) + (68880 + 5691 - 42474 + 40388)
				- (58258 + 11597 - 69789 + 77307) + (5324 + 37015 - 27893 + 39929);
		arr[8] = (2081 + 4011 - 3128 + 1247 << (" ".length() << " ".length()))
				+ (2369 + 1691 - 1837 + 186 << (" ".length() << " ".length())) - (9247 + 13531 - 22046 + 12895)
				+ (1920 + 390 - 25 + 2392 << " ".length()) << (" ".length() << " ".length());
		arr[9] = (0x59 ^ 0x56) << (" ".length() << " ".length());
		arr[10] = "   ".length() << "   ".length();
		arr[11] = 0x2c ^ 0x25;
		
		GameUtil.constants = arr;
	}
	
	/**
	 * After this, every helper that reads the table or generator fails until cinitclone runs.
	 */
	public static void clears()
	{
		random = null;
		constants = null;
	}
}
