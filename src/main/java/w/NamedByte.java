/*
 * Pairs a string with one byte; the no-argument constructor leaves the string null and the byte 0.
 */
package w;

public class NamedByte
{
	public String SnowScene;
	public byte Drawable;
	
	public NamedByte(final String text, final byte value) {
		this.SnowScene = text;
		this.Drawable = value;
	}
	
	public NamedByte() {
	}
	
	static {
		Static.regClass(120);
		cinitclone();
	}
	
	public static void clears() {
	}
	
	public static void cinitclone() {
	}
}
