/*
 * A tappable screen item that holds a name, an optional icon, a position and box size, and an
 * action code with an optional payload; the class also has a static Base64 decoder. On each call,
 * processInput runs the hit test in isReady against PointerInput, and on a completed tap update
 * passes the action code and payload to the listener, or to AppController when there is none.
 * isReady also sets the pressed flag that render reads to pick the button image. The class
 * initializer fills the constants table, and most methods read it, so it must stay filled.
 */
package w;

import javax.microedition.lcdui.Image;

public class LoadRequest {
    public String name;
    public String[] labels;
    public FrameListener listener;
    /**
     * Action code that update passes on; zero or a negative value makes update do nothing.
     */
    public int kind;
    public Image icon;
    /**
     * offset and outBuffer are the item's left and top: render draws from there and the hit box
     * starts there.
     */
    public int offset;
    public int outBuffer;
    /**
     * groupName and count are the hit box width and height, which default to the UiMetrics button
     * size.
     */
    public int groupName;
    public int count;
    /**
     * True while the pointer is held down inside the item, which makes render draw the pressed
     * button image.
     */
    private boolean flag;
    public Object payload;
    private static int[] constants;

    static {
        Static.regClass(90);
        cinitclone();
    }

    /**
     * The default position is overwritten by var4 and var5, and the size is set again to the
     * button size.
     */
    public LoadRequest(String var1, FrameListener var2, int var3, int var4, int var5) {
        this.offset = constants[0];
        this.outBuffer = constants[0];
        this.groupName = UiMetrics.buttonWidth;
        this.count = UiMetrics.buttonHeight;
        this.flag = constants[0] != 0;
        this.name = var1;
        this.kind = var3;
        this.listener = var2;
        this.payload = null;
        this.offset = var4;
        this.outBuffer = var5;
        this.groupName = UiMetrics.buttonWidth;
        this.count = UiMetrics.buttonHeight;
    }

    public LoadRequest(String var1, FrameListener var2, int var3, Object var4) {
        this.offset = constants[0];
        this.outBuffer = constants[0];
        this.groupName = UiMetrics.buttonWidth;
        this.count = UiMetrics.buttonHeight;
        this.flag = constants[0] != 0;
        this.name = var1;
        this.kind = var3;
        this.listener = var2;
        this.payload = var4;
    }

    /**
     * This item has no listener, so update sends its action to AppController.getInstance().
     */
    public LoadRequest(String var1, int var2, Object var3) {
        this.offset = constants[0];
        this.outBuffer = constants[0];
        this.groupName = UiMetrics.buttonWidth;
        this.count = UiMetrics.buttonHeight;
        this.flag = constants[0] != 0;
        this.name = var1;
        this.kind = var2;
        this.payload = var3;
    }

    public LoadRequest(String var1, int var2) {
        this.offset = constants[0];
        this.outBuffer = constants[0];
        this.groupName = UiMetrics.buttonWidth;
        this.count = UiMetrics.buttonHeight;
        this.flag = constants[0] != 0;
        this.name = var1;
        this.kind = var2;
    }

    /**
     * kind is set to 0, so update never dispatches; the item only draws its name at var2, var3.
     */
    public LoadRequest(String var1, int var2, int var3) {
        this.offset = constants[0];
        this.outBuffer = constants[0];
        this.groupName = UiMetrics.buttonWidth;
        this.count = UiMetrics.buttonHeight;
        this.flag = constants[0] != 0;
        this.name = var1;
        this.kind = constants[0];
        this.offset = var2;
        this.outBuffer = var3;
    }

    public final void update() {
        if (this.kind > 0) {
            if (this.listener != null) {
                this.listener.accepts(this.kind, this.payload);
                return;
            }

            AppController.getInstance().handleAction(this.kind, this.payload);
        }
    }

    public final void render(Painter var1) {
        // The icon is drawn with anchor value 3 at a point half its width and height from the
        // item's corner; otherwise the name is drawn 36 pixels right and 6 down, over a button
        // image only when the name is non-empty.
        if (this.icon != null) {
            var1.drawImage(this.icon,
                    this.offset + Painter.getImageWidth(this.icon) / constants[1],
                    this.outBuffer + Painter.getImageHeight(this.icon) / constants[1],
                    constants[2]);
        } else {
            if (!"".equals(this.name)) {
                if (!this.flag) {
                    var1.drawImage(AppController.buttonImage, this.offset, this.outBuffer, constants[0]);
                } else {
                    var1.drawImage(AppController.buttonPressedImage, this.offset, this.outBuffer, constants[0]);
                }
            }

            Fonts.main.drawString(var1, this.name, this.offset + constants[3],
                    this.outBuffer + constants[4], constants[1]);
        }
    }

    public final boolean isReady() {
        // The flag is cleared first, so it stays set only while the pointer is down inside the box
        // during this call. For example, an item at 10,20 of size 60 by 30 is tested against the
        // box at 7,17 of size 66 by 36.
        this.flag = constants[0] != 0;

        // Hit test with a margin of three pixels around the item.
        if (PointerInput.isInside(this.offset - constants[2],
                this.outBuffer - constants[2],
                this.groupName + constants[4],
                this.count + constants[4])) {
            if (PointerInput.pointerDown) {
                this.flag = constants[5] != 0;
            }

            if (PointerInput.pointerUp && PointerInput.pointerClick) {
                return constants[5] != 0;
            }
        }

        return constants[0] != 0;
    }

    // Fires the item's action when it has a position and has been tapped.
    public final void processInput() {
        if (this.offset > 0 && this.outBuffer > 0 && this.isReady()) {
            this.update();
            // Clearing the shared pointerDown keeps items tested later from showing as pressed by
            // this tap.
            PointerInput.pointerDown = constants[0] != 0;
            this.flag = constants[0] != 0;
        }
    }

    public LoadRequest() {
    }

    // Decodes a Base64 string.
    public static byte[] decode(String var0) {
        int var1 = constants[0];

        // Scans back from the last character, counting characters until one equals '='.
        for (int var2 = var0.length() - constants[5]; var0.charAt(var2) != constants[6]; --var2) {
            ++var1;
        }

        // The output size is length*6/8 minus that count; for example, 8 characters give 6 bytes
        // before the subtraction.
        byte[] var17 = new byte[var0.length() * constants[4] / constants[7] - var1];
        int var3 = constants[0];
        int var4 = constants[0];

        // Each step reads four characters, so the length must be a multiple of four or charAt runs
        // past the end.
        for (; var4 < var0.length(); var4 += 4) {
            // Packs four 6-bit values into 24 bits; for example, "TWFu" gives 19, 22, 5 and 46,
            // which makes 5071214.
            int var16 = (decodeChar(var0.charAt(var4)) << constants[8])
                    + (decodeChar(var0.charAt(var4 + constants[5])) << constants[9])
                    + (decodeChar(var0.charAt(var4 + constants[1])) << constants[4])
                    + decodeChar(var0.charAt(var4 + constants[2]));

            // The shifts are 16, 8 and 0, so 5071214 yields the bytes 77, 97 and 110; the bound
            // drops bytes past the end of the array.
            for (int var5 = constants[0]; var5 < constants[2] && var3 + var5 < var17.length; var5++) {
                var17[var3 + var5] = (byte) (var16 >> constants[7] * (constants[1] - var5));
            }

            var3 += 3;
        }

        return var17;
    }

    // Maps a Base64 character to its 6-bit value; '=' gives 0, any other character -1.
    protected static int decodeChar(char var1) {
        // Upper case maps to 0 to 25, lower case to 26 to 51, digits to 52 to 61, '+' to 62 and
        // '/' to 63; for example, 'c' gives 99-97+26=28.
        return var1 >= constants[10] && var1 <= constants[11]
                ? var1 - constants[10]
                : (var1 >= constants[12] && var1 <= constants[13]
                        ? var1 - constants[12] + constants[14]
                        : (var1 >= constants[15] && var1 <= constants[16]
                                ? var1 - constants[15] + constants[17]
                                : (var1 == constants[18]
                                        ? constants[19]
                                        : (var1 == constants[20]
                                                ? constants[21]
                                                : (var1 == constants[6] ? constants[0] : constants[22])))));
    }

    /**
     * Runs from the static initializer, so the constants are filled before any constructor runs.
     */
    public static void cinitclone() {
        fillConstants();
    }

    // Shared numbers and Base64 characters used by this class.
    private static void fillConstants() {
        constants = new int[23];
        constants[0] = 0;
        constants[1] = 2;
        constants[2] = 3;
        constants[3] = 36;
        constants[4] = 6;
        constants[5] = 1;
        constants[6] = 61;
        constants[7] = 8;
        constants[8] = 18;
        constants[9] = 12;
        constants[10] = 65;
        constants[11] = 90;
        constants[12] = 97;
        constants[13] = 122;
        constants[14] = 26;
        constants[15] = 48;
        constants[16] = 57;
        constants[17] = 52;
        constants[18] = 43;
        constants[19] = 62;
        constants[20] = 47;
        constants[21] = 63;
        constants[22] = -1;
    }

    /**
     * After this, the constructors that take arguments, render, isReady and decode throw
     * NullPointerException.
     */
    public static void clears() {
        constants = null;
    }
}
