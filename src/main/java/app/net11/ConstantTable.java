/*
 * Holds values for one record: SnowScene is taken from a shared seven-entry static table by index,
 * and the other fields are copied from the constructor arguments. The table is filled when the
 * class initializes and is released by clears(). initStatics() refills it, and must run again
 * after a clear before any constructor call with index 0 to 6.
 */
package app.net11;

public final class ConstantTable {
    public int SnowScene;
    public int Drawable;
    public int SlotTable;
    public String TaskBase;
    public boolean Buff;
    public int AutoStandbyPk;
    public int limit;

    /**
     * Shared by every instance; null after clears().
     */
    private static int[] table;

    static {
        Static.regClass(18);
        initStatics();
    }

    public ConstantTable() {
    }

    public ConstantTable(int index, int drawable, int slotTable, String taskBase, int autoStandbyPk, boolean buff) {
        // Index 0 to 6 copies that table entry; any other index leaves SnowScene at its default 0.
        switch (index) {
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
        this.Drawable = drawable;
        this.SlotTable = slotTable;
        this.TaskBase = taskBase;
        this.AutoStandbyPk = autoStandbyPk;
        this.Buff = buff;
    }

    public static void initStatics() {
        fillTable();
    }

    private static void fillTable() {
        // A fresh array is made on each call, replacing any earlier one.
        table = new int[7];
        table[0] = 179 + 6 - -68 + 394;       // 647
        // Shift binds looser than addition, so the sum 591 is doubled.
        table[1] = 145 + 216 - 146 + 376 << 1;     // 1182
        table[2] = 180 + 168 - -534 + 299;    // 1181
        table[3] = 239 + 21 - -186 + 197;     // 643
        table[4] = ((0x17 ^ 0x70) << 1) + (0x15 ^ 4) - -(16 + 141 - 11 + 68)
                + ((0x21 ^ 0x2c) << 4);  // 645
        table[5] = (0x3a ^ 0x2d) + ((0x27 ^ 0x12) << 1) - -(0x6d ^ 0x7b) + ((0xd ^ 4) << 1)
                << 2;   // 676
        table[6] = ((0x87 ^ 0x98) << 2) + ((0x97 ^ 0x8e) << (0x37 ^ 0x32))
                - (410 + 335 - 349 + 51 << 1) + (881 + 901 - 1773 + 1080);   // 1119
    }

    public static void clears() {
        table = null;
    }
}
