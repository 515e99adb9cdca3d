/*
 * Provides fixed-point trigonometry from lookup tables indexed by whole degrees, integer square
 * roots and distances, random numbers, string splitting, countdown formatting, resource loading
 * and a rectangle hit test. Class loading runs cinitclone, which calls initConstants to fill
 * constants10, then fills the sine table and creates the shared Random. buildTables must be called
 * next to derive the cosine and tangent tables, which cosineValue and atanDegrees read. Many
 * methods take their bounds, shifts and sentinels from constants10, so the tables, the angle
 * methods and the square-root loops all depend on that one array. clears drops the tables, the
 * generator and constants10 together, after which callers need cinitclone and buildTables again.
 */
package app;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * Integer math, random, string and time helpers. Sine, cosine and tangent
 * come from lookup tables indexed by whole degrees.
 */
public final class GeoTimeUtils {

	/**
	 * Slots that cinitclone does not assign keep Java's default 0. Read directly by sineValue and,
	 * through buildTables, by both derived tables.
	 */
	private static short[] sineTable;
	/**
	 * Filled only by buildTables and null until then, so cosineValue throws NullPointerException
	 * if it is called first.
	 */
	private static short[] cosineTable;
	/**
	 * Each entry is the sine shifted left by constants10[19] and divided by the cosine, so it is
	 * fixed point on that scale. Where the cosine is zero it holds constants10[175] instead.
	 * atanDegrees scans it linearly.
	 */
	private static int[] tangentTable;
	/**
	 * Shared by randomRange and randomInt. Created unseeded in cinitclone and set to null by
	 * clears.
	 */
	private static Random random;

	/** Builds the sine table and the random generator. */
	public static void cinitclone() {
        // Must run first: every index and value below is read from constants10, which is null
        // until initConstants fills it.
        initConstants();
        // Length is constants10[0]; any slot not assigned below stays 0.
        final short[] tSineEntries = new short[constants10[0]];

        // Each line stores one constants10 value at a slot named by another constants10 entry.
        // constants10[170] and constants10[172] are each stored in two slots. Some entries, such
        // as constants10[2] and constants10[4], are used as a value on one line and as an index on
        // another, so editing one entry can move or change several slots.
        tSineEntries[constants10[1]] = (short) constants10[2];
        tSineEntries[constants10[3]] = (short) constants10[4];
        tSineEntries[constants10[5]] = (short) constants10[6];
        tSineEntries[constants10[7]] = (short) constants10[8];
        tSineEntries[constants10[9]] = (short) constants10[10];
        tSineEntries[constants10[11]] = (short) constants10[12];
        tSineEntries[constants10[13]] = (short) constants10[14];
        tSineEntries[constants10[15]] = (short) constants10[16];
        tSineEntries[constants10[17]] = (short) constants10[18];
        tSineEntries[constants10[19]] = (short) constants10[20];
        tSineEntries[constants10[21]] = (short) constants10[22];
        tSineEntries[constants10[23]] = (short) constants10[24];
        tSineEntries[constants10[25]] = (short) constants10[26];
        tSineEntries[constants10[27]] = (short) constants10[28];
        tSineEntries[constants10[29]] = (short) constants10[30];
        tSineEntries[constants10[31]] = (short) constants10[32];
        tSineEntries[constants10[33]] = (short) constants10[34];
        tSineEntries[constants10[2]] = (short) constants10[35];
        tSineEntries[constants10[36]] = (short) constants10[37];
        tSineEntries[constants10[38]] = (short) constants10[39];
        tSineEntries[constants10[40]] = (short) constants10[41];
        tSineEntries[constants10[42]] = (short) constants10[43];
        tSineEntries[constants10[44]] = (short) constants10[45];
        tSineEntries[constants10[46]] = (short) constants10[47];
        tSineEntries[constants10[48]] = (short) constants10[49];
        tSineEntries[constants10[50]] = (short) constants10[51];
        tSineEntries[constants10[52]] = (short) constants10[53];
        tSineEntries[constants10[54]] = (short) constants10[55];
        tSineEntries[constants10[56]] = (short) constants10[57];
        tSineEntries[constants10[58]] = (short) constants10[59];
        tSineEntries[constants10[60]] = (short) constants10[61];
        tSineEntries[constants10[62]] = (short) constants10[63];
        tSineEntries[constants10[64]] = (short) constants10[65];
        tSineEntries[constants10[66]] = (short) constants10[67];
        tSineEntries[constants10[68]] = (short) constants10[69];
        tSineEntries[constants10[4]] = (short) constants10[70];
        tSineEntries[constants10[71]] = (short) constants10[72];
        tSineEntries[constants10[73]] = (short) constants10[74];
        tSineEntries[constants10[75]] = (short) constants10[76];
        tSineEntries[constants10[77]] = (short) constants10[78];
        tSineEntries[constants10[79]] = (short) constants10[80];
        tSineEntries[constants10[81]] = (short) constants10[82];
        tSineEntries[constants10[83]] = (short) constants10[84];
        tSineEntries[constants10[85]] = (short) constants10[86];
        tSineEntries[constants10[87]] = (short) constants10[88];
        tSineEntries[constants10[89]] = (short) constants10[90];
        tSineEntries[constants10[91]] = (short) constants10[92];
        tSineEntries[constants10[93]] = (short) constants10[94];
        tSineEntries[constants10[95]] = (short) constants10[96];
        tSineEntries[constants10[97]] = (short) constants10[98];
        tSineEntries[constants10[99]] = (short) constants10[100];
        tSineEntries[constants10[101]] = (short) constants10[102];
        tSineEntries[constants10[103]] = (short) constants10[104];
        tSineEntries[constants10[6]] = (short) constants10[105];
        tSineEntries[constants10[106]] = (short) constants10[107];
        tSineEntries[constants10[108]] = (short) constants10[109];
        tSineEntries[constants10[110]] = (short) constants10[111];
        tSineEntries[constants10[112]] = (short) constants10[113];
        tSineEntries[constants10[114]] = (short) constants10[115];
        tSineEntries[constants10[116]] = (short) constants10[117];
        tSineEntries[constants10[118]] = (short) constants10[119];
        tSineEntries[constants10[120]] = (short) constants10[121];
        tSineEntries[constants10[122]] = (short) constants10[123];
        tSineEntries[constants10[124]] = (short) constants10[125];
        tSineEntries[constants10[126]] = (short) constants10[127];
        tSineEntries[constants10[128]] = (short) constants10[129];
        tSineEntries[constants10[130]] = (short) constants10[131];
        tSineEntries[constants10[132]] = (short) constants10[133];
        tSineEntries[constants10[134]] = (short) constants10[135];
        tSineEntries[constants10[136]] = (short) constants10[137];
        tSineEntries[constants10[8]] = (short) constants10[138];
        tSineEntries[constants10[139]] = (short) constants10[140];
        tSineEntries[constants10[141]] = (short) constants10[142];
        tSineEntries[constants10[143]] = (short) constants10[144];
        tSineEntries[constants10[145]] = (short) constants10[146];
        tSineEntries[constants10[147]] = (short) constants10[148];
        tSineEntries[constants10[149]] = (short) constants10[150];
        tSineEntries[constants10[151]] = (short) constants10[152];
        tSineEntries[constants10[153]] = (short) constants10[154];
        tSineEntries[constants10[155]] = (short) constants10[156];
        tSineEntries[constants10[157]] = (short) constants10[158];
        tSineEntries[constants10[159]] = (short) constants10[160];
        tSineEntries[constants10[161]] = (short) constants10[162];
        tSineEntries[constants10[163]] = (short) constants10[164];
        tSineEntries[constants10[165]] = (short) constants10[166];
        tSineEntries[constants10[167]] = (short) constants10[168];
        tSineEntries[constants10[169]] = (short) constants10[170];
        tSineEntries[constants10[171]] = (short) constants10[170];
        tSineEntries[constants10[10]] = (short) constants10[172];
        tSineEntries[constants10[173]] = (short) constants10[172];

        // Assigned only after every slot is written, so this method never publishes a half-filled
        // array.
        sineTable = tSineEntries;
        // No seed is given, so sequences differ between runs; calling cinitclone again replaces
        // the generator and rebuilds constants10 and sineTable.
        random = new Random();
    }

	/** Generate cosine & tangent from existing sine table data. */
	public static void buildTables() {
		// Both arrays are recreated on each call with the same length as sineTable, so a repeated
		// call discards earlier results.
		cosineTable = new short[constants10[0]];
		tangentTable = new int[constants10[0]];
		// Covers indices constants10[174] through constants10[173] inclusive; later slots of both
		// tables stay 0. Needs sineTable and constants10, so cinitclone must have run and clears
		// must not have run since.
		for (int i = constants10[174]; !isAbove(i, constants10[173]); i++) {
			// Each cosine entry is the sine entry mirrored about constants10[173], copied from
			// sineTable rather than computed.
			cosineTable[i] = sineTable[constants10[173] - i];
			// A zero cosine would make the division below throw ArithmeticException, so such
			// entries get the sentinel constants10[175].
			if (isZero(cosineTable[i])) {
				tangentTable[i] = constants10[175];
			} else {
				// Shifting the sine left by constants10[19] before the integer divide keeps the
				// ratio's fractional part. atanDegrees scales y/x by the same shift, so its ratio
				// and these entries compare on one scale.
				tangentTable[i] = (sineTable[i] << constants10[19])
						/ cosineTable[i];
			}
		}
	}

	/** Returns fixed-point sine value for the given integer angle. */
	public static final int sineValue(int angle) {
		// Wraps the angle once, then maps it into the table's filled range using three split
		// points: constants10[173], constants10[176] and constants10[177].
		final int normalizedAngle = normalizeAngle(angle);
		if (isNonNegative(normalizedAngle)
				&& isBelow(normalizedAngle, constants10[173])) {
			// First range returns the stored entry unchanged.
			return sineTable[normalizedAngle];
		}
		if (isAtLeast(normalizedAngle, constants10[173])
				&& isBelow(normalizedAngle, constants10[176])) {
			// Second range reads the entry mirrored about constants10[176] and keeps its sign.
			return sineTable[constants10[176] - normalizedAngle];
		}
		if (isAtLeast(normalizedAngle, constants10[176])
				&& isBelow(normalizedAngle, constants10[177])) {
			// Third range reads the entry offset by constants10[176] and negates it.
			return -sineTable[normalizedAngle - constants10[176]];
		}
		// Everything from constants10[177] up reads the entry mirrored about constants10[178] and
		// negates it.
		return -sineTable[constants10[178] - normalizedAngle];
	}

	/** Returns the cosine (fixed point) for the given integer angle. */
	public static final int cosineValue(int angle) {
		// Uses the same ranges as sineValue but reads cosineTable, which stays null until
		// buildTables runs.
		final int normalizedAngle = normalizeAngle(angle);
		if (isNonNegative(normalizedAngle)
				&& isBelow(normalizedAngle, constants10[173])) {
			return cosineTable[normalizedAngle];
		}
		if (isAtLeast(normalizedAngle, constants10[173])
				&& isBelow(normalizedAngle, constants10[176])) {
			// Second and third ranges both negate their entries, whereas in sineValue the second
			// range keeps its sign.
			return -cosineTable[constants10[176] - normalizedAngle];
		}
		if (isAtLeast(normalizedAngle, constants10[176])
				&& isBelow(normalizedAngle, constants10[177])) {
			return -cosineTable[normalizedAngle - constants10[176]];
		}
		// Last range mirrors about constants10[178] and keeps the sign.
		return cosineTable[constants10[178] - normalizedAngle];
	}

	/** Computes the arctan in degrees from x/y coordinates. */
	public static final int atanDegrees(int x, int y) {
		// A zero x would divide by zero below, so it is answered here: positive y returns
		// constants10[173], and zero or negative y returns constants10[177].
		if (isZero(x)) {
			return isPositive(y) ? constants10[173] : constants10[177];
		}
		// Uses the same left shift as tangentTable so the ratio sits on the table's scale. The
		// integer divide truncates before Math.abs drops the sign; the quadrant is restored
		// further down from the signs of x and y.
		final int absoluteRatio = Math.abs((y << constants10[19]) / x);
		int i;
		// Linear scan that stops at the smallest index whose tangent entry is at least the ratio.
		for (i = constants10[174]; !isAbove(i, constants10[173]); i++) {
			if (isAtLeast(tangentTable[i], absoluteRatio)) {
				break;
			}
		}
		// no table entry reached the ratio
		if (isAbove(i, constants10[173])) {
			// When no entry was large enough, the loop leaves i one past constants10[173], which
			// is not a usable angle, so i is reset to constants10[174].
			i = constants10[174];
		}
		// At most one of the three adjustments fires, because their sign tests exclude each other.
		// x is nonzero here, so isNonNegative(x) in the last test means x > 0. Nonnegative y with
		// negative x reflects about constants10[176].
		if (isNonNegative(y) && isNegative(x)) {
			i = constants10[176] - i;
		}
		if (isNegative(y) && isNegative(x)) {
			// Both coordinates negative: 180 is added to the angle found by the scan.
			i += 180;
		}
		if (isNegative(y) && isNonNegative(x)) {
			// Negative y with positive x reflects about constants10[178].
			i = constants10[178] - i;
		}
		return i;
	}

	/** Wraps an angle of up to one turn out of range back into [0, 360). */
	public static final int normalizeAngle(int angle) {
		// Each check applies at most once, so an input two or more turns outside the window is
		// still outside it afterwards.
		if (isAtLeast(angle, constants10[178])) {
			angle -= 360;
		}
		if (isNegative(angle)) {
			angle += 360;
		}
		return angle;
	}

	/** Returns a random int in the range [min, max). */
	public static int randomRange(int min, int max) {
		// nextInt needs a positive bound, so max must exceed min or IllegalArgumentException is
		// thrown. After clears, random is null and this throws NullPointerException.
		return min + random.nextInt(max - min);
	}

	/** Euclidean distance via repeated integer square-root step. */
	public static int distance(int x1, int y1, int x2, int y2) {
		final int squaredDistance = (x1 - x2) * (x1 - x2) + (y1 - y2)
				* (y1 - y2);
		// Coincident points give a zero sum and return constants10[174] here. Without this early
		// return, the first guess would be 0 and the step would divide by zero.
		if (isNotPositive(squaredDistance)) {
			return constants10[174];
		}
		int previous;
		// First guess is (sum + 1) / 2, since constants10[1] is 1 and constants10[3] is 2.
		int estimate = (squaredDistance + constants10[1]) / constants10[3];
		// Repeats until two successive estimates differ by at most 1.
		do {
			previous = estimate;
			// Computes e/2 + sum/(2e), an integer form of the Newton average (e + sum/e)/2 in
			// which each half truncates separately.
			estimate = estimate / constants10[3] + squaredDistance
					/ (estimate << constants10[1]);
		} while (!isAtMost(
				Math.abs(previous
						- estimate), constants10[1]));
		// Math.max lifts a zero estimate to 1. For points one unit apart, the sum is 1 and the
		// guess is (1+1)/2 = 1. The next step gives 0 + 1/2 = 0, the difference is 1 so the loop
		// ends, and max(0, 1) returns 1.
		return Math.max(estimate, constants10[1]);
	}

	/** Returns a random int in [0, limit). */
	public static int randomInt(int limit) {
		// limit must be positive or nextInt throws IllegalArgumentException.
		return random.nextInt(limit);
	}

	/** Returns the absolute value. */
	public static int absoluteValue(int value) {
		// Zero and negatives take the negated branch, so 0 returns 0 and -5 returns 5.
		// Integer.MIN_VALUE negates to itself under int overflow.
		return isPositive(value) ? value : -value;
	}

	/** Resets the painter's translation and clips it to the screen area at the origin. */
	public static void drawNegated(Painter painter) {
        painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
        // The clip is set after the translation, with its corner at constants10[174] on both axes.
        // Its size comes from Screen.width and Screen.height as read at call time.
        painter.setClip(constants10[174], constants10[174], Screen.width, Screen.height);
    }

	/** Splits a delimited value into parts; index is the slot of the first part. */
	public static String[] splitString(String raw, String delim, int index) {
		// Recurses once per delimiter found. The deepest call finds none and sizes the array as
		// index + 1, so the length equals the total number of parts. Each level then fills its own
		// slot as the calls return.
		int pos = raw.indexOf(delim);
		final String[] parts;
		if (isNonNegative(pos)) {
			// delim must be non-empty: an empty delimiter matches at 0 and leaves the remainder
			// unchanged, so the recursion would never end.
			parts = splitString(raw.substring(pos + delim.length()), delim,
					index + constants10[1]);
		} else {
			// Reached only for the last part; pos becomes the full length so that part takes the
			// rest of the string.
			parts = new String[index + constants10[1]];
			pos = raw.length();
		}
		// Example: for "a,b,c" with delimiter "," and index 0, calls run with index 0, 1 and 2 on
		// "a,b,c", "b,c" and "c". The third finds no comma and makes a 3-slot array, then slots 2,
		// 1 and 0 are filled in that order. A starting index above 0 leaves the lower slots null.
		parts[index] = raw.substring(constants10[174], pos);
		return parts;
	}

	/**
	 * Formats a countdown clock as a compact string.
	 */
	public static String formatRemaining(long targetTime, int serverOffset) {
        // cFloodWait is returned whenever no countdown is produced.
        final String cFloodWait = "";
        // Remaining whole seconds: serverOffset shifts the target in milliseconds before the
        // current time is subtracted. Dividing by 1000 truncates toward zero, so less than one
        // second left gives 0.
        final long lGameTime =
                (targetTime + serverOffset - System.currentTimeMillis())
                        / 1000L;

        // compareLong yields -1, 0 or 1, so this holds once no whole second remains.
        if (isNotPositive(compareLong(lGameTime, 0L))) {
            return cFloodWait;
        }

        // Minutes and seconds start as totals over the whole input; each branch below overwrites
        // only the units its range displays.
        long lFloodWaitDays = 0;
        long lFloodWaitHours = 0;
        long lFloodWaitMinutes = (lGameTime) / 60L;
        long lFloodWaitSeconds = (lGameTime);
        String cFloodWaitTime = null;

        // Day
        if (isNonNegative(compareLong(lGameTime, 86400L))) {
            // Days branch: 90061 s gives 90061 / 86400 = 1 day and 90061 % 86400 / 3600 = 1 hour,
            // printed as 1d01h.
            lFloodWaitDays = lGameTime / 86400L;
            lFloodWaitHours = lGameTime % 86400L / 3600L;
        } else if (isNonNegative(compareLong(lGameTime, 3600L))) {
            // Hours branch: 3725 s gives 1 hour and 3725 % 3600 / 60 = 2 minutes, printed as
            // 1h02m.
            lFloodWaitHours = lGameTime / 3600L;
            lFloodWaitMinutes = lGameTime % 3600L / 60L;
        }
        else if (isNonNegative(compareLong(lGameTime, 60L))) {
            // Minutes branch keeps minutes as total / 60 and takes seconds as the remainder: 125 s
            // gives 2 minutes and 5 seconds, printed as 2m05s. Under 60 s neither field changes,
            // so minutes is 0 and seconds is the total.
            lFloodWaitSeconds = lGameTime % 60L;
        }

        // For days and hours, the second unit is dropped when it is zero and is otherwise padded
        // to two digits. The leading unit is never padded.
        if (isPositive(compareLong(lFloodWaitDays, 0L))) {
            if (isNonNegative(compareLong(lFloodWaitDays, 10L))) {
                if (isNegative(compareLong(lFloodWaitHours, 1L))) {
                    cFloodWaitTime = new StringBuffer(String.valueOf(lFloodWaitDays)).append("d").toString();
                } else if (isNegative(compareLong(lFloodWaitHours, 10L))) {
                    cFloodWaitTime = new StringBuffer(String.valueOf(lFloodWaitDays)).append("d0").append(lFloodWaitHours).append("h").toString();
                } else {
                    cFloodWaitTime = new StringBuffer(String.valueOf(lFloodWaitDays)).append("d").append(lFloodWaitHours).append("h").toString();
                }
            } else {
                if (isNonNegative(compareLong(lFloodWaitDays, 10L))) {
                    return cFloodWait;
                }
                if (isNegative(compareLong(lFloodWaitHours, 1L))) {
                    cFloodWaitTime = new StringBuffer(String.valueOf(lFloodWaitDays)).append("d").toString();
                } else if (isNegative(compareLong(lFloodWaitHours, 10L))) {
                    cFloodWaitTime = new StringBuffer(String.valueOf(lFloodWaitDays)).append("d0").append(lFloodWaitHours).append("h").toString();
                } else {
                    cFloodWaitTime = new StringBuffer(String.valueOf(lFloodWaitDays)).append("d").append(lFloodWaitHours).append("h").toString();
                }
            }
        } else if (isPositive(compareLong(lFloodWaitHours, 0L))) {
            if (isNonNegative(compareLong(lFloodWaitHours, 10L))) {
                if (isNegative(compareLong(lFloodWaitMinutes, 1L))) {
                    cFloodWaitTime = new StringBuffer(String.valueOf(lFloodWaitHours)).append("h").toString();
                } else if (isNegative(compareLong(lFloodWaitMinutes, 10L))) {
                    cFloodWaitTime = new StringBuffer(String.valueOf(lFloodWaitHours)).append("h0").append(lFloodWaitMinutes).append("m").toString();
                } else {
                    cFloodWaitTime = new StringBuffer(String.valueOf(lFloodWaitHours)).append("h").append(lFloodWaitMinutes).append("m").toString();
                }
            } else {
                if (isNonNegative(compareLong(lFloodWaitHours, 10L))) {
                    return cFloodWait;
                }
                if (isNegative(compareLong(lFloodWaitMinutes, 1L))) {
                    cFloodWaitTime = new StringBuffer(String.valueOf(lFloodWaitHours)).append("h").toString();
                } else if (isNegative(compareLong(lFloodWaitMinutes, 10L))) {
                    cFloodWaitTime = new StringBuffer(String.valueOf(lFloodWaitHours)).append("h0").append(lFloodWaitMinutes).append("m").toString();
                } else {
                    cFloodWaitTime = new StringBuffer(String.valueOf(lFloodWaitHours)).append("h").append(lFloodWaitMinutes).append("m").toString();
                }
            }
        } else {
            // With minutes showing, seconds always follow, padded to two digits, so 120 s prints
            // as 2m00s.
            if (isPositive(compareLong(lFloodWaitMinutes, 0L))) {
                if (isNonNegative(compareLong(lFloodWaitMinutes, 10L))) {
                    if (isNonNegative(compareLong(lFloodWaitSeconds, 10L))) {
                        cFloodWaitTime = new StringBuffer(String.valueOf(lFloodWaitMinutes)).append("m").append(lFloodWaitSeconds).append("s").toString();
                    } else {
                        if (isNonNegative(compareLong(lFloodWaitSeconds, 10L))) {
                            return cFloodWait;
                        }
                        cFloodWaitTime = new StringBuffer(String.valueOf(lFloodWaitMinutes)).append("m0").append(lFloodWaitSeconds).append("s").toString();
                    }
                } else {
                    if (isNonNegative(compareLong(lFloodWaitMinutes, 10L))) {
                        return cFloodWait;
                    }
                    if (isNonNegative(compareLong(lFloodWaitSeconds, 10L))) {
                        cFloodWaitTime = new StringBuffer(String.valueOf(lFloodWaitMinutes)).append("m").append(lFloodWaitSeconds).append("s").toString();
                    } else {
                        if (isNonNegative(compareLong(lFloodWaitSeconds, 10L))) {
                            return cFloodWait;
                        }
                        cFloodWaitTime = new StringBuffer(String.valueOf(lFloodWaitMinutes)).append("m0").append(lFloodWaitSeconds).append("s").toString();
                    }
                }
            } else {
                // Under a minute only seconds are shown, padded to two digits: 7 s prints as 07s
                // and 42 s prints as 42s.
                cFloodWaitTime = isNegative(compareLong(lFloodWaitSeconds, 10L))
                        ? new StringBuffer("0").append(lFloodWaitSeconds).append("s").toString()
                        : new StringBuffer(String.valueOf(lFloodWaitSeconds)).append("s").toString();
            }
        }
        return cFloodWaitTime;
    }

	/** Loads a classpath resource as a data stream or returns null. */
	public static DataInputStream openResource(String path) {
		DataInputStream stream = null;
		// Looks the resource up through String's Class object, so a path without a leading slash
		// resolves relative to that class's package.
		final InputStream rawStream = "".getClass().getResourceAsStream(
				path);
		// getResourceAsStream gives null for a missing resource, and that null is returned as is,
		// so callers must check for it. The caller owns the returned stream and must close it.
		if (isNotNull(rawStream)) {
			stream = new DataInputStream(rawStream);
		}
		return stream;
	}

	/** Checks if a point lies inside the rectangle bounds. */
	public static boolean inRect(int px, int py, int x, int y, int w, int h) {
		// Left and top edges are inclusive, right and bottom edges exclusive: with x = 10 and w =
		// 5, px values 10 to 14 are inside and 15 is not.
		return isAtLeast(px, x) && isBelow(px, x + w) && isAtLeast(py, y)
				&& isBelow(py, y + h);
	}

	/** Integer square root using Newton's method. */
	public static int isqrt(int value) {
		// Zero and negative inputs return constants10[174] here. For value 0 the first guess would
		// be 0, and the step would divide by zero.
		if (isNotPositive(value)) {
			return constants10[174];
		}
		// Same start and step as distance, written as a loop that returns as soon as the estimates
		// settle.
		int estimate = (value + constants10[1]) / constants10[3];
		while (true) {
			final int next = estimate / constants10[3] + value
					/ (estimate << constants10[1]);
			if (isAtMost(Math.abs(estimate - next),
					constants10[1])) {
				// Example with value 4: the guess is (4+1)/2 = 2 and the next is 2/2 + 4/4 = 2.
				// The difference is 0, so 2 is returned.
				return Math.max(next, constants10[1]);
			}
			estimate = next;
		}
	}

	/** Returns a calendar in the GMT+7 time zone. */
	public static Calendar calendarGmt7() {
		// Returns a new Calendar on each call, set to the current time. The GMT+7 ID is a fixed
		// offset with no daylight-saving shifts.
		return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
	}

	/**
	 * Releases the lookup tables, the constants and the random generator.
	 */
	public static void clears() {
		// Afterwards constants10 and random are null too, so every method that reads them throws
		// NullPointerException until cinitclone runs again. Cosine and arctangent lookups also
		// need buildTables again.
		sineTable = null;
		cosineTable = null;
		tangentTable = null;
		random = null;
        constants10 = null;
    }

    /**
     * Shared source of sine data, slot indices, range bounds, shifts and sentinels. Null before
     * initConstants runs and after clears.
     */
    private static int[] constants10;

    /**
     * Each entry is plain int arithmetic evaluated once per call. Java precedence matters when
     * reading them: + and - bind tighter than <<, which binds tighter than & and then ^, so a + b
     * << 1 shifts the sum. One entry can serve several roles: constants10[19] is a sine slot index
     * in cinitclone and the fixed-point shift in buildTables and atanDegrees.
     */
    private static void initConstants() {
        // 179 slots cover indices 0 to 178; 178 is the highest index read anywhere.
        constants10 = new int[179];
        constants10[0] = 110 + 78 - -7 + 18 ^ (0x75 ^ 0x32) << 1;
        constants10[1] = 1;
        constants10[2] = (0xdf ^ 0xa6 ^ (0x9b ^ 0x9c) << (1 << (1 << 1))) << 1;
        constants10[3] = 1 << 1;
        constants10[4] = (0x40 ^ 0x49) << (1 << 1);
        constants10[5] = 3;
        constants10[6] = (72 + 112 - 153 + 116 ^ (0x1a ^ 0xb) << 3) << 1;
        constants10[7] = 1 << (1 << 1);
        constants10[8] = 7 ^ 0x40;
        constants10[9] = 0x86 ^ 0x83;
        constants10[10] = (0x98 ^ 0x81) << (1 << 1) ^ (0x90 ^ 0xad);
        constants10[11] = 3 << 1;
        constants10[12] = (1 ^ 0x3e) << (1 << 1) ^ 107 + 10 - 0 + 34;
        constants10[13] = 1 << 1 ^ (0x2e ^ 0x2b);
        constants10[14] = (0x54 ^ 0x3f) << 1 ^ 156 + 103 - 229 + 141;
        constants10[15] = 1 << 3;
        constants10[16] = ((0x9a ^ 0x91) << 3) + (0x91 ^ 0xa6) - ((0xc ^ 0x11) << 1) + ((0x31 ^ 0x2c) << 1);
        constants10[17] = 0x41 ^ 0x48;
        constants10[18] = (0xb2 ^ 0xb7) << (0x16 ^ 0x13);
        constants10[19] = (111 + 82 - 102 + 42 ^ 1 << (0x38 ^ 0x3f)) << 1;
        constants10[20] = (0x6e ^ 0x37) << 1;
        constants10[21] = 0x76 ^ 0x63 ^ (0x78 ^ 0x77) << 1;
        constants10[22] = 108 + 31 - -42 + 14;
        constants10[23] = 3 << (1 << 1);
        constants10[24] = 77 + 127 - 170 + 179;
        constants10[25] = (0x4d ^ 0x46) << (1 << (1 << 1)) ^ 65 + 68 - 88 + 144;
        constants10[26] = ((0x5b ^ 0x4c) << (1 << 1) ^ (0x4f ^ 0x60)) << 1;
        constants10[27] = (0xa4 ^ 0xa3) << 1;
        constants10[28] = (0x87 ^ 0x98) << 3;
        constants10[29] = 0x69 ^ 0x66;
        constants10[30] = (0x68 ^ 0x65) + (220 + 35 - 122 + 110) - (0x55 ^ 0x1a) + ((0x1e ^ 0x15) << 3);
        constants10[31] = 1 << (1 << (1 << 1));
        constants10[32] = 1 + (1 << (3 << 1)) - -(0x3e ^ 0x7b) + (0x5e ^ 0x59) << 1;
        constants10[33] = (0x44 ^ 0x5d) << 1 ^ (0x12 ^ 0x31);
        constants10[34] = 167 + 91 - 1 + 42;
        constants10[35] = (0x29 ^ 0x52 ^ (0xcb ^ 0xc6) << (1 << 1)) << (1 << 1);
        constants10[36] = 0x64 ^ 0x77;
        constants10[37] = ((3 ^ 0x40) << (1 << 1)) + (1 << (1 << 1)) - ((0xf5 ^ 0xb2) << 1) + (103 + 49 - -19 + 32);
        constants10[38] = ((0xed ^ 0xc4) << (1 << 1) ^ 46 + 138 - 123 + 100) << (1 << 1);
        constants10[39] = 168 + 111 - 209 + 105 << 1;
        constants10[40] = (0x84 ^ 0x8b) << (1 << 1) ^ (0xbb ^ 0x92);
        constants10[41] = ((0x22 ^ 0x27) << (0xc6 ^ 0xc3)) + (178 + 77 - 199 + 165) - (115 + 93 - 72 + 1 << 1) + ((0x18 ^ 0x59) << (1 << 1));
        constants10[42] = (0x16 ^ 0x6f ^ (0x81 ^ 0xb8) << 1) << 1;
        constants10[43] = 3 << (3 ^ 0x28 ^ (0xab ^ 0xa0) << (1 << 1));
        constants10[44] = 36 + 59 - 34 + 68 ^ (0x25 ^ 0x6e) << 1;
        constants10[45] = (0x2c ^ 0x35) << (1 << (1 << 1));
        constants10[46] = 3 << 3;
        constants10[47] = (0x5d ^ 0x50) << (0x2a ^ 0x2f);
        constants10[48] = (0x62 ^ 0x73) << 3 ^ 101 + 55 - 136 + 125;
        constants10[49] = (56 + 188 - 102 + 47 << 1) + (325 + 175 - 190 + 43) - (298 + 177 - 452 + 282 << 1) + ((0x28 ^ 0xf) << 3);
        constants10[50] = ((0x54 ^ 0x5d) << 1 ^ (0x35 ^ 0x2a)) << 1;
        constants10[51] = 17 + 60 - -80 + 292;
        constants10[52] = (0xa1 ^ 0x9c) << 1 ^ (0xe3 ^ 0x82);
        constants10[53] = 78 + 320 - 79 + 146;
        constants10[54] = (0xc7 ^ 0xc0) << (1 << 1);
        constants10[55] = (0x3d ^ 0) + (0x88 ^ 0xc7) - -(205 + 68 - 251 + 198) + (0xb9 ^ 0xc0);
        constants10[56] = 0x8a ^ 0xbb ^ (0x5b ^ 0x50) << (1 << 1);
        constants10[57] = ((0x9c ^ 0xb1) << (1 << 1) ^ 11 + 107 - 4 + 57) << (1 << (1 << 1));
        constants10[58] = ((0xb7 ^ 0xb8) << (1 << 1) ^ (0x24 ^ 0x17)) << 1;
        constants10[59] = 1 << (1 << (1 << 1) ^ (0x3f ^ 0x32));
        constants10[60] = 0xf3 ^ 0xc4 ^ (0xc0 ^ 0xc5) << 3;
        constants10[61] = (117 + 123 - 197 + 174 << 1) + ((0xad ^ 0x82) << (1 << 1)) - (112 + 41 - 96 + 74 << 1) + (150 + 81 - 77 + 13);
        constants10[62] = 1 << (0xb2 ^ 0xb7);
        constants10[63] = ((0x74 ^ 0x6b) << (1 << 1)) + ((0xbb ^ 0xbc) << 1) - ((0x46 ^ 0x51) << 1) + (40 + 121 - -62 + 228);
        constants10[64] = (0x1e ^ 0x5f) << 1 ^ 137 + 40 - 48 + 34;
        constants10[65] = 235 + 270 - 239 + 13 << 1;
        constants10[66] = (0xf ^ 0x1e) << 1;
        constants10[67] = 299 + 229 - -10 + 35;
        constants10[68] = 0xf7 ^ 0xbe ^ (0x78 ^ 0x4d) << 1;
        constants10[69] = 54 + 217 - -12 + 304;
        constants10[70] = (0x4c ^ 0x51) + ((0x2d ^ 0x26) << (1 << 1)) - -(63 + 116 - 164 + 121) + ((0x20 ^ 0x37) << (1 << 1)) << 1;
        constants10[71] = 0x8a ^ 0xaf;
        constants10[72] = ((0 ^ 0x2d) << 1 ^ (0x2e ^ 0x39)) << 3;
        constants10[73] = ((0xbf ^ 0xb8) << 3 ^ (0x3b ^ 0x10)) << 1;
        constants10[74] = ((0x60 ^ 0x77) << 1) + ((0x37 ^ 0x44) << 1) - (2 ^ 0x5b) + (1 << (0x78 ^ 0x7f)) << 1;
        constants10[75] = 32 + 141 - 43 + 25 ^ (0x36 ^ 0x19) << (1 << 1);
        constants10[76] = 7 + 8 - -56 + 90 << (1 << 1);
        constants10[77] = (1 ^ 4) << 3;
        constants10[78] = 71 + 143 - 78 + 193 << 1;
        constants10[79] = 15 + 69 - 16 + 59 ^ (0x73 ^ 0x58) << 1;
        constants10[80] = ((0x39 ^ 0x30) << (1 << 1) ^ (0x5b ^ 0x6a)) << (0xfd ^ 0xba ^ (0x15 ^ 0x34) << 1);
        constants10[81] = ((0x92 ^ 0xb9) << 1 ^ (0x12 ^ 0x51)) << 1;
        constants10[82] = 112 + 498 - 367 + 424 + (285 + 635 - 614 + 335) - (311 + 1109 - 927 + 750) + (0 + 36 - -63 + 56 << (1 << 1));
        constants10[83] = (0xed ^ 0x98) << 1 ^ 113 + 77 - 145 + 148;
        constants10[84] = 76 + 116 - 38 + 195 << 1;
        constants10[85] = (0xa8 ^ 0xa3) << (1 << 1);
        constants10[86] = (0x76 ^ 0x13) + (183 + 146 - 214 + 148 << 1) - (0x31 ^ 0x5c) + (167 + 147 - 195 + 74);
        constants10[87] = 0x59 ^ 0x74;
        constants10[88] = ((0xf7 ^ 0xc0) << 1) + (0xf3 ^ 0x84) - (83 + 184 - 79 + 7) + (22 + 2 - -61 + 62) << (1 << 1);
        constants10[89] = (2 ^ 0x15) << 1;
        constants10[90] = 0 + 453 - 271 + 555;
        constants10[91] = 3 << 1 ^ (0x7f ^ 0x56);
        constants10[92] = 395 + 279 - 393 + 300 + (345 + 444 - 406 + 212) - (505 + 256 - 535 + 371) + ((0xb ^ 0x5e) << 1);
        constants10[93] = 3 << (1 << (1 << 1));
        constants10[94] = 290 + 73 - 80 + 14 + ((0x5b ^ 0x4a) << (1 << (1 << 1))) - ((0x58 ^ 0x5d) << (3 << 1)) + (1 << (0xa0 ^ 0xa9));
        constants10[95] = 0x67 ^ 0x56;
        constants10[96] = (187 + 50 - 83 + 43 << 1) + (213 + 186 - 293 + 121 << 1) - (214 + 171 - 256 + 292 << 1) + (157 + 471 - 321 + 460);
        constants10[97] = ((0xaf ^ 0x8c) << (1 << 1) ^ 128 + 34 - 109 + 96) << 1;
        constants10[98] = (1 << 1 ^ (0x27 ^ 0x14)) << (1 << (1 << 1));
        constants10[99] = 0x54 ^ 0x67;
        constants10[100] = 140 + 124 - 192 + 127 << (1 << 1);
        constants10[101] = (0x9b ^ 0x96) << (1 << 1);
        constants10[102] = (215 + 251 - 207 + 44 << 1) + (0x42 ^ 0x73) - (7 + 4 - -55 + 75 << 1) + (93 + 93 - 152 + 183 << 1);
        constants10[103] = (0xb1 ^ 0x92) << 1 ^ (0x23 ^ 0x50);
        constants10[104] = 81 + 277 - 320 + 279 + (43 + 57 - 88 + 123 << 1) - (82 + 76 - 104 + 123 << 1) + ((0xb6 ^ 0xbd) << (1 << (1 << 1))) << 1;
        constants10[105] = ((0x90 ^ 0x99) << 3) + (0xf ^ 0x2c) - -2 + ((0x43 ^ 0x72) << 1) << (1 << 1);
        constants10[106] = 0xae ^ 0x99;
        constants10[107] = 2 + 553 - 485 + 553 + ((0x2f ^ 0x64) << (1 << 1)) - (165 + 111 - 100 + 21) + (0x6b ^ 0x1a);
        constants10[108] = (0x9a ^ 0x9d) << 3;
        constants10[109] = 344 + 104 - 236 + 637;
        constants10[110] = 0x44 ^ 0x3d ^ 1 << (3 << 1);
        constants10[111] = 435 + 784 - 780 + 420;
        constants10[112] = (0xa5 ^ 0xb8) << 1;
        constants10[113] = 22 + 9 - -3 + 129 + (61 + 9 - -2 + 105) - (25 + 281 - -3 + 8) + ((0xf4 ^ 0x95) << 1) << (1 << 1);
        constants10[114] = 0xbe ^ 0xad ^ (0x3c ^ 0x39) << 3;
        constants10[115] = 229 + 332 - 473 + 351 << 1;
        constants10[116] = (0 ^ 0x7b ^ (0x35 ^ 0x28) << (1 << 1)) << (1 << 1);
        constants10[117] = 602 + 334 - 696 + 647;
        constants10[118] = 0x4a ^ 0x21 ^ (0x6b ^ 0x40) << 1;
        constants10[119] = (0x45 ^ 0x42) << (0x74 ^ 0x73);
        constants10[120] = (1 << 1 ^ (0x25 ^ 0x38)) << 1;
        constants10[121] = (11 + 84 - 75 + 159 ^ (0x2c ^ 0x4d) << 1) << 3;
        constants10[122] = 0x6a ^ 0x55;
        constants10[123] = (0x2c ^ 0x17 ^ 1 << 1) << (1 << (1 << 1));
        constants10[124] = 1 << (3 << 1);
        constants10[125] = (0xae ^ 0xbb ^ (0x11 ^ 0x22) << 1) << 3;
        constants10[126] = 80 + 45 - 19 + 21 ^ (0x8e ^ 0x91) << 1;
        constants10[127] = (0x93 ^ 0x8e) << (0x32 ^ 0x37);
        constants10[128] = (0x27 ^ 0x4e ^ (0x6c ^ 0x65) << 3) << 1;
        constants10[129] = 539 + 683 - 520 + 233;
        constants10[130] = 0x70 ^ 0x33;
        constants10[131] = (315 + 41 - 272 + 275 << 1) + ((0xee ^ 0x83) << 1) - (198 + 457 - 159 + 41) + ((0xae ^ 0xbf) << (0x52 ^ 0x57));
        constants10[132] = (0x34 ^ 0x3f ^ (0x4d ^ 0x40) << 1) << (1 << 1);
        constants10[133] = ((0x61 ^ 0x24) << (1 << 1)) + ((0x61 ^ 0x20) << 1) - -(84 + 5 - -10 + 134) + (127 + 14 - 129 + 143 << 1);
        constants10[134] = 1 << 1 ^ (0xe0 ^ 0xa7);
        constants10[135] = (0x36 ^ 0x43) + ((0x73 ^ 0x64) << (1 << 1)) - (0xa7 ^ 0xc2) + (125 + 64 - 120 + 62) << (1 << 1);
        constants10[136] = (0xe ^ 0x2d) << 1;
        constants10[137] = (0xda ^ 0x8b) + ((0x9d ^ 0x80) << 3) - ((0x76 ^ 0x69) << 3) + ((0x6e ^ 0x63) << (0x3d ^ 0x38)) << 1;
        constants10[138] = ((0x20 ^ 0x3d) << 3 ^ 58 + 48 - -24 + 15) << 3;
        constants10[139] = ((0xa ^ 0x17) << 1 ^ (0xf6 ^ 0xc5)) << 3;
        constants10[140] = ((0x51 ^ 0x42) << (1 << (1 << 1))) + (214 + 190 - -48 + 23) - (446 + 597 - 612 + 176) + (108 + 231 - 108 + 84) << 1;
        constants10[141] = 203 + 182 - 288 + 108 ^ (0xd ^ 0x2c) << (1 << 1);
        constants10[142] = (0xca ^ 0xa5) + (370 + 110 - 317 + 402) - ((0x8d ^ 0x98) << (1 << (1 << 1))) + (472 + 399 - 519 + 287);
        constants10[143] = (0xb2 ^ 0x89 ^ (0xd ^ 2) << 1) << 1;
        constants10[144] = (3 << 1 ^ (0xff ^ 0x82)) << 3;
        constants10[145] = 0x70 ^ 0x3b;
        constants10[146] = 620 + 930 - 848 + 287;
        constants10[147] = (18 + 62 - -59 + 18 ^ (0xdf ^ 0x98) << 1) << (1 << 1);
        constants10[148] = ((0x9f ^ 0xa8) << (1 << 1)) + ((0x57 ^ 0x22) << 1) - (3 << (1 << 1)) + (0x60 ^ 0x57) << 1;
        constants10[149] = 0x6b ^ 0x26;
        constants10[150] = 59 + 30 - -71 + 15 + (0 + 202 - 123 + 184) - -(0x5e ^ 0x66) + (0x98 ^ 0x9d) << 1;
        constants10[151] = (0x4c ^ 0x6b) << 1;
        constants10[152] = 332 + 212 - 118 + 75 << 1;
        constants10[153] = 0x27 ^ 0x68;
        constants10[154] = ((0x53 ^ 0x58) << (0x43 ^ 0x46)) + (467 + 739 - 483 + 114) - (340 + 198 - 477 + 292) + (8 + 61 - 20 + 120);
        constants10[155] = (0x87 ^ 0x82) << (1 << (1 << 1));
        constants10[156] = (0x62 ^ 0x5d) << (1 << (1 << 1));
        constants10[157] = 183 + 59 - 173 + 160 ^ (0x58 ^ 0x75) << (1 << 1);
        constants10[158] = ((0xbd ^ 0xb6) << (1 << (1 << 1))) + (57 + 528 - 89 + 43) - ((7 ^ 0x1e) << (1 << (1 << 1))) + ((0xee ^ 0xb9) << 3);
        constants10[159] = (0x71 ^ 0x58) << 1;
        constants10[160] = ((0x17 ^ 0x40) << 1) + ((0xd ^ 0x74) << (1 << 1)) - ((0x82 ^ 0x85) << (0x29 ^ 0x2c)) + (0x5b ^ 0x12) << 1;
        constants10[161] = 14 + 142 - 113 + 182 ^ (0xfa ^ 0xa3) << 1;
        constants10[162] = 121 + 76 - 128 + 58 << 3;
        constants10[163] = (120 + 56 - 136 + 125 ^ (5 ^ 0xe) << (1 << (1 << 1))) << (1 << 1);
        constants10[164] = (136 + 92 - 158 + 97 << 1) + (54 + 58 - 106 + 219) - (240 + 142 - 307 + 236) + (124 + 247 - 351 + 241) << 1;
        constants10[165] = 0x54 ^ 1;
        constants10[166] = ((0x51 ^ 0x56) << (0xb1 ^ 0xb4)) + (0x28 ^ 0x4f) - (0x44 ^ 0x1f) + (0x44 ^ 0x57) << (1 << 1);
        constants10[167] = (0x3f ^ 0x14) << 1;
        constants10[168] = 203 + 122 - -52 + 134 << 1;
        constants10[169] = 0x29 ^ 0x7e;
        constants10[170] = 549 + 828 - 839 + 485;
        constants10[171] = (0x23 ^ 0x24 ^ 3 << (1 << 1)) << 3;
        constants10[172] = 1 << ((152 + 149 - 179 + 57 ^ (0x73 ^ 0x28) << 1) << 1);
        constants10[173] = ((0xa8 ^ 0xa1) << (1 << (1 << 1)) ^ 112 + 185 - 149 + 41) << 1;
        constants10[174] = (0xfe ^ 0x8b ^ (0x64 ^ 0x5b) << 1) & (121 + 51 - 100 + 97 ^ (0xd1 ^ 0x80) << 1 ^ -1);
        // Stored in tangentTable wherever the cosine entry is zero.
        constants10[175] = (117083281 + 72408540 - 73411191 + 40581955 << 3) + (787643603 + 340949858 - 524148458 + 444322066) - (62440675 + 33805321 - -107689669 + 20930870 << 3) + (208658165 + 220519028 - 226809020 + 619805916 << 1);
        constants10[176] = (8 ^ 0x25) << (1 << 1);
        constants10[177] = 40 + 43 - -30 + 22 << 1;
        constants10[178] = (46 + 13 - 19 + 99 ^ (0x2f ^ 0x7c) << 1) << 3;
    }

    /**
     * Single-comparison helpers: isAtLeast(a, b) is a >= b, isBelow is a < b, isAtMost is a <= b
     * and isAbove is a > b. The sign helpers below compare against zero.
     */
    private static boolean isAtLeast(int i, int i1) {
        return i >= i1;
    }

    private static boolean isBelow(int i, int i1) {
        return i < i1;
    }

    private static boolean isAtMost(int i, int i1) {
        return i <= i1;
    }

    private static boolean isAbove(int i, int i1) {
        return i > i1;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    private static boolean isNotPositive(int i) {
        return i <= 0;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static int compareLong(long l, long l1) {
        // Returns -1, 0 or 1 rather than a difference, so comparing two longs cannot overflow, and
        // callers test only the sign.
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    static {
        Static.regClass(132);
        // Class loading builds constants10, sineTable and random here. buildTables is not called,
        // so cosine and arctangent lookups need an explicit call to it first.
        cinitclone();
    }
}
