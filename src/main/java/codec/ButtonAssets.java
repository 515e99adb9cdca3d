/*
 * Keeps static state for the class: four int fields, two images and a 28-entry table of integer
 * constants, along with one-line comparison helpers. initConstants fills the table, and clears()
 * returns every field to zero or null.
 */
package codec;

import javax.microedition.lcdui.Image;

public final class ButtonAssets implements FrameListener
{
  /**
   * These fields are static, so one value of each is shared by every instance and by all static
   * code in the class.
   */
  private static int AutoTask;
  private static int AutoMissionTask2;
  private static int AutoMissionTask;
  private static int AutoPk;
  private static Image frameCount5;
  private static Image NamedShortPair;
  /**
   * initConstants gives this table 28 entries. After clears() it is null, so indexing it throws
   * NullPointerException until initConstants runs again.
   */
  private static int[] constants14;

  // Fills the shared table of integer constants read by the rest of the class.
  private static void initConstants()
  {
    // Each call allocates a new array, so any reference taken earlier still points at the old
    // contents.
    constants14 = new int[28];
    ButtonAssets.constants14[0] = 0;
    ButtonAssets.constants14[1] = 71;
    ButtonAssets.constants14[2] = 1;
    ButtonAssets.constants14[3] = 3;
    ButtonAssets.constants14[4] = 60;
    ButtonAssets.constants14[5] = 8;
    ButtonAssets.constants14[6] = 2;
    ButtonAssets.constants14[7] = 50;
    ButtonAssets.constants14[8] = -1;
    ButtonAssets.constants14[9] = 4;
    ButtonAssets.constants14[10] = 6;
    ButtonAssets.constants14[11] = 5;
    ButtonAssets.constants14[12] = 12;
    ButtonAssets.constants14[13] = 13;
    ButtonAssets.constants14[14] = 1000;
    ButtonAssets.constants14[15] = -1000;
    ButtonAssets.constants14[16] = 20;
    ButtonAssets.constants14[17] = 10;
    ButtonAssets.constants14[18] = -10;
    ButtonAssets.constants14[19] = 100;
    ButtonAssets.constants14[20] = 14;
    ButtonAssets.constants14[21] = 23;
    ButtonAssets.constants14[22] = 9;
    ButtonAssets.constants14[23] = -100;
    ButtonAssets.constants14[24] = 15;
    ButtonAssets.constants14[25] = 12001;
    ButtonAssets.constants14[26] = 12006;
    ButtonAssets.constants14[27] = 12008;
  }

  /**
   * Each helper wraps a single comparison on its arguments and returns the result unchanged.
   */
  private static boolean isEqual(final int n, final int n2)
  {
    return n == n2;
  }

  private static boolean isAtLeast(final int n, final int n2)
  {
    return n >= n2;
  }

  private static boolean isLess(final int n, final int n2)
  {
    return n < n2;
  }

  private static boolean isGreater(final int n, final int n2)
  {
    return n > n2;
  }

  private static boolean isNotNull(final Object o)
  {
    return o != null;
  }

  /**
   * Both object helpers test reference identity, not equals(). Two distinct but equal objects make
   * isSame return false.
   */
  private static boolean isSame(final Object o, final Object o2)
  {
    return o == o2;
  }

  private static boolean isNull(final Object o)
  {
    return o == null;
  }

  private static boolean isNonZero(final int n)
  {
    return n != 0;
  }

  private static boolean isZero(final int n)
  {
    return n == 0;
  }

  private static boolean isNonNegative(final int n)
  {
    return n >= 0;
  }

  private static boolean isNegative(final int n)
  {
    return n < 0;
  }

  /**
   * Takes one argument and tests it against zero: isAtMost(0) is true and isAtMost(1) is false.
   */
  private static boolean isAtMost(final int n)
  {
    return n <= 0;
  }

  private static boolean isPositive(final int n)
  {
    return n > 0;
  }

  private static boolean isNotEqual(final int n, final int n2)
  {
    return n != n2;
  }

  /**
   * Resets the ints to 0 and the images and constants14 to null, so nothing here is usable again
   * until the fields are set once more.
   */
  public static void clears()
  {
    ButtonAssets.AutoTask = 0;
    ButtonAssets.AutoMissionTask2 = 0;
    ButtonAssets.AutoMissionTask = 0;
    ButtonAssets.AutoPk = 0;
    ButtonAssets.frameCount5 = null;
    ButtonAssets.NamedShortPair = null;
    ButtonAssets.constants14 = null;
  }
}
