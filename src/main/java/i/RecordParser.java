/*
 * Turns newline-separated text of comma-separated records into formatted lines gathered in result.
 * parse splits the text, skips blank lines, picks a prefix and a label from the record's numeric
 * type, and appends one line per record that parses. Every index parse uses comes from the static
 * constants table, which the static initializer fills through cinitclone and clears() empties.
 */
package i;

public final class RecordParser {
   public String source = "";
   public int retryCount;
   public int width;
   public int kind;
   public int lineStart;
   public int limit;
   public int count;
   public int lineEnd;
   public int height;
   public String title = "";
   public String header = "";
   public String result = "";
   public String footer = "";
   public int groupIndex;
   public int offset;
   public Topic[] cells;
   private static int[] constants;

   static {
      Static.regClass(21);
      cinitclone();
   }

   public RecordParser() {
      new Builder();
   }

   // Each non-empty line is "id,type,value,extra"; the formatted lines are collected in result.
   public final void parse(String text) {
      String[] lines = TextUtil.split(text, "\n");
      // Reset first, so result holds only entries from this call's text.
      this.result = "";
      try {
         int i = constants[0];

         while(!isAtLeast(i, lines.length)) {
            String line;
            // Lines are trimmed first, so lines of only whitespace count as blank and are skipped.
            if (isZero((line = lines[i].trim()).equals("") ? 1 : 0)) {
               try {
                  String[] parts;
                  String entry = (parts = TextUtil.split(line, ","))[constants[0]];
                  // A non-numeric type or too few fields throws, and the inner catch drops only
                  // that line. A numeric type outside 0 to 5 matches no case, so entry stays the
                  // bare id and is still appended.
                  switch(Integer.parseInt(parts[constants[1]])) {
                  case 0:
                     // Cases 0 and 4 put the label right after the id with no space. For a type of
                     // 1, entry becomes "c1", the id, a space, that type's label, the formatted
                     // value, the shared label and the extra field, separated by spaces.
                     entry = "c0" + entry + Cell.labels[constants[1]] + " " + TextUtil.formatValue(parts[constants[2]]) + " " + Cell.labels[constants[0]] + " " + parts[constants[3]];
                     break;
                  case 1:
                     entry = "c1" + entry + " " + Cell.labels[constants[2]] + " " + TextUtil.formatValue(parts[constants[2]]) + " " + Cell.labels[constants[0]] + " " + parts[constants[3]];
                     break;
                  case 2:
                     entry = "c2" + entry + " " + Cell.labels[constants[3]] + " " + TextUtil.formatValue(parts[constants[2]]) + " " + Cell.labels[constants[0]] + " " + parts[constants[3]];
                     break;
                  case 3:
                     entry = "c1" + entry + " " + Cell.labels[constants[4]] + " " + TextUtil.formatValue(parts[constants[2]]) + " " + Cell.labels[constants[0]] + " " + parts[constants[3]];
                     break;
                  case 4:
                     entry = "c1" + entry + Cell.labels[constants[5]] + " " + TextUtil.formatValue(parts[constants[2]]) + " " + Cell.labels[constants[0]] + " " + parts[constants[3]];
                     break;
                  case 5:
                     entry = "c2" + entry + " " + Cell.labels[constants[6]] + " " + TextUtil.formatValue(parts[constants[2]]) + " " + Cell.labels[constants[0]] + " " + parts[constants[3]];
                  }

                  // Each accepted entry ends in a newline, so a non-empty result always ends with
                  // one.
                  this.result = this.result + entry + "\n";
               } catch (Exception e) {
                  // malformed lines are skipped
               }
            }

            ++i;
         }
      } catch (Exception e) {
      }
   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[7];
      constants[0] = (1 << (1 << 1) ^ 1) << (1 << 1) & ((1 << (3 << 1) ^ (0x12 ^ 0x57)) << (1 << 1) ^ -1);
      constants[1] = 1;
      constants[2] = 1 << 1;
      constants[3] = 3;
      constants[4] = 1 << (1 << 1);
      constants[5] = 0x33 ^ 0x36;
      constants[6] = 3 << 1;
   }

   private static boolean isEqual(int first, int second) {
      return first == second;
   }

   private static boolean isAtLeast(int first, int second) {
      return first >= second;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   /**
    * Afterwards parse throws NullPointerException at its first index lookup. The outer catch
    * swallows it, so result stays empty.
    */
   public static void clears() {
      constants = null;
   }
}
