/*
 * Models an on-screen key that draws itself from a button sprite or an image, detects pointer taps
 * in a padded box, and on a tap passes its event id and data to its own listener or to GameCore.
 * Constructors apply shared defaults and then the given label, id, listener, data and position.
 * The pressed flag, set by isTapped, picks the sprite draw uses, so isTapped or fireIfTapped must
 * run before draw for the key to show as held. Every method reads the static resets table, which
 * the static initializer fills and clears empties.
 */
import javax.microedition.lcdui.Image;

public class LoadRequest {

    /**
     * Each constructor first sets position 0,0, the Sprites button size and not pressed, then the
     * given fields; this one leaves the listener null, so fire goes to GameCore.
     */
    public LoadRequest(String label, int eventId) {
        x = resets[0];
        y = resets[0];
        width = Sprites.buttonWidth;
        height = Sprites.buttonHeight;
        pressed = resets[0] != 0;
        name = label;
        id = eventId;
    }

    public LoadRequest(String label, int left, int top) {
        x = resets[0];
        y = resets[0];
        width = Sprites.buttonWidth;
        height = Sprites.buttonHeight;
        pressed = resets[0] != 0;
        name = label;
        // An id of 0 makes fire do nothing, so this key only reports taps through isTapped.
        id = resets[0];
        x = left;
        y = top;
    }

    public LoadRequest(String label, FrameListener handler, int eventId, int left, int top) {
        x = resets[0];
        y = resets[0];
        width = Sprites.buttonWidth;
        height = Sprites.buttonHeight;
        pressed = resets[0] != 0;
        name = label;
        id = eventId;
        listener = handler;
        data = null;
        x = left;
        y = top;
        width = Sprites.buttonWidth;
        height = Sprites.buttonHeight;
    }

    public LoadRequest(String label, FrameListener handler, int eventId, Object arg) {
        x = resets[0];
        y = resets[0];
        width = Sprites.buttonWidth;
        height = Sprites.buttonHeight;
        pressed = resets[0] != 0;
        name = label;
        id = eventId;
        listener = handler;
        data = arg;
    }

    public LoadRequest(String label, int eventId, Object arg) {
        x = resets[0];
        y = resets[0];
        width = Sprites.buttonWidth;
        height = Sprites.buttonHeight;
        pressed = resets[0] != 0;
        name = label;
        id = eventId;
        data = arg;
    }

    public final void fire() {
        // An id of 0 or less does nothing; a listener, when set, replaces the GameCore dispatch.
        if (id > 0) {
            if (listener != null) {
                listener.onEvent(id, data);
                return;
            }
            GameCore.getInstance().onEvent(id, data);
        }
    }

    public final void draw(Painter painter) {
        if (image != null) {
            // Adds half the image's width and height to x and y and passes anchor 3; image keys
            // never show a pressed look.
            painter.drawImage(image, x + Painter.imageWidth(image) / resets[1], y + Painter.imageHeight(image) / resets[1], resets[2]);
        } else {
            // An empty name skips the sprite, so only the text call runs.
            if (!"".equals(name)) {
                if (!pressed) {
                    painter.drawImage(Sprites.buttonUp, x, y, resets[0]);
                } else {
                    painter.drawImage(Sprites.buttonDown, x, y, resets[0]);
                }
            }
            // The label is drawn 36 right and 6 down from the key's corner with anchor 2, whether
            // or not a sprite was drawn.
            Fonts.normal.drawString(painter, name, x + resets[3], y + resets[4], resets[1]);
        }
    }

    public final boolean isTapped() {
        // Resetting pressed first keeps it true only while the pointer is held inside the box
        // during this call.
        pressed = resets[0] != 0;
        // The box starts 3 left of and 3 above the key and is 6 wider and 6 taller.
        if (Engine.isPointerIn(x - resets[2], y - resets[2], width + resets[4], height + resets[4])) {
            if (Engine.pointerDown) {
                pressed = resets[5] != 0;
            }
            // A tap needs both the release and press flags set while the pointer is in the box;
            // holding down only marks the key pressed.
            if (Engine.pointerReleased && Engine.pointerPressed) {
                return resets[5] != 0;
            }
        }
        return resets[0] != 0;
    }

    /**
     * Placed by its screen wholly on the screen above the soft-key bar; any other key is drawn and
     * tapped in the soft-key bar's box of its own slot, where no other key stands.
     */
    public final boolean isPlaced() {
        return x > 0 && y > 0 && x + width <= Engine.screenWidth
                && y + height <= Engine.screenHeight - FullScreenApp.softKeyHeight;
    }

    public final void fireIfTapped() {
        // Needs x and y above 0; when either is 0, isTapped is not called and the pressed state is
        // not refreshed.
        if (x > 0 && y > 0 && isTapped()) {
            fire();
            // Clearing the shared pointerDown flag means later readers in the same pass see no
            // press, and clearing pressed draws the key up.
            Engine.pointerDown = resets[0] != 0;
            pressed = resets[0] != 0;
        }
    }

    public LoadRequest() {
    }

    public String name;
    public String[] lines;
    public FrameListener listener;
    public int id;
    public Image image;
    public int x;
    public int y;
    public int width;
    public int height;
    private boolean pressed;
    public Object data;

    // numeric constants shared by the methods of this class
    private static int[] resets;

    static {
        Static.regClass(90);
        cinitclone();
    }

    // decodes a Base64 string
    public static byte[] toBytes(String s) {
        int padding = resets[0];
        int j = s.length() - resets[5];
        // Counts trailing '=' padding characters; an empty string has none.
        for (; j >= resets[0] && s.charAt(j) == resets[6]; j--) {
            padding++;
        }
        // A 4-character input with one '=' gives 4 * 6 / 8 - 1 = 2 bytes.
        byte bytes[] = new byte[(s.length() * resets[4]) / resets[7] - padding];
        j = resets[0];
        for(int k = resets[0]; k < s.length(); k += 4) {
            // Packs four 6-bit values into 24 bits, shifted by 18, 12, 6 and 0.
            int bits = (charToValue(s.charAt(k)) << resets[8]) + (charToValue(s.charAt(k + resets[5])) << resets[9]) + (charToValue(s.charAt(k + resets[1])) << resets[4]) + charToValue(s.charAt(k + resets[2]));
            // Writes up to 3 bytes, high first (shifts 16, 8, 0), stopping at the array end so a
            // padded group yields fewer bytes.
            for(int i1 = resets[0]; i1 < resets[2] && j + i1 < bytes.length; i1++)
                bytes[j + i1] = (byte)(bits >> resets[7] * (resets[1] - i1));

            j += 3;
        }

        return bytes;
    }

    // value of a single Base64 character, 0 for padding, -1 if invalid
    protected static int charToValue(char c) {
        // Codes 65 to 90 map to 0 to 25, 97 to 122 to 26 to 51, 48 to 57 to 52 to 61, 43 to 62 and
        // 47 to 63.
        if(c >= resets[10] && c <= resets[11])
            return c - resets[10];
        if(c >= resets[12] && c <= resets[13])
            return -resets[12] + c + resets[14];
        if(c >= resets[15] && c <= resets[16])
            return -resets[15] + c + resets[17];
        if(c == resets[18])
            return resets[19];
        if(c == resets[20])
            return resets[21];
        return c != resets[6] ? resets[22] : resets[0];
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        resets = new int[] {
            0, 2, 3, 36, 6,
            1, 61, 8, 18, 12,
            65, 90, 97, 122, 26,
            48, 57, 52, 43, 62,
            47, 63, -1
        };
    }

    public static void clears() {
        // After this, any method reading resets, constructors included, throws
        // NullPointerException until cinitclone refills it.
        resets = null;
    }
}
