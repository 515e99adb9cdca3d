/*
 * Loads, edits and saves five settings: an opponent name and four integers. loadSettings reads
 * them from a stored byte record, then builds the single form, which getInstance returns, so
 * loadSettings must run before getInstance gives a non-null form. The form's text fields start out
 * holding the current Settings values. The OK command parses them, writes them to Settings and
 * storage in the same order as the load, and then returns to the game screen, as the cancel
 * command also does.
 */
package app;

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

public final class ServerConfigForm extends Form implements CommandListener {

    private TextField opponentField, arenaMapField, arenaAreaField, fameMapField, fameAreaField;
    private Command setCommand;
    private static ServerConfigForm outBuffer;

    static {
        Static.regClass(88);
        cinitclone();
    }

    public static void loadSettings() {
        try {
            // Fields are read in the order commandAction writes them: a UTF name, then four ints.
            // Changing either order without the other misreads the record.
            DataInputStream dataStream = new DataInputStream(new ByteArrayInputStream(Storage.load("V6danhvong")));
            Settings.ldName = dataStream.readUTF();
            Settings.ldMap = dataStream.readInt();
            Settings.ldKhu = dataStream.readInt();
            Settings.dvMap = dataStream.readInt();
            Settings.dvKhu = dataStream.readInt();
            dataStream.close();
            System.out.println("LDName=" + Settings.ldName + " ldMap=" + Settings.ldMap
                    + " ldKhu=" + Settings.ldKhu + " dvMap=" + Settings.dvMap + " dvKhu=" + Settings.dvKhu);
        } catch (Exception e) {
            // Missing or unreadable settings keep the current values.
        }
        // The form is built after the read so its fields show the loaded values. It is built even
        // when loading fails, so a form exists once loadSettings has run.
        outBuffer = new ServerConfigForm();
    }

    public static ServerConfigForm getInstance() {
        // This is null until loadSettings runs and again after clears.
        return outBuffer;
    }

    private ServerConfigForm() {
        super("Cài đặt");
        this.append(opponentField = new TextField("Đối thủ là", Settings.ldName, 1024, TextField.ANY));
        // A NUMERIC field with a maximum size of 3 keeps each entry to three characters, so 999 is
        // the largest value that can be typed.
        this.append(arenaMapField = new TextField("Map lôi đài ", String.valueOf(Settings.ldMap), 3, TextField.NUMERIC));
        this.append(arenaAreaField = new TextField("Khu lôi đài ", String.valueOf(Settings.ldKhu), 3, TextField.NUMERIC));
        this.append(fameMapField = new TextField("Map danh vọng ", String.valueOf(Settings.dvMap), 3, TextField.NUMERIC));
        this.append(fameAreaField = new TextField("Khu danh vọng ", String.valueOf(Settings.dvKhu), 3, TextField.NUMERIC));
        // setCommand is kept so commandAction can match OK by reference. The cancel command is not
        // stored, so any other command falls straight through to the return to the game screen.
        super.addCommand(setCommand = new Command("Đặt giá trị", Command.OK, 1));
        super.addCommand(new Command("Thoát", Command.CANCEL, 1));
        super.setCommandListener(this);
    }

    public final void commandAction(Command c, Displayable d) {
        if (c == setCommand) {
            try {
                // An empty or non-numeric field throws during parsing; nothing is changed or saved
                // and the form stays open.
                String name = opponentField.getString().trim();
                int ldMap = Integer.parseInt(arenaMapField.getString());
                int ldKhu = Integer.parseInt(arenaAreaField.getString());
                int dvMap = Integer.parseInt(fameMapField.getString());
                int dvKhu = Integer.parseInt(fameAreaField.getString());
                // Settings change only after all four integers parse, so a bad field never leaves
                // them partly updated.
                Settings.ldName = name;
                Settings.ldMap = ldMap;
                Settings.ldKhu = ldKhu;
                Settings.dvMap = dvMap;
                Settings.dvKhu = dvKhu;
                ByteArrayOutputStream outDataStream = new ByteArrayOutputStream();
                DataOutputStream dataOut = new DataOutputStream(outDataStream);
                // A failure while writing or saving is only printed. Settings keep the new values
                // and the display still returns to the game.
                try {
                    dataOut.writeUTF(Settings.ldName);
                    dataOut.writeInt(Settings.ldMap);
                    dataOut.writeInt(Settings.ldKhu);
                    dataOut.writeInt(Settings.dvMap);
                    dataOut.writeInt(Settings.dvKhu);
                    dataOut.flush();
                    outDataStream.flush();
                    System.out.println("Save LDName=" + Settings.ldName + " ldMap=" + Settings.ldMap
                            + " ldKhu=" + Settings.ldKhu + " dvMap=" + Settings.dvMap + " dvKhu=" + Settings.dvKhu);
                    // The bytes are saved under the same key that loadSettings reads.
                    Storage.save("V6danhvong", outDataStream.toByteArray());
                } catch (Exception z) {
                    z.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Returning here skips the screen switch, so the user can correct the field.
                return;
            }
        }
        // Either command returns to the game screen, unless a field fails to parse.
        Display.getDisplay(Snow.instance).setCurrent(GameCanvas.instance);
        ((Canvas) GameCanvas.instance).setFullScreenMode(true);
    }

    public static void cinitclone() {
        // No static state needs initializing.
    }

    public static void clears() {
        // After this, getInstance returns null until loadSettings runs again.
        outBuffer = null;
    }

}
