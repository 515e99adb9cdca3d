import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A text drawer of the game: draws a string in one colour with the
 * game's anchors (0 left, 1 right, 2 centre) and measures text.
 */
public class GameFont {
    public final Font font;
    public final int color;

    public GameFont(int style, int size, int color) {
        this.font = Font.getFont(Font.FACE_SYSTEM, style, size);
        this.color = color;
    }

    public void drawString(Painter painter, String text, int x, int y, int anchor) {
        drawString(painter, text, x, y, anchor, color);
    }

    public void drawString(Painter painter, String text, int x, int y, int anchor, int rgb) {
        if (text == null) {
            return;
        }
        int align = anchor == 1 ? Graphics.RIGHT : anchor == 2 ? Graphics.HCENTER : Graphics.LEFT;
        painter.g.setFont(font);
        painter.g.setColor(rgb);
        painter.g.drawString(text, x, y, Graphics.TOP | align);
    }

    public int stringWidth(String text) {
        return font.stringWidth(text);
    }

    public int getHeight() {
        return font.getHeight();
    }

    /** The text broken into lines no wider than width: at spaces where it can, inside a word where it must; a newline always breaks. */
    public Vector splitLines(String text, int width) {
        Vector lines = new Vector();
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            String part = text.substring(start, end);
            while (font.stringWidth(part) > width && part.length() > 1) {
                int cut = part.length() - 1;
                while (cut > 1 && font.stringWidth(part.substring(0, cut)) > width) {
                    cut--;
                }
                int space = part.lastIndexOf(' ', cut);
                if (space > 0) {
                    cut = space;
                }
                lines.addElement(part.substring(0, cut));
                part = part.substring(space > 0 ? cut + 1 : cut);
            }
            lines.addElement(part);
            start = end + 1;
        }
        return lines;
    }

    /** splitLines as an array. */
    public String[] wrap(String text, int width) {
        Vector lines = splitLines(text, width);
        String[] out = new String[lines.size()];
        lines.copyInto(out);
        return out;
    }
}
