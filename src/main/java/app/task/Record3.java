/*
 * Plain public-field record filled by its constructor.
 */
package app.task;

public final class Record3 {
	public int count;
	public String title;
	public int offset;
	public int type;
	public int limit;
	public String label;
	public int outBuffer;
	static {
		Static.regClass(73);
		cinitclone();
	}

	/**
	 * Arguments arrive out of field order: i1 goes to limit, i2 to offset and i3 to outBuffer.
	 */
	public Record3(byte b, int i, int i1, String s, String s1, int i2, int i3) {
		count = i;
		limit = i1;
		type = b;
		title = s;
		label = s1;
		offset = i2;
		outBuffer = i3;
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
