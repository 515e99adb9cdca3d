import java.io.DataInputStream;
import java.util.Random;

public final class MiscUtils {

	/**
	 * Shared generator for randomInt and randomOffset; it is null after clears until cinitclone
	 * runs again, so calls in that gap throw a NullPointerException.
	 */
	private static Random SnowScene;
	/**
	 * Literal values used throughout the class, filled in by initConstants; clears sets the array
	 * to null, so every method that reads it depends on cinitclone having run.
	 */
	private static int[] constants40;
	
	static { Static.regClass(105); cinitclone(); }
	
	public static void cinitclone() {
		// Constants are filled before the generator is created, and both must exist before
		// randomOffset is usable.
		initConstants();
		SnowScene = new Random();
	}

	public static int randomInt(int max) {
		return SnowScene.nextInt(max);
	}

	// Random value in the range [-7, 6]
	public static int randomOffset() {
		// The offset is -7 plus a value in 0 to 13 (nextInt excludes 14), giving -7 through 6.
		return constants40[0]
				+ SnowScene.nextInt(constants40[1]);
	}

	public static byte[] readPacketBytes(PacketBuffer packet) {
		try {
			// The data is length-prefixed: an int count followed by that many bytes. Any
			// exception, including one from a negative count, makes the method return null.
			byte[] bs = new byte[packet.Drawable().readInt()];
			packet.Drawable().read(bs);
			return bs;
		} catch (Exception ex) {
			return null;
		}
	}

	public static byte[] readBufferBytes(PacketBuffer packet) {
		try {
			byte[] bs = new byte[packet.Drawable()
					.readInt()];
			packet.Drawable()
					.read(bs);
			return bs;
		} catch (Exception ex) {
			return null;
		}
	}

	public static byte[] readStreamBytes(DataInputStream stream) {
		try {
			byte[] bs = new byte[stream.readInt()];
			// readFully waits until the whole array is filled; end of stream throws, so the method
			// returns null.
			stream.readFully(bs);
			return bs;
		} catch (Exception ex) {
			return null;
		}
	}

	public static String replace(String str, String original,
			String replacing) {
		StringBuffer buffer = new StringBuffer();
		int pos;
		// Each match is consumed by cutting str just past it, so replace("a,b,c", ",", ";") builds
		// "a;" and then "b;", and the tail "c" is appended after the loop.
		while ((pos = str.indexOf(original)) != constants40[3]) {
			buffer.append(new StringBuffer(String
					.valueOf(str.substring(constants40[2],
							pos))).append(replacing)
					.toString());
			str = str.substring(pos + original.length());
		}
		buffer.append(str);
		return buffer.toString();
	}

	// Inserts a "." between every group of three digits, keeping a leading "-"
	public static String formatNumber(String str) {
		String fnum = "";
		String sign = "";
		if (str.equals(""))
			return fnum;
		// The character is compared with 45, which is '-'; the sign is kept aside and added back
		// in front at the end.
		if (str.charAt(constants40[2]) == constants40[4]) {
			sign = "-";
			str = str.substring(constants40[5]);
		}
		int a = str.length() - constants40[5];
		while (!(a < constants40[2])) {
			// The digits are walked from the last one back, and d = length-1-a is the distance
			// from the end. A "." is inserted after a digit when d is a nonzero multiple of 3, so
			// "-1234567" becomes "-1.234.567".
			if ((str.length()
					- constants40[5] - a) % constants40[6] == constants40[2]
					&& str.length()
							- constants40[5] - a > constants40[2])
				fnum = new StringBuffer(String
						.valueOf(str.charAt(a))).append(".")
						.append(fnum).toString();
			else
				fnum = new StringBuffer(String
						.valueOf(str.charAt(a))).append(fnum)
						.toString();
			a--;
		}
		return new StringBuffer(String.valueOf(sign)).append(
				fnum).toString();
	}

	public static void sendSms(String num, short destPort) {
		SmsSender.send(num,
				new StringBuffer("sms://").append(
						destPort).toString(),
				new LoadRequest("",
						InstanceHolder.Drawable(),
						constants40[7], null),
				new LoadRequest("",
						InstanceHolder.Drawable(),
						constants40[8], null));
	}

	public static void openPlatformUrl(String str) {
		try {
			Midlet.instance.platformRequest(str);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// notifyDestroyed is in finally, so the MIDlet ends whether or not platformRequest
			// succeeded.
			Midlet.instance.notifyDestroyed();
		}
	}

	public static String formatTime(int time) {
		int mins = constants40[2];
		int hours = constants40[2];
		int days = constants40[2];
		// The input is split by 60, 60 and 24. For 3725: mins 62 and time 5, then hours 1 and mins
		// 2, giving "1h2'". For 125 the result is "02:05". For 90000 the result is "1d1h".
		if (time >= constants40[9]) {
			mins = time / constants40[9];
			time %= constants40[9];
		}
		if (mins >= constants40[9]) {
			hours = mins / constants40[9];
			mins %= constants40[9];
		}
		if (hours >= constants40[10]) {
			days = hours / constants40[10];
			hours %= constants40[10];
		}
		String timestr = "";
		if (days > constants40[2])
			timestr = new StringBuffer(String
					.valueOf(timestr)).append(days)
					.append("d").append(hours)
					.append("h").toString();
		else if (hours > constants40[2])
			timestr = new StringBuffer(String
					.valueOf(timestr)).append(hours)
					.append("h").append(mins)
					.append("'").toString();
		else {
			timestr = new StringBuffer(String
					.valueOf(timestr))
					.append((mins > constants40[11]) ? String.valueOf(mins)
							: (new StringBuffer("0").append(
									mins).toString()))
					.append(":")
					.append(time > constants40[11] ? String.valueOf(time)
							: (new StringBuffer("0")
									.append(time)
									.toString()))
					.toString();
		}
		return timestr;
	}

	public static String[] split(String str,
			String separator) {
		ItemList list = new ItemList();
		int pos;
		// Each separator hit adds the text before it. Adjacent separators therefore add empty
		// strings: "a,,b" gives "a", "" and "b".
		while ((pos = str.indexOf(separator)) >= constants40[2]) {
			list.addElement(str.substring(constants40[2], pos));

			str = str.substring(pos + separator.length());
		}
		// The remainder is always added, so the result has at least one element, and an empty
		// input gives [""].
		list.addElement(str);
		String[] result = new String[list.size()];
		if (list.size() > constants40[2]) {
			for (int i = constants40[2]; !(i >= list.size()); i++)
				result[i] = (String) list.elementAt(i);
		}
		return result;
	}

	private static void initConstants() {

		constants40 = new int[12];
		// Bitwise operators are read with << binding tighter than ^, so (33 << 1) ^ 69 is 7, which
		// is then negated.
		constants40[0] = -((126 ^ 95) << " ".length()
				^ (70 ^ 3)); // -7
		constants40[1] = (148 ^ 147) << " ".length(); // 14
		constants40[2] = (5 ^ 70) & ~(27 ^ 88); // 0
		constants40[3] = -" ".length(); // -1
		constants40[4] = 29 ^ 74 ^ (191 ^ 130) << " ".length(); // 45
		constants40[5] = " ".length(); // 1
		constants40[6] = "   ".length(); // 3
		constants40[7] = (64 + 1351 - -2346 + 6074 << (" ".length() << " ".length()))
				+ (68880 + 5691 - 42474 + 40388)
				- (58258 + 11597 - 69789 + 77307)
				+ (5324 + 37015 - 27893 + 39929); // 88827
		constants40[8] = (2081 + 4011 - 3128 + 1247 << (" ".length() << " ".length()))
				+ (2369 + 1691 - 1837 + 186 << (" ".length() << " ".length()))
				- (9247 + 13531 - 22046 + 12895)
				+ (1920 + 390 - 25 + 2392 << " ".length())
				<< (" ".length() << " ".length()); // 88828
		constants40[9] = (89 ^ 86) << (" ".length() << " ".length()); // 60
		constants40[10] = "   ".length() << "   ".length(); // 24
		constants40[11] = 44 ^ 37; // 9
	}

	public static void clears() {
		// After this, both fields must be rebuilt through cinitclone before any other method is
		// called.
		SnowScene = null;
		constants40 = null;
	}
}
