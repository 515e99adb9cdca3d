/*
 * Shows a boxed text message along the bottom of the screen with up to three request buttons and
 * an optional loading indicator, and can fire a screen timeout after a countdown. The constructor
 * picks a side margin, load wraps the text to fit inside that margin, places the buttons and sizes
 * the box, and draw renders the frame and the lines. load must run before draw, because draw reads
 * the wrapped lines it stores. Every layout value comes from the static table built when the class
 * loads.
 */
package app.net2;

public final class BlockCipher extends FlagHolder
{
    /**
     * Wrapped message lines produced by load; null until load first runs.
     */
    private String[] offset;
    public boolean SnowScene;
    /**
     * Countdown ticks left before a timeout; anything zero or below leaves update idle.
     */
    public int Drawable;
    /**
     * Box height in pixels, recomputed by each load.
     */
    private int outBuffer;
    /**
     * Horizontal margin of the box, fixed when the object is built.
     */
    private int groupName;
    private static int[] constants17;
    
    /**
     * Narrow screens, with width at or below table entry 1, get the smaller margin from entry 2.
     */
    public BlockCipher() {
        this.groupName = BlockCipher.constants17[0];
        if (isAtMost(Screen.width, BlockCipher.constants17[1])) {
            this.groupName = BlockCipher.constants17[2];
        }
    }
    
    /**
     * Shows the default message with no buttons and registers this box as the screen's loading
     * label.
     */
    public final void reset() {
        this.load(Texts.defaultMessage, null, null, null);
        Screen.LoadingLabelA = this;
    }
    
    public final void load(final String s, final LoadRequest set, final LoadRequest taskBase, final LoadRequest count) {
        // The wrap width is the screen width less the shifted margin and an extra padding, so text
        // stays inside the frame drawn by draw.
        this.offset = Fonts.regular.wrap(s, Screen.width - ((this.groupName << BlockCipher.constants17[3]) + BlockCipher.constants17[4]));
        this.SlotTable = set;
        this.TaskBase = taskBase;
        this.count = count;
        // With a middle button, the other two sit at fixed offsets around the screen center;
        // without one, they use different offsets, so the layout depends on which arguments are
        // null.
        if (isNotNull(taskBase)) {
            taskBase.x = Screen.width / BlockCipher.constants17[5] - BlockCipher.constants17[6];
            taskBase.y = Screen.height - BlockCipher.constants17[7];
            if (isNotNull(set)) {
                set.x = Screen.width / BlockCipher.constants17[5] - BlockCipher.constants17[8];
                set.y = Screen.height - BlockCipher.constants17[7];
            }
            if (isNotNull(count)) {
                count.x = Screen.width / BlockCipher.constants17[5] + BlockCipher.constants17[9];
                count.y = Screen.height - BlockCipher.constants17[7];
                "".length();
                if (-" ".length() >= 0) {
                    return;
                }
            }
        }
        else {
            if (isNotNull(set)) {
                set.x = Screen.width / BlockCipher.constants17[5] - BlockCipher.constants17[10];
                set.y = Screen.height - BlockCipher.constants17[7];
            }
            if (isNotNull(count)) {
                count.x = Screen.width / BlockCipher.constants17[5] + BlockCipher.constants17[2];
                count.y = Screen.height - BlockCipher.constants17[7];
            }
        }
        // The indicator flag is cleared from the table on every load, so a caller must set
        // SnowScene again after loading new text.
        this.SnowScene = (BlockCipher.constants17[11] != 0);
        this.outBuffer = BlockCipher.constants17[10];
        // Short messages keep the fixed height from entry 10; longer ones grow with their line
        // count, e.g. 5 lines at a 12-pixel font height give 60 plus the padding in entry 13.
        if (isAtLeast(this.offset.length, BlockCipher.constants17[12])) {
            this.outBuffer = this.offset.length * Fonts.regular.getHeight() + BlockCipher.constants17[13];
        }
    }
    
    public final void draw(final Painter painter) {
        // Top edge of the box, lifted from the screen bottom by the box height and a gap.
        final int n = Screen.height - this.outBuffer - BlockCipher.constants17[14];
        Frames.drawFrame(this.groupName, n, Screen.width - (this.groupName << BlockCipher.constants17[3]), this.outBuffer, painter);
        // Starts the text so the spare height is split around the block of lines.
        int i = n + (this.outBuffer - this.offset.length * Fonts.regular.getHeight()) / BlockCipher.constants17[5] - BlockCipher.constants17[5];
        // With the indicator on, text moves down 8 pixels and the indicator is drawn above the
        // first line.
        if (isNonZero(this.SnowScene ? 1 : 0)) {
            i += 8;
            Screen.drawLoading(Screen.centerX, i - BlockCipher.constants17[15], painter);
        }
        int n2 = BlockCipher.constants17[11];
        "".length();
        if ("   ".length() == ((0xB9 ^ 0x90) << " ".length() & ~((0x95 ^ 0xBC) << " ".length()))) {
            return;
        }
        // Each line is drawn centered on the screen's middle, one font height below the last.
        while (!isAtLeast(n2, this.offset.length)) {
            Fonts.regular.drawString(painter, this.offset[n2], Screen.centerX, i, BlockCipher.constants17[5]);
            ++n2;
            i += Fonts.regular.getHeight();
        }
        super.draw(painter);
    }
    
    @Override
    public final void update() {
        // Count down and fire the screen's timeout when the counter reaches one
        if (isPositive(this.Drawable)) {
            // After firing, the counter is set from entry 11, so no further timeout fires until
            // Drawable is set again.
            this.Drawable -= BlockCipher.constants17[3];
            if (isEqual(this.Drawable, BlockCipher.constants17[3])) {
                Screen.onTimeout();
                this.Drawable = BlockCipher.constants17[11];
            }
        }
        super.update();
    }
    
    public static void cinitclone() {
        initTable();
    }
    
    /**
     * Fills the 16 layout values read by the constructor, load and draw.
     */
    private static void initTable() {
        (BlockCipher.constants17 = new int[16])[0] = (0x48 ^ 0x59 ^ (0x2F ^ 0x20) << " ".length()) << " ".length();
        BlockCipher.constants17[1] = (123 + 97 - 64 + 25 ^ (0x22 ^ 0x7D) << " ".length()) << (" ".length() << (" ".length() << " ".length()));
        BlockCipher.constants17[2] = (0x8A ^ 0x8F) << " ".length();
        BlockCipher.constants17[3] = " ".length();
        BlockCipher.constants17[4] = (0x1B ^ 0x1E) << "   ".length();
        BlockCipher.constants17[5] = " ".length() << " ".length();
        BlockCipher.constants17[6] = 0x2E ^ 0xD;
        BlockCipher.constants17[7] = (0x8D ^ 0x80) << " ".length();
        BlockCipher.constants17[8] = "   ".length() ^ (0x1B ^ 0x1C) << (" ".length() << (" ".length() << " ".length()));
        BlockCipher.constants17[9] = 0x14 ^ 0x39;
        BlockCipher.constants17[10] = (" ".length() << (0x2A ^ 0x2F) ^ (4 ^ 0x21)) << (" ".length() << (" ".length() << " ".length()));
        BlockCipher.constants17[11] = ((0x49 ^ 0x18) << " ".length() ^ 151 + 93 - 189 + 120) << (" ".length() << " ".length()) & ((0xE9 ^ 0xC2 ^ (0x7B ^ 0x68) << " ".length()) << (" ".length() << " ".length()) ^ -" ".length());
        BlockCipher.constants17[12] = 130 + 177 - 190 + 74 ^ (0x35 ^ 0x68) << " ".length();
        BlockCipher.constants17[13] = (0xDF ^ 0xAA ^ (0xB2 ^ 0xB5) << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length());
        BlockCipher.constants17[14] = ((0x87 ^ 0x80) << "   ".length() ^ (0x15 ^ 0x3E)) << " ".length();
        BlockCipher.constants17[15] = "   ".length() << (" ".length() << " ".length());
    }
    
    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }
    
    private static boolean isAtLeast(int i, int i1) {
        return i >= i1;
    }
    
    private static boolean isAtMost(int i, int i1) {
        return i <= i1;
    }
    
    private static boolean isNotNull(Object o) {
        return o != null;
    }
    
    private static boolean isNonZero(int i) {
        return i != 0;
    }
    
    private static boolean isPositive(int i) {
        return i > 0;
    }
    
    /**
     * After this call the table is gone, so the constructor, load and draw would throw a
     * NullPointerException.
     */
    public static void clears() {
        BlockCipher.constants17 = null;
    }
    
    static {
        Static.regClass(72);
        cinitclone();
    }
}
