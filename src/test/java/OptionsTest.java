import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** The options of GameMidlet, chosen from the main screen's menu. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OptionsTest {
    @BeforeClass
    public static void start() {
        Host.start();
        Host.ticks(7);
        Host.key(-2);
        Host.key(-2);
        Host.key(-5);
        new LanguageGate().start();
        Host.ticks(7);
        assertSame(Screens.mainScreen, Engine.currentScreen);
    }

    /** Opens the menu with the left soft key and chooses its entry at index. */
    private static void choose(int index) {
        Host.key(-6);
        assertTrue(Engine.menu.open);
        for (int i = 0; i < index; i++) {
            Host.key(-2);
        }
        Host.key(-5);
    }

    private static void enterDelay(String text) {
        choose(0);
        Engine.inputDialog.input.setText(text);
        Host.key(-5);
    }

    /**
     * The auto menu is taller than the screen: up from the first entry round to the last and on,
     * each selected row is whole on the screen; back gives the options back.
     */
    @Test
    public void a0_aLongMenuScrollsSoThatTheSelectedRowStaysOnTheScreen() {
        choose(3);
        assertTrue(Engine.menu.items.length * 20 > Engine.screenHeight);
        Image screen = Image.createImage(Engine.screenWidth, Engine.screenHeight);
        int[] column = new int[Engine.screenHeight];
        for (int i = 0; i < Engine.menu.items.length; i++) {
            Host.key(-1);
            Engine.instance.paint(screen.getGraphics());
            screen.getRGB(column, 0, 1, 14, 0, 1, Engine.screenHeight);
            int selectedRow = 0;
            for (int pixel : column) {
                selectedRow += (pixel & 0xffffff) == 0x4080c0 ? 1 : 0;
            }
            assertEquals(Engine.menu.items[Engine.menu.selected].name, 20, selectedRow);
        }
        Host.key(-7);
        assertEquals(Texts.nextMapLabel, Engine.menu.items[0].name);
    }

    /**
     * The menu's drawn keys, tapped where they stand over the rows of the auto list: the left one
     * chooses the selected row, the right one goes back and gives the options back.
     */
    @Test
    public void a1_aTapOnTheMenusDrawnKeysChoosesOrGoesBack() {
        Host.key(-6);
        Host.key(-1);
        Host.tap(10, Engine.screenHeight - 10);
        assertTrue(Engine.menu.open);
        assertTrue(Engine.menu.items.length * 20 > Engine.screenHeight);
        Host.tap(Engine.screenWidth - 10, Engine.screenHeight - 10);
        assertFalse(Engine.menu.open);
        assertEquals(Texts.nextMapLabel, Engine.menu.items[0].name);
    }

    @Test
    public void a_theNextMapDialogShowsTheCurrentDelayAnd999ClosesIt() {
        Settings.nmSleep = 700;
        choose(0);
        assertSame(Engine.inputDialog, Engine.dialog);
        assertEquals("700", Engine.inputDialog.input.getText());
        GameMidlet.me().onEvent(999, null);
        assertNull(Engine.dialog);
    }

    @Test
    public void b_aPositiveDelayIsStoredAndSaved() {
        enterDelay("2500");
        assertEquals(2500, Settings.nmSleep);
        assertEquals("2500", Prefs.getString("nmSleep"));
        assertNull(Engine.dialog);
    }

    @Test
    public void c_zeroANegativeNumberOrTextKeepTheOldDelay() {
        enterDelay("0");
        enterDelay("-5");
        enterDelay("abc");
        assertEquals(2500, Settings.nmSleep);
        assertEquals("2500", Prefs.getString("nmSleep"));
    }

    @Test
    public void d_resetLanguageStoresTheDefaultReloadsTheTextsAndRefreshesTheMenu() {
        assertEquals(1, Texts.languageIndex);
        choose(1);
        assertEquals(0, Texts.languageIndex);
        assertEquals(0, Prefs.getInt("indLanguage"));
        assertEquals(Texts.nextMapLabel, Engine.menu.items[0].name);
        assertTrue(!"Next map delay".equals(Texts.nextMapLabel));
    }

    @Test
    public void e_exitStopsTheRunningTaskAndEndsTheMidlet() {
        Engine.runner.start(new TaskBase() {
            protected void tick() {
            }
        });
        choose(2);
        assertSame(Engine.messageDialog, Engine.dialog);
        Host.key(-5);
        assertNull(Engine.runner.current());
        assertNull(MIDletBridge.getMIDletContext(Launcher.midlet));
    }
}
