/*
 * Allocates a SlotEntry array whose length depends on the constructor argument, taking both match
 * values and lengths from a static table built at class load.
 */
package app.core;

import app.net.Static;

public final class drawTile
{
    public SlotEntry[] SnowScene;
    private static int[] e0;
    
    static
    {
        Static.regClass(0x21);
        cinitclone();
    }
    
    /**
     * n of 0, 1, 2 or 3 gives lengths 8, 18, 10 or 2; any other n leaves SnowScene null, and at
     * most one check matches.
     */
    public drawTile(final int n)
    {
        super();
        if (isZero(n)) {
            this.SnowScene = new SlotEntry[e0[0]];
        }
        if (isEqualTo(n, e0[1])) {
            this.SnowScene = new SlotEntry[e0[2]];
        }
        if (isEqualTo(n, e0[3])) {
            this.SnowScene = new SlotEntry[e0[4]];
        }
        if (isEqualTo(n, e0[5])) {
            this.SnowScene = new SlotEntry[e0[3]];
        }
    }
    
    public static void cinitclone() {
        initTable();
    }
    
    /**
     * The table is {8, 1, 18, 2, 10, 3}: indexes 1, 3 and 5 hold values compared with n, and
     * indexes 0, 2, 4 and 3 hold lengths.
     */
    private static void initTable()
    {
        (drawTile.e0 = new int[6])[0] = 1 << 3;
        drawTile.e0[1] = 1;
        drawTile.e0[2] = (0x72 ^ 0x7B) << 1;
        drawTile.e0[3] = 1 << 1;
        drawTile.e0[4] = (0xB ^ 0xE) << 1;
        drawTile.e0[5] = 3;
    }
    
    private static boolean isEqualTo(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * After this, constructing a drawTile throws NullPointerException because the constructor
     * reads e0.
     */
    public static void clears() {
        drawTile.e0 = null;
    }
}
