/*
 * Edits and persists five settings kept in GameData: an opponent name plus map and zone numbers
 * for the arena and for reputation. clears0 reads them from the "V6danhvong" record and builds the
 * single form. commandAction parses the edited fields back into GameData, writes the same record
 * in the same field order, and hands the display back to the game canvas. The values array must be
 * filled before the form is built, and clears drops both.
 */
package m;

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

public final class SnowScene
extends Form
implements CommandListener {
    private TextField opponentField;
    private TextField nameField;
    private TextField zoneField;
    private TextField rankMapField;
    private TextField rankZoneField;
    /**
     * The set command, told apart from the exit command by reference identity in commandAction.
     */
    private Command IdleAutoTask;
    private static SnowScene paused2;
    /**
     * Shared constants: [0] is the name field's maximum size, [2] serves both as the numeric
     * fields' maximum size and as the exit command's type, and [5] is the command priority and
     * turns full-screen mode on.
     */
    private static int[] values;

    static {
        // initValues must run at class load because the constructor reads values.
        Static.regClass(88);
        SnowScene.cinitclone();
    }

    // Loads the saved arena/reputation settings, then creates the form.
    public static void clears0() {
        // Fields are read in the order commandAction writes them. If the record is absent or
        // short, the exception is swallowed, GameData keeps its current values, and the form is
        // still built.
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(SaveData.readRecord("V6danhvong"));
            DataInputStream c = new DataInputStream(byteArrayInputStream);
            GameData.ldName = c.readUTF();
            GameData.ldMap = c.readInt();
            GameData.ldKhu = c.readInt();
            GameData.dvMap = c.readInt();
            GameData.dvKhu = c.readInt();
            c.close();
            byteArrayInputStream.close();

            System.out.println("LDName="
                    + GameData.ldName
                    + " ldMap="
                    + GameData.ldMap
                    + " ldKhu="
                    + GameData.ldKhu
                    + " dvMap="
                    + GameData.dvMap
                    + " dvKhu="
                    + GameData.dvKhu);

        } catch (Exception e) {
        }
        SnowScene.paused2 = new SnowScene();
    }

    public static SnowScene getInstance() {
        return paused2;
    }

    /**
     * Each field is prefilled from GameData, so values loaded by clears0 appear when the form
     * opens.
     */
    private SnowScene() {
        super("C\u00e0i \u0111\u1eb7t");
        this.append(this.opponentField = new TextField("\u0110\u1ed1i th\u1ee7 l\u00e0", GameData.ldName, values[0], values[1]));
        this.append(this.nameField = new TextField("Map l\u00f4i \u0111\u00e0i ", "" + GameData.ldMap, values[2], values[3]));
        this.append(this.zoneField = new TextField("Khu l\u00f4i \u0111\u00e0i ", "" + GameData.ldKhu, values[2], values[3]));
        this.append(this.rankMapField = new TextField("Map danh v\u1ecdng ", "" + GameData.dvMap, values[2], values[3]));
        this.append(this.rankZoneField = new TextField("Khu danh v\u1ecdng ", "" + GameData.dvKhu, values[2], values[3]));
        this.addCommand(this.IdleAutoTask = new Command("\u0110\u1eb7t gi\u00e1 tr\u1ecb", values[4], values[5]));
        this.addCommand(new Command("Tho\u00e1t", values[2], values[5]));
        this.setCommandListener(this);
    }

    @Override
    public final void commandAction(Command c, Displayable displayable) {
        // Any other command, such as exit, skips saving and only returns to the canvas.
        if (SnowScene.isSame(c, IdleAutoTask)) {
            try {
                // Parsing stops at the first bad number. With map "12" and zone "x", ldName and
                // ldMap are updated, ldKhu and later values stay unchanged, and no record is
                // written.
                GameData.ldName = this.opponentField.getString().trim();
                GameData.ldMap = Integer.parseInt(this.nameField.getString());
                GameData.ldKhu = Integer.parseInt(this.zoneField.getString());
                GameData.dvMap = Integer.parseInt(this.rankMapField.getString());
                GameData.dvKhu = Integer.parseInt(this.rankZoneField.getString());
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
                try {
                    dataOutputStream.writeUTF(GameData.ldName);
                    dataOutputStream.writeInt(GameData.ldMap);
                    dataOutputStream.writeInt(GameData.ldKhu);
                    dataOutputStream.writeInt(GameData.dvMap);
                    dataOutputStream.writeInt(GameData.dvKhu);
                    dataOutputStream.flush();
                    byteArrayOutputStream.flush();
                    System.out.println("Save LDName="
                            + GameData.ldName
                            + " ldMap="
                            + GameData.ldMap
                            + " ldKhu="
                            + GameData.ldKhu
                            + " dvMap="
                            + GameData.dvMap
                            + " dvKhu="
                            + GameData.dvKhu);
                    SaveData.writeRecord("V6danhvong", byteArrayOutputStream.toByteArray());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached after every command, whether saving succeeded, failed or was skipped.
        Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
        ((Canvas) GameCanvas.instance).setFullScreenMode(values[5] != 0);
    }

    public static void cinitclone() {
        SnowScene.initValues();
    }

    private static void initValues() {
        values = new int[6];
        SnowScene.values[4] = 1 << (1 << 1);
        // A value ANDed with its own complement is zero, so values[1] is 0.
        SnowScene.values[1] = (0x50 ^ 0x55) << (1 << 1) & ~((0xc6 ^ 0xc3) << (1 << 1));
        SnowScene.values[2] = 3;
        SnowScene.values[3] = 1 << 1;
        SnowScene.values[0] = 1 << (((0xa1 ^ 0x8e) << (1 << 1) ^ 135 + 67 - 32 + 15) << 1);
        SnowScene.values[5] = 1;
    }

    /**
     * Compares references, not Command contents.
     */
    private static boolean isSame(Object first, Object second) {
        return first == second;
    }

    /**
     * After this, getInstance returns null, and a new form can only be built once cinitclone
     * refills values.
     */
    public static void clears() {
        SnowScene.paused2 = null;
        values = null;
    }
}
