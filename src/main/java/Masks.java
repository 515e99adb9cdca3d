/**
 * Holds three short values and two byte fields. The constructor narrows its int arguments to
 * short, so values outside -32768..32767 wrap, copies mask from the one-entry static table, and
 * leaves kind at 0.
 */
public final class Masks
{
    
    
    private static int[] masks;
    public short Drawable;
    public short SnowScene;
    public short SlotTable;
    public byte kind;
    public byte mask;
    
    /**
     * Needs masks: after clears, this throws NullPointerException until cinitclone runs again.
     */
    public Masks(final int n, final int n2, final int n3) {
        this.mask = (byte)Masks.masks[0];
        this.SnowScene = (short)n3;
        this.Drawable = (short)n;
        this.SlotTable = (short)n2;
    }
    
    // The expression evaluates to 0.
    private static void initMasks() {
        (Masks.masks = new int[1])[0] = (3 << (155 ^ 158) ^ (20 ^ 113)) << (1 << (1 << 1)) & ~((3 << (74 ^ 79) ^ (79 ^ 42)) << (1 << (1 << 1)));
    }
    
    public static void cinitclone() {
        initMasks();
    }
    
    public static void clears() {
        Masks.masks = null;
    }
    
    static {
        Static.regClass(51);
        cinitclone();
    }
}
