/*
 * Sets both the scene and the game state to 33, then calls the game's update end times with the
 * same start and count, pausing about 20 ms between calls.
 */
package net;

public final class RangeLoopTask implements Runnable 
{
    private final int start;
    private final int end;
    private final int count;
	private static int[] delays;
	
	static
	{
		Static.regClass(58);
		cinitclone();
	}

	/**
	 * The constructor takes end before start, so callers must keep that order. End is the number
	 * of update rounds, and zero or a negative value runs none.
	 */
	RangeLoopTask(final int end, final int start, final int count) {
		this.start = start;
		this.end = end;
		this.count = count;
	}

	@Override
	public final void run() {
		SnowScene.setState(delays[0]);
		AutoTask.getGame().setState(delays[0]);
		for (int i = delays[1]; !isAtLeast(i, end); ++i) {
			AutoTask.getGame().update(delays[0], start, count);
			try {
				Thread.sleep(20L);
			} catch (InterruptedException ex) {
				// An interrupt only cuts the current pause short, and the loop goes on with the
				// next round.
				continue;
			}
		}
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		delays = new int[2];
		delays[0] = 33;
		delays[1] = 0;
	}

	private static boolean isAtLeast(int i, final int j) {
		return i >= j;
	}

	public static void clears() {
		delays = null;
	}
}
