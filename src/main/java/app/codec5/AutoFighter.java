/*
 * Runs a fighting task that holds one map, zone and spot and attacks nearby characters of one pk
 * type. buildTables fills in the spot, using defaults from constants when any part is unset, and
 * stores the map and zone. execute then travels there, walks back to the spot, or attacks and
 * reports. The attack timer is static, so all instances share one 300 ms throttle, while each
 * instance keeps its own chat timer.
 */
package app.codec5;

public final class AutoFighter extends TaskBase {

    private long lastChatTime;
    /**
     * Static, so the 300 ms attack gap is shared by every instance and reset only by clears.
     */
    private static long lastAttackTime;
    // Default spot, scan range and other tuning values, filled by cinitclone()
    private static int[] constants;

    public final void buildTables() {
        super.buildTablesBase();
        // Fall back to the default spot when any part of it is unset
        if (!NEQ(Game.pkMapId, constants[0]) || !NEQ(Game.pkX, constants[0]) || EQ(Game.pkY, constants[0])) {
            Game.pkMapId = constants[1];
            Game.pkX = constants[2];
            Game.pkY = constants[3];
        }
        mapId = Game.pkMapId;
        zoneId = Game.pkZoneId;
        targetMap = MapState.findMap(Game.pkMapId);
    }

    protected final void execute() {
        // When the base reports ready, the task pauses itself if constants[4] is nonzero (1 by
        // default) and waits 1500 ms.
        if (NZ(TaskBase.isReady() ? 1 : 0)) {
            TaskBase.setPaused(constants[4] != 0);
            TaskBase.setDelay(1500L);
        } else if (EQ(mapId, MapState.currentMapId) && EQ(zoneId, MapState.currentZoneId)) {
            // Walk back to the spot first; remember the current position if none is set
            if (!EQ(Char.myChar().x, Game.pkX) || NEQ(Char.myChar().y, Game.pkY)) {
                if (NEQ(Game.pkX, constants[0]) && NEQ(Game.pkY, constants[0])) {
                    Char.moveTo(Game.pkX, Game.pkY);
                } else {
                    Game.pkX = Char.myChar().x;
                    Game.pkY = Char.myChar().y;
                }
                TaskBase.setDelay(500L);
                return;
            }
            // CMP is nonnegative once at least 300 ms have passed; lastAttackTime starts at 0, so
            // the first pass can attack at once.
            if (NONNEG(CMP(System.currentTimeMillis() - lastAttackTime, 300L))) {
                ObjectList targets = new ObjectList();
                // A character qualifies with hp above 0, pkType 3, and x and y each within 50 of
                // the player; dx 40 with dy 50 passes, dy 51 fails. The list stops growing at
                // settings.maxTargets.
                for (int i = constants[5]; !GE(i, MapObjects.characters.size()); i++) {
                    Char character;
                    if (POS((character = (Char) MapObjects.characters.elementAt(i)).hp)
                            && EQ(character.pkType, constants[6])
                            && LE(Math.abs(Char.myChar().x - character.x), constants[7])
                            && LE(Math.abs(Char.myChar().y - character.y), constants[7])
                            && !GE(targets.size(), TaskBase.settings.maxTargets)) {
                        targets.addElement(character);
                        if (POS(character.hp)
                                && EQ(character.pkType, constants[6])
                                && LE(Math.abs(Char.myChar().x - character.x), constants[7])) {
                            // This runs after each addition, so the skill is used once per target
                            // on the list gathered so far.
                            Combat.getSkill().useSkill(new ObjectList(), targets, constants[8]);
                            lastAttackTime = System.currentTimeMillis();
                        }
                    }
                }
            }
            Game.refreshState();
            // lastChatTime starts at 0, so the report goes out on the first pass and then at most
            // every 30000 ms.
            if (NONNEG(CMP(System.currentTimeMillis() - this.lastChatTime, 30000L))) {
                Game.log.report("chao e. a dung day tu chieu");
                this.lastChatTime = System.currentTimeMillis();
            }
        } else {
            // Off the stored map or zone, this pass only travels.
            travelTo(mapId, zoneId, travelMode, travelOption);
        }
    }

    public final String toString() {
        return "Auto đánh pk";
    }

    public static void cinitclone() {
        // Index 0 marks unset, 1 to 3 give the default spot, 4 the pause flag, 5 the scan start
        // index, 6 the target pk type, 7 the range and 8 the skill argument.
        int[] values = new int[9];
        values[0] = -1;
        values[1] = 70;
        values[2] = 1500;
        values[3] = 528;
        values[4] = 1;
        values[5] = 0;
        values[6] = 3;
        values[7] = 50;
        values[8] = 2;
        constants = values;
    }

    private static boolean EQ(int a, int b) {
        return a == b;
    }

    private static boolean GE(int a, int b) {
        return a >= b;
    }

    private static boolean LE(int a, int b) {
        return a <= b;
    }

    private static boolean NZ(int value) {
        return value != 0;
    }

    private static boolean NONNEG(int value) {
        return value >= 0;
    }

    private static boolean POS(int value) {
        return value > 0;
    }

    private static boolean NEQ(int a, int b) {
        return a != b;
    }

    // Returns -1, 0 or 1 as a is less than, equal to or greater than b
    private static int CMP(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    public static void clears() {
        lastAttackTime = 0L;
        // After this, buildTables and execute would index a null array, so cinitclone must run
        // again first.
        constants = null;
    }

    static {
        Static.regClass(104);
        cinitclone();
    }
}
