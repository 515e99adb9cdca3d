/*
 * Keeps a list of effect children and forwards painting, overlay painting and per-frame advancing
 * to each non-null child in list order. update advances every child, drops those that report
 * finished, then may empty the whole list depending on mode and value. Every loop starts from
 * limits[0], so initLimits has to run through the static block first; after clears() sets limits
 * to null, each of these methods throws a NullPointerException.
 */
package app.task;

public class ControlBase
{
	
	public SpriteList children = new SpriteList();

	/**
	 * Holds the loop start index, the value that clears the list under mode 0, and the mode that
	 * clears it when value is 0.
	 */
	private static int limits[];
	
	public ControlBase()
	{
		return;
	}	

	public final void paint(Painter painter, int originX, int originY)
	{
		for (int i = limits[0]; isLess(i, children.size()); i++)
		{
			SkillEffData sprite;
			
			if (isNotNull(sprite = ((SkillEffData)children.elementAt(i))))
				sprite.paint(painter, originX, originY);
		}

		return;	

	}
	

	public final void paintOverlay (Painter painter, int originX, int originY)
	{
		for (int i = limits[0]; isLess(i, children.size()); i++)
		{
			SkillEffData sprite;
			
			if (isNotNull(sprite = ((SkillEffData)children.elementAt(i))))
				sprite.paintOverlay(painter, originX, originY);
		}

		return;
	}
	
	public final void update(byte mode, int value )
	{
		int item = limits[0];

		// The size is read again on every pass because removals shrink the list during the loop.
		for (int i = item; isLess(i, children.size()); i++)
		{
			SkillEffData sprite;
			
			if (isNotNull(sprite = ((SkillEffData)children.elementAt(i))))
			{
				sprite.advance();
				// drop children that have finished
				if (isNonZero(sprite.finished ? 1 : 0))
				{
					children.removeElement(sprite);
					// Step back so that the child which moved into slot i after the removal is not
					// skipped.
					i--;
				}
			}
		}
		
		// mode 0 with value 14, or mode 1 with value 0, clears all children
		if ((isZero(mode)) && 
			(isEqual(value, limits[1])))
		{
			children.removeAllElements();
		}
		
		if ((isEqual(mode, limits[2])) && 
			(isZero(value)))
		{
			children.removeAllElements();
		}
	
		return;
	}	

	private static boolean isEqual(int a, int b) {
		return a == b;
	}
	
	private static boolean isNotNull(Object o) {
		return o != null;
	}
	
	private static boolean isNonZero(int n) {
		return n != 0;
	}

	private static boolean isZero(int n) {
		return n == 0;
	}

	private static boolean isLess(int n, int d) {
		return n < d;
	}	
	
	public static void cinitclone() {
		initLimits();	
	}
	
	private static void initLimits() {
		
		limits = new int[3];	
		limits[0] = 0;
		// 7 XOR 0 is 7, and shifting it left once gives 14.
		limits[1] = ( 0x7 ^ 0x0 ) << 0x1;	
		limits[2] = 0x1;	
	}
	
	public static void clears() {
	
	limits = null;
	}

	static {
		Static.regClass(0x7f);
		
		// Running this here sets limits before any instance can call paint or update.
		cinitclone();
	}
	
}
