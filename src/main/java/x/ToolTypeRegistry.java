/*
 * Holds a string and two ints; its cinitclone and clears hooks do nothing.
 */
package x;

public final class ToolTypeRegistry {

	static {
		Static.regClass( 151 );
		cinitclone();
	}
	public String Drawable;
	public int SlotTable;
	public int index;
	
	public static void cinitclone() {
		
	}
	
	public static void clears() {
		
	}
	
}
