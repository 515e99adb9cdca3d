package app.codec6;

public final class Bucket {

	static {
		Static.regClass(10);
		cinitclone();
	}

	public static Category[] SnowScene;
	public int first;
	public int second;
	public short third;
	public Category category;
	private static int[] isNegative2;

	public Bucket(byte index, int first, int second, short third) {
		// SnowScene must be filled first; a negative or out-of-range index throws.
		this.category = SnowScene[index];
		this.first = first;
		// Integer division by 1000 drops the remainder, e.g. 2500 becomes 2.
		this.second = second / isNegative2[0];
		this.third = third;
	}

	// initialize the static data (if any) for this class
	public static void cinitclone() {
		initIsNegative();
	}

	private static void initIsNegative() {
		isNegative2 = new int[1];
		isNegative2[0] = 1000;
	}

	// cleanup all static data for this class
	public static void clears() {
		SnowScene = null;
		isNegative2 = null;
	}
}
