
/**
 * Stores three short dimensions and a byte code; the code comes from a one-slot static table that
 * the class initializer fills through cinitclone, so construction depends on that table.
 */
public final class PackedHeader
{
	public byte         code;
	public byte         type;
	public short        depth;
	public short        height;
	public short        width;

	private static int[] lengths;

	static {
		Static.regClass(51);
		cinitclone();
	}

	{
		// Runs before the constructor body; lengths[0] evaluates to 80 & ~80 = 0, so each new
		// PackedHeader starts with code 0.
		code = (byte) lengths[0];
	}

	/**
	 * Each int is cast to short, so values beyond 32767 wrap around.
	 */
	public PackedHeader(int height, int width, int depth)  {
		this.depth = (short) depth;
		this.height = (short) height;
		this.width = (short) width;
	}

	public static void cinitclone() {
		initLengths();
	}

	private static void initLengths() {
		lengths = new int[1];
		lengths[0] = ("   ".length() << (0x9b ^ 0x9e) ^ (0x14 ^ 0x71)) << (" ".length() << (" ".length() << " ".length())) & ((
				("   ".length() << (0x4a ^ 0x4f)) ^ (0x4f ^ 0x2a)) << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
	}

	/**
	 * Afterwards, new instances fail with NullPointerException until cinitclone runs again.
	 */
	public static void clears() {
		lengths = null;
	}
}
