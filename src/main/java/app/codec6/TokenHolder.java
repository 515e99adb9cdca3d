/*
 * Holds a string, a textY and an int, filled either from all three arguments or from a string
 * alone with defaults. The no-argument constructor leaves them null and zero.
 */
package app.codec6;

public final class TokenHolder {
    public String SnowScene;
    public textY ByteCodec;
    public int ScratchBuffers;
    private static int[] codes;

    static {
        Static.regClass(126);
        initStatics();
    }

    public TokenHolder(String slashT0, textY s, int scratchBuffers) {
        ByteCodec = s;
        SnowScene = slashT0;
        ScratchBuffers = scratchBuffers;
    }

    public TokenHolder(String slashT0) {
        ByteCodec = textY.defaultInstance;
        SnowScene = slashT0;
        // Reads the table that initCodes builds. After clears sets it to null, this line throws
        // NullPointerException until initStatics runs again.
        ScratchBuffers = codes[0];
    }

    public TokenHolder() {
    }

    public static void initStatics() {
        initCodes();
    }

    private static void initCodes() {
        codes = new int[1];
        codes[0] = (" ".length() << (" ".length() << " ".length()) ^ " ".length()) << (" ".length() << " ".length());
    }

    public static void clears() {
        codes = null;
    }
}
