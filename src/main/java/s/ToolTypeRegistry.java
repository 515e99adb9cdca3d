/*
 * Holds a group name with an index and a count, and its init and clear hooks do nothing.
 */
package s;

public final class ToolTypeRegistry
{
    public String groupName;
    public int index;
    public int count;
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
    
    static {
        Static.regClass(151);
        cinitclone();
    }
}
