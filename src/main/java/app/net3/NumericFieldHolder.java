/*
 * Holder of two byte fields and one int field, registered with Static on load.
 */
package app.net3;

public final class NumericFieldHolder{
  
  public byte SnowScene;
  public byte Drawable;
  public int SlotTable;
  
  
  static {
    Static.regClass(136);
    cinitclone();
  }
  
    public static void cinitclone(){
    }

    public static void clears(){}

}
