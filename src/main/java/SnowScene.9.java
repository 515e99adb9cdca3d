/*
 * Edits and stores five settings, an opponent name and four integer map and zone values kept in
 * static fields of Save, through an MIDP form. loadData reads the stored record into Save and then
 * builds the single form, which getInstance returns. The constructor copies the Save values into
 * text fields. When the save command fires, commandAction parses the fields back into Save and
 * rewrites the record. Any command then returns the display to the game canvas. clears drops both
 * the form and the param table.
 */
import javax.microedition.lcdui.TextField;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

public final class SnowScene
  extends Form implements javax.microedition.lcdui.CommandListener
{
  private TextField name;
  private TextField map;
  private TextField khu;
  private TextField dvMap;
  
  static { Static.regClass(88); cinitclone();
  }
  private TextField dvKhu; private javax.microedition.lcdui.Command save;
  private static SnowScene outBuffer;
  
  public static void loadData() {
    // The record holds one UTF string followed by four ints, and this read order must match the
    // write order in commandAction.
    try { java.io.ByteArrayInputStream bis = new java.io.ByteArrayInputStream(Storage.readRecord("V6danhvong"));
      java.io.DataInputStream dis = new java.io.DataInputStream(bis);
      Save.ldName = dis.readUTF();
      Save.ldMap = dis.readInt();
      Save.ldKhu = dis.readInt();
      Save.dvMap = dis.readInt();
      Save.dvKhu = dis.readInt();
      dis.close();
      bis.close();
      System.out.println(new StringBuffer().append("LDName=").append(Save.ldName).append(" ldMap=").append(Save.ldMap).append(" ldKhu=").append(Save.ldKhu).append(" dvMap=").append(Save.dvMap).append(" dvKhu=").append(Save.dvKhu).toString());
    } catch (java.lang.Exception e) {
      // no saved record: keep the current values
    }
    // The form is built even when reading fails, so it shows whatever Save already held;
    // getInstance returns null until this runs and again after clears.
    outBuffer = new SnowScene();
  }
  
  public static SnowScene getInstance() {
    return outBuffer;
  }
  
  private SnowScene() {
    super("Cài đặt");
    // Constraint param[1]=0 is TextField.ANY with a maximum size of 1024; the numeric fields below
    // use param[3]=2, TextField.NUMERIC, capped at 3 characters.
    append(name = new TextField("Đối thủ là", Save.ldName, param[0], param[1]));
    append(map = new TextField("Map lôi đài ", new StringBuffer().append(Save.ldMap).toString(), param[2], param[3]));
    append(khu = new TextField("Khu lôi đài ", new StringBuffer().append(Save.ldKhu).toString(), param[2], param[3]));
    append(dvMap = new TextField("Map danh vọng ", new StringBuffer().append(Save.dvMap).toString(), param[2], param[3]));
    append(dvKhu = new TextField("Khu danh vọng ", new StringBuffer().append(Save.dvKhu).toString(), param[2], param[3]));
    // Type param[4]=4 is Command.OK; the exit command below uses type 3, Command.CANCEL, and both
    // have priority 1.
    this.save = new javax.microedition.lcdui.Command("Đặt giá trị", param[4], param[5]);
    addCommand(this.save);
    addCommand(new javax.microedition.lcdui.Command("Thoát", param[2], param[5]));
    setCommandListener(this);
  }
  
  public final void commandAction(javax.microedition.lcdui.Command com, javax.microedition.lcdui.Displayable dis)
  {
    // Only the save command reaches the parse-and-write block, and commands are compared by
    // reference.
    if (isSame3(com, this.save))
      try {
        Save.ldName = this.name.getString().trim();
        // If any parse throws, values assigned before it stay in Save, nothing is written, and the
        // outer catch only prints the trace.
        Save.ldMap = Integer.parseInt(this.map.getString());
        Save.ldKhu = Integer.parseInt(this.khu.getString());
        Save.dvMap = Integer.parseInt(this.dvMap.getString());
        Save.dvKhu = Integer.parseInt(this.dvKhu.getString());
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        java.io.DataOutputStream dos = new java.io.DataOutputStream(bos);
        try {
          dos.writeUTF(Save.ldName);
          dos.writeInt(Save.ldMap);
          dos.writeInt(Save.ldKhu);
          dos.writeInt(Save.dvMap);
          dos.writeInt(Save.dvKhu);
          dos.flush();
          bos.flush();
          System.out.println(new StringBuffer().append("Save LDName=").append(Save.ldName).append(" ldMap=").append(Save.ldMap).append(" ldKhu=").append(Save.ldKhu).append(" dvMap=").append(Save.dvMap).append(" dvKhu=").append(Save.dvKhu).toString());
          Storage.writeRecord("V6danhvong", bos.toByteArray());
        }
        catch (java.lang.Exception e) {
          e.printStackTrace();
        }
      } catch (java.lang.Exception e) {
        e.printStackTrace();
      }
    // This runs for every command, including after a failed save.
    Display.getDisplay(Game.midlet).setCurrent(GameScreen.canvas);
    ((Canvas)GameScreen.canvas).setFullScreenMode(param[5] != 0);
  }
  
  public static void cinitclone() {
    initParams();
  }
  
  private static int[] param;
  
  private static void initParams() {
    // The static initializer fills this table before any constructor indexes it.
    param = new int[6];
    param[0] = (1 << 10);
    param[1] = 0;
    param[2] = 3;
    param[3] = (1 << 1);
    param[4] = (1 << (1 << 1));
    param[5] = 1;
  }
  
  private static boolean isSame3(Object p1, Object p2)
  {
    return p1 == p2;
  }
  
  public static void clears() {
    outBuffer = null;
    param = null;
  }
}
