package r;

public final class Bounds {
  
  public int left, top, width, height, cellSize, cellCount, offset;
  
  public Extra extra;
  
  public byte flags; static private int[] constants;

  // Leaves flags unset
  public Bounds(short index, short ofs, int sc, int s20, int s, int cs) {
    super();
    offset = index;
    extra = Extras.create(ofs);
    left = s;
    top = s20;
    width = s;
    height = cs;
    // Shifting right by 2 divides by 4 rounding down: s=100, sc=20 gives 20, and negative
    // differences stay negative.
    cellSize = (s - sc) >> constants[1];
    cellCount = constants[2];
  }
  
  // left/width start at size, top/height start at area
  public Bounds(short index, short parts, int size, int area) {
    super();
    offset = index;
    extra = Extras.create(parts);
    width = size;
    left = size;
    height = area;
    top = area;
    flags = (byte)constants[3];
  }
  
  // Sets width and height; cellSize and cellCount become their distance to left and top, shifted right
  public final void move(int t, int n) {
    width = t;
    height = n;
    cellSize = (t - left) >> constants[1];
    cellCount = (n - top) >> constants[1];
    // Sets flag value 2, where the four-argument constructor sets 1.
    flags = (byte)constants[1];
  }
  
  /**
   * Runs before each constructor body and is false while constants[0] is 0.
   */
  public boolean enabled = constants[0] != 0;
  public long seed;
  
  public BoundsPalette palette;

  static { Static.regClass(11); cinitclone(); }
  public static void cinitclone() { initConstants(); }
  // Values read by the field initializers, the constructors and move()
  private static void initConstants() { constants = new int[] { 0, 2, 5, 1 }; }
  /**
   * After this, constructors and move() throw NullPointerException until cinitclone() runs again.
   */
  public static void clears() { constants = null; }
}
