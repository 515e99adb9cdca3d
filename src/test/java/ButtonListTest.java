import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** The big-button list (ButtonAssets), driven frame by frame as its owner drives it (update, then tick). */
public class ButtonListTest {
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

    static void frame(ButtonAssets list) {
        list.update();
        list.tick();
    }

    static void key(ButtonAssets list, int keyCode) {
        Engine.instance.keyPressed(keyCode);
        frame(list);
        Engine.instance.keyReleased(keyCode);
    }

    @Test
    public void keysAndTapsMoveAndChooseAndTheChosenEntryFires() {
        Fired fired = new Fired();
        Vector items = new Vector();
        for (int i = 1; i <= 3; i++) {
            items.addElement(new LoadRequest("Entry " + i, fired, i, null));
        }
        ButtonAssets list = new ButtonAssets();
        list.load(items);

        key(list, -4);
        key(list, -4);
        key(list, -3);
        key(list, -3);
        key(list, -5);
        assertEquals(0, fired.id);
        frame(list);
        assertEquals("wrapped round to the last entry", 3, fired.id);
        assertFalse(list.ready);

        list.load(items);
        int x = Engine.screenWidth / 2;
        int y = Engine.screenHeight - TileDrawer.barHeight - 30;
        Engine.instance.pointerPressed(x, y);
        frame(list);
        frame(list);
        Engine.instance.pointerReleased(x, y);
        for (int i = 0; i < 10; i++) {
            frame(list);
        }
        assertEquals("the middle button", 2, fired.id);
    }
}
