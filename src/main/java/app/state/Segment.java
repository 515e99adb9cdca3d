/*
 * Keeps a rectangle of SnowScene/Drawable to SlotTable/BaseState with derived count and offset,
 * using a static table filled at class load. A point is built with the four-argument constructor
 * and grown with setBounds, which recomputes both derived values. Any constructor run after
 * clears() throws NullPointerException.
 */
package app.state;

public final class Segment {
    public byte kind;
    public int offset;
    public int count;
    public int SnowScene;
    public int Drawable;
    public int SlotTable;
    public int BaseState;
    
    public Slot slotRef;
    public Group groupName;
    public long stamp;
    public boolean enabled;
    
    public int outBuffer;
    
    private static int[] table;
    
    static {
        Static.regClass(11);
        cinitclone();
    }
    
    public Segment(final short slotID, final short groupName, final int x, final int y, final int width, final int height) {
        // enabled starts false because table[0] is 0.
        this.enabled = (Segment.table[0] != 0);
        this.stamp = 0L;
        this.outBuffer = slotID;
        this.groupName = Groups.of(groupName);
        this.SnowScene = x;
        this.Drawable = y;
        this.SlotTable = width;
        this.BaseState = height;
        // The shift by table[1] (2) divides the span by four: x 10 and width 30 give (30-10)>>2 =
        // 5. The subtraction binds before the shift.
        this.count = width - x >> Segment.table[1];
        // offset is fixed at table[2] (5) here, not taken from the height span.
        this.offset = Segment.table[2];
    }
    
    /**
     * Both corners start at the same point, so the spans are zero until setBounds runs; kind
     * becomes 1.
     */
    public Segment(final short slotID, final short groupName, final int x, final int y) {
        this.enabled = (Segment.table[0] != 0);
        this.stamp = 0L;
        this.outBuffer = slotID;
        this.groupName = Groups.of(groupName);
        this.SlotTable = x;
        this.SnowScene = x;
        this.BaseState = y;
        this.Drawable = y;
        this.kind = (byte)Segment.table[3];
    }
    
    public final void setBounds(final int width, final int height) {
        this.SlotTable = width;
        this.BaseState = height;
        // Both spans are measured from the start corner and shifted by 2, for example 18-6 = 12
        // gives 3; kind then becomes 2.
        this.count = this.SlotTable - this.SnowScene >> Segment.table[1];
        this.offset = this.BaseState - this.Drawable >> Segment.table[1];
        this.kind = (byte)Segment.table[1];
    }
    
    public static void cinitclone() {
        fillTable();
    }
    
    // Table values: 0, 2, 5, 1
    private static void fillTable() {
        (Segment.table = new int[4])[0] = ((0x27 ^ 0xE) << " ".length() & ~((0xEF ^ 0xC6) << " ".length()));
        Segment.table[1] = " ".length() << " ".length();
        Segment.table[2] = ((0x65 ^ 0x60) << " ".length() ^ (0x17 ^ 0x18));
        Segment.table[3] = " ".length();
    }
    
    public static void clears() {
        Segment.table = null;
    }
}
