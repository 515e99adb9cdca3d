/*
 * Builds a set of integer settings and two lookup tables once, when the class loads. The static
 * initializer makes a registration call and then runs cinitclone, which first fills the private
 * pool isFalse through initConstants. It then copies pool entries into eight public int fields, a
 * jagged table InstanceHolder and a flat table kind. Every value, array size and index comes from
 * that pool, so the pool must be filled before anything reads it. clears sets every field back to
 * zero or null, including the pool. Calling cinitclone afterwards rebuilds everything, because it
 * refills the pool itself.
 */
package app.net10;

public final class TransitionTable {
	
	/**
	 * This field and the seven after it each take one pool entry, in order from isFalse[0] to
	 * isFalse[7]. They stay 0 until cinitclone runs and go back to 0 in clears.
	 */
	public static int SnowScene;
	
	public static int Drawable;
	
	public static int SlotTable;
	
	public static int TaskBase;
	
	public static int count;
	
	public static int offset;
	
	public static int outBuffer;
	
	public static int groupName;
	
	/**
	 * Jagged table whose outer length is isFalse[0]. Each allocated row has isFalse[9] cells, and
	 * every row index, column index and cell value is also a pool entry.
	 */
	public static int[][] InstanceHolder;
	
	/**
	 * Built with the same outer length as InstanceHolder, isFalse[0], so a pool index that is
	 * valid for one table's outer array is valid for the other.
	 */
	public static int[] kind;
	
	/**
	 * Constant pool indexed 0 to 35. It is null before initConstants runs and again after clears.
	 */
	private static int[] isFalse;
	
	static {
		// The registration call runs before cinitclone, so it happens before any table is built.
		Static.regClass(82);
		  cinitclone() ;
	}
	/**
	 * Public so the tables can be rebuilt after clears. Each call replaces the earlier arrays with
	 * new ones instead of changing them in place.
	 */
	public static void  cinitclone() {
		  // This call must come first: every following line indexes isFalse, and after clears the
		  // pool is null, so indexing it would throw NullPointerException.
		  initConstants() ;
		SnowScene =  isFalse [0];
		Drawable =  isFalse [1];
		SlotTable =  isFalse [2];
		TaskBase =  isFalse [3];
		count =  isFalse [4];
		offset =  isFalse [5];
		outBuffer =  isFalse [6];
		groupName =  isFalse [7];
		InstanceHolder = new int[ isFalse [0]][];
		// This row, and the row at isFalse[11] (allocated further down), gets no cell writes, so
		// all of its cells keep the int default 0.
		InstanceHolder [ isFalse [8]] = new int[ isFalse [9]];
		InstanceHolder [ isFalse [10]] = new int[ isFalse [9]];
		// Each filled row writes the same four columns: isFalse[8], [10], [11] and [6]. Since "
		// ".length() is 1, isFalse[9] is 1 << (1 << 1) = 4, so a row has exactly four cells.
		InstanceHolder [ isFalse [10]][ isFalse [8]] =  isFalse [10];
		InstanceHolder [ isFalse [10]][ isFalse [10]] =  isFalse [10];
		InstanceHolder [ isFalse [10]][ isFalse [11]] =  isFalse [10];
		InstanceHolder [ isFalse [10]][ isFalse [6]] =  isFalse [10];
		InstanceHolder [ isFalse [11]] = new int[ isFalse [9]];
		InstanceHolder [ isFalse [6]] = new int[ isFalse [9]];
		InstanceHolder [ isFalse [6]][ isFalse [8]] =  isFalse [11];
		InstanceHolder [ isFalse [6]][ isFalse [10]] =  isFalse [11];
		InstanceHolder [ isFalse [6]][ isFalse [11]] =  isFalse [11];
		InstanceHolder [ isFalse [6]][ isFalse [6]] =  isFalse [11];
		InstanceHolder [ isFalse [9]] = new int[ isFalse [9]];
		InstanceHolder [ isFalse [9]][ isFalse [8]] =  isFalse [6];
		InstanceHolder [ isFalse [9]][ isFalse [10]] =  isFalse [6];
		InstanceHolder [ isFalse [9]][ isFalse [11]] =  isFalse [6];
		InstanceHolder [ isFalse [9]][ isFalse [6]] =  isFalse [6];
		InstanceHolder [ isFalse [12]] = new int[ isFalse [9]];
		InstanceHolder [ isFalse [12]][ isFalse [8]] =  isFalse [9];
		InstanceHolder [ isFalse [12]][ isFalse [10]] =  isFalse [13];
		InstanceHolder [ isFalse [12]][ isFalse [11]] =  isFalse [13];
		InstanceHolder [ isFalse [12]][ isFalse [6]] =  isFalse [9];
		InstanceHolder [ isFalse [7]] = new int[ isFalse [9]];
		InstanceHolder [ isFalse [7]][ isFalse [8]] =  isFalse [12];
		InstanceHolder [ isFalse [7]][ isFalse [10]] =  isFalse [12];
		InstanceHolder [ isFalse [7]][ isFalse [11]] =  isFalse [12];
		InstanceHolder [ isFalse [7]][ isFalse [6]] =  isFalse [13];
		InstanceHolder [ isFalse [14]] = new int[ isFalse [9]];
		InstanceHolder [ isFalse [14]][ isFalse [8]] =  isFalse [7];
		InstanceHolder [ isFalse [14]][ isFalse [10]] =  isFalse [7];
		InstanceHolder [ isFalse [14]][ isFalse [11]] =  isFalse [7];
		InstanceHolder [ isFalse [14]][ isFalse [6]] =  isFalse [12];
		InstanceHolder [ isFalse [15]] = new int[ isFalse [9]];
		InstanceHolder [ isFalse [15]][ isFalse [8]] =  isFalse [14];
		InstanceHolder [ isFalse [15]][ isFalse [10]] =  isFalse [14];
		InstanceHolder [ isFalse [15]][ isFalse [11]] =  isFalse [13];
		InstanceHolder [ isFalse [15]][ isFalse [6]] =  isFalse [13];
		InstanceHolder [ isFalse [16]] = new int[ isFalse [9]];
		InstanceHolder [ isFalse [16]][ isFalse [8]] =  isFalse [15];
		InstanceHolder [ isFalse [16]][ isFalse [10]] =  isFalse [15];
		InstanceHolder [ isFalse [16]][ isFalse [11]] =  isFalse [15];
		InstanceHolder [ isFalse [16]][ isFalse [6]] =  isFalse [14];
		InstanceHolder [ isFalse [17]] = new int[ isFalse [9]];
		InstanceHolder [ isFalse [17]][ isFalse [8]] =  isFalse [16];
		InstanceHolder [ isFalse [17]][ isFalse [10]] =  isFalse [13];
		InstanceHolder [ isFalse [17]][ isFalse [11]] =  isFalse [13];
		InstanceHolder [ isFalse [17]][ isFalse [6]] =  isFalse [15];
		InstanceHolder [ isFalse [18]] = new int[ isFalse [9]];
		InstanceHolder [ isFalse [18]][ isFalse [8]] =  isFalse [17];
		InstanceHolder [ isFalse [18]][ isFalse [10]] =  isFalse [13];
		InstanceHolder [ isFalse [18]][ isFalse [11]] =  isFalse [13];
		InstanceHolder [ isFalse [18]][ isFalse [6]] =  isFalse [16];
		InstanceHolder [ isFalse [19]] = new int[ isFalse [9]];
		InstanceHolder [ isFalse [19]][ isFalse [8]] =  isFalse [18];
		InstanceHolder [ isFalse [19]][ isFalse [10]] =  isFalse [13];
		InstanceHolder [ isFalse [19]][ isFalse [11]] =  isFalse [13];
		InstanceHolder [ isFalse [19]][ isFalse [6]] =  isFalse [13];
		InstanceHolder [ isFalse [20]] = new int[ isFalse [9]];
		InstanceHolder [ isFalse [20]][ isFalse [8]] =  isFalse [20];
		InstanceHolder [ isFalse [20]][ isFalse [10]] =  isFalse [20];
		InstanceHolder [ isFalse [20]][ isFalse [11]] =  isFalse [13];
		InstanceHolder [ isFalse [20]][ isFalse [6]] =  isFalse [13];
		InstanceHolder [ isFalse [21]] = new int[ isFalse [9]];
		InstanceHolder [ isFalse [21]][ isFalse [8]] =  isFalse [21];
		InstanceHolder [ isFalse [21]][ isFalse [10]] =  isFalse [21];
		InstanceHolder [ isFalse [21]][ isFalse [11]] =  isFalse [21];
		InstanceHolder [ isFalse [21]][ isFalse [6]] =  isFalse [13];
		InstanceHolder [ isFalse [22]] = new int[ isFalse [9]];
		InstanceHolder [ isFalse [22]][ isFalse [8]] =  isFalse [22];
		InstanceHolder [ isFalse [22]][ isFalse [10]] =  isFalse [22];
		InstanceHolder [ isFalse [22]][ isFalse [11]] =  isFalse [13];
		InstanceHolder [ isFalse [22]][ isFalse [6]] =  isFalse [13];
		InstanceHolder [ isFalse [23]] = new int[ isFalse [9]];
		InstanceHolder [ isFalse [23]][ isFalse [8]] =  isFalse [23];
		InstanceHolder [ isFalse [23]][ isFalse [10]] =  isFalse [23];
		InstanceHolder [ isFalse [23]][ isFalse [11]] =  isFalse [23];
		InstanceHolder [ isFalse [23]][ isFalse [6]] =  isFalse [13];
		// No writes go to pool indices 12, 17 or 20. Those slots keep the default 0 unless one of
		// them shares an index with an assigned slot.
		kind = new int[ isFalse [0]];
		kind [ isFalse [8]] =  isFalse [24];
		kind [ isFalse [10]] =  isFalse [25];
		kind [ isFalse [11]] =  isFalse [26];
		kind [ isFalse [6]] =  isFalse [27];
		kind [ isFalse [9]] =  isFalse [27];
		kind [ isFalse [7]] =  isFalse [28];
		kind [ isFalse [14]] =  isFalse [29];
		kind [ isFalse [15]] =  isFalse [30];
		kind [ isFalse [16]] =  isFalse [31];
		kind [ isFalse [18]] =  isFalse [32];
		kind [ isFalse [19]] =  isFalse [32];
		kind [ isFalse [21]] =  isFalse [33];
		kind [ isFalse [22]] =  isFalse [34];
		kind [ isFalse [23]] =  isFalse [35];
	}
	// Fills the constant pool read by cinitclone.
	private static void  initConstants() {
		 // Sized 36 so that the highest index written below, 35, fits. Each entry is written
		 // exactly once.
		 isFalse = new int[36];
		 isFalse [0] = " ".length() << (" ".length() << " ".length()) ^ (0x63 ^0x76);
		 isFalse [1] = ( (0xef ^ 0xba) ^ (0x14 ^ 0x11) << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length());
		 isFalse [2] = "   ".length() << "   ".length();
		 isFalse [3] = ( (0x8a ^ 0x81) << (" ".length() << " ".length())) ^ (0x37 ^ 0x3a);
		 isFalse [4] = ( (75 + 57 - 42 + 39) ^ (0x51 ^ 0x40) << "   ".length()) << (" ".length() << " ".length());
		 isFalse [5] = ( (0x12 ^ 0x17) << "   ".length());
		 isFalse [6] = "   ".length();
		 isFalse [7] = "   ".length() << " ".length();
		 isFalse [8] = (0x23 ^ 0) << " ".length() & ~((0x86 ^ 0xa5) << " ".length());
		 isFalse [9] = " ".length() << (" ".length() << " ".length());
		 isFalse [10] = " ".length();
		 isFalse [11] = " ".length() << " ".length();
		 isFalse [12] = (" ".length() << ("   ".length() << " ".length())) ^ (0x85 ^ 0xc0);
		 // Since " ".length() is 1, this entry is -1. It fills many cells of InstanceHolder.
		 isFalse [13] = -" ".length();
		 isFalse [14] = (0x39 ^ 0x3e);
		 isFalse [15] = " ".length() << "   ".length();
		 isFalse [16] = (0xcf ^ 0xc6);
		 isFalse [17] = ( (9 ^ 0xc) << " ".length());
		 isFalse [18] = (77 + 152 - 167 + 99 ^ (0x90 ^ 0xc5) << " ".length());
		 isFalse [19] = "   ".length() << (" ".length() << " ".length());
		 isFalse [20] = (0x38 ^ 0x7b) ^ (0x2f ^ 8) << " ".length();
		 isFalse [21] = (0x1f ^ 0x18) << " ".length();
		 isFalse [22] = (0x43 ^ 0x46) << " ".length() ^ (0x51 ^ 0x54);
		 isFalse [23] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		 // Entries 24 to 35 are used only as values stored into kind. Entries 0 to 23 serve as
		 // field values, array sizes, indices and cell values.
		 isFalse [24] = (245311 + 2527176 - 78992 + 113664 << " ".length());
		 isFalse [25] = (115403 + 20328 - 11886 + 470106 << "   ".length());
		 isFalse [26] = (((3001 + 15767 - 2666 + 517 << " ".length()) + (3237 + 11033 - 216 + 6525) - (9435 + 28583 - 12586 + 5609) + (18695 + 41438 - 49785 + 32669)) << (" ".length() << (" ".length() << " ".length())));
		 isFalse [27] = (((188513 + 301884 - 281502 + 282766 << " ".length()) + (1232526 + 1406633 - 1331086 + 553278) - (17813 + 43035 - 7805 + 7946 << (0xf ^ 0xa)) + (75930 + 207662 - 69833 + 83430 << (" ".length() << " ".length()))));
		 isFalse [28] = (1050859 + 748932 - 865095 + 382967 << "   ".length());
		 isFalse [29] = (((51139 + 88152 - 109057 + 73645 << " ".length()) + (116251 + 653354 - 406783 + 355491) - (40661 + 162788 - 26395 + 216889) + (457644 + 639448 - 947464 + 581575)) << " ".length());
		 isFalse [30] = (((81308 + 17040 - 78807 + 62758 + (63631 + 58231 - 102750 + 51977) - -(855 + 21532 - 1624 + 9145) + (337 + 4729 - 4801 + 5624) << "   ".length())));
		 isFalse [31] = (((674438 + 1596543 - 81044 + 2000254 << (" ".length() << " ".length()))));
		 isFalse [32] = (((575894 + 153495 - 640027 + 553283 << " ".length())));
		 isFalse [33] = 3210085 + 1111173 - 1969497 + 2530340;
		 isFalse [34] = (((233275 + 86959 - -285721 + 903426 << " ".length())));
		 isFalse [35] = (((319417 + 52677 - -470594 + 245473 << (" ".length() << " ".length()))));
	}
	
	/**
	 * The static initializer runs only once per class load, so after this call cinitclone is the
	 * only way to rebuild. Until then, indexing InstanceHolder or kind throws
	 * NullPointerException.
	 */
	public static void  clears() {
		TransitionTable.SnowScene = 0;
		TransitionTable.Drawable =  0;
		TransitionTable.SlotTable =  0;
		TransitionTable.TaskBase =  0;
		TransitionTable.count =  0;
		TransitionTable.offset =  0;
		TransitionTable.outBuffer =  0;
		TransitionTable.groupName =  0;
		TransitionTable.InstanceHolder =  null;
		TransitionTable.kind =  null;
		 // The pool is dropped as well, so any rebuild has to go through initConstants again;
		 // cinitclone does this on its first line.
		 isFalse =  null;
	}
}
