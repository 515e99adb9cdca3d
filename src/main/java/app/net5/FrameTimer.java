/*
 * Subclasses Vector and re-declares the add, read, insert and remove calls as final synchronized
 * methods that each pass straight to Vector. SpriteData keeps its path list in one. Loading the
 * class registers it with Static under 93.
 */
package app.net5;

import java.util.Vector;

public final class FrameTimer extends Vector {
    static {
        Static.regClass(93);
        cinitclone();
    }

    public final synchronized void addElement(Object item) {
        super.addElement(item);
    }

    public final synchronized Object elementAt(int index) {
        return super.elementAt(index);
    }

    public final synchronized void removeAllElements() {
        super.removeAllElements();
    }

    public final synchronized boolean removeElement(Object item) {
        return super.removeElement(item);
    }

    public final synchronized void insertElementAt(Object item, int index) {
        super.insertElementAt(item, index);
    }

    public final synchronized void removeElementAt(int index) {
        super.removeElementAt(index);
    }

    /**
     * Empty, so the static block's call to it sets nothing up.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
