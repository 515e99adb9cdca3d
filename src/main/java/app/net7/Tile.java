/*
 * Stores a tile's position, size, kind and derived offsets; the short constructor sets mode 1, and
 * move stores new coordinates with quarter-distance offsets and mode 2.
 */
package app.net7;

public final class Tile {
    public int x;
    public int y;
    public int width;
    public int height;
    public int offset;
    public int index;
    public int total;
    public Kind kind;
    public byte mode;
    public Shape shape;
    public boolean visible;
    public long stamp;

    static {
        Static.regClass(11);
        cinitclone();
    }
    
    /**
     * Fills x and width from total, total from the x argument and height from index; total 20 with
     * width 4 gives offset (20-4)>>2 = 4.
     */
    public Tile(final short x, final short kind, final int width, final int height, final int total, final int index) {
        
        this.visible = false;
        this.stamp = 0L;
        this.total = x;
        this.kind = Kinds.fromShort(kind);
        this.x = total;
        this.y = height;
        this.width = total;
        this.height = index;
        // Quarter of the span between the two horizontal positions.
        this.offset = (total - width >> 2);
        this.index = 5;
    }
    
    /**
     * Sets x and width to total and y and height to height.
     */
    public Tile(final short x, final short kind, final int total, final int height) {
        this.visible = false;
        this.stamp = 0L;
        this.total = x;
        this.kind = Kinds.fromShort(kind);
        this.width = total;
        this.x = total;
        this.height = height;
        this.y = height;
        this.mode = (byte) 1;
    }
    
    /**
     * The arithmetic shift rounds down, so moving from x 10 to 3 gives (3-10)>>2 = -2.
     */
    public final void move(final int x, final int y) {
        this.width = x;
        this.height = y;
        // Quarter of the distance from the starting position on each axis.
        this.offset = x - this.x >> 2;
        this.index = y - this.y >> 2;
        this.mode = (byte) 2;
    }

    public static void cinitclone() {}

    public static void clears() {}
}
