/*
 * Builds a slot group by looking up a shared SlotState in the static cache by slot count and
 * scaling the block width down by a fixed divisor.
 */
package app.codec;

public final class SlotGroup {
	public SlotState state;
	public int index;
	public int capacity;
	public short weight;
	private static int[] divisor;
	public static SlotState[] cache;
	static {
		Static.regClass(10);
		SlotGroup.cinitclone();
	}

	public SlotGroup(final byte slotCount, final int slotWidth, final int blockWidth, final short pixelSize) {
		// slotCount indexes the cache directly, so the cache must already hold that index, and a
		// negative byte throws.
		this.state = SlotGroup.cache[slotCount];
		this.index = slotWidth;
		// Integer division truncates, so a blockWidth of 2500 gives capacity 2.
		this.capacity = blockWidth / SlotGroup.divisor["".length()];
		this.weight = pixelSize;
	}

	public static void cinitclone() {
		SlotGroup.initDivisor();
	}

	// Divisor is 1000
	private static void initDivisor() {
		(SlotGroup.divisor = new int[" ".length()])["".length()] = (0x79 ^ 4) << "   ".length();
	}

	public static void clears() {
		// After this runs, construction throws until both static arrays are set again.
		SlotGroup.cache = null;
		SlotGroup.divisor = null;
	}
}
