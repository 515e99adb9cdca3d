/*
 * Mutable holder of a count and two Drawable arrays, drawables and configs.
 */
package app.codec4;

public final class SpriteBundle {
	public int count;

	public Drawable[] drawables;

	public Drawable[] configs;

	static {
		Static.regClass( 92 );
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}

}
