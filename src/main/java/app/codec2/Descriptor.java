/*
 * Holds seven values for one item, all set once by the constructor. Loading the class registers id
 * 73 with Static.regClass and then runs an empty cinitclone.
 */
package app.codec2;

public final class Descriptor {
   public int count; static { Static.regClass(73); } public int cursor;
   public String label;
   public String caption;
   public static void clears() { } public int offset;
   public int kind;
   public int outBuffer;

   /**
    * The kind parameter is a byte and is widened to int when it is stored.
    */
   public Descriptor(byte kind, int count, int offset, String label, String caption, int outBuffer, int cursor) {
      this.count = count;
      this.offset = offset;
      this.kind = kind;
      this.label = label;
      this.caption = caption;
      this.outBuffer = outBuffer;
      this.cursor = cursor;
   }

   static {
      cinitclone();
   }

   public static void cinitclone() {
      ;
   }
}
