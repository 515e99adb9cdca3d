/*
 * Vector subclass that overrides six single-element methods (read, insert, add and remove) as
 * final synchronized methods that delegate to Vector. size() and other methods come from Vector
 * unchanged, so a loop of separate size() and elementAt() calls is not locked as a whole.
 */
package app.core;

import java.util.Vector;

public final class SynchronizedVector extends Vector {
    static {
        Static.regClass(93);
        cinitclone();
    }

    @Override
    public final synchronized boolean removeElement(Object o) {
        return super.removeElement(o);
    }

    @Override
    public final synchronized Object elementAt(int index) {
        return super.elementAt(index);
    }

    @Override
    public final synchronized void insertElementAt(Object o, int index) {
        super.insertElementAt(o, index);
    }

    @Override
    public final synchronized void addElement(Object o) {
        super.addElement(o);
    }

    @Override
    public final synchronized void removeAllElements() {
        super.removeAllElements();
    }

    @Override
    public final synchronized void removeElementAt(int index) {
        super.removeElementAt(index);
    }

    public static void cinitclone() {}

    public static void clears() {}
}
