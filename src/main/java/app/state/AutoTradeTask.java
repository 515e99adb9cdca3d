/*
 * While the player still has an item of the template id held in `limit`, each run looks for the
 * player named by `code`, walks toward them if they are more than 50 units away on either axis, or
 * else sends a trade invite at most once every 5 seconds. Once a trade window is open, it offers
 * up to 12 matching bag items through filterTasks and accepts after 5 seconds. `lastInviteTime`
 * persists across runs to throttle invites.
 */
package app.state;

public class AutoTradeTask extends TaskBase {
   private String code;
   private int limit;
   private long lastInviteTime;

   static {
      Static.regClass(138);
   }

   public AutoTradeTask(String code, int limit) {
      this.code = code;
      this.limit = limit;
   }

   /**
    * Scans the bag in slot order and copies the first `count` non-null items of the given template
    * into a 12-slot array, leaving the rest null. For example, with matches in slots 3 and 7 and
    * count 1, only the slot 3 item lands in selected[0]. Callers keep count at 12 or below.
    */
   public Item[] filterTasks(int count, int templateId) {
      Item[] bag = Player.current().items;
      Item[] selected = new Item[12];
      int selectedCount = 0;
      int index = 0;

      while(index < bag.length) {
         if (bag[index] != null && bag[index].template.id == templateId && count > 0) {
            selected[selectedCount++] = bag[index];
            --count;
         }

         ++index;
      }

      return selected;
   }

   protected void execute() {
      if (TaskBase.isRunning()) {
         if (Player.enabled) {
            TaskBase.setActive(true);
         }

      } else {
         if (Player.hasItem(this.limit)) {
            Item[] items = new Item[12];
            Player partner;
            if ((partner = TradeScreen.findPlayer(this.code)) != null) {
               // Invite only when the partner is close enough, otherwise walk towards them
               if (Math.abs(partner.x - Player.current().x) <= 50 && Math.abs(partner.y - Player.current().y) <= 50) {
                  if (System.currentTimeMillis() - this.lastInviteTime >= 5000L) {
                     TradeService.getInstance().invite(partner.id);
                     this.lastInviteTime = System.currentTimeMillis();
                  }
               } else {
                  Player.moveTo(partner.x, partner.y);
               }
            }

            int amount;
            if (TradeScreen.trading) {
               // Caps the offer at the 12 offer slots, so 20 matching items gives 12 and 7 gives
               // 7.
               if (Player.countItem(this.limit) >= 12) {
                  amount = 12;
               } else {
                  amount = Player.countItem(this.limit);
               }

               int count = amount;
               TradeScreen.tradeState().limit = 0;
               items = this.filterTasks(count, this.limit);
               TradeScreen.offeredItems = items;
               TradeService.getInstance().offer(0, TradeScreen.offeredItems);
               TradeScreen.tradeState().stamp = 1;
               long start = System.currentTimeMillis();

               // Accept after 5 seconds unless the trade closes earlier
               do {
                  if (System.currentTimeMillis() - start >= 5000L) {
                     TradeService.getInstance().accept();
                     TradeScreen.tradeState().stamp = 1;
                     System.currentTimeMillis();

                     // Clears each offered item's own bag slot, found through its stored index, so
                     // the local bag drops what was handed over.
                     for(int i = 0; i < 12; ++i) {
                        if (items[i] != null) {
                           Player.current().items[items[i].index] = null;
                        }
                     }

                     // Blocks in 200 ms steps until the trade window closes.
                     while(TradeScreen.trading) {
                        Sleeper.sleep(200L);
                     }

                     return;
                  }

                  // If the trade closes before 5 seconds pass, the loop ends without accepting.
                  Sleeper.sleep(100L);
               } while(TradeScreen.trading);

               return;
            }
         } else {
            TradeScreen.showMessage("Đã giao dịch hết vp");
         }

      }
   }

   public String toString() {
      return "Auto Giao D\u1ecbch";
   }
}
