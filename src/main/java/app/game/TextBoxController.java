/*
 * Handles commands from a text-entry box. The confirm command passes the typed string to the
 * MidletHost. Any command then puts the shared screen back on the display and restores full-screen
 * mode. That mode comes from flags3, which is built during class initialization, so clears must
 * not run before a command arrives.
 */
package app.game;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class TextBoxController implements CommandListener {
    private MidletHost host;
    private final TextBox textBox;

    TextBoxController(MidletHost painter, TextBox box) {
        host = painter;
        textBox = box;
    }

    public final void commandAction(Command command, Displayable displayable) {
        // Only a command whose label equals ConfirmLabel.confirmLabel delivers the text; any other
        // command discards it.
        if (isNonZero(command.getLabel().equals(ConfirmLabel.confirmLabel) ? 1 : 0)) {
            host.onTextEntered(textBox.getString());
        }
        // go back to the main screen in full screen mode
        Display.getDisplay(GameMidlet.instance).setCurrent(ScreenHolder.screen);
        ((Canvas) ScreenHolder.screen).setFullScreenMode(flags3[0] != 0);
        // Keeps the host's flag in step with the mode just applied to the canvas.
        host.fullScreen = flags3[0] != 0;
    }

    static {
        Static.regClass(49);
        cinitclone();
    }

    public static void cinitclone() {
        initFlags();
    }

    private static int[] flags3;

    private static void initFlags() {
        // The length is 0 + (0x2A ^ 0x2B) = 0 + 1 = 1.
        flags3 = new int["".length() + (0x2A ^ 0x2B)];
        // Element 0 becomes 1, so commandAction always restores full-screen mode.
        flags3["".length()] = " ".length();
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    public static void clears() {
        // After this, commandAction throws NullPointerException until cinitclone runs again.
        flags3 = null;
    }
}
