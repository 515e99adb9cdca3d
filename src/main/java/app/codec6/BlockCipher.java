package app.codec6;

public final class BlockCipher extends FlagHolder {
   public int Drawable;
   private String[] offset;
   private int outBuffer;
   /**
    * Defaults to constants6[0]; the constructor narrows it to 10 when registry.limit is at most
    * 176. It is used as the frame's left inset, and the frame width subtracts it twice.
    */
   private int groupName = constants6[0];
   public boolean SnowScene;
   /**
    * Filled by setupConstants from the static block. After clears() nulls it, constructing or
    * loading another instance throws NullPointerException.
    */
   private static int[] constants6;

   static {
      Static.regClass(72);
      cinitclone();
   }

   public BlockCipher() {
      if (intLessOrEqual(registry.limit, constants6[1])) {
         this.groupName = constants6[2];
      }

   }

   /**
    * Shows Strings.message with no buttons, then makes this instance registry.owner.
    */
   public final void init() {
      this.load(Strings.message, null, null, null);
      registry.owner = this;
   }

   public final void load(String var1, LoadRequest var2, LoadRequest var3, LoadRequest var4) {
      // Wraps the text to the frame width less 40. For example, with limit 176 and groupName 10,
      // the width is 176 - (20 + 40) = 116.
      this.offset = Text.store.wrap(var1, registry.limit - ((this.groupName << constants6[3]) + constants6[4]));
      this.left = var2;
      this.middle = var3;
      this.count = var4;
      // Buttons sit along the bottom, spaced around the middle one when it is present.
      if (isNotNull(var3)) {
         var3.x = registry.limit / constants6[5] - constants6[6];
         var3.y = registry.cursor - constants6[7];
         if (isNotNull(var2)) {
            var2.x = registry.limit / constants6[5] - constants6[8];
            var2.y = registry.cursor - constants6[7];
         }

         if (isNotNull(var4)) {
            var4.x = registry.limit / constants6[5] + constants6[9];
            var4.y = registry.cursor - constants6[7];
            "".length();
            if (-" ".length() >= 0) {
               return;
            }
         }
      } else {
         // Without a middle button, the two outer buttons move inward. With limit 240 they sit at
         // 40 and 130.
         if (isNotNull(var2)) {
            var2.x = registry.limit / constants6[5] - constants6[10];
            var2.y = registry.cursor - constants6[7];
         }

         if (isNotNull(var4)) {
            var4.x = registry.limit / constants6[5] + constants6[2];
            var4.y = registry.cursor - constants6[7];
         }
      }

      // Each load clears SnowScene and resets the frame height to 80.
      this.SnowScene = constants6[11] != 0;
      this.outBuffer = constants6[10];
      // Text of five or more lines grows the height to fit. For example, 6 lines at
      // Text.store.size() 12 give 6 * 12 + 20 = 92.
      if (intGreaterOrEqual(this.offset.length, constants6[12])) {
         this.outBuffer = this.offset.length * Text.store.size() + constants6[13];
      }

   }

   public final void paint(Surface var1) {
      // The frame's top edge sits 38 above the bottom of the outBuffer-high frame, measured up
      // from registry.cursor.
      int var2 = registry.cursor - this.outBuffer - constants6[14];
      Frame.draw(this.groupName, var2, registry.limit - (this.groupName << constants6[3]), this.outBuffer, var1);
      // Centres the text block vertically in the frame, then lifts it by 2.
      int var3 = var2 + (this.outBuffer - this.offset.length * Text.store.size()) / constants6[5] - constants6[5];
      // When SnowScene is set, the text drops by 8 and the icon is drawn 12 above the first line.
      if (isNonZero(this.SnowScene ? 1 : 0)) {
         var3 += 8;
         registry.drawIcon(registry.flags, var3 - constants6[15], var1);
      }

      int var4 = constants6[11];
      "".length();
      if ("   ".length() == 0) {
         return;
      }

      // Each wrapped line is written at x = 2 and advances by Text.store.size().
      while(!intGreaterOrEqual(var4, this.offset.length)) {
         Text.store.write(var1, this.offset[var4], registry.flags, var3, constants6[5]);
         ++var4;
         var3 += Text.store.size();
      }

      super.paint(var1);
   }

   public final void release() {
      // Counts Drawable down by one on each release. The step that reaches 1 calls
      // registry.flush() and zeroes it, so 3 flushes on the second call. A value of 1 drops to 0
      // without a flush.
      if (isPositive(this.Drawable)) {
         this.Drawable -= constants6[3];
         if (intEquals(this.Drawable, constants6[3])) {
            registry.flush();
            this.Drawable = constants6[11];
         }
      }

      super.release();
   }

   public static void cinitclone() {
      setupConstants();
   }

   private static void setupConstants() {
      constants6 = new int[16];
      constants6[0] = (84 ^ 89 ^ (33 ^ 32) << " ".length()) << " ".length();
      constants6[1] = 176;
      constants6[2] = 10;
      constants6[3] = 1;
      constants6[4] = 40;
      constants6[5] = 2;
      constants6[6] = 35;
      constants6[7] = 26;
      constants6[8] = 115;
      constants6[9] = 45;
      constants6[10] = 80;
      constants6[11] = 0;
      constants6[12] = 5;
      constants6[13] = 20;
      constants6[14] = 38;
      constants6[15] = 12;
   }

   private static boolean intEquals(int var0, int var1) {
      return var0 == var1;
   }

   private static boolean intGreaterOrEqual(int var0, int var1) {
      return var0 >= var1;
   }

   private static boolean intLessOrEqual(int var0, int var1) {
      return var0 <= var1;
   }

   private static boolean isNotNull(Object var0) {
      return var0 != null;
   }

   private static boolean isNonZero(int var0) {
      return var0 != 0;
   }

   private static boolean isPositive(int var0) {
      return var0 > 0;
   }

   public static void clears() {
      constants6 = null;
   }
}
