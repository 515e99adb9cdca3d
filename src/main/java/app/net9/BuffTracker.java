/*
 * Serves as the layer list used by BaseIndexMapper, and its static initializer registers class id
 * 93 with Static when the class loads.
 */
package app.net9;

import java.util.Vector;

/**
 * Vector whose mutating and reading element methods are synchronized.
 */
public final class BuffTracker extends Vector {

    public BuffTracker() {
    }

    public final synchronized void addElement(Object o) {
        super.addElement(o);
    }

    public final synchronized Object elementAt(int i) {
        return super.elementAt(i);
    }

    public final synchronized void insertElementAt(Object elem, int j) {
        super.insertElementAt(elem, j);
    }

    public final synchronized void removeAllElements() {
        super.removeAllElements();
    }

    public final synchronized void removeElementAt(int j) {
        super.removeElementAt(j);
    }

    /**
     * Removes only the first element equal to elem, shifts the later ones down, and returns false
     * if none matches.
     */
    public final synchronized boolean removeElement(Object elem) {
        return super.removeElement(elem);
    }

    static {
        Static.regClass(93);
        cinitclone();
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }

}
