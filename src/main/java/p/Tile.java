/*
 * Describes a tile with a group looked up from a short id, a current position (count, y) and a
 * target (cols, offset). Its per-step deltas are a quarter of the distance between them. Loading
 * the class registers id 11 and fills the constants that both constructors and move() read.
 */
package p;

public final class Tile {
    private static int[] constants;
    public boolean limit;
    public byte flag;
    public SlotTable accepts;
    public Group groupName;
    public long time;
    public int count;
    public int stepX;
    public int stepY;
    public int offset;
    public int cols;
    public int y;
    public int x;

    static {
        Static.regClass(11);
        cinitclone();
    }

    public Tile(final short x, final short groupName, final int time, final int kind, final int count, final int offset) {
        this.limit = (Tile.constants[0] != 0);
        this.time = 0L;
        this.x = x;
        this.groupName = Groups.get(groupName);
        this.count = count;
        this.y = kind;
        this.cols = count;
        this.offset = offset;
        // Subtraction binds tighter than the shift, so this is (count - time) >> 2, and count 20
        // with time 8 gives a step of 3.
        this.stepX = (count - time >> Tile.constants[1]);
        this.stepY = Tile.constants[2];
    }

    public Tile(final short x, final short groupName, final int cols, final int offset) {
        this.limit = (Tile.constants[0] != 0);
        this.time = 0L;
        this.x = x;
        this.groupName = Groups.get(groupName);
        // Current and target column start equal here, and stepX is left at 0.
        this.count = (this.cols = cols);
        this.offset = offset;
        this.y = offset;
        this.flag = (byte)Tile.constants[3];
    }

    public final void move(final int cols, final int offset) {
        this.cols = cols;
        this.offset = offset;
        // Steps are measured from the unchanged count and y with an arithmetic shift that rounds
        // down: cols 22 from count 10 gives 3, and offset -5 from y 0 gives -2.
        this.stepX = cols - this.count >> Tile.constants[1];
        this.stepY = offset - this.y >> Tile.constants[1];
        // flag becomes 2 here, while the four-argument constructor sets it to 1.
        this.flag = (byte)Tile.constants[1];
    }

    public static void cinitclone() {
        initConstants();
    }

    // constants: [0] = 0, [1] = 2, [2] = 5, [3] = 1
    private static void initConstants() {
        (Tile.constants = new int[4])[0] = ((0x27 ^ 0xE) << " ".length() & ~((0xEF ^ 0xC6) << " ".length()));
        Tile.constants[1] = (" ".length() << " ".length());
        Tile.constants[2] = (0x17 ^ 0x18) ^ (0x65 ^ 0x60) << " ".length();
        Tile.constants[3] = " ".length();
    }

    public static void clears() {
        Tile.constants = null;
    }
}
