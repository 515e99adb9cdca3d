/*
 * Holds a per-instance int buffer whose length comes from a static table filled when the class
 * initializes.
 */
package app.codec6;

public final class ScratchBuffers {
	static {
		Static.regClass(141);

		cinitclone();
	}

	public static void cinitclone() {
		initBufferLengths();
	}

	/**
	 * Sized from bufferLengths, so constructing after clears() throws NullPointerException.
	 */
	public int SnowScene[] = new int[bufferLengths[0]];

	private static int[] bufferLengths;

	private static void initBufferLengths() {
		bufferLengths = new int[1];
		bufferLengths[0] = "   ".length();
	}

	public static void clears() {
		bufferLengths = null;
	}
}
