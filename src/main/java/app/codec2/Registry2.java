/*
 * Builds a record from a kind code, two texts and given arrays. The two texts are split by
 * different StringLists splitters, and both splits pass the same value taken from a static table.
 */
package app.codec2;

public final class Registry2 {
   public short[] weights;
   public String[] tags;
   public int code;
   private static int[] table;
   public short offset;
   public String[] labels;
   public String[] names;

   /**
    * The table must still be filled here, because calling clears() first makes table[0] throw
    * NullPointerException.
    */
   public Registry2(byte kind, String tagText, String labelText, String[] names, short[] weights, short offset) {
      this.code = kind;
      this.tags = StringLists.primary.split(tagText, table[0]);
      this.labels = StringLists.secondary.split(labelText, table[0]);
      this.names = names;
      this.weights = weights;
      this.offset = offset;
   }

   static { Static.regClass(116); }

   static {
      cinitclone();
   }

   public static void clears() {
      table = null;
   }

   // Builds the constant table used by the constructor.
   private static void initTable() {
      table = new int[1];
      table[0] = (0x29 ^ 0x5a)
            + ((0x34 ^ 0x39) << "   ".length())
            - ((0xb4 ^ 0xad) << "   ".length())
            + ((0x20 ^ 0x31) << "   ".length());
   }

   public static void cinitclone() {
      initTable();
   }
}
