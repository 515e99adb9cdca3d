/*
 * Overrides the add, read, insert and remove methods of Vector with synchronized versions that
 * only delegate to the superclass, so each call locks on the list itself.
 */
package app.codec2;

import java.util.Vector;

public final class EffectChannel extends Vector {
    public final synchronized void addElement(final Object obj) {
        super.addElement(obj);
    }
    
    public final synchronized Object elementAt(final int index) {
        return super.elementAt(index);
    }
    
    public final synchronized void removeAllElements() {
        super.removeAllElements();
    }
    
    public final synchronized boolean removeElement(final Object obj) {
        return super.removeElement(obj);
    }
    
    public final synchronized void insertElementAt(final Object obj, final int index) {
        super.insertElementAt(obj, index);
    }
    
    public final synchronized void removeElementAt(final int index) {
        super.removeElementAt(index);
    }
    
    static {
        // Registers the class with Static under its number when the class is first loaded, then
        // runs the empty cinitclone hook.
        Static.regClass(93);
        cinitclone();
    }
    public static void cinitclone() {
    }
    public static void clears() {
    }
    
}
