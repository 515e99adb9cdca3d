/*
 * Holds the two large button images that all instances share, and gives each instance its own load
 * requests and code table. The static block runs cinitclone once, when the class is initialized,
 * to load both images. Each constructor then creates a pending corner request, except when the
 * compact-mode check tells it not to.
 */
package game;

import javax.microedition.lcdui.Image;

public final class ButtonAssets implements IconSource {
    public boolean visible;
    private TaskBase task;
    public int width;
    private int count;
    private int offset;
    private int depth;
    private int kind;
    private int frameCounter;
    private static int scale;
    private static int rowHeight;
    private static int colWidth;
    private static int frameIndex;
    private LoadRequest loader = new LoadRequest(Config.position, ButtonAssets.constants14[0]);
    private LoadRequest pending;
    private LoadRequest activeRequest;
    private static Image idleImage;
    private static Image pressedImage;
    boolean ready;
    private int cursor;
    private int lastRun;
    private int delay;
    private int[] codeTable;
    private boolean running;
    private boolean locked;
    private int tick;
    private int index;
    private int total;
    private int state;
    private static int[] constants14;

    static {
        Static.regClass(9);
        cinitclone();
    }

    /**
     * Runs prepareLoad before loading the idle and pressed images into static fields, so every
     * instance shares the same two images.
     */
    public static void cinitclone() {
        prepareLoad();
        idleImage = Assets.loadImage("/hd/btnlBig0.png");
        pressedImage = Assets.loadImage("/hd/btnlBig1.png");
    }

    public ButtonAssets() {
        LoadRequest request;
        // Compact mode passes 1 to checkFlag and other modes pass 0; when the check holds, no
        // pending request is created.
        if (checkFlag(Assets.compactMode ? 1 : 0)) {
            request = null;
            "".length();
            // always false: the two sides of the mask cancel out
            if ((((0x1c ^ 0x3d) << " ".length() ^ (0x3b ^ 0x5e)) << " ".length()
                    & ((0x48 ^ 0x55 ^ (0x37 ^ 0x2a) << " ".length()) << " ".length() ^ -" ".length())) == " ".length()) {
                throw null;
            }
        } else {
            // Anchors the request near the bottom-right corner: x is the screen width less
            // constants14[1], and y is the screen height less barHeight, shifted by
            // constants14[2].
            request = new LoadRequest(Config.cornerPosition,
                    Assets.screenWidth - constants14[1],
                    Assets.screenHeight - Layout.barHeight + constants14[2]);
        }
        this.pending = request;
        this.activeRequest = null;
        // Static initialization always completes before any constructor runs, so constants14 has
        // been through the static block by the time it sizes this array.
        this.codeTable = new int[constants14[3]];
    }
}
