/*
 * Settings form that loads a name and four integers from a record store into static fields of
 * Snake, shows them in editable text fields, and on the OK command parses them back and saves them
 * to the same record before returning to the game canvas. init must run before instance returns a
 * form, and clears drops both the form and the constant table.
 */
package app.net;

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

public final class frameIndexes extends Form implements
		CommandListener {

	/**
	 * Single form instance, set by init and nulled by clears, so instance returns null before init
	 * or after clears.
	 */
	private static frameIndexes outBuffer;
	private TextField SnowScene, Drawable, SlotTable, TaskBase;
	private TextField count;
	private Command offset;

	// Loads the saved settings from the record store, then builds the form.
	public static void init() {
		try {
			// Reads in the same order commandAction writes: a UTF name, then four ints. If the
			// record is missing or short, the exception is swallowed, and Snake keeps whatever
			// values it had when the form is built.
			ByteArrayInputStream bais = new ByteArrayInputStream(RecordStoreHelper.readRecord("V6danhvong"));
			DataInputStream dis = new DataInputStream(bais);

			Snake.ldName = dis.readUTF();
			Snake.ldMap = dis.readInt();
			Snake.ldKhu = dis.readInt();
			Snake.dvMap = dis.readInt();
			Snake.dvKhu = dis.readInt();

			dis.close();
			bais.close();

			System.out.println("LDName=" + Snake.ldName + " ldMap=" + Snake.ldMap + " ldKhu=" + Snake.ldKhu
					+ " dvMap=" + Snake.dvMap + " dvKhu=" + Snake.dvKhu);
		} catch (Exception ex) {
		}

		// Built only after loading, so the text fields start with the loaded values.
		outBuffer = new frameIndexes();
	}

	public static frameIndexes instance() {
		return outBuffer;
	}

	private frameIndexes() {
		super("C\u00E0i \u0111\u1EB7t");
		append(SnowScene = new TextField("\u0110\u1ED1i th\u1EE7 l\u00E0", Snake.ldName, 1024, TextField.ANY));
		// A maximum size of 3 keeps each numeric entry to three characters, for example 999.
		append(Drawable = new TextField("Map l\u00F4i \u0111\u00E0i ", "" + Snake.ldMap, 3, TextField.NUMERIC));
		append(SlotTable = new TextField("Khu l\u00F4i \u0111\u00E0i ", "" + Snake.ldKhu, 3, TextField.NUMERIC));
		append(TaskBase = new TextField("Map danh v\u1ecdng ", "" + Snake.dvMap, 3, TextField.NUMERIC));
		append(count = new TextField("Khu danh v\u1ecdng ", "" + Snake.dvKhu, 3, TextField.NUMERIC));
		addCommand(offset = new Command("\u0110\u1EB7t gi\u00E1 tr\u1ecb", Command.OK, 1));
		addCommand(new Command("Tho\u00E1t", Command.CANCEL, 1));
		setCommandListener(this);
	}

	@Override
	public final void commandAction(Command c, Displayable d) {
		if (isSame(c, offset)) {
			try {
				Snake.ldName = SnowScene.getString().trim();
				// If a parse fails, for example on an empty field, the remaining assignments and
				// the save are skipped. Fields already assigned, such as ldName, stay changed in
				// memory only.
				Snake.ldMap = Integer.parseInt(Drawable.getString());
				Snake.ldKhu = Integer.parseInt(SlotTable.getString());
				Snake.dvMap = Integer.parseInt(TaskBase.getString());
				Snake.dvKhu = Integer.parseInt(count.getString());

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				DataOutputStream dos = new DataOutputStream(baos);

				try {
					dos.writeUTF(Snake.ldName);
					dos.writeInt(Snake.ldMap);
					dos.writeInt(Snake.ldKhu);
					dos.writeInt(Snake.dvMap);
					dos.writeInt(Snake.dvKhu);
					dos.flush();
					baos.flush();

					System.out.println("Save LDName=" + Snake.ldName + " ldMap=" + Snake.ldMap + " ldKhu=" + Snake.ldKhu
							+ " dvMap=" + Snake.dvMap + " dvKhu=" + Snake.dvKhu);

					// Uses the same record key that init reads, so the next init restores these
					// values.
					RecordStoreHelper.writeRecord("V6danhvong", baos.toByteArray());
				} catch (Exception er) {
					er.printStackTrace();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// Any command returns to the game canvas
		Display.getDisplay(GameMidlet.midlet).setCurrent(GameScreen.canvas);
		((Canvas) GameScreen.canvas).setFullScreenMode(true);
	}

	static {
		Static.regClass(88);
		cinitclone();
	}

	public static void cinitclone() {
		initConstants();
	}

	private static int[] constants53;

	private static void initConstants() {
		constants53 = new int[6];
		constants53[0] = 1024;
		constants53[1] = 0;
		constants53[2] = 3;
		constants53[3] = 2;
		constants53[4] = 4;
		constants53[5] = 1;
	}

	private static boolean isSame(Object a, Object b) {
		return a == b;
	}

	public static void clears() {
		outBuffer = null;

		// After this, init must run again before the form can be shown.
		constants53 = null;
	}
}
