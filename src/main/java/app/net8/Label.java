/*
 * Pairs text with a Block and an int index; the one-argument constructor uses Block.DEFAULT and
 * reads its index from a one-entry static table that class loading builds.
 */
package app.net8;

public final class Label
{
    public String text;
    Block Drawable;
    public int index;
    private static int[] table;
    
    public Label(final String string) {
        this.Drawable = Block.DEFAULT;
        this.index = Label.table[0];
        this.text = string;
    }
    
    public Label(final String text, final Block drawable, final int n) {
        this.Drawable = drawable;
        this.text = text;
        this.index = n;
    }
    
    public Label() {
    }
    
    static {
        Static.regClass(126);
        cinitclone();
    }
    
    public static void cinitclone() {
        initTable();
    }
    
    private static void initTable() {
        Label.table = new int[1];
        // Shift binds tighter than XOR, so this is ((1<<2)^1)<<2 = 5<<2 = 20.
        Label.table[0] = (0x1 << (0x1 << 0x1) ^ 0x1) << (0x1 << 0x1);
    }
    
    public static void clears() {
        Label.table = null;
    }
}
