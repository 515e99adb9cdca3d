/*
 * Allocates a Tile array whose length the constructor's argument picks from a constant table.
 */
package app.net8;

public final class drawTile
{
    static {
        Static.regClass(33);
        initStatics();
    }

    private static int[] isEqual;
    public Tile[] SnowScene;

    public drawTile(final int n) {
        // Only 0 to 3 map to a size: 0 gives 8, 1 gives 18, 2 gives 10 and 3 gives 2 (isEqual[5]
        // is 3, and entry 3 holds 2), while any other value leaves SnowScene null.
        if (isZero(n)) {
            this.SnowScene = new Tile[drawTile.isEqual[0]];
        }
        if (isSame(n, drawTile.isEqual[1])) {
            this.SnowScene = new Tile[drawTile.isEqual[2]];
        }
        if (isSame(n, drawTile.isEqual[3])) {
            this.SnowScene = new Tile[drawTile.isEqual[4]];
        }
        if (isSame(n, drawTile.isEqual[5])) {
            this.SnowScene = new Tile[drawTile.isEqual[3]];
        }
    }
    
    public static void initStatics() {
        initValues();
    }
    
    // Values: 8, 1, 18, 2, 10, 3
    private static void initValues() {
        isEqual = new int[6];
        // Each entry is built by shifts and XOR; for example, entry 2 is 0x72 ^ 0x7B = 9, shifted
        // left once to 18.
        drawTile.isEqual[0] = " ".length() << "   ".length();
        drawTile.isEqual[1] = " ".length();
        drawTile.isEqual[2] = (0x72 ^ 0x7B) << " ".length();
        drawTile.isEqual[3] = " ".length() << " ".length();
        drawTile.isEqual[4] = (0xB ^ 0xE) << " ".length();
        drawTile.isEqual[5] = "   ".length();
    }
    
    private static boolean isSame(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    public static void clearStatics() {
        drawTile.isEqual = null;
    }
}
