/*
 * Keeps the player parked at a chosen map, zone and position. tick captures the target from Game's
 * shared static fields, then checkState, polled repeatedly, travels to that map and zone, walks to
 * the saved coordinates and, once there, stops all actions and logs a message at most every 30
 * seconds. The static constants array is filled by the static initializer and nulled by clears.
 */
package game;

/**
 * Auto đứng chờ pk
 */
public final class AutoPkWaitTask extends TaskBase
{
    /**
     * Index 0 is the unset marker -1, indexes 1 to 3 the default map and coordinates, index 4 a
     * nonzero flag enabling the task when idle.
     */
    private static int[] constants;
    /**
     * Starts at 0, so the first arrival logs immediately.
     */
    private long lastActionTime;

    public final void tick()
    {
        super.init();
        // -1 marks an unset target, fall back to the default spot
        if (Game.mapId == AutoPkWaitTask.constants[0]
                || Game.posX == AutoPkWaitTask.constants[0]
                || Game.posY == AutoPkWaitTask.constants[0])
        {
            Game.mapId = AutoPkWaitTask.constants[1];
            Game.posX = AutoPkWaitTask.constants[2];
            Game.posY = AutoPkWaitTask.constants[3];
        }
        this.targetMap = Game.mapId;
        this.targetZone = Game.zoneId;
        this.targetMapInfo = MapInfo.byId(Game.mapId);
    }

    protected final void checkState()
    {
        if (TaskBase.isIdle())
        {
            TaskBase.setEnabled(AutoPkWaitTask.constants[4] != 0);
            TaskBase.setDelay(1500L);
            return;
        }
        if (this.targetMap == MapInfo.currentMapId && this.targetZone == MapInfo.currentZoneId)
        {
            if (Player.current().x != Game.posX || Player.current().y != Game.posY)
            {
                // If either coordinate is -1, the player's current spot becomes the target instead
                // of walking.
                if (Game.posX != AutoPkWaitTask.constants[0] && Game.posY != AutoPkWaitTask.constants[0])
                {
                    Player.moveTo(Game.posX, Game.posY);
                }
                else
                {
                    Game.posX = Player.current().x;
                    Game.posY = Player.current().y;
                }
                // Re-checks after 500 ms instead of waiting for the walk to finish.
                TaskBase.setDelay(500L);
                return;
            }
            Game.stopAll();
            // Example: last log at 10000 ms and now 40000 ms gives 30000, so it logs and resets
            // the timer.
            if (System.currentTimeMillis() - this.lastActionTime >= 30000L)
            {
                Game.messages.log("chao a. e dung day tu chieu");
                this.lastActionTime = System.currentTimeMillis();
            }
        }
        else
        {
            travelTo(this.targetMap, this.targetZone, this.travelOption, this.travelFlag);
        }
    }

    public final String toString()
    {
        return "Auto \u0111ứng chờ pk";
    }

    public static void cinitclone()
    {
        initConstants();
    }

    private static void initConstants()
    {
        AutoPkWaitTask.constants = new int[5];
        AutoPkWaitTask.constants[0] = -(1);
        AutoPkWaitTask.constants[1] = 70;
        AutoPkWaitTask.constants[2] = 1500;
        AutoPkWaitTask.constants[3] = 528;
        AutoPkWaitTask.constants[4] = 1;
    }

    public static void clears()
    {
        // tick and checkState index this array, so cinitclone must run again before either is
        // used.
        AutoPkWaitTask.constants = null;
    }

    static
    {
        Static.regClass(131);
        cinitclone();
    }
}
