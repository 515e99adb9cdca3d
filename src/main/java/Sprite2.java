/**
 * Effect sprite: either a single sprite that rises and then follows its target,
 * or a group of particles drifting upwards.
 */
public final class Sprite2 {

	private int x;
	private int y;
	private int originX;
	private int turnY;
	/**
	 * Selects the mode: 1 means a single sprite that chases the target, and 2 means a particle
	 * group. The constructor sets the value, and update and draw branch on it.
	 */
	private int state;
	private int countdown;
	private int phase;
	private Actor target;
	private int[] particleX;
	private int[] particleY;
	private int[] particleDir;
	
	/**
	 * This lookup table is shared by every instance and filled by initConstants. The constructors,
	 * update and draw all index into it, so they need it to be non-null.
	 */
	private static int[] constants;
	
	static {
		Static.regClass(48);
		// Runs when the class initialises, so the table is filled before any constructor can read
		// it.
		cinitclone(); 
	}
		
	public Sprite2(final int x, final int y, final Actor target) {
		this.x = x;
		this.y = y;
		this.originX = x;
		this.turnY = y - (MathUtil.randomBelow(constants[0]) + constants[1]);
		this.phase = constants[2];
		this.state = constants[2];
		this.target = target;
	}

	public Sprite2(final int x, final int y) {
		this.phase = constants[2];
		this.state = constants[3];
		this.originX = x;
		// In particle mode turnY holds the spawn y and is not read again, because update only uses
		// originX for the particles.
		this.turnY = y;
		this.particleX = new int[constants[4]];
		this.particleY = new int[constants[4]];
		this.particleDir = new int[constants[4]];
		this.countdown = constants[5];

		for (int n = constants[6]; n < this.particleX.length; ++n) {
			// randomRange with bounds x-20 and x+20 spreads each particle across the same band
			// that update later uses to reverse its direction.
			this.particleX[n] = MathUtil.randomRange(x - constants[1], x + constants[1]);
			this.particleY[n] = y - constants[7];
			// particles alternate their initial horizontal direction
			this.particleDir[n] = isZero(n % constants[3]) ? constants[2] : constants[8];
		}
	}

    public final void update()
    {
        if (equal(this.state, constants[2]))
        {
            if (isNull(target))
            {
                // Returns straight after removal, so the code below never reads a null target.
                InstanceHolder.sprites.removeElement(this);
                return;
            }

            if (equal(phase, constants[2]))
            {
                // first phase: rise to the turning line while swaying sideways
                if (greaterThan(this.y, turnY))
                {
                    this.y -= constants[3];
                    // frameCount % 3 cycles through 0, 1 and 2, so x shifts by +1, 0 and then -1.
                    // The sway averages to zero while y drops 2 per update.
                    this.x += constants[2] - Engine.frameCount % constants[9];
                }
                else
                {
                	// Switching to the second phase here; countdown is reset to 100 on every
                	// first-phase update, so the countdown always starts from 100.
                	this.phase = constants[3];
                }

                this.countdown = constants[10];
                return;
            }
            else
            {
                // second phase: move towards the target, faster when far away
                this.countdown -= constants[2];
                // Both gaps must be at least 50 for the 1/10 step. If either gap is smaller, the
                // 1/4 step is used. For example, dx=200 and dy=60 give steps of 20 and 6. Integer
                // division means a gap under 10 (or under 4) does not move that axis.
                if (atLeast(MathUtil.abs(target.x - this.x), constants[11])
                        && atLeast(MathUtil.abs(target.y - this.y), constants[11]))
                {
                    this.x += (target.x - this.x) / constants[7];
                    this.y += (target.y - this.y) / constants[7];
                }
                else
                {
                    this.x += (target.x - this.x) / constants[12];
                    this.y += (target.y - this.y) / constants[12];
                }

                if (isNegative(countdown))
                {
                    x = target.x;
                    y = target.y - target.height / constants[3];

                    // countdown first goes negative on the 101st second-phase update; from then the
                    // sprite is pinned half the target's height above it and is removed when countdown
                    // reaches -6.
                    if (lessThan(countdown, constants[13]))
                    {
                        InstanceHolder.sprites.removeElement(this);
                        return;
                    }
                }
                else if (lessThan(MathUtil.abs(target.x - x), constants[7]) && lessThan(MathUtil.abs(target.y - y), constants[7]))
                {
                    InstanceHolder.sprites.removeElement(this);
                    return;
                }
            }
        }
        else if (equal(state, constants[3]))
        {
            for (int n = constants[6]; n < this.particleX.length; ++n)
            {
                // Each particle rises by frameCount % 5, so it moves up between 0 and 4 units per
                // update.
                this.particleY[n] -= Engine.frameCount % constants[4];

                if (equal(this.particleDir[n], constants[8]))
                {
                    this.particleX[n] -= constants[2];
                }
                else
                {
                    this.particleX[n] += constants[2];
                }

                // turn around at the edges of the swaying range
                if (!greaterThan(particleX[n], originX - constants[1]) || atLeast(particleX[n], originX + constants[1]))
                {
                	// Reversal happens at or beyond originX ± 20, keeping each particle near the
                	// spawn x.
                	this.particleDir[n] = -particleDir[n];
                }

                // The sprite is removed as soon as any particle goes above y=0. The loop does not
                // stop there, so the remaining particles still move on this update.
                if (isNegative(particleY[n]))
                {
                    InstanceHolder.sprites.removeElement(this);
                }
            }

        }
    }

	public final void draw(final Painter painter) {
		if (equal(this.state, constants[2])) {
			// frameCount % 5 values 3 and 4 pick the first image and values 0 to 2 pick the
			// second. Over five frames that is a 2:3 alternation.
			if (greaterThan(Engine.frameCount % constants[4], constants[3])) {
				Images.draw(painter, constants[14], this.x, this.y, constants[6], constants[9]);
			} else {
				Images.draw(painter, constants[15], this.x, this.y, constants[6], constants[9]);
			}

			return;
		}

		// Any state other than 1 reaches this loop. It reads the particle arrays, which only the
		// two-argument constructor allocates.
		for (int n = constants[6]; n < this.particleX.length; ++n) {
			if (greaterThan(Engine.frameCount % constants[4], constants[3])) {
				Images.draw(painter, constants[14], this.particleX[n], this.particleY[n], constants[6], constants[9]);
			} else {
				Images.draw(painter, constants[15], this.particleX[n], this.particleY[n], constants[6], constants[9]);
			}
		}
	}
	
	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[16];
		constants[0] = 40;
		constants[1] = 20;
		constants[2] = 1;
		constants[3] = 2;
		constants[4] = 5;
		constants[5] = 300;
		constants[6] = 0;
		constants[7] = 10;
		constants[8] = -1;
		constants[9] = 3;
		constants[10] = 100;
		constants[11] = 50;
		constants[12] = 4;
		constants[13] = -5;
		constants[14] = 1433;
		constants[15] = 1434;
	}
	
	private static boolean equal(int left, int right)
    {
        return left == right;
    }

    private static boolean atLeast(int left, int right)
    {
        return left >= right;
    }

    private static boolean lessThan(int left, int right)
    {
        return left < right;
    }

    private static boolean greaterThan(int left, int right)
    {
        return left > right;
    }

    private static boolean isNull(Object value)
    {
        return value == null;
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    private static boolean isNegative(int value)
    {
        return value < 0;
    }
	
	public static void clears() {
		// Once the table is null, any later constructor, update or draw call on this class throws
		// a NullPointerException until cinitclone fills it again.
		constants = null;
	}
}
