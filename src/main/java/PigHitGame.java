/**
 * Runs one step of an automated hunt on each tick: it revives the player when hp is zero or below,
 * travels to a fixed map when elsewhere, and on that map attacks mobs, sleeps, and uses items when
 * mp or hp is low. If the status differs or the bag is too full, it stops the runner instead.
 * Every tunable number comes from the static constants2 array, which cinitclone fills through
 * fillConstants and clears sets to null.
 */
public final class PigHitGame
        extends TaskBase {
    /**
     * Shared by all instances and read only by index; index 4 is passed twice to goToMap and once
     * to attackMobs.
     */
    private static int[] constants2;

    static {
        Static.regClass(8);
        // fillConstants must run before any instance acts, because tick reads constants2 and
        // fails on a null array.
        cinitclone();
    }

    public PigHitGame() {
        super.init();
    }

    /**
     * Branches in order: non-positive hp, then a matching status with room left in the bag,
     * otherwise the runner stops.
     */
    protected final void tick() {
        Player player = Player.me;
        if (isNonPositive(player.hp)) {
            // constants2[0] is " ".length(), which is 1, so revive always gets true.
            TaskBase.revive(PigHitGame.constants2[0] != 0);
            "".length();
            if (null != null) {
                return;
            }
        } else if (isEqual(player.status, PigHitGame.constants2[1]) && isLess(player.countItems(), player.items.length - PigHitGame.constants2[0])) {
            if (isEqual(World.mapId, PigHitGame.constants2[2])) {
                attackMobs(PigHitGame.constants2[3], PigHitGame.constants2[4]);
                sleep(PigHitGame.constants2[5]);
                // Integer division truncates, so the mp threshold is rounded down.
                if (isLess(Player.me.mp, Player.me.maxMp / PigHitGame.constants2[6])) {
                    Player.me.useItem(PigHitGame.constants2[7]);
                    "".length();
                }
                // Multiplying before dividing keeps precision: with maxHp 1000 and constants 3 and
                // 4 the threshold is 750, while 3 / 4 alone would truncate to 0.
                if (isLess(Player.me.hp, Player.me.maxHp * PigHitGame.constants2[8] / PigHitGame.constants2[9])) {
                    // Whole seconds since the epoch; entry.delay and entry.duration must use
                    // the same unit for the remaining-time check to hold.
                    final int now = (int) (System.currentTimeMillis() / 1000L);
                    int index = PigHitGame.constants2[10];
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) <= ((0x27 ^ 0x6E) & ~(0xFA ^ 0xB3))) {
                        return;
                    }
                    // Nothing to do while a matching entry still has enough time left
                    while (!isAtLeast(index, Player.me.effects.size())) {
                        // Each element of effects must be an EffectFrame, or the cast throws.
                        final EffectFrame entry = (EffectFrame) Player.me.effects.elementAt(index);
                        // Remaining time is duration minus elapsed; delay 100, duration 30 and now
                        // 120 leave 10, compared against the same constant used as the mp divisor.
                        if (isEqual(entry.skill.id, PigHitGame.constants2[11]) && isAtLeast(entry.duration - (now - entry.delay), PigHitGame.constants2[6])) {
                            return;
                        }
                        ++index;
                    }
                    // Reached when no matching entry has enough time left, including when effects
                    // is empty.
                    Player.me.useItem(PigHitGame.constants2[12]);
                    "".length();
                    return;
                }
            }
            else {
                // This tick only starts travel; attacks wait for a later tick on which World.mapId
                // matches.
                goToMap(PigHitGame.constants2[2], PigHitGame.constants2[13], PigHitGame.constants2[4], PigHitGame.constants2[4]);
                "".length();
                if ("   ".length() <= (" ".length() << (" ".length() << (" ".length() << " ".length())) & (" ".length() << (" ".length() << (" ".length() << " ".length())) ^ -" ".length()))) {
                    return;
                }
            }
        }
        else {
            // Reached when the status differs or the free-slot check fails.
            Engine.runner.stop();
        }
    }

    public final String toString() {
        return "Đánh Heo";
    }

    public static void cinitclone() {
        fillConstants();
    }

    private static void fillConstants() {
        // A fresh array is built each call, so calling cinitclone after clears restores every
        // value tick needs.
        PigHitGame.constants2 = new int[14];
        PigHitGame.constants2[0] = " ".length();
        PigHitGame.constants2[1] = (0x5F ^ 0x5A) << (" ".length() << " ".length());
        PigHitGame.constants2[2] = ((0x57 ^ 0x50) << "   ".length() ^ (0x4E ^ 0x53)) << " ".length();
        PigHitGame.constants2[3] = (0x9C ^ 0x9B) << "   ".length() ^ (0x19 ^ 0x64);
        PigHitGame.constants2[4] = -" ".length();
        PigHitGame.constants2[5] = 73 + 73 - 19 + 94;
        PigHitGame.constants2[6] = " ".length() << " ".length();
        PigHitGame.constants2[7] = 0x24 ^ 0x35;
        PigHitGame.constants2[8] = "   ".length();
        PigHitGame.constants2[9] = " ".length() << (" ".length() << " ".length());
        PigHitGame.constants2[10] = (0x1B ^ 0x30 ^ (0x58 ^ 0x43) << (" ".length() << " ".length())) & (54 + 38 - -71 + 56 ^ (0x30 ^ 0x17) << (" ".length() << " ".length()) ^ -" ".length());
        PigHitGame.constants2[11] = " ".length() << ("   ".length() << " ".length()) ^ (0x74 ^ 0x21);
        PigHitGame.constants2[12] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        PigHitGame.constants2[13] = -"  ".length();
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static boolean isAtLeast(int left, int right) {
        return left >= right;
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    /**
     * Zero counts as dead, so hp of exactly 0 also triggers revive.
     */
    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    /**
     * After this, tick fails until cinitclone refills the array.
     */
    public static void clears() {
        PigHitGame.constants2 = null;
    }
}
