/*
 * Holds a name together with two short values and a boolean flag. The static block registers the
 * class and fills the one-element flags table. The constructor reads that table to set flag.
 */
package l;

public final class NamedShortPair
{
    private static int[] flags;
    public String name;
    public short first;
    public short second;
    public boolean flag;
    
    public NamedShortPair(final String name, final short first, final short second) {
        // This reads the static table, so any construction after clears() has nulled it throws a
        // NullPointerException.
        this.flag = (l.NamedShortPair.flags[0] != 0);
        this.first = first;
        this.second = second;
        this.name = name;
    }
    
    public static void cinitclone() {
        fillConstants();
    }
    
    // flags[0] evaluates to 0, so flag starts out false.
    private static void fillConstants() {
        l.NamedShortPair.flags = new int[1];
        NamedShortPair.flags[0] = (" ".length() << (0xc1 ^ 0xc4) ^ (0x2d ^ 0x28)) << " ".length() & ((0x86 ^ 0xbd ^ (0x47 ^ 0x48) << " ".length()) << " ".length() ^ -" ".length());
    }
    
    public static void clears() {
        // This drops the table that every constructor call reads.
        l.NamedShortPair.flags = null;
    }
    
    static {
        Static.regClass(68);
        l.NamedShortPair.cinitclone();
    }
}
