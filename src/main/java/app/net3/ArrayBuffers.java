/*
 * Holder of two short arrays and a byte array, registered with Static on load.
 */
package app.net3;

public final class ArrayBuffers{

    public short[] SnowScene;
    public short[] Drawable;
    public byte[] SlotTable;
  static{
        Static.regClass(150);
        cinitclone();
    }

    public static void cinitclone(){}
 
    public static void clears(){}

}
