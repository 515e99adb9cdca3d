/*
 * Public holder for two short arrays and a byte array; loading the class passes 150 to
 * Static.regClass.
 */
package g;

public final class ArrayBuffers {


	public short[] primary;


	public short[] secondary;

	public byte[] bytes;

	static {
		Static.regClass(150);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
