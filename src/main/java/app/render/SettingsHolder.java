/*
 * Public holder for two byte settings and an int count.
 */
package app.render;

public final class SettingsHolder {
	public byte first;
	public byte second;
	public int count;

	static {
		Static.regClass(136);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
