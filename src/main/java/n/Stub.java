/*
 * Holds three public int fields; class loading passes 129 to Static.regClass.
 */
package n;

public final class Stub {

	public int SnowScene;

	public int Drawable;

	public int SlotTable;

	static {
		Static.regClass(129);
		cinitclone();
	}

	public static void cinitclone() {}

	public static void clears() {}
	
}
