/*
 * Groups byte buffers, task slots and counters. The size of the chunk array and the enabled flag
 * come from a static table that is filled during class initialization.
 */
package t;

public final class Buffers {
    static {
        Static.regClass(34);
        cinitclone();
    }

    // Constant table read by the constructor; released by clears().
    private static int[] pageSizes;

    public BufferState state = new BufferState();

    public byte[][] chunks;

    public TaskBase[] tasks;

    public byte[] data;

    public byte[] outBuffer;

    public int count;

    public int offset;

    public boolean enabled;

    public Buffers() {
        new BufferState();
        // The table must still be loaded here, because once clears() nulls it, construction throws
        // NullPointerException. Chunk slots start out null.
        this.chunks = new byte[Buffers.pageSizes[0]][];
        this.enabled = Buffers.pageSizes[1] != 0;
    }

    private static void initConstants() {
        (pageSizes = new int[2])[0] = " ".length() << (" ".length() << " ".length());
        Buffers.pageSizes[1] = " ".length() << (" ".length() << " ".length()) & ~(" ".length() << (" ".length() << " ".length()));
    }

    public static void cinitclone() {
        initConstants();
    }

    public static void clears() {
        pageSizes = null;
    }
}
