/*
 * Keeps a process-wide Hashtable of ItemData keyed by item id and answers lookups by id or by
 * label. cinitclone, run from the static initializer, builds the table and the threshold array.
 * register fills the table, and get, getLevel and findByName read it. clears nulls both, after
 * which every method throws until cinitclone runs again.
 */
import java.util.Enumeration;
import java.util.Hashtable;

public final class NamedIndex {

	static {
		Static.regClass( 44 );
		cinitclone();
	}
	public static Hashtable index;
	
	public static void cinitclone() {
		
		NamedIndex.initThresholds();
		NamedIndex.index = new Hashtable();
		
	}
	
	public static void register( final ItemData item ) {
		
		// A second item with the same id replaces the first, since Hashtable.put overwrites an
		// existing key.
		NamedIndex.index.put( new Short( item.itemId ), item );
		"".length();
		
	}
	
	// Matches by display name; the slot must equal the given one unless it is the shared slot value
	public static ItemData findByName( final String name, final byte slot ) {
		
		final Enumeration enumeration = NamedIndex.index.elements();
		while ( !isZero( enumeration.hasMoreElements() ? 1 : 0 ) ) {
			final ItemData item = (ItemData) enumeration.nextElement();
			// An item matches when its full label equals name and its kind is thresholds[0], which
			// is 2 and matches any slot, or equals slot. Hashtable enumeration order is
			// unspecified, so with several matches any one of them may come back.
			if ( !isNonZero( item.label.equals( name ) ? 1 : 0 ) ||
					( isNotEqual( item.kind, NamedIndex.thresholds[0] ) && !isEqual( item.kind, slot ) ) ) continue;
			return item;
		}
		return null;
		
	}
	
	public static ItemData get( final short id ) {
		
		return (ItemData) NamedIndex.index.get( new Short( id ) );
		
	}
	
	public static short getLevel( final short id ) {
		
		// Throws NullPointerException when id is not registered, because get then returns null.
		return NamedIndex.get( id ).level;
		
	}
	
	private static int[] thresholds;
	
	private static void initThresholds() {
		
		NamedIndex.thresholds = new int[1];
		NamedIndex.thresholds[0] = " ".length() << " ".length();
		
	}
	
	private static boolean isEqual( final int left, final int right ) {
		
		return left == right;
		
	}
	
	private static boolean isNonZero( final int value ) {
		
		return value != 0;
		
	}
	
	private static boolean isZero( final int value ) {
		
		return value == 0;
		
	}
	
	private static boolean isNotEqual( final int left, final int right ) {
		
		return left != right;
		
	}
	
	public static void clears() {
		
		NamedIndex.index = null;
		NamedIndex.thresholds = null;
		
	}
	
}
