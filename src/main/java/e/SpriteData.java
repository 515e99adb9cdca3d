/*
 * Public record for a sprite, holding its kind, name, frames, images, raw bytes, lookup tables and
 * fonts.
 */
package e;

import javax.microedition.lcdui.Image;

public final class SpriteData {
	public int kind;
	public String name;
	public SpriteFrame[] frames;
	public Image[] groupName;
	public byte[] data;
	
	public byte shift;
	public short size;
	public byte[][] tableValues;
	public FontTables[] fonts;
	
	public byte offset;
	public byte count;
	
	
	public byte flags;
	private static int[] constants;
	
	static {
		Static.regClass(91);
		cinitclone();
	}
	
	public static void cinitclone() {
		init();
	}
	
	private static void init() {
		constants = new int[1];
		constants[0] = 0;
	}

	public SpriteData() {
		super();
		// Starts flags at 0; after clears, call cinitclone before constructing.
		flags = (byte) constants[0];
	}
	
	public static void clears() {
		constants = null;
	}
}
