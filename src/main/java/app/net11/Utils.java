/*
 * Static helpers for random numbers, reading length-prefixed byte arrays, splitting and replacing
 * text, formatting numbers and durations, and handing text or URLs to the platform. Every method
 * relies on the shared Random and the constants40 table. The static initializer fills both through
 * cinitclone, and clears sets both to null, so later calls fail until cinitclone runs again. The
 * byte readers return null instead of throwing.
 */
package app.net11;

import java.io.DataInputStream;
import java.util.Random;

public final class Utils {

	private static Random SnowScene;
	private static int[] constants40;

	/**
	 * Fills the constant table before creating the generator, and stays public so the state can be
	 * rebuilt after clears.
	 */
	public static void cinitclone() {
		initConstants();
		SnowScene = new Random();
	}

	public static int randomInt(final int i) {
		return SnowScene.nextInt(i);
	}

	/**
	 * Returns constants40[0] + nextInt(constants40[1]), which is a value from -7 through 6
	 * inclusive.
	 */
	public static int randomInRange() {
		return constants40[0]
				+ SnowScene.nextInt(constants40[1]);
	}

	/**
	 * Reads a 4-byte length, then that many bytes. Any failure, including a negative length,
	 * yields null. readBytesFromCache has the same body.
	 */
	public static byte[] readBytes(final ByteStream r) {
		try {
			final byte[] b = new byte[r.cache()
					.readInt()];
			r.cache()
					.read(b);
			return b;
		} catch (final Exception e) {
			return null;
		}
	}

	public static byte[] readBytesFromCache(final ByteStream r) {
		try {
			final byte[] b = new byte[r.cache()
					.readInt()];
			r.cache()
					.read(b);
			return b;
		} catch (final Exception e) {
			return null;
		}
	}

	/**
	 * readFully throws if the stream ends early, so a short stream gives null rather than a partly
	 * filled array.
	 */
	public static byte[] readBytesFromStream(final DataInputStream r) {
		try {
			final byte[] b = new byte[r.readInt()];
			r.readFully(b);
			return b;
		} catch (final Exception e) {
			return null;
		}
	}

	/**
	 * Each pass copies the text before the next match plus the replacement, then drops the match.
	 * For example, "a.b.c" with "." and "-" gives "a-b-c".
	 */
	public static String replaceAll(String s, final String old,
			final String newx) {
		final StringBuffer buf = new StringBuffer();
		int index;
		while (!isEqual(index = s.indexOf(old), constants40[3])) {
			buf.append(new StringBuffer(String.valueOf(s.substring(
					constants40[2], index)))
					.append(newx)
					.toString());
			s = s.substring(index + old.length());
		}
		buf.append(s);
		return buf.toString();
	}

	/**
	 * Empty input returns an empty string. A leading '-' (char 45) is set aside and put back in
	 * front, so "-1234567" gives "-1.234.567".
	 */
	public static String formatWithDots(String s) {
		String nf2 = "";
		String neg = "";
		if (isNonZero(s.equals("") ? 1 : 0)) {
			return nf2;
		}
		if (isEqual(s.charAt(constants40[2]), constants40[4])) {
			neg = "-";
			s = s.substring(constants40[5]);
		}
		// Insert a dot before every group of three digits, counted from the right
		for (int i = s.length() - constants40[5]; !isNegative(i); i--) {
			// The expression is the digit's distance from the right end. At distance 3, the digit
			// '4' of "1234567" is prepended with a dot to "567", giving "4.567".
			if (isZero((s.length() - constants40[5] - i)
					% constants40[6])
					&& isPositive(s.length() - constants40[5] - i)) {
				nf2 = new StringBuffer(String.valueOf(s.charAt(i))).append(".")
						.append(nf2)
						.toString();
			} else {
				nf2 = new StringBuffer(String.valueOf(s.charAt(i))).append(nf2)
						.toString();
			}
		}
		return new StringBuffer(String.valueOf(neg)).append(nf2)
				.toString();
	}

	public static void sendSms(final String text,
			final short port) {
		Snowfall.sendText(text,
				new StringBuffer("sms://").append(port)
						.toString(),
				new SkillEffItem("",
						CacheHolder.cache(),
						constants40[7], null),
				new SkillEffItem("",
						CacheHolder.cache(),
						constants40[8], null));
	}

	public static void openUrl(final String url) {
		try {
			InstanceHolder.midlet.platformRequest(url);
		} catch (final Exception e) {
			e.printStackTrace();
		} finally {
			// Runs even when platformRequest throws, so the application always ends after this
			// call.
			InstanceHolder.midlet.notifyDestroyed();
		}
	}

	/**
	 * Takes seconds. It shows days and hours once a day is reached, hours and minutes (with ')
	 * once an hour is reached, and mm:ss otherwise. For example, 3725 gives "1h2'", 65 gives
	 * "01:05" and 90000 gives "1d1h".
	 */
	public static String formatTime(int time) {
		int m = constants40[2];
		if (isGreaterOrEqual(time, constants40[9])) {
			m = time / constants40[9];
			time %= constants40[9];
		}
		int h = constants40[2];
		if (isGreaterOrEqual(m, constants40[9])) {
			h = m / constants40[9];
			m %= constants40[9];
		}
		int d = constants40[2];
		if (isGreaterOrEqual(h, constants40[10])) {
			d = h / constants40[10];
			h %= constants40[10];
		}
		String str = "";
		if (isPositive(d)) {
			str = new StringBuffer(String.valueOf(str)).append(d)
					.toString();
			str = new StringBuffer(String.valueOf(str)).append("d")
					.toString();
			str = new StringBuffer(String.valueOf(str)).append(h)
					.append("h")
					.toString();
		} else if (isPositive(h)) {
			str = new StringBuffer(String.valueOf(str)).append(h)
					.toString();
			str = new StringBuffer(String.valueOf(str)).append("h")
					.toString();
			str = new StringBuffer(String.valueOf(str)).append(m)
					.append("'")
					.toString();
		} else {
			// Values up to 9 get a leading zero so both fields have two digits.
			if (isGreater(m, constants40[11])) {
				str = new StringBuffer(String.valueOf(str)).append(m)
						.toString();
			} else {
				str = new StringBuffer(String.valueOf(str)).append("0")
						.append(m)
						.toString();
			}
			str = new StringBuffer(String.valueOf(str)).append(":")
					.toString();
			if (isGreater(time, constants40[11])) {
				str = new StringBuffer(String.valueOf(str)).append(time)
						.toString();
			} else {
				str = new StringBuffer(String.valueOf(str)).append("0")
						.append(time)
						.toString();
			}
		}
		return str;
	}

	/**
	 * Empty pieces are kept, and input with no match gives a single element. For example, "a,b,,c"
	 * split by "," gives "a", "b", "" and "c".
	 */
	public static String[] split(String s, final String s1) {
		final ElementList ill = new ElementList();
		for (int start = s.indexOf(s1); !isNegative(start); start = s
				.indexOf(s1)) {
			ill.addElement(s.substring(constants40[2], start));
			s = s.substring(start + s1.length());
		}
		ill.addElement(s);
		final String[] strs = new String[ill.size()];
		if (isPositive(ill.size())) {
			for (int i = constants40[2]; !isGreaterOrEqual(i, ill.size())
					; i++) {
				strs[i] = (String) ill.elementAt(i);
			}
		}
		return strs;
	}

	// Numeric constants used throughout this class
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

	private static boolean isEqual(final int a, final int b) {
		return a == b;
	}

	private static boolean isGreaterOrEqual(final int a, final int b) {
		return a >= b;
	}

	private static boolean isGreater(final int a, final int b) {
		return a > b;
	}

	private static boolean isNonZero(final int a) {
		return a != 0;
	}

	private static boolean isZero(final int a) {
		return a == 0;
	}

	private static boolean isNegative(final int a) {
		return a < 0;
	}

	private static boolean isPositive(final int a) {
		return a > 0;
	}

	/**
	 * Drops the shared state; cinitclone must run before the class is used again.
	 */
	public static void clears() {
		SnowScene = null;
		constants40 = null;
	}

	static {
		Static.regClass(105);
		cinitclone();
	}
}
