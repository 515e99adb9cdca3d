/*
 * Holds public integer layout fields with no behaviour of its own; loading the class calls
 * Static.regClass with 147 and then an empty initialiser.
 */
package o;

public final class RenderConfig
{
    public int kind;
    public int width;
    public int spacing;
    public int rows;
    public int stride;
    public int offsetX;
    public int frameCount;
    public int columns;
    public int cellSize;
    public int scale;
    public int margin;
    public int tileSize;
    public int count;
    
    static {
        Static.regClass(147);
        cinitclone();
    }
    
    public static void clears() {
    }
    
    public static void cinitclone() {
    }
}
