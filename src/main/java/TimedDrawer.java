/**
 * Draws the template's icon with a countdown overlay. While fewer than duration milliseconds have
 * passed since millis, draw fills a square over the icon that shrinks from the top, and it
 * switches to a second color on some frames when enabled is set. Once the time is up, draw resets
 * enabled instead. isReady reports the same time window as a boolean, and three getters let
 * Settings flags override per-instance values. Every constant comes from a static int table that
 * is filled when the class loads; clears drops that table, so later use throws
 * NullPointerException.
 */
public final class TimedDrawer {
    public short tag;
    private static int[] table;
    public SkillTemplate template;
    public int second;
    public int first;
    public int total;
    public int level;
    public int duration;
    public int extra;
    public int third;
    public long millis;
    public ElapsedTimer[] elements;
    public boolean enabled;

    public TimedDrawer() {
        // This reads the static table, so the static initializer must already have run initTable
        // and clears must not have been called since.
        this.enabled = table[0] != 0;
    }

    public final void draw(int x, int y, Painter painter) {
        Images.draw(painter, this.template.iconId, x, y, table[0], Images.centered);
        long elapsed;
        // elapsed is wall-clock milliseconds since millis, and compare yields -1, 0 or 1, so the
        // overlay is drawn only while elapsed is strictly below duration. A millis in the future
        // gives a negative elapsed, which still counts as inside the window; the shrink below
        // clamps it to 0.
        if (isNegative(compare(elapsed = System.currentTimeMillis() - this.millis, this.duration))) {
            // This base overlay color may be replaced by table[4] just below.
            painter.setColor(table[1]);
            // The extra flag is set only when enabled and Engine.frameCount modulo table[2] exceeds
            // table[3], so it toggles with the clock.
            if (isNonZero(this.enabled ? 1 : 0) && greater(Engine.frameCount % table[2], table[3])) {
                painter.setColor(table[4]);
            }
            // Overlay shrinks from the top as the elapsed time approaches the duration
            int shrink = (int) (Math.max(0L, elapsed) * 18L / this.duration);
            // With 500 ms elapsed of a 1000 ms duration, shrink is 9, so the fill starts 9 lower and
            // is 9 shorter. Duration must be nonzero here, or the division throws
            // ArithmeticException.
            painter.fillRect(x - table[5], y - table[5] + shrink, table[6], table[6] - shrink);
            "".length();
            if (" ".length() > "  ".length()) {
                return;
            }
        } else {
            // Once the window has passed, enabled returns to its starting value, so the alternate
            // color stays off until something sets enabled again.
            this.enabled = table[0] != 0;
        }
    }

    public final boolean isReady() {
        // This is the same window test as draw, done through compareLong. It returns table[7] != 0
        // while time is running and table[0] != 0 after, and changes no state.
        if (isNegative(compareLong(System.currentTimeMillis() - this.millis, this.duration))) {
            return table[7] != 0;
        }
        return table[0] != 0;
    }

    /**
     * A set Settings override takes precedence over the instance field.
     */
    public final int firstValue() {
        int n;
        if (isNonZero(Settings.firstSet ? 1 : 0)) {
            n = Settings.first;
            "".length();
            if ("   ".length() == " ".length()) {
                return (0x28 ^ 0x3d) << (" ".length() << " ".length()) & ~((0x18 ^ 0xd) << (" ".length() << " ".length()));
            }
        } else {
            n = this.first;
        }
        return n;
    }

    /**
     * This follows the same pattern as firstValue: Settings.secondSet chooses between
     * Settings.second and the field second.
     */
    public final int secondValue() {
        int n;
        if (isNonZero(Settings.secondSet ? 1 : 0)) {
            n = Settings.second;
            "".length();
            if (((0xBB ^ 0x8F) & ~(0xA7 ^ 0x9F)) < 0) {
                return 5;
            }
        } else {
            n = this.second;
        }
        return n;
    }

    public final int thirdValue() {
        int n;
        // When Settings.thirdSet is true, Settings.third wins over the field third.
        if (isNonZero(Settings.thirdSet ? 1 : 0)) {
            n = Settings.third;
            "".length();
            if (" ".length() != " ".length()) {
                return (102 + 144 - 231 + 230 ^ (0x3d ^ 0x36) << (" ".length() << (" ".length() << " ".length()))) & (115 + 129 - 188 + 173 ^ (0x59 ^ 0x5c) << (0x6c ^ 0x69) ^ -" ".length());
            }
        } else {
            n = this.third;
        }
        return n;
    }

    public static void clears() {
        // After this, the constructor, draw and isReady all throw NullPointerException until
        // cinitclone rebuilds the table.
        TimedDrawer.table = null;
    }

    private static boolean greater(int n, int n2) {
        return n > n2;
    }

    /**
     * Builds the eight-entry table read by the constructor, draw and isReady. It has to run before
     * any of them, which the static block below ensures.
     */
    private static void initTable() {
        (TimedDrawer.table = new int[8])[0] = (50 + 163 - 58 + 20 ^ (0x51 ^ 2) << " ".length()) << "   ".length() & ((0x33 ^ 0x78 ^ (0xaa ^ 0x8b) << " ".length()) << "   ".length() ^ -" ".length());
        TimedDrawer.table[1] = 1374378 + 244207 - 1220692 + 1515358 + (419116 + 280929 - 392473 + 123177 << " ".length()) - (49633 + 73190 - 55027 + 5499 << " ".length()) + (104807 + 27491 - 80706 + 130229 << (" ".length() << " ".length()));
        TimedDrawer.table[2] = "   ".length() << " ".length();
        TimedDrawer.table[3] = " ".length() << " ".length();
        TimedDrawer.table[4] = 22570 + 461634 - -309423 + 324854 << (" ".length() << " ".length());
        TimedDrawer.table[5] = 0x7e ^ 0x77;
        TimedDrawer.table[6] = (0x96 ^ 0x9f) << " ".length();
        TimedDrawer.table[7] = " ".length();
    }

    static {
        // The class registers under id 6 before its table is built.
        Static.regClass(6);
        cinitclone();
    }

    public static void cinitclone() {
        initTable();
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    /**
     * A three-way comparison of two longs that returns -1, 0 or 1. The int duration is widened to
     * long at the call.
     */
    private static int compare(long n, long n2) {
        int n3;
        if (n < n2) {
            n3 = -" ".length();
            "".length();
            if (" ".length() >= (0x55 ^ 0x51)) {
                return -1;
            }
        } else if (n == n2) {
            n3 = "".length();
            "".length();
            if (((28 + 43 + 39 + 32 ^ 62 + 72 - 79 + 68) & ((0 ^ 13) << " ".length() ^ -" ".length())) <= 0) {
                return 0;
            }
        } else {
            n3 = " ".length();
        }
        return n3;
    }

    /**
     * The same three-way comparison as compare, used by isReady.
     */
    private static int compareLong(long n, long n2) {
        int n3;
        if (n < n2) {
            n3 = -" ".length();
            "".length();
            if (((119 + 144 - 116 + 1 ^ 109 + 177 - 144 + 34) & ((0x41 ^ 0x2D) << (0x40 ^ 0x43) ^ -" ".length())) > 0) {
                return -1;
            }
        } else if (n == n2) {
            n3 = "".length();
            "".length();
            if ((0 ^ 14) < " ".length()) {
                return "".length();
            }
        } else {
            n3 = " ".length();
        }
        return n3;
    }

    /** The auto tasks' members: the skill's reach, how many targets it takes, used since the task last looked. */
    public int rangeX;
    public int rangeY;
    /**
     * Defaults to 1 when an instance is created, while rangeX, rangeY and used keep Java's
     * defaults of 0 and false.
     */
    public int maxTargets = 1;
    public boolean used;
}
