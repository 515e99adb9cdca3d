/*
 * Holds a count and an array of SmsFrame items, starting at zero and null.
 */
package app.net2;

public final class InstanceHolder {

	public int count;
	public SmsFrame[] items;

	static {
		Static.regClass( 97 );
		cinitclone();
	}

	public InstanceHolder() {
	}

	
	
	public static void cinitclone() {
	}

	public static void clears() {
	}
}
