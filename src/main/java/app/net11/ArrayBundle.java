/*
 * Plain holder pairing two RenderConfig arrays with a kind code; its static hooks are empty.
 */
package app.net11;

public final class ArrayBundle {

   public RenderConfig[] primary;
   public RenderConfig[] secondary;
   public int            kind;

   public static void cinitclone(){
   }

   public static void clears(){}
   static { Static.regClass(92); cinitclone(); }
}
