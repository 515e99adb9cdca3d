/*
 * Automates giving items to one named player: while the local player holds items whose template id
 * equals limit, it walks toward that player, requests trades at five-second intervals, then offers
 * up to twelve matching bag items. After a five-second wait it confirms and clears those slots
 * from the bag; with none left it shows a message.
 */
package app.task;

public class AutoTrade extends TaskBase {

  private static final int MAX_DEALS = 12;
  private static final int MAX_DISTANCE = 50;
  private static final long WAIT_TIME = 5000L;

  private String code;
  private int limit;
  private long lastCheckedMillis;

  static {
    Static.regClass(138);
    cinitclone();
  }

  public AutoTrade(String code, int limit) {
    this.code = code;
    this.limit = limit;
  }

  /**
   * Fills at most n slots in bag order with items whose template id equals status, leaving the
   * rest null. n must not exceed twelve, the array size, so execute caps it.
   */
  public Item[] selectDeals(int n, int status) {
    Item[] items = Player.getLocal().bag;
    Item[] selected = new Item[MAX_DEALS];
    for (int i = 0, k = 0; i < items.length; i++)
      if (items[i] != null && items[i].template.id == status && n > 0) {
        selected[k++] = items[i];
        n--;
      }
    return selected;
  }

  @Override
  protected void execute() {
    if (getState()) {
      if (Player.enabled) {
        setActive(true);
        return;
      }
    } else if (Player.hasItem(limit)) {
      Item[] selected = new Item[MAX_DEALS];
      Player target;
      if ((target = Game.findPlayer(code)) != null) {
        if (Math.abs(target.x - Player.getLocal().x) <= MAX_DISTANCE
            && Math.abs(target.y - Player.getLocal().y) <= MAX_DISTANCE) {
          // Sends at most one request per five seconds, timed from the previous request.
          if (System.currentTimeMillis() - lastCheckedMillis >= WAIT_TIME) {
            Service.getInstance().requestTrade(target.id);
            lastCheckedMillis = System.currentTimeMillis();
          }
        } else
          // Out of range: walk towards the trade partner first.
          Player.moveTo(target.x, target.y);
      }
      if (Game.trading) {
        // Caps the offer at twelve: 20 matching items give 12, and 5 give 5.
        int frequency = Player.countItem(limit) >= MAX_DEALS
            ? MAX_DEALS
            : Player.countItem(limit);
        Game.getTradePanel().cursor = 0;
        Item[] trades = selectDeals(frequency, limit);
        Game.tradeItems = trades;
        Service.getInstance().offerItems(0, Game.tradeItems);
        Game.getTradePanel().status = 1;
        long startTime = System.currentTimeMillis();
        // Polls every 100 ms. If the trade closes within five seconds, it returns without
        // confirming; otherwise it confirms, clears the slots and blocks until trading ends.
        do {
          if (System.currentTimeMillis() - startTime >= WAIT_TIME) {
            Service.getInstance().confirmTrade();
            Game.getTradePanel().status = 1;
            System.currentTimeMillis();
            // Remove the offered items from the local bag.
            for (int i = 0; i < MAX_DEALS; i++)
              if (trades[i] != null)
                Player.getLocal().bag[trades[i].index] = null;
            while (Game.trading)
              Util.sleep(200L);
            return;
          }
          Util.sleep(100L);
        } while (Game.trading);
        return;
      }
    } else {
      Game.showMessage("\u0110\u00e3 giao d\u1ecbch h\u1ebft vp");
    }
  }

  public String toString() {
    return "Auto Giao D\u1ecbch";
  }

  // No cached static state to set up.
  public static void cinitclone() {
  }

  // No cached static state to release.
  public static void clears() {
  }

}
