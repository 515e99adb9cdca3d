/*
 * Holds a byte buffer, a data array and a chunk array, along with size, limit and closed fields.
 * The constructor sizes the chunks array and sets closed from a static table. clears() drops that
 * table and cinitclone() rebuilds it.
 */
package h;

public final class ByteBucket
{
    public BucketState state = new BucketState();
    public BucketEntry[] entries;
    public boolean closed;
    public int size;
    public int limit;
    public byte[] buffer;
    public byte[] data;
    public byte[][] chunks;
    private static int[] limits;
    
    public ByteBucket() {
        super();
        new BucketState();
        // Only the outer array is allocated, so every chunk slot stays null until it is filled.
        this.chunks = new byte[ByteBucket.limits[0]][];
        this.closed = (ByteBucket.limits[1] != 0);
    }
    
    static {
        Static.regClass(34);
        cinitclone();
    }
    
    public static void cinitclone() {
        initLimits();
    }
    
    // constant table: 4, 0
    private static void initLimits() {
        (ByteBucket.limits = new int[2])[0] = (" ".length() << (" ".length() << " ".length()));
        ByteBucket.limits[1] = (" ".length() << (" ".length() << " ".length())) & (~(" ".length() << (" ".length() << " ".length())));
    }
    
    public static void clears() {
        // After this, constructing a ByteBucket throws NullPointerException until cinitclone()
        // runs again.
        ByteBucket.limits = null;
    }
}
