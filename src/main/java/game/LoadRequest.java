/*
 * Models an on-screen touch item that draws either an image or a background with a text label,
 * reports a tap when the pointer is released inside its bounds, and then passes its action code to
 * a Painter or, without one, to the SnowScene singleton. Each frame, draw renders the item and
 * finish hit-tests it through isReady, whose pressed flag selects the normal or pressed background
 * on the next draw. Width and height are copied from Layout at construction. A static Base64
 * decoder shares the constants table that the static initializer fills and clears discards.
 */
package game;

import javax.microedition.lcdui.Image;

public class LoadRequest {
    public String name;
    public String[] keys;
    public Painter painter;
    public Image image;
    /**
     * Left edge of the item; draw and the hit test pair it with the width.
     */
    public int offset;
    /**
     * Action code handed to the handler; start acts only when it is positive.
     */
    public int count;
    public Object target;
    /**
     * Top edge of the item; draw and the hit test pair it with the height.
     */
    public int outBuffer;
    public int groupName;
    public int kind;
    /**
     * True only while the pointer is held down inside the item, so draw shows the pressed
     * background.
     */
    private boolean loaded;

    public LoadRequest(String name, Painter painter, int height, int offset, int outBuffer) {
        this.groupName = Layout.itemWidth;
        this.kind = Layout.itemHeight;
        this.loaded = false;
        this.offset = constants[0];
        this.outBuffer = constants[0];
        this.name = name;
        this.count = height;
        this.painter = painter;
        this.target = null;
        this.offset = offset;
        this.outBuffer = outBuffer;
        this.groupName = Layout.itemWidth;
        this.kind = Layout.itemHeight;
    }

    public LoadRequest(String name, Painter painter, int height, Object target) {
        this.groupName = Layout.itemWidth;
        this.kind = Layout.itemHeight;
        this.loaded = false;
        this.offset = constants[0];
        this.outBuffer = constants[0];
        this.name = name;
        this.count = height;
        this.painter = painter;
        this.target = target;
    }

    public LoadRequest(String name, int height, Object target) {
        this.groupName = Layout.itemWidth;
        this.kind = Layout.itemHeight;
        this.loaded = false;
        this.offset = constants[0];
        this.outBuffer = constants[0];
        this.name = name;
        this.count = height;
        this.target = target;
    }

    public LoadRequest(String name, int height) {
        this.groupName = Layout.itemWidth;
        this.kind = Layout.itemHeight;
        this.loaded = false;
        this.offset = constants[0];
        this.outBuffer = constants[0];
        this.name = name;
        this.count = height;
    }

    /**
     * Sets count to 0, so an item built this way draws but start never dispatches an action.
     */
    public LoadRequest(String name, int offset, int outBuffer) {
        this.groupName = Layout.itemWidth;
        this.kind = Layout.itemHeight;
        this.loaded = false;
        this.offset = constants[0];
        this.outBuffer = constants[0];
        this.name = name;
        this.count = constants[0];
        this.offset = offset;
        this.outBuffer = outBuffer;
    }

    /**
     * Leaves every field zero or null, so finish ignores the item until both coordinates are set
     * above zero.
     */
    public LoadRequest() {}

    /**
     * A Painter, when set, takes priority over the SnowScene handler.
     */
    public final void start() {
        if (count > 0) {
            if (painter != null) {
                painter.onAction(count, target);
            } else {
                SnowScene.getInstance().handleAction(count, target);
            }
        }
    }

    public final void draw(Renderer g) {
        if (image != null) {
            // Offsets the point by half the image size, e.g. a 40x20 image at 10,50 is drawn at
            // 30,60 with anchor value 3.
            g.drawImage(image, offset + Renderer.getWidth(image) / constants[1], outBuffer + Renderer.getHeight(image) / constants[1], constants[2]);

        } else {
            if (name != "") {
                if (!loaded) {
                    g.drawImage(SnowScene.itemImage, offset, outBuffer, constants[0]);
                } else {
                    g.drawImage(SnowScene.itemImagePressed, offset, outBuffer, constants[0]);
                }
            }

            // The label is drawn 36 px right and 6 px below the item's top-left corner with anchor
            // value 2.
            Fonts.main.drawString(g, name, offset + constants[3], outBuffer + constants[4], constants[1]);
        }
    }

    public final boolean isReady() {
        // Cleared on every call, so the pressed look lasts only while the pointer stays inside and
        // down.
        loaded = false;
        // the touch area reaches 3 px beyond the item on every side
        if (Pointer.isInside(offset - constants[2], outBuffer - constants[2], groupName + constants[4], kind + constants[4])) {
            if (Pointer.pressed) {
                loaded = true;
            }

            if (Pointer.released && Pointer.enabled) {
                return true;
            }
        }
        return false;
    }

    public final void finish() {
        // Items at x or y 0 or less are never hit-tested.
        if (offset > 0 && outBuffer > 0) {
            if (isReady()) {
                start();
                // Pointer.pressed is static, so clearing it also stops any item checked later in
                // the same pass from showing as pressed.
                Pointer.pressed = false;
                loaded = false;
            }
        }
    }

    /**
     * @param bitmap данные в Base64
     * @return декодированные данные
     */
    public static byte[] decode(String bitmap) {

        int nul = 0;
        // Counts trailing '=' padding characters from the end to shorten the output.
        for (int i = bitmap.length() - constants[5]; bitmap.charAt(i) == constants[6]; i--) nul++;

        // Four characters give three bytes, e.g. "QQ==" gives 4*6/8 - 2 = 1 byte.
        byte[] raw = new byte[(bitmap.length() * constants[4] / constants[7]) - nul];

        for (int i = 0, j = 0; i < bitmap.length(); i += 4) {

            // Packs four 6-bit values into 24 bits, so the input length must be a multiple of 4 or
            // charAt throws.
            int it = (decodeChar(bitmap.charAt(i)) << constants[8]) +
                    (decodeChar(bitmap.charAt(i + constants[5])) << constants[9]) +
                    (decodeChar(bitmap.charAt(i + constants[1])) << constants[4]) +
                    decodeChar(bitmap.charAt(i + constants[2]));

            // Takes bytes from bits 16, 8 and 0, and the length bound drops the bytes that padding
            // stands for.
            for (int k = 0; k < constants[2] && j + k < raw.length; ++k)
                raw[j + k] = (byte) (it >> (constants[7] * (constants[1] - k)));

            j += 3;
        }
        return raw;
    }

    /**
     * Декодирование символа Base64
     *
     * @param base64chars символ Base64
     * @return значение символа, 0 для '=' или -1 для недопустимого символа
     */
    protected static int decodeChar(char base64chars) {
        // 'A'-'Z' map to 0-25, 'a'-'z' to 26-51 and '0'-'9' to 52-61.
        if ((int) base64chars >= (int) 'A'
                && (int) base64chars <= (int) 'Z')
            return (int) base64chars - (int) 'A';

        if ((int) base64chars >= (int) 'a'
                && (int) base64chars <= (int) 'z')
            return (int) base64chars - (int) 'a' + (int) 'Z' - (int) 'A' + 1;

        if ((int) base64chars >= (int) '0'
                && (int) base64chars <= (int) '9')
            return (int) base64chars - (int) '0' + (int) 'z' - (int) 'a' + 1 + (int) 'Z' - (int) 'A' + 1;

        if ((int) base64chars == (int) '+')
            return 62;

        if ((int) base64chars == (int) '/')
            return 63;

        if ((int) base64chars == (int) '=')
            return constants[0];

        return -constants[5];
    }

    /**
     * After clears sets this to null, every method that reads it throws NullPointerException until
     * cinitclone refills it.
     */
    private static int[] constants;

    static {
        Static.regClass(90);
        cinitclone();
    }

    public static void cinitclone() {
        fillConstants();
    }

    private static void fillConstants() {
        constants = new int[10];
        constants[0] = 0;
        constants[1] = 2;
        constants[2] = 3;
        constants[3] = 36;
        constants[4] = 6;
        constants[5] = 1;
        constants[6] = '=';
        constants[7] = 8;
        constants[8] = 18;
        constants[9] = 12;
    }

    public static void clears() {
        constants = null;
    }
}
