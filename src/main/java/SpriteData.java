import javax.microedition.lcdui.Image;

/**
 * Mutable container for a sprite's parts, frames, row bytes, images and header bytes. Static setup
 * registers the class and builds the table that seeds mode.
 */
public final class SpriteData {
    public SpritePart[] parts;
    public SpriteFrame[] frames;
    public byte[][] rows;
    public Image[] groupName;
    public byte[] data;
    public String outBuffer;
    /**
     * sizes[0] evaluates to 0, so each new instance starts with mode 0.
     */
    public byte mode = (byte)SpriteData.sizes[0];
    public short kind;
    public int offset;
    public byte typeId;
    public byte level;
    public byte flags;
    private static int[] sizes;

    static {
        Static.regClass(91);
    }

    static {
        cinitclone();
    }

    public static void cinitclone() {
        constants();
    }

    public static void clears() {
        // Constructing a SpriteData then fails until cinitclone() refills the table.
        sizes = null;
    }

    private static void constants() {
        sizes = new int[1];
        sizes[0] = (0x68 ^ 0x51) & ~(0x82 ^ 0xBB);
    }
}
