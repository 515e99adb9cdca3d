/*
 * Holds stateless helpers that share one Random and one int table, both set up by cinitclone when
 * the class loads: random numbers, reading length-prefixed byte blocks, substring replace and
 * split, digit grouping, compact time text, sending an SMS and handing an address to the platform.
 * The table is read by nearly every method, so clears must be followed by cinitclone before any
 * other call.
 */
package app.state;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;

public final class Utils {
	private static Random random;

	static {
		Static.regClass(105);
		cinitclone();
	}

	/**
	 * Builds the table before the Random, so both are ready whenever this returns.
	 */
	public static void cinitclone() {
		initConstants();
		random = new Random();
	}

	public static int randomInt(final int max) {
		return random.nextInt(max);
	}

	/**
	 * Adds -7 to a value in 0..13, giving a result from -7 to 6.
	 */
	public static int randomOffset() {
		return Utils.constants40[0]
				+ random.nextInt(Utils.constants40[1]);
	}

	/**
	 * Any failure, including one from getStream, short or negative length data, ends as null
	 * instead of an exception.
	 */
	public static byte[] readBytes(final PacketBuffer input) {
		try {
			return readBlock(input.getStream());
		} catch (Exception e) {
			return null;
		}
	}

	public static byte[] readPayload(final PacketBuffer input) {
		try {
			return readBlock(input.getStream());
		} catch (Exception e) {
			return null;
		}
	}

	public static byte[] readBytes(final DataInputStream stream) {
		try {
			return readBlock(stream);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Reads a four-byte big-endian length, then up to that many bytes in chunks of at most 4096;
	 * if the stream ends early the loop stops and the shorter array is returned. A length of 0
	 * yields an empty array.
	 */
	private static byte[] readBlock(final DataInputStream stream)
			throws IOException {
		final int length = stream.readInt();
		if (negative(length)) {
			throw new IOException();
		}
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final byte[] chunk = new byte[Math.min(length, 4096)];
		int remaining = length;
		while (positive(remaining)) {
			final int n = stream.read(chunk, 0, Math.min(remaining, chunk.length));
			if (negative(n)) {
				break;
			}
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	/**
	 * Rebuilds the text piece by piece until indexOf returns -1, so "a-b-c" with "-" to "+" gives
	 * "a+b+c".
	 */
	public static String replace(String label,
			final String from, final String to) {
		final StringBuffer str = new StringBuffer();

		for (int i; !equal(i = label.indexOf(from), Utils.constants40[3]);) {
			str.append(new StringBuffer(String.valueOf(label.substring(
					Utils.constants40[2], i))).append(to).toString());
			label = label.substring(i + from.length());
		}

		str.append(label);
		return str.toString();
	}

	// add dots
	public static String formatNumber(final String num) {
		String numF = "";
		String sign = "";

		if (nonZero(num.equals("") ? 1 : 0)) {
			return numF;
		}

		String numCopy = num;

		// A leading minus is held aside so only digits are grouped, then put back in front.
		if (equal(numCopy.charAt(Utils.constants40[2]), Utils.constants40[4])) {
			sign = "-";
			numCopy = numCopy.substring(Utils.constants40[5]);
		}

		// Walks digits right to left; a dot goes after every digit whose distance from the end is
		// a positive multiple of 3, so "-1234567" becomes "-1.234.567".
		for (int k = numCopy.length() - Utils.constants40[5]; !negative(k); k--) {
			if (isZero((numCopy.length() - Utils.constants40[5] - k)
					% Utils.constants40[6])
					&& positive(numCopy.length() - Utils.constants40[5] - k)) {
				numF = new StringBuffer(String.valueOf(numCopy.charAt(k)))
						.append(".").append(numF).toString();
			} else {
				numF = new StringBuffer(String.valueOf(numCopy.charAt(k)))
						.append(numF).toString();
			}
		}

		return new StringBuffer(String.valueOf(sign)).append(numF).toString();
	}

	/**
	 * Both actions share the current screen and differ only in their numeric codes.
	 */
	public static void sendSms(final String msg, final short port) {
		SmsSender.send(
				msg,
				new StringBuffer("sms://").append(port).toString(),
				new SmsAction(
						"",
						Screen.current(),
						Utils.constants40[7], null),
				new SmsAction(
						"",
						Screen.current(),
						Utils.constants40[8], null));
	}

	public static void platformRequest(final String address) {
		try {
			Main.midlet
					.platformRequest(address);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs even when the request throws, so the application exits in every case.
			Main.midlet
					.notifyDestroyed();
		}
	}

	/**
	 * Although named h, d and s, the three values hold minutes, hours and days in turn. 3725 gives
	 * 62 minutes and 5 seconds, then 1 hour and 2 minutes, printed as "1h2'"; 65 gives "01:05";
	 * 90000 gives "1d1h".
	 */
	public static String formatTime(int totalSegundos) {
		int h = Utils.constants40[2];

		if (greaterOrEqual(totalSegundos, Utils.constants40[9])) {
			h = totalSegundos / Utils.constants40[9];
			totalSegundos %= Utils.constants40[9];
		}

		int d = Utils.constants40[2];

		if (greaterOrEqual(h, Utils.constants40[9])) {
			d = h / Utils.constants40[9];
			h %= Utils.constants40[9];
		}

		int s = Utils.constants40[2];

		if (greaterOrEqual(d, Utils.constants40[10])) {
			s = d / Utils.constants40[10];
			d %= Utils.constants40[10];
		}

		String time = "";

		if (positive(s)) {
			time = new StringBuffer(String.valueOf(time)).append(s).toString();
			time = new StringBuffer(String.valueOf(time)).append("d").toString();
			time = new StringBuffer(String.valueOf(time)).append(d)
					.append("h").toString();
		} else if (positive(d)) {
			time = new StringBuffer(String.valueOf(time)).append(d).toString();
			time = new StringBuffer(String.valueOf(time)).append("h").toString();
			time = new StringBuffer(String.valueOf(time)).append(h)
					.append("'").toString();
		} else {
			// Below one hour the result is zero-padded minutes:seconds, with the remaining
			// seconds.
			time = new StringBuffer(String.valueOf(time)).append(greater(h,
					Utils.constants40[11]) ? h : new StringBuffer("0").append(h)
					.toString()).toString();
			time = new StringBuffer(String.valueOf(time)).append(":").toString();
			time = new StringBuffer(String.valueOf(time))
					.append(greater(totalSegundos, Utils.constants40[11]) ? totalSegundos
							: new StringBuffer("0").append(totalSegundos)
									.toString()).toString();
		}

		return time;
	}

	/**
	 * The text after the last separator is always added, so there is at least one part: "a,b,"
	 * gives "a", "b" and "".
	 */
	public static String[] split(String text, final String sign) {
		final ElementList parts = new ElementList();

		for (int i; !negative(i = text.indexOf(sign));) {
			parts.addElement(text.substring(Utils.constants40[2], i));
			text = text.substring(i + sign.length());
		}

		parts.addElement(text);
		final String[] texts = new String[parts.size()];

		if (positive(parts.size())) {
			for (int j = Utils.constants40[2]; !greaterOrEqual(j, parts.size()); j++) {
				texts[j] = (String) parts.elementAt(j);
			}
		}

		return texts;
	}

	private static void initConstants() {
		Utils.constants40 = new int[12];
		Utils.constants40[0] = -7;
		Utils.constants40[1] = (0x94 ^ 0x93) << (0x4D ^ 0x4C);
		Utils.constants40[2] = (0x5 ^ 0x46) & ~(0x1B ^ 0x58);
		Utils.constants40[3] = -(0x73 ^ 0x72);
		Utils.constants40[4] = '-';
		Utils.constants40[5] = 1;
		Utils.constants40[6] = 3;
		Utils.constants40[7] = 88827;
		Utils.constants40[8] = 88828;
		// seconds per minute and minutes per hour
		Utils.constants40[9] = 60;
		// hours per day
		Utils.constants40[10] = 24;
		// largest value that still gets a leading zero
		Utils.constants40[11] = 9;
	}

	private static boolean equal(final int left, final int right) {
		return left == right;
	}

	private static boolean greaterOrEqual(final int left, final int right) {
		return left >= right;
	}

	private static boolean greater(final int left, final int right) {
		return left > right;
	}

	private static boolean nonZero(final int value) {
		return value != 0;
	}

	private static boolean isZero(final int value) {
		return value == 0;
	}

	private static boolean negative(final int value) {
		return value < 0;
	}

	private static boolean positive(final int value) {
		return value > 0;
	}

	/**
	 * Filled only by initConstants and read through fixed indices; set to null by clears.
	 */
	private static int[] constants40;

	public static void clears() {
		random = null;
		constants40 = null;
	}
}
