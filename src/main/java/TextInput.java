import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The one-line text field drawn on the canvas by the input dialogs and the chat bar: keys type
 * into it, and its own command or a tap opens the phone's text box, whose
 * OK hands the typed text back through TextBoxController.
 */
public final class TextInput implements FrameListener {
    /** The label of the text box's OK command; TextBoxController compares command labels to it. */
    public static String okLabel = "OK";
    /** The label of the field's own command, which opens the text box. */
    public static String inputLabel = "Nh\u1eadp";

    public int x;
    public int y;
    public int width;
    public int height;
    public boolean focused;
    /** Drawn before the field by its owner, and the title of the text box. */
    public String label = "";
    /** A prefix shown before the text (the chat bar's target). */
    public String prefix;
    /** False while the text box covers the canvas. */
    public boolean fullScreen = true;
    public LoadRequest command;

    private String text = "";
    private int maxLength = 100;
    private int inputMode;

    public TextInput() {
        height = Fonts.normal.getHeight() + 2;
        command = new LoadRequest(inputLabel, this, 1, null);
    }

    public String getText() {
        return text;
    }

    public void setText(String s) {
        text = s == null ? "" : s;
        if (text.length() > maxLength) {
            text = text.substring(0, maxLength);
        }
    }

    public void setMaxLength(int n) {
        maxLength = n;
        setText(text);
    }

    /** The input mode: 1 takes digits only, anything else any text. */
    public void setInputMode(int n) {
        inputMode = n;
    }

    /** Removes the last character. */
    public void deleteChar() {
        if (text.length() > 0) {
            text = text.substring(0, text.length() - 1);
        }
    }

    /** Typed keys: digits always, other characters unless the mode takes digits only; clear (-8) deletes. */
    public void keyPressed(int keyCode) {
        if (!focused) {
            return;
        }
        if (keyCode == -8) {
            deleteChar();
        } else if (keyCode >= '0' && keyCode <= '9' || inputMode != 1 && keyCode >= ' ' && keyCode < 0xffff) {
            setText(text + (char) keyCode);
            // A key the field takes acts as no direction or fire: its key slot (Engine.slotOf) is let go.
            int slot = Engine.slotOf(keyCode);
            if (slot >= 0) {
                Engine.keyPressed[slot] = Engine.keyHeld[slot] = false;
            }
        }
    }

    /** Once a frame: a tap on the focused field opens the text box. */
    public void update() {
        if (focused && Engine.pointerReleased && Engine.isPointerIn(x, y, width, height)) {
            Engine.pointerReleased = false;
            open();
        }
    }

    /** Shows the phone's text box over the canvas, holding the current text. */
    public void open() {
        TextBox box = new TextBox(label, text, maxLength, inputMode == 1 ? TextField.NUMERIC : TextField.ANY);
        box.addCommand(new Command(okLabel, Command.OK, 1));
        box.addCommand(new Command(Texts.backLabel, Command.BACK, 1));
        box.setCommandListener(new TextBoxController(this, box));
        fullScreen = false;
        Display.getDisplay(Launcher.midlet).setCurrent(box);
    }

    public void onEvent(int id, Object arg) {
        open();
    }

    public void paint(Painter painter) {
        painter.setClip(x, y, width, height);
        painter.setColor(0xffffff);
        painter.fillRect(x, y, width, height);
        painter.setColor(focused ? 0xff8000 : 0x808080);
        painter.drawRect(x, y, width - 1, height - 1);
        String shown = (prefix == null ? "" : prefix) + text + (focused && Engine.frameCount % 10 < 5 ? "|" : "");
        int over = Fonts.normal.stringWidth(shown) - (width - 4);
        Fonts.normal.drawString(painter, shown, x + 2 - (over > 0 ? over : 0), y + 1, 0, 0);
        painter.setClip(0, 0, Engine.screenWidth, Engine.screenHeight);
    }
}
