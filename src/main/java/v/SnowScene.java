/*
 * Animates a snow particle effect that lives in the shared Effects.active list, in one of two
 * modes picked by the constructor. The three-argument form makes one particle that climbs to a
 * randomized height and then homes in on its owner. The two-argument form makes a cluster of
 * flakes that drift upward while swaying sideways. update advances one step per call and removes
 * the object from Effects.active when it is done; draw picks one of two sprite frames from
 * Clock.ticks. All tuning values come from constants31, so no instance may be built, updated or
 * drawn after clears().
 */
package v;

public final class SnowScene
{
  private int x;
  private int y;
  private int startX;
  private int startY;
  private int dir;
  /**
   * Mode switch read by update and draw: constants31[2] for the single homing particle,
   * constants31[3] for the flake cluster.
   */
  private int stage;
  /**
   * Held at constants31[10] while rising, then decremented once per homing step, so it acts as a
   * countdown to the snap-and-timeout phase.
   */
  private int speed;
  private TaskContext owner;
  /**
   * xs, ys and angles are parallel per-flake arrays of equal length; angles stores the sign of
   * each flake's horizontal step.
   */
  private int[] xs;
  private int[] ys;
  private int[] angles;
  private static int[] constants31;

  static {
    Static.regClass(48);
    cinitclone();
  }

  public SnowScene(int startX, int startY, TaskContext owner)
  {
    this.x = startX; this.y = startY;
    // The rise target is startY minus a random amount plus a fixed offset, so each particle climbs
    // a different distance before homing.
    this.startX = startX; this.startY = (startY - (MathUtil.random(constants31[0]) + constants31[1]));
    this.dir = (this.stage = constants31[2]);
    this.owner = owner;
  }

  public SnowScene(int x, int y)
  {
    this.dir = constants31[2]; this.stage = constants31[3];
    this.startX = x; this.startY = y;
    this.xs = new int[constants31[4]]; this.ys = new int[constants31[4]];
    this.angles = new int[constants31[4]]; this.speed = constants31[5];

    for (int i = constants31[6]; less(i, this.xs.length); i++) {
      this.xs[i] = MathUtil.randomBetween(x - constants31[1], x + constants31[1]);
      this.ys[i] = (y - constants31[7]);
      // Indices divisible by constants31[3] start moving one way and the rest the other, so
      // neighbouring flakes sway in opposite directions.
      this.angles[i] = (isZero(i % constants31[3]) ? constants31[2] : constants31[8]);
    }
  }

  public final void update()
  {
    if (equal(this.stage, constants31[2])) {
      // A homing particle with no owner has nothing to follow and removes itself at once.
      if (isNull(this.owner)) {
        Effects.active.removeElement(this);
        return;
      }

      // First rise to startY, then move towards the owner until close enough
      if (equal(this.dir, constants31[2]))
      {
        if (greater(this.y, this.startY)) {
          this.y -= constants31[3];
          // Horizontal jitter comes from Clock.ticks, so the wobble follows the global tick
          // counter rather than a per-particle value.
          this.x += constants31[2] - Clock.ticks % constants31[9]; } else {
          this.dir = constants31[3];
        }
        this.speed = constants31[10];
      } else {
        this.speed -= constants31[2];

        // Only when both axis gaps reach the threshold does the constants31[7] divisor apply;
        // otherwise constants31[12] sets the fraction of the gap closed this step. Integer
        // division makes the step zero once a gap falls below the divisor.
        if ((greaterOrEqual(MathUtil.abs(this.owner.x - this.x), constants31[11])) && 
          (greaterOrEqual(MathUtil.abs(this.owner.y - this.y), constants31[11])))
        {
          this.x += (this.owner.x - this.x) / constants31[7];
          this.y += (this.owner.y - this.y) / constants31[7]; } else {
          this.x += (this.owner.x - this.x) / constants31[12];
          this.y += (this.owner.y - this.y) / constants31[12];
        }
        // After the countdown goes negative, the particle sits on the owner, raised by height /
        // constants31[3]. It lingers until speed drops below constants31[13], and removal comes
        // from this timeout or from getting close enough earlier.
        if (isNegative(this.speed)) {
          this.x = this.owner.x;
          this.y = this.owner.y - this.owner.height / constants31[3];

          if (less(this.speed, constants31[13]))
          {
            Effects.active.removeElement(this);
            return;
          }
        }
        else if ((less(MathUtil.abs(this.owner.x - this.x), constants31[7])) && 
          (less(MathUtil.abs(this.owner.y - this.y), constants31[7])))
        {
          Effects.active.removeElement(this);
          return;
        }
      }
    } else if (equal(this.stage, constants31[3]))
    {
      // Flakes drift upwards, swaying around startX
      for (int i = constants31[6]; less(i, this.xs.length); i++) {
        // Rise per step varies with Clock.ticks, so flakes move unevenly rather than at a constant
        // speed.
        this.ys[i] -= Clock.ticks % constants31[4];
        if (equal(this.angles[i], constants31[8])) {
          this.xs[i] -= constants31[2];
        } else {
          this.xs[i] += constants31[2];
        }
        // Reversing the sign at either edge keeps each flake inside a band of constants31[1] on
        // each side of startX.
        if ((!greater(this.xs[i], this.startX - constants31[1])) || 
          (greaterOrEqual(this.xs[i], this.startX + constants31[1]))) {
          this.angles[i] = (-this.angles[i]);
        }

        // The whole cluster is removed as soon as any single flake passes above y = 0.
        if (isNegative(this.ys[i]))
          Effects.active.removeElement(this);
      }
    }
  }

  public final void draw(Painter painter)
  {
    if (!equal(this.stage, constants31[2])) {
      for (int i = constants31[6]; less(i, this.xs.length); i++) {
        // Both modes alternate between two sprite ids on the same tick phase, giving a flicker.
        if (greater(Clock.ticks % constants31[4], constants31[3]))
          Sprites.draw(painter, constants31[14], this.xs[i], this.ys[i], constants31[6], constants31[9]);
        else {
          Sprites.draw(painter, constants31[15], this.xs[i], this.ys[i], constants31[6], constants31[9]);
        }
      }
    }
    else if (greater(Clock.ticks % constants31[4], constants31[3])) {
      Sprites.draw(painter, constants31[14], this.x, this.y, constants31[6], constants31[9]);
    }
    else
    {
      Sprites.draw(painter, constants31[15], this.x, this.y, constants31[6], constants31[9]);
    }
  }

  public static void cinitclone()
  {
    initConstants();
  }

  private static void initConstants() {
    // Fills the table used by every constructor and method; cinitclone is its only caller in this
    // class.
    constants31 = new int[16];
    constants31[0] = (0x27 ^ 0x22) << "   ".length();
    constants31[1] = (0x61 ^ 0x64) << (" ".length() << " ".length());
    constants31[2] = " ".length();
    constants31[3] = " ".length() << " ".length();
    constants31[4] = "   ".length() << (0xa3 ^ 0xa6) ^ (0xfc ^ 0x99);
    constants31[5] = ((0x50 ^ 0x6b) << " ".length() ^ (0x75 ^ 0x48)) << (" ".length() << " ".length());
    constants31[6] = " ".length() << (" ".length() << " ".length())
        & (" ".length() << (" ".length() << " ".length()) ^ -" ".length());
    constants31[7] = ((0xb2 ^ 0xbd) << "   ".length() ^ (0xf0 ^ 0x8d)) << " ".length();
    constants31[8] = -" ".length();
    constants31[9] = "   ".length();
    constants31[10] = (0xfa ^ 0x81 ^ (0xf6 ^ 0xc7) << " ".length()) << (" ".length() << " ".length());
    constants31[11] = ((0x29 ^ 0x70) << " ".length() ^ 103 + 53 - 79 + 94) << " ".length();
    constants31[12] = " ".length() << (" ".length() << " ".length());
    constants31[13] = -(0x59 ^ 0x5c);
    constants31[14] = 759 + 705 - 1057 + 1026;
    constants31[15] = 223 + 125 - 210 + 137 + ((0x33 ^ 4) << " ".length()) - (" ".length() << " ".length())
        + (64 + 68 - 112 + 147 << " ".length()) << " ".length();
  }

  private static boolean equal(int aI, int bI) {
    return aI == bI;
  }

  private static boolean greaterOrEqual(int paramInt1, int paramInt2) {
    return paramInt1 >= paramInt2;
  }

  private static boolean less(int paramInt1, int paramInt2) {
    return paramInt1 < paramInt2;
  }

  private static boolean greater(int paramInt1, int paramInt2) {
    return paramInt1 > paramInt2;
  }

  private static boolean isNull(Object o) {
    return o == null;
  }

  private static boolean isZero(int i) {
    return i == 0;
  }

  private static boolean isNegative(int i) {
    return i < 0;
  }

  /**
   * Drops the table, after which any constructor, update or draw would fail on the null array.
   */
  public static void clears() {
    constants31 = null;
  }
}
