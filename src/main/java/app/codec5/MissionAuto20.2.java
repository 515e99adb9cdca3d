/*
 * Builds seven static int lookup tables once at class load, each filled from entries of the
 * constants array, and decides acceptance by comparing a Base's value with one constant threshold.
 * The static block calls cinitclone, which runs initCodeTable and then buildTables; buildTables
 * indexes constants throughout, so that array must be set by then. Instances only keep the int
 * given to the constructor.
 */
package app.codec5;

public class MissionAuto20
extends AutoTask10
{
  private int RecordParser;
  private static int[] limit;
  private static int[] ObfuscatedLoader;
  private static int[] ChunkLoader;
  private static int[] SocketSender;
  private static int[] DelayedInterrupter;
  private static int[] delay;
  private static int[] ImageDecoder;
  private static int[] constants;
  
  static
  {
    Static.regClass(17);
    
    cinitclone();
  }
  
  /**
   * Being public, it can run again, and each call to buildTables puts new arrays in all seven
   * table fields.
   */
  public static void cinitclone()
  {
    initCodeTable();
    
    buildTables();
  }
  
  // Fills the static lookup tables from the constant pool
  private static void buildTables()
  {
    // Every table has length constants[0], so each index constant below must be under it or class
    // initialization fails with ArrayIndexOutOfBoundsException; unassigned slots keep Java's
    // default of zero.
    int[] tableA = new int[constants[0]];
    tableA[constants[1]] = constants[1];
    tableA[constants[2]] = constants[1];
    tableA[constants[3]] = constants[4];
    tableA[constants[5]] = constants[4];
    tableA[constants[6]] = constants[7];
    tableA[constants[8]] = constants[7];
    limit = tableA;
    
    int[] tableB = new int[constants[0]];
    tableB[constants[1]] = constants[9];
    tableB[constants[2]] = constants[9];
    tableB[constants[3]] = constants[10];
    tableB[constants[5]] = constants[10];
    tableB[constants[6]] = constants[11];
    tableB[constants[8]] = constants[11];
    ObfuscatedLoader = tableB;
    
    int[] tableC = new int[constants[0]];
    // Only three slots are set, so the slots at constants[1], [3] and [6] stay zero.
    tableC[constants[2]] = constants[1];
    tableC[constants[5]] = constants[1];
    tableC[constants[8]] = constants[1];
    ChunkLoader = tableC;
    
    int[] tableD = new int[constants[0]];
    tableD[constants[1]] = constants[12];
    tableD[constants[2]] = constants[13];
    tableD[constants[3]] = constants[14];
    tableD[constants[5]] = constants[15];
    tableD[constants[6]] = constants[16];
    tableD[constants[8]] = constants[17];
    SocketSender = tableD;
    
    int[] tableE = new int[constants[0]];
    // This table and the next two also fill the slot at constants[18], which the first four leave
    // at zero.
    tableE[constants[18]] = constants[19];
    tableE[constants[1]] = constants[20];
    tableE[constants[2]] = constants[21];
    tableE[constants[3]] = constants[22];
    tableE[constants[5]] = constants[23];
    tableE[constants[6]] = constants[24];
    tableE[constants[8]] = constants[25];
    DelayedInterrupter = tableE;
    
    int[] tableF = new int[constants[0]];
    tableF[constants[18]] = constants[19];
    tableF[constants[1]] = constants[26];
    tableF[constants[2]] = constants[27];
    tableF[constants[3]] = constants[28];
    tableF[constants[5]] = constants[29];
    tableF[constants[6]] = constants[30];
    tableF[constants[8]] = constants[31];
    delay = tableF;
    
    int[] tableG = new int[constants[0]];
    tableG[constants[18]] = constants[19];
    tableG[constants[1]] = constants[32];
    tableG[constants[2]] = constants[33];
    tableG[constants[3]] = constants[34];
    tableG[constants[5]] = constants[35];
    tableG[constants[6]] = constants[36];
    tableG[constants[8]] = constants[37];
    ImageDecoder = tableG;
  }
  
  public MissionAuto20(int paramInt)
  {
    super.init();
    this.RecordParser = paramInt;
  }
  
  public boolean accepts(Base paramBase)
  {
    // The result is whether a constants entry is nonzero: constants[1] when the value reaches
    // constants[38], otherwise constants[18].
    if (isAtLeast(paramBase.value, constants[38])) {
      return constants[1] != 0;
    }
    return constants[18] != 0;
  }
}
