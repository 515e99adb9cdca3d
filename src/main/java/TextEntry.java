
/**
 * Plain holder for a name, a title and an index; loading it passes 121 to Static.regClass.
 */
public final class TextEntry {
    
    public String name;
    
    public int index;
    
    public String title;
    
    static {
        Static.regClass(121);
        cinitclone();
    }
    
    public TextEntry() {
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
    
}
