/*
 * Formats a reference to a line under a tool type registry, either as a plain label or, for
 * grouped type ids, as that label followed by the range of lines the span covers. describe picks
 * the span length by comparing the registry id against a shared static table. The static
 * initializer fills that table and clears empties it, so describe needs it filled before it runs.
 */
package app.codec6;

public final class LineRef {
   public int line;
   public byte kind;
   public ToolTypeRegistry registry;
   private static int[] constants;

   public LineRef() {
   }

   /**
    * The type index selects the registry from ToolTypeRegistries.byId, and kind is left at its
    * default zero.
    */
   public LineRef(byte typeIndex, int line) {
      this.line = line;
      this.registry = ToolTypeRegistries.byId[typeIndex];
   }

   public final String label() {
      return TextUtil.join(this.registry.id, "#", String.valueOf(this.line));
   }

   // Most type ids cover a fixed span of lines ending at this one; the span length depends on the id group.
   public final String describe() {
      int typeId = this.registry.id;
      if (typeId != 0 && typeId != constants[0] && typeId != constants[1] && typeId != constants[2] && typeId != constants[3] && typeId != constants[4] && typeId != constants[5] && typeId != constants[6]) {
         if (typeId != constants[7] && typeId != constants[8] && typeId != constants[9] && typeId != constants[10] && typeId != constants[11]) {
            if (typeId != constants[12] && typeId != constants[13] && typeId != constants[14] && typeId != constants[15] && typeId != constants[16] && typeId != constants[17] && typeId != constants[18] && typeId != constants[19] && typeId != constants[20] && typeId != constants[21] && typeId != constants[22] && typeId != constants[23] && typeId != constants[24]) {
               // Id 16 alone takes a span of 3, and an id in no group gets only the label.
               if (typeId == constants[25]) {
                  int start = this.line - constants[13] + constants[0];
                  return (new StringBuffer(String.valueOf(TextUtil.join(this.registry.id, "#", String.valueOf(this.line))))).append(" (").append(start).append("-").append(this.line).append(")").toString();
               } else {
                  return TextUtil.join(this.registry.id, "#", String.valueOf(this.line));
               }
            } else {
               int start = this.line - constants[15] + constants[0];
               return (new StringBuffer(String.valueOf(TextUtil.join(this.registry.id, "#", String.valueOf(this.line))))).append(" (").append(start).append("-").append(this.line).append(")").toString();
            }
         } else {
            int start = this.line - constants[16] + constants[0];
            return (new StringBuffer(String.valueOf(TextUtil.join(this.registry.id, "#", String.valueOf(this.line))))).append(" (").append(start).append("-").append(this.line).append(")").toString();
         }
      } else {
         int start = this.line - constants[26] + constants[0];
         return (new StringBuffer(String.valueOf(TextUtil.join(this.registry.id, "#", String.valueOf(this.line))))).append(" (").append(start).append("-").append(this.line).append(")").toString();
      }
   }

   /**
    * describe reads these entries by position, so changing one value moves ids between groups or
    * changes a span length.
    */
   public static void initConstants() {
      constants = new int[27];
      constants[0] = 1;
      constants[1] = 21;
      constants[2] = 22;
      constants[3] = 23;
      constants[4] = 24;
      constants[5] = 25;
      constants[6] = 26;
      constants[7] = 6;
      constants[8] = 7;
      constants[9] = 8;
      constants[10] = 9;
      constants[11] = 19;
      constants[12] = 2;
      constants[13] = 3;
      constants[14] = 4;
      constants[15] = 5;
      constants[16] = 10;
      constants[17] = 11;
      constants[18] = 12;
      constants[19] = 13;
      constants[20] = 14;
      constants[21] = 15;
      constants[22] = 17;
      constants[23] = 18;
      constants[24] = 20;
      constants[25] = 16;
      constants[26] = 50;
   }

   static {
      Static.regClass(26);
      initConstants();
   }

   /**
    * Every path through describe indexes this table, so describe throws NullPointerException until
    * initConstants runs again.
    */
   public static void clears() {
      constants = null;
   }
}
