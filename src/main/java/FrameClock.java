/*
 * Holds a frame image plus timing: time is set to the creation moment in milliseconds, elapsed
 * starts at zero and frame at null.
 */
import javax.microedition.lcdui.Image;

public final class FrameClock
{
	public FrameClock()
	{
		frame = null;
		elapsed = 0L;
		time = System.currentTimeMillis();
	}

	public Image frame;
	public long elapsed;
	public long time;

	static 
	{
		Static.regClass(69);
		cinitclone();
	}



	public static void cinitclone()
	{
	}



	public static void clears()
	{
	}
}
