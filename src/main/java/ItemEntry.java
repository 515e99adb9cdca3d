/**
 * Requires the constant table to be filled: after clears(), constructing or resizing throws
 * NullPointerException until cinitclone() runs again.
 */
public final class ItemEntry {
    private static int[] constants;
    public int x;
    public ItemData template;
    public int startY;
    public int y;
    public SyncVector count;
    public boolean picked;
    public int id;
    public long time;
    public int startX;
    public int stepX;
    public int stepY;
    public byte kind;

    public ItemEntry(final short id, final short templateId, final int startX, final int startY, final int x, final int y) {
        this.picked = (ItemEntry.constants[0] != 0);
        this.time = 0L;
        this.id = id;
        this.template = NamedIndex.get(templateId);
        this.x = x;
        this.startY = startY;
        this.y = y;
        this.startX = startX;
        // Subtraction binds before the shift, so the whole span is shifted by constants[1], which
        // is 2: startX 0 and x 40 give 10.
        this.stepX = x - startX >> ItemEntry.constants[1];
        this.stepY = ItemEntry.constants[2];
    }

    public ItemEntry(final short id, final short templateId, final int x, final int y) {
        this.picked = (ItemEntry.constants[0] != 0);
        this.time = 0L;
        this.id = id;
        this.template = NamedIndex.get(templateId);
        this.x = x;
        this.startX = x;
        // stepX and stepY stay at 0 here, and kind becomes 1.
        this.startY = (this.y = y);
        this.kind = (byte)" ".length();
    }

    public final void resize(final int x, final int y) {
        this.x = x;
        this.y = y;
        // Measures from startX and startY, which resize never changes, so repeated calls all
        // count from the constructor's values.
        this.stepX = x - this.startX >> ItemEntry.constants[1];
        this.stepY = y - this.startY >> ItemEntry.constants[1];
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

    /** The dead character whose item this is, or null (HangLevel). */
    public Actor owner;
}
