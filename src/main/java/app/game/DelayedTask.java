/*
 * Record for a delayed task whose constructor copies its seven arguments into fields. It stores
 * inBuffer as count and headerLength as offset, and widens the byte kind to int.
 */
package app.game;

public final class DelayedTask {
	static {
		Static.regClass(73);
		cinitclone();
	}

	public int count;
	public int offset;
	public String name;
	public int kind;
	public String label;
	public int limit;
	public int outBuffer;

	public DelayedTask(final byte kind, final int inBuffer,
			final int headerLength, final String name, final String label,
			final int limit, final int outBuffer) {
		this.count = inBuffer;
		this.offset = headerLength;
		this.kind = kind;
		this.name = name;
		this.label = label;
		this.limit = limit;
		this.outBuffer = outBuffer;
	}

	/**
	 * No static state exists, so both hooks are empty.
	 */
	public static void clears() {
	}

	public static void cinitclone() {
	}
}
