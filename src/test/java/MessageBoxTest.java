import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** The message box (BlockCipher2), as the engine holds it. */
public class MessageBoxTest {
    @BeforeClass
    public static void start() {
        Host.start();
    }

    static final class Fired implements FrameListener {
        int id;

        public void onEvent(int id, Object arg) {
            this.id = id;
        }
    }

    /** What the dialog paints on a black screen. */
    static Image painted(FlagHolder dialog) {
        Image image = Image.createImage(Engine.screenWidth, Engine.screenHeight);
        Graphics g = image.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, Engine.screenWidth, Engine.screenHeight);
        dialog.paint(new Painter(g));
        return image;
    }

    /**
     * Where the box's text (white) lies inside the box's fill, leaving out the box's edges:
     * {top, bottom, left, right, fill left, fill right}.
     */
    static int[] textBounds(BlockCipher2 box) {
        int w = Engine.screenWidth;
        int h = Engine.screenHeight;
        Image image = painted(box);
        int[] row = new int[w];
        int first = -1;
        int last = -1;
        for (int y = 0; y < h; y++) {
            image.getRGB(row, 0, w, 0, y, w, 1);
            int fill = 0;
            for (int x = 0; x < w; x++) {
                fill += (row[x] & 0xffffff) == TileDrawer.fillColor ? 1 : 0;
            }
            if (fill > w / 2) {
                first = first < 0 ? y : first;
                last = y;
            }
        }
        int[] bounds = {h, -1, w, -1, w, -1};
        for (int y = first + 6; y < last - 6; y++) {
            image.getRGB(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                int rgb = row[x] & 0xffffff;
                if (rgb == 0xffffff) {
                    bounds[0] = Math.min(bounds[0], y);
                    bounds[1] = Math.max(bounds[1], y);
                    bounds[2] = Math.min(bounds[2], x);
                    bounds[3] = Math.max(bounds[3], x);
                } else if (rgb == TileDrawer.fillColor) {
                    bounds[4] = Math.min(bounds[4], x);
                    bounds[5] = Math.max(bounds[5], x);
                }
            }
        }
        return bounds;
    }

    @Test
    public void wrapsItsTextInsideTheBoxAndFiresItsSoftKeys() {
        BlockCipher2 box = Engine.messageDialog;
        Fired fired = new Fired();
        box.setup("M\u1ea5t k\u1ebft n\u1ed1i v\u1edbi m\u00e1y ch\u1ee7, tr\u00f2 ch\u01a1i s\u1ebd t\u1ef1 \u0111\u1ed9ng k\u1ebft n\u1ed1i l\u1ea1i sau v\u00e0i gi\u00e2y n\u1eefa",
                new LoadRequest("L", fired, 11, null), new LoadRequest("M", fired, 12, null), new LoadRequest("R", fired, 13, null));
        Engine.dialog = box;

        int[] text = textBounds(box);
        int line = Fonts.normal.getHeight();
        assertTrue("several lines", text[1] - text[0] > 2 * line);
        assertTrue("inside the box", text[2] > text[4] && text[3] < text[5]);

        box.busy = true;
        int[] busy = textBounds(box);
        assertEquals("the busy mark pushes the text down", text[1] + 8, busy[1]);
        assertTrue("and sits above it", busy[0] < text[0] + 8);
        box.busy = false;

        Host.key(-6);
        assertEquals(11, fired.id);
        Host.key(-5);
        assertEquals(12, fired.id);
        Host.key(-7);
        assertEquals(13, fired.id);
    }

    @Test
    public void theCountdownResetsTheGameWhenItLandsOnOne() {
        BlockCipher2 box = Engine.messageDialog;
        box.setup("x", null, null, null);
        Engine.dialog = box;
        box.resetCountdown = 3;
        Host.ticks(1);
        assertSame(box, Engine.dialog);
        Host.ticks(1);
        assertNull(Engine.dialog);
        assertTrue(Engine.currentScreen instanceof LanguageGate);
        assertEquals(0, box.resetCountdown);
    }
}
