/*
 * Plain record holding a name, an array of TaskBase items and an int count.
 */
package app.render;

public final class ItemRecord {
	public TaskBase[] items;
	public String name;
	public int count;
	
	static {
		Static.regClass(2);
		cinitclone();
	}
	
	public static void cinitclone() {
	}

	public static void clears() {
	}
	
}
