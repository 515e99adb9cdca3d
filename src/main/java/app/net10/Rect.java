/*
 * Stores a record of three shorts and two bytes, taking its default flags from a static one-entry
 * table that clears() drops.
 */
package app.net10;

public final class Rect {

    public short left;
    public short top;
    public short right;
    public byte state;
    public byte flags;

    /**
     * Arguments are reordered: x goes to top, y to right and z to left, each cast to short, so
     * 70000 becomes 4464; throws NullPointerException once clears() has run.
     */
    public Rect(int x,int y, int z){
        flags = (byte) scaleTable[0];
        left = (short) z;
        top = (short) x;
        right = (short) y;
    }

    private static int[] scaleTable;
static{
    Static.regClass(51);
    cinitclone();
}
   public static void cinitclone() {
initScaleTable();
}
    private static void initScaleTable (){
        scaleTable = new int[1];
// value masked with its own complement, so the default flags are 0
scaleTable[0] = (5 << 4) & ~(5 << 4);
    }
    public static void clears() {
        scaleTable = null;
    }
}
