/*
 * Pairs a name with a byte kind; class loading passes 120 to Static.regClass, then runs the empty
 * cinitclone hook.
 */
package app.net10;

public class Tag
{
  static
  {
    Static.regClass(120);
    cinitclone();
  }
  public byte kind;
  public String name;
  
  public Tag(String paramString, byte paramByte)
  {
    this.name = paramString;
    this.kind = paramByte;
  }
  
  public Tag() {}
  
  public static void cinitclone() {}
  
  public static void clears() {}
}
