/*
 * Stores one frame timing record of mode, size, start time, drawFrame text, count and offset, all
 * set by the constructor; the static hooks are empty.
 */
package app.net8;

public final class FrameTimer {
    public int mode;
    public String startTime;
    public int width;
    public int height;

    public String drawFrame;
    public int count;
    public int offset;
  
  
    static {
        Static.regClass(73);
        cinitclone();
    }
  
    public FrameTimer(byte mode, int width, int height, String refreshTime, String handler,
                    int count, int offset) {
        this.width = width;
        this.height = height;
        // The byte mode widens to int here, so a negative byte stays negative.
        this.mode = mode;
        this.startTime = refreshTime;
        this.drawFrame = handler;
        this.count = count;
        this.offset = offset;
    }
  
    public static void cinitclone() {
    }
  
    public static void clears() {
    }
}
