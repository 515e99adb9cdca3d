/*
 * Mutable count, offset and cols fields, with static hooks that only register the class.
 */
package app.net3;

public final class Counters {
	public int count, offset;
	public int cols;
	static {
		Static.regClass(129);
		cinitclone();
	}
	public static void cinitclone() {}
	public static void clears() {}
}
