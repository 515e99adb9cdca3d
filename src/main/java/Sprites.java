import javax.microedition.lcdui.Image;

/**
 * The images of the user interface that the code loads by paths it hides: blank
 * placeholders of the sizes the layout uses, transparent so that they hide no
 * label drawn on them.
 */
public final class Sprites {
    public static final int buttonWidth = 72;
    public static final int buttonHeight = 24;
    public static final int iconWidth = 8;
    public static final int iconHeight = 8;

    public static final Image buttonUp = blank(buttonWidth, buttonHeight);
    public static final Image buttonDown = blank(buttonWidth, buttonHeight);
    public static final Image softKey = blank(buttonWidth, buttonHeight);
    public static final Image softKeyPressed = blank(buttonWidth, buttonHeight);
    public static final Image buttons = blank(buttonWidth, buttonHeight * 4);
    public static final Image[] icons = {blank(iconWidth, iconHeight), blank(iconWidth, iconHeight)};

    /** A transparent image of this size. */
    private static Image blank(int width, int height) {
        return Image.createRGBImage(new int[width * height], width, height, true);
    }
}
