/*
 * A Vector subclass whose add, lookup, insert and remove methods are final and synchronized and
 * just call the Vector versions; BaseState stores its effect animations here and casts entries
 * back on lookup. Other Vector methods such as size are inherited unchanged.
 */
package app.game;

import java.util.Vector;

public final class GroupStore extends Vector {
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

   public static void clears() {
   }

   public static void cinitclone() {
   }

   static {
      Static.regClass(93);
      cinitclone();
   }
}
