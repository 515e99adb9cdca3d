/*
 * Holds a chunk's grid info, cells, row slots, byte buffers and ready flag as public fields for
 * callers to fill.
 */
package app.net7;

public final class Chunk {
    public GridInfo grid = new GridInfo();
    public Cell[] cells;
    public byte[][] rows;
    public byte[] buffer;
    public int count;
    public int offset;
    public byte[] data;
    public boolean ready;

    static {
        Static.regClass(34);
        cinitclone();
    }
    
    /**
     * Allocates four row slots, each null until assigned, and starts not ready.
     */
    public Chunk() {
        new GridInfo();
        this.rows = new byte[4][];
        this.ready = false;
    }

    public static void cinitclone() {}

    public static void clears() {}
}
