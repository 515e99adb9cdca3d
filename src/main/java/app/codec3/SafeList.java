/*
 * Vector whose add, insert, read and remove methods are overridden as final synchronized methods,
 * each delegating straight to the matching Vector method and keeping its order and bounds checks.
 */
package app.codec3;

import java.util.Vector;

public final class SafeList extends Vector {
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
    * Removes only the first element equal to the argument and returns false when none matches.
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
    static {
        Static.regClass(0x5D); //93
        cinitclone();
    }
    public static void cinitclone() {
    }
    public static void clears() {
    }
    
}
