import java.util.Vector;

// The base of the auto (bot) tasks that the auto menu lists and the runner ticks.
public abstract class TaskBase
{
    // the mobs and the characters that the next attack request names
    public static final Vector targetMobs = new Vector();
    public static final Vector targetChars = new Vector();
    // the skill that the tasks attack with
    public static TimedDrawer currentSkill;

    // where the task works: its map and zone (-1: none), the map's name, and the spot there (-1: none)
    public int mapId;
    public int zoneId;
    public String mapName;
    public int x;
    public int y;
    public long lastAttackTime;
    public long lastMoveTime;
    public long lastItemTime;
    // the task may act (set by the tasks), any zone of the map will do, the task has switched the PK mode on
    public boolean active;
    public boolean anyZone;
    public boolean pkChanged;
    // the character the task acts for (-1: none)
    public int targetId = -1;
    // when the runner started the task, and the task it was started under (none here)
    public long startTime;
    public TaskBase parent;

    protected TaskBase()
    {
        init();
    }

    /** Clears the task's target; the tasks call it from their constructor or their start(). */
    public void init()
    {
        mapId = -1;
        zoneId = -1;
        mapName = null;
        x = -1;
        y = -1;
    }

    /** Called by the runner once, when the task is started from the auto menu. */
    public void start()
    {
    }

    /** One step of the task; the runner calls it again and again while the task runs. */
    protected abstract void tick();

    /**
     * Travels towards the map (zone: -2 any, -1 the current one), then to the spot (x, y) when both are
     * set. Each map change waits the "next map" delay (Settings.nmSleep).
     */
    public void goToMap(int map, int zone, int x, int y)
    {
        if (World.mapId != map)
        {
            // a request in flight is not sent again: it waits for the map, or for the answer's time to run out
            if (askedMap != map || System.currentTimeMillis() - askedTime >= ServerReply.timeout)
            {
                Service.getInstance().changeMap(map);
                askedMap = map;
                askedTime = System.currentTimeMillis();
            }
            sleep(Settings.nmSleep);
            return;
        }
        askedMap = -1;
        if (zone >= 0 && World.zoneId != zone)
        {
            changeZone(zone);
            return;
        }
        if (x >= 0 && y >= 0 && (Player.me.x != x || Player.me.y != y))
        {
            Player.moveTo(x, y);
        }
    }

    // the map that the task's last change-map request asked for, and when it went out
    private int askedMap = -1;
    private long askedTime;
    // the Worker that changes the zone (one at a time)
    private static Thread zoneWorker;

    /** Goes to the zone of this map: a Worker walks to the zone NPC, or uses the zone item, and asks; one worker at a time. */
    public static void changeZone(int zone)
    {
        if (zoneWorker == null || !zoneWorker.isAlive())
        {
            zoneWorker = new Thread(new Worker(zone));
            zoneWorker.start();
        }
        sleep(Settings.nmSleep);
    }

    public static boolean isDead()
    {
        return Player.me.isDead();
    }

    /** Asks the server to bring the dead player back (here: where he fell, else in the village). */
    public static void revive(boolean here)
    {
        if (isDead())
        {
            Service.getInstance().revive(here);
        }
    }

    /**
     * Pauses the task's thread. An interrupt (the runner stopping the task) ends the tick there, so
     * that a task waiting in a loop of pauses does not go on once stopped.
     */
    public static void sleep(long ms)
    {
        try
        {
            Thread.sleep(ms);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("stopped");
        }
    }

    public static void leaveMap()
    {
        Service.getInstance().leaveMap();
    }

    /**
     * One step of fighting the map's living mobs of the template (-1: any) and of at least the level
     * (-1: any): walks to the nearest one, or attacks it when it is within reach.
     */
    public static void attackMobs(int templateId, int level)
    {
        Player me = Player.me;
        Mob target = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < World.mobs.size(); i++)
        {
            Mob mob = (Mob) World.mobs.elementAt(i);
            int d = Math.abs(mob.x - me.x) + Math.abs(mob.y - me.y);
            if (mob.hp > 0 && (templateId < 0 || mob.templateId == templateId) && (level < 0 || mob.level >= level) && d < best)
            {
                target = mob;
                best = d;
            }
        }
        if (target == null)
        {
            return;
        }
        if (Math.abs(target.x - me.x) > 50 || Math.abs(target.y - me.y) > 50)
        {
            Player.moveTo(target.x, target.y);
            return;
        }
        targetMobs.removeAllElements();
        targetChars.removeAllElements();
        targetMobs.addElement(target);
        Service.getInstance().attack(targetMobs, targetChars, 0);
    }

    /** Walks up to the target. */
    public static void approach(Actor target)
    {
        Player.moveTo(target.x, target.y);
    }

    public static boolean isDead(Actor p)
    {
        return p.isDead();
    }

    public boolean isHealEnabled()
    {
        return active;
    }

    /** The PK rules: either side in PK mode 3, both in mode 1, or the player's duel partner or rival. */
    public static boolean isHostile(Player me, Actor p)
    {
        return p.pkMode == 3 || me.pkMode == 3 || p.pkMode == 1 && me.pkMode == 1
                || me.partnerId >= 0 && me.partnerId == p.id || me.rivalId >= 0 && me.rivalId == p.id;
    }

    /** The nearest living hostile character on the map, or null. */
    public static Actor nearestEnemy(Player me)
    {
        Actor best = null;
        int bestD = Integer.MAX_VALUE;
        for (int i = 0; i < World.players.size(); i++)
        {
            Actor p = (Actor) World.players.elementAt(i);
            int d = Math.abs(p.x - me.x) + Math.abs(p.y - me.y);
            if (!isDead(p) && isHostile(me, p) && d < bestD)
            {
                best = p;
                bestD = d;
            }
        }
        return best;
    }

    /** The first living character of the enemy list within the range (-1: anywhere on the map), or null. */
    public Actor findTarget(Player me, int range)
    {
        for (int i = 0; i < World.players.size(); i++)
        {
            Actor p = (Actor) World.players.elementAt(i);
            if (!isDead(p) && Settings.isEnemy(p.name) && (range < 0 || Math.abs(p.x - me.x) <= range && Math.abs(p.y - me.y) <= range))
            {
                return p;
            }
        }
        return null;
    }

    /** Shows the text in the info ticker. */
    public static void showMessage(String text)
    {
        SceneStack.push(text);
    }

    public void selectTarget(int id)
    {
        targetId = id;
    }

    /** Acts on the map's object (-1: the one in reach) in the way of kind. */
    public void interact(int object, int kind)
    {
        Service.getInstance().interact(targetId, object, kind);
    }

    /** The map is loading: what stands on it is not known yet. */
    public boolean isIdle()
    {
        return World.loading;
    }

    // set while the player fights by hand: the tasks leave the attacks alone
    public static boolean paused;

    public static boolean isPaused()
    {
        return paused;
    }

    // the pause after a tick, in ms, before the runner's next one (-1: the runner's own)
    public long delay = -1;

    /** Sets the pause after this tick (-1: the runner's own). */
    public void setDelay(long ms)
    {
        delay = ms;
    }

    /** Clears the target lists of the attack requests. */
    public static void resetTargets()
    {
        targetMobs.removeAllElements();
        targetChars.removeAllElements();
    }
}
