/*
 * A Vector whose add, read, insert and remove methods are declared synchronized and only forward
 * to Vector, so each single call holds the list's lock while a loop over several calls does not.
 */
package app.codec5;

import java.util.Vector;

public final class ObjectList extends Vector {
  static {
    Static.regClass(93);
    cinitclone();
  }

  public ObjectList() {
  }

  public final synchronized void addElement(Object left) {
    super.addElement(left);
  }

  public final synchronized Object elementAt(int left) {
    return super.elementAt(left);
  }

  public final synchronized void removeAllElements() {
    super.removeAllElements();
  }

  public final synchronized boolean removeElement(Object left) {
    return super.removeElement(left);
  }

  public final synchronized void insertElementAt(Object left,
      int right) {
    super.insertElementAt(left, right);
  }

  public final synchronized void removeElementAt(int left) {
    super.removeElementAt(left);
  }

  public static void cinitclone(){}
  public static void clears(){}
}
