/*
 * Ties a row number to a region, cell group and layer.
 */
package app.net7;

public final class Grid {
    public int row;
    public CellGroup cells;
    public Layer layer;
    public Region chunk;
    public boolean active;

    static {
        Static.regClass(12);
        cinitclone();
    }
    
    /**
     * Reads the count of the region's cell at this row; throws if chunk or its cells are null or
     * row is out of range.
     */
    public final int index() {
        return this.chunk.cells[this.row].count;
    }

    public static void cinitclone() {}

    public static void clears() {}
}
