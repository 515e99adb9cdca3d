/*
 * Holds one record whose sceneRef list of SkillEffItem entries pairs a count object, read by its
 * id and type, with an integer offset, and answers questions about it through drawRef's type and
 * level and through indexH and indexC. createCopy builds a fresh list with new items, and createAt
 * builds on that copy to shift each matching offset by the change in indexC. The many predicates
 * compare one field against entries of the static constants25 table, so every method depends on
 * that table having been filled by the static initializer and not cleared by clears. frameTime
 * feeds two formatters, one treating it as a calendar instant and one as a length of time in
 * milliseconds.
 */
package app.codec2;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;

public final class FullScreenApp {
   /**
    * Read for its type by the type predicates and for its level by findSlot; createCopy hands
    * copies this same reference, so changes made through one are seen by all of them.
    */
   public Drawable drawRef;
   /**
    * List of SkillEffItem entries that may be null, in which case copying keeps it null, the
    * searches return their not-found result and countValue returns its starting total.
    */
   public SnowScene sceneRef;
   public int width;
   public int height;
   public int slotCount;
   /**
    * Milliseconds; formatElapsed reads it as an instant, formatDuration as a length of time, and
    * zero or a negative value makes both return Texts.text.
    */
   public long frameTime;
   public boolean flagA;
   public int indexB;
   /**
    * The value createAt measures its change against and that isReadyE compares with findSlot's
    * result.
    */
   public int indexC;
   public int indexD;
   public int indexE;
   public int indexF;
   public int indexG;
   /**
    * Tested by isReadyBase, isReadyRange, isReadyPair and isReadyA through isReadyD against fixed
    * table entries.
    */
   public int indexH;
   public boolean flagB;
   public Topic topic;
   public int indexI;
   public Image image;
   public boolean ready;
   public long timerA;
   public long timerB;
   public boolean enabled;
   public boolean activeB;
   public int retryCount;
   public long deadline;
   /**
    * Shared table of 40 entries; it is null until the static initializer fills it and again after
    * clears.
    */
   private static int[] constants25;

   /**
    * ready, enabled and activeB start from the truth of table entry 0 and retryCount from that
    * entry itself; the timers and deadline start at zero, and the other fields keep Java defaults.
    */
   public FullScreenApp() {
      this.ready = constants25[0] != 0;
      this.timerA = 0L;
      this.timerB = 0L;
      this.enabled = constants25[0] != 0;
      this.activeB = constants25[0] != 0;
      this.retryCount = constants25[0];
      this.deadline = 0L;
   }

   /**
    * Copies the list deeply but not what its items point at: each SkillEffItem is new, yet it
    * holds the same count object as the source item, while offset is a plain int copy. Only
    * drawRef, the list and the fields from width through flagB are carried over; topic, indexI,
    * image and the timer and retry fields get the constructor's starting values instead.
    */
   public final FullScreenApp createCopy() {
      FullScreenApp copy;
      (copy = new FullScreenApp()).drawRef = this.drawRef;
      if (isNotNull(this.sceneRef)) {
         copy.sceneRef = new SnowScene();
         int index = constants25[0];
         if (" ".length() << " ".length() <= (((0x45 ^ 0x14) << " ".length() ^ 84 + 35 - -20 + 0) << " ".length()
               & ((141 + 86 - 167 + 111 ^ (0x1d ^ 0x5c) << " ".length()) << " ".length() ^ -" ".length()))) {
            return null;
         }

         // Walks from entry 0 up to the list's size and appends in the same order, so item
         // positions match the source.
         while(!greaterOrEqual(index, this.sceneRef.size())) {
            SkillEffItem option;
            (option = new SkillEffItem()).count = ((SkillEffItem)this.sceneRef.elementAt(index)).count;
            option.offset = ((SkillEffItem)this.sceneRef.elementAt(index)).offset;
            copy.sceneRef.addElement(option);
            ++index;
         }
      }

      copy.width = this.width;
      copy.height = this.height;
      copy.slotCount = this.slotCount;
      copy.frameTime = this.frameTime;
      copy.flagA = this.flagA;
      copy.indexB = this.indexB;
      copy.indexC = this.indexC;
      copy.indexD = this.indexD;
      copy.indexE = this.indexE;
      copy.indexF = this.indexF;
      copy.indexG = this.indexG;
      copy.indexH = this.indexH;
      copy.flagB = this.flagB;
      return copy;
   }

   /**
    * Returns a changed copy and leaves this object untouched. The copy's flagA always takes the
    * truth of table entry 1. When value equals indexC the delta is zero, and the copy comes back
    * with its offsets as they were.
    */
   public final FullScreenApp createAt(int value) {
      FullScreenApp copy;
      (copy = this.createCopy()).flagA = constants25[1] != 0;
      int delta;
      // Example: indexC 3 and value 5 give delta 2, so an item in the group scaled by entry 12
      // gains 2 times that entry; value 1 instead gives delta -2 and lowers offsets by the same
      // amount.
      if (!isZero(delta = value - copy.indexC)) {
         copy.indexC = value;
         if (isNotNull(copy.sceneRef)) {
            int index = constants25[0];
            if (" ".length() << (" ".length() << " ".length()) <= 0) {
               return null;
            }

            // scale each option's value by the change, with a factor picked by the option id
            while(!greaterOrEqual(index, copy.sceneRef.size())) {
               SkillEffItem option;
               // Each nested test falls through only when the id matches none of its group, so the
               // first group containing the id picks the factor; an id outside every group and
               // unequal to entry 22 keeps its offset.
               if (notEqual((option = (SkillEffItem)copy.sceneRef.elementAt(index)).count.id, constants25[2]) && notEqual(option.count.id, constants25[3])) {
                  if (notEqual(option.count.id, constants25[4]) && notEqual(option.count.id, constants25[5]) && notEqual(option.count.id, constants25[6])) {
                     if (notEqual(option.count.id, constants25[7]) && notEqual(option.count.id, constants25[8]) && notEqual(option.count.id, constants25[9]) && notEqual(option.count.id, constants25[10]) && notEqual(option.count.id, constants25[11]) && notEqual(option.count.id, constants25[12]) && notEqual(option.count.id, constants25[13]) && notEqual(option.count.id, constants25[14]) && notEqual(option.count.id, constants25[15])) {
                        if (notEqual(option.count.id, constants25[16]) && notEqual(option.count.id, constants25[17]) && notEqual(option.count.id, constants25[18]) && notEqual(option.count.id, constants25[19]) && notEqual(option.count.id, constants25[20]) && notEqual(option.count.id, constants25[21])) {
                           if (isEqual(option.count.id, constants25[22])) {
                              // Ids equal to entry 22 use entry 23 as the factor.
                              option.offset += delta * constants25[23];
                              if ("   ".length() <= (((0x30 ^ 0x17) << " ".length() ^ (0xe0 ^ 0x8d)) << " ".length() & (((0xa0 ^ 0xab) << " ".length() ^ (0x75 ^ 0x40)) << " ".length() ^ -" ".length()))) {
                                 return null;
                              }
                           }
                        } else {
                           // Ids matching entries 16 to 21 use entry 24.
                           option.offset += delta * constants25[24];
                           if (" ".length() == 0) {
                              return null;
                           }
                        }
                     } else {
                        // Ids matching entries 7 to 15 use entry 25.
                        option.offset += delta * constants25[25];
                        if (-(0x61 ^ 0x65) >= 0) {
                           return null;
                        }
                     }
                  } else {
                     // Ids matching entries 4 to 6 use entry 7.
                     option.offset += delta * constants25[7];
                     if (" ".length() << " ".length() <= -" ".length()) {
                        return null;
                     }
                  }
               } else {
                  // Ids matching entry 2 or entry 3 use entry 12.
                  option.offset += delta * constants25[12];
               }

               ++index;
            }

            return copy;
         }
      }

      return copy;
   }

   /**
    * True when drawRef's type lies from zero up to entry 12, both ends included.
    */
   public final boolean isFlagBSet() {
      if (isNonNegative(this.drawRef.type) && lessOrEqual(this.drawRef.type, constants25[12])) {
         return constants25[1] != 0;
      } else {
         return constants25[0] != 0;
      }
   }

   /**
    * True when drawRef's type lies between entries 26 and 27, both ends included.
    */
   public final boolean isFlagCSet() {
      if (lessOrEqual(constants25[26], this.drawRef.type) && lessOrEqual(this.drawRef.type, constants25[27])) {
         return constants25[1] != 0;
      } else {
         return constants25[0] != 0;
      }
   }

   /**
    * True only for a type equal to entry 28.
    */
   public final boolean isTimerZero() {
      if (isEqual(this.drawRef.type, constants25[28])) {
         return constants25[1] != 0;
      } else {
         return constants25[0] != 0;
      }
   }

   // day/month/year hour"h"minute' in GMT+7
   public final String formatElapsed() {
      // A non-positive time returns Texts.text before any Calendar is built.
      if (isNotPositive(compareTimes(this.frameTime, 0L))) {
         return Texts.text;
      } else {
         Calendar calendar;
         (calendar = Calendar.getInstance()).setTimeZone(TimeZone.getTimeZone("GMT+7"));
         calendar.setTime(new Date(this.frameTime));
         int hour = calendar.get(constants25[8]);
         int minute = calendar.get(constants25[9]);
         int day = calendar.get(constants25[25]);
         int month = calendar.get(constants25[29]) + constants25[1];
         int year = calendar.get(constants25[1]);
         // No field is zero-padded, so an hour of 9 and a minute of 5 print as 9h5'.
         return (new StringBuffer(String.valueOf(day))).append("/").append(month).append("/").append(year).append(" ").append(hour).append("h").append(minute).append("'").toString();
      }
   }

   /**
    * Picks the largest unit the whole number of seconds reaches, from 30-day months down to
    * minutes, and prints the truncated count followed by a space and that unit's text. Example:
    * 90,000,000 ms is 90,000 s, below 604,800 but at least 86,400, so it prints 1 and Texts.days.
    * Under 60 seconds the result is an empty string, while zero or a negative time still gives
    * Texts.text.
    */
   public final String formatDuration() {
      String result;
      if (isNotPositive(compareDurations(this.frameTime, 0L))) {
         return Texts.text;
      } else if (isNonNegative(compareDurations(this.frameTime / 1000L, 2592000L))) {
         return (new StringBuffer(String.valueOf(this.frameTime / 1000L / 2592000L))).append(" ").append(Texts.months).toString();
      } else if (isNonNegative(compareDurations(this.frameTime / 1000L, 604800L))) {
         return (new StringBuffer(String.valueOf(this.frameTime / 1000L / 604800L))).append(" ").append(Texts.weeks).toString();
      } else if (isNonNegative(compareDurations(this.frameTime / 1000L, 86400L))) {
         return (new StringBuffer(String.valueOf(this.frameTime / 1000L / 86400L))).append(" ").append(Texts.days).toString();
      } else if (isNonNegative(compareDurations(this.frameTime / 1000L, 3600L))) {
         return (new StringBuffer(String.valueOf(this.frameTime / 1000L / 3600L))).append(" ").append(Texts.hours).toString();
      } else {
         if (isNonNegative(compareDurations(this.frameTime / 1000L, 60L))) {
            result = (new StringBuffer(String.valueOf(this.frameTime / 1000L / 60L))).append(" ").append(Texts.minutes).toString();
            if (-" ".length() >= " ".length() << " ".length()) {
               return null;
            }
         } else {
            result = "";
         }

         return result;
      }
   }

   /**
    * Clears frameTime whenever isFlagCSet is false; while it is true the time is kept.
    */
   public final void resetTimerIfZero() {
      if (isZero(this.isFlagCSet() ? 1 : 0)) {
         this.frameTime = 0L;
      }

   }

   /**
    * True when indexH equals entry 25, 23, 30 or 31.
    */
   public final boolean isReadyBase() {
      if (notEqual(this.indexH, constants25[25]) && notEqual(this.indexH, constants25[23]) && notEqual(this.indexH, constants25[30]) && notEqual(this.indexH, constants25[31])) {
         return constants25[0] != 0;
      } else {
         return constants25[1] != 0;
      }
   }

   /**
    * True as soon as any one of isReadyRange and isReadyA through isReadyD holds, with evaluation
    * stopping at the first true one; isReadyBase and isReadyPair play no part.
    */
   public final boolean isReadyAll() {
      if (isZero(this.isReadyRange() ? 1 : 0) && isZero(this.isReadyA() ? 1 : 0) && isZero(this.isReadyB() ? 1 : 0) && isZero(this.isReadyC() ? 1 : 0) && isZero(this.isReadyD() ? 1 : 0)) {
         return constants25[0] != 0;
      } else {
         return constants25[1] != 0;
      }
   }

   /**
    * True when indexH equals any of eighteen listed entries; entry 28 is among them, so every
    * index isReadyD accepts is accepted here too.
    */
   public final boolean isReadyRange() {
      if (notEqual(this.indexH, constants25[15]) && notEqual(this.indexH, constants25[16]) && notEqual(this.indexH, constants25[17]) && notEqual(this.indexH, constants25[18]) && notEqual(this.indexH, constants25[19]) && notEqual(this.indexH, constants25[20]) && notEqual(this.indexH, constants25[21]) && notEqual(this.indexH, constants25[32]) && notEqual(this.indexH, constants25[33]) && notEqual(this.indexH, constants25[26]) && notEqual(this.indexH, constants25[22]) && notEqual(this.indexH, constants25[13]) && notEqual(this.indexH, constants25[14]) && notEqual(this.indexH, constants25[6]) && notEqual(this.indexH, constants25[29]) && notEqual(this.indexH, constants25[2]) && notEqual(this.indexH, constants25[4]) && notEqual(this.indexH, constants25[28])) {
         return constants25[0] != 0;
      } else {
         return constants25[1] != 0;
      }
   }

   /**
    * True when indexH equals entry 3 or entry 5.
    */
   public final boolean isReadyPair() {
      if (notEqual(this.indexH, constants25[3]) && notEqual(this.indexH, constants25[5])) {
         return constants25[0] != 0;
      } else {
         return constants25[1] != 0;
      }
   }

   /**
    * True only when indexH equals entry 11.
    */
   public final boolean isReadyA() {
      if (isEqual(this.indexH, constants25[11])) {
         return constants25[1] != 0;
      } else {
         return constants25[0] != 0;
      }
   }

   /**
    * True only when indexH equals entry 12.
    */
   public final boolean isReadyB() {
      if (isEqual(this.indexH, constants25[12])) {
         return constants25[1] != 0;
      } else {
         return constants25[0] != 0;
      }
   }

   /**
    * True only when indexH equals entry 34.
    */
   public final boolean isReadyC() {
      if (isEqual(this.indexH, constants25[34])) {
         return constants25[1] != 0;
      } else {
         return constants25[0] != 0;
      }
   }

   /**
    * True only when indexH equals entry 28.
    */
   public final boolean isReadyD() {
      if (isEqual(this.indexH, constants25[28])) {
         return constants25[1] != 0;
      } else {
         return constants25[0] != 0;
      }
   }

   /**
    * True when the band findSlot derives from drawRef's level equals indexC.
    */
   public final boolean isReadyE() {
      if (isEqual(this.findSlot(), this.indexC)) {
         return constants25[1] != 0;
      } else {
         return constants25[0] != 0;
      }
   }

   /**
    * Maps drawRef's level to a band: above zero and below entry 15 gives entry 30; from entry 15
    * below entry 35 gives entry 4; from entry 35 below entry 36 gives entry 9; from entry 36 below
    * entry 37 gives entry 11. A level of zero or below, or at least entry 37, falls to entry 22,
    * so the lowest and highest levels share one result.
    */
   public final int findSlot() {
      int slot;
      if (isPositive(this.drawRef.level) && lessThan(this.drawRef.level, constants25[15])) {
         slot = constants25[30];
      } else if (greaterOrEqual(this.drawRef.level, constants25[15]) && lessThan(this.drawRef.level, constants25[35])) {
         slot = constants25[4];
      } else if (greaterOrEqual(this.drawRef.level, constants25[35]) && lessThan(this.drawRef.level, constants25[36])) {
         slot = constants25[9];
      } else if (greaterOrEqual(this.drawRef.level, constants25[36]) && lessThan(this.drawRef.level, constants25[37])) {
         slot = constants25[11];
         if (" ".length() << " ".length() > "   ".length()) {
            return (0x24 ^ 0x31) & ~(0x72 ^ 0x67);
         }
      } else {
         slot = constants25[22];
      }

      return slot;
   }

   /**
    * True when drawRef's type is zero or equals entry 29, 30, 2 or 4.
    */
   public final boolean isReadyG() {
      if (isNonZero(this.drawRef.type) && notEqual(this.drawRef.type, constants25[29]) && notEqual(this.drawRef.type, constants25[30]) && notEqual(this.drawRef.type, constants25[2]) && notEqual(this.drawRef.type, constants25[4])) {
         return constants25[0] != 0;
      } else {
         return constants25[1] != 0;
      }
   }

   /**
    * True when drawRef's type equals entry 23, 25, 3 or 5.
    */
   public final boolean isReadyH() {
      if (notEqual(this.drawRef.type, constants25[23]) && notEqual(this.drawRef.type, constants25[25]) && notEqual(this.drawRef.type, constants25[3]) && notEqual(this.drawRef.type, constants25[5])) {
         return constants25[0] != 0;
      } else {
         return constants25[1] != 0;
      }
   }

   /**
    * True only for a type equal to entry 1.
    */
   public final boolean isReadyI() {
      if (isEqual(this.drawRef.type, constants25[1])) {
         return constants25[1] != 0;
      } else {
         return constants25[0] != 0;
      }
   }

   /**
    * Returns the offset of the first non-null item, scanning from the front, whose count id equals
    * entry 38, and entry 39 when the list is null or no item matches.
    */
   public final int countReady() {
      if (isNotNull(this.sceneRef)) {
         int index = constants25[0];
         if (-"  ".length() > 0) {
            return ("   ".length() << "   ".length() ^ " ".length()) << " ".length()
                  & (((0x79 ^ 0x76) << "   ".length() ^ (0x68 ^ 9)) << " ".length() ^ -" ".length());
         }

         while(!greaterOrEqual(index, this.sceneRef.size())) {
            SkillEffItem option;
            if (isNotNull(option = (SkillEffItem)this.sceneRef.elementAt(index)) && isEqual(option.count.id, constants25[38])) {
               return option.offset;
            }

            ++index;
         }
      }

      return constants25[39];
   }

   /**
    * Stops at the first non-null item whose count id equals value; a null list or no match gives
    * the truth of entry 0.
    */
   public final boolean containsValue(int value) {
      if (isNotNull(this.sceneRef)) {
         int index = constants25[0];
         if (((0x38 ^ 9) & ~(0x2b ^ 0x1a)) != 0) {
            return (" ".length() << "   ".length() & ~(" ".length() << "   ".length())) != 0;
         }

         while(!greaterOrEqual(index, this.sceneRef.size())) {
            SkillEffItem option;
            if (isNotNull(option = (SkillEffItem)this.sceneRef.elementAt(index)) && isEqual(option.count.id, value)) {
               return constants25[1] != 0;
            }

            ++index;
         }
      }

      return constants25[0] != 0;
   }

   /**
    * Unlike the searches, matches on count.type rather than count.id and visits every item, so
    * duplicates each add one; null items are skipped, and a null list returns the starting total.
    */
   public final int countValue(int value) {
      int total = constants25[0];
      if (isNotNull(this.sceneRef)) {
         int index = constants25[0];
         if (null != null) {
            return (0x50 ^ 0x31) & ~(0xf1 ^ 0x90);
         }

         while(!greaterOrEqual(index, this.sceneRef.size())) {
            SkillEffItem option;
            if (isNotNull(option = (SkillEffItem)this.sceneRef.elementAt(index)) && isEqual(option.count.type, value)) {
               ++total;
            }

            ++index;
         }

         return total;
      }

      return total;
   }

   /**
    * Public way to refill the table, which restores it after clears.
    */
   public static void cinitclone() {
      initConstants();
   }

   // fills the table of integer constants used throughout the class
   private static void initConstants() {
      // Sized to exactly 40, matching the highest index any method reads, entry 39.
      constants25 = new int[40];
      constants25[0] = (0x3e ^ 0x11) << " ".length() & ~((0x62 ^ 0x4d) << " ".length());
      constants25[1] = " ".length();
      constants25[2] = "   ".length() << " ".length();
      constants25[3] = 0x5a ^ 0x5d;
      constants25[4] = " ".length() << "   ".length();
      constants25[5] = 0x48 ^ 0x41;
      constants25[6] = 0x50 ^ 0x43;
      constants25[7] = (0x65 ^ 0x60) << " ".length();
      constants25[8] = 0xa1 ^ 0xc0 ^ (0x4e ^ 0x7b) << " ".length();
      constants25[9] = "   ".length() << (" ".length() << " ".length());
      constants25[10] = 0xb3 ^ 0xbe;
      constants25[11] = (0x9a ^ 0x9d ^ (0x6e ^ 0x4d) << " ".length() & ~((0x39 ^ 0x1a) << " ".length())) << " ".length();
      constants25[12] = 0x5f ^ 0x50;
      constants25[13] = 0x8a ^ 0x9b;
      constants25[14] = (0x90 ^ 0x99) << " ".length();
      constants25[15] = (0xb1 ^ 0xb4) << (" ".length() << " ".length());
      constants25[16] = 0x46 ^ 0x53;
      constants25[17] = (0xaa ^ 0xa1) << " ".length();
      constants25[18] = (0x12 ^ 7) << " ".length() ^ (0x10 ^ 0x2d);
      constants25[19] = "   ".length() << "   ".length();
      constants25[20] = 0x21 ^ 0x48 ^ (0x9b ^ 0x9c) << (" ".length() << (" ".length() << " ".length()));
      constants25[21] = ((0x4c ^ 0xb) << " ".length() ^ 112 + 88 - 122 + 53) << " ".length();
      constants25[22] = " ".length() << (" ".length() << (" ".length() << " ".length()));
      constants25[23] = "   ".length();
      constants25[24] = ((0xb3 ^ 0x88) << " ".length() ^ (0x85 ^ 0xb8)) << " ".length();
      constants25[25] = (0x7f ^ 0x72) << "   ".length() ^ (0xdf ^ 0xb2);
      constants25[26] = 0x9c ^ 0xa5 ^ (0xb9 ^ 0xb0) << (" ".length() << " ".length());
      constants25[27] = 103 + 63 - 97 + 70 ^ (0x7f ^ 0x2a) << " ".length();
      constants25[28] = (0x34 ^ 0x25) << " ".length();
      constants25[29] = " ".length() << " ".length();
      constants25[30] = " ".length() << (" ".length() << " ".length());
      constants25[31] = (0x2f ^ 0x14) << " ".length() ^ (0x23 ^ 0x72);
      constants25[32] = 0xb0 ^ 0xab;
      constants25[33] = (0x8d ^ 0x98 ^ (0x6d ^ 0x64) << " ".length()) << (" ".length() << " ".length());
      constants25[34] = " ".length() << (0x81 ^ 0x84);
      constants25[35] = ((0xb1 ^ 0xba) << "   ".length() ^ (0x9c ^ 0xc1)) << "   ".length();
      constants25[36] = ((0x19 ^ 0x24) << " ".length() ^ (0xdb ^ 0xb8)) << " ".length();
      constants25[37] = ((0xe3 ^ 0xc2) << (" ".length() << " ".length()) ^ 27 + 72 - -8 + 32)
            << (" ".length() << " ".length());
      constants25[38] = 0xf3 ^ 0xa6;
      constants25[39] = -" ".length();
   }

   /**
    * One-operator comparison helpers that every predicate and loop above goes through.
    */
   private static boolean isEqual(int first, int second) {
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

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isNotPositive(int value) {
      return value <= 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean notEqual(int first, int second) {
      return first != second;
   }

   /**
    * Three-way comparison of two longs giving -1, 0 or 1; formatElapsed uses it only to test for a
    * non-positive time.
    */
   private static int compareTimes(long first, long second) {
      return first < second ? -1 : (first == second ? 0 : 1);
   }

   /**
    * Same comparison as compareTimes, used by formatDuration for the zero test and each unit
    * threshold.
    */
   private static int compareDurations(long first, long second) {
      return first < second ? -1 : (first == second ? 0 : 1);
   }

   /**
    * Drops the table; any later call that reads constants25, the constructor included, throws
    * NullPointerException until cinitclone runs again.
    */
   public static void clears() {
      constants25 = null;
   }

   static {
      // Registration runs while the table is still null, so anything reached from here must not
      // read constants25.
      Static.regClass(81);
      cinitclone();
   }
}
