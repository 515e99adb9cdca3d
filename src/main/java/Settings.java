/** The bot's settings (written from their callers). */
public final class Settings {
    /** Delay before the next map change, in milliseconds ("nmSleep"). */
    public static long nmSleep;
    /** Background mode of the start screens, 0..8. */
    public static byte timerMode;

    /** 1: the client keeps no downloaded effect images in the record store (#119 EffectAuto). */
    public static int cacheMode;
    /** Connection URL options: append a transport, and which one (";deviceside=true" or ";interface=wifi"). */
    public static boolean appendTransport;
    public static boolean useDeviceSide;
    /** Skill values the bot overrides while set (#6: firstValue, secondValue, thirdValue). */
    public static boolean firstSet;
    public static int first;
    public static boolean secondSet;
    public static int second;
    public static boolean thirdSet;
    public static int third;

    /** Names in the saved list flash in the big-button list. */
    public static boolean highlightEnabled;
    /** The arena/fame bot's opponent, arena map and zone, fame map and zone ("V6danhvong"). */
    public static String opponentName = "";
    public static int arenaMap;
    public static int arenaZone;
    public static int fameMap;
    public static int fameZone;
}
