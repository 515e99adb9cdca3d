package app.state;

import javax.microedition.lcdui.Image;

/**
 * Utility class holding a lcdui.Image together with timing values.
 */
public final class TimedImage
{
	public Image image;
	public long time;
	public long start;

	static
	{
		Static.regClass(69);
		cinitclone();
	}

	public TimedImage()
	{
		this.image = null;
		this.time = 0;
		// Start is wall-clock milliseconds at construction. Image stays null and time stays 0
		// until assigned.
		this.start = System.currentTimeMillis();
	}

	public static void cinitclone()
	{
	}

	public static void clears()
	{
	}
}
