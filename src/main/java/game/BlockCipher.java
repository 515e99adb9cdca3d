/*
 * Shows a message dialog as a framed box near the bottom of the screen, with up to three buttons
 * and an optional indicator above the text. The constructor picks a side margin, setup wraps the
 * text and places the buttons and box height, paint draws the frame and lines, and update runs an
 * optional countdown before delegating. Every method reads the shared constants17 table, so it
 * must be filled by initConstants first.
 */
package game;

public final class BlockCipher extends FlagHolder {
    /**
     * Wrapped text from setup; paint iterates it, so setup must run before the first paint.
     */
    private String[] lines;
    public boolean header;
    /**
     * Countdown ticks used by update; zero or below disables the auto-close.
     */
    public int param;
    /**
     * Box height in pixels, computed by setup and used by paint.
     */
    private int category;
    /**
     * Horizontal margin on each side; the wrap width and frame width both subtract it twice.
     */
    private int groupName;
    private static int[] constants17;

    static {
        Static.regClass(72);
        cinitclone();
    }

    public static void cinitclone() {
        BlockCipher.initConstants();
    }

    /**
     * Narrow screens, those at or below the width threshold, get a different margin.
     */
    public BlockCipher() {
        this.groupName = BlockCipher.constants17[0];
        if (BlockCipher.isAtMost(Game.screenWidth, BlockCipher.constants17[1])) {
            this.groupName = BlockCipher.constants17[2];
        }
    }

    public final void open() {
        // Shows father.SPACE with no buttons and makes this the active dialog.
        this.setup(father.SPACE, null, null, null);
        Game.activeDialog = this;
    }

    public final void setup(final String blockStruct, final LoadRequest format, final LoadRequest type, final LoadRequest color) {
        // The wrap width is the screen width minus twice the margin (the shift by constants17[3],
        // which is 1) and extra padding.
        this.lines = Text.renderer.wrap(blockStruct,
                Game.screenWidth - ((this.groupName << BlockCipher.constants17[3]) + BlockCipher.constants17[4]));
        this.leftButton = format;
        this.middleButton = type;
        this.rightButton = color;
        // Buttons sit in a row near the bottom edge, spread around the middle one if it is present
        if (BlockCipher.isNotNull(type)) {
            // Dividing by constants17[5], which is 2, finds the horizontal center; offsets are
            // measured from it.
            type.x = Game.screenWidth / BlockCipher.constants17[5] - BlockCipher.constants17[6];
            type.y = Game.screenHeight - BlockCipher.constants17[7];
            if (BlockCipher.isNotNull(format)) {
                format.x = Game.screenWidth / BlockCipher.constants17[5] - BlockCipher.constants17[8];
                format.y = Game.screenHeight - BlockCipher.constants17[7];
            }
            if (BlockCipher.isNotNull(color)) {
                color.x = Game.screenWidth / BlockCipher.constants17[5] + BlockCipher.constants17[9];
                color.y = Game.screenHeight - BlockCipher.constants17[7];
            }
        }
        else {
            // Without a middle button, the two outer buttons use their own offsets around the
            // center.
            if (BlockCipher.isNotNull(format)) {
                format.x = Game.screenWidth / BlockCipher.constants17[5] - BlockCipher.constants17[10];
                format.y = Game.screenHeight - BlockCipher.constants17[7];
            }
            if (BlockCipher.isNotNull(color)) {
                color.x = Game.screenWidth / BlockCipher.constants17[5] + BlockCipher.constants17[2];
                color.y = Game.screenHeight - BlockCipher.constants17[7];
            }
        }
        this.header = ((BlockCipher.constants17[11] != 0));
        this.category = BlockCipher.constants17[10];
        // Longer messages grow the box to fit every wrapped line
        if (BlockCipher.isAtLeast(this.lines.length, BlockCipher.constants17[12])) {
            this.category = this.lines.length * Text.renderer.lineHeight() + BlockCipher.constants17[13];
        }
    }

    public final void paint(final Painter painter) {
        // Top of the box: screen height minus box height minus a bottom gap.
        int n = Game.screenHeight - this.category - BlockCipher.constants17[14];
        DialogFrame.draw(this.groupName, n, Game.screenWidth - (this.groupName << BlockCipher.constants17[3]), this.category, painter);
        // Centres the text block vertically: half of the spare height inside the box, less 2
        // pixels. For example, a top of 100, height 60 and text height 40 give 100 + 10 - 2 = 108.
        int n2 = n + (this.category - this.lines.length * Text.renderer.lineHeight()) / BlockCipher.constants17[5] - BlockCipher.constants17[5];
        if (BlockCipher.isNonZero(this.header ? 1 : 0)) {
            // The text moves down 8 pixels to make room for the indicator drawn above it.
            n2+=8;
            Game.drawIndicator(Game.font, n2 - BlockCipher.constants17[15], painter);
        }
        int n3;
        for (n3 = BlockCipher.constants17[11]; !BlockCipher.isAtLeast(n3, this.lines.length); ++n3) {
            Text.renderer.draw(painter, this.lines[n3], Game.font, n2, BlockCipher.constants17[5]);
            n2+= Text.renderer.lineHeight();
        }
        super.paint(painter);
    }

    public final void update() {
        int n = this.param;
        // Countdown that closes the dialog once it runs out
        if (BlockCipher.isPositive(n)) {
            // With param at 3, ticks give 2, then 1, which closes the dialog; so the dialog closes
            // on reaching 1, not 0.
            this.param-= BlockCipher.constants17[3];
            n = this.param;
            if (BlockCipher.isEqual(n, BlockCipher.constants17[3])) {
                Game.closeDialog();
                this.param = BlockCipher.constants17[11];
            }
        }
        super.update();
    }

    private static void initConstants() {
        (BlockCipher.constants17 = new int[16])[0] = (0x48 ^ 0x59 ^ (0x2f ^ 0x20) << 1) << 1;
        BlockCipher.constants17[1] =  (123 + 97 - 64 + 25 ^ (0x22 ^ 0x7d) << 1) << (1 << (1 << 1));
        BlockCipher.constants17[2] = (0x8a ^ 0x8f) << 1;
        BlockCipher.constants17[3] = 1;
        BlockCipher.constants17[4] = (0x1b ^ 0x1e) << 3;
        BlockCipher.constants17[5] = 1 << 1;
        BlockCipher.constants17[6] = 0x2e ^ 0xd;
        BlockCipher.constants17[7] = (0x8d ^ 0x80) << 1;
        BlockCipher.constants17[8] = 3 ^ (0x1b ^ 0x1c) << (1 << (1 << 1));
        BlockCipher.constants17[9] = 0x14 ^ 0x39;
        BlockCipher.constants17[10] = (1 << (0x2a ^ 0x2f) ^ (4 ^ 0x21)) << (1 << (1 << 1));
        BlockCipher.constants17[11] = ((0x49 ^ 0x18) << 1 ^ 151 + 93 - 189 + 120) << (1 << 1) & ((0xe9 ^ 0xc2 ^ (0x7b ^ 0x68) << 1) << (1 << 1) ^ -1);
        BlockCipher.constants17[12] = 130 + 177 - 190 + 74 ^ (0x35 ^ 0x68) << 1;
        BlockCipher.constants17[13] = (0xdf ^ 0xaa ^ (0xb2 ^ 0xb5) << (1 << (1 << 1))) << (1 << 1);
        BlockCipher.constants17[14] = ((0x87 ^ 0x80) << 3 ^ (0x15 ^ 0x3e)) << 1;
        BlockCipher.constants17[15] = 3 << (1 << 1);
    }
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

	private static boolean isAtMost(final int n, final int n2) {
		return n <= n2;
	}
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    /**
     * After this, any constructor, setup, paint or update throws a NullPointerException until
     * cinitclone fills the table again.
     */
    public static void clears() {
        BlockCipher.constants17 = null;
    }
}
