/*
 * Backs BaseState's slot table; each override only forwards to the same Vector method, and the
 * static block registers the class under id 93.
 */
package app.net2;

import java.util.Vector;

// Vector with final synchronized overrides of its element methods.
public final class SlotTable extends Vector {

    public final synchronized void addElement(Object a) {
        super.addElement(a);
    }

    public final synchronized Object elementAt(int i) {
        return super.elementAt(i);
    }

    public final synchronized void removeAllElements() {
        super.removeAllElements();
    }

    /**
     * Removes the first element equal to a and returns whether one was found.
     */
    public final synchronized boolean removeElement(Object a) {
        return super.removeElement(a);
    }

    public final synchronized void insertElementAt(Object a, int i) {
        super.insertElementAt(a, i);
    }

    public final synchronized void removeElementAt(int i) {
        super.removeElementAt(i);
    }

    static {
        Static.regClass(93);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
