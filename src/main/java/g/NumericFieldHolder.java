/*
 * Public holder for two bytes and an int; loading the class passes 136 to Static.regClass.
 */
package g;

public final class NumericFieldHolder {


	public byte code;


	public byte index;

	public int value;

	static {
		Static.regClass(136);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
