/*
 * Shows a settings form for an opponent name and four integers, and keeps those values in Config
 * and in the "V6danhvong" record store entry. loadData reads the stored record into Config and
 * then builds the single form instance from those values, which loadImages returns. The
 * constructor reads constants53, which the static block fills first. On the set-value command the
 * fields are parsed and copied into Config and the record is rewritten in the same order loadData
 * reads it. The screen then switches back to GameScreen.
 */
package app.codec4;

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

public final class SpriteGroup
extends Form
implements CommandListener {
    private TextField opponentField;
    private TextField nameField;
    private TextField zoneField;
    private TextField rankMapField;
    private TextField rankZoneField;
    private Command setValueCommand;
    /**
     * The one form instance, built at the end of loadData; loadImages returns null before then and
     * after clears.
     */
    private static SpriteGroup outBuffer;
    /**
     * Values used for field sizes and constraints, command types and priorities, and the
     * full-screen flag.
     */
    private static int[] constants53;

    static {
        Static.regClass(0x58);
        SpriteGroup.cinitclone();
    }

    public static void loadData() {
        try {
            // The record holds a UTF string followed by four ints, which must match the write
            // order in commandAction.
            ByteArrayInputStream input = new ByteArrayInputStream(RmsHelper.load("V6danhvong"));
            DataInputStream dataIn = new DataInputStream(input);
            Config.opponentName = dataIn.readUTF();
            Config.arenaMap = dataIn.readInt();
            Config.arenaZone = dataIn.readInt();
            Config.fameMap = dataIn.readInt();
            Config.fameZone = dataIn.readInt();
            dataIn.close();
            input.close();
            System.out.println("LDName=" + Config.opponentName + " ldMap=" + Config.arenaMap + " ldKhu=" + Config.arenaZone + " dvMap=" + Config.fameMap + " dvKhu=" + Config.fameZone);
        }
        catch (Exception e) {
            // nothing saved yet: keep the current values
        }
        // Runs whether or not the read succeeded, so the form shows stored values or else whatever
        // Config already held.
        outBuffer = new SpriteGroup();
    }

    public static SpriteGroup loadImages() {
        return outBuffer;
    }

    private SpriteGroup() {
        super("C\u00e0i \u0111\u1eb7t");
        // constants53[0] evaluates to 1024 (1 << 10) as the maximum size and constants53[1] to 0
        // (20 & ~20) as the constraints.
        this.append(this.opponentField = new TextField("\u0110\u1ed1i th\u1ee7 l\u00e0", Config.opponentName, constants53[0], constants53[1]));
        // The four numeric fields use maximum size 3 and constraint 2, which MIDP defines as
        // TextField.NUMERIC.
        this.append(this.nameField = new TextField("Map l\u00f4i \u0111\u00e0i ", new StringBuffer().append(Config.arenaMap).toString(), constants53[2], constants53[3]));
        this.append(this.zoneField = new TextField("Khu l\u00f4i \u0111\u00e0i ", new StringBuffer().append(Config.arenaZone).toString(), constants53[2], constants53[3]));
        this.append(this.rankMapField = new TextField("Map danh v\u1ecdng ", new StringBuffer().append(Config.fameMap).toString(), constants53[2], constants53[3]));
        this.append(this.rankZoneField = new TextField("Khu danh v\u1ecdng ", new StringBuffer().append(Config.fameZone).toString(), constants53[2], constants53[3]));
        this.addCommand(this.setValueCommand = new Command("\u0110\u1eb7t gi\u00e1 tr\u1ecb", constants53[4], constants53[5]));
        // This command is not kept in a field, so commandAction treats it like any other command
        // that is not setValueCommand.
        this.addCommand(new Command("Tho\u00e1t", constants53[2], constants53[5]));
        this.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        // Compares references, so only the exact Command object created in the constructor
        // triggers a save.
        if (SpriteGroup.isSame(command, this.setValueCommand)) {
            try {
                // The name is trimmed but the numbers are not, so a number with surrounding spaces
                // fails parseInt.
                String name = this.opponentField.getString().trim();
                // A parse failure jumps to the outer catch, nothing is saved and the form stays
                // open. Config is only assigned once every field has parsed.
                int arenaMap = Integer.parseInt(this.nameField.getString());
                int arenaZone = Integer.parseInt(this.zoneField.getString());
                int fameMap = Integer.parseInt(this.rankMapField.getString());
                int fameZone = Integer.parseInt(this.rankZoneField.getString());
                Config.opponentName = name;
                Config.arenaMap = arenaMap;
                Config.arenaZone = arenaZone;
                Config.fameMap = fameMap;
                Config.fameZone = fameZone;
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                DataOutputStream dataOut = new DataOutputStream(output);
                try {
                    dataOut.writeUTF(Config.opponentName);
                    dataOut.writeInt(Config.arenaMap);
                    dataOut.writeInt(Config.arenaZone);
                    dataOut.writeInt(Config.fameMap);
                    dataOut.writeInt(Config.fameZone);
                    dataOut.flush();
                    output.flush();
                    System.out.println("Save LDName=" + Config.opponentName + " ldMap=" + Config.arenaMap + " ldKhu=" + Config.arenaZone + " dvMap=" + Config.fameMap + " dvKhu=" + Config.fameZone);
                    // Config has already been updated at this point, so if the save fails the new
                    // values stay in memory for this session and the screen still switches back.
                    RmsHelper.save("V6danhvong", output.toByteArray());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                // Leaves the form displayed so the user can correct the input.
                return;
            }
        }
        // every command returns to the game screen unless a field fails to parse
        Display.getDisplay(MainMidlet.instance).setCurrent(GameScreen.instance);
        ((Canvas)GameScreen.instance).setFullScreenMode(constants53[5] != 0);
    }

    public static void cinitclone() {
        SpriteGroup.initConstants();
    }

    private static void initConstants() {
        constants53 = new int[6];
        // The inner shift works out to (47 << 2) ^ 185 = 188 ^ 185 = 5, then 5 << 1 = 10.
        SpriteGroup.constants53[0] = " ".length() << (((0xa1 ^ 0x8e) << (" ".length() << " ".length()) ^ 135 + 67 - 32 + 15) << " ".length());
        SpriteGroup.constants53[1] = (0x55 ^ 0x50) << (" ".length() << " ".length()) & ~((0xc6 ^ 0xc3) << (" ".length() << " ".length()));
        SpriteGroup.constants53[2] = "   ".length();
        SpriteGroup.constants53[3] = " ".length() << " ".length();
        SpriteGroup.constants53[4] = " ".length() << (" ".length() << " ".length());
        SpriteGroup.constants53[5] = " ".length();
    }

    private static boolean isSame(Object o, Object o1) {
        return o == o1;
    }

    public static void clears() {
        // Lets go of the form and the constants; the constructor needs constants53 again, so a
        // form cannot be built after this call.
        outBuffer = null;
        constants53 = null;
    }
}
