/**
 * The game screen's overlay state: the ticks since
 * the last direction input, and whether the overlay is hidden.
 */
public final class Hud {
    public static int idleTicks;
    public static boolean hidden;
}
