/*
 * Holds a buffer's entry, slot and short arrays plus two timestamps; its static init and clear
 * hooks have empty bodies.
 */
package app.codec;

public final class BufferState {
	public long time;
	public long started;
	public BufferEntry[] buffers;
	public Slot[] slots;
	public short[] shorts;
	static {
		Static.regClass(115);
		BufferState.cinitclone();
	}

	public BufferState() {
		this.time = 0L;
		// started records wall-clock creation time in milliseconds, while time starts at zero.
		this.started = System.currentTimeMillis();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
