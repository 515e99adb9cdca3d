package p;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class frameArrayX
{
  /**
   * Account names are held in memory and saved to the "V6PKS" record; each change rewrites the
   * whole record through save().
   */
  private static SkillEffItem accounts;
  private static int[] limits;
  
  static
  {
    Static.regClass(135);
    
    // initLimits runs first because the load loop reads limits[0].
    cinitclone();
  }
  
  public static void cinitclone()
  {
    initLimits();
    
    accounts = new SkillEffItem();
    accounts.removeAllElements();
    try
    {
      // Load the stored account names: a count followed by that many UTF strings
      ByteArrayInputStream bais = new ByteArrayInputStream(
        DataStore.read("V6PKS"));
      
      DataInputStream dais = new DataInputStream(bais);
      int count = dais.readInt();
      
      // Reads exactly the stored count of names; any failure is caught below and keeps the names
      // read so far.
      for (int i = limits[0]; !reached(i, count); i++) {
        accounts.addElement(dais.readUTF());
      }
      dais.close();
      bais.close();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  private static void save()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    DataOutputStream daos = new DataOutputStream(baos);
    try
    {
      // The size goes first so that cinitclone knows how many strings follow.
      daos.writeInt(accounts.size());
      for (int i = limits[0]; !reached(i, accounts.size()); i++) {
        daos.writeUTF((String)accounts.elementAt(i));
      }
      daos.flush();
      baos.flush();
      
      DataStore.write("V6PKS", 
        baos.toByteArray());
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public static SkillEffItem createList()
  {
    SkillEffItem list = new SkillEffItem();
    // Builds ten labels, "0. acc 0" through "9. acc 9", without reading the stored accounts.
    for (int i = limits[0]; !reached(i, limits[1]); i++) {
      list.addElement(new StringBuffer(String.valueOf(i)).append(". ").append("acc ").append(i).toString());
    }
    return list;
  }
  
  public static void add(String str)
  {
    // Adds and saves only when the name is absent, so add never creates duplicates.
    if (isZero(accounts.contains(str) ? 1 : 0))
    {
      accounts.addElement(str);
      save();
    }
  }
  
  public static void remove(String str)
  {
    // Nothing is saved when the name is not present.
    if (nonZero(accounts.contains(str) ? 1 : 0))
    {
      accounts.removeElement(str);
      save();
    }
  }
  
  public static void clears_()
  {
    // Saving the emptied list stores a count of 0, so the next load starts empty.
    accounts.removeAllElements();
    save();
  }
  
  public static boolean contains(String str)
  {
    return accounts.contains(str);
  }
  
  private static void initLimits()
  {
    limits = new int[2];
    limits[0] = 0;
    // 5 << 1 is 10, the label count used by createList.
    limits[1] = (5 << 1);
  }
  
  private static boolean reached(int int1, int int2)
  {
    return int1 >= int2;
  }
  
  private static boolean nonZero(int int1)
  {
    return int1 != 0;
  }
  
  private static boolean isZero(int int1)
  {
    return int1 == 0;
  }
  
  public static void clears()
  {
    // Every other method reads these fields, so cinitclone must run again before further use.
    accounts = null;
    limits = null;
  }
}
