/*
 * Combines a tappable screen button with a standalone base64 decoder. Each frame, process
 * hit-tests the pointer through isDone, which records the pressed state that draw uses to pick the
 * normal or pressed background; a completed tap then runs tick, which forwards the action id and
 * kind to the listener or to the current Registry. toBytes decodes base64 text through decodeChar
 * and shares no state with the button code.
 */
package codec;

import javax.microedition.lcdui.Image;

// A clickable on-screen button: draws its image, or its background and label,
// and fires its action id when tapped.
public class LoadRequest {
    /**
     * True only while the pointer is held inside the hit area; isDone resets it on every call and
     * process clears it after firing.
     */
    private boolean ready;
    public FrameListener slotTable;
    public int groupName;
    public int taskBase;
    public int offset;
    public int outBuffer;
    public String snowScene;
    public int count;
    public String[] drawable;
    public Image image;
    public Object kind;

    static {
        Static.regClass(90);
        cinitclone();
    }

    /**
     * Every constructor takes its size from the Layout button defaults; constructors without x and
     * y leave the position at 0.
     */
    public LoadRequest(String urlOrId, FrameListener depositor, int requestId, int x, int y) {
        this.snowScene = urlOrId;
        this.taskBase = requestId;
        this.slotTable = depositor;
        this.kind = null;
        this.offset = x;
        this.outBuffer = y;
        this.groupName = Layout.buttonWidth;
        this.count = Layout.buttonHeight;
    }

    public LoadRequest(String urlOrId, FrameListener depositor, int requestId, Object type) {
        this.snowScene = urlOrId;
        this.taskBase = requestId;
        this.slotTable = depositor;
        this.kind = type;
        this.groupName = Layout.buttonWidth;
        this.count = Layout.buttonHeight;
    }

    public LoadRequest(String urlOrId, int requestId, Object type) {
        this.snowScene = urlOrId;
        this.taskBase = requestId;
        this.kind = type;
        this.groupName = Layout.buttonWidth;
        this.count = Layout.buttonHeight;
    }

    public LoadRequest(String urlOrId, int requestId) {
        this.snowScene = urlOrId;
        this.taskBase = requestId;
        this.groupName = Layout.buttonWidth;
        this.count = Layout.buttonHeight;
    }

    public LoadRequest(String urlOrId, int x, int y) {
        this.snowScene = urlOrId;
        this.taskBase = 0;
        this.offset = x;
        this.outBuffer = y;
        this.groupName = Layout.buttonWidth;
        this.count = Layout.buttonHeight;
    }

    /**
     * Ids of 0 or less never fire, so buttons built with the text-and-position constructor do
     * nothing when tapped. A listener, when set, takes precedence over Registry dispatch.
     */
    public final void tick() {
        if (taskBase > 0) {
            if (slotTable != null) {
                slotTable.onAction(taskBase, kind);
                return;
            }
            Registry.current().dispatch(taskBase, kind);
        }
    }

    public final void draw(Painter g) {
        if (image != null) {
            // Image buttons draw only their image.
            g.drawImage(image,
                    offset + Painter.width(image) / 2,
                    outBuffer + Painter.height(image) / 2,
                    3);
        } else {
            // Reference comparison: a label set to the empty literal gets no background.
            if (snowScene != "") {
                if (!ready)
                    g.drawImage(Registry.buttonImage, offset, outBuffer, 0);
                else
                    g.drawImage(Registry.buttonDownImage, offset, outBuffer, 0);
            }
            // The label starts 36 pixels right of and 6 pixels below the button's top-left corner.
            TextRenderer.shared.drawText(g, snowScene,
                    offset + 36,
                    outBuffer + 6,
                    2);
        }
    }

    public final boolean isDone() {
        ready = false;
        // The hit area is the button grown by 3 pixels on each side: offset 10 and width 80 give a
        // left edge of 7 and a width of 86.
        if (Pointer.inRect(offset - 3, outBuffer - 3, groupName + 6, count + 6)) {
            // A press only highlights the button; it fires only when the pointer is released and a
            // tap is registered.
            if (Pointer.pressed)
                ready = true;
            if (Pointer.released && Pointer.tapped)
                return true;
        }
        return false;
    }

    public final void process() {
        // Buttons whose x or y is 0 or less are never hit-tested.
        if (offset > 0 && outBuffer > 0) {
            if (isDone()) {
                tick();
                // Clears the shared press flag, so later isDone calls see no press until Pointer
                // sets it again.
                Pointer.pressed = false;
                ready = false;
            }
        }
    }

    public LoadRequest() {
    }

    public static byte[] toBytes(String base64) {
        // Input length must be a multiple of 4, and it must not be empty, since charAt fails
        // otherwise. For example, 8 characters with one '=' give 6 - 1 = 5 bytes.
        int outputLen = base64.length() * 3 / 4;
        int padLen = 0;
        int ii = base64.length() - 1;
        while ('=' == base64.charAt(ii)) {
            padLen++;
            ii--;
        }
        outputLen -= padLen;
        byte[] output = new byte[outputLen];
        int outOffset = 0;
        for (int inOffset = 0; inOffset < base64.length(); inOffset += 4) {
            // Packs four 6-bit values into one 24-bit word, first character highest.
            int w = (decodeChar(base64.charAt(inOffset)) << 18)
                    + (decodeChar(base64.charAt(inOffset + 1)) << 12)
                    + (decodeChar(base64.charAt(inOffset + 2)) << 6)
                    + decodeChar(base64.charAt(inOffset + 3));
            // The length bound skips the padding bytes of the final group.
            for (int ij = 0; ij < 3 && outOffset + ij < outputLen; ij++)
                output[outOffset + ij] = (byte) (w >> (8 * (2 - ij)));
            outOffset += 3;
        }
        return output;
    }

    /**
     * Maps the standard base64 alphabet to 0–63. '=' maps to 0 so padding adds zero bits, and any
     * other character yields -1.
     */
    protected static int decodeChar(char c) {
        int decodeChar;
        if (c >= 65 && c <= 90)
            decodeChar = c - 65;
        else if (c >= 97 && c <= 122)
            decodeChar = c - 97 + 26;
        else if (c >= 48 && c <= 57)
            decodeChar = c - 48 + 52;
        else if (c == 43)
            decodeChar = 62;
        else if (c == 47)
            decodeChar = 63;
        else
            decodeChar = c == 61 ? 0 : -1;
        return decodeChar;
    }

    // No static state to initialize.
    public static void cinitclone() {
    }

    // No static state to release.
    public static void clears() {
    }
}
