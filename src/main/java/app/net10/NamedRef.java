/*
 * Pairs a name with a Block and an int code, taking defaults from a static one-slot table that
 * cinitclone() builds and clears() drops.
 */
package app.net10;

public final class NamedRef {
    public String name;
    Block drawable;
    public int code;
    private static int[] table;

    static {
        Static.regClass(126);
        cinitclone();
    }

    public NamedRef(String name) {
        this.drawable = Block.DEFAULT;
        this.name = name;
        // Reads the static table, so calling this after clears() without cinitclone() throws
        // NullPointerException.
        this.code = table[0];
    }

    public NamedRef(String name, Block drawable, int code) {
        this.drawable = drawable;
        this.name = name;
        this.code = code;
    }

    public NamedRef()
    {
    }

    public static void cinitclone()
    {
        initTable();
    }

    private static void initTable() {
        table = new int[1];
        // Evaluates to 20: 1<<2 is 4, 4^1 is 5, 5<<2 is 20.
        table[0] = ('\001' << 2 ^ '\001') << 2;
    }

    public static void clears()
    {
        table = null;
    }
}
