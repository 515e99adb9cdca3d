/*
 * Holds active, index and ready fields whose defaults come from a static int table that is filled
 * when the class loads.
 */
package app.net8;

public final class FlagTable2 {
    public boolean active;
    /**
     * The instance initializers read flags, so constructing one after clears has nulled the table
     * throws NullPointerException; index starts at -1 because flags[0] is a one-character length
     * negated.
     */
    public int index = FlagTable2.flags[0];
    public boolean ready = FlagTable2.flags[1]
            != 0;
  
    private static int[] flags;
  
    static {
        Static.regClass(144);
        cinitclone();
    }
  
    public static void cinitclone() {
        initFlags();
    }
  
    private static void initFlags() {
        flags = new int[2];
        flags[0] = -" ".length();
        flags[1] = (35 + 55 - -22 + 73 ^ (0x9c ^ 0xb3) << (" ".length() << " ".length()))
                << (" ".length() << (" ".length() << " ".length())) & (((0x1c ^ 0x35) << " ".length() ^ (0x47 ^ 0x10))
                << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
    }
  
    public static void clears() {
        flags = null;
    }
}
