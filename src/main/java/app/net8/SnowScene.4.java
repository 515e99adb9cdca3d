/*
 * A tappable menu item: it holds a title or icon, a screen position and size, a task number and an
 * optional payload. Each frame begin() runs the hit test in canStart(), which sets the pressed
 * highlight that paint() later reads. On a tap inside the bounds, step() passes the task either to
 * the item's Painter or to the Controller. The class also carries static Base64 decoding helpers
 * that do not touch any item state.
 */
package app.net8;

import javax.microedition.lcdui.Image;

public class SnowScene {
    public String title;
    public String[] lines;
    public Painter Painter;
    public int TaskBase;
    public Image icon;
    /**
     * offset and outBuffer hold the item's x and y, and groupName and kind hold its width and
     * height, which the constructors take from Layout.
     */
    public int offset;
    public int outBuffer;
    public int groupName;
    public int kind;
    /**
     * The pressed highlight: canStart sets it while the pointer is down over the item, and paint
     * reads it to choose the selected background.
     */
    private boolean accepts;
    public Object payload;

    static {
        Static.regClass(90);
        cinitclone();
    }

    // Highlights the item while it is pressed and reports whether it was activated inside its bounds.
    public final boolean canStart() {
        this.accepts = false;
        // The hit box is widened by 3 pixels on every side, so an item at (10, 20) of size 100x30
        // accepts points from (7, 17) over an area of 106x36.
        if (Pointer.isInside(this.offset - 3, this.outBuffer - 3, this.groupName + 6, this.kind + 6)) {
            if (Pointer.pressed) {
                this.accepts = true;
            }
            if (Pointer.released && Pointer.tapped) {
                return true;
            }
        }
        return false;
    }

    public final void begin() {
        // Items still at x or y 0, as the constructors without coordinates leave them, never
        // activate. After dispatch the press and highlight are cleared, so later hit tests see no
        // press.
        if (this.offset > 0 && this.outBuffer > 0 && canStart()) {
            step();
            Pointer.pressed = false;
            this.accepts = false;
        }
    }

    public SnowScene(String title, Painter painter, int taskBase, int x, int y) {
        this.offset = 0;
        this.outBuffer = 0;
        this.groupName = Layout.itemWidth;
        this.kind = Layout.itemHeight;
        this.accepts = false;
        this.title = title;
        this.TaskBase = taskBase;
        this.Painter = painter;
        this.payload = null;
        this.offset = x;
        this.outBuffer = y;
        this.groupName = Layout.itemWidth;
        this.kind = Layout.itemHeight;
    }

    public final void step() {
        // A task number of 0 or below makes the item do nothing. A set Painter takes precedence
        // over the Controller.
        if (this.TaskBase > 0) {
            if (this.Painter != null) {
                this.Painter.start(this.TaskBase, this.payload);
                return;
            }
            Controller.getInstance().handle(this.TaskBase, this.payload);
        }
    }

    public final void paint(Surface g) {
        if (this.icon != null) {
            // An icon replaces both the background and the title; it is drawn at the item's
            // position shifted by half the icon's size.
            g.drawImage(this.icon, this.offset + Surface.imageWidth(this.icon) / 2, this.outBuffer + Surface.imageHeight(this.icon) / 2, 3);
            return;
        }
        // An empty title skips the background, but the text call below still runs.
        if (!"".equals(this.title)) {
            if (this.accepts) {
                g.drawImage(Controller.selectedItemImage, this.offset, this.outBuffer, 0);
            }
            else {
                g.drawImage(Controller.itemImage, this.offset, this.outBuffer, 0);
            }
        }
        Fonts.main.draw(g, this.title, this.offset + 36, this.outBuffer + 6, 2);
    }

    /**
     * The position stays at 0, so the item must be placed before begin() can fire.
     */
    public SnowScene(String title, Painter painter, int taskBase, Object payload) {
        this.offset = 0;
        this.outBuffer = 0;
        this.groupName = Layout.itemWidth;
        this.kind = Layout.itemHeight;
        this.accepts = false;
        this.title = title;
        this.TaskBase = taskBase;
        this.Painter = painter;
        this.payload = payload;
    }

    public SnowScene(String title, int x, int y) {
        this.offset = 0;
        this.outBuffer = 0;
        this.groupName = Layout.itemWidth;
        this.kind = Layout.itemHeight;
        this.accepts = false;
        this.title = title;
        this.TaskBase = 0;
        this.offset = x;
        this.outBuffer = y;
    }

    public SnowScene(String title, int taskBase, Object payload) {
        this.offset = 0;
        this.outBuffer = 0;
        this.groupName = Layout.itemWidth;
        this.kind = Layout.itemHeight;
        this.accepts = false;
        this.title = title;
        this.TaskBase = taskBase;
        this.payload = payload;
    }

    public SnowScene(String title, int taskBase) {
        this.offset = 0;
        this.outBuffer = 0;
        this.groupName = Layout.itemWidth;
        this.kind = Layout.itemHeight;
        this.accepts = false;
        this.title = title;
        this.TaskBase = taskBase;
    }

    /**
     * Every field keeps its default, including a width and height of 0.
     */
    public SnowScene() {
    }

    // Decodes a Base64 string.
    public static byte[] toBytes(final String text) {
        int padding = 0;
        // Counts trailing '=' characters. The input must be non-empty and a multiple of 4
        // characters long, because the loop below reads four characters per group.
        for (int index = text.length() - 1; text.charAt(index) == '='; --index) {
            ++padding;
        }
        // For example, "TWE=" has length 4 and padding 1, so it gives 4*3/4-1 = 2 bytes. Its group
        // is 19<<18 + 22<<12 + 4<<6 + 0 = 0x4D6100, which yields 0x4D and 0x61.
        final byte[] result = new byte[text.length() * 3 / 4 - padding];
        int outIndex = 0;
        for (int inIndex = 0; inIndex < text.length(); inIndex += 4) {
            final int group = (decodeChar(text.charAt(inIndex)) << 18) + (decodeChar(text.charAt(inIndex + 1)) << 12) + (decodeChar(text.charAt(inIndex + 2)) << 6) + decodeChar(text.charAt(inIndex + 3));
            for (int byteIndex = 0; byteIndex < 3; ++byteIndex) {
                // In the final group, writing stops where padding leaves fewer than three real
                // bytes.
                if (outIndex + byteIndex >= result.length) {
                    break;
                }
                // Takes the top, middle and then low 8 bits of the 24-bit group; the cast keeps
                // only the low 8 bits of each shift.
                result[outIndex + byteIndex] = (byte)(group >> 8 * (2 - byteIndex));
            }
            outIndex += 3;
        }
        return result;
    }
    
    // Maps a Base64 character to its 6-bit value; '=' padding gives 0, any other character -1.
    protected static int decodeChar(final char c) {
        if (c >= 'A' && c <= 'Z') {
            return c - 'A';
        }
        if (c >= 'a' && c <= 'z') {
            return c - 'a' + 26;
        }
        if (c >= '0' && c <= '9') {
            return c - '0' + 52;
        }
        if (c == '+') {
            return 62;
        }
        if (c == '/') {
            return 63;
        }
        if (c == '=') {
            return 0;
        }
        return -1;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
