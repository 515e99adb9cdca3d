/*
 * Lays out and draws a bottom-anchored text box with up to three buttons, and runs a countdown
 * that calls Snake.onTimerExpired. The text write splits the string into lines and sets button
 * positions and box height; the context write uses those results to draw the box, an optional
 * indicator and each line, so the text write must run first. State is shared through Snake's
 * screen size and centre fields, and reset makes this box Snake.cursor.
 */
package app.net;

public final class BlockCipher
  extends FlagHolder
{

  private String[] offset;
  public boolean SnowScene;
  public int Drawable;
  private int outBuffer;
  /**
   * Left margin in pixels; the box is inset by it on both sides, so its width is Snake.count minus
   * twice this value.
   */
  private int groupName = BlockCipher.constants17[0];
  private static int[] constants17;

  /**
   * Registers the class, then fills the constant table; field initialisers and constructors read
   * this table, so it must exist before any instance is built.
   */
  static
  {
    Static.regClass(72);
    cinitclone();
  }

  public BlockCipher()
  {
    // narrower side margin on small screens
    if (lessOrEqual(Snake.count, BlockCipher.constants17[1]))
    {
      groupName = BlockCipher.constants17[2];
    }
  }

  public final void reset()
  {
    // Clears all three buttons and shows the default message before taking over as Snake.cursor.
    write(Messages.defaultText, null, null, null);
    Snake.cursor = this;
  }

  public final void write(final String s, final LoadRequest left, final LoadRequest middle, final LoadRequest right)
  {
    // Wrap width is the screen width minus both margins (groupName shifted left by one doubles it)
    // and an extra inset.
    offset = BlockTransform.font.encode(s, Snake.count - ((groupName << BlockCipher.constants17[3]) + BlockCipher.constants17[4]));
    leftButton = left;
    middleButton = middle;
    rightButton = right;
    // buttons are placed around the horizontal centre, just above the bottom edge
    if (nonNull(middle))
    {
      // The halved screen width is the horizontal centre; with a middle button present, the left
      // and right buttons sit at their own offsets from it.
      middle.x = Snake.count / BlockCipher.constants17[5] - BlockCipher.constants17[6];
      middle.y = Snake.screenHeight - BlockCipher.constants17[7];
      if (nonNull(left))
      {
        left.x = Snake.count / BlockCipher.constants17[5] - BlockCipher.constants17[8];
        left.y = Snake.screenHeight - BlockCipher.constants17[7];
      }
      if (nonNull(right))
      {
        right.x = Snake.count / BlockCipher.constants17[5] + BlockCipher.constants17[9];
        right.y = Snake.screenHeight - BlockCipher.constants17[7];
      }
    }
    else
    {
      if (nonNull(left))
      {
        left.x = Snake.count / BlockCipher.constants17[5] - BlockCipher.constants17[10];
        left.y = Snake.screenHeight - BlockCipher.constants17[7];
      }
      if (nonNull(right))
      {
        right.x = Snake.count / BlockCipher.constants17[5] + BlockCipher.constants17[2];
        right.y = Snake.screenHeight - BlockCipher.constants17[7];
      }
    }
    SnowScene = BlockCipher.constants17[11] != 0;
    outBuffer = BlockCipher.constants17[10];
    // Short texts keep the default box height; longer ones grow by one font line per wrapped line
    // plus padding.
    if (greaterOrEqual(offset.length, BlockCipher.constants17[12]))
    {
      outBuffer = offset.length * BlockTransform.font.length() + BlockCipher.constants17[13];
    }
  }

  public final void write(final DrawContext context)
  {
    // Top of the box, so that the box's bottom edge stays a fixed distance above the bottom of the
    // screen.
    final int i = Snake.screenHeight - outBuffer - BlockCipher.constants17[14];
    BoxRenderer.drawBox(groupName, i, Snake.count - (groupName << BlockCipher.constants17[3]), outBuffer, context);
    // Centres the text vertically; for a box 60 high holding 3 lines of height 12, (60 - 36) / 2 -
    // 2 gives a start 10 below the top.
    int i2 = i + (outBuffer - offset.length * BlockTransform.font.length()) / BlockCipher.constants17[5] - BlockCipher.constants17[5];
    // With the flag set, the text moves down 8 pixels and an indicator is drawn above it at the
    // screen centre.
    if (nonZero(SnowScene ? 1 : 0))
    {
      i2 += 8;
      Snake.drawIndicator(Snake.centerX, i2 - BlockCipher.constants17[15], context);
    }
    int i1 = BlockCipher.constants17[11];
    while (!greaterOrEqual(i1, offset.length))
    {
      // Every line is drawn at Snake.centerX with anchor value 2.
      BlockTransform.font.write(context, offset[i1], Snake.centerX, i2, BlockCipher.constants17[5]);
      i1++;
      i2 += BlockTransform.font.length();
    }
    // The parent draws after the text, so whatever it draws is layered over the box.
    super.write(context);
  }

  /**
   * Runs once per call: a positive counter drops by one. Starting at 3, two calls fire the timer;
   * starting at 1, it only drops to 0 and never fires.
   */
  public final void clearFlag()
  {
    // countdown; fires once when it reaches one
    if (positive(Drawable))
    {
      Drawable -= BlockCipher.constants17[3];
      if (equal(Drawable, BlockCipher.constants17[3]))
      {
        Snake.onTimerExpired();
        Drawable = BlockCipher.constants17[11];
      }
    }
    super.clearFlag();
  }

  public static void cinitclone()
  {
    initConstants();
  }

  private static void initConstants()
  {
    BlockCipher.constants17 = new int[16];
    BlockCipher.constants17[0] = (Integer.parseInt("48", 16) ^ Integer.parseInt("59", 16) ^ (Integer.parseInt("2f", 16) ^ Integer.parseInt("20", 16)) << 1) << 1;
    BlockCipher.constants17[1] = (123 + 97 - 64 + 25 ^ (Integer.parseInt("22", 16) ^ Integer.parseInt("7d", 16)) << 1) << (1 << (1 << 1));
    BlockCipher.constants17[2] = (Integer.parseInt("8a", 16) ^ Integer.parseInt("8f", 16)) << 1;
    BlockCipher.constants17[3] = 1;
    BlockCipher.constants17[4] = (Integer.parseInt("1b", 16) ^ Integer.parseInt("1e", 16)) << 3;
    BlockCipher.constants17[5] = 1 << 1;
    BlockCipher.constants17[6] = Integer.parseInt("2e", 16) ^ Integer.parseInt("d", 16);
    BlockCipher.constants17[7] = (Integer.parseInt("8d", 16) ^ Integer.parseInt("80", 16)) << 1;
    BlockCipher.constants17[8] = 3 ^ (Integer.parseInt("1b", 16) ^ Integer.parseInt("1c", 16)) << (1 << (1 << 1));
    BlockCipher.constants17[9] = Integer.parseInt("14", 16) ^ Integer.parseInt("39", 16);
    BlockCipher.constants17[10] = (1 << (Integer.parseInt("2a", 16) ^ Integer.parseInt("2f", 16)) ^ (4 ^ Integer.parseInt("21", 16))) << (1 << (1 << 1));
    BlockCipher.constants17[11] = ((Integer.parseInt("49", 16) ^ Integer.parseInt("18", 16)) << 1 ^ 151 + 93 - 189 + 120) << (1 << 1) & ((Integer.parseInt("e9", 16) ^ Integer.parseInt("c2", 16) ^ (Integer.parseInt("7b", 16) ^ Integer.parseInt("68", 16)) << 1) << (1 << 1) ^ -1);
    BlockCipher.constants17[12] = 130 + 177 - 190 + 74 ^ (Integer.parseInt("35", 16) ^ Integer.parseInt("68", 16)) << 1;
    BlockCipher.constants17[13] = (Integer.parseInt("df", 16) ^ Integer.parseInt("aa", 16) ^ (Integer.parseInt("b2", 16) ^ Integer.parseInt("b5", 16)) << (1 << (1 << 1))) << (1 << 1);
    BlockCipher.constants17[14] = ((Integer.parseInt("87", 16) ^ Integer.parseInt("80", 16)) << 3 ^ (Integer.parseInt("15", 16) ^ Integer.parseInt("3e", 16))) << 1;
    BlockCipher.constants17[15] = 3 << (1 << 1);
  }

  private static boolean equal(final int i, final int i1)
  {
    return i == i1;
  }

  private static boolean greaterOrEqual(final int i, final int i1)
  {
    return i >= i1;
  }

  private static boolean lessOrEqual(final int i, final int i1)
  {
    return i <= i1;
  }

  private static boolean nonNull(final Object o)
  {
    return o != null;
  }

  private static boolean nonZero(final int i)
  {
    return i != 0;
  }

  private static boolean positive(final int i)
  {
    return i > 0;
  }

  public static void clears()
  {
    // Drops the constant table; after this, constructing a box or calling either write throws
    // NullPointerException.
    BlockCipher.constants17 = null;
  }

}
