/*
 * Shows a word balloon above an actor: a factory wraps the text into lines, attaches the node to
 * the actor and registers it in the shared node list. Per-frame bookkeeping then makes the node
 * follow its owner, counts down a timer and a rise offset, and takes the node off both shared
 * lists when it expires or is replaced. Drawing renders a rounded box, a pointer image and the
 * centred lines. Text with several lines is split into pages; a static reference holds the current
 * page, and each matching timer event replaces it with the next page until none remain.
 */
package app.task;

public final class LayoutNode
  extends BaseNode
  implements FrameListener
{
  private int width = constants[0];
  /**
   * Counts down once per bookkeeping call and ends the balloon at zero; a negative start is never
   * decremented, so such a balloon ends only through its owner.
   */
  private int ticksLeft;
  /**
   * Starts from the table in the factory and drops by one per call while above one, so the box
   * slides upward into place.
   */
  private int riseOffset;
  private String[] lines;
  private int x;
  private int y;
  /**
   * Stays zero until the first bookkeeping call sets it to the owner's height plus a margin.
   */
  private int ownerOffset;
  private Actor owner;
  private int pageIndex;
  /**
   * One array shared by every page node of the same message; only the index differs.
   */
  private String[] pages;
  public LoadRequest loadRequest;
  /**
   * Current page of the active paged message; a later paged message overwrites it.
   */
  public static LayoutNode root;
  private static int[] constants;
  
  // Shows the text above the actor; text with several lines is paged by a timer.
  public static void buildLines(String paramString, Actor paramActor)
  {
    String[] arrayOfString;
    // Exactly one piece, for example "Hi", gives a plain balloon with no paging.
    if (isEqual((arrayOfString = TextUtil.split(paramString, "\n", constants[1])).length, constants[2]))
    {
      create(arrayOfString[constants[1]], constants[3], paramActor);
      "".length();
      "".length();
      if (" ".length() > " ".length() << (" ".length() << " ".length())) {
        return;
      }
    }
    else
    {
      (root = create(arrayOfString[constants[1]], constants[3], paramActor)).pageIndex = constants[1];
      root.pages = arrayOfString;
      // Page advancing reacts only to the event code passed here.
      root.loadRequest = new LoadRequest(Clock.instance, root, constants[4], null);
    }
  }
  
  /**
   * Setting the actor's bubble to the new node makes any earlier balloon of that actor drop itself
   * on its next bookkeeping call.
   */
  public static LayoutNode create(String paramString, int paramInt, Actor paramActor)
  {
    LayoutNode localLayoutNode = new LayoutNode();
    if (lessThan(paramString.length(), constants[5])) {
      localLayoutNode.width = constants[6];
    }
    // Checked after the short-text rule, so a matching display width wins over it.
    if (isEqual(Display.width, constants[7])) {
      localLayoutNode.width = constants[7];
    }
    // The wrap width leaves the same margin that the short-text test uses.
    localLayoutNode.lines = TextFont.layoutFont.wrap(paramString, localLayoutNode.width - constants[5]);
    localLayoutNode.ticksLeft = paramInt;
    localLayoutNode.owner = paramActor;
    // Only a starting position; bookkeeping copies the owner's position again on every call.
    localLayoutNode.x = paramActor.x;
    localLayoutNode.y = paramActor.y;
    paramActor.bubble = localLayoutNode;
    localLayoutNode.riseOffset = constants[8];
    BaseNode.activeNodes.addElement(localLayoutNode);
    return localLayoutNode;
  }
  
  public final void remove()
  {
    if (isNotNull(this.owner))
    {
      this.x = this.owner.x;
      this.y = this.owner.y;
      this.ownerOffset = (this.owner.height + constants[5]);
    }
    if (isPositive(this.ticksLeft)) {
      this.ticksLeft -= constants[2];
    }
    if (greaterThan(this.riseOffset, constants[2])) {
      this.riseOffset -= constants[2];
    }
    // Gone when the owner shows another bubble, dropped this one, or the time ran out.
    if ((isNotNull(this.owner)) && (isNotNull(this.owner.bubble)) && (!isSame(this.owner.bubble, this)) || (isNotNull(this.owner)) && (!isNotNull(this.owner.bubble)) || (isZero(this.ticksLeft)))
    {
      BaseNode.drawQueue.removeElement(this);
      "".length();
      BaseNode.activeNodes.removeElement(this);
      "".length();
    }
  }
  
  public final void draw(Painter paramPainter)
  {
    int i = this.x;
    int j = this.y;
    paramPainter.setColor(constants[9]);
    // The box is centred on x, and its top moves up one row height per wrapped line, so its bottom
    // edge stays just above the owner. The fill is slightly larger than the outline drawn next.
    paramPainter.fillRoundRect(i - this.width / constants[10] - constants[2], j - this.ownerOffset - constants[11] + this.riseOffset - this.lines.length * constants[12] - constants[5], this.width + constants[10], (this.lines.length + constants[2]) * constants[12] + constants[2], constants[12], constants[12]);
    paramPainter.setColor(constants[1]);
    paramPainter.drawRoundRect(i - this.width / constants[10] - constants[2], j - this.ownerOffset - constants[11] + this.riseOffset - this.lines.length * constants[12] - constants[5], this.width + constants[2], (this.lines.length + constants[2]) * constants[12], constants[12], constants[12]);
    Images.draw(paramPainter, constants[13], i - constants[14], j - this.ownerOffset - constants[11] + this.riseOffset + constants[10], constants[1], constants[15]);
    int k = constants[1];
    "".length();
    if ("   ".length() <= 0) {
      return;
    }
    // Row k is drawn k row heights below the top of the text block, centred on x.
    for (; !atLeast(k, this.lines.length); k++) {
      TextFont.renderFont.drawString(paramPainter, this.lines[k], i, j - this.ownerOffset - constants[11] + this.riseOffset + k * constants[12] - this.lines.length * constants[12] - constants[16], constants[10]);
    }
  }
  
  public final void update(int paramInt, Object paramObject)
  {
    // With three pages, the event at index 2 gives i = 3, which ends the message.
    if ((isEqual(paramInt, constants[4])) && (isNotNull(root)))
    {
      int i = root.pageIndex;
      i++;
      if (atLeast(i, root.pages.length))
      {
        // Clearing the owner's bubble makes the last page's bookkeeping call remove it.
        root.owner.bubble = null;
        root = null;
        return;
      }
      LayoutNode localLayoutNode;
      (localLayoutNode = create(root.pages[i], root.ticksLeft, root.owner)).pageIndex = i;
      localLayoutNode.pages = root.pages;
      localLayoutNode.loadRequest = root.loadRequest;
      root = localLayoutNode;
    }
  }
  
  public static void cinitclone()
  {
    initConstants();
  }
  
  private static void initConstants()
  {
    constants = new int[17];
    constants[0] = (0x8A ^ 0x93) << (" ".length() << " ".length());
    constants[1] = (0x88 ^ 0xB9) & (0x35 ^ 0x4 ^ 0xFFFFFFFF);
    constants[2] = " ".length();
    constants[3] = (0xF0 ^ 0x8D) << "   ".length();
    constants[4] = (120 + 168 - 140 + 41 ^ "   ".length() << ("   ".length() << " ".length())) << ("   ".length() << " ".length());
    constants[5] = (0x38 ^ 0x3D) << " ".length();
    constants[6] = " ".length() << ("   ".length() << " ".length());
    constants[7] = " ".length() << ((0x1C ^ 0x11) << (" ".length() << " ".length()) ^ (0x9F ^ 0xAC));
    constants[8] = 0x4E ^ 0x49;
    constants[9] = 12991775 + 10417110 - 12273493 + 5641823;
    constants[10] = " ".length() << " ".length();
    constants[11] = 0x3F ^ 0x30;
    constants[12] = "   ".length() << (" ".length() << " ".length());
    constants[13] = 502 + 411 - 731 + 391 + ((0x1F ^ 0xE) << (0x95 ^ 0x90)) - (73 + 153 - 174 + 103 << " ".length()) + ((0x29 ^ 0x6A) << " ".length());
    constants[14] = "   ".length();
    constants[15] = 0xAC ^ 0xBD;
    constants[16] = " ".length() << (" ".length() << " ".length());
  }
  
  private static boolean isEqual(int paramInt1, int paramInt2)
  {
    return paramInt1 == paramInt2;
  }
  
  private static boolean atLeast(int paramInt1, int paramInt2)
  {
    return paramInt1 >= paramInt2;
  }
  
  private static boolean lessThan(int paramInt1, int paramInt2)
  {
    return paramInt1 < paramInt2;
  }
  
  private static boolean greaterThan(int paramInt1, int paramInt2)
  {
    return paramInt1 > paramInt2;
  }
  
  private static boolean isNotNull(Object paramObject)
  {
    return paramObject != null;
  }
  
  private static boolean isSame(Object paramObject1, Object paramObject2)
  {
    return paramObject1 == paramObject2;
  }
  
  private static boolean isZero(int paramInt)
  {
    return paramInt == 0;
  }
  
  private static boolean isPositive(int paramInt)
  {
    return paramInt > 0;
  }
  
  /**
   * After this, creation and drawing index a null table and throw NullPointerException until the
   * table is filled again.
   */
  public static void clears()
  {
    root = null;
    constants = null;
  }
  
  static
  {
    Static.regClass(101);
    // Runs at class load, before any instance exists, which the width field initializer needs
    // because it reads the table.
    cinitclone();
  }
}
