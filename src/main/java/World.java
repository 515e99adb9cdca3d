import java.util.Vector;

/** TEMPORARY PLACEHOLDER (net): the world branch brings the real World; the select screen reads its part sets and sets loading, the poller reads its mobs. */
public final class World {
    public static Vector mobs = new Vector();
    public static Animation[] parts = new Animation[0];
    /** True from the moment a map is left until the next one is entered. */
    public static boolean loading = true;
}
