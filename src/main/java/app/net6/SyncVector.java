/*
 * Vector subclass whose overridden add, read, insert and remove methods each call the Vector
 * version while holding this object's monitor; BaseTables keeps its effect list in one.
 */
package app.net6;

import java.util.Vector;

public final class SyncVector extends Vector {
   static {
      Static.regClass(93);
      cinitclone();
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

   /**
    * Returns false when the element is absent; otherwise it removes only its first occurrence.
    */
   public final synchronized boolean removeElement(Object element) {
      return super.removeElement(element);
   }

   public final synchronized void insertElementAt(Object element, int index) {
      super.insertElementAt(element, index);
   }

   public final synchronized void removeElementAt(int index) {
      super.removeElementAt(index);
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
