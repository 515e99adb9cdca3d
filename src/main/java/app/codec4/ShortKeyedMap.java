/*
 * Static registry that stores each TimedDrawer under its short key, boxed as Short, so lookup can
 * fetch it by key.
 */
package app.codec4;

public final class ShortKeyedMap {
	private static ObjectTable map;

	static {
		Static.regClass( 14 );
		cinitclone();
	}

	public static void cinitclone() {
		map = new ObjectTable();
	}

	public static void register( TimedDrawer drawer ) {
		map.put( new Short( drawer.key ), drawer );
	}

	public static TimedDrawer lookup( short key ) {
		return (TimedDrawer) map.get( new Short( key ) );
	}
	
	/**
	 * After this, register and lookup throw NullPointerException until cinitclone rebuilds the
	 * map.
	 */
	public static void clears() {
		map = null;
	}
}
