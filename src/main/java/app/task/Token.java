/*
 * Holds a named token with its ID and parent ID; enable is read from a static table filled at
 * class initialization, so it starts false.
 */
package app.task;

public final class Token
{
  static { Static.regClass(68); }
  private static int[] codes; 
  public short ID;
  static { cinitclone(); }
  public boolean enable = codes[0] != 0;
  public short parentID;
  public String name;
  
  public Token(String type, short token, short parentToken)
  {
    this.ID = token;
    this.parentID = parentToken;
    this.name = type;
  }
  
  public static void cinitclone()
  {
    initTable();
  }
  
  private static void initTable()
  {
    codes = new int[1];
    codes[0] = 0;
  }

  public static void clears()
  {
    codes = null;
  }
}
