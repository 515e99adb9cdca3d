/*
 * Runs a one-line message ticker from static state. record queues messages in drawables and merges
 * repeats or messages that share a leading prefix. goBack is called once per tick and moves the
 * TaskBase state machine through its phases: slide the current message SlotTable in, hold it,
 * scroll it out, pause, then take the next message. navigate paints SlotTable at offset inside a
 * strip that is cursor pixels high. All three methods read constants21, so cinitclone must have
 * run first, and it must run again after clears.
 */
package app.task;

public final class PageHistory
{
  /**
   * Pending messages. The first element is shown next; the last is the newest, which record
   * compares against and may append to.
   */
  private static SkillEffItem drawables;
  /**
   * Message now on screen; it is null once the queue runs dry, and navigate then draws nothing.
   */
  private static FlagTable SlotTable;
  private static int TaskBase;
  /**
   * Tick counter for the hold and pause states, reset to the start value on every state change.
   */
  private static int count;
  private static int offset;
  /**
   * Pixel width of SlotTable.text, measured when a message is taken and when text is appended to
   * it.
   */
  private static int outBuffer;

  /**
   * Left bound: slide-in eases toward it and scroll-out ends when the text's right edge passes it.
   */
  private static int groupName;
  /**
   * Strip height used by navigate; in simple mode goBack resets it on each tick and zeroes it when
   * nothing is queued.
   */
  public static int cursor;
  
  private static int[] constants21;
  
  static {
	Static.regClass(155);
	cinitclone();
  }

  public static void cinitclone()
  {
    // Must come first, because the following lines read constants21.
    initConstants();
    drawables = new SkillEffItem();
    TaskBase = constants21[0];
    groupName = constants21[1];
    cursor = constants21[2];
  }

  public static void navigate(final Painter paramJMail) {
    // Width is read once so the clip, the fill and the frame all use the same value.
    int i = ScreenInfo.width;
    if (isNotNull(SlotTable)) {
      paramJMail.setClip(constants21[3], constants21[3],
          ScreenInfo.width,
          ScreenInfo.height);
      // Full mode draws a frame somewhat outside the strip; simple mode fills a plain rectangle of
      // width i and height cursor.
      if (isZero(ScreenInfo.simpleMode ? 1 : 0)) {
        FrameDrawer.drawFrame(constants21[4],
            constants21[5], i + constants21[6],
            cursor + constants21[7], paramJMail);
      } else {
        paramJMail.setColor(constants21[3]);
        paramJMail.fillRect(constants21[3], constants21[3],
            i,
            cursor);
      }

      // The second clip limits drawing to the strip, so text scrolled past its edges is cut off.
      paramJMail.setClip(constants21[3], constants21[3], i, cursor + constants21[0]);
      SlotTable.font.drawString(paramJMail, SlotTable.text, offset, constants21[0], constants21[3]);
    }
  }

  /*
   * Advances the ticker: 0 slides the message in, 2 holds it for its duration,
   * 3 scrolls it out, 4 pauses, 5 takes the next queued message.
   */
  public static void goBack()
  {
    if (isNonZero(ScreenInfo.simpleMode ? 1 : 0)) {
      cursor = constants21[8];
    }

    if (isZero(TaskBase))
    {
      // Each tick offset moves a fixed fraction of its remaining distance to groupName, using
      // integer division, so it slows as it nears. Once it is close enough it snaps to a fixed
      // spot and the hold starts.
      if (isLess((offset += (groupName - offset) / constants21[9]) - groupName,
           constants21[9])) {
        offset = groupName + constants21[1];
        TaskBase = constants21[1];
        count = constants21[3];
        return;
      }
    } else if (isEqual(TaskBase, constants21[1])) {
      // The hold lasts until count, which rises by one per tick, exceeds the message's own
      // duration.
      if (isGreater(count += constants21[10], SlotTable.duration)) {
        TaskBase = constants21[9];
        count = constants21[3];
        return;
      }
    }
    else if (isEqual(TaskBase, constants21[9])) {
      // The step size depends on where the text's right edge sits: one step while it is left of a
      // point inside the strip's right end, another step otherwise.
      if (isLess(
          offset + outBuffer, groupName + ScreenInfo.width - constants21[11])) {
        offset -= constants21[12];
      } else {
        offset -= constants21[1];
      }
      // Once the right edge passes groupName the text is fully out and the pause begins.
      if (isLess(
          offset + outBuffer, groupName)) {
        TaskBase = constants21[13];
        count = constants21[3];
        return;
      }

    }
    else if (isEqual(TaskBase, constants21[13])) {
      if (isGreater(count += constants21[10], constants21[6])) {
        TaskBase = constants21[0];
        count = constants21[3];
        return;
      }
    } else if (isEqual(TaskBase, constants21[0])) {
      if (isPositive(drawables.size())) {
        final FlagTable curDir = (FlagTable)drawables.firstElement();
        drawables.removeElementAt(constants21[3]);

        // A dequeued message whose text equals the shown one is dropped and the state stays the
        // same, so the next tick tries the following entry.
        if (isNotNull(SlotTable) &&
          isNonZero(curDir.text.equals(SlotTable.text) ? 1 : 0)) {
          return;
        }
        SlotTable = curDir;

        // The width is measured when the message is taken, and again when text is appended to
        // it. The scroll-out test below compares offset + outBuffer against groupName.
        outBuffer = curDir.font.stringWidth(SlotTable.text);

        // Sliding in starts from the right edge of the screen.
        count = constants21[3];
        TaskBase = constants21[3];
        offset = ScreenInfo.width;
      } else {
        // The state is left as it is, so a message queued later is picked up on the next tick.
        SlotTable = null;

        if (isNonZero(ScreenInfo.simpleMode ? 1 : 0))
        {
          cursor = constants21[3];
        }
      }
    }
  }

  /*
   * Queues a message. Repeats of the shown or last queued message are dropped;
   * a message sharing its first eight characters is appended to that one.
   */
  public static void record(final String paramAssignmentStatement, final int paramInt, final TextFont paramJMail)
  {
    final String str = paramAssignmentStatement;
    int handled;

    if (isNotNull(SlotTable) && isNotNull(SlotTable.text) &&
      isNonZero(paramAssignmentStatement.equals(SlotTable.text) ? 1 : 0))
    {
      handled = constants21[10];
    }
    else if (isPositive(drawables.size()) &&
      isNonZero(paramAssignmentStatement
      .equals(((FlagTable)drawables.lastElement()).text) ? 1 : 0))
    {
      handled = constants21[10];
    }
    else
    {
      // Merging is only tried when the text is at least as long as the compared prefix; a shorter
      // text is queued as is.
      if (isGreaterOrEqual(paramAssignmentStatement.length(),
          constants21[7])) {
        // Merging into the shown message is allowed only while its state is numerically below the
        // scroll-out state, which per the ticker comment means slide-in or hold.
        if (isNotNull(SlotTable) && 
           isNotNull(SlotTable.text) && 
          (isLess(TaskBase, 
          constants21[9])) && 
          (isGreaterOrEqual(SlotTable.text.length(), 
          constants21[7])) && 
          isNonZero(paramAssignmentStatement.substring(constants21[3], constants21[7])
          .equals(SlotTable.text.substring(constants21[3], constants21[7])) ? 1 : 0)) {

          // Characters from this index on that match the old text are skipped, so the shared start
          // is not repeated. If the new text adds nothing after that point, rightPart is empty and
          // only the comma is added.
          int i = constants21[14];
          while ((isLess(i, str.length())) && 
            (isLess(i, SlotTable.text.length())) && 
            (!isNotEqual(str.charAt(i), SlotTable.text.charAt(i)))) {
            ++i;
          }

          final String rightPart = str.substring(i, str.length());

          SlotTable.text = new StringBuffer(String.valueOf(SlotTable.text)).append(", ")
            .append(rightPart).toString();
          // The width is measured again so scroll-out waits for the longer text.
          outBuffer = SlotTable.font.stringWidth(SlotTable.text);

          // The hold restarts at zero so the merged text gets the full duration.
          TaskBase = constants21[1];
          count = constants21[3];
          handled = constants21[10];
        } else {
          String currentRightPart;
          // Otherwise the merge targets the newest queued message; its width is measured only when
          // it is dequeued.
          if ((isPositive(drawables.size())) && 
            (isGreaterOrEqual((currentRightPart = ((FlagTable)drawables
            .lastElement()).text)
            .length(), 
            constants21[7])) && 
            isNonZero(paramAssignmentStatement.substring(constants21[3], constants21[7])
            .equals(currentRightPart
            .substring(constants21[3], constants21[7])) ? 1 : 0)) {
            int i = constants21[14];
            while ((isLess(i, str.length())) && 
              (isLess(i, currentRightPart.length())) && 
              (!isNotEqual(str
              .charAt(i), currentRightPart
              .charAt(i)))) {
              ++i;
            }

            final String rightPart = str.substring(i, str.length());

            ((FlagTable)drawables.lastElement()).text = new StringBuffer(String.valueOf(currentRightPart)).append(", ")
            .append(rightPart).toString();

            handled = constants21[10];
          } else {
            handled = constants21[3];
          }
        }
      } else {
        handled = constants21[3];
      }
    }

    // Only a message that was neither a duplicate nor merged gets a new queue entry.
    if (isZero(handled)) {
      // For one particular screen width the left bound is changed before queuing.
      if (isEqual(ScreenInfo.width, constants21[15])) {
        groupName = constants21[10];
      }
      // The oldest entry is dropped before adding when the queue is over the limit, so its size
      // stays bounded at the limit plus one.
      if (isGreater(drawables.size(), constants21[6])) {
        drawables.removeElementAt(constants21[3]);
      }
      drawables.addElement(new FlagTable(
        paramAssignmentStatement, paramJMail, paramInt));
    }
  }

  /**
   * Sets all sixteen entries, indexes 0 through 15, each of which is read above.
   */
  private static void initConstants()
	  {
	    constants21 = new int[16];
	    constants21[0] = (0x51 ^ 0x62) << " ".length() ^ (0xDF ^ 0xBC);
	    constants21[1] = " ".length() << " ".length();
	    constants21[2] = 0x56 ^ 0x59;
	    constants21[3] = (0xB2 ^ 0x93) & ~(0x2D ^ 0xC);
	    constants21[4] = -(0x39 ^ 0x3F);
	    constants21[5] = -(((0xB1 ^ 0x96) << (" ".length() << " ".length())) ^ ((0xA3 ^ 0xB0) << "   ".length()));
	    constants21[6] = (0x34 ^ 0x9 ^ ((0x5B ^ 0x5C) << "   ".length())) << (" ".length());
	    constants21[7] = " ".length() << "   ".length();
	    constants21[8] = (0x1 ^ 0x24 ^ (" ".length() << (0x83 ^ 0x86))) << (" ".length() << " ".length());
	    constants21[9] = "   ".length();
	    constants21[10] = " ".length();
	    constants21[11] = (0x75 ^ 0x24 ^ ((0x54 ^ 0x41) << (" ".length() << " ".length())))
	        << ((0x5E ^ 0x41) << " ".length()
	            ^ (0x62 ^ 0x59));
	    constants21[12] = ("   ".length() << " ".length());
	    constants21[13] = (" ".length() << (" ".length() << " ".length()));
	    constants21[14] = ((0x3C ^ 0x33) ^ (" ".length() << "   ".length()));
	    constants21[15] = " ".length() << (0x30 ^ 0x37);
	  }

  /**
   * Plain comparison wrappers used by every test in this class.
   */
  private static boolean isEqual(int a, int b) {
    return a == b;
  }

  private static boolean isGreaterOrEqual(int a, int b) {
    return a >= b;
  }

  private static boolean isLess(int a, int b) {
    return a < b;
  }

  private static boolean isGreater(int a, int b) {
    return a > b;
  }

  private static boolean isNotNull(Object o) {
    return o != null;
  }

  private static boolean isNonZero(int a) {
    return a != 0;
  }

  private static boolean isZero(int a) {
    return a == 0;
  }

  private static boolean isPositive(int a) {
    return a > 0;
  }

  private static boolean isNotEqual(int a, int b) {
    return a != b;
  }

  /**
   * Resets every field, including the queue and constants21, so cinitclone must run before any
   * other method is called again.
   */
  public static void clears()
  {
    drawables = null;
    SlotTable = null;
    TaskBase = 0;
    count = 0;
    offset = 0;
    outBuffer = 0;
    groupName = 0;
    cursor = 0;
    constants21 = null;
  }
}
