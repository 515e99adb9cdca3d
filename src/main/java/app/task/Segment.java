/*
 * Segment pairs a name with a task and an integer size; the name-only constructor uses the default
 * task and takes its size, 20, from a static table that cinitclone fills and clears drops.
 */
package app.task;

public final class Segment {
	public String SnowField;
	public int SizeTable;
	TaskBase Drawable;
	private static int[] values;

	public Segment(final String S1,final TaskBase task,final int size) {
		this.Drawable=task;
		SnowField=S1;
		SizeTable=size;
	}

	public Segment(final String name) {
		this.Drawable=TaskBase.DEFAULT;
		this.SnowField=name;
		// This needs cinitclone to have run since the last clears; otherwise values is null and
		// this throws NullPointerException.
		SizeTable=values[0];
	}

	public Segment() {
	}

	private static void initValues() {
		values = new int[1];
		values[0] = 20;
	}

	public static void clears() {
		values=null;
	}
	
	static {Static.regClass(126); cinitclone();};
	public static void cinitclone() {initValues();}
}
