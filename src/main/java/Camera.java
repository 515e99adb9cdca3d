/**
 * The part of the map the screen shows, kept centred on the player
 * and inside the map.
 */
public final class Camera {
    public static int x;
    public static int y;
    public static int width;
    public static int height;

    public static void follow(Actor actor) {
        width = Engine.screenWidth;
        height = Engine.screenHeight;
        x = clamp(actor.x - width / 2, World.width - width);
        y = clamp(actor.y - height / 2, World.height - height);
    }

    private static int clamp(int v, int max) {
        return v > max ? (max > 0 ? max : 0) : v < 0 ? 0 : v;
    }

    /** Whether a map point is on the screen (the effects draw only what is). */
    public static boolean isVisible(int px, int py) {
        return px >= x && px < x + Engine.screenWidth && py >= y && py < y + Engine.screenHeight;
    }
}
