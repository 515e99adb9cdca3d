/*
 * Holds a snow scene together with chunk storage: byte buffers, sprite pages and output data.
 * Loading the class registers id 34 with Static and fills the constants that the constructor
 * reads. Constructing after clears() therefore throws a NullPointerException.
 */
package p;

public final class Chunks {
    public boolean flag;
    public int offset;
    public int count;
    public byte[] outBuffer;
    public SnowScene scene = new SnowScene();
    private static int[] constants;
    public byte[][] buffers;
    public SpriteGroup[] pages;
    public byte[] data;

    static {
        Static.regClass(34);
        cinitclone();
    }

    public Chunks() {
        // an extra instance is created and discarded
        new SnowScene();
        // The buffer array gets four slots, and each slot starts null.
        this.buffers = new byte[Chunks.constants[0]][];
        // Starts false because constants[1] is zero.
        this.flag = (Chunks.constants[1] != 0);
    }

    public static void cinitclone() {
        initConstants();
    }

    // constants: [0] = 4, [1] = 0
    private static void initConstants() {
        (Chunks.constants = new int[2])[0] = " ".length() << (" ".length() << " ".length());
        Chunks.constants[1] = " ".length() << (" ".length() << " ".length()) & ~(" ".length() << (" ".length() << " ".length()));
    }

    public static void clears() {
        Chunks.constants = null;
    }
}
