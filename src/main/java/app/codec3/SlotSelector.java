/*
 * Sizes a Critter array from an index using a static offsets table: index 0 gives 8 slots, 1 gives
 * 18, 2 gives 10 and 3 gives 2.
 */
package app.codec3;

public final class SlotSelector {
	private static int[] offsets;
	public Critter[] critters;

	static {
		Static.regClass(33);
		cinitclone();
	}

	/**
	 * Any other index leaves critters null; the checks are separate ifs, but at most one can match
	 * because the compared values all differ.
	 */
	public SlotSelector(int index) {
		if (isZero(index)) {
			this.critters = new Critter[offsets[0]];
		}
		if (isEqual(index, offsets[1])) {
			this.critters = new Critter[offsets[2]];
		}
		if (isEqual(index, offsets[3])) {
			this.critters = new Critter[offsets[4]];
		}
		if (isEqual(index, offsets[5])) {
			// Reuses offsets[3], whose value is 2, as the size.
			this.critters = new Critter[offsets[3]];
		}
	}

	public static void cinitclone() {
		offsets = createOffsets();
	}

	private static int[] createOffsets() {
		return new int[] { 8, 1, 18, 2, 10, 3 };
	}

	private static boolean isEqual(int paramInt1, int paramInt2) {
		return paramInt1 == paramInt2;
	}

	private static boolean isZero(int paramInt) {
		return paramInt == 0;
	}

	public static void clears() {
		offsets = null;
	}
}
