/*
 * Holds public integer render settings and has no behaviour of its own; loading the class calls
 * Static.regClass(147) and then the empty cinitclone hook.
 */
package app.net3;

public final class RenderConfig {
    public int millis;
    public int scale;
    public int width;
    public int height;
    public int depth;
    public int originX;
    public int originY;
    public int slotA;
    public int slotB;
    public int slotC;
    public int slotD;
    public int slotE;
    public int slotF;


    static {
        Static.regClass(147);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
