/*
 * Keeps an in-memory list of account strings, loaded from a save record when the class initializes
 * and rewritten in full after each add, remove or clear. The record is an int count followed by
 * that many UTF strings, in list order. The range array gives the loop start and the fixed bound
 * of the label list, so it must be set before loading or listing.
 */
package app.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class AccountStore {
	
	private static SkillEffItem accounts;
	
	private static int[] range;

	static {
		Static.regClass(135);
		cinitclone();
	}

/**
 * Empties the list, then reads the count and that many UTF strings; if reading fails, the trace is
 * printed and entries already read stay in the list.
 */
public static void cinitclone() {
    // range[0] is the start of the loop below, so range must exist first.
    initRange();
    accounts = new SkillEffItem();
	  accounts.removeAllElements();
    try {
        ByteArrayInputStream bais = new ByteArrayInputStream(SaveStore.read("V6PKS"));
        DataInputStream dis = new DataInputStream(bais);
        int count = dis.readInt();
        int i = range[0];
        while (!isAtLeast(i, count)) {
            accounts.addElement(dis.readUTF());
            i++;
        }
        dis.close();
        bais.close();
    } catch (Exception ex) {
        ex.printStackTrace();
        return;
    }
}

private static void save()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(baos);
    try
    {
      // Count comes first, matching the layout cinitclone reads back.
      dos.writeInt(accounts.size());
      int i = range[0];
      while (!isAtLeast(i, accounts.size()))
      {
        dos.writeUTF((String)accounts.elementAt(i));
        i++;
      }
      dos.flush();
      baos.flush();
      SaveStore.write("V6PKS", baos.toByteArray());
    }
    catch (Exception ex)
    {
		ex.printStackTrace();
      return;
    }
  }
  
  /**
   * Labels do not depend on stored accounts: with range 0 to 10 it yields "0. acc 0" up to "9. acc
   * 9".
   */
  public static SkillEffItem createList()
  {
    SkillEffItem list = new SkillEffItem();
    int i = range[0];
    while (!isAtLeast(i, range[1]))
    {
      list.addElement(new StringBuffer(String.valueOf(i)).append(". ").append("acc ").append(i).toString());
      i++;
    }
    return list;
  }
  
  public static void add(String acc)
  {
    // Adds only absent entries, so add never creates duplicates.
    if (isZero(accounts.contains(acc) ? 1 : 0))
    {
      accounts.addElement(acc);
      save();
    }
  }
  
  public static void remove(String acc)
  {
    if (isNonZero(accounts.contains(acc) ? 1 : 0))
    {
      accounts.removeElement(acc);
      save();
    }
  }
  
  public static void clearAll()
  {
    accounts.removeAllElements();
    save();
  }
  
  public static boolean contains(String acc)
  {
    return accounts.contains(acc);
  }
  
  private static void initRange()
  {
    // Traced: 1 & ~1 gives 0 and 5 << 1 gives 10.
    range = new int[2];
    range[0] = 1 & ~1;
    range[1] = 5 << 1;
  }
  
  private static boolean isAtLeast(int a, int b)
  {
    return a >= b;
  }
  
  private static boolean isNonZero(int a)
  {
    return a != 0;
  }
  
  private static boolean isZero(int a)
  {
    return a == 0;
  }
  
  /**
   * After this, the other methods throw NullPointerException until cinitclone runs again.
   */
  public static void clears() {
      accounts = null;
      range = null;
  }
}
