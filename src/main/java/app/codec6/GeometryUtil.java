/*
 * Integer geometry, timing and text helpers share one static state: initConstants builds the
 * constants3 table, and the value table shortsA is filled from it when the class loads.
 * buildTables then derives the mirrored table shortsB and the ratio table first from shortsA, so
 * it must run before tableB or angleOf are used. tableA and tableB wrap an angle through
 * normalizeAngle and split it into four ranges that reuse one stored table by reflecting indices
 * and flipping signs, while angleOf searches first to turn a direction back into an angle. The
 * remaining methods are standalone helpers for random numbers, integer square roots, string
 * splitting, countdown text and resource loading, and clears drops all static state.
 */
package app.codec6;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class GeometryUtil
{
	/**
	 * On class load this calls Static.regClass and then cinitclone, so constants3, shortsA and rng
	 * exist before any method runs; shortsB and first are not built here.
	 */
	static
	{
		Static.regClass(132);
		cinitclone();
	}

	/**
	 * Base value table, written only by cinitclone; tableA reads it directly and buildTables reads
	 * it to derive shortsB and first.
	 */
	private	static	short	shortsA[];

	/**
	 * Mirror of shortsA built by buildTables; it stays null until that method runs, so tableB
	 * throws a NullPointerException before then.
	 */
	private	static	short	shortsB[];

	/**
	 * Shared numeric constants from initConstants; the tables take their lengths, fill positions,
	 * values and range bounds from it, so it must be built before any of them.
	 */
	private static int constants3[];

	/**
	 * Rebuilds constants3, fills a fresh value table and creates a new Random; being public it can
	 * also restore state after clears, though shortsB and first still need buildTables afterwards.
	 */
	public static void cinitclone()
	{
		initConstants();
		short  lSinRagll[];
		// The length comes from constants3[0], and every fill position taken from constants3 below
		// must stay under it or the store throws ArrayIndexOutOfBoundsException.
		short[] ss = (lSinRagll = new short[constants3[0]]);

		// Each store takes both its position and its value from constants3, and some entries serve
		// as a value in one store and as a position in another, so changing one constant can move
		// or change several table entries.
		ss[constants3[1]] = (short)constants3[2];
		ss[constants3[3]] = (short)constants3[4];
		ss[constants3[5]] = (short)constants3[6];
		ss[constants3[7]] = (short)constants3[8];
		ss[constants3[9]] = (short)constants3[10];
		ss[constants3[11]] = (short)constants3[12];
		ss[constants3[13]] = (short)constants3[14];
		ss[constants3[15]] = (short)constants3[16];
		ss[constants3[17]] = (short)constants3[18];
		ss[constants3[19]] = (short)constants3[20];
		ss[constants3[21]] = (short)constants3[22];
		ss[constants3[23]] = (short)constants3[24];
		ss[constants3[25]] = (short)constants3[26];
		ss[constants3[27]] = (short)constants3[28];
		ss[constants3[29]] = (short)constants3[30];
		ss[constants3[31]] = (short)constants3[32];
		ss[constants3[33]] = (short)constants3[34];

		ss[constants3[2]] = (short)constants3[35];
		ss[constants3[36]] = (short)constants3[37];
		ss[constants3[38]] = (short)constants3[39];
		ss[constants3[40]] = (short)constants3[41];
		ss[constants3[42]] = (short)constants3[43];
		ss[constants3[44]] = (short)constants3[45];
		ss[constants3[46]] = (short)constants3[47];
		ss[constants3[48]] = (short)constants3[49];
		ss[constants3[50]] = (short)constants3[51];
		ss[constants3[52]] = (short)constants3[53];
		ss[constants3[54]] = (short)constants3[55];
		ss[constants3[56]] = (short)constants3[57];
		ss[constants3[58]] = (short)constants3[59];
		ss[constants3[60]] = (short)constants3[61];
		ss[constants3[62]] = (short)constants3[63];
		ss[constants3[64]] = (short)constants3[65];
		ss[constants3[66]] = (short)constants3[67];
		ss[constants3[68]] = (short)constants3[69];

		ss[constants3[4]] = (short)constants3[70];
		ss[constants3[71]] = (short)constants3[72];
		ss[constants3[73]] = (short)constants3[74];
		ss[constants3[75]] = (short)constants3[76];
		ss[constants3[77]] = (short)constants3[78];
		ss[constants3[79]] = (short)constants3[80];
		ss[constants3[81]] = (short)constants3[82];
		ss[constants3[83]] = (short)constants3[84];
		ss[constants3[85]] = (short)constants3[86];
		ss[constants3[87]] = (short)constants3[88];
		ss[constants3[89]] = (short)constants3[90];
		ss[constants3[91]] = (short)constants3[92];
		ss[constants3[93]] = (short)constants3[94];
		ss[constants3[95]] = (short)constants3[96];
		ss[constants3[97]] = (short)constants3[98];
		ss[constants3[99]] = (short)constants3[100];
		ss[constants3[101]] = (short)constants3[102];
		ss[constants3[103]] = (short)constants3[104];

		ss[constants3[6]] = (short)constants3[105];
		ss[constants3[106]] = (short)constants3[107];
		ss[constants3[108]] = (short)constants3[109];
		ss[constants3[110]] = (short)constants3[111];
		ss[constants3[112]] = (short)constants3[113];
		ss[constants3[114]] = (short)constants3[115];
		ss[constants3[116]] = (short)constants3[117];
		ss[constants3[118]] = (short)constants3[119];
		ss[constants3[120]] = (short)constants3[121];
		ss[constants3[122]] = (short)constants3[123];
		ss[constants3[124]] = (short)constants3[125];
		ss[constants3[126]] = (short)constants3[127];
		ss[constants3[128]] = (short)constants3[129];
		ss[constants3[130]] = (short)constants3[131];
		ss[constants3[132]] = (short)constants3[133];
		ss[constants3[134]] = (short)constants3[135];
		ss[constants3[136]] = (short)constants3[137];

		ss[constants3[8]] = (short)constants3[138];
		ss[constants3[139]] = (short)constants3[140];
		ss[constants3[141]] = (short)constants3[142];
		ss[constants3[143]] = (short)constants3[144];
		ss[constants3[145]] = (short)constants3[146];
		ss[constants3[147]] = (short)constants3[148];
		ss[constants3[149]] = (short)constants3[150];
		ss[constants3[151]] = (short)constants3[152];
		ss[constants3[153]] = (short)constants3[154];
		ss[constants3[155]] = (short)constants3[156];
		ss[constants3[157]] = (short)constants3[158];
		ss[constants3[159]] = (short)constants3[160];
		ss[constants3[161]] = (short)constants3[162];
		ss[constants3[163]] = (short)constants3[164];
		ss[constants3[165]] = (short)constants3[166];
		ss[constants3[167]] = (short)constants3[168];
		ss[constants3[169]] = (short)constants3[170];
		// This store and the one above share the value constants3[170], as the two stores below
		// share constants3[172]; any position no store names keeps Java's default of zero, which
		// matters to the zero check in buildTables.
		ss[constants3[171]] = (short)constants3[170];

		ss[constants3[10]] = (short)constants3[172];
		ss[constants3[173]] = (short)constants3[172];
		// The local array is filled in full before it replaces shortsA.
		shortsA = lSinRagll;
		// Created with the default seed and shared by randomRange and randomBelow.
		rng = new Random();
	}

	/**
	 * Derives shortsB and first from shortsA, so cinitclone must have run first; each call
	 * allocates new arrays rather than reusing the old ones.
	 */
	public	static	void	buildTables()
	{
		shortsB = new short[constants3[0]];
		first = new int[constants3[0]];
		// The bound is inclusive: the loop runs while i is not greater than constants3[173], so
		// the index constants3[173] - i walks shortsA backwards as i rises.
		for(int i = constants3[174]; !isGreater(i,constants3[173]); ++i)
		{
			// shortsB[i] holds the shortsA entry mirrored across constants3[173], which lets
			// tableB use the same reflection scheme as tableA.
			shortsB[i] = shortsA[constants3[173]-i];
			// A zero entry would make the division below throw ArithmeticException, so that slot
			// gets the fixed constants3[175] instead of a ratio.
			if(isZero((int)shortsB[i]))
				first[i] = constants3[175];
			else
				first[i] = (shortsA[i] << constants3[19]) / ((int)shortsB[i]);
		}
	}

	/**
	 * Returns the shortsA entry for a wrapped angle, reflecting the index for the upper three
	 * ranges and negating the result in the third and fourth, so the signs across the four ranges
	 * run positive, positive, negative, negative.
	 */
	public	final	static	int	tableA(int angle)
	{
		// normalizeAngle corrects by at most one turn, so the branches below see an in-range index
		// only when the input lies within one turn of the wrapped range.
		int thetaWrapped = normalizeAngle(angle);

			// quadrant 1

		if( isNonNegative(thetaWrapped) && isLess(thetaWrapped,constants3[173]))
		{
			// In the first range the wrapped angle is the index itself.
			return((int)shortsA[thetaWrapped]);
		}

  			// quadrant 2

		if(isGreaterOrEqual(thetaWrapped,constants3[173]) && isLess(thetaWrapped,constants3[176]))
		{
			// The second range subtracts the angle from constants3[176], so the index falls as the
			// angle rises.
			return((int)shortsA[constants3[176] - thetaWrapped]);
		}

			// quadrant 3

		else
		if(isGreaterOrEqual(thetaWrapped,constants3[176]) && isLess(thetaWrapped,constants3[177]))
		{
			// The third range shifts the index down by constants3[176] and negates the entry.
			return(-(int)shortsA[(thetaWrapped - constants3[176])]);
		}

			// quadrant 4

		else
		{
			// The fourth range subtracts the angle from constants3[178] and negates; this else
			// also receives any value the three tests above reject, such as a negative one.
			return(-(int)shortsA[(constants3[178] - thetaWrapped)]);
		}
	}

	/**
	 * Works like tableA over shortsB, but with the sign pattern positive, negative, negative,
	 * positive across the four ranges; shortsB must already exist.
	 */
	public	final	static	int	tableB(int angle)
	{
		int thetaWrapped = normalizeAngle(angle);

			// quadrant 1

		if( isNonNegative(thetaWrapped) && isLess(thetaWrapped,constants3[173]))
		{
			return((int)shortsB[thetaWrapped]);
		}

  			// quadrant 2

		if(isGreaterOrEqual(thetaWrapped,constants3[173]) && isLess(thetaWrapped,constants3[176]))
		{
			// Unlike tableA, the second range negates its mirrored entry.
			return(-(int)shortsB[(constants3[176] - thetaWrapped)]);
		}

			// quadrant 3

		else
		if(isGreaterOrEqual(thetaWrapped,constants3[176]) && isLess(thetaWrapped,constants3[177]))
		{
			return(-(int)shortsB[(thetaWrapped - constants3[176])]);
		}

			// quadrant 4

		else
		{
			// The fourth range keeps the sign, mirroring the index from constants3[178].
			return((int)shortsB[(constants3[178] - thetaWrapped)]);
		}
	}

	/**
	 * Fixed-point ratios of shortsA to shortsB, scaled by the same left shift of constants3[19]
	 * that angleOf applies to dy, so entries compare directly with its tangent; slots whose
	 * shortsB entry is zero hold constants3[175].
	 */
	private static int[]		first;

	/**
	 * Turns a direction dx, dy into an angle: it finds the first index whose entry in first
	 * reaches the absolute tangent, then moves that index into the range matching the signs of dx
	 * and dy. It reads first, so buildTables must have run, and dy shifted left must fit in an
	 * int.
	 */
	public	final	static	int	angleOf(int dx,int dy)
	{
			// handle vertical axis

		if(isZero(dx))
		{
			// With dx zero no tangent exists, so positive dy gives constants3[173] while zero or
			// negative dy gives constants3[177], including the case where both deltas are zero.
			if(isPositive(dy))
				return constants3[173];
			return constants3[177];
		}

  			// compute tangent

		int tangent = Math.abs((dy << constants3[19]) / dx);

			// now perform a linear search..

		int start = constants3[174];
		// The search covers indexes from constants3[174] through constants3[173]; taking the
		// absolute tangent keeps it within that one range, and signs are handled afterwards.
		int end = constants3[173];

		while(true)
		{
			// Running past end means no entry reaches the tangent, and the index falls back to
			// constants3[174] rather than end.
			if(isGreater(start,end))
			{
				start = constants3[174];
				break;
			}
			// The first entry at or above the tangent wins, so the result is the nearest index
			// only while entries of first grow with the index.
			if(isGreaterOrEqual(((int)first[start]),tangent))
			{
				break;
			}
			start += 1;

		}

			// find the correct quadrant here

		if(isNonNegative(dy) && isNegative(dx))
			start = constants3[176] - start;

		// The three sign tests are exclusive and test only dx and dy, so at most one adjustment
		// applies: dx negative with dy non-negative mirrors from constants3[176], both negative
		// adds 180, dy negative with dx non-negative mirrors from constants3[178], and both
		// non-negative keeps the index.
		if(isNegative(dy) && isNegative(dx))
			start += 180;

		if(isNegative(dy) && isNonNegative(dx))
			start = constants3[178] - start;

		return start;
	}

	/**
	 * The upper test uses constants3[178] as its threshold while the step is the literal 360, and
	 * each step applies at most once, so a value two or more turns out is moved by only one turn.
	 */
	public	final	static	int	normalizeAngle(int theta)
	{
		if( isGreaterOrEqual(theta,constants3[178]))
			theta -= 360;

		// This check runs after the subtraction, so a value the first step pushes below zero is
		// lifted back by 360.
		if(isNegative(theta))
			theta += 360;

		return theta;
	}

	/**
	 * Null after clears until cinitclone runs again, at which point both random helpers work
	 * again.
	 */
	private static Random rng;

	/**
	 * Returns a value from low up to but not including high, for example 5, 6 or 7 for
	 * randomRange(5, 8); Random.nextInt throws IllegalArgumentException unless high - low is
	 * positive, and that difference must fit in an int.
	 */
	public	static	int	randomRange(int low,int high)
	{
		return low + rng.nextInt(high-low);
	}

	/**
	 * Returns the integer square root of the squared distance by the same iteration as sqrt; the
	 * squared sum must fit in an int, so coordinate gaps need to stay small enough for their
	 * squares to add without overflow.
	 */
	public	static	int	distance(int x1, int y1, int x2, int y2)
	{
			// quick way to compute hypotenuse

		int delta = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);

		// A zero delta, or a sum that overflowed into a negative value, returns constants3[174]
		// without entering the loop.
		if(isNonPositive(delta))
			return constants3[174];

   			// babylonian algorithm

		int x = (delta + constants3[1]) / constants3[3];
		while(true)
		{
			// Every estimate stays at or above the floor root, so the loop stops as soon as the
			// next estimate no longer falls.
			int next = (x + delta / x) / constants3[3];
			if(isGreaterOrEqual(next,x))
				break;
			x = next;
		}
		return x;
	}

	/**
	 * Returns a value from 0 up to but not including high; high must be positive or Random.nextInt
	 * throws IllegalArgumentException.
	 */
	public	static	int	randomBelow(int high)
	{
		return rng.nextInt(high);
	}

	/**
	 * Zero and negatives take the negation, which leaves zero unchanged; Integer.MIN_VALUE negates
	 * to itself and so comes back negative.
	 */
	public	static	int	absValue(int value)
	{
		if(isPositive(value))
  			return value;
 		 return(-value);
	}

	/**
	 * Translates the painter by the negation of its reported getX and getY, then draws a tile at
	 * constants3[174] on both axes sized by SharedInstances.tileWidth and tileHeight; the painter
	 * is left at that new translation.
	 */
	public	static	void	drawBox(Painter painter)
	{
		painter.translate(-painter.getX(),-painter.getY());
		painter.drawTile(constants3[174],constants3[174],
		                 SharedInstances.tileWidth,
		                 SharedInstances.tileHeight);
	}

	/**
	 * Splits string at each occurrence of separator by recursing on the remainder after each
	 * match; the deepest call, which finds no separator, allocates the result array sized from its
	 * posn, and each caller fills its own slot on the way back. One level of recursion is used per
	 * separator, so inputs with very many separators can exhaust the stack.
	 */
	public	static	String	[] splitString(final String string,
	                                     final String separator,
	                                     int posn)
	{
		// An empty separator matches at position zero and leaves the remainder unchanged, so the
		// recursion never shortens the string and ends in StackOverflowError; separator must be
		// non-empty.
		int end = string.indexOf(separator);
		String strings[];
		if(isNonNegative(end))
		{
			String next = string.substring(end + separator.length());
			strings = splitString(next,separator,posn + constants3[1]);
		}
		else
		{
			strings = new String[posn + constants3[1]];
			// With no separator left, the final piece runs to the end of the string, so a trailing
			// separator yields an empty last piece.
			end = string.length();
		}
		// Each level stores the text before its own match at posn, so pieces keep their order and
		// adjacent separators give empty pieces.
		strings[posn] = string.substring(constants3[174],end);
		return(strings);
	}

	/**
	 * Formats the time left until the epoch-millisecond deadline time, with offset added in
	 * milliseconds, as days and hours, hours and minutes, minutes and seconds, or seconds alone,
	 * picking the pair by the largest unit present.
	 */
	public	static	String	formatRemaining(long time,     // epoch milliseconds
	                                      final int offset)
	{
		final String bad = "";
		// Subtracting the current clock makes this a countdown, and integer division drops any
		// partial second, so less than one second left counts as zero.
		final long total = (time - System.currentTimeMillis() + offset) / 1000L;
		// A deadline already reached or passed returns bad.
		if(isNonPositive(compareLong(total,0L)))
		{
			return(bad);
		}

		long dd = 0L;
		long hh = 0L;
		long mm = total / 60L;
		long ss = total;
		// Only one branch runs, chosen by the largest unit present: for total = 90061 the day
		// branch gives dd = 1 and hh = 3661 / 3600 = 1, which the formatting below turns into
		// 1d01h.
		if(isNonNegative(compareLong(total,86400L)))
		{

				// at least a day

			dd = total / 86400L;
			// mm and ss keep their unreduced values here, and the day format below prints neither
			// of them.
			hh = (total % 86400L) / 3600L;

		}
		else
		if(isNonNegative(compareLong(total,3600L)))
		{

				// at least an hour

			hh = (total) / 3600L;
			// For total = 3725 this gives hh = 1 and mm = 125 / 60 = 2, formatted as 1h02m.
			mm = (total % 3600L) / 60L;
		}
		else
		if(isNonNegative(compareLong(total,60L)))
		{

				// at least a minute

			ss = total % 60L;
		}
		final String remaining;
		// The day and hour formats drop the smaller unit when it is zero, and every format pads it
		// with a leading 0 below ten; 125 seconds print as 2m05s, 120 seconds as 2m00s, and 7
		// seconds as 07s.
		if(isPositive(compareLong(dd,0L)))
		{
			if(isNegative(compareLong(hh,1L)))
				remaining = dd + "d";
			else
			if(isNegative(compareLong(hh,10L)))
				remaining = dd + "d0" + hh + "h";
			else
				remaining = dd+ "d" + hh + "h";
		}
		else
		if(isPositive(compareLong(hh,0L)))
		{
			if(isNegative(compareLong(mm,1L)))
				remaining = hh + "h";
			else
			if(isNegative(compareLong(mm,10L)))
			{
				remaining = hh + "h0" + mm + "m";
			}
			else
				remaining = hh + "h" + mm + "m";
		}
		else
		if(isPositive(compareLong(mm,0L)))
		{
			if(isNonNegative(compareLong(ss,10L)))
				remaining = mm + "m" + ss + "s";
			else
				remaining = mm + "m0" + ss + "s";
		}
		else
		{
			if(isNegative(compareLong(ss,10L)))
				remaining = "0" + ss + "s";
			else
				remaining = ss + "s";
		}
		return(remaining);
	}

	/**
	 * Wraps the stream from String's class getResourceAsStream in a DataInputStream and returns
	 * null when no stream is found; a non-null result belongs to the caller, who must close it.
	 */
	public	static	DataInputStream openResource(String name)
	{
		DataInputStream stream = null;

		InputStream inputStream = "".getClass().getResourceAsStream(name);
		if(isNotNull(inputStream))
		{
   			stream = new DataInputStream(inputStream);
		}
		return(stream);
	}

	/**
	 * Tests whether the point x1, y1 lies in the box with corner x2, y2 and size w by h, inclusive
	 * on the low edges and exclusive on the high ones, so x1 equal to x2 + w fails; the four
	 * comparisons pick one of two constants, and the result is whether that pick is nonzero.
	 */
	public	static	boolean	rectsOverlap(int x1, int y1, int x2, int y2, int w, int h)
	{
		return(isGreaterOrEqual(x1,x2) &&
           	isLess(x1,x2 + w) &&
           	isGreaterOrEqual(y1,y2) &&
           	isLess(y1,y2 + h) ? constants3[1] : constants3[174]) != 0;
	}

	/**
	 * Integer square root by iteration: each new estimate combines x and value / x and divides by
	 * constants3[3], and the loop returns the current estimate once the next one stops falling.
	 * Zero and negative inputs return constants3[174] before the loop starts.
	 */
	public	static	int	sqrt(int value)
	{

   			// quick way to compute square root

		if(isNonPositive(value))
			return constants3[174];

   			// babylonian algorithm

		int x = (value + constants3[1]) / constants3[3];
		while(true)
		{
			int x2 = (x + value / x) / constants3[3];
			if(isGreaterOrEqual(x2,x))
				return x;
			x = x2;
		}
	}

	/**
	 * Returns a new Calendar set to the current time in the fixed-offset zone GMT+7, which has no
	 * daylight-saving shifts, whatever the machine's default zone.
	 */
	public	static	Calendar	createInstances()
	{
		return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
	}

	/**
	 * Computes every entry of constants3 from arithmetic on literals and string lengths and must
	 * run before any read of constants3, which is why cinitclone calls it first. Each call
	 * replaces the array, so references to the old one keep their values.
	 */
	private static void initConstants() {
		constants3 = new int[179];
		constants3[0] = 110 + 78 - -7 + 18 ^ (0x75 ^ 0x32) << " ".length();
		constants3[1] = " ".length();
		constants3[2] = (0xdf ^ 0xa6 ^ (0x9b ^ 0x9c) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
		constants3[3] = " ".length() << " ".length();
		constants3[4] = (0x3F ^ 0x36) << " ".length() << " ".length();
		constants3[5] = "   ".length();
		constants3[6] = (72 + 112 - 153 + 116 ^ (0x1a ^ 0xb) << "   ".length()) << " ".length();
		constants3[7] = " ".length() << " ".length() << " ".length();
		constants3[8] = 7 ^ 0x40;
		constants3[9] = 0x86 ^ 0x83;
		constants3[10] = (0x98 ^ 0x81) << (" ".length() << " ".length()) ^ (0x90 ^ 0xad);
		constants3[11] = "   ".length() << " ".length();
		constants3[12] = (1 ^ 0x3e) << (" ".length() << " ".length()) ^ 107 + 10 - 0 + 34;
		constants3[13] = " ".length() << " ".length() ^ (0x2e ^ 0x2b);
		constants3[14] = (0x54 ^ 0x3f) << " ".length() ^ 156 + 103 - 229 + 141;
		constants3[15] = " ".length() << "   ".length();
		constants3[16] = ((0x9a ^ 0x91) << "   ".length()) + (0x91 ^ 0xa6) - ((0xc ^ 0x11) << " ".length())
				+ ((0x31 ^ 0x2c) << " ".length());
		constants3[17] = 0x41 ^ 0x48;
		constants3[18] = (0xb2 ^ 0xb7) << (0x16 ^ 0x13);
		constants3[19] = (111 + 82 - 102 + 42 ^ " ".length() << (0x38 ^ 0x3f)) << " ".length();
		constants3[20] = (0x6e ^ 0x37) << " ".length();
		constants3[21] = 0x76 ^ 0x63 ^ (0x78 ^ 0x77) << " ".length();
		constants3[22] = 108 + 31 - -42 + 14;
		constants3[23] = "   ".length() << " ".length() << " ".length();
		constants3[24] = 77 + 127 - 170 + 179;
		constants3[25] = (0x4d ^ 0x46) << (" ".length() << (" ".length() << " ".length())) ^ 65 + 68 - 88 + 144;
		constants3[26] = ((0x5b ^ 0x4c) << (" ".length() << " ".length()) ^ (0x4f ^ 0x60)) << " ".length();
		constants3[27] = (0xa4 ^ 0xa3) << " ".length();
		constants3[28] = (0x87 ^ 0x98) << "   ".length();
		constants3[29] = 8 ^ 7;
		constants3[30] = (0x68 ^ 0x65) + (220 + 35 - 122 + 110) - (0x55 ^ 0x1a) + ((0x1e ^ 0x15) << "   ".length());
		constants3[31] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants3[32] = " ".length() + (" ".length() << ("   ".length() << " ".length())) - -(0x3e ^ 0x7b)
				+ (0x5e ^ 0x59) << " ".length();
		constants3[33] = (0x44 ^ 0x5d) << " ".length() ^ (0x12 ^ 0x31);
		constants3[34] = 167 + 91 - 1 + 42;
		constants3[35] = (0x29 ^ 0x52 ^ (0xcb ^ 0xc6) << (" ".length() << " ".length())) << (" ".length() << " ".length());
		constants3[36] = 0x64 ^ 0x77;
		constants3[37] = ((3 ^ 0x40) << (" ".length() << " ".length())) + (" ".length() << (" ".length() << " ".length()))
				- ((0xf5 ^ 0xb2) << " ".length()) + (103 + 49 - -19 + 32);
		constants3[38] = ((0xed ^ 0xc4) << (" ".length() << " ".length()) ^ 46 + 138 - 123 + 100)
				<< (" ".length() << " ".length());
		constants3[39] = 168 + 111 - 209 + 105 << " ".length();
		constants3[40] = (0x84 ^ 0x8b) << (" ".length() << " ".length()) ^ (0xbb ^ 0x92);
		constants3[41] = ((0x22 ^ 0x27) << (0xc6 ^ 0xc3)) + (178 + 77 - 199 + 165) - (115 + 93 - 72 + 1 << " ".length())
				+ ((0x18 ^ 0x59) << (" ".length() << " ".length()));
		constants3[42] = (0x16 ^ 0x6f ^ (0x81 ^ 0xb8) << " ".length()) << " ".length();
		constants3[43] = "   ".length() << (3 ^ 0x28 ^ (0xab ^ 0xa0) << (" ".length() << " ".length()));
		constants3[44] = 36 + 59 - 34 + 68 ^ (0x25 ^ 0x6e) << " ".length();
		constants3[45] = (0x2c ^ 0x35) << (" ".length() << (" ".length() << " ".length()));
		constants3[46] = "   ".length() << "   ".length();
		constants3[47] = (0x5d ^ 0x50) << (0x2a ^ 0x2f);
		constants3[48] = (0x62 ^ 0x73) << "   ".length() ^ 101 + 55 - 136 + 125;
		constants3[49] = (56 + 188 - 102 + 47 << " ".length()) + (325 + 175 - 190 + 43)
				- (298 + 177 - 452 + 282 << " ".length()) + ((0x28 ^ 0xf) << "   ".length());
		constants3[50] = ((0x54 ^ 0x5d) << " ".length() ^ (0x35 ^ 0x2a)) << " ".length();
		constants3[51] = 17 + 60 - -80 + 292;
		constants3[52] = (0xa1 ^ 0x9c) << " ".length() ^ (0xe3 ^ 0x82);
		constants3[53] = 78 + 320 - 79 + 146;
		constants3[54] = (0xc7 ^ 0xc0) << (" ".length() << " ".length());
		constants3[55] = (0x3d ^ 0) + (0x88 ^ 0xc7) - -(205 + 68 - 251 + 198) + (0xb9 ^ 0xc0);
		constants3[56] = 0x8a ^ 0xbb ^ (0x5b ^ 0x50) << (" ".length() << " ".length());
		constants3[57] = ((0x9c ^ 0xb1) << (" ".length() << " ".length()) ^ 11 + 107 - 4 + 57)
				<< (" ".length() << (" ".length() << " ".length()));
		constants3[58] = ((0xb7 ^ 0xb8) << (" ".length() << " ".length()) ^ (0x24 ^ 0x17)) << " ".length();
		constants3[59] = " ".length() << (" ".length() << (" ".length() << " ".length()) ^ (0x3f ^ 0x32));
		constants3[60] = 0xf3 ^ 0xc4 ^ (0xc0 ^ 0xc5) << "   ".length();
		constants3[61] = (117 + 123 - 197 + 174 << " ".length()) + ((0xad ^ 0x82) << (" ".length() << " ".length()))
				- (112 + 41 - 96 + 74 << " ".length()) + (150 + 81 - 77 + 13);
		constants3[62] = " ".length() << (0xb2 ^ 0xb7);
		constants3[63] = ((0x74 ^ 0x6b) << (" ".length() << " ".length())) + ((0xbb ^ 0xbc) << " ".length())
				- ((0x46 ^ 0x51) << " ".length()) + (40 + 121 - -62 + 228);
		constants3[64] = (0x1e ^ 0x5f) << " ".length() ^ 137 + 40 - 48 + 34;
		constants3[65] = 235 + 270 - 239 + 13 << " ".length();
		constants3[66] = (0xf ^ 0x1e) << " ".length();
		constants3[67] = 299 + 229 - -10 + 35;
		constants3[68] = 0xf7 ^ 0xbe ^ (0x78 ^ 0x4d) << " ".length();
		constants3[69] = 54 + 217 - -12 + 304;
		constants3[70] = (0x4c ^ 0x51) + ((0x2d ^ 0x26) << (" ".length() << " ".length())) - -(63 + 116 - 164 + 121)
				+ ((0x20 ^ 0x37) << (" ".length() << " ".length())) << " ".length();
		constants3[71] = 0x8a ^ 0xaf;
		constants3[72] = ((0 ^ 0x2d) << " ".length() ^ (0x2e ^ 0x39)) << "   ".length();
		constants3[73] = ((0xbf ^ 0xb8) << "   ".length() ^ (0x3b ^ 0x10)) << " ".length();
		constants3[74] = ((0x60 ^ 0x77) << " ".length()) + ((0x37 ^ 0x44) << " ".length()) - (2 ^ 0x5b)
				+ (" ".length() << (0x78 ^ 0x7f)) << " ".length();
		constants3[75] = 32 + 141 - 43 + 25 ^ (0x36 ^ 0x19) << (" ".length() << " ".length());
		constants3[76] = 7 + 8 - -56 + 90 << (" ".length() << " ".length());
		constants3[77] = (1 ^ 4) << "   ".length();
		constants3[78] = 71 + 143 - 78 + 193 << " ".length();
		constants3[79] = 15 + 69 - 16 + 59 ^ (0x73 ^ 0x58) << " ".length();
		constants3[80] = ((0x39 ^ 0x30) << (" ".length() << " ".length()) ^ (0x5b ^ 0x6a))
				<< (0xfd ^ 0xba ^ (0x15 ^ 0x34) << " ".length());
		constants3[81] = ((0x92 ^ 0xb9) << " ".length() ^ (0x12 ^ 0x51)) << " ".length();
		constants3[82] = 112 + 498 - 367 + 424 + (285 + 635 - 614 + 335) - (311 + 1109 - 927 + 750)
				+ (0 + 36 - -63 + 56 << (" ".length() << " ".length()));
		constants3[83] = (0xed ^ 0x98) << " ".length() ^ 113 + 77 - 145 + 148;
		constants3[84] = 76 + 116 - 38 + 195 << " ".length();
		constants3[85] = (0xa8 ^ 0xa3) << (" ".length() << " ".length());
		constants3[86] = (0x76 ^ 0x13) + (183 + 146 - 214 + 148 << " ".length()) - (0x31 ^ 0x5c) + (167 + 147 - 195 + 74);
		constants3[87] = 0x59 ^ 0x74;
		constants3[88] = ((0xf7 ^ 0xc0) << " ".length()) + (0xf3 ^ 0x84) - (83 + 184 - 79 + 7) + (22 + 2 - -61 + 62)
				<< (" ".length() << " ".length());
		constants3[89] = (2 ^ 0x15) << " ".length();
		constants3[90] = 0 + 453 - 271 + 555;
		constants3[91] = "   ".length() << " ".length() ^ (0x7f ^ 0x56);
		constants3[92] = 395 + 279 - 393 + 300 + (345 + 444 - 406 + 212) - (505 + 256 - 535 + 371)
				+ ((0xb ^ 0x5e) << " ".length());
		constants3[93] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		constants3[94] = 290 + 73 - 80 + 14 + ((0x5b ^ 0x4a) << (" ".length() << (" ".length() << " ".length())))
				- ((0x58 ^ 0x5d) << ("   ".length() << " ".length())) + (" ".length() << (0xa0 ^ 0xa9));
		constants3[95] = 0x67 ^ 0x56;
		constants3[96] = (187 + 50 - 83 + 43 << " ".length()) + (213 + 186 - 293 + 121 << " ".length())
				- (214 + 171 - 256 + 292 << " ".length()) + (157 + 471 - 321 + 460);
		constants3[97] = ((0xaf ^ 0x8c) << (" ".length() << " ".length()) ^ 128 + 34 - 109 + 96) << " ".length();
		constants3[98] = (" ".length() << " ".length() ^ (0x27 ^ 0x14))
				<< (" ".length() << (" ".length() << " ".length()));
		constants3[99] = 0x54 ^ 0x67;
		constants3[100] = 140 + 124 - 192 + 127 << (" ".length() << " ".length());
		constants3[101] = (0x9b ^ 0x96) << (" ".length() << " ".length());
		constants3[102] = (215 + 251 - 207 + 44 << " ".length()) + (0x42 ^ 0x73) - (7 + 4 - -55 + 75 << " ".length())
				+ (93 + 93 - 152 + 183 << " ".length());
		constants3[103] = (0xb1 ^ 0x92) << " ".length() ^ (0x23 ^ 0x50);
		constants3[104] = 81 + 277 - 320 + 279 + (43 + 57 - 88 + 123 << " ".length())
				- (82 + 76 - 104 + 123 << " ".length())
				+ ((0xb6 ^ 0xbd) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
		constants3[105] = ((0x90 ^ 0x99) << "   ".length()) + (0xf ^ 0x2c) - -"  ".length()
				+ ((0x43 ^ 0x72) << " ".length()) << (" ".length() << " ".length());
		constants3[106] = 0xae ^ 0x99;
		constants3[107] = 2 + 553 - 485 + 553 + ((0x2f ^ 0x64) << (" ".length() << " ".length())) - (165 + 111 - 100 + 21)
				+ (0x6b ^ 0x1a);
		constants3[108] = (0x9a ^ 0x9d) << "   ".length();
		constants3[109] = 344 + 104 - 236 + 637;
		constants3[110] = 0x44 ^ 0x3d ^ " ".length() << ("   ".length() << " ".length());
		constants3[111] = 435 + 784 - 780 + 420;
		constants3[112] = (0xa5 ^ 0xb8) << " ".length();
		constants3[113] = 22 + 9 - -3 + 129 + (61 + 9 - -2 + 105) - (25 + 281 - -3 + 8) + ((0xf4 ^ 0x95) << " ".length())
				<< (" ".length() << " ".length());
		constants3[114] = 0xbe ^ 0xad ^ (0x3c ^ 0x39) << "   ".length();
		constants3[115] = 229 + 332 - 473 + 351 << " ".length();
		constants3[116] = (0 ^ 0x7b ^ (0x35 ^ 0x28) << (" ".length() << " ".length())) << (" ".length() << " ".length());
		constants3[117] = 602 + 334 - 696 + 647;
		constants3[118] = 0x4a ^ 0x21 ^ (0x6b ^ 0x40) << " ".length();
		constants3[119] = (0x45 ^ 0x42) << (0x74 ^ 0x73);
		constants3[120] = (" ".length() << " ".length() ^ (0x25 ^ 0x38)) << " ".length();
		constants3[121] = (11 + 84 - 75 + 159 ^ (0x2c ^ 0x4d) << " ".length()) << "   ".length();
		constants3[122] = 0x6a ^ 0x55;
		constants3[123] = (0x2c ^ 0x17 ^ " ".length() << " ".length()) << (" ".length() << (" ".length() << " ".length()));
		constants3[124] = " ".length() << ("   ".length() << " ".length());
		constants3[125] = (0xae ^ 0xbb ^ (0x11 ^ 0x22) << " ".length()) << "   ".length();
		constants3[126] = 80 + 45 - 19 + 21 ^ (0x8e ^ 0x91) << " ".length();
		constants3[127] = (0x93 ^ 0x8e) << (0x32 ^ 0x37);
		constants3[128] = (0x27 ^ 0x4e ^ (0x6c ^ 0x65) << "   ".length()) << " ".length();
		constants3[129] = 539 + 683 - 520 + 233;
		constants3[130] = 0x70 ^ 0x33;
		constants3[131] = (315 + 41 - 272 + 275 << " ".length()) + ((0xee ^ 0x83) << " ".length())
				- (198 + 457 - 159 + 41) + ((0xae ^ 0xbf) << (0x52 ^ 0x57));
		constants3[132] = (0x34 ^ 0x3f ^ (0x4d ^ 0x40) << " ".length()) << (" ".length() << " ".length());
		constants3[133] = ((0x61 ^ 0x24) << (" ".length() << " ".length())) + ((0x61 ^ 0x20) << " ".length())
				- -(84 + 5 - -10 + 134) + (127 + 14 - 129 + 143 << " ".length());
		constants3[134] = " ".length() << " ".length() ^ (0xe0 ^ 0xa7);
		constants3[135] = (0x36 ^ 0x43) + ((0x73 ^ 0x64) << (" ".length() << " ".length())) - (0xa7 ^ 0xc2)
				+ (125 + 64 - 120 + 62) << (" ".length() << " ".length());
		constants3[136] = (0xe ^ 0x2d) << " ".length();
		constants3[137] = (0xda ^ 0x8b) + ((0x9d ^ 0x80) << "   ".length()) - ((0x76 ^ 0x69) << "   ".length())
				+ ((0x6e ^ 0x63) << (0x3d ^ 0x38)) << " ".length();
		constants3[138] = ((0x20 ^ 0x3d) << "   ".length() ^ 58 + 48 - -24 + 15) << "   ".length();
		constants3[139] = ((0xa ^ 0x17) << " ".length() ^ (0xf6 ^ 0xc5)) << "   ".length();
		constants3[140] = ((0x51 ^ 0x42) << (" ".length() << (" ".length() << " ".length()))) + (214 + 190 - -48 + 23)
				- (446 + 597 - 612 + 176) + (108 + 231 - 108 + 84) << " ".length();
		constants3[141] = 203 + 182 - 288 + 108 ^ (0xd ^ 0x2c) << (" ".length() << " ".length());
		constants3[142] = (0xca ^ 0xa5) + (370 + 110 - 317 + 402)
				- ((0x8d ^ 0x98) << (" ".length() << (" ".length() << " ".length()))) + (472 + 399 - 519 + 287);
		constants3[143] = (0xb2 ^ 0x89 ^ (0xd ^ 2) << " ".length()) << " ".length();
		constants3[144] = ("   ".length() << " ".length() ^ (0xff ^ 0x82)) << "   ".length();
		constants3[145] = 0x70 ^ 0x3b;
		constants3[146] = 620 + 930 - 848 + 287;
		constants3[147] = (18 + 62 - -59 + 18 ^ (0xdf ^ 0x98) << " ".length()) << (" ".length() << " ".length());
		constants3[148] = ((0x9f ^ 0xa8) << (" ".length() << " ".length())) + ((0x57 ^ 0x22) << " ".length())
				- ("   ".length() << (" ".length() << " ".length())) + (0x60 ^ 0x57) << " ".length();
		constants3[149] = 0x6b ^ 0x26;
		constants3[150] = 59 + 30 - -71 + 15 + (0 + 202 - 123 + 184) - -(0x5e ^ 0x66) + (0x98 ^ 0x9d) << " ".length();
		constants3[151] = (0x4c ^ 0x6b) << " ".length();
		constants3[152] = 332 + 212 - 118 + 75 << " ".length();
		constants3[153] = 0x27 ^ 0x68;
		constants3[154] = ((0x53 ^ 0x58) << (0x43 ^ 0x46)) + (467 + 739 - 483 + 114) - (340 + 198 - 477 + 292)
				+ (8 + 61 - 20 + 120);
		constants3[155] = (0x87 ^ 0x82) << (" ".length() << (" ".length() << " ".length()));
		constants3[156] = (0x62 ^ 0x5d) << (" ".length() << (" ".length() << " ".length()));
		constants3[157] = 183 + 59 - 173 + 160 ^ (0x58 ^ 0x75) << (" ".length() << " ".length());
		constants3[158] = ((0xbd ^ 0xb6) << (" ".length() << (" ".length() << " ".length()))) + (57 + 528 - 89 + 43)
				- ((7 ^ 0x1e) << (" ".length() << (" ".length() << " ".length()))) + ((0xee ^ 0xb9) << "   ".length());
		constants3[159] = (0x71 ^ 0x58) << " ".length();
		constants3[160] = ((0x17 ^ 0x40) << " ".length()) + ((0xd ^ 0x74) << (" ".length() << " ".length()))
				- ((0x82 ^ 0x85) << (0x29 ^ 0x2c)) + (0x5b ^ 0x12) << " ".length();
		constants3[161] = 14 + 142 - 113 + 182 ^ (0xfa ^ 0xa3) << " ".length();
		constants3[162] = 121 + 76 - 128 + 58 << "   ".length();
		constants3[163] = (120 + 56 - 136 + 125 ^ (5 ^ 0xe) << (" ".length() << (" ".length() << " ".length())))
				<< (" ".length() << " ".length());
		constants3[164] = (136 + 92 - 158 + 97 << " ".length()) + (54 + 58 - 106 + 219) - (240 + 142 - 307 + 236)
				+ (124 + 247 - 351 + 241) << " ".length();
		constants3[165] = 0x54 ^ 1;
		constants3[166] = ((0x51 ^ 0x56) << (0xb1 ^ 0xb4)) + (0x28 ^ 0x4f) - (0x44 ^ 0x1f) + (0x44 ^ 0x57)
				<< (" ".length() << " ".length());
		constants3[167] = (0x3f ^ 0x14) << " ".length();
		constants3[168] = 203 + 122 - -52 + 134 << " ".length();
		constants3[169] = 0x29 ^ 0x7e;
		constants3[170] = 549 + 828 - 839 + 485;
		constants3[171] = (0x23 ^ 0x24 ^ "   ".length() << (" ".length() << " ".length())) << "   ".length();
		constants3[172] = " ".length() << ((152 + 149 - 179 + 57 ^ (0x73 ^ 0x28) << " ".length()) << " ".length());
		constants3[173] = ((0xa8 ^ 0xa1) << (" ".length() << (" ".length() << " ".length())) ^ 112 + 185 - 149 + 41)
				<< " ".length();
		constants3[174] = (0xfe ^ 0x8b ^ (0x64 ^ 0x5b) << " ".length())
				& (121 + 51 - 100 + 97 ^ (0xd1 ^ 0x80) << " ".length() ^ -" ".length());
		constants3[175] = (117083281 + 72408540 - 73411191 + 40581955 << "   ".length())
				+ (787643603 + 340949858 - 524148458 + 444322066)
				- (62440675 + 33805321 - -107689669 + 20930870 << "   ".length())
				+ (208658165 + 220519028 - 226809020 + 619805916 << " ".length());
		constants3[176] = (8 ^ 0x25) << (" ".length() << " ".length());
		constants3[177] = 40 + 43 - -30 + 22 << " ".length();
		constants3[178] = (46 + 13 - 19 + 99 ^ (0x2f ^ 0x7c) << " ".length()) << "   ".length();
	}

	/**
	 * Small named comparisons that the methods above use in place of inline operators; each
	 * returns exactly the plain Java comparison it names.
	 */
	private static boolean isZero(int n) {
		return n == 0;
	}

	private static boolean isNegative(int n) {
		return n < 0;
	}

	private static boolean isNonNegative(int n) {
		return n >= 0;
	}

	private static boolean isNonPositive(int n) {
		return n <= 0;
	}

	private static boolean isLess(int n, int n2) {
		return n < n2;
	}

	private static boolean isLessOrEqual(int n, int n2) {
		return n <= n2;
	}

	private static boolean isGreater(int n, int n2) {
		return n > n2;
	}

	private static boolean isGreaterOrEqual(int n, int n2) {
		return n >= n2;
	}

	private static boolean isPositive(int n) {
		return n > 0;
	}

	private static boolean isNotNull(Object object) {
		return object != null;
	}

	/**
	 * Returns -1, 0 or 1 for a long comparison so the int-based sign helpers can test long values;
	 * formatRemaining routes each of its comparisons through it.
	 */
	private static int compareLong(long l, long l2) {
		return (l < l2) ? -1 : ((l == l2) ? 0 : 1);
	}
	
    /**
     * Drops every static reference, so afterwards any method touching the tables, rng or
     * constants3 throws NullPointerException until cinitclone, and then buildTables, run again.
     */
    public static void clears() {
    	shortsA = null;
    	shortsB = null;
    	first = null;
		rng = null;
      	constants3 = null;
    }
}
