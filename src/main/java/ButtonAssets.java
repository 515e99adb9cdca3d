import javax.microedition.lcdui.Image;

public final class ButtonAssets implements FrameListener {
    public boolean ready;
    private TaskBase base;
    public int count;
    private int offset;
    private int outBuffer;
    private int kind;
    private int state;
    private int frame;
    private static int originX;
    private static int originY;
    private static int stride;
    private static int padding;
    /**
     * Reads constants[0], so it relies on the class's static block having finished; instance field
     * initializers always run after it.
     */
    private LoadRequest loader = new LoadRequest(ButtonIds.first, constants[0]);
    private LoadRequest loaderB;
    private LoadRequest extraLoader;
    private static Image image130;
    private static Image image131;
    boolean loaded;
    private int index;
    private int hoverIndex;
    private int bigIndex;
    private int[] values;
    private boolean enabled;
    private boolean enabledB;
    private int pressTime;
    private int lastActionTime;
    private int capacity;
    private int flags;
    private static int[] constants;

    static {
        Static.regClass(9);
        cinitclone();
    }

    /**
     * Public and static, so calling it again re-runs initialize() and reloads both big button
     * images.
     */
    public static void cinitclone() {
        initialize();
        image130 = Screen.loadImage("/hd/btnlBig0.png");
        image131 = Screen.loadImage("/hd/btnlBig1.png");
    }

    public ButtonAssets() {
        LoadRequest second;
        // compactMode is passed as 1 or 0; when isEnabled accepts it, no second button is made and
        // loaderB stays null.
        if (isEnabled(Screen.compactMode ? 1 : 0)) {
            second = null;
            "".length();
            if ((((0x1c ^ 0x3d) << " ".length() ^ (0x3b ^ 0x5e)) << " ".length()
                    & ((0x48 ^ 0x55 ^ (0x37 ^ 0x2a) << " ".length()) << " ".length() ^ -" ".length())) == " ".length()) {
                throw null;
            }
        } else {
            // Second button sits in the bottom-right corner, above the bar.
            second = new LoadRequest(ButtonIds.second,
                    Screen.width - constants[1],
                    Screen.height - Layout.barHeight + constants[2]);
        }
        loaderB = second;
        extraLoader = null;
        // Length comes from constants[3].
        values = new int[constants[3]];
    }
}
