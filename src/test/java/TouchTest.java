import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** Touch on the game screen: the joystick (AutoController), the HUD message box (AutoController) and list scrolling (ShapeTransform). */
public class TouchTest {
    private static int width;
    private static int height;

    @BeforeClass
    public static void start() {
        Host.start();
        width = Engine.screenWidth;
        height = Engine.screenHeight;
    }

    @After
    public void backToTheScreenItStartedWith() {
        Engine.instance.sizeChanged(width, height);
        Engine.touchMode = false;
        Engine.clearInput();
    }

    @Test
    public void aDragInTheJoystickAreaMovesThePlayerAsAHeldDirectionKey() {
        Engine.instance.sizeChanged(480, 320);
        Engine.touchMode = true;
        Engine.dialog = null;
        MapScreen.getInstance().start();
        World.width = 480;
        World.height = 480;
        Player.me.x = Player.me.targetX = 300;
        Player.me.y = Player.me.targetY = 300;
        Engine.instance.pointerPressed(60, 260);
        EffectRulesTest.ticks(1);
        Engine.instance.pointerDragged(20, 260);
        EffectRulesTest.ticks(5);
        assertTrue(Engine.keyHeld[4]);
        assertEquals(300 - 5 * Actor.speed, Player.me.x);
        Engine.instance.pointerReleased(20, 260);
        EffectRulesTest.ticks(2);
        assertFalse(Engine.keyHeld[4]);
        int x = Player.me.x;
        EffectRulesTest.ticks(3);
        assertEquals(x, Player.me.x);
    }

    @Test
    public void onGoingToAnotherMapTheHudMessageTheServerSentShowsAndTimesOut() throws Exception {
        Stub stub = new Stub("hud:pw:Hud");
        try {
            AutoController.hide();
            GameClient.getInstance().login("hud", "pw", "");
            Host.waitFor(() -> Engine.currentScreen instanceof MainGameScreen);
            Service.getInstance().select("Hud");
            Host.waitFor(() -> Engine.currentScreen == MapScreen.getInstance() && Engine.dialog == null);
            Service.getInstance().changeMap(1);
            Host.waitFor(() -> AutoController.messageVisible);
            Field text = AutoController.class.getDeclaredField("messageText");
            text.setAccessible(true);
            assertEquals("Forest", text.get(null));
            EffectRulesTest.ticks(59);
            assertTrue(AutoController.messageVisible);
            Image screen = Image.createImage(Engine.screenWidth, Engine.screenHeight);
            MapScreen.getInstance().paint(new Painter(screen.getGraphics()));
            int[] pixel = new int[1];
            screen.getRGB(pixel, 0, 1, Engine.centerX, 45, 1, 1);
            assertNotEquals("the box covers the map", 0x305020, pixel[0] & 0xffffff);
            EffectRulesTest.ticks(1);
            assertFalse(AutoController.messageVisible);
        } finally {
            stub.stop();
        }
    }

    @Test
    public void aListScrollsByDragAndFlingAndATapSelectsItsEntry() {
        ShapeTransform list = new ShapeTransform();
        list.setBounds(20, 40, 0, 0, 100, 200, true, 1);
        Engine.instance.pointerPressed(50, 150);
        list.handlePointer();
        Engine.instance.pointerDragged(50, 90);
        ScrollEvent drag = list.handlePointer();
        assertTrue(drag.dragging);
        assertEquals(60, list.offsetY);
        Engine.instance.pointerReleased(50, 90);
        ScrollEvent fling = list.handlePointer();
        assertFalse(fling.selected);
        for (int n = 0; n < 200; n++) {
            list.advance();
        }
        assertTrue(list.offsetY > 60 && list.offsetY <= 20 * 40 - 200);
        Engine.instance.pointerPressed(50, 110);
        list.handlePointer();
        Engine.instance.pointerReleased(50, 110);
        ScrollEvent tap = list.handlePointer();
        assertTrue(tap.selected);
        assertEquals((list.offsetY + 110) / 40, tap.index);
    }

    @Test
    public void aShortDragPastTheTopReleasedAsATapEasesTheListBackToItsStart() {
        ShapeTransform list = new ShapeTransform();
        list.setBounds(20, 40, 0, 0, 100, 200, true, 1);
        Engine.instance.pointerPressed(50, 100);
        list.handlePointer();
        Engine.instance.pointerDragged(50, 115);
        list.handlePointer();
        assertEquals(-15, list.offsetY);
        Engine.instance.pointerReleased(50, 115);
        assertTrue(list.handlePointer().selected);
        for (int n = 0; n < 100; n++) {
            list.advance();
        }
        assertEquals(0, list.offsetY);
    }

    @Test
    public void aGridOfTenItemsInTwoColumnsScrollsNoFurtherThanItsFiveRows() {
        ShapeTransform grid = new ShapeTransform();
        grid.setBounds(10, 40, 0, 0, 100, 100, true, 2);
        grid.adjust(1000);
        for (int n = 0; n < 100; n++) {
            grid.advance();
        }
        assertEquals(5 * 40 - 100, grid.offsetY);
    }
}
