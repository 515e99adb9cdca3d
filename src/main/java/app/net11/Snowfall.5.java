/*
 * Provides fixed-point trigonometry in whole degrees, integer square roots and distances, random
 * numbers, string splitting, a countdown formatter, resource loading and a rectangle test, all as
 * static methods over shared static state. Loading the class builds a 91-entry sine table scaled
 * by 1024 and a Random. pending must then be called to derive the cosine and tangent tables that
 * cos and atan2 read. The lookups, draw, split, inRect and the root functions read the constants
 * array, and the random helpers read the shared Random, so clears leaves them unusable until
 * cinitclone and pending run again.
 */
package app.net11;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class Snowfall {
	/**
	 * table holds the sine of each degree 0..90 times 1024; BlockCipher holds the matching cosine,
	 * which is the same table read backwards.
	 */
	private static short[] table, BlockCipher;
	/**
	 * Tangent of each degree 0..90 times 1024, ascending, with Integer.MAX_VALUE at 90 where the
	 * cosine is zero; atan2 scans it.
	 */
	private static int[] IntArrayHolder;
	private static Random SharedState;
	/**
	 * One array supplies table sizes, indices, values and angle limits. Some entries serve as both
	 * an index and a value: entry 2 is 18, both the sine of 1 degree and the index for 18 degrees.
	 * Changing such an entry therefore moves two facts.
	 */
	private static int[] constants6;
	
	static {
		Static.regClass(132);
		// Builds the sine table and the Random here; the cosine and tangent tables wait for
		// pending.
		cinitclone();
	}
	
	public static void cinitclone() {
		// Must come first because every index and value below is read from constants6.
		initConstants();
		// sine of 0..90 degrees, scaled by 1024
		short[] ss = new short[constants6[0]];
		// Index 0 is never assigned, so sin 0 is the array default 0; entries 87 and 88 both get
		// 1023 and 89 and 90 both get 1024, so the table is flat near 90 degrees.
		ss[constants6[1]] = (short) constants6[2];
		ss[constants6[3]] = (short) constants6[4];
		ss[constants6[5]] = (short) constants6[6];
		ss[constants6[7]] = (short) constants6[8];
		ss[constants6[9]] = (short) constants6[10];
		ss[constants6[11]] = (short) constants6[12];
		ss[constants6[13]] = (short) constants6[14];
		ss[constants6[15]] = (short) constants6[16];
		ss[constants6[17]] = (short) constants6[18];
		ss[constants6[19]] = (short) constants6[20];
		ss[constants6[21]] = (short) constants6[22];
		ss[constants6[23]] = (short) constants6[24];
		ss[constants6[25]] = (short) constants6[26];
		ss[constants6[27]] = (short) constants6[28];
		ss[constants6[29]] = (short) constants6[30];
		ss[constants6[31]] = (short) constants6[32];
		ss[constants6[33]] = (short) constants6[34];
		ss[constants6[2]] = (short) constants6[35];
		ss[constants6[36]] = (short) constants6[37];
		ss[constants6[38]] = (short) constants6[39];
		ss[constants6[40]] = (short) constants6[41];
		ss[constants6[42]] = (short) constants6[43];
		ss[constants6[44]] = (short) constants6[45];
		ss[constants6[46]] = (short) constants6[47];
		ss[constants6[48]] = (short) constants6[49];
		ss[constants6[50]] = (short) constants6[51];
		ss[constants6[52]] = (short) constants6[53];
		ss[constants6[54]] = (short) constants6[55];
		ss[constants6[56]] = (short) constants6[57];
		ss[constants6[58]] = (short) constants6[59];
		ss[constants6[60]] = (short) constants6[61];
		ss[constants6[62]] = (short) constants6[63];
		ss[constants6[64]] = (short) constants6[65];
		ss[constants6[66]] = (short) constants6[67];
		ss[constants6[68]] = (short) constants6[69];
		ss[constants6[4]] = (short) constants6[70];
		ss[constants6[71]] = (short) constants6[72];
		ss[constants6[73]] = (short) constants6[74];
		ss[constants6[75]] = (short) constants6[76];
		ss[constants6[77]] = (short) constants6[78];
		ss[constants6[79]] = (short) constants6[80];
		ss[constants6[81]] = (short) constants6[82];
		ss[constants6[83]] = (short) constants6[84];
		ss[constants6[85]] = (short) constants6[86];
		ss[constants6[87]] = (short) constants6[88];
		ss[constants6[89]] = (short) constants6[90];
		ss[constants6[91]] = (short) constants6[92];
		ss[constants6[93]] = (short) constants6[94];
		ss[constants6[95]] = (short) constants6[96];
		ss[constants6[97]] = (short) constants6[98];
		ss[constants6[99]] = (short) constants6[100];
		ss[constants6[101]] = (short) constants6[102];
		ss[constants6[103]] = (short) constants6[104];
		ss[constants6[6]] = (short) constants6[105];
		ss[constants6[106]] = (short) constants6[107];
		ss[constants6[108]] = (short) constants6[109];
		ss[constants6[110]] = (short) constants6[111];
		ss[constants6[112]] = (short) constants6[113];
		ss[constants6[114]] = (short) constants6[115];
		ss[constants6[116]] = (short) constants6[117];
		ss[constants6[118]] = (short) constants6[119];
		ss[constants6[120]] = (short) constants6[121];
		ss[constants6[122]] = (short) constants6[123];
		ss[constants6[124]] = (short) constants6[125];
		ss[constants6[126]] = (short) constants6[127];
		ss[constants6[128]] = (short) constants6[129];
		ss[constants6[130]] = (short) constants6[131];
		ss[constants6[132]] = (short) constants6[133];
		ss[constants6[134]] = (short) constants6[135];
		ss[constants6[136]] = (short) constants6[137];
		ss[constants6[8]] = (short) constants6[138];
		ss[constants6[139]] = (short) constants6[140];
		ss[constants6[141]] = (short) constants6[142];
		ss[constants6[143]] = (short) constants6[144];
		ss[constants6[145]] = (short) constants6[146];
		ss[constants6[147]] = (short) constants6[148];
		ss[constants6[149]] = (short) constants6[150];
		ss[constants6[151]] = (short) constants6[152];
		ss[constants6[153]] = (short) constants6[154];
		ss[constants6[155]] = (short) constants6[156];
		ss[constants6[157]] = (short) constants6[158];
		ss[constants6[159]] = (short) constants6[160];
		ss[constants6[161]] = (short) constants6[162];
		ss[constants6[163]] = (short) constants6[164];
		ss[constants6[165]] = (short) constants6[166];
		ss[constants6[167]] = (short) constants6[168];
		ss[constants6[169]] = (short) constants6[170];
		ss[constants6[171]] = (short) constants6[170];
		ss[constants6[10]] = (short) constants6[172];
		ss[constants6[173]] = (short) constants6[172];
		table = ss;
		// One Random shared by randomBetween and randomBelow.
		SharedState = new Random();
	}
	
	// cosine and tangent tables derived from the sine table
	public static void pending() {
		BlockCipher = new short[constants6[0]];
		IntArrayHolder = new int[constants6[0]];
		// Runs d from 0 through 90 inclusive; the cosine of d is the sine at 90 - d, e.g. cos 60 =
		// table[30] = 512.
		for (int i = constants6[174]; !greaterThan(i, constants6[173]); i++) {
			BlockCipher[i] = table[constants6[173] - i];
			// At d = 90 the cosine is table[0] = 0, so Integer.MAX_VALUE is stored instead of
			// dividing, which also ends atan2's scan by 90. Otherwise tan = (sin << 10) / cos,
			// e.g. d = 45 gives (724 << 10) / 724 = 1024.
			if (isZero(BlockCipher[i]))
				IntArrayHolder[i] = constants6[175];
			else
				IntArrayHolder[i] = (table[i] << constants6[19]) / BlockCipher[i];
		}
	}
	
	/**
	 * Folds the wrapped angle into 0..90 by quadrant: 90..179 mirror around 180, 180..269 shift by
	 * 180 and negate, 270..359 mirror around 360 and negate. Example sin(210): third quadrant, so
	 * the result is -table[30] = -512.
	 */
	public static final int sin(int i) {
		int i1;
		// Valid only when start brings i into 0..359, which holds for i from -360 to 719, since
		// start adds or removes 360 at most once.
		if (nonNegative(i1 = start(i)) && lessThan(i1, constants6[173]))
			return table[i1];
		if (greaterOrEqual(i1, constants6[173]) && lessThan(i1, constants6[176]))
			return table[constants6[176] - i1];
		int i2;
		if (greaterOrEqual(i1, constants6[176]) && lessThan(i1, constants6[177]))
			i2 = -table[i1 - constants6[176]];
		else
			i2 = -table[constants6[178] - i1];
		return i2;
	}
	
	/**
	 * Same folding as sin but on the cosine table, negative in 90..269 and positive elsewhere.
	 * Example cos(120): 180 - 120 = 60, so the result is -BlockCipher[60] = -512. BlockCipher
	 * stays null until pending runs.
	 */
	public static final int cos(int i) {
		int i1;
		if (nonNegative(i1 = start(i)) && lessThan(i1, constants6[173]))
			return BlockCipher[i1];
		if (greaterOrEqual(i1, constants6[173]) && lessThan(i1, constants6[176]))
			return -BlockCipher[constants6[176] - i1];
		int i2;
		if (greaterOrEqual(i1, constants6[176]) && lessThan(i1, constants6[177]))
			i2 = -BlockCipher[i1 - constants6[176]];
		else
			i2 = BlockCipher[constants6[178] - i1];
		return i2;
	}
	
	// angle in degrees (0..359) of the vector (i, i1)
	public static final int atan2(int i, int i1) {
		// A zero first argument has no slope: a positive second argument gives 90, anything else,
		// including 0,0, gives 270.
		if (isZero(i)) {
			int i2;
			if (positive(i1))
				i2 = constants6[173];
			else
				i2 = constants6[177];
			return i2;
		}
		// Slope magnitude times 1024; the second argument must stay within about ±2 million, or
		// the shift by 10 overflows.
		int abs = Math.abs((i1 << constants6[19]) / i);
		int i2 = constants6[174];
		int i3;
		// Linear scan for the first degree whose tangent reaches the slope, so the angle rounds up
		// to a whole degree. Example (-10, -10): slope 1024, tan 44 is 987 and tan 45 is 1024,
		// giving 45.
		while (true) {
			if (greaterThan(i2, constants6[173])) {
				i3 = constants6[174];
				break;
			}
			if (!greaterOrEqual(IntArrayHolder[i2], abs)) {
				i2++;
				continue;
			} 
			i3 = i2;
			break;
		}
		// Maps the first-quadrant angle a by signs: negative first and non-negative second gives
		// 180 - a; both negative gives 180 + a, so (-10, -10) becomes 225; negative second with
		// positive first gives 360 - a.
		if (nonNegative(i1) && negative(i))
			i3 = constants6[176] - i3;
		if (negative(i1) && negative(i))
			i3 += 180;
		int i4;
		if (negative(i1) && nonNegative(i))
			i4 = constants6[178] - i3;
		else
			i4 = i3;
		return i4;
	}
	
	/**
	 * Wraps by one step of 360 either way: 400 becomes 40 and -30 becomes 330, but 800 only
	 * becomes 440.
	 */
	public static final int start(int i) {
		if (greaterOrEqual(i, constants6[178]))
			i -= 360;
		if (negative(i))
			i += 360;
		return i;
	}
	
	/**
	 * Result runs from start inclusive to end exclusive; end must exceed start, since
	 * Random.nextInt throws IllegalArgumentException for a non-positive bound.
	 */
	public static int randomBetween(int start, int end) {
		return start + SharedState.nextInt(end - start);
	}
	
	/**
	 * Integer Euclidean distance by Newton's method on the squared length, starting from half of
	 * it and stopping once a step moves the estimate by at most 1. Example (0,0) to (6,8): squared
	 * 100, estimates 50, 26, 14, 10, 10, giving 10.
	 */
	public static int distance(int x1, int y1, int x2, int y2) {
		int i;
		// A zero sum returns 0 and avoids dividing by zero below; the squared sum must fit in an
		// int.
		if (nonPositive(i = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)))
			return constants6[174];
		int i1 = (i + constants6[1]) / constants6[3];
		int i2;
		do {
			i2 = i1;
			// Halves i1 and i / i1 separately before adding, which is the Newton average (i1 + i /
			// i1) / 2 with integer truncation.
			i1 = i1 / constants6[3] + i / (i1 << constants6[1]);
		} while (!lessOrEqual(Math.abs(i2 - i1), constants6[1]));
		return i1;
	}
	
	/**
	 * From 0 inclusive to i exclusive; i must be positive.
	 */
	public static int randomBelow(int i) {
		return SharedState.nextInt(i);
	}
	
	/**
	 * Returns i when positive and -i otherwise, so -7 gives 7 and 0 gives 0.
	 */
	public static int negate(int i) {
		int i1;
		if (positive(i))
			i1 = i;
		else
			i1 = (-i);
		return i1;
	}
	
	public static void draw(Painter painter) {
		// Translates by the negated origin the painter reports before the tile is drawn at 0,0,
		// sized game2.WIDTH by game2.HEIGHT.
		painter.translate(-painter.getOriginX(), -painter.getOriginY());
		painter.drawTile(constants6[174], constants6[174], game2.WIDTH, game2.HEIGHT);
	}
	
	/**
	 * Splits s on s1 by recursion, one level per piece. Each level cuts off the text before the
	 * first match and recurses on the rest with slot i + 1. The deepest level finds no match and
	 * allocates the array sized for all pieces. Call with i = 0, since a larger i leaves slots
	 * 0..i-1 null. Example ("a,b", ",", 0): the inner call stores "b" in slot 1 of a two-slot
	 * array, then the outer call stores "a" in slot 0.
	 */
	public static String[] split(String s, String s1, int i) {
		int i2;
		String[] ss;
		if (nonNegative(i2 = s.indexOf(s1))) {
			ss = split(s.substring(i2 + s1.length()), s1, i + constants6[1]);
		} else {
			// No further match: the whole remainder is the last piece, so a trailing s1 yields an
			// empty final element.
			ss = new String[i + constants6[1]];
			i2 = s.length();
		}
		ss[i] = s.substring(constants6[174], i2);
		return ss;
	}
	
	// remaining time until the given moment, e.g. "2d05h", "3h10m", "05s"
	public static String formatTime(long timeMillis, int offsetMillis) {
		// Seconds left after shifting the target by offsetMillis, truncated toward zero, so less
		// than one second remaining counts as zero.
		long l3, l5, l1 = (timeMillis + offsetMillis - System.currentTimeMillis()) / 1000;
		// Past or current moments yield an empty string.
		if (nonPositive(compareLong(l1, 0)))
			return "";
		String result;
		long l2 = l3 = 0;
		long l6 = l1 / 60;
		long l7 = l5 = l1;
		// From one day up, counts days and leftover hours; from one hour, hours and leftover
		// minutes; from one minute, minutes (already l1 / 60) and leftover seconds; below that,
		// seconds only. Example 11400 s: 3 hours and 600 / 60 = 10 minutes.
		if (nonNegative(compareLong(l1, 86400))) {
			l2 = l1 / 86400;
			l3 = (l1 % 86400) / 3600;
		} else if (nonNegative(compareLong(l1, 3600))) {
			l3 = l1 / 3600;
			l6 = (l1 % 3600) / 60;
		} else if (nonNegative(compareLong(l1, 60))) {
			l7 = l5 % 60;
		}
		// Days take precedence; hours are dropped when zero and padded to two digits below 10, so
		// 180000 s gives "2d02h".
		if (positive(compareLong(l2, 0))) {
			if (nonNegative(compareLong(l2, 10))) {
				if (negative(compareLong(l3, 1))) {
					result = new StringBuffer(String.valueOf(l2)).append("d").toString();
				} else if (negative(compareLong(l3, 10))) {
					result = new StringBuffer(String.valueOf(l2)).append("d0").append(l3).append("h").toString();
				} else {
					result = new StringBuffer(String.valueOf(l2)).append("d").append(l3).append("h").toString();
				}
			} else if (nonNegative(compareLong(l2, 10))) {
				result = "";
			} else {
				if (negative(compareLong(l3, 1))) {
					result = new StringBuffer(String.valueOf(l2)).append("d").toString();
				} else if (negative(compareLong(l3, 10))) {
					result = new StringBuffer(String.valueOf(l2)).append("d0").append(l3).append("h").toString();
				} else {
					result = new StringBuffer(String.valueOf(l2)).append("d").append(l3).append("h").toString();
				}
			}
		} else if (positive(compareLong(l3, 0))) {
			if (nonNegative(compareLong(l3, 10))) {
				if (negative(compareLong(l6, 1))) {
					result = new StringBuffer(String.valueOf(l3)).append("h").toString();
				} else if (negative(compareLong(l6, 10))) {
					result = new StringBuffer(String.valueOf(l3)).append("h0").append(l6).append("m").toString();
				} else {
					result = new StringBuffer(String.valueOf(l3)).append("h").append(l6).append("m").toString();
				}
			} else if (nonNegative(compareLong(l3, 10))) {
				result = "";
			} else {
				if (negative(compareLong(l6, 1))) {
					result = new StringBuffer(String.valueOf(l3)).append("h").toString();
				} else if (negative(compareLong(l6, 10))) {
					result = new StringBuffer(String.valueOf(l3)).append("h0").append(l6).append("m").toString();
				} else {
					result = new StringBuffer(String.valueOf(l3)).append("h").append(l6).append("m").toString();
				}
			}
		} else {
			// Below an hour, seconds are always printed two digits wide, even when zero: 125 s
			// gives "2m05s" and 120 s gives "2m00s".
			if (positive(compareLong(l6, 0))) {
				if (nonNegative(compareLong(l6, 10))) {
					if (nonNegative(compareLong(l7, 10))) {
						result = new StringBuffer(String.valueOf(l6)).append("m").append(l7).append("s").toString();
					} else {
						if (nonNegative(compareLong(l7, 10))) {
							result = "";
						} else {
							result = new StringBuffer(String.valueOf(l6)).append("m0").append(l7).append("s").toString();
						}
					}
				} else if (nonNegative(compareLong(l6, 10))) {
					result = "";
				} else {
					if (nonNegative(compareLong(l7, 10))) {
						result = new StringBuffer(String.valueOf(l6)).append("m").append(l7).append("s").toString();
					} else {
						if (nonNegative(compareLong(l7, 10))) {
							result = "";
						} else {
							result = new StringBuffer(String.valueOf(l6)).append("m0").append(l7).append("s").toString();
						}
					}
				}
			} else {
				// Under a minute: 5 s gives "05s" and 42 s gives "42s".
				result = negative(compareLong(l7, 10)) ? new StringBuffer("0").append(l7).append("s").toString() : new StringBuffer(String.valueOf(l7)).append("s").toString();
			}
		}
		return result;
	}
	
	/**
	 * Looks the name up through String's class, so Class.getResourceAsStream resolves a name
	 * without a leading slash against the java.lang package. A missing resource returns null
	 * rather than throwing. The caller owns the returned stream.
	 */
	public static DataInputStream openResource(String name) {
		DataInputStream stream = null;
		InputStream in;
		if (notNull(in = "".getClass().getResourceAsStream(name))) {
			stream = new DataInputStream(in);
		}
		return stream;
	}
	
	/**
	 * Half-open test: left and top edges are inside, right and bottom edges are not, so inRect(10,
	 * 5, 0, 0, 10, 10) is false; a zero or negative width or height never matches.
	 */
	public static boolean inRect(int x1, int y1, int x2, int y2, int width, int height) {
		if (greaterOrEqual(x1, x2) && lessThan(x1, x2 + width) && greaterOrEqual(y1, y2) && lessThan(y1, y2 + height)) {
			return constants6[1] != 0;
		}
		return constants6[174] != 0;
	}
	
	/**
	 * Same Newton steps as distance, but returns the new estimate as soon as it moves by at most
	 * 1; non-positive input returns 0. Example 25: estimates 13, 6, then 5, within 1 of 6, so 5 is
	 * returned.
	 */
	public static int sqrt(int k) {
		if (nonPositive(k))
			return constants6[174];
		int l;
		int k1 = (k + constants6[1]) / constants6[3];
		do {
			l = k1 / constants6[3] + k / (k1 << constants6[1]);
			if (lessOrEqual(Math.abs(k1 - l), constants6[1]))
				return l;
			k1 = l;
		} while (constants6[3] != constants6[7]);
		return constants6[174];
	}
	
	public static Calendar cache() {
		// Each call returns a new Calendar at the current time in the fixed GMT+7 zone, regardless
		// of the default zone.
		return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
	}
	
	/**
	 * Must run before anything reads constants6, so cinitclone calls it first. Entries up to 172
	 * build the sine table, with entry 0 also giving every table's length of 91. Entries 173..178
	 * hold 90, 0, Integer.MAX_VALUE, 180, 270 and 360 for loop bounds, quadrant limits and the
	 * tangent at 90.
	 */
	private static void initConstants() {
		constants6 = new int[179];
		constants6[0] = 91;
		constants6[1] = 1;
		constants6[2] = 18;
		constants6[3] = 2;
		constants6[4] = 36;
		constants6[5] = 3;
		constants6[6] = 54;
		constants6[7] = 4;
		constants6[8] = 71;
		constants6[9] = 5;
		constants6[10] = 89;
		constants6[11] = 6;
		constants6[12] = 107;
		constants6[13] = 7;
		constants6[14] = 125;
		constants6[15] = 8;
		constants6[16] = 143;
		constants6[17] = 9;
		constants6[18] = 160;
		constants6[19] = 10;
		constants6[20] = 178;
		constants6[21] = 11;
		constants6[22] = 195;
		constants6[23] = 12;
		constants6[24] = 213;
		constants6[25] = 13;
		constants6[26] = 230;
		constants6[27] = 14;
		constants6[28] = 248;
		constants6[29] = 15;
		constants6[30] = 265;
		constants6[31] = 16;
		constants6[32] = 282;
		constants6[33] = 17;
		constants6[34] = 299;
		constants6[35] = 316;
		constants6[36] = 19;
		constants6[37] = 333;
		constants6[38] = 20;
		constants6[39] = 350;
		constants6[40] = 21;
		constants6[41] = 367;
		constants6[42] = 22;
		constants6[43] = 384;
		constants6[44] = 23;
		constants6[45] = 400;
		constants6[46] = 24;
		constants6[47] = 416;
		constants6[48] = 25;
		constants6[49] = 433;
		constants6[50] = 26;
		constants6[51] = 449;
		constants6[52] = 27;
		constants6[53] = 465;
		constants6[54] = 28;
		constants6[55] = 481;
		constants6[56] = 29;
		constants6[57] = 496;
		constants6[58] = 30;
		constants6[59] = 512;
		constants6[60] = 31;
		constants6[61] = 527;
		constants6[62] = 32;
		constants6[63] = 543;
		constants6[64] = 33;
		constants6[65] = 558;
		constants6[66] = 34;
		constants6[67] = 573;
		constants6[68] = 35;
		constants6[69] = 587;
		constants6[70] = 602;
		constants6[71] = 37;
		constants6[72] = 616;
		constants6[73] = 38;
		constants6[74] = 630;
		constants6[75] = 39;
		constants6[76] = 644;
		constants6[77] = 40;
		constants6[78] = 658;
		constants6[79] = 41;
		constants6[80] = 672;
		constants6[81] = 42;
		constants6[82] = 685;
		constants6[83] = 43;
		constants6[84] = 698;
		constants6[85] = 44;
		constants6[86] = 711;
		constants6[87] = 45;
		constants6[88] = 724;
		constants6[89] = 46;
		constants6[90] = 737;
		constants6[91] = 47;
		constants6[92] = 749;
		constants6[93] = 48;
		constants6[94] = 761;
		constants6[95] = 49;
		constants6[96] = 773;
		constants6[97] = 50;
		constants6[98] = 784;
		constants6[99] = 51;
		constants6[100] = 796;
		constants6[101] = 52;
		constants6[102] = 807;
		constants6[103] = 53;
		constants6[104] = 818;
		constants6[105] = 828;
		constants6[106] = 55;
		constants6[107] = 839;
		constants6[108] = 56;
		constants6[109] = 849;
		constants6[110] = 57;
		constants6[111] = 859;
		constants6[112] = 58;
		constants6[113] = 868;
		constants6[114] = 59;
		constants6[115] = 878;
		constants6[116] = 60;
		constants6[117] = 887;
		constants6[118] = 61;
		constants6[119] = 896;
		constants6[120] = 62;
		constants6[121] = 904;
		constants6[122] = 63;
		constants6[123] = 912;
		constants6[124] = 64;
		constants6[125] = 920;
		constants6[126] = 65;
		constants6[127] = 928;
		constants6[128] = 66;
		constants6[129] = 935;
		constants6[130] = 67;
		constants6[131] = 943;
		constants6[132] = 68;
		constants6[133] = 949;
		constants6[134] = 69;
		constants6[135] = 956;
		constants6[136] = 70;
		constants6[137] = 962;
		constants6[138] = 968;
		constants6[139] = 72;
		constants6[140] = 974;
		constants6[141] = 73;
		constants6[142] = 979;
		constants6[143] = 74;
		constants6[144] = 984;
		constants6[145] = 75;
		constants6[146] = 989;
		constants6[147] = 76;
		constants6[148] = 994;
		constants6[149] = 77;
		constants6[150] = 998;
		constants6[151] = 78;
		constants6[152] = 1002;
		constants6[153] = 79;
		constants6[154] = 1005;
		constants6[155] = 80;
		constants6[156] = 1008;
		constants6[157] = 81;
		constants6[158] = 1011;
		constants6[159] = 82;
		constants6[160] = 1014;
		constants6[161] = 83;
		constants6[162] = 1016;
		constants6[163] = 84;
		constants6[164] = 1018;
		constants6[165] = 85;
		constants6[166] = 1020;
		constants6[167] = 86;
		constants6[168] = 1022;
		constants6[169] = 87;
		constants6[170] = 1023;
		constants6[171] = 88;
		constants6[172] = 1024;
		constants6[173] = 90;
		constants6[174] = 0;
		constants6[175] = 2147483647;
		constants6[176] = 180;
		constants6[177] = 270;
		constants6[178] = 360;
	}
	
	/**
	 * One-line comparison helpers used in place of plain operators throughout the class.
	 */
	private static boolean greaterOrEqual(int i, int i1) {
		return i >= i1;
	}
	
	private static boolean lessThan(int i, int i1) {
		return i < i1;
	}
	
	private static boolean lessOrEqual(int i, int i1) {
		return i <= i1;
	}
	
	private static boolean greaterThan(int i, int i1) {
		return i > i1;
	}
	
	private static boolean notNull(Object object) {
		return object != null;
	}
	
	private static boolean isZero(int i) {
		return i == 0;
	}
	
	private static boolean nonNegative(int i) {
		return i >= 0;
	}
	
	private static boolean negative(int i) {
		return i < 0;
	}
	
	private static boolean nonPositive(int i) {
		return i <= 0;
	}
	
	private static boolean positive(int i) {
		return i > 0;
	}
	
	/**
	 * Returns -1, 0 or 1 like Long.compare, letting formatTime test the sign with the int helpers.
	 */
	private static int compareLong(long l, long l1) {
		if (l < l1)
			return -1;
		return l == l1 ? 0 : 1;
	}
	
	/**
	 * Drops all static state; afterwards sin, cos, atan2, start, distance, sqrt, split, inRect,
	 * draw and both random methods throw NullPointerException until cinitclone and pending run
	 * again.
	 */
	public static void clears() {
		table = null;
		BlockCipher = null;
		IntArrayHolder = null;
		SharedState = null;
		constants6 = null;
	}
}
