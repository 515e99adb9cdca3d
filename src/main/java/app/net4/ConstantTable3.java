/*
 * Builds a set of int constants when the class is first initialized and publishes them through
 * public static fields. The static initializer calls Static.regClass and then cinitclone.
 * cinitclone fills the private pool isFalse through initConstants, then copies pool entries into
 * eight scalar fields, the jagged table kind and the array AutoTask. Every index, length and value
 * here is read from the pool, so the pool must be filled before any read. clears zeroes or nulls
 * all of this state, and cinitclone can rebuild it because it refills the pool first.
 */
package app.net4;

public final class ConstantTable3 {
  public static int SnowScene;
  
  public static int Drawable;
  
  public static int SlotTable;
  
  public static int TaskBase;
  
  public static int count;
  
  public static int offset;
  
  public static int outBuffer;
  
  public static int groupName;
  
  /**
   * Jagged table built in cinitclone: its outer length is isFalse[0], and each row it assigns
   * holds isFalse[9] ints.
   */
  public static int[][] kind;
  
  /**
   * Same outer length as kind; any position cinitclone does not write keeps Java's default 0.
   */
  public static int[] AutoTask;
  
  /**
   * Source of every other field's value; null until initConstants runs, and null again after
   * clears.
   */
  private static int[] isFalse;
  
  // Fills the pool of constants that cinitclone reads from.
  private static void initConstants() {
    // Entries are built only from literals and the lengths of one-space and three-space strings,
    // which are 1 and 3. Shifts bind tighter than ^ and &, so the next line groups as (1 << (1 <<
    // 1)) ^ (0x63 ^ 0x76).
    isFalse = new int[36];
    isFalse[0] = " ".length() << (" ".length() << " ".length()) ^ (0x63 ^ 0x76);
    isFalse[1] = (0xEF ^ 0xBA ^ (0x14 ^ 0x11) << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length());
    isFalse[2] = "   ".length() << "   ".length();
    isFalse[3] = (0x8A ^ 0x81) << (" ".length() << " ".length()) ^ (0x37 ^ 0x3A);
    isFalse[4] = (75 + 57 - 42 + 39 ^ (0x51 ^ 0x40) << "   ".length()) << (" ".length() << " ".length());
    isFalse[5] = (0x12 ^ 0x17) << "   ".length();
    isFalse[6] = "   ".length();
    isFalse[7] = "   ".length() << " ".length();
    isFalse[8] = (0x23 ^ 0x0) << " ".length() & ~((0x86 ^ 0xA5) << " ".length());
    isFalse[9] = " ".length() << (" ".length() << " ".length());
    isFalse[10] = " ".length();
    isFalse[11] = " ".length() << " ".length();
    isFalse[12] = " ".length() << ("   ".length() << " ".length()) ^ (0x85 ^ 0xC0);
    // A negated length makes this entry negative; kind stores it in many cells.
    isFalse[13] = -" ".length();
    isFalse[14] = 0x39 ^ 0x3E;
    isFalse[15] = " ".length() << "   ".length();
    isFalse[16] = 0xCF ^ 0xC6;
    isFalse[17] = (0x9 ^ 0xC) << " ".length();
    isFalse[18] = 77 + 152 - 167 + 99 ^ (0x90 ^ 0xC5) << " ".length();
    isFalse[19] = "   ".length() << (" ".length() << " ".length());
    isFalse[20] = 0x38 ^ 0x7B ^ (0x2F ^ 0x8) << " ".length();
    isFalse[21] = (0x1F ^ 0x18) << " ".length();
    isFalse[22] = (0x43 ^ 0x46) << " ".length() ^ 0x51 ^ 0x54;
    isFalse[23] = " ".length() << (" ".length() << (" ".length() << " ".length()));
    // Here + and - bind tighter than <<, so the whole sum is shifted. Int arithmetic wraps
    // silently, so the stored value is the low 32 bits of the exact result.
    isFalse[24] = 245311 + 2527176 - 78992 + 113664 << " ".length();
    isFalse[25] = 115403 + 20328 - 11886 + 470106 << "   ".length();
    isFalse[26] = (3001 + 15767 - 2666 + 517 << " ".length()) + (3237 + 11033 - 216 + 6525) - (9435 + 28583 - 12586 + 5609) + (18695 + 41438 - 49785 + 32669) << (" ".length() << (" ".length() << " ".length()));
    isFalse[27] = (188513 + 301884 - 281502 + 282766 << " ".length()) + (1232526 + 1406633 - 1331086 + 553278) - (17813 + 43035 - 7805 + 7946 << (0xF ^ 0xA)) + (75930 + 207662 - 69833 + 83430 << (" ".length() << " ".length()));
    isFalse[28] = 1050859 + 748932 - 865095 + 382967 << "   ".length();
    isFalse[29] = (51139 + 88152 - 109057 + 73645 << " ".length()) + (116251 + 653354 - 406783 + 355491) - (40661 + 162788 - 26395 + 216889) + (457644 + 639448 - 947464 + 581575) << " ".length();
    isFalse[30] = 81308 + 17040 - 78807 + 62758 + (63631 + 58231 - 102750 + 51977) - -(855 + 21532 - 1624 + 9145) + (337 + 4729 - 4801 + 5624) << "   ".length();
    isFalse[31] = 674438 + 1596543 - 81044 + 2000254 << (" ".length() << " ".length());
    isFalse[32] = 575894 + 153495 - 640027 + 553283 << " ".length();
    isFalse[33] = 3210085 + 1111173 - 1969497 + 2530340;
    isFalse[34] = 233275 + 86959 - -285721 + 903426 << " ".length();
    isFalse[35] = 319417 + 52677 - -470594 + 245473 << (" ".length() << " ".length());
  }
  
  static {
    // This runs once, before the pool and the fields exist, so anything it reaches that reads them
    // sees zeros and nulls.
    Static.regClass(82);
    cinitclone();
  }
  
  /**
   * Public, so the fields can be rebuilt after clears. It calls initConstants itself, so it works
   * whether or not the pool exists.
   */
  public static void cinitclone() {
    initConstants();
    SnowScene = isFalse[0];
    Drawable = isFalse[1];
    SlotTable = isFalse[2];
    TaskBase = isFalse[3];
    count = isFalse[4];
    offset = isFalse[5];
    outBuffer = isFalse[6];
    groupName = isFalse[7];
    int[][] table = new int[isFalse[0]][];
    // Rows at isFalse[8] and isFalse[11] get fresh arrays that stay all zeros; the other rows get
    // four written positions.
    table[isFalse[8]] = new int[isFalse[9]];
    // Each block repeats one pattern: take a row index from the pool, fill a new row at positions
    // isFalse[8], isFalse[10], isFalse[11] and isFalse[6], then store it. A later block with the
    // same row index would replace an earlier row.
    int row = isFalse[10];
    int[] arrayOfInt = new int[isFalse[9]];
    arrayOfInt[isFalse[8]] = isFalse[10];
    arrayOfInt[isFalse[10]] = isFalse[10];
    arrayOfInt[isFalse[11]] = isFalse[10];
    arrayOfInt[isFalse[6]] = isFalse[10];
    table[row] = arrayOfInt;
    table[isFalse[11]] = new int[isFalse[9]];
    row = isFalse[6];
    arrayOfInt = new int[isFalse[9]];
    arrayOfInt[isFalse[8]] = isFalse[11];
    arrayOfInt[isFalse[10]] = isFalse[11];
    arrayOfInt[isFalse[11]] = isFalse[11];
    arrayOfInt[isFalse[6]] = isFalse[11];
    table[row] = arrayOfInt;
    row = isFalse[9];
    arrayOfInt = new int[isFalse[9]];
    arrayOfInt[isFalse[8]] = isFalse[6];
    arrayOfInt[isFalse[10]] = isFalse[6];
    arrayOfInt[isFalse[11]] = isFalse[6];
    arrayOfInt[isFalse[6]] = isFalse[6];
    table[row] = arrayOfInt;
    row = isFalse[12];
    arrayOfInt = new int[isFalse[9]];
    arrayOfInt[isFalse[8]] = isFalse[9];
    // The negative entry isFalse[13] fills these two cells, and whole tails of several later rows.
    arrayOfInt[isFalse[10]] = isFalse[13];
    arrayOfInt[isFalse[11]] = isFalse[13];
    arrayOfInt[isFalse[6]] = isFalse[9];
    table[row] = arrayOfInt;
    row = isFalse[7];
    arrayOfInt = new int[isFalse[9]];
    arrayOfInt[isFalse[8]] = isFalse[12];
    arrayOfInt[isFalse[10]] = isFalse[12];
    arrayOfInt[isFalse[11]] = isFalse[12];
    arrayOfInt[isFalse[6]] = isFalse[13];
    table[row] = arrayOfInt;
    row = isFalse[14];
    arrayOfInt = new int[isFalse[9]];
    arrayOfInt[isFalse[8]] = isFalse[7];
    arrayOfInt[isFalse[10]] = isFalse[7];
    arrayOfInt[isFalse[11]] = isFalse[7];
    arrayOfInt[isFalse[6]] = isFalse[12];
    table[row] = arrayOfInt;
    row = isFalse[15];
    arrayOfInt = new int[isFalse[9]];
    arrayOfInt[isFalse[8]] = isFalse[14];
    arrayOfInt[isFalse[10]] = isFalse[14];
    arrayOfInt[isFalse[11]] = isFalse[13];
    arrayOfInt[isFalse[6]] = isFalse[13];
    table[row] = arrayOfInt;
    row = isFalse[16];
    arrayOfInt = new int[isFalse[9]];
    arrayOfInt[isFalse[8]] = isFalse[15];
    arrayOfInt[isFalse[10]] = isFalse[15];
    arrayOfInt[isFalse[11]] = isFalse[15];
    arrayOfInt[isFalse[6]] = isFalse[14];
    table[row] = arrayOfInt;
    row = isFalse[17];
    arrayOfInt = new int[isFalse[9]];
    arrayOfInt[isFalse[8]] = isFalse[16];
    arrayOfInt[isFalse[10]] = isFalse[13];
    arrayOfInt[isFalse[11]] = isFalse[13];
    arrayOfInt[isFalse[6]] = isFalse[15];
    table[row] = arrayOfInt;
    row = isFalse[18];
    arrayOfInt = new int[isFalse[9]];
    arrayOfInt[isFalse[8]] = isFalse[17];
    arrayOfInt[isFalse[10]] = isFalse[13];
    arrayOfInt[isFalse[11]] = isFalse[13];
    arrayOfInt[isFalse[6]] = isFalse[16];
    table[row] = arrayOfInt;
    row = isFalse[19];
    arrayOfInt = new int[isFalse[9]];
    arrayOfInt[isFalse[8]] = isFalse[18];
    arrayOfInt[isFalse[10]] = isFalse[13];
    arrayOfInt[isFalse[11]] = isFalse[13];
    arrayOfInt[isFalse[6]] = isFalse[13];
    table[row] = arrayOfInt;
    row = isFalse[20];
    arrayOfInt = new int[isFalse[9]];
    arrayOfInt[isFalse[8]] = isFalse[20];
    arrayOfInt[isFalse[10]] = isFalse[20];
    arrayOfInt[isFalse[11]] = isFalse[13];
    arrayOfInt[isFalse[6]] = isFalse[13];
    table[row] = arrayOfInt;
    row = isFalse[21];
    arrayOfInt = new int[isFalse[9]];
    arrayOfInt[isFalse[8]] = isFalse[21];
    arrayOfInt[isFalse[10]] = isFalse[21];
    arrayOfInt[isFalse[11]] = isFalse[21];
    arrayOfInt[isFalse[6]] = isFalse[13];
    table[row] = arrayOfInt;
    row = isFalse[22];
    arrayOfInt = new int[isFalse[9]];
    arrayOfInt[isFalse[8]] = isFalse[22];
    arrayOfInt[isFalse[10]] = isFalse[22];
    arrayOfInt[isFalse[11]] = isFalse[13];
    arrayOfInt[isFalse[6]] = isFalse[13];
    table[row] = arrayOfInt;
    row = isFalse[23];
    arrayOfInt = new int[isFalse[9]];
    arrayOfInt[isFalse[8]] = isFalse[23];
    arrayOfInt[isFalse[10]] = isFalse[23];
    arrayOfInt[isFalse[11]] = isFalse[23];
    arrayOfInt[isFalse[6]] = isFalse[13];
    table[row] = arrayOfInt;
    // kind is published only after every row is stored, so until here it keeps its previous value
    // (null after clears).
    kind = table;
    int[] arrayOfInt1 = new int[isFalse[0]];
    arrayOfInt1[isFalse[8]] = isFalse[24];
    arrayOfInt1[isFalse[10]] = isFalse[25];
    arrayOfInt1[isFalse[11]] = isFalse[26];
    arrayOfInt1[isFalse[6]] = isFalse[27];
    // Two positions share isFalse[27], as isFalse[32] does further down.
    arrayOfInt1[isFalse[9]] = isFalse[27];
    arrayOfInt1[isFalse[7]] = isFalse[28];
    arrayOfInt1[isFalse[14]] = isFalse[29];
    arrayOfInt1[isFalse[15]] = isFalse[30];
    arrayOfInt1[isFalse[16]] = isFalse[31];
    arrayOfInt1[isFalse[18]] = isFalse[32];
    arrayOfInt1[isFalse[19]] = isFalse[32];
    arrayOfInt1[isFalse[21]] = isFalse[33];
    arrayOfInt1[isFalse[22]] = isFalse[34];
    arrayOfInt1[isFalse[23]] = isFalse[35];
    AutoTask = arrayOfInt1;
  }
  
  // Resets every static field, including the constant pool.
  public static void clears() {
    // After this, indexing kind or AutoTask throws NullPointerException until cinitclone runs
    // again, and the scalars read as 0.
    SnowScene = 0;
    Drawable = 0;
    SlotTable = 0;
    TaskBase = 0;
    count = 0;
    offset = 0;
    outBuffer = 0;
    groupName = 0;
    kind = null;
    AutoTask = null;
    // A later cinitclone still works after the pool is nulled, because it refills the pool through
    // initConstants before reading it.
    isFalse = null;
  }
}
