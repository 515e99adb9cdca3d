/*
 * A Vector whose listed access, insert and remove methods are declared synchronized and pass
 * straight through to Vector, so each call holds the list's own lock; the static block passes 93
 * to Static.regClass.
 */
import java.util.Vector;

public final class SkillEffItem extends Vector
{
    public SkillEffItem() {
    }

    public final synchronized Object elementAt(int i) {
        return super.elementAt(i);
    }

    public final synchronized void insertElementAt(Object obj, int i) {
        super.insertElementAt(obj, i);
    }

    public final synchronized void addElement(Object elIn) {
        super.addElement(elIn);
    }

    /**
     * Returns true only when an equal element was found; just the first match is removed.
     */
    public final synchronized boolean removeElement(Object elIn) {
        return super.removeElement(elIn);
    }

    public final synchronized void removeElementAt(int i) {
        super.removeElementAt(i);
    }

    public final synchronized void removeAllElements() {
        super.removeAllElements();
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
