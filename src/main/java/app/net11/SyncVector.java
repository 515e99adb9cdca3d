/*
 * Subclass of Vector whose add, read, insert and remove methods are declared synchronized on the
 * instance and delegate straight to Vector. size and the other inherited methods are left
 * unchanged.
 */
package app.net11;

import java.util.Vector;

public final class SyncVector extends Vector
{
    static {
        Static.regClass(93);
        cinitclone();
    }
    
    public final synchronized void addElement(final Object o) {
        super.addElement(o);
    }
    
    public final synchronized Object elementAt(final int n) {
        return super.elementAt(n);
    }
    
    public final synchronized void removeAllElements() {
        super.removeAllElements();
    }
    
    /**
     * Removes only the first equal element and returns false if none matched.
     */
    public final synchronized boolean removeElement(final Object o) {
        return super.removeElement(o);
    }
    
    /**
     * Later elements shift up one index.
     */
    public final synchronized void insertElementAt(final Object o, final int n) {
        super.insertElementAt(o, n);
    }
    
    public final synchronized void removeElementAt(final int n) {
        super.removeElementAt(n);
    }
    
    public static void cinitclone() {}
    
    public static void clears() {}
}
