/*
 * Integer-only maths and helper routines, all static: table-driven sine, cosine and angle lookup,
 * an iterative integer square root and distance, random numbers from one shared Random, recursive
 * string splitting, countdown text, resource opening, a rectangle hit test and a calendar in a
 * fixed zone. Every numeric constant comes from the constants6 array, which initConstants fills.
 * The static initializer then runs cinitclone, which fills the table in Snake and creates the
 * Random. buildTables is a separate step that derives BlockTransform from Snake and IntTable from
 * both, so it must run before cos or angle. clears drops all shared arrays and the Random; after
 * it, cinitclone and then buildTables must run again before any method that reads them.
 */
package b;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * Final and without instance members; every method is called on the class, and the shared arrays
 * below are read by every caller.
 */
public final class AngleMath {

	/**
	 * Filled only by cinitclone; sin reads it directly, and buildTables reads it both mirrored and
	 * straight.
	 */
	private static short[] Snake;
	/**
	 * Null until buildTables runs; it holds Snake read from the mirrored index, and cos reads only
	 * this array.
	 */
	private static short[] BlockTransform;
	/**
	 * Null until buildTables runs; it holds fixed-point ratios that angle scans in index order, so
	 * its entries are expected to grow with the index for the first-match search to mean anything.
	 */
	private static int[] IntTable;
	/**
	 * One generator shared by randomRange and randomInt; cinitclone replaces it, and clears sets
	 * it to null.
	 */
	private static Random BaseTask;
	/**
	 * Every index, bound, shift and stored value in the class is read from here, so it must be
	 * filled before any other static method except formatTime, absolute, openResource, getCalendar
	 * and compareLong.
	 */
	private static int[] constants6;
	
	static {
		// Runs before cinitclone, so constants6 and Snake are still null during that call.
		Static.regClass(132);
		// Builds constants6, Snake and the Random at class load; BlockTransform and IntTable stay
		// null until buildTables is called.
		cinitclone();
	}
	
	/**
	 * Public and repeatable: each call rebuilds constants6 and Snake and swaps in a new Random,
	 * but leaves BlockTransform and IntTable as they were.
	 */
	public static void cinitclone() {
		// Must come first, because every index and value written below is read from constants6.
		initConstants();
		// Same length that buildTables uses for its two arrays; any slot not written below keeps
		// Java's default of zero.
		short[] table = new short[constants6[0]];
		table[constants6[1]] = (short) constants6[2];
		table[constants6[3]] = (short) constants6[4];
		table[constants6[5]] = (short) constants6[6];
		table[constants6[7]] = (short) constants6[8];
		table[constants6[9]] = (short) constants6[10];
		table[constants6[11]] = (short) constants6[12];
		table[constants6[13]] = (short) constants6[14];
		table[constants6[15]] = (short) constants6[16];
		table[constants6[17]] = (short) constants6[18];
		table[constants6[19]] = (short) constants6[20];
		table[constants6[21]] = (short) constants6[22];
		table[constants6[23]] = (short) constants6[24];
		table[constants6[25]] = (short) constants6[26];
		table[constants6[27]] = (short) constants6[28];
		table[constants6[29]] = (short) constants6[30];
		table[constants6[31]] = (short) constants6[32];
		table[constants6[33]] = (short) constants6[34];
		// An entry used above as a stored value is reused here as an index, so changing one
		// constant can move several table slots at once.
		table[constants6[2]] = (short) constants6[35];
		table[constants6[36]] = (short) constants6[37];
		table[constants6[38]] = (short) constants6[39];
		table[constants6[40]] = (short) constants6[41];
		table[constants6[42]] = (short) constants6[43];
		table[constants6[44]] = (short) constants6[45];
		table[constants6[46]] = (short) constants6[47];
		table[constants6[48]] = (short) constants6[49];
		table[constants6[50]] = (short) constants6[51];
		table[constants6[52]] = (short) constants6[53];
		table[constants6[54]] = (short) constants6[55];
		table[constants6[56]] = (short) constants6[57];
		table[constants6[58]] = (short) constants6[59];
		table[constants6[60]] = (short) constants6[61];
		table[constants6[62]] = (short) constants6[63];
		table[constants6[64]] = (short) constants6[65];
		table[constants6[66]] = (short) constants6[67];
		table[constants6[68]] = (short) constants6[69];
		table[constants6[4]] = (short) constants6[70];
		table[constants6[71]] = (short) constants6[72];
		table[constants6[73]] = (short) constants6[74];
		table[constants6[75]] = (short) constants6[76];
		table[constants6[77]] = (short) constants6[78];
		table[constants6[79]] = (short) constants6[80];
		table[constants6[81]] = (short) constants6[82];
		table[constants6[83]] = (short) constants6[84];
		table[constants6[85]] = (short) constants6[86];
		table[constants6[87]] = (short) constants6[88];
		table[constants6[89]] = (short) constants6[90];
		table[constants6[91]] = (short) constants6[92];
		table[constants6[93]] = (short) constants6[94];
		table[constants6[95]] = (short) constants6[96];
		table[constants6[97]] = (short) constants6[98];
		table[constants6[99]] = (short) constants6[100];
		table[constants6[101]] = (short) constants6[102];
		table[constants6[103]] = (short) constants6[104];
		table[constants6[6]] = (short) constants6[105];
		table[constants6[106]] = (short) constants6[107];
		table[constants6[108]] = (short) constants6[109];
		table[constants6[110]] = (short) constants6[111];
		table[constants6[112]] = (short) constants6[113];
		table[constants6[114]] = (short) constants6[115];
		table[constants6[116]] = (short) constants6[117];
		table[constants6[118]] = (short) constants6[119];
		table[constants6[120]] = (short) constants6[121];
		table[constants6[122]] = (short) constants6[123];
		table[constants6[124]] = (short) constants6[125];
		table[constants6[126]] = (short) constants6[127];
		table[constants6[128]] = (short) constants6[129];
		table[constants6[130]] = (short) constants6[131];
		table[constants6[132]] = (short) constants6[133];
		table[constants6[134]] = (short) constants6[135];
		table[constants6[136]] = (short) constants6[137];
		table[constants6[8]] = (short) constants6[138];
		table[constants6[139]] = (short) constants6[140];
		table[constants6[141]] = (short) constants6[142];
		table[constants6[143]] = (short) constants6[144];
		table[constants6[145]] = (short) constants6[146];
		table[constants6[147]] = (short) constants6[148];
		table[constants6[149]] = (short) constants6[150];
		table[constants6[151]] = (short) constants6[152];
		table[constants6[153]] = (short) constants6[154];
		table[constants6[155]] = (short) constants6[156];
		table[constants6[157]] = (short) constants6[158];
		table[constants6[159]] = (short) constants6[160];
		table[constants6[161]] = (short) constants6[162];
		table[constants6[163]] = (short) constants6[164];
		table[constants6[165]] = (short) constants6[166];
		table[constants6[167]] = (short) constants6[168];
		table[constants6[169]] = (short) constants6[170];
		// Writes the same value as the line before into a second slot.
		table[constants6[171]] = (short) constants6[170];
		table[constants6[10]] = (short) constants6[172];
		// Again one value goes into two slots, here the last slot that buildTables and sin read.
		table[constants6[173]] = (short) constants6[172];
		// The field gets the new array only after every slot is written, so readers never see a
		// half-filled replacement from this thread.
		Snake = table;
		// Created with the default constructor and no fixed seed, so random sequences differ from
		// run to run.
		BaseTask = new Random();
	}

	  // Derives the cosine table (mirrored sine) and the fixed-point tangent table.
	  public static void buildTables()
	  {
			// Both arrays share Snake's length, so indexes in the loop below fit all three.
			short[] table2 = new short[constants6[0]];
			int[] table3 = new int[constants6[0]];
			// The fields point to the new arrays before they are filled; the loop fills them in
			// place.
			BlockTransform = table2;
			IntTable = table3;
			// Walks from the start entry up to and including the bound in constants6[173], the
			// same bound that sin, cos and angle use as the end of their first range.
			for(int i = constants6[174]; !isGreaterThan(i, constants6[173]); i++)
			{
				// Reads Snake backwards: the first index here takes Snake's last entry in the
				// range, and the last takes its first.
				table2[i] = Snake[constants6[173] - i];
				// A zero divisor would throw ArithmeticException in the division below, so that
				// slot gets a fixed constant instead of a quotient.
				if(isZero(table2[i]))
				{
					// The constant at index 175 goes in place of the ratio for a zero divisor.
					table3[i] = constants6[175];
					continue;
				}
				// Shifts Snake's value left by constants6[19] bits before dividing, so the integer
				// quotient keeps that many fractional bits; angle shifts its input by the same
				// amount, which makes both sides compare on one scale.
				table3[i] = Snake[i] << constants6[19];
				// Integer division truncates toward zero, so each ratio is rounded down in size.
				table3[i] /= table2[i];
			}

	  }
	
	/**
	 * Folds any angle onto the Snake range by symmetry. After normalizing, the first range reads
	 * Snake directly, the second reads it mirrored from constants6[176], the third reads it
	 * shifted down by constants6[176] and negated, and the last reads it mirrored from
	 * constants6[178] and negated.
	 */
	public static final int sin(int degree) {
		// The assignment inside the test normalizes the angle once, and every later branch sees
		// that value.
		if (isNotNegative(degree = normalizeAngle(degree)) && isLessThan(degree, constants6[173])) {
			return Snake[degree];
		}
		if (isAtLeast(degree, constants6[173]) && isLessThan(degree, constants6[176])) {
			return Snake[constants6[176] - degree];
		}
		if (isAtLeast(degree, constants6[176]) && isLessThan(degree, constants6[177])) {
			return -Snake[degree - constants6[176]];
		}
		// Reached for everything from constants6[177] up, and also for any value normalizeAngle
		// could not bring out of the negative range.
		return -Snake[constants6[178] - degree];
	}

	/**
	 * Same four ranges as sin, but the signs run positive, negative, negative, positive, and the
	 * entries come from BlockTransform, which is null until buildTables runs, so calling this
	 * first throws NullPointerException.
	 */
	public static final int cos(int degree) {
		if (isNotNegative(degree = normalizeAngle(degree)) && isLessThan(degree, constants6[173])) {
			return BlockTransform[degree];
		}
		if (isAtLeast(degree, constants6[173]) && isLessThan(degree, constants6[176])) {
			return -BlockTransform[constants6[176] - degree];
		}
		if (isAtLeast(degree, constants6[176]) && isLessThan(degree, constants6[177])) {
			return -BlockTransform[degree - constants6[176]];
		}
		return BlockTransform[constants6[178] - degree];
	}

	/**
	 * Returns a whole-degree direction for the vector (x, y) from the IntTable search, then moves
	 * that result into the right quadrant by the signs of x and y. IntTable must already be built.
	 */
	public static final int angle(int x, int y) {
		// Avoids dividing by zero: a vertical vector gets one of two fixed answers, and y equal to
		// zero falls into the non-positive one.
		if (isZero(x)) {
			return isPositive(y) ? constants6[173] : constants6[177];
		}
		int low = constants6[174];
		// first tangent table entry reaching |y / x|
		for (; !isGreaterThan(low, constants6[173]); ++low) {
			// The ratio is rebuilt on every pass from the same inputs. y is shifted by the same
			// constants6[19] bits as the table, so a large |y| can overflow int before the
			// division.
			if (isAtLeast(IntTable[low], Math.abs((y << constants6[19]) / x))) {
				break;
			}
		}
		// If no entry reaches the ratio, the search ran off the end and the result falls back to
		// the start index.
		int result = isGreaterThan(low, constants6[173]) ? constants6[174] : low;
		if (isNotNegative(y) && isNegative(x)) {
			// x negative and y not negative: the angle is mirrored about constants6[176].
			result = constants6[176] - result;
		}
		if (isNegative(y) && isNegative(x)) {
			// Both negative: the first-quadrant result is turned half a circle by adding 180.
			result = result + 180;
		}
		if (isNegative(y) && isNotNegative(x)) {
			// y negative and x not negative: the angle is mirrored from constants6[178]. With x
			// positive and y not negative, none of these apply and the search result is returned
			// as found.
			result = constants6[178] - result;
		}
		return result;
	}

	
	  /**
	   * Corrects at most one wrap in each direction. For example -30 becomes 330, but -400 becomes
	   * -40 and stays negative, so callers must keep inputs within one extra turn.
	   */
	  public static final int normalizeAngle(int degree)
	  {
			// Only one subtraction of 360 happens, so a value more than a turn past this bound
			// stays out of range.
			if(isAtLeast(degree, constants6[178]))
				degree -= 360;
			if(isNegative(degree))
				degree += 360;
			return degree;
	  }

	  /**
	   * Result lies in [minimum, max): randomRange(5, 8) gives 5, 6 or 7. Random.nextInt throws
	   * IllegalArgumentException unless max is greater than minimum.
	   */
	  public static int randomRange(int minimum, int max)
	  {
			return minimum + BaseTask.nextInt(max - minimum);
	  }

	  
	/**
	 * Squares the two coordinate differences and takes an integer square root by the same
	 * iteration as sqrt. Differences beyond about 46340 make a square overflow int.
	 */
	public static int distance(int x1, int y1, int x2, int y2) {
		int squaredDistance = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
		// Zero distance, or a sum that overflowed to a non-positive value, returns the start
		// constant and never enters the loop, which would otherwise divide by zero.
		if (isNotPositive(squaredDistance)) {
			return constants6[174];
		}
		// Starting estimate taken from the squared value itself; the loop refines it from there.
		int distance = (squaredDistance + constants6[1]) / constants6[3];
		while (true) {
			int previousDistance = distance;
			// Each pass combines a fraction of the old estimate with the squared value divided by
			// a shifted copy of it, so the estimate moves toward the root.
			distance = distance / constants6[3] + squaredDistance / (distance << constants6[1]);
			// Stops once two estimates differ by at most constants6[1], so the result can be
			// slightly off the true integer root.
			if (isAtMost(Math.abs(previousDistance - distance), constants6[1])) {
				break;
			}
		}
		return distance;
	}

	/**
	 * Returns a value in [0, maximum); a maximum of zero or less makes Random.nextInt throw
	 * IllegalArgumentException.
	 */
	public static int randomInt(int maximum)
	{
		return BaseTask.nextInt(maximum);
	}

	/**
	 * Zero and negative inputs are negated; as with Math.abs, Integer.MIN_VALUE comes back
	 * unchanged because its negation overflows.
	 */
	public static int absolute(int x)
	{
		return isPositive(x) ? x : -x;
	}
	  
	/**
	 * Passes the negated results of getX() and drawTile() to translate, then fills from the start
	 * coordinate across Screen.width by Screen.height; the fill runs after the translate call, so
	 * it uses whatever offset that call leaves.
	 */
	public static void translateToCenter(AssetBase paramElement1)
	{
		paramElement1.translate(-paramElement1.getX(), -paramElement1.drawTile());
		paramElement1.fill(constants6[174],
				constants6[174],
				Screen.width,
				Screen.height);
	}

	/**
	 * Splits str on every occurrence of delim by recursion: each level takes the text before the
	 * first delim and recurses on the rest with temp advanced. The deepest level, which finds no
	 * delim, allocates the array, and on the way back each level stores its piece at index temp.
	 * Callers pass 0 for temp. For split("a,b,c", ",", 0), the first level keeps "a" and recurses
	 * on "b,c", the next keeps "b" and recurses on "c", and the last allocates the array and
	 * stores "c", after which "b" and then "a" are written.
	 */
	public static String[] split(String str, String delim, int temp) {
		String angx;
		// delim must not be empty: indexOf then finds it at 0, the rest is the whole string again,
		// and the recursion never ends.
		int delimIndex = str.indexOf(delim);

		String[] aStr;
		if (isNotNegative(delimIndex)) {
			// One stack frame is used per delimiter, so very long inputs with many delimiters risk
			// StackOverflowError.
			aStr = split(
					str.substring(delimIndex + delim.length()),
					delim, temp + constants6[1]);
			angx = str.substring(constants6[174], delimIndex);
		} else {
			aStr = new String[temp + constants6[1]];
			// Adjacent or trailing delimiters produce empty pieces here, and they are kept in the
			// array.
			angx = str.substring(constants6[174], str.length());
		}

		aStr[temp] = angx;

		return aStr;
	}

	/**
	 * Turns the time left until time + offset (both in milliseconds) into short text with two
	 * units at most, the second padded to two digits. Examples: 90000 s gives "1d01h", 86400 s
	 * gives "1d", 7500 s gives "2h05m", 754 s gives "12m34s", 605 s gives "10m05s", 45 s gives
	 * "45s" and 7 s gives "07s".
	 */
	public static String formatTime(long time, int offset) {
		long day = 0L;
		long hour = 0L;
		long min = 0L;
		long sec = 0L;
		String rs = "";

		// offset is added before the clock is read, so a negative offset makes the deadline
		// earlier; the division by 1000 truncates any part of a second.
		sec = (time + offset - System.currentTimeMillis()) / 1000L;
		// A deadline already reached or passed gives an empty string, not "00s".
		if (isNotPositive(compareLong(sec, 0L))) {
			return "";
		}

		// Set from the total seconds first; only the hour branch below changes it to a remainder,
		// so in the seconds-under-an-hour case min stays the whole number of minutes.
		min = sec / 60L;
		if (isNotNegative(compareLong(sec, 86400L))) {
			day = sec / 86400L;
			// In the day branch min and sec keep their totals, but only day and hour reach the
			// text.
			hour = sec % 86400L / 3600L;
		} else if (isNotNegative(compareLong(sec, 3600L))) {
			hour = sec / 3600L;
			min = sec % 3600L / 60L;
		} else {
			if (isNotNegative(compareLong(sec, 60L))) {
				// Leaves only the seconds past the last whole minute, for the minutes text; below
				// 60 seconds sec is kept as is.
				sec %= 60L;
			}
		}

		// Days and hours give one shape, "Nd" alone when hour is zero, otherwise with the hour
		// padded to two digits; the split at ten days changes nothing in the output.
		if (isPositive(compareLong(day, 0L))) {
			if (isNotNegative(compareLong(day, 10L))) {
				if (isNegative(compareLong(hour, 1L))) {
					rs = new StringBuffer(String.valueOf(day)).append("d").toString();
				} else if (isNegative(compareLong(hour, 10L))) {
					rs = new StringBuffer(String.valueOf(day)).append("d0")
							.append(hour).append("h").toString();
				} else {
					rs = new StringBuffer(String.valueOf(day)).append("d")
							.append(hour).append("h").toString();
				}
			} else {
				if (isNotNegative(compareLong(day, 10L))) {
					return rs;
				}
				if (isNegative(compareLong(hour, 1L))) {
					rs = new StringBuffer(String.valueOf(day)).append("d")
							.toString();
				} else if (isNegative(compareLong(hour, 10L))) {
					rs = new StringBuffer(String.valueOf(day)).append("d0")
							.append(hour).append("h").toString();
				} else {
					rs = new StringBuffer(String.valueOf(day)).append("d")
							.append(hour).append("h").toString();
				}
			}
		} else if (isPositive(compareLong(hour, 0L))) {
			if (isNotNegative(compareLong(hour, 10L))) {
				if (isNegative(compareLong(min, 1L))) {
					rs = new StringBuffer(String.valueOf(hour)).append("h")
							.toString();
				} else if (isNegative(compareLong(min, 10L))) {
					rs = new StringBuffer(String.valueOf(hour)).append("h0")
							.append(min).append("m").toString();
				} else {
					rs = new StringBuffer(String.valueOf(hour)).append("h")
							.append(min).append("m").toString();
				}
			} else {
				if (isNotNegative(compareLong(hour, 10L))) {
					return rs;
				}
				if (isNegative(compareLong(min, 1L))) {
					rs = new StringBuffer(String.valueOf(hour)).append("h")
							.toString();
				} else if (isNegative(compareLong(min, 10L))) {
					rs = new StringBuffer(String.valueOf(hour)).append("h0")
							.append(min).append("m").toString();
				} else {
					rs = new StringBuffer(String.valueOf(hour)).append("h")
							.append(min).append("m").toString();
				}
			}
		} else if (isPositive(compareLong(min, 0L))) {
			if (isNotNegative(compareLong(min, 10L))) {
				if (isNotNegative(compareLong(sec, 10L))) {
					rs = new StringBuffer(String.valueOf(min)).append("m")
							.append(sec).append("s").toString();
				} else {
					if (isNotNegative(compareLong(sec, 10L))) {
						return rs;
					}
					rs = new StringBuffer(String.valueOf(min)).append("m0")
							.append(sec).append("s").toString();
				}
			} else {
				if (isNotNegative(compareLong(min, 10L))) {
					return rs;
				}
				if (isNotNegative(compareLong(sec, 10L))) {
					rs = new StringBuffer(String.valueOf(min)).append("m")
							.append(sec).append("s").toString();
				} else {
					if (isNotNegative(compareLong(sec, 10L))) {
						return rs;
					}
					rs = new StringBuffer(String.valueOf(min)).append("m0")
							.append(sec).append("s").toString();
				}
			}
		} else if (isNegative(compareLong(sec, 10L))) {
			rs = new StringBuffer("0").append(sec).append("s").toString();
		} else {
			rs = new StringBuffer(String.valueOf(sec)).append("s").toString();
		}

		return rs;
	}

  /**
   * Returns null when no resource matches, otherwise a new stream the caller must close. The
   * lookup goes through String's Class, so a name without a leading '/' is resolved relative to
   * String's package.
   */
  public static DataInputStream openResource(String resource)
  {
    Object obj = "".getClass().getResourceAsStream(resource);

    return isNotNull(obj) ? new DataInputStream((InputStream)obj) : null;
  }

  /**
   * Half-open test: the left and top edges count as inside, the right and bottom edges do not;
   * with r_x 10 and r_w 5, x values 10 to 14 pass and 15 fails. The two possible results come from
   * comparing constants6[1] and constants6[174] against zero.
   */
  public static boolean inRect(int x, int y, int r_x, int r_y, int r_w, int r_h)
  { 
    return (isAtLeast(x, r_x)) && (isLessThan(x, r_x + r_w)) && (isAtLeast(y, r_y)) && (isLessThan(y, r_y + r_h)) ? constants6[1] != 0 : constants6[174] != 0;
  }

  /**
   * Same starting guess, update step and stopping rule as the loop in distance, written as a
   * do-while; the result is approximate to within the stopping tolerance.
   */
  public static int sqrt(int num)
  {
    // Zero or negative input returns at once, before the division by a shifted estimate.
    if (isNotPositive(num))
      return constants6[174];
    int oldNum = 0;
    int curNum = (num + constants6[1]) / constants6[3];
    do
    {
      oldNum = curNum;

      curNum = curNum / constants6[3] + num / (curNum << constants6[1]);
    }
    while (!isAtMost(Math.abs(oldNum - curNum), constants6[1]));

    return curNum;
  }

  /**
   * Each call returns a new Calendar at the current moment in the fixed zone "GMT+7", whatever the
   * device's default zone, so date fields read from it follow that zone.
   */
  public static Calendar getCalendar() {
    return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
  }

  
	  /**
	   * Replaces constants6 with a new 179-entry array, and each entry is set once from a constant
	   * expression. In Java, + and - bind tighter than <<, which binds tighter than & and ^, so
	   * any edit to these expressions must keep that grouping; all arithmetic is int and wraps on
	   * overflow.
	   */
	  private static void initConstants()
	  {
			constants6 = new int[179];
			constants6[0] = 110 + 78 - -7 + 18 ^ (0x75 ^ 0x32) << " ".length();
			constants6[1] = " ".length();
			constants6[2] = (0xDF ^ 0xA6 ^ (0x9B ^ 0x9C) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
			constants6[3] = " ".length() << " ".length();
			constants6[4] = (0x40 ^ 0x49) << (" ".length() << " ".length());
			constants6[5] = "   ".length();
			constants6[6] = (72 + 112 - 153 + 116 ^ (0x1A ^ 0xB) << "   ".length()) << " ".length();
			constants6[7] = " ".length() << (" ".length() << " ".length());
			constants6[8] = 7 ^ 0x40;
			constants6[9] = 0x86 ^ 0x83;
			constants6[10] = (0x98 ^ 0x81) << (" ".length() << " ".length()) ^ (0x90 ^ 0xAD);
			constants6[11] = "   ".length() << " ".length();
			constants6[12] = (1 ^ 0x3E) << (" ".length() << " ".length()) ^ 107 + 10 - 0 + 34;
			constants6[13] = " ".length() << " ".length() ^ (0x2E ^ 0x2B);
			constants6[14] = (0x54 ^ 0x3F) << " ".length() ^ 156 + 103 - 229 + 141;
			constants6[15] = " ".length() << "   ".length();
			constants6[16] = ((0x9A ^ 0x91) << "   ".length()) + (0x91 ^ 0xA6) - ((0xC ^ 0x11) << " ".length()) + ((0x31 ^ 0x2C) << " ".length());
			constants6[17] = 0x41 ^ 0x48;
			constants6[18] = (0xB2 ^ 0xB7) << (0x16 ^ 0x13);
			constants6[19] = (111 + 82 - 102 + 42 ^ " ".length() << (0x38 ^ 0x3F)) << " ".length();
			constants6[20] = (0x6E ^ 0x37) << " ".length();
			constants6[21] = 0x76 ^ 0x63 ^ (0x78 ^ 0x77) << " ".length();
			constants6[22] = 108 + 31 - -42 + 14;
			constants6[23] = "   ".length() << (" ".length() << " ".length());
			constants6[24] = 77 + 127 - 170 + 179;
			constants6[25] = (0x4D ^ 0x46) << (" ".length() << (" ".length() << " ".length())) ^ 65 + 68 - 88 + 144;
			constants6[26] = ((0x5B ^ 0x4C) << (" ".length() << " ".length()) ^ (0x4F ^ 0x60)) << " ".length();
			constants6[27] = (0xA4 ^ 0xA3) << " ".length();
			constants6[28] = (0x87 ^ 0x98) << "   ".length();
			constants6[29] = 0x69 ^ 0x66;
			constants6[30] = (0x68 ^ 0x65) + (220 + 35 - 122 + 110) - (0x55 ^ 0x1A) + ((0x1E ^ 0x15) << "   ".length());
			constants6[31] = " ".length() << (" ".length() << (" ".length() << " ".length()));
			constants6[32] = " ".length() + (" ".length() << ("   ".length() << " ".length())) - -(0x3E ^ 0x7B) + (0x5E ^ 0x59) << " ".length();
			constants6[33] = (0x44 ^ 0x5D) << " ".length() ^ (0x12 ^ 0x31);
			constants6[34] = 167 + 91 - 1 + 42;
			constants6[35] = (0x29 ^ 0x52 ^ (0xCB ^ 0xC6) << (" ".length() << " ".length())) << (" ".length() << " ".length());
			constants6[36] = 0x64 ^ 0x77;
			constants6[37] = ((3 ^ 0x40) << (" ".length() << " ".length())) + (" ".length() << (" ".length() << " ".length())) - ((0xF5 ^ 0xB2) << " ".length()) + (103 + 49 - -19 + 32);
			constants6[38] = ((0xED ^ 0xC4) << (" ".length() << " ".length()) ^ 46 + 138 - 123 + 100) << (" ".length() << " ".length());
			constants6[39] = 168 + 111 - 209 + 105 << " ".length();
			constants6[40] = (0x84 ^ 0x8B) << (" ".length() << " ".length()) ^ (0xBB ^ 0x92);
			constants6[41] = ((0x22 ^ 0x27) << (0xC6 ^ 0xC3)) + (178 + 77 - 199 + 165) - (115 + 93 - 72 + 1 << " ".length()) + ((0x18 ^ 0x59) << (" ".length() << " ".length()));
			constants6[42] = (0x16 ^ 0x6F ^ (0x81 ^ 0xB8) << " ".length()) << " ".length();
			constants6[43] = "   ".length() << (3 ^ 0x28 ^ (0xAB ^ 0xA0) << (" ".length() << " ".length()));
			constants6[44] = 36 + 59 - 34 + 68 ^ (0x25 ^ 0x6E) << " ".length();
			constants6[45] = (0x2C ^ 0x35) << (" ".length() << (" ".length() << " ".length()));
			constants6[46] = "   ".length() << "   ".length();
			constants6[47] = (0x5D ^ 0x50) << (0x2A ^ 0x2F);
			constants6[48] = (0x62 ^ 0x73) << "   ".length() ^ 101 + 55 - 136 + 125;
			constants6[49] = (56 + 188 - 102 + 47 << " ".length()) + (325 + 175 - 190 + 43) - (298 + 177 - 452 + 282 << " ".length()) + ((0x28 ^ 0xF) << "   ".length());
			constants6[50] = ((0x54 ^ 0x5D) << " ".length() ^ (0x35 ^ 0x2A)) << " ".length();
			constants6[51] = 17 + 60 - -80 + 292;
			constants6[52] = (0xA1 ^ 0x9C) << " ".length() ^ (0xE3 ^ 0x82);
			constants6[53] = 78 + 320 - 79 + 146;
			constants6[54] = (0xC7 ^ 0xC0) << (" ".length() << " ".length());
			constants6[55] = (0x3D ^ 0x0) + (0x88 ^ 0xC7) - -(205 + 68 - 251 + 198) + (0xB9 ^ 0xC0);
			constants6[56] = 0x8A ^ 0xBB ^ (0x5B ^ 0x50) << (" ".length() << " ".length());
			constants6[57] = ((0x9C ^ 0xB1) << (" ".length() << " ".length()) ^ 11 + 107 - 4 + 57) << (" ".length() << (" ".length() << " ".length()));
			constants6[58] = ((0xB7 ^ 0xB8) << (" ".length() << " ".length()) ^ (0x24 ^ 0x17)) << " ".length();
			constants6[59] = " ".length() << (" ".length() << (" ".length() << " ".length()) ^ (0x3F ^ 0x32));
			constants6[60] = 0xF3 ^ 0xC4 ^ (0xC0 ^ 0xC5) << "   ".length();
			constants6[61] = (117 + 123 - 197 + 174 << " ".length()) + ((0xAD ^ 0x82) << (" ".length() << " ".length())) - (112 + 41 - 96 + 74 << " ".length()) + (150 + 81 - 77 + 13);
			constants6[62] = " ".length() << (0xB2 ^ 0xB7);
			constants6[63] = ((0x74 ^ 0x6B) << (" ".length() << " ".length())) + ((0xBB ^ 0xBC) << " ".length()) - ((0x46 ^ 0x51) << " ".length()) + (40 + 121 - -62 + 228);
			constants6[64] = (0x1E ^ 0x5F) << " ".length() ^ 137 + 40 - 48 + 34;
			constants6[65] = 235 + 270 - 239 + 13 << " ".length();
			constants6[66] = (0xF ^ 0x1E) << " ".length();
			constants6[67] = 299 + 229 - -10 + 35;
			constants6[68] = 0xF7 ^ 0xBE ^ (0x78 ^ 0x4D) << " ".length();
			constants6[69] = 54 + 217 - -12 + 304;
			constants6[70] = (0x4C ^ 0x51) + ((0x2D ^ 0x26) << (" ".length() << " ".length())) - -(63 + 116 - 164 + 121) + ((0x20 ^ 0x37) << (" ".length() << " ".length())) << " ".length();
			constants6[71] = 0x8A ^ 0xAF;
			constants6[72] = ((0 ^ 0x2D) << " ".length() ^ (0x2E ^ 0x39)) << "   ".length();
			constants6[73] = ((0xBF ^ 0xB8) << "   ".length() ^ (0x3B ^ 0x10)) << " ".length();
			constants6[74] = ((0x60 ^ 0x77) << " ".length()) + ((0x37 ^ 0x44) << " ".length()) - (2 ^ 0x5B) + (" ".length() << (0x78 ^ 0x7F)) << " ".length();
			constants6[75] = 32 + 141 - 43 + 25 ^ (0x36 ^ 0x19) << (" ".length() << " ".length());
			constants6[76] = 7 + 8 - -56 + 90 << (" ".length() << " ".length());
			constants6[77] = (1 ^ 0x4) << "   ".length();
			constants6[78] = 71 + 143 - 78 + 193 << " ".length();
			constants6[79] = 15 + 69 - 16 + 59 ^ (0x73 ^ 0x58) << " ".length();
			constants6[80] = ((0x39 ^ 0x30) << (" ".length() << " ".length()) ^ (0x5B ^ 0x6A)) << (0xFD ^ 0xBA ^ (0x15 ^ 0x34) << " ".length());
			constants6[81] = ((0x92 ^ 0xB9) << " ".length() ^ (0x12 ^ 0x51)) << " ".length();
			constants6[82] = 112 + 498 - 367 + 424 + (285 + 635 - 614 + 335) - (311 + 1109 - 927 + 750) + (0 + 36 - -63 + 56 << (" ".length() << " ".length()));
			constants6[83] = (0xED ^ 0x98) << " ".length() ^ 113 + 77 - 145 + 148;
			constants6[84] = 76 + 116 - 38 + 195 << " ".length();
			constants6[85] = (0xA8 ^ 0xA3) << (" ".length() << " ".length());
			constants6[86] = (0x76 ^ 0x13) + (183 + 146 - 214 + 148 << " ".length()) - (0x31 ^ 0x5C) + (167 + 147 - 195 + 74);
			constants6[87] = 0x59 ^ 0x74;
			constants6[88] = ((0xF7 ^ 0xC0) << " ".length()) + (0xF3 ^ 0x84) - (83 + 184 - 79 + 7) + (22 + 2 - -61 + 62) << (" ".length() << " ".length());
			constants6[89] = (2 ^ 0x15) << " ".length();
			constants6[90] = 0 + 453 - 271 + 555;
			constants6[91] = "   ".length() << " ".length() ^ (0x7F ^ 0x56);
			constants6[92] = 395 + 279 - 393 + 300 + (345 + 444 - 406 + 212) - (505 + 256 - 535 + 371) + ((0xB ^ 0x5E) << " ".length());
			constants6[93] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
			constants6[94] = 290 + 73 - 80 + 14 + ((0x5B ^ 0x4A) << (" ".length() << (" ".length() << " ".length()))) - ((0x58 ^ 0x5D) << ("   ".length() << " ".length())) + (" ".length() << (0xA0 ^ 0xA9));
			constants6[95] = 0x67 ^ 0x56;
			constants6[96] = (187 + 50 - 83 + 43 << " ".length()) + (213 + 186 - 293 + 121 << " ".length()) - (214 + 171 - 256 + 292 << " ".length()) + (157 + 471 - 321 + 460);
			constants6[97] = ((0xAF ^ 0x8C) << (" ".length() << " ".length()) ^ 128 + 34 - 109 + 96) << " ".length();
			constants6[98] = (" ".length() << " ".length() ^ (0x27 ^ 0x14)) << (" ".length() << (" ".length() << " ".length()));
			constants6[99] = 0x54 ^ 0x67;
			constants6[100] = 140 + 124 - 192 + 127 << (" ".length() << " ".length());
			constants6[101] = (0x9B ^ 0x96) << (" ".length() << " ".length());
			constants6[102] = (215 + 251 - 207 + 44 << " ".length()) + (0x42 ^ 0x73) - (7 + 4 - -55 + 75 << " ".length()) + (93 + 93 - 152 + 183 << " ".length());
			constants6[103] = (0xB1 ^ 0x92) << " ".length() ^ (0x23 ^ 0x50);
			constants6[104] = 81 + 277 - 320 + 279 + (43 + 57 - 88 + 123 << " ".length()) - (82 + 76 - 104 + 123 << " ".length()) + ((0xB6 ^ 0xBD) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
			constants6[105] = ((0x90 ^ 0x99) << "   ".length()) + (0xF ^ 0x2C) - -"  ".length() + ((0x43 ^ 0x72) << " ".length()) << (" ".length() << " ".length());
			constants6[106] = 0xAE ^ 0x99;
			constants6[107] = 2 + 553 - 485 + 553 + ((0x2F ^ 0x64) << (" ".length() << " ".length())) - (165 + 111 - 100 + 21) + (0x6B ^ 0x1A);
			constants6[108] = (0x9A ^ 0x9D) << "   ".length();
			constants6[109] = 344 + 104 - 236 + 637;
			constants6[110] = 0x44 ^ 0x3D ^ " ".length() << ("   ".length() << " ".length());
			constants6[111] = 435 + 784 - 780 + 420;
			constants6[112] = (0xA5 ^ 0xB8) << " ".length();
			constants6[113] = 22 + 9 - -3 + 129 + (61 + 9 - -2 + 105) - (25 + 281 - -3 + 8) + ((0xF4 ^ 0x95) << " ".length()) << (" ".length() << " ".length());
			constants6[114] = 0xBE ^ 0xAD ^ (0x3C ^ 0x39) << "   ".length();
			constants6[115] = 229 + 332 - 473 + 351 << " ".length();
			constants6[116] = (0 ^ 0x7B ^ (0x35 ^ 0x28) << (" ".length() << " ".length())) << (" ".length() << " ".length());
			constants6[117] = 602 + 334 - 696 + 647;
			constants6[118] = 0x4A ^ 0x21 ^ (0x6B ^ 0x40) << " ".length();
			constants6[119] = (0x45 ^ 0x42) << (0x74 ^ 0x73);
			constants6[120] = (" ".length() << " ".length() ^ (0x25 ^ 0x38)) << " ".length();
			constants6[121] = (11 + 84 - 75 + 159 ^ (0x2C ^ 0x4D) << " ".length()) << "   ".length();
			constants6[122] = 0x6A ^ 0x55;
			constants6[123] = (0x2C ^ 0x17 ^ " ".length() << " ".length()) << (" ".length() << (" ".length() << " ".length()));
			constants6[124] = " ".length() << ("   ".length() << " ".length());
			constants6[125] = (0xAE ^ 0xBB ^ (0x11 ^ 0x22) << " ".length()) << "   ".length();
			constants6[126] = 80 + 45 - 19 + 21 ^ (0x8E ^ 0x91) << " ".length();
			constants6[127] = (0x93 ^ 0x8E) << (0x32 ^ 0x37);
			constants6[128] = (0x27 ^ 0x4E ^ (0x6C ^ 0x65) << "   ".length()) << " ".length();
			constants6[129] = 539 + 683 - 520 + 233;
			constants6[130] = 0x70 ^ 0x33;
			constants6[131] = (315 + 41 - 272 + 275 << " ".length()) + ((0xEE ^ 0x83) << " ".length()) - (198 + 457 - 159 + 41) + ((0xAE ^ 0xBF) << (0x52 ^ 0x57));
			constants6[132] = (0x34 ^ 0x3F ^ (0x4D ^ 0x40) << " ".length()) << (" ".length() << " ".length());
			constants6[133] = ((0x61 ^ 0x24) << (" ".length() << " ".length())) + ((0x61 ^ 0x20) << " ".length()) - -(84 + 5 - -10 + 134) + (127 + 14 - 129 + 143 << " ".length());
			constants6[134] = " ".length() << " ".length() ^ (0xE0 ^ 0xA7);
			constants6[135] = (0x36 ^ 0x43) + ((0x73 ^ 0x64) << (" ".length() << " ".length())) - (0xA7 ^ 0xC2) + (125 + 64 - 120 + 62) << (" ".length() << " ".length());
			constants6[136] = (0xE ^ 0x2D) << " ".length();
			constants6[137] = (0xDA ^ 0x8B) + ((0x9D ^ 0x80) << "   ".length()) - ((0x76 ^ 0x69) << "   ".length()) + ((0x6E ^ 0x63) << (0x3D ^ 0x38)) << " ".length();
			constants6[138] = ((0x20 ^ 0x3D) << "   ".length() ^ 58 + 48 - -24 + 15) << "   ".length();
			constants6[139] = ((0xA ^ 0x17) << " ".length() ^ (0xF6 ^ 0xC5)) << "   ".length();
			constants6[140] = ((0x51 ^ 0x42) << (" ".length() << (" ".length() << " ".length()))) + (214 + 190 - -48 + 23) - (446 + 597 - 612 + 176) + (108 + 231 - 108 + 84) << " ".length();
			constants6[141] = 203 + 182 - 288 + 108 ^ (0xD ^ 0x2C) << (" ".length() << " ".length());
			constants6[142] = (0xCA ^ 0xA5) + (370 + 110 - 317 + 402) - ((0x8D ^ 0x98) << (" ".length() << (" ".length() << " ".length()))) + (472 + 399 - 519 + 287);
			constants6[143] = (0xB2 ^ 0x89 ^ (0xD ^ 0x2) << " ".length()) << " ".length();
			constants6[144] = ("   ".length() << " ".length() ^ (0xFF ^ 0x82)) << "   ".length();
			constants6[145] = 0x70 ^ 0x3B;
			constants6[146] = 620 + 930 - 848 + 287;
			constants6[147] = (18 + 62 - -59 + 18 ^ (0xDF ^ 0x98) << " ".length()) << (" ".length() << " ".length());
			constants6[148] = ((0x9F ^ 0xA8) << (" ".length() << " ".length())) + ((0x57 ^ 0x22) << " ".length()) - ("   ".length() << (" ".length() << " ".length())) + (0x60 ^ 0x57) << " ".length();
			constants6[149] = 0x6B ^ 0x26;
			constants6[150] = 59 + 30 - -71 + 15 + (0 + 202 - 123 + 184) - -(0x5E ^ 0x66) + (0x98 ^ 0x9D) << " ".length();
			constants6[151] = (0x4C ^ 0x6B) << " ".length();
			constants6[152] = 332 + 212 - 118 + 75 << " ".length();
			constants6[153] = 0x27 ^ 0x68;
			constants6[154] = ((0x53 ^ 0x58) << (0x43 ^ 0x46)) + (467 + 739 - 483 + 114) - (340 + 198 - 477 + 292) + (8 + 61 - 20 + 120);
			constants6[155] = (0x87 ^ 0x82) << (" ".length() << (" ".length() << " ".length()));
			constants6[156] = (0x62 ^ 0x5D) << (" ".length() << (" ".length() << " ".length()));
			constants6[157] = 183 + 59 - 173 + 160 ^ (0x58 ^ 0x75) << (" ".length() << " ".length());
			constants6[158] = ((0xBD ^ 0xB6) << (" ".length() << (" ".length() << " ".length()))) + (57 + 528 - 89 + 43) - ((7 ^ 0x1E) << (" ".length() << (" ".length() << " ".length()))) + ((0xEE ^ 0xB9) << "   ".length());
			constants6[159] = (0x71 ^ 0x58) << " ".length();
			constants6[160] = ((0x17 ^ 0x40) << " ".length()) + ((0xD ^ 0x74) << (" ".length() << " ".length())) - ((0x82 ^ 0x85) << (0x29 ^ 0x2C)) + (0x5B ^ 0x12) << " ".length();
			constants6[161] = 14 + 142 - 113 + 182 ^ (0xFA ^ 0xA3) << " ".length();
			constants6[162] = 121 + 76 - 128 + 58 << "   ".length();
			constants6[163] = (120 + 56 - 136 + 125 ^ (5 ^ 0xE) << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length());
			constants6[164] = (136 + 92 - 158 + 97 << " ".length()) + (54 + 58 - 106 + 219) - (240 + 142 - 307 + 236) + (124 + 247 - 351 + 241) << " ".length();
			constants6[165] = 0x54 ^ 1;
			constants6[166] = ((0x51 ^ 0x56) << (0xB1 ^ 0xB4)) + (0x28 ^ 0x4F) - (0x44 ^ 0x1F) + (0x44 ^ 0x57) << (" ".length() << " ".length());
			constants6[167] = (0x3F ^ 0x14) << " ".length();
			constants6[168] = 203 + 122 - -52 + 134 << " ".length();
			constants6[169] = 0x29 ^ 0x7E;
			constants6[170] = 549 + 828 - 839 + 485;
			constants6[171] = (0x23 ^ 0x24 ^ "   ".length() << (" ".length() << " ".length())) << "   ".length();
			constants6[172] = " ".length() << ((152 + 149 - 179 + 57 ^ (0x73 ^ 0x28) << " ".length()) << " ".length());
			constants6[173] = ((0xA8 ^ 0xA1) << (" ".length() << (" ".length() << " ".length())) ^ 112 + 185 - 149 + 41) << " ".length();
			constants6[174] = (0xFE ^ 0x8B ^ (0x64 ^ 0x5B) << " ".length()) & (121 + 51 - 100 + 97 ^ (0xD1 ^ 0x80) << " ".length() ^ -" ".length());
			constants6[175] = (117083281 + 72408540 - 73411191 + 40581955 << "   ".length()) + (787643603 + 340949858 - 524148458 + 444322066) - (62440675 + 33805321 - -107689669 + 20930870 << "   ".length()) + (208658165 + 220519028 - 226809020 + 619805916 << " ".length());
			constants6[176] = (8 ^ 0x25) << (" ".length() << " ".length());
			constants6[177] = 40 + 43 - -30 + 22 << " ".length();
			constants6[178] = (46 + 13 - 19 + 99 ^ (0x2F ^ 0x7C) << " ".length()) << "   ".length();
	  }
	  
	  /**
	   * This and the helpers below wrap one primitive comparison each and return exactly what the
	   * operator gives.
	   */
	  private static boolean isAtLeast(int paramInt1, int paramInt2)
	  {
	    return paramInt1 >= paramInt2;
	  }
	  
	  private static boolean isLessThan(int paramInt1, int paramInt2)
	  {
	    return paramInt1 < paramInt2;
	  }
	  
	  private static boolean isAtMost(int paramInt1, int paramInt2)
	  {
	    return paramInt1 <= paramInt2;
	  }
	  
	  private static boolean isGreaterThan(int paramInt1, int paramInt2)
	  {
	    return paramInt1 > paramInt2;
	  }
	  
	  /**
	   * Used only by openResource to choose between wrapping the stream and returning null.
	   */
	  private static boolean isNotNull(Object paramElement)
	  {
	    return paramElement != null;
	  }
	  
	  private static boolean isZero(int paramInt)
	  {
	    return paramInt == 0;
	  }
	  
	  private static boolean isNotNegative(int paramInt)
	  {
	    return paramInt >= 0;
	  }
	  
	  private static boolean isNegative(int paramInt)
	  {
	    return paramInt < 0;
	  }
	  
	  private static boolean isNotPositive(int paramInt)
	  {
	    return paramInt <= 0;
	  }
	  
	  private static boolean isPositive(int paramInt)
	  {
	    return paramInt > 0;
	  }
	  
	  /**
	   * Gives -1, 0 or 1 like Long.compare; formatTime tests only the sign of the result.
	   */
	  private static int compareLong(long paramLong1, long paramLong2)
	  {
	    return paramLong1 < paramLong2 ? -1 : paramLong1 == paramLong2 ? 0 : 1;
	  }

	  /**
	   * After this, every method that reads the tables, the Random or constants6 throws
	   * NullPointerException, and that includes split, inRect and normalizeAngle. Calling
	   * cinitclone and then buildTables restores them; buildTables cannot go first because it
	   * reads constants6 and Snake.
	   */
	  public static void clears()
	  {
	    Snake = null;
	    BlockTransform = null;
	    IntTable = null;
	    BaseTask = null;
	    constants6 = null;
	  }
}
