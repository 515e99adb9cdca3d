/*
 * Public mutable holder for a Snowfall, width, height, duration and text; text starts empty rather
 * than null.
 */
package t;

public final class FrameInfo {
    public Snowfall snow;
    public int width;
    public int height;
    public int duration;
    public String text = "";
    
    static {
    	Static.regClass(67);
    	
    	cinitclone();
    }
    
    public FrameInfo() {
    }
    public static void cinitclone() {
    	
	}
    
    public static void clears() {
    	
    }
    
}
