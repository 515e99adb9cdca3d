/*
 * Plain holder pairing a count with an array of entry groups; its static hooks are empty.
 */
package app.codec;

public final class SlotEntry {
	public int count;
	public EntryGroup[] groups;
	static {
		Static.regClass(97);
		SlotEntry.cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
