/*
 * Holds class-wide static state: two images, four int counters and a 28-entry int table filled by
 * initLayoutOffsets, plus one-comparison predicate helpers over ints and object references. The
 * public clears method resets all of this state together, so the table must be rebuilt through
 * initLayoutOffsets before it is indexed again, or the read throws NullPointerException.
 */
package app.net10;

import javax.microedition.lcdui.Image;

public final class SequenceReorderer implements Bounded {
	private static Image bigButtonImage0;
	private static Image Slot2;
	private static int AutoBot;
	private static int AutoTask;
	private static int AutoMission;
	private static int AutoMission20;
	/**
	 * Null until initLayoutOffsets runs, and null again after clears.
	 */
	private static int[] layoutOffsets;

	// Shared integer constants read by the rest of the class
	private static void initLayoutOffsets() {
		// Each call allocates a new array and replaces the previous table rather than updating it
		// in place.
		SequenceReorderer.layoutOffsets = new int[28];
		SequenceReorderer.layoutOffsets[0] = 0;
		SequenceReorderer.layoutOffsets[1] = 71;
		// " ".length() is 1, so this entry is 1; entries 6, 8 and 9 build on the same value to
		// give 1 << 1 = 2, -1, and 1 << (1 << 1) = 4.
		SequenceReorderer.layoutOffsets[2] = " ".length();
		SequenceReorderer.layoutOffsets[3] = 3;
		SequenceReorderer.layoutOffsets[4] = 60;
		SequenceReorderer.layoutOffsets[5] = 8;
		SequenceReorderer.layoutOffsets[6] = " ".length() << " ".length();
		SequenceReorderer.layoutOffsets[7] = 50;
		SequenceReorderer.layoutOffsets[8] = -(" ".length());
		SequenceReorderer.layoutOffsets[9] = " ".length() << (" ".length() << " ".length());
		SequenceReorderer.layoutOffsets[10] = 6;
		SequenceReorderer.layoutOffsets[11] = 5;
		SequenceReorderer.layoutOffsets[12] = 12;
		SequenceReorderer.layoutOffsets[13] = 13;
		SequenceReorderer.layoutOffsets[14] = 1000;
		SequenceReorderer.layoutOffsets[15] = -1000;
		SequenceReorderer.layoutOffsets[16] = 20;
		SequenceReorderer.layoutOffsets[17] = 10;
		SequenceReorderer.layoutOffsets[18] = -10;
		SequenceReorderer.layoutOffsets[19] = 100;
		SequenceReorderer.layoutOffsets[20] = 14;
		SequenceReorderer.layoutOffsets[21] = 23;
		SequenceReorderer.layoutOffsets[22] = 9;
		SequenceReorderer.layoutOffsets[23] = -100;
		SequenceReorderer.layoutOffsets[24] = 15;
		SequenceReorderer.layoutOffsets[25] = 12001;
		SequenceReorderer.layoutOffsets[26] = 12006;
		SequenceReorderer.layoutOffsets[27] = 12008;
	}

	/**
	 * Compares by reference identity, not equals, so two distinct but equal objects give false.
	 */
	private static boolean isSame(final Object o, final Object obj) {
		return o == obj;
	}

	private static boolean isNull(final Object o) {
		return o == null;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static boolean isNonNegative(final int n) {
		return n >= 0;
	}

	private static boolean isPositive(final int n) {
		return n > 0;
	}

	private static boolean isNegative(final int n) {
		return n < 0;
	}

	private static boolean isNotPositive(final int n) {
		return n <= 0;
	}

	private static boolean isNotEqual(final int n, final int n2) {
		return n != n2;
	}

	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}

	/**
	 * Inclusive bound: isAtLeast(5, 5) is true, while isGreaterThan(5, 5) is false.
	 */
	private static boolean isAtLeast(final int n, final int n2) {
		return n >= n2;
	}

	private static boolean isLessThan(final int n, final int n2) {
		return n < n2;
	}

	private static boolean isGreaterThan(final int n, final int n2) {
		return n > n2;
	}

	/**
	 * No assignment reads another field, so their order does not matter; the class drops its own
	 * references to both images and to the table.
	 */
	public static void clears() {
		SequenceReorderer.AutoMission = 0;
		SequenceReorderer.AutoMission20 = 0;
		SequenceReorderer.AutoTask = 0;
		SequenceReorderer.AutoBot = 0;
		SequenceReorderer.bigButtonImage0 = null;
		SequenceReorderer.Slot2 = null;
		SequenceReorderer.layoutOffsets = null;
	}
}
