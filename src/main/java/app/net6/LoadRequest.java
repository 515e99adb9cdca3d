/*
 * Holds a clickable on-screen item (label, position, size, optional image and an action id with
 * payload) along with a static Base64 decoder. Each frame, render draws it in its normal or
 * pressed look, and reset hit-tests it against Pointer and, on a hit, calls tick. tick sends the
 * action to the item's FrameListener, or to MainApp when there is none. Every method reads the
 * static int table built at class load, so clears must not run before further use unless
 * cinitclone runs again.
 */
package app.net6;

import javax.microedition.lcdui.Image;

public class LoadRequest {

    public int TaskBase = 0;
    /**
     * Filled by initConstants; drawing offsets, hit-test margins, boolean results and decoding
     * shifts all come from its entries.
     */
    private static int[] constants29;

    static {
        // Registers the class with Static first, then builds the table so it exists before any
        // instance or decode call uses it.
        Static.regClass(90);
        cinitclone();
    }

    /**
     * Width and height always start from Metrics defaults in every constructor except the
     * no-argument one; a listener here receives TaskBase and Drawable when tick fires.
     */
    public LoadRequest (String name, FrameListener painter, int task_base, int offset, int out_buffer)
    {
        this.SnowScene = name;
        this.TaskBase = task_base;
        this.SlotTable = painter;
        this.Drawable = null;

        this.offset = offset;
        this.outBuffer = out_buffer;

        this.groupName = Metrics.defaultWidth;
        this.kind = Metrics.defaultHeight;
    }
    
    /**
     * offset and outBuffer stay 0 here, so reset ignores this item until a position above zero is
     * assigned.
     */
    public LoadRequest (String slotName, FrameListener sender, int step, Object drawable) {
        this.groupName = Metrics.defaultWidth;
        this.kind = Metrics.defaultHeight;
        this.SnowScene = slotName;
        this.TaskBase = step;
        this.SlotTable = sender;

        this.Drawable = drawable;
    }


    /**
     * No listener is set, so a positive step is handled by MainApp.handleAction when tick runs.
     */
    public LoadRequest (String slotName, int step, Object obj) {
        this.groupName = Metrics.defaultWidth;
        this.kind = Metrics.defaultHeight;
    	this.SnowScene = slotName;
    	this.TaskBase = step;
    	this.Drawable = obj;
    }

    public LoadRequest (String slotName, int step) {
        this.groupName = Metrics.defaultWidth;
        this.kind = Metrics.defaultHeight;
        this.SnowScene = slotName;
        this.TaskBase = step;
    }

    public int outBuffer = 0;
    public int kind = 0;

    /**
     * step becomes the x position (offset), not TaskBase, which stays 0, so tick never dispatches
     * for this item.
     */
    public LoadRequest (String slotName, int step, int backups) {
        this.groupName = Metrics.defaultWidth;
        this.kind = Metrics.defaultHeight;
        this.SnowScene = slotName;
        this.outBuffer = backups;
        this.offset = step;
    }
    
    
    /**
     * Only a positive TaskBase dispatches; for example 0 or -1 does nothing, and a non-null
     * SlotTable takes precedence over MainApp.
     */
    public final void tick() {
        if (this.TaskBase > 0) {
            if (this.SlotTable != null) {
                this.SlotTable.render(this.TaskBase, this.Drawable);
            }
            else {
                MainApp.getInstance().handleAction(this.TaskBase, this.Drawable);
            }
        }
    }
    
    public int offset;
    private boolean AutoMissionTask2;
    
    /**
     * An image in count replaces both background and label and is placed from its own width and
     * height scaled by a table entry. Otherwise the pressed flag left by the last isDone call
     * chooses the background, which is skipped for an empty label, and the label text is drawn in
     * both cases.
     */
    public final void render(Painter painter) {
        if (this.count != null)
        {
            painter.drawImage(this.count, this.offset + Painter.imageWidth(this.count)/constants29[1], this.outBuffer + Painter.imageHeight(this.count)/constants29[1], constants29[2]);
        }
        else
        {
            if (!"".equals(this.SnowScene))
            {
                if (!this.AutoMissionTask2)
                    painter.drawImage(MainApp.buttonImage, this.offset, this.outBuffer, constants29[0]);
                else painter.drawImage(MainApp.buttonPressedImage, this.offset, this.outBuffer, constants29[0]);
            }
            Fonts.regular.drawString(painter, this.SnowScene, this.offset + constants29[3], this.outBuffer + constants29[4], constants29[1]);
        }
    }
    
    /**
     * Optional image; when non-null, render draws only it.
     */
    public Image count;

    // Hit test over the item's area enlarged by 3 pixels on each side
    public final boolean isDone() {
        // The pressed flag is rewritten on every call, and only a pointer held down inside the
        // area sets it from the other table entry, so it reflects the latest call alone.
        AutoMissionTask2 = constants29[0] != 0;

        if (Pointer.isInside(this.offset - constants29[2], this.outBuffer - constants29[2], this.groupName + constants29[4], this.kind + constants29[4]))
        {
            if (Pointer.down) {
                AutoMissionTask2 = constants29[5] != 0;
            }
            // The result differs from the fall-through value only when the pointer is both
            // released and clicked inside the area.
            if (Pointer.released && Pointer.clicked) {
                return constants29[5] != 0;
            }
        }
        return constants29[0] != 0;
    }
    
    /**
     * Requires both coordinates above zero before polling; a hit runs tick and then writes the
     * shared Pointer.down, which items polled after this one in the same frame will see.
     */
    public final void reset() {
        if (this.offset > 0 && this.outBuffer > 0)
        {
            if (this.isDone() == true) {
                this.tick();
                Pointer.down = constants29[0] != 0;
                this.AutoMissionTask2 = constants29[0] !=  0;
            }
        }
    }
    
    /**
     * Payload passed unchanged with TaskBase to the listener or MainApp.
     */
    public Object Drawable;
    /**
     * Width used by the hit test; kind is the matching height.
     */
    public int groupName = 0;
    public FrameListener SlotTable;
    /**
     * Label text; render compares it with the empty string to decide whether to draw the
     * background.
     */
    public String SnowScene;
    
    public LoadRequest() {
        super();
    }
    
    public String[] lines;

    // Base64 decoding
    public static byte[] decode(String base64) {
        byte[] bytes;
        int i;
        int padding;
        int j;
        padding = 0;
        for (i = base64.length() - constants29[5]; base64.charAt(i) == constants29[6]; --i) {
            ++padding;
        }
        bytes = new byte[constants29[4] * base64.length() / constants29[7] - padding];
        i = constants29[0];
        for (j = constants29[0]; j < base64.length(); j += 4) {       
            int int24 = (charValue(base64.charAt(j)) << constants29[8])
                    + (charValue(base64.charAt(j + constants29[5])) << constants29[9])
                    + (charValue(base64.charAt(j + constants29[1])) << constants29[4])
                    + charValue(base64.charAt(j + constants29[2]));

            for (int k = constants29[0]; k < constants29[2] && i + k < bytes.length; ++k) {
                bytes[i + k] = (byte) (int24 >> (constants29[7] * (constants29[1] - k)));
            }
            i += constants29[2];
        }

        return bytes;
    }

    /**
     * Uppercase letters map to 0 through 25 by subtracting 65, lowercase letters and digits are
     * shifted past them by table entries, '=' yields 0 so padding adds no bits, and any other
     * character gives -1.
     */
    protected static int charValue(char character) {
        if (greaterOrEqual(character, (int) 'A') && lessOrEqual(character, (int) 'Z')) {
            return (int) character - 65;
        } else if (greaterOrEqual(character, (int) 'a') && lessOrEqual(character, (int) 'z')) {
            return (int) character - 97 + constants29[14];
        } else if (greaterOrEqual(character, (int) '0') && lessOrEqual(character, (int) '9')) {
            return (int) character - 48 + constants29[17];
        } else if (equal(character, (int) '+')) {
            return 62;
        } else if (equal(character, (int) '/')) {
            return 63;
        } else if (equal(character, (int) '=')) {
            return 0;
        } else {
            return -1;
        }
    }
    
    /**
     * After this, every method reading the table throws NullPointerException until cinitclone
     * rebuilds it.
     */
    public static void clears() {
        constants29 = null;
    }

    public static void cinitclone() {
      	initConstants();
    }

    /**
     * Entries are fixed constant expressions; indices read elsewhere must stay below 23, and
     * changing an expression changes layout, hit testing and decoding at once.
     */
    private static void initConstants() {
        constants29 = new int[23];
        constants29[0] = (0xb1 ^ 0xbe) << " ".length() & ~((0x1c ^ 0x13) << " ".length());
        constants29[1] = " ".length() << " ".length();
        constants29[2] = "   ".length();
        constants29[3] = (61 + 52 - 49 + 75 ^ (0x7e ^ 0x3f) << " ".length()) << (" ".length() << " ".length());
        constants29[4] = "   ".length() << " ".length();
        constants29[5] = " ".length();
        constants29[6] = 0xf9 ^ 0xc4;
        constants29[7] = " ".length() << "   ".length();
        constants29[8] = (0x56 ^ 0x5f) << " ".length();
        constants29[9] = "   ".length() << (" ".length() << " ".length());
        constants29[10] = 0xfc ^ 0xbd;
        constants29[11] = (0x73 ^ 0x5e) << " ".length();
        constants29[12] = 0x26 ^ 0x47;
        constants29[13] = (0x52 ^ 0x6f) << " ".length();
        constants29[14] = (0xcf ^ 0xc2) << " ".length();
        constants29[15] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constants29[16] = 0xfb ^ 0xc2;
        constants29[17] = (0x3d ^ 0x6a ^ (0xa1 ^ 0x8c) << " ".length()) << (" ".length() << " ".length());
        constants29[18] = 0xc8 ^ 0xb9 ^ (0x84 ^ 0xa9) << " ".length();
        constants29[19] = (0x16 ^ 0x39 ^ "   ".length() << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        constants29[20] = 0xbc ^ 0x93;
        constants29[21] = 0x72 ^ 0x4d;
        constants29[22] = -" ".length();
    }

    /**
     * Single-comparison wrappers; charValue classifies characters through equal, greaterOrEqual
     * and lessOrEqual.
     */
    private static boolean equal(final int n, final int n2) {
        return n == n2;
    }

    private static boolean greaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean less(final int n, final int n2) {
        return n < n2;
    }

    private static boolean lessOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean notSame(final Object o, final Object o2) {
        return o != o2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }
}
