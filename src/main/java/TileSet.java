
final public class TileSet
{
	public RecordEntry[] tiles;

	/**
	 * Registration runs before the table is filled, and the table must exist before any
	 * constructor reads it.
	 */
	static
	{
		Static.regClass(33);
		cinitclone();
	}

	public static void cinitclone()
	{
		initTable();
	}

	// The tile array length depends on the tile type; other types leave it unset.
	public TileSet( final int tileType )
	{
		// These checks are separate ifs, not else-if, so a later match would overwrite an earlier
		// array.
		if( isZero( tileType ) )
		{
			tiles = new RecordEntry[isEqual[0]];
		}

		if( same( tileType, isEqual[1] ) )
		{
			tiles = new RecordEntry[isEqual[2]];
		}

		if( same( tileType, isEqual[3] ) )
		{
			tiles = new RecordEntry[isEqual[4]];
		}

		if( same( tileType, isEqual[5] ) )
		{
			tiles = new RecordEntry[isEqual[3]];
		}
	}

	private static int[] isEqual;

	private static void initTable()
	{
		isEqual = new int[6];
		isEqual[0] = ( " ".length() << "   ".length() );
		isEqual[1] = " ".length();
		isEqual[2] = ( 0x72 ^ 0x7b ) << " ".length();
		isEqual[3] = ( " ".length() << " ".length() );
		isEqual[4] = ( 0xb ^ 0xe ) << " ".length();
		isEqual[5] = "   ".length();
	}

	private static boolean same( final int _i, final int _i2 )
	{
		return _i == _i2;
	}

	private static boolean isZero( final int _i )
	{
		return _i == 0;
	}

	/**
	 * After this, constructing a TileSet throws NullPointerException until cinitclone runs again.
	 */
	public static void clears()
	{
		isEqual = null;
	}
}
