/*
 * Specializes the base task so that, at level 3, it restarts the session handler with the stored
 * code once, pausing five seconds before continuing; any other case goes to the base update. Every
 * method reads the static constants11 table, which the static initializer fills.
 */
package f;

public final class AutoTask extends AutoTaskTables {
	
   private String code;
   private boolean limit;
   
   public AutoTask(String code) {
      super(constants11[0]);
      // limit starts false when GameState.isReady() is true, and true otherwise; while it is true,
      // the restart branch in update is skipped.
      limit = isNonZero(GameState.isReady() ? 1 : 0) ? constants11[1] != 0 : constants11[2] != 0;
      this.code = code;
   }
   
   @Override
   public final boolean accepts(Hitbox h) {
      // True for levels 17 and above, false below.
      return isAtLeast(h.level, constants11[3]) ? constants11[2] != 0 : constants11[1] != 0;
   }
   
   @Override
   public final void update(Hitbox h, byte mod1, byte mod2) {
      // Runs at most once per instance: afterwards limit is true and every later call goes to
      // super.update.
      if(isEqual(h.level, constants11[4]) && isZero(limit ? 1 : 0)) {
    	  Session.getHandler().stop();
    	  Session.getHandler().start(code, "demo_user", "");
    	  Clock.pause(5000L);
          limit = constants11[2] != 0;
         } else {
         super.update(h, mod1, mod2);
      }
   }
   
   @Override
   public final String toString() {
      return "Auto Nhiệm Vụ 20S";
   }
   
   public static void cinitclone() {
      initConstants();
   }
   
   // values read by the constructor and the level checks
   private static void initConstants() {
      constants11 = new int[5];
      constants11[0] = 6;
      constants11[1] = 0;
      constants11[2] = 1;
      constants11[3] = 17;
      constants11[4] = 3;
   }
   
   private static boolean isEqual(int paramInt1, int paramInt2) {
      return paramInt1 == paramInt2;
   }
   
   private static boolean isAtLeast(int paramInt1, int paramInt2) {
      return paramInt1 >= paramInt2;
   }
   
   private static boolean isNonZero(int paramInt) {
      return paramInt != 0;
   }
   
   private static boolean isZero(int paramInt) {
      return paramInt == 0;
   }
   
   private static int[] constants11;
   
   public static void clears() {
      // Once this runs, constructing an AutoTask throws NullPointerException until cinitclone
      // refills the table.
      constants11 = null;
   }
   
   static {
      Static.regClass(160);
      cinitclone();
   }
}
