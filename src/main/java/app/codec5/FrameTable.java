/*
 * Record tying an index to slots, a drawable and a scene; getIndex resolves the index through the
 * scene.
 */
package app.codec5;

public final class FrameTable {
    public boolean count;
    public SlotTable slots;
    public int index;
    public Drawable drawable;
    public SnowScene scene;
    
    public final int getIndex() {
        // Needs scene set and index within staticTable.
        return scene.staticTable[index].value;
    }
    
    public FrameTable() {
    }
    static {
        Static.regClass(12);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
