/*
 * Abstract base for effects, holding four shared static SkillEffItem instances that the static
 * block builds after registering the class; clears() nulls them, so cinitclone() must run before
 * they are used again.
 */
package app.net8;

import app.net8.SkillEffItem;
import app.net8.AssetBase;

public abstract class Effect
extends Object {
   public static SkillEffItem SlotTable;
   public static SkillEffItem TaskBase;
   public static SkillEffItem count;
   public static SkillEffItem offset;

   static {
      Static.regClass(0x9D);
      cinitclone();
   }

   // Re-creates the shared static instances
   public static void cinitclone() {
      initStatics();
   } // cinitclone()

   private static void initStatics() {
      // Each call replaces all four fields with new objects and drops any earlier ones.
      SlotTable = new SkillEffItem();
      TaskBase = new SkillEffItem();
      count = new SkillEffItem();
      offset = new SkillEffItem();
   } // initStatics()

   public abstract void refresh() ;

   public abstract void apply(AssetBase _pos) ;

   public static void clears() {
      SlotTable = null;
      TaskBase = null;
      count = null;
      offset = null;
   } // clears()

   public Effect() {
   } // Effect()
}
