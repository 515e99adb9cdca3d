/**
 * Each run either walks up to the zone NPC or, on certain maps, looks up the zone item in the bag,
 * then asks for this worker's zone by the NPC or with that item.
 */
public final class Worker implements Runnable {
    private final int zone;
    private static int[] constants;
    
    static {
        Static.regClass(1);
        cinitclone();
    }
    
    Worker(int zone) {
        this.zone = zone;
    }
    
    public final void run() {
        Actor npc = World.findNpc(constants[0]);
        // The item sent when the NPC branch is taken (none: the NPC is asked).
        int item = constants[1];
        if (isNotNull(npc) && notEqual(npc.status, constants[2])) {
            // Walk towards the NPC when it is too far from the player
            if (!lessOrEqual(Math.abs(npc.x - Player.me.x), constants[3])
                    || greaterThan(Math.abs(npc.y - Player.me.y), constants[3])) {
                Player.walkTo(npc.x, npc.y);
                "".length();
                "".length();
                if (" ".length() << " ".length() == ((0xb2 ^ 0xb5 ^ " ".length() << " ".length())
                        & (138 + 157 - 233 + 131 ^ (0xb0 ^ 0x81) << (" ".length() << " ".length()) ^ -" ".length()))) {
                    return;
                }
            }
        } else {
            // Without a usable NPC, work continues only on one of six maps.
            if (notEqual(World.mapId, constants[4])
                    && notEqual(World.mapId, constants[5])
                    && notEqual(World.mapId, constants[6])
                    && notEqual(World.mapId, constants[7])
                    && notEqual(World.mapId, constants[8])
                    && notEqual(World.mapId, constants[9])) {
                return;
            }
            // The second item is looked up only if the first is not in the bag, so item holds the
            // last index found. When neither is in the bag nothing is asked.
            if (isNegative(item = Player.indexOf(constants[10]))
                    && isNegative(item = Player.indexOf(constants[11]))) {
                return;
            }
        }
        Service.getInstance().changeZone(zone, item);
        ServerReply.waitResponse();
        try {
            // A 100 ms pause follows each request. An interrupt ends the run.
            Thread.sleep(100L);
        }
        catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        "".length();
        if ((((0x48 ^ 0x67) << " ".length() ^ (0x71 ^ 0x36))
                & ((0x15 ^ 0x1a) << "   ".length() ^ (0xd0 ^ 0xb1) ^ -" ".length())) != 0) {
            return;
        }
    }
    
    /**
     * Called from the static initializer. Calling it again refills the table after clears().
     */
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
        constants = new int[12];
        constants[0] = 0x89 ^ 0x84;
        constants[1] = -" ".length();
        constants[2] = 0x13 ^ 0x1c;
        constants[3] = (0x90 ^ 0x9b) << " ".length();
        constants[4] = 0xd7 ^ 0xb4;
        constants[5] = (0x1c ^ 0xb) << " ".length() ^ (0x5a ^ 0x13);
        constants[6] = (0x83 ^ 0xc0) << " ".length();
        constants[7] = 30 + 26 - 26 + 105;
        constants[8] = ("   ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x7b ^ 0x5a)) << "   ".length();
        constants[9] = (" ".length() << (0x75 ^ 0x70)) + ((0x57 ^ 0x5e) << "   ".length()) - (0xab ^ 0xba)
                + ((0x2c ^ 0x35) << " ".length());
        constants[10] = 0x9f ^ 0xba;
        constants[11] = 0x60 ^ 0x43;
    }
    
    private static boolean lessOrEqual(final int n, final int n2) {
        return n <= n2;
    }
    
    private static boolean greaterThan(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }
    
    /**
     * After this, run() throws NullPointerException until cinitclone() runs again.
     */
    public static void clears() {
        constants = null;
    }
}
