/**
 * A point of a LightningEffect bolt, linked to the node
 * before it in its branch by index (parent, -1 for none) and marked (mark) while the bolt is built.
 */
public final class Cell {
    public int x;
    public int y;
    public byte parent;
    public short mark;

    public Cell(int x, int y, int parent) {
        this.x = x;
        this.y = y;
        this.parent = (byte) parent;
    }
}
