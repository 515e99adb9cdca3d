/*
 * Tracks an item's origin and current position and derives shifted deltas from their difference.
 * The enabled default, the shift amount and the kind codes come from a static table that is set at
 * class load and released by clears().
 */
package t;

public final class Rect {
    static {
        Static.regClass(11);
        cinitclone();
    }

    // Constant table read by the constructors and move(); released by clears().
    private static int[] constants;

    public byte kind;

    public int x, y, z, w, h, offset;

    public int outBuffer;

    /**
     * This initializer runs for each instance, so every constructor needs the table to still be
     * loaded.
     */
    public boolean enabled = constants[0] != 0;

    public SkillEffItem layer;

    public long stamp = 0L;

    public ItemData item;

    public Rect(final short outBuffer, final short n, final int x, final int y, final int z, final int offset) {
        this.outBuffer = outBuffer;
        this.item = ByteTableLookup.ItemData(n);
        // The first coordinate pair becomes the origin (z, w) and the second becomes the current
        // position (x, y), whatever the parameter names suggest.
        this.z = x;
        this.w = y;
        this.x = z;
        this.y = offset;
        // The arithmetic shift rounds toward negative infinity, so a difference of -1 stays -1 for
        // any shift amount.
        this.h = z - x >> constants[1];
        this.offset = constants[2];
    }

    public Rect(final short outBuffer, final short n, final int x, final int offset) {
        this.outBuffer = outBuffer;
        this.item = ByteTableLookup.ItemData(n);
        this.z = x;
        this.x = x;
        this.y = offset;
        this.w = offset;
        this.kind = (byte) constants[3];
    }

    public final void move(final int x, final int y) {
        this.x = x;
        this.y = y;
        this.h = x - this.z >> constants[1];
        this.offset = y - this.w >> constants[1];
        this.kind = (byte) constants[1];
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = (0x27 ^ 0xe) << " ".length() & ~((0xef ^ 0xc6) << " ".length());
        constants[1] = " ".length() << " ".length();
        constants[2] = (0x65 ^ 0x60) << " ".length() ^ (0x17 ^ 0x18);
        constants[3] = " ".length();
    }

    public static void cinitclone() {
        initConstants();
    }

    public static void clears() {
        constants = null;
    }
}
