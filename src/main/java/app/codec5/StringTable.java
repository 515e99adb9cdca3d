/*
 * Plain key/value entry with an index; loading the class registers it with Static.
 */
package app.codec5;

public final class StringTable {
    public int index;
    public String key;
    public String value;
    
    static {
        Static.regClass(121);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
