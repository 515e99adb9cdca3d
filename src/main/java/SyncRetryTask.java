/**
 * Runs a per-tick state machine, driven by the static flags entering and fighting, that takes the
 * player to the configured arena map and zone, then walks to an NPC on another map and sends it a
 * command. tick() handles death first, sends a chat line every 30 seconds and refreshes World,
 * then branches on the pair of flags. The flags are static, so every instance shares one phase.
 * start() resets the phase and the chat timer. Every map id, flag value and command id comes from
 * the table built by initConstants, which the static initializer fills before any instance exists.
 */
public final class SyncRetryTask extends TaskBase
{
    // Phase flags: none set = go to the target map and zone; entering set = at map 110, walk to the first actor
    // and send the command; both set = wait until map 111 is left.
    private static boolean entering;
    private static boolean fighting;
    /**
     * Time of the last command send or NPC approach; keeps consecutive command sends at least 2000
     * ms apart.
     */
    private long lastCommand = 0L;
    private long lastChat;
    
    /**
     * Eight ints, read only by index, that supply the map ids, flag values, goToMap arguments and
     * command id for every comparison in tick().
     */
    private static int[] constants48;
    
    static {
        Static.regClass(28);
        // Runs at class load, so constants48 exists before start() or tick() reads it.
        cinitclone();
    }
    
    public static void cinitclone() {
        // The table must be built before index 0 is read for the flag values.
        initConstants();
        entering = (SyncRetryTask.constants48[0] != 0);
        fighting = (SyncRetryTask.constants48[0] != 0);
    }
    
    public final void start() {
        super.init();
        SyncRetryTask.entering = (SyncRetryTask.constants48[0] != 0);
        SyncRetryTask.fighting = (SyncRetryTask.constants48[0] != 0);
        // The first chat waits 30 seconds from start() rather than firing on the first tick.
        this.lastChat = System.currentTimeMillis();
    }
    
    public final void tick() {
        // The death branch always returns, so nothing else happens on a tick while the player is
        // dead.
        if (isNonZero(TaskBase.isDead() ? 1 : 0)) {
            if (isEqual(World.mapId, SyncRetryTask.constants48[1])) {
                TaskBase.sleep(500L);
            }
            else {
                TaskBase.revive(SyncRetryTask.constants48[2] != 0);
            }
            return;
        }
        // compareLong returns a value of zero or more once elapsed time reaches 30000 ms: with
        // lastChat at 10000 and now at 40000, the chat is sent and the timer restarts.
        if (isNotNegative(compareLong(System.currentTimeMillis() - this.lastChat, 30000L))) {
            Service.getInstance().chat("chao e. a dung day tu chieu");
            this.lastChat = System.currentTimeMillis();
        }
        // Refreshes the world state so that the mapId and zoneId checks below use current values.
        World.refresh();
        if (isZero(SyncRetryTask.entering ? 1 : 0) && isZero(SyncRetryTask.fighting ? 1 : 0)) {
            // Reaching the map at index 3 moves the task into the entering phase and ends this
            // tick.
            if (isEqual(World.mapId, SyncRetryTask.constants48[3])) {
                SyncRetryTask.entering = (SyncRetryTask.constants48[2] != 0);
                SyncRetryTask.fighting = (SyncRetryTask.constants48[0] != 0);
                return;
            }
            if (isNotEqual(World.mapId, Settings.arenaMap)) {
                // From these three maps the task leaves the map after a 1 s pause instead of
                // calling goToMap.
                if (isNotEqual(World.mapId, SyncRetryTask.constants48[1]) && isNotEqual(World.mapId, SyncRetryTask.constants48[4]) && isNotEqual(World.mapId, SyncRetryTask.constants48[5])) {
                    // Both trailing arguments take index 6.
                    goToMap(Settings.arenaMap, Settings.arenaZone, SyncRetryTask.constants48[6], SyncRetryTask.constants48[6]);
                    return;
                }
                TaskBase.sleep(1000L);
                TaskBase.leaveMap();
                return;
            }
            // Already on the arena map but in another zone, so it changes zone first.
            if (isNotEqual(World.zoneId, Settings.arenaZone)) {
                TaskBase.changeZone(Settings.arenaZone);
            }
        }
        else if (isNonZero(SyncRetryTask.entering ? 1 : 0) && isZero(SyncRetryTask.fighting ? 1 : 0)) {
            // Arriving on the map at index 1 sets both flags from index 2, which moves the task to
            // the waiting phase.
            if (isEqual(World.mapId, SyncRetryTask.constants48[1])) {
                SyncRetryTask.entering = (SyncRetryTask.constants48[2] != 0);
                SyncRetryTask.fighting = (SyncRetryTask.constants48[2] != 0);
                return;
            }
            if (isEqual(World.mapId, SyncRetryTask.constants48[3])) {
                // Takes the first NPC in World.npcs, so that list must not be empty here.
                Actor npc = (Actor) World.npcs.elementAt(SyncRetryTask.constants48[0]);
                if (isEqual(Player.me.x, npc.x) && isEqual(Player.me.y, npc.y)) {
                    // With lastCommand at 10000 and now at 11500, only 1500 ms have passed and
                    // nothing is sent; from 12000 on, it sends.
                    if (isNotNegative(compareLong(System.currentTimeMillis() - this.lastCommand, 2000L))) {
                        Service.getInstance().sendCommand((short)SyncRetryTask.constants48[7], "1000");
                        Engine.closeDialog();
                        TaskBase.sleep(3000L);
                        this.lastCommand = System.currentTimeMillis();
                    }
                    return;
                }
                // lastCommand is stamped after the move, so the first command goes out at least 2
                // s after arriving.
                Player.moveTo(npc.x, npc.y);
                "".length();
                TaskBase.sleep(1000L);
                this.lastCommand = System.currentTimeMillis();
            }
        }
        else if (isNonZero(SyncRetryTask.entering ? 1 : 0) && isNonZero(SyncRetryTask.fighting ? 1 : 0) && isNotEqual(World.mapId, SyncRetryTask.constants48[1])) {
            // Once the waiting map is left, both flags go back to the index 0 value and the cycle
            // restarts at the travel phase.
            SyncRetryTask.entering = (SyncRetryTask.constants48[0] != 0);
            SyncRetryTask.fighting = (SyncRetryTask.constants48[0] != 0);
        }
    }
    
    @Override
    public final String toString() {
        return "L\u00f4i lose";
    }
    
    private static void initConstants() {
        (SyncRetryTask.constants48 = new int[8])[0] = (0x4D ^ 0x46) << (" ".length() << " ".length()) & ~((0x16 ^ 0x1D) << (" ".length() << " ".length()));
        SyncRetryTask.constants48[1] = 0x49 ^ 0x34 ^ (0x74 ^ 0x7D) << " ".length();
        SyncRetryTask.constants48[2] = " ".length();
        SyncRetryTask.constants48[3] = (134 + 65 - 136 + 106 ^ (0xF7 ^ 0xB8) << " ".length()) << " ".length();
        SyncRetryTask.constants48[4] = 121 + 126 - 185 + 67;
        SyncRetryTask.constants48[5] = (0x28 ^ 0x7F) + (0x70 ^ 0x63) - -(0x94 ^ 0x8A) + (0x3A ^ 0x37);
        SyncRetryTask.constants48[6] = -" ".length();
        SyncRetryTask.constants48[7] = "   ".length();
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNotNegative(final int n) {
        return n >= 0;
    }
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    private static int compareLong(final long n, final long n2) {
        // Returns -1, 0 or 1, like Long.compare; callers only test for a result that is not
        // negative.
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    /**
     * Drops the table as well, so cinitclone must run again before start() or tick() reads
     * constants48.
     */
    public static void clears() {
        SyncRetryTask.entering = false;
        SyncRetryTask.fighting = false;
        SyncRetryTask.constants48 = null;
    }
}
