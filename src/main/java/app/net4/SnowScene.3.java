/*
 * Shows a settings form of five text fields filled from static values on SnowField, and writes
 * edited values back to those statics and to storage. load reads a UTF string and four ints under
 * the "V6danhvong" key, then creates the one form that getOutBuffer returns. commandAction parses
 * the fields, writes them in the same order under the same key, and returns the display to
 * GameCanvas. getOutBuffer returns null until load has run, and again after clears.
 */
package app.net4;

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

	private TextField opponentField;

	private TextField Drawable;

	private TextField SlotTable;

	private TextField TaskBase;

	private TextField count;

	private Command offset;

	private static SnowScene outBuffer;

	/**
	 * If decoding or any read fails, the catch keeps whatever SnowField already holds, and the
	 * form is still created so it shows those values.
	 */
	public static void load() {
		try {
			java.io.ByteArrayInputStream bais = new java.io.ByteArrayInputStream(
					ByteCodec.decode("V6danhvong"));
			java.io.DataInputStream dis = new java.io.DataInputStream(bais);
			SnowField.ldName = dis.readUTF();
			SnowField.ldMap = dis.readInt();
			SnowField.ldKhu = dis.readInt();
			SnowField.dvMap = dis.readInt();
			SnowField.dvKhu = dis.readInt();
			dis.close();
			bais.close();

			System.out.println("LDName=" + SnowField.ldName + " ldMap="
					+ SnowField.ldMap + " ldKhu=" + SnowField.ldKhu
					+ " dvMap=" + SnowField.dvMap + " dvKhu="
					+ SnowField.dvKhu);
		} catch (Exception e) {
			// nothing stored yet: keep the current values
		}
		// The form is created after the read so its constructor fills in the loaded values.
		outBuffer = new SnowScene();
	}

	public static SnowScene getOutBuffer() {
		return outBuffer;
	}

	private SnowScene() {
		super("Cài đặt");

		append(this.opponentField = new TextField("Đối thủ là",
				SnowField.ldName, 0x400, TextField.ANY));
		// Numeric fields hold at most three characters, so they accept up to 999, or -99 with a
		// sign.
		append(this.Drawable = new TextField("Map lôi đài ",
				new StringBuffer().append(SnowField.ldMap).toString(),
				0x03, TextField.NUMERIC));
		append(this.SlotTable = new TextField("Khu lôi đài ",
				new StringBuffer().append(SnowField.ldKhu).toString(),
				0x03, TextField.NUMERIC));
		append(this.TaskBase = new TextField("Map danh vọng ",
				new StringBuffer().append(SnowField.dvMap).toString(),
				0x03, TextField.NUMERIC));
		append(this.count = new TextField("Khu danh vọng ",
				new StringBuffer().append(SnowField.dvKhu).toString(),
				0x03, TextField.NUMERIC));
		// In MIDP, type 0x04 is Command.OK and 0x03 is Command.CANCEL; only the first is kept in
		// offset so commandAction can tell the two apart.
		this.addCommand(this.offset = new Command("Đặt giá trị", 0x04, 0x01));
		addCommand(new Command("Thoát", 0x03, 0x01));
		setCommandListener(this);
	}

	/**
	 * Any command other than offset skips saving but still falls through to restore the canvas.
	 */
	public final void commandAction(Command arg1, Displayable arg2) {
		if (isSame(arg1, this.offset))
			try {
				// Each field is parsed straight into its static, so an empty or non-numeric entry
				// throws after earlier fields are set and nothing is saved; for example, ldMap
				// "12" with ldKhu "" updates ldName and ldMap only.
				SnowField.ldName = this.opponentField.getString().trim();
				SnowField.ldMap = Integer.parseInt(this.Drawable
						.getString());
				SnowField.ldKhu = Integer.parseInt(this.SlotTable
						.getString());
				SnowField.dvMap = Integer.parseInt(this.TaskBase
						.getString());
				SnowField.dvKhu = Integer.parseInt(this.count
						.getString());

				java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
				java.io.DataOutputStream dos = new java.io.DataOutputStream(
						baos);
				try {
					// The write order must match load's read order: the UTF name, then ldMap,
					// ldKhu, dvMap and dvKhu.
					dos.writeUTF(SnowField.ldName);
					dos.writeInt(SnowField.ldMap);
					dos.writeInt(SnowField.ldKhu);
					dos.writeInt(SnowField.dvMap);
					dos.writeInt(SnowField.dvKhu);
					dos.flush();
					baos.flush();
					System.out.println("Save LDName=" + SnowField.ldName
							+ " ldMap=" + SnowField.ldMap + " ldKhu="
							+ SnowField.ldKhu + " dvMap="
							+ SnowField.dvMap + " dvKhu="
							+ SnowField.dvKhu);
					ByteCodec.save("V6danhvong", baos
							.toByteArray());
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		// This runs for both commands and also after a failed parse, so the form is always left.
		Display.getDisplay(MainMidlet.instance)
				.setCurrent(GameCanvas.instance);
		((Canvas) GameCanvas.instance)
				.setFullScreenMode(true);
	}

	static {
		Static.regClass(0x58);
		cinitclone();
	}

	public static void cinitclone() {
		initArray();
	}

	/**
	 * Constant table, released by clears().
	 */
	private static int[] constants;

	private static void initArray() {
		constants = new int[] {
			0x400,
			0,
			3,
			1 << 1,
			1 << 2,
			1 };
	}

	/**
	 * @param o1
	 * @param o2
	 * @return true if both references point to the same object.
	 */

	private static boolean isSame(Object o1, Object o2) {
		// Reference comparison, which is how commandAction matches the stored Command.
		return o1 == o2;
	}

	public static void clears() {
		outBuffer = null;
		constants = null;
	}

}
