import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The start, the language gate (#5) and the language screen (#61), in the order a first start takes them. */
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
}
