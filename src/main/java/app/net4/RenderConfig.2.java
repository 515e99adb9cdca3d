/*
 * Mutable holder of thirteen public int fields; loading the class registers it through
 * Static.regClass and then calls its own init hook.
 */
package app.net4;

/**
 * Holds a set of integer render settings.
 */
public final class RenderConfig {

    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    public int x;
    public int y;
    public int columns;
    public int rows;
    public int spacing;
    public int paddingX;
    public int paddingY;
    public int marginX;
    public int marginY;

    static {
        // Runs once at class load and before cinitclone; cinitclone and clears both have empty
        // bodies.
        Static.regClass(147);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
