/*
 * Plain holder of two TimedDrawer arrays and a count; its static hooks do nothing.
 */
package app.task;

public final class ArrayBundle {
	public TimedDrawer[] drawers;
	public int count;
	public TimedDrawer[] pending;
	static {
		Static.regClass(92);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
