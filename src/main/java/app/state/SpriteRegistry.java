/*
 * Keeps a synchronized list of Sprite objects and drives them each frame: update ticks each
 * non-null sprite and drops those that report done, while the two paint methods pass the painter
 * and two ints to each sprite's paint or paintOverlay. Update can also empty the list for two
 * layer and state combinations.
 */
package app.state;

/**
 * Container class for sprites.
 */
public class SpriteRegistry
{
	public SyncVector sprites;

	private static int[] constants;

	static
	{
		Static.regClass(127);
		cinitclone();
	}

	public SpriteRegistry()
	{
		this.sprites = new SyncVector();
	}

	public final void paintAll(Painter g, int checkersNormal, int animators)
	{
		Sprite sprite;

		// Size is reread on each pass, so the loop follows the list as it shrinks.
		for (int i = constants[0]; i < this.sprites.size(); i++)
		{
			if ((sprite = (Sprite) this.sprites.elementAt(i)) != null)
			{
				sprite.paint(g, checkersNormal, animators);
			}
		}
	}

	public final void paintOverlay(Painter g, int checkersMonster,
	 int animatorsMonster)
	{
		Sprite sprite;

		for (int i = constants[0]; i < this.sprites.size(); i++)
		{
			if ((sprite = (Sprite) this.sprites.elementAt(i)) != null)
			{
				sprite.paintOverlay(g, checkersMonster, animatorsMonster);
			}
		}
	}

	public final void update(byte layer, int state)
	{
		Sprite sprite;

		for (int i = constants[0]; i < this.sprites.size(); i++)
		{
			if ((sprite = (Sprite) this.sprites.elementAt(i)) != null)
			{
				sprite.tick();

				if (sprite.done)
				{
					this.sprites.removeElement(sprite);
					// Stepping back keeps the next sprite from being skipped; removing at i=2
					// moves the old index 3 down to 2.
					i--;
				}
			}
		}

		// The clears run after the tick loop, so sprites still tick once in the frame they are
		// cleared.
		if (layer == 0 && state == constants[1])
		{
			this.sprites.removeAllElements();
		}

		if (layer == constants[2] && state == 0)
		{
			this.sprites.removeAllElements();
		}
	}

	public static void cinitclone()
	{
		initConstants();
	}

	private static void initConstants()
	{
		constants = new int[3];
		// Evaluates to 0, 14 and 1.
		constants[0] = (0x65 ^ 0x4A) & ~(0x90 ^ 0xBF);
		constants[1] = (0x6D ^ 0x6A) << 1;
		constants[2] = 1;
	}

	public static void clears()
	{
		constants = null;
	}
}
