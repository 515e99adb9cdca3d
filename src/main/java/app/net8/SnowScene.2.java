/*
 * Handles commands from a text box. When the chosen command's label matches BuffController.label,
 * the typed text goes to the painter; every command then switches the display back to the shared
 * screen and applies the full-screen flag to both the canvas and the painter. The flag lives in a
 * static one-element array that class loading sets to 1.
 */
package app.net8;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class SnowScene implements CommandListener {
    private Painter painter;
    private final TextBox textBox;
    // Single-element table holding the full-screen flag (1 = on)
    private static int[] fullScreenFlags;

    SnowScene(Painter painter2, TextBox textBox2) {
        this.painter = painter2;
        this.textBox = textBox2;
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (isNonZero(command.getLabel().equals(BuffController.label) ? 1 : 0)) {
            this.painter.setText(this.textBox.getString());
        }
        Display.getDisplay(MidletHolder.midlet).setCurrent(ScreenHolder.screen);
        ((Canvas) ScreenHolder.screen).setFullScreenMode(fullScreenFlags[0] != 0);
        this.painter.fullScreen = fullScreenFlags[0] != 0;
    }

    static {
        Static.regClass(49);
        cinitclone();
    }

    public static void cinitclone() {
        initFlags();
    }

    private static void initFlags() {
        fullScreenFlags = new int[1];
        fullScreenFlags[0] = 1;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    /**
     * Afterwards the flag array is null, so commandAction throws NullPointerException until
     * cinitclone runs again.
     */
    public static void clears() {
        fullScreenFlags = null;
    }
}
