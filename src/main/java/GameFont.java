import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A text drawer of the game (written from its callers): draws a string in one colour with the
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

    /** The text broken at spaces into lines no wider than width (a longer word keeps a line of its own). */
    public String[] wrap(String text, int width) {
        java.util.Vector lines = new java.util.Vector();
        String line = "";
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf(' ', start);
            String word = text.substring(start, end < 0 ? text.length() : end);
            String next = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && stringWidth(next) > width) {
                lines.addElement(line);
                next = word;
            }
            line = next;
            start = end < 0 ? text.length() + 1 : end + 1;
        }
        lines.addElement(line);
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
