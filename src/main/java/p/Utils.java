/*
 * Static helpers for random numbers, length-prefixed byte reads, string replacing, splitting and
 * formatting, and SMS or URL requests through the MIDlet. Most numeric literals come from the
 * shared constants40 table, and random draws come from one shared Random. The static initializer
 * fills both through cinitclone. After clears, any method that reads either one throws
 * NullPointerException until cinitclone runs again.
 */
package p;

import java.io.DataInputStream;
import java.util.Random;

public final class Utils {
	private static Random random;
	private static int[] constants40;

	public static int randomInt(int i) {
		return random.nextInt(i);
	}

	public static int randomOffset() {
		// The offset is -7 plus a value from 0 to 13, so the result falls in -7..6.
		return constants40[0] + random.nextInt(constants40[1]);
	}

	public static byte[] readBytes(PacketBuffer BASE_TRANSITION_ACTION_LENGTH) {
		try {
			// A four-byte length comes first, then that many bytes. A negative length
			// (NegativeArraySizeException), a read failure or a length too large to allocate
			// (OutOfMemoryError) all end in null instead of a thrown error.
			byte[] data = new byte[BASE_TRANSITION_ACTION_LENGTH.getBytes().readInt()];
			BASE_TRANSITION_ACTION_LENGTH.getBytes().read(data);
			"".length();
			return data;
		} catch (Exception exception) {
			return null;
		} catch (OutOfMemoryError error) {
			return null;
		}
	}

	public static byte[] readData(PacketBuffer packet) {
		try {
			byte[] data = new byte[packet.getBytes().readInt()];
			packet.getBytes().read(data);
			"".length();
			return data;
		} catch (Exception exception) {
			return null;
		} catch (OutOfMemoryError error) {
			return null;
		}
	}

	public static byte[] readBytes(DataInputStream stream) {
		try {
			byte[] data = new byte[stream.readInt()];
			stream.read(data);
			"".length();
			return data;
		} catch (Exception exception) {
			return null;
		} catch (OutOfMemoryError error) {
			return null;
		}
	}

	public static String replace(String str, String pattern, String replace) {
		StringBuffer temp = new StringBuffer();

		int endIndex;
		// The loop runs until indexOf returns -1. Each pass keeps the text before the match,
		// appends the replacement and drops everything through the match. For example,
		// replace("a-b-c", "-", "+") gives "a+b+c".
		while (!isEqual(endIndex = str.indexOf(pattern), constants40[3])) {
			temp.append(new StringBuffer(String.valueOf(str.substring(constants40[2], endIndex))).append(replace).toString());
			str = str.substring(endIndex + pattern.length());
			"".length();
		}
		temp.append(str);
		"".length();

		return temp.toString();
	}

	public static String formatThousands(String old) {
		String ret = "";
		String sign = "";

		if (isNonZero(old.equals("") ? (1) : (0))) {
			return ret;
		}

		// A leading minus is set aside so that only digits are grouped. It is put back in front at
		// the end.
		if (isEqual(old.charAt(constants40[2]), '-')) {
			sign = "-";
			old = old.substring(constants40[5]);
		}

		int size = old.length() - constants40[5];
		// The loop walks from the last character to the first, prepending each one. For "1234567",
		// dots go in at i=3 and i=0, giving "1.234.567". An empty input has already returned "".
		for (int i = size; !isNegative(i); i--) {
			// a dot goes before every third digit, counted from the right
			if (isZero((old.length() - constants40[5] - i) % 3) && isPositive(old.length() - constants40[5] - i)) {
				ret = new StringBuffer(String.valueOf(old.charAt(i))).append(".").append(ret).toString();
				"".length();
			} else
				ret = new StringBuffer(String.valueOf(old.charAt(i))).append(ret).toString();
		}

		return new StringBuffer(String.valueOf(sign)).append(ret).toString();
	}

	public static void sendSms(String message, short port) {
		MMLSMSSenderMIDlet.sendMessage(
				message,
				new StringBuffer("sms://").append(port).toString(),
				new LoadRequest(
						"",
						Session.getCurrent(),
						constants40[7],
						null
				),
				new LoadRequest(
						"",
						Session.getCurrent(),
						constants40[8],
						null)
		);
	}

	public static void openUrl(String url) {
		try {
			Main.midlet.platformRequest(url);
			"".length();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Because this is in finally, the MIDlet is destroyed whether or not platformRequest
			// throws.
			Main.midlet.notifyDestroyed();
		}
	}

	public static String formatTime(int time) {
		int hour = constants40[2];
		int min = constants40[2];
		int day = constants40[2];
		int sec = time;
		String timeStr = "";

		// The input is split by 60, 60 and 24. The variables end up holding seconds (sec), minutes
		// (hour), hours (min) and days (day). For example, 3725 gives hour=62 then min=1, hour=2.
		if (isGreaterOrEqual(sec, constants40[9])) {
			hour = sec / constants40[9];
			sec %= constants40[9];
		}
		if (isGreaterOrEqual(hour, constants40[9])) {
			min = hour / constants40[9];
			hour %= constants40[9];
		}
		if (isGreaterOrEqual(min, constants40[10])) {
			day = min / constants40[10];
			min %= constants40[10];
		}

		// There are three output shapes. With days, 90061 prints "1d1h". With hours, 3725 prints
		// "1h2'". Otherwise 125 prints "02:05", with values of 9 or less padded by a leading zero.
		if (isPositive(day)) {
			timeStr = new StringBuffer(String.valueOf(timeStr)).append(day).toString();
			timeStr = new StringBuffer(String.valueOf(timeStr)).append("d").toString();
			timeStr = new StringBuffer(String.valueOf(timeStr)).append(min).append("h").toString();
			"".length();
		} else if (isPositive(min)) {
			timeStr = new StringBuffer(String.valueOf(timeStr)).append(min).toString();
			timeStr = new StringBuffer(String.valueOf(timeStr)).append("h").toString();
			timeStr = new StringBuffer(String.valueOf(timeStr)).append(hour).append("'").toString();
			"".length();
		} else {
			if (isGreaterThan(hour, constants40[11])) {
				timeStr = new StringBuffer(String.valueOf(timeStr)).append(hour).toString();
				"".length();
			} else
				timeStr = new StringBuffer(String.valueOf(timeStr)).append("0").append(hour).toString();

			timeStr = new StringBuffer(String.valueOf(timeStr)).append(":").toString();

			if (isGreaterThan(sec, constants40[11])) {
				timeStr = new StringBuffer(String.valueOf(timeStr)).append(sec).toString();
				"".length();
			} else
				timeStr = new StringBuffer(String.valueOf(timeStr)).append("0").append(sec).toString();
		}

		return timeStr;
	}

	public static String[] split(String source, String delim) {
		ObjectVector v = new ObjectVector();
		String[] str = null;
		int index;
		// Adjacent delimiters give empty entries, so "a,,b" split on "," yields ["a", "", "b"].
		// The trailing remainder is always added, so a source without the delimiter, or an empty
		// one, yields one element.
		while (!isNegative(index = source.indexOf(delim))) {
			v.addElement(source.substring(constants40[2], index));
			source = source.substring(index + delim.length());
		}
		v.addElement(source);
		str = new String[v.size()];

		if (isPositive(v.size())) {
			for (int i = constants40[2]; !isGreaterOrEqual(i, v.size()); i++) {
				str[i] = (String) v.elementAt(i);
			}
		}

		return str;
	}

	private static void initConstants() {
		// Index 2 is the zero start, index 3 is indexOf's not-found value, index 5 is one, indices
		// 9 and 10 are the time divisors, and index 11 is the two-digit padding threshold.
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

	private static boolean isNonZero(int n) {
		return n != 0;
	}

	private static boolean isZero(int n) {
		return n == 0;
	}

	private static boolean isNegative(int n) {
		return n < 0;
	}

	private static boolean isPositive(int n) {
		return n > 0;
	}

	private static boolean isEqual(int n, int n2) {
		return n == n2;
	}

	private static boolean isGreaterOrEqual(int n, int n2) {
		return n >= n2;
	}

	private static boolean isGreaterThan(int n, int n2) {
		return n > n2;
	}

	/**
	 * This nulls the shared state. cinitclone must run again before any helper that reads it.
	 */
	public static void clears() {
		random = null;
		constants40 = null;
	}

	static {
		Static.regClass(105);
		cinitclone();
	}

	public static void cinitclone() {
		// Constants are rebuilt before the Random is created. Calling this again replaces both.
		initConstants();
		random = new Random();
	}
}
