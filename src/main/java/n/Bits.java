/*
 * Bits keeps an item kind, an origin (SnowScene, Drawable) and a position (SlotTable, count), and
 * derives cols and groupName from their difference. Its constants come from BITS_MASKS, which the
 * static block fills before any instance is made.
 */
package n;

public final class Bits {

	public ItemData kind;

    public ItemSlot slot;

    public int SlotTable;

    public byte flags;

    public int SnowScene;

    public int Drawable;

    public int outBuffer;

    public boolean active;

    public int cols;

    public int groupName;

    public long stamp = 0L;

    public int count;
    
    {
    	// BITS_MASKS[0] is 0, so this evaluates to false; it runs before either constructor body.
    	this.active = (0 != BITS_MASKS[0]);
    }

    public Bits(short pos, short item, int i, int j, int num, int span) {
        outBuffer = pos;
        kind = ItemDataFactory.fromShort(item);
        this.SnowScene = i;
        this.Drawable = j;
        this.SlotTable = num;
        this.count = span;

        // A right shift by 2 divides the offset from SnowScene by four, rounding down: num 21 and
        // i 5 give 16 >> 2 = 4.
        this.cols = (num - i) >> BITS_MASKS[1];
        this.groupName = BITS_MASKS[2];
    }
    
    public Bits(short id, short type, int count, int slot) {
    	this.outBuffer = id;
    	this.kind = ItemDataFactory.fromShort(type);
    	this.SlotTable = count;
    	// Origin and position start equal, so a later place call measures cols and groupName from
    	// this point.
    	this.SnowScene = count;
    	this.count = slot;
    	this.Drawable = slot;
    	this.flags = (byte) BITS_MASKS[3];
    }

    public final void place(int x, int y) {
        this.SlotTable = x;
        this.count = y;

        // This is the same shift as in the six-argument constructor. For example, y 13 and
        // Drawable 1 give groupName 12 >> 2 = 3.
        this.cols = (x - this.SnowScene) >> BITS_MASKS[1];
        this.groupName = (y - this.Drawable) >> BITS_MASKS[1];
        this.flags = (byte) BITS_MASKS[1];
    }

	/** Fills the constant table used by the initializers and constructors. */
	private static void initMasks() {
		BITS_MASKS = new int[4];
		BITS_MASKS[0] = 0;
		BITS_MASKS[1] = 2;
		BITS_MASKS[2] = 5;
		BITS_MASKS[3] = (1<<0);
	}
	
	public static void clears() {
		BITS_MASKS = null;
	}
	
	private static int[] BITS_MASKS;

	static {
		Static.regClass(11);
		cinitclone();
	}

	public static void cinitclone() {
		initMasks();
	}
	
}
