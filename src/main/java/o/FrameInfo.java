/*
 * Mutable record of frame fields with no behavior of its own; the constructor sets label to an
 * empty string.
 */
package o;

public final class FrameInfo
{
    public int outBuffer;
    public Topic SnowScene;
    public int offset;
    public int count;
    public String label;
    
    static {
        Static.regClass(67);
        cinitclone();
    }
    
    public FrameInfo() {
        super();
        this.label = "";
    }
    
    public static void clears() {
    }
    
    public static void cinitclone() {
    }
}
