/*
 * Integer math and utility routines kept as static state: cinitclone fills constants10, a sparse
 * sinTable and a shared Random, and buildTables then derives cosTable and divTable from sinTable.
 * sinAt and cosAt wrap an angle with normalizeAngle, fold it into the first table range and set
 * the sign by range, while angleOf goes the other way by scanning divTable for a fixed-point
 * slope. The static initializer calls cinitclone but not buildTables, so cosAt and angleOf need
 * buildTables to have run first; clears drops every array and the Random until they are rebuilt.
 * Alongside sit random ranges, a Newton integer square root (inlined again in distance), a
 * countdown formatter, a recursive string splitter, classpath stream opening, a half-open
 * rectangle test and a fixed-offset calendar.
 */
package app.net3;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class MathHelper {
	
	/**
	 * Sized by constants10[0] and written only at the indices listed in cinitclone; any slot not
	 * listed there keeps the default 0, and sinAt, cosAt and buildTables read from it.
	 */
	private static short[] sinTable;
	/**
	 * Filled by buildTables as a mirror of sinTable and null until then, so cosAt fails with
	 * NullPointerException if it runs before buildTables.
	 */
	private static short[] cosTable;
	/**
	 * Fixed-point sine-over-cosine ratios built by buildTables; angleOf takes the first index
	 * whose entry reaches the wanted ratio, so its answer depends on how these entries order
	 * themselves by index.
	 */
	private static int[] divTable;
	/**
	 * Shared generator behind randomRange and randomBelow; it is replaced on every cinitclone call
	 * and set to null by clears.
	 */
	private static Random random;
	/**
	 * Every size, index, shift and range bound in this class is read from this array, so
	 * initConstants must run before any other method that touches it.
	 */
	private static int[] constants10;
	
	static {
		// Runs once, when the class is first initialized, ahead of the table fill on the next
		// line.
		Static.regClass(0x84);
		cinitclone(); // khởi tạo Tables
	}
	
	/**
	 * Public so that it can rebuild state after clears. Constants come first because every index
	 * and value below is read from constants10. Calling it again allocates a new sinTable but
	 * leaves cosTable and divTable derived from the old one, so buildTables has to be repeated
	 * afterwards.
	 */
	public static void cinitclone() {
		// MathHelper init constants 
		initConstants();
		sinTable = new short[constants10[0]];
		sinTable[constants10[1]] = (short) constants10[2];
		sinTable[constants10[3]] = (short) constants10[4];
		sinTable[constants10[5]] = (short) constants10[6];
		sinTable[constants10[7]] = (short) constants10[8];
		sinTable[constants10[9]] = (short) constants10[10];
		sinTable[constants10[11]] = (short) constants10[12];
		sinTable[constants10[13]] = (short) constants10[14];
		sinTable[constants10[15]] = (short) constants10[16];
		sinTable[constants10[17]] = (short) constants10[18];
		sinTable[constants10[19]] = (short) constants10[20];
		sinTable[constants10[21]] = (short) constants10[22];
		sinTable[constants10[23]] = (short) constants10[24];
		sinTable[constants10[25]] = (short) constants10[26];
		sinTable[constants10[27]] = (short) constants10[28];
		sinTable[constants10[29]] = (short) constants10[30];
		sinTable[constants10[31]] = (short) constants10[32];
		sinTable[constants10[33]] = (short) constants10[34];
		// Here and at the similar lines further down, the index slot is one that elsewhere serves
		// as a stored value (constants10[2], [4], [6], [8], [10]); changing one of those slots
		// moves both an entry and its position.
		sinTable[constants10[2]] = (short) constants10[35];
		sinTable[constants10[36]] = (short) constants10[37];
		sinTable[constants10[38]] = (short) constants10[39];
		sinTable[constants10[40]] = (short) constants10[41];
		sinTable[constants10[42]] = (short) constants10[43];
		sinTable[constants10[44]] = (short) constants10[45];
		sinTable[constants10[46]] = (short) constants10[47];
		sinTable[constants10[48]] = (short) constants10[49];
		sinTable[constants10[50]] = (short) constants10[51];
		sinTable[constants10[52]] = (short) constants10[53];
		sinTable[constants10[54]] = (short) constants10[55];
		sinTable[constants10[56]] = (short) constants10[57];
		sinTable[constants10[58]] = (short) constants10[59];
		sinTable[constants10[60]] = (short) constants10[61];
		sinTable[constants10[62]] = (short) constants10[63];
		sinTable[constants10[64]] = (short) constants10[65];
		sinTable[constants10[66]] = (short) constants10[67];
		sinTable[constants10[68]] = (short) constants10[69];
		sinTable[constants10[4]] = (short) constants10[70];
		sinTable[constants10[71]] = (short) constants10[72];
		sinTable[constants10[73]] = (short) constants10[74];
		sinTable[constants10[75]] = (short) constants10[76];
		sinTable[constants10[77]] = (short) constants10[78];
		sinTable[constants10[79]] = (short) constants10[80];
		sinTable[constants10[81]] = (short) constants10[82];
		sinTable[constants10[83]] = (short) constants10[84];
		sinTable[constants10[85]] = (short) constants10[86];
		sinTable[constants10[87]] = (short) constants10[88];
		sinTable[constants10[89]] = (short) constants10[90];
		sinTable[constants10[91]] = (short) constants10[92];
		sinTable[constants10[93]] = (short) constants10[94];
		sinTable[constants10[95]] = (short) constants10[96];
		sinTable[constants10[97]] = (short) constants10[98];
		sinTable[constants10[99]] = (short) constants10[100];
		sinTable[constants10[101]] = (short) constants10[102];
		sinTable[constants10[103]] = (short) constants10[104];
		sinTable[constants10[6]] = (short) constants10[105];
		sinTable[constants10[106]] = (short) constants10[107];
		sinTable[constants10[108]] = (short) constants10[109];
		sinTable[constants10[110]] = (short) constants10[111];
		sinTable[constants10[112]] = (short) constants10[113];
		sinTable[constants10[114]] = (short) constants10[115];
		sinTable[constants10[116]] = (short) constants10[117];
		sinTable[constants10[118]] = (short) constants10[119];
		sinTable[constants10[120]] = (short) constants10[121];
		sinTable[constants10[122]] = (short) constants10[123];
		sinTable[constants10[124]] = (short) constants10[125];
		sinTable[constants10[126]] = (short) constants10[127];
		sinTable[constants10[128]] = (short) constants10[129];
		sinTable[constants10[130]] = (short) constants10[131];
		sinTable[constants10[132]] = (short) constants10[133];
		sinTable[constants10[134]] = (short) constants10[135];
		sinTable[constants10[136]] = (short) constants10[137];
		sinTable[constants10[8]] = (short) constants10[138];
		sinTable[constants10[139]] = (short) constants10[140];
		sinTable[constants10[141]] = (short) constants10[142];
		sinTable[constants10[143]] = (short) constants10[144];
		sinTable[constants10[145]] = (short) constants10[146];
		sinTable[constants10[147]] = (short) constants10[148];
		sinTable[constants10[149]] = (short) constants10[150];
		sinTable[constants10[151]] = (short) constants10[152];
		sinTable[constants10[153]] = (short) constants10[154];
		sinTable[constants10[155]] = (short) constants10[156];
		sinTable[constants10[157]] = (short) constants10[158];
		sinTable[constants10[159]] = (short) constants10[160];
		sinTable[constants10[161]] = (short) constants10[162];
		sinTable[constants10[163]] = (short) constants10[164];
		sinTable[constants10[165]] = (short) constants10[166];
		sinTable[constants10[167]] = (short) constants10[168];
		sinTable[constants10[169]] = (short) constants10[170];
		// This line and the one two below reuse the values of constants10[170] and
		// constants10[172], so two index pairs receive equal entries.
		sinTable[constants10[171]] = (short) constants10[170];
		sinTable[constants10[10]] = (short) constants10[172];
		sinTable[constants10[173]] = (short) constants10[172];
		// Created after the table fill, so randomRange and randomBelow work only once cinitclone
		// has completed.
		random = new Random();
	}
	
	/**
	 * Needs cinitclone to have run, since it reads both constants10 and sinTable. The loop covers
	 * indices constants10[174] through constants10[173] inclusive; entries past that stay 0 in
	 * both new arrays, and each call discards the previous arrays.
	 */
	public static void buildTables() {
		cosTable = new short[constants10[0]];
		divTable = new int[constants10[0]];

		for (int j = constants10[174]; !greaterThan(j, constants10[173]); j++) {
			
			// The cosine entry is the sine entry read from the opposite end of the same range,
			// which is why only sinTable has to be stored.
			cosTable[j] = sinTable[constants10[173] - j];
			
			// A zero cosine would throw ArithmeticException in the integer division, so those
			// slots get the constants10[175] value instead of a ratio.
			if (isZero(cosTable[j])) {
				divTable[j] = constants10[175];
			} else {
				// Shifting the sine left by constants10[19] bits before dividing keeps fraction
				// bits in the integer result; angleOf shifts y by the same amount so the two
				// ratios share one scale.
				divTable[j] = (sinTable[j] << constants10[19]) / cosTable[j];
			}
		}

	}
	
	/**
	 * Result is the table value with sign applied, not a scaled float. Each of the four ranges
	 * maps n back into the stored range, either directly, mirrored from constants10[176] or
	 * constants10[178], or offset by constants10[176]; the last two ranges negate.
	 */
	public static final int sinAt(int angle) {
		int n = normalizeAngle(angle);

		// The range checks run in order and each is half-open, so a boundary value such as
		// constants10[173] falls into the later range.
		if (isNonNegative(n) && lessThan(n, constants10[173])) {
			return sinTable[n];
		}
		if (greaterOrEqual(n, constants10[173]) && lessThan(n, constants10[176])) {
			return sinTable[constants10[176] - n];
		}
		if (greaterOrEqual(n, constants10[176]) && lessThan(n, constants10[177])) {
			return -sinTable[n - constants10[176]];
		}

		// Reached for every n the three tests above reject, including any n that normalizeAngle
		// left outside its usual range, in which case the computed index can fall outside
		// sinTable.
		return -sinTable[constants10[178] - n];
	}
	
	/**
	 * Same range folding as sinAt but over cosTable, with the sign pattern positive, negative,
	 * negative, positive; it throws NullPointerException if buildTables has not filled cosTable
	 * yet.
	 */
	public static final int cosAt(int angle) {
		int n = normalizeAngle(angle);
		if (isNonNegative(n) && lessThan(n, constants10[173])) {
			return cosTable[n];
		}
		if (greaterOrEqual(n, constants10[173]) && lessThan(n, constants10[176])) {
			return -cosTable[constants10[176] - n];
		}
		if (greaterOrEqual(n, constants10[176]) && lessThan(n, constants10[177])) {
			return -cosTable[n - constants10[176]];
		} else {
			return cosTable[constants10[178] - n];
		}
	}
	
	/**
	 * When x is 0 no slope exists, so the answer is taken straight from y: positive y gives
	 * constants10[173], while zero or negative y gives constants10[177], which includes the point
	 * (0, 0).
	 */
	public static final int angleOf(int x, int y) {
		if (isZero(x)) {
			if (isPositive(y)) {
				return constants10[173];
			} else {
				return constants10[177];
			}
		}
		// Fixed-point slope on the divTable scale; integer division truncates toward zero and the
		// absolute value drops the sign, so the quadrant is restored from the signs of x and y
		// below.
		int ratio = Math.abs((y << constants10[19]) / x);
		int j;
		// Linear scan from constants10[174]; it stops at the first divTable entry that is at least
		// the ratio.
		for (j = constants10[174];; j++) {
			// If no entry up to constants10[173] reaches the ratio, j is set back to the starting
			// index rather than left at the end of the range.
			if (greaterThan(j, constants10[173])) {
				j = constants10[174];
				break;
			}
			if (greaterOrEqual(divTable[j], ratio)) {
				break;
			}
		}
		// Each later test needs a negative x or y, so when both are non-negative j stays the
		// first-range angle. Because x is non-zero here, exactly one of the three adjustments
		// applies to any other point.
		if (isNonNegative(y) && isNegative(x)) {
			j = constants10[176] - j;
		}
		if (isNegative(y) && isNegative(x)) {
			j += 180;
		}
		if (isNegative(y) && isNonNegative(x)) {
			j = constants10[178] - j;
		}
		return j;
	}
	
	/**
	 * Corrects by one turn at most: a value at or above constants10[178] loses 360 once, and a
	 * negative value (including one just produced by that subtraction) gains 360 once. There is no
	 * loop, so inputs further out are returned still out of range.
	 */
	public static final int normalizeAngle(int i) {
		if (greaterOrEqual(i, constants10[178])) {
			i -= 360;
		}
		if (isNegative(i)) {
			i += 360;
		}
		return i;
	}
	
	/**
	 * Lower bound inclusive, upper bound exclusive, so randomRange(5, 8) returns 5, 6 or 7.
	 * Random.nextInt throws IllegalArgumentException when max - min is not positive, which
	 * includes min == max.
	 */
	public static int randomRange(int min, int max) {
		return min + random.nextInt(max - min);
	}
	
	/**
	 * Euclidean distance rounded by integer square root. Matching points give a zero sum, and
	 * large coordinate differences can overflow int to a negative sum; both take the early return
	 * of constants10[174].
	 */
	public static int distance(int x1, int y1, int x2, int y2) {
		int squared;
		if (isNonPositive(squared = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2))) {
			return constants10[174];
		}
		// integer square root by Newton iteration
		int k = (squared + constants10[1]) / constants10[3];
		// Repeats the Newton step that isqrt uses, ending once two successive estimates differ by
		// no more than constants10[1].
		while(true) {
			int previous = k;
			k = k / constants10[3] + squared / (k << constants10[1]);
			if (lessOrEqual(Math.abs(previous - k), constants10[1])) {
				break;
			}
		}
		// Keeps the result from dropping below constants10[1] when the iteration settles lower.
		return Math.max(k, constants10[1]);
	}
	
	/**
	 * Returns a value from 0 up to i - 1; i of zero or below makes Random.nextInt throw
	 * IllegalArgumentException.
	 */
	public static int randomBelow(int i) {
		return random.nextInt(i);
	}
	
	/**
	 * Zero goes to the negation branch and stays 0; Integer.MIN_VALUE negates to itself under
	 * Java's int overflow, so that one input comes back negative.
	 */
	public static int absValue(int i) {
		if (isPositive(i)) {
			return i;
		} else {
			return -i;
		}
	}
	
	/**
	 * Cancels the offset the painter reports through getX and getY, then draws a tile of
	 * SlotTable.tileWidth by SlotTable.tileHeight at constants10[174] on both axes.
	 */
	public static void renderTile(Painter painter) {
		painter.translate(-painter.getX(), -painter.getY());
		painter.drawTile(constants10[174], constants10[174], SlotTable.tileWidth, SlotTable.tileHeight);
	}
	
	/**
	 * Recursion handles one separator per call: each level finds the first separator, recurses on
	 * the text after it with index advanced by constants10[1], and then writes its own leading
	 * piece into the returned array. The deepest call, which finds no separator, allocates the
	 * array, so its length is fixed by the number of pieces. A trailing separator yields an empty
	 * last piece. An empty separator matches at position 0 every time, so the text never shrinks
	 * and the recursion ends in StackOverflowError.
	 */
	public static String[] splitString(String text, String separator, int index) {
		int pos;
		String parts[];
		if (isNonNegative(pos = text.indexOf(separator))) {
			parts = splitString(text.substring(pos + separator.length()), separator, index + constants10[1]);
		} else {
			parts = new String[index + constants10[1]];
			pos = text.length();
		}
		// In the separator case pos is where the separator starts; in the last-piece case it was
		// set to the text length, so this one substring call serves both.
		parts[index] = text.substring(constants10[174], pos);
		return parts;
	}
	
	/**
	 * Counts down to targetTime plus offset, both in milliseconds against
	 * System.currentTimeMillis, and shows only the two largest units: days with hours, hours with
	 * minutes, minutes with seconds, or seconds alone.
	 */
	public static String formatRemaining(long targetTime, int offset) {
		String resultStr = "";
		// Integer division truncates, so less than one full second left gives 0 and the early
		// return yields an empty string.
		long delta = (targetTime + offset - System.currentTimeMillis()) / 1000L;
		if (!isPositive(compareLong(delta, 0L))) {
			return "";
		}

		long days = 0;
		long hours = 0;
		long minutes = delta / 60L;
		long seconds = delta;

		// Only the branch for the largest unit splits delta. At 200000 s this gives days 2 and
		// hours 27200 / 3600 = 7; minutes and seconds keep whole totals because they are not
		// shown.
		if (isNonNegative(compareLong(delta, 86400L))) {
			days = delta / 86400L;
			hours = delta % 86400L / 3600L;
		} else if (isNonNegative(compareLong(delta, 3600L))) {
			// Between one hour and one day: 3900 s gives hours 1 and minutes 300 / 60 = 5.
			hours = delta / 3600L;
			minutes = delta % 3600L / 60L;
		} else if (isNonNegative(compareLong(delta, 60L))) {
			// Between one minute and one hour, minutes was already delta / 60 above, so only
			// seconds needs the remainder: 605 s gives minutes 10 and seconds 5.
			seconds = delta % 60L;
		}

		// Both branches under a positive day count build the same three forms: 200000 s gives
		// "2d07h", a zero hour count gives just the day count with "d", and hours of 10 or more
		// are written without padding.
		if (isPositive(compareLong(days, 0L))) {
			if (isNonNegative(compareLong(days, 10L))) {
				if (isNegative(compareLong(hours, 1L))) {
					resultStr = new StringBuffer(String.valueOf(days)).append("d").toString();
				} else if (isNegative(compareLong(hours, 10L))) {
					resultStr = new StringBuffer(String.valueOf(days)).append("d0").append(hours).append("h").toString();
				} else {
					resultStr = new StringBuffer(String.valueOf(days)).append("d").append(hours).append("h").toString();
				}
			} else {
				if (isNonNegative(compareLong(days, 10L))) {
					return resultStr;
				}
				if (isNegative(compareLong(hours, 1L))) {
					resultStr = new StringBuffer(String.valueOf(days)).append("d").toString();
				} else if (isNegative(compareLong(hours, 10L))) {
					resultStr = new StringBuffer(String.valueOf(days)).append("d0").append(hours).append("h").toString();
				} else {
					resultStr = new StringBuffer(String.valueOf(days)).append("d").append(hours).append("h").toString();
				}
			}
		} else if (isPositive(compareLong(hours, 0L))) {
			// With hours set, 3900 s gives "1h05m"; a zero minute count prints only the hours, and
			// minutes of 10 or more are not padded.
			if (isNonNegative(compareLong(hours, 10L))) {
				if (isNegative(compareLong(minutes, 1L))) {
					resultStr = new StringBuffer(String.valueOf(hours)).append("h").toString();
				} else if (isNegative(compareLong(minutes, 10L))) {
					resultStr = new StringBuffer(String.valueOf(hours)).append("h0").append(minutes).append("m").toString();
				} else {
					resultStr = new StringBuffer(String.valueOf(hours)).append("h").append(minutes).append("m").toString();
				}
			} else {
				if (isNonNegative(compareLong(hours, 10L))) {
					return resultStr;
				}
				if (isNegative(compareLong(minutes, 1L))) {
					resultStr = new StringBuffer(String.valueOf(hours)).append("h").toString();
				} else if (isNegative(compareLong(minutes, 10L))) {
					resultStr = new StringBuffer(String.valueOf(hours)).append("h0").append(minutes).append("m").toString();
				} else {
					resultStr = new StringBuffer(String.valueOf(hours)).append("h").append(minutes).append("m").toString();
				}
			}
		} else if (isPositive(compareLong(minutes, 0L))) {
			// Seconds below 10 get a leading zero and the rest do not, so 605 s gives "10m05s" and
			// 612 s gives "10m12s".
			if (isNonNegative(compareLong(minutes, 10L))) {
				if (isNonNegative(compareLong(seconds, 10L))) {
					resultStr = new StringBuffer(String.valueOf(minutes)).append("m").append(seconds).append("s").toString();
				} else {
					if (isNonNegative(compareLong(seconds, 10L))) {
						return resultStr;
					}
					resultStr = new StringBuffer(String.valueOf(minutes)).append("m0").append(seconds).append("s").toString();
				}
			} else {
				if (isNonNegative(compareLong(minutes, 10L))) {
					return resultStr;
				}
				if (isNonNegative(compareLong(seconds, 10L))) {
					resultStr = new StringBuffer(String.valueOf(minutes)).append("m").append(seconds).append("s").toString();
				} else {
					if (isNonNegative(compareLong(seconds, 10L))) {
						return resultStr;
					}
					resultStr = new StringBuffer(String.valueOf(minutes)).append("m0").append(seconds).append("s").toString();
				}
			}
		} else {
			// Under a minute, seconds are padded to two digits: 7 s gives "07s" and 42 s gives
			// "42s".
			if (isNegative(compareLong(seconds, 10L))) {
				resultStr = new StringBuffer("0").append(seconds).append("s").toString();
			} else {
				resultStr = new StringBuffer(String.valueOf(seconds)).append("s").toString();
			}
		}

		return resultStr;
	}
	
	/**
	 * Looks up the resource through the String class, so per Class.getResourceAsStream a path
	 * starting with "/" is taken from the classpath root and any other path is resolved against
	 * that class's package. A missing resource returns null, and the caller owns the returned
	 * stream and must close it.
	 */
	public static DataInputStream openStream(String path) {
		InputStream in = null;
		DataInputStream dis = null;
		if (isNotNull(in = "".getClass().getResourceAsStream(path))) {
			dis = new DataInputStream(in);
		}
		return dis;
	}
	
	/**
	 * Half-open test: left and top edges count as inside, while the edges at left + width and top
	 * + height do not. A width or height of zero or less means no point passes.
	 */
	public static boolean inRect(int x, int y, int left, int top, int width, int height) {
		if (!greaterOrEqual(x, left) || !lessThan(x, left + width) || !greaterOrEqual(y, top) || !lessThan(y, top + height))
			return constants10[174] != 0;
		else
			return constants10[1] != 0;
	}
	
	/**
	 * Non-positive input returns constants10[174] before any division. The loop repeats the Newton
	 * step from a starting guess derived from i, stops when successive guesses differ by no more
	 * than constants10[1], and the final max keeps the result at least constants10[1].
	 */
	public static int isqrt(int i) {
		if (isNonPositive(i)) {
			return constants10[174];
		}

		int guess = (i + constants10[1]) / constants10[3];

		while (true) {
			int previous = guess;
			guess = guess / constants10[3] + i / (guess << constants10[1]);

			if (lessOrEqual(Math.abs(previous - guess), constants10[1])) {
				break;
			}
		}

		return Math.max(guess, constants10[1]);
	}
	
	/**
	 * The zone ID is joined from two string literals into "GMT+7", a custom-offset ID that
	 * TimeZone.getTimeZone parses. The Calendar returned holds the current time in that zone.
	 */
	public static Calendar gmtPlus7Calendar() {
		TimeZone timeZone = null;

		String tz = String.valueOf("GMT+") + String.valueOf("7");

		timeZone = TimeZone.getTimeZone(tz);

		return Calendar.getInstance(timeZone);
	}
	
	// Fills the table of integer constants used by this class.
	private static void initConstants() {
		constants10 = new int[179];
		constants10[0] = 110 + 78 - -7 + 18 ^ (0x75 ^ 0x32) << " ".length();
		constants10[1] = " ".length();
		constants10[2] = (0xdf ^ 0xa6 ^ (0x9b ^ 0x9c) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
		constants10[3] = " ".length() << " ".length();
		constants10[4] = (0x40 ^ 0x49) << (" ".length() << " ".length());
		constants10[5] = "   ".length();
		constants10[6] = (72 + 112 - 153 + 116 ^ (0x1a ^ 0xb) << "   ".length()) << " ".length();
		constants10[7] = " ".length() << (" ".length() << " ".length());
		constants10[8] = 7 ^ 0x40;
		constants10[9] = 0x86 ^ 0x83;
		constants10[10] = (0x98 ^ 0x81) << (" ".length() << " ".length()) ^ (0x90 ^ 0xad);
		constants10[11] = "   ".length() << " ".length();
		constants10[12] = (1 ^ 0x3e) << (" ".length() << " ".length()) ^ 107 + 10 - 0 + 34;
		constants10[13] = " ".length() << " ".length() ^ (0x2e ^ 0x2b);
		constants10[14] = (0x54 ^ 0x3f) << " ".length() ^ 156 + 103 - 229 + 141;
		constants10[15] = " ".length() << "   ".length();
		constants10[16] = ((0x9a ^ 0x91) << "   ".length()) + (0x91 ^ 0xa6) - ((0xc ^ 0x11) << " ".length())
				+ ((0x31 ^ 0x2c) << " ".length());
		constants10[17] = 0x41 ^ 0x48;
		constants10[18] = (0xb2 ^ 0xb7) << (0x16 ^ 0x13);
		constants10[19] = (111 + 82 - 102 + 42 ^ " ".length() << (0x38 ^ 0x3f)) << " ".length();
		constants10[20] = (0x6e ^ 0x37) << " ".length();
		constants10[21] = 0x76 ^ 0x63 ^ (0x78 ^ 0x77) << " ".length();
		constants10[22] = 108 + 31 - -42 + 14;
		constants10[23] = "   ".length() << (" ".length() << " ".length());
		constants10[24] = 77 + 127 - 170 + 179;
		constants10[25] = (0x4d ^ 0x46) << (" ".length() << (" ".length() << " ".length())) ^ 65 + 68 - 88 + 144;
		constants10[26] = ((0x5b ^ 0x4c) << (" ".length() << " ".length()) ^ (0x4f ^ 0x60)) << " ".length();
		constants10[27] = (0xa4 ^ 0xa3) << " ".length();
		constants10[28] = (0x87 ^ 0x98) << "   ".length();
		constants10[29] = 0x69 ^ 0x66;
		constants10[30] = (0x68 ^ 0x65) + (220 + 35 - 122 + 110) - (0x55 ^ 0x1a) + ((0x1e ^ 0x15) << "   ".length());
		constants10[31] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants10[32] = " ".length() + (" ".length() << ("   ".length() << " ".length())) - -(0x3e ^ 0x7b)
				+ (0x5e ^ 0x59) << " ".length();
		constants10[33] = (0x44 ^ 0x5d) << " ".length() ^ (0x12 ^ 0x31);
		constants10[34] = 167 + 91 - 1 + 42;
		constants10[35] = (0x29 ^ 0x52 ^ (0xcb ^ 0xc6) << (" ".length() << " ".length())) << (" ".length() << " ".length());
		constants10[36] = 0x64 ^ 0x77;
		constants10[37] = ((3 ^ 0x40) << (" ".length() << " ".length())) + (" ".length() << (" ".length() << " ".length()))
				- ((0xf5 ^ 0xb2) << " ".length()) + (103 + 49 - -19 + 32);
		constants10[38] = ((0xed ^ 0xc4) << (" ".length() << " ".length()) ^ 46 + 138 - 123 + 100)
				<< (" ".length() << " ".length());
		constants10[39] = 168 + 111 - 209 + 105 << " ".length();
		constants10[40] = (0x84 ^ 0x8b) << (" ".length() << " ".length()) ^ (0xbb ^ 0x92);
		constants10[41] = ((0x22 ^ 0x27) << (0xc6 ^ 0xc3)) + (178 + 77 - 199 + 165) - (115 + 93 - 72 + 1 << " ".length())
				+ ((0x18 ^ 0x59) << (" ".length() << " ".length()));
		constants10[42] = (0x16 ^ 0x6f ^ (0x81 ^ 0xb8) << " ".length()) << " ".length();
		constants10[43] = "   ".length() << (3 ^ 0x28 ^ (0xab ^ 0xa0) << (" ".length() << " ".length()));
		constants10[44] = 36 + 59 - 34 + 68 ^ (0x25 ^ 0x6e) << " ".length();
		constants10[45] = (0x2c ^ 0x35) << (" ".length() << (" ".length() << " ".length()));
		constants10[46] = "   ".length() << "   ".length();
		constants10[47] = (0x5d ^ 0x50) << (0x2a ^ 0x2f);
		constants10[48] = (0x62 ^ 0x73) << "   ".length() ^ 101 + 55 - 136 + 125;
		constants10[49] = (56 + 188 - 102 + 47 << " ".length()) + (325 + 175 - 190 + 43)
				- (298 + 177 - 452 + 282 << " ".length()) + ((0x28 ^ 0xf) << "   ".length());
		constants10[50] = ((0x54 ^ 0x5d) << " ".length() ^ (0x35 ^ 0x2a)) << " ".length();
		constants10[51] = 17 + 60 - -80 + 292;
		constants10[52] = (0xa1 ^ 0x9c) << " ".length() ^ (0xe3 ^ 0x82);
		constants10[53] = 78 + 320 - 79 + 146;
		constants10[54] = (0xc7 ^ 0xc0) << (" ".length() << " ".length());
		constants10[55] = (0x3d ^ 0) + (0x88 ^ 0xc7) - -(205 + 68 - 251 + 198) + (0xb9 ^ 0xc0);
		constants10[56] = 0x8a ^ 0xbb ^ (0x5b ^ 0x50) << (" ".length() << " ".length());
		constants10[57] = ((0x9c ^ 0xb1) << (" ".length() << " ".length()) ^ 11 + 107 - 4 + 57)
				<< (" ".length() << (" ".length() << " ".length()));
		constants10[58] = ((0xb7 ^ 0xb8) << (" ".length() << " ".length()) ^ (0x24 ^ 0x17)) << " ".length();
		constants10[59] = " ".length() << (" ".length() << (" ".length() << " ".length()) ^ (0x3f ^ 0x32));
		constants10[60] = 0xf3 ^ 0xc4 ^ (0xc0 ^ 0xc5) << "   ".length();
		constants10[61] = (117 + 123 - 197 + 174 << " ".length()) + ((0xad ^ 0x82) << (" ".length() << " ".length()))
				- (112 + 41 - 96 + 74 << " ".length()) + (150 + 81 - 77 + 13);
		constants10[62] = " ".length() << (0xb2 ^ 0xb7);
		constants10[63] = ((0x74 ^ 0x6b) << (" ".length() << " ".length())) + ((0xbb ^ 0xbc) << " ".length())
				- ((0x46 ^ 0x51) << " ".length()) + (40 + 121 - -62 + 228);
		constants10[64] = (0x1e ^ 0x5f) << " ".length() ^ 137 + 40 - 48 + 34;
		constants10[65] = 235 + 270 - 239 + 13 << " ".length();
		constants10[66] = (0xf ^ 0x1e) << " ".length();
		constants10[67] = 299 + 229 - -10 + 35;
		constants10[68] = 0xf7 ^ 0xbe ^ (0x78 ^ 0x4d) << " ".length();
		constants10[69] = 54 + 217 - -12 + 304;
		constants10[70] = (0x4c ^ 0x51) + ((0x2d ^ 0x26) << (" ".length() << " ".length())) - -(63 + 116 - 164 + 121)
				+ ((0x20 ^ 0x37) << (" ".length() << " ".length())) << " ".length();
		constants10[71] = 0x8a ^ 0xaf;
		constants10[72] = ((0 ^ 0x2d) << " ".length() ^ (0x2e ^ 0x39)) << "   ".length();
		constants10[73] = ((0xbf ^ 0xb8) << "   ".length() ^ (0x3b ^ 0x10)) << " ".length();
		constants10[74] = ((0x60 ^ 0x77) << " ".length()) + ((0x37 ^ 0x44) << " ".length()) - (2 ^ 0x5b)
				+ (" ".length() << (0x78 ^ 0x7f)) << " ".length();
		constants10[75] = 32 + 141 - 43 + 25 ^ (0x36 ^ 0x19) << (" ".length() << " ".length());
		constants10[76] = 7 + 8 - -56 + 90 << (" ".length() << " ".length());
		constants10[77] = (1 ^ 4) << "   ".length();
		constants10[78] = 71 + 143 - 78 + 193 << " ".length();
		constants10[79] = 15 + 69 - 16 + 59 ^ (0x73 ^ 0x58) << " ".length();
		constants10[80] = ((0x39 ^ 0x30) << (" ".length() << " ".length()) ^ (0x5b ^ 0x6a))
				<< (0xfd ^ 0xba ^ (0x15 ^ 0x34) << " ".length());
		constants10[81] = ((0x92 ^ 0xb9) << " ".length() ^ (0x12 ^ 0x51)) << " ".length();
		constants10[82] = 112 + 498 - 367 + 424 + (285 + 635 - 614 + 335) - (311 + 1109 - 927 + 750)
				+ (0 + 36 - -63 + 56 << (" ".length() << " ".length()));
		constants10[83] = (0xed ^ 0x98) << " ".length() ^ 113 + 77 - 145 + 148;
		constants10[84] = 76 + 116 - 38 + 195 << " ".length();
		constants10[85] = (0xa8 ^ 0xa3) << (" ".length() << " ".length());
		constants10[86] = (0x76 ^ 0x13) + (183 + 146 - 214 + 148 << " ".length()) - (0x31 ^ 0x5c) + (167 + 147 - 195 + 74);
		constants10[87] = 0x59 ^ 0x74;
		constants10[88] = ((0xf7 ^ 0xc0) << " ".length()) + (0xf3 ^ 0x84) - (83 + 184 - 79 + 7) + (22 + 2 - -61 + 62)
				<< (" ".length() << " ".length());
		constants10[89] = (2 ^ 0x15) << " ".length();
		constants10[90] = 0 + 453 - 271 + 555;
		constants10[91] = "   ".length() << " ".length() ^ (0x7f ^ 0x56);
		constants10[92] = 395 + 279 - 393 + 300 + (345 + 444 - 406 + 212) - (505 + 256 - 535 + 371)
				+ ((0xb ^ 0x5e) << " ".length());
		constants10[93] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		constants10[94] = 290 + 73 - 80 + 14 + ((0x5b ^ 0x4a) << (" ".length() << (" ".length() << " ".length())))
				- ((0x58 ^ 0x5d) << ("   ".length() << " ".length())) + (" ".length() << (0xa0 ^ 0xa9));
		constants10[95] = 0x67 ^ 0x56;
		constants10[96] = (187 + 50 - 83 + 43 << " ".length()) + (213 + 186 - 293 + 121 << " ".length())
				- (214 + 171 - 256 + 292 << " ".length()) + (157 + 471 - 321 + 460);
		constants10[97] = ((0xaf ^ 0x8c) << (" ".length() << " ".length()) ^ 128 + 34 - 109 + 96) << " ".length();
		constants10[98] = (" ".length() << " ".length() ^ (0x27 ^ 0x14))
				<< (" ".length() << (" ".length() << " ".length()));
		constants10[99] = 0x54 ^ 0x67;
		constants10[100] = 140 + 124 - 192 + 127 << (" ".length() << " ".length());
		constants10[101] = (0x9b ^ 0x96) << (" ".length() << " ".length());
		constants10[102] = (215 + 251 - 207 + 44 << " ".length()) + (0x42 ^ 0x73) - (7 + 4 - -55 + 75 << " ".length())
				+ (93 + 93 - 152 + 183 << " ".length());
		constants10[103] = (0xb1 ^ 0x92) << " ".length() ^ (0x23 ^ 0x50);
		constants10[104] = 81 + 277 - 320 + 279 + (43 + 57 - 88 + 123 << " ".length())
				- (82 + 76 - 104 + 123 << " ".length())
				+ ((0xb6 ^ 0xbd) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
		constants10[105] = ((0x90 ^ 0x99) << "   ".length()) + (0xf ^ 0x2c) - -"  ".length()
				+ ((0x43 ^ 0x72) << " ".length()) << (" ".length() << " ".length());
		constants10[106] = 0xae ^ 0x99;
		constants10[107] = 2 + 553 - 485 + 553 + ((0x2f ^ 0x64) << (" ".length() << " ".length())) - (165 + 111 - 100 + 21)
				+ (0x6b ^ 0x1a);
		constants10[108] = (0x9a ^ 0x9d) << "   ".length();
		constants10[109] = 344 + 104 - 236 + 637;
		constants10[110] = 0x44 ^ 0x3d ^ " ".length() << ("   ".length() << " ".length());
		constants10[111] = 435 + 784 - 780 + 420;
		constants10[112] = (0xa5 ^ 0xb8) << " ".length();
		constants10[113] = 22 + 9 - -3 + 129 + (61 + 9 - -2 + 105) - (25 + 281 - -3 + 8) + ((0xf4 ^ 0x95) << " ".length())
				<< (" ".length() << " ".length());
		constants10[114] = 0xbe ^ 0xad ^ (0x3c ^ 0x39) << "   ".length();
		constants10[115] = 229 + 332 - 473 + 351 << " ".length();
		constants10[116] = (0 ^ 0x7b ^ (0x35 ^ 0x28) << (" ".length() << " ".length())) << (" ".length() << " ".length());
		constants10[117] = 602 + 334 - 696 + 647;
		constants10[118] = 0x4a ^ 0x21 ^ (0x6b ^ 0x40) << " ".length();
		constants10[119] = (0x45 ^ 0x42) << (0x74 ^ 0x73);
		constants10[120] = (" ".length() << " ".length() ^ (0x25 ^ 0x38)) << " ".length();
		constants10[121] = (11 + 84 - 75 + 159 ^ (0x2c ^ 0x4d) << " ".length()) << "   ".length();
		constants10[122] = 0x6a ^ 0x55;
		constants10[123] = (0x2c ^ 0x17 ^ " ".length() << " ".length()) << (" ".length() << (" ".length() << " ".length()));
		constants10[124] = " ".length() << ("   ".length() << " ".length());
		constants10[125] = (0xae ^ 0xbb ^ (0x11 ^ 0x22) << " ".length()) << "   ".length();
		constants10[126] = 80 + 45 - 19 + 21 ^ (0x8e ^ 0x91) << " ".length();
		constants10[127] = (0x93 ^ 0x8e) << (0x32 ^ 0x37);
		constants10[128] = (0x27 ^ 0x4e ^ (0x6c ^ 0x65) << "   ".length()) << " ".length();
		constants10[129] = 539 + 683 - 520 + 233;
		constants10[130] = 0x70 ^ 0x33;
		constants10[131] = (315 + 41 - 272 + 275 << " ".length()) + ((0xee ^ 0x83) << " ".length())
				- (198 + 457 - 159 + 41) + ((0xae ^ 0xbf) << (0x52 ^ 0x57));
		constants10[132] = (0x34 ^ 0x3f ^ (0x4d ^ 0x40) << " ".length()) << (" ".length() << " ".length());
		constants10[133] = ((0x61 ^ 0x24) << (" ".length() << " ".length())) + ((0x61 ^ 0x20) << " ".length())
				- -(84 + 5 - -10 + 134) + (127 + 14 - 129 + 143 << " ".length());
		constants10[134] = " ".length() << " ".length() ^ (0xe0 ^ 0xa7);
		constants10[135] = (0x36 ^ 0x43) + ((0x73 ^ 0x64) << (" ".length() << " ".length())) - (0xa7 ^ 0xc2)
				+ (125 + 64 - 120 + 62) << (" ".length() << " ".length());
		constants10[136] = (0xe ^ 0x2d) << " ".length();
		constants10[137] = (0xda ^ 0x8b) + ((0x9d ^ 0x80) << "   ".length()) - ((0x76 ^ 0x69) << "   ".length())
				+ ((0x6e ^ 0x63) << (0x3d ^ 0x38)) << " ".length();
		constants10[138] = ((0x20 ^ 0x3d) << "   ".length() ^ 58 + 48 - -24 + 15) << "   ".length();
		constants10[139] = ((0xa ^ 0x17) << " ".length() ^ (0xf6 ^ 0xc5)) << "   ".length();
		constants10[140] = ((0x51 ^ 0x42) << (" ".length() << (" ".length() << " ".length()))) + (214 + 190 - -48 + 23)
				- (446 + 597 - 612 + 176) + (108 + 231 - 108 + 84) << " ".length();
		constants10[141] = 203 + 182 - 288 + 108 ^ (0xd ^ 0x2c) << (" ".length() << " ".length());
		constants10[142] = (0xca ^ 0xa5) + (370 + 110 - 317 + 402)
				- ((0x8d ^ 0x98) << (" ".length() << (" ".length() << " ".length()))) + (472 + 399 - 519 + 287);
		constants10[143] = (0xb2 ^ 0x89 ^ (0xd ^ 2) << " ".length()) << " ".length();
		constants10[144] = ("   ".length() << " ".length() ^ (0xff ^ 0x82)) << "   ".length();
		constants10[145] = 0x70 ^ 0x3b;
		constants10[146] = 620 + 930 - 848 + 287;
		constants10[147] = (18 + 62 - -59 + 18 ^ (0xdf ^ 0x98) << " ".length()) << (" ".length() << " ".length());
		constants10[148] = ((0x9f ^ 0xa8) << (" ".length() << " ".length())) + ((0x57 ^ 0x22) << " ".length())
				- ("   ".length() << (" ".length() << " ".length())) + (0x60 ^ 0x57) << " ".length();
		constants10[149] = 0x6b ^ 0x26;
		constants10[150] = 59 + 30 - -71 + 15 + (0 + 202 - 123 + 184) - -(0x5e ^ 0x66) + (0x98 ^ 0x9d) << " ".length();
		constants10[151] = (0x4c ^ 0x6b) << " ".length();
		constants10[152] = 332 + 212 - 118 + 75 << " ".length();
		constants10[153] = 0x27 ^ 0x68;
		constants10[154] = ((0x53 ^ 0x58) << (0x43 ^ 0x46)) + (467 + 739 - 483 + 114) - (340 + 198 - 477 + 292)
				+ (8 + 61 - 20 + 120);
		constants10[155] = (0x87 ^ 0x82) << (" ".length() << (" ".length() << " ".length()));
		constants10[156] = (0x62 ^ 0x5d) << (" ".length() << (" ".length() << " ".length()));
		constants10[157] = 183 + 59 - 173 + 160 ^ (0x58 ^ 0x75) << (" ".length() << " ".length());
		constants10[158] = ((0xbd ^ 0xb6) << (" ".length() << (" ".length() << " ".length()))) + (57 + 528 - 89 + 43)
				- ((7 ^ 0x1e) << (" ".length() << (" ".length() << " ".length()))) + ((0xee ^ 0xb9) << "   ".length());
		constants10[159] = (0x71 ^ 0x58) << " ".length();
		constants10[160] = ((0x17 ^ 0x40) << " ".length()) + ((0xd ^ 0x74) << (" ".length() << " ".length()))
				- ((0x82 ^ 0x85) << (0x29 ^ 0x2c)) + (0x5b ^ 0x12) << " ".length();
		constants10[161] = 14 + 142 - 113 + 182 ^ (0xfa ^ 0xa3) << " ".length();
		constants10[162] = 121 + 76 - 128 + 58 << "   ".length();
		constants10[163] = (120 + 56 - 136 + 125 ^ (5 ^ 0xe) << (" ".length() << (" ".length() << " ".length())))
				<< (" ".length() << " ".length());
		constants10[164] = (136 + 92 - 158 + 97 << " ".length()) + (54 + 58 - 106 + 219) - (240 + 142 - 307 + 236)
				+ (124 + 247 - 351 + 241) << " ".length();
		constants10[165] = 0x54 ^ 1;
		constants10[166] = ((0x51 ^ 0x56) << (0xb1 ^ 0xb4)) + (0x28 ^ 0x4f) - (0x44 ^ 0x1f) + (0x44 ^ 0x57)
				<< (" ".length() << " ".length());
		constants10[167] = (0x3f ^ 0x14) << " ".length();
		constants10[168] = 203 + 122 - -52 + 134 << " ".length();
		constants10[169] = 0x29 ^ 0x7e;
		constants10[170] = 549 + 828 - 839 + 485;
		constants10[171] = (0x23 ^ 0x24 ^ "   ".length() << (" ".length() << " ".length())) << "   ".length();
		constants10[172] = " ".length() << ((152 + 149 - 179 + 57 ^ (0x73 ^ 0x28) << " ".length()) << " ".length());
		constants10[173] = ((0xa8 ^ 0xa1) << (" ".length() << (" ".length() << " ".length())) ^ 112 + 185 - 149 + 41)
				<< " ".length();
		// This slot starts the loops in buildTables and angleOf, and it is also what distance and
		// isqrt return early, so editing it shifts all of those together.
		constants10[174] = (0xfe ^ 0x8b ^ (0x64 ^ 0x5b) << " ".length())
				& (121 + 51 - 100 + 97 ^ (0xd1 ^ 0x80) << " ".length() ^ -" ".length());
		// Becomes the divTable entry wherever the cosine is zero. Its large terms are combined in
		// int arithmetic, which wraps on overflow as Java defines, so an edit must reproduce the
		// same wrapped result.
		constants10[175] = (117083281 + 72408540 - 73411191 + 40581955 << "   ".length())
				+ (787643603 + 340949858 - 524148458 + 444322066)
				- (62440675 + 33805321 - -107689669 + 20930870 << "   ".length())
				+ (208658165 + 220519028 - 226809020 + 619805916 << " ".length());
		constants10[176] = (8 ^ 0x25) << (" ".length() << " ".length());
		constants10[177] = 40 + 43 - -30 + 22 << " ".length();
		constants10[178] = (46 + 13 - 19 + 99 ^ (0x2f ^ 0x7c) << " ".length()) << "   ".length();
	}
	
	/**
	 * Single-operator comparison wrappers that take the place of inline relational operators
	 * across the class; each one returns exactly its operator's result.
	 */
	private static boolean greaterOrEqual(int a, int b) { return a >= b; }
	private static boolean lessThan(int a, int b) { return a < b; }
	private static boolean lessOrEqual(int a, int b) { return a <= b; }
	private static boolean greaterThan(int a, int b) { return a > b; }
	private static boolean isNotNull(Object o) { return o != null; }
	private static boolean isZero(int a) { return a == 0; }
	private static boolean isNonNegative(int a) { return a >= 0; }
	private static boolean isNegative(int a) { return a < 0; }
	private static boolean isNonPositive(int a) { return a <= 0; }
	private static boolean isPositive(int a) { return a > 0; }
	/**
	 * Turns a long comparison into -1, 0 or 1, so formatRemaining can test long relations with the
	 * int helpers above, for example isNonNegative(compareLong(delta, 60L)) for delta >= 60.
	 */
	private static int compareLong(long a, long b) { return a < b ? -1 : a == b ? 0 : 1; }

	/**
	 * Drops all five static references. After that, every method that reads constants10, the
	 * tables or the Random throws NullPointerException until cinitclone runs again, and for cosAt
	 * and angleOf until buildTables runs as well.
	 */
	public static void clears() {
		sinTable = null;
		cosTable = null;
		divTable = null;
		random = null;
		constants10 = null;
	}
}
