/*
 * Describes a rectangular cell with a size, a position, an item looked up from ItemTable and
 * derived centre values. Kind stays 0 after the first constructor, becomes 1 after the second and
 * 2 after move.
 */
package b;

public final class TileCell {

    public int left;
    public int top;
    public int width;
    public int height;
    public byte kind;
    public int outBuffer;
    public ItemData item;
    public boolean flag = false;
    public SkillEffItem effect;
    public int centerX;
    public int centerY;
    public long stamp = 0l;

    static {
        Static.regClass(11);
        cinitclone();
    }

    public TileCell(short id, short itemId, int wd, int ht, int x, int y) {
        outBuffer = id;
        item = ItemTable.get(itemId);
        width = wd;
        height = ht;
        left = x;
        top = y;
        // Shift binds looser than minus, so this is (x - wd) / 4 rounded down; x=20, wd=8 gives 3.
        centerX = x - wd >> 2;
        centerY = 5;
    }

    public TileCell(short id, short itemId, int wd, int ht) {
        outBuffer = id;
        item = ItemTable.get(itemId);
        width = wd;
        height = ht;
        // With no position given, left and top copy width and height, and both centres stay 0.
        left = wd;
        top = ht;
        kind = 1;
    }

    public final void move(int x, int y) {
        left = x;
        top = y;
        centerX = x - width >> 2;
        centerY = y - height >> 2;
        kind = 2;
    }

    public static void cinitclone() {}

    public static void clears() {}
}
