/*
 * Holds three shorts and two bytes; the mask byte comes from a static table that cinitclone fills,
 * so construction fails while that table is null.
 */
package app.net3;

final public class PackedValues
{
	public static void cinitclone()
	{
		initMasks();
	}

	public short height;

	public short x;

	public short y;

	public byte kind;
	/**
	 * Runs on every construction and keeps only the low eight bits of the table value.
	 */
	public byte mask = (byte) masks[0];
	static
	{
		Static.regClass(51);
		cinitclone();
	}

	/**
	 * Each argument is narrowed to its low 16 bits; kind goes to x, left to y and top to height,
	 * while the kind field stays zero.
	 */
	public PackedValues( final int kind, final int left, final int top )
	{
		height = (short) top;
		x = (short) kind;
		y = (short) left;
	}

	private static int[] masks;

	private static void initMasks()
	{
		masks = new int[1];
		masks[0] = ( ( ( "   ".length() << ( 0x9b ^ 0x9e ) ^ ( 0x14 ^ 0x71 ) ) << ( " ".length() << ( " ".length() << " ".length() ) ) ) & ( ( ( ( "   ".length() << ( 0x4a ^ 0x4f ) ^ ( 0x4f ^ 0x2a ) ) << ( " ".length() << ( " ".length() << " ".length() ) ) ) ^ -" ".length() ) ) );
	}

	public static void clears()
	{
		masks = null;
	}
}
