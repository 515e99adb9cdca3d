/*
 * Builds a settings form with one text field and four numeric fields, pre-filled from the static
 * values in fieldLimits. It persists those values as one byte record through TableCipher.end under
 * a fixed key. loadSettings must run first: it reads the record, copies it into fieldLimits, then
 * creates the single instance that getInstance returns. Choosing the save command parses the
 * fields back into fieldLimits and writes them in the order loadSettings reads them, and any
 * command then returns the display to the game canvas. The static initializer fills constants53
 * before any instance exists, since the constructor reads it.
 */
package o;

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
extends Form implements CommandListener {
    private TextField SlotTable;
    private TextField nameField;
    private Command offset;
    private static SnowScene outBuffer;
    private TextField TaskBase;
    private TextField count;
    private TextField opponentField;
    private static int[] constants53;

    public static void loadSettings() {
        try {
            // The record is a UTF string followed by four ints and must match the write order in
            // commandAction, or values shift into the wrong fields. Any failure, such as a missing
            // or short record, is swallowed: fieldLimits keeps whatever was read before the error,
            // and the form is still built.
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(TableCipher.end("V6danhvong"));
            DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
            fieldLimits.ldName = dataInputStream.readUTF();
            fieldLimits.ldMap = dataInputStream.readInt();
            fieldLimits.ldKhu = dataInputStream.readInt();
            fieldLimits.dvMap = dataInputStream.readInt();
            fieldLimits.dvKhu = dataInputStream.readInt();
            dataInputStream.close();
            byteArrayInputStream.close();
            System.out.println("LDName=" + fieldLimits.ldName + " ldMap=" + fieldLimits.ldMap + " ldKhu=" + fieldLimits.ldKhu + " dvMap=" + fieldLimits.dvMap + " dvKhu=" + fieldLimits.dvKhu);
        }
        catch (Exception exception) {
        }
        outBuffer = new SnowScene();
    }

    public static SnowScene getInstance() {
        return outBuffer;
    }

    private SnowScene() {
        super("Cài \u0111\u1eb7t");
        // Under MIDP, constraint 0 is ANY with room for 1024 characters. The four fields below use
        // NUMERIC (2) with a limit of 3 characters, so a value such as 999 fits.
        this.append(this.opponentField = new TextField("\u0110\u1ed1i th\u1ee7 l\u00e0", fieldLimits.ldName, constants53[0], constants53[1]));
        this.append(this.nameField = new TextField("Map l\u00f4i \u0111\u00e0i ", "" + fieldLimits.ldMap, constants53[2], constants53[3]));
        this.append(this.SlotTable = new TextField("Khu l\u00f4i \u0111\u00e0i ", "" + fieldLimits.ldKhu, constants53[2], constants53[3]));
        this.append(this.TaskBase = new TextField("Map danh v\u1ecdng ", "" + fieldLimits.dvMap, constants53[2], constants53[3]));
        this.append(this.count = new TextField("Khu danh v\u1ecdng ", "" + fieldLimits.dvKhu, constants53[2], constants53[3]));
        // Command type 4 is OK and the exit command uses type 3, CANCEL, both with priority 1.
        this.addCommand(this.offset = new Command("\u0110\u1eb7t gi\u00e1 tr\u1ecb", constants53[4], constants53[5]));
        this.addCommand(new Command("Tho\u00e1t", constants53[2], constants53[5]));
        this.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (isSame(command, this.offset)) {
            try {
                fieldLimits.ldName = this.opponentField.getString().trim();
                // An empty numeric field makes parseInt throw. ldName is already updated in memory
                // by then, but nothing is written: with a blank first map field, the old stored
                // record stays as it was.
                fieldLimits.ldMap = Integer.parseInt(this.nameField.getString());
                fieldLimits.ldKhu = Integer.parseInt(this.SlotTable.getString());
                fieldLimits.dvMap = Integer.parseInt(this.TaskBase.getString());
                fieldLimits.dvKhu = Integer.parseInt(this.count.getString());
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
                try {
                    dataOutputStream.writeUTF(fieldLimits.ldName);
                    dataOutputStream.writeInt(fieldLimits.ldMap);
                    dataOutputStream.writeInt(fieldLimits.ldKhu);
                    dataOutputStream.writeInt(fieldLimits.dvMap);
                    dataOutputStream.writeInt(fieldLimits.dvKhu);
                    dataOutputStream.flush();
                    byteArrayOutputStream.flush();
                    System.out.println("Save LDName=" + fieldLimits.ldName + " ldMap=" + fieldLimits.ldMap + " ldKhu=" + fieldLimits.ldKhu + " dvMap=" + fieldLimits.dvMap + " dvKhu=" + fieldLimits.dvKhu);
                    TableCipher.end("V6danhvong", byteArrayOutputStream.toByteArray());
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // This runs for every command, including a failed save, so the form is always left for the
        // game canvas. constants53[5] is 1, so full-screen mode is set to true.
        Display.getDisplay(MainMidlet.instance).setCurrent(GameScreen.canvas);
        ((Canvas) GameScreen.canvas).setFullScreenMode(constants53[5] != 0);
    }

    /**
     * After this, cinitclone must run again before a new instance is built, because the
     * constructor reads constants53.
     */
    public static void clears() {
        outBuffer = null;
        constants53 = null;
    }

    // Text field sizes/constraints and command types/priority
    private static void initConstants() {
        constants53 = new int[6];
        SnowScene.constants53[0] = 1 << 10;
        SnowScene.constants53[1] = 0;
        SnowScene.constants53[2] = 2 + 1;
        SnowScene.constants53[3] = 1 << 1;
        constants53[4] = 1 << (1 + 1);
        SnowScene.constants53[5] = 1;
    }

    /**
     * This compares references, so only the exact Command object held in offset counts as the save
     * command.
     */
    private static boolean isSame(Object object, Object object2) {
        return object == object2;
    }

    static {
        Static.regClass(88);
        SnowScene.cinitclone();
    }

    public static void cinitclone() {
        SnowScene.initConstants();
    }
}
