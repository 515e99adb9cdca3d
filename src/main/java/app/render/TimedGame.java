/*
 * Drives a game-client task as a small state machine built from two static flags and the current
 * map id. With both flags false it walks the player back to the home map and zone. With only
 * RecordParser set it stands on one waypoint of map constants48[3], then sends a packet and stops
 * the session. With both set it waits for the player to leave map constants48[1]. The static table
 * constants48 is filled by cinitclone before any use, and clears empties it again.
 */
package app.render;

public final class TimedGame extends TaskBase{

    /**
     * Time of the last waypoint arrival or packet send, so each send waits at least 2000 ms after
     * either.
     */
    private long ObfuscatedLoader = 0;
    /**
     * Time of the last chat line, first set in buildTables, so the first chat comes 30 s after
     * setup.
     */
    private long ChunkLoader;
    /**
     * Static, so every instance shares one state: both false is heading home, RecordParser alone
     * is the waypoint step, both true is waiting to leave the map.
     */
    private static boolean RecordParser, limit;
    private static int[] constants48;

    static{
        Static.regClass(28);
        cinitclone();
    }


     /**
      * Public so the table can be rebuilt after clears has set it to null.
      */
     public static void cinitclone() {
        initTable();

          RecordParser = constants48[0] != 0;
          limit = constants48[0] != 0;
     }


    @Override
    public final void buildTables() {
        super.setup();
        RecordParser =  constants48[0] != 0;
        limit =  constants48[0] != 0;
        ChunkLoader = System.currentTimeMillis();
    }

    @Override
    public final void execute() {

        // Once the base reports ready, no state logic runs: it only idles on map constants48[1] or
        // sets the flag.
        if (isNonZero(super.isReady() ? 1 : 0)){
            if (isEqual(GameMap.mapId,constants48[1]) ){
                pause(500);return;
            }else {
                setFlag(constants48[2] != 0);return;
            }
        }//từ đó về sau là ko ready

        // compareLong is at least 0 once 30000 ms have passed; with the timer at 0 and the clock
        // at 30000 it gives 0, so the chat is sent and the timer restarts.
        if (isNonNegative(compareLong(System.currentTimeMillis() - ChunkLoader, 30 * 1000L))){
            Player.service.chat("chao e. a dung day tu chieu");
            ChunkLoader = System.currentTimeMillis();
        }

        Player.update();

        if (isZero(RecordParser ? 1 : 0) && isZero(limit ? 1 : 0)){
            if (isEqual(GameMap.mapId, constants48[3])){
                RecordParser  = constants48[2] != 0;
                limit = constants48[0] != 0;
                return;
            }
            if (notEqual(GameMap.mapId, Player.homeMapId)){
                // On one of the three listed maps it pauses and resets the base instead of
                // travelling.
                if (notEqual(GameMap.mapId, constants48[1]) && notEqual(GameMap.mapId, constants48[4]) && notEqual(GameMap.mapId, constants48[5])){
                    goTo(Player.homeMapId, Player.homeZoneId, constants48[6], constants48[6]);
                    return;
                }
                pause(1000);
                super.reset();
                return;
            }
            if (notEqual(GameMap.zoneId, Player.homeZoneId)){
                goToZone(Player.homeZoneId);
                return;
            }
        }else if (isNonZero(RecordParser ? 1 : 0) && isZero(limit ? 1 : 0)){
            // constants48[2] is 1, so both flags become true and the third state begins.
            if (isEqual(GameMap.mapId, constants48[1])){
                RecordParser  = constants48[2] != 0;
                limit = constants48[2] != 0;
                return;
            }
            if (isEqual(GameMap.mapId, constants48[3])){
                final Position entry = Waypoints.get(constants48[0]);
                // chưa đứng đúng vị trí thì đi tới đó trước
                if (!((isEqual(Position.current().x, entry.x) && isEqual(Position.current().y, entry.y))) ){
                    Position.moveTo(entry.x, entry.y);
                    pause(1000);
                    ObfuscatedLoader = System.currentTimeMillis();
                    return;
                }
                if (isNonNegative(compareLong(System.currentTimeMillis() - ObfuscatedLoader, 2000L))){
                    PacketSender2.getInstance().send( (short) constants48[7], "1000");
                    GameSession.stop();
                    pause(3000);
                    ObfuscatedLoader = System.currentTimeMillis();
                }
                return;
            }
        }else if (isNonZero(RecordParser ? 1 : 0) && isNonZero(limit ? 1 : 0)){
            if (notEqual(GameMap.mapId, constants48[1])){
                RecordParser = constants48[0] != 0;
                limit = constants48[0] != 0;
            }
        }
    }

    @Override
    public final String toString() {
        return "Lôi lose";
    }
    private static void initTable() {
        constants48 = new int[8];
        constants48[0] = (0x4d ^ 0x46) << (" ".length() << " ".length()) & ~((0x16 ^ 0x1d) << (" ".length() << " ".length()));
        constants48[1] = 0x49 ^ 0x34 ^ (0x74 ^ 0x7d) << " ".length();
        constants48[2] = " ".length();
        constants48[3] = (134 + 65 - 136 + 106 ^ (0xf7 ^ 0xb8) << " ".length()) << " ".length();
        constants48[4] = 121 + 126 - 185 + 67;
        constants48[5] = (0x28 ^ 0x7f) + (0x70 ^ 0x63) - -(0x94 ^ 0x8a) + (0x3a ^ 0x37);
        constants48[6] = -" ".length();
        constants48[7] = "   ".length();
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

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }

    /**
     * Gives -1, 0 or 1, the same sign as the difference, without overflow.
     */
    private static int compareLong(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    /**
     * After this, execute and buildTables throw NullPointerException until cinitclone runs again.
     */
    public static void clears(){
        RecordParser = false;
        limit = false;
        constants48 = null;
    }
}
