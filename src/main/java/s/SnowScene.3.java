/*
 * Loads a saved name and four integers into GameSettings, then builds one settings form that shows
 * them. When the user confirms, the form parses the edited fields back into GameSettings and
 * writes them to the same record. The record holds one UTF string followed by four ints, and
 * reading and writing use that same order. loadFlakes must run before update() can return the
 * form, and clears() drops the form so update() returns null until loadFlakes runs again.
 */
package s;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

public final class SnowScene extends Form implements CommandListener
{
    private TextField ldNameField;
    private TextField ldMapField;
    private TextField ldKhuField;
    private TextField dvMapField;
    private TextField dvKhuField;
    private Command setValueCommand;
    /**
     * The single shared form, created in loadFlakes and released in clears.
     */
    private static SnowScene outBuffer;

    /**
     * Reads fields in the order commandAction writes them. Any exception, such as a missing record
     * or short data, stops reading, so fields not yet read keep their current values.
     */
    public static void loadFlakes() {
        try {
            ByteArrayInputStream input = new ByteArrayInputStream(SaveData.readBytes("V6danhvong"));
            final DataInputStream dataIn = new DataInputStream(input);
            GameSettings.ldName = dataIn.readUTF();
            GameSettings.ldMap = dataIn.readInt();
            GameSettings.ldKhu = dataIn.readInt();
            GameSettings.dvMap = dataIn.readInt();
            GameSettings.dvKhu = dataIn.readInt();
            dataIn.close();
            input.close();
            System.out.println(new StringBuffer().append("LDName=").append(GameSettings.ldName).append(" ldMap=").append(GameSettings.ldMap).append(" ldKhu=").append(GameSettings.ldKhu).append(" dvMap=").append(GameSettings.dvMap).append(" dvKhu=").append(GameSettings.dvKhu).toString());
        }
        catch (Exception e) {
            // Missing or unreadable settings keep the current values.
        }
        // Built after loading, even when loading fails, so the form's fields start from whatever
        // values loading left.
        SnowScene.outBuffer = new SnowScene();
    }
    
    public static SnowScene update() {
        return SnowScene.outBuffer;
    }
    
    /**
     * Private, so the only instance is the one loadFlakes creates.
     */
    private SnowScene() {
        super("C\u00e0i \u0111\u1eb7t");
        this.append(this.ldNameField = new TextField("\u0110\u1ed1i th\u1ee7 l\u00e0", GameSettings.ldName, 1024, 0));
        // Constraint 2 is TextField.NUMERIC with a maximum size of 3, so each integer field holds
        // at most three characters, such as 999 or -99.
        this.append(this.ldMapField = new TextField("Map l\u00f4i \u0111\u00e0i ", new StringBuffer().append(GameSettings.ldMap).toString(), "   ".length(), 1 << 1));
        this.append(this.ldKhuField = new TextField("Khu l\u00f4i \u0111\u00e0i ", new StringBuffer().append(GameSettings.ldKhu).toString(), "   ".length(), 1 << 1));
        this.append(this.dvMapField = new TextField("Map danh v\u1ecdng ", new StringBuffer().append(GameSettings.dvMap).toString(), "   ".length(), 1 << 1));
        this.append(this.dvKhuField = new TextField("Khu danh v\u1ecdng ", new StringBuffer().append(GameSettings.dvKhu).toString(), "   ".length(), 1 << 1));
        // Type 4 is Command.OK; the next command uses type 3, Command.CANCEL, and both have
        // priority 1.
        super.addCommand(this.setValueCommand = new Command("\u0110\u1eb7t gi\u00e1 tr\u1ecb", 4, " ".length()));
        super.addCommand(new Command("Tho\u00e1t", "   ".length(), " ".length()));
        super.setCommandListener((CommandListener)this);
    }
    
    /**
     * Only the OK command saves; any other command goes straight to showing the canvas.
     */
    public final void commandAction(final Command command, final Displayable displayable) {
        if (command == this.setValueCommand) {
            try {
                GameSettings.ldName = this.ldNameField.getString().trim();
                // An empty or unparsable field throws here and skips the save, while values
                // assigned on earlier lines stay changed. For example, with ldKhuField empty,
                // ldName and ldMap are updated, the rest are not, and nothing is written.
                GameSettings.ldMap = Integer.parseInt(this.ldMapField.getString());
                GameSettings.ldKhu = Integer.parseInt(this.ldKhuField.getString());
                GameSettings.dvMap = Integer.parseInt(this.dvMapField.getString());
                GameSettings.dvKhu = Integer.parseInt(this.dvKhuField.getString());
                final ByteArrayOutputStream output = new ByteArrayOutputStream();
                final DataOutputStream dataOut = new DataOutputStream(output);
                try {
                    dataOut.writeUTF(GameSettings.ldName);
                    dataOut.writeInt(GameSettings.ldMap);
                    dataOut.writeInt(GameSettings.ldKhu);
                    dataOut.writeInt(GameSettings.dvMap);
                    dataOut.writeInt(GameSettings.dvKhu);
                    dataOut.flush();
                    output.flush();
                    System.out.println(new StringBuffer().append("Save LDName=").append(GameSettings.ldName).append(" ldMap=").append(GameSettings.ldMap).append(" ldKhu=").append(GameSettings.ldKhu).append(" dvMap=").append(GameSettings.dvMap).append(" dvKhu=").append(GameSettings.dvKhu).toString());
                    // Uses the same key that loadFlakes reads.
                    SaveData.writeBytes("V6danhvong", output.toByteArray());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs after either command and after any failure, returning to the game canvas in
        // full-screen mode.
        Display.getDisplay(Main.screen).setCurrent(GameCanvas.instance);
        ((Canvas)GameCanvas.instance).setFullScreenMode(true);
    }
    
    public static void cinitclone() {
        // No static constants to initialise.
    }
    
    /**
     * After this, update() returns null until loadFlakes builds a new form.
     */
    public static void clears() {
        SnowScene.outBuffer = null;
    }
    
    static {
        Static.regClass(88);
        cinitclone();
    }
}
