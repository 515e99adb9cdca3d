/*
 * Cuts an image into equal-height rows and draws one row by index: the constructor precomputes
 * each row's y offset, and draw passes that offset with the stored width and cell height to the
 * painter's drawRegion.
 */
package app.state;

import javax.microedition.lcdui.Image;

/**
 * Utility class used to slice up an image into row-based tiles.
 */
public final class TileSheet
{
	private Image image;
	private int[] offsets;
	private int width;
	private int height;
	private int cell;
	private int rows;

	private static int[] seed;

	static
	{
		Static.regClass(60);
		cinitclone();
	}

	public TileSheet(Image image, int width, int cell)
	{
		this.image = image;
		this.width = width;
		this.cell = cell;
		this.height = image.getHeight();
		// Integer division drops leftover pixels; a 50-pixel-high image with cell 16 gives 3 rows
		// and the last 2 pixels are never drawn. A cell of 0 throws ArithmeticException.
		this.rows = this.height / cell;

		this.offsets = new int[this.rows];

		for (int i = seed[0]; i < this.rows; i++)
		{
			offsets[i] = i * cell;
		}
	}

	public final void draw(int index, int x, int y, int transform, int anchor,
	 Painter g)
	{
		// An out-of-range index draws nothing instead of throwing.
		if (index >= 0 && index < this.rows)
		{
			g.drawRegion(this.image, seed[0], this.offsets[index], this.width,
			 this.cell, transform, x, y, anchor);
		}
	}

	public static void cinitclone()
	{
		initSeed();
	}

	private static void initSeed()
	{
		seed = new int[1];
		// Evaluates to 0.
		seed[0] = ((0x92 ^ 0xC1 ^ (0x17 ^ 0x10) << (1 << (1 << 1))) << 1)
		 & ((0x72 ^ 0x3F ^ (0x60 ^ 0x57) << 1) << 1 ^ -1);
	}

	public static void clears()
	{
		seed = null;
	}
}
