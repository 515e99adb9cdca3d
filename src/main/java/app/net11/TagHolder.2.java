/*
 * Pairs an int value with an array of Tag entries.
 */
package app.net11;

public final class TagHolder
{	
	public int value;
	public Tag[] entries;
	static { Static.regClass(97); cinitclone(); } public static void cinitclone() {}
	public static void clears() {}
}
