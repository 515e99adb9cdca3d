/*
 * Builds position records whose base y starts equal to the given y, with width and the enabled
 * flag taken from a static table filled at class load; after clears() the constructor fails until
 * cinitclone() refills that table.
 */
package app.codec4;

public final class AnimFrame {
    public int originX;
    public int originY;
    public int width;
    public int baseY;
    public boolean enabled;
    private static int[] defaults;

    static {
        Static.regClass(113);
        cinitclone();
    }
    
    public AnimFrame(final int n, final int n2) {
        // The index is 1 >> 3 = 0, so width starts at defaults[0], which is 3.
        this.width = AnimFrame.defaults[" ".length() >> "   ".length()];
        this.originX = n;
        this.originY = n2;
        this.baseY = n2;
        this.enabled = (AnimFrame.defaults[" ".length()] != 0);
    }
    
    public static void cinitclone() {
        initConfig();
    }
    
    private static void initConfig() {
        AnimFrame.defaults = new int[2];
        AnimFrame.defaults[0] = "   ".length();
        // The mask clears every bit the shift sets, so this slot is 0 and every new frame starts
        // with enabled false.
        AnimFrame.defaults[1] = (0x29 ^ 0x2C) << (" ".length() << (" ".length() << " ".length()))
                & ~((0xA4 ^ 0xA1) << (" ".length() << (" ".length() << " ".length())));
    }
    
    public static void clears() {
        AnimFrame.defaults = null;
    }
}
