/*
 * Plain data holder pairing an id and a name with an array of item records.
 */
package app.codec2;

public final class Record {

	public int id;
	public String name;
	public ItemRecord[] items;
	
	public static void cinitclone() {
    }
	 
	public Record()
	{}
	
	static {
        Static.regClass(2);
        cinitclone();
    }
	public static void clears() {
    }
}
