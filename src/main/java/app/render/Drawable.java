/*
 * Pairs an image with an offset and a timestamp; a new instance starts with no image, offset zero
 * and the current system time.
 */
package app.render;

import javax.microedition.lcdui.Image;

public final class Drawable {
	public Image image;
	public long startOffset;
	public long time;
	
	static {
		Static.regClass(69);
		cinitclone();
	}
	
	public Drawable() {
		this.image = null;
		this.startOffset = 0L;
		this.time = System.currentTimeMillis();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
	
}
