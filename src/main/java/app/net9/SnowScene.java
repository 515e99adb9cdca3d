/*
 * Handles commands on a text box. A command labelled Labels.OK passes the box's text to the
 * painter, and every command then switches the display back to the shared canvas. flags3 holds one
 * full-screen flag, which cinitclone sets to 1 and clears sets to null, so cinitclone must have
 * run after any clears before a command arrives.
 */
package app.net9;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class SnowScene implements CommandListener {
    private Painter painter;
    private final TextBox box;
    private static int[] flags3;

    static {
        Static.regClass(49);
        cinitclone();
    }

    SnowScene(Painter painter, TextBox box) {
        this.painter = painter;
        this.box = box;
    }

    public final void commandAction(Command command, Displayable displayable) {
        // The command is matched by its label text, not by the Command object, so any other label
        // skips the text.
        if (isNonZero((command.getLabel().equals(Labels.OK) ? 1 : 0))) {
            painter.showText(box.getString());
        }
        Display.getDisplay(MainMidlet.instance).setCurrent(Screens.canvas);
        ((Canvas)Screens.canvas).setFullScreenMode(flags3[0] != 0);
        painter.fullScreen = (flags3[0]!=0);
    }

    public static void cinitclone() {
        flags3 = new int[1];
        flags3[0] = 1;
    }

    private static boolean isNonZero(int v) {
        return v != 0;
    }

    public static void clears() {
        flags3 = null;
    }
}
