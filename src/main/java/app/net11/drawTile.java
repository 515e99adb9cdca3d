/*
 * Allocates an Entry array whose size depends on the requested length, using the isEqual table
 * built at class load.
 */
package app.net11;

public final class drawTile
{	
	public Entry[] entries;
	private static int[] isEqual;
	static { Static.regClass(33); cinitclone(); } public static void cinitclone() { initTable(); }
	
	/**
	 * Lengths 0, 1, 2 and 3 give sizes 8, 18, 10 and 2; isEqual[3] serves both as the length test
	 * for 2 and as the size for 3.
	 */
	public drawTile(int length)
	{
		// Lengths 0..3 pick a table size; any other length leaves entries null
		if(isZero(length))
			entries = new Entry[isEqual[0]];
		if(equalTo(length, isEqual[1]))
			entries = new Entry[isEqual[2]];
		if(equalTo(length, isEqual[3]))
			entries = new Entry[isEqual[4]];
		if(equalTo(length, isEqual[5]))
			entries = new Entry[isEqual[3]];
	}
	
	private static boolean isZero(int number)
	{
		if(number == 0)
			return true;
		return false;
	}
	
	private static boolean equalTo(int number, int exit)
	{
		if(number == exit)
			return true;
		return false;
	}
	
	private static void initTable() {
		isEqual = new int[6];
		isEqual[0] = (0x1 << 0x3);
		isEqual[1] = 0x1;
		isEqual[2] = (0x72 ^ 0x7b) << 0x1;
		isEqual[3] = 0x1 << 0x1;
		isEqual[4] = (0xb ^ 0xe) << 0x1;
		isEqual[5] = 0x3;
	}

	/**
	 * Any later construction needs initTable() or cinitclone() to run first.
	 */
	public static void clears() {
		isEqual = null;
	}
}
