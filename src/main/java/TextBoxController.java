import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

/**
 * TextBoxController - CommandListener for the TextInput's text box.
 *
 * When OK is pressed, the typed text is handed to the input. In every case
 * the display switches back to the main canvas in full-screen mode.
 */
public final class TextBoxController implements CommandListener {

    /** Receiver of the entered text. */
    private TextInput input;

    /** The TextBox that is currently displayed. */
    private final TextBox textBox;

    // flags3[0] holds 1, used as the "true" value for full-screen mode.
    private static int[] flags3;

    static {
        Static.regClass(49);
        cinitclone();
    }

    /**
     * Both references are kept so the handler can read the box's text and notify the input later.
     */
    TextBoxController(TextInput input, TextBox textBox) {
        this.input = input;
        this.textBox = textBox;
    }

    public final void commandAction(Command cmd, Displayable unused) {
        // 1. If OK was pressed, deliver the text to the input.
        boolean okPressed = cmd.getLabel().equals(TextInput.okLabel);
        // Only a command whose label equals the OK label delivers text; any other command drops
        // the typed text and just returns to the canvas.
        if (isNonZero(okPressed ? 1 : 0)) {
            input.setText(textBox.getString());
        }

        // 2. Switch back to the main canvas.
        Display.getDisplay(Launcher.midlet).setCurrent(Launcher.canvas);

        // 3. Turn full-screen mode on again.
        Launcher.canvas.setFullScreenMode(flags3[0] != 0);
        // Keeps the input's flag matching the canvas mode just set.
        input.fullScreen = flags3[0] != 0;
    }

    /** Static initialisation entry point used by the Static dispatcher. */
    public static void cinitclone() {
        initFlags();
    }

    /** One-time init for the static flag cell. */
    private static void initFlags() {
        flags3 = new int[1];
        // Requires this cell to exist: after clears() sets it to null, commandAction fails until
        // cinitclone runs again.
        flags3[0] = " ".length(); // 1
    }

    private static boolean isNonZero(int v) { return v != 0; }

    /** Releases the static state (Static dispatcher calls). */
    public static void clears() { flags3 = null; }
}
