/*
 * Mutable record of sprite data: raw bytes, byte tables, slot tables, images, frames and small tag
 * fields, with phase starting from a static offset.
 */
package n;

import javax.microedition.lcdui.Image;

public final class SpriteData {

	public byte phase = ((byte) offsets[0x0]);
	public byte tag;
	public SlotTable[] slots;
	public byte[] data;
	public byte[][] tables;
	public int count;
	public short weight;
	public String label;
	public Image[] images;
	public Frame[] frames;
	public byte group;
	public byte slot;

	public SpriteData() {
	}

	private static int[] offsets;

	public static void cinitclone() {
		initOffsets();
	}

	private static void initOffsets() {
		offsets = new int[1];
		// The two operands are equal, so offsets[0] and each new instance's initial phase are
		// zero.
		offsets[0x0] = ((0x68 ^ 0x51) & ~(0x82 ^ 0xbb));
	}

	public static void clears() {
		offsets = null;
	}

	static {
		Static.regClass(91);
		cinitclone();
	}
}
