import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

/** The input dialogs (SnowSprite as the options' "next map" dialog, RangeFormatter as the trade task's) and the phone's text box (TextBoxController). */
public class InputDialogTest {
    @BeforeClass
    public static void start() {
        Host.start();
    }

    static Displayable current() {
        return Display.getDisplay(Launcher.midlet).getCurrent();
    }

    /** The phone's text box, once the display shows it. */
    static TextBox textBox() {
        Host.waitFor(new Host.Condition() {
            public boolean holds() {
                return current() instanceof TextBox;
            }
        });
        return (TextBox) current();
    }

    static void waitForCanvas() {
        Host.waitFor(new Host.Condition() {
            public boolean holds() {
                return current() == Launcher.canvas;
            }
        });
    }

    /** The canvas's full-screen mode, which MIDP lets one set but not read. */
    static boolean fullScreen() throws Exception {
        Field mode = Displayable.class.getDeclaredField("fullScreenMode");
        mode.setAccessible(true);
        return mode.getBoolean(Launcher.canvas);
    }

    /** Presses the text box's command of this label, through the listener the field gave it. */
    static void press(TextBox box, String label) throws Exception {
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        listener.setAccessible(true);
        ((CommandListener) listener.invoke(box)).commandAction(new Command(label, Command.SCREEN, 1), box);
    }

    /** What the open dialog paints. */
    static int[] dialogPixels() {
        int w = Engine.screenWidth;
        int h = Engine.screenHeight;
        int[] rgb = new int[w * h];
        MessageBoxTest.painted(Engine.dialog).getRGB(rgb, 0, w, 0, 0, w, h);
        return rgb;
    }

    /**
     * Where the open dialog draws this key's label, {left, top, right, bottom}: what it paints
     * less what it paints without the label.
     */
    static int[] labelBounds(LoadRequest key) {
        int[] with = dialogPixels();
        String name = key.name;
        key.name = "";
        int[] without = dialogPixels();
        key.name = name;
        int w = Engine.screenWidth;
        int[] bounds = {w, Engine.screenHeight, -1, -1};
        for (int i = 0; i < with.length; i++) {
            if (with[i] != without[i]) {
                bounds[0] = Math.min(bounds[0], i % w);
                bounds[1] = Math.min(bounds[1], i / w);
                bounds[2] = Math.max(bounds[2], i % w);
                bounds[3] = Math.max(bounds[3], i / w);
            }
        }
        assertTrue(name + " shows", bounds[2] >= 0);
        return bounds;
    }

    static final class Fired implements FrameListener {
        int times;

        public void onEvent(int id, Object arg) {
            times++;
        }
    }

    /**
     * The open dialog's three soft keys stand apart, and a tap on a key's label fires that key
     * once and no other.
     */
    static void softKeysStandApartAndActOnATap() {
        FlagHolder dialog = Engine.dialog;
        LoadRequest[] keys = {dialog.leftKey, dialog.middleKey, dialog.rightKey};
        int[][] bounds = new int[3][];
        FrameListener[] listeners = new FrameListener[3];
        Fired[] fired = new Fired[3];
        for (int i = 0; i < 3; i++) {
            bounds[i] = labelBounds(keys[i]);
            listeners[i] = keys[i].listener;
            keys[i].listener = fired[i] = new Fired();
        }
        try {
            for (int i = 0; i < 3; i++) {
                for (int j = i + 1; j < 3; j++) {
                    assertTrue(keys[i].name + " apart from " + keys[j].name + " at " + Engine.screenWidth,
                            bounds[i][2] < bounds[j][0] || bounds[j][2] < bounds[i][0]
                            || bounds[i][3] < bounds[j][1] || bounds[j][3] < bounds[i][1]);
                }
            }
            for (int i = 0; i < 3; i++) {
                Host.tap((bounds[i][0] + bounds[i][2]) / 2, (bounds[i][1] + bounds[i][3]) / 2);
                for (int j = 0; j < 3; j++) {
                    assertEquals("a tap on " + keys[i].name + " fires " + keys[j].name + " at " + Engine.screenWidth,
                            i == j ? 1 : 0, fired[j].times);
                    fired[j].times = 0;
                }
            }
        } finally {
            for (int i = 0; i < 3; i++) {
                keys[i].listener = listeners[i];
            }
        }
    }

    @Test
    public void onATouchScreenTheDialogsSoftKeysStandApartAndATapActsAsTheLabelSays() {
        int width = Engine.screenWidth;
        int height = Engine.screenHeight;
        boolean touch = Engine.touchMode;
        Engine.touchMode = true;
        try {
            for (int[] size : new int[][] {{240, 320}, {width, height}}) {
                Engine.instance.sizeChanged(size[0], size[1]);
                GameMidlet.me().onEvent(93, null);
                softKeysStandApartAndActOnATap();
                Engine.closeDialog();

                AutoTaskTest.choose("Auto Giao D\u1ecbch");
                Host.ticks(1);
                softKeysStandApartAndActOnATap();
                Engine.closeDialog();
            }
        } finally {
            Engine.instance.sizeChanged(width, height);
            Engine.touchMode = touch;
            Engine.closeDialog();
        }
    }

    @Test
    public void typedDigitsReachTheOptionsOnOkAndCancelLeavesThem() {
        Settings.nmSleep = 700;
        GameMidlet.me().onEvent(93, null);
        assertSame(Engine.inputDialog, Engine.dialog);
        assertEquals("700", Engine.inputDialog.input.getText());
        Host.key('1');
        Host.key(-6);
        assertNull(Engine.dialog);
        assertEquals(700, Settings.nmSleep);

        GameMidlet.me().onEvent(93, null);
        Host.key('3');
        Host.key(-5);
        assertNull(Engine.dialog);
        assertEquals(7003, Settings.nmSleep);
    }

    @Test
    public void theTextBoxHandsItsTextBackOnOkAndTheCanvasComesBackFullScreen() throws Exception {
        TextInput field = Engine.inputDialog.input;
        GameMidlet.me().onEvent(93, null);
        Host.key(-7);
        TextBox box = textBox();
        assertTrue(!field.fullScreen);
        box.setString("1200");
        press(box, Texts.backLabel);
        waitForCanvas();
        assertTrue(field.fullScreen);
        assertEquals(String.valueOf(Settings.nmSleep), field.getText());

        Host.key(-7);
        box = textBox();
        box.setString("1200");
        Launcher.canvas.setFullScreenMode(false);
        press(box, TextInput.okLabel);
        waitForCanvas();
        assertTrue(field.fullScreen);
        assertTrue(fullScreen());
        assertEquals("1200", field.getText());
        Host.key(-5);
        assertEquals(1200, Settings.nmSleep);
    }

    @Test
    public void theTradeTaskAsksForItsPlayerAndItemInTheTwoFieldForm() {
        AutoTaskTest.choose("Auto Giao D\u1ecbch");
        RangeFormatter form = (RangeFormatter) Engine.dialog;
        Host.key('B');
        Host.key(-6);
        assertSame("no item id: the form stays open", form, Engine.dialog);
        Host.key(-2);
        Host.key('x');
        for (char c : "136791".toCharArray()) {
            Host.key(c);
        }
        assertEquals("B", form.firstField.getText());
        assertEquals("13679", form.secondField.getText());
        assertSame(form.secondField.command, form.middleKey);
        Host.key(-7);
        assertNull(Engine.dialog);
        assertNull(Engine.runner.current());
    }

    @Test
    public void digitsTypedIntoAFieldActAsNoDirectionOrFire() {
        GameMidlet.me().onEvent(93, null);
        while (Engine.inputDialog.input.getText().length() > 0) {
            Host.key(-8);
        }
        for (char c : "1500".toCharArray()) {
            Host.key(c);
        }
        assertSame("a typed 5 confirms nothing", Engine.inputDialog, Engine.dialog);
        Host.key(-5);
        assertEquals(1500, Settings.nmSleep);

        AutoTaskTest.choose("Auto Giao D\u1ecbch");
        RangeFormatter form = (RangeFormatter) Engine.dialog;
        Host.key(-2);
        for (char c : "285".toCharArray()) {
            Host.key(c);
        }
        assertEquals("", form.firstField.getText());
        assertEquals("285", form.secondField.getText());
        assertSame(form, Engine.dialog);
        Host.key(-7);
    }
}
