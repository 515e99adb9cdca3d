/*
 * Fixed-point trigonometry plus small numeric, text and resource helpers. Sine, cosine and tangent
 * are kept as tables over whole degrees 0..90, scaled by 1024. sinOf, cosOf and arcTangent fold
 * any angle or direction into that quarter circle. Many methods take their numbers from
 * constants10, which initConstants fills as the first step of cinitclone on class load. cinitclone
 * builds the sine table and the Random, and advance derives the cosine and tangent tables from it,
 * so advance must run before cosOf or arcTangent; clears drops all of this shared state.
 */
package app.core;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class AngleMath {
    /**
     * Sine table: entry d holds sin(d degrees) × 1024 for d = 0..90, so entry 30 holds 512; entry
     * 0 keeps the array default 0.
     */
    private static short[] SnowScene;
    /**
     * Cosine table: advance fills it as the mirror of the sine table, with entry d = SnowScene[90
     * - d]. It is null until advance runs.
     */
    private static short[] Drawable;
    /**
     * Tangent × 1024 for each degree, built by advance. It rises from 0 at entry 0 to
     * Integer.MAX_VALUE at entry 90, which is what lets arcTangent scan it in order.
     */
    private static int[] SlotTable;
    private static Random TaskBase;
    /**
     * Shared int constants filled by initConstants. They serve both as the sine values and as the
     * indices, angle limits and shift counts that the other methods use.
     */
    private static int[] constants10;

    static {
        Static.regClass(132);
        // Running cinitclone here makes sinOf and the random helpers usable as soon as the class
        // loads. The cosine and tangent tables still wait for advance.
        cinitclone();
    }

    // Fills the sine table for 0..90 degrees, scaled by 1024.
    public static void cinitclone() {
        // constants10 must be filled before the assignments below read it. This call is also what
        // restores the shared state after clears.
        initConstants();

        // 91 slots (constants10[0x0]) cover degrees 0 through 90. No line assigns index 0, so sin
        // 0 stays 0; advance relies on this to give cos 90 the value 0.
        short[] table = new short[constants10[0x0]];
        // Each line pairs an index entry with a value entry. Here constants10[0x1] = 1 and
        // constants10[0x2] = 18, so sin 1 degree is stored as 18, about 0.0175 × 1024.
        table[constants10[0x1]] = (short) constants10[0x2];
        table[constants10[0x3]] = (short) constants10[0x4];
        table[constants10[0x5]] = (short) constants10[0x6];
        table[constants10[0x7]] = (short) constants10[0x8];
        table[constants10[0x9]] = (short) constants10[0xa];
        table[constants10[0xb]] = (short) constants10[0xc];
        table[constants10[0xd]] = (short) constants10[0xe];
        table[constants10[0xf]] = (short) constants10[0x10];
        table[constants10[0x11]] = (short) constants10[0x12];
        table[constants10[0x13]] = (short) constants10[0x14];
        table[constants10[0x15]] = (short) constants10[0x16];
        table[constants10[0x17]] = (short) constants10[0x18];
        table[constants10[0x19]] = (short) constants10[0x1a];
        table[constants10[0x1b]] = (short) constants10[0x1c];
        table[constants10[0x1d]] = (short) constants10[0x1e];
        table[constants10[0x1f]] = (short) constants10[0x20];
        table[constants10[0x21]] = (short) constants10[0x22];
        // constants10[0x2] was the value 18 above and is the index 18 here. Editing one entry in
        // initConstants can therefore move a slot as well as change a value.
        table[constants10[0x2]] = (short) constants10[0x23];
        table[constants10[0x24]] = (short) constants10[0x25];
        table[constants10[0x26]] = (short) constants10[0x27];
        table[constants10[0x28]] = (short) constants10[0x29];
        table[constants10[0x2a]] = (short) constants10[0x2b];
        table[constants10[0x2c]] = (short) constants10[0x2d];
        table[constants10[0x2e]] = (short) constants10[0x2f];
        table[constants10[0x30]] = (short) constants10[0x31];
        table[constants10[0x32]] = (short) constants10[0x33];
        table[constants10[0x34]] = (short) constants10[0x35];
        table[constants10[0x36]] = (short) constants10[0x37];
        table[constants10[0x38]] = (short) constants10[0x39];
        // constants10[0x3a] = 30 and constants10[0x3b] = 512, so sin 30 degrees is stored as
        // exactly half of 1024.
        table[constants10[0x3a]] = (short) constants10[0x3b];
        table[constants10[0x3c]] = (short) constants10[0x3d];
        table[constants10[0x3e]] = (short) constants10[0x3f];
        table[constants10[0x40]] = (short) constants10[0x41];
        table[constants10[0x42]] = (short) constants10[0x43];
        table[constants10[0x44]] = (short) constants10[0x45];
        table[constants10[0x4]] = (short) constants10[0x46];
        table[constants10[0x47]] = (short) constants10[0x48];
        table[constants10[0x49]] = (short) constants10[0x4a];
        table[constants10[0x4b]] = (short) constants10[0x4c];
        table[constants10[0x4d]] = (short) constants10[0x4e];
        table[constants10[0x4f]] = (short) constants10[0x50];
        table[constants10[0x51]] = (short) constants10[0x52];
        table[constants10[0x53]] = (short) constants10[0x54];
        table[constants10[0x55]] = (short) constants10[0x56];
        table[constants10[0x57]] = (short) constants10[0x58];
        table[constants10[0x59]] = (short) constants10[0x5a];
        table[constants10[0x5b]] = (short) constants10[0x5c];
        table[constants10[0x5d]] = (short) constants10[0x5e];
        table[constants10[0x5f]] = (short) constants10[0x60];
        table[constants10[0x61]] = (short) constants10[0x62];
        table[constants10[0x63]] = (short) constants10[0x64];
        table[constants10[0x65]] = (short) constants10[0x66];
        table[constants10[0x67]] = (short) constants10[0x68];
        table[constants10[0x6]] = (short) constants10[0x69];
        table[constants10[0x6a]] = (short) constants10[0x6b];
        table[constants10[0x6c]] = (short) constants10[0x6d];
        table[constants10[0x6e]] = (short) constants10[0x6f];
        table[constants10[0x70]] = (short) constants10[0x71];
        table[constants10[0x72]] = (short) constants10[0x73];
        table[constants10[0x74]] = (short) constants10[0x75];
        table[constants10[0x76]] = (short) constants10[0x77];
        table[constants10[0x78]] = (short) constants10[0x79];
        table[constants10[0x7a]] = (short) constants10[0x7b];
        table[constants10[0x7c]] = (short) constants10[0x7d];
        table[constants10[0x7e]] = (short) constants10[0x7f];
        table[constants10[0x80]] = (short) constants10[0x81];
        table[constants10[0x82]] = (short) constants10[0x83];
        table[constants10[0x84]] = (short) constants10[0x85];
        table[constants10[0x86]] = (short) constants10[0x87];
        table[constants10[0x88]] = (short) constants10[0x89];
        table[constants10[0x8]] = (short) constants10[0x8a];
        table[constants10[0x8b]] = (short) constants10[0x8c];
        table[constants10[0x8d]] = (short) constants10[0x8e];
        table[constants10[0x8f]] = (short) constants10[0x90];
        table[constants10[0x91]] = (short) constants10[0x92];
        table[constants10[0x93]] = (short) constants10[0x94];
        table[constants10[0x95]] = (short) constants10[0x96];
        table[constants10[0x97]] = (short) constants10[0x98];
        table[constants10[0x99]] = (short) constants10[0x9a];
        table[constants10[0x9b]] = (short) constants10[0x9c];
        table[constants10[0x9d]] = (short) constants10[0x9e];
        table[constants10[0x9f]] = (short) constants10[0xa0];
        table[constants10[0xa1]] = (short) constants10[0xa2];
        table[constants10[0xa3]] = (short) constants10[0xa4];
        table[constants10[0xa5]] = (short) constants10[0xa6];
        table[constants10[0xa7]] = (short) constants10[0xa8];
        table[constants10[0xa9]] = (short) constants10[0xaa];
        // Index 88 reuses the value entry 0xaa, so entries 87 and 88 both hold 1023.
        table[constants10[0xab]] = (short) constants10[0xaa];
        // Index 89 here and index 90 on the next line both take 1024, the full-scale value.
        table[constants10[0xa]] = (short) constants10[0xac];
        table[constants10[0xad]] = (short) constants10[0xac];
        SnowScene = table;
        // A fresh Random is made on each call, so calling cinitclone again also replaces the
        // sequence that randomRange and randomInt draw from.
        TaskBase = new Random();
    }

    // Builds the cosine table and the scaled tangent table used by arcTangent.
    public static void advance() {
        // Both arrays get the same 91 slots as the sine table and are reallocated on each call.
        // SnowScene must already be filled, or the loop throws NullPointerException.
        Drawable = new short[constants10[0x0]];
        SlotTable = new int[constants10[0x0]];
        int index = constants10[0xae];
        "".length();
        if (null != null) {
            return;
        }
        // The loop covers index 0..90 inclusive and stops only once index exceeds
        // constants10[0xad] = 90.
        for (; !greaterThan(index, constants10[0xad]); index++) {
            // cos d equals sin(90 - d), so entry 0 gets SnowScene[90] = 1024 and entry 90 gets
            // SnowScene[0] = 0.
            Drawable[index] = SnowScene[constants10[0xad] - index];
            // Only entry 90 has a zero cosine. Storing Integer.MAX_VALUE there avoids a division
            // by zero, and it also makes arcTangent's scan stop at 90 for any ratio.
            if (isZero(Drawable[index])) {
                SlotTable[index] = constants10[0xaf];
                "".length();
                if (null != null) {
                    return;
                }
            } else {
                // Shifting by constants10[0x13] = 10 scales the ratio by 1024. At 45 degrees both
                // tables hold 724, so the entry is (724 << 10) / 724 = 1024.
                SlotTable[index] = (SnowScene[index] << constants10[0x13])
                        / Drawable[index];
            }
        }
    }

    /**
     * Returns sin(angle) × 1024. It normalizes the angle, then reads SnowScene directly for 0..89,
     * at 180 - index for 90..179, negated at index - 180 for 180..269, and negated at 360 - index
     * for 270..360. For example, sinOf(210) reads entry 30 and returns -512. normalizeAngle shifts
     * by only one turn, so the input must lie in -360..720 or the table index falls out of range.
     */
    public static final int sinOf(int angle) {
        int index;
        if (isNonNegative(index = normalizeAngle(angle)) && lessThan(index, constants10[0xad])) {
            return SnowScene[index];
        }
        if (greaterOrEqual(index, constants10[0xad]) && lessThan(index, constants10[0xb0])) {
            return SnowScene[constants10[0xb0] - index];
        }
        int result;
        if (greaterOrEqual(index, constants10[0xb0]) && lessThan(index, constants10[0xb1])) {
            result = -SnowScene[index - constants10[0xb0]];
            "".length();
            if (((0x29 ^ 0x3a) & ~(0x2 ^ 0x11)) >= " ".length() << (" ".length() << " ".length())) {
                return (0x2 ^ 0x7) << (" ".length() << " ".length())
                        & ~((0x8a ^ 0x8f) << (" ".length() << " ".length()));
            }
        } else {
            // This branch covers 270..359, plus 360 from an input of 720. sinOf(300) returns
            // -SnowScene[60] = -887.
            result = -SnowScene[constants10[0xb2] - index];
        }
        return result;
    }

    /**
     * Returns cos(angle) × 1024 from Drawable, folding the angle as sinOf does but with cosine
     * signs: negative in 90..269 and positive elsewhere. cosOf(120) reads Drawable[60], which
     * equals SnowScene[30], and returns -512. Drawable must already be built by advance, and the
     * input must lie in the same -360..720 range.
     */
    public static final int cosOf(int angle) {
        int index;
        if (isNonNegative(index = normalizeAngle(angle)) && lessThan(index, constants10[0xad])) {
            return Drawable[index];
        }
        if (greaterOrEqual(index, constants10[0xad]) && lessThan(index, constants10[0xb0])) {
            return -Drawable[constants10[0xb0] - index];
        }
        int result;
        if (greaterOrEqual(index, constants10[0xb0]) && lessThan(index, constants10[0xb1])) {
            result = -Drawable[index - constants10[0xb0]];
            "".length();
            if ("   ".length() <= -" ".length()) {
                return (0x3e ^ 0x2b) & ~(0xc1 ^ 0xd4);
            }
        } else {
            // cosOf(300) reads Drawable[60] and returns +512, because cosine is positive in the
            // fourth quadrant.
            result = Drawable[constants10[0xb2] - index];
        }
        return result;
    }

    /**
     * Returns the direction of the vector (dx, dy) in whole degrees. It finds the first tangent
     * entry at or above |dy / dx| × 1024, then moves that first-quadrant angle into the quadrant
     * given by the signs of dx and dy. SlotTable must be built by advance first.
     */
    public static final int arcTangent(int dx, int dy) {
        // A vertical vector skips the division: dy > 0 gives 90, and every other dy gives 270,
        // including the zero vector.
        if (isZero(dx)) {
            int result;
            if (isPositive(dy)) {
                result = constants10[0xad];
                "".length();
                if ("   ".length() == 0) {
                    return (0x54 ^ 0x6b) & ~(0xfc ^ 0x9f);
                }
            } else {
                result = constants10[0xb1];
            }
            return result;
        }
        // The ratio is scaled by 1024 to match SlotTable. dy << 10 overflows once |dy| reaches
        // 2^21, so inputs must stay below that.
        int abs = Math.abs((dy << constants10[0x13]) / dx);
        int k = constants10[0xae];
        int angle;
        // Because tangent entries rise with k, the first k whose entry reaches abs is the angle
        // rounded up. For dx = -10, dy = 10, abs is 1024; entry 44 holds 1005 and entry 45 holds
        // 1024, so k = 45.
        while (true) {
            if (greaterThan(k, constants10[0xad])) {
                angle = constants10[0xae];
                "".length();
                if ("   ".length() >= 0) {
                    break;
                }
                return (0x30 ^ 0x61) & ~(0x87 ^ 0xbe);
            }
            if (greaterOrEqual(SlotTable[k], abs)) {
                angle = k;
                "".length();
                if (-(0x1f ^ 0x1a) > 0) {
                    return (0xbe ^ 0x8b) & ~(0x1b ^ 0x60);
                }
                break;
            }
            k++;
            "".length();
            if (" ".length() << " ".length() > " ".length() << " ".length()) {
                return ((0x94 ^ 0xab) & ~(0x2f ^ 0x1c)) << "   ".length() << " ".length();
            }
        }
        // dx < 0 with dy >= 0 is the second quadrant, so the example (-10, 10) becomes 180 - 45 =
        // 135.
        if (isNonNegative(dy) && isNegative(dx)) {
            angle = constants10[0xb0] - angle;
        }
        // When both are negative the angle moves by half a turn, so (-10, -10) gives 225.
        if (isNegative(dy) && isNegative(dx)) {
            angle += 180;
        }
        int result;
        // The fourth quadrant mirrors as 360 - angle. When the ratio rounds to 0, as with dx =
        // 2000, dy = -1, the result is 360 rather than 0, so callers receive values in 0..360.
        if (isNegative(dy) && isNonNegative(dx)) {
            result = constants10[0xb2] - angle;
            "".length();
            if (null != null) {
                return "   ".length() << " ".length() & ("   ".length() << " ".length() ^ -" ".length());
            }
        } else {
            result = angle;
        }
        return result;
    }

    /**
     * Adds or subtracts at most one full turn: 370 becomes 10 and -30 becomes 330. Only one
     * correction is applied, so 800 returns 440, -400 returns -40, and 720 returns 360.
     */
    public static final int normalizeAngle(int angle) {
        if (greaterOrEqual(angle, constants10[0xb2])) {
            angle -= 360;
        }
        if (isNegative(angle)) {
            angle += 360;
        }
        return angle;
    }

    /**
     * Returns a value from min to max - 1, because nextInt excludes its bound. max must exceed
     * min, since Random.nextInt throws IllegalArgumentException for a bound of zero or less.
     */
    public static int randomRange(int min, int max) {
        return min + TaskBase.nextInt(max - min);
    }

    /**
     * Squares are taken in int, so coordinate differences above about 46340 overflow. A
     * non-positive sum, including two equal points, returns 0.
     */
    public static int distance(int x1, int y1, int x2, int y2) {
        int sq;
        if (isNotPositive(sq = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2))) {
            return constants10[0xae];
        }
        // Newton's method: start from (sq + 1) / 2 and repeat root / 2 + sq / (2 × root) until two
        // estimates differ by at most 1. For (0,0) to (3,4), sq = 25 and the estimates run 13, 6,
        // 5, so 5 is returned.
        int root = (sq + constants10[0x1]) / constants10[0x3];
        int prev;
        do {
            prev = root;
            root = root / constants10[0x3] + sq / (root << constants10[0x1]);
        } while (!lessOrEqual(Math.abs(prev - root), constants10[0x1]));
        return root;
    }

    /**
     * Returns 0..bound - 1 from the shared Random; bound must be positive.
     */
    public static int randomInt(int bound) {
        return TaskBase.nextInt(bound);
    }

    /**
     * Zero and negative values take the negation branch. Integer.MIN_VALUE negates to itself in
     * int arithmetic and so stays negative.
     */
    public static int absValue(int value) {
        int result;
        if (isPositive(value)) {
            result = value;
            "".length();
            if (-" ".length() < -" ".length()) {
                return (0xc4 ^ 0xbd) << " ".length() & ((0xb6 ^ 0x9d) << " ".length()
                        ^ (0xa8 ^ 0x93) ^ -" ".length());
            }
        } else {
            result = -value;
        }
        return result;
    }

    /**
     * Translates the painter by the negated getTranslateX and drawTile values, which cancels its
     * current x offset. It then clips to 0, 0, Screen.WIDTH, Screen.HEIGHT.
     */
    public static void drawCentered(Painter painter) {
        painter.translate(-painter.getTranslateX(), -painter.drawTile());
        painter.setClip(constants10[0xae], constants10[0xae], Screen.WIDTH, Screen.HEIGHT);
    }

    /**
     * Splits recursively. Each call finds the first separator and recurses on the rest with index
     * + 1. The call that finds none allocates index + 1 slots, which equals the total piece count,
     * and each level stores its piece on the way back. Callers start at index 0; a larger start
     * leaves null slots at the front.
     */
    public static String[] splitString(String text, String separator, int index) {
        int pos;
        String[] parts;
        // Example: ("a,b,c", ",", 0) recurses on "b,c" at index 1 and on "c" at index 2, which
        // allocates three slots. separator must be non-empty, because indexOf("") returns 0 and
        // the text would never shrink.
        if (isNonNegative(pos = text.indexOf(separator))) {
            parts = splitString(text.substring(pos + separator.length()), separator, index + constants10[0x1]);
            "".length();
            if (" ".length() << (" ".length() << " ".length()) == 0) {
                return null;
            }
        } else {
            parts = new String[index + constants10[0x1]];
            // The rest of the text becomes the last piece, so a trailing separator gives an empty
            // final piece: "a," yields "a" and "".
            pos = text.length();
        }
        parts[index] = text.substring(constants10[0xae], pos);
        return parts;
    }

    /**
     * Formats the time left until endTime + offset, in milliseconds, against
     * System.currentTimeMillis. The result uses at most two units: days with hours, hours with
     * minutes, minutes with seconds, or seconds alone. The second unit is padded to two digits,
     * and in the day and hour forms it is dropped when it is zero.
     */
    public static String formatCountdown(long endTime, int offset) {
        String result = "";
        long remaining;
        // remaining is in whole seconds, truncated, so less than one second left also returns "".
        if (isNotPositive(compareLong(remaining = (endTime + offset - System.currentTimeMillis()) / 1000L, 0L))) {
            return "";
        }
        // minutes starts as total minutes and secs as total seconds. The branches below only
        // overwrite the units that the chosen form prints.
        long days = 0L;
        long hours = 0L;
        long minutes = remaining / 60L;
        long secs = remaining;
        // At least a day: 90000 s gives days = 1 and hours = 3600 / 3600 = 1.
        if (isNonNegative(compareLong(remaining, 86400L))) {
            days = remaining / 86400L;
            hours = remaining % 86400L / 3600L;
            "".length();
            if (" ".length() == 0) {
                return null;
            }
        } else if (isNonNegative(compareLong(remaining, 3600L))) {
            // Under a day: 3725 s gives hours = 1 and minutes = 125 / 60 = 2.
            hours = remaining / 3600L;
            minutes = remaining % 3600L / 60L;
            "".length();
            if (-(0xba ^ 0xbf) >= 0) {
                return null;
            }
        } else if (isNonNegative(compareLong(remaining, 60L))) {
            // Under an hour: 125 s keeps minutes = 2 from above and sets secs = 5.
            secs = remaining % 60L;
            "".length();
            if (((0x3b ^ 0x70 ^ (0x71 ^ 0x4e) << " ".length())
                    & ((0x92 ^ 0xa9) << " ".length() ^ (0xc4 ^ 0x87) ^ -" ".length())) < 0) {
                return null;
            }
        } else {
            secs = remaining;
        }
        String text;
        // Day form: "1d" when hours is 0, "1d01h" for the 90000 s example, and "1d12h" once hours
        // reaches 10.
        if (isPositive(compareLong(days, 0L))) {
            if (isNonNegative(compareLong(days, 10L))) {
                String part;
                if (isNegative(compareLong(hours, 1L))) {
                    part = new StringBuffer(String.valueOf(days)).append("d").toString();
                    "".length();
                    if (-" ".length() >= " ".length()) {
                        return null;
                    }
                } else if (isNegative(compareLong(hours, 10L))) {
                    part = new StringBuffer(String.valueOf(days)).append("d0").append(hours).append("h").toString();
                    "".length();
                    if (null != null) {
                        return null;
                    }
                } else {
                    part = new StringBuffer(String.valueOf(days)).append("d").append(hours).append("h").toString();
                }
                text = part;
                "".length();
                if ("   ".length() == " ".length() << " ".length()) {
                    return null;
                }
            } else {
                if (isNonNegative(compareLong(days, 10L))) {
                    return result;
                }
                String part;
                if (isNegative(compareLong(hours, 1L))) {
                    part = new StringBuffer(String.valueOf(days)).append("d").toString();
                    "".length();
                    if (-"  ".length() >= 0) {
                        return null;
                    }
                } else if (isNegative(compareLong(hours, 10L))) {
                    part = new StringBuffer(String.valueOf(days)).append("d0").append(hours).append("h").toString();
                    "".length();
                    if (" ".length() << " ".length() <= -" ".length()) {
                        return null;
                    }
                } else {
                    part = new StringBuffer(String.valueOf(days)).append("d").append(hours).append("h").toString();
                }
                text = part;
                "".length();
                if ("   ".length() < 0) {
                    return null;
                }
            }
        } else if (isPositive(compareLong(hours, 0L))) {
            if (isNonNegative(compareLong(hours, 10L))) {
                String part;
                if (isNegative(compareLong(minutes, 1L))) {
                    part = new StringBuffer(String.valueOf(hours)).append("h").toString();
                    "".length();
                    if ("   ".length() <= -" ".length()) {
                        return null;
                    }
                } else if (isNegative(compareLong(minutes, 10L))) {
                    part = new StringBuffer(String.valueOf(hours)).append("h0").append(minutes).append("m").toString();
                    "".length();
                    if (" ".length() << " ".length() <= -" ".length()) {
                        return null;
                    }
                } else {
                    part = new StringBuffer(String.valueOf(hours)).append("h").append(minutes).append("m").toString();
                }
                text = part;
                "".length();
                if (" ".length() >= " ".length() << (" ".length() << " ".length())) {
                    return null;
                }
            } else {
                if (isNonNegative(compareLong(hours, 10L))) {
                    return result;
                }
                String part;
                if (isNegative(compareLong(minutes, 1L))) {
                    part = new StringBuffer(String.valueOf(hours)).append("h").toString();
                    "".length();
                    if (" ".length() << " ".length() > "   ".length()) {
                        return null;
                    }
                } else if (isNegative(compareLong(minutes, 10L))) {
                    part = new StringBuffer(String.valueOf(hours)).append("h0").append(minutes).append("m").toString();
                    "".length();
                    if (" ".length() << " ".length() <= 0) {
                        return null;
                    }
                } else {
                    part = new StringBuffer(String.valueOf(hours)).append("h").append(minutes).append("m").toString();
                }
                text = part;
                "".length();
                if ("   ".length() <= 0) {
                    return null;
                }
            }
        } else {
            String part;
            // Minutes always come with two-digit seconds: 125 s gives "2m05s" and 120 s gives
            // "2m00s".
            if (isPositive(compareLong(minutes, 0L))) {
                if (isNonNegative(compareLong(minutes, 10L))) {
                    if (isNonNegative(compareLong(secs, 10L))) {
                        part = new StringBuffer(String.valueOf(minutes)).append("m").append(secs).append("s").toString();
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) < " ".length()
                                << (" ".length() << " ".length())) {
                            return null;
                        }
                    } else {
                        if (isNonNegative(compareLong(secs, 10L))) {
                            return result;
                        }
                        part = new StringBuffer(String.valueOf(minutes)).append("m0").append(secs).append("s").toString();
                        "".length();
                        if ("   ".length() < 0) {
                            return null;
                        }
                    }
                } else {
                    if (isNonNegative(compareLong(minutes, 10L))) {
                        return result;
                    }
                    if (isNonNegative(compareLong(secs, 10L))) {
                        part = new StringBuffer(String.valueOf(minutes)).append("m").append(secs).append("s").toString();
                        "".length();
                        if (((" ".length() << ("   ".length() << " ".length()) ^ (0xe ^ 0x41))
                                & ((0x3b ^ 0x34) << " ".length() ^ (0x56 ^ 0x47)
                                ^ -" ".length())) != 0) {
                            return null;
                        }
                    } else {
                        if (isNonNegative(compareLong(secs, 10L))) {
                            return result;
                        }
                        part = new StringBuffer(String.valueOf(minutes)).append("m0").append(secs).append("s").toString();
                        "".length();
                        if (null != null) {
                            return null;
                        }
                    }
                }
            } else {
                String part2;
                // Seconds alone, padded: 5 s gives "05s" and 42 s gives "42s".
                if (isNegative(compareLong(secs, 10L))) {
                    part2 = new StringBuffer("0").append(secs).append("s").toString();
                    "".length();
                    if (-(0x1c ^ 0x5b ^ (0x70 ^ 0x39) << " ".length()) >= 0) {
                        return null;
                    }
                } else {
                    part2 = new StringBuffer(String.valueOf(secs)).append("s").toString();
                }
                part = part2;
            }
            text = part;
        }
        return text;
    }

    /**
     * Looks the path up through the Class object of String, so a name without a leading slash
     * resolves relative to String's package. It returns null when no resource is found, and the
     * caller owns the returned stream.
     */
    public static DataInputStream openResource(String path) {
        DataInputStream stream = null;
        InputStream resourceAsStream;
        if (isNotNull(resourceAsStream = "".getClass().getResourceAsStream(path))) {
            stream = new DataInputStream(resourceAsStream);
        }
        return stream;
    }

    /**
     * Half-open hit test: x must lie in rx..rx + w - 1 and y in ry..ry + h - 1. So (10, 5) is
     * inside (0, 0, 11, 6) but not inside (0, 0, 10, 6), and nothing is inside when w or h is 0.
     */
    public static boolean inRect(int x, int y, int rx, int ry, int w, int h) {
        if (greaterOrEqual(x, rx) && lessThan(x, rx + w) && greaterOrEqual(y, ry)
                && lessThan(y, ry + h)) {
            // constants10[0x1] is 1, so this returns true; the entry 0xae below is 0 and gives
            // false.
            return constants10[0x1] != 0;
        }
        return constants10[0xae] != 0;
    }

    /**
     * Integer square root by the same Newton step as distance, returning the newer estimate once
     * two estimates are within 1. isqrt(100) runs 50, 26, 14, 10, 10 and returns 10. Zero or
     * negative input returns 0.
     */
    public static int isqrt(int value) {
        if (isNotPositive(value)) {
            return constants10[0xae];
        }
        int root = (value + constants10[0x1]) / constants10[0x3];
        do {
            int next = root / constants10[0x3] + value / (root << constants10[0x1]);
            if (lessOrEqual(Math.abs(root - next), constants10[0x1])) {
                return next;
            }
            root = next;
            "".length();
        } while (" ".length() << " ".length() != " ".length() << (" ".length() << " ".length()));
        return ((0x8d ^ 0xbb ^ (0xe2 ^ 0xd9) << " ".length()) << (" ".length() << " ".length()))
                & (((0x6 ^ 0x39) << " ".length() ^ " ".length())
                << (" ".length() << " ".length()) ^ -" ".length());
    }

    public static Calendar gmtCalendar() {
        // A fixed-offset zone ID has no daylight-saving shifts, so the calendar's fields do not
        // depend on the device's default zone.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    /**
     * Fills the 179 (0xb3) entries. Besides the sine values and their indices, it holds 0 at 0xae,
     * 1 at 0x1, 2 at 0x3, 10 at 0x13 (the 1024 shift), 90 at 0xad, 180 at 0xb0, 270 at 0xb1, 360
     * at 0xb2, and Integer.MAX_VALUE at 0xaf.
     */
    private static void initConstants() {
        constants10 = new int[0xb3];
        constants10[0x0] = 91;
        constants10[0x1] = 1;
        constants10[0x2] = 18;
        constants10[0x3] = 2;
        constants10[0x4] = 36;
        constants10[0x5] = 3;
        constants10[0x6] = 54;
        constants10[0x7] = 4;
        constants10[0x8] = 71;
        constants10[0x9] = 5;
        constants10[0xa] = 89;
        constants10[0xb] = 6;
        constants10[0xc] = 107;
        constants10[0xd] = 7;
        constants10[0xe] = 125;
        constants10[0xf] = 8;
        constants10[0x10] = 143;
        constants10[0x11] = 9;
        constants10[0x12] = 160;
        constants10[0x13] = 10;
        constants10[0x14] = 178;
        constants10[0x15] = 11;
        constants10[0x16] = 195;
        constants10[0x17] = 12;
        constants10[0x18] = 213;
        constants10[0x19] = 13;
        constants10[0x1a] = 230;
        constants10[0x1b] = 14;
        constants10[0x1c] = 248;
        constants10[0x1d] = 15;
        constants10[0x1e] = 265;
        constants10[0x1f] = 16;
        constants10[0x20] = 282;
        constants10[0x21] = 17;
        constants10[0x22] = 299;
        constants10[0x23] = 316;
        constants10[0x24] = 19;
        constants10[0x25] = 333;
        constants10[0x26] = 20;
        constants10[0x27] = 350;
        constants10[0x28] = 21;
        constants10[0x29] = 367;
        constants10[0x2a] = 22;
        constants10[0x2b] = 384;
        constants10[0x2c] = 23;
        constants10[0x2d] = 400;
        constants10[0x2e] = 24;
        constants10[0x2f] = 416;
        constants10[0x30] = 25;
        constants10[0x31] = 433;
        constants10[0x32] = 26;
        constants10[0x33] = 449;
        constants10[0x34] = 27;
        constants10[0x35] = 465;
        constants10[0x36] = 28;
        constants10[0x37] = 481;
        constants10[0x38] = 29;
        constants10[0x39] = 496;
        constants10[0x3a] = 30;
        constants10[0x3b] = 512;
        constants10[0x3c] = 31;
        constants10[0x3d] = 527;
        constants10[0x3e] = 32;
        constants10[0x3f] = 543;
        constants10[0x40] = 33;
        constants10[0x41] = 558;
        constants10[0x42] = 34;
        constants10[0x43] = 573;
        constants10[0x44] = 35;
        constants10[0x45] = 587;
        constants10[0x46] = 602;
        constants10[0x47] = 37;
        constants10[0x48] = 616;
        constants10[0x49] = 38;
        constants10[0x4a] = 630;
        constants10[0x4b] = 39;
        constants10[0x4c] = 644;
        constants10[0x4d] = 40;
        constants10[0x4e] = 658;
        constants10[0x4f] = 41;
        constants10[0x50] = 672;
        constants10[0x51] = 42;
        constants10[0x52] = 685;
        constants10[0x53] = 43;
        constants10[0x54] = 698;
        constants10[0x55] = 44;
        constants10[0x56] = 711;
        constants10[0x57] = 45;
        constants10[0x58] = 724;
        constants10[0x59] = 46;
        constants10[0x5a] = 737;
        constants10[0x5b] = 47;
        constants10[0x5c] = 749;
        constants10[0x5d] = 48;
        constants10[0x5e] = 761;
        constants10[0x5f] = 49;
        constants10[0x60] = 773;
        constants10[0x61] = 50;
        constants10[0x62] = 784;
        constants10[0x63] = 51;
        constants10[0x64] = 796;
        constants10[0x65] = 52;
        constants10[0x66] = 807;
        constants10[0x67] = 53;
        constants10[0x68] = 818;
        constants10[0x69] = 828;
        constants10[0x6a] = 55;
        constants10[0x6b] = 839;
        constants10[0x6c] = 56;
        constants10[0x6d] = 849;
        constants10[0x6e] = 57;
        constants10[0x6f] = 859;
        constants10[0x70] = 58;
        constants10[0x71] = 868;
        constants10[0x72] = 59;
        constants10[0x73] = 878;
        constants10[0x74] = 60;
        constants10[0x75] = 887;
        constants10[0x76] = 61;
        constants10[0x77] = 896;
        constants10[0x78] = 62;
        constants10[0x79] = 904;
        constants10[0x7a] = 63;
        constants10[0x7b] = 912;
        constants10[0x7c] = 64;
        constants10[0x7d] = 920;
        constants10[0x7e] = 65;
        constants10[0x7f] = 928;
        constants10[0x80] = 66;
        constants10[0x81] = 935;
        constants10[0x82] = 67;
        constants10[0x83] = 943;
        constants10[0x84] = 68;
        constants10[0x85] = 949;
        constants10[0x86] = 69;
        constants10[0x87] = 956;
        constants10[0x88] = 70;
        constants10[0x89] = 962;
        constants10[0x8a] = 968;
        constants10[0x8b] = 72;
        constants10[0x8c] = 974;
        constants10[0x8d] = 73;
        constants10[0x8e] = 979;
        constants10[0x8f] = 74;
        constants10[0x90] = 984;
        constants10[0x91] = 75;
        constants10[0x92] = 989;
        constants10[0x93] = 76;
        constants10[0x94] = 994;
        constants10[0x95] = 77;
        constants10[0x96] = 998;
        constants10[0x97] = 78;
        constants10[0x98] = 1002;
        constants10[0x99] = 79;
        constants10[0x9a] = 1005;
        constants10[0x9b] = 80;
        constants10[0x9c] = 1008;
        constants10[0x9d] = 81;
        constants10[0x9e] = 1011;
        constants10[0x9f] = 82;
        constants10[0xa0] = 1014;
        constants10[0xa1] = 83;
        constants10[0xa2] = 1016;
        constants10[0xa3] = 84;
        constants10[0xa4] = 1018;
        constants10[0xa5] = 85;
        constants10[0xa6] = 1020;
        constants10[0xa7] = 86;
        constants10[0xa8] = 1022;
        constants10[0xa9] = 87;
        constants10[0xaa] = 1023;
        constants10[0xab] = 88;
        constants10[0xac] = 1024;
        constants10[0xad] = 90;
        constants10[0xae] = 0;
        constants10[0xaf] = Integer.MAX_VALUE;
        constants10[0xb0] = 180;
        constants10[0xb1] = 270;
        constants10[0xb2] = 360;
    }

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

    /**
     * Three-way comparison giving -1, 0 or 1, which formatCountdown then tests with the int sign
     * helpers.
     */
    private static int compareLong(long l, long l1) {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    /**
     * Releases every table, the Random and the constants. Any method that reads them then throws
     * NullPointerException until cinitclone runs again, and for cosOf and arcTangent, advance as
     * well.
     */
    public static void clears() {
        SnowScene = null;
        Drawable = null;
        SlotTable = null;
        TaskBase = null;
        constants10 = null;
    }
}
