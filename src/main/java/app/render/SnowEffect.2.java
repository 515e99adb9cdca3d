/*
 * Treats an image as a vertical strip of equal-height cells and draws one chosen cell through a
 * Painter; an out-of-range cell index draws nothing.
 */
package app.render;

import javax.microedition.lcdui.Image;

public final class SnowEffect {
	private Image image;
	private int width;
	private int cellSize;
	private int rows;
	private int height;
	// Vertical offset of each cell row within the image strip
	private int[] offsets;
	
	static {
		Static.regClass(60);
		cinitclone();
	}
	
	public SnowEffect(Image image, int width, int cellSize) {
		this.image = image;
		this.width = width;
		this.cellSize = cellSize;
		
		this.height = image.getHeight();
		// Integer division drops leftover pixels, so a 50-pixel-high image with 16-pixel cells
		// gives 3 rows at offsets 0, 16 and 32.
		this.rows = height / cellSize;
		this.offsets = new int[rows];
		
		for (int j = 0; j < rows; j++) {
			offsets[j] = j * cellSize;
		}
	}
	
	public final void process(int target, int px, int py, int frame, int dir, Painter il) {
		if ((target < 0) || (target >= rows)) {
			return;
		}
		il.drawImage(image, 0, offsets[target], width, cellSize, frame, px, py, dir);
	}
	
	public static void cinitclone() {
	}

	public static void clears() {
	}
	
}
