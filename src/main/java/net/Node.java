/*
 * Node is a Vector that overrides its add, insert, read and remove methods as final synchronized
 * methods, each passing its call straight to Vector; size and other inherited methods stay as
 * Vector defines them.
 */
package net;

import java.util.Vector;

public final class Node extends Vector {

    static {
        Static.regClass(93);
        cinitclone();
    }

    public Node() { }

    public final synchronized void addElement(Object o) {
        super.addElement(o);
    }

    /**
     * An index outside 0..size()-1 throws ArrayIndexOutOfBoundsException, as in Vector.
     */
    public final synchronized Object elementAt(int index) {
        return super.elementAt(index);
    }

    public final synchronized void removeAllElements() {
        super.removeAllElements();
    }

    public final synchronized boolean removeElement(Object o) {
        // Removes only the first element equal to o and returns false if none matched.
        return super.removeElement(o);
    }

    public final synchronized void insertElementAt(Object o, int index) {
        super.insertElementAt(o, index);
    }

    public final synchronized void removeElementAt(int index) {
        super.removeElementAt(index);
    }

    public static void cinitclone() {}

    public static void clears() {}
}
