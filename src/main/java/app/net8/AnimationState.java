/*
 * A Vector subclass whose add, lookup, insert and remove methods are final synchronized overrides
 * that delegate straight to Vector. It registers with Static when the class loads.
 */
package app.net8;

import java.util.Vector;

public final class AnimationState extends Vector {
  static {
    Static.regClass(93);
    AnimationState.cinitclone();
  }

  public final synchronized void addElement(Object element) {
    super.addElement(element);
  }

  public final synchronized Object elementAt(int index) {
    return super.elementAt(index);
  }

  public final synchronized void removeAllElements() {
    super.removeAllElements();
  }

  public final synchronized boolean removeElement(Object element) {
    return super.removeElement(element);
  }

  public final synchronized void insertElementAt(Object element, int index) {
    super.insertElementAt(element, index);
  }

  public final synchronized void removeElementAt(int index) {
    super.removeElementAt(index);
  }

  /**
   * cinitclone and clears have empty bodies, so loading and clearing touch no extra static state.
   */
  public static void cinitclone() {}

  public static void clears() {}
}
