/*
 * Keeps five arena and reputation settings in Config and stores them as one record-store entry.
 * loadSettings reads the record into Config, then builds the single form from those values, so it
 * must run before getInstance returns a form. The set command parses the text fields back into
 * Config and rewrites the record in the same layout. Every command then shows the canvas held in
 * Screens.SnowScene. The constructor and commandAction both read constants53, which the static
 * initializer fills.
 */
package g;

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

public final class SetupForm
  extends Form
  implements CommandListener
{
  static
  {
    Static.regClass(88);
    cinitclone();
  }
  
  private TextField SnowScene;
  
  private TextField Drawable;
  
  private TextField SlotTable;
  
  private TextField TaskBase;
  
  private TextField count;
  
  private Command offset;
  
  private static SetupForm outBuffer;
  
  public static void loadSettings()
  {
    try
    {
      // The record holds one UTF string followed by four ints, in the order commandAction writes
      // them. Any read failure, such as a missing record, is swallowed and leaves Config
      // unchanged.
      ByteArrayInputStream byteArrayinputStream = new ByteArrayInputStream(RmsStorage.load("V6danhvong"));
      DataInputStream ldName = new DataInputStream(byteArrayinputStream);
      Config.ldName = ldName.readUTF();
      Config.ldMap = ldName.readInt();
      Config.ldKhu = ldName.readInt();
      Config.dvMap = ldName.readInt();
      Config.dvKhu = ldName.readInt();
      ldName.close();
      byteArrayinputStream.close();
      System.out.println("LDName=" + Config.ldName + " ldMap=" + Config.ldMap + " ldKhu=" + Config.ldKhu + " dvMap=" + Config.dvMap + " dvKhu=" + Config.dvKhu);
    }
    catch (Exception e) {}
    // Built after the read attempt, so the fields show either the loaded values or whatever Config
    // already held.
    outBuffer = new SetupForm();
  }
  
  private static int[] constants53;public static SetupForm getInstance()
  {
    return outBuffer;
  }
  
  private SetupForm()
  {
    super("Cài đặt");
    // The name field takes up to 1024 characters with no input constraint. The four numeric fields
    // below take up to three characters each and use NUMERIC input.
    append(SnowScene = new TextField("Đối thủ là", Config.ldName, constants53[0], constants53[1]));
    append(Drawable = new TextField("Map lôi đài ", Config.ldMap + "", constants53[2], constants53[3]));
    append(SlotTable = new TextField("Khu lôi đài ", Config.ldKhu + "", constants53[2], constants53[3]));
    append(TaskBase = new TextField("Map danh vọng ", Config.dvMap + "", constants53[2], constants53[3]));
    append(count = new TextField("Khu danh vọng ", Config.dvKhu + "", constants53[2], constants53[3]));
    
    // Command type OK with priority 1. The exit command below is CANCEL, which fails the offset
    // check, so it only navigates back without saving.
    addCommand(offset = new Command("Đặt giá trị", constants53[4], constants53[5]));
    addCommand(new Command("Thoát", constants53[2], constants53[5]));
    setCommandListener(this);
  }
  
  public final void commandAction(Command cmd, Displayable d)
  {
    boolean b = isSame(cmd, offset);
    if (b)
    {
      try
      {
        Config.ldName = SnowScene.getString().trim();
        // An empty or non-numeric field makes parseInt throw. Fields assigned before it keep their
        // new values, and nothing is written to storage.
        Config.ldMap = Integer.parseInt(Drawable.getString());
        Config.ldKhu = Integer.parseInt(SlotTable.getString());
        Config.dvMap = Integer.parseInt(TaskBase.getString());
        Config.dvKhu = Integer.parseInt(count.getString());
        
        ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream mDataOutputStream = new DataOutputStream(mByteArrayOutputStream);
        try
        {
          mDataOutputStream.writeUTF(Config.ldName);
          mDataOutputStream.writeInt(Config.ldMap);
          mDataOutputStream.writeInt(Config.ldKhu);
          mDataOutputStream.writeInt(Config.dvMap);
          mDataOutputStream.writeInt(Config.dvKhu);
          mDataOutputStream.flush();
          mByteArrayOutputStream.flush();
          System.out.println("Save LDName=" + Config.ldName + " ldMap=" + Config.ldMap + " ldKhu=" + Config.ldKhu + " dvMap=" + Config.dvMap + " dvKhu=" + Config.dvKhu);
          RmsStorage.save("V6danhvong", mByteArrayOutputStream.toByteArray());
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    // Runs for every command, saved or not. Because constants53[5] is 1, the canvas is always
    // switched to full screen.
    Display.getDisplay(MidletApp.midlet).setCurrent(Screens.SnowScene);
    ((Canvas)Screens.SnowScene).setFullScreenMode(constants53[5] != 0);
  }
  
  public static void cinitclone() {
    initArray();
  }
  
  // Text field sizes and constraints, command types and priority
  private static void initArray() {
    // Filled as 1024, 0, 3, 2, 4, 1: two size and constraint pairs, then a command type and a
    // priority.
    constants53 = new int[6];
    constants53[0] = (1 << 10);
    constants53[1] = 0;
    constants53[2] = 3;
    constants53[3] = (1 << 1);
    constants53[4] = (1 << (1 << 1));
    constants53[5] = (1 << 0);
  }
  
  private static boolean isSame(Object a, Object b) {
    // Compares references, so only the exact Command instance stored in offset matches.
    return a == b;
  }
  
  public static void clears() {
    // After this runs, getInstance returns null.
    outBuffer = null;
    constants53 = null;
  }
}
