/*
 * Provides fixed-point trigonometry from lookup tables, integer square roots and distances, random
 * numbers, a recursive string splitter, a countdown formatter, resource loading, a
 * point-in-rectangle test and a screen clip reset, all as static methods. The class initializer
 * registers the class and calls cinitclone, which fills constants4 through initConstants, builds
 * sinTable and creates the shared Random. buildTables must run after that and before cos or atan2,
 * because it derives cosTable and ratioTable from sinTable. The trigonometry, square-root,
 * distance and rectangle methods read constants4 for indices, bounds and flags. After clears,
 * those methods and the random helpers throw NullPointerException until cinitclone and buildTables
 * run again.
 */
package app.codec5;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * Math, trigonometry, random number generation, formatting, and drawing
 * utility methods. All public methods are stateless or operate on shared static
 * tables that were initialized once at startup.
 */
public final class MathUtil {

	/** Number of entries in the quarter-wave tables (0..90 degrees). */
	private static final int TABLE_SIZE = 91;
	/**
	 * CENTER_X and CENTER_Y serve as the literal zero in drawCentered, atan2, distance,
	 * splitString and isqrt. FULL_ROTATION is the half-turn offset used in atan2, and FULL_CIRCLE
	 * is the full-turn step used by normalizeDegrees.
	 */
	private static final int CENTER_X = 0;
	private static final int CENTER_Y = 0;
	private static final int FULL_ROTATION = 180;
	private static final int FULL_CIRCLE = 360;
	private static final int TEN = 10;

	// Lookup tables: sin[0..90] with scale factor 1024 (1 << 10)
	private static short[] sinTable;
	/**
	 * cosTable and ratioTable stay null until buildTables runs. cos reads cosTable and atan2 reads
	 * ratioTable, so both throw NullPointerException before then.
	 */
	private static short[] cosTable;
	private static int[] ratioTable;

	/** Shared random number generator. */
	private static Random random;

	/**
	 * Holds 179 entries filled by initConstants. The entries serve as sine-table indices and
	 * stored values, loop bounds, quadrant limits, the shift used for tangent scaling, and the two
	 * flags inRect returns. The array must be non-null before any method that reads it.
	 */
	private static int[] constants4;

	static {
		// Registration runs before cinitclone, so sinTable and random are ready once class
		// initialization finishes.
		Static.regClass(132);
		cinitclone();
	}

	/**
	 * Rebuilds constants4, sinTable and random from scratch. It runs once from the class
	 * initializer and can be called again after clears. It does not build cosTable or ratioTable,
	 * so buildTables must follow it.
	 */
	public static void cinitclone() {
		// initConstants must run first, because every index and value written below is read from
		// constants4.
		initConstants();
		int[] deg = constants4;
		// The array has TABLE_SIZE slots, and any slot not named by the writes below keeps Java's
		// default of zero.
		short[] table = new short[TABLE_SIZE];
		// Quarter-wave sine values for 0..90 degrees, scaled by 1024.
		table[deg[1]] = (short) deg[2];
		// Most writes take the index from one constants4 entry and the value from the next.
		// Entries deg[2], deg[4], deg[6], deg[8] and deg[10] appear first as a stored value and
		// later as an index.
		table[deg[3]] = (short) deg[4];
		table[deg[5]] = (short) deg[6];
		table[deg[7]] = (short) deg[8];
		table[deg[9]] = (short) deg[10];
		table[deg[11]] = (short) deg[12];
		table[deg[13]] = (short) deg[14];
		table[deg[15]] = (short) deg[16];
		table[deg[17]] = (short) deg[18];
		table[deg[19]] = (short) deg[20];
		table[deg[21]] = (short) deg[22];
		table[deg[23]] = (short) deg[24];
		table[deg[25]] = (short) deg[26];
		table[deg[27]] = (short) deg[28];
		table[deg[29]] = (short) deg[30];
		table[deg[31]] = (short) deg[32];
		table[deg[33]] = (short) deg[34];
		table[deg[2]] = (short) deg[35];
		table[deg[36]] = (short) deg[37];
		table[deg[38]] = (short) deg[39];
		table[deg[40]] = (short) deg[41];
		table[deg[42]] = (short) deg[43];
		table[deg[44]] = (short) deg[45];
		table[deg[46]] = (short) deg[47];
		table[deg[48]] = (short) deg[49];
		table[deg[50]] = (short) deg[51];
		table[deg[52]] = (short) deg[53];
		table[deg[54]] = (short) deg[55];
		table[deg[56]] = (short) deg[57];
		table[deg[58]] = (short) deg[59];
		table[deg[60]] = (short) deg[61];
		table[deg[62]] = (short) deg[63];
		table[deg[64]] = (short) deg[65];
		table[deg[66]] = (short) deg[67];
		table[deg[68]] = (short) deg[69];
		table[deg[4]] = (short) deg[70];
		table[deg[71]] = (short) deg[72];
		table[deg[73]] = (short) deg[74];
		table[deg[75]] = (short) deg[76];
		table[deg[77]] = (short) deg[78];
		table[deg[79]] = (short) deg[80];
		table[deg[81]] = (short) deg[82];
		table[deg[83]] = (short) deg[84];
		table[deg[85]] = (short) deg[86];
		table[deg[87]] = (short) deg[88];
		table[deg[89]] = (short) deg[90];
		table[deg[91]] = (short) deg[92];
		table[deg[93]] = (short) deg[94];
		table[deg[95]] = (short) deg[96];
		table[deg[97]] = (short) deg[98];
		table[deg[99]] = (short) deg[100];
		table[deg[101]] = (short) deg[102];
		table[deg[103]] = (short) deg[104];
		table[deg[6]] = (short) deg[105];
		table[deg[106]] = (short) deg[107];
		table[deg[108]] = (short) deg[109];
		table[deg[110]] = (short) deg[111];
		table[deg[112]] = (short) deg[113];
		table[deg[114]] = (short) deg[115];
		table[deg[116]] = (short) deg[117];
		table[deg[118]] = (short) deg[119];
		table[deg[120]] = (short) deg[121];
		table[deg[122]] = (short) deg[123];
		table[deg[124]] = (short) deg[125];
		table[deg[126]] = (short) deg[127];
		table[deg[128]] = (short) deg[129];
		table[deg[130]] = (short) deg[131];
		table[deg[132]] = (short) deg[133];
		table[deg[134]] = (short) deg[135];
		table[deg[136]] = (short) deg[137];
		table[deg[8]] = (short) deg[138];
		table[deg[139]] = (short) deg[140];
		table[deg[141]] = (short) deg[142];
		table[deg[143]] = (short) deg[144];
		table[deg[145]] = (short) deg[146];
		table[deg[147]] = (short) deg[148];
		table[deg[149]] = (short) deg[150];
		table[deg[151]] = (short) deg[152];
		table[deg[153]] = (short) deg[154];
		table[deg[155]] = (short) deg[156];
		table[deg[157]] = (short) deg[158];
		table[deg[159]] = (short) deg[160];
		table[deg[161]] = (short) deg[162];
		table[deg[163]] = (short) deg[164];
		table[deg[165]] = (short) deg[166];
		table[deg[167]] = (short) deg[168];
		table[deg[169]] = (short) deg[170];
		// deg[170] is stored at two different indices here, and deg[172] is likewise stored twice
		// in the next two writes.
		table[deg[171]] = (short) deg[170];
		table[deg[10]] = (short) deg[172];
		table[deg[173]] = (short) deg[172];

		// Replacing the reference discards any earlier sinTable, so a repeat call does not update
		// an existing array in place.
		sinTable = table
												;

		// A new Random is created on each call. randomInt and randomRange depend on it and fail
		// with NullPointerException after clears until cinitclone runs again.
		random = new Random();
	}

	/**
	 * Build the cosine table (copy of sine shifted by 90 degrees) and the
	 * tangent-ratio table used by atan2 for angle lookups.
	 */
	public static void buildTables() {
		int[] deg = constants4;
		// Fresh arrays are allocated on each call, so rerunning buildTables after cinitclone
		// recomputes both tables from the current sinTable.
		cosTable = new short[TABLE_SIZE];
		ratioTable = new int[TABLE_SIZE];
		// k runs from constants4[174] up to and including constants4[173]. Each cosine entry reads
		// sinTable mirrored around constants4[173].
		int k = deg[174];
		for (; !greaterThan(k, deg[173]); k++) {
			// cos(k) = sin(90 - k)
			cosTable[k] = sinTable[deg[173] - k];
			// cosTable[k] is written just before this test, and sinTable must already be filled,
			// so buildTables depends on cinitclone having run.
			if (isZero(cosTable[k])) {
				// When cos is zero the tangent is undefined; use a sentinel value.
				ratioTable[k] = deg[175];
			} else {
				// Pre-compute tan(k) scaled by 2^10 for fixed-point arctangent.
				ratioTable[k] = (sinTable[k] << deg[19]) / cosTable[k];
			}
		}
	}

	/** Sine of angle (degrees), fixed-point result / 1024. */
	public static final int sin(int angle) {
		// normalizeDegrees wraps by a single turn only, so the input must lie within one turn of
		// the range it produces for the table indices below to stay valid.
		int norm = normalizeDegrees(angle);
		int[] deg = constants4;
		int quadrant;
		// The four branches reflect the quarter-wave table. The first reads it directly, and the
		// second mirrors the index around constants4[176]. The third shifts the index by
		// constants4[176] and negates, and the last mirrors around constants4[178] and negates.
		if (isNonNegative(norm) && lessThan(norm, deg[173])) {
			quadrant = sinTable[norm];
		} else if (atLeast(norm, deg[173]) && lessThan(norm, deg[176])) {
			quadrant = sinTable[deg[176] - norm];
		} else if (atLeast(norm, deg[176]) && lessThan(norm, deg[177])) {
			quadrant = -sinTable[norm - deg[176]];
		} else {
			quadrant = -sinTable[deg[178] - norm];
		}
		return quadrant;
	}

	/** Cosine of angle (degrees), fixed-point result / 1024. */
	public static final int cos(int angle) {
		int norm = normalizeDegrees(angle);
		int[] deg = constants4;
		int quadrant;
		// Uses the same quadrant split as sin, but reads cosTable and negates the middle two
		// ranges instead of the last two. The sign pattern is positive, negative, negative,
		// positive.
		if (isNonNegative(norm) && lessThan(norm, deg[173])) {
			quadrant = cosTable[norm];
		} else if (atLeast(norm, deg[173]) && lessThan(norm, deg[176])) {
			quadrant = -cosTable[deg[176] - norm];
		} else if (atLeast(norm, deg[176]) && lessThan(norm, deg[177])) {
			quadrant = -cosTable[norm - deg[176]];
		} else {
			quadrant = cosTable[deg[178] - norm];
		}
		return quadrant;
	}

	/**
	 * Arctangent approximation using a search through the pre-computed
	 * tangent table. Returns an angle in degrees.
	 */
	public static final int atan2(int dx, int dy) {
		// A zero dx would divide by zero below, so the vertical case is answered directly.
		// Positive dy gives constants4[173]; any other dy, including zero, gives constants4[177].
		if (isZero(dx)) {
			int[] c = constants4;
			return isPositive(dy) ? c[173] : c[177];
		}
		// dy is shifted by the same constants4[19] amount used to build ratioTable, so the target
		// and the table entries share one fixed-point scale. Math.abs folds every quadrant into
		// the first before the search.
		int tangent = Math.abs((dy << constants4[19]) / dx);
		int angle = CENTER_Y;
		int[] c = constants4;
		// Linear search for the first table entry whose tangent reaches the target; 0 if none does.
		for (int k = CENTER_Y; !greaterThan(k, c[173]); k++) {
			if (atLeast(ratioTable[k], tangent)) {
				angle = k;
				break;
			}
		}
		// Adjust angle based on the sign of dx and dy (four quadrants).
		if (isNonNegative(dy) && isNegative(dx)) {
			angle = c[176] - angle;
		}
		if (isNegative(dy) && isNegative(dx)) {
			// When both dx and dy are negative, the folded angle is moved by half a turn: a search
			// result of 30 becomes 210.
			angle += FULL_ROTATION;
		}
		if (isNegative(dy) && isNonNegative(dx)) {
			angle = c[178] - angle;
		}
		// The three adjustments above are mutually exclusive, so at most one applies. Positive dx
		// with non-negative dy returns the search result unchanged.
		return angle;
	}

	/** Wrap degrees by one full turn into the 0-359 range. */
	public static final int normalizeDegrees(int angle) {
		int[] c = constants4;
		// At most one turn is added or removed. An input of -30 becomes 330 through the second
		// test, but an input more than one turn out of range, such as -400, comes back as -40.
		if (atLeast(angle, c[178])) {
			angle -= FULL_CIRCLE;
		}
		if (isNegative(angle)) {
			angle += FULL_CIRCLE;
		}
		return angle;
	}

	/** Random integer in [min, max). */
	public static int randomRange(int min, int max) {
		// Random.nextInt throws IllegalArgumentException unless max - min is positive, so max must
		// exceed min. For min 5 and max 8 the result is 5, 6 or 7.
		return min + random.nextInt(max - min);
	}

	/** Euclidean distance between two 2D points (integer Newton sqrt). */
	public static int distance(int x1, int y1, int x2, int y2) {
		int d = CENTER_Y;
		int[] c = constants4;
		// The squares are summed in int, so the result is meaningful only while the squared
		// distance fits in an int. Identical points give zero and return before any division.
		int sq = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
		if (isNonPositive(sq)) {
			return d;
		}
		// Newton-Raphson integer square root
		int guess = (sq + c[1]) / c[3];
		while (true) {
			int prev = guess;
			guess = (prev + sq / prev) / c[3];
			if (atLeast(guess, prev)) {
				return prev;
			}
		}
	}

	/** Random integer in [0, bound). */
	public static int randomInt(int bound) {
		// bound must be positive, or Random.nextInt throws IllegalArgumentException.
		return random.nextInt(bound);
	}

	/** Absolute value. */
	public static int abs(int value) {
		// Zero takes the negation branch and stays zero. Integer.MIN_VALUE negates to itself, so
		// it stays negative.
		return isPositive(value) ? value : -value;
	}

	/** Draw an asset centered on the translated origin. */
	public static void drawCentered(AssetBase painter) {
		// Translates the painter by the negatives of its getX and drawTile results. It then sets a
		// clip of Screen.width by Screen.height starting at zero, zero.
		painter.translate(-painter.getX(), -painter.drawTile());
		int cx = CENTER_X;
		painter.setClip(cx, cx, Screen.width, Screen.height);
	}

	/** Split a string by a delimiter token. */
	public static String[] splitString(String text, String delimiter, int count) {
		int d = CENTER_Y;
		// Each recursion level finds one delimiter and passes the remaining text with count + 1.
		// The deepest call, which finds none, allocates an array with one slot per piece, and each
		// level fills its own slot on the way back. For "a,b,c" with "," and count 0, the calls
		// reach count 2, allocate three slots and fill "c", "b", "a" in that order. Starting with
		// a count above zero leaves the leading slots null.
		int idx = text.indexOf(delimiter);
		String[] parts;
		if (isNonNegative(idx)) {
			parts = splitString(text.substring(idx + delimiter.length()), delimiter, count + 1);
		} else {
			parts = new String[count + 1];
			// With no delimiter left, the whole remaining text is this level's piece. A trailing
			// delimiter, as in "a,", therefore yields an empty last piece.
			idx = text.length();
		}
		parts[count] = text.substring(d, idx);
		return parts;
	}

	/** Format remaining milliseconds into a human-readable countdown string. */
	public static String formatCountdown(long endMs, int deltaMs) {
		String result = "";
		// deltaMs shifts the deadline before it is compared with the current clock. The difference
		// is truncated to whole seconds, so less than one second left counts as zero and returns
		// the empty string.
		long remaining = (endMs + deltaMs - System.currentTimeMillis()) / 1000L;
		long l = 0L;
		if (isNonPositive(compareLong(remaining, l))) {
			return result;
		}
		long days = 0L;
		long hours = 0L;
		// minutes starts as total minutes and seconds as total seconds. The branch matching the
		// size of remaining replaces only the fields that its output format prints.
		long minutes = remaining / 60L;
		long seconds = remaining;
		// For 90061 seconds, days is 1 and hours is 3661 / 3600 = 1, which prints "1d01h". The
		// leftover minutes and seconds are not shown.
		if (isNonNegative(compareLong(remaining, 86400L))) {
			days = remaining / 86400L;
			hours = remaining % 86400L / 3600L;
		} else if (isNonNegative(compareLong(remaining, 3600L))) {
			hours = remaining / 3600L;
			minutes = remaining % 3600L / 60L;
		} else if (isNonNegative(compareLong(remaining, 60L))) {
			seconds = remaining % 60L;
		} else {
			seconds = remaining;
		}
		String text;
		// The largest nonzero unit picks the format. The second unit is omitted when it is zero
		// and padded to two digits when below ten. So 3600 seconds prints "1h", 36000 seconds
		// prints "10h", and 90000 seconds prints "1d".
		if (isPositive(compareLong(days, l))) {
			int ten = TEN;
			if (isNonNegative(compareLong(days, ten))) {
				text = isNegative(compareLong(hours, 1L)) ? new StringBuffer(String.valueOf(days))
								.append("d")
								.toString()
						: isNegative(compareLong(hours, ten))
								? new StringBuffer(String.valueOf(days))
										.append("d0")
										.append(hours)
										.append("h")
										.toString()
								: new StringBuffer(String.valueOf(days))
										.append("d")
										.append(hours)
										.append("h")
										.toString();
			} else if (isNonNegative(compareLong(days, ten))) {
				text = result;
			} else {
				text = isNegative(compareLong(hours, 1L)) ? new StringBuffer(String.valueOf(days))
								.append("d")
								.toString()
						: isNegative(compareLong(hours, ten))
								? new StringBuffer(String.valueOf(days))
										.append("d0")
										.append(hours)
										.append("h")
										.toString()
								: new StringBuffer(String.valueOf(days))
										.append("d")
										.append(hours)
										.append("h")
										.toString();
			}
		} else if (isPositive(compareLong(hours, 0L))) {
			int ten = TEN;
			if (isNonNegative(compareLong(hours, ten))) {
				text = isNegative(compareLong(minutes, 1L)) ? new StringBuffer(String.valueOf(hours))
								.append("h")
								.toString()
						: isNegative(compareLong(minutes, ten))
								? new StringBuffer(String
										.valueOf(hours))
										.append("h0")
										.append(minutes)
										.append("m")
										.toString()
								: new StringBuffer(String.valueOf(hours))
										.append("h")
										.append(minutes)
										.append("m")
										.toString();
			} else if (isNonNegative(compareLong(hours, ten))) {
				text = result;
			} else {
				text = isNegative(compareLong(minutes, 1L)) ? new StringBuffer(String.valueOf(hours))
								.append("h")
								.toString()
						: isNegative(compareLong(minutes, ten))
								? new StringBuffer(String
										.valueOf(hours))
										.append("h0")
										.append(minutes)
										.append("m")
										.toString()
								: new StringBuffer(String.valueOf(hours))
										.append("h")
										.append(minutes)
										.append("m")
										.toString();
			}
		} else if (isPositive(compareLong(minutes, 0L))) {
			// Seconds are printed here even when zero and are padded below ten, so 120 seconds
			// prints "2m00s" and 615 seconds prints "10m15s".
			int ten = TEN;
			if (isNonNegative(compareLong(minutes, ten))) {
				text = isNonNegative(compareLong(seconds, ten))
						? new StringBuffer(String.valueOf(minutes)).append("m").append(seconds).append("s").toString()
						: isNonNegative(compareLong(seconds, ten)) ? result
								: new StringBuffer(String.valueOf(minutes))
										.append("m0")
										.append(seconds)
										.append("s")
										.toString();
			} else if (isNonNegative(compareLong(minutes, ten))) {
				text = result;
			} else if (isNonNegative(compareLong(seconds, ten))) {
				text = new StringBuffer(String.valueOf(minutes)).append("m").append(seconds).append("s").toString();
			} else {
				text = isNonNegative(compareLong(seconds, ten)) ? result
						: new StringBuffer(String.valueOf(minutes)).append("m0").append(seconds).append("s").toString();
			}
		} else {
			// Under one minute the seconds are padded to two digits, so 7 seconds prints "07s" and
			// 42 seconds prints "42s".
			text = isNegative(compareLong(seconds, 10L))
					? new StringBuffer("0").append(seconds).append("s").toString()
					: new StringBuffer(String.valueOf(seconds)).append("s").toString();
		}

		return text;
	}

	/** Open a JAR resource and return a DataInputStream, or null if it is missing. */
	public static DataInputStream openResource(String path) {
		// The lookup goes through String.class. A missing resource gives null from
		// getResourceAsStream, and that null is returned instead of a stream. The caller owns any
		// returned stream and must close it.
		InputStream in = "".getClass().getResourceAsStream(path);
		DataInputStream data = null;
		if (isNotNull(in)) {
			data = new DataInputStream(in);
		}
		return data;
	}

	/** Test whether point (px, py) lies inside rectangle (x, y, w, h). */
	public static boolean inRect(int px, int py, int x, int y, int w, int h) {
		int[] c = constants4;
		// Edges at x and y count as inside, while edges at x + w and y + h count as outside. With
		// x 0 and w 10, px 9 is inside and px 10 is not, and a zero or negative width or height
		// contains no point. Each outcome returns a flag read from constants4 rather than a
		// boolean literal.
		if (atLeast(px, x) && lessThan(px, x + w) && atLeast(py, y)
				&& lessThan(py, y + h)) {
			return c[1] != 0;
		}
		return c[174] != 0;
	}

	/** Integer square root (Newton-Raphson). */
	public static int isqrt(int value) {
		int zero = CENTER_Y;
		int[] c = constants4;
		if (isNonPositive(value)) {
			return zero;
		}
		// Starts from an estimate derived from value and stops as soon as a Newton step fails to
		// lower the guess, returning that guess. Zero and negative inputs return zero before any
		// division happens.
		int guess = (value + c[1]) / c[3];
		while (true) {
			int next = (guess + value / guess) / c[3];
			if (atLeast(next, guess)) {
				return guess;
			}
			guess = next;
		}
	}

	/** Return a calendar pinned to GMT+7. */
	public static Calendar getCalendar() {
		// The zone is a fixed seven-hour offset from GMT, so the calendar never shifts for
		// daylight saving and does not follow the default zone.
		return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
	}

	/**
	 * Allocates constants4 with 179 slots and computes each entry from literals, string lengths,
	 * XOR, shifts and sums. The expressions contain no variables, so repeated calls rebuild an
	 * identical array.
	 */
	private static void initConstants() {
		constants4 = new int[179];
		constants4[0] = 110 + 78 - -7 + 18 ^ (0x75 ^ 0x32) << " ".length();
		constants4[1] = " ".length();
		constants4[2] = (0xdf ^ 0xa6 ^ (0x9b ^ 0x9c) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
		constants4[3] = " ".length() << " ".length();
		constants4[4] = (0x40 ^ 0x49) << (" ".length() << " ".length());
		constants4[5] = "   ".length();
		constants4[6] = (72 + 112 - 153 + 116 ^ (0x1a ^ 0xb) << "   ".length()) << " ".length();
		constants4[7] = " ".length() << (" ".length() << " ".length());
		constants4[8] = 7 ^ 0x40;
		constants4[9] = 0x86 ^ 0x83;
		constants4[10] = (0x98 ^ 0x81) << (" ".length() << " ".length()) ^ (0x90 ^ 0xad);
		constants4[11] = "   ".length() << " ".length();
		constants4[12] = (1 ^ 0x3e) << (" ".length() << " ".length()) ^ 107 + 10 - 0 + 34;
		constants4[13] = " ".length() << " ".length() ^ (0x2e ^ 0x2b);
		constants4[14] = (0x54 ^ 0x3f) << " ".length() ^ 156 + 103 - 229 + 141;
		constants4[15] = " ".length() << "   ".length();
		constants4[16] = ((0x9a ^ 0x91) << "   ".length()) + (0x91 ^ 0xa6) - ((0xc ^ 0x11) << " ".length())
				+ ((0x31 ^ 0x2c) << " ".length());
		constants4[17] = 0x41 ^ 0x48;
		constants4[18] = (0xb2 ^ 0xb7) << (0x16 ^ 0x13);
		constants4[19] = (111 + 82 - 102 + 42 ^ " ".length() << (0x38 ^ 0x3f)) << " ".length();
		constants4[20] = (0x6e ^ 0x37) << " ".length();
		constants4[21] = 0x76 ^ 0x63 ^ (0x78 ^ 0x77) << " ".length();
		constants4[22] = 108 + 31 - -42 + 14;
		constants4[23] = "   ".length() << (" ".length() << " ".length());
		constants4[24] = 77 + 127 - 170 + 179;
		constants4[25] = (0x4d ^ 0x46) << (" ".length() << (" ".length() << " ".length())) ^ 65 + 68 - 88 + 144;
		constants4[26] = ((0x5b ^ 0x4c) << (" ".length() << " ".length()) ^ (0x4f ^ 0x60)) << " ".length();
		constants4[27] = (0xa4 ^ 0xa3) << " ".length();
		constants4[28] = (0x87 ^ 0x98) << "   ".length();
		constants4[29] = 0x69 ^ 0x66;
		constants4[30] = (0x68 ^ 0x65) + (220 + 35 - 122 + 110) - (0x55 ^ 0x1a) + ((0x1e ^ 0x15) << "   ".length());
		constants4[31] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants4[32] = " ".length() + (" ".length() << ("   ".length() << " ".length())) - -(0x3e ^ 0x7b)
				+ (0x5e ^ 0x59) << " ".length();
		constants4[33] = (0x44 ^ 0x5d) << " ".length() ^ (0x12 ^ 0x31);
		constants4[34] = 167 + 91 - 1 + 42;
		constants4[35] = (0x29 ^ 0x52 ^ (0xcb ^ 0xc6) << (" ".length() << " ".length())) << (" ".length() << " ".length());
		constants4[36] = 0x64 ^ 0x77;
		constants4[37] = ((3 ^ 0x40) << (" ".length() << " ".length())) + (" ".length() << (" ".length() << " ".length()))
				- ((0xf5 ^ 0xb2) << " ".length()) + (103 + 49 - -19 + 32);
		constants4[38] = ((0xed ^ 0xc4) << (" ".length() << " ".length()) ^ 46 + 138 - 123 + 100)
				<< (" ".length() << " ".length());
		constants4[39] = 168 + 111 - 209 + 105 << " ".length();
		constants4[40] = (0x84 ^ 0x8b) << (" ".length() << " ".length()) ^ (0xbb ^ 0x92);
		constants4[41] = ((0x22 ^ 0x27) << (0xc6 ^ 0xc3)) + (178 + 77 - 199 + 165) - (115 + 93 - 72 + 1 << " ".length())
				+ ((0x18 ^ 0x59) << (" ".length() << " ".length()));
		constants4[42] = (0x16 ^ 0x6f ^ (0x81 ^ 0xb8) << " ".length()) << " ".length();
		constants4[43] = "   ".length() << (3 ^ 0x28 ^ (0xab ^ 0xa0) << (" ".length() << " ".length()));
		constants4[44] = 36 + 59 - 34 + 68 ^ (0x25 ^ 0x6e) << " ".length();
		constants4[45] = (0x2c ^ 0x35) << (" ".length() << (" ".length() << " ".length()));
		constants4[46] = "   ".length() << "   ".length();
		constants4[47] = (0x5d ^ 0x50) << (0x2a ^ 0x2f);
		constants4[48] = (0x62 ^ 0x73) << "   ".length() ^ 101 + 55 - 136 + 125;
		constants4[49] = (56 + 188 - 102 + 47 << " ".length()) + (325 + 175 - 190 + 43)
				- (298 + 177 - 452 + 282 << " ".length()) + ((0x28 ^ 0xf) << "   ".length());
		constants4[50] = ((0x54 ^ 0x5d) << " ".length() ^ (0x35 ^ 0x2a)) << " ".length();
		constants4[51] = 17 + 60 - -80 + 292;
		constants4[52] = (0xa1 ^ 0x9c) << " ".length() ^ (0xe3 ^ 0x82);
		constants4[53] = 78 + 320 - 79 + 146;
		constants4[54] = (0xc7 ^ 0xc0) << (" ".length() << " ".length());
		constants4[55] = (0x3d ^ 0) + (0x88 ^ 0xc7) - -(205 + 68 - 251 + 198) + (0xb9 ^ 0xc0);
		constants4[56] = 0x8a ^ 0xbb ^ (0x5b ^ 0x50) << (" ".length() << " ".length());
		constants4[57] = ((0x9c ^ 0xb1) << (" ".length() << " ".length()) ^ 11 + 107 - 4 + 57)
				<< (" ".length() << (" ".length() << " ".length()));
		constants4[58] = ((0xb7 ^ 0xb8) << (" ".length() << " ".length()) ^ (0x24 ^ 0x17)) << " ".length();
		constants4[59] = " ".length() << (" ".length() << (" ".length() << " ".length()) ^ (0x3f ^ 0x32));
		constants4[60] = 0xf3 ^ 0xc4 ^ (0xc0 ^ 0xc5) << "   ".length();
		constants4[61] = (117 + 123 - 197 + 174 << " ".length()) + ((0xad ^ 0x82) << (" ".length() << " ".length()))
				- (112 + 41 - 96 + 74 << " ".length()) + (150 + 81 - 77 + 13);
		constants4[62] = " ".length() << (0xb2 ^ 0xb7);
		constants4[63] = ((0x74 ^ 0x6b) << (" ".length() << " ".length())) + ((0xbb ^ 0xbc) << " ".length())
				- ((0x46 ^ 0x51) << " ".length()) + (40 + 121 - -62 + 228);
		constants4[64] = (0x1e ^ 0x5f) << " ".length() ^ 137 + 40 - 48 + 34;
		constants4[65] = 235 + 270 - 239 + 13 << " ".length();
		constants4[66] = (0xf ^ 0x1e) << " ".length();
		constants4[67] = 299 + 229 - -10 + 35;
		constants4[68] = 0xf7 ^ 0xbe ^ (0x78 ^ 0x4d) << " ".length();
		constants4[69] = 54 + 217 - -12 + 304;
		constants4[70] = (0x4c ^ 0x51) + ((0x2d ^ 0x26) << (" ".length() << " ".length())) - -(63 + 116 - 164 + 121)
				+ ((0x20 ^ 0x37) << (" ".length() << " ".length())) << " ".length();
		constants4[71] = 0x8a ^ 0xaf;
		constants4[72] = ((0 ^ 0x2d) << " ".length() ^ (0x2e ^ 0x39)) << "   ".length();
		constants4[73] = ((0xbf ^ 0xb8) << "   ".length() ^ (0x3b ^ 0x10)) << " ".length();
		constants4[74] = ((0x60 ^ 0x77) << " ".length()) + ((0x37 ^ 0x44) << " ".length()) - (2 ^ 0x5b)
				+ (" ".length() << (0x78 ^ 0x7f)) << " ".length();
		constants4[75] = 32 + 141 - 43 + 25 ^ (0x36 ^ 0x19) << (" ".length() << " ".length());
		constants4[76] = 7 + 8 - -56 + 90 << (" ".length() << " ".length());
		constants4[77] = (1 ^ 4) << "   ".length();
		constants4[78] = 71 + 143 - 78 + 193 << " ".length();
		constants4[79] = 15 + 69 - 16 + 59 ^ (0x73 ^ 0x58) << " ".length();
		constants4[80] = ((0x39 ^ 0x30) << (" ".length() << " ".length()) ^ (0x5b ^ 0x6a))
				<< (0xfd ^ 0xba ^ (0x15 ^ 0x34) << " ".length());
		constants4[81] = ((0x92 ^ 0xb9) << " ".length() ^ (0x12 ^ 0x51)) << " ".length();
		constants4[82] = 112 + 498 - 367 + 424 + (285 + 635 - 614 + 335) - (311 + 1109 - 927 + 750)
				+ (0 + 36 - -63 + 56 << (" ".length() << " ".length()));
		constants4[83] = (0xed ^ 0x98) << " ".length() ^ 113 + 77 - 145 + 148;
		constants4[84] = 76 + 116 - 38 + 195 << " ".length();
		constants4[85] = (0xa8 ^ 0xa3) << (" ".length() << " ".length());
		constants4[86] = (0x76 ^ 0x13) + (183 + 146 - 214 + 148 << " ".length()) - (0x31 ^ 0x5c) + (167 + 147 - 195 + 74);
		constants4[87] = 0x59 ^ 0x74;
		constants4[88] = ((0xf7 ^ 0xc0) << " ".length()) + (0xf3 ^ 0x84) - (83 + 184 - 79 + 7) + (22 + 2 - -61 + 62)
				<< (" ".length() << " ".length());
		constants4[89] = (2 ^ 0x15) << " ".length();
		constants4[90] = 0 + 453 - 271 + 555;
		constants4[91] = "   ".length() << " ".length() ^ (0x7f ^ 0x56);
		constants4[92] = 395 + 279 - 393 + 300 + (345 + 444 - 406 + 212) - (505 + 256 - 535 + 371)
				+ ((0xb ^ 0x5e) << " ".length());
		constants4[93] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		constants4[94] = 290 + 73 - 80 + 14 + ((0x5b ^ 0x4a) << (" ".length() << (" ".length() << " ".length())))
				- ((0x58 ^ 0x5d) << ("   ".length() << " ".length())) + (" ".length() << (0xa0 ^ 0xa9));
		constants4[95] = 0x67 ^ 0x56;
		constants4[96] = (187 + 50 - 83 + 43 << " ".length()) + (213 + 186 - 293 + 121 << " ".length())
				- (214 + 171 - 256 + 292 << " ".length()) + (157 + 471 - 321 + 460);
		constants4[97] = ((0xaf ^ 0x8c) << (" ".length() << " ".length()) ^ 128 + 34 - 109 + 96) << " ".length();
		constants4[98] = (" ".length() << " ".length() ^ (0x27 ^ 0x14))
				<< (" ".length() << (" ".length() << " ".length()));
		constants4[99] = 0x54 ^ 0x67;
		constants4[100] = 140 + 124 - 192 + 127 << (" ".length() << " ".length());
		constants4[101] = (0x9b ^ 0x96) << (" ".length() << " ".length());
		constants4[102] = (215 + 251 - 207 + 44 << " ".length()) + (0x42 ^ 0x73) - (7 + 4 - -55 + 75 << " ".length())
				+ (93 + 93 - 152 + 183 << " ".length());
		constants4[103] = (0xb1 ^ 0x92) << " ".length() ^ (0x23 ^ 0x50);
		constants4[104] = 81 + 277 - 320 + 279 + (43 + 57 - 88 + 123 << " ".length())
				- (82 + 76 - 104 + 123 << " ".length())
				+ ((0xb6 ^ 0xbd) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
		constants4[105] = ((0x90 ^ 0x99) << "   ".length()) + (0xf ^ 0x2c) - -"  ".length()
				+ ((0x43 ^ 0x72) << " ".length()) << (" ".length() << " ".length());
		constants4[106] = 0xae ^ 0x99;
		constants4[107] = 2 + 553 - 485 + 553 + ((0x2f ^ 0x64) << (" ".length() << " ".length())) - (165 + 111 - 100 + 21)
				+ (0x6b ^ 0x1a);
		constants4[108] = (0x9a ^ 0x9d) << "   ".length();
		constants4[109] = 344 + 104 - 236 + 637;
		constants4[110] = 0x44 ^ 0x3d ^ " ".length() << ("   ".length() << " ".length());
		constants4[111] = 435 + 784 - 780 + 420;
		constants4[112] = (0xa5 ^ 0xb8) << " ".length();
		constants4[113] = 22 + 9 - -3 + 129 + (61 + 9 - -2 + 105) - (25 + 281 - -3 + 8) + ((0xf4 ^ 0x95) << " ".length())
				<< (" ".length() << " ".length());
		constants4[114] = 0xbe ^ 0xad ^ (0x3c ^ 0x39) << "   ".length();
		constants4[115] = 229 + 332 - 473 + 351 << " ".length();
		constants4[116] = (0 ^ 0x7b ^ (0x35 ^ 0x28) << (" ".length() << " ".length())) << (" ".length() << " ".length());
		constants4[117] = 602 + 334 - 696 + 647;
		constants4[118] = 0x4a ^ 0x21 ^ (0x6b ^ 0x40) << " ".length();
		constants4[119] = (0x45 ^ 0x42) << (0x74 ^ 0x73);
		constants4[120] = (" ".length() << " ".length() ^ (0x25 ^ 0x38)) << " ".length();
		constants4[121] = (11 + 84 - 75 + 159 ^ (0x2c ^ 0x4d) << " ".length()) << "   ".length();
		constants4[122] = 0x6a ^ 0x55;
		constants4[123] = (0x2c ^ 0x17 ^ " ".length() << " ".length()) << (" ".length() << (" ".length() << " ".length()));
		constants4[124] = " ".length() << ("   ".length() << " ".length());
		constants4[125] = (0xae ^ 0xbb ^ (0x11 ^ 0x22) << " ".length()) << "   ".length();
		constants4[126] = 80 + 45 - 19 + 21 ^ (0x8e ^ 0x91) << " ".length();
		constants4[127] = (0x93 ^ 0x8e) << (0x32 ^ 0x37);
		constants4[128] = (0x27 ^ 0x4e ^ (0x6c ^ 0x65) << "   ".length()) << " ".length();
		constants4[129] = 539 + 683 - 520 + 233;
		constants4[130] = 0x70 ^ 0x33;
		constants4[131] = (315 + 41 - 272 + 275 << " ".length()) + ((0xee ^ 0x83) << " ".length())
				- (198 + 457 - 159 + 41) + ((0xae ^ 0xbf) << (0x52 ^ 0x57));
		constants4[132] = (0x34 ^ 0x3f ^ (0x4d ^ 0x40) << " ".length()) << (" ".length() << " ".length());
		constants4[133] = ((0x61 ^ 0x24) << (" ".length() << " ".length())) + ((0x61 ^ 0x20) << " ".length())
				- -(84 + 5 - -10 + 134) + (127 + 14 - 129 + 143 << " ".length());
		constants4[134] = " ".length() << " ".length() ^ (0xe0 ^ 0xa7);
		constants4[135] = (0x36 ^ 0x43) + ((0x73 ^ 0x64) << (" ".length() << " ".length())) - (0xa7 ^ 0xc2)
				+ (125 + 64 - 120 + 62) << (" ".length() << " ".length());
		constants4[136] = (0xe ^ 0x2d) << " ".length();
		constants4[137] = (0xda ^ 0x8b) + ((0x9d ^ 0x80) << "   ".length()) - ((0x76 ^ 0x69) << "   ".length())
				+ ((0x6e ^ 0x63) << (0x3d ^ 0x38)) << " ".length();
		constants4[138] = ((0x20 ^ 0x3d) << "   ".length() ^ 58 + 48 - -24 + 15) << "   ".length();
		constants4[139] = ((0xa ^ 0x17) << " ".length() ^ (0xf6 ^ 0xc5)) << "   ".length();
		constants4[140] = ((0x51 ^ 0x42) << (" ".length() << (" ".length() << " ".length()))) + (214 + 190 - -48 + 23)
				- (446 + 597 - 612 + 176) + (108 + 231 - 108 + 84) << " ".length();
		constants4[141] = 203 + 182 - 288 + 108 ^ (0xd ^ 0x2c) << (" ".length() << " ".length());
		constants4[142] = (0xca ^ 0xa5) + (370 + 110 - 317 + 402)
				- ((0x8d ^ 0x98) << (" ".length() << (" ".length() << " ".length()))) + (472 + 399 - 519 + 287);
		constants4[143] = (0xb2 ^ 0x89 ^ (0xd ^ 2) << " ".length()) << " ".length();
		constants4[144] = ("   ".length() << " ".length() ^ (0xff ^ 0x82)) << "   ".length();
		constants4[145] = 0x70 ^ 0x3b;
		constants4[146] = 620 + 930 - 848 + 287;
		constants4[147] = (18 + 62 - -59 + 18 ^ (0xdf ^ 0x98) << " ".length()) << (" ".length() << " ".length());
		constants4[148] = ((0x9f ^ 0xa8) << (" ".length() << " ".length())) + ((0x57 ^ 0x22) << " ".length())
				- ("   ".length() << (" ".length() << " ".length())) + (0x60 ^ 0x57) << " ".length();
		constants4[149] = 0x6b ^ 0x26;
		constants4[150] = 59 + 30 - -71 + 15 + (0 + 202 - 123 + 184) - -(0x5e ^ 0x66) + (0x98 ^ 0x9d) << " ".length();
		constants4[151] = (0x4c ^ 0x6b) << " ".length();
		constants4[152] = 332 + 212 - 118 + 75 << " ".length();
		constants4[153] = 0x27 ^ 0x68;
		constants4[154] = ((0x53 ^ 0x58) << (0x43 ^ 0x46)) + (467 + 739 - 483 + 114) - (340 + 198 - 477 + 292)
				+ (8 + 61 - 20 + 120);
		constants4[155] = (0x87 ^ 0x82) << (" ".length() << (" ".length() << " ".length()));
		constants4[156] = (0x62 ^ 0x5d) << (" ".length() << (" ".length() << " ".length()));
		constants4[157] = 183 + 59 - 173 + 160 ^ (0x58 ^ 0x75) << (" ".length() << " ".length());
		constants4[158] = ((0xbd ^ 0xb6) << (" ".length() << (" ".length() << " ".length()))) + (57 + 528 - 89 + 43)
				- ((7 ^ 0x1e) << (" ".length() << (" ".length() << " ".length()))) + ((0xee ^ 0xb9) << "   ".length());
		constants4[159] = (0x71 ^ 0x58) << " ".length();
		constants4[160] = ((0x17 ^ 0x40) << " ".length()) + ((0xd ^ 0x74) << (" ".length() << " ".length()))
				- ((0x82 ^ 0x85) << (0x29 ^ 0x2c)) + (0x5b ^ 0x12) << " ".length();
		constants4[161] = 14 + 142 - 113 + 182 ^ (0xfa ^ 0xa3) << " ".length();
		constants4[162] = 121 + 76 - 128 + 58 << "   ".length();
		constants4[163] = (120 + 56 - 136 + 125 ^ (5 ^ 0xe) << (" ".length() << (" ".length() << " ".length())))
				<< (" ".length() << " ".length());
		constants4[164] = (136 + 92 - 158 + 97 << " ".length()) + (54 + 58 - 106 + 219) - (240 + 142 - 307 + 236)
				+ (124 + 247 - 351 + 241) << " ".length();
		constants4[165] = 0x54 ^ 1;
		constants4[166] = ((0x51 ^ 0x56) << (0xb1 ^ 0xb4)) + (0x28 ^ 0x4f) - (0x44 ^ 0x1f) + (0x44 ^ 0x57)
				<< (" ".length() << " ".length());
		constants4[167] = (0x3f ^ 0x14) << " ".length();
		constants4[168] = 203 + 122 - -52 + 134 << " ".length();
		constants4[169] = 0x29 ^ 0x7e;
		constants4[170] = 549 + 828 - 839 + 485;
		constants4[171] = (0x23 ^ 0x24 ^ "   ".length() << (" ".length() << " ".length())) << "   ".length();
		constants4[172] = " ".length() << ((152 + 149 - 179 + 57 ^ (0x73 ^ 0x28) << " ".length()) << " ".length());
		constants4[173] = ((0xa8 ^ 0xa1) << (" ".length() << (" ".length() << " ".length())) ^ 112 + 185 - 149 + 41)
				<< " ".length();
		constants4[174] = (0xfe ^ 0x8b ^ (0x64 ^ 0x5b) << " ".length())
				& (121 + 51 - 100 + 97 ^ (0xd1 ^ 0x80) << " ".length() ^ -" ".length());
		constants4[175] = (117083281 + 72408540 - 73411191 + 40581955 << "   ".length())
				+ (787643603 + 340949858 - 524148458 + 444322066)
				- (62440675 + 33805321 - -107689669 + 20930870 << "   ".length())
				+ (208658165 + 220519028 - 226809020 + 619805916 << " ".length());
		constants4[176] = (8 ^ 0x25) << (" ".length() << " ".length());
		constants4[177] = 40 + 43 - -30 + 22 << " ".length();
		constants4[178] = (46 + 13 - 19 + 99 ^ (0x2f ^ 0x7c) << " ".length()) << "   ".length();
	}

	/**
	 * Each helper below applies exactly one comparison operator to its arguments. atLeast together
	 * with lessThan forms the half-open range checks in sin, cos, atan2 and inRect.
	 */
	private static boolean atLeast(int a, int b) {
		return a >= b;
	}

	private static boolean lessThan(int a, int b) {
		return a < b;
	}

	private static boolean atMost(int a, int b) {
		return a <= b;
	}

	private static boolean greaterThan(int a, int b) {
		return a > b;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	private static boolean isZero(int a) {
		return a == 0;
	}

	private static boolean isNonNegative(int a) {
		return a >= 0;
	}

	private static boolean isNegative(int a) {
		return a < 0;
	}

	private static boolean isNonPositive(int a) {
		return a <= 0;
	}

	private static boolean isPositive(int a) {
		return a > 0;
	}

	/**
	 * Returns -1, 0 or 1 depending on the order of a and b, and formatCountdown tests only the
	 * sign. For example, compareLong(days, 10) being non-negative means days is at least ten.
	 */
	private static int compareLong(long a, long b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}

	/**
	 * Drops the references to all three tables, the generator and constants4. Afterwards,
	 * cinitclone and then buildTables must run before any method that reads them, or those methods
	 * throw NullPointerException.
	 */
	public static void clears() {
		sinTable = null;
		cosTable = null;
		ratioTable = null;
		random = null;
		constants4
				= null;
	}
}
