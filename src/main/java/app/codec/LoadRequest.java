/*
 * A tappable item that is positioned from the Layout default size, hit-tested against the shared
 * Pointer state, drawn through a Painter and, when tapped, routed to its listener or to the App.
 * complete() ties these together: isReady() tests the pointer and flush() delivers the action. A
 * static Base64 decoder sits alongside, and a static int table is filled when the class loads and
 * released by clears().
 */
package app.codec;

import javax.microedition.lcdui.Image;

/**
 * A tappable item drawn either as an image or as a framed text label. When it
 * is tapped, its index and payload go to its listener, or to the application
 * if it has no listener.
 */
public class LoadRequest {

    public String name;

    /**
     * Only values above zero make flush() deliver anything.
     */
    public int index;
    public int x;
    public int y;
    public int width;
    public int height;
    public Object payload;
    public FrameListener listener;
    public Image image;
    public String[] labels;
    /**
     * Reset on every isReady() call; it chooses between the normal and the pressed frame in
     * dispatch().
     */
    private boolean pressed;

    // Shared constant table, filled by cinitclone() and released by clears().
    private static int[] constants;

    static {
        Static.regClass(90);
        // Fills the table when the class loads; after clears() sets it to null, cinitclone() can
        // fill it again.
        cinitclone();
    }

    public LoadRequest(String name, int index, Object payload) {
        this.x = 0;
        this.y = 0;
        this.width = Layout.itemWidth;
        this.height = Layout.itemHeight;
        this.pressed = false;
        this.name = name;
        this.index = index;
        this.payload = payload;
    }

    public LoadRequest(String name, FrameListener listener, int index, Object payload) {
        this.x = 0;
        this.y = 0;
        this.width = Layout.itemWidth;
        this.height = Layout.itemHeight;
        this.pressed = false;
        this.name = name;
        this.index = index;
        this.listener = listener;
        this.payload = payload;
    }

    /**
     * x and y end up as the arguments, and payload is null, so the receiver of the action gets a
     * null payload.
     */
    public LoadRequest(String name, FrameListener listener, int index, int x, int y) {
        this.x = 0;
        this.y = 0;
        this.width = Layout.itemWidth;
        this.height = Layout.itemHeight;
        this.pressed = false;
        this.name = name;
        this.index = index;
        this.listener = listener;
        this.payload = null;
        this.x = x;
        this.y = y;
        this.width = Layout.itemWidth;
        this.height = Layout.itemHeight;
    }

    public LoadRequest(String name, int index) {
        this.x = 0;
        this.y = 0;
        this.width = Layout.itemWidth;
        this.height = Layout.itemHeight;
        this.pressed = false;
        this.name = name;
        this.index = index;
    }

    /**
     * index is 0 here, so flush() does nothing and the item only draws.
     */
    public LoadRequest(String name, int x, int y) {
        this.x = 0;
        this.y = 0;
        this.width = Layout.itemWidth;
        this.height = Layout.itemHeight;
        this.pressed = false;
        this.name = name;
        this.index = 0;
        this.x = x;
        this.y = y;
    }

    /**
     * A listener takes precedence over App.getInstance(); the App is used only when listener is
     * null.
     */
    public final void flush() {
        if (this.index > 0) {
            if (this.listener != null) {
                this.listener.onAction(this.index, this.payload);
                return;
            }
            App.getInstance().handleAction(this.index, this.payload);
        }
    }

    public final void dispatch(Painter painter) {
        if (this.image != null) {
            // The image is placed at its centre point with flag 3, so a 40x20 image at (10,10) is
            // passed (30,20).
            painter.drawImage(this.image, this.x + Painter.imageWidth(this.image) / 2, this.y + Painter.imageHeight(this.image) / 2, 3);
        } else {
            // content check against the empty string
            if (!"".equals(this.name)) {
                if (!this.pressed) {
                    painter.drawImage(App.itemFrame, this.x, this.y, 0);
                } else {
                    painter.drawImage(App.itemFramePressed, this.x, this.y, 0);
                }
            }
            // The text is drawn even when name is empty, offset 36 right and 6 down from the
            // frame's corner.
            TextRenderer.main.drawString(painter, this.name, this.x + 36, this.y + 6, 2);
        }
    }

    /**
     * The hit box grows by 3 on each side, so an item at (10,20) sized 100x30 tests (7,17,106,36).
     * It returns true only on a tapped release inside the box.
     */
    public final boolean isReady() {
        this.pressed = false;
        if (Pointer.isInside(this.x - 3, this.y - 3, this.width + 6, this.height + 6)) {
            if (Pointer.pressed) {
                this.pressed = true;
            }
            if (Pointer.released && Pointer.tapped) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final void complete() {
        // An item with x or y at 0 never fires.
        if (this.x > 0 && this.y > 0 && isReady()) {
            flush();
            // Clears the shared press flag once the action is delivered, so the press is consumed.
            Pointer.pressed = false;
            this.pressed = false;
        }
    }

    public LoadRequest() {}

    /**
     * Decodes a Base64 string, ignoring trailing '=' padding.
     */
    public static byte[] decode(String str) {
        int padding = 0;
        int pos = str.length() - 1;
        for (; pos >= 0 && str.charAt(pos) == '='; pos--) {
            padding++;
        }
        // The string length must be a multiple of 4, or charAt runs past the end; 8 characters
        // with 2 padding give 6-2=4 bytes.
        byte[] out = new byte[(str.length() * 3) / 4 - padding];
        pos = 0;
        for (int i = 0; i < str.length(); i += 4) {
            // Four 6-bit values are packed into 24 bits, high character first.
            int bits = (decodeChar(str.charAt(i)) << 18) + (decodeChar(str.charAt(i + 1)) << 12) + (decodeChar(str.charAt(i + 2)) << 6) + decodeChar(str.charAt(i + 3));
            // The bound check keeps the last group from writing bytes that belong to the padding.
            for (int j = 0; j < 3 && pos + j < out.length; j++) {
                out[pos + j] = (byte) (bits >> (8 * (2 - j)));
            }
            pos += 3;
        }
        return out;
    }

    /**
     * Maps the Base64 alphabet to 0..63 and '=' to 0, and returns -1 for any other character.
     */
    protected static int decodeChar(char c) {
        if (c >= 'A' && c <= 'Z') {
            return c - 'A';
        }
        if (c >= 'a' && c <= 'z') {
            return (c - 'a') + 26;
        }
        if (c >= '0' && c <= '9') {
            return (c - '0') + 52;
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
        constants = new int[] {0, 2, 3, 36, 6, 1, '=', 8, 18, 12, 'A', 'Z', 'a', 'z', 26, '0', '9', 52, '+', 62, '/', 63, -1};
    }

    public static void clears() {
        constants = null;
    }
}
