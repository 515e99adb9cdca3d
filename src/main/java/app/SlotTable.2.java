/*
 * A Vector whose add, read, insert and remove methods are overridden as synchronized wrappers that
 * only call the Vector versions.
 */
package app;

import java.util.Vector;

/**
 * Only these six methods are overridden; size and the rest come from Vector unchanged.
 */
public final class SlotTable extends Vector {

    public synchronized void addElement(Object object) {
        super.addElement(object);
    }

    public synchronized Object elementAt(int index) {
        return super.elementAt(index);
    }

    public synchronized void removeAllElements() {
        super.removeAllElements();
    }

    public synchronized boolean removeElement(Object object) {
        return super.removeElement(object);
    }

    public synchronized void insertElementAt(Object object, int index) {
        super.insertElementAt(object, index);
    }

    public synchronized void removeElementAt(int index) {
        super.removeElementAt(index);
    }
}
