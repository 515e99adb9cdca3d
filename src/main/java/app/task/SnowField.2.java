/*
 * Splits an image into horizontal strips that are step pixels tall and draws one strip, chosen by
 * index, through the Painter. The constructor works out how many whole strips fit in the image and
 * where each one starts in y. draw does nothing for an index outside that range.
 */
package app.task;

import javax.microedition.lcdui.Image;

public final class SnowField
{
	private Image image;
	private int tileSize;
	private int step;
	private int rows;
	
	// starting y of each strip in the image
	private int offsets[];	
	private int height;
	
	private static int base[];
	
	public SnowField(Image img, int w, int s)
	{
		this.image = img;
		this.tileSize = w;
		this.step = s;
	
		this.height = image.getHeight();
		
		// Integer division drops a partial strip at the bottom, so a height of 50 with a step of
		// 16 gives 3 rows.
		this.rows = height / s;
		this.offsets = new int[rows];

		for (int i = base[0]; isLess(i, rows); i++)
		{
			offsets[i] = i * s;
		}
		
		return;
	}

	public final void draw(int index, int x, int y, int width, int height, 
						Painter painter) 
	{
		// A negative index or one at or past rows is ignored rather than read outside offsets.
		if ((isNonNegative(index)) && (isLess(index, rows)))
		{
			painter.drawRegion(image, 
						base[0],
						offsets[index], 
						tileSize,
						step,
						width,
						x,
						y,
						height);
		}

		return;
	}

	public static void cinitclone() {
		initBase();
	}
	
	private static void initBase() {
		base = new int[1];
		
		base[0] = 0;
	}
	
	private static boolean isLess(int n, int d) {
		return n < d;
	}
	
	private static boolean isNonNegative(int n) {
		return n >= 0;
	}	
	
	public static void clears() {
	
	base = null;
	}

	static {
		Static.regClass(0x3c);
		
		cinitclone();
	}

}
