/*
 * Holds button images and per-button state for a Java ME screen. The static initializer calls
 * Static.regClass(9), fills constants14, then loads two large button images into shared static
 * fields. Each instance builds load requests from those constants: a main-icon request, and a
 * corner-icon request that is made only outside reduced mode.
 */
package e;

import javax.microedition.lcdui.Image;

public final class ButtonAssets implements FrameListener
{
    public boolean shown;
    private TaskBase task;
    public int width;
    private int mode;
    private int offset;
    private int outBuffer;
    private int groupName;
    private int kind;
    private static int AutoMission;
    private static int AutoPk;
    private static int autoLevel;
    private static int autoState;
    /**
     * Instance field initializers run after the static block, so constants14 is already filled
     * here.
     */
    private LoadRequest loader = new LoadRequest(ChunkLoader.mainIcon, ButtonAssets.constants14[0]);
    private LoadRequest request;
    private LoadRequest pending;
    private static Image imageA;
    private static Image imageB;
    boolean pressed;
    private int hand;
    private int cursor;
    private int active;
    private int[] code;
    private boolean limit;
    private boolean enabled;
    private int chunkIndex;
    private int delayed;
    private int stepIndex;
    private int bufferIndex;
    private static int[] constants14;

    static {
        Static.regClass(9);
        cinitclone();
    }

    /**
     * initConstants must run first, because the constructor and field initializers index
     * constants14.
     */
    public static void cinitclone() {
        initConstants();
        ButtonAssets.imageA = Resources.loadImage("/hd/btnlBig0.png");
        ButtonAssets.imageB = Resources.loadImage("/hd/btnlBig1.png");
    }

    public ButtonAssets() {
        LoadRequest button;
        // In reduced mode no corner request is built, so request ends up null.
        if (isNonZero(Resources.reducedMode ? 1 : 0)) {
            button = null;
            "".length();
            // never true: both sides of the & evaluate to complementary bits
            if ((((0x1c ^ 0x3d) << " ".length() ^ (0x3b ^ 0x5e)) << " ".length()
                    & ((0x48 ^ 0x55 ^ (0x37 ^ 0x2a) << " ".length()) << " ".length() ^ -" ".length())) == " ".length()) {
                throw null;
            }
        } else {
            // Places the icon constants14[1] left of the screen's right edge, and constants14[2]
            // below the top of the soft-key bar.
            button = new LoadRequest(ChunkLoader.cornerIcon,
                    Resources.screenWidth - ButtonAssets.constants14[1],
                    Resources.screenHeight - SoftKeyBar.height + ButtonAssets.constants14[2]);
        }
        this.request = button;
        this.pending = null;
        this.code = new int[ButtonAssets.constants14[3]];
    }
}
