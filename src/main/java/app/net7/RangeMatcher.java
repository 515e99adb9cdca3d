/*
 * Tests whether a point (start, end) lies within the static Viewport bounds while the shared
 * StateHolder instance is null or not in a given state. The static values table supplies the
 * results and the thresholds. After clears nulls it, construction and matches fail until
 * cinitclone runs again.
 */
package app.net7;

public final class RangeMatcher
{
  public int start;
  public int end;
  public static StateHolder instance;
  public int limit;
  public int defaultValue;
  private static int[] values;
  public byte tag;

  static {
    Static.regClass(84);
    cinitclone();
  }

  // Inside the viewport (with extra room below it) and the current state is not 8.
  public final boolean matches()
  {
    // With values 0, 30, 8 and 1, and a viewport at x=0, y=0 sized 100 by 50, the point (50,80)
    // returns true but (50,81) fails the bottom check.
    if (isLess(this.start, Viewport.x))
      return values[0] != 0;
    if (isGreater(this.start, Viewport.x + Viewport.width))
      return values[0] != 0;
    if (isLess(this.end, Viewport.y))
      return values[0] != 0;
    if (isGreater(this.end, Viewport.y + Viewport.height + values[1]))
      return values[0] != 0;
    if ((isNotNull(instance)) && (isEqual(instance.state, values[2])))
      return values[0] != 0;
    return values[3] != 0;
  }

  public RangeMatcher(int start, int end) {
    this.defaultValue = values[0];
    this.tag = ((byte)values[0]);

    this.start = start;
    this.end = end;
  }
  private static boolean isLess(int first, int second) {
    return first < second;
  }
  private static boolean isGreater(int first, int second) {
    return first > second;
  }
  private static boolean isEqual(int first, int second) {
    return first == second;
  }
  public static void cinitclone()
  {
    initValues();
  }
  private static boolean isNotNull(Object object) {
    return object != null;
  }
  private static void initValues() {
    values = new int[4];
    // Evaluates to 42 & ~42, which is 0.
    values[0] = (0xd0 ^ 0xc5) << " ".length() & ~((0x4a ^ 0x5f) << " ".length());

    // 15 shifted left by one gives 30.
    values[1] = (0x17 ^ 0x18) << " ".length();

    // 1 shifted left by three gives 8.
    values[2] = " ".length() << "   ".length();

    values[3] = " ".length();
  }

  public static void clears()
  {
    instance = null;
    values = null;
  }
}
