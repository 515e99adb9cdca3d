/*
 * Represents one on-screen button: a label or image placed at an x/y position with a hit box, plus
 * an action id and argument that fire when the button is tapped. A caller calls release() each
 * input frame; it hit-tests the pointer through isReady(), which also sets the pressed flag that
 * paint() uses to choose a button image, and on a tap calls tick() to dispatch the action. The
 * class also holds a static Base64 decoder.
 */
package v;

import javax.microedition.lcdui.Image;

public class LoadRequest
{
  private static int[] constants29;
  /**
   * When set, tick() sends the action here instead of to the game instance.
   */
  public SlotTable slots;
  /**
   * The x position; offset and outBuffer must both be positive for release() to fire.
   */
  public int offset;
  public int outBuffer;
  /**
   * Hit-box width and height; to0() takes them from UiMetrics and no constructor changes that.
   */
  public int groupName;
  public Image count;
  public String SnowScene;
  public int kind;
  /**
   * Action id; only values above zero trigger anything in tick().
   */
  public int TaskBase;
  public String[] Drawable;
  public Object AutoTask;
  /**
   * Pressed state: isReady() sets it while the pointer is down inside the hit box, and paint()
   * reads it to choose the pressed image.
   */
  private boolean AutoMissionTask2;

  static {
    Static.regClass(90);
    cinitclone();
  }

  public LoadRequest(String name, SlotTable slots,
                     int id, int x, int y)
  {
    // Sets position and size defaults before the fields are assigned, so a constructor that skips
    // them leaves the item at (0,0), where release() never fires it.
    to0();

    this.SnowScene = name;
    this.TaskBase = id;
    this.slots = slots;
    this.AutoTask = null;
    this.offset = x;
    this.outBuffer = y;
    this.groupName = UiMetrics.itemWidth;
    this.kind = UiMetrics.itemHeight;
  }

  public LoadRequest(String name,
                     SlotTable slots, int id,Object t){
    to0();

    this.SnowScene = name;
    this.TaskBase = id;
    this.slots = slots;
    this.AutoTask = t;

  }
  
  public LoadRequest(final String name,final int id,final Object t){
    to0();
    
    this.SnowScene = name;
    this.TaskBase = id;
    this.AutoTask = t;
  }
  
  
  public LoadRequest(final String name,final int id){
    to0();
    
    this.SnowScene = name;
    this.TaskBase = id;
  }
  
  public LoadRequest(String name,
                     int x, int y) {
    to0();
    
    this.SnowScene = name;
    this.TaskBase = 0;
    this.offset = x;
    this.outBuffer = y;
  }

  // Runs the action bound to this item: either through its slot table or the game.
  public final void tick() {
    // An id of zero, as set by the label-only constructor, makes the item inert.
    if(isPositive(TaskBase)) {
      if(isNotNull(slots)) {
        slots.load(TaskBase, AutoTask);
        return;
      }
      Game.getInstance().accept(TaskBase, AutoTask);
    }
  }

  public final void paint(Painter g) {
    if(isNotNull(count)) {
      // Adds half the image size to the origin, so (offset, outBuffer) stays the top-left corner
      // of the image.
      g.draw(count,
              offset + Painter.getWidth(count)/2,
              outBuffer + Painter.getHeight(count)/2,
                  3);
    } else {
      // The empty literal marks an item drawn without a button background
      if(notEqual(SnowScene, "")) {
        if(isZero(AutoMissionTask2 ? 1 : 0)) {
          g.draw(Game.buttonImage, offset,
                 outBuffer, 0);
        } else {
          g.draw(Game.buttonPressedImage, offset,
                 outBuffer, 0);
        }
      }
      // The text is drawn 36 pixels right of and 6 pixels below the item origin, over the button
      // background.
      Fonts.defaultFont.drawString(g, SnowScene,
                  offset + 36,
                  outBuffer + 6,
                  2);
    }
  }

  // Hit test with a 3 pixel margin around the item; also updates the pressed state.
  public final boolean isReady() {
    // Cleared on every call, so the pressed look lasts only while the pointer stays down inside
    // the box.
    AutoMissionTask2 = false;
    // Example: an item at (10,20) with width w tests the rectangle from (7,17), of size w+6 by
    // h+6.
    if(isNonZero(Input.isPointerIn(offset - 3, outBuffer - 3,
                                   groupName + 6, kind + 6) ? 1 : 0)) {
      if(isNonZero(Input.pointerDown ? 1 : 0)) AutoMissionTask2 = true;
      if(isNonZero(Input.pointerUp ? 1 : 0)
         && isNonZero(Input.pointerTapped ? 1 : 0)) {
        return true;
      }
    }
    return false;
  }
  
  
  public final void release() {
    if(isPositive(offset) &&
       isPositive(outBuffer) &&
       isNonZero(isReady() ? 1 : 0)) {
      tick();
      // Clears the shared pointer-down flag after firing, so later hit tests in the same input
      // state don't mark a button as held.
      Input.pointerDown = false;
      AutoMissionTask2 = false;
    }
  }

  public LoadRequest()
  {
  }

  private void to0() {
    this.offset = 0;
    this.outBuffer = 0;
    this.groupName = UiMetrics.itemWidth;
    this.kind = UiMetrics.itemHeight;
    this.AutoMissionTask2 = false;
  }

  // Base64 decoding
  public static byte[] decode(String source) {
    int length = 0;

    // Counts the trailing '=' padding. An empty string makes charAt(-1) throw.
    int sourcePos = source.length() - 1;
    for (; !notEqual(source.charAt(sourcePos), '='); sourcePos--) {
      length++;
    }

    // Each 4 characters carry 3 bytes. For example, 8 characters ending in "==" give 8*6/8-2 = 4
    // bytes.
    byte[] result = new byte[source.length() * 6 / 8 - length];
    int resultPos = 0;
    for (int sourceBytes = 0; !greaterOrEqual(sourceBytes, source.length()); sourceBytes += 4) {
      // Packs four 6-bit values into 24 bits, and the loop below takes the bytes from the highest
      // one down.
      int d = (decodeChar(source.charAt(sourceBytes)) << 18)
            + (decodeChar(source.charAt(sourceBytes+1)) << 12)
            + (decodeChar(source.charAt(sourceBytes+2)) << 6)
            + decodeChar(source.charAt(sourceBytes+3));
      
      // The length check keeps padding characters from writing past the end of the result.
      for (int i=0; lessThan(i, 3) && !greaterOrEqual(resultPos + i, result.length); i++) {
        result[resultPos + i] = (byte)(d >> (8 *(2-i)));
      }
      resultPos += 3;
    } 
    return result;
  }

  protected static int decodeChar(char c) {
    if (greaterOrEqual(c, 'A') && lessOrEqual(c, 'Z')) return c - 'A';
    if (greaterOrEqual(c, 'a') && lessOrEqual(c, 'z')) return c - 'a' + 26;
    if (greaterOrEqual(c, '0') && lessOrEqual(c, '9')) return c - '0' + 52;
    if (equals(c, '+')) return 62;
    if (equals(c, '/')) return 63;
    // Padding counts as zero bits. Any character not handled above returns -1.
    if (equals(c, '=')) return 0;
    return -1;
  }

  public static void cinitclone() {
    initConstants();
  }

  private static void initConstants() {
    // Fills a fixed table of 23 values. clears() releases it, and only cinitclone() fills it
    // again.
    constants29 = new int[23];
    constants29[0] = 0;
    constants29[1] = 2;
    constants29[2] = 3;
    constants29[3] = 36;
    constants29[4] = 6;
    constants29[5] = 1;
    constants29[6] = 61;
    constants29[7] = 8;
    constants29[8] = 18;
    constants29[9] = 12;
    constants29[10] = 65;
    constants29[11] = 90;
    constants29[12] = 97;
    constants29[13] = 122;
    constants29[14] = 26;
    constants29[15] = 48;
    constants29[16] = 57;
    constants29[17] = 52;
    constants29[18] = 43;
    constants29[19] = 62;
    constants29[20] = 47;
    constants29[21] = 63;
    constants29[22] = -1;
  }

  private static boolean equals(int a, int b) {
    return a== b;
  }
  private static boolean greaterOrEqual(int a, int b) {
    return (a >= b);
  }

  private static boolean lessThan(int a, int b) {
    return (a < b);
  }

  private static boolean lessOrEqual(int a, int b) {
    return (a <= b);
  }

  private static boolean notEqual(Object o1, Object o2) {
    return (o1 != o2);
  }

  private static boolean isNotNull(Object o) {
    return (o != null);
  }

  private static boolean isNonZero(int a) {
    return (a != 0);
  }

  private static boolean isZero(int a) {
    return (a == 0);
  }

  private static boolean isPositive(int a) {
    return (a > 0);
  }

  private static boolean notEqual(int a, int b) {
    return (a != b);
  }

  public static void clears() {
    constants29 = null;
  }
}
