/*
 * Holds chunk records and a table of byte arrays whose size, like the initial ready flag, comes
 * from a static constant table. The static initializer fills that table before any constructor can
 * run, and clears nulls it, so constructing a ChunkStore afterwards throws NullPointerException.
 */
package app.net9;

public final class ChunkStore {

    public byte[] cache;
    public ChunkRecord[] records;
    public byte[][] buffer;
    public SnowScene layers;
    public int count;
    public byte[] outBuffer;
    public int offset;
    public boolean ready;
    private static int[] constants;
    static {
        Static.regClass(34);
        cinitclone();
    }

    /**
     * Only the outer buffer array is allocated here; every row stays null until filled elsewhere.
     */
    public ChunkStore() {
        this.layers = new SnowScene();
        new SnowScene();
        this.buffer = new byte[ChunkStore.constants[0]][];
        this.ready = (ChunkStore.constants[1] != 0);
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        ChunkStore.constants = new int[2];
        ChunkStore.constants[0] = " ".length() << (" ".length() << " ".length());
        ChunkStore.constants[1] = " ".length() << (" ".length() << " ".length()) & ~(" ".length() << (" ".length() << " ".length()));
    }

    public static void clears() {
        ChunkStore.constants = null;
    }
}
