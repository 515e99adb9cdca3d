/*
 * Hands items of one template to a named character through the trade window, one step per
 * `execute` call. While the player still holds items of template `limit`, the step looks up the
 * character named `code`. Within 50 units on both axes it requests a trade at most every 5
 * seconds; farther away it walks toward them. Once a trade is open it offers up to 12 matching
 * items, confirms after 5 seconds, clears those bag slots and blocks until the trade closes.
 * `lastRunTime` persists between calls to throttle requests.
 */
package app.render;

public class AutoTrade extends TaskBase
{
    private String code;
    private int limit;
    /**
     * Starts at zero, so the first trade request is sent as soon as the partner is in range.
     */
    private long lastRunTime;

    public AutoTrade(String code, int limit)
    {
        this.code = code;
        this.limit = limit;
    }

    /**
     * Scans the bag in order and packs the first `count` non-null items with template id
     * `typeTopic` from index 0, leaving the rest null; e.g. count 2 with matches in slots 3, 7 and
     * 9 gives result[0]=slot 3, result[1]=slot 7. `count` must not exceed 12, the array size.
     */
    public Topic[] selectTopics(int count, int typeTopic)
    {
        Topic[] topics = TaskContext.getPlayer().items;
        final Topic[] result = new Topic[12];

        for (int j = 0, i = 0; i < topics.length; i++)
        {
            if (topics[i] != null)
            {
                if (topics[i].template.id == typeTopic)
                {
                    if (count > 0)
                    {
                        result[j++] = topics[i];
                        count--;
                    }
                }
            }
        }

        return result;
    }

    @Override
    protected void execute()
    {
        if (TaskBase.isPaused())
        {
            if (TaskContext.canResume)
            {
                TaskBase.setPaused(true);
                return;
            }
        }
        else if (TaskContext.hasItem(limit))
        {
            Topic[] topics = new Topic[12];
            TaskContext target;

            // The open-trade check below runs in the same call whether or not the partner was
            // found.
            if ((target = GameScreen.findCharByName(code)) != null)
            {
                // close enough: ask for a trade at most every 5 seconds, otherwise walk to the partner
                if (Math.abs(target.x - TaskContext.getPlayer().x) <= 50
                        && Math.abs(target.y - TaskContext.getPlayer().y) <= 50)
                {
                    if (System.currentTimeMillis() - lastRunTime >= 5000L)
                    {
                        Utils.getInstance().requestTrade(target.id);

                        lastRunTime = System.currentTimeMillis();
                    }
                }
                else TaskContext.moveTo(target.x, target.y);
            }

            if (GameScreen.isTrading)
            {
                // Caps the offer at 12 slots: 15 matching items give 12, 4 give 4.
                final int i = TaskContext.getItemCount(limit) >= 12
                        ? 12
                        : TaskContext.getItemCount(limit);

                GameScreen.getTradePanel().locked = 0;

                final Topic[] selected = selectTopics(i, limit);

                GameScreen.tradeItems = selected;

                Utils.getInstance().sendTradeItems(0, GameScreen.tradeItems);

                GameScreen.getTradePanel().accepted = 1;

                long startTime = System.currentTimeMillis();
                // Polls every 100 ms; if the trade closes before 5 seconds pass, the loop ends
                // without confirming or clearing any slots.
                do
                {
                    // after 5 seconds confirm, drop the traded items from the bag and wait for the trade to close
                    if (System.currentTimeMillis() - startTime >= 5000L)
                    {
                        Utils.getInstance().confirmTrade();

                        GameScreen.getTradePanel().accepted = 1;
                        System.currentTimeMillis();

                        for (int j = 0; j < 12; j++)
                        {
                            if (selected[j] != null)
                            {
                                // Each offered item's `index` field names the bag slot that is
                                // emptied.
                                TaskContext.getPlayer().items[selected[j].index] = null;
                            }
                        }

                        while (GameScreen.isTrading)
                        {
                            TimeUtil.sleep(200L);
                        }
                        return;
                    }

                    TimeUtil.sleep(100L);
                }
                while (GameScreen.isTrading);
                return;
            }
        }
        else
        {
            // Reached when `hasItem(limit)` reports no items of that template.
            GameScreen.showMessage("Đã giao dịch hết vp");
        }
    }

    @Override
    public String toString()
    {
        return "Auto Giao Dịch";
    }
}
