/*
 * Plain holder of a frame's dimensions, Moment and label, with label starting empty rather than
 * null.
 */
package j;

public final class FrameInfo
{
	public int width;
	public int height;
	public int depth;
	public Moment moment;
	public String label;

	public static void cinitclone()
	{
	}
	public static void clears()
	{
	}
	{
		this.label = "";
	}
	static
	{
		Static.regClass(67);
		cinitclone();
	}

}
