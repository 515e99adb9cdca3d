/*
 * Models a tappable on-screen button that carries a command: constructors store a label, a command
 * type, an optional tag or Painter, and a position, with width and height taken from
 * Layout.buttonWidth and Layout.buttonHeight. Each frame, update() calls isReady() to hit-test the
 * pointer, and on a tap inside the bounds, load() sends the type and tag to the Painter or to
 * MainCanvas. draw() renders either the assigned image or the button background plus label,
 * choosing the pressed background from the flag that isReady() sets. A static Base64 decoder, with
 * decodeChar mapping characters to six-bit values, sits alongside.
 */
package app;

import javax.microedition.lcdui.Image;

public class LoadRequest {
   public String name;
   public int type;
   /**
    * Holds the y coordinate of the button's top edge, used by draw and by the hit test.
    */
   public int outBuffer;
   public Painter painter;
   public Image image;
   public Object tag;
   public String[] names;
   private static int[] constants;
   static {
      Static.regClass(90);
      cinitclone();
   }

   /**
    * True only while the pointer is held down inside the hit area during the latest isReady()
    * call; draw uses it to pick the pressed background.
    */
   private boolean done;
   /**
    * Button width, used only to size the hit area.
    */
   public int groupName;
   /**
    * Button height, used only to size the hit area.
    */
   public int kind;
   /**
    * Holds the x coordinate of the button's left edge.
    */
   public int offset;

   public LoadRequest(String name, int type) {
      this.offset=0;
      this.outBuffer=0;
      this.groupName=Layout.buttonWidth;
      this.kind=Layout.buttonHeight;
      this.done=0 != 0;
      this.name=name;
      this.type=type;
   }

   public LoadRequest(String name, int type, Object tag) {
      this.offset=0;
      this.outBuffer=0;
      this.groupName=Layout.buttonWidth;
      this.kind=Layout.buttonHeight;
      this.done=0 != 0;
      this.name=name;
      this.type=type;
      this.tag=tag;
   }

   /**
    * Type is fixed at 0 here, so load() never dispatches a command for a button built this way.
    */
   public LoadRequest(String name, int x, int y) {
      this.offset=0;
      this.outBuffer=0;
      this.groupName=Layout.buttonWidth;
      this.kind=Layout.buttonHeight;
      this.done=0 != 0;
      this.name=name;
      this.type=0;
      this.offset=x;
      this.outBuffer=y;
   }

   public LoadRequest(String name, Painter painter, int type, int x, int y) {
      this.offset=0;
      this.outBuffer=0;
      this.groupName=Layout.buttonWidth;
      this.kind=Layout.buttonHeight;
      this.done=0 != 0;
      this.name=name;
      this.type=type;
      this.painter=painter;
      this.tag=null;
      this.offset=x;
      this.outBuffer=y;
      this.groupName=Layout.buttonWidth;
      this.kind=Layout.buttonHeight;
   }

   public LoadRequest(String name, Painter painter, int type, Object tag) {
      this.offset=0;
      this.outBuffer=0;
      this.groupName=Layout.buttonWidth;
      this.kind=Layout.buttonHeight;
      this.done=0 != 0;
      this.name=name;
      this.type=type;
      this.painter=painter;
      this.tag=tag;
   }

   /**
    * Only positive types dispatch. A Painter, when set, takes the command instead of MainCanvas.
    */
   public final void load() {
      if (isPositive(this.type)) {
         if (this.notNull(this.painter)) {
            this.painter.onCommand(this.type, this.tag);

         } else {
            MainCanvas.getInstance()
               .handleCommand(this.type, this.tag);
         }
      }
   }

   public final void draw(Renderer graphics) {
      if (this.notNull(this.image)) {
         // Half the image size is added to the top-left corner, so the point passed is the image
         // centre, paired with anchor 3.
         graphics.drawImage(
            this.image,
            this.offset + Renderer.getWidth(this.image) / 2,
            this.outBuffer + Renderer.getHeight(this.image) / 2,
            3
         );

      } else {
         // This is a reference comparison, so the background is skipped only when name is the same
         // instance as the "" literal. The label is drawn in either case at (x+36, y+6).
         if (this.notSame(this.name, "")) {
            if (isZero(this.done ? 1 : 0)) {
               graphics.drawImage(MainCanvas.buttonImage, this.offset, this.outBuffer, 0);

            } else {
               graphics.drawImage(MainCanvas.buttonPressedImage, this.offset, this.outBuffer, 0);
            }
         }

         Fonts.defaultFont
            .drawString(graphics, this.name, this.offset + 36, this.outBuffer + 6, 2);
      }
   }

   public final boolean isReady() {
      // Cleared on every call, so the pressed look lasts only while the press stays inside the
      // area.
      this.done = 0 != 0;
      // The hit area is the button bounds grown by 3 pixels on each side.
      if (isNonZero(Pointer.isInside(this.offset - 3, this.outBuffer - 3, this.groupName + 6, this.kind + 6) ? 1 : 0)) {
         if (isNonZero(Pointer.pressed ? 1 : 0)) {
            this.done = 1 != 0;
         }

         // Activation needs both the released and tapped flags set during the same call while
         // inside the area.
         if (isNonZero(Pointer.released ? 1 : 0) && isNonZero(Pointer.tapped ? 1 : 0)) {
            return 1 != 0;
         }
      }

      return 0 != 0;
   }

   public final void update() {
      // A button at x or y of 0 or less never activates. isReady() runs last, so it is not
      // evaluated and done is not refreshed for such buttons.
      if (isPositive(this.offset)
         && isPositive(this.outBuffer)
         && isNonZero(this.isReady() ? 1 : 0)) {
         this.load();
         // Clearing the shared press flag keeps later checks this frame from seeing the same
         // press.
         Pointer.pressed = 0 != 0;
         this.done = 0 != 0;
      }
   }

   /**
    * Leaves the name null and the width and height 0.
    */
   public LoadRequest() {

   }

   /**
    * Decodes a Base64 string.
    */
   public static byte[] decode(String encoded) {
      // Counts trailing '=' characters, scanning backwards from the last character.
      int padding = 0;

      for (int index = encoded.length() - " ".length();
         !isNotEqual(encoded.charAt(index), 61);
         index--
      ) {
         padding++;
      }

      // For example, 8 characters with one '=' give 8*6/8 - 1 = 5 bytes.
      byte[] bytes = new byte[(encoded.length() * 6 / 8) - padding];
      int outIndex = 0;

      // Reads four characters per step, so the input length must be a multiple of 4.
      for (int i = 0; isLess(i, encoded.length()); i += 4) {
         int bits = (
               (decodeChar(encoded.charAt(i)) << 18)
                  + (decodeChar(encoded.charAt(i + " ".length())) << 12)
                  + (decodeChar(encoded.charAt(i + 2)) << 6)
                  + decodeChar(encoded.charAt(i + 3))
            )
            ;

         // Stops at bytes.length, so the zero bits that come from '=' padding are not written past
         // the array.
         for (int j = 0; isLess(j, 3) && !isGreaterOrEqual(outIndex + j, bytes.length); j++) {
            // Shifts of 16, 8 and 0 take the high, middle and low byte of the 24-bit group.
            bytes[outIndex + j] = (byte)(bits >> 8 * (2 - j));
         }

         outIndex += 3;
      }

      return bytes;
   }

   protected static int decodeChar(char c) {
      // Uses the standard Base64 alphabet: A-Z give 0-25, a-z give 26-51, 0-9 give 52-61, '+'
      // gives 62 and '/' gives 63. Padding '=' gives 0, and any other character gives -1.
      return isGreaterOrEqual(c, 65) && isLessOrEqual(c, 90)
         ? c - 65
         : (isGreaterOrEqual(c, 97) && isLessOrEqual(c, 122)
            ? c - 97 + 26
            : (isGreaterOrEqual(c, 48) && isLessOrEqual(c, 57)
               ? c - 48 + 52
               : (isEqual(c, 43) ? 62 : (isEqual(c, 47) ? 63 : (isEqual(c, 61) ? 0 : -1)))));
   }

   public static void cinitclone() {
      initConstantsTable();
   }

   private static void initConstantsTable() {
      constants = new int[] {
         0, 2, 3, 36, 6, 1, 61, 8, 18, 12, 65, 90,
         97, 122, 26, 48, 57, 52, 43, 62, 47, 63, -1
      };
   }

   /**
    * Checks if the specified ints are equal.
    */
   private static boolean isEqual(int first, int second) {
      return first == second;
   }

   /**
    * Checks if the specified int is greater or equals the second one.
    */
   private static boolean isGreaterOrEqual(int first, int second) {
      return first >= second;
   }

   /**
    * Checks if the specified int is less than the second one.
    */
   private static boolean isLess(int first, int second) {
      return first < second;
   }

   /**
    * Checks if the specified int is less or equals the second one.
    */
   private static boolean isLessOrEqual(int first, int second) {
      return first <= second;
   }

   /**
    * Checks if the specified objects are not the same reference.
    */
   private static boolean notSame(Object first, Object second) {
      return first != second;
   }

   /**
    * Checks if the specified object is not null.
    */
   private static boolean notNull(Object o) {
      return o != null;
   }

   /**
    * Checks if the specified int is not 0.
    */
   private static boolean isNonZero(int i) {
      return i != 0;
   }

   /**
    * Check if the specified integer is equals 0.
    */
   private static boolean isZero(int i) {
      return i == 0;
   }

   /**
    * Checks if the specified value is positive.
    */
   private static boolean isPositive(int i) {
      return i > 0;
   }

   /**
    * Checks if the specified integers are not equals.
    */
   private static boolean isNotEqual(int first, int second) {
      return first != second;
   }

   public static void clears() {
      // Drops the table reference. It stays null until cinitclone() runs again.
      constants = null;
   }
}
