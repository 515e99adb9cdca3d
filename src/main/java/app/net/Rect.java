package app.net;

public final class Rect
{
   public short left;
   public short top;
   public short right;
   public short bottom;
   
   static {
      // cinitclone and clears have empty bodies, so registration is the only work done at class
      // load.
      Static.regClass(64);
      cinitclone();
   }
   
   /**
    * The edges are stored as given, with no check that left <= right or top <= bottom.
    */
   public Rect(final short left, final short top, final short right, final short bottom) {
      super();
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }
   
   public static void cinitclone() {
   }
   
   public static void clears() {
   }
}
