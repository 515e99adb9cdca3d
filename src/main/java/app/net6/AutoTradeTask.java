/*
 * Automates handing items of one type to a named player. Each execute call walks toward that
 * player and requests a trade once in range. When the trade window is open, it fills it with up to
 * 12 matching bag items and sends them. GameScreen's tradeOpen flag drives both the polling and
 * the exits.
 */
package app.net6;

import app.net7.Static;

public class AutoTradeTask extends TaskBase {
   private String RecordParser;
   private int limit;
   /**
    * Time of the last trade request in milliseconds; starting at 0 lets the first request go out
    * at once.
    */
   private long ObfuscatedLoader = 0L;

   public AutoTradeTask(String name, int itemType) {
      this.RecordParser = name;
      this.limit = itemType;
   }

   /**
    * Copies matching non-null bag items, in bag order, into a 12-slot array until count runs out,
    * leaving unused slots null; count 3 with 5 matches keeps the first three.
    */
   public Moment[] filterItems(int count, int type) {
      Moment[] items = TaskContext.getTasks().moments;
      Moment[] result = new Moment[12];
      int found = 0;

      for(int i = 0; i < items.length; ++i) {
         if (items[i] != null && items[i].template.type == type && count > 0) {
            result[found++] = items[i];
            --count;
         }
      }

      return result;
   }

   protected void execute() {
      if (isEnabled()) {
         if (GameScreen.tradeOpen) {
            setActive(true);
            return;
         }
      } else if (TaskContext.isRunning(this.limit)) {
         Moment[] slots = new Moment[12];
         TaskContext partner;
         if ((partner = GameScreen.findByName(this.RecordParser)) != null) {
            // The range check is a square: each axis must separately be within 50.
            if (Math.abs(partner.x - TaskContext.getTasks().x) <= 50 && Math.abs(partner.y - TaskContext.getTasks().y) <= 50) {
               // close enough: ask for a trade at most every 5 seconds
               if (System.currentTimeMillis() - this.ObfuscatedLoader >= 5000L) {
                  AutoTaskRunner.getInstance().notify(partner.name);
                  this.ObfuscatedLoader = System.currentTimeMillis();
               }
            } else {
               TaskContext.moveTo(partner.x, partner.y);
            }
         }

         if (GameScreen.tradeOpen) {
            // Caps the offer at the 12 trade slots, so 20 items left gives 12.
            int count = TaskContext.getCount(this.limit) >= 12 ? 12 : TaskContext.getCount(this.limit);
            GameScreen.getTradeInfo().index = 0;
            Moment[] offered = this.filterItems(count, this.limit);
            GameScreen.tradeItems = offered;
            AutoTaskRunner.getInstance().sendItems(0, GameScreen.tradeItems);
            GameScreen.getTradeInfo().step = 1;
            long start = System.currentTimeMillis();

            do {
               // If the window closes within 5 seconds, the method returns and leaves the bag as
               // it is. After 5 seconds it refreshes, clears each offered item's slot using its id
               // as the bag index, then blocks until the window closes.
               if (System.currentTimeMillis() - start >= 5000L) {
                  AutoTaskRunner.getInstance().refresh();
                  GameScreen.getTradeInfo().step = 1;
                  long finished = System.currentTimeMillis();

                  // drop the offered items from the bag
                  for(int i = 0; i < 12; ++i) {
                     if (offered[i] != null) {
                        TaskContext.getTasks().moments[offered[i].id] = null;
                     }
                  }

                  // wait until the trade window closes
                  while(GameScreen.tradeOpen) {
                     AutoTaskTables.sleep(200L);
                  }

                  return;
               }

               AutoTaskTables.sleep(100L);
            } while(GameScreen.tradeOpen);

            return;
         }
      } else {
         // Reached when TaskContext.isRunning reports false for this item type.
         GameScreen.showMessage("Đã giao dịch hết vp");
      }
   }

   public String toString() {
      return "Auto Giao Dịch";
   }

   static {
      Static.regClass(138);
   }

   public static void clears() {
   }
}
