/*
 * Picks the length of a Cell array from a small integer code when a Board is built, using a table
 * of lengths that the static block fills through cinitclone and clinit. Once clears has dropped
 * the table, any later constructor call throws NullPointerException.
 */
package app.net;

public final class Board
{
    public Cell[] SnowScene;
    private static int[] isEqual;
    
    /**
     * Codes map as 0 to 8 cells, 1 to 18, 2 to 10 and 3 to 2. Any other code leaves SnowScene
     * null, and the cells of a new array are all null.
     */
    public Board(final int header200) {
        if (isZero(header200)) {
            this.SnowScene = new Cell[Board.isEqual[0]];
        }
        if (equalsInt(header200, Board.isEqual[1])) {
            this.SnowScene = new Cell[Board.isEqual[2]];
        }
        if (equalsInt(header200, Board.isEqual[3])) {
            this.SnowScene = new Cell[Board.isEqual[4]];
        }
        if (equalsInt(header200, Board.isEqual[5])) {
            this.SnowScene = new Cell[Board.isEqual[3]];
        }
    }
    
    static {
        Static.regClass(33);
        cinitclone();
    }
    
    public static void cinitclone() {
        clinit();
    }
    
    // values in order: 8, 1, 18, 2, 10, 3
    private static void clinit() {
        Board.isEqual = new int[6];
        Board.isEqual[0] = " ".length() << "   ".length();
        Board.isEqual[1] = " ".length();
        Board.isEqual[2] = (0x72 ^ 0x7B) << " ".length();
        Board.isEqual[3] = " ".length() << " ".length();
        Board.isEqual[4] = (0xB ^ 0xE) << " ".length();
        Board.isEqual[5] = "   ".length();
    }
    
    private static boolean equalsInt(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    public static void clears() {
        Board.isEqual = null;
    }
}
