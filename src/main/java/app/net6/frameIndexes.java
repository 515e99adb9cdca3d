package app.net6;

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

/**
 * Settings form for one name and four numbers held in Config. loachdvv6 loads them from the record
 * store and builds the single instance, and commandAction writes edits back to both the store and
 * Config, then returns to MainScreen.screen.
 */
public final class frameIndexes extends Form implements CommandListener {
    private TextField SnowScene;
    private TextField Drawable;
    private TextField SlotTable;
    private TextField TaskBase;
    private TextField count;
    private Command offset;
    /**
     * The sole instance, created only by loachdvv6; getInstance returns null before that call and
     * after clears.
     */
    private static frameIndexes outBuffer;
    // text field sizes and constraints, command types and priority
    private static int[] constants53;

    static {
        Static.regClass(88);
        cinitclone();
    }

    /**
     * Needs constants53 filled, because the constructor reads it; the static block does this when
     * the class is first used.
     */
    public static void loachdvv6() {
        try {
            // The record layout is one UTF string followed by four ints, in the same order
            // commandAction writes them, so changing either side alone breaks the other.
            ByteArrayInputStream in = new ByteArrayInputStream(RecordStorage.loadData("V6danhvong"));
            DataInputStream in2 = new DataInputStream(in);
            Config.ldName = in2.readUTF();
            Config.ldMap = in2.readInt();
            Config.ldKhu = in2.readInt();
            Config.dvMap = in2.readInt();
            Config.dvKhu = in2.readInt();
            in2.close();
            in.close();
            System.out.println(new StringBuffer("LDName=").append(Config.ldName).append(" ldMap=").append(Config.ldMap).append(" ldKhu=").append(Config.ldKhu).append(" dvMap=").append(Config.dvMap).append(" dvKhu=").append(Config.dvKhu).toString());
        }
        catch (Exception exception) {
            // nothing saved yet: the current values stay
        }
        // Built after loading so the text fields start with the loaded values, or with the earlier
        // Config values when loading failed.
        outBuffer = new frameIndexes();
    }

    public static frameIndexes getInstance() {
        return outBuffer;
    }

    /**
     * The name field takes up to 1024 characters with constraint 0 (any text); each number field
     * uses constraints53[2] and [3], giving a size of 3 with constraint 2 (numeric).
     */
    private frameIndexes() {
        super("C\u00e0i \u0111\u1eb7t");
        ((Form)this).append(this.SnowScene = new TextField("\u0110\u1ed1i th\u1ee7 l\u00e0", Config.ldName, constants53[0], constants53[1]));
        "".length();
        ((Form)this).append(this.Drawable = new TextField("Map l\u00f4i \u0111\u00e0i ", new StringBuffer().append(Config.ldMap).toString(), constants53[2], constants53[3]));
        "".length();
        ((Form)this).append(this.SlotTable = new TextField("Khu l\u00f4i \u0111\u00e0i ", new StringBuffer().append(Config.ldKhu).toString(), constants53[2], constants53[3]));
        "".length();
        ((Form)this).append(this.TaskBase = new TextField("Map danh v\u1ecdng ", new StringBuffer().append(Config.dvMap).toString(), constants53[2], constants53[3]));
        "".length();
        ((Form)this).append(this.count = new TextField("Khu danh v\u1ecdng ", new StringBuffer().append(Config.dvKhu).toString(), constants53[2], constants53[3]));
        "".length();
        // The save command uses type constants53[4], which is 4, the MIDP Command.OK type, and
        // priority 1.
        super.addCommand(this.offset = new Command("\u0110\u1eb7t gi\u00e1 tr\u1ecb", constants53[4], constants53[5]));
        // Type 3 is Command.CANCEL; choosing it matches no branch below, so nothing is saved and
        // the main screen returns at once.
        super.addCommand(new Command("Tho\u00e1t", constants53[2], constants53[5]));
        super.setCommandListener(this);
    }

    public final void commandAction(Command c, Displayable d) {
        // Commands are matched by reference, so only this exact Command instance starts the save.
        if (isSame(c, this.offset)) {
            try {
                // Leading and trailing spaces are removed from the name before it is stored.
                String ldName = this.SnowScene.getString().trim();
                // Numeric fields hold at most 3 characters, so parseInt cannot overflow. An empty
                // field throws here: no value is changed, nothing is saved, and the screen stays open.
                int ldMap = Integer.parseInt(this.Drawable.getString());
                int ldKhu = Integer.parseInt(this.SlotTable.getString());
                int dvMap = Integer.parseInt(this.TaskBase.getString());
                int dvKhu = Integer.parseInt(this.count.getString());
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                DataOutputStream out2 = new DataOutputStream(out);
                try {
                    out2.writeUTF(ldName);
                    out2.writeInt(ldMap);
                    out2.writeInt(ldKhu);
                    out2.writeInt(dvMap);
                    out2.writeInt(dvKhu);
                    out2.flush();
                    out.flush();
                    // Config changes only after saveData returns, so a failed save leaves the
                    // in-memory values as they were.
                    RecordStorage.saveData("V6danhvong", out.toByteArray());
                    Config.ldName = ldName;
                    Config.ldMap = ldMap;
                    Config.ldKhu = ldKhu;
                    Config.dvMap = dvMap;
                    Config.dvKhu = dvKhu;
                    System.out.println(new StringBuffer("Save LDName=").append(Config.ldName).append(" ldMap=").append(Config.ldMap).append(" ldKhu=").append(Config.ldKhu).append(" dvMap=").append(Config.dvMap).append(" dvKhu=").append(Config.dvKhu).toString());
                }
                catch (Exception exception) {
                    // A failure while writing or saving keeps the form on screen so the user can
                    // try again.
                    exception.printStackTrace();
                    return;
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
                return;
            }
        }
        // Reached when the save succeeded or was skipped; a failed save keeps this screen open.
        Display.getDisplay(AppMain.midlet).setCurrent(MainScreen.screen);
        ((Canvas)MainScreen.screen).setFullScreenMode(constants53[5] != 0);
    }

    /**
     * Fills constants53. The static block calls it once at class load, and it must be called again
     * after clears before the form is built.
     */
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants53 = new int[6];
        constants53[0] = 1024;
        constants53[1] = 0;
        constants53[2] = 3;
        constants53[3] = 2;
        // 1 << (1 << 1) = 1 << 2 = 4.
        constants53[4] = " ".length() << (" ".length() << " ".length());
        constants53[5] = 1;
    }

    /**
     * Compares references, not equals, so two equal but separate objects do not match.
     */
    private static boolean isSame(Object first, Object second) {
        return first == second;
    }

    /**
     * Drops the instance and the constants. Afterwards getInstance returns null, and loachdvv6
     * throws a NullPointerException when it constructs the form unless cinitclone runs first.
     */
    public static void clears() {
        outBuffer = null;
        constants53 = null;
    }
}
