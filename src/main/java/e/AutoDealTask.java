/*
 * Runs as a repeated task that gives items matching itemId to the character named targetName. It
 * walks toward that character, and once both axes are within 50 units it sends a trade invite at
 * most every five seconds. When the trade window opens, it offers up to 12 matching bag items,
 * waits five seconds, confirms, and clears those items from the local bag. After a stop request it
 * finishes only once the trade-finished flag is set, and when no matching item remains it shows a
 * message.
 */
package e;

public class AutoDealTask extends TaskBase {
  private String targetName;
  /**
   * Milliseconds of the last invite; starting at 0 lets the first invite go out at once.
   */
  private long lastInviteTime;
  private int itemId;

  static {
    Static.regClass(138);
    cinitclone();
  }

  public AutoDealTask(String name, int itemId) {
    targetName = name;
    this.itemId = itemId;
  }

  public static void cinitclone() {

  }

  public static void clears() {

  }

  // Picks up to maxi non-empty bag items whose template id matches itemId.
  public Item[] filterItems(int maxi, int itemId) {
    Item[] items = Char.myChar().itemBag;
    // Always 12 slots, so any unfilled slots stay null and callers must skip them.
    Item[] result = new Item[12];
    int index = 0;
    for (int i = 0; i < items.length; i++) {
      if (items[i] == null) {
        continue;
      }
      if (items[i].template.id == itemId) {
        if (maxi > 0) {
          result[index++] = items[i];
          maxi--;
        }
      }
    }
    return result;
  }

  @Override
  protected void runTask() {
    // If stop is requested but the trade is not finished, this run does nothing.
    if (TaskBase.isStopRequested()) {
      if (Char.tradeFinished) {
        TaskBase.setFinished(true);
        return;
      }
    } else if (Char.hasItem(itemId)) {
      Item[] slots = new Item[12];
      Char partner = GameScreen.findChar(targetName);
      if (partner != null) {
        if (Math.abs(partner.cx - Char.myChar().cx) <= 50
            && Math.abs(partner.cy - Char.myChar().cy) <= 50) {
          if (System.currentTimeMillis() - lastInviteTime >= 5000) {
            Service.gI().inviteTrade(partner.charId);
            lastInviteTime = System.currentTimeMillis();
          }
        } else {
          Char.moveTo(partner.cx, partner.cy);
        }
      }
      if (GameScreen.tradeOpen) {

        // Caps the count at the 12 trade slots; for example, 20 matching items give 12 and 5 give
        // 5.
        int count = Char.countItem(itemId) >= 12 ? 12
            : Char.countItem(itemId);
        GameScreen.getTradePanel().currentTab = 0;
        Item[] items = filterItems(count, itemId);

        GameScreen.tradeItems = items;
        Service.gI().sendTradeItems(0, GameScreen.tradeItems);
        GameScreen.getTradePanel().tradeState = 1;
        long start = System.currentTimeMillis();
        // If the window closes within the five seconds, the loop ends without confirming.
        do {
          // Give the partner five seconds before confirming the trade.
          if (System.currentTimeMillis() - start >= 5000) {
            Service.gI().confirmTrade();
            GameScreen.getTradePanel().tradeState = 1;
            System.currentTimeMillis();
            int index = 0;
            while (index < items.length) {
              if (items[index] != null) {
                // indexUI is used as the bag position to null each offered item locally.
                Char.myChar().itemBag[items[index].indexUI] = null;
              }
              index++;
            }
            // Blocks until the trade window closes before returning.
            while (GameScreen.tradeOpen) {
              Utils.sleep(200L);
            }
            return;
          }
          Utils.sleep(100L);
        } while (GameScreen.tradeOpen);
        return;
      }
    } else {
      GameScreen.showMessage("Đã giao dịch hết vp");
    }
  }

  @Override
  public String toString() {
    return "Auto Giao Dịch";
  }
}
