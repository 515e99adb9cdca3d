/*
 * Plain record of one label's text, tail, size, depth, type and two offsets, set once by the
 * constructor; its cinitclone and clears hooks do nothing.
 */
package app.net;

public final class LabelInfo
{
   public String   text;
   public String   tail;
   public int      size;
   public int      labelDepth;
   public int      type;
   public int      codeValueStart;
   public int      contsOffset;

   static {
      Static.regClass(73);
      cinitclone();
   }

   /**
    * Arguments land in fields by position, not by name: mode becomes contsOffset, snowName becomes
    * tail, tail0 becomes text, and the byte charName widens into the int type.
    */
   public LabelInfo(byte charName, int codeOffset, int mode,
           String snowName, String tail0, int size0, int labelDepth0) {
      this.codeValueStart = codeOffset;
      this.contsOffset    = mode;
      this.type           = charName;
      this.tail           = snowName;
      this.text           = tail0;
      this.size           = size0;
      this.labelDepth     = labelDepth0;
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }

}
