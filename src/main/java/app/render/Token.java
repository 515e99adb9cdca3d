/*
 * Token holds a named span with short start and end values. Its enabled field is set from
 * flags[0], which is 0, so every new token starts disabled.
 */
package app.render;

public final class Token {
    public short start;
    public short end;
    public String name;
    public boolean enabled;
    private static int[] flags;

    static {
        Static.regClass(68);
        cinitclone();
    }

    public Token(final String name, final short start, final short end) {
        super();
        this.enabled = (Token.flags[0] != 0);
        this.start = start;
        this.end = end;
        this.name = name;
    }

    public static void cinitclone() {
        initFlags();
    }

    private static void initFlags() {
        flags = new int[1];
        Token.flags[0] = 0;
    }

    /**
     * After this call, the constructor throws on flags[0] until cinitclone runs again.
     */
    public static void clears() {
        flags = null;
    }
}
