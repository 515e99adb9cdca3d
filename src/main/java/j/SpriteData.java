/*
 * Mutable record gathering a sprite's format bytes, scale, offset, images, config records, tiles,
 * frames and raw data.
 */
package j;

import javax.microedition.lcdui.Image;

public final class SpriteData
{
	public byte type;
	public byte format;
	public byte mode;
	/**
	 * Reads lookup during construction, so cinitclone must have run and clears must not have been
	 * called since.
	 */
	public byte channels = (byte) SpriteData.lookup[0];
	public short scale;
	public int offset;
	public Image[] groups;
	public ConfigRecord[] records;
	public byte[][] tiles;
	public Frame[] frames;
	public byte[] data;
	public String outBuffer;

	private static int[] lookup;

	public static void cinitclone()
	{
		initLookup();
	}
	private static void initLookup()
	{
		lookup = new int[1];
		lookup[0] = (0x68 ^ 0x51) & ~(0x82 ^ 0xBB);
	}
	public static void clears()
	{
		lookup = null;
	}

	static
	{
		Static.regClass(91);
		cinitclone();
	}

}
