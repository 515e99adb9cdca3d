/*
 * Draws an item and, while a countdown started at offset runs, shades a box over it that shrinks
 * from the top and may blink; it also reports whether the countdown runs and picks Config-wide or
 * per-instance values.
 */
package app.render;

/**
 * Timer with render logic and various triggers for chosen render parameters
 */
public final class FrameTimer {
	public ItemRecord item;
	public ElapsedTimer[] timers;
	/**
	 * Reads table, so instances must be created while table is set, before clears().
	 */
	public boolean enabled = table[0] != 0;

	public short kind;
	public int left, count, timeout, outBuffer, top, bits, level;
	public long offset;

	// shared constants: zero, box colours, blink period and timer box geometry
	private static int[] table;

	static {
		Static.regClass(6);
		cinitclone();
	}

	public final void draw(final int x, final int y, final Painter painter) {
		ItemDrawer.draw(painter, item.id, x, y, table[0], DrawSettings.mode);
		final long cycle = System.currentTimeMillis() - offset;
		if (cycle < timeout) {
			painter.setAlpha(table[1]);
			// When enabled, frames where Clock.frame % 6 is 3 to 5 use the second alpha.
			if (enabled && Clock.frame % table[2] > table[3]) {
				painter.setAlpha(table[4]);
			}
			// Elapsed share of timeout scaled to the 18-pixel box: half of timeout gives 9, so the
			// box starts 9 lower and is 9 tall.
			final int timerSize = (int) (cycle * 18 / timeout);
			painter.fillRect(
					x - table[5],
					y - table[5] + timerSize,
					table[6],
					table[6] - timerSize);
		} else {
			// Countdown over, so blinking is switched off.
			enabled = table[0] != 0;
		}
	}

	public final boolean isReady() {
		// True only while the countdown is still running.
		return System.currentTimeMillis() - offset < timeout ? table[7] != 0 : table[0] != 0;
	}

	public final int computeMask() {
		return Config.highlightPerSec
				? Config.mask
				: outBuffer;
	}

	public final int computeOffset() {
		return Config.highlightScore
				? Config.offset
				: top;
	}

	public final int computeLevel() {
		return Config.isASystemProperty
				? Config.level
				: bits;
	}

	public static void cinitclone() {
		initTable();
	}

	private static void initTable() {
		table = new int[8];
		table[0]	= 0;
		table[1]	= 0x333333;
		table[2]	= 6;
		table[3]	= 2;
		table[4]	= 0x444444;
		table[5]	= 9;
		table[6]	= 18;
		table[7]	= 1;
	}

	public static void clears() {
		table = null;
	}

}
