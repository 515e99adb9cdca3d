/*
 * Mutable tile record holding type codes, id, value, name, images, pieces, markers and raw byte
 * data. Each new instance takes its state from defaults[0], narrowed to a byte.
 */
package app.codec6;

import javax.microedition.lcdui.Image;

public final class TileInfo
{
	public byte type, subtype, flags;
	public byte state = (byte)TileInfo.defaults[0];
	public short id;
	public int value;
	public String name;
	public Image[] images;
	public Piece[] pieces;
	public Marker[] markers;
	public byte[] data;
	public byte[][] grid;
	
	static
	{
		Static.regClass(91);
	    cinitclone();
	}
	
	public static void cinitclone()
	{
	    initTable();
	}
	
	private static void initTable()
	{
	    defaults = new int[1];
	    defaults[0] = (((0x68 ^ 0x51) << (1 << 0)) & ~((0x82 ^ 0xBB) << (1 << 0)));
	}
	
	/**
	 * Having no initializer, this declaration does not reset the array filled by the static block
	 * above.
	 */
	private static int[] defaults;
	
	public static void clears()
	{
	    defaults = null;
	}
}
