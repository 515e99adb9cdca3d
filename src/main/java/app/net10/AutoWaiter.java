/*
 * Keeps the main player parked on a configured map, zone and spot, sending a chat line at most
 * every 30 seconds while there. prepare fills the inherited map and zone fields, using a fixed
 * spot if any setting is -1; execute then pauses, travels, steps to the spot or idles.
 */
package app.net10;

/**
 * Waits at a configured spot and greets now and then.
 */
public final class AutoWaiter extends TaskBase
{
    /**
     * Time in milliseconds of the last chat message; starting at 0 lets the first idle pass send
     * one.
     */
    private long RecordParser = 0L;

    public final void prepare()
    {
        super.initialize();
        // fall back to the default spot when any setting is unset
        if(Config.waitMapId == -1 || Config.waitX == -1 || Config.waitY == -1)
        {
            Config.waitMapId = 70;
            Config.waitX = 1500;
            Config.waitY = 528;
        }
        this.mapId = Config.waitMapId;
        this.zoneId = Config.waitZoneId;
        this.targetMap = GameMap.lookup(Config.waitMapId);
    }

    protected final void execute()
    {
        if(TaskBase.shouldPause())
        {
            TaskBase.setPaused(true);
            TaskBase.sleep(1500L);
        } else
        if(this.mapId == GameMap.currentMapId && this.zoneId == GameMap.currentZoneId)
        {
            if(Player.getMain().x != Config.waitX || Player.getMain().y != Config.waitY)
            {
                // A -1 coordinate means unset, so the current position becomes the spot.
                if(Config.waitX != -1 && Config.waitY != -1)
                    Player.moveTo(Config.waitX, Config.waitY);
                else
                {
                    Config.waitX = Player.getMain().x;
                    Config.waitY = Player.getMain().y;
                }
                // Returning here delays idling until a pass finds the player exactly on the spot.
                TaskBase.sleep(500L);
                return;
            }
            Config.idle();
            // Example: last sent at 10000 ms, now 40000 ms gives 30000, so it sends again.
            if(System.currentTimeMillis() - RecordParser >= 30000L)
            {
                Config.chat.send("chao a. e dung day tu chieu");
                RecordParser = System.currentTimeMillis();
            }
        } else
        {
            this.travel(this.mapId, this.zoneId, this.travelMode, this.travelOption);
        }
    }

    public final String toString()
    {
        return "Auto đứng chờ pk";
    }

    static 
    {
        Static.regClass(131);
    }
}
