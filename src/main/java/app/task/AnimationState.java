/*
 * Holds an image, a time value and a start time read from the system clock when each instance is
 * created.
 */
package app.task;

import javax.microedition.lcdui.Image;

public final class AnimationState
{
	public Image image = null;
	public long time = 0;
	
	public long startTime = System.currentTimeMillis();

	public static void cinitclone() {
	}

	public static void clears() {}

	static {
		Static.regClass(0x45);
		
		cinitclone();
	}
	
}
