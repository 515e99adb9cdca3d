/*
 * Groups an array of record bundles with a text label and an integer index.
 */
package app.task;

public final class BaseNode
{
	public RecordBundle[] records;	
	public String label;
	public int index;
	
	public static void cinitclone() {}

	public static void clears() {        }

	static {
      Static.regClass(0x2);
		
		cinitclone();
	    }
}
