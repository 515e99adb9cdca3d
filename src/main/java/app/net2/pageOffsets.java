/*
 * A settings form for five values held in SaveData: one name string and four ints. loadData reads
 * them from the record store "V6danhvong" and then builds the single form, so it must run before
 * getInstance returns anything. The form shows each value in a text field. Its confirm command
 * parses the fields back into SaveData and writes them to the same record in the same order. Every
 * command then returns the display to the main canvas.
 */
package app.net2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

public final class pageOffsets extends Form implements CommandListener {

    private TextField SnowScene;
    private TextField Drawable;
    private TextField SlotTable;
    private TextField TaskBase;
    private TextField count;
    private Command offset;
    private static pageOffsets outBuffer;

    static {
        // Runs once, when the class is first used, before loadData or getInstance can run.
        Static.regClass(88);
        cinitclone();
    }

    /**
     * Reads the record as one UTF string followed by four ints, the same layout commandAction
     * writes. If the record is missing or too short, the exception is swallowed and SaveData keeps
     * its earlier values. The form is still built from those values.
     */
    public static void loadData() {
        try {
            byte[] data = RmsStore.load("V6danhvong");
            java.io.ByteArrayInputStream byteStream = new java.io.ByteArrayInputStream(data);
            java.io.DataInputStream dataStream = new java.io.DataInputStream(byteStream);
            SaveData.ldName = dataStream.readUTF();
            SaveData.ldMap = dataStream.readInt();
            SaveData.ldKhu = dataStream.readInt();
            SaveData.dvMap = dataStream.readInt();
            SaveData.dvKhu = dataStream.readInt();
            dataStream.close();
            byteStream.close();
            System.out.println((new StringBuffer()).append("LDName=").append(SaveData.ldName).append(" ldMap=").append(SaveData.ldMap).append(" ldKhu=").append(SaveData.ldKhu).append(" dvMap=").append(SaveData.dvMap).append(" dvKhu=").append(SaveData.dvKhu).toString());
        } catch(Exception exception) {
            // no saved settings: keep the current values
        }
        // Built after the read so the fields start with the loaded values. Each call replaces the
        // previous instance.
        outBuffer = new pageOffsets();
    }
    public static pageOffsets getInstance()
    {
        return outBuffer;
    }

    private pageOffsets() {
        super("Cài đặt");
        // Constraint 0 is TextField.ANY, allowing up to 1024 characters. The numeric fields below
        // accept at most three characters.
        append(SnowScene = new TextField("Đối thủ là", SaveData.ldName, 1024, 0x00000000));
        append(Drawable = new TextField("Map lôi đài ", "" + SaveData.ldMap, 3, TextField.NUMERIC));
        append(SlotTable = new TextField("Khu lôi đài ", "" + SaveData.ldKhu, 3, TextField.NUMERIC));
        append(TaskBase = new TextField("Map danh vọng ", "" + SaveData.dvMap, 3, TextField.NUMERIC));
        append(count = new TextField("Khu danh vọng ", "" + SaveData.dvKhu, 3, TextField.NUMERIC));
        // Command type 4 is OK and type 3 is CANCEL. Only the OK command is kept in a field, so
        // commandAction can tell the two apart.
        offset = new Command("Đặt giá trị", 4, 1);
        addCommand(offset);
        addCommand(new Command("Thoát", 3, 1));
        setCommandListener(this);
    }

    /**
     * Only the OK command stores anything; the cancel command just falls through to the display
     * switch.
     */
    public final void commandAction(Command command, Displayable displayable) {
        try {
            if (command == offset) {
                try {
                    SaveData.ldName = SnowScene.getString().trim();
                    // An empty or invalid field makes parseInt throw, which skips the save. Values
                    // assigned before that point stay changed in memory only. For example, if the
                    // name is edited and this field is empty, the new name is set but nothing is
                    // written.
                    SaveData.ldMap = Integer.parseInt(Drawable.getString());
                    SaveData.ldKhu = Integer.parseInt(SlotTable.getString());
                    SaveData.dvMap = Integer.parseInt(TaskBase.getString());
                    SaveData.dvKhu = Integer.parseInt(count.getString());

                    java.io.ByteArrayOutputStream out2 = new java.io.ByteArrayOutputStream();
                    java.io.DataOutputStream dos = new java.io.DataOutputStream(out2);
                    // The write order must match the read order in loadData, or the stored values
                    // shift into the wrong fields.
                    dos.writeUTF(SaveData.ldName);
                    dos.writeInt(SaveData.ldMap);
                    dos.writeInt(SaveData.ldKhu);
                    dos.writeInt(SaveData.dvMap);
                    dos.writeInt(SaveData.dvKhu);
                    dos.flush();
                    out2.flush();
                    System.out.println((new StringBuffer()).append("Save LDName=").append(SaveData.ldName).append(" ldMap=").append(SaveData.ldMap).append(" ldKhu=").append(SaveData.ldKhu).append(" dvMap=").append(SaveData.dvMap).append(" dvKhu=").append(SaveData.dvKhu).toString());
                    RmsStore.save("V6danhvong", out2.toByteArray());
                } catch (Exception e) {e.printStackTrace();}

            }
        } catch (Exception ex) {   ex.printStackTrace();   }
        // every command returns to the game canvas
        Display.getDisplay(MainMidlet.instance).setCurrent(MainCanvas.instance);
        ((Canvas) MainCanvas.instance).setFullScreenMode(true);
    }
    /**
     * Six ints, filled by initConstants when the class is initialized.
     */
    private  static int[] constants53;
    public static void cinitclone(){
        initConstants();
    }
    private static void initConstants(){
        constants53 = new int[6];
        constants53[0] = 1024;
        constants53[1] = 0;
        constants53[2] = 3;
        constants53[3] = 2;
        constants53[4] = 4;
        constants53[5] = 1;
    }
    /**
     * After this, getInstance returns null until loadData runs again.
     */
    public static void clears(){
        outBuffer = null;
        constants53 = null;
    }
}
