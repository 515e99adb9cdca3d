/*
 * Pairs a number with a slot entry from SlotRegistry and renders the pair as text through
 * TextUtil.replace, which receives the slot's nameFormat, "#" and the number. toKey gives that
 * text alone. describe gives the same text and, for zero and for numbers equal to certain entries
 * of a static int table, adds a bracketed range ending at the number. The static initializer fills
 * the table once. clears() drops the table, and initConstants() rebuilds it.
 */
package app.net4;

public final class LineRef {
   /**
    * The number put into nameFormat; describe also compares it against the table, where zero and
    * matching entries select a range suffix.
    */
   public int SnowScene;
   public byte Drawable;
   /**
    * Dereferenced by both toKey and describe, so an instance built with the no-argument
    * constructor needs this assigned before either is called.
    */
   public ToolTypeRegistry SlotTable;
   /**
    * Holds 27 entries written by fillConstants; it is null after clears() until initConstants()
    * runs again.
    */
   private static int[] constants38;

   public LineRef() {
   }

   /**
    * slot is used directly as an array index, so a negative byte or one past the array's length
    * throws ArrayIndexOutOfBoundsException.
    */
   public LineRef(byte slot, int number) {
      this.SnowScene = number;
      this.SlotTable = SlotRegistry.slots[slot];
   }

   public final String toKey() {
      return TextUtil.replace(this.SlotTable.nameFormat, "#", String.valueOf(this.SnowScene));
   }

   // Builds the key and, for numbers outside the listed ones, appends the range "(start-number)".
   public final String describe() {
      String result;
      // Zero skips every comparison and takes the same suffix as the first group, with entry 26 as
      // the offset.
      if(isNonZero(this.SnowScene)) {
         // A number equal to any of entries 0 to 6 reaches the else branch that uses entry 26 as
         // the offset.
         if(notEqual(this.SnowScene, constants38[0]) && notEqual(this.SnowScene, constants38[1]) && notEqual(this.SnowScene, constants38[2]) && notEqual(this.SnowScene, constants38[3]) && notEqual(this.SnowScene, constants38[4]) && notEqual(this.SnowScene, constants38[5]) && notEqual(this.SnowScene, constants38[6])) {
            // A number equal to any of entries 7 to 11 uses entry 16 as the offset.
            if(notEqual(this.SnowScene, constants38[7]) && notEqual(this.SnowScene, constants38[8]) && notEqual(this.SnowScene, constants38[9]) && notEqual(this.SnowScene, constants38[10]) && notEqual(this.SnowScene, constants38[11])) {
               // A number equal to any of entries 12 to 24 uses entry 15 as the offset.
               if(notEqual(this.SnowScene, constants38[12]) && notEqual(this.SnowScene, constants38[13]) && notEqual(this.SnowScene, constants38[14]) && notEqual(this.SnowScene, constants38[15]) && notEqual(this.SnowScene, constants38[16]) && notEqual(this.SnowScene, constants38[17]) && notEqual(this.SnowScene, constants38[18]) && notEqual(this.SnowScene, constants38[19]) && notEqual(this.SnowScene, constants38[20]) && notEqual(this.SnowScene, constants38[21]) && notEqual(this.SnowScene, constants38[22]) && notEqual(this.SnowScene, constants38[23]) && notEqual(this.SnowScene, constants38[24])) {
                  // Only entry 25 still gets a suffix here, with entry 13 as the offset; every
                  // other number gets the plain key from the else branch.
                  if(equal(this.SnowScene, constants38[25])) {
                     // The start is the number minus the group's offset plus entry 0, and the
                     // suffix then shows start and number joined by "-".
                     int rangeStart = this.SnowScene - constants38[13] + constants38[0];
                     // The result is the toKey text followed by " (", the start, "-", the number
                     // and ")".
                     result = new StringBuffer(String.valueOf(TextUtil.replace(this.SlotTable.nameFormat, "#", String.valueOf(this.SnowScene)))).append(" (").append(rangeStart).append("-").append(this.SnowScene).append(")").toString();
                  } else {
                     result = TextUtil.replace(this.SlotTable.nameFormat, "#", String.valueOf(this.SnowScene));
                  }
               } else {
                  int rangeStart = this.SnowScene - constants38[15] + constants38[0];
                  result = new StringBuffer(String.valueOf(TextUtil.replace(this.SlotTable.nameFormat, "#", String.valueOf(this.SnowScene)))).append(" (").append(rangeStart).append("-").append(this.SnowScene).append(")").toString();
               }
            } else {
               int rangeStart = this.SnowScene - constants38[16] + constants38[0];
               result = new StringBuffer(String.valueOf(TextUtil.replace(this.SlotTable.nameFormat, "#", String.valueOf(this.SnowScene)))).append(" (").append(rangeStart).append("-").append(this.SnowScene).append(")").toString();
            }
         } else {
            int rangeStart = this.SnowScene - constants38[26] + constants38[0];
            result = new StringBuffer(String.valueOf(TextUtil.replace(this.SlotTable.nameFormat, "#", String.valueOf(this.SnowScene)))).append(" (").append(rangeStart).append("-").append(this.SnowScene).append(")").toString();
         }
      } else {
         int rangeStart = this.SnowScene - constants38[26] + constants38[0];
         result = new StringBuffer(String.valueOf(TextUtil.replace(this.SlotTable.nameFormat, "#", String.valueOf(this.SnowScene)))).append(" (").append(rangeStart).append("-").append(this.SnowScene).append(")").toString();
      }

      return result;
   }

   /**
    * The static initializer calls this, and calling it again after clears() refills the table.
    */
   public static void initConstants() {
      fillConstants();
   }

   private static void fillConstants() {
      // The length of 27 covers index 26, the highest index that describe reads.
      constants38 = new int[27];
      constants38[0] = " ".length();
      constants38[1] = (162 ^ 177) << " ".length() ^ (183 ^ 132);
      constants38[2] = (112 ^ 123) << " ".length();
      constants38[3] = (66 ^ 113) << " ".length() ^ (192 ^ 177);
      constants38[4] = "   ".length() << "   ".length();
      constants38[5] = 100 ^ 125;
      constants38[6] = (16 ^ 29) << " ".length();
      constants38[7] = "   ".length() << " ".length();
      constants38[8] = (103 ^ 58) << " ".length() ^ 58 + 85 - -23 + 23;
      constants38[9] = " ".length() << "   ".length();
      constants38[10] = (118 ^ 83) << (" ".length() << " ".length()) ^ 78 + 101 - 110 + 88;
      constants38[11] = 25 ^ 10;
      constants38[12] = " ".length() << " ".length();
      constants38[13] = "   ".length();
      constants38[14] = " ".length() << (" ".length() << " ".length());
      constants38[15] = 184 ^ 189;
      constants38[16] = ((72 ^ 13) << " ".length() ^ 99 + 106 - 186 + 124) << " ".length();
      constants38[17] = 8 ^ 3;
      constants38[18] = "   ".length() << (" ".length() << " ".length());
      constants38[19] = (145 ^ 154) << "   ".length() ^ (82 ^ 7);
      constants38[20] = (184 ^ 191) << " ".length();
      constants38[21] = 41 + 29 - -43 + 28 ^ (27 ^ 90) << " ".length();
      constants38[22] = 178 ^ 163;
      constants38[23] = (217 ^ 152 ^ (150 ^ 159) << "   ".length()) << " ".length();
      constants38[24] = ((7 ^ 18) << " ".length() ^ (97 ^ 78)) << (" ".length() << " ".length());
      constants38[25] = " ".length() << (" ".length() << (" ".length() << " ".length()));
      constants38[26] = ((154 ^ 183) << (" ".length() << " ".length()) ^ 47 + 155 - 37 + 8) << " ".length();
   }

   private static boolean equal(int left, int right) {
      return left == right;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean notEqual(int left, int right) {
      return left != right;
   }

   /**
    * After this runs, describe throws NullPointerException at its first table read, even for zero,
    * while toKey still works.
    */
   public static void clears() {
      constants38 = null;
   }

   static {
      // Runs when the class is initialized, so the table is filled before any instance can call
      // describe.
      Static.regClass(26);
      initConstants();
   }
}
