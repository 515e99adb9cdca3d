/**
 * Holds a Sprite array whose length the constructor picks from n through the static offsets table.
 * cinitclone fills that table, the static block does so at class load, and clears drops it.
 */
public final class drawTile
{
    
    
    private static int[] offsets;
    public Sprite[] SnowScene;
    
    // The array length depends on n: 0 -> 8, 1 -> 18, 2 -> 10, 3 -> 2.
    public drawTile(final int n) {
        // The four checks are separate ifs, but n can match at most one of them; any other n
        // leaves SnowScene null.
        if (isZero(n)) {
            this.SnowScene = new Sprite[drawTile.offsets[0]];
        }
        if (isEqual(n, drawTile.offsets[1])) {
            this.SnowScene = new Sprite[drawTile.offsets[2]];
        }
        if (isEqual(n, drawTile.offsets[3])) {
            this.SnowScene = new Sprite[drawTile.offsets[4]];
        }
        if (isEqual(n, drawTile.offsets[5])) {
            this.SnowScene = new Sprite[drawTile.offsets[3]];
        }
    }
    
    /**
     * Index 3 is both the key for n == 2 and the length for n == 3.
     */
    private static void initOffsets() {
        (drawTile.offsets = new int[6])[0] = (1 << 3);
        drawTile.offsets[1] = 1;
        drawTile.offsets[2] = ((114 ^ 123) << 1);
        drawTile.offsets[3] = (1 << 1);
        drawTile.offsets[4] = ((11 ^ 14) << 1);
        drawTile.offsets[5] = 3;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    public static void cinitclone() {
        initOffsets();
    }
    
    /**
     * After this, construction throws NullPointerException until cinitclone refills the table.
     */
    public static void clears() {
        drawTile.offsets = null;
    }
    
    static {
        Static.regClass(33);
        cinitclone();
    }
}
