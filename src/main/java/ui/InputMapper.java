/*
 * Translates device key codes into slot flags in MainCanvas's shared flags and states arrays, then
 * later consumes those slots to fire up to three soft keys. It also redraws a tile and the soft
 * key layer through Painter. Every slot index, boolean and mode value comes from one static table
 * built when the class loads. The key-code overload records input, the no-argument overload acts
 * on it, and the GraphicsContext overload draws.
 */
package ui;

public abstract class InputMapper {
   /**
    * Table of slot indices and values read by every instance method; clears nulls it, so
    * cinitclone must run again before any method is used.
    */
   private static int[] bitMasks;
   public SoftKey FlagHolder;
   public SoftKey SlotTable;
   public SoftKey count;


   public void refresh(GraphicsContext g) {
      // Moving by the negated current offsets returns the origin to zero, so the tile and soft
      // keys draw in absolute coordinates.
      g.moveBy(-g.getDx(), -g.getDy());
      g.drawTile(bitMasks[0], bitMasks[0], MainCanvas.x, MainCanvas.y);
      Painter.onRefresh(g);
      Painter.onRefresh(g, this.FlagHolder, this.SlotTable, this.count);
   }

   // Maps device key codes to key slots and marks them as pressed.
   public void refresh(int keyCode) {
      // Each pair of codes shares one slot, and both arrays get the same boolean from entry 2; any
      // other code changes nothing.
      switch(keyCode) {
      case -39:
      case -2:
         MainCanvas.flags[bitMasks[1]] = bitMasks[2] != 0;
         MainCanvas.states[bitMasks[1]] = bitMasks[2] != 0;
         return;
      case -38:
      case -1:
         MainCanvas.flags[bitMasks[3]] = bitMasks[2] != 0;
         MainCanvas.states[bitMasks[3]] = bitMasks[2] != 0;
         return;
      case -22:
      case -7:
         MainCanvas.flags[bitMasks[4]] = bitMasks[2] != 0;
         MainCanvas.states[bitMasks[4]] = bitMasks[2] != 0;
         return;
      case -21:
      case -6:
         MainCanvas.flags[bitMasks[5]] = bitMasks[2] != 0;
         MainCanvas.states[bitMasks[5]] = bitMasks[2] != 0;
         return;
      case -5:
      case 10:
         MainCanvas.flags[bitMasks[6]] = bitMasks[2] != 0;
         MainCanvas.states[bitMasks[6]] = bitMasks[2] != 0;
         return;
      default:
      }
   }

   // Fires each soft key whose slot was pressed or whose check passes, consuming the press.
   public void refresh() {
      // Each key uses the states slot that the key-code overload writes for it, entries 6, 5 and
      // 4, and fires on that slot or on TileRenderer.check.
      if(null != this.SlotTable && (MainCanvas.states[bitMasks[6]] || TileRenderer.check(this.SlotTable))) {
         MainCanvas.states[bitMasks[6]] = bitMasks[0] != 0;
         MainCanvas.pressed = bitMasks[0] != 0;
         TileRenderer.mode = bitMasks[7];
         MainCanvas.dirty = bitMasks[0] != 0;
         if(null != this.SlotTable) {
            this.SlotTable.reset();
         }

         TileRenderer.mode = bitMasks[7];
      }

      if(null != this.FlagHolder && (MainCanvas.states[bitMasks[5]] || TileRenderer.check(this.FlagHolder))) {
         MainCanvas.states[bitMasks[5]] = bitMasks[0] != 0;
         MainCanvas.pressed = bitMasks[0] != 0;
         TileRenderer.mode = bitMasks[7];
         MainCanvas.dirty = bitMasks[0] != 0;
         if(null != this.FlagHolder) {
            this.FlagHolder.reset();
         }

         TileRenderer.mode = bitMasks[7];
      }

      if(null != this.count && (MainCanvas.states[bitMasks[4]] || TileRenderer.check(this.count))) {
         MainCanvas.states[bitMasks[4]] = bitMasks[0] != 0;
         MainCanvas.pressed = bitMasks[0] != 0;
         MainCanvas.dirty = bitMasks[0] != 0;
         TileRenderer.mode = bitMasks[7];
         if(null != this.count) {
            this.count.reset();
         }

         TileRenderer.mode = bitMasks[7];
      }

      // Runs on every call, even when no key fired.
      MainCanvas.flush();
      MainCanvas.sync();
   }

   static {
      // Registers the class before building the table, so the table exists before any instance
      // method can run.
      Static.regClass(25);
      cinitclone();
   }

   public static void cinitclone() {
      initBitMasks();
   }

   private static void initBitMasks() {
      // Entries 1 and 3 through 6 index MainCanvas slots, entries 0 and 2 become booleans, and
      // entry 7 is assigned to TileRenderer.mode.
      bitMasks = new int[8];
      bitMasks[0] = ((0x9a ^ 0xb7) << (" ".length() << " ".length()) ^ 44 + 134 - 116 + 117) << " ".length() & ((0xa ^ 0x5f ^ (0xd ^ 0x24) << " ".length()) << " ".length() ^ -" ".length());
      bitMasks[1] = " ".length() << "   ".length();
      bitMasks[2] = " ".length();
      bitMasks[3] = " ".length() << " ".length();
      bitMasks[4] = (0x7b ^ 0x68) << "   ".length() ^ 91 + 90 - 113 + 81;
      bitMasks[5] = "   ".length() << (" ".length() << " ".length());
      bitMasks[6] = 0x87 ^ 0x82;
      bitMasks[7] = -" ".length();
   }

   public static void clears() {
      // Afterward every method throws NullPointerException on the table read until cinitclone
      // rebuilds it.
      bitMasks = null;
   }
}
