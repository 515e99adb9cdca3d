/*
 * Holds a per-instance int and seven static int lookup tables, and decides through accepts whether
 * a task context qualifies. Loading the class registers it under 17 and then runs cinitclone,
 * which fills the shared constants array before deriving every table from it. accepts also reads
 * constants, so it relies on that setup having finished.
 */
package m;

public class AutoMissionTask2 extends AutoTask {

  private static final int REG_CLASS = 17;

  /**
   * Set only by the constructor; accepts compares the context's own field of the same name, not
   * this one.
   */
  private int RecordParser;
  private static int[] xorKeyTable;
  private static int[] ObfuscatedLoader;
  private static int[] ChunkLoader;
  private static int[] DelayedInterrupter;
  private static int[] cacheSlot6;
  private static int[] cacheSlot7;
  private static int[] constants2;
  private static int[] constants;

  static {
    // Registration happens before the tables are built, so it does not depend on them.
    Static.regClass(REG_CLASS);
    cinitclone();
  }

  /**
   * Public and callable again; each call replaces every table with a new array rather than editing
   * the old one.
   */
  public static void cinitclone() {
    // Must come first, since buildTables sizes and indexes every array from constants.
    initConstantTable();
    buildTables();
  }

  // Fills the lookup tables from the shared constant table.
  private static void buildTables() {
    // Every table has length constants[0]; slots not assigned below keep Java's default 0.
    int[] table0 = new int[constants[0]];
    table0[constants[1]] = constants[1];
    table0[constants[2]] = constants[1];
    table0[constants[3]] = constants[4];
    table0[constants[5]] = constants[4];
    table0[constants[6]] = constants[7];
    table0[constants[8]] = constants[7];
    xorKeyTable = table0;
    int[] table1 = new int[constants[0]];
    table1[constants[1]] = constants[9];
    table1[constants[2]] = constants[9];
    table1[constants[3]] = constants[10];
    table1[constants[5]] = constants[10];
    table1[constants[6]] = constants[11];
    table1[constants[8]] = constants[11];
    ObfuscatedLoader = table1;
    int[] table2 = new int[constants[0]];
    // Only three slots are set here, so the rest of this table stays 0.
    table2[constants[2]] = constants[1];
    table2[constants[5]] = constants[1];
    table2[constants[8]] = constants[1];
    ChunkLoader = table2;
    int[] table3 = new int[constants[0]];
    table3[constants[1]] = constants[12];
    table3[constants[2]] = constants[13];
    table3[constants[3]] = constants[14];
    table3[constants[5]] = constants[15];
    table3[constants[6]] = constants[16];
    table3[constants[8]] = constants[17];
    DelayedInterrupter = table3;
    int[] table4 = new int[constants[0]];
    // The last three tables also write slot constants[18], which the first four leave at 0.
    table4[constants[18]] = constants[19];
    table4[constants[1]] = constants[20];
    table4[constants[2]] = constants[21];
    table4[constants[3]] = constants[22];
    table4[constants[5]] = constants[23];
    table4[constants[6]] = constants[24];
    table4[constants[8]] = constants[25];
    cacheSlot6 = table4;
    int[] table5 = new int[constants[0]];
    table5[constants[18]] = constants[19];
    table5[constants[1]] = constants[26];
    table5[constants[2]] = constants[27];
    table5[constants[3]] = constants[28];
    table5[constants[5]] = constants[29];
    table5[constants[6]] = constants[30];
    table5[constants[8]] = constants[31];
    cacheSlot7 = table5;
    int[] table6 = new int[constants[0]];
    table6[constants[18]] = constants[19];
    table6[constants[1]] = constants[32];
    table6[constants[2]] = constants[33];
    table6[constants[3]] = constants[34];
    table6[constants[5]] = constants[35];
    table6[constants[6]] = constants[36];
    table6[constants[8]] = constants[37];
    constants2 = table6;
  }

  public AutoMissionTask2(int param1) {
    // Base initialisation runs before the field is stored.
    super.initBase();
    this.RecordParser = param1;
  }

  public boolean accepts(TaskContext param1) {
    // Each branch returns whether a chosen constant is nonzero rather than a literal, so changing
    // the constant table changes this result.
    if (isAtLeast(param1.RecordParser, constants[38])) {
      return constants[1] != 0;
    }
    return constants[18] != 0;
  }

}
