/*
 * Runs a screen-wide particle effect. The constructor scatters Item particles around the camera
 * and stores them in tasks. update moves each particle every tick and respawns or wraps those that
 * leave the view. paint draws them with one of two shared SkillEffItem sheets, chosen by kind.
 * Kind 1 animates frames and drifts by a per-particle dx; kind 3 uses depth for its speed and a
 * parallax shift. The sheets, images and constant table are static and shared by all instances:
 * cinitclone fills them at class load and clears() releases them.
 */
package app.net5;

import javax.microedition.lcdui.Image;

public final class SnowScene extends ItemList
{

	/**
	 * kind selects the behaviour in paint and update; only 1 and 3 do anything, and any other
	 * value draws and moves nothing.
	 */
	private byte kind = (byte) constants16[0];
	/**
	 * Number of tasks entries that the paint and update loops walk.
	 */
	private int cursor = constants16[0];
	private AutoTask tasks = new AutoTask();
	/**
	 * These sheets are built lazily by the first constructor of the matching kind and reused by
	 * every later instance.
	 */
	private static SkillEffItem instance;
	private static SkillEffItem items;
	private static Image outBuffer;
	private static Image groupName;
	private static int[] constants16;
	static{Static.regClass(142);cinitclone();}

	/**
	 * Must run before any instance is made, because the field initialisers and the constructor
	 * read constants16. The static block calls it, and it has to be called again after clears().
	 */
	public static void cinitclone() {
		initConstants();
		initImages();
	}

	private static void initImages() {
		outBuffer = Resources.loadImage("/u/tuyet.png");
		groupName = Resources.loadImage("/u/cobay.png");
	}

	public static void clears() {
		instance = null;
		items = null;
		outBuffer = null;
		groupName = null;
		constants16 = null;
	}

	public SnowScene(byte b, int i) {
		this.kind = b;
		this.cursor = i;
		
		colon:
		switch (b) {
			case 1:
				// For kind 1, the particle count passed in is replaced by constants16[1] before
				// the scatter loop.
				i = constants16[1];
				if (isNull(instance)) {
					instance = new SkillEffItem(groupName, constants16[2], constants16[1]);
				}
				break colon;
			case 3:
				if (isNull(items)) {
					items = new SkillEffItem(outBuffer, constants16[3], constants16[3]);
				}
				break colon;
		}

		// Scatter the particles at random positions around the camera
		for (int i1 = constants16[0]; !ge(i1, i); ++i1) {
			// Coordinates are kept multiplied by constants16[1] and divided back when drawn or
			// tested, which gives sub-pixel motion. x is snapped to steps of constants16[3] across
			// a span wider than the screen.
			Item ill = new Item((Camera.x - constants16[4]
					+ MathUtil.random((Resources.width + constants16[5]) / constants16[3]) * constants16[3]) * constants16[1],
					(Camera.y - constants16[4]
					+ MathUtil.random(Resources.height / constants16[3]) * constants16[3]) * constants16[1]);
			if (eq(b, constants16[6])) {
				ill.depth = MathUtil.random(constants16[6]);
			}

			else {
				ill.depth = MathUtil.random(constants16[7]);
			}

			// period gets a random extra amount in steps of 1 << constants16[8]. frame starts at a
			// random point within it, so the particles do not animate in step.
			ill.period = constants16[2] + (MathUtil.random(constants16[6]) << constants16[8]);
			ill.dx = MathUtil.randomRange(constants16[9], constants16[10]);
			ill.frame = MathUtil.random(ill.period);
			tasks.addElement(ill);
		}
	}

	@Override
	public final void paint(Painter il) {
		// Resets the translation so that particle position minus Camera maps straight to screen
		// pixels.
		il.translate(-il.x(), -il.y());
		il.setClip(constants16[0], constants16[11], Resources.width,
				constants16[12] + Resources.height);
		switch (kind) {
			case 1: {
				for (int i = constants16[0]; !ge(i, cursor); ++i) {
					Item ill = (Item) tasks.elementAt(i);
					// The period is split into constants16[7] slices to pick the tile. For
					// example, a period of 20 split in four with frame 13 gives tile 13 / 5 = 2.
					instance.drawTile(ill.frame / (ill.period / constants16[7]),
							ill.x / constants16[1] - Camera.x,
							ill.y / constants16[1] - Camera.y, constants16[0], constants16[6],
							il);
				}
			}
				break;
			case 3: {
				for (int i = constants16[0]; !ge(i, cursor); ++i) {
					Item ill;
					// Only particles above the back layer are drawn, shifted for parallax
					if (isPositive((ill = (Item) tasks.elementAt(i)).depth)) {
						if (isNull(Viewport.instance)) {
							Viewport.instance = new Viewport();
						}

						// The shift scales with constants16[8] - depth, so it shrinks as depth
						// grows and vanishes when depth equals constants16[8].
						int i1 = Viewport.instance.x * (constants16[8] - ill.depth) * constants16[4]
								/ constants16[13] - Camera.x;
						items.drawTile(ill.depth, i1 + ill.x / constants16[1],
								ill.y / constants16[1] - Camera.y,
								constants16[8], constants16[0], il);
					}
				}
			}
				break;
			default:
				break;
		}
	}

	@Override
	public final void update() {
		switch (kind) {
			case 1: {
				SnowScene ill = this;
				for (int i = constants16[0]; !ge(i, ill.cursor); ++i) {
					Item ill1;
					(ill1 = (Item) ill.tasks.elementAt(i)).y += constants16[1];
					ill1.x += ill1.dx * constants16[1];
					// frame counts up by one and wraps to constants16[0] on reaching period, which
					// feeds the tile index in paint.
					if (ge(ill1.frame += constants16[10], ill1.period)) {
						ill1.frame = constants16[0];
					}

					// Respawn once the particle leaves the visible area
					if (!le(ill1.y / constants16[1],
							Camera.y + Resources.height
									- (constants16[6] - ill1.depth) * constants16[5])
							|| !ge(ill1.x / constants16[1], Camera.x - Resources.sideMargin)
							|| gt(ill1.x / constants16[1],
									Camera.x + Resources.width + Resources.sideMargin)) {
						ill.moveItem(ill1);
					}
				}
			}
			break;
			case 3: {
				SnowScene ill = this;
				for (int i = constants16[0]; !ge(i, ill.cursor); ++i) {
					Item ill1;
					(ill1 = (Item) ill.tasks.elementAt(i)).y += (ill1.depth + constants16[10]) * constants16[3];
					ill1.x += ill1.depth + constants16[10] << constants16[10];
					// Respawns only past the bottom. The limit is raised by (constants16[6] -
					// depth) * constants16[14], so shallower particles respawn sooner.
					if (gt(ill1.y / constants16[1],
							Camera.y + Resources.height
									- (constants16[6] - ill1.depth) * constants16[14])) {
						ill.moveItem(ill1);
					}

					// Wrap horizontally around the view, taking the parallax shift into account
					int i1 = Camera.x * (constants16[8] - ill1.depth) * constants16[4]
							/ constants16[13];
					if (lt(ill1.x / constants16[1] + i1, Camera.x - constants16[1])) {
						// Moving by the widened width puts the particle at the matching spot on
						// the opposite side.
						ill1.x += (Resources.width + constants16[4]) * constants16[1];
					}

					if (gt(ill1.x / constants16[1] + i1, Camera.x + Resources.width + constants16[1])) {
						ill1.x -= (Resources.width + constants16[4]) * constants16[1];
					}
				}
			}
				break;
			default:
				break;
		}
	}

	// Places the particle at a new random position and picks a new depth
	private void moveItem(Item ill) {
		// Same placement as the constructor, except that y starts from Resources.topOffset. frame,
		// period and dx are kept.
		ill.x = (Camera.x - constants16[4] + MathUtil.random(
				(Resources.width + constants16[5]) / constants16[3]) * constants16[3]) * constants16[1];
		ill.y = (Camera.y - Resources.topOffset + MathUtil.random(
				Resources.height / constants16[3]) * constants16[3]) * constants16[1];
		if (eq(kind, constants16[6])) {
			ill.depth = MathUtil.random(constants16[6]);
		} else {
			ill.depth = MathUtil.random(constants16[7]);
		}
	}

	/**
	 * Every index read elsewhere comes from this table. clears() nulls it, so any paint, update or
	 * construction after that needs cinitclone first.
	 */
	private static void initConstants() {
		constants16 = new int[15];
		constants16[0] = (((0x65 ^ 0x1e) << 1 ^ 42 + 157 - 162 + 138) & ((0x2c ^ 0x1b) ^ ((0x81 ^ 0xb6) << 1) ^ -1));
		constants16[1] = ((0x55 ^ 0x3a) ^ ((0x20 ^ 0x15) << 1)) << 1;
		constants16[2] = 1 << (1 << ((1 << 1)));
		constants16[3] = ((0x6a ^ 0x2f) << 1 ^ 121 + 99 - 120 + 43);
		constants16[4] = (((0xde ^ 0x8b) << 1 ^ 52 + 1 - -48 + 74) << ((1 << 1)));
		constants16[5] = ((3 << 3 ^ (0x95 ^ 0x88)) << 3);
		constants16[6] = 3;
		constants16[7] = 1 << (1 << 1);
		constants16[8] = 1 << 1;
		constants16[9] = -1;
		constants16[10] = 1;
		constants16[11] = -(85 + 126 - 92 + 81);
		constants16[12] = ((0xb9 ^ 0xa0) << 3);
		constants16[13] = ((0x97 ^ 0x98) << 3);
		constants16[14] = (((0xa7 ^ 0xb6) << 3 ^ 105 + 82 - 159 + 107) << 1);
	}

	private static boolean eq(int i, int i1) {
		return i == i1;
	}

	private static boolean ge(int i, int i1) {
		return i >= i1;
	}

	private static boolean lt(int i, int i1) {
		return i < i1;
	}

	private static boolean le(int i, int i1) {
		return i <= i1;
	}

	private static boolean gt(int i, int i1) {
		return i > i1;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isPositive(int i) {
		return i > 0;
	}
}
