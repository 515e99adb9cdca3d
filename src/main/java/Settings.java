/** The bot's settings. */
public final class Settings {
    /** Delay before the next map change, in milliseconds ("nmSleep"). */
    public static long nmSleep;
    /** Background mode of the start screens, 0..8. */
    public static byte timerMode;

    /** 1: the client keeps no downloaded effect images in the record store (EffectAuto). */
    public static int cacheMode;
    /** Connection URL options: append a transport, and which one (";deviceside=true" or ";interface=wifi"). */
    public static boolean appendTransport;
    public static boolean useDeviceSide;
    /** Skill values the bot overrides while set (TimedDrawer: firstValue, secondValue, thirdValue). */
    public static boolean firstSet;
    public static int first;
    public static boolean secondSet;
    public static int second;
    public static boolean thirdSet;
    public static int third;

    /** Names in the saved list flash in the big-button list. */
    public static boolean highlightEnabled;
    /** The arena/fame bot's opponent, arena map and zone, fame map and zone ("V6danhvong"); the arena tasks (SyncRetryTask, WinTask) go there. */
    public static String opponentName = "";
    public static int arenaMap;
    public static int arenaZone;
    public static int fameMap;
    public static int fameZone;
    /** The auto tasks' values. The saved PK spot (-1: unset) with its zone and the zone to rest in (AutoFighter, AutoWaitPk, AutoPk). */
    public static int pkMapId = -1;
    public static int pkZoneId;
    public static int pkX = -1;
    public static int pkY = -1;
    public static int restZoneId;
    public static boolean hideEffects;
    /** How many targets one attack names. */
    public static int maxTargets = 1;
    /** Revive a dead player at once where he fell. */
    public static boolean autoRevive;
    /** Whom the trade task gives to, and which item template (AutoTrade). */
    public static String tradeName = "";
    public static int tradeItemId = -1;
    /** The skill and HP/MP rules (LeadChildTask, BuffTask): percent of the maximum under which an item is used. */
    public static boolean autoSkill;
    public static boolean manualSkill;
    public static int hpPercent = 50;
    public static int mpPercent = 50;
    public static boolean autoAttack;
    public static boolean quietMode;
    /** The players to revive, the ones never to attack, and the enemies to attack first (BuffTask). */
    public static java.util.Vector reviveNames = new java.util.Vector();
    public static java.util.Vector protectedNames = new java.util.Vector();
    public static java.util.Vector enemyNames = new java.util.Vector();

    public static boolean shouldRevive(String name) {
        return reviveNames.contains(name);
    }

    public static boolean isProtected(String name) {
        return protectedNames.contains(name);
    }

    public static boolean isEnemy(String name) {
        return enemyNames.contains(name);
    }

    /** The farming rules (HangLevel): pick up items, buff when alone, use the shield and the heal skills. */
    public static boolean autoPickItems;
    public static boolean buffAlone;
    public static boolean shieldEnabled;
    public static boolean healEnabled;

    /** Wait while the companion is weak and mobs are about (AutoTaskWorker); the group leader's name. */
    public static boolean guardEnabled;
    public static String leaderName = "";

    /** The mission tasks (AutoMissionTask2, AutoMissionTask): the class school to join (0: none chosen), how far to look for items (-1: anywhere), the relogin step. */
    public static int missionClass;
    public static int searchRadius = -1;
    public static boolean relogin;

    public static boolean isEnabled() {
        return relogin;
    }

    /** The PK boss task (PkBossTask): the bosses to fight and the map of each (Integers, paired by index), the map to end on (-1: its own). */
    public static final SyncVector bossTargets = new SyncVector();
    public static final SyncVector bossMaps = new SyncVector();
    public static int bossFallbackMap = -1;
}
