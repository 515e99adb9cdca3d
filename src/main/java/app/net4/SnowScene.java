/*
 * Runs a snow particle effect: the constructor scatters flakes at random grid positions around the
 * camera, tick moves them each frame, and paint draws them relative to the camera. Flake
 * coordinates are fixed-point, scaled by constants16[1], and divided back to pixels when tested or
 * drawn. The constants and both images are static and set up by cinitclone; the two sprite sheets
 * are built lazily and shared by every instance. Only kinds 1 and 3 are moved or drawn. After
 * clears, a new instance throws until cinitclone runs again.
 */
package app.net4;

import javax.microedition.lcdui.Image;

public final class SnowScene
	extends InstanceHolder
{
	// Numeric constants shared by the methods below
	private static int[] constants16;
	
	static {
		Static.regClass(142);
		cinitclone();
	}
	
	/**
	 * Fills the constants before loading images; the static initializer calls it, and it can be
	 * called again to restore state after clears.
	 */
	public static void cinitclone() {
		
		initConstants();
		initConstantsHelper();
	}
	
	private static void initConstantsHelper() {
	
		// The image loaded here feeds the kind 3 sheet, and the next one feeds the kind 1 sheet.
		outBuffer = Screen.loadImage("/u/tuyet.png");
		groupName = Screen.loadImage("/u/cobay.png");
	}
	private static SpriteSheet snowFlake;
	private static SpriteSheet snowFlakeSecond;
	private static Image outBuffer;
	private static Image groupName;
	private byte kind = (byte) constants16[0];
	/**
	 * Number of flakes that paint and tick walk; it matches the list size set in the constructor.
	 */
	private int AutoTask = constants16[0];
	/**
	 * Never shrinks after construction, because removeFlake reuses a flake instead of deleting it.
	 */
	private ElementList AutoMissionTask2 = new ElementList();
	
	public SnowScene(byte sceneKind , int count)
	{
		kind = sceneKind;
		AutoTask = count;
		switch(sceneKind)
		{
			case 1:
				// This kind always spawns a fixed number of flakes
				count = constants16[1];
				AutoTask = count;
				// The sheet is static, so it is built by the first instance of this kind and
				// reused by all later ones.
				if(isNull(snowFlake))
				{
					snowFlake = new SpriteSheet(groupName , constants16[2] , constants16[1]);
				}
				break;
			case 3:
				if(isNull(snowFlakeSecond))
				{
					snowFlakeSecond = new SpriteSheet(outBuffer , constants16[3] , constants16[3]);
				}
				break;
			default:
				break;
		}
		
		// A zero or negative count creates no flakes. x is snapped to a constants16[3]-pixel grid
		// across the screen width plus a margin, starting left of the camera, then scaled to fixed
		// point.
		for(int n = constants16[0]; !isGreaterOrEqual(n , count); n++)
		{
			Flake flake = new Flake((Camera.x - constants16[4] + RandomUtil.random((Screen.width + constants16[5]) / constants16[3]) * constants16[3]) * constants16[1] , (Camera.y - constants16[4] + RandomUtil.random(Screen.height / constants16[3]) * constants16[3]) * constants16[1]);
			if(isEqual(sceneKind , constants16[6]))
			{
				flake.depth = RandomUtil.random(constants16[6]);
			} else
			{
				flake.depth = RandomUtil.random(constants16[7]);
			}
			// Each period is 16 plus 0, 4 or 8 ticks. The random starting phase keeps flakes from
			// animating in step.
			flake.period = constants16[2] + (RandomUtil.random(constants16[6]) << constants16[8]);
			flake.vx = RandomUtil.randomRange(constants16[9] , constants16[10]);
			flake.phase = RandomUtil.random(flake.period);
			AutoMissionTask2.addElement(flake);
		}
	}
	
	public final void paint(Painter painter)
	{
		// Undoes any translation so that the camera-relative coordinates below land in screen
		// space.
		painter.translate(-painter.getTranslateX() , -painter.getTranslateY());
		// The clip starts at a negative y, so flakes partly above the top edge still draw.
		painter.setClip(constants16[0] , constants16[11] , Screen.width , constants16[12] + Screen.height);
		switch(kind)
		{
			case 1:
				for(int i = constants16[0]; !isGreaterOrEqual(i , AutoTask); i++)
				{
					Flake flake = (Flake) AutoMissionTask2.elementAt(i);
					// Maps the phase to one of four frames. For example, with period 24 and phase
					// 20, 20 / (24 / 4) gives frame 3.
					snowFlake.drawFrame(flake.phase / (flake.period / constants16[7]) , flake.x / constants16[1] - Camera.x , flake.y / constants16[1] - Camera.y , constants16[0] , constants16[6] , painter);
				}
				return;
			case 3:
				for(int i = constants16[0]; !isGreaterOrEqual(i , AutoTask); i++)
				{
					Flake flake;
					// Flakes at depth 0 are kept and moved but never drawn.
					if(isPositive((flake = (Flake) AutoMissionTask2.elementAt(i)).depth))
					{
						if(isNull(ScrollState.instance))
						{
							ScrollState.instance = new ScrollState();
						}
						// Parallax shift: deeper layers follow the scroll position less
						int shift = ScrollState.instance.scroll * (constants16[8] - flake.depth) * constants16[4] / constants16[13] - Camera.x;
						// The depth doubles as the frame index, so each layer uses its own frame.
						snowFlakeSecond.drawFrame(flake.depth , shift + flake.x / constants16[1] , flake.y / constants16[1] - Camera.y , constants16[8] , constants16[0] , painter);
					}
				}
				return;
			default:
				return;
		}
	}
	
	
	public final void tick()
	{
		
		switch(kind)
		{
			case 1:
			{
				SnowScene scene = this;
				for(int i = constants16[0]; !isGreaterOrEqual(i , scene.AutoTask); i++)
				{
					Flake flake = (Flake) scene.AutoMissionTask2.elementAt(i);
					// Falls one pixel per tick and drifts vx pixels sideways, both written in
					// fixed-point units.
					flake.y += constants16[1];
					flake.x += flake.vx * constants16[1];
					if(isGreaterOrEqual(flake.phase += constants16[10] , flake.period))
					{
						flake.phase = constants16[0];
					}
					// A flake is respawned once it passes a floor that rises with lower depth, or
					// leaves the screen plus marginX on either side.
					if(!isLessOrEqual(flake.y / constants16[1] , Camera.y + Screen.height - (constants16[6] - flake.depth) * constants16[5]) || !isGreaterOrEqual(flake.x / constants16[1] , Camera.x - Screen.marginX) || isGreater(flake.x / constants16[1] , Camera.x + Screen.width + Screen.marginX))
						scene.removeFlake(flake);
				}
				return;
			}
			case 3:
			{
				SnowScene scene = this;
				for(int i = constants16[0]; !isGreaterOrEqual(i , scene.AutoTask); i++)
				{
					Flake flake = (Flake) scene.AutoMissionTask2.elementAt(i);
					// Deeper flakes fall and drift faster. At depth 2, x grows by (2 + 1) << 1 = 6
					// fixed-point units per tick.
					flake.y += (flake.depth + constants16[10]) * constants16[3];
					flake.x += (flake.depth + constants16[10]) << constants16[10];
					if(isGreater(flake.y / constants16[1] , Camera.y + Screen.height - (constants16[6] - flake.depth) * constants16[14]))
					{
						scene.removeFlake(flake);
					}
					int shift = Camera.x * (constants16[8] - flake.depth) * constants16[4] / constants16[13];
					// Wrap flakes around horizontally when they leave the view
					if(isLess(flake.x / constants16[1] + shift , Camera.x - constants16[1]))
					{
						// Moves the flake by one span of screen width plus constants16[4] pixels,
						// so it re-enters from the opposite edge.
						flake.x += (Screen.width + constants16[4]) * constants16[1];
					}
					if(isGreater(flake.x / constants16[1] + shift , Camera.x + Screen.width + constants16[1]))
					{
						flake.x -= (Screen.width + constants16[4]) * constants16[1];
					}
				}
				return;
			}
			default:
				return;
		}
	}
	
	
	
	private void removeFlake(Flake flake)
	{
		// Respawns the flake at a random position instead of dropping it
		flake.x = (Camera.x - constants16[4] + RandomUtil.random((Screen.width + constants16[5]) / constants16[3]) * constants16[3]) * constants16[1];
		
		// Unlike the constructor, y is offset by Screen.viewTop rather than constants16[4].
		flake.y = (Camera.y - Screen.viewTop + RandomUtil.random(Screen.height / constants16[3]) * constants16[3]) * constants16[1];
		
		// Only position and depth are rerolled; period, phase and vx carry over.
		if(isEqual(kind , constants16[6]))
		{
			flake.depth = RandomUtil.random(constants16[6]);
		} else
		{
			flake.depth = RandomUtil.random(constants16[7]);
		}
	}
	
	
	private static void initConstants() {
		constants16 = new int[15];
		constants16[0] = ((0x65 ^ 0x1e) << 1 ^ 42 + 157 - 162 + 138) & (0x2c ^ 0x1b ^ (0x81 ^ 0xb6) << 1 ^ -1);
		constants16[1] = (0x55 ^ 0x3a ^ (0x20 ^ 0x15) << 1) << 1;
		constants16[2] = 1 << (1 << 1 << 1);
		constants16[3] = (0x6a ^ 0x2f) << 1 ^ 121 + 99 - 120 + 43;
		constants16[4] = ((0xde ^ 0x8b) << 1 ^ 52 + 1 - -48 + 74) << (1 << 1);
		constants16[5] = (3 << 3 ^ (0x95 ^ 0x88)) << 3;
		constants16[6] = 3;
		constants16[7] = 1 << (1 << 1);
		constants16[8] = 1 << 1;
		constants16[9] = -1;
		constants16[10] = 1;
		constants16[11] = -(85 + 126 - 92 + 81);
		constants16[12] = (0xb9 ^ 0xa0) << 3;
		constants16[13] = (0x97 ^ 0x98) << 3;
		constants16[14] = ((0xa7 ^ 0xb6) << 3 ^ 105 + 82 - 159 + 107) << 1;
	}
	/**
	 * Small comparison helpers used by the loops and tests above.
	 */
	private static boolean isEqual(int i, int i1) {
		return i == i1;
	}
	private static boolean isGreaterOrEqual(int i, int i1) {
		return i >= i1;
	}
	private static boolean isLess(int i, int i1) {
		return i < i1;
	}
	private static boolean isLessOrEqual(int i, int i1) {
		return i <= i1;
	}
	private static boolean isGreater(int i, int i1) {
		return i > i1;
	}
	private static boolean isNull(Object obj) {
		return obj == null;
	}
	private static boolean isPositive(int i) {
		return i > 0;
	}
	/**
	 * Drops the shared sheets, images and constants, so the next instance reloads the images and
	 * rebuilds its sheet.
	 */
	public static void clears() {
		snowFlake = null;
		snowFlakeSecond = null;
		outBuffer = null;
		groupName = null;
		constants16 = null;
	}
}
