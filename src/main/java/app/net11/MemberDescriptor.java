/*
 * Plain record of a member's count, offset, kind, label, text, extra and outBuffer values, all set
 * by one constructor.
 */
package app.net11;

public final class MemberDescriptor {

   public int count;
   public int offset;
   public int outBuffer;
   public int extra;
   public int kind;
   public String text;
   public String label;

   /**
    * Argument order differs from field order, with kind first and outBuffer last after extra, so
    * callers must match this order.
    */
   public MemberDescriptor(byte kind, int count, int offset, String label, String text, int extra, int outBuffer){
      this.count = count;
      this.offset = offset;
      this.kind = kind;
      this.label = label;
      this.text = text;
      this.extra = extra;
      this.outBuffer = outBuffer;
   }

   public static void cinitclone(){
   }

   public static void clears(){}
   static { Static.regClass(73); cinitclone(); }
}
