/*
 * Plain holder for layer, channel and short arrays plus an offset and a timestamp, registered
 * through Static.regClass when the class loads.
 */
package app.codec2;

public final class EffectFrame
{
    public FrameLayer[] snowScenes;
    public FrameChannel[] bufferSlots;
    public short[] shorts;
    public long offsetValue;
    public long label;
    
    static {
        Static.regClass(115);
        cinitclone();
    }
    
    public EffectFrame() {
        // A new frame starts with a zero offset, and label records its construction time in epoch
        // milliseconds.
        this.offsetValue = 0L;
        this.label = System.currentTimeMillis();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
