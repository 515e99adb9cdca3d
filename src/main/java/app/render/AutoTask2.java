/*
 * Runs an automated quest one action per call. execute reports completion once pool.step reaches
 * 9, turns the task off when hp is zero or below, and travels to or talks at target when no quest
 * part is active or the last part is reached; otherwise it hands off to runStep. runStep switches
 * on pool.step (stages 0 to 8) and then on pool.task.index, sending dialog, key and label commands
 * through Service, Controller and Menu, or inherited movement calls when MapState.current differs
 * from the expected value. Every number comes from the static codes table, which must be filled
 * before any method reads it.
 */
package app.render;

public class AutoTask2 extends TaskBase {
   // Constant table used by the stages below
   private static int[] codes;

   static {
      // Class initialisation runs this before any constructor or static method, so codes is filled
      // before isFinished or runStep index it.
      Static.regClass(118);
      cinitclone();
   }

   public AutoTask2() {
      super.init();
   }

   /**
    * codes[0] is 9, codes[1] is 1 and codes[2] is 0, so this returns true exactly when pool.step
    * is at least 9: step 8 still reaches runStep, step 9 ends the task.
    */
   public boolean isFinished(BufferPool pool) {
      return isGreaterOrEqual(pool.step, codes[0])?codes[1] != 0:codes[2] != 0;
   }

   // Each case handles one stage; the task index selects the action inside it
   public void runStep(BufferPool pool, int target, byte slot) {
      // Only stages 7 and 8 use target; slot picks both the dialog table and the receiver of each
      // key.
      switch(pool.step) {
      case 0: {
         Table table = DialogTable.tables[slot];

         // Takes the first row whose first column equals the fixed label and passes its row index
         // to sendText. If no row matches, nothing is sent and Menu.sendDone is not called.
         for(int i = codes[2]; !isGreaterOrEqual(i, table.rows.length); ++i) {
            if(isNonZero(table.rows[i][codes[2]].equals("Nói chuyện")?1:0)) {
               Service.sendText(slot, i, codes[2]);
               Menu.sendDone();
               return;
            }
         }

         return;
      }
      case 1:
         // Indexes 0 to 4 (codes 2, 1, 3, 4, 5): index 0 sends dialog row 0 then key 1, and
         // indexes 1 to 4 send keys 0, 1, 2 and 0. Any other index returns without sending
         // anything.
         if(isZero(pool.task.index)) {
            Service.sendText(slot, codes[2], codes[2]);
            Controller.getInstance().sendKey(slot, codes[1]);
            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[1])) {
            Controller.getInstance().sendKey(slot, codes[2]);
            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[3])) {
            Controller.getInstance().sendKey(slot, codes[1]);
            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[4])) {
            Controller.getInstance().sendKey(slot, codes[3]);
            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[5])) {
            Controller.getInstance().sendKey(slot, codes[2]);
            Menu.sendDone();
         } else {
            return;
         }
         break;
      case 2:
         if(isZero(pool.task.index)) {
            int i = codes[2];

            // Linear search for the first non-null entry whose kind.id is codes[6] (194); only
            // that first match gets sendLabel, and Menu.sendDone below runs even when nothing
            // matches.
            while(!isGreaterOrEqual(i, pool.entries.length)) {
               Slot entry;
               if(!isNotNull(entry = pool.entries[i]) || !equalInts(entry.kind.id, codes[6])) {
                  ++i;
                  continue;
               }

               Controller.getInstance().sendLabel(entry.label);
               break;
            }

            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[1])) {
            // Compares MapState.current with codes[7] (22): on a match it sets pending to -1 and
            // sends row 0 with 1, otherwise it calls runBase with 22 and three -1 arguments, so
            // the row is sent only on a later call once the value matches.
            if(equalInts(MapState.current, codes[7])) {
               this.setPending(codes[8]);
               this.sendRow(codes[2], codes[1]);
            } else {
               this.runBase(codes[7], codes[8], codes[8], codes[8]);
            }
         }
         break;
      case 3:
         if(isZero(pool.task.index)) {
            // Blocks the calling thread for 2000 ms, then sends text row 4 with 0 and sendLayer(9,
            // 0, 3).
            TaskBase.pause(2000L);
            Service.sendText(codes[5], codes[2], codes[2]);
            Controller.getInstance().sendLayer(codes[0], codes[2], codes[4]);
            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[1])) {
            int i = codes[2];

            while(!isGreaterOrEqual(i, pool.entries.length)) {
               Slot entry;
               if(!isNotNull(entry = pool.entries[i]) || !equalInts(entry.kind.id, codes[9])) {
                  ++i;
                  continue;
               }

               Controller.getInstance().sendLabel(entry.label);
               break;
            }

            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[3])) {
            // Indexes 2 and 3 both check codes[9] (23) and differ only in the row sent, 1 versus
            // 2.
            if(equalInts(MapState.current, codes[9])) {
               this.setPending(codes[8]);
               this.sendRow(codes[1], codes[1]);
            } else {
               this.runBase(codes[9], codes[8], codes[8], codes[8]);
            }
         } else if(equalInts(pool.task.index, codes[4])) {
            if(equalInts(MapState.current, codes[9])) {
               this.setPending(codes[8]);
               this.sendRow(codes[3], codes[1]);
            } else {
               this.runBase(codes[9], codes[8], codes[8], codes[8]);
            }
         }
         break;
      case 4:
         if(isZero(pool.task.index)) {
            // Index 0 checks 21 and sends row -1; index 1 checks 21 with pending 209 and row 3;
            // index 2 checks 23 instead, with pending 210 and row 4.
            if(equalInts(MapState.current, codes[10])) {
               this.setPending(codes[8]);
               this.sendRow(codes[8], codes[1]);
            } else {
               this.runBase(codes[10], codes[8], codes[8], codes[8]);
            }
         } else if(equalInts(pool.task.index, codes[1])) {
            if(equalInts(MapState.current, codes[10])) {
               this.setPending(codes[11]);
               this.sendRow(codes[4], codes[1]);
            } else {
               this.runBase(codes[10], codes[8], codes[8], codes[8]);
            }
         } else if(equalInts(pool.task.index, codes[3])) {
            if(equalInts(MapState.current, codes[9])) {
               this.setPending(codes[12]);
               this.sendRow(codes[5], codes[1]);
            } else {
               this.runBase(codes[9], codes[8], codes[8], codes[8]);
            }
         }
         break;
      case 5:
         if(isZero(pool.task.index)) {
            // Both indexes check codes[13] (20); index 0 sends row 3 with pending -1, index 1
            // sends row 54 with pending 211.
            if(equalInts(MapState.current, codes[13])) {
               this.setPending(codes[8]);
               this.sendRow(codes[4], codes[1]);
            } else {
               this.runBase(codes[13], codes[8], codes[8], codes[8]);
            }
         } else if(equalInts(pool.task.index, codes[1])) {
            if(equalInts(MapState.current, codes[13])) {
               this.setPending(codes[14]);
               this.sendRow(codes[15], codes[1]);
            } else {
               this.runBase(codes[13], codes[8], codes[8], codes[8]);
            }
         }
         break;
      case 6:
         if(isZero(pool.task.index)) {
            if(equalInts(MapState.current, codes[16])) {
               this.setPending(codes[8]);
               this.sendRow(codes[8], codes[1]);
            } else {
               this.runBase(codes[16], codes[8], codes[8], codes[8]);
            }
         } else if(equalInts(pool.task.index, codes[1])) {
            // Indexes 1 to 3 call runBase with 2, 71 and 26 and then pause 500 ms, with no
            // MapState check, so each repeats on every call for as long as that index holds.
            super.runBase(codes[3], codes[17], codes[8], codes[8]);
            TaskBase.pause(500L);
         } else if(equalInts(pool.task.index, codes[3])) {
            super.runBase(codes[18], codes[17], codes[8], codes[8]);
            TaskBase.pause(500L);
         } else if(equalInts(pool.task.index, codes[4])) {
            super.runBase(codes[16], codes[17], codes[8], codes[8]);
            TaskBase.pause(500L);
         }
         break;
      case 7:
         if(isZero(pool.task.index)) {
            // Index 0 checks codes[18] (71). Indexes 1 to 15 then run in sequence: index 1 first
            // calls runBase with target, then sends row 0 and key 1. Keys for 2 to 15 are 0, 1, 1,
            // 2, 2, 0, 2, 2, 1, 0, 1, 2, 2, 1, and indexes 6 and 11 also send dialog row 0 first.
            // Index 16 or higher does nothing.
            if(equalInts(MapState.current, codes[18])) {
               this.setPending(codes[8]);
               this.sendRow(codes[8], codes[1]);
            } else {
               this.runBase(codes[18], codes[8], codes[8], codes[8]);
            }
         } else if(equalInts(pool.task.index, codes[1])) {
            super.runBase(target, codes[17], codes[8], codes[8]);
            Service.sendText(slot, codes[2], codes[2]);
            Controller.getInstance().sendKey(slot, codes[1]);
            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[3])) {
            Controller.getInstance().sendKey(slot, codes[2]);
            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[4])) {
            Controller.getInstance().sendKey(slot, codes[1]);
            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[5])) {
            Controller.getInstance().sendKey(slot, codes[1]);
            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[19])) {
            Controller.getInstance().sendKey(slot, codes[3]);
            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[20])) {
            Service.sendText(slot, codes[2], codes[2]);
            Controller.getInstance().sendKey(slot, codes[3]);
            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[21])) {
            Controller.getInstance().sendKey(slot, codes[2]);
            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[22])) {
            Controller.getInstance().sendKey(slot, codes[3]);
            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[0])) {
            Controller.getInstance().sendKey(slot, codes[3]);
            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[23])) {
            Controller.getInstance().sendKey(slot, codes[1]);
            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[24])) {
            Service.sendText(slot, codes[2], codes[2]);
            Controller.getInstance().sendKey(slot, codes[2]);
            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[25])) {
            Controller.getInstance().sendKey(slot, codes[1]);
            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[26])) {
            Controller.getInstance().sendKey(slot, codes[3]);
            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[27])) {
            Controller.getInstance().sendKey(slot, codes[3]);
            Menu.sendDone();
         } else if(equalInts(pool.task.index, codes[28])) {
            Controller.getInstance().sendKey(slot, codes[1]);
            Menu.sendDone();
         }
         break;
      case 8: {
         // Index 0 checks codes[16] (26) and then leaves the switch.
         if(isZero(pool.task.index)) {
            if(equalInts(MapState.current, codes[16])) {
               this.setPending(codes[8]);
               this.sendRow(codes[8], codes[1]);
            } else {
               this.runBase(codes[16], codes[8], codes[8], codes[8]);
            }
            break;
         }

         // Any non-zero index moves toward target, opens the dialog for slot, then scans rows as
         // stage 0 does, but pauses 1000 ms after sending.
         super.runBase(target, codes[17], codes[8], codes[8]);
         Service.openNpc(slot);
         Table table = DialogTable.tables[slot];

         for(int i = codes[2]; !isGreaterOrEqual(i, table.rows.length); ++i) {
            if(isNonZero(table.rows[i][codes[2]].equals("Nói chuyện")?1:0)) {
               Service.sendText(slot, i, codes[2]);
               Menu.sendDone();
               TaskBase.pause(1000L);
               return;
            }
         }
         break;
      }
      default:
         break;
      }

   }

   public final void execute() {
      BufferPool pool = BufferPool.current();
      if(isNonZero(this.isFinished(pool)?1:0)) {
         Service.log("Xong!");
         Painter.show();
      } else {
         byte target = Service.slotCount();
         byte slot = Service.lastSlot();
         // Reads hp from a fresh BufferPool.current() call; codes[2] != 0 is false, so this passes
         // false to setActive.
         if(isNonPositive(BufferPool.current().hp)) {
            TaskBase.setActive(codes[2] != 0);
         } else if(isNull(pool.task)) {
            if(notEqualInts(MapState.current, target)) {
               super.runBase(target, codes[17], codes[8], codes[8]);
            } else {
               Service.sendText(slot, codes[2], codes[2]);
               Controller.getInstance().sendKey(slot, codes[2]);
               Menu.sendDone();
               pending = codes[8];
            }
         } else if(isGreaterOrEqual(pool.task.index, pool.task.parts.length - codes[1])) {
            if(notEqualInts(MapState.current, target)) {
               super.runBase(target, codes[17], codes[8], codes[8]);
            } else {
               Service.sendText(slot, codes[2], codes[2]);
               Controller.getInstance().sendKey(slot, codes[2]);
               Menu.sendDone();
               pending = codes[8];
            }
         } else {
            this.runStep(pool, target, slot);
         }

      }
   }

   public String toString() {
      return "Auto Nhiệm Vụ 10";
   }

   public static void cinitclone() {
      initCodes();
   }

   /**
    * The expressions below evaluate to 9, 1, 0, 2, 3, 4 for indexes 0 to 5, -1 for index 8, -2 for
    * index 17, and 5, 6, 7, 8, 10, 11, 12, 13, 14, 15 for indexes 19 to 28. Together with indexes
    * 0 to 4 and 9 they give stage 7 task indexes 0 to 15 with no gaps.
    */
   private static void initCodes() {
      codes = new int[29];
      codes[0] = 9;
      codes[1] = " ".length();
      codes[2] = 0;
      codes[3] = " ".length() << " ".length();
      codes[4] = "   ".length();
      codes[5] = " ".length() << (" ".length() << " ".length());
      codes[6] = (234 ^ 139) << " ".length();
      codes[7] = (133 ^ 142) << " ".length();
      codes[8] = -" ".length();
      codes[9] = 23;
      codes[10] = 187 ^ 174;
      // Evaluates to 124 + 100 - 68 + 53 = 209.
      codes[11] = ((39 ^ 56) << (" ".length() << " ".length())) + ((98 ^ 123) << (" ".length() << " ".length())) - ((106 ^ 123) << (" ".length() << " ".length())) + (25 ^ 44);
      codes[12] = (247 ^ 158) << " ".length();
      codes[13] = (36 ^ 33) << (" ".length() << " ".length());
      codes[14] = 211;
      codes[15] = (110 ^ 117) << " ".length();
      // The shift binds tighter than ^, so this is (7 ^ 10) << 1 = 13 << 1 = 26.
      codes[16] = (36 ^ 35 ^ (46 ^ 43) << " ".length()) << " ".length();
      codes[17] = -"  ".length();
      // Evaluates to 63 ^ (15 << 3) = 63 ^ 120 = 71.
      codes[18] = 58 ^ 5 ^ (65 ^ 78) << "   ".length();
      codes[19] = 88 ^ 93;
      codes[20] = "   ".length() << " ".length();
      codes[21] = 7;
      codes[22] = " ".length() << "   ".length();
      codes[23] = (50 ^ 55) << " ".length();
      codes[24] = 155 ^ 144;
      codes[25] = "   ".length() << (" ".length() << " ".length());
      codes[26] = 13;
      codes[27] = 14;
      codes[28] = 67 ^ 76;
   }

   /**
    * Each of these helpers returns the plain Java comparison result with no added handling.
    */
   private static boolean equalInts(int first, int second) {
      return first == second;
   }

   private static boolean isGreaterOrEqual(int first, int second) {
      return first >= second;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonPositive(int value) {
      return value <= 0;
   }

   private static boolean notEqualInts(int first, int second) {
      return first != second;
   }

   /**
    * After this runs, codes is null, and any later isFinished, runStep or execute call throws
    * NullPointerException. The static block does not run again; calling cinitclone refills the
    * table.
    */
   public static void clears() {
      codes = null;
   }
}
