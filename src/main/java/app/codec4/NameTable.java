/*
 * Builds a record from an id, level, tags and codes, splitting the text and alias strings through
 * TextTables. Both splits use the same limit, held in table[0].
 */
package app.codec4;

public final class NameTable {
	public int id;

	public short[] codes;

	public String[] texts;

	public String[] aliases;

	public String[] tags;

	public short level;

	private static int[] table;

	static {
		Static.regClass( 116 );
		cinitclone();
	}

	public NameTable( byte id, String text, String alias, String[] tags,
			short[] codes, short level ) {
		this.id = id;
		// table is null after clears(), so construction then throws NullPointerException until
		// cinitclone runs again.
		texts = TextTables.primary.split( text, table[0] );
		aliases = TextTables.secondary.split( alias, table[0] );
		this.tags = tags;
		this.codes = codes;
		this.level = level;
	}

	public static void cinitclone() {
		initTable();
	}

	private static void initTable() {
		table = new int[1];
		// evaluates to 155
		table[0] =
				( 41 ^ 90 ) + ( ( 52 ^ 57 ) << 3 ) - ( ( 180 ^ 173 ) << 3 )
						+ ( ( 32 ^ 49 ) << 3 );
	}

	public static void clears() {
		table = null;
	}

}
