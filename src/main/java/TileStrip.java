/*
 * Splits a vertical strip image into equal-height tiles and draws one by index: the constructor
 * precomputes each tile's top y offset, and draw hands the image, that offset and the tile size to
 * the Painter.
 */
import javax.microedition.lcdui.Image;

public final class TileStrip
{
	public TileStrip(Image tilesIn, int tileWidthIn, int tileHeightIn)
	{
		TaskBase = tilesIn;
		SnowScene = tileWidthIn;
		Drawable = tileHeightIn;
		offset = tilesIn.getHeight();
		// Integer division drops a partial last row: a 70-pixel image with 16-pixel tiles gives 4
		// tiles at y 0, 16, 32 and 48.
		SlotTable = offset / tileHeightIn;
		count = new int[SlotTable];
		int i = indices[0];
		do
		{
			if(i >= SlotTable)
			{
				return;
			}
			count[i] = i * tileHeightIn;
			i++;
		}
		while(true);
	}

	public final void draw(int tileIndex, int x, int y, int screenWidth, int screenHeight, Painter gObj)
	{
		// An index outside 0 to tile count minus one draws nothing instead of failing.
		if(tileIndex >= 0 && tileIndex < SlotTable)
		{
			gObj.SnowScene(TaskBase, indices[0], count[tileIndex], SnowScene, Drawable, screenWidth, x, y, screenHeight);
		}
	}

	private int SnowScene;

	private int Drawable;

	private int SlotTable;

	private Image TaskBase;

	private int count[];

	private int offset;

	private static int indices[];

	static 
	{
		Static.regClass(60);
		cinitclone();
	}



	public static void cinitclone()
	{
		{
			indices = new int[1];
			// evaluates to 0
			indices[0] = (0x92 ^ 0xc1 ^ (0x17 ^ 0x10) << (" ".length() << (" ".length() << " ".length()))) << " ".length() & ((0x72 ^ 0x3f ^ (0x60 ^ 0x57) << " ".length()) << " ".length() ^ -" ".length());
		}
	}



	public static void clears()
	{
		 indices = null;
	}
}
