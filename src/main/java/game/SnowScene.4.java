/*
 * Shows a settings form that edits one string and four integers held in static fields of Main, and
 * keeps them in a record named "V6danhvong" through PacketSender2. snowImage() must run first: it
 * loads the record into Main, logs it and builds the single form instance that getSnowImage()
 * returns. If reading fails partway, the form is built from whatever Main holds. The OK command
 * parses the fields, copies them to Main, saves them and returns the display to GameScreen;
 * clears() drops the instance.
 */
package game;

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

public final class SnowScene extends Form implements CommandListener {

	/**
	 * Holds the only form instance; it is null until snowImage() runs and again after clears().
	 */
	private static SnowScene snowImage;
	private TextField hideFlagsTextField1;

	private TextField hideFlagsTextField2;

	private TextField hideFlagsTextField3;

	private TextField hideFlagsTextField4;

	private TextField hideFlagsTextField5;

	private Command setValueCommand;

	static {
		Static.regClass(88);
		cinitclone();
	}

	public static void snowImage() {
		// Đọc dữ liệu
		try {
			// The record is a UTF string followed by four ints in this order; the save in
			// commandAction writes the same order, so the two must change together.
			ByteArrayInputStream byteInputStream = 
				new ByteArrayInputStream(PacketSender2.loadRecord("V6danhvong"));
			DataInputStream dataInputStream = new
			DataInputStream(byteInputStream);
			Main.LDName = dataInputStream.readUTF();
			Main.ldMap = dataInputStream.readInt();
			Main.ldKhu = dataInputStream.readInt();
			Main.dvMap = dataInputStream.readInt();
			Main.dvKhu = dataInputStream.readInt();
			dataInputStream.close();
			byteInputStream.close();
			System.out.println("LDName=" + Main.LDName + " ldMap=" + Main.ldMap + " ldKhu="
					+ Main.ldKhu + " dvMap=" + Main.dvMap + " dvKhu=" + Main.dvKhu);
			

		} catch (Exception e) {
			// Any read failure, such as a record too short for readInt, still yields a form, so
			// getSnowImage() is non-null after this method returns.
			snowImage = new SnowScene();
			return;
		}
		snowImage = new SnowScene();

	}

	public static SnowScene getSnowImage() {
		return snowImage;
	}

	private SnowScene() {
		super("Cài đặt");

		this.hideFlagsTextField1 = new TextField("Đối thủ là", Main.LDName,
				1024, TextField.ANY);
		this.append(hideFlagsTextField1);
		this.hideFlagsTextField2 = new TextField("Map lôi đài ", ""
				+ Main.ldMap, 3, TextField.NUMERIC);
		this.append(hideFlagsTextField2);

		this.hideFlagsTextField3 = new TextField("Khu lôi đài ", ""
				+ Main.ldKhu, 3, TextField.NUMERIC);
		this.append(hideFlagsTextField3);

		this.hideFlagsTextField4 = new TextField("Map danh vọng ", ""
				+ Main.dvMap, 3, TextField.NUMERIC);
		this.append(hideFlagsTextField4);

		this.hideFlagsTextField5 = new TextField("Khu danh vọng ", ""
				+ Main.dvKhu, 3, TextField.NUMERIC);
		this.append(hideFlagsTextField5);
		// commandAction compares only against this command; the cancel command skips saving and
		// goes straight to the screen switch.
		this.setValueCommand = new Command("Đặt giá trị", Command.OK, 1);
		this.addCommand(setValueCommand);
		this.addCommand(new Command("Thoát", Command.CANCEL, 1));

		// listener
		this.setCommandListener(this);
	}

	public final void commandAction(Command command, Displayable displayable) {

		if (command == setValueCommand) {
			try {
				// Every field is parsed before any value is assigned to Main. If one fails to
				// parse, nothing is changed or saved and the form stays open.
				String ldName = this.hideFlagsTextField1.getString().trim();
				// An empty numeric field, for example a cleared map box, makes parseInt throw.
				int ldMap = Integer.parseInt(this.hideFlagsTextField2
						.getString());
				int ldKhu = Integer.parseInt(this.hideFlagsTextField3
						.getString());
				int dvMap = Integer.parseInt(this.hideFlagsTextField4
						.getString());
				int dvKhu = Integer.parseInt(this.hideFlagsTextField5
						.getString());
				Main.LDName = ldName;
				Main.ldMap = ldMap;
				Main.ldKhu = ldKhu;
				Main.dvMap = dvMap;
				Main.dvKhu = dvKhu;
				// Lưu record
				ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
				DataOutputStream dataOuputStream = new DataOutputStream(
						byteOutputStream);
				// Save failures are only logged: Main already holds the new values and the display
				// still switches back.
				try {
					dataOuputStream.writeUTF(Main.LDName);
					dataOuputStream.writeInt(Main.ldMap);
					dataOuputStream.writeInt(Main.ldKhu);
					dataOuputStream.writeInt(Main.dvMap);
					dataOuputStream.writeInt(Main.dvKhu);
					dataOuputStream.flush();
					byteOutputStream.flush();
					System.out.println("Save" + " LDName=" + Main.LDName
							+ " ldMap=" + Main.ldMap + " ldKhu="
							+ Main.ldKhu + " dvMap=" + Main.dvMap
							+ " dvKhu=" + Main.dvKhu);
					PacketSender2.saveRecord("V6danhvong",
							byteOutputStream.toByteArray());
				} catch (Exception ex) {
					ex.printStackTrace();
				}	
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		// Reached after a successful set or after any other command, and it restores the
		// full-screen game canvas.
		Display.getDisplay(GameMidlet.instance).setCurrent(GameScreen.instance);
		((Canvas) GameScreen.instance).setFullScreenMode(true);
	}

	public static void cinitclone() {
		// Nothing to re-initialise.
	}

	/**
	 * After this, getSnowImage() returns null until snowImage() is called again.
	 */
	public static void clears() {
		snowImage = null;
	}

}
