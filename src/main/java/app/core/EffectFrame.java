/*
 * Holds frame entry, item and value arrays plus two public timestamps that outside code fills in.
 */
package app.core;

import app.net.Static;

public final class EffectFrame
{
    public FrameEntry[] entries;
    public FrameItem[] items;
    public short[] values;
    public long timeA;
    public long timeB;
    
    static {
        Static.regClass(0x73);
        cinitclone();
    }
    
    public EffectFrame() {
        super();
        this.timeA = 0L;
        // timeB starts at the construction time in epoch milliseconds, while timeA starts at zero.
        this.timeB = System.currentTimeMillis();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
