/*
 * A clickable screen button with a label or image, a position and size, and a command code with an
 * optional argument. Each frame, refresh() calls isReady(), which tests the shared Input pointer
 * state against the button's box and records whether the button is held down. On a completed
 * click, tick() sends the command either to the button's own listener or to the Controller's
 * global handler. render() draws the image if one is set, otherwise a normal or pressed background
 * chosen from the held flag, with the label on top. A static Base64 decoder shares the constant
 * table that the class initializer fills, and clears() empties that table, after which every
 * constructor, render, isReady and decode will throw.
 */
package app.net11;

import javax.microedition.lcdui.Image;

public class LoadRequest {
   /**
    * Label text; render draws it only when it is non-null and non-empty.
    */
   public String SnowScene;
   /**
    * Command code passed to the handler; tick sends nothing unless it is positive.
    */
   public int TaskBase;
   /**
    * Held-down flag: isReady sets it while the pointer is pressed inside the box, and render uses
    * it to pick the pressed background.
    */
   private boolean AutoMissionTask2;
   /**
    * Optional per-button receiver; when null, tick falls back to the Controller singleton.
    */
   public FrameListener SlotTable;
   public Object AutoTask;
   /**
    * Offset and outBuffer are the top-left x and y used both for drawing and for hit testing.
    */
   public int offset;
   public int outBuffer;
   /**
    * Width and height of the hit box, taken from Layout's button size at construction.
    */
   public int groupName;
   public int kind;
   public String[] Drawable;
   /**
    * Image drawn in place of the background and label whenever it is non-null.
    */
   public Image count;
   private static int[] constants29;

   static {
      // The constant table must be filled here, because every constructor reads it.
      Static.regClass(90);
      cinitclone();
   }

   /**
    * Dispatches to the given listener; position keeps the default until set by the caller, so
    * refresh ignores the button while x or y is not positive.
    */
   public LoadRequest(String text, FrameListener listener, int command, Object argument) {
      this.offset = constants29[0];
      this.outBuffer = constants29[0];
      this.groupName = Layout.buttonWidth;
      this.kind = Layout.buttonHeight;
      this.AutoMissionTask2 = constants29[0] != 0;
      this.SnowScene = text;
      this.TaskBase = command;
      this.SlotTable = listener;
      this.AutoTask = argument;
   }

   /**
    * Positioned button that dispatches to the listener with a null argument.
    */
   public LoadRequest(String text, FrameListener listener, int command, int x, int y) {
      this.offset = constants29[0];
      this.outBuffer = constants29[0];
      this.groupName = Layout.buttonWidth;
      this.kind = Layout.buttonHeight;
      this.AutoMissionTask2 = constants29[0] != 0;
      this.SnowScene = text;
      this.TaskBase = command;
      this.SlotTable = listener;
      this.AutoTask = null;
      this.offset = x;
      this.outBuffer = y;
      this.groupName = Layout.buttonWidth;
      this.kind = Layout.buttonHeight;
   }

   /**
    * No listener is set, so tick always routes this command through Controller.
    */
   public LoadRequest(String text, int command, Object argument) {
      this.offset = constants29[0];
      this.outBuffer = constants29[0];
      this.groupName = Layout.buttonWidth;
      this.kind = Layout.buttonHeight;
      this.AutoMissionTask2 = constants29[0] != 0;
      this.SnowScene = text;
      this.TaskBase = command;
      this.AutoTask = argument;
   }

   /**
    * Same as above with no argument, so handleCommand receives null.
    */
   public LoadRequest(String text, int command) {
      this.offset = constants29[0];
      this.outBuffer = constants29[0];
      this.groupName = Layout.buttonWidth;
      this.kind = Layout.buttonHeight;
      this.AutoMissionTask2 = constants29[0] != 0;
      this.SnowScene = text;
      this.TaskBase = command;
   }

   /**
    * Positioned label whose command code is the table default rather than a caller-supplied code.
    */
   public LoadRequest(String text, int x, int y) {
      this.offset = constants29[0];
      this.outBuffer = constants29[0];
      this.groupName = Layout.buttonWidth;
      this.kind = Layout.buttonHeight;
      this.AutoMissionTask2 = constants29[0] != 0;
      this.SnowScene = text;
      this.TaskBase = constants29[0];
      this.offset = x;
      this.outBuffer = y;
   }

   /**
    * Listener takes priority: when it is present, the Controller is never called for this button.
    */
   public final void tick() {
      if(isPositive(this.TaskBase)) {
         if(isNotNull(this.SlotTable)) {
            this.SlotTable.onCommand(this.TaskBase, this.AutoTask);
            return;
         }
         Controller.getInstance().handleCommand(this.TaskBase, this.AutoTask);
      }

   }

   public final void render(Painter painter) {
      if(isNotNull(this.count)) {
         // the image is centred on its own middle, so its top-left corner lands at (offset, outBuffer)
         painter.drawImage(this.count, this.offset + Painter.imageWidth(this.count) / constants29[1], this.outBuffer + Painter.imageHeight(this.count) / constants29[1], constants29[2]);
         "".length();
         if(-" ".length() >= 0) {
            return;
         }
      } else {
         // Text buttons draw a background at the raw position, then the label at a fixed offset
         // inside it.
         if(isNotNull(this.SnowScene) && !this.SnowScene.equals("")) {
            if(isZero(this.AutoMissionTask2?1:0)) {
               painter.drawImage(Controller.buttonImage, this.offset, this.outBuffer, constants29[0]);
               "".length();
               if(" ".length() << (" ".length() << " ".length()) <= ((0x77 ^ 0x32 ^ (2 ^ 0x37) << " ".length())
                       << " ".length()
                       & ((119 + 40 - 70 + 88 ^ (0x2b ^ 0x64) << " ".length()) << " ".length() ^ -" ".length()))) {
                  return;
               }
            } else {
               painter.drawImage(Controller.buttonPressedImage, this.offset, this.outBuffer, constants29[0]);
            }

            FontRenderer.instance.drawString(painter, this.SnowScene, this.offset + constants29[3], this.outBuffer + constants29[4], constants29[1]);
         }
      }

   }

   /**
    * Clears the held flag first, so it stays set only while the pointer is pressed inside the box
    * on this call. The test box is larger than the button's own width and height and starts up and
    * to the left of its position. Returns true only when Input reports both released and clicked
    * while the pointer is inside.
    */
   public final boolean isReady() {
      this.AutoMissionTask2 = constants29[0] != 0;
      if(isNonZero(Input.isPointerIn(this.offset - constants29[2], this.outBuffer - constants29[2], this.groupName + constants29[4], this.kind + constants29[4])?1:0)) {
         if(isNonZero(Input.pressed?1:0)) {
            this.AutoMissionTask2 = constants29[5] != 0;
         }

         if(isNonZero(Input.released?1:0) && isNonZero(Input.clicked?1:0)) {
            return constants29[5] != 0;
         }
      }

      return constants29[0] != 0;
   }

   public final void refresh() {
      // Short-circuit order matters: isReady is skipped entirely for buttons at non-positive
      // coordinates, so their held flag is not updated.
      if(isPositive(this.offset) && isPositive(this.outBuffer) && isNonZero(this.isReady()?1:0)) {
         this.tick();
         // Clearing the shared pressed flag and the held flag after dispatch makes the next render
         // show the normal background.
         Input.pressed = constants29[0] != 0;
         this.AutoMissionTask2 = constants29[0] != 0;
      }

   }

   public LoadRequest() {
   }

   // Base64 decoding; trailing '=' characters are padding.
   public static byte[] decode(String text) {
      int padding = constants29[0];
      int position = text.length() - constants29[5];
      "".length();
      if("   ".length() == 0) {
         return null;
      }

      for(; !isNotEqualInt(text.charAt(position), constants29[6]); --position) {
         ++padding;
      }

      byte[] result = new byte[text.length() * constants29[4] / constants29[7] - padding];
      position = constants29[0];
      int index = constants29[0];
      "".length();
      if(" ".length() << " ".length() != " ".length() << " ".length()) {
         return null;
      }

      // Each group of four characters packs four 6-bit values into one 24-bit int, most
      // significant first.
      for(; !isGreaterOrEqual(index, text.length()); index += 4) {
         int group = (sextet(text.charAt(index)) << constants29[8]) + (sextet(text.charAt(index + constants29[5])) << constants29[9]) + (sextet(text.charAt(index + constants29[1])) << constants29[4]) + sextet(text.charAt(index + constants29[2]));
         int part = constants29[0];
         "".length();
         if(" ".length() << " ".length() < 0) {
            return null;
         }

         // Emits up to three bytes from the high end of the group, stopping at the array end so
         // padding yields no extra bytes.
         for(; isLessThan(part, constants29[2]) && !isGreaterOrEqual(position + part, result.length); ++part) {
            result[position + part] = (byte)(group >> constants29[7] * (constants29[1] - part));
         }

         position += 3;
      }

      return result;
   }

   // Maps a Base64 character to its 6-bit value; '=' gives 0, anything else -1.
   protected static int sextet(char c) {
      if(isGreaterOrEqual(c, constants29[10]) && isLessOrEqual(c, constants29[11])) {
         return c - constants29[10];
      } else if(isGreaterOrEqual(c, constants29[12]) && isLessOrEqual(c, constants29[13])) {
         return c - constants29[12] + constants29[14];
      } else if(isGreaterOrEqual(c, constants29[15]) && isLessOrEqual(c, constants29[16])) {
         return c - constants29[15] + constants29[17];
      } else if(isEqualInt(c, constants29[18])) {
         return constants29[19];
      } else if(isEqualInt(c, constants29[20])) {
         return constants29[21];
      } else {
         int value;
         if(isEqualInt(c, constants29[6])) {
            value = constants29[0];
            "".length();
            if(((0x84 ^ 0x83) << "   ".length() & ~((0x86 ^ 0x81) << "   ".length())) < -" ".length()) {
               return (0x97 ^ 0xbc) & ~(0x7d ^ 0x56);
            }
         } else {
            value = constants29[22];
         }

         return value;
      }
   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants29 = new int[23];
      constants29[0] = (0xb1 ^ 0xbe) << " ".length() & ~((0x1c ^ 0x13) << " ".length());
      constants29[1] = " ".length() << " ".length();
      constants29[2] = "   ".length();
      constants29[3] = (61 + 52 - 49 + 75 ^ (0x7e ^ 0x3f) << " ".length()) << (" ".length() << " ".length());
      constants29[4] = "   ".length() << " ".length();
      constants29[5] = " ".length();
      constants29[6] = 0xf9 ^ 0xc4;
      constants29[7] = " ".length() << "   ".length();
      constants29[8] = (0x56 ^ 0x5f) << " ".length();
      constants29[9] = "   ".length() << (" ".length() << " ".length());
      constants29[10] = 0xfc ^ 0xbd;
      constants29[11] = (0x73 ^ 0x5e) << " ".length();
      constants29[12] = 0x26 ^ 0x47;
      constants29[13] = (0x52 ^ 0x6f) << " ".length();
      constants29[14] = (0xcf ^ 0xc2) << " ".length();
      constants29[15] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
      constants29[16] = 0xfb ^ 0xc2;
      constants29[17] = (0x3d ^ 0x6a ^ (0xa1 ^ 0x8c) << " ".length()) << (" ".length() << " ".length());
      constants29[18] = 0xc8 ^ 0xb9 ^ (0x84 ^ 0xa9) << " ".length();
      constants29[19] = (0x16 ^ 0x39 ^ "   ".length() << (" ".length() << (" ".length() << " ".length()))) << " ".length();
      constants29[20] = 0xbc ^ 0x93;
      constants29[21] = 0x72 ^ 0x4d;
      constants29[22] = -" ".length();
   }

   private static boolean isEqualInt(int value, int other) {
      return value == other;
   }

   private static boolean isGreaterOrEqual(int value, int other) {
      return value >= other;
   }

   private static boolean isLessThan(int value, int other) {
      return value < other;
   }

   private static boolean isLessOrEqual(int value, int other) {
      return value <= other;
   }

   private static boolean notSame(Object first, Object second) {
      return first != second;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNotEqualInt(int value, int other) {
      return value != other;
   }

   /**
    * Drops the constant table; nothing in this class refills it except the class initializer.
    */
   public static void clears() {
      constants29 = null;
   }
}
