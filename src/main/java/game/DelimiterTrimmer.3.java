/*
 * Lays out the screen from the settings' start and end positions. The constructor picks the cursor
 * range and row bounds, then places a factory, two captioned buttons and two empty fields relative
 * to those rows, with every number taken from the static constants8 table. Cursor rows must be set
 * first because the later coordinates read them.
 */
package game;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener {
   private static int SlotTable;
   private static int TaskBase;
   private static int flags;
   private static int[] constants8;

   public DelimiterTrimmer() {
      // When compareIndex is false, both row bounds come from the settings positions; otherwise
      // rowEnd is fixed at constants8[1].
      if (!compareIndex(Settings.startPos, constants8[14])) {
         Cursor.setRange(constants8[16], constants8[17]);
         Cursor.rowStart = (Settings.startPos - constants8[16]) / constants8[0];
         Cursor.rowEnd = (Settings.endPos - constants8[18]) / constants8[0];
      } else {
         Cursor.setRange(constants8[14], constants8[15]);
         Cursor.rowStart = (Settings.startPos - constants8[14]) / constants8[0];
         Cursor.rowEnd = constants8[1];
      }

      SlotTable = constants8[4];
      factory = new Factory();
      factory.autoTask = Assets.defaultStyle;
      factory.offsetY = constants8[19];
      factory.sequence = Cursor.rowStart + constants8[20];
      // centered horizontally within the cursor's span
      factory.sequence = Cursor.rowStart + Cursor.span / constants8[0] - factory.offsetY / constants8[0];
      factory.buffer = Cursor.rowEnd + constants8[21];
      // This runs after sequence is computed, so the centering above used the offsetY from
      // constants8[19].
      if (compareIndex(Settings.startPos, constants8[14])) {
         factory.offsetY = constants8[22];
      }

      factory.count = constants8[5];
      // checksum ends up true exactly when constants8[4] is non-zero.
      if (!(constants8[4] != 0)) {
         factory.checksum = false;
      } else {
         factory.checksum = true;
      }

      factory.setRange(constants8[1]);
      SlotTable = constants8[4];
      TaskBase = constants8[1];
      primaryButton = new Sprite(Assets.primaryCaption, this, constants8[23], null);
      secondaryButton = new Sprite(Assets.secondaryCaption, this, constants8[24], null);
      // Both fields share the same centered x and differ only in their vertical offset below
      // rowEnd.
      upperField = new Sprite("", this, constants8[25], Cursor.rowStart + Cursor.span / constants8[0] - FullScreenApp.fieldWidth / constants8[0], Cursor.rowEnd + constants8[26] + constants8[27]);
      lowerField = new Sprite("", this, constants8[28], Cursor.rowStart + Cursor.span / constants8[0] - FullScreenApp.fieldWidth / constants8[0], Cursor.rowEnd + constants8[26] + constants8[26]);
      currentTask = factory.taskBase;
   }
}
