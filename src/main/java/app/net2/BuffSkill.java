/*
 * Builds a buff entry from a slot in the shared static template pool, plus a width, a scaled
 * height and a kind. The static initializer fills the scaling divisor, and clears drops both
 * static arrays.
 */
package app.net2;

public final class BuffSkill {

	private static int[] isNegative2;
	public static BuffTemplate[] pool;

	public int width;
	public BuffTemplate frame;
	public short kind;
	public int height;

	static {
		Static.regClass( 10 );
		cinitclone();
	}

	public BuffSkill(final byte b, final int width, final int h2, final short kind) {
		// The byte index must be non-negative and inside pool, and pool must already be assigned,
		// or this throws.
		this.frame = app.net2.BuffSkill.pool[b];
		this.width = width;
		// Integer division by the stored divisor truncates toward zero.
		this.height = h2 / app.net2.BuffSkill.isNegative2[0];
		this.kind = kind;
	}

	
	
	public static void cinitclone() {
		initIsNegative();
	}

	
	
	private static void initIsNegative() {
		isNegative2 = new int[1];
		isNegative2[0] = (0x79 ^ 4) << "   ".length();
	}

	/**
	 * After this, constructing a BuffSkill throws until cinitclone runs again and pool is
	 * reassigned.
	 */
	public static void clears() {
		app.net2.BuffSkill.pool = null;
		app.net2.BuffSkill.isNegative2 = null;
	}
}
