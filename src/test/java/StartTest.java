import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The start, the language gate (LanguageGate) and the language screen (LanguageScreen), in the order a first start takes them. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {
    @BeforeClass
    public static void start() {
        Host.start();
    }

    @Test
    public void a_firstStartOpensTheLanguageScreen() {
        Host.ticks(7);
        assertTrue(Engine.currentScreen instanceof LanguageScreen);
    }

    @Test
    public void b_choosingALanguageStoresItReloadsTheTextsAndRestartsTheScreen() {
        Engine.currentScreen.start();
        Host.key(-2);
        Host.key(-2);
        Host.key(-5);
        assertEquals(1, Prefs.getInt("indLanguage"));
        assertEquals(1, Texts.languageIndex);
        assertEquals("Language", Texts.languageTitle);
        assertTrue(Engine.currentScreen instanceof LanguageScreen);
    }

    @Test
    public void c_theNextStartSkipsTheLanguageScreen() {
        new LanguageGate().start();
        Host.ticks(7);
        assertSame(Screens.mainScreen, Engine.currentScreen);
    }

    @Test
    public void d_aKeyPressedWhileAFrameRunsIsSeenByTheNextFrame() throws Exception {
        final Thread[] press = new Thread[1];
        final boolean[] seen = new boolean[1];
        FullScreenApp screen = new FullScreenApp() {
            public void update() {
                seen[0] |= Engine.keyPressed[5];
            }

            public void handleInput() {
                // the player presses fire on the event thread while this frame is past its update
                if (press[0] == null) {
                    press[0] = new Thread(() -> Engine.instance.keyPressed(-5));
                    press[0].start();
                    try {
                        press[0].join(300);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        };
        FullScreenApp before = Engine.currentScreen;
        Engine.currentScreen = screen;
        try {
            Host.ticks(1);
            press[0].join();
            Engine.instance.keyReleased(-5);
            Host.ticks(1);
            assertTrue(seen[0]);
        } finally {
            Engine.currentScreen = before;
        }
    }

    @Test
    public void e_theTitlePlateIsFilledDarkInsideALightOutline() {
        Image image = Image.createImage(Engine.screenWidth, Engine.screenHeight);
        Screens.languageScreen.start();
        Screens.languageScreen.paint(new Painter(image.getGraphics()));
        int[] column = new int[Engine.screenHeight];
        int x = Engine.centerX - Fonts.title.stringWidth(Texts.languageTitle) / 2 - 4;
        image.getRGB(column, 0, 1, x, 0, 1, Engine.screenHeight);
        int top = 0;
        while ((column[top] & 0xffffff) != (TileDrawer.lightColor & 0xffffff)) {
            top++;
        }
        assertEquals(TileDrawer.darkColor & 0xffffff, column[top + 3] & 0xffffff);
    }
}
