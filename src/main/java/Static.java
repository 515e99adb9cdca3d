import java.util.Vector;

/**
 * Registry of the program's classes: every class calls regClass(N) from its static block when it
 * is loaded, N being the number of the class.
 */
public final class Static {
    private static final Vector loaded = new Vector();

    public static void regClass(int id) {
        loaded.addElement(new Integer(id));
    }
}
