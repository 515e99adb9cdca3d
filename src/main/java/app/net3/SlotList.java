/*
 * A Vector subclass that re-declares its add, lookup, insert and remove methods as final and
 * synchronized, each one delegating to Vector. Because these lock on the list itself, callers can
 * synchronize on the list to make a sequence of calls atomic.
 */
package app.net3;

import java.util.Vector;

public final class SlotList
extends Vector {
    public final synchronized void addElement(Object object) {
        super.addElement(object);
    }

    public final synchronized Object elementAt(int index) {
        return super.elementAt(index);
    }

    public final synchronized void removeAllElements() {
        super.removeAllElements();
    }

    public final synchronized boolean removeElement(Object object) {
        return super.removeElement(object);
    }

    public final synchronized void insertElementAt(Object object, int index) {
        super.insertElementAt(object, index);
    }

    public final synchronized void removeElementAt(int index) {
        super.removeElementAt(index);
    }

    static {
        Static.regClass(93);
        SlotList.cinitclone();
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }
}
