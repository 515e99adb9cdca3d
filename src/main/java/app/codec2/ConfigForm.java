/*
 * Shows a settings form for an opponent name and four whole numbers, and keeps them both in
 * SaveData fields and in one FileStore record. load must run first: it fills SaveData from the
 * record when it can be read, and only then builds the single form, so the fields start with those
 * values. Choosing the set command parses and stores the values and rewrites the record, and
 * either command then puts the game canvas back in full screen. The record is a UTF string
 * followed by four ints, so load and commandAction must keep the same order.
 */
package app.codec2;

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

public final class ConfigForm
extends Form
implements CommandListener {
    private Command offset;
    private TextField Drawable;
    private TextField count;
    private TextField TaskBase;
    private TextField SlotTable;
    private TextField SnowScene;
    private static ConfigForm outBuffer;
    /**
     * Holds, in order: name length 1024, free-text constraint 0, numeric length 3, numeric
     * constraint 2, OK command type 4, and 1, which is used both as the command priority and as
     * the full-screen flag.
     */
    private static int[] constants53;

    static {
        Static.regClass(88);
        // The constructor reads constants53, so this must run before any instance is built. After
        // clears it must be called again before load.
        ConfigForm.initStatics();
    }

    public static void load() {
        try {
            // Any failure here, such as a missing record or too few bytes, is swallowed. Fields
            // read before the failure keep their new values and the rest keep their old ones.
            ByteArrayInputStream is = new ByteArrayInputStream(FileStore.read("V6danhvong"));
            DataInputStream dis = new DataInputStream(is);
            SaveData.ldName = dis.readUTF();
            SaveData.ldMap = dis.readInt();
            SaveData.ldKhu = dis.readInt();
            SaveData.dvMap = dis.readInt();
            SaveData.dvKhu = dis.readInt();
            dis.close();
            is.close();
            System.out.println(new StringBuffer("LDName=").append(SaveData.ldName).append(" ldMap=").append(SaveData.ldMap).append(" ldKhu=").append(SaveData.ldKhu).append(" dvMap=").append(SaveData.dvMap).append(" dvKhu=").append(SaveData.dvKhu).toString());
        }
        catch (Exception e) {
            // no saved settings yet: keep the current values
        }
        // Built after reading so the text fields are seeded from SaveData. Each call replaces the
        // earlier form.
        outBuffer = new ConfigForm();
    }

    /**
     * Returns null until load has run, and again after clears.
     */
    public static ConfigForm getOutBuffer() {
        return outBuffer;
    }

    private ConfigForm() {
        super("Cài đặt");
        this.append(this.SnowScene = new TextField("Đối thủ là", SaveData.ldName, constants53[0], constants53[1]));
        this.append(this.Drawable = new TextField("Map lôi đài ", new StringBuffer().append(SaveData.ldMap).toString(), constants53[2], constants53[3]));
        this.append(this.SlotTable = new TextField("Khu lôi đài ", new StringBuffer().append(SaveData.ldKhu).toString(), constants53[2], constants53[3]));
        this.append(this.TaskBase = new TextField("Map danh vọng ", new StringBuffer().append(SaveData.dvMap).toString(), constants53[2], constants53[3]));
        this.append(this.count = new TextField("Khu danh vọng ", new StringBuffer().append(SaveData.dvKhu).toString(), constants53[2], constants53[3]));
        this.addCommand(this.offset = new Command("Đặt giá trị", constants53[4], constants53[5]));
        this.addCommand(new Command("Thoát", constants53[2], constants53[5]));
        this.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        // Only the set command saves. The exit command skips straight to returning to the game.
        if (isSame(command, this.offset)) {
            int ldMap;
            int ldKhu;
            int dvMap;
            int dvKhu;
            try {
                // All numbers are parsed before any SaveData field changes. An empty or
                // non-numeric entry keeps the form shown so it can be corrected.
                ldMap = Integer.parseInt(this.Drawable.getString());
                ldKhu = Integer.parseInt(this.SlotTable.getString());
                dvMap = Integer.parseInt(this.TaskBase.getString());
                dvKhu = Integer.parseInt(this.count.getString());
            }
            catch (NumberFormatException e) {
                return;
            }
            try {
                // This runs only after all four numbers have parsed, so a bad entry never leaves
                // SaveData half updated. The name is trimmed, so "  abc " is stored and later
                // shown as "abc".
                SaveData.ldName = this.SnowScene.getString().trim();
                SaveData.ldMap = ldMap;
                SaveData.ldKhu = ldKhu;
                SaveData.dvMap = dvMap;
                SaveData.dvKhu = dvKhu;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(bos);
                try {
                    dos.writeUTF(SaveData.ldName);
                    dos.writeInt(SaveData.ldMap);
                    dos.writeInt(SaveData.ldKhu);
                    dos.writeInt(SaveData.dvMap);
                    dos.writeInt(SaveData.dvKhu);
                    dos.flush();
                    bos.flush();
                    System.out.println(new StringBuffer("Save LDName=").append(SaveData.ldName).append(" ldMap=").append(SaveData.ldMap).append(" ldKhu=").append(SaveData.ldKhu).append(" dvMap=").append(SaveData.dvMap).append(" dvKhu=").append(SaveData.dvKhu).toString());
                    // If this write fails the error is only printed. SaveData keeps the new values
                    // for this run, but the record keeps the old ones, so the next load brings
                    // those back.
                    FileStore.write("V6danhvong", bos.toByteArray());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both commands, including a failed write, return to the game screen.
        Display.getDisplay(AppMidlet.midlet).setCurrent(game2.SnowScene);
        ((Canvas)game2.SnowScene).setFullScreenMode(constants53[5] != 0);
    }

    public static void initStatics() {
        ConfigForm.initConstants();
    }

    private static void initConstants() {
        ConfigForm.constants53 = new int[6];
        int n = 0;
        // max length of the opponent name field
        ConfigForm.constants53[n++] = 1 << 10;
        // text field constraint for free text
        ConfigForm.constants53[n++] = 0;
        // Numeric fields hold at most three characters, up to 999. The same value is the exit
        // command's type, CANCEL in MIDP.
        ConfigForm.constants53[n++] = 3;
        ConfigForm.constants53[n++] = 1 << 1;
        ConfigForm.constants53[n++] = 1 << (1 << 1);
        ConfigForm.constants53[n++] = 1;
    }

    /**
     * Compares references, not Command contents, so it matches only the exact Command stored in
     * offset.
     */
    private static boolean isSame(Object o1, Object o2) {
        return o1 == o2;
    }

    /**
     * Drops the form and the constants. initStatics has to be called again before load.
     */
    public static void clears() {
        ConfigForm.outBuffer = null;
        ConfigForm.constants53 = null;
    }
}
