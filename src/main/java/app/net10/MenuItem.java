/*
 * A Vector whose element operations each just call the superclass under synchronized, locking the
 * list the same way Vector's own methods do.
 */
package app.net10;

import java.util.Vector;

public final class MenuItem extends Vector {
    static {
        Static.regClass(93);
        cinitclone();
    }

    public final synchronized void addElement(Object item) {
        super.addElement(item);
    }
    /**
     * An index outside 0 to size-1 throws ArrayIndexOutOfBoundsException.
     */
    public final synchronized Object elementAt(int index) {
        return super.elementAt(index);
    }
    public final synchronized void removeAllElements() {
        super.removeAllElements();
    }
    /**
     * Removes only the first element equal to item and returns false if there is none.
     */
    public final synchronized boolean removeElement(Object item) {
        return super.removeElement(item);
    }
    public final synchronized void insertElementAt(Object item, int index) {
        super.insertElementAt(item, index);
    }
    public final synchronized void removeElementAt(int index) {
        super.removeElementAt(index);
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
