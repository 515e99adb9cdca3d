/*
 * Cache record that stamps its creation time in milliseconds; its three arrays are not created
 * here.
 */
package app.net10;

public final class TimedCache {
    public CacheValue[] values;
    public CacheEntry[] rects;
    public short[] shorts;
    public long label;
    public long TimedBuff;

    public TimedCache() {
        label = 0L;
        // Wall-clock time, so it can jump if the system clock is changed.
        TimedBuff = System.currentTimeMillis();
    }
    static {
        Static.regClass(115);
        cinitclone();
    }
    public static void cinitclone() {
    }
    public static void clears() {
    }
}
