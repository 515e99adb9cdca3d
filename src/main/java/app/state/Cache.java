/*
 * Holds cache storage fields and a static int table that is filled when the class loads. The
 * constructor reads the table to size bytes and to set ready, so constructing after clears()
 * throws NullPointerException unless cinitclone() has run again.
 */
package app.state;

public final class Cache {
    public CacheFlags flags;
    public int count;
    public int len;
    public byte[] buf;
    public byte[] data;
    public Entry[] nodes;
    public byte[][] bytes;
    public boolean ready;
    
    private static int[] table;
    
    static {
        Static.regClass(34);
        cinitclone();
    }
    
    public Cache() {
        this.flags = new CacheFlags();
        new CacheFlags();
        // With table[0] at 4, bytes starts as four null rows; ready is false because table[1] is
        // 0.
        this.bytes = new byte[Cache.table[0]][];
        this.ready = (Cache.table[1] != 0);
    }
    
    public static void cinitclone() {
        fillTable();
    }
    
    // Table values: 4, 0
    private static void fillTable() {
        (Cache.table = new int[2])[0] = " ".length() << (" ".length() << " ".length());
        Cache.table[1] = (" ".length() << (" ".length() << " ".length()) & ~(" ".length() << (" ".length() << " ".length())));
    }
    
    public static void clears() {
        Cache.table = null;
    }
}
