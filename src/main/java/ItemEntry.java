/**
 * Requires the constant table to be filled: after clears(), constructing or resizing throws
 * NullPointerException until cinitclone() runs again.
 */
public final class ItemEntry {
    private static int[] constants;
    public int x;
    public ItemData template;
    public int SlotTable;
    public int y;
    public SyncVector count;
    public boolean picked;
    public int id;
    public long time;
    public int SnowScene;
    public int cols;
    public int offset;
    public byte kind;

    public ItemEntry(final short outBuffer, final short groupName, final int origin, final int slotTable, final int snowScene, final int taskBase) {
        this.picked = (ItemEntry.constants[0] != 0);
        this.time = 0L;
        this.id = outBuffer;
        this.template = NamedIndex.get(groupName);
        this.x = snowScene;
        this.SlotTable = slotTable;
        this.y = taskBase;
        this.SnowScene = origin;
        // Subtraction binds before the shift, so the whole span is shifted by constants[1], which
        // is 2: origin 0 and snowScene 40 give 10.
        this.cols = snowScene - origin >> ItemEntry.constants[1];
        this.offset = ItemEntry.constants[2];
    }

    public ItemEntry(final short outBuffer, final short groupName, final int slotTable, final int taskBase) {
        this.picked = (ItemEntry.constants[0] != 0);
        this.time = 0L;
        this.id = outBuffer;
        this.template = NamedIndex.get(groupName);
        this.x = slotTable;
        this.SnowScene = slotTable;
        // cols and offset stay at 0 here, and kind becomes 1.
        this.SlotTable = (this.y = taskBase);
        this.kind = (byte)" ".length();
    }

    public final void resize(final int slotTable, final int taskBase) {
        this.x = slotTable;
        this.y = taskBase;
        // Measures from SnowScene and SlotTable, which resize never changes, so repeated calls all
        // count from the constructor's values.
        this.cols = slotTable - this.SnowScene >> ItemEntry.constants[1];
        this.offset = taskBase - this.SlotTable >> ItemEntry.constants[1];
        // kind becomes 2 after any resize.
        this.kind = (byte)(" ".length() << " ".length());
    }

    static {
        Static.regClass(11);
        cinitclone();
    }

    // Fills the constant table; clears() releases it again.
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        ItemEntry.constants = new int[4];
        ItemEntry.constants[0] = (0 ^ 0x27 ^ 0xE) << " ".length() & ~((0x7C ^ 0x11) << " ".length());
        ItemEntry.constants[1] = " ".length() << " ".length();
        ItemEntry.constants[2] = (0x65 ^ 0x60) << " ".length() ^ (0x17 ^ 0x18);
        ItemEntry.constants[3] = " ".length();
    }

    public static void clears() {
        ItemEntry.constants = null;
    }

    /** The dead character whose item this is, or null (#30). */
    public Actor owner;
}
