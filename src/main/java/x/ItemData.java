/*
 * Holds one item record whose constructor builds a display name from the base name and the id, and
 * runs two range checks on the Drawable byte. Both checks read the shared static constants9 table,
 * which the static initializer fills through cinitclone. clears sets that table to null, so
 * isActive and isVisible throw NullPointerException until cinitclone runs again.
 */
package x;

public final class ItemData {

	static {
		Static.regClass( 66 );
		cinitclone();
	}
	public short SnowScene;
	public String TaskBase;
	public byte Drawable;
	public byte SlotTable;
	public String groupName;
	public byte offset;
	public short outBuffer;
	public short kind;
	public boolean enabled;
	
	/**
	 * String.valueOf turns a null baseName into "null" in the display name instead of throwing.
	 */
	public ItemData( short snowScene, byte drawable, byte slotTable, String baseName, String group, byte offsetValue, short outBufferValue,
			short kindValue, boolean isEnabled ) {
		
		SnowScene = snowScene;
		Drawable = drawable;
		SlotTable = slotTable;
		// The display name carries the id in parentheses, e.g. "name (12)"
		TaskBase = (new StringBuffer( String.valueOf( baseName ) ) ).append( " (" ).append( SnowScene ).append( ")" ).toString();
		groupName = group;
		offset = offsetValue;
		outBuffer = outBufferValue;
		kind = kindValue;
		enabled = isEnabled;
		
	}
	
	/**
	 * Drawable is in range when it lies between 0 and constants9[0], both ends included. In range,
	 * the result is whether constants9[1] is nonzero; otherwise it is whether constants9[2] is
	 * nonzero.
	 */
	public final boolean isActive() {
		
		if ( ( !isNonNegative( Drawable ) || !isAtMost( Drawable, ItemData.constants9[0] ) ) )
			return constants9[2] != 0;
		else 
			return constants9[1] != 0;
		
	}
	
	/**
	 * Follows the same pattern as isActive, but the inclusive range runs from constants9[3] to
	 * constants9[4].
	 */
	public final boolean isVisible() {
		
		if ( ( !isAtLeast( Drawable, ItemData.constants9[3] ) || !isAtMost( Drawable, ItemData.constants9[4] ) ) )
			return constants9[2] != 0;
		else 
			return constants9[1] != 0;
		
	}
	
	public static void cinitclone() {
		
		ItemData.initConstants9();
		
	}
	
	private static int[] constants9;
	
	private static void initConstants9() {
		
		ItemData.constants9 = new int[5];
		ItemData.constants9[0] = 0x52 ^ 0x17 ^ ( 0x31 ^ 0x14 ) << " ".length();
		ItemData.constants9[1] = " ".length();
		ItemData.constants9[2] = " ".length() << ( " ".length() << " ".length() ) & ( " ".length() << ( " ".length() << " ".length() ) ^ - " ".length() );
		ItemData.constants9[3] = 0x95 ^ 0x82;
		ItemData.constants9[4] = ( 0x1d ^ 0 ) << ( " ".length() << " ".length() ) ^ ( 0x72 ^ 0x1F );
		
	}
	
	private static boolean isAtLeast( final int value, final int limit ) {
		
		return value >= limit;
		
	}
	
	private static boolean isAtMost( final int value, final int limit ) {
		
		return value <= limit;
		
	}
	
	private static boolean isNonNegative( final int value ) {
		
		return value >= 0;
		
	}
	
	public static void clears() {
		
		ItemData.constants9 = null;
		
	}
	
}
