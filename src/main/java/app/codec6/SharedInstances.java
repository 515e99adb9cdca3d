/*
 * A Vector whose add, read, insert and remove methods are overridden as final synchronized methods
 * that call straight through to Vector. Subclasses therefore cannot change them, and each call
 * holds this object's lock while it runs.
 */
package app.codec6;

import java.util.Vector;

public final class SharedInstances extends Vector {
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

    public final synchronized boolean removeElement(Object element) {
        return super.removeElement(element);
    }

    public final synchronized void insertElementAt(Object element, int index) {
        super.insertElementAt(element, index);
    }

    public final synchronized void removeElementAt(int index) {
        super.removeElementAt(index);
    }

    /**
     * Both static hooks are empty here, but the static block still calls cinitclone after
     * registering.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
