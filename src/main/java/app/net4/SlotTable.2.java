/*
 * A Vector whose add, lookup, insert and remove methods are redeclared final and synchronized,
 * each just calling the Vector version.
 */
package app.net4;

import java.util.Vector;

public final class SlotTable extends Vector
{
  public final synchronized void addElement(Object obj)
  {
    super.addElement(obj);
  }

  public final synchronized Object elementAt(int index)
  {
    return super.elementAt(index);
  }

  public final synchronized void removeAllElements()
  {
    super.removeAllElements();
  }

  /**
   * Vector removes only the first matching entry and returns false when there is none;
   * BaseState.update uses this to drop a finished entity.
   */
  public final synchronized boolean removeElement(Object obj)
  {
    return super.removeElement(obj);
  }

  public final synchronized void insertElementAt(Object obj, int index)
  {
    super.insertElementAt(obj, index);
  }

  public final synchronized void removeElementAt(int index)
  {
    super.removeElementAt(index);
  }

  static
  {
    Static.regClass(93);
    cinitclone();
  }

  public static void cinitclone()
  {
  }

  public static void clears()
  {
  }
}
