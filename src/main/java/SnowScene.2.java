/*
 * Listens for commands on a text box. The confirm command hands the typed text to the painter for
 * sending. Every command then switches back to the shared screen and reapplies full-screen mode
 * from a static flag, which cinitclone sets and clears nulls.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class SnowScene
implements CommandListener {
    private Painter painter;
    private final TextBox textBox;
    // Holds a single non-zero value, read as "true".
    private static int[] flags3;

    static {
        Static.regClass(49);
        cinitclone();
    }

    SnowScene(Painter painter, TextBox textBox) {
        this.painter = painter;
        this.textBox = textBox;
    }

    public final void commandAction(Command command, Displayable displayable) {
        // Labels are compared by text, so any other command only returns to the screen.
        if (command.getLabel().equals(Labels.CONFIRM)) {
            this.painter.sendSms(this.textBox.getString());
        }
        Display.getDisplay(MainMidlet.instance).setCurrent(ScreenHolder.screen);
        ((Canvas)ScreenHolder.screen).setFullScreenMode(SnowScene.flags3[0] != 0);
        // Keeps the painter's flag in step with the canvas mode just set.
        this.painter.fullScreen = SnowScene.flags3[0] != 0;
    }

    public static void cinitclone() {
        initFlags();
    }

    private static void initFlags() {
        flags3 = new int[1];
        flags3[0] = 1;
    }

    public static void clears() {
        // Reading flags3[0] in commandAction needs cinitclone to run again after this.
        flags3 = null;
    }
}
