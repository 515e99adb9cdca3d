/*
 * Edits a stored setting made of one name and four whole numbers. load() reads the "V6danhvong"
 * record from PacketSender2 into game2's fields and then builds the single form from those values.
 * The OK command parses the five text fields back into game2 and writes the record again in the
 * same order. Both commands then return the display to the full-screen game canvas.
 */
package app.net10;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import app.net4.PacketSender2;
import app.net7.game2;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

public final class frameIndexes extends Form
implements CommandListener
{

    /**
     * SnowScene edits the name, and the next four fields edit ldMap, ldKhu, dvMap and dvKhu, in
     * the same order as the record.
     */
    private TextField SnowScene;
    private TextField Drawable;
    private TextField SlotTable;
    private TextField TaskBase;
    private TextField count;
    /**
     * Only this command is compared in commandAction, so the exit command needs no field.
     */
    private Command offset;
    /**
     * Singleton returned by getInstance; it stays null until load runs and is replaced on every
     * call to load.
     */
    private static frameIndexes outBuffer;
    private static int[] constants53;

    static
    {
        Static.regClass(88);
        // The array must be filled before any instance is built, because the constructor indexes
        // it.
        cinitclone();
    }

    // Record layout: name (UTF), then ldMap, ldKhu, dvMap, dvKhu (int each)
    public static void load()
    {
        // If the record is missing or too short, reading stops at that point: fields read before
        // the failure keep their new values and the rest keep their previous ones.
        try
        {
            ByteArrayInputStream bai = new ByteArrayInputStream(PacketSender2.read("V6danhvong"));
            DataInputStream dos = new DataInputStream(bai);
            game2.ldName = dos.readUTF();
            game2.ldMap = dos.readInt();
            game2.ldKhu = dos.readInt();
            game2.dvMap = dos.readInt();
            game2.dvKhu = dos.readInt();
            dos.close();
            bai.close();
            System.out.println((new StringBuffer()).append("LDName=").append(game2.ldName).append(" ldMap=").append(game2.ldMap).append(" ldKhu=").append(game2.ldKhu).append(" dvMap=").append(game2.dvMap).append(" dvKhu=").append(game2.dvKhu).toString());
        }
        catch(Exception e) { }
        // The form is built even when reading failed, so it shows whatever game2 currently holds.
        outBuffer = new frameIndexes();
    }

    public static frameIndexes getInstance()
    {
        return outBuffer;
    }

    private frameIndexes()
    {
        super("C\u00E0i \u0111\u1EB7t");
        // Uses a maximum of 1024 characters and constraint 0 (TextField.ANY), so the name accepts
        // free text.
        TextField textfield = SnowScene = new TextField("\u0110\u1ED1i th\u1EE7 l\u00E0", game2.ldName, constants53[0], constants53[1]);
        super.append(textfield);
        // Uses a maximum of 3 characters and constraint 2 (TextField.NUMERIC), so each number
        // entered is at most 999, or as low as -99 with a minus sign.
        textfield = Drawable = new TextField("Map l\u00F4i \u0111\u00E0i ", (new StringBuffer()).append(game2.ldMap).toString(), constants53[2], constants53[3]);
        super.append(textfield);
        textfield = SlotTable = new TextField("Khu l\u00F4i \u0111\u00E0i ", (new StringBuffer()).append(game2.ldKhu).toString(), constants53[2], constants53[3]);
        super.append(textfield);
        textfield = TaskBase = new TextField("Map danh v\u1ECDng ", (new StringBuffer()).append(game2.dvMap).toString(), constants53[2], constants53[3]);
        super.append(textfield);
        textfield = count = new TextField("Khu danh v\u1ECDng ", (new StringBuffer()).append(game2.dvKhu).toString(), constants53[2], constants53[3]);
        super.append(textfield);
        // Type 4 is Command.OK and priority 1.
        Command command = offset = new Command("\u0110\u1EB7t gi\u00E1 tr\u1ECB", constants53[4], constants53[5]);
        super.addCommand(command);
        // Type 3 is Command.CANCEL; choosing it skips saving.
        command = new Command("Tho\u00E1t", constants53[2], constants53[5]);
        super.addCommand(command);
        super.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable _disp)
    {
        if(command == offset)
        {
            try
            {
                // An empty or unparsable number throws here, and nothing is written. Fields
                // already assigned stay changed in memory, so with the name and ldMap valid but
                // ldKhu blank, only those first two fields update.
                game2.ldName = SnowScene.getString().trim();
                game2.ldMap = Integer.parseInt(Drawable.getString());
                game2.ldKhu = Integer.parseInt(SlotTable.getString());
                game2.dvMap = Integer.parseInt(TaskBase.getString());
                game2.dvKhu = Integer.parseInt(count.getString());
                ByteArrayOutputStream dos = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(dos);
                try
                {
                    // The write order must match the read order in load, or the next load misreads
                    // the record.
                    out.writeUTF(game2.ldName);
                    out.writeInt(game2.ldMap);
                    out.writeInt(game2.ldKhu);
                    out.writeInt(game2.dvMap);
                    out.writeInt(game2.dvKhu);
                    out.flush();
                    dos.flush();
                    System.out.println((new StringBuffer()).append("Save LDName=").append(game2.ldName).append(" ldMap=").append(game2.ldMap).append(" ldKhu=").append(game2.ldKhu).append(" dvMap=").append(game2.dvMap).append(" dvKhu=").append(game2.dvKhu).toString());
                    PacketSender2.write("V6danhvong", dos.toByteArray());
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        // Both commands reach this line; constants53[5] is 1, so full-screen mode is always turned
        // on.
        Display.getDisplay(MainMidlet.instance).setCurrent(GameScreen.instance);
        ((Canvas) GameScreen.instance).setFullScreenMode(constants53[5] != 0);
    }

    private static void initConstants()
    {
        (constants53 = new int[6])[0] = 1024;
        // Indexes 0 and 1 are the name field's size and constraint, 2 and 3 the numeric fields'
        // size and constraint, and 4 and 5 the command type and priority.
        constants53[1] = 0;
        constants53[2] = 3;
        constants53[3] = 2;
        constants53[4] = 4;
        constants53[5] = 1;
    }


    public static void cinitclone()
    {
        initConstants();
    }


    public static void clears()
    {
        // After this, getInstance returns null, and cinitclone must run again before load can
        // build a form.
        outBuffer = null;
        constants53 = null;
    }

}
