/*
 * Runs one tick of an automated hunt each time process() is called. A tick pauses, travels to
 * targetMap, or on the right map picks a mob whose templateId equals phase and whose level equals
 * limit, may revive a dead group member, chooses a skill and sends it through Service. Fields
 * persist between ticks: when no matching mob turns up, the switch moves phase and targetMap on,
 * and flags records phases where no living mob was seen at all, until AutoControl.stop() ends the
 * run. Every numeric setting is read from constants3, which the static initializer fills before
 * any instance exists.
 */
package s;

public final class HangLevel extends TaskBase {
    /**
     * Template id a mob must carry to be attacked; it also selects the switch case and, minus
     * table entry 6, the flags slot.
     */
    private int phase;
    /**
     * Required mob level, shown by toString; replaced from table entry 8 only when it is zero as
     * case 198 wraps around.
     */
    private int limit;
    /**
     * One slot per phase, set once a scan in that phase saw no living mob; its size comes from
     * table entry 5.
     */
    private boolean[] flags;
    /**
     * Filled by initConstants from the static block; clears() nulls it, after which the
     * constructor and process() throw NullPointerException until cinitclone() runs again.
     */
    private static int[] constants3;
    
    public HangLevel() {
        // Base initialisation runs first so the field values below are the ones that remain.
        super.init();
        this.targetMap = HangLevel.constants3[0];
        this.enabled = (HangLevel.constants3[1] != 0);
        this.targetZone = HangLevel.constants3[2];
        this.phase = HangLevel.constants3[3];
        this.limit = HangLevel.constants3[4];
        this.flags = new boolean[HangLevel.constants3[5]];
    }
    
    @Override
    public final void process() {
        // The pause request is checked before anything else, so a paused tick neither travels nor
        // attacks and also skips the waitFor at the end.
        if (isNonZero(TaskBase.isPauseRequested() ? 1 : 0)) {
            TaskBase.setPaused(HangLevel.constants3[1] != 0);
        } else if (notEqualInts(this.targetMap, MapState.currentMap)) {
            this.goToMap(this.targetMap, this.targetZone, this.routeMode, this.routeData);
        } else {
            final Painter item = Painter.current();
            // Any branch can leave with break work and still reach waitFor after the block.
            work: {
                if (isZero(TaskBase.isWaiting() ? 1 : 0)) {
                    SlotEntry entry;
                    // The current focusMob is kept unless it is null, has zero status, is not
                    // attackable, or lastActionTime is more than 5000 ms old; e.g. 6000 ms elapsed
                    // gives compareLongs(6000, 5000) = 1, which forces a rescan.
                    if (!isNotNull(entry = item.focusMob) || !isNonZero(entry.status) || !isNonZero(entry.attackable ? 1 : 0) || isPositive(compareLongs(System.currentTimeMillis() - this.lastActionTime, 5000L))) {
                        entry = null;
                        final EntryList list = World.mobs;
                        // look for a living mob of the current phase and level
                        for (int i = HangLevel.constants3[4]; !isAtLeast(i, list.size()); ++i) {
                            final SlotEntry candidate;
                            if (isNotNull(candidate = (SlotEntry) list.elementAt(i)) && isPositive(candidate.hp) && isNonZero(candidate.status) && notEqualInts(candidate.status, HangLevel.constants3[1]) && isEqual(candidate.templateId, this.phase) && isEqual(candidate.level, this.limit)) {
                                entry = candidate;
                                break;
                            }
                        }
                        // Phase bookkeeping runs only when nothing matched, over 1000 ms have
                        // passed since the last action and no lock is held; otherwise entry stays
                        // null and the attack branch below cannot fire.
                        if (isNull(entry) && isPositive(compareLongs(System.currentTimeMillis() - this.lastActionTime, 1000L)) && isZero(TaskBase.isLocked() ? 1 : 0)) {
                            final EntryList mobs = World.mobs;
                            int k = HangLevel.constants3[4];
                            int noLiveMob;
                            // This scan ignores template and level and asks only whether any
                            // living mob is present; the flag below is written only when the loop
                            // ran off the end of the list.
                            while (true) {
                                if (isAtLeast(k, mobs.size())) {
                                    noLiveMob = HangLevel.constants3[1];
                                    break;
                                }
                                final SlotEntry mob;
                                if (isNotNull(mob = (SlotEntry) mobs.elementAt(k)) && isPositive(mob.hp) && isNonZero(mob.status) && notEqualInts(mob.status, HangLevel.constants3[1])) {
                                    noLiveMob = HangLevel.constants3[4];
                                    break;
                                }
                                ++k;
                            }
                            if (isNonZero(noLiveMob)) {
                                // The slot is phase minus table entry 6, so a phase outside the
                                // range the array covers throws ArrayIndexOutOfBoundsException.
                                this.flags[this.phase - HangLevel.constants3[6]] = (HangLevel.constants3[1] != 0);
                                // every phase has been cleared
                                if (isNonZero(this.flags[HangLevel.constants3[4]] ? 1 : 0) && isNonZero(this.flags[HangLevel.constants3[1]] ? 1 : 0) && isNonZero(this.flags[HangLevel.constants3[7]] ? 1 : 0)) {
                                    // Leaving here skips the switch, so phase and targetMap stay
                                    // as they were when the run stopped.
                                    AutoControl.stop();
                                    break work;
                                }
                            }
                            // advance to the next phase and its map
                            switch (this.phase) {
                                // Any tick that reaches the switch advances the phase, whether or
                                // not a live mob of another kind was found; a phase not listed
                                // falls to default and stays put.
                                case 198: {
                                    this.phase = HangLevel.constants3[3];
                                    this.targetMap = HangLevel.constants3[0];
                                    // Limit is filled only when zero, so a level already chosen
                                    // survives each wrap through the phases.
                                    if (isZero(this.limit)) {
                                        this.limit = HangLevel.constants3[8];
                                    }
                                    break work;
                                }
                                case 199: {
                                    this.phase = HangLevel.constants3[9];
                                    this.targetMap = HangLevel.constants3[10];
                                    break work;
                                }
                                case 200: {
                                    this.phase = HangLevel.constants3[6];
                                    this.targetMap = HangLevel.constants3[11];
                                    // Plain break reaches the break work below, ending the tick
                                    // the same way as the other cases.
                                    break;
                                }
                                default:
                                    break;
                            }
                            break work;
                        }
                    }
                    // revive a dead member with a type 4 skill
                    if (isNonZero(Painter.autoRevive ? 1 : 0) && isPositive(World.members.size()) && isEqual(item.profession.id, HangLevel.constants3[12]) && isPositive(item.hp)) {
                        for (int l = HangLevel.constants3[4]; !isAtLeast(l, item.skills.size()); ++l) {
                            final TimedDrawer drawer;
                            // Only the first skill of the matching type is tried: the break below
                            // ends the skill loop whether it was cooling down or no dead member
                            // was found.
                            if (isNotNull(drawer = (TimedDrawer) item.skills.elementAt(l)) && isEqual(drawer.template.type, HangLevel.constants3[8])) {
                                if (isZero(drawer.isCoolingDown() ? 1 : 0)) {
                                    for (int i2 = HangLevel.constants3[4]; !isAtLeast(i2, World.members.size()); ++i2) {
                                        final Member member;
                                        // Skips the player's own entry, members with no character,
                                        // and anyone whose hp is still positive.
                                        if (notEqualInts((member = (Member) World.members.elementAt(i2)).id, item.id) && isNotNull(member.character) && isNonPositive(member.character.hp)) {
                                            final Painter ally = member.character;
                                            // Moves only when either axis distance exceeds table
                                            // entry 13, then waits 500 ms before casting and 1000
                                            // ms after.
                                            if (!isAtMost(Math.abs(item.x - ally.x), HangLevel.constants3[13]) || isGreater(Math.abs(item.y - ally.y), HangLevel.constants3[13])) {
                                                Painter.moveTo(ally.x, ally.y);
                                            }
                                            Util.sleep(500L);
                                            Service.getInstance().useSkillOnChar(member.id);
                                            // Recording the use locally makes isCoolingDown report
                                            // busy on the next tick without waiting for the
                                            // server.
                                            drawer.lastUse = System.currentTimeMillis();
                                            drawer.used = (HangLevel.constants3[1] != 0);
                                            item.setSkillPaint(World.skillPaints[drawer.template.id], HangLevel.constants3[4]);
                                            Util.sleep(1000L);
                                            break work;
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                    // Attacks only when attackSkill is set and entry still matches both phase and
                    // limit.
                    if (isNotNull(TaskBase.attackSkill) && isNotNull(entry) && isNonZero(entry.attackable ? 1 : 0) && isEqual(entry.templateId, this.phase) && isEqual(entry.level, this.limit)) {
                        TimedDrawer target;
                        pickSkill: {
                            // The default attackSkill is replaced only while it cools down and
                            // autoSkill is on; the first usable skill in list order then wins, and
                            // if none qualifies the cooling attackSkill is used anyway.
                            if (isNonZero((target = TaskBase.attackSkill).isCoolingDown() ? 1 : 0) && isNonZero(Painter.autoSkill ? 1 : 0)) {
                                int skillIndex = HangLevel.constants3[4];
                                while (true) {
                                    if (isAtLeast(skillIndex, item.skills.size())) {
                                        break pickSkill;
                                    }
                                    nextSkill: {
                                        final TimedDrawer option;
                                        // A skill counts as ready 300 ms before its full cooldown:
                                        // cooldown 1000 with 750 ms elapsed compares 750 to 700
                                        // and passes.
                                        if (isNotNull(option = (TimedDrawer) item.skills.elementAt(skillIndex)) && isNonNegative(compareLongs(System.currentTimeMillis() - option.lastUse, option.cooldown - 300L))) {
                                            useSkill: {
                                                if (isEqual(option.template.type, HangLevel.constants3[7])) {
                                                    // A buff qualifies when there is no focusChar and
                                                    // buffAlways is on, or its id lies outside table
                                                    // entries 14 to 15; when autoBuff is on or its id
                                                    // differs from entry 16; and, for id entry 17, only
                                                    // while hp is below maxHp times hpPercent divided by
                                                    // entry 18, multiplied first so integer division
                                                    // loses less.
                                                    if ((isNull(item.focusChar) && !isZero(Painter.buffAlways ? 1 : 0) || !isAtLeast(option.template.id, HangLevel.constants3[14]) || isGreater(option.template.id, HangLevel.constants3[15])) && (!isZero(Painter.autoBuff ? 1 : 0) || notEqualInts(option.template.id, HangLevel.constants3[16])) && (!isEqual(option.template.id, HangLevel.constants3[17]) || isLessThan(item.hp, item.maxHp * Painter.hpPercent / HangLevel.constants3[18]))) {
                                                        final int nowSeconds = (int) (System.currentTimeMillis() / 1000L);
                                                        int index = HangLevel.constants3[4];
                                                        // skip the buff while its effect still lasts at least two seconds
                                                        while (true) {
                                                            if (isAtLeast(index, item.effects.size())) {
                                                                break useSkill;
                                                            }
                                                            final Item effect;
                                                            // An effect matches by the skill's effectId, or for
                                                            // skill id entry 19 by effect kind entry 20;
                                                            // remaining seconds are duration minus (now minus
                                                            // startTime), e.g. duration 30 started 25 s ago
                                                            // leaves 5.
                                                            if (isNotNull(effect = (Item) item.effects.elementAt(index)) && (!notEqualInts(effect.template.id, option.template.effectId) || isEqual(option.template.id, HangLevel.constants3[19]) && isEqual(effect.template.kind, HangLevel.constants3[20])) && isAtLeast(effect.duration - (nowSeconds - effect.startTime), HangLevel.constants3[7])) {
                                                                break nextSkill;
                                                            }
                                                            ++index;
                                                        }
                                                    }
                                                    // A buff failing the conditions above is passed over
                                                    // for the next skill.
                                                    break nextSkill;
                                                }
                                                // A type entry 5 skill is usable outright against a
                                                // level-zero mob above maxHp divided by entry 7,
                                                // except id entry 8, which also needs autoHeal and
                                                // low own hp.
                                                if (isEqual(option.template.type, HangLevel.constants3[5]) && isZero(entry.level) && isGreater(entry.hp, entry.maxHp / HangLevel.constants3[7])) {
                                                    if (isEqual(option.template.id, HangLevel.constants3[8])) {
                                                        if (!isNonZero(Painter.autoHeal ? 1 : 0) || !isLessThan(item.hp, item.maxHp * Painter.hpPercent / HangLevel.constants3[18])) {
                                                            break nextSkill;
                                                        }
                                                    }
                                                } else {
                                                    // In this branch only the five listed ids can be
                                                    // chosen; a low-hp level-zero mob rejects them all,
                                                    // ids 20 and 21 skip marked mobs, and ids 22 and 23
                                                    // need a vulnerable one.
                                                    if (notEqualInts(option.template.id, HangLevel.constants3[20]) && notEqualInts(option.template.id, HangLevel.constants3[21]) && notEqualInts(option.template.id, HangLevel.constants3[22]) && notEqualInts(option.template.id, HangLevel.constants3[23]) && !isEqual(option.template.id, HangLevel.constants3[24]) || isZero(entry.level) && !isAtLeast(entry.hp, entry.maxHp / HangLevel.constants3[7]) || (!notEqualInts(option.template.id, HangLevel.constants3[20]) || isEqual(option.template.id, HangLevel.constants3[21])) && !isZero(entry.marked ? 1 : 0) || (!notEqualInts(option.template.id, HangLevel.constants3[22]) || isEqual(option.template.id, HangLevel.constants3[23])) && !isNonZero(entry.vulnerable ? 1 : 0)) {
                                                        break nextSkill;
                                                    }
                                                    if (isEqual(option.template.id, HangLevel.constants3[24])) {
                                                        if (!isNonZero(entry.canDisable ? 1 : 0)) {
                                                            break nextSkill;
                                                        }
                                                    }
                                                }
                                            }
                                            // The chosen skill replaces attackSkill for this tick
                                            // only, after a 500 ms pause.
                                            target = option;
                                            Util.sleep(500L);
                                            break pickSkill;
                                        }
                                    }
                                    ++skillIndex;
                                }
                            }
                        }
                        // Only skill types from table entries 1 and 5 close the distance first,
                        // when either axis exceeds the skill's rangeX or rangeY.
                        if ((!notEqualInts(target.template.type, HangLevel.constants3[1]) || isEqual(target.template.type, HangLevel.constants3[5])) && (!isAtMost(MathUtil.abs(item.x - entry.x), target.rangeX) || isGreater(MathUtil.abs(item.y - entry.y), target.rangeY))) {
                            this.moveToMob(entry);
                        }
                        // The skill is selected before the buff or attack request that uses it.
                        Service.getInstance().selectSkill(target.template.id);
                        if (isEqual(target.template.type, HangLevel.constants3[7])) {
                            Service.getInstance().useBuff();
                        } else {
                            // These shared static lists are cleared each tick so earlier targets
                            // are not sent again.
                            TaskBase.targetMobs.removeAllElements();
                            TaskBase.targetChars.removeAllElements();
                            if (isNotNull(entry)) {
                                TaskBase.targetMobs.addElement(entry);
                                // add nearby living mobs up to the skill's target limit
                                for (int i = HangLevel.constants3[4]; isLessThan(i, World.mobs.size()) && !isAtLeast(TaskBase.targetMobs.size() + TaskBase.targetChars.size(), target.maxTargets); ++i) {
                                    final SlotEntry other;
                                    // Neighbours must be alive, not the primary mob, and inside an
                                    // inclusive box of entry x ± table entry 18 and entry y ±
                                    // table entry 13.
                                    if (isNotNull(other = (SlotEntry) World.mobs.elementAt(i)) && isPositive(other.hp) && isNonZero(other.status) && notEqualInts(other.status, HangLevel.constants3[1]) && isZero(other.equals(entry) ? 1 : 0) && isAtMost(entry.x - HangLevel.constants3[18], other.x) && isAtMost(other.x, entry.x + HangLevel.constants3[18]) && isAtMost(entry.y - HangLevel.constants3[13], other.y) && isAtMost(other.y, entry.y + HangLevel.constants3[13])) {
                                        TaskBase.targetMobs.addElement(other);
                                    }
                                }
                            }
                            Service.getInstance().sendAttack(TaskBase.targetMobs, TaskBase.targetChars, HangLevel.constants3[1]);
                        }
                        // The timer resets only after the full cooldown, so a skill picked in the
                        // 300 ms early window keeps its previous lastUse.
                        if (isNonNegative(compareLongs(System.currentTimeMillis() - target.lastUse, target.cooldown))) {
                            target.lastUse = System.currentTimeMillis();
                            target.used = (HangLevel.constants3[1] != 0);
                            if (isZero(AutoControl.skipSkillPaint ? 1 : 0)) {
                                item.setSkillPaint(World.skillPaints[target.template.id], HangLevel.constants3[4]);
                            }
                        }
                        // Feeds the 5000 ms and 1000 ms checks at the top of the next ticks.
                        this.lastActionTime = System.currentTimeMillis();
                        // Skill id entry 17, the one gated on low hp, adds a 2000 ms wait after
                        // use.
                        if (isEqual(target.template.id, HangLevel.constants3[17])) {
                            Util.sleep(2000L);
                        }
                    }
                }
            }
            // Reached after every on-map tick, including every break work exit.
            this.waitFor(HangLevel.constants3[25]);
        }
    }
    
    @Override
    public final String toString() {
        // Label plus level, e.g. limit 5 gives "Hang 9x Lvl 5".
        return new StringBuffer("Hang 9x Lvl ").append(this.limit).toString();
    }
    
    static {
        // Registration comes first, then the table is filled before any constructor runs.
        Static.regClass(30);
        cinitclone();
    }
    
    /**
     * These helpers wrap each comparison used in process(); none has side effects.
     */
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }
    
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isNotNull(final Object o) {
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
    
    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    private static boolean notEqualInts(final int n, final int n2) {
        return n != n2;
    }
    
    /**
     * Returns -1, 0 or 1, so millisecond differences stay in long and are never cut to int;
     * compareLongs(6000, 5000) gives 1.
     */
    private static int compareLongs(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    /**
     * Public entry that refills the table, for example after clears().
     */
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
        (HangLevel.constants3 = new int[26])[0] = 138 + 36 - 109 + 92;
        HangLevel.constants3[1] = " ".length();
        HangLevel.constants3[2] = -"  ".length();
        HangLevel.constants3[3] = ((0x21 ^ 0x32) << " ".length()) + (44 + 130 - 105 + 62) - (118 + 85 - 174 + 98) + (133 + 137 - 179 + 66);
        HangLevel.constants3[4] = " ".length() << "   ".length() & ~(" ".length() << "   ".length());
        HangLevel.constants3[5] = "   ".length();
        HangLevel.constants3[6] = (0xF3 ^ 0x90) << " ".length();
        HangLevel.constants3[7] = " ".length() << " ".length();
        HangLevel.constants3[8] = " ".length() << (" ".length() << " ".length());
        HangLevel.constants3[9] = (0x2D ^ 0x34) << "   ".length();
        HangLevel.constants3[10] = (0x7A ^ 0x35) << " ".length();
        HangLevel.constants3[11] = 132 + 55 - 65 + 11 + ((0x6F ^ 0x2C) << " ".length()) - (65 + 104 - 96 + 78) + (0x44 ^ 0x6F);
        HangLevel.constants3[12] = "   ".length() << " ".length();
        HangLevel.constants3[13] = (0 ^ 0x19) << " ".length();
        HangLevel.constants3[14] = 0x56 ^ 0x15;
        HangLevel.constants3[15] = ((0x46 ^ 0x7B) << " ".length() ^ (0x6E ^ 0x1D)) << "   ".length();
        HangLevel.constants3[16] = (0x2D ^ 0x26) << (" ".length() << (" ".length() << " ".length())) ^ 50 + 170 - 159 + 114;
        HangLevel.constants3[17] = 0x60 ^ 0x5F ^ "   ".length() << (" ".length() << (" ".length() << " ".length()));
        HangLevel.constants3[18] = (0xA4 ^ 0x99 ^ (0x32 ^ 0x3B) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        HangLevel.constants3[19] = (0x29 ^ 8 ^ (0x69 ^ 0x66) << (" ".length() << " ".length())) << " ".length();
        HangLevel.constants3[20] = (0xBB ^ 0xAA) << "   ".length() ^ 27 + 127 - 51 + 40;
        HangLevel.constants3[21] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        HangLevel.constants3[22] = (0x81 ^ 0xB6) << (" ".length() << " ".length()) ^ 134 + 80 - 36 + 19;
        HangLevel.constants3[23] = ((0x14 ^ 0x57) << " ".length() ^ 34 + 0 - -110 + 7) << " ".length();
        HangLevel.constants3[24] = (0x80 ^ 0x99) << (" ".length() << " ".length()) ^ (0xD8 ^ 0x97);
        HangLevel.constants3[25] = -" ".length();
    }
    
    public static void clears() {
        // Drops the table; any later read before cinitclone() throws NullPointerException.
        HangLevel.constants3 = null;
    }
}
