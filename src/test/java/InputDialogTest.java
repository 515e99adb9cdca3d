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

/** The input dialogs (#109 as the options' "next map" dialog, #35 as the trade task's) and the phone's text box (#49). */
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

    @Test
    public void typedDigitsReachTheOptionsOnOkAndCancelLeavesThem() {
        Settings.nmSleep = 700;
        GameMidlet.me().onEvent(93, null);
        assertSame(Engine.inputDialog, Engine.dialog);
        assertEquals("700", Engine.inputDialog.scene.getText());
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
        TextInput field = Engine.inputDialog.scene;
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
        assertEquals("B", form.scene.getText());
        assertEquals("13679", form.drawable.getText());
        assertSame(form.drawable.command, form.taskBase);
        Host.key(-7);
        assertNull(Engine.dialog);
        assertNull(Engine.runner.current());
    }

    @Test
    public void digitsTypedIntoAFieldActAsNoDirectionOrFire() {
        GameMidlet.me().onEvent(93, null);
        while (Engine.inputDialog.scene.getText().length() > 0) {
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
        assertEquals("", form.scene.getText());
        assertEquals("285", form.drawable.getText());
        assertSame(form, Engine.dialog);
        Host.key(-7);
    }
}
