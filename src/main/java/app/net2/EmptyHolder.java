/*
 * Three plain int fields with no behavior; its init and clear hooks do nothing.
 */
package app.net2;

public final class EmptyHolder {

    public int first;
    public int second;
    public int third;

	static {
		Static.regClass(129);
		cinitclone();
	}
	public static void cinitclone() {
	}

	public static void clears() {
	}
}
