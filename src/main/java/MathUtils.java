/*
 * Integer math helpers built on lookup tables. At class initialization the sine of 0 to 90
 * degrees, scaled by 1024, is loaded from the constants10 array. buildTables then derives cosine
 * and tangent tables from it; sin and cos fold any normalized angle into the first quadrant and
 * read these tables, and angleOf searches the tangent table to turn a direction vector into whole
 * degrees. cos and angleOf need buildTables to run after class initialization, and clears nulls
 * every static field until cinitclone and buildTables run again. The other methods are standalone
 * helpers: random numbers, Newton square roots, point-in-rectangle tests, string splitting,
 * countdown text and resource loading.
 */
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class MathUtils {

	// sine and cosine of 0..90 degrees, scaled by 1024
	private static short[] sinTable, cosTable;

	// tangent of 0..90 degrees, scaled by 1024
	private static int[] angleTable;

	/**
	 * Shared generator for randomRange and randomBelow; created in cinitclone and nulled by
	 * clears.
	 */
	private static Random random;

	/**
	 * Reads index/value pairs from constants10 to fill entries 1 through 90 of a 91-entry table,
	 * leaving entry 0 at its default of 0. For example, index constants10[29] = 15 gets
	 * constants10[30] = 265, and index 30 gets 512, half of 1024. initConstants must fill the
	 * array first, which is why it is the first call. A fresh Random is created on every call.
	 */
	public static void cinitclone() {
		initConstants();
		final short[] sinTable = new short[constants10[0]];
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
		// Index 18 comes from constants10[2], the same slot that holds the sine of 1 degree, so
		// one slot serves as both an index and a value; 36, 54, 71 and 89 are reused the same way,
		// and editing one of these slots changes two entries.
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
		// Entries 87 and 88 both hold 1023 and entries 89 and 90 both hold 1024, so once
		// buildTables mirrors them cos gives 1024 at both 0 and 1 degree.
		sinTable[constants10[171]] = (short) constants10[170];
		sinTable[constants10[10]] = (short) constants10[172];
		sinTable[constants10[173]] = (short) constants10[172];
		MathUtils.sinTable = sinTable;
		MathUtils.random = new Random();
	}

	/**
	 * Must run after sinTable exists, and the static initializer does not call it, so cos and
	 * angleOf read null tables until a caller does. Each cosine is the complementary sine, cos(i)
	 * = sin(90 - i). Each tangent is sin/cos scaled by 1024 through a shift by constants10[19] =
	 * 10: at 45 degrees both values are 724, giving (724 << 10) / 724 = 1024.
	 */
	public static void buildTables() {
		cosTable = new short[constants10[0]];
		angleTable = new int[constants10[0]];
		for (int i = constants10[174]; !isGreater(i, constants10[173]); i++) {
			cosTable[i] = sinTable[constants10[173] - i];
			// Only index 90 has a zero cosine, so its tangent is pinned to Integer.MAX_VALUE
			// instead of dividing by zero; this also makes every int satisfy the search test in
			// angleOf by index 90.
			if (isZero(cosTable[i])) {
				angleTable[i] = constants10[175];
			} else {
				angleTable[i] = (sinTable[i] << constants10[19])
						/ cosTable[i];
			}
		}
	}

	/**
	 * Folds the normalized angle into 0..90 by quadrant. 90 to 179 mirror as sinTable[180 -
	 * angle], 180 to 269 are the first quadrant negated, and 270 to 359 read sinTable[360 - angle]
	 * negated. Example: sin(210) = -sinTable[30] = -512, and sin(-30) becomes 330 and also gives
	 * -512. Only sinTable is read, so this works before buildTables.
	 */
	public static final int sin(int angle) {
		angle = normalizeAngle(angle);
		if (isNonNegative(angle) && isLess(angle, constants10[173])) {
			return sinTable[angle];
		} else if (isGreaterOrEqual(angle, constants10[173])
				&& isLess(angle, constants10[176])) {
			return sinTable[constants10[176] - angle];
		} else if (isGreaterOrEqual(angle, constants10[176])
				&& isLess(angle, constants10[177])) {
			return -sinTable[angle - constants10[176]];
		} else {
			return -sinTable[constants10[178] - angle];
		}
	}

	/**
	 * Same quadrant folding as sin, but with cosTable and cosine signs, negative from 90 to 269.
	 * Example: cos(120) = -cosTable[60] = -sinTable[30] = -512. Needs buildTables to have filled
	 * cosTable.
	 */
	public static final int cos(int angle) {
		angle = normalizeAngle(angle);
		if (isNonNegative(angle) && isLess(angle, constants10[173])) {
			return cosTable[angle];
		} else if (isGreaterOrEqual(angle, constants10[173])
				&& isLess(angle, constants10[176])) {
			return -cosTable[constants10[176] - angle];
		} else if (isGreaterOrEqual(angle, constants10[176])
				&& isLess(angle, constants10[177])) {
			return -cosTable[angle - constants10[176]];
		} else {
			return cosTable[constants10[178] - angle];
		}
	}

	/**
	 * Returns whole degrees with positive dy at 90 and negative dx at 180; a vertical vector gives
	 * 90 for dy > 0 and 270 otherwise, including the zero vector.
	 */
	public static final int angleOf(final int dx, final int dy) {
		if (isZero(dx)) {
			if (isPositive(dy))
				return constants10[173];
			else
				return constants10[177];
		} else {
			// Scaled absolute tangent |dy / dx| * 1024, truncated; |dy| must stay below 2^21 so
			// the shift by 10 fits in an int.
			final int v = Math.abs((dy << constants10[19]) / dx);
			int angle = constants10[174];
			// Linear search for the first tabulated tangent at or above v, which rounds the
			// first-quadrant angle up to a whole degree. Example: dx = 10, dy = 10 gives v = 1024;
			// angleTable[44] = 987 and angleTable[45] = 1024, so the angle is 45.
			for (;;) {
				if (isGreater(angle, constants10[173])) {
					angle = constants10[174];
					break;
				}
				if (isGreaterOrEqual(angleTable[angle], v))
					break;
				angle++;
			}
			// Moves the first-quadrant angle a into the vector's quadrant: dx < 0 with dy >= 0
			// gives 180 - a, both negative gives a + 180, and dy < 0 with dx > 0 gives 360 - a.
			// For dx = -10, dy = 10 the result is 135. With dx = 10000, dy = -1, v truncates to 0
			// and the result is 360, so results span 0..360.
			if (isNonNegative(dy) && isNegative(dx)) {
				angle = constants10[176] - angle;
			}
			if (isNegative(dy) && isNegative(dx)) {
				angle += 180;
			}
			if (isNegative(dy) && isNonNegative(dx)) {
				angle = constants10[178] - angle;
			}
			return angle;
		}
	}

	/**
	 * At most one wrap is applied in each direction, so only inputs from -360 to 719 land in
	 * 0..359. For example, 400 becomes 40 and -30 becomes 330, while 800 only drops to 440.
	 */
	public static final int normalizeAngle(int angle) {
		if (isGreaterOrEqual(angle, constants10[178])) {
			angle -= 360;
		}
		if (isNegative(angle)) {
			angle += 360;
		}
		return angle;
	}

	static {
		Static.regClass(132);

		// constants10 is declared later in the file without an initializer. Static initializers
		// run in textual order, so giving it one would reset the array after this block has filled
		// it.
		cinitclone();
	}

	/**
	 * Returns a value from min inclusive to max exclusive, so randomRange(5, 8) yields 5, 6 or 7;
	 * max must exceed min, since Random.nextInt rejects a bound that is not positive.
	 */
	public static int randomRange(final int min, final int max) {
		return min + random.nextInt(max - min);
	}

	/**
	 * The squared distance is computed in int, so the differences must be small enough for the
	 * squares and their sum to fit.
	 */
	public static int distance(final int x1, final int y1, final int x2,
			final int y2) {
		final int sum = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);

		// Identical points give 0 and a sum of 1 returns 1 before the iteration; from 2 upward the
		// first estimate is at least 1, so the division by 2y always has a non-zero divisor.
		if (isNonPositive(sum)) {
			return constants10[174];
		}
		if (sum == constants10[1]) {
			return sum;
		}

		// approximate square root by Newton's iteration
		int y = (sum + constants10[1]) / constants10[3];
		while (true) {
			int yOld = y;
			// y << 1 is 2y, so this is y/2 + sum/(2y). Example: points (0,0) and (3,4) give a sum
			// of 25; y runs 13, 6, 5 and stops once the change is at most 1, returning 5.
			y = y / constants10[3] + sum / (y << constants10[1]);

			if (isLessOrEqual(Math.abs(yOld - y), constants10[1])) {
				break;
			}
		}

		return y;
	}

	/**
	 * Returns 0 up to maxRandom - 1; maxRandom must be positive.
	 */
	public static int randomBelow(final int maxRandom) {
		return random.nextInt(maxRandom);
	}

	/**
	 * Integer.MIN_VALUE comes back unchanged because its negation overflows.
	 */
	public static int abs(final int a) {
		return isPositive(a) ? a : -a;
	}

	/**
	 * Translates by the negation of the painter's current offsets and sets the clip to the full
	 * Screen rectangle from (0,0); no rotation is performed here.
	 */
	public static void drawRotated(final Painter painter) {

		painter.translate(-painter.getTranslateX(), -painter.getTranslateY());

		painter.setClip(constants10[174], constants10[174],
				Screen.width, Screen.height);
	}

	/**
	 * Recursive split in which i counts the pieces before str, so callers pass 0. Each level finds
	 * the next separator and recurses on the rest, the innermost level allocates the array, and
	 * pieces are stored on the way back out. Example: split("a,b,c", ",", 0) recurses on "b,c" and
	 * "c", allocates 3 slots and returns {"a","b","c"}; a trailing separator yields a final empty
	 * piece.
	 */
	public static String[] split(final String str, final String split,
			final int i) {
		// An empty separator is found at position 0 each time and the string never shrinks, so a
		// non-empty separator is required; recursion depth grows with the number of separators.
		int pos = str.indexOf(split);
		String[] buffer;

		if (isNonNegative(pos)) {
			final String s = str.substring(pos + split.length());
			buffer = split(s, split, i + constants10[1]);
		} else {
			// Only the innermost call allocates, sized i + 1; pos becomes the full length so the
			// last piece takes the whole remaining string.
			buffer = new String[i + constants10[1]];
			pos = str.length();
		}
		buffer[i] = str.substring(constants10[174], pos);
		return buffer;
	}

	// remaining time until serverTime + timeClosedRemain, e.g. "2d05h", "3h10m", "04s"
	public static String formatTime(final long serverTime,
			final int timeClosedRemain) {
		String timeInfo = "";
		// Both values are added as milliseconds against System.currentTimeMillis, then truncated
		// to whole seconds; a result of zero or less gives an empty string.
		final long remain = (serverTime + timeClosedRemain - System
				.currentTimeMillis()) / 1000;

		if (isNonPositive(compareLong(remain, 0))) {
			return "";
		}

		long timeNew = remain;
		// m and s start as full minute and second totals. Each branch overwrites only the units
		// its format uses, so the largest nonzero unit decides which values matter. Example: 11405
		// s is at least 3600, giving h = 3 and m = 10.
		long d = 0, h = 0, m = timeNew / 60, s = timeNew;

		if (isNonNegative(compareLong(remain, 86400))) {
			d = remain / 86400;
			h = (remain % 86400) / 3600;
		} else if (isNonNegative(compareLong(remain, 3600))) {
			h = remain / 3600;
			m = (remain % 3600) / 60;
		} else if (isNonNegative(compareLong(remain, 60))) {
			s = remain % 60;
		} else {
			s = remain;
		}

		// Day and hour outputs show the two largest units, with the second padded to two digits
		// and omitted when zero: 183605 s gives "2d03h" and 172800 s gives "2d". The d >= 10 and d
		// < 10 branches build identical text, as do the two hour branches.
		if (isPositive(compareLong(d, 0))) {
			if (isNonNegative(compareLong(d, 10))) {
				if (isNegative(compareLong(h, 1))) {
					timeInfo = new StringBuffer(String.valueOf(d)).append("d")
							.toString();
				} else if (isNegative(compareLong(h, 10))) {
					timeInfo = new StringBuffer(String.valueOf(d))
							.append("d0").append(h).append("h").toString();
				} else {
					timeInfo = new StringBuffer(String.valueOf(d))
							.append("d").append(h).append("h").toString();
				}
			} else if (isNegative(compareLong(d, 10))) {
				if (isNegative(compareLong(h, 1))) {
					timeInfo = new StringBuffer(String.valueOf(d)).append("d")
							.toString();
				} else if (isNegative(compareLong(h, 10))) {
					timeInfo = new StringBuffer(String.valueOf(d))
							.append("d0").append(h).append("h").toString();
				} else {
					timeInfo = new StringBuffer(String.valueOf(d))
							.append("d").append(h).append("h").toString();
				}
			}
		} else {
			if (isPositive(compareLong(h, 0))) {
				if (isNonNegative(compareLong(h, 10))) {
					if (isNegative(compareLong(m, 1))) {
						timeInfo = new StringBuffer(String.valueOf(h))
								.append("h").toString();
					} else if (isNegative(compareLong(m, 10))) {
						timeInfo = new StringBuffer(String.valueOf(h))
								.append("h0").append(m).append("m").toString();
					} else {
						timeInfo = new StringBuffer(String.valueOf(h))
								.append("h").append(m).append("m").toString();
					}
				} else if (isNegative(compareLong(h, 10))) {
					if (isNegative(compareLong(m, 1))) {
						timeInfo = new StringBuffer(String.valueOf(h))
								.append("h").toString();
					} else if (isNegative(compareLong(m, 10))) {
						timeInfo = new StringBuffer(String.valueOf(h))
								.append("h0").append(m).append("m").toString();
					} else {
						timeInfo = new StringBuffer(String.valueOf(h))
								.append("h").append(m).append("m").toString();
					}
				}
			} else {
				// With minutes, seconds always appear padded, even at zero: 125 s gives "2m05s"
				// and 120 s gives "2m00s".
				if (isPositive(compareLong(m, 0))) {
					if (isNonNegative(compareLong(m, 10))) {
						if (isNonNegative(compareLong(s, 10))) {
							timeInfo = new StringBuffer(String.valueOf(m))
									.append("m").append(s).append("s")
									.toString();
						} else if (isNegative(compareLong(s, 10))) {
							timeInfo = new StringBuffer(String.valueOf(m))
									.append("m0").append(s).append("s")
									.toString();
						}
					} else if (isNegative(compareLong(m, 10))) {
						if (isNonNegative(compareLong(s, 10))) {
							timeInfo = new StringBuffer(String.valueOf(m))
									.append("m").append(s).append("s")
									.toString();
						} else if (isNegative(compareLong(s, 10))) {
							timeInfo = new StringBuffer(String.valueOf(m))
									.append("m0").append(s).append("s")
									.toString();
						}
					}
				} else {
					// Under a minute only seconds appear, always with two digits.
					if (isNegative(compareLong(s, 10))) {
						timeInfo = new StringBuffer("0").append(s).append("s")
								.toString();
					} else {
						timeInfo = new StringBuffer(String.valueOf(s))
								.append("s").toString();
					}
				}
			}
		}
		return timeInfo;
	}

	/**
	 * Returns null when getResourceAsStream finds nothing; otherwise the caller owns the wrapped
	 * stream and must close it.
	 */
	public static DataInputStream openResource(String path) {
		DataInputStream dis = null;

		InputStream is;

		if (isNotNull(is = "".getClass().getResourceAsStream(path))) {
			dis = new DataInputStream(is);
		}
		return dis;
	}

	/**
	 * Half-open test: left and top edges are inside and right and bottom edges are not, so x = 10,
	 * width = 5 accepts xP 10 to 14. A zero or negative width or height never matches.
	 */
	public static boolean inRect(final int xP, final int yP, final int x,
			final int y, final int width, final int height) {
		final boolean ret = isGreaterOrEqual(xP, x) && isLess(xP, x + width)
				&& isGreaterOrEqual(yP, y) && isLess(yP, y + height);
		// Both arms compare a constant with 0, so the result equals ret.
		return ret ? constants10[1] != 0 : constants10[174] != 0;
	}

	// approximate integer square root by Newton's iteration
	public static int sqrt(int a) {
		// Non-positive input gives 0 and 1 returns 1; from 2 up, the first guess (a + 1) / 2 is at
		// least 1, keeping the divisor 2x non-zero.
		if (isNonPositive(a))
			return constants10[174];
		if (a == constants10[1])
			return a;
		int x = (a + constants10[1]) / constants10[3];

		while (true) {
			// Returns the newer estimate once it moves by at most 1, so a = 25 steps 13, 6, 5 and
			// returns 5, while a = 8 steps 4, 3 and returns 3, one above the floor root.
			int xNew = x / constants10[3] + a / (x << constants10[1]);

			if (isLessOrEqual(Math.abs(x - xNew), constants10[1]))
				return xNew;
			x = xNew;
		}
	}

	/**
	 * A "GMT+7" ID is a fixed offset with no daylight saving rules, so the offset never changes.
	 */
	public static Calendar calendarGmt7() {
		return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
	}

	// table size, indices, scaled sine values and angle limits in degrees
	private static int[] constants10;

	/**
	 * Allocates a fresh 179-slot array on each call. Slots 1 to 172 hold the sine pairs, and some
	 * double as constants: [1] = 1 and [3] = 2 serve as shift and divisor, and [19] = 10 is the
	 * shift that scales by 1024. [0] = 91 is the table length, and slots 173 to 178 hold 90, 0,
	 * Integer.MAX_VALUE, 180, 270 and 360.
	 */
	private static void initConstants() {
		constants10 = new int[179];
		constants10[0] = 91;
		constants10[1] = 1;
		constants10[2] = 18;
		constants10[3] = 2;
		constants10[4] = 36;
		constants10[5] = 3;
		constants10[6] = 54;
		constants10[7] = 4;
		constants10[8] = 71;
		constants10[9] = 5;
		constants10[10] = 89;
		constants10[11] = 6;
		constants10[12] = 107;
		constants10[13] = 7;
		constants10[14] = 125;
		constants10[15] = 8;
		constants10[16] = 143;
		constants10[17] = 9;
		constants10[18] = 160;
		constants10[19] = 10;
		constants10[20] = 178;
		constants10[21] = 11;
		constants10[22] = 195;
		constants10[23] = 12;
		constants10[24] = 213;
		constants10[25] = 13;
		constants10[26] = 230;
		constants10[27] = 14;
		constants10[28] = 248;
		constants10[29] = 15;
		constants10[30] = 265;
		constants10[31] = 16;
		constants10[32] = 282;
		constants10[33] = 17;
		constants10[34] = 299;
		constants10[35] = 316;
		constants10[36] = 19;
		constants10[37] = 333;
		constants10[38] = 20;
		constants10[39] = 350;
		constants10[40] = 21;
		constants10[41] = 367;
		constants10[42] = 22;
		constants10[43] = 384;
		constants10[44] = 23;
		constants10[45] = 400;
		constants10[46] = 24;
		constants10[47] = 416;
		constants10[48] = 25;
		constants10[49] = 433;
		constants10[50] = 26;
		constants10[51] = 449;
		constants10[52] = 27;
		constants10[53] = 465;
		constants10[54] = 28;
		constants10[55] = 481;
		constants10[56] = 29;
		constants10[57] = 496;
		constants10[58] = 30;
		constants10[59] = 512;
		constants10[60] = 31;
		constants10[61] = 527;
		constants10[62] = 32;
		constants10[63] = 543;
		constants10[64] = 33;
		constants10[65] = 558;
		constants10[66] = 34;
		constants10[67] = 573;
		constants10[68] = 35;
		constants10[69] = 587;
		constants10[70] = 602;
		constants10[71] = 37;
		constants10[72] = 616;
		constants10[73] = 38;
		constants10[74] = 630;
		constants10[75] = 39;
		constants10[76] = 644;
		constants10[77] = 40;
		constants10[78] = 658;
		constants10[79] = 41;
		constants10[80] = 672;
		constants10[81] = 42;
		constants10[82] = 685;
		constants10[83] = 43;
		constants10[84] = 698;
		constants10[85] = 44;
		constants10[86] = 711;
		constants10[87] = 45;
		constants10[88] = 724;
		constants10[89] = 46;
		constants10[90] = 737;
		constants10[91] = 47;
		constants10[92] = 749;
		constants10[93] = 48;
		constants10[94] = 761;
		constants10[95] = 49;
		constants10[96] = 773;
		constants10[97] = 50;
		constants10[98] = 784;
		constants10[99] = 51;
		constants10[100] = 796;
		constants10[101] = 52;
		constants10[102] = 807;
		constants10[103] = 53;
		constants10[104] = 818;
		constants10[105] = 828;
		constants10[106] = 55;
		constants10[107] = 839;
		constants10[108] = 56;
		constants10[109] = 849;
		constants10[110] = 57;
		constants10[111] = 859;
		constants10[112] = 58;
		constants10[113] = 868;
		constants10[114] = 59;
		constants10[115] = 878;
		constants10[116] = 60;
		constants10[117] = 887;
		constants10[118] = 61;
		constants10[119] = 896;
		constants10[120] = 62;
		constants10[121] = 904;
		constants10[122] = 63;
		constants10[123] = 912;
		constants10[124] = 64;
		constants10[125] = 920;
		constants10[126] = 65;
		constants10[127] = 928;
		constants10[128] = 66;
		constants10[129] = 935;
		constants10[130] = 67;
		constants10[131] = 943;
		constants10[132] = 68;
		constants10[133] = 949;
		constants10[134] = 69;
		constants10[135] = 956;
		constants10[136] = 70;
		constants10[137] = 962;
		constants10[138] = 968;
		constants10[139] = 72;
		constants10[140] = 974;
		constants10[141] = 73;
		constants10[142] = 979;
		constants10[143] = 74;
		constants10[144] = 984;
		constants10[145] = 75;
		constants10[146] = 989;
		constants10[147] = 76;
		constants10[148] = 994;
		constants10[149] = 77;
		constants10[150] = 998;
		constants10[151] = 78;
		constants10[152] = 1002;
		constants10[153] = 79;
		constants10[154] = 1005;
		constants10[155] = 80;
		constants10[156] = 1008;
		constants10[157] = 81;
		constants10[158] = 1011;
		constants10[159] = 82;
		constants10[160] = 1014;
		constants10[161] = 83;
		constants10[162] = 1016;
		constants10[163] = 84;
		constants10[164] = 1018;
		constants10[165] = 85;
		constants10[166] = 1020;
		constants10[167] = 86;
		constants10[168] = 1022;
		constants10[169] = 87;
		constants10[170] = 1023;
		constants10[171] = 88;
		constants10[172] = 1024;
		constants10[173] = 90;
		constants10[174] = 0;
		constants10[175] = Integer.MAX_VALUE;
		constants10[176] = 180;
		constants10[177] = 270;
		constants10[178] = 360;
	}

	private static boolean isZero(final int a) {
		return a == 0;
	}

	private static boolean isGreaterOrEqual(final int a, final int b) {
		return a >= b;
	}

	private static boolean isLess(final int a, final int b) {
		return a < b;
	}

	private static boolean isGreater(final int a, final int b) {
		return a > b;
	}

	private static boolean isLessOrEqual(final int a, final int b) {
		return a <= b;
	}

	private static boolean isNonNegative(final int a) {
		return a >= 0;
	}

	private static boolean isNonPositive(final int a) {
		return a <= 0;
	}

	private static boolean isNegative(final int a) {
		return a < 0;
	}

	private static boolean isNotNull(final Object a) {
		return a != null;
	}

	private static boolean isPositive(final int a) {
		return a > 0;
	}

	/**
	 * Maps a long comparison to -1, 0 or 1 so formatTime can reuse the int sign predicates.
	 */
	private static int compareLong(final long a, final long b) {
		return (a < b) ? -1 : (a == b) ? 0 : 1;
	}
	
	
	/**
	 * Nulls all five static fields, with sinTable and cosTable cleared in one chained assignment.
	 * Class initialization never runs again, so afterwards only formatTime, openResource, abs and
	 * calendarGmt7 keep working. Every other method throws NullPointerException until cinitclone,
	 * and for cos and angleOf also buildTables, are called again.
	 */
	public static void clears() {
		sinTable =
		
		cosTable = null;

		angleTable = null;

		random = null;

		constants10 = null;
}
}
