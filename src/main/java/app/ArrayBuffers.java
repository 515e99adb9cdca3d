/*
 * Plain holder for two short arrays and one byte buffer, all public fields.
 */
package app;

public final class ArrayBuffers {
	public short[] shortsA;
	public short[] shortsB;
	public byte[] buffer;
	
	static {
		Static.regClass(150);
		cinitclone();
	}

	public ArrayBuffers() {
	
	}
	
	public static void cinitclone() {
	}
	
	public static void clears() {
	}
}
