/*
 * Gives items of one template type to a character found by code. The task walks toward that
 * character and invites a trade when near, then offers up to 12 matching bag items, confirms after
 * a delay and clears those slots from the local bag. collectItems picks the items, and execute
 * drives the cycle on each call, with lastInviteTime kept between calls to space invites.
 */
package m;

public class AutoDealTask extends TaskBase {
    private String code;
    private int limit;
    /**
     * Milliseconds of the last invite; it starts at 0, so the first invite goes out at once.
     */
    private long lastInviteTime;
    
    public AutoDealTask(String code, int limit) {
        this.code = code;
        this.limit = limit;
    }
    
    /**
     * Takes the first count bag items whose template type equals kind, in slot order, and returns
     * them in a fixed array of 12 with a null tail; a count above 12 would overflow it.
     */
    public Item[] collectItems(int count, int kind) {
        Item[] items = Char.myChar().items;
        Item[] result = new Item[12];
        int resultIndex = 0;
        
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && items[i].template.type == kind && count > 0) {
                result[resultIndex++] = items[i];
                count--;
            }
        }
        
        return result;
    }

    @Override
    protected void execute() {
        // When enabled and the character is busy, the task pauses and does nothing else on this
        // call.
        if (isEnabled()) {
            if (Char.busy) {
                setPaused(true);
                return;
            }
        } else if (Char.hasItems(limit)) {
            Item[] ivps = new Item[12];
            Char m;

            if ((m = GameScreen.findChar(code)) != null) {
                // Invite the partner every 5 seconds when close, otherwise walk to them
                if (Math.abs(m.x - Char.myChar().x) <= 50
                        && !(Math.abs(m.y - Char.myChar().y) > 50)) {
                    if ((System.currentTimeMillis() - lastInviteTime) >= 5000) {
                        Service.getInstance().inviteTrade(m.name);
                        lastInviteTime = System.currentTimeMillis();
                    }
                } else {
                    Char.moveTo(m.x, m.y);
                }
            }

            if (GameScreen.isTrading) {
                int slot;

                // Caps the offer at the 12 trade slots; for example, 15 matching items give 12 and
                // 7 give 7.
                if (Char.countItems(limit) >= 12) {
                    slot = 12;
                } else {
                    slot = Char.countItems(limit);
                }

                int slot1 = slot;
                GameScreen.getInstance().index = 0;
                Item[] result = collectItems(slot1, limit);

                GameScreen.tradeItems = result;
                Service.getInstance().addTradeItems(0, GameScreen.tradeItems);
                GameScreen.getInstance().state = 1;

                long start = System.currentTimeMillis();

                // Polls every 100 ms while trading; if the trade closes before 5 seconds, nothing
                // is accepted and the bag stays unchanged.
                do {
                    // After 5 seconds in the trade, confirm it and drop the traded items from the bag
                    if ((System.currentTimeMillis() - start) >= 5000) {
                        Service.getInstance().acceptTrade();
                        GameScreen.getInstance().state = 1;
                        System.currentTimeMillis();

                        for (int i = 0; i < 12; i++) {
                            if (result[i] != null) {
                                // itemId serves as the bag slot index.
                                Char.myChar().items[result[i].itemId] = null;
                            }
                        }

                        // Blocks until the trade closes so the next call does not start a new
                        // trade at once.
                        while (GameScreen.isTrading) {
                            Utils.sleep(200);
                        }
                        
                        return;
                    }
                    Utils.sleep(100);
                } while (GameScreen.isTrading);
                return;
            }
        } else {
            // Reached when no item of type limit remains.
            GameScreen.info("Đã giao dịch hết vp");   
        }
    }

    @Override
    public String toString() {
        return "Auto Giao Dịch";
    }
}
