/*
 * Public data holder grouping drawables, glyph tables and short offsets with two timestamps.
 */
package app.net3;

final public class EffectFrame
{
	public Drawable[] drawables;

	public GlyphTable[] glyphs;
	public short[] offsets;
	public long start = 0L;
	/**
	 * Set from the wall clock in milliseconds at construction; start stays zero until assigned.
	 */
	public long created = System.currentTimeMillis();
	static
	{
		Static.regClass(115);
		cinitclone();
	}

	public static void cinitclone()
	{
	}

	public static void clears()
	{
	}
}
