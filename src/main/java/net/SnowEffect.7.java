/*
 * A settings form that loads five values from a saved byte record into shared Settings fields,
 * shows them as editable text fields, and on the set command parses the fields and writes them
 * back in the same order. The static block fills fieldParams before loadSettings runs, because the
 * constructor reads it. loadSettings then builds the single instance that getInstance returns. Any
 * command sends the display back to the main canvas.
 */
package net;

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

public final class SnowEffect
extends Form
implements CommandListener {
    private static SnowEffect outBuffer;
    private TextField SnowScene;
    private TextField Drawable;
    private TextField SlotTable;
    private TextField TaskBase;
    private TextField count;
    private Command offset;
    private static int[] fieldParams;

	public static void loadSettings() {
		try {
			// The record is read as one UTF string then four ints. If the record is missing or
			// short, it throws and the catch keeps the current Settings values; the form is still
			// built below.
			ByteArrayInputStream bis = new ByteArrayInputStream(
					SaveStore.readSaveData("V6danhvong"));
			DataInputStream inputStream = new DataInputStream(bis);
			Settings.nameField = inputStream.readUTF();
			Settings.start = inputStream.readInt();
			Settings.end = inputStream.readInt();
			Settings.frameIndexes = inputStream.readInt();
			Settings.count = inputStream.readInt();
			inputStream.close();
			bis.close();
			System.out.println("LDName=" + Settings.nameField + " ldMap="
					+ Settings.start + " ldKhu=" + Settings.end + " dvMap="
					+ Settings.frameIndexes + " dvKhu=" + Settings.count);
		} catch (Exception localException) {
			// no saved settings: keep the current values
		}
		// Built after reading, so the fields show the loaded values.
		outBuffer = new SnowEffect();
	}

    public static SnowEffect getInstance() {
        return outBuffer;
    }

    private SnowEffect() {
        super("C\u00e0i \u0111\u1eb7t");
        // Under MIDP constants, the name field gets size 1024 with constraint ANY (0); the four
        // number fields below get size 3 with constraint NUMERIC (2).
        this.append(this.SnowScene = new TextField("\u0110\u1ed1i th\u1ee7 l\u00e0", Settings.nameField, fieldParams[0], fieldParams[1]));
        this.append(this.Drawable = new TextField("Map l\u00f4i \u0111\u00e0i ", new StringBuffer().append(Settings.start).toString(), fieldParams[2], fieldParams[3]));
        this.append(this.SlotTable = new TextField("Khu l\u00f4i \u0111\u00e0i ", new StringBuffer().append(Settings.end).toString(), fieldParams[2], fieldParams[3]));
        this.append(this.TaskBase = new TextField("Map danh v\u1ecdng ", new StringBuffer().append(Settings.frameIndexes).toString(), fieldParams[2], fieldParams[3]));
        this.append(this.count = new TextField("Khu danh v\u1ecdng ", new StringBuffer().append(Settings.count).toString(), fieldParams[2], fieldParams[3]));
        // Type 4 is OK and type 3 is CANCEL, both at priority 1; only this command's reference is
        // kept for the check in commandAction.
        this.addCommand(this.offset = new Command("\u0110\u1eb7t gi\u00e1 tr\u1ecb", fieldParams[4], fieldParams[5]));
        this.addCommand(new Command("Tho\u00e1t", fieldParams[2], fieldParams[5]));
        this.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        // Compared by reference, so only the set command saves; the other command skips to the
        // display switch.
        if (SnowEffect.isSame(command, this.offset)) {
            try {
                Settings.nameField = this.SnowScene.getString().trim();
                // An empty field makes parseInt throw. For example, if the second field is empty,
                // nameField is already updated but start and the rest are not, and nothing is
                // written.
                Settings.start = Integer.parseInt(this.Drawable.getString());
                Settings.end = Integer.parseInt(this.SlotTable.getString());
                Settings.frameIndexes = Integer.parseInt(this.TaskBase.getString());
                Settings.count = Integer.parseInt(this.count.getString());
                // Must write in the same order loadSettings reads: UTF name, then start, end,
                // frameIndexes, count.
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                DataOutputStream outputStream = new DataOutputStream(bos);
				try {
					outputStream.writeUTF(Settings.nameField);
					outputStream.writeInt(Settings.start);
					outputStream.writeInt(Settings.end);
					outputStream.writeInt(Settings.frameIndexes);
					outputStream.writeInt(Settings.count);
					outputStream.flush();
					bos.flush();
					System.out.println("Save LDName=" + Settings.nameField
							+ " ldMap=" + Settings.start + " ldKhu="
							+ Settings.end + " dvMap="
							+ Settings.frameIndexes + " dvKhu="
							+ Settings.count);
					SaveStore.writeSaveData("V6danhvong", bos.toByteArray());
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // Runs for both commands, even after a failed parse.
        Display.getDisplay(GameMidlet.instance).setCurrent(MainScreen.canvas);
        ((Canvas) MainScreen.canvas).setFullScreenMode(fieldParams[5] != 0);
    }

    public static void cinitclone() {
        SnowEffect.initParams();
    }

    // text field sizes and constraints, command types and priority
    private static void initParams() {
        fieldParams = new int[6];
        SnowEffect.fieldParams[0] = 1024;
        SnowEffect.fieldParams[1] = 0;
        SnowEffect.fieldParams[2] = 3;
        SnowEffect.fieldParams[3] = 2;
        SnowEffect.fieldParams[4] = 4;
        SnowEffect.fieldParams[5] = 1;
    }

    private static boolean isSame(Object a, Object b) {
        return a == b;
    }

    public static void clears() {
        // getInstance returns null after this until loadSettings is called again.
        outBuffer = null;
        fieldParams = null;
    }

    static {
        Static.regClass(88);
        // Runs once at class load, before any call to loadSettings.
        SnowEffect.cinitclone();
    }
}
