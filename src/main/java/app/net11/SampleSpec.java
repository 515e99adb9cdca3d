/*
 * Holds short dimensions plus kind and flags bytes; class loading builds the offsets table that
 * the flags initializer reads.
 */
package app.net11;

public final class SampleSpec
{
	public short height, width, depth;
	public byte kind;
	/**
	 * Defaults to offsets[0], which is 0x50 & ~0x50 = 0; reading it needs offsets built and not
	 * yet cleared.
	 */
	public byte flags = (byte) offsets[0];
	private static int[] offsets;
	static { Static.regClass(51); cinitclone(); } public static void cinitclone() { initOffsets(); }
	public SampleSpec(int height, int width, int depth) { this.depth = (short) depth; this.height = (short) height; this.width = (short) width; }
	private static void initOffsets()
	{
		offsets = new int[1];
		offsets[0] = ((((0x3 << 0x5) ^ (0x14 ^ 0x71)) << (0x1 << (0x1 << 0x1))) & ((((0x3 << 0x5) ^ (0x4f ^ 0x2a)) << (0x1 << (0x1 << 0x1))) ^ -1));
	}
	public static void clears() { offsets = null; }
}
