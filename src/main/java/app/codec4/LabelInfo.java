/*
 * Mutable pair of an integer index and a label string.
 */
package app.codec4;

public final class LabelInfo {
	public int index;

	public String label;

	static {
		Static.regClass( 45 );
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}

}
