package app.codec6;

public final class SlotSelector {

	static {
		Static.regClass(51);
		cinitclone();
	}

	public short width;
	public short height;
	public short depth;
	public byte mode;
	/**
	 * Runs after the static block, so flags starts as 0; after clears() a new instance throws
	 * NullPointerException.
	 */
	public byte flags = (byte)selectorMasks[0];
	
	private static int[] selectorMasks;

	/**
	 * Each argument is cast to short, so values outside -32768..32767 wrap.
	 */
	public SlotSelector(int width, int height, int depth) {
		this.depth = (short)depth;
		this.width = (short)width;
		this.height = (short)height;
	}

	// initialize the static data (if any) for this class
	public static void cinitclone() {
		initMasks();
	}

	private static void initMasks() {
		selectorMasks = new int[1];
		selectorMasks[0] = 0;
	}

	// cleanup all static data for this class
	public static void clears() {
		selectorMasks = null;
	}
}
