/*
 * Loads two large button images once when the class initializes, after registering the class with
 * id 9. Each instance builds a primary load request from ButtonSkins.primary and the first entry
 * of codes. It builds a secondary request only when checkFlag returns false, placing it relative
 * to the screen's right and bottom edges.
 */
package r;

import javax.microedition.lcdui.Image;

public final class ButtonAssets implements FrameListener {

    private int[] frameCount5;
    boolean loaded;

    static {
        Static.regClass(9);
        ButtonAssets.cinitclone();
    }

    public static void cinitclone() {
        initStatics();
        ButtonAssets.imageBig0 = ImageLoader.load("/hd/btnlBig0.png");
        ButtonAssets.imageBig1 = ImageLoader.load("/hd/btnlBig1.png");
    }

    private LoadCallback loadRequest;
    private int outBuffer;
    private int offset;
    private int kind;
    public boolean ready;
    public int count;
    private int colCount;
    private boolean flagA;
    private boolean flagB;
    private static int bits;
    private static int limit;
    private static int retryCount;
    private static int maxItems;
    private int slotA;
    private int slotB;
    private int slotC;
    private int slotD;
    private int slotE;
    private int slotF;
    private int slotG;
    private int stepSize;
    private LoadRequest loadRequestB;
    private LoadRequest tableCodes;
    private LoadRequest cursor;
    private static Image imageBig0;
    private static Image imageBig1;
    private static int[] codes;

    public ButtonAssets() {
        // The constructor reads codes[0] to codes[3], so codes must hold at least four entries
        // before any instance is built.
        this.loadRequestB = new LoadRequest(ButtonSkins.primary, ButtonAssets.codes[0]);
        LoadRequest tableCodes;
        // ImageLoader.ready is passed to checkFlag as 1 or 0.
        if (!checkFlag(ImageLoader.ready ? " ".length() : "".length())) {
            // Places the request at screenWidth minus codes[1] and screenHeight minus bottomInset
            // plus codes[2]; for example, a width of 240 with codes[1] of 40 gives x = 200.
            tableCodes = new LoadRequest(ButtonSkins.secondary, ImageLoader.screenWidth - ButtonAssets.codes[" ".length()], ImageLoader.screenHeight - Layout.bottomInset + ButtonAssets.codes["  ".length()]);
        } else {
            // With no secondary request, the field stays null.
            tableCodes = null;
            "".length();
            if ((((0x1c ^ 0x3d) << " ".length() ^ (0x3b ^ 0x5e)) << " ".length()
                    & ((0x48 ^ 0x55 ^ (0x37 ^ 0x2a) << " ".length()) << " ".length() ^ -" ".length())) == " ".length()) {
                throw null;
            }
        }
        this.tableCodes = tableCodes;
        this.cursor = null;
        // The array length comes from codes[3]; a negative value throws
        // NegativeArraySizeException.
        this.frameCount5 = new int[ButtonAssets.codes["   ".length()]];
    }

}
