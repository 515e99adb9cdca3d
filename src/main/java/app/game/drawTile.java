/*
 * Allocates a Slot array whose size depends on a small code; the sizes and the comparison values
 * sit in a static table that cinitclone builds.
 */
package app.game;

public final class drawTile
{
	public Slot[] slots;

	private static int[] indices;

	static {
		Static.regClass(33);
		cinitclone();
	}

	/**
	 * Codes 0, 1, 2 and 3 give 8, 18, 10 and 2 slots; any other code leaves slots null.
	 */
	public drawTile(int code) {
		if (isZero(code)) {
			slots = new Slot[indices[0]];
		}
		if (isEqual(code, indices[1])) {
			slots = new Slot[indices[2]];
		}
		if (isEqual(code, indices[3])) {
			slots = new Slot[indices[4]];
		}
		if (isEqual(code, indices[5])) {
			slots = new Slot[indices[3]];
		}
	}

	public static void cinitclone() {
		initIndices();
	}

	private static void initIndices() {
		indices = new int[6];

		indices[0] = " ".length() << "   ".length();
		indices[1] = " ".length();
		indices[2] = (0x72 ^ 0x7b) << " ".length();
		indices[3] = " ".length() << " ".length();
		indices[4] = (0xb ^ 0xe) << " ".length();
		indices[5] = "   ".length();
	}

	private static boolean isEqual(int lhs, int rhs) {
		return  lhs == rhs;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	public static void clears() {
		indices = null;
	}
}
