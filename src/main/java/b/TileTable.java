/*
 * Holds tile byte data, row arrays and entries; ready starts false until set elsewhere.
 */
package b;

public final class TileTable {

    public int count;
    public byte data[];
    public byte outBuffer[];
    public byte rows[][];
    public TileInfo item;
    public TileEntry entries[];
    public boolean ready = false;
    public int rowCount;

    static {
        Static.regClass(34);
        cinitclone();
    }

    public TileTable() {
        item = new TileInfo();
        new TileInfo();
        // Allocates four row slots, each null until assigned.
        rows = new byte[4][];
    }

    public static void cinitclone() {}

    public static void clears() {}
}
