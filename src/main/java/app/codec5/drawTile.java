/*
 * Allocates a Tile array whose length is chosen by the constructor's mode, reading both the
 * accepted mode values and the matching lengths from a six-entry table filled at class load.
 */
package app.codec5;

public final class drawTile {
    private static int[] slots;
    public Tile[] tiles;
    
    public static void cinitclone() {
        initSlots();
    }
    
    // The mode selects the tile array capacity; other modes leave it unset.
    public drawTile(final int mode) {
        // These are separate ifs rather than an else-if chain, so every check runs and a later
        // match would overwrite an earlier array.
        if (isZero(mode)) {
            this.tiles = new Tile[drawTile.slots[0]];
        }
        if (sameInt(mode, drawTile.slots[1])) {
            this.tiles = new Tile[drawTile.slots[2]];
        }
        if (sameInt(mode, drawTile.slots[3])) {
            this.tiles = new Tile[drawTile.slots[4]];
        }
        if (sameInt(mode, drawTile.slots[5])) {
            // slots[3] appears twice in the constructor: once as a mode value to compare and once,
            // here, as an array length.
            this.tiles = new Tile[drawTile.slots[3]];
        }
    }
    
    private static void initSlots() {
        (drawTile.slots = new int[6])[0] = " ".length() << "   ".length();
        drawTile.slots[1] = " ".length();
        drawTile.slots[2] = (0x72 ^ 0x7B) << " ".length();
        drawTile.slots[3] = " ".length() << " ".length();
        drawTile.slots[4] = (0xB ^ 0xE) << " ".length();
        drawTile.slots[5] = "   ".length();
    }
    
    private static boolean sameInt(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isZero(final int mode) {
        return mode == 0;
    }
    
    public static void clears() {
        // Any later construction throws NullPointerException, since every call reads slots[1]
        // whatever the mode.
        drawTile.slots = null;
    }
    
    static {
        Static.regClass(33);
        cinitclone();
    }
}
