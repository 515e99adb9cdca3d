/**
 * Drives an automated arena match against the player named in Settings.opponentName, one step per
 * tick, using the static flags unlocked and ready as its state. With both flags false, it travels
 * to the arena map and zone, walks onto the first NPC's spot and sends a challenge command naming
 * the opponent; reaching map constants19[3] sets unlocked. In that state it stands on the NPC and
 * resends a command with argument "1000" every 3 s until map constants19[1] is reached, which sets
 * both flags. With both flags set, it waits 59 s and then attacks or self-casts each tick with
 * TaskBase.currentSkill until the opponent is gone or the map changes, which clears both flags.
 * The flags and constants19 are static, so every instance shares them, and cinitclone must have
 * filled the table before start or tick runs.
 */
public final class WinTask extends TaskBase {

    /**
     * Time the current match began (set on entering map constants19[1]); attacks begin only once
     * 59 s have passed since it.
     */
    private long startTime;
    /**
     * Static, so one state is shared by every instance; ticks read the pair (unlocked, ready) to
     * pick a phase, and no branch of tick acts on (false, true).
     */
    private static boolean unlocked;
    private static boolean ready;
    /**
     * Throttles the challenge command so it is sent at most once per 5 s.
     */
    private long lastActionTime;
    /**
     * Throttles the command sent with "1000"; walking resets it, so the command waits 3 s after
     * the player arrives on the NPC.
     */
    private long stateTime = 0L;
    /**
     * Throttles approach calls to one per more than 1.5 s.
     */
    private long checkTime;
    /**
     * Filled by initConstants; index 0 is zero and index 2 is non-zero, so comparing them with
     * zero yields false and true.
     */
    private static int[] constants19;

    static {
        Static.regClass(76);
        // Fills the table and clears both flags as soon as the class loads.
        cinitclone();
    }

    /**
     * This leaves constants19 null, so cinitclone must run again before start or tick.
     */
    public static void clears() {
        unlocked = false;
        ready = false;
        constants19 = null;
    }

    public static void cinitclone() {
        initConstants();
        // Both flags come from index 0, which is zero, so this puts the task in its first phase.
        unlocked = (constants19[0] != 0);
        ready = (constants19[0] != 0);
    }

    public final void start() {
        super.init();
        // Each start resets the shared flags to the first phase, whatever state a previous run
        // left.
        unlocked = (constants19[0] != 0);
        ready = (constants19[0] != 0);
    }

    protected final void tick() {
        if (isZero(TaskBase.isDead() ? 1 : 0)) {
            if (isZero(unlocked ? 1 : 0) && isZero(ready ? 1 : 0)) {
                // Being on map constants19[3] means the challenge was accepted, so the task
                // advances to (true, false).
                if (intEquals(World.mapId, constants19[3])) {
                    unlocked = (constants19[2] != 0);
                    ready = (constants19[0] != 0);
                } else {
                    if (intEquals(World.mapId, Settings.arenaMap) && intEquals(World.zoneId, Settings.arenaZone)) {
                        // Element 0 of World.npcs serves as the spot to stand on; the challenge is
                        // only sent when the player's x and y match it exactly.
                        final Actor npc = (Actor) World.npcs.elementAt(constants19[0]);
                        if (intEquals(Player.me.x, npc.x) && intEquals(Player.me.y, npc.y)) {
                            // The loop runs while i < size; if the opponent's name appears more
                            // than once, lastActionTime still limits sending to once per 5 s.
                            for (int i = 0; !intAtLeast(i, World.players.size()); i++) {
                                final Actor other = (Actor) World.players.elementAt(i);
                                // compareLong returns -1, 0 or 1, so isNonNegative here means
                                // elapsed >= 5000 ms.
                                if (Settings.opponentName.equals(other.name) && isNonNegative(compareLong(System.currentTimeMillis() - this.lastActionTime, 5000L))) {
                                    Service.getInstance().sendCommand((short) constants19[4], Settings.opponentName);
                                    Engine.closeDialog();
                                    this.lastActionTime = System.currentTimeMillis();
                                }
                            }
                        } else {
                            // not yet standing on the waypoint: walk there first
                            Player.moveTo(npc.x, npc.y);
                            TaskBase.sleep(1000L);
                        }
                    } else if (intNotEquals(World.mapId, Settings.arenaMap)) {
                        // Off the arena map and not on any of maps constants19[1], [5] or [6], the
                        // task travels to the arena; on one of those maps, it leaves first.
                        if (intNotEquals(World.mapId, constants19[1])
                                && intNotEquals(World.mapId, constants19[5])
                                && intNotEquals(World.mapId, constants19[6])) {
                            goToMap(Settings.arenaMap, Settings.arenaZone, constants19[7], constants19[7]);
                        } else {
                            TaskBase.sleep(1000L);
                            TaskBase.leaveMap();
                        }
                    } else {
                        // On the arena map but in another zone, only the zone needs changing.
                        TaskBase.changeZone(Settings.arenaZone);
                    }
                }
            } else if (isNonZero(unlocked ? 1 : 0) && isZero(ready ? 1 : 0)) {
                if (intEquals(World.mapId, constants19[1])) {
                    this.startTime = System.currentTimeMillis();
                    unlocked = (constants19[2] != 0);
                    ready = (constants19[2] != 0);
                } else if (intEquals(World.mapId, constants19[3])) {
                    // The same NPC spot is reused to send the follow-up command.
                    final Actor npc = (Actor) World.npcs.elementAt(constants19[0]);
                    if (!intEquals(Player.me.x, npc.x) || intNotEquals(Player.me.y, npc.y)) {
                        Player.moveTo(npc.x, npc.y);
                        TaskBase.sleep(1000L);
                        this.stateTime = System.currentTimeMillis();
                    } else {
                        if (isNonNegative(compareLong(System.currentTimeMillis() - this.stateTime, 3000L))) {
                            Service.getInstance().sendCommand((short) constants19[8], "1000");
                            Engine.closeDialog();
                            TaskBase.sleep(3000L);
                            this.stateTime = System.currentTimeMillis();
                        }
                    }
                }
            } else if (isNonZero(unlocked ? 1 : 0) && isNonZero(ready ? 1 : 0)) {
                // Leaving map constants19[1] ends the match, and the flags return to the first
                // phase.
                if (intNotEquals(World.mapId, constants19[1])) {
                    unlocked = (constants19[0] != 0);
                    ready = (constants19[0] != 0);
                    this.startTime = System.currentTimeMillis();
                } else {
                    // 59000 ms is a 59 s wait after entering the map before the opponent is
                    // searched for.
                    if (isNonNegative(compareLong(System.currentTimeMillis() - this.startTime, 59000L))) {
                        Actor target = null;
                        // The loop starts at index 0 (constants19[0]), so the whole player list is
                        // scanned.
                        for (int i = constants19[0]; !intAtLeast(i, World.players.size()); i++) {
                            final Actor other = (Actor) World.players.elementAt(i);
                            if (other.name.equals(Settings.opponentName)) {
                                target = other;
                                break;
                            }
                        }
                        if (isNull(target)) {
                            // target gone: start over
                            unlocked = (constants19[0] != 0);
                            ready = (constants19[0] != 0);
                            this.startTime = System.currentTimeMillis();
                        } else if (notNull(TaskBase.currentSkill) && isPositive(target.hp)) {
                            final TimedDrawer skill = TaskBase.currentSkill;
                            final Player player = Player.me;
                            // A skill of type constants19[4] is only selected and cast on the player,
                            // never used to attack.
                            if (intEquals(skill.template.type, constants19[4])) {
                                Service.getInstance().selectSkill(skill.template.id);
                                Service.getInstance().castOnSelf();
                            } else {
                                // Approaching applies only to skill types 1 or 3, when either axis
                                // gap exceeds the skill's range plus 30; e.g. rangeX 100 and an x
                                // gap of 140 gives 140 > 130, so the player approaches.
                                if ((!intNotEquals(skill.template.type, constants19[2]) || intEquals(
                                        skill.template.type, constants19[8]))
                                        && (!intAtMost(MathUtil.abs(player.x - target.x), skill.rangeX + constants19[9])
                                        || intGreater(MathUtil.abs(player.y - target.y), skill.rangeY + constants19[9]))
                                        && isPositive(compareLong(System.currentTimeMillis() - this.checkTime, 1500L))) {
                                    // out of skill range: move closer
                                    TaskBase.approach(target);
                                    this.checkTime = System.currentTimeMillis();
                                }
                                // The attack is sent even when an approach was just started; the
                                // lists are rebuilt so the opponent is the only target.
                                TaskBase.targetMobs.removeAllElements();
                                TaskBase.targetChars.removeAllElements();
                                TaskBase.targetChars.addElement(target);
                                Service.getInstance().selectSkill(skill.template.id);
                                Service.getInstance().attack(TaskBase.targetMobs,
                                        TaskBase.targetChars, constants19[4]);
                            }
                            // The 50 ms added to cooldown keeps the stored millis from running
                            // ahead of the actual cooldown.
                            if (isNonNegative(compareLong(System.currentTimeMillis() - skill.millis, skill.duration + 50L))) {
                                // Restarting the cooldown also marks the skill as used
                                // (constants19[2] is non-zero).
                                skill.millis = System.currentTimeMillis();
                                skill.used = (constants19[2] != 0);
                                if (isZero(Settings.hideEffects ? 1 : 0)) {
                                    // The animation is chosen by skill id from World.animations.
                                    player.castSkill(World.animations[skill.template.id], constants19[0]);
                                }
                            }
                            // Stamped on every tick that reaches the attack or self-cast branch,
                            // whether or not the cooldown restarted.
                            lastAttackTime = System.currentTimeMillis();
                        }
                    }
                }
            }
        } else {
            // While dead, the task just waits on map constants19[1] and otherwise revives.
            if (intEquals(World.mapId, constants19[1])) {
                TaskBase.sleep(500L);
            } else {
                TaskBase.revive(constants19[2] != 0);
            }
        }
    }

    public final String toString() {
        return "Lôi win";
    }

    private static void initConstants() {
        // Ten entries: indexes 1, 3, 5 and 6 are compared with map ids, 4 and 8 serve as command
        // ids and skill types, 7 fills both last arguments of goToMap, and 9 is the range margin.
        constants19 = new int[10];
        constants19[0] = 0;
        constants19[1] = 111;
        constants19[2] = 1;
        constants19[3] = 110;
        constants19[4] = 2;
        constants19[5] = 129;
        constants19[6] = 149;
        constants19[7] = -1;
        constants19[8] = 3;
        constants19[9] = 30;
    }

    private static boolean intEquals(final int n, final int n2) {
        return n == n2;
    }

    private static boolean intAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean intAtMost(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean intGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean notNull(final Object o) {
        return o != null;
    }

    private static boolean isNull(final Object o) {
        return o == null;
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

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    /**
     * Returns -1, 0 or 1 for less, equal or greater, so callers compare the result with zero.
     */
    private static int compareLong(final long n, final long n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }

    private static boolean intNotEquals(final int n, final int n2) {
        return n != n2;
    }

}
