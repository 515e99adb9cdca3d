/*
 * Builds an indent record from a level, two delimited strings split into keys and names, and
 * caller-supplied ids, codes and index; the split limit comes from a static table that cinitclone
 * fills.
 */
package app.net8;

public final class IndentSettings {
    public int level;
    public String[] ids;
    public String[] keys;
    public String[] names;
    public short[] codes;
    public short index;
    private static int[] flags;
  
    static {
        Static.regClass(116);
        cinitclone();
    }
  
    public IndentSettings(byte level, String listener, String string, String[] ids, short[] codes,
                    short index) {
        this.level = level;
        // The split limit is read from flags[0], so the constructor needs cinitclone to have run
        // and throws NullPointerException after clears.
        this.keys = TextSplitters.keySplitter.split(listener, flags[0]);
        this.names = TextSplitters.nameSplitter.split(string, flags[0]);
        this.ids = ids;
        this.codes = codes;
        this.index = index;
    }
  
    public static void cinitclone() {
        initFlags();
    }
  
    private static void initFlags() {
        flags = new int[1];
        flags[0] = (0x29 ^ 0x5a) + ((0x34 ^ 0x39) << "   ".length()) - ((0xb4 ^ 0xad) << "   ".length())
                + ((0x20 ^ 0x31) << "   ".length());
    }
  
    public static void clears() {
        flags = null;
    }
}
