/*
 * A touch button that holds a label or image, its position and size, an action code, an optional
 * listener and a payload. Each frame, handleInput calls isTapped, which reads the shared Touch
 * flags and sets the pressed state. On a tap it fires performAction, which sends the action and
 * payload to the listener's update or to Display.handleAction. draw then uses the pressed state to
 * pick the background image. The class also carries a static Base64 decoder.
 */
package app.net3;

import javax.microedition.lcdui.Image;

public class LoadRequest {
    public SlotTable listener;
    public String label;
    public Image image;
    public String[] lines;
    public int x;
    public int y;
    public int width;
    public int height;
    public int action;
    private boolean pressed;
    public Object data;

    public LoadRequest() {
    }

    /**
     * Action is 0 here, so performAction ignores taps until a positive action is assigned.
     */
    public LoadRequest(String str, int i, int i2) {
        this.x = 0;
        this.y = 0;
        this.width = Metrics.buttonWidth;
        this.height = Metrics.buttonHeight;
        this.pressed = false;
        this.label = str;
        this.action = 0;
        this.x = i;
        this.y = i2;
    }

    public LoadRequest(String str, int i) {
        this.x = 0;
        this.y = 0;
        this.width = Metrics.buttonWidth;
        this.height = Metrics.buttonHeight;
        this.pressed = false;
        this.label = str;
        this.action = i;
    }

    public LoadRequest(String str, int i, Object obj) {
        this.x = 0;
        this.y = 0;
        this.width = Metrics.buttonWidth;
        this.height = Metrics.buttonHeight;
        this.pressed = false;
        this.label = str;
        this.action = i;
        this.data = obj;
    }

    /**
     * Data is set to null, so the listener's update receives only the action code.
     */
    public LoadRequest(String str, SlotTable slotTable, int i, int i2, int i3) {
        this.x = 0;
        this.y = 0;
        this.width = Metrics.buttonWidth;
        this.height = Metrics.buttonHeight;
        this.pressed = false;
        this.label = str;
        this.action = i;
        this.listener = slotTable;
        this.data = null;
        this.x = i2;
        this.y = i3;
        this.width = Metrics.buttonWidth;
        this.height = Metrics.buttonHeight;
    }

    public LoadRequest(String str, SlotTable slotTable, int i, Object obj) {
        this.x = 0;
        this.y = 0;
        this.width = Metrics.buttonWidth;
        this.height = Metrics.buttonHeight;
        this.pressed = false;
        this.label = str;
        this.action = i;
        this.listener = slotTable;
        this.data = obj;
    }

    // Sends the action to the listener, or to the application when there is none.
    public final void performAction() {
        // Zero or negative actions are never dispatched.
        if (this.action > 0) {
            if (this.listener != null) {
                this.listener.update(this.action, this.data);
                return;
            }
            Display.getInstance().handleAction(this.action, this.data);
        }
    }

    static {
        Static.regClass(90);
        cinitclone();
    }

    public final void draw(Painter painter) {
        // When an image is set, it replaces both the button background and the label.
        if (this.image != null) {
            painter.drawImage(this.image, this.x + Painter.imageWidth(this.image) / 2, this.y + Painter.imageHeight(this.image) / 2, 3);
        } else {
            // An empty label skips the background, but drawString still runs with the empty
            // string.
            if (!"".equals(this.label)) {
                if (!this.pressed) {
                    painter.drawImage(Display.buttonImage, this.x, this.y, 0);
                } else {
                    painter.drawImage(Display.buttonPressedImage, this.x, this.y, 0);
                }
            }
            // The label offset of 36 and 6 is fixed and does not depend on width or height.
            Fonts.regular.drawString(painter, this.label, this.x + 36, this.y + 6, 2);
        }
    }

    // Decodes a Base64 string.
    public static byte[] decodeBase64(String str) {
        int padding = 0;
        int pos = str.length() - 1;
        // Counts the trailing '=' characters; an empty string fails here because charAt receives
        // -1.
        while (str.charAt(pos) == '=') {
            padding++;
            pos--;
        }
        // Output size comes from the character count less the padding: "TWFu" gives 4*6/8-0 = 3
        // bytes, and "TWE=" gives 3-1 = 2.
        byte[] bArr = new byte[str.length() * 6 / 8 - padding];
        pos = 0;
        // The input length must be a multiple of 4, or charAt runs past the end.
        for (int i3 = 0; i3 < str.length(); i3 += 4) {
            // Packs four 6-bit digit values into one 24-bit group.
            int bits = (decodeChar(str.charAt(i3)) << 18)
                    + (decodeChar(str.charAt(i3 + 1)) << 12)
                    + (decodeChar(str.charAt(i3 + 2)) << 6)
                    + decodeChar(str.charAt(i3 + 3));
            // The bound check drops the group bytes that come from padding.
            for (int i4 = 0; i4 < 3 && pos + i4 < bArr.length; i4++) {
                // Shifts of 16, 8 and then 0 take the group's bytes from high to low.
                bArr[pos + i4] = (byte) (bits >> (8 * (2 - i4)));
            }
            pos += 3;
        }
        return bArr;
    }

    // Value of a single Base64 digit; padding counts as 0, anything else as -1.
    protected static int decodeChar(char c) {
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

    // True when the pointer was released inside the button; marks it pressed while held.
    public final boolean isTapped() {
        // Cleared on every call, so pressed stays true only while the pointer is held inside.
        this.pressed = false;
        // The hit area extends 3 pixels past each edge.
        if (Touch.isInside(this.x - 3, this.y - 3, this.width + 6, this.height + 6)) {
            if (Touch.held) {
                this.pressed = true;
            }
            if (Touch.released && Touch.tapped) {
                return true;
            }
        }
        return false;
    }

    public final void handleInput() {
        // A button at x or y of 0 or less, such as one left at the default position, never
        // responds.
        if (this.x > 0 && this.y > 0 && isTapped()) {
            performAction();
            // Clearing the shared held flag stops buttons checked later from showing as pressed
            // for this touch.
            Touch.held = false;
            this.pressed = false;
        }
    }

    // Static-state reset hooks; this class keeps no mutable static state.
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
