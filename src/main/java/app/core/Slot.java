/*
 * Holds a slot's width and a height that starts at its base height, with count and enabled taken
 * from a static config table built when the class loads.
 */
package app.core;

public final class Slot
{

	public int					width;
	public int					height;
	/**
	 * This is read at construction, so config must be built first.
	 */
	public int					count	= config[0];
	public int					baseHeight;
	public boolean				enabled;
	private static int[]		config;

	
	static {
		Static.regClass(113);
		cinitclone();
	}
	
	public Slot(int i, int j)
	{
		width = i;
		baseHeight = j;
		height = j;
		enabled = config[1] != 0;
	}

	public static void cinitclone()
	{
		initConfig();
	}

	private static void initConfig()
	{
		config = new int[2];
		config[0] = "   ".length();
		config[1] = (0x29 ^ 0x2c) << (" ".length() << (" ".length() << " ".length()))
				& ~((0xa4 ^ 0xa1) << (" ".length() << (" ".length() << " ".length())));
	}
	
	public static void clears()
	{
		config = null;
	}
}
