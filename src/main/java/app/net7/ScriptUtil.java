/*
 * Runs a one-line text ticker: pushToken and pushEntry queue entries, updateState advances a
 * per-tick state machine that slides the current entry into a bar, holds it, scrolls it off to the
 * left and pauses, and render draws that entry clipped to the bar. All state is static and shared
 * by these methods; render also recomputes barX from the screen size, and updateState uses it as
 * the slide target and scroll limit. cinitclone builds the constants table the ticker methods
 * read, so it must run again after clears.
 */
package app.net7;

public final class ScriptUtil {
  static {
    Static.regClass(108);
    cinitclone();
  }

  /**
   * Without Screen.enabled the bar starts at barX, spans the full width and sits 23 pixels above
   * the bottom; with it, the bar is inset (x 130 and 260 narrower at 450 pixels or wider, else x
   * 80 and 170 narrower) and 60 above the bottom. For example width 480 gives x 130, width 220 and
   * barX 132.
   */
  public static void render(Painter g) {
    int x = barX;
    int y = Screen.height - constants42[3];
    int width = Screen.width;
    if((Screen.enabled ? 1 : 0) != 0) {
      if(greaterOrEq(Screen.width, constants42[4])) {
        x = constants42[5];
        width = Screen.width - constants42[6];
      } else {
        x = constants42[7];
        width = Screen.width - constants42[8] - constants42[9];
      }
      y = Screen.height - constants42[10];
      barX = x + constants42[1];
    }

    // Nothing is drawn while no entry is current or while the overlay holds an image.
    if(nonNull(drawable) && (!nonNull(Screen.overlay) || isNull(Screen.overlay.image))) {
      g.setClip(constants42[11], constants42[11], Screen.width, Screen.height);
      if((Screen.enabled ? 1 : 0) != 0) {
        Panel.draw(x, y - constants42[12], width + constants42[9], barHeight + constants42[13], g);
      } else {
        g.setColor(constants42[11]);
        g.fillRect(x - constants42[1], y, width + constants42[1], barHeight);
      }
      // Clipping to the bar lets the text, drawn at offset, show only inside the bar while it
      // slides and scrolls past the edges.
      g.setClip(x, y, width, barHeight);
      drawable.block.drawString(g, drawable.name, offset, y + constants42[14], constants42[11]);
    }
  }

  /**
   * Advances the ticker: 0 slides the text in, 2 holds it, 3 scrolls it,
   * 4 pauses, 5 takes the next queued entry.
   */
  public static void updateState() {
    if(isZero(state)) {
      // Each tick closes a third of the gap to barX, truncated; from offset 240 with barX 2 it
      // goes to 161, then 108, and once the gap is under 3 the text snaps to barX+2 and holding
      // begins.
      if(less((offset += (barX - offset) / constants42[14]) - barX, constants42[14])) {
        offset = barX + constants42[1];
        state = constants42[1];
        ticks = constants42[11];
      }
    } else if(intEq(state, constants42[1])) {
      if(greater(ticks += constants42[15], drawable.duration)) {
        state = constants42[14];
        ticks = constants42[11];
      }
    } else if(intEq(state, constants42[14])) {
      // Scrolls 6 pixels per tick once the text's right end is more than 20 pixels inside the
      // screen's right side, otherwise 2.
      if(less(offset + textWidth, barX + Screen.width - constants42[2])) {
        offset -= constants42[16];
      } else {
        offset -= constants42[1];
      }

      // Scrolling ends when the right end passes barX, so the text is wholly off the left.
      if(less(offset + textWidth, barX)) {
        state = constants42[12];
        ticks = constants42[11];
      }
    } else if(intEq(state, constants42[12])) {
      if(greater(ticks += constants42[15], constants42[9])) {
        state = constants42[0];
        ticks = constants42[11];
      }
    } else if(intEq(state, constants42[0])) {
      if(isPositive(scene.size())) {
        Drawable next = (Drawable)scene.firstElement();
        scene.removeElementAt(constants42[11]);
        // An entry equal to the shown one is dropped; state stays 5, so the next call takes the
        // following entry.
        if(nonNull(drawable) && (next.name.equals(drawable.name) ? 1 : 0) != 0) return;
        drawable = next;
        textWidth = next.block.stringWidth(drawable.name);
        ticks = constants42[11];
        state = constants42[11];
        // Starting at Screen.width puts the text off the right edge before it slides in.
        offset = Screen.width;
      } else {
        // With no current entry render draws nothing and isIdle can report true.
        drawable = null;
      }
    }
  }

  public static void pushToken(String name) {
    if(isZero(hasToken(name) ? 1 : 0)) {
      // On a 128-pixel-wide screen the bar starts at 1.
      if(intEq(Screen.width, constants42[17])) barX = constants42[15];
      // When 11 entries wait the oldest is dropped, so at most 11 remain after the add.
      if(greater(scene.size(), constants42[9])) scene.removeElementAt(constants42[11]);
      scene.addElement(new Drawable(name));
    }
  }

  public static boolean isIdle() {
    return (intEq(state, constants42[0]) && isZero(scene.size())) ? constants42[15] != 0 : constants42[11] != 0;
  }

  public static void pushEntry(String name, int size, Block block) {
    if(isZero(hasToken(name) ? 1 : 0)) {
      if(intEq(Screen.width, constants42[17])) barX = constants42[15];
      if(greater(scene.size(), constants42[9])) scene.removeElementAt(constants42[11]);
      scene.addElement(new Drawable(name, block, size));
    }

  }

  /**
   * Returns true if the text repeats the current or the last queued entry,
   * or was appended to one of them because both share the first 8 characters.
   */
  private static boolean hasToken(String name) {
    // A true result tells the caller not to queue the text; names under 8 characters are never
    // merged.
    if(nonNull(drawable) && nonNull(drawable.name) && (name.equals(drawable.name) ? 1 : 0) != 0) return constants42[15] != 0;
    else if(isPositive(scene.size()) && (name.equals(((Drawable)scene.lastElement()).name) ? 1 : 0) != 0) return constants42[15] != 0;
    else if(less(name.length(), constants42[13])) return constants42[11] != 0;
    else if(nonNull(drawable) && nonNull(drawable.name) && less(state, constants42[14])
        && greaterOrEq(drawable.name.length(), constants42[13])
        && (name.substring(constants42[11], constants42[13]).equals(drawable.name.substring(constants42[11], constants42[13])) ?
          1 : 0) != 0) {
      // Merges into the shown entry only while it slides or holds. The scan starts at index 7 and
      // stops at a digit or a differing character: the shown entry "Score: 10" and new text
      // "Score: 25" stop at '2', giving "Score: 10, 25".
      int i = constants42[18];

      // skip the shared part that contains no digits
      while(less(i, name.length()) && less(i, drawable.name.length()) &&
        (!greaterOrEq(name.charAt(i), constants42[19]) || greater(name.charAt(i), constants42[20])) &&
        !intNe(name.charAt(i), drawable.name.charAt(i))) {
        ++i;
      }

      String rest = name.substring(i, name.length());
      drawable.name = new StringBuffer(String.valueOf(drawable.name)).append(", ").append(rest).toString();
      // Remeasuring keeps the scroll limits right for the longer text, and returning to hold with
      // ticks reset holds it for a full duration again.
      textWidth = drawable.block.stringWidth(drawable.name);
      state = constants42[1];
      ticks = constants42[11];
      return constants42[15] != 0;
    } else {
      String last;
      // Otherwise the same prefix merge goes into the last queued entry; its width is measured
      // when state 5 dequeues it.
      if(isPositive(scene.size()) && greaterOrEq((last = ((Drawable)scene.lastElement()).name).length(), constants42[13]) && (name.substring(
          constants42[11], constants42[13])
          .equals(last.substring(constants42[11], constants42[13]))
          ? 1 : 0) != 0) {
        int i = constants42[18];

        while(less(i, name.length()) && less(i, last.length()) &&
          (!greaterOrEq(name.charAt(i), constants42[19]) || greater(name.charAt(i), constants42[20])) &&
          !intNe(name.charAt(i), last.charAt(i))) {
          ++i;
        }

        String rest = name.substring(i, name.length());
        ((Drawable)scene.lastElement()).name = new StringBuffer(String.valueOf(last)).append(", ").append(rest).toString();
        return constants42[15] != 0;
      } else return constants42[11] != 0;
    }
  }

  /**
   * Every layout size, step, limit and state number in the class is read from this table.
   */
  private static void initConstants() {
    constants42 = new int[21];
    constants42[0] = 5;
    constants42[1] = 2;
    constants42[2] = 20;
    constants42[3] = 23;
    constants42[4] = 450;
    constants42[5] = 130;
    constants42[6] = 260;
    constants42[7] = 80;
    constants42[8] = 160;
    constants42[9] = 10;
    constants42[10] = 60;
    constants42[11] = 0;
    constants42[12] = 4;
    constants42[13] = 8;
    constants42[14] = 3;
    constants42[15] = 1;
    constants42[16] = 6;
    constants42[17] = 128;
    constants42[18] = 7;
    constants42[19] = 48;
    constants42[20] = 57;
  }

  /**
   * Entries waiting to be shown: the first is shown next, the last can absorb merged text.
   */
  private static SnowScene scene;
  private static Drawable drawable;
  private static int state;
  private static int ticks;
  /**
   * X position of the text's left edge.
   */
  private static int offset;
  private static int textWidth;
  private static int barX;
  private static int barHeight;
  private static int[] constants42;

  /**
   * Afterwards constants42 is null, so cinitclone must run before any ticker method.
   */
  public static void clears() {
    scene = null;
    drawable = null;

    state = 0;
    ticks = 0;
    offset = 0;
    textWidth = 0;
    barX = 0;
    barHeight = 0;

    constants42 = null;
  }

  /**
   * Starting in state 5 with an empty queue makes the first updateState after a push dequeue it.
   */
  public static void cinitclone() {
    initConstants();
    scene = new SnowScene();
    state = constants42[0];
    barX = constants42[1];
    barHeight = constants42[2];
  }

  private static boolean intEq(int num1, int num2) {return num1 == num2;}

  private static boolean greaterOrEq(int num1, int num2) {return num1 >= num2;}

  private static boolean less(int num1, int num2) {return num1 < num2;}

  private static boolean greater(int key, int key0) {return key > key0;}

  private static boolean nonNull(Object value) {return value != null;}

  private static boolean isNull(Object value) {return value == null;}

  private static boolean isZero(int value) {return value == 0;}

  private static boolean isPositive(int value) {return value > 0;}

  private static boolean intNe(int num1, int num2) {return num1 != num2;}
}
