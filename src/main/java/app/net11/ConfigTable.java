/*
 * Holds a configuration table whose name and label texts are split into arrays at construction,
 * next to caller-supplied values, codes, a kind and one code. Both split calls read scratch[0], so
 * cinitclone must have run first; after clears, construction throws NullPointerException.
 */
package app.net11;

public final class ConfigTable {

    public short[]  codes;
    public String[] names;
    public String[] labels;
    public String[] values;
    public int      kind;
    public short    code;

    // Shared argument passed to both split calls in the constructor
    private static int[] scratch;

    /**
     * The byte kind widens to int; values and codes are stored as the given references.
     */
    public ConfigTable(byte kind, String nameText, String labelText, String[] values, short[] codes, short code) {
        this.kind = kind;
        this.names = TextSplitters.nameSplitter.split(nameText, scratch[0]);
        this.labels = TextSplitters.labelSplitter.split(labelText, scratch[0]);
        this.values = values;
        this.codes = codes;
        this.code = code;
    }

    public static void cinitclone() {
        initValues();
    }

    /**
     * Sets the single scratch slot to 155, the value both splitters receive.
     */
    private static void initValues() {
        scratch = new int[1];
        scratch[0] = 155;
    }

    public static void clears() {
        scratch = null;
    }
    static { Static.regClass(116); cinitclone(); }
}
