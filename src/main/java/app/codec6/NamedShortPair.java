/*
 * Holds a name with two short values; the static block fills a one-entry flag table whose zero
 * entry makes each new instance start inactive.
 */
package app.codec6;

public final class NamedShortPair
{
	public boolean active;
	public String name;
	public short first;
	public short second;
	private static int[] flags;
	static
	{
		 Static.regClass(68);
		 cinitclone();
	}
	
	public NamedShortPair(String name, short first, short second)
	{
		this.active = (flags[0] != 0);
		
		this.first = first;
		this.second = second;
		this.name = name;
	}
	
	public static void cinitclone()
	{
		 initFlags();
	}
	
	public static void clears()
	{
		flags = null;
	}
	
	private static void initFlags() {
		flags = new int[1];
		flags[0] = 0;
	}


}
