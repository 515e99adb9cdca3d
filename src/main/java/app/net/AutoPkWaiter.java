/*
 * Holds queued objects in a Vector whose add, read and remove methods are overridden as
 * synchronized pass-throughs, so that threads calling these methods lock on the same instance.
 */
package app.net;

import java.util.Vector;

public final class AutoPkWaiter extends Vector {
    static {
        Static.regClass(93);
        cinitclone();
    }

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

    /**
     * Empty here, but the static block still calls it once when the class is initialized.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }

}
