/*
 * Builds tappable buttons that carry a command kind, an optional Painter and a data object, and
 * turns them into either a direct Painter.draw call or a GameController.handleCommand call. A
 * caller runs refresh, which asks isReady whether Touch reports a release inside the button, then
 * update dispatches the command. paint draws either the image or a background plus the SnowScene
 * label, using the pressed flag that isReady keeps. A static Base64 decoder shares the same
 * constant pool, which the static initializer fills and clears releases.
 */
package app.codec2;

import javax.microedition.lcdui.Image;

// An on-screen button with a text label or an image that fires a command when tapped.
public class LoadRequest {
   /**
    * Hit-rectangle extent copied from Layout.buttonHeight and passed to Touch.inRect as its last
    * argument.
    */
   public int groupName;
   public int kind;
   public Image image;
   public String[] Drawable;
   public int level;
   /**
    * Hit-rectangle extent copied from Layout.buttonWidth and passed to Touch.inRect beside
    * groupName.
    */
   public int offset;
   public int outBuffer;
   /**
    * Pressed flag, written only by isReady and refresh and read by paint to choose between
    * buttonImage and buttonPressedImage.
    */
   private boolean active;
   public String SnowScene;
   /**
    * When non-null, update hands kind and data to this Painter instead of GameController.
    */
   public Painter painter;
   public Object data;
   // Constant pool, filled by cinitclone and released by clears.
   private static int[] constants29;

   static {
      // Constructors and methods all index constants29, so it must be filled here before the first
      // instance is built.
      Static.regClass(90);
      cinitclone();
   }

   public LoadRequest(String text, int kind) {
      // Every constructor except the no-argument one starts from these same defaults and then
      // overwrites the fields it receives.
      this.level = constants29[0];
      this.outBuffer = constants29[0];
      this.offset = Layout.buttonWidth;
      this.groupName = Layout.buttonHeight;
      this.active = constants29[0] != 0;
      this.SnowScene = text;
      this.kind = kind;
   }

   public LoadRequest(String text, int kind, Object data) {
      this.level = constants29[0];
      this.outBuffer = constants29[0];
      this.offset = Layout.buttonWidth;
      this.groupName = Layout.buttonHeight;
      this.active = constants29[0] != 0;
      this.SnowScene = text;
      this.kind = kind;
      this.data = data;
   }

   public LoadRequest(String text, int level, int outBuffer) {
      this.level = constants29[0];
      this.outBuffer = constants29[0];
      this.offset = Layout.buttonWidth;
      this.groupName = Layout.buttonHeight;
      this.active = constants29[0] != 0;
      this.SnowScene = text;
      // kind takes the pool's default value, and update only dispatches when kind is above zero.
      this.kind = constants29[0];
      this.level = level;
      this.outBuffer = outBuffer;
   }

   public LoadRequest(String text, Painter painter, int kind, int level, int outBuffer) {
      this.level = constants29[0];
      this.outBuffer = constants29[0];
      this.offset = Layout.buttonWidth;
      this.groupName = Layout.buttonHeight;
      this.active = constants29[0] != 0;
      this.SnowScene = text;
      this.kind = kind;
      this.painter = painter;
      this.data = null;
      this.level = level;
      this.outBuffer = outBuffer;
      this.offset = Layout.buttonWidth;
      this.groupName = Layout.buttonHeight;
   }

   public LoadRequest(String text, Painter painter, int kind, Object data) {
      this.level = constants29[0];
      this.outBuffer = constants29[0];
      this.offset = Layout.buttonWidth;
      this.groupName = Layout.buttonHeight;
      this.active = constants29[0] != 0;
      this.SnowScene = text;
      this.kind = kind;
      this.painter = painter;
      this.data = data;
   }

   /**
    * All fields stay at Java defaults, so refresh never fires: level and outBuffer are zero, not
    * positive.
    */
   public LoadRequest() {
   }

   public final void update() {
      // A painter takes precedence; the return keeps GameController from also receiving the same
      // command.
      if (isPositive(this.kind)) {
         if (isNotNull(this.painter)) {
            this.painter.draw(this.kind, this.data);
            return;
         }

         GameController.getInstance().handleCommand(this.kind, this.data);
      }

   }

   public final void paint(GameGraphics g) {
      // An image replaces the background and label; it is drawn shifted by its own width and
      // height divided by constants29[1].
      if (isNotNull(this.image)) {
         g.drawImage(this.image, this.level + GameGraphics.imageWidth(this.image) / constants29[1], this.outBuffer + GameGraphics.imageHeight(this.image) / constants29[1], constants29[2]);
         "".length();
         if (-" ".length() >= 0) {
            return;
         }
      } else {
         // The background is drawn only for a non-empty label, while the text below is drawn for
         // any non-null label, even an empty one.
         if (isNotNull(this.SnowScene) && this.SnowScene.length() > 0) {
            if (isZero(this.active ? 1 : 0)) {
               g.drawImage(GameController.buttonImage, this.level, this.outBuffer, constants29[0]);
               "".length();
               if (" ".length() << (" ".length() << " ".length()) <= ((0x77 ^ 0x32 ^ (2 ^ 0x37) << " ".length()) << " ".length() & ((119 + 40 - 70 + 88 ^ (0x2B ^ 0x64) << " ".length()) << " ".length() ^ -" ".length()))) {
                  return;
               }
            } else {
               g.drawImage(GameController.buttonPressedImage, this.level, this.outBuffer, constants29[0]);
            }
         }

         if (isNotNull(this.SnowScene)) {
            FontManager.defaultFont.drawString(g, this.SnowScene, this.level + constants29[3], this.outBuffer + constants29[4], constants29[1]);
         }
      }

   }

   // True when the pointer was released inside the button; also tracks the pressed look.
   public final boolean isReady() {
      // Clearing the flag first means the pressed look lasts only while a press stays inside the
      // rectangle during successive calls.
      this.active = constants29[0] != 0;
      // The tested rectangle starts constants29[2] before level and outBuffer and is widened by
      // constants29[4] on each side length.
      if (isNonZero(Touch.inRect(this.level - constants29[2], this.outBuffer - constants29[2], this.offset + constants29[4], this.groupName + constants29[4]) ? 1 : 0)) {
         if (isNonZero(Touch.pressed ? 1 : 0)) {
            this.active = constants29[5] != 0;
         }

         // Both released and clicked must hold, so a press alone only changes the look.
         if (isNonZero(Touch.released ? 1 : 0) && isNonZero(Touch.clicked ? 1 : 0)) {
            return constants29[5] != 0;
         }
      }

      return constants29[0] != 0;
   }

   public final void refresh() {
      // Because of short-circuiting, isReady is not called for a button at a non-positive
      // position, so its active flag is left as it was.
      if (isPositive(this.level) && isPositive(this.outBuffer) && isNonZero(this.isReady() ? 1 : 0)) {
         this.update();
         // Touch.pressed is static, so clearing it here is seen by every other reader of Touch.
         Touch.pressed = constants29[0] != 0;
         this.active = constants29[0] != 0;
      }

   }

   // Decodes a Base64 string.
   public static byte[] decodeBytes(String text) {
      // Counts trailing characters equal to constants29[6] by walking back from the end; an empty
      // string makes charAt throw StringIndexOutOfBoundsException.
      int padding = constants29[0];
      int index = text.length() - constants29[5];
      "".length();
      if ("   ".length() == 0) {
         return null;
      } else {
         for(; !equalNot(text.charAt(index), constants29[6]); --index) {
            ++padding;
         }

         // Output length is the input length scaled by constants29[4] over constants29[7], minus
         // the trailing-character count.
         byte[] bytes = new byte[text.length() * constants29[4] / constants29[7] - padding];
         int out = constants29[0];
         int i = constants29[0];
         "".length();
         if (" ".length() << " ".length() != " ".length() << " ".length()) {
            return null;
         } else {
            while(!greaterOrEqual(i, text.length())) {
               // Four characters are packed into one int, each shifted by a smaller amount; a
               // length that is not a multiple of four makes charAt run past the end and throw.
               int value = (decodeChar(text.charAt(i)) << constants29[8]) + (decodeChar(text.charAt(i + constants29[5])) << constants29[9]) + (decodeChar(text.charAt(i + constants29[1])) << constants29[4]) + decodeChar(text.charAt(i + constants29[2]));
               int j = constants29[0];
               "".length();
               if (" ".length() << " ".length() < 0) {
                  return null;
               }

               // Up to constants29[2] bytes come from each group, stopping at bytes.length so
               // bytes for trailing characters are dropped; the cast keeps only the low eight
               // bits.
               for(; lessThan(j, constants29[2]) && !greaterOrEqual(out + j, bytes.length); ++j) {
                  bytes[out + j] = (byte)(value >> constants29[7] * (constants29[1] - j));
               }

               // Each group of four characters yields three output slots: for eight characters, i
               // goes 0 then 4 and out goes 0 then 3.
               out += 3;
               i += 4;
            }

            return bytes;
         }
      }
   }

   // Maps one Base64 character to its 6-bit value; padding gives 0, anything else -1.
   protected static int decodeChar(char c) {
      int result;
      // Three character ranges are tried in order, each rebased to its own starting value, before
      // the two single characters and the trailing character.
      if (greaterOrEqual(c, constants29[10]) && lessOrEqual(c, constants29[11])) {
         return c - constants29[10];
      } else if (greaterOrEqual(c, constants29[12]) && lessOrEqual(c, constants29[13])) {
         return c - constants29[12] + constants29[14];
      } else if (greaterOrEqual(c, constants29[15]) && lessOrEqual(c, constants29[16])) {
         return c - constants29[15] + constants29[17];
      } else if (equalInt(c, constants29[18])) {
         return constants29[19];
      } else if (equalInt(c, constants29[20])) {
         return constants29[21];
      } else {
         if (equalInt(c, constants29[6])) {
            result = constants29[0];
            "".length();
            if (((0x84 ^ 0x83) << "   ".length() & ~((0x86 ^ 0x81) << "   ".length())) < -" ".length()) {
               return (0x97 ^ 0xBC) & ~(0x7D ^ 0x56);
            }
         } else {
            result = constants29[22];
         }

         return result;
      }
   }

   /**
    * Public, so the pool can be rebuilt after clears has released it.
    */
   public static void cinitclone() {
      fillConstants();
   }

   private static void fillConstants() {
      // A fresh array is allocated on each call, so refilling never shares state with an earlier
      // pool.
      constants29 = new int[23];
      constants29[0] = (0xB1 ^ 0xBE) << " ".length() & ~((0x1C ^ 0x13) << " ".length());
      constants29[1] = " ".length() << " ".length();
      constants29[2] = "   ".length();
      constants29[3] = (61 + 52 - 49 + 75 ^ (0x7E ^ 0x3F) << " ".length()) << (" ".length() << " ".length());
      constants29[4] = "   ".length() << " ".length();
      constants29[5] = " ".length();
      constants29[6] = 0xF9 ^ 0xC4;
      constants29[7] = " ".length() << "   ".length();
      constants29[8] = (0x56 ^ 0x5F) << " ".length();
      constants29[9] = "   ".length() << (" ".length() << " ".length());
      constants29[10] = 0xFC ^ 0xBD;
      constants29[11] = (0x73 ^ 0x5E) << " ".length();
      constants29[12] = 0x26 ^ 0x47;
      constants29[13] = (0x52 ^ 0x6F) << " ".length();
      constants29[14] = (0xCF ^ 0xC2) << " ".length();
      constants29[15] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
      constants29[16] = 0xFB ^ 0xC2;
      constants29[17] = (0x3D ^ 0x6A ^ (0xA1 ^ 0x8C) << " ".length()) << (" ".length() << " ".length());
      constants29[18] = 0xC8 ^ 0xB9 ^ (0x84 ^ 0xA9) << " ".length();
      constants29[19] = (0x16 ^ 0x39 ^ "   ".length() << (" ".length() << (" ".length() << " ".length()))) << " ".length();
      constants29[20] = 0xBC ^ 0x93;
      constants29[21] = 0x72 ^ 0x4D;
      constants29[22] = -" ".length();
   }

   /**
    * These helpers wrap single comparison operators and add no behaviour of their own.
    */
   private static boolean equalInt(int first, int second) {
      return first == second;
   }

   private static boolean greaterOrEqual(int first, int second) {
      return first >= second;
   }

   private static boolean lessThan(int first, int second) {
      return first < second;
   }

   private static boolean lessOrEqual(int first, int second) {
      return first <= second;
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

   private static boolean equalNot(int first, int second) {
      return first != second;
   }

   /**
    * Until cinitclone runs again, any constructor or method that indexes constants29 throws
    * NullPointerException.
    */
   public static void clears() {
      constants29 = null;
   }
}
