/*
 * Holds a slot, a code and name data, splitting the two incoming strings into name and alias
 * arrays with two shared splitters.
 */
package l;

public final class NameBundle {
    static { Static.regClass(116); cinitclone(); }
    public NameBundle(byte b, String s, String s1, String[] ss, short[] ss1, short s2) {
        // Both splits pass the same flags[0] value, so the static table must already be built.
        slot = b; names = Splitters.primary.split(s, flags[0]); aliases = Splitters.secondary.split(s1, flags[0]);
        tags = ss; codes = ss1; code = s2;
    }

    public static void cinitclone() { initTable(); }
    /**
     * Runs once during class initialization; the constant is computed before any constructor uses
     * it.
     */
    private static void initTable() {
        flags = new int[1];
        flags[0] = (0x29 ^ 0x5a) + ((0x34 ^ 0x39) << "   ".length())
                - ((0xb4 ^ 0xad) << "   ".length())
                + ((0x20 ^ 0x31) << "   ".length());
    }

    public int slot;
    public short[] codes;
    public String[] names, aliases, tags;
    public short code;
    private static int[] flags;
    /**
     * Any constructor call after this throws NullPointerException when it reads flags[0].
     */
    public static void clears() { flags = null; }
}
