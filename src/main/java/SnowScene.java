/*
 * Animates a field of falling particles over the camera view in one of two modes. Kind 1 drifts
 * ten grass sprites down while cycling their animation tiles, and kind 3 drops snowflakes in depth
 * layers with parallax. The constructor seeds particles around the camera, update moves them each
 * tick and respawns those that leave the view, and draw paints them in screen coordinates.
 * Positions are kept in tenths of a pixel. The images, tile sheets and constants table are static:
 * the static initializer builds them and clears releases them.
 */
import javax.microedition.lcdui.Image;

public final class SnowScene extends InstanceHolder
{
	static
	{
		Static.regClass(142);
		cinitclone();
	}
	
	private static void loadImages()
	{
		snowImage = Engine.loadImage("/u/tuyet.png");
		grassImage = Engine.loadImage("/u/cobay.png");
	}
	
	/**
	 * A kind other than 1 or 3 still seeds count particles, but draw and update ignore them. Each
	 * tile sheet is built once, on first need, and every instance shares it.
	 */
	public SnowScene(byte type, int count)
	{
		this.kind = (byte)constants16[0];
		this.particleCount = constants16[0];
		this.particles = new SyncVector();
		this.kind = type;
		this.particleCount = count;
		switch (type)
		{
			case 1:
				// Kind 1 ignores the requested count and always uses 10 particles.
				count = constants16[1];
				this.particleCount = count;
				if (isNull(grassTiles))
				{
					grassTiles = new TileSheet(grassImage, constants16[2], constants16[1]);
				}
				break;
			case 3:
				if (isNull(snowTiles))
				{
					snowTiles = new TileSheet(snowImage, constants16[3], constants16[3]);
				}
				break;
		}
		int i;
		for (i = constants16[0]; !atLeast(i, count); i++)
		{
			// Coordinates snap to a 5-pixel grid. x spans screenWidth + 40 pixels starting 20 left
			// of the camera, y spans screenHeight starting 20 above it, and both are then scaled
			// by 10 into tenths.
			Particle p = new Particle((Camera.x - constants16[4] + MathUtil.randomBelow((Engine.screenWidth + constants16[5]) / constants16[3]) * constants16[3]) * constants16[1], (Camera.y - constants16[4] + MathUtil.randomBelow(Engine.screenHeight / constants16[3]) * constants16[3]) * constants16[1]);
			// Snow draws its frame bound from 3 because its frames are depth layers, while other
			// kinds use a bound of 4 tile frames.
			if (equal(type, constants16[6]))
			{
				p.frame = MathUtil.randomBelow(constants16[6]);
			}
			else
			{
				p.frame = MathUtil.randomBelow(constants16[7]);
			}
			// The period is 16, 20 or 24. A random starting phase keeps the flake animations out of
			// step.
			p.period = constants16[2] + (MathUtil.randomBelow(constants16[6]) << constants16[8]);
			p.vx = MathUtil.randomRange(constants16[9], constants16[10]);
			p.phase = MathUtil.randomBelow(p.period);
			particles.addElement(p);
		}
	}
	
	public final void draw(Painter g)
	{
		// Translating by the negated current offset cancels any translation, so the particles draw
		// in raw screen coordinates.
		int dx = -g.getTranslateX();
		int dy = -g.getTranslateY();
		g.translate(dx, dy);
		int clipX = constants16[0];
		int clipY = constants16[11];
		int clipWidth = Engine.screenWidth;
		int clipHeight = constants16[12] + Engine.screenHeight;
		// The clip reaches from 200 pixels above the screen top down to its bottom edge.
		g.setClip(clipX, clipY, clipWidth, clipHeight);
		switch (kind)
		{
			case 1:
				int i = constants16[0];
				for (; !atLeast(i, particleCount); i++)
				{
					final Particle p = (Particle)particles.elementAt(i);
					// Tile is phase / (period / 4), always 0..3. For example, period 20 gives steps
					// of 5 ticks.
					grassTiles.paint(p.phase / (p.period / constants16[7]), p.x / constants16[1] - Camera.x, p.y / constants16[1] - Camera.y, constants16[0], constants16[6], g);
				}
				break;
			case 3:
				i = constants16[0];
				for (; !atLeast(i, particleCount); i++)
				{
					final Particle p = (Particle)particles.elementAt(i);
					// Frame 0 flakes still move in update but are never drawn.
					if (isPositive(p.frame))
					{
						if (isNull(ShapeTransform.shared))
						{
							ShapeTransform.shared = new ShapeTransform();
						}
						// horizontal parallax shift for the particle's layer
						int shift = ShapeTransform.shared.offsetX * (constants16[8] - p.frame) * constants16[4] / constants16[13] - Camera.x;
						// With offsetX 60, frame 1 shifts by 60 * 1 * 20 / 120 = 10 pixels, and
						// frame 2 does not shift.
						snowTiles.paint(p.frame, shift + p.x / constants16[1], p.y / constants16[1] - Camera.y, constants16[8], constants16[0], g);
					}
				}
				break;
		}
	}
	
	public final void update()
	{
		switch (kind)
		{
			case 1:
				int i = constants16[0];
				for (; !atLeast(i, particleCount); i++)
				{
					final Particle p = (Particle)particles.elementAt(i);
					// Grass falls 1 pixel (10 tenths) per tick and drifts sideways by vx pixels.
					p.y += constants16[1];
					p.x += p.vx * constants16[1];
					// phase counts ticks and wraps to 0 at period, which drives the tile index in
					// draw.
					if (atLeast(p.phase += constants16[10], p.period))
					{
						p.phase = constants16[0];
					}
					// A particle respawns once it passes a frame-dependent floor or goes beyond
					// the margin on either side. With frame 1 and screenHeight 320, the floor is
					// Camera.y + 320 - 80 = Camera.y + 240.
					if (!atMost(p.y / constants16[1], Camera.y + Engine.screenHeight - (constants16[6] - p.frame) * constants16[5]) || !atLeast(p.x / constants16[1], Camera.x - Engine.margin) || isGreater(p.x / constants16[1], Camera.x + Engine.screenWidth + Engine.margin))
					{
						resetParticle(p);
					}
				}
				break;
			case 3:
				i = constants16[0];
				for (; !atLeast(i, particleCount); i++)
				{
					final Particle p = (Particle)particles.elementAt(i);
					// Deeper frames fall faster: frames 0, 1 and 2 move down 0.5, 1 and 1.5 pixels
					// per tick. Because + binds before <<, they also move right 0.2, 0.4 and 0.6
					// pixels.
					p.y += (p.frame + constants16[10]) * constants16[3];
					p.x += p.frame + constants16[10] << constants16[10];
					// The floor is the screen bottom minus (3 - frame) * 30, so it sits 60 pixels
					// up for frame 1.
					if (isGreater(p.y / constants16[1], Camera.y + Engine.screenHeight - (constants16[6] - p.frame) * constants16[14]))
					{
						resetParticle(p);
					}
					// horizontal parallax shift for the particle's layer
					int shift = Camera.x * (constants16[8] - p.frame) * constants16[4] / constants16[13];
					// A flake more than 10 pixels past either edge jumps by screenWidth + 20
					// pixels and re-enters from the opposite side.
					if (less(p.x / constants16[1] + shift, Camera.x - constants16[1]))
					{
						p.x += (Engine.screenWidth + constants16[4]) * constants16[1];
					}
					if (isGreater(p.x / constants16[1] + shift, Camera.x + Engine.screenWidth + constants16[1]))
					{
						p.x -= (Engine.screenWidth + constants16[4]) * constants16[1];
					}
				}
				break;
		}
	}
	
	/**
	 * Moves p to a new grid position spread like the constructor's but shifted up by
	 * Engine.viewHeight, and rerolls its frame, keeping period, phase and vx.
	 */
	private void resetParticle(final Particle p)
	{
		p.x = (Camera.x - constants16[4] + MathUtil.randomBelow((Engine.screenWidth + constants16[5]) / constants16[3]) * constants16[3]) * constants16[1];
		p.y = (Camera.y - Engine.viewHeight + MathUtil.randomBelow(Engine.screenHeight / constants16[3]) * constants16[3]) * constants16[1];
		if (equal(kind, constants16[6]))
		{
			p.frame = MathUtil.randomBelow(constants16[6]);
		}
		else
		{
			p.frame = MathUtil.randomBelow(constants16[7]);
		}
	}
	
	private static boolean equal(int a, int b)
	{
		return a == b;
	}
	
	private static boolean atLeast(int a, int b)
	{
		return a >= b;
	}
	
	private static boolean less(int a, int b)
	{
		return a < b;
	}
	
	private static boolean atMost(int a, int b)
	{
		return a <= b;
	}
	
	private static boolean isGreater(int a, int b)
	{
		return a > b;
	}
	
	private static boolean isNull(Object obj)
	{
		return obj == null;
	}
	
	private static boolean isPositive(int i)
	{
		return i > 0;
	}
	
	/**
	 * After this call constants16 is null, so cinitclone must run again before any constructor,
	 * draw or update call.
	 */
	public static void clears()
	{
		grassTiles = null;
		snowTiles = null;
		snowImage = null;
		grassImage = null;
		constants16 = null;
	}
	
	/**
	 * The static initializer calls this after class registration to rebuild the constants and
	 * reload both images.
	 */
	public static void cinitclone()
	{
		initConstants();
		loadImages();
	}
	
	private static void initConstants()
	{
		constants16 = new int[15];
		constants16[0] = 0;
		constants16[1] = 10;
		constants16[2] = 16;
		constants16[3] = 5;
		constants16[4] = 20;
		constants16[5] = 40;
		constants16[6] = 3;
		constants16[7] = 4;
		constants16[8] = 2;
		constants16[9] = -1;
		constants16[10] = 1;
		constants16[11] = -200;
		constants16[12] = 200;
		constants16[13] = 120;
		constants16[14] = 30;
	}
	
	private static int[] constants16;
	private byte kind;
	private int particleCount;
	private SyncVector particles;
	private static TileSheet grassTiles;
	private static TileSheet snowTiles;
	private static Image snowImage;
	private static Image grassImage;
}
