/*
 * Holds two short values, a label and an enabled flag. The static block calls Static.regClass(68)
 * and builds a one-slot flags array holding 0, so each new instance starts with enabled false.
 */
package h;

public final class NamedShortPair
{
    static
    {
        Static.regClass(68);
        cinitclone();
    }
    
    private static int[] flags;
    
    public short first;
    public short second;
    public String label;
    public boolean enabled;
    
    public NamedShortPair(final String label, final short first, final short second) {
        // Reads the static table, so after clears() this throws NullPointerException until
        // cinitclone() runs again.
        this.enabled = (NamedShortPair.flags[0] != 0);
        this.first = first;
        this.second = second;
        this.label = label;
    }
    
    public static void cinitclone() {
        initFlags();
    }
    
    private static void initFlags() {
        (NamedShortPair.flags = new int[1])[0] = 0;
    }
    
    public static void clears() {
        NamedShortPair.flags = null;
    }
}
