/** The bot's settings (written from their callers). */
public final class Settings {
    /** Delay before the next map change, in milliseconds ("nmSleep"). */
    public static long nmSleep;
    /** Background mode of the start screens, 0..8. */
    public static byte timerMode;
    /** Connection URL options: append a transport, and which one (";deviceside=true" or ";interface=wifi"). */
    public static boolean appendTransport;
    public static boolean useDeviceSide;
}
