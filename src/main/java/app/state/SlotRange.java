/*
 * Holds a position and tests it against the Viewport bounds and the shared selection in offset,
 * with SnowScene checked against left and width and Drawable against top and height. A static int
 * table built by cinitclone supplies the bottom margin, the compared kind and the result flags.
 * clears nulls both the table and offset.
 */
package app.state;

public final class SlotRange {
  public int SnowScene;
  public int Drawable;
  /**
   * Both fields read the static table at construction, so creating an instance after clears and
   * before cinitclone throws NullPointerException.
   */
  public int SlotTable = isSame2[0];
  public byte BaseState = (byte) isSame2[0];
  public int count;

  public static Selection offset;
  private static int[] isSame2;

  static {
    Static.regClass(0x54);
    cinitclone();
  }

  // True when the position lies inside the viewport area and the current selection does not block it.
  public final boolean check() {
    // Edges are inclusive: with left 10 and width 100, SnowScene values of 10 and 110 pass while
    // 111 fails. The bottom edge is widened by isSame2[1].
    return (!isLess(SnowScene, Viewport.left))
        ? (!isGreater(SnowScene, Viewport.left + Viewport.width))
            ? (!isLess(Drawable, Viewport.top))
                ? (!isGreater(Drawable, Viewport.top + Viewport.height + isSame2[1]))
                    ? (!isNotNull(offset))
                        ? (isSame2[3] != 0)
                        : (isEqual(offset.kind, isSame2[2]) ? isSame2[0] != 0 : isSame2[3] != 0)
                    : (isSame2[0] != 0)
                : (isSame2[0] != 0)
            : (isSame2[0] != 0)
        : (isSame2[0] != 0);
  }

  public SlotRange(int s, int e) {
    SnowScene = s;
    Drawable = e;
  }

  private static int[] initArray() {
    int[] myIntArray = new int[4];
    myIntArray[0] = (0xd0 ^ 0xc5) << " ".length() & ~((0x4a ^ 0x5f) << " ".length());
    myIntArray[1] = (0x17 ^ 0x18) << " ".length();
    myIntArray[2] = " ".length() << "   ".length();
    myIntArray[3] = " ".length();
    return myIntArray;
  }

  private static boolean isEqual(int num1, int num2) {
    return num1 == num2;
  }

  private static boolean isLess(int num1, int num2) {
    return num1 < num2;
  }

  private static boolean isGreater(int num1, int num2) {
    return num1 > num2;
  }

  private static boolean isNotNull(Object var) {
    return var != null;
  }

  public static void cinitclone() {
    isSame2 = initArray();
  }

  public static void clears() {
    offset = null;
    isSame2 = null;
  }
}
