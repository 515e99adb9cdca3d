/*
 * Describes a slot inside a group fetched through ItemData.lookup. It keeps an origin (cols,
 * offset), a current position (count, kind) and the shifted distances between them (span, limit).
 * The two constructors set these up differently, and setPosition moves the slot and recomputes
 * both distances. Shift amounts and flag values come from a static constant table built in the
 * static initializer; once clears nulls it, any constructor or setPosition call throws
 * NullPointerException.
 */
package app.net9;

public final class ItemSlot {

    public int cols;
    public int span;
    public int offset;
    public int limit;
    public int count;
    public int kind;
    public int outBuffer;
    public SlotLink next;
    public SlotTable groupName;
    public byte flag;
    public boolean ready;
    public long stamp;
    private static int[] constants;
    static {
        Static.regClass(11);
        cinitclone();
    }

    /**
     * Starts the position at (totalSpan, recordCount) and the origin at (totalSpan, contentLimit);
     * subtraction binds tighter than >>, so span is (totalSpan - contentSpan) shifted right.
     */
    public ItemSlot(short slotId, short groupId, int contentSpan, int contentLimit, int totalSpan, int recordCount) {
        this.ready = (ItemSlot.constants[0] != 0);
        this.stamp = 0L;
        this.outBuffer = slotId;
        this.groupName = ItemData.lookup(groupId);
        this.cols = totalSpan;
        this.offset = contentLimit;
        this.count = totalSpan;
        this.kind = recordCount;
        this.span = totalSpan - contentSpan >> ItemSlot.constants[1];
        this.limit = ItemSlot.constants[2];
    }

    /**
     * Uses light as both origin and position on one axis and len on the other, so span and limit
     * keep their default zero until setPosition runs.
     */
    public ItemSlot(short slotId, short groupId, int light, int len) {
        this.ready = (ItemSlot.constants[0] != 0);
        this.stamp = 0L;
        this.outBuffer = slotId;
        this.groupName = ItemData.lookup(groupId);
        this.count = light;
        this.cols = light;
        this.kind = len;
        this.offset = len;
        this.flag = (byte) ItemSlot.constants[3];
    }

    public final void setPosition(int x, int y) {
        this.count = x;
        this.kind = y;
        // span and limit are the distances to cols/offset, shifted right by constants[1]
        this.span = x - this.cols >> ItemSlot.constants[1];
        // Arithmetic shift rounds negative distances down, so with a shift of 1 a distance of -3
        // becomes -2, not -1.
        this.limit = y - this.offset >> ItemSlot.constants[1];
        this.flag = (byte) ItemSlot.constants[1];
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        ItemSlot.constants = new int[4];
        ItemSlot.constants[0] = (0x27 ^ 0xE) << " ".length() & ~((0xEF ^ 0xC6) << " ".length());
        ItemSlot.constants[1] = " ".length() << " ".length();
        ItemSlot.constants[2] = (0x65 ^ 0x60) << " ".length() ^ (0x17 ^ 0x18);
        ItemSlot.constants[3] = " ".length();
    }

    public static void clears() {
        ItemSlot.constants = null;
    }
}
