/*
 * Handles commands from a text box: the one labelled SnowLang.BACK_LABEL passes the box text to
 * the painter, and every command then restores SnowScene.canvas in full-screen mode.
 */
package app.codec6;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

/**
 *
 * Handles the text box commands: applies the typed text when confirmed
 * and returns to the full-screen canvas.
 *
 **/
public final class Snowfall implements CommandListener {

    private final TextBox textBox;
    private Painter painter;

    static {
        Static.regClass(49);
        cinitclone();
    }

    Snowfall(Painter painter, TextBox textBox) {
        this.painter = painter;
        this.textBox = textBox;
    }

    public final void commandAction(Command c, Displayable d) {
        // Labels are compared as strings, so any other command leaves the painter's text
        // unchanged.
        if ((c.getLabel()).equals(SnowLang.BACK_LABEL)) {
            painter.showText(textBox.getString());

        }
        Display.getDisplay(SnowApp.display).setCurrent(SnowScene.canvas);
        ((Canvas) (SnowScene.canvas)).setFullScreenMode(true);
        // Keeps the painter's flag matching the mode just set on the canvas.
        painter.fullScreen = true;
    }

    public static void cinitclone() {}

    public static void clears() {}
}
