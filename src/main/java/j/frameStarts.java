/*
 * Builds records whose SnowScene comes from a seven-entry static table and whose other fields are
 * copied from constructor arguments. The table is filled when the class loads, and clears() drops
 * it, so cinitclone() must run again before another indexed construction.
 */
package j;

public final class frameStarts {

    public int Drawable;
    public int SlotTable;
    public String TaskBase;
    public int SnowScene;
    public int width;
    public int constants;
    public boolean limit2;

    /**
     * Leaves every field at its default: zeros, a null TaskBase and a false limit2.
     */
    public frameStarts() {
    }

    public frameStarts(int i, int h, int z, String t, int ra, boolean re) {
        // Index 0..6 selects a preset value; any other index leaves it at 0
        switch (i) {
            case 0:
                SnowScene = table[0];
                break;
            case 1:
                SnowScene = table[1];
                break;
            case 2:
                SnowScene = table[2];
                break;
            case 3:
                SnowScene = table[3];
                break;
            case 4:
                SnowScene = table[4];
                break;
            case 5:
                SnowScene = table[5];
                break;
            case 6:
                SnowScene = table[6];
                break;
            default:
                break;
        }
        // Neither constructor assigns width, so it stays 0 unless set directly.
        Drawable = h;
        SlotTable = z;
        TaskBase = t;
        constants = ra;
        limit2 = re;
    }

    private static int[] table;

    static {
        Static.regClass(18);
        cinitclone();
    }

    public static void cinitclone() {
        initTable();
    }

    private static void initTable() {
        table = new int[7];
        table[0] = 647;
        table[1] = 1182;
        table[2] = 1181;
        table[3] = 643;
        table[4] = 645;
        table[5] = 676;
        table[6] = 1119;
    }

    /**
     * After this call, constructing with index 0 to 6 reads a null table until cinitclone()
     * refills it.
     */
    public static void clears() {
        table = null;
    }
}
