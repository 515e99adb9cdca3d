/**
 * Draws an icon from the scene's items with a timed dark bar over it. While fewer than offset
 * milliseconds have passed since startTime, accepts fills an 18-pixel square that shrinks from the
 * top and blinks lighter on some ticks when active is set; once the time is up it resets active.
 * isExpired returns true while that window is open and false after it. The three resolve methods
 * return a LayoutOverride value when its flag is set, and otherwise a field.
 */
public final class TimedDrawer {
   public short tick;
   public int width;
   private static int[] constants;
   public SnowScene scene;
   public ItemRecord[] items;
   public int outBuffer;
   public long startTime;
   public int kind;
   /**
    * This is read from constants when an instance is built, so the static block must fill the
    * table first; it starts false because constants[0] is 0.
    */
   public boolean active = constants[0] != 0;
   public int x;
   public int offset;
   public int y;
   public int count;

   static {
      Static.regClass(6);
      cinitclone();
   }

   public final void accepts(int drawX, int drawY, Painter painter) {
      IconRenderer.accepts(painter, this.scene.items, drawX, drawY, constants[0], RenderDefaults.drawMode);
      long elapsed = System.currentTimeMillis() - this.startTime;
      if (elapsed < (long)this.offset) {
         painter.draw(constants[1]);
         if (this.active && GameClock.ticks % constants[2] > constants[3]) {
            painter.draw(constants[4]);
         }

         // the bar loses height from the top as the time runs out
         int shrink = (int)(elapsed * 18L / (long)this.offset);
         // The square is 18 wide and centered 9 left and above the point. With 250 ms elapsed of
         // 1000, shrink is 4, so the top moves down 4 and the height becomes 14.
         painter.fill(drawX - constants[5], drawY - constants[5] + shrink, constants[6], constants[6] - shrink);
      } else {
         this.active = constants[0] != 0;
      }

   }

   public final boolean isExpired() {
      return System.currentTimeMillis() - this.startTime < (long)this.offset ? constants[7] != 0 : constants[0] != 0;
   }

   public final int resolveX() {
      return LayoutOverride.hasX ? LayoutOverride.x : this.outBuffer;
   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[8];
      constants[0] = 0;
      // dark gray bar and the lighter gray used while blinking
      constants[1] = 0x333333;
      constants[2] = "   ".length() << " ".length();
      constants[3] = " ".length() << " ".length();
      constants[4] = 0x444444;
      constants[5] = 9;
      constants[6] = 18;
      constants[7] = " ".length();
   }

   public final int resolveWidth() {
      return LayoutOverride.hasWidth ? LayoutOverride.width : this.kind;
   }

   public static void clears() {
      // After this, constructing or drawing throws NullPointerException until cinitclone runs
      // again.
      constants = null;
   }

   public final int resolveHeight() {
      return LayoutOverride.hasHeight ? LayoutOverride.height : this.width;
   }
}
