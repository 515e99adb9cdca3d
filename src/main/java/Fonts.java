import javax.microedition.lcdui.Font;

/** The game's text drawers. */
public final class Fonts {
    public static final GameFont normal = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xffffff);
    public static final GameFont title = new GameFont(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xffff00);
    public static final GameFont small = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xc0c0c0);
}
