/*
 * Public data holder for two short arrays and one byte array.
 */
package app.render;

public final class ArrayHolder {
	public short[] levels;
	public short[] levels2;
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
