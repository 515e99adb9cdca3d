/*
 * Plain holder of codec, class-id and value arrays, with a counter and its creation time in epoch
 * milliseconds.
 */
package app.codec3;

public final class PageBuffer {
	public ClassID[] classID;
	public BufferCodec[] codecs;
	public short[] values;
	public long counter = 0;
	public long startTime = System.currentTimeMillis();

	static {
		Static.regClass(115);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
