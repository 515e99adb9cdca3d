/*
 * Holds an int and an array of RecordSlot entries, both public and starting as 0 and null.
 */
package app.core;

import app.net.Static;

public final class RecordGroup
{
    public int valueA;
    public RecordSlot[] slots;
    static {
        Static.regClass(0x61);
        cinitclone();
    }
    
    public RecordGroup() {
        super();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
