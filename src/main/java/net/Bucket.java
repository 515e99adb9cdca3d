/*
 * A plain holder for an int and an Element array, with empty static hooks.
 */
package net;

public final class Bucket {

	public int SnowScene;
	public Element[] Drawable;
	
	static {
		Static.regClass(97);
		cinitclone();
	}
	
	public static void cinitclone() {
	}

	public static void clears() {
	}
}
