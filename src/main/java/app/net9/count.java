package app.net9;

public final class count extends TaskBase {
    private boolean flagA = false;
    private boolean flagB = false;
    private long lastTime = 0L;
    private static int[] constants24;

    static {
        Static.regClass(159);
        cinitclone();
    }

    public final void init(int offset, int count, boolean flagA, boolean flagB) {
        super.reset();
        this.offset = offset;
        this.count = count;
        this.offsetX = SnowParticles.queueOf(offset);
        this.flagA = flagA;
        this.flagB = flagB;
        this.limitFlag = constants24[0] != 0;
    }

    /**
     * Each call performs at most one action and returns. Revive is tried first, then the leader
     * buff, then the target cast. When the map or zone does not match, the call only travels.
     */
    public final void step() {
        // While getCurrent() is true, the call hands off to execute and skips everything else.
        if (notZero(TaskBase.getCurrent() ? 1 : 0)) {
            TaskBase.execute(constants24[0] != 0);
        } else if (equal(this.offset, SnowParticles.mapId)
                && (!isZero(SnowParticles.queueOf(this.offset) ? 1 : 0) || equal(this.count, SnowParticles.zoneId))) {
            // This branch runs only on map offset, and only when queueOf(offset) holds or the zone
            // equals count.
            BuffList.refresh();
            NamedShortPair player = NamedShortPair.getInstance();

            // Revive dead party members or listed characters
            if (notZero(this.flagB ? 1 : 0)
                    && (!lessOrEqual(GameData.partyMembers.size(), constants24[0]) || isPositive(BuffList.friends.size()))
                    && equal(player.info.type, constants24[1])) {
                // Only the first skill of type constants24[3] is used. The break below ends the
                // search whether or not anyone was revived.
                for (int i = constants24[2]; !greaterOrEqual(i, player.skills.size()); ++i) {
                    TimedDrawer skill;
                    if (isNotNull(skill = (TimedDrawer) player.skills.elementAt(i))
                            && equal(skill.template.type, constants24[3])) {
                        // Revive attempts are at least 3000 ms apart, and the comparison is
                        // strict. lastTime changes only when a cast is actually sent.
                        if (isPositive(compareLongs(System.currentTimeMillis() - this.lastTime, 3000L))) {
                            for (int i1 = constants24[2]; !greaterOrEqual(i1, GameData.partyMembers.size()); ++i1) {
                                SlotEntry member;
                                // Skips the player's own entry, entries with no character, and
                                // members whose hp is above zero.
                                if (notEqual((member = (SlotEntry) GameData.partyMembers.elementAt(i1)).charId, player.id)
                                        && isNotNull(member.character)
                                        && isNonPositive(member.character.hp)) {
                                    int x = player.x;
                                    int y = player.y;
                                    NamedShortPair target;
                                    // The death check is repeated after the 500 ms wait because
                                    // the target may have been revived or moved meanwhile.
                                    NamedShortPair.moveTo((target = member.character).x, target.y);
                                    Timing.sleep(500L);
                                    if (notZero(TaskBase.isDead(target) ? 1 : 0)) {
                                        this.lastTime = System.currentTimeMillis();
                                        GameService.getInstance().selectCharacter(member.charId);
                                        skill.lastUseTime = System.currentTimeMillis();
                                        skill.used = constants24[0] != 0;
                                        player.setTarget(GameData.skillTemplates[skill.template.id], constants24[2]);
                                        Timing.sleep(1000L);
                                    }

                                    // The player always walks back and the tick ends, even without
                                    // a cast. Any other dead members wait for later ticks.
                                    NamedShortPair.moveTo(x, y);
                                    return;
                                }
                            }

                            // This pass is reached only when no party member qualified. It covers
                            // dead characters whose names BuffList lists.
                            for (int i2 = constants24[2]; !greaterOrEqual(i2, GameData.characters.size()); ++i2) {
                                NamedShortPair character;
                                if (isNotNull(character = (NamedShortPair) GameData.characters.elementAt(i2))
                                        && notZero(TaskBase.isDead(character) ? 1 : 0)
                                        && notZero(BuffList.contains(character.name) ? 1 : 0)) {
                                    int x = player.x;
                                    int y = player.y;
                                    NamedShortPair.moveTo(character.x, character.y);
                                    Timing.sleep(500L);
                                    if (notZero(TaskBase.isDead(character) ? 1 : 0)) {
                                        this.lastTime = System.currentTimeMillis();
                                        GameService.getInstance().selectCharacter(character.id);
                                        skill.lastUseTime = System.currentTimeMillis();
                                        skill.used = constants24[0] != 0;
                                        player.setTarget(GameData.skillTemplates[skill.template.id], constants24[2]);
                                        Timing.sleep(1000L);
                                    }

                                    NamedShortPair.moveTo(x, y);
                                    return;
                                }
                            }
                        }
                        break;
                    }
                }
            }

            // leader is null for an empty party, which disables the buff block below.
            NamedShortPair firstMember;
            if (isPositive(GameData.partyMembers.size())) {
                firstMember = ((SlotEntry) GameData.partyMembers.firstElement()).character;
            } else {
                firstMember = null;
            }
            NamedShortPair leader = firstMember;

            // Buff the first party member with a ready skill
            if (notZero(this.flagA ? 1 : 0) && notZero(isIdle() ? 1 : 0) && isNotNull(leader)
                    && equal(player.info.type, constants24[1])) {
                for (int i = constants24[2]; !greaterOrEqual(i, player.skills.size()); ++i) {
                    TimedDrawer skill;
                    if (isNotNull(skill = (TimedDrawer) player.skills.elementAt(i))
                            && isZero(skill.isCoolingDown() ? 1 : 0)
                            && equal(skill.template.type, constants24[4])
                            && (!greaterOrEqual(skill.template.id, constants24[5]) || greater(skill.template.id, constants24[6]))
                            && (!equal(skill.template.id, constants24[7])
                            || less(leader.hp, leader.maxHp * NamedShortPair.hpPercent / constants24[8]))) {
                        System.currentTimeMillis();

                        for (int i1 = constants24[2]; !greaterOrEqual(i1, leader.effects.size()); ++i1) {
                            leader.effects.elementAt(i1);
                        }

                        int x = player.x;
                        int y = player.y;
                        NamedShortPair.moveTo(leader.x, leader.y);
                        GameService.getInstance().selectSkill(skill.template.id);
                        GameService.getInstance().useSkill();
                        skill.lastUseTime = System.currentTimeMillis();
                        skill.used = constants24[0] != 0;
                        player.setTarget(GameData.skillTemplates[skill.template.id], constants24[2]);
                        Timing.sleep(1000L);
                        NamedShortPair.moveTo(x, y);
                        return;
                    }
                }
            }

            if (notZero(BuffList.enabled ? 1 : 0)) {
                NamedShortPair target;
                // The current target is kept unless it is null, or it is neither filtered nor
                // near. Otherwise findTarget is tried, then getNext.
                if ((!isNotNull(target = player.target)
                        || isZero(PlayerFilter.matches(target.name) ? 1 : 0)
                        && isZero(TaskBase.isNear(player, target) ? 1 : 0))
                        && isNull(target = findTarget(player, constants24[9]))) {
                    target = TaskBase.getNext(player);
                }

                // restricted is 1 for a PlayerFilter match and 0 otherwise. It decides whether the
                // target is approached or must already be near.
                int filtered = isNotNull(target) && notZero(PlayerFilter.matches(target.name) ? 1 : 0) ? constants24[0] : constants24[2];
                int restricted = filtered;
                // The status is reset only once after a mode change, and only while no target
                // exists.
                if (isNull(target) && notZero(this.modeChanged ? 1 : 0)) {
                    GameService.getInstance().sendStatus(constants24[2]);
                    this.modeChanged = constants24[2] != 0;
                }

                // lastItemTime is stamped even when no item is found, so the next search waits
                // another 5000 ms.
                if (greaterOrEqual(player.level, constants24[10])
                        && isPositive(compareLongs(System.currentTimeMillis() - this.lastItemTime, 5000L))) {
                    Item item;
                    if (isNotNull(item = NamedShortPair.findItem(constants24[11])) && equal(item.template.id, constants24[11])) {
                        GameService.getInstance().useItem(item.index);
                    }

                    this.lastItemTime = System.currentTimeMillis();
                }

                if (isNotNull(target) && isNotNull(target) && isZero(TaskBase.isDead(target) ? 1 : 0)
                        && (!isZero(restricted) || notZero(TaskBase.isNear(player, target) ? 1 : 0))) {
                    TimedDrawer skill = TaskBase.currentSkill;
                    if (notZero(restricted)) {
                        // The player approaches only when the skill type is constants24[0] or
                        // constants24[12]. The target must also be outside range plus
                        // constants24[13] on either axis. The step is throttled to once per 1500
                        // ms.
                        if ((!notEqual(skill.template.type, constants24[0]) || equal(skill.template.type, constants24[12]))
                                && (!lessOrEqual(MathHelper.abs(player.x - target.x), skill.rangeX + constants24[13])
                                || greater(MathHelper.abs(player.y - target.y), skill.rangeY + constants24[13]))
                                && isPositive(compareLongs(System.currentTimeMillis() - this.lastTimeX, 1500L))) {
                            TaskBase.approach(target);
                            this.lastTimeX = System.currentTimeMillis();
                        }

                        // modeChanged records the switch so that the reset above can undo it once
                        // the target is gone.
                        if (notEqual(target.partyId, player.id) && notEqual(target.mode, constants24[12])) {
                            this.modeChanged = constants24[0] != 0;
                            GameService.getInstance().sendStatus(constants24[12]);
                        }
                    }

                    int rangeX = skill.rangeX;
                    int rangeY = skill.rangeY;
                    // Both lists are rebuilt every tick, so nothing carries over. The main target
                    // is always the first character entry.
                    TaskBase.mobTargets.removeAllElements();
                    TaskBase.charTargets.removeAllElements();
                    TaskBase.charTargets.addElement(target);

                    // Collect further characters around the target, up to the skill's target limit
                    for (int i4 = constants24[2]; less(i4, GameData.characters.size())
                            && !greaterOrEqual(TaskBase.mobTargets.size() + TaskBase.charTargets.size(), skill.maxTargets); ++i4) {
                        NamedShortPair other;
                        // Extras must be alive and not in the excluded states. They must pass the
                        // mode and party rules and fall inside an inclusive box of rangeX by
                        // rangeY around the target, not the player.
                        if (isPositive((other = (NamedShortPair) GameData.characters.elementAt(i4)).hp)
                                && notEqual(other.state, constants24[14])
                                && notEqual(other.state, constants24[10])
                                && notEqual(other.state, constants24[15])
                                && isZero(other.equals(target) ? 1 : 0)
                                && (!notEqual(other.mode, constants24[12])
                                || !notEqual(player.mode, constants24[12])
                                || equal(other.mode, constants24[0]) && !notEqual(player.mode, constants24[0])
                                || isNonNegative(player.partyId) && !notEqual(player.partyId, other.id)
                                || isNonNegative(player.followId) && equal(player.followId, other.id))
                                && isZero(BuffList.isExcluded(other.name) ? 1 : 0)
                                && lessOrEqual(target.x - rangeX, other.x)
                                && lessOrEqual(other.x, target.x + rangeX)
                                && lessOrEqual(target.y - rangeY, other.y)
                                && lessOrEqual(other.y, target.y + rangeY)) {
                            TaskBase.charTargets.addElement(other);
                        }
                    }

                    // The cast is sent every tick. The use time and the used flag change only once
                    // the cooldown has fully elapsed.
                    GameService.getInstance().castOnTargets(TaskBase.mobTargets, TaskBase.charTargets, constants24[4]);
                    if (isNonNegative(compareLongs(System.currentTimeMillis() - skill.lastUseTime, skill.cooldown))) {
                        skill.lastUseTime = System.currentTimeMillis();
                        skill.used = constants24[0] != 0;
                        if (isZero(BuffList.silent ? 1 : 0)) {
                            player.setTarget(GameData.skillTemplates[skill.template.id], constants24[2]);
                        }
                    }

                    this.lastRunTime = System.currentTimeMillis();
                    return;
                }
            }
        } else {
            // The constants24[9] arguments are passed unchanged to travelTo.
            travelTo(this.offset, this.count, constants24[9], constants24[9]);
        }
    }

    public final String toString() {
        // The label depends only on the two flags. flagA alone and neither flag both give "Buff
        // Xa".
        return notZero(this.flagA ? 1 : 0) && notZero(this.flagB ? 1 : 0) ? "Buff HS Xa" : (notZero(this.flagB ? 1 : 0) ? "HSinh Xa" : "Buff Xa");
    }

    /**
     * Runs from the static initializer. After clears() nulls the array, init and step throw until
     * this runs again.
     */
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants24 = new int[16];
        constants24[0] = 1;
        constants24[1] = 6;
        constants24[2] = 0;
        constants24[3] = 4;
        constants24[4] = 2;
        constants24[5] = 67;
        constants24[6] = 72;
        constants24[7] = 47;
        constants24[8] = 100;
        constants24[9] = -1;
        constants24[10] = 5;
        constants24[11] = 257;
        constants24[12] = 3;
        constants24[13] = 30;
        constants24[14] = 14;
        constants24[15] = 15;
    }

    private static boolean equal(int var0, int var1) {
        return var0 == var1;
    }

    private static boolean greaterOrEqual(int var0, int var1) {
        return var0 >= var1;
    }

    private static boolean less(int var0, int var1) {
        return var0 < var1;
    }

    private static boolean lessOrEqual(int var0, int var1) {
        return var0 <= var1;
    }

    private static boolean greater(int var0, int var1) {
        return var0 > var1;
    }

    private static boolean isNotNull(Object var0) {
        return var0 != null;
    }

    private static boolean isNull(Object var0) {
        return var0 == null;
    }

    private static boolean notZero(int var0) {
        return var0 != 0;
    }

    private static boolean isZero(int var0) {
        return var0 == 0;
    }

    private static boolean isNonNegative(int var0) {
        return var0 >= 0;
    }

    private static boolean isNonPositive(int var0) {
        return var0 <= 0;
    }

    private static boolean isPositive(int var0) {
        return var0 > 0;
    }

    private static boolean notEqual(int var0, int var1) {
        return var0 != var1;
    }

    private static int compareLongs(long var0, long var2) {
        return Long.compare(var0, var2);
    }

    public static void clears() {
        constants24 = null;
    }
}
