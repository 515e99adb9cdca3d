/*
 * Plain holder pairing a count with an array of SlotHolder entries.
 */
package app.codec3;

public final class RecordHolder {
	public int count;
	public SlotHolder[] slots;

	static {
		Static.regClass(97);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
