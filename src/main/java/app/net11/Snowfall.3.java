/*
 * Groups slot tables, cells and shorts; Buff records creation time in milliseconds, and start
 * begins at 0.
 */
package app.net11;

public final class Snowfall
{
	public SlotTable[] tables;
	public Cell[] slots;
	public short[] shorts;
	public long start = 0, Buff = System.currentTimeMillis();
	static { Static.regClass(115); cinitclone(); } public static void cinitclone() {}
	public static void clears() {}
}
