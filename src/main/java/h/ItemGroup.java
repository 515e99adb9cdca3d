/*
 * Describes a span of items of one ItemType, looked up from an id, with start, position and end
 * markers. The constructors record size and end as baselines. setRange then moves pos and count,
 * and stores their shifted distances from those baselines in outBuffer and offset. The ready
 * initializer, both constructors and setRange all read the static constants table, so it must be
 * filled before any of them run.
 */
package h;

public final class ItemGroup
{
    public byte kind;
    public int start;
    public ItemType item;
    public int pos;

    public int end;

    public int count, size, offset;
    public int outBuffer;
    public GroupSlot slot;
    public boolean ready = constants[0] != 0;
    public long stamp = 0L;
    
    
    private static int[] constants;

    public ItemGroup(final short start, final short itemId, final int pos, final int end, final int w, final int owner)
    {
        this.start = start;
        this.item = ItemTypes.forId(itemId);
        
        this.pos = this.size = w;
        this.end = end;
        this.count = owner;
        this.outBuffer = (w - pos) >>ItemGroup.constants[1];
        this.offset = constants[2];
    }
    
    public ItemGroup(final short start, final short itemId, final int pos, final int offset)
    {
        this.start = start;
        this.item = ItemTypes.forId(itemId);
        this.pos = this.size = pos;
        this.end = this.count = offset;
        this.kind = (byte)constants[3];
    }
    
    public final void setRange(final int pos, final int count)
    {
        this.pos = pos;
        this.count = count;
        // The arithmetic shift rounds toward negative infinity. With a shift of 2, pos - size = -5
        // gives -2, and 10 gives 2.
        this.outBuffer = (pos - this.size) >> ItemGroup.constants[1];
        this.offset = (count - this.end) >> ItemGroup.constants[1];
        this.kind = (byte)constants[1];
    }
    
    static {
        Static.regClass(11);
        cinitclone();
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    // constant table: 0, 2, 5, 1
    private static void initConstants() {
        (ItemGroup.constants = new int[4])[0] = (39 ^ 14) << " ".length() & (~((239 ^ 198) << " ".length()));
        ItemGroup.constants[1] = " ".length() << " ".length();
        ItemGroup.constants[2] = ((101 ^ 96) << " ".length() ^ (23 ^ 24));
        ItemGroup.constants[3] = " ".length();
    }
    
    public static void clears() {
        // Constructing an ItemGroup or calling setRange then throws NullPointerException until
        // cinitclone() refills the table.
        ItemGroup.constants = null;
    }
    
}
