/*
 * Maps incoming event codes to held and pressed entries in GameScreen's flag arrays. On refresh,
 * it calls refresh on each of up to three LoadRequest fields whose pressed flag is set or which
 * Selection reports ready. Painting offsets by the painter's negated values, clips to the
 * GameScreen size and paints layers with the three requests. Every index and flag value comes from
 * bitMasks, which the static block fills and clears discards.
 */
package app.codec4;

public abstract class FlagHolder {
   public LoadRequest slotTable;
   public LoadRequest taskBase;
   public LoadRequest count;
   // constant table for array indices and flag values
   private static int[] bitMasks;
   
   static {
      Static.regClass(25);
      // Fills bitMasks before any instance method can index it.
      cinitclone();
   }

   public void process(Painter painter) {
      painter.drawTile(-painter.getFlagState(), -painter.getBuffSkill());
      painter.setClip(
         bitMasks[0], 
         bitMasks[0], 
         GameScreen.width, 
         GameScreen.height
      );
      ScreenPainter.paint(painter);
      ScreenPainter.paintLayers(painter, this.slotTable, this.taskBase, this.count);
   }

   public void onEvent(int flag) {
      // Each pair of codes sets both the held and the pressed entry at one index to true, because
      // bitMasks[2] is one; unlisted codes change nothing.
      switch (flag) {
         case -2:
         case -39:
            GameScreen.heldFlags[bitMasks[1]] = bitMasks[2] != 0;
            GameScreen.pressedFlags[bitMasks[1]] = bitMasks[2] != 0;
            return;
         case -1:
         case -38:
            GameScreen.heldFlags[bitMasks[3]] = bitMasks[2] != 0;
            GameScreen.pressedFlags[bitMasks[3]] = bitMasks[2] != 0;
            return;
         case -22:
         case -7:
            GameScreen.heldFlags[bitMasks[4]] = bitMasks[2] != 0;
            GameScreen.pressedFlags[bitMasks[4]] = bitMasks[2] != 0;
            return;
         case -21:
         case -6:
            GameScreen.heldFlags[bitMasks[5]] = bitMasks[2] != 0;
            GameScreen.pressedFlags[bitMasks[5]] = bitMasks[2] != 0;
            return;
         case 10:
         case -5:
            GameScreen.heldFlags[bitMasks[6]] = bitMasks[2] != 0;
            GameScreen.pressedFlags[bitMasks[6]] = bitMasks[2] != 0;
            return;
         default:
      }
   }

   public void refresh() {
      // Requests are checked in the fixed order taskBase, slotTable, count. A branch runs only if
      // its request is non-null and either its pressed flag is set or Selection.isReady returns
      // true.
      if (isNotNull(this.taskBase)
         && (!isZero(GameScreen.pressedFlags[bitMasks[6]] ? 1 : 0)
            || isNonZero(Selection.isReady(this.taskBase) ? 1 : 0))) {
         // Resets the pressed flag and both GameScreen extras from bitMasks[0].
         // Selection.flagState is set from bitMasks[7] both before and after the request
         // refreshes.
         GameScreen.pressedFlags[bitMasks[6]] = bitMasks[0] != 0;
         GameScreen.flagsExtra = bitMasks[0] != 0;
         Selection.flagState = bitMasks[7];
         GameScreen.flagsOther = bitMasks[0] != 0;
         if (isNotNull(this.taskBase)) {
            this.taskBase.refresh();
         }

         Selection.flagState = bitMasks[7];
      }

      if (isNotNull(this.slotTable)
         && (!isZero(GameScreen.pressedFlags[bitMasks[5]] ? 1 : 0)
            || isNonZero(Selection.isReady(this.slotTable) ? 1 : 0))) {
         GameScreen.pressedFlags[bitMasks[5]] = bitMasks[0] != 0;
         GameScreen.flagsExtra = bitMasks[0] != 0;
         Selection.flagState = bitMasks[7];
         GameScreen.flagsOther = bitMasks[0] != 0;
         if (isNotNull(this.slotTable)) {
            this.slotTable.refresh();
         }

         Selection.flagState = bitMasks[7];
      }

      if (isNotNull(this.count)
         && (!isZero(GameScreen.pressedFlags[bitMasks[4]] ? 1 : 0)
            || isNonZero(Selection.isReady(this.count) ? 1 : 0))) {
         GameScreen.pressedFlags[bitMasks[4]] = bitMasks[0] != 0;
         GameScreen.flagsExtra = bitMasks[0] != 0;
         // Here flagsOther is reset before flagState is set, the reverse of the two branches
         // above; the stored values are the same.
         GameScreen.flagsOther = bitMasks[0] != 0;
         Selection.flagState = bitMasks[7];
         if (isNotNull(this.count)) {
            this.count.refresh();
         }

         Selection.flagState = bitMasks[7];
      }

      // Runs on every call, whether or not any request refreshed.
      GameScreen.flushState();
      GameScreen.finish();
   }

   public static void cinitclone() {
      init();
   }

   private static void init() {
      bitMasks = new int[8];
      bitMasks[0] = ((0x9a ^ 0xb7) << (" ".length() << " ".length()) ^ 44 + 134 - 116 + 117) << " ".length()
         & ((0xa ^ 0x5f ^ (0xd ^ 0x24) << " ".length()) << " ".length() ^ -" ".length());
      bitMasks[1] = " ".length() << "   ".length();
      bitMasks[2] = " ".length();
      bitMasks[3] = " ".length() << " ".length();
      bitMasks[4] = (0x7b ^ 0x68) << "   ".length() ^ 91 + 90 - 113 + 81;
      bitMasks[5] = "   ".length() << (" ".length() << " ".length());
      bitMasks[6] = 0x87 ^ 0x82;
      // This is minus one, since " ".length() is one.
      bitMasks[7] = -" ".length();
   }

   private static boolean isNotNull(Object object) {
      return object != null;
   }

   private static boolean isNonZero(int number) {
      return number != 0;
   }

   private static boolean isZero(int i) {
      return i == 0;
   }

   public static void clears() {
      bitMasks = null;
   }
}
