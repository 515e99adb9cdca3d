/**
 * Holds a name and two short values set by the constructor, plus a flag copied from a one-element
 * static array that the static initializer fills through cinitclone before any instance is built.
 */
public final class NamedShortPair {
    public short first;
    public short second;
    public String name;
    public boolean flag;
    private static int[] flags;

    static {
        Static.regClass(68);
        cinitclone();
    }

    public NamedShortPair(final String name, final short first, final short second) {
        super();
        // Reads the shared array, so construction after clears() throws NullPointerException until
        // cinitclone runs again.
        this.flag = (NamedShortPair.flags[0] != 0);
        this.first = first;
        this.second = second;
        this.name = name;
    }

    public static void cinitclone() {
        initValues();
    }

    private static void initValues() {
        (NamedShortPair.flags = new int[1])[0] = ((" ".length() << (0xc1 ^ 0xc4) ^ (0x2d ^ 0x28)) << " ".length() & ((0x86 ^ 0xbd ^ (0x47 ^ 0x48) << " ".length()) << " ".length() ^ -" ".length()));
    }

    /**
     * Drops the shared array that every later constructor call depends on.
     */
    public static void clears() {
        NamedShortPair.flags = null;
    }
}
