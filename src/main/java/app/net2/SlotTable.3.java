/*
 * Picks the capacity of an EffectFrame array from a selector value, using sizes held in a
 * six-entry static table. The table must be filled by cinitclone before any construction.
 */
package app.net2;

public final class SlotTable {

	private static int[] isEqual;
	public EffectFrame[] SnowScene;

	static {
		Static.regClass( 33 );
		cinitclone();
	}

	/**
	 * Selector 0 uses entry 0 as the size, and selectors matching entries 1, 3 and 5 use entries
	 * 2, 4 and 3. Any other selector leaves SnowScene null.
	 */
	public SlotTable(final int i) {
		if (isZero(i)) {
			SnowScene = new EffectFrame[isEqual[0]];
		}
		if (isEqualTo(i, isEqual[1])) {
			SnowScene = new EffectFrame[isEqual[2]];
		}
		if (isEqualTo(i, isEqual[3])) {
			SnowScene = new EffectFrame[isEqual[4]];
		}
		// Entry 3 serves both as a selector to match and as a size here.
		if (isEqualTo(i, isEqual[5])) {
			SnowScene = new EffectFrame[isEqual[3]];
		}
	}

	
	
	public static void cinitclone() {
		initTable();
	}

	
	
	private static void initTable() {
		isEqual = new int[6];
		isEqual[0] = " ".length() << "   ".length();
		isEqual[1] = " ".length();
		isEqual[2] = (0x72 ^ 0x7b) << " ".length();
		isEqual[3] = " ".length() << " ".length();
		isEqual[4] = (0xb ^ 0xe) << " ".length();
		isEqual[5] = "   ".length();
	}

	private static boolean isEqualTo(final int n, final int n2) {
		return n == n2;
	}

	
	
	private static boolean isZero(final int n) {
		return n == 0;
	}

	public static void clears() {
		app.net2.SlotTable.isEqual = null;
	}
}
