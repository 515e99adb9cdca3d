/*
 * Runs a farming loop that hunts mobs of one template and level, attacks them, and rotates through
 * mob types and maps until enough types are cleared. execute() is called repeatedly and does at
 * most one phase per call: it resets the shared active flag, travels to the target map, or works
 * the current map. On the map it picks a living target, may revive a fallen ally, then chooses a
 * skill and sends the attack. State carries between calls in the instance fields (templateId,
 * level, targetMapId, cleared) and in the shared BaseTask fields (lastActionTime, targetMobs,
 * targetChars).
 */
package app.codec6;

public final class HangLevel extends BaseTask
{
    /**
     * One flag per mob type, indexed by templateId minus constants2[6]; a flag is set once a scan
     * of that type's map finds no living mob.
     */
    private boolean[] cleared;
    /**
     * Template id of the mob type being farmed now. The switch in execute() moves it on to the
     * next type after each map is emptied.
     */
    private int templateId;
    /**
     * Mob level that targets must match. It is raised only in case 198, and only while it is still
     * zero.
     */
    private int level;
    /**
     * Table of int constants built by fillConstants(). Every constructor and execute() call reads
     * from it, so it must be filled before either runs.
     */
    private static int[] constants2;
    
    static {
        Static.regClass(30);
        // This must run before any instance is built, because the constructor reads constants2
        // straight away.
        initConstants();
    }
    
    /**
     * Sets the start state for the loop: the first map and zone, the running flag, the first mob
     * type and level, and a cleared array sized by constants2[5]. Each value is read from
     * constants2.
     */
    public HangLevel() {
        super();
        super.setup();
        this.targetMapId = HangLevel.constants2[0];
        this.running = (HangLevel.constants2[1] != 0);
        this.targetZoneId = HangLevel.constants2[2];
        this.templateId = HangLevel.constants2[3];
        this.level = HangLevel.constants2[4];
        this.cleared = new boolean[HangLevel.constants2[5]];
    }
    
    @Override
    public final void execute() {
        // Three branches, and exactly one runs per call. If the shared active flag is set, it is
        // reset and nothing else happens. If the player is not on targetMapId, travel is started.
        // Otherwise the map logic runs.
        if (isNotZero(BaseTask.isActive() ? 1 : 0)) {
            BaseTask.setActive(HangLevel.constants2[1] != 0);
            "".length();
            if ("   ".length() <= -" ".length()) {
                return;
            }
        } else if (isNotEqual(this.targetMapId, GameMap.mapId)) {
            // Travel is only requested here. Later calls keep landing in this branch until
            // GameMap.mapId equals targetMapId.
            this.goToMap(this.targetMapId, this.targetZoneId, BaseTask.travelMode, this.travelTarget);
            "".length();
            if (((0xf9 ^ 0xac) & ~(0xcb ^ 0x9e)) < (" ".length() << (" ".length() << " ".length())
                    & ~(" ".length() << (" ".length() << " ".length())))) {
                return;
            }
        } else {
            // The tick block wraps all map logic. Each "break tick" ends the call's work early,
            // and control always reaches setTimeout at the end.
            Player me = Player.getMe();
            tick: {
                // Nothing is done while BaseTask reports busy, apart from the timeout at the end.
                if (isZero(BaseTask.isBusy() ? 1 : 0)) {
                    Mob focus;
                    // A new target is searched for when there is no focus, or the focus has zero
                    // status or is not valid, or more than 5000 ms have passed since
                    // lastActionTime. elapsed(6000, 5000) returns 1, which is positive, so a focus
                    // idle for 6 s is replaced.
                    if (!isNotNull(focus = me.mobFocus)
                            || !isNotZero(focus.status)
                            || !isNotZero(focus.valid ? 1 : 0)
                            || isPositive(elapsed(System.currentTimeMillis() - lastActionTime, 5000L))) {
                        // look for a living mob of the current type and level
                        HangLevel self = this;
                        // Linear scan for the first mob with hp above zero, a status that is
                        // non-zero and not constants2[1], and matching templateId and level. found
                        // stays null when the list has no such mob.
                        ObjectList mobs = GameScreen.mobs;
                        int i = HangLevel.constants2[4];
                        Mob found;
                        while (true) {
                            if (isGreaterOrEqual(i, mobs.size())) {
                                found = null;
                                "".length();
                                if ("   ".length() == 0) {
                                    return;
                                }
                                break;
                            }
                            Mob mob;
                            if (!isNotNull(mob = (Mob) mobs.elementAt(i))
                                    || !isPositive(mob.hp)
                                    || !isNotZero(mob.status)
                                    || !isNotEqual(mob.status, HangLevel.constants2[1])
                                    || !isEqual(mob.templateId, self.templateId)
                                    || !isEqual(mob.level, self.level)) {
                                i++;
                                "".length();
                                if (null != null) {
                                    return;
                                }
                                continue;
                            }
                            found = mob;
                            "".length();
                            if (" ".length() << " ".length() == -" ".length()) {
                                return;
                            }
                            break;
                        }
                        // focus now holds this call's scan result and may be null. When it is
                        // null, the attack block further down is skipped.
                        focus = found;
                        // The "is the map empty" check runs only when no target was found, more
                        // than 1000 ms have passed since the last action, and nothing is pending.
                        // This keeps a momentary gap between spawns from being read as cleared.
                        if (isNull(found) && isPositive(elapsed(System.currentTimeMillis() - lastActionTime, 1000L))
                                && isZero(isPending() ? 1 : 0)) {
                            // Second scan that ignores template and level. It checks whether any
                            // mob on the map is alive (hp above zero, status non-zero and not
                            // constants2[1]).
                            ObjectList allMobs = GameScreen.mobs;
                            int j = HangLevel.constants2[4];
                            int noneAlive;
                            while (true) {
                                if (isGreaterOrEqual(j, allMobs.size())) {
                                    // Set when the scan reaches the end without seeing a living
                                    // mob.
                                    noneAlive = HangLevel.constants2[1];
                                    "".length();
                                    if (" ".length() << " ".length() < (((0x39 ^ 0xa) << (" ".length() << " ".length())
                                            ^ 149 + 19 - 153 + 180) << (" ".length() << " ".length()) & (("   ".length()
                                            << " ".length() ^ (0x43 ^ 0x4a)) << (" ".length() << " ".length())
                                            ^ -" ".length()))) {
                                        return;
                                    }
                                    break;
                                }
                                Mob other;
                                if (!isNotNull(other = (Mob) allMobs.elementAt(j))
                                        || !isPositive(other.hp)
                                        || !isNotZero(other.status)
                                        || !isNotEqual(other.status, HangLevel.constants2[1])) {
                                    j++;
                                    "".length();
                                    if (-" ".length() > 0) {
                                        return;
                                    }
                                    continue;
                                }
                                // Set when the scan sees a living mob. isNotZero(noneAlive) below
                                // then decides whether the current type is marked cleared.
                                noneAlive = HangLevel.constants2[4];
                                "".length();
                                if ("   ".length() <= 0) {
                                    return;
                                }
                                break;
                            }
                            if (isNotZero(noneAlive)) {
                                // templateId must lie in the range constants2[6] to constants2[6]
                                // plus cleared.length minus 1, or this index is out of bounds.
                                this.cleared[this.templateId - HangLevel.constants2[6]] = HangLevel.constants2[1] != 0;
                                // The task completes only when the three flags at indexes
                                // constants2[4], constants2[1] and constants2[7] are all set.
                                // Completing skips the rotation below, so the fields keep their
                                // last values.
                                if (isNotZero(this.cleared[HangLevel.constants2[4]] ? 1 : 0)
                                        && isNotZero(this.cleared[HangLevel.constants2[1]] ? 1 : 0)
                                        && isNotZero(this.cleared[HangLevel.constants2[7]] ? 1 : 0)) {
                                    TaskQueue.completeTask();
                                    "".length();
                                    if ((((0xb0 ^ 0xbf) << " ".length() ^ (0xb0 ^ 0x83)) << " ".length() & (((0xae
                                            ^ 0xb7) << (" ".length() << " ".length()) ^ (0x21 ^ 0x68)) << " ".length()
                                            ^ -" ".length())) != 0) {
                                        return;
                                    }
                                    break tick;
                                }
                            }
                            // move on to the next mob type and its map
                            switch (this.templateId) {
                                // Goes back to the starting type and map, the same values the
                                // constructor uses. If level is still zero it is set to
                                // constants2[8], so later rounds hunt a different level.
                                case 198:
                                    this.templateId = HangLevel.constants2[3];
                                    this.targetMapId = HangLevel.constants2[0];
                                    if (isZero(this.level)) {
                                        this.level = HangLevel.constants2[8];
                                        "".length();
                                        if (" ".length() == 0) {
                                            return;
                                        }
                                    }
                                    break tick;
                                case 199:
                                    {
                                        this.templateId = HangLevel.constants2[9];
                                        this.targetMapId = HangLevel.constants2[10];
                                        "".length();
                                        if (((0x11 ^ 2) << " ".length() & ~((8 ^ 0x1b) << " ".length()))
                                                == -" ".length()) {
                                            return;
                                        }
                                        break tick;
                                    }
                                // This case falls to the common break tick after the switch, like
                                // the others. No attack is made in the same call as a rotation.
                                case 200:
                                    this.templateId = HangLevel.constants2[6];
                                    this.targetMapId = HangLevel.constants2[11];
                                    break;
                                default:
                                    break;
                            }
                            "".length();
                            if (" ".length() << (" ".length() << " ".length())
                                    != " ".length() << (" ".length() << " ".length())) {
                                return;
                            }
                            break tick;
                        }
                    }
                    // revive a dead ally with the first revive-type skill
                    if (isNotZero(Player.reviveAllies ? 1 : 0)
                            && isPositive(GameScreen.chars.size())
                            && isEqual(me.charClass.classId, HangLevel.constants2[12])
                            && isPositive(me.hp)) {
                        int i = HangLevel.constants2[4];
                        "".length();
                        if (((0x32 ^ 0x6d ^ (0x14 ^ 0x1f) << " ".length())
                                & ((0xa1 ^ 0xa8) << (" ".length() << " ".length()) ^ (0x1f ^ 0x72) ^ -" ".length()))
                                < -" ".length()) {
                            return;
                        }
                        // Only the first skill whose type is constants2[8] is considered. The
                        // break below leaves the loop after that skill whether or not it was used.
                        for (; !isGreaterOrEqual(i, me.skills.size()); i++) {
                            Skill skill;
                            if (isNotNull(skill = (Skill) me.skills.elementAt(i))
                                    && isEqual(skill.template.type, HangLevel.constants2[8])) {
                                if (isZero(skill.isCoolingDown() ? 1 : 0)) {
                                    int j = HangLevel.constants2[4];
                                    "".length();
                                    if (((0x77 ^ 0x72) & ~(0 ^ 5)) == " ".length() << " ".length()) {
                                        return;
                                    }
                                    // Looks for the first char entry that is not the player and
                                    // whose player has hp at or below zero.
                                    for (; !isGreaterOrEqual(j, GameScreen.chars.size()); j++) {
                                        CharEntry entry;
                                        if (isNotEqual((entry = (CharEntry) GameScreen.chars.elementAt(j)).id, me.charId)
                                                && isNotNull(entry.player)
                                                && isNonPositive(entry.player.hp)) {
                                            Player ally = entry.player;
                                            // The player moves to the ally only when the ally is
                                            // more than constants2[13] away on either axis. Inside
                                            // that box the skill is cast from where the player
                                            // stands.
                                            if (!isLessOrEqual(MathUtil.abs(me.x - ally.x), HangLevel.constants2[13])
                                                    || isGreater(MathUtil.abs(me.y - ally.y), HangLevel.constants2[13])) {
                                                Player.moveTo(ally.x, ally.y);
                                                "".length();
                                            }
                                            // The sleeps around focusChar and useSkill give time
                                            // between the move, the focus and the cast. The
                                            // skill's lastTimeUse is stamped before casting, so
                                            // the cooldown checks elsewhere see it as used.
                                            TimeUtil.sleep(500L);
                                            Service.getInstance().focusChar(entry.id);
                                            skill.lastTimeUse = System.currentTimeMillis();
                                            skill.used = HangLevel.constants2[1] != 0;
                                            me.useSkill(GameScreen.skillsById[skill.template.id], HangLevel.constants2[4]);
                                            TimeUtil.sleep(1000L);
                                            "".length();
                                            if (-"   ".length() > 0) {
                                                return;
                                            }
                                            // After a revive the call ends without attacking.
                                            break tick;
                                        }
                                    }
                                    "".length();
                                    if (((217 + 94 - 271 + 201 ^ (0xd5 ^ 0xc0) << "   ".length()) & ((0x7b ^ 0x68)
                                            << (" ".length() << " ".length()) ^ (0x5d ^ 0x48) ^ -" ".length())) != 0) {
                                        return;
                                    }
                                }
                                break;
                            }
                        }
                    }
                    // An attack is made only when there is a current skill and a valid focus whose
                    // template and level still match. A focus kept from earlier calls is checked
                    // again here.
                    if (isNotNull(BaseTask.currentSkill)
                            && isNotNull(focus)
                            && isNotZero(focus.valid ? 1 : 0)
                            && isEqual(focus.templateId, this.templateId)
                            && isEqual(focus.level, this.level)) {
                        Skill skill;
                        chooseSkill: {
                            // The current skill is replaced only when it is cooling down and skill
                            // rotation is on. If no other skill passes the checks below, the
                            // cooling skill is kept and used anyway.
                            if (isNotZero((skill = BaseTask.currentSkill).isCoolingDown() ? 1 : 0)
                                    && isNotZero(Player.rotateSkills ? 1 : 0)) {
                                int i = HangLevel.constants2[4];
                                do {
                                    if (isGreaterOrEqual(i, me.skills.size())) {
                                        "".length();
                                        if (null != null) {
                                            return;
                                        }
                                        break chooseSkill;
                                    }
                                    nextSkill: {
                                        Skill candidate;
                                        // A candidate counts as ready 300 ms before its cooldown
                                        // ends. With coolDown 1000 and last use 750 ms ago,
                                        // elapsed(750, 700) returns 1, so the skill is ready.
                                        if (isNotNull(candidate = (Skill) me.skills.elementAt(i))
                                                && isNonNegative(elapsed(System.currentTimeMillis() - candidate.lastTimeUse,
                                                candidate.coolDown - 300L))) {
                                            checkCandidate: {
                                                // Checks for buff-type candidates, which are skills
                                                // of type constants2[7].
                                                if (isEqual(candidate.template.type, HangLevel.constants2[7])) {
                                                    // The buff is allowed when all three parts hold.
                                                    // First: summoning is wanted and there is no
                                                    // companion, or the id lies outside constants2[14]
                                                    // to constants2[15]. Second: the restrictBuff option
                                                    // is off, or the id is not constants2[16]. Third:
                                                    // the id is not constants2[17], or the player's hp
                                                    // is below maxHp * hpPercent / constants2[18]. The
                                                    // multiplication comes before the integer division,
                                                    // so small percentages are not rounded down to zero.
                                                    if ((isNull(me.companion)
                                                            && !isZero(Player.autoSummon ? 1 : 0)
                                                            || !isGreaterOrEqual(candidate.template.id, HangLevel.constants2[14])
                                                            || isGreater(candidate.template.id, HangLevel.constants2[15]))
                                                            && (!isZero(Player.restrictBuff ? 1 : 0)
                                                            || isNotEqual(candidate.template.id, HangLevel.constants2[16]))
                                                            && (!isEqual(candidate.template.id, HangLevel.constants2[17])
                                                            || isLess(me.hp, me.maxHp * Player.hpPercent / HangLevel.constants2[18]))) {
                                                        // Effect start times and durations are compared in
                                                        // whole seconds, so the clock is reduced to seconds
                                                        // as well.
                                                        int nowSeconds = (int) (System.currentTimeMillis() / 1000L);
                                                        int k = HangLevel.constants2[4];
                                                        do {
                                                            // If the effect list runs out with no match, the
                                                            // buff is not active, and control leaves
                                                            // checkCandidate to pick this candidate.
                                                            if (isGreaterOrEqual(k, me.effects.size())) {
                                                                "".length();
                                                                if (" ".length() << (" ".length() << " ".length())
                                                                        != " ".length()
                                                                        << (" ".length() << " ".length())) {
                                                                    return;
                                                                }
                                                                break checkCandidate;
                                                            }
                                                            Effect effect;
                                                            // skip the buff while its effect still lasts
                                                            if (isNotNull(effect = (Effect) me.effects.elementAt(k))
                                                                    && (!isNotEqual(effect.template.id, candidate.template.effectId)
                                                                    || isEqual(candidate.template.id, HangLevel.constants2[19])
                                                                    && isEqual(effect.template.type, HangLevel.constants2[20]))
                                                                    && isGreaterOrEqual(effect.duration - (nowSeconds - effect.startTime),
                                                                    HangLevel.constants2[7])) {
                                                                "".length();
                                                                if (((0x83 ^ 0x86) << (" ".length()
                                                                        << (" ".length() << " ".length())) & ~((0xae
                                                                        ^ 0xab) << (" ".length()
                                                                        << (" ".length() << " ".length())))) != 0) {
                                                                    return;
                                                                }
                                                                break nextSkill;
                                                            }
                                                            k++;
                                                            "".length();
                                                        } while (-"  ".length() < 0);
                                                        return;
                                                    }
                                                    break nextSkill;
                                                }
                                                // For type constants2[5] against a level-zero focus
                                                // above maxHp / constants2[7], the skill is
                                                // accepted. The exception is id constants2[8], which
                                                // needs the supportOnLowHp option and the player's
                                                // hp below the hpPercent threshold.
                                                if (isEqual(candidate.template.type, HangLevel.constants2[5])
                                                        && isZero(focus.level)
                                                        && isGreater(focus.hp, focus.maxHp / HangLevel.constants2[7])) {
                                                    if (isEqual(candidate.template.id, HangLevel.constants2[8])) {
                                                        if (!isNotZero(Player.supportOnLowHp ? 1 : 0)
                                                                || !isLess(me.hp, me.maxHp * Player.hpPercent / HangLevel.constants2[18])) {
                                                            break nextSkill;
                                                        }
                                                        "".length();
                                                        if (" ".length() << (" ".length() << " ".length()) <= 0) {
                                                            return;
                                                        }
                                                    }
                                                } else {
                                                    // Every other candidate is skipped unless its id is
                                                    // one of constants2[20] to constants2[24]. It is
                                                    // also skipped if a level-zero focus is below the hp
                                                    // fraction, if an id from the first pair meets a
                                                    // blocked focus, or if an id from the second pair
                                                    // meets a focus that is not exposed.
                                                    if (isNotEqual(candidate.template.id, HangLevel.constants2[20])
                                                            && isNotEqual(candidate.template.id, HangLevel.constants2[21])
                                                            && isNotEqual(candidate.template.id, HangLevel.constants2[22])
                                                            && isNotEqual(candidate.template.id, HangLevel.constants2[23])
                                                            && !isEqual(candidate.template.id, HangLevel.constants2[24])
                                                            || isZero(focus.level)
                                                            && !isGreaterOrEqual(focus.hp, focus.maxHp / HangLevel.constants2[7])
                                                            || (!isNotEqual(candidate.template.id, HangLevel.constants2[20])
                                                            || isEqual(candidate.template.id, HangLevel.constants2[21]))
                                                            && !isZero(focus.blocked ? 1 : 0)
                                                            || (!isNotEqual(candidate.template.id, HangLevel.constants2[22])
                                                            || isEqual(candidate.template.id, HangLevel.constants2[23]))
                                                            && !isNotZero(focus.exposed ? 1 : 0)) {
                                                        break nextSkill;
                                                    }
                                                    // The id constants2[24] is used only against a
                                                    // vulnerable focus.
                                                    if (isEqual(candidate.template.id, HangLevel.constants2[24])) {
                                                        if (!isNotZero(focus.vulnerable ? 1 : 0)) {
                                                            break nextSkill;
                                                        }
                                                        "".length();
                                                        if (-"  ".length() > 0) {
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                            // The chosen candidate replaces the current skill only
                                            // for this call. BaseTask.currentSkill itself is not
                                            // changed.
                                            skill = candidate;
                                            TimeUtil.sleep(500L);
                                            break chooseSkill;
                                        }
                                    }
                                    i++;
                                    "".length();
                                } while (" ".length() << (" ".length() << " ".length()) >= 0);
                                return;
                            }
                        }
                        // Only skills of type constants2[1] or constants2[5] need range. The
                        // player approaches when the focus is farther than rangeX or rangeY on
                        // either axis.
                        if ((!isNotEqual(skill.template.type, HangLevel.constants2[1])
                                || isEqual(skill.template.type, HangLevel.constants2[5]))
                                && (!isLessOrEqual(MathUtil.abs(me.x - focus.x), skill.rangeX)
                                || isGreater(MathUtil.abs(me.y - focus.y), skill.rangeY))) {
                            approach(focus);
                        }
                        Service.getInstance().selectSkill(skill.template.id);
                        // Buff-type skills are cast on the player. All other skills go through the
                        // target lists and sendAttack.
                        if (isEqual(skill.template.type, HangLevel.constants2[7])) {
                            Service.getInstance().castOnSelf();
                            "".length();
                            if (" ".length() << (" ".length() << " ".length())
                                    != " ".length() << (" ".length() << " ".length())) {
                                return;
                            }
                        } else {
                            // The shared target lists are emptied first, so no targets from an
                            // earlier call are sent again.
                            BaseTask.targetMobs.removeAllElements();
                            BaseTask.targetChars.removeAllElements();
                            if (isNotNull(focus)) {
                                BaseTask.targetMobs.addElement(focus);
                                int i = HangLevel.constants2[4];
                                "".length();
                                if ((" ".length() << (" ".length() << " ".length())
                                        & ~(" ".length() << (" ".length() << " ".length()))) != 0) {
                                    return;
                                }
                                // add nearby living mobs up to the skill's target limit
                                for (; isLess(i, GameScreen.mobs.size())
                                        && !isGreaterOrEqual(BaseTask.targetMobs.size() + BaseTask.targetChars.size(),
                                        skill.maxTargets); i++) {
                                    Mob nearby;
                                    if (isNotZero((nearby = (Mob) GameScreen.mobs.elementAt(i)).status)
                                            && isNotEqual(nearby.status, HangLevel.constants2[1])
                                            && isZero(nearby.equals(focus) ? 1 : 0)
                                            && isLessOrEqual(focus.x - HangLevel.constants2[18], nearby.x)
                                            && isLessOrEqual(nearby.x, focus.x + HangLevel.constants2[18])
                                            && isLessOrEqual(focus.y - HangLevel.constants2[13], nearby.y)
                                            && isLessOrEqual(nearby.y, focus.y + HangLevel.constants2[13])) {
                                        BaseTask.targetMobs.addElement(nearby);
                                    }
                                }
                            }
                            Service.getInstance().sendAttack(BaseTask.targetMobs, BaseTask.targetChars,
                                    HangLevel.constants2[1]);
                        }
                        // The skill is stamped and used locally only when its full cooldown has
                        // passed (elapsed returns 0 or 1). The 300 ms early window in rotation
                        // does not apply here. holdSkillUse stops only the local useSkill call,
                        // not the attack that was sent.
                        if (isNonNegative(elapsed(System.currentTimeMillis() - skill.lastTimeUse, skill.coolDown))) {
                            skill.lastTimeUse = System.currentTimeMillis();
                            skill.used = HangLevel.constants2[1] != 0;
                            if (isZero(TaskQueue.holdSkillUse ? 1 : 0)) {
                                me.useSkill(GameScreen.skillsById[skill.template.id], HangLevel.constants2[4]);
                            }
                        }
                        // This stamp is updated after every attack. It resets the 5000 ms refocus
                        // timer and the 1000 ms map-empty check.
                        lastActionTime = System.currentTimeMillis();
                        // Skill constants2[17] gets an extra two-second pause after use.
                        if (isEqual(skill.template.id, HangLevel.constants2[17])) {
                            TimeUtil.sleep(2000L);
                        }
                    }
                }
            }
            // Reached after every map-branch call, including those that ended early through break
            // tick.
            setTimeout(HangLevel.constants2[25]);
        }
    }
    
    @Override
    public final String toString() {
        // The label shows the current level, so it changes when case 198 raises the level.
        return new StringBuffer().append("Hang 9x Lvl ").append(this.level).toString();
    }
    
    public static void initConstants() {
        fillConstants();
    }
    
    /**
     * Fills all 26 entries that the constructor and execute() index into. Index 25 is the last one
     * read, by setTimeout.
     */
    private static void fillConstants() {
        HangLevel.constants2 = new int[26];
        HangLevel.constants2[0] = 138 + 36 - 109 + 92;
        HangLevel.constants2[1] = " ".length();
        HangLevel.constants2[2] = -"  ".length();
        HangLevel.constants2[3] = ((0x21 ^ 0x32) << " ".length()) + (44 + 130 - 105 + 62) - (118 + 85 - 174 + 98)
                + (133 + 137 - 179 + 66);
        HangLevel.constants2[4] = " ".length() << "   ".length() & ~(" ".length() << "   ".length());
        HangLevel.constants2[5] = "   ".length();
        HangLevel.constants2[6] = (0xF3 ^ 0x90) << " ".length();
        HangLevel.constants2[7] = " ".length() << " ".length();
        HangLevel.constants2[8] = " ".length() << (" ".length() << " ".length());
        HangLevel.constants2[9] = (0x2D ^ 0x34) << "   ".length();
        HangLevel.constants2[10] = (0x7A ^ 0x35) << " ".length();
        HangLevel.constants2[11] = 132 + 55 - 65 + 11 + ((0x6F ^ 0x2C) << " ".length()) - (65 + 104 - 96 + 78) + (0x44 ^ 0x6F);
        HangLevel.constants2[12] = "   ".length() << " ".length();
        HangLevel.constants2[13] = (0 ^ 0x19) << " ".length();
        HangLevel.constants2[14] = 0x56 ^ 0x15;
        HangLevel.constants2[15] = ((0x46 ^ 0x7B) << " ".length() ^ (0x6E ^ 0x1D)) << "   ".length();
        HangLevel.constants2[16] = (0x2D ^ 0x26) << (" ".length() << (" ".length() << " ".length())) ^ 50 + 170 - 159 + 114;
        HangLevel.constants2[17] = 0x60 ^ 0x5F ^ "   ".length() << (" ".length() << (" ".length() << " ".length()));
        HangLevel.constants2[18] = (0xA4 ^ 0x99 ^ (0x32 ^ 0x3B) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        HangLevel.constants2[19] = (0x29 ^ 8 ^ (0x69 ^ 0x66) << (" ".length() << " ".length())) << " ".length();
        HangLevel.constants2[20] = (0xBB ^ 0xAA) << "   ".length() ^ 27 + 127 - 51 + 40;
        HangLevel.constants2[21] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        HangLevel.constants2[22] = (0x81 ^ 0xB6) << (" ".length() << " ".length()) ^ 134 + 80 - 36 + 19;
        HangLevel.constants2[23] = ((0x14 ^ 0x57) << " ".length() ^ 34 + 0 - -110 + 7) << " ".length();
        HangLevel.constants2[24] = (0x80 ^ 0x99) << (" ".length() << " ".length()) ^ (0xD8 ^ 0x97);
        HangLevel.constants2[25] = -" ".length();
    }
    
    /**
     * These comparison helpers stand in for the plain operators throughout execute(). Booleans are
     * turned into 1 or 0 first so they can use the int helpers.
     */
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isLessOrEqual(final int n, final int n2) {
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
    
    private static boolean isNotZero(final int n) {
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
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    /**
     * Three-way comparison of two longs, returning -1, 0 or 1. For example, elapsed(1200, 1000)
     * returns 1 and elapsed(1000, 1000) returns 0. Callers use isPositive for "strictly longer
     * than" and isNonNegative for "at least".
     */
    private static int elapsed(final long n, final long n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    
    /**
     * Drops the constants table. After this call, any constructor or execute() call would
     * dereference null until initConstants() runs again.
     */
    public static void clears() {
        HangLevel.constants2 = null;
    }
}
