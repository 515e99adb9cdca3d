import java.util.Vector;

/** TEMPORARY PLACEHOLDER (net): the world branch brings the real World; the select screen reads its part sets, the poller its mobs. */
public final class World {
    public static Vector mobs = new Vector();
    public static Animation[] parts = new Animation[0];
}
