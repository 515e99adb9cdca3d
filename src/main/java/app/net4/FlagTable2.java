/*
 * Holds one flag table: a kind, parallel code and value arrays, a mask, and name and label arrays
 * decoded from packed strings when the object is built.
 */
package app.net4;

public final class FlagTable2 {
    public int kind;
    public short[] codes;
    public short mask;
    public String[] names;
    public String[] labels;
    public String[] values;
    private static int[] constants;

    public FlagTable2(byte kind, String name, String label, String[] values, short[] codes, short mask) {
        this.kind = kind;
        // Names and labels go through two different ByteCodec instances but share the same decode
        // parameter, constants[0]. The values and codes arrays are kept by reference, so later
        // changes by the caller show through here.
        this.names = ByteCodec.primary.decode(name, FlagTable2.constants[0]);
        this.labels = ByteCodec.secondary.decode(label, FlagTable2.constants[0]);
        this.values = values;
        this.codes = codes;
        this.mask = mask;
    }

    public static void cinitclone() {
        initConstants();
    }

    // constants[0] evaluates to 155
    private static void initConstants() {
        (constants = new int[1])[0] = (0x29 ^ 0x5A) + ((0x34 ^ 0x39) << "   ".length()) - ((0xB4 ^ 0xAD) << "   ".length()) + ((0x20 ^ 0x31) << "   ".length());
    }

    public static void clears() {
        // Building a FlagTable2 after this call fails on constants[0] until cinitclone runs again.
        FlagTable2.constants = null;
    }

    static {
        Static.regClass(116);
        FlagTable2.cinitclone();
    }
}
