/*
 * Records its creation time from the wall clock, with startTime zero and frame, tile and value
 * arrays null until assigned.
 */
package app.net2;

public final class TaskBase {

	public FrameEntry[] frames;
	public drawTile[] tiles;
	public long startTime;
	public long createdAt;
	public short[] values;

	static {
		Static.regClass( 115 );
		cinitclone();
	}

	public TaskBase() {
		this.startTime = 0L;
		this.createdAt = System.currentTimeMillis();
	}

	
	
	public static void cinitclone() {
	}

	public static void clears() {
	}
}
