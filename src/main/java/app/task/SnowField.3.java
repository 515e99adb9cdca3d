/*
 * Plain holder of an id and a name; its static hooks are empty.
 */
package app.task;

public final class SnowField {
	public int id;
	public String name;
	static {
		Static.regClass(45);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
