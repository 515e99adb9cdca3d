/*
 * Holds one entry's data: the name and value strings are split with the TextTools primary and
 * secondary splitters, and labels, codes and offset are stored as passed.
 */
package app.codec3;

public final class SlotTable {

    public SlotTable(byte ival, String aName, String aValue, String aLabel[],
    short sa[], short sOff0) {

        count = ival;
        // Both splits pass table[0] from the static table, so cinitclone must have run since the
        // last clears before any instance is built.
        names = TextTools.primary.split(aName, table[0]);
        values = TextTools.secondary.split(aValue, table[0]);
        labels = aLabel;
        codes = sa;
        offset = sOff0;
    }

    private static void initTable() {
        table = (new int[] {
            155
        });
    }

    private static int[] table;
    public int count;
    public String names[];
    public String values[];
    public String labels[];
    public short codes[];
    public short offset;
    static { Static.regClass(116); cinitclone(); }

    public static void clears() {
        table = null;
    }

    public static void cinitclone() {
        initTable();
    }
}
