/*
 * Plain holder for three int dimensions: height, depth and width.
 */
package app.net11;

public final class FrameHeader {
	public int height;
	public int depth;
	public int width;
	static {Static.regClass(129);cinitclone();}
	public static void cinitclone(){}
	public static void clears() { }
}
