package app.codec6;

public final class BitPacker {

	static {
		Static.regClass(115);
		cinitclone();
	}

	public Segment[] SnowScene;
	public Chunk[] chunks;
	public short[] shorts;

	/**
	 * Starts at zero for each new instance.
	 */
	public long total = 0L;
	/**
	 * Holds the creation time in milliseconds, not a count.
	 */
	public long count = System.currentTimeMillis();

	// initialize the static data (if any) for this class
	public static void cinitclone() {
	}

	// cleanup all static data for this class
	public static void clears() {
	}

}
