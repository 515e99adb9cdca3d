/*
 * Builds a settings form for an opponent name and four map and zone numbers held in SaveData, and
 * stores them in the record named V6danhvong. The static initializer fills settingValues first,
 * because the private constructor reads field sizes, input constraints and command types from it.
 * loadRecord reads the stored record into SaveData and then creates the single form that
 * getInstance returns, so getInstance yields null until loadRecord has run. commandAction writes
 * edited values back to SaveData and to the record in the same order loadRecord reads them, then
 * shows MainScreen again.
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

public final class SnowScene
        extends Form implements CommandListener {

    private TextField name;
    private TextField map;
    private TextField kvdMap;
    private TextField vdMap;
    private TextField vdKhu;

    private Command acceptCmd;

    private static SnowScene outBuffer;
    private static int[] settingValues;

    public static void loadRecord()
    {
        byte[] data = null;
        try {
			// The read order must match the write in commandAction: one UTF string, then four
			// ints. If reading fails partway, the fields read so far stay updated in SaveData.
			data = RecordHelper.readRecord("V6danhvong");
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream(bais);
			SaveData.ldName = dis.readUTF();
			SaveData.ldMap = dis.readInt();
			SaveData.ldKhu = dis.readInt();
			SaveData.dvMap = dis.readInt();
			SaveData.dvKhu = dis.readInt();
			
			dis.close();
			bais.close();
			System.out.println("LDName="+SaveData.ldName+" ldMap="+SaveData.ldMap+" ldKhu="+SaveData.ldKhu+" dvMap="+SaveData.dvMap+" dvKhu="+SaveData.dvKhu);
		} catch (Exception e) {
			// missing or unreadable record: keep the current values
		}
		// The form is built after reading, so its text fields start from the loaded values.
		outBuffer = new SnowScene();
    }
    
    public static SnowScene getInstance() {
        return outBuffer;
    }

    private SnowScene()
    {
        super("Cài đặt");
        // The name field takes up to 1024 characters of any text. The four numeric fields below
        // hold at most 3 characters, so 0 to 999, or down to -99 with a sign.
        this.append(name = new TextField("Đối thủ là", SaveData.ldName, settingValues[0], settingValues[1]));
        this.append(map = new TextField("Map lôi đài ", SaveData.ldMap + "", settingValues[2], settingValues[3]));
        this.append(kvdMap = new TextField("Khu lôi đài ", SaveData.ldKhu + "", settingValues[2], settingValues[3]));
        this.append(vdMap = new TextField("Map danh vọng ", SaveData.dvMap + "", settingValues[2], settingValues[3]));
        this.append(vdKhu = new TextField("Khu danh vọng ", SaveData.dvKhu + "", settingValues[2], settingValues[3]));

        this.addCommand(acceptCmd = new Command("Đặt giá trị",
               settingValues[4], settingValues[5]));
        this.addCommand(new Command("Thoát",
            settingValues[2], settingValues[5]));

        this.setCommandListener(this);
    }

    public final void commandAction(Command cmd, Displayable object) {
        // Any command other than accept skips saving and only returns to the main screen.
        if (isSame(cmd, acceptCmd)) {
            try {
            	SaveData.ldName = name.getString().trim();
            	// An empty or non-numeric field makes parseInt throw. The outer catch then skips
            	// the record write, but SaveData fields set before the failure, such as ldName,
            	// keep their new values.
            	SaveData.ldMap = Integer.parseInt(map.getString());
            	SaveData.ldKhu = Integer.parseInt(kvdMap.getString());
            	SaveData.dvMap = Integer.parseInt(vdMap.getString());
            	SaveData.dvKhu = Integer.parseInt(vdKhu.getString());
            	
            	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    			DataOutputStream dos = new DataOutputStream(baos);
    			try {
    				dos.writeUTF(SaveData.ldName);
    				dos.writeInt(SaveData.ldMap);
    				dos.writeInt(SaveData.ldKhu);
    				dos.writeInt(SaveData.dvMap);
    				dos.writeInt(SaveData.dvKhu);
    				dos.flush();
    				baos.flush();
    				System.out.println("Save LDName="+SaveData.ldName+" ldMap="+SaveData.ldMap+" ldKhu="+SaveData.ldKhu+" dvMap="+SaveData.dvMap+" dvKhu="+SaveData.dvKhu);
    				RecordHelper.writeRecord("V6danhvong", baos.toByteArray());
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
    		} catch (Exception e) {
				e.printStackTrace();
			}
        }
        // settingValues[5] is Command.SCREEN, which is 1 in MIDP, so the following call always
        // turns full-screen mode on.
        Display.getDisplay(Game.midlet).setCurrent(MainScreen.instance);
        ((Canvas) MainScreen.instance).setFullScreenMode((settingValues[5] != 0));
    }

    public static void cinitclone() {
        initSettingValues();
    }

    private static void initSettingValues() {
        // The array is indexed as follows: 0-1 are the name field's size and constraint, 2-3 are
        // the numeric fields' size and constraint, and 4-5 are the command types and the priority.
        // Value 3 also serves as the exit command type.
        settingValues = new int[6];

        settingValues[0] = 1024;
        settingValues[1] = TextField.ANY;
        settingValues[2] = 3;
        settingValues[3] = TextField.NUMERIC;
        settingValues[4] = Command.OK;
        settingValues[5] = Command.SCREEN;
    }

    private static boolean isSame(Object x, Object y) {
        return x == y;
    }

    public static void clears() {
        outBuffer = null;
        // After this call the constructor fails on settingValues until cinitclone fills it again.
        settingValues = null;
    }

    static {
        Static.regClass(88);
        
        cinitclone();
    }
}
