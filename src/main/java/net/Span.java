/*
 * Names a range by short start and end values, with an isNull flag that the constructor leaves
 * false. Loading the class registers it and fills a one-slot constant table.
 */
package net;

public final class Span
{
  public short start = 0;
    
  public short end = 0;
    
  public String name;
    
  public boolean isNull = false;

  // Constant table filled and released through the runtime hooks below
  private static int[] constants;

  static
  {
    Static.regClass(68);
    cinitclone();
  }

  public Span(String name, short start, short end)
  {
    this.start = start;
    this.end = end;
    this.name = name;
  }

  public static void cinitclone()
  {
    initConstants();
  }

  private static void initConstants()
  {
    constants = new int[1];
    constants[0] = 0;
  }

  public static void clears()
  {
    constants = null;
  }

}
