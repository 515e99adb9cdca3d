/*
 * Handles commands from a text-entry screen. A command whose label equals Drawable.str_cmdBack
 * hands the TextBox contents to the scene; then every command switches the display back to
 * Screens.mainCanvas in full-screen mode and stores the same flag on the scene. The flag is read
 * from a static array that cinitclone fills and clears() sets to null, so commandAction needs
 * cinitclone to have run since the last clears().
 */
package q;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class MenuListener implements CommandListener {

    private SnowScene scene;
    private final TextBox textBox;
    // constants[0] holds 1 and serves as the full-screen flag
    private static int[] constants;

    static {
        Static.regClass(49);
        cinitclone();
    }

    MenuListener(SnowScene scene, TextBox textBox) {
        this.scene = scene;
        this.textBox = textBox;
    }

    public final void commandAction(Command command, Displayable displayable) {
        // The label is compared by string equality, so only that command submits the text, and any
        // other command just leaves the screen.
        if (isTrue(
            command.getLabel().equals(
            Drawable.str_cmdBack
            ) ? 1 : 0)) scene.onTextEntered(textBox.getString());
        Display.getDisplay(MainMidlet.instance).setCurrent(Screens.mainCanvas);
        ((Canvas) (Screens.mainCanvas)).setFullScreenMode(
                constants[0]
                != 0);
        // Kept equal to the canvas setting just made, so the scene's flag matches the real display
        // mode.
        scene.fullScreen =
        constants[0]
        != 0;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = " ".length();
    }

    private static boolean isTrue(int i) {
        return i != 0;
    }

    public static void clears() {
        constants = null;
    }

}
