public final class BuffTask extends TaskBase {
    static {
        // register the class and fill the constant table
        Static.regClass(159);
        cinitclone();
    }

    // buff the party leader and nearby players
    private boolean buff;
    // revive dead party members and listed players
    private boolean revive;

    // time of the last revive
    private long lastReviveTime = 0L;

    private static int[] constants24;

    public final void setup(int mapId, int zoneId, boolean buff, boolean revive) {
        super.init();
        this.mapId = mapId;
        this.zoneId = zoneId;
        this.anyZone = World.isAnyZone(mapId);
        this.buff = buff;
        this.revive = revive;
        this.active = constants24[0x0] != 0;
    }

    protected final void tick() {
        if (isNonZero(TaskBase.isDead() ? 1 : 0)) {
            TaskBase.revive(constants24[0x0] != 0);
        } else if (isEqual(this.mapId, World.mapId)
                && (!isZero(World.isAnyZone(this.mapId) ? 1 : 0) || isEqual(this.zoneId, World.zoneId))) {
            World.refresh();
            Player me = Player.me;

            // revive dead party members, then listed players on the map
            if (isNonZero(this.revive ? 1 : 0)
                    && (!isLessOrEqual(World.party.size(), constants24[0x0]) || isPositive(Settings.reviveNames.size()))
                    && isEqual(me.classId, constants24[0x1])) {
                for (int i = constants24[0x2]; !isAtLeast(i, me.skills.size()); i++) {
                    TimedDrawer skill;
                    if (isNotNull(skill = (TimedDrawer) me.skills.elementAt(i))
                            && isEqual(skill.template.type, constants24[0x3])) {
                        if (isPositive(compareLong(System.currentTimeMillis() - this.lastReviveTime, 3000L))) {
                            for (int j = constants24[0x2]; !isAtLeast(j, World.party.size()); j++) {
                                SlotEntry member;
                                if (notEqual((member = (SlotEntry) World.party.elementAt(j)).index, me.id)
                                        && isNotNull(member.actor)
                                        && isNonPositive(member.actor.hp)) {
                                    int x = me.x;
                                    int y = me.y;
                                    Actor target = member.actor;
                                    Player.moveTo(target.x, target.y);
                                    TaskBase.sleep(500L);
                                    if (isNonZero(TaskBase.isDead(target) ? 1 : 0)) {
                                        this.lastReviveTime = System.currentTimeMillis();
                                        Service.getInstance().revive(member.index);
                                        skill.millis = System.currentTimeMillis();
                                        skill.used = constants24[0x0] != 0;
                                        me.useSkill(World.skillShortcuts[skill.template.id], constants24[0x2]);
                                        TaskBase.sleep(1000L);
                                    }
                                    Player.moveTo(x, y);
                                    return;
                                }
                            }
                            for (int k = constants24[0x2]; !isAtLeast(k, World.players.size()); k++) {
                                Actor other;
                                if (isNotNull(other = (Actor) World.players.elementAt(k))
                                        && isNonZero(TaskBase.isDead(other) ? 1 : 0)
                                        && isNonZero(Settings.shouldRevive(other.name) ? 1 : 0)) {
                                    int x = me.x;
                                    int y = me.y;
                                    Player.moveTo(other.x, other.y);
                                    TaskBase.sleep(500L);
                                    if (isNonZero(TaskBase.isDead(other) ? 1 : 0)) {
                                        this.lastReviveTime = System.currentTimeMillis();
                                        Service.getInstance().revive(other.id);
                                        skill.millis = System.currentTimeMillis();
                                        skill.used = constants24[0x0] != 0;
                                        me.useSkill(World.skillShortcuts[skill.template.id], constants24[0x2]);
                                        TaskBase.sleep(1000L);
                                    }
                                    Player.moveTo(x, y);
                                    return;
                                }
                            }
                        }
                        break;
                    }
                }
            }

            Actor leader;
            if (isPositive(World.party.size())) {
                leader = ((SlotEntry) World.party.firstElement()).actor;
            } else {
                leader = null;
            }

            // buff the party leader
            if (isNonZero(this.buff ? 1 : 0)
                    && isNonZero(this.isHealEnabled() ? 1 : 0)
                    && isNotNull(leader)
                    && isEqual(me.classId, constants24[0x1])) {
                for (int i = constants24[0x2]; !isAtLeast(i, me.skills.size()); i++) {
                    TimedDrawer skill;
                    if (isNotNull(skill = (TimedDrawer) me.skills.elementAt(i))
                            && isZero(skill.isReady() ? 1 : 0)
                            && isEqual(skill.template.type, constants24[0x4])
                            && (!isAtLeast(skill.template.id, constants24[0x5]) || isGreater(skill.template.id, constants24[0x6]))
                            && (!isEqual(skill.template.id, constants24[0x7])
                                    || isLess(leader.hp, leader.maxHp * Settings.hpPercent / constants24[0x8]))) {
                        // these reads have no effect
                        System.currentTimeMillis();
                        for (int j = constants24[0x2]; !isAtLeast(j, leader.effects.size()); j++) {
                            leader.effects.elementAt(j);
                        }
                        int x = me.x;
                        int y = me.y;
                        Player.moveTo(leader.x, leader.y);
                        Service.getInstance().selectSkill(skill.template.id);
                        Service.getInstance().castOnSelf();
                        skill.millis = System.currentTimeMillis();
                        skill.used = constants24[0x0] != 0;
                        me.useSkill(World.skillShortcuts[skill.template.id], constants24[0x2]);
                        TaskBase.sleep(1000L);
                        Player.moveTo(x, y);
                        return;
                    }
                }
            }

            // attack the focused or nearest hostile player
            if (isNonZero(Settings.autoAttack ? 1 : 0)) {
                Actor target;
                if ((!isNotNull(target = me.selected)
                        || isZero(Settings.isEnemy(target.name) ? 1 : 0)
                                && isZero(TaskBase.isHostile(me, target) ? 1 : 0))
                        && isNull(target = findTarget(me, constants24[0x9]))) {
                    target = TaskBase.nearestEnemy(me);
                }
                int listed;
                if (isNotNull(target) && isNonZero(Settings.isEnemy(target.name) ? 1 : 0)) {
                    listed = constants24[0x0];
                } else {
                    listed = constants24[0x2];
                }
                if (isNull(target) && isNonZero(this.pkChanged ? 1 : 0)) {
                    Service.getInstance().setPkMode(constants24[0x2]);
                    this.pkChanged = constants24[0x2] != 0;
                }
                if (isAtLeast(me.level, constants24[0xa])
                        && isPositive(compareLong(System.currentTimeMillis() - this.lastItemTime, 5000L))) {
                    RecordEntry item;
                    if (isNotNull(item = Player.findItem(constants24[0xb]))
                            && isEqual(item.item.itemId, constants24[0xb])) {
                        Service.getInstance().useItem(item.index);
                    }
                    this.lastItemTime = System.currentTimeMillis();
                }
                if (isNotNull(target) && isNotNull(target)
                        && isZero(TaskBase.isDead(target) ? 1 : 0)
                        && (!isZero(listed) || isNonZero(TaskBase.isHostile(me, target) ? 1 : 0))) {
                    TimedDrawer skill = TaskBase.currentSkill;
                    if (isNonZero(listed)) {
                        if ((!notEqual(skill.template.type, constants24[0x0]) || isEqual(skill.template.type, constants24[0xc]))
                                && (!isLessOrEqual(MathUtil.abs(me.x - target.x), skill.rangeX + constants24[0xd])
                                        || isGreater(MathUtil.abs(me.y - target.y), skill.rangeY + constants24[0xd]))
                                && isPositive(compareLong(System.currentTimeMillis() - this.lastMoveTime, 1500L))) {
                            TaskBase.approach(target);
                            this.lastMoveTime = System.currentTimeMillis();
                        }
                        if (notEqual(target.partnerId, me.id) && notEqual(target.pkMode, constants24[0xc])) {
                            this.pkChanged = constants24[0x0] != 0;
                            Service.getInstance().setPkMode(constants24[0xc]);
                        }
                    }
                    int rangeX = skill.rangeX;
                    int rangeY = skill.rangeY;
                    TaskBase.targetMobs.removeAllElements();
                    TaskBase.targetChars.removeAllElements();
                    TaskBase.targetChars.addElement(target);
                    for (int i = constants24[0x2]; isLess(i, World.players.size())
                            && !isAtLeast(TaskBase.targetMobs.size() + TaskBase.targetChars.size(), skill.maxTargets); i++) {
                        Actor other;
                        if (isPositive((other = (Actor) World.players.elementAt(i)).hp)
                                && notEqual(other.status, constants24[0xe])
                                && notEqual(other.status, constants24[0xa])
                                && notEqual(other.status, constants24[0xf])
                                && isZero(other.equals(target) ? 1 : 0)
                                && (!notEqual(other.pkMode, constants24[0xc])
                                        || !notEqual(me.pkMode, constants24[0xc])
                                        || isEqual(other.pkMode, constants24[0x0]) && !notEqual(me.pkMode, constants24[0x0])
                                        || isNonNegative(me.partnerId) && !notEqual(me.partnerId, other.id)
                                        || isNonNegative(me.rivalId) && isEqual(me.rivalId, other.id))
                                && isZero(Settings.isProtected(other.name) ? 1 : 0)
                                && isLessOrEqual(target.x - rangeX, other.x)
                                && isLessOrEqual(other.x, target.x + rangeX)
                                && isLessOrEqual(target.y - rangeY, other.y)
                                && isLessOrEqual(other.y, target.y + rangeY)) {
                            TaskBase.targetChars.addElement(other);
                        }
                    }
                    Service.getInstance().attack(TaskBase.targetMobs, TaskBase.targetChars, constants24[0x4]);
                    if (isNonNegative(compareLong(System.currentTimeMillis() - skill.millis, skill.duration))) {
                        skill.millis = System.currentTimeMillis();
                        skill.used = constants24[0x0] != 0;
                        if (isZero(Settings.quietMode ? 1 : 0)) {
                            me.useSkill(World.skillShortcuts[skill.template.id], constants24[0x2]);
                        }
                    }
                    this.lastAttackTime = System.currentTimeMillis();
                    return;
                }
            }
        } else {
            goToMap(this.mapId, this.zoneId, constants24[0x9], constants24[0x9]);
        }
    }

    public final String toString() {
        return (isNonZero(this.buff ? 1 : 0) && isNonZero(this.revive ? 1 : 0))
                ? "Buff HS Xa" :
                (
                        isNonZero(this.revive ? 1 : 0) ? "HSinh Xa" : "Buff Xa"
                );
    }

    public static void cinitclone() {
        fillConstants();
    }

    private static void fillConstants() {
        constants24 = new int[0x10];
        constants24[0x0] = 1;
        constants24[0x1] = 6;
        constants24[0x2] = 0;
        constants24[0x3] = 4;
        constants24[0x4] = 2;
        constants24[0x5] = 67;
        constants24[0x6] = 72;
        constants24[0x7] = 47;
        constants24[0x8] = 100;
        constants24[0x9] = -1;
        constants24[0xa] = 5;
        constants24[0xb] = 257;
        constants24[0xc] = 3;
        constants24[0xd] = 30;
        constants24[0xe] = 14;
        constants24[0xf] = 15;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isNonZero(int val) {
        return val != 0;
    }

    private static boolean isZero(int val) {
        return val == 0;
    }

    private static boolean isNonNegative(int val) {
        return val >= 0;
    }

    private static boolean isNonPositive(int val) {
        return val <= 0;
    }

    private static boolean isPositive(int val) {
        return val > 0;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    private static int compareLong(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    public static void clears() {
        constants24 = null;
    }
}
