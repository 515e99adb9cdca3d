/*
 * Holds a named token with a Block and an integer index. The static initializer registers the
 * class and fills a one-element default code table, which the name-only constructor reads for its
 * index. That table must be set before Token(String) is called.
 */
package app.codec3;

public final class Token
{

    // ---------------------------
    // --------- Object ----------
    // ---------------------------

    public String name;
    Block block;
    public int index;

    // ---------------------------
    // ---- static variables -----
    // ---------------------------

    private static int[] defaultCodes;

    static
    {
        Static.regClass(126);
        cinitclone();
    }

    public Token(String n)
    {
        block = Block.defaultInstance;
        this.name = n;
        // With the table from initDefaults, every name-only token gets index 20.
        this.index = defaultCodes[0];
    }

    public Token(String n, Block fb, int idx)
    {
        block = fb;
        this.name = n;
        this.index = idx;
    }

    public Token()
    {}

    // -----------------------------
    // ------ static methods -------
    // -----------------------------

    /**
     * Initializes all static variables
     */
    public static void cinitclone()
    {
        Token.initDefaults();
    }

    private static void initDefaults()
    {
        //Initialize the default idx codes (evaluates to 20)
        defaultCodes = new int[1];
        // Each " ".length() is 1, so this is (1 << 2) ^ 1 = 5, then 5 << 2 = 20.
        defaultCodes[0] = ((" ".length() << (" ".length() << " ".length())) ^ " ".length()) << (" ".length() << " ".length());
    }

    public static void clears()
    {
        // After this, Token(String) throws NullPointerException until cinitclone() fills the table
        // again.
        defaultCodes = null;
    }
}
