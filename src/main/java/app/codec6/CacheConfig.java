/*
 * Mutable holder for a Node with offset, count, limit and a label that starts empty.
 */
package app.codec6;

public final class CacheConfig
{
	public Node node;
	public int offset;
	public int count;
	public int limit;
	public String label = "";
	
	static
	{
		Static.regClass(67);
	    cinitclone();
	}
	
	public static void cinitclone()
	{
	    
	}

	public static void clears()
	{
	}
}
