/*
 * Models a clickable labelled item that, when pressed, forwards its id and payload either to its
 * own listener or to the shared asset cache; it also offers a Base64 decoder. render draws either
 * a supplied image or a background texture with the label text. isDone hit-tests the pointer
 * against the item's box and sets the highlight flag. finish joins these: once a press completes
 * inside the box it dispatches through update, then clears the pointer's cache flag and the
 * highlight.
 */
package app.task;

import javax.microedition.lcdui.Image;

public class LoadRequest {
    /**
     * Highlight state: isDone sets it while the pointer's cache flag is up over the item, and
     * render uses it to pick the active texture.
     */
    private boolean active;

    public String SnowScene;

    /**
     * Id passed on dispatch; update does nothing unless it is positive.
     */
    public int TaskBase;

    /**
     * Left edge; with outBuffer as the top edge it places the item, and finish only acts when both
     * are above zero.
     */
    public int offset;

    public int outBuffer;

    /**
     * Width of the hit box, with kind as its height; both come from Metrics at construction.
     */
    public int groupName;

    public int kind;

    public String[] Drawable;

    /**
     * When null, update sends the id and AutoTask to the asset cache instead.
     */
    public FrameListener SlotTable;

    public Object AutoTask;

    /**
     * When set, render draws only this image and skips both the texture and the label.
     */
    public Image count;

    public LoadRequest(String name, FrameListener listener, int id, int x, int y) {
        this.offset = 0;
        this.outBuffer = 0;
        this.groupName = Metrics.itemWidth;
        this.kind = Metrics.itemHeight;
        this.active = false;
        this.SnowScene = name;
        this.TaskBase = id;
        this.SlotTable = listener;
        this.AutoTask = null;
        this.offset = x;
        this.outBuffer = y;
        this.groupName = Metrics.itemWidth;
        this.kind = Metrics.itemHeight;
    }

    /**
     * Items built without coordinates stay at 0,0, so finish never dispatches for them.
     */
    public LoadRequest(String name, FrameListener listener, int id, Object data) {
        this.offset = 0;
        this.outBuffer = 0;
        this.groupName = Metrics.itemWidth;
        this.kind = Metrics.itemHeight;
        this.active = false;
        this.SnowScene = name;
        this.TaskBase = id;
        this.SlotTable = listener;
        this.AutoTask = data;
    }

    public LoadRequest(String name, int id, Object data) {
        this.offset = 0;
        this.outBuffer = 0;
        this.groupName = Metrics.itemWidth;
        this.kind = Metrics.itemHeight;
        this.active = false;
        this.SnowScene = name;
        this.TaskBase = id;
        this.AutoTask = data;
    }

    public LoadRequest(String name, int id) {
        this.offset = 0;
        this.outBuffer = 0;
        this.groupName = Metrics.itemWidth;
        this.kind = Metrics.itemHeight;
        this.active = false;
        this.SnowScene = name;
        this.TaskBase = id;
    }

    /**
     * TaskBase 0 makes this item display-only, because update ignores ids that are not positive.
     */
    public LoadRequest(String name, int x, int y) {
        this.offset = 0;
        this.outBuffer = 0;
        this.groupName = Metrics.itemWidth;
        this.kind = Metrics.itemHeight;
        this.active = false;
        this.SnowScene = name;
        this.TaskBase = 0;
        this.offset = x;
        this.outBuffer = y;
    }

    public final void update() {
        if (this.TaskBase > 0) {
            if (this.SlotTable != null) {
                this.SlotTable.draw(this.TaskBase, this.AutoTask);
            } else {
                Assets.getCache().update(this.TaskBase, this.AutoTask);
            }
        }
    }

    public final void render(Painter painter) {
        if (this.count != null) {
            // Adding half the image size to the top-left corner gives the image's centre, which is
            // drawn with anchor 3.
            painter.draw(this.count, this.offset + Painter.imageWidth(this.count) / 2, this.outBuffer + Painter.imageHeight(this.count) / 2, 3);
        } else {
            if (this.SnowScene != "") {
                if (!this.active) {
                    painter.draw(Assets.texture, this.offset, this.outBuffer, 0);
                } else {
                    painter.draw(Assets.activeTexture, this.offset, this.outBuffer, 0);
                }
            }

            // The label is drawn 36 pixels right of and 6 pixels below the corner, whether or not
            // a texture was drawn.
            TextRenderer.layer.draw(painter, this.SnowScene, this.offset + 36, this.outBuffer + 6, 2);
        }
    }

    public final boolean isDone() {
        this.active = false;
        // The box grows by 3 pixels on each side; for example, a 40-wide item at x=10 is tested
        // from x=7 across 46 pixels.
        if (Pointer.getPhase(this.offset - 3, this.outBuffer - 3, this.groupName + 6, this.kind + 6)) {
            if (Pointer.cache) {
                this.active = true;
            }

            // Returns true only when Pointer.flags and Pointer.ready are both set; the highlight
            // alone does not count.
            if (Pointer.flags && Pointer.ready) {
                return true;
            }
        }

        return false;
    }

    public final void finish() {
        if (this.offset > 0 && this.outBuffer > 0 && this.isDone()) {
            this.update();
            // Clears the shared pointer flag and the highlight after dispatching, so isDone cannot
            // set the highlight again until Pointer.cache is raised anew.
            Pointer.cache = false;
            this.active = false;
        }

    }

    public LoadRequest() {
    }

    /** Decodes a Base64 string. */
    public static byte[] toBytes(String text) {
        int padding = 0;

        int pos;
        // Counts the trailing '=' padding; text must be non-empty and a multiple of four
        // characters long.
        for(pos = text.length() - 1; text.charAt(pos) == '='; --pos) {
            ++padding;
        }

        // For example, 8 characters ending in "==" give 8*3/4-2 = 4 bytes.
        byte[] bytes = new byte[text.length() * 3 / 4 - padding];
        pos = 0;

        for(int i = 0; i < text.length(); i += 4) {
            // Packs four 6-bit values into one 24-bit number, with the first character in the
            // highest bits.
            int value = (decodeChar(text.charAt(i)) << 18) + (decodeChar(text.charAt(i + 1)) << 12) + (decodeChar(text.charAt(i + 2)) << 6) + decodeChar(text.charAt(i + 3));

            // Takes bits 23-16, then 15-8, then 7-0; the length check drops the bytes that padding
            // stands for in the last group.
            for(int j = 0; j < 3 && pos + j < bytes.length; ++j) {
                bytes[pos + j] = (byte)(value >> 8 * (2 - j));
            }

            pos += 3;
        }

        return bytes;
    }

    /** Maps a Base64 character to its 6-bit value; '=' gives 0, any other character -1. */
    protected static int decodeChar(char c) {
        if (c >= 'A' && c <= 'Z') {
            // For example, 'C' gives 2.
            return c - 65;
        } else if (c >= 'a' && c <= 'z') {
            return c - 'a' + 26;
        } else if (c >= '0' && c <= '9') {
            // Digits map to 52 through 61; for example, '7' gives 59.
            return c - 48 + 52;
        } else if (c == '+') {
            return 62;
        } else if (c == '/') {
            return 63;
        } else {
            return c == '=' ? 0 : -1;
        }
    }

    private static int[] constants29;

    static {
        // Class loading registers the class and fills constants29 once.
        Static.regClass(90);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants29 = new int[23];
        constants29[0] = '\0';
        constants29[1] = 2;
        constants29[2] = 3;
        constants29[3] = 36;
        constants29[4] = 6;
        constants29[5] = 1;
        constants29[6] = 61;
        constants29[7] = 8;
        constants29[8] = 18;
        constants29[9] = 12;
        constants29[10] = 65;
        constants29[11] = 90;
        constants29[12] = 97;
        constants29[13] = 122;
        constants29[14] = 26;
        constants29[15] = 48;
        constants29[16] = 57;
        constants29[17] = 52;
        constants29[18] = 43;
        constants29[19] = 62;
        constants29[20] = 47;
        constants29[21] = 63;
        constants29[22] = -1;
    }

    /**
     * After this call constants29 stays null until cinitclone runs again.
     */
    public static void clears() {
        constants29 = null;
    }
}
