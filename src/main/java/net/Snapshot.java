/*
 * Holds frame, track and short arrays plus two longs. Construction stamps count with the current
 * wall-clock time in milliseconds.
 */
package net;

public final class Snapshot {

	public Frame[] SnowScene;
	public Track[] Drawable;
	public short[] SlotTable;
	public long TaskBase = 0;


	public long count;

	static {
		Static.regClass(115);
		cinitclone();
	}

	public Snapshot() {
		count = (System.currentTimeMillis());
	}
	
	public static void cinitclone() {
	}

	public static void clears() {
	}
}
