/*
 * Keeps a list of name strings in memory and stores it under one record key as an int count
 * followed by that many UTF strings. The static initializer loads the list when the class loads.
 * add, remove and clearAll each change the list and then rewrite the whole record.
 */
package codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class frameArrayX {
  private static SkillEffItem items;
  private static int[] constants;
  
  static {
    Static.regClass(135);
    cinitclone();
  }
  
  /**
   * Empties the list, then reads the count and that many strings. On any read failure the
   * exception is printed, and strings read before it stay in the list.
   */
  public static void cinitclone() {
    // Must run first, because the loop below starts from constants[0].
    initLimits();
    items = new SkillEffItem();
    items.removeAllElements();
    
    try {
      ByteArrayInputStream in = new ByteArrayInputStream(RecordStorage.read("V6PKS"));
      DataInputStream in2 = new DataInputStream(in);
      
      int x = in2.readInt();
      int i = constants[0];
      while (!atLeast(i, x)) {
        items.addElement(in2.readUTF());
        i++;
      }
      in2.close();
      in.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Writes the size before the strings, matching the order cinitclone reads them in. Failures are
   * only printed.
   */
  private static void save()
  {
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final DataOutputStream out2 = new DataOutputStream(out);
    
    try {
      out2.writeInt(items.size());
      for (int i = constants[0]; 
        
        
        !atLeast(i, items.size()); i++) {
        out2.writeUTF((String)items.elementAt(i));
      }
      
      out2.flush();
      out.flush();
      RecordStorage.write("V6PKS", out.toByteArray());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public static SkillEffItem buildList() {
    SkillEffItem list = new SkillEffItem();
    
    // constants[0] is 0 and constants[1] is 10, so this yields "0. acc 0" through "9. acc 9",
    // whatever the stored items are.
    for (int i = constants[0]; 
      
      !atLeast(i, constants[1]); i++)
    {


      list.addElement(new StringBuffer(String.valueOf(i)).append(". ").append("acc ").append(i).toString());

    }
    


    return list;
  }
  
  public static void add(String name)
  {
    // Adds only absent names, so this path never creates duplicates and skips the write when
    // nothing changed.
    if (isZero(items.contains(name) ? 1 : 0)) {
      items.addElement(name);
      save();
    }
  }
  
  public static void remove(String name)
  {
    if (isNonZero(items.contains(name) ? 1 : 0)) {
      items.removeElement(name);
      save();
    }
  }
  
  public static void clearAll() {
    items.removeAllElements();
    save();
  }
  
  public static boolean contains(String name)
  {
    return items.contains(name);
  }
  
  private static void initLimits() {
    constants = new int[2];
    // 1 & ~1 gives 0.
    constants[0] = " ".length() & ~" ".length();
    // 0x48 ^ 0x4d is 5, and shifting it left by 1 gives 10.
    constants[1] = (0x48 ^ 0x4d) << " ".length();
  }
  
  private static boolean atLeast(int paramInt1, int paramInt2)
  {
    return paramInt1 >= paramInt2;
  }
  
  private static boolean isNonZero(int paramInt)
  {
    return paramInt != 0;
  }
  
  private static boolean isZero(int paramInt)
  {
    return paramInt == 0;
  }
  
  /**
   * Afterwards the other methods see null fields until cinitclone runs again.
   */
  public static void clears()
  {
    items = null;
    constants = null;
  }
}
