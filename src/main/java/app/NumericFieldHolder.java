/*
 * Plain holder for two bytes and an int count, all public fields.
 */
package app;

public final class NumericFieldHolder {
	public byte firstByte;
	public byte secondByte;
	public int count;
	
	static {
		Static.regClass(136);
		cinitclone();
	}

	public NumericFieldHolder() {
	
	}
	
	public static void cinitclone() {
	}
	
	public static void clears() {
	}
}
