/**
 * A mutable holder of thirteen public int fields with no methods guarding them; loading the class
 * registers it under id 147 and then runs an empty init hook.
 */
public final class RenderConfig {
   public int baseTime;
   public int cellWidth;
   public int levelStep;
   public int spacing;
   public int rowCount;
   public int cellHeight;
   public int minLevel;
   public int maxLevel;
   public int columnCount;
   public int padding;
   public int margin;
   public int originX;
   public int originY;

   public static void clears() {
   }

   static {
      Static.regClass(147);
      cinitclone();
   }

   public static void cinitclone() {
   }
}
