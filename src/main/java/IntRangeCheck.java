public final class IntRangeCheck {


    public int x;
    public int y;
    /**
     * Reads table3, so it relies on the static block having run initTable first; once clears() has
     * run, construction throws NullPointerException.
     */
    public int flag = table3[0];
    public byte kind = (byte) table3[0];
    public int imageId;


    public static MapScreen screen;

    static {
        Static.regClass(84);
        cinitclone();
    }




    /**
     * Checks the position against the viewport bounds and the current overlay state.
     */
    public final boolean check() {


        // Each bound is inclusive, so a value equal to the edge passes on to the next test. Every
        // failing test returns table3[0] != 0.
        if (lessThan(this.x, Camera.x))
            return table3[0] != 0;


        if (greaterThan(this.x, (Camera.x + Camera.width)))
            return table3[0] != 0;

        if (lessThan(this.y, Camera.y))
            return table3[0] != 0;

        // The limit for y reaches table3[1] beyond top + height.
        if (greaterThan(this.y, (Camera.y + Camera.height + table3[1])))
            return table3[0] != 0;

        // A null screen skips the state test.
        if (notNull(screen) && intEquals(screen.state, table3[2]))
            return table3[0] != 0;

        return table3[3] != 0;
    }


    public IntRangeCheck(int x, int y) {
        this.x = x;
        this.y = y;
    }




    private static int[] table3;

    public static void cinitclone() {
        initTable();
    }


    /**
     * Initializes the pre-calculated table
     */
    private static void initTable() {
        table3 = new int[4];
        table3[0] = ((0xd0 ^ 0xc5) << " ".length() & ~((0x4a ^ 0x5f) << " ".length()));
        table3[1] = ((0x17 ^ 0x18) << " ".length());
        table3[2] = " ".length() << "   ".length();
        table3[3] = " ".length();
    }


    /**
     * Comparison methods
     */

    private static boolean intEquals(int a, int b) {
        return a == b;
    }

    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    private static boolean greaterThan(int a, int b) {
        return a > b;
    }

    private static boolean notNull(Object a) {
        return a != null;
    }


    /**
     * Releases the static references and the table.
     */
    public static void clears() {
        screen = null;
        table3 = null;
    }

}
