import javax.microedition.lcdui.Image;

/**
 * The images of the user interface that the code loads by paths it hides (written from its
 * callers): blank placeholders of the sizes the layout uses.
 */
public final class Sprites {
    public static final int buttonWidth = 72;
    public static final int buttonHeight = 24;
    public static final int iconWidth = 8;
    public static final int iconHeight = 8;

    public static final Image buttonUp = Image.createImage(buttonWidth, buttonHeight);
    public static final Image buttonDown = Image.createImage(buttonWidth, buttonHeight);
    public static final Image softKey = Image.createImage(buttonWidth, buttonHeight);
    public static final Image softKeyPressed = Image.createImage(buttonWidth, buttonHeight);
    public static final Image buttons = Image.createImage(buttonWidth, buttonHeight * 4);
    public static final Image[] icons = {Image.createImage(iconWidth, iconHeight), Image.createImage(iconWidth, iconHeight)};
}
