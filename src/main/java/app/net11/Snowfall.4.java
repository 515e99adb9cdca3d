/*
 * Keeps one settings form that edits an opponent name and two map/zone number pairs held in static
 * fields of game2, and stores them in the Storage record under one shared key. loadData must run
 * first: it fills game2 from that record and then builds the single instance that getSnowImage
 * returns, so the text fields start from the loaded values. On OK, commandAction parses the
 * fields, writes them into game2 and saves them in the same order loadData reads them. Any command
 * then returns the display to MainScreen.screen.
 */
package app.net11;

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

public final class Snowfall extends Form implements CommandListener {
    private TextField nameField;
    private TextField ldMapField;
    private TextField ldKhuField;
    private TextField dvMapField;
    private TextField dvKhuField;
    private Command okCommand;
    /**
     * The single form instance; null until loadData runs, and null again after clears.
     */
    private static Snowfall snowImage;

    static {
        Static.regClass(88);
        cinitclone();
    }
    
    // Loads the saved arena and reputation settings, then always creates the settings form.
    public static void loadData() {
        // Any exception while reading is ignored, for example EOFException from readInt on a
        // truncated record; fields read before it keep their new values and the rest keep what
        // game2 already held.
        try {
            byte[] l_data = Storage.readRecord("V6danhvong");
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(l_data);
            DataInputStream l_dataInputStream = new DataInputStream(byteArrayInputStream);
            // Read order must match the write order in commandAction: UTF name, then ldMap, ldKhu,
            // dvMap, dvKhu as ints.
            game2.ldName = l_dataInputStream.readUTF();
            game2.ldMap = l_dataInputStream.readInt();
            game2.ldKhu = l_dataInputStream.readInt();
            game2.dvMap = l_dataInputStream.readInt();
            game2.dvKhu = l_dataInputStream.readInt();
            l_dataInputStream.close();
            byteArrayInputStream.close();
            System.out.println("LDName=" + game2.ldName + " ldMap=" + game2.ldMap + 
            " ldKhu=" + game2.ldKhu + " dvMap=" + game2.dvMap + " dvKhu=" + game2.dvKhu);
        }
        catch (Exception l_exception) {
        }
        snowImage = new Snowfall();
    }
    
    public static Snowfall getSnowImage() {
        return snowImage;
    }
    
    private Snowfall() {
        super("C\u00e0i \u0111\u1eb7t");
        this.append(nameField = new TextField("\u0110\u1ed1i th\u1ee7 l\u00e0", game2.ldName, 1024, TextField.ANY));
        // Numeric fields allow 3 characters, so 0 to 999 fit, while a negative such as -99 spends
        // one character on the sign.
        this.append(ldMapField = new TextField("Map l\u00f4i \u0111\u00e0i ", "" + game2.ldMap, 3, TextField.NUMERIC));
        this.append(ldKhuField = new TextField("Khu l\u00f4i \u0111\u00e0i ", "" + game2.ldKhu, 3, TextField.NUMERIC));
        this.append(dvMapField = new TextField("Map danh v\u1ecdng ", "" + game2.dvMap, 3, TextField.NUMERIC));
        this.append(dvKhuField = new TextField("Khu danh v\u1ecdng ", "" + game2.dvKhu, 3, TextField.NUMERIC));
        this.addCommand(okCommand = new Command("\u0110\u1eb7t gi\u00e1 tr\u1ecb", Command.OK, 1));
        this.addCommand(new Command("Tho\u00e1t", Command.CANCEL, 1));
        this.setCommandListener(this);
    }
    
    public final void commandAction(final Command command, final Displayable displayable) {
    	// The OK command is recognised by reference identity, so any other command skips saving.
    	if (isSame(command, okCommand)) {
			try {
				game2.ldName = nameField.getString().trim();
				// Parsing stops at the first bad field, e.g. an empty one makes parseInt throw;
				// game2 fields set before it stay changed, but no record is written.
				game2.ldMap = Integer.parseInt(ldMapField.getString());
				game2.ldKhu = Integer.parseInt(ldKhuField.getString());
				game2.dvMap = Integer.parseInt(dvMapField.getString());
				game2.dvKhu = Integer.parseInt(dvKhuField.getString());
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				DataOutputStream l_dataOutputStream = new DataOutputStream(byteArrayOutputStream);
				try {
					l_dataOutputStream.writeUTF(game2.ldName);
					l_dataOutputStream.writeInt(game2.ldMap);
					l_dataOutputStream.writeInt(game2.ldKhu);
					l_dataOutputStream.writeInt(game2.dvMap);
					l_dataOutputStream.writeInt(game2.dvKhu);
					l_dataOutputStream.flush();
					byteArrayOutputStream.flush();
					System.out.println("Save LDName=" + game2.ldName + " ldMap=" + game2.ldMap + 
							" ldKhu=" + game2.ldKhu + " dvMap=" + game2.dvMap + " dvKhu=" + game2.dvKhu);
					// Reached only after all four numbers parsed.
					Storage.writeRecord("V6danhvong", byteArrayOutputStream.toByteArray());
				} catch (Exception l_exception) {
					l_exception.printStackTrace();
				}					
			} catch (Exception l_exception) {
				l_exception.printStackTrace();
			}
		}
        // Whatever happened, go back to the game screen.
        Display.getDisplay(MainMidlet.instance).setCurrent(MainScreen.screen);
        ((Canvas) MainScreen.screen).setFullScreenMode(true);
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
    	constants53 = new int[] { 1024, 0, 3, 2, 4, 1 };
    }
    
    private static boolean isSame(final Object o, final Object o2) {
    	return o == o2;
    }
    
    private static int[] constants53;
    
    /**
     * After this, getSnowImage returns null until loadData runs again.
     */
    public static void clears() {
    	snowImage = null;
    	constants53 = null;
    }
}
