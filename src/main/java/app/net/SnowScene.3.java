/*
 * Holds the state of one entry built around a shared Drawable and an optional slot table of
 * SkillEffItem entries, and answers questions about that state. copy() makes an independent
 * instance with its own slot entries, and getItem builds on it to produce a copy at another index
 * whose slot offsets are scaled by the index change. The predicates compare drawable.type,
 * drawable.level or checkState against entries of the static constants array, and two formatters
 * render lastActionTime either as a GMT+7 date and time or as a coarse age. Every method and every
 * instance field initializer reads constants, so the class's static block must have filled it
 * before any instance is built, and clears() undoes that.
 */
package app.net;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;

public final class SnowScene {
   /**
    * Filled by initConstants during class initialization and read by every comparison and boolean
    * result here; because field initializers below read entry 0, constructing an instance while it
    * is null throws NullPointerException.
    */
   private static int[] constants;
   public int offset;
   public int count;
   public int limit;
   /**
    * Current position; getItem moves a copy to a new value and scales slot offsets by the
    * difference, and isIndexAtCount compares it with getCount().
    */
   public int index;
   public int index2;
   public Image image;
   public boolean cursor;
   public boolean enabled;
   /**
    * Compared with constants entries by the isState* and isListedState predicates.
    */
   public int checkState;
   /**
    * Like autoPick, frameCount5 and checkLanguage, taken from constants entry 0 at construction
    * time.
    */
   public boolean paused = constants[0] != 0;
   /**
    * Required by every type and level predicate and by getCount and resetElapsed; a null value
    * there throws NullPointerException.
    */
   public Drawable drawable;
   public int BuffTask;
   public boolean autoPick = constants[0] != 0;
   public int outBuffer;
   public long scanTime = 0L;
   public int frameCount5 = constants[0];
   /**
    * Read in milliseconds: formatElapsed treats it as a point in time, formatAge as a length of
    * time, and a value of zero or less gives the empty label in both.
    */
   public long lastActionTime;
   public long lastScanTime = 0L;
   public boolean checkLanguage = constants[0] != 0;
   /**
    * Holds SkillEffItem entries, since every loop casts elements to that type; may be null, and
    * each method checks that before iterating.
    */
   public SlotTable slotTable;
   public int level2;
   public int startAutoWait;
   public Title title;
   public int AutoPkWaiter;
   public long poll = 0L;

   /**
    * Shares the drawable reference but gives the copy fresh SkillEffItem objects, so getItem can
    * change offsets on the copy without touching this instance; image, title and the flag and time
    * fields not assigned below keep their constructor defaults.
    */
   public final SnowScene copy() {
      SnowScene result;
      (result = new SnowScene()).drawable = this.drawable;
      // A null slot table stays null in the copy.
      if (isNotNull(this.slotTable)) {
         result.slotTable = new SlotTable();
         int i = constants[0];
         "".length();
         if (" ".length() << " ".length() <= (((0x45 ^ 0x14) << " ".length() ^ 84 + 35 - -20 + 0) << " ".length() & ((141 + 86 - 167 + 111 ^ (0x1d ^ 0x5c) << " ".length()) << " ".length() ^ -" ".length()))) {
            return null;
         }

         for(; !isAtLeast(i, this.slotTable.size()); ++i) {
            SkillEffItem item;
            (item = new SkillEffItem()).count = ((SkillEffItem)this.slotTable.elementAt(i)).count;
            item.offset = ((SkillEffItem)this.slotTable.elementAt(i)).offset;
            result.slotTable.addElement(item);
         }
      }

      // Copies the plain values; because these are ints and booleans, later changes to either
      // instance do not affect the other.
      result.count = this.count;
      result.offset = this.offset;
      result.outBuffer = this.outBuffer;
      result.lastActionTime = this.lastActionTime;
      result.cursor = this.cursor;
      result.limit = this.limit;
      result.index = this.index;
      result.index2 = this.index2;
      result.BuffTask = this.BuffTask;
      result.AutoPkWaiter = this.AutoPkWaiter;
      result.startAutoWait = this.startAutoWait;
      result.checkState = this.checkState;
      result.enabled = this.enabled;
      return result;
   }

   // Returns a copy moved to the given index; slot values grow by the index difference times a per-id factor.
   public final SnowScene getItem(int i) {
      SnowScene result;
      (result = this.copy()).cursor = constants[1] != 0;
      int diff;
      // Example: index 2 and i = 5 give diff = 3, so a matching slot's offset grows by 3 times its
      // factor; a smaller i gives a negative diff and shrinks offsets, and diff 0 returns the copy
      // with its index unchanged.
      if (isZero(diff = i - result.index)) {
         return result;
      } else {
         result.index = i;
         if (isNotNull(result.slotTable)) {
            int i2 = constants[0];
            "".length();
            if (" ".length() << (" ".length() << " ".length()) <= 0) {
               return null;
            }

            for(; !isAtLeast(i2, result.slotTable.size()); ++i2) {
               SkillEffItem item;
               // Tests the id against groups in order: entries 2–3 take factor entry 12, entries
               // 4–6 take entry 7, entries 7–15 take entry 25, entries 16–21 take entry 24, and
               // entry 22 takes entry 23. Any other id keeps its offset, and an id that matches
               // more than one group takes the factor of the first group tested.
               if (isNotEqual((item = (SkillEffItem)result.slotTable.elementAt(i2)).count.id, constants[2]) && isNotEqual(item.count.id, constants[3])) {
                  if (isNotEqual(item.count.id, constants[4]) && isNotEqual(item.count.id, constants[5]) && isNotEqual(item.count.id, constants[6])) {
                     if (isNotEqual(item.count.id, constants[7]) && isNotEqual(item.count.id, constants[8]) && isNotEqual(item.count.id, constants[9]) && isNotEqual(item.count.id, constants[10]) && isNotEqual(item.count.id, constants[11]) && isNotEqual(item.count.id, constants[12]) && isNotEqual(item.count.id, constants[13]) && isNotEqual(item.count.id, constants[14]) && isNotEqual(item.count.id, constants[15])) {
                        if (isNotEqual(item.count.id, constants[16]) && isNotEqual(item.count.id, constants[17]) && isNotEqual(item.count.id, constants[18]) && isNotEqual(item.count.id, constants[19]) && isNotEqual(item.count.id, constants[20]) && isNotEqual(item.count.id, constants[21])) {
                           if (isEqual(item.count.id, constants[22])) {
                              item.offset += diff * constants[23];
                              "".length();
                              if ("   ".length() <= (((0x30 ^ 0x17) << " ".length() ^ (0xe0 ^ 0x8d)) << " ".length() & (((0xa0 ^ 0xab) << " ".length() ^ (0x75 ^ 0x40)) << " ".length() ^ -" ".length()))) {
                                 return null;
                              }
                           }
                        } else {
                           item.offset += diff * constants[24];
                           "".length();
                           if (" ".length() == 0) {
                              return null;
                           }
                        }
                     } else {
                        item.offset += diff * constants[25];
                        "".length();
                        if (-(0x61 ^ 0x65) >= 0) {
                           return null;
                        }
                     }
                  } else {
                     item.offset += diff * constants[7];
                     "".length();
                     if (" ".length() << " ".length() <= -" ".length()) {
                        return null;
                     }
                  }
               } else {
                  item.offset += diff * constants[12];
               }
            }

            return result;
         } else {
            return result;
         }
      }
   }

   /**
    * True only when drawable.type lies between zero and constants entry 12, both inclusive.
    */
   public final boolean isTypeUpTo15() {
      if (isNonNegative(this.drawable.type)) {
         if (isAtMost(this.drawable.type, constants[12])) {
            return constants[1] != 0;
         }
      }

      return constants[0] != 0;
   }

   /**
    * True only when drawable.type lies between entries 26 and 27, both inclusive.
    */
   public final boolean isTypeIn29To33() {
      if (isAtMost(constants[26], this.drawable.type)) {
         if (isAtMost(this.drawable.type, constants[27])) {
            return constants[1] != 0;
         }
      }

      return constants[0] != 0;
   }

   public final boolean isType34() {
      if (isEqual(this.drawable.type, constants[28])) {
         return constants[1] != 0;
      } else {
         return constants[0] != 0;
      }
   }

   /**
    * Converts lastActionTime to calendar fields and joins them as day/month/year followed by hour
    * "h" minute "'", with no zero padding, so 9:05 becomes "9h5'".
    */
   public final String formatElapsed() {
      if (isNonPositive(compareLong(this.lastActionTime, 0L))) {
         return Texts.emptyTimeLabel;
      } else {
         Calendar calendar;
         (calendar = Calendar.getInstance()).setTimeZone(TimeZone.getTimeZone("GMT+7"));
         calendar.setTime(new Date(this.lastActionTime));
         int hour = calendar.get(constants[8]);
         int minute = calendar.get(constants[9]);
         int day = calendar.get(constants[25]);
         // The month read from the calendar is shifted by entry 1 before printing.
         int month = calendar.get(constants[29]) + constants[1];
         int year = calendar.get(constants[1]);
         return new StringBuffer(String.valueOf(day)).append("/").append(month).append("/").append(year).append(" ").append(hour).append("h").append(minute).append("'").toString();
      }
   }

   // Expresses lastActionTime in the largest fitting unit: 30-day months, weeks, days, hours or minutes.
   public final String formatAge() {
      // Each branch tests the whole number of seconds against a unit size and divides with
      // truncation. Example: 200,000,000 ms gives 200,000 s, which is below the month and week
      // sizes but at least 86,400, so the result is "2 " followed by daysLabel.
      if (isNonPositive(compareLongs(this.lastActionTime, 0L))) {
         return Texts.emptyTimeLabel;
      } else if (isNonNegative(compareLongs(this.lastActionTime / 1000L, 2592000L))) {
         return new StringBuffer(String.valueOf(this.lastActionTime / 1000L / 2592000L)).append(" ").append(Texts.monthsLabel).toString();
      } else if (isNonNegative(compareLongs(this.lastActionTime / 1000L, 604800L))) {
         return new StringBuffer(String.valueOf(this.lastActionTime / 1000L / 604800L)).append(" ").append(Texts.weeksLabel).toString();
      } else if (isNonNegative(compareLongs(this.lastActionTime / 1000L, 86400L))) {
         return new StringBuffer(String.valueOf(this.lastActionTime / 1000L / 86400L)).append(" ").append(Texts.daysLabel).toString();
      } else if (isNonNegative(compareLongs(this.lastActionTime / 1000L, 3600L))) {
         return new StringBuffer(String.valueOf(this.lastActionTime / 1000L / 3600L)).append(" ").append(Texts.hoursLabel).toString();
      } else {
         String s;
         if (isNonNegative(compareLongs(this.lastActionTime / 1000L, 60L))) {
            s = new StringBuffer(String.valueOf(this.lastActionTime / 1000L / 60L)).append(" ").append(Texts.minutesLabel).toString();
            "".length();
            if (-" ".length() >= " ".length() << " ".length()) {
               return null;
            }
         } else {
            // Under 60 seconds the result is an empty string, not emptyTimeLabel.
            s = "";
         }

         return s;
      }
   }

   /**
    * Sets lastActionTime to zero unless isTypeIn29To33 is true, so afterwards both formatters
    * return emptyTimeLabel.
    */
   public final void resetElapsed() {
      if (isZero(this.isTypeIn29To33() ? 1 : 0)) {
         this.lastActionTime = 0L;
      }

   }

   /**
    * True when checkState equals any of entries 25, 23, 30 or 31.
    */
   public final boolean isState3To5Or39() {
      if (isNotEqual(this.checkState, constants[25]) && isNotEqual(this.checkState, constants[23]) && isNotEqual(this.checkState, constants[30]) && isNotEqual(this.checkState, constants[31])) {
         return constants[0] != 0;
      } else {
         return constants[1] != 0;
      }
   }

   /**
    * True if any of the five state predicates is true, tried in order and stopping at the first
    * match.
    */
   public final boolean isGroupedState() {
      if (isZero(this.isListedState() ? 1 : 0)) {
         if (isZero(this.isState7Or9() ? 1 : 0)) {
            if (isZero(this.isState14() ? 1 : 0)) {
               if (isZero(this.isState15() ? 1 : 0)) {
                  if (isZero(this.isState32() ? 1 : 0)) {
                     return constants[0] != 0;
                  }
               }
            }
         }
      }

      return constants[1] != 0;
   }

   /**
    * True when checkState equals any of the 18 constants entries listed in the condition.
    */
   public final boolean isListedState() {
      if (isNotEqual(this.checkState, constants[15]) && isNotEqual(this.checkState, constants[16]) && isNotEqual(this.checkState, constants[17]) && isNotEqual(this.checkState, constants[18]) && isNotEqual(this.checkState, constants[19]) && isNotEqual(this.checkState, constants[20]) && isNotEqual(this.checkState, constants[21]) && isNotEqual(this.checkState, constants[32]) && isNotEqual(this.checkState, constants[33]) && isNotEqual(this.checkState, constants[26]) && isNotEqual(this.checkState, constants[22]) && isNotEqual(this.checkState, constants[13]) && isNotEqual(this.checkState, constants[14]) && isNotEqual(this.checkState, constants[6]) && isNotEqual(this.checkState, constants[29]) && isNotEqual(this.checkState, constants[2]) && isNotEqual(this.checkState, constants[4]) && isNotEqual(this.checkState, constants[28])) {
         return constants[0] != 0;
      }

      return constants[1] != 0;
   }

   /**
    * True when checkState equals entry 3 or entry 5.
    */
   public final boolean isState7Or9() {
      if (isNotEqual(this.checkState, constants[3]) && isNotEqual(this.checkState, constants[5])) {
         return constants[0] != 0;
      } else {
         return constants[1] != 0;
      }
   }

   /**
    * True only when checkState equals entry 11.
    */
   public final boolean isState14() {
      if (isEqual(this.checkState, constants[11])) {
         return constants[1] != 0;
      } else {
         return constants[0] != 0;
      }
   }

   /**
    * True only when checkState equals entry 12.
    */
   public final boolean isState15() {
      if (isEqual(this.checkState, constants[12])) {
         return constants[1] != 0;
      } else {
         return constants[0] != 0;
      }
   }

   /**
    * True only when checkState equals entry 34.
    */
   public final boolean isState32() {
      if (isEqual(this.checkState, constants[34])) {
         return constants[1] != 0;
      } else {
         return constants[0] != 0;
      }
   }

   /**
    * Uses the same constants entry as isType34, but tests checkState instead of drawable.type.
    */
   public final boolean isState34() {
      if (isEqual(this.checkState, constants[28])) {
         return constants[1] != 0;
      } else {
         return constants[0] != 0;
      }
   }

   /**
    * True when index has reached the level-dependent bound from getCount().
    */
   public final boolean isIndexAtCount() {
      if (isEqual(this.getCount(), this.index)) {
         return constants[1] != 0;
      } else {
         return constants[0] != 0;
      }
   }

   // Upper index bound that depends on the level band of the drawable.
   public final int getCount() {
      // Level bands are half-open: above zero and below entry 15 gives entry 30, [15, 35) gives
      // entry 4, [35, 36) gives entry 9, and [36, 37) gives entry 11, where the numbers name
      // constants entries. A level of zero or less, or at or above entry 37, falls through to
      // entry 22.
      if (isPositive(this.drawable.level) && isLess(this.drawable.level, constants[15])) {
         return constants[30];
      } else if (isAtLeast(this.drawable.level, constants[15]) && isLess(this.drawable.level, constants[35])) {
         return constants[4];
      } else if (isAtLeast(this.drawable.level, constants[35]) && isLess(this.drawable.level, constants[36])) {
         return constants[9];
      } else {
         int i;
         if (isAtLeast(this.drawable.level, constants[36]) && isLess(this.drawable.level, constants[37])) {
            i = constants[11];
            "".length();
            if (" ".length() << " ".length() > "   ".length()) {
               return (0x24 ^ 0x31) & ~(0x72 ^ 0x67);
            }
         } else {
            i = constants[22];
         }

         return i;
      }
   }

   /**
    * True when drawable.type is zero or equals entry 29, 30, 2 or 4.
    */
   public final boolean isEvenTypeUpTo8() {
      if (isNonZero(this.drawable.type)) {
         if (isNotEqual(this.drawable.type, constants[29])) {
            if (isNotEqual(this.drawable.type, constants[30])) {
               if (isNotEqual(this.drawable.type, constants[2])) {
                  if (isNotEqual(this.drawable.type, constants[4])) {
                     return constants[0] != 0;
                  }
               }
            }
         }
      }

      return constants[1] != 0;
   }

   /**
    * True when drawable.type equals entry 23, 25, 3 or 5.
    */
   public final boolean isOddTypeFrom3To9() {
      if (isNotEqual(this.drawable.type, constants[23])) {
         if (isNotEqual(this.drawable.type, constants[25])) {
            if (isNotEqual(this.drawable.type, constants[3])) {
               if (isNotEqual(this.drawable.type, constants[5])) {
                  return constants[0] != 0;
               }
            }
         }
      }

      return constants[1] != 0;
   }

   /**
    * True only when drawable.type equals entry 1.
    */
   public final boolean isType1() {
      if (isEqual(this.drawable.type, constants[1])) {
         return constants[1] != 0;
      } else {
         return constants[0] != 0;
      }
   }

   // Value of the first slot whose id is 85, or -1 when there is none.
   public final int getSlotCount() {
      // Skips null elements and returns the first match's offset, so later entries with the same
      // id are ignored; a null table also gives entry 39.
      if (isNotNull(this.slotTable)) {
         int i = constants[0];
         "".length();
         if (-"  ".length() > 0) {
            return ("   ".length() << "   ".length() ^ " ".length()) << " ".length() & (((0x79 ^ 0x76) << "   ".length() ^ (0x68 ^ 9)) << " ".length() ^ -" ".length());
         }

         while(!isAtLeast(i, this.slotTable.size())) {
            SkillEffItem item;
            if (isNotNull(item = (SkillEffItem)this.slotTable.elementAt(i)) && isEqual(item.count.id, constants[38])) {
               return item.offset;
            }

            ++i;
         }
      }

      return constants[39];
   }

   /**
    * Matches the argument against count.id, skipping null elements; a null or empty table gives
    * false.
    */
   public final boolean hasSlot(int i) {
      if (isNotNull(this.slotTable)) {
         int i1 = constants[0];
         "".length();
         if (((0x38 ^ 9) & ~(0x2b ^ 0x1a)) != 0) {
            return (" ".length() << "   ".length() & ~(" ".length() << "   ".length())) != 0;
         }

         while(!isAtLeast(i1, this.slotTable.size())) {
            SkillEffItem item;
            if (isNotNull(item = (SkillEffItem)this.slotTable.elementAt(i1)) && isEqual(item.count.id, i)) {
               return constants[1] != 0;
            }

            ++i1;
         }
      }

      return constants[0] != 0;
   }

   /**
    * Matches on count.kind, not count.id, and counts every matching non-null element; the count
    * starts from entry 0 and stays there when the table is null.
    */
   public final int countSlots(int i) {
      int count = constants[0];
      if (isNotNull(this.slotTable)) {
         int i1 = constants[0];
         "".length();
         if (null != null) {
            return (0x50 ^ 0x31) & ~(0xf1 ^ 0x90);
         }

         for(; !isAtLeast(i1, this.slotTable.size()); ++i1) {
            SkillEffItem item;
            if (isNotNull(item = (SkillEffItem)this.slotTable.elementAt(i1)) && isEqual(item.count.kind, i)) {
               ++count;
            }
         }
      }

      return count;
   }

   /**
    * Public way to rebuild constants, for example after clears() has dropped the array.
    */
   public static void cinitclone() {
      initConstants();
   }

   /**
    * Allocates a new 40-entry array on each call and assigns every index; entry 1 is the length of
    * a one-character string and entry 39 is its negation.
    */
   private static void initConstants() {
      (constants = new int[40])[0] = (0x3e ^ 0x11) << " ".length() & ~((0x62 ^ 0x4d) << " ".length());
      constants[1] = " ".length();
      constants[2] = "   ".length() << " ".length();
      constants[3] = 0x5a ^ 0x5d;
      constants[4] = " ".length() << "   ".length();
      constants[5] = 0x48 ^ 0x41;
      constants[6] = 0x50 ^ 0x43;
      constants[7] = (0x65 ^ 0x60) << " ".length();
      constants[8] = 161 ^ 192 ^ (0x4e ^ 0x7b) << " ".length();
      constants[9] = "   ".length() << (" ".length() << " ".length());
      constants[10] = 179 ^ 190;
      constants[11] = (0x9a ^ 0x9d ^ (0x6e ^ 0x4d) << " ".length() & ~((0x39 ^ 0x1a) << " ".length())) << " ".length();
      constants[12] = 0x5f ^ 0x50;
      constants[13] = 138 ^ 155;
      constants[14] = (0x90 ^ 0x99) << " ".length();
      constants[15] = (0xb1 ^ 0xb4) << (" ".length() << " ".length());
      constants[16] = 0x46 ^ 0x53;
      constants[17] = (0xaa ^ 0xa1) << " ".length();
      constants[18] = (0x12 ^ 7) << " ".length() ^ (0x10 ^ 0x2d);
      constants[19] = "   ".length() << "   ".length();
      constants[20] = 0x21 ^ 0x48 ^ (0x9b ^ 0x9c) << (" ".length() << (" ".length() << " ".length()));
      constants[21] = ((0x4c ^ 0xb) << " ".length() ^ 112 + 88 - 122 + 53) << " ".length();
      constants[22] = " ".length() << (" ".length() << (" ".length() << " ".length()));
      constants[23] = "   ".length();
      constants[24] = ((0xb3 ^ 0x88) << " ".length() ^ (0x85 ^ 0xb8)) << " ".length();
      constants[25] = (0x7f ^ 0x72) << "   ".length() ^ (0xdf ^ 0xb2);
      constants[26] = 0x9c ^ 0xa5 ^ (0xb9 ^ 0xb0) << (" ".length() << " ".length());
      constants[27] = 103 + 63 - 97 + 70 ^ (0x7f ^ 0x2a) << " ".length();
      constants[28] = (0x34 ^ 0x25) << " ".length();
      constants[29] = " ".length() << " ".length();
      constants[30] = " ".length() << (" ".length() << " ".length());
      constants[31] = (0x2f ^ 0x14) << " ".length() ^ (0x23 ^ 0x72);
      constants[32] = 0xb0 ^ 0xab;
      constants[33] = (0x8d ^ 0x98 ^ (0x6d ^ 0x64) << " ".length()) << (" ".length() << " ".length());
      constants[34] = " ".length() << (0x81 ^ 0x84);
      constants[35] = ((0xb1 ^ 0xba) << "   ".length() ^ (0x9c ^ 0xc1)) << "   ".length();
      constants[36] = ((0x19 ^ 0x24) << " ".length() ^ (0xdb ^ 0xb8)) << " ".length();
      constants[37] = ((0xe3 ^ 0xc2) << (" ".length() << " ".length()) ^ 27 + 72 - -8 + 32) << (" ".length() << " ".length());
      constants[38] = 0xf3 ^ 0xa6;
      constants[39] = -" ".length();
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   private static boolean isAtLeast(int a, int b) {
      return a >= b;
   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   private static boolean isAtMost(int a, int b) {
      return a <= b;
   }

   private static boolean isNotNull(Object o) {
      return o != null;
   }

   private static boolean isNonZero(int a) {
      return a != 0;
   }

   private static boolean isZero(int a) {
      return a == 0;
   }

   private static boolean isNonNegative(int a) {
      return a >= 0;
   }

   private static boolean isNonPositive(int a) {
      return a <= 0;
   }

   private static boolean isPositive(int a) {
      return a > 0;
   }

   private static boolean isNotEqual(int a, int b) {
      return a != b;
   }

   /**
    * Returns -1, 0 or 1 from the order of the two longs; callers test only the sign. compareLongs
    * below behaves the same way.
    */
   private static int compareLong(long a, long b) {
      return a < b ? -1 : (a == b ? 0 : 1);
   }

   private static int compareLongs(long a, long b) {
      return a < b ? -1 : (a == b ? 0 : 1);
   }

   /**
    * Drops the array; after this, creating an instance or calling any method that reads constants
    * throws NullPointerException until cinitclone runs again.
    */
   public static void clears() {
      constants = null;
   }

   static {
      // Runs once when the class loads: registers through Static.regClass, then fills constants
      // before any instance's field initializers need entry 0.
      Static.regClass(81);
      cinitclone();
   }
}
