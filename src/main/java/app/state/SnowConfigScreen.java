/*
 * Lets the user edit an opponent name and four whole-number settings, two map and area pairs, and
 * keeps them as one record in Storage under a fixed key. loadSettings copies the saved record into
 * the shared layoutValues fields, then builds the form once and keeps it in a static field.
 * getOutBuffer returns that form and clears drops it. On the set command, commandAction parses the
 * fields, writes them back to layoutValues and saves them in the same order that loadSettings
 * reads them, so the two must change together.
 */
package app.state;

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

public final class SnowConfigScreen
  extends Form
  implements CommandListener
{
  static
  {
    Static.regClass(88);
  }

  // Loads the saved settings (if any) and builds the settings form.
	public static void loadSettings()
  {
    try
    {
      // The record is a UTF name followed by four ints. If it is absent or ends early, the catch
      // keeps whatever was read: a record holding only the name still replaces ldName.
      ByteArrayInputStream bais = new ByteArrayInputStream(Storage.load("V6danhvong"));
      DataInputStream dis = new DataInputStream(bais);
      layoutValues.ldName = dis.readUTF();
      layoutValues.ldMap = dis.readInt();
      layoutValues.ldKhu = dis.readInt();
      layoutValues.dvMap = dis.readInt();
      layoutValues.dvKhu = dis.readInt();
      dis.close();
      bais.close();
      System.out.println("LDName=" + layoutValues.ldName + " ldMap=" + layoutValues.ldMap + " ldKhu=" + layoutValues.ldKhu + " dvMap=" + layoutValues.dvMap + " dvKhu=" + layoutValues.dvKhu);
    }
    catch (Exception localException)
    {
      // nothing saved yet: keep the current values
    }
    // The form is built after loading so its fields show the loaded values. Each call replaces the
    // previous form instance.
    outBuffer = new SnowConfigScreen();
  }
  
  private SnowConfigScreen()
  {
    super("Cài đặt");
    append(this.SnowScene = new TextField("Đối thủ là", layoutValues.ldName, 1024, 0));
    
    // Constraint 2 is TextField.NUMERIC with at most 3 characters. That allows entries from -99 to
    // 999.
    append(this.Drawable = new TextField("Map lôi đài ", "" + layoutValues.ldMap, 3, 2));
    
    append(this.SlotTable = new TextField("Khu lôi đài ", "" + layoutValues.ldKhu, 3, 2));
    
    append(this.TaskBase = new TextField("Map danh vọng ", "" + layoutValues.dvMap, 3, 2));
    
    append(this.count = new TextField("Khu danh vọng ", "" + layoutValues.dvKhu, 3, 2));
    
    // The set command is kept so commandAction can tell it apart. Type 3 is CANCEL and is not
    // stored, so it takes the plain return path.
    addCommand(this.offset = new Command("Đặt giá trị",4,1));
    addCommand(new Command("Thoát",3,1));
    setCommandListener(this);
  }
  
  public static SnowConfigScreen getOutBuffer()
  {
    return outBuffer;
  }
  
  public final void commandAction(Command c, Displayable d)
  {
    if (c == this.offset) {
      {
	      // An empty or non-numeric field makes parseInt throw before anything is saved or
	      // assigned, and the form stays open so the field can be corrected.
	      try {
	        int ldMap = Integer.parseInt(Drawable.getString());
	        int ldKhu = Integer.parseInt(SlotTable.getString());
	        int dvMap = Integer.parseInt(TaskBase.getString());
	        int dvKhu = Integer.parseInt(count.getString());
	        // The name is trimmed, so " abc " is stored as "abc". layoutValues is updated before
	        // the save, so a failed save still leaves the new values in memory.
	        layoutValues.ldName = this.SnowScene.getString().trim();
	        layoutValues.ldMap = ldMap;
	        layoutValues.ldKhu = ldKhu;
	        layoutValues.dvMap = dvMap;
	        layoutValues.dvKhu = dvKhu;
	
	        ByteArrayOutputStream bos = new ByteArrayOutputStream();
	        DataOutputStream dos = new DataOutputStream(bos);
	        try {
	          // A 1024-character name takes at most 3072 bytes in modified UTF-8, well under
	          // writeUTF's 65535-byte limit.
	          dos.writeUTF(layoutValues.ldName);
	          dos.writeInt(layoutValues.ldMap);
	          dos.writeInt(layoutValues.ldKhu);
	          dos.writeInt(layoutValues.dvMap);
	          dos.writeInt(layoutValues.dvKhu); 
	          dos.flush();
	          bos.flush();
	          System.out.println("Save LDName=" + layoutValues.ldName + " ldMap=" + layoutValues.ldMap + " ldKhu=" + layoutValues.ldKhu + " dvMap=" + layoutValues.dvMap + " dvKhu=" + layoutValues.dvKhu);
	          Storage.save("V6danhvong", bos.toByteArray());
	        } catch (Exception e) {
	             e.printStackTrace();
	        }
	      } catch (Exception e) {
	             e.printStackTrace();
	             return;
	      }
      }
    }
    // Every command returns to the main canvas, including the cancel one and a failed save,
    // except a set command with an unreadable number, which keeps the form shown.
    Display.getDisplay(game2.display).setCurrent(MainCanvas.screen);
    ((Canvas)MainCanvas.screen).setFullScreenMode(true);
  }

  public static void cinitclone()
  {
    // no static constants to reinitialize
  }

  public static void clears()
  {
    // After this, getOutBuffer returns null until loadSettings runs again.
    outBuffer = null;
  }
  
  private TextField SnowScene;
  private TextField Drawable;
  private TextField SlotTable;
  private TextField TaskBase;
  private TextField count;
  private Command offset;
  private static SnowConfigScreen outBuffer;
}
