package game;

public final class SlotTable {
	/**
	 * Each new instance gets three zeroed slots; after clears(), construction throws
	 * NullPointerException until initStatics() runs again.
	 */
	public int[] slots = new int[sizes[0]];
	private static int[] sizes;
	static {
		Static.regClass(141);
		initStatics();
	}
	
	public static void initStatics() {
		initSizes();
	}

    private static void initSizes() {
    	sizes = new int[1];
    	sizes[0] = "   ".length(); // 3
    }
	
	public static void clears() {
		sizes = null;
	}
}
