/*
 * Mutable holder for a frame entry with its group name, count, chip stride and channel mask.
 */
package s;

public final class FrameInfo {
    public String groupName = "";
    public FrameEntry entry;
    public int count;
    public int chipStride;
    public int channelMask;

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(67);
        FrameInfo.cinitclone();
    }
}
