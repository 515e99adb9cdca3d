package app.net;

public final class Page
{
   public String SnowScene;
   Block Drawable;
   public int SlotTable;
   private static int[] CASTSTART;
   
   static {
      // The class registers with Static before cinitclone builds CASTSTART, which the one-argument
      // constructor reads.
      Static.regClass(126);
      cinitclone();
   }
   
   public Page(final String snowScene) {
      super();
      this.Drawable = Block.InstanceHolder;
      this.SnowScene = snowScene;
      // The one-argument constructor needs CASTSTART to exist: after clears() it throws a
      // NullPointerException until cinitclone() runs again.
      this.SlotTable = Page.CASTSTART[0];
   }
   
   public Page(final String snowScene, final Block drawable, final int slotTable) {
      super();
      this.Drawable = drawable;
      this.SnowScene = snowScene;
      this.SlotTable = slotTable;
   }
   
   public Page() {
      super();
   }
   
   public static void cinitclone() {
      initCodes();
   }
   
   private static void initCodes() {
      Page.CASTSTART = new int[" ".length()];
      // Here " ".length() is 1, so the value is ((1 << 2) ^ 1) << 2 = (4 ^ 1) << 2 = 20, because
      // shifts bind tighter than ^.
      Page.CASTSTART[0] = (" ".length() << (" ".length() << " ".length()) ^ " ".length()) << (" ".length() << " ".length());
   }
   
   public static void clears() {
      Page.CASTSTART = null;
   }
}
