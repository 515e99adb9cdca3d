/*
 * Builds a fixed integer grid and a one-dimensional lookup array in static fields, plus eight
 * scalar settings, all from a private pool of computed constants. Loading the class registers it
 * through Static.regClass and then runs cinitclone, which fills the pool with initConstantPool,
 * copies scalars, and builds table and lookup in locals before publishing them. clears zeroes
 * every field and drops the pool, after which table and lookup are null until cinitclone runs
 * again.
 */
package app.net3;

public final class  SymbolTables{
/**
 * The eight scalar fields are copied from pool entries 0 through 7 in order; rowCount equals the
 * length of lookup and the outer length of table.
 */
public static int rowCount;
public static int seed;
public static int shift;
public static int flags;
public static int count;
public static int offset;
/**
 * outBuffer holds the same pool value that cinitclone uses as the fourth column index of each row.
 */
public static int outBuffer;
/**
 * groupName holds the same pool value used as a row index and a lookup index in cinitclone.
 */
public static int groupName;
/**
 * Rows are addressed by pool values, and each assigned row has constantPool[9] cells.
 */
public static int[][] table;
public static int[] lookup;
/**
 * Private and only valid between initConstantPool and clears; clears sets it to null.
 */
private static int[] constantPool;
static{Static.regClass(82);cinitclone();}
/**
 * Public and safe to call again after clears, because it rebuilds the pool itself and replaces
 * table and lookup with new arrays rather than editing the old ones.
 */
public static void cinitclone()
{
    // Must come first: every later read indexes constantPool, which is null before this call or
    // after clears.
    initConstantPool();
    rowCount= constantPool[0];
    seed= constantPool[1];
    shift= constantPool[2];
    flags= constantPool[3];
    count= constantPool[4];
    offset= constantPool[5];
    outBuffer= constantPool[6];
    groupName= constantPool[7];
    // Built in a local so the static table is only assigned once every row below has been set.
    final int[][] prevTable=new int[constantPool[0]][];
    // This row and the one at constantPool[11] are allocated but never written, so all their cells
    // keep Java's default zero.
    prevTable[constantPool[8]]=new int[constantPool[9]];
    // Each following block uses the same pattern: pick a row index from the pool, fill a new row
    // at the four column indices constantPool[8], [10], [11] and [6], then store it.
    final int n1=constantPool[10];
    final int[] tmp1=new int[constantPool[9]];
    tmp1[constantPool[8]]= constantPool[10];
    tmp1[constantPool[10]]= constantPool[10];
    tmp1[constantPool[11]]= constantPool[10];
    tmp1[constantPool[6]]= constantPool[10];
    prevTable[n1]=tmp1;
    prevTable[constantPool[11]]=new int[constantPool[9]];
    final int n2=constantPool[6];
    final int[] tmp2=new int[constantPool[9]];
    tmp2[constantPool[8]]= constantPool[11];
    tmp2[constantPool[10]]= constantPool[11];
    tmp2[constantPool[11]]= constantPool[11];
    tmp2[constantPool[6]]= constantPool[11];
    prevTable[n2]=tmp2;
    // Within a row the four cells often share one pool value; where they differ, some cells take
    // constantPool[13] instead.
    final int n3=constantPool[9];
    final int[] tmp3=new int[constantPool[9]];
    tmp3[constantPool[8]]= constantPool[6];
    tmp3[constantPool[10]]= constantPool[6];
    tmp3[constantPool[11]]= constantPool[6];
    tmp3[constantPool[6]]= constantPool[6];
    prevTable[n3]=tmp3;
    final int n4=constantPool[12];
    final int[] tmp4=new int[constantPool[9]];
    tmp4[constantPool[8]]= constantPool[9];
    tmp4[constantPool[10]]= constantPool[13];
    tmp4[constantPool[11]]= constantPool[13];
    tmp4[constantPool[6]]= constantPool[9];
    prevTable[n4]=tmp4;
    final int n5=constantPool[7];
    final int[] tmp5=new int[constantPool[9]];
    tmp5[constantPool[8]]= constantPool[12];
    tmp5[constantPool[10]]= constantPool[12];
    tmp5[constantPool[11]]= constantPool[12];
    tmp5[constantPool[6]]= constantPool[13];
    prevTable[n5]=tmp5;
    final int n6=constantPool[14];
    final int[] tmp6=new int[constantPool[9]];
    tmp6[constantPool[8]]= constantPool[7];
    tmp6[constantPool[10]]= constantPool[7];
    tmp6[constantPool[11]]= constantPool[7];
    tmp6[constantPool[6]]= constantPool[12];
    prevTable[n6]=tmp6;
    final int n7=constantPool[15];
    final int[] tmp7=new int[constantPool[9]];
    tmp7[constantPool[8]]= constantPool[14];
    tmp7[constantPool[10]]= constantPool[14];
    tmp7[constantPool[11]]= constantPool[13];
    tmp7[constantPool[6]]= constantPool[13];
    prevTable[n7]=tmp7;
    final int n8=constantPool[16];
    final int[] tmp8=new int[constantPool[9]];
    tmp8[constantPool[8]]= constantPool[15];
    tmp8[constantPool[10]]= constantPool[15];
    tmp8[constantPool[11]]= constantPool[15];
    tmp8[constantPool[6]]= constantPool[14];
    prevTable[n8]=tmp8;
    final int n9=constantPool[17];
    final int[] tmp9=new int[constantPool[9]];
    tmp9[constantPool[8]]= constantPool[16];
    tmp9[constantPool[10]]= constantPool[13];
    tmp9[constantPool[11]]= constantPool[13];
    tmp9[constantPool[6]]= constantPool[15];
    prevTable[n9]=tmp9;
    final int n10=constantPool[18];
    final int[] tmp10=new int[constantPool[9]];
    tmp10[constantPool[8]]= constantPool[17];
    tmp10[constantPool[10]]= constantPool[13];
    tmp10[constantPool[11]]= constantPool[13];
    tmp10[constantPool[6]]= constantPool[16];
    prevTable[n10]=tmp10;
    final int n11=constantPool[19];
    final int[] tmp11=new int[constantPool[9]];
    tmp11[constantPool[8]]= constantPool[18];
    tmp11[constantPool[10]]= constantPool[13];
    tmp11[constantPool[11]]= constantPool[13];
    tmp11[constantPool[6]]= constantPool[13];
    prevTable[n11]=tmp11;
    final int n12=constantPool[20];
    final int[] tmp12=new int[constantPool[9]];
    tmp12[constantPool[8]]= constantPool[20];
    tmp12[constantPool[10]]= constantPool[20];
    tmp12[constantPool[11]]= constantPool[13];
    tmp12[constantPool[6]]= constantPool[13];
    prevTable[n12]=tmp12;
    final int n13=constantPool[21];
    final int[] tmp13=new int[constantPool[9]];
    tmp13[constantPool[8]]= constantPool[21];
    tmp13[constantPool[10]]= constantPool[21];
    tmp13[constantPool[11]]= constantPool[21];
    tmp13[constantPool[6]]= constantPool[13];
    prevTable[n13]=tmp13;
    final int n14=constantPool[22];
    final int[] tmp14=new int[constantPool[9]];
    tmp14[constantPool[8]]= constantPool[22];
    tmp14[constantPool[10]]= constantPool[22];
    tmp14[constantPool[11]]= constantPool[13];
    tmp14[constantPool[6]]= constantPool[13];
    prevTable[n14]=tmp14;
    final int n15=constantPool[23];
    final int[] tmp15=new int[constantPool[9]];
    tmp15[constantPool[8]]= constantPool[23];
    tmp15[constantPool[10]]= constantPool[23];
    tmp15[constantPool[11]]= constantPool[23];
    tmp15[constantPool[6]]= constantPool[13];
    prevTable[n15]=tmp15;
    // Published only after all rows are in place.
    table=prevTable;
    // Sized by constantPool[0], the same outer length as table, so one index can address both.
    final int[] prevLookup=new int[constantPool[0]];
    prevLookup[constantPool[8]]= constantPool[24];
    prevLookup[constantPool[10]]= constantPool[25];
    prevLookup[constantPool[11]]= constantPool[26];
    prevLookup[constantPool[6]]= constantPool[27];
    // Two indices map to the same value here, as constantPool[18] and [19] do below.
    prevLookup[constantPool[9]]= constantPool[27];
    prevLookup[constantPool[7]]= constantPool[28];
    prevLookup[constantPool[14]]= constantPool[29];
    prevLookup[constantPool[15]]= constantPool[30];
    prevLookup[constantPool[16]]= constantPool[31];
    prevLookup[constantPool[18]]= constantPool[32];
    prevLookup[constantPool[19]]= constantPool[32];
    prevLookup[constantPool[21]]= constantPool[33];
    prevLookup[constantPool[22]]= constantPool[34];
    prevLookup[constantPool[23]]= constantPool[35];
    // Slots whose index is never assigned above keep the default zero.
    lookup=prevLookup;
}
// Fills the pool of values that cinitclone reads its sizes, indices and entries from.
private static void initConstantPool() {constantPool = new int[36];
// Each entry relies on Java precedence: additive operators bind before shifts, and shifts bind
// before & and ^, so adding or moving parentheses changes the value.
constantPool[0] = " ".length() << (" ".length() << " ".length()) ^ (0x63 ^ 0x76);
constantPool[1] = (0xef ^ 0xba ^ (0x14 ^ 0x11) << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length());
constantPool[2] = "   ".length() << "   ".length();
constantPool[3] = (0x8a ^ 0x81) << (" ".length() << " ".length()) ^ (0x37 ^ 0x3a);
constantPool[4] = (75 + 57 - 42 + 39 ^ (0x51 ^ 0x40) << "   ".length()) << (" ".length() << " ".length());
constantPool[5] = (0x12 ^ 0x17) << "   ".length();
// Entries 6 through 23 serve mainly as sizes, row and column indices, and cell values in
// cinitclone, so changing one can move or resize rows.
constantPool[6] = "   ".length();
constantPool[7] = "   ".length() << " ".length();
constantPool[8] = (0x23 ^ 0) << " ".length() & ~((0x86 ^ 0xa5) << " ".length());
constantPool[9] = " ".length() << (" ".length() << " ".length());
constantPool[10] = " ".length();
constantPool[11] = " ".length() << " ".length();
constantPool[12] = " ".length() << ("   ".length() << " ".length()) ^ (0x85 ^ 0xc0);
// Unary minus applies to the length before any other operator, giving a negative entry that
// cinitclone only stores as a cell value.
constantPool[13] = -" ".length();
constantPool[14] = 0x39 ^ 0x3e;
constantPool[15] = " ".length() << "   ".length();
constantPool[16] = 0xcf ^ 0xc6;
constantPool[17] = (9 ^ 0xc) << " ".length();
constantPool[18] = 77 + 152 - 167 + 99 ^ (0x90 ^ 0xc5) << " ".length();
constantPool[19] = "   ".length() << (" ".length() << " ".length());
constantPool[20] = 0x38 ^ 0x7b ^ (0x2f ^ 8) << " ".length();
constantPool[21] = (0x1f ^ 0x18) << " ".length();
constantPool[22] = (0x43 ^ 0x46) << " ".length() ^ (0x51 ^ 0x54);
constantPool[23] = " ".length() << (" ".length() << (" ".length() << " ".length()));
// Entries 24 to 35 are only read as lookup values; the left shift applies to the whole preceding
// sum, and int arithmetic wraps without error if a result exceeds the int range.
constantPool[24] = 245311 + 2527176 - 78992 + 113664 << " ".length();
constantPool[25] = 115403 + 20328 - 11886 + 470106 << "   ".length();
// The bracketed terms are summed and subtracted first, then the shift on the right applies to the
// combined result.
constantPool[26] = (3001 + 15767 - 2666 + 517 << " ".length()) + (3237 + 11033 - 216 + 6525) - (9435 + 28583 - 12586 + 5609) + (18695 + 41438 - 49785 + 32669) << (" ".length() << (" ".length() << " ".length()));
constantPool[27] = (188513 + 301884 - 281502 + 282766 << " ".length()) + (1232526 + 1406633 - 1331086 + 553278) - (17813 + 43035 - 7805 + 7946 << (0xf ^ 0xa)) + (75930 + 207662 - 69833 + 83430 << (" ".length() << " ".length()));
constantPool[28] = 1050859 + 748932 - 865095 + 382967 << "   ".length();
constantPool[29] = (51139 + 88152 - 109057 + 73645 << " ".length()) + (116251 + 653354 - 406783 + 355491) - (40661 + 162788 - 26395 + 216889) + (457644 + 639448 - 947464 + 581575) << " ".length();
// The - -(...) form subtracts a negated sum, which is the same as adding it.
constantPool[30] = 81308 + 17040 - 78807 + 62758 + (63631 + 58231 - 102750 + 51977) - -(855 + 21532 - 1624 + 9145) + (337 + 4729 - 4801 + 5624) << "   ".length();
constantPool[31] = 674438 + 1596543 - 81044 + 2000254 << (" ".length() << " ".length());
constantPool[32] = 575894 + 153495 - 640027 + 553283 << " ".length();
constantPool[33] = 3210085 + 1111173 - 1969497 + 2530340;
constantPool[34] = 233275 + 86959 - -285721 + 903426 << " ".length();
constantPool[35] = 319417 + 52677 - -470594 + 245473 << (" ".length() << " ".length());
}
/**
 * Resets scalars to zero and arrays to null, including the pool; any reader of table or lookup
 * afterward gets null until cinitclone is called again.
 */
public static void clears(){
    rowCount=0;
    seed=0;
    shift=0;
    flags=0;
    count=0;
    offset=0;
    outBuffer=0;
    groupName=0;
    table=null;
    lookup=null;
    constantPool=null;
}
}
