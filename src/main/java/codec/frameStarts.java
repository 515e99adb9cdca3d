/*
 * Holds a frame record whose instance code comes from a seven-entry static table indexed by type,
 * plus caller-supplied limit, window, buffer, offset and enabled values. The static initializer
 * calls Static.regClass and then builds the table through cinitclone and initTable, and clears
 * drops it again.
 */
package codec;

public final class frameStarts {
    /**
     * Set from typeValues by the six-argument constructor; stays 0 for a type outside 0 to 6 or
     * with the no-argument constructor.
     */
    public int instance;
    /**
     * Shared by every instance; null after clears.
     */
    private static int[] typeValues;
    public int limit;
    public int window;
    public String buffer;
    public int offset;
    /**
     * Neither constructor assigns it, so it stays 0 unless set from outside.
     */
    public int outBuffer;
    public boolean enabled;

    static {
        Static.regClass(18);
        cinitclone();
    }

    public frameStarts() {}

    /**
     * The five plain arguments are copied after the switch whatever the type; type 2 sets instance
     * to typeValues[2], while type 9 matches no case and leaves it 0.
     */
    public frameStarts(int type, int limit, int window, String buffer, int offset, boolean enabled) {
        switch(type) {
            case 0:
                instance = typeValues[0];
                "".length();
                if("   ".length() != "   ".length()) {
                    throw null;
                }
                break;
            case 1:
                instance = typeValues[1];
                "".length();
                if(-"  ".length() >= 0) {
                    throw null;
                }
                break;
            case 2:
                instance = typeValues[2];
                "".length();
                if(" ".length() << (" ".length() << " ".length()) < " ".length()) {
                    throw null;
                }
                break;
            case 3:
                instance = typeValues[3];
                "".length();
                if(" ".length() << " ".length() == 0) {
                    throw null;
                }
                break;
            case 4:
                instance = typeValues[4];
                "".length();
                if(null != null) {
                    throw null;
                }
                break;
            case 5:
                instance = typeValues[5];
                "".length();
                if(-"   ".length() > 0) {
                    throw null;
                }
                break;
            // Last case, so falling off the switch needs no break.
            case 6:
                instance = typeValues[6];
        }

        this.limit = limit;
        this.window = window;
        this.buffer = buffer;
        this.offset = offset;
        this.enabled = enabled;
    }

    /**
     * Refills the table via initTable, so calling it after clears makes lookups work again.
     */
    public static void cinitclone() {
        initTable();
    }

    private static void initTable() {
        // One slot per constructor case 0 to 6.
        typeValues = new int[7];
        typeValues[0] = 179 + 6 - -68 + 394;
        typeValues[1] = 145 + 216 - 146 + 376 << " ".length();
        typeValues[2] = 180 + 168 - -534 + 299;
        typeValues[3] = 239 + 21 - -186 + 197;
        typeValues[4] = ((0x17 ^ 0x70) << " ".length()) + (0x15 ^ 4) - -(-11 + 16 + 141 + 68) + ((0x21 ^ 0x2c) << (" ".length() << (" ".length() << " ".length())));
        typeValues[5] = (0x3A ^ 0x2D) + ((0x27 ^ 0x12) << " ".length()) - -(0x6D ^ 0x7B) + ((0xD ^ 0x4) << " ".length()) << (" ".length() << " ".length());
        typeValues[6] = ((0x87 ^ 0x98) << (" ".length() << " ".length())) + ((0x97 ^ 0x8E) << (0x37 ^ 0x32)) - (410 + 335 - 349 + 51 << " ".length()) + (881 + 901 - 1773 + 1080);
    }

    public static void clears() {
        // A later constructor call with type 0 to 6 then throws NullPointerException until
        // cinitclone runs.
        typeValues = null;
    }

}
