/*
 * Runs a per-tick hunting routine that rotates through three mob template ids, each tied to its
 * own map, and stops Engine.runner once all three have been marked cleared. The constructor and
 * the static block both read constants3, which initConstants fills, so the table must be loaded
 * before an instance is built or ticked. On each tick the code revives, travels or hunts. When
 * hunting, it picks a matching mob, may pick up one item with a type-4 skill, chooses a skill by
 * buff, heal and status rules, then selects it and sends an attack or self-cast through Service.
 * State kept between ticks is templateId, mapId, level, cleared and the inherited lastAttackTime.
 */
import java.util.Vector;

public final class HangLevel extends TaskBase {
    /**
     * Template id currently hunted; it only cycles through 198, 199 and 200 (set in the switch of
     * tick).
     */
    private int templateId;
    /**
     * Level a mob must have to count as a target. It starts at constants3[4], which is 0. The
     * template switch in tick raises it to constants3[8], which is 4, when leaving template 198
     * while it is still 0. toString reports it.
     */
    private int level;
    /**
     * One flag per template, indexed by templateId - constants3[6], so 198, 199 and 200 map to
     * slots 0, 1 and 2; the constructor sizes it to constants3[5], which is 3.
     */
    private boolean[] cleared;
    /**
     * Table of 26 ints filled by initConstants. Every numeric test and assignment in this class
     * reads from it, so it must be non-null before the constructor or tick runs.
     */
    private static int[] constants3;

    public HangLevel() {
        // Base setup runs first, so the assignments below come after it and take precedence for
        // mapId, active and zoneId.
        super.init();
        // Starting state is map 157, active true (constants3[1] is 1), zoneId -2, template 199 and
        // level 0. The x and y passed to goToMap are not set here.
        mapId = constants3[0];
        active = constants3[1] != 0;
        zoneId = constants3[2];
        templateId = constants3[3];
        level = constants3[4];
        // Three flags, all false at start, one for each template slot 0 to 2.
        cleared = new boolean[constants3[5]];
    }

    /**
     * One tick. It takes one of three exclusive paths: revive if dead, go to the
     * target map if not on it, otherwise hunt. Only the hunting path ends with setDelay.
     */
    protected final void tick() {
        if (isNonZero(TaskBase.isDead()
                ? 1 : 0)) {
            // revive receives true, because constants3[1] is 1.
            TaskBase.revive(constants3[1]
                    != 0);
            "".length();
            if ("   ".length() <= -" ".length()) {
                return;
            }
        } else if (isNotEqual(mapId,
                World.mapId)) {
            // The current map differs from mapId, so goToMap is asked to head there. Nothing else
            // happens this tick.
            goToMap(mapId,
                    zoneId,
                    x,
                    y);
            "".length();
            if (((0xf9 ^ 0xac) & ~(0xcb ^ 0x9e)) < (" ".length() << (" ".length() << " ".length())
                    & ~(" ".length() << (" ".length() << " ".length()))))
                return;
        } else {
            // Read once and shared by the target, pickup, skill and attack steps below.
            Player player = Player.me;
            // Labelled block: each break outerLoop jumps straight to setDelay and skips whatever
            // hunt steps remain for this tick.
            outerLoop:
            {
                // While paused the hunt is skipped, but the tick still ends with setDelay.
                if (isZero(TaskBase.isPaused()
                        ? 1 : 0)) {
                    // Ends as the kept focused mob, the first matching mob from the scan, or null.
                    Mob target;
                    // The focused mob is kept while it exists, has non-zero status, is active and
                    // was acted on within the last 5000 ms. lastAttackTime is refreshed after each
                    // attack, so a mob not hit for over 5 s gets replaced.
                    if (!isNonNull(target = player.focusedMob)
                            || !isNonZero(target.status)
                            || !isNonZero(target.active
                            ? 1 : 0) || isPositive(compareLong(System.currentTimeMillis()
                            - lastAttackTime,
                            5000L))) {
                        // First pass is a linear scan from index 0. It looks for the first mob
                        // that is alive (hp above 0), has a status other than 0 and 1, and matches
                        // both templateId and level. found stays null when none does.
                        Vector list = World.mobs;
                        int i = constants3[4];
                        Mob found;
                        while (true) {
                            if (isAtLeast(i, list.size())) {
                                found = null;
                                "".length();
                                if ("   ".length() == 0)
                                    return;
                                break;
                            }
                            Mob candidate;
                            if (!isNonNull(candidate = (Mob) list.elementAt(i))
                                    || !isPositive(candidate.hp)
                                    || !isNonZero(candidate.status)
                                    || !isNotEqual(candidate.status,
                                    constants3[1])
                                    || !isEqual(candidate.templateId,
                                    templateId)
                                    || !isEqual(candidate.level,
                                    level)) {
                                i++;
                                "".length();
                                if (null != null)
                                    return;
                                continue;
                            }
                            found = candidate;
                            "".length();
                            if (" ".length() << " ".length() == -" ".length())
                                return;
                            break;
                        }
                        // target is overwritten even when found is null, which keeps the attack
                        // step below from running this tick.
                        target = found;
                        // With no match, the template moves on only after more than 1000 ms
                        // without an attack and while isIdle is false. Otherwise the tick goes on
                        // to the pickup step with a null target.
                        if (isNull(found) && isPositive(compareLong(System.currentTimeMillis()
                                - lastAttackTime,
                                1000L))
                                && isZero(isIdle()
                                ? 1 : 0)) {
                            // Second pass uses the same alive and status tests but ignores
                            // template and level. noMobsLeft becomes 1 only when no living mob of
                            // any kind remains in World.mobs, and 0 as soon as one is seen.
                            Vector mobList = World.mobs;
                            int j = constants3[4];
                            int noMobsLeft;
                            while (true) {
                                if (isAtLeast(j, mobList.size())) {
                                    noMobsLeft = constants3[1];
                                    "".length();
                                    if (" ".length() << " ".length() < (((0x39 ^ 0xa) << (" ".length() << " ".length())
                                            ^ 149 + 19 - 153 + 180) << (" ".length() << " ".length()) & (("   ".length()
                                            << " ".length() ^ (0x43 ^ 0x4a)) << (" ".length() << " ".length())
                                            ^ -" ".length())))
                                        return;
                                    break;
                                }
                                Mob other;
                                if (!isNonNull(other = (Mob) mobList.elementAt(j))
                                        || !isPositive(other.hp)
                                        || !isNonZero(other.status)
                                        || !isNotEqual(other.status,
                                        constants3[1])) {
                                    j++;
                                    "".length();
                                    if (-" ".length() > 0)
                                        return;
                                    continue;
                                }
                                noMobsLeft = constants3[4];
                                "".length();
                                if ("   ".length() <= 0)
                                    return;
                                break;
                            }
                            if (isNonZero(noMobsLeft)) {
                                // mark the current mob type as cleared; finish once all three are done
                                cleared[templateId - constants3[6]] = constants3[1] != 0;
                                // Slots 0, 1 and 2 are read through constants3[4], [1] and [7].
                                // The runner stops only when all three are true, and that break
                                // skips the switch, so templateId keeps its value.
                                if (isNonZero(cleared[constants3[4]]
                                        ? 1 : 0)
                                        && isNonZero(cleared[constants3[1]]
                                        ? 1 : 0)
                                        && isNonZero(cleared[constants3[7]]
                                        ? 1 : 0)) {
                                    Engine.runner.stop();
                                    "".length();
                                    if ((((0xb0 ^ 0xbf) << " ".length() ^ (0xb0 ^ 0x83)) << " ".length() & (((0xae
                                            ^ 0xb7) << (" ".length() << " ".length()) ^ (0x21 ^ 0x68)) << " ".length()
                                            ^ -" ".length())) != 0)
                                        return;
                                    break outerLoop;
                                }
                            }
                            // move on to the next mob type and its map
                            switch (templateId) {
                                // The switch runs whether or not a slot was just marked, so
                                // templates also rotate while other kinds of mob are still alive.
                                // 198 moves to 199 on map 157, 199 to 200 on map 158, and 200 back
                                // to 198 on map 159. The new mapId sends the next tick down the
                                // travel branch when World.mapId differs.
                                case 198:
                                    templateId = constants3[3];
                                    mapId = constants3[0];
                                    // level goes from 0 to 4 only here, so it changes at most
                                    // once. Later passes through 198 leave it alone.
                                    if (isZero(level)) {
                                        level = constants3[8];
                                        "".length();
                                        if (" ".length() == 0)
                                            return;
                                    }
                                    break outerLoop;
                                case 199: {
                                    templateId = constants3[9];
                                    mapId = constants3[10];
                                    "".length();
                                    if (((0x11 ^ 2) << " ".length() & ~((8 ^ 0x1b) << " ".length()))
                                            == -" ".length())
                                        return;
                                    break outerLoop;
                                }
                                // Case 200 leaves only the switch and reaches the break outerLoop
                                // below, so it ends the tick like the other cases.
                                case 200:
                                    templateId = constants3[6];
                                    mapId = constants3[11];
                                    break;
                            }
                            "".length();
                            if (" ".length() << (" ".length() << " ".length())
                                    != " ".length() << (" ".length() << " ".length())) {
                                return;
                            }
                            // Each tick that changed template ends here, with no pickup or attack.
                            break outerLoop;
                        }
                    }
                    // Auto-pickup runs only with the option on, items on the ground, class id
                    // constants3[12] and the player alive.
                    if (isNonZero(Settings.autoPickItems
                            ? 1 : 0)
                            && isPositive(World.items.size())
                            && isEqual(player.classId,
                            constants3[12])
                            && isPositive(player.hp)) {
                        // Only the first non-null skill of type 4 (constants3[8]) is used for
                        // pickup. The break after its block ends the skill loop whether or not an
                        // item was taken.
                        int i = constants3[4];
                        "".length();
                        if (((0x32 ^ 0x6d ^ (0x14 ^ 0x1f) << " ".length())
                                & ((0xa1 ^ 0xa8) << (" ".length() << " ".length()) ^ (0x1f ^ 0x72) ^ -" ".length()))
                                < -" ".length())
                            return;
                        for (; !isAtLeast(i,
                                player.skills.size()); i++) {
                            TimedDrawer pickSkill;
                            if (isNonNull(pickSkill = (TimedDrawer) player.skills.elementAt(i))
                                    && isEqual(pickSkill.template.type,
                                    constants3[8])) {
                                // Items are scanned only while that skill's isReady returns false.
                                if (isZero(pickSkill.isReady()
                                        ? 1 : 0)) {
                                    int j = constants3[4];
                                    "".length();
                                    if (((0x77 ^ 0x72) & ~(0 ^ 5)) == " ".length() << " ".length())
                                        return;
                                    for (; !isAtLeast(j,
                                            World.items.size()); j++) {
                                        ItemEntry drop;
                                        // An item qualifies when its id differs from the player's
                                        // id, it has an owner, and that owner's hp is 0 or less.
                                        if (isNotEqual((drop = (ItemEntry) World.items.elementAt(j)).id,
                                                player.id)
                                                && isNonNull(drop.owner)
                                                && isNonPositive(drop.owner.hp)) {
                                            Actor owner = drop.owner;
                                            // Moves to the owner only when it is more than 50 away
                                            // on either axis. For example, dx 60 with dy 10
                                            // triggers a move, but dx 40 with dy 40 does not.
                                            if (!isAtMost(Math.abs(player.x
                                                    - owner.x),
                                                    constants3[13])
                                                    || isGreater(Math.abs(player.y
                                                    - owner.y),
                                                    constants3[13])) {
                                                Player.moveTo(owner.x,
                                                        owner.y);
                                                "".length();
                                            }
                                            // After the pause the pickup is requested. The skill's
                                            // millis and used flag are then set as if it had been
                                            // cast, and its shortcut is pressed with argument 0.
                                            TaskBase.sleep(500L);
                                            Service.getInstance()
                                                    .pickItem(drop.id);
                                            pickSkill.millis = System.currentTimeMillis();
                                            pickSkill.used = constants3[1]
                                                    != 0;
                                            player.useSkill(World.skillShortcuts[pickSkill.template.id],
                                                    constants3[4]);
                                            TaskBase.sleep(1000L);
                                            "".length();
                                            if (-"   ".length() > 0)
                                                return;
                                            // One item per tick: leaving outerLoop here skips the
                                            // attack step for this tick.
                                            break outerLoop;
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
                    // Attacks only a target that still matches the hunted template and level, so a
                    // kept focusedMob of another kind is not hit.
                    if (isNonNull(TaskBase.currentSkill)
                            && isNonNull(target)
                            && isNonZero(target.active
                            ? 1 : 0)
                            && isEqual(target.templateId,
                            templateId)
                            && isEqual(target.level,
                            level)) {
                        TimedDrawer current;
                        skillSearch:
                        {
                            // current starts as TaskBase.currentSkill. The search may replace it
                            // only when that skill is ready and Settings.autoSkill is on;
                            // otherwise it is used unchanged.
                            if (isNonZero((current = TaskBase.currentSkill)
                                    .isReady()
                                    ? 1 : 0)
                                    && isNonZero(Settings.autoSkill
                                    ? 1 : 0)) {
                                // Scans player.skills in order and takes the first skill that
                                // passes its rules. If none passes, current stays
                                // TaskBase.currentSkill.
                                int i = constants3[4];
                                do {
                                    if (isAtLeast(i,
                                            player.skills.size())) {
                                        "".length();
                                        if (null != null)
                                            return;
                                        break skillSearch;
                                    }
                                    nextSkill:
                                    {
                                        TimedDrawer skill;
                                        // A skill is considered once at least duration - 300 ms
                                        // have passed since its millis. With duration 1000, 800 ms
                                        // elapsed is enough.
                                        if (isNonNull(skill = (TimedDrawer) player.skills.elementAt(i))
                                                && isNonNegative(compareLong(System.currentTimeMillis()
                                                - skill.millis,
                                                skill.duration
                                                - 300L))) {
                                            checkSkill:
                                            {
                                                // Type 2 (constants3[7]) marks buff skills, which
                                                // are later sent through castOnSelf.
                                                if (isEqual(skill.template.type,
                                                        constants3[7])) {
                                                    // A buff passes when (no companion and
                                                    // Settings.buffAlone is on) or its id lies outside
                                                    // 67..72. It must also pass the shield check (option
                                                    // on or id not 31). Id 15 additionally needs hp
                                                    // below maxHp * hpPercent / 100; for example, maxHp
                                                    // 2000 with hpPercent 40 gives 800.
                                                    if ((isNull(player.companion)
                                                            && !isZero(Settings.buffAlone
                                                            ? 1 : 0)
                                                            || !isAtLeast(skill.template.id,
                                                            constants3[14])
                                                            || isGreater(skill.template.id,
                                                            constants3[15]))
                                                            && (!isZero(Settings.shieldEnabled
                                                            ? 1 : 0)
                                                            || isNotEqual(skill.template.id,
                                                            constants3[16]))
                                                            && (!isEqual(skill.template.id,
                                                            constants3[17])
                                                            || isLess(player.hp,
                                                            player.maxHp
                                                            * Settings.hpPercent
                                                            / constants3[18]))) {
                                                        // skip the buff while its effect still has time left
                                                        int nowSeconds = (int) (System.currentTimeMillis() / 1000L);
                                                        // The buff is refused when an effect matches its
                                                        // iconId, or for id 58 an effect whose skill type is
                                                        // 7, with at least 2 s left. Time left is duration -
                                                        // (nowSeconds - delay), so duration 30, delay 100
                                                        // and now 125 leave 5.
                                                        int k = constants3[4];
                                                        do {
                                                            if (isAtLeast(k,
                                                                    player.effects.size())) {
                                                                "".length();
                                                                if (" ".length() << (" ".length() << " ".length())
                                                                        != " ".length()
                                                                        << (" ".length() << " ".length())) {
                                                                    return;
                                                                }
                                                                // Running out of effects without a match leaves
                                                                // checkSkill and falls through to choosing this
                                                                // skill.
                                                                break checkSkill;
                                                            }
                                                            EffectFrame effect;
                                                            if (isNonNull(effect = (EffectFrame) player.effects.elementAt(k))
                                                                    && (!isNotEqual(effect.skill.id,
                                                                    skill.template.iconId)
                                                                    || isEqual(skill.template.id,
                                                                    constants3[19])
                                                                    && isEqual(effect.skill.type,
                                                                    constants3[20]))
                                                                    && isAtLeast(effect.duration
                                                                    - (nowSeconds
                                                                    - effect.delay),
                                                                    constants3[7])) {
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
                                                    // A buff that fails the allowance test is skipped
                                                    // and the scan moves to the next skill.
                                                    break nextSkill;
                                                }
                                                // Type 3 (constants3[5]) skills are taken against a
                                                // level-0 target above half its hp; maxHp 1000 needs
                                                // hp over 500. Id 4 also needs Settings.healEnabled
                                                // and player hp below the hpPercent threshold.
                                                if (isEqual(skill.template.type,
                                                        constants3[5])
                                                        && isZero(target.level)
                                                        && isGreater(target.hp,
                                                        target.maxHp
                                                        / constants3[7])) {
                                                    if (isEqual(skill.template.id,
                                                            constants3[8])) {
                                                        if (!isNonZero(Settings.healEnabled
                                                                ? 1 : 0)
                                                                || !isLess(player.hp,
                                                                player.maxHp
                                                                * Settings.hpPercent
                                                                / constants3[18])) {
                                                            break nextSkill;
                                                        }
                                                        "".length();
                                                        if (" ".length() << (" ".length() << " ".length()) <= 0) {
                                                            return;
                                                        }
                                                    }
                                                } else {
                                                    // This branch also receives type 3 skills whose
                                                    // target test failed. Only ids 7, 16, 25, 34 and 43
                                                    // remain candidates, and none is used on a level-0
                                                    // target below half hp. 7 and 16 are skipped on a
                                                    // stunned target, 25 and 34 need a poisoned one.
                                                    if (isNotEqual(skill.template.id,
                                                            constants3[20])
                                                            && isNotEqual(skill.template.id,
                                                            constants3[21])
                                                            && isNotEqual(skill.template.id,
                                                            constants3[22])
                                                            && isNotEqual(skill.template.id,
                                                            constants3[23])
                                                            && !isEqual(skill.template.id,
                                                            constants3[24])
                                                            || isZero(target.level)
                                                            && !isAtLeast(target.hp,
                                                            target.maxHp
                                                            / constants3[7])
                                                            || (!isNotEqual(skill.template.id,
                                                            constants3[20])
                                                            || isEqual(skill.template.id,
                                                            constants3[21]))
                                                            && !isZero(target.stunned
                                                            ? 1 : 0)
                                                            || (!isNotEqual(skill.template.id,
                                                            constants3[22])
                                                            || isEqual(skill.template.id,
                                                            constants3[23]))
                                                            && !isNonZero(target.poisoned
                                                            ? 1 : 0)) {
                                                        break nextSkill;
                                                    }
                                                    // Id 43 is used only against a target whose elite
                                                    // flag is set.
                                                    if (isEqual(skill.template.id,
                                                            constants3[24])) {
                                                        if (!isNonZero(target.elite
                                                                ? 1 : 0)) {
                                                            break nextSkill;
                                                        }
                                                        "".length();
                                                        if (-"  ".length() > 0) {
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                            // The chosen skill replaces current, and a 500 ms
                                            // pause follows before it is used.
                                            current = skill;
                                            TaskBase.sleep(500L);
                                            break skillSearch;
                                        }
                                    }
                                    i++;
                                    "".length();
                                } while (" ".length() << (" ".length() << " ".length()) >= 0);
                                return;
                            }
                        }
                        // Type 1 and type 3 skills first call approach when the target lies beyond
                        // rangeX or rangeY. Other types act from where the player stands.
                        if ((!isNotEqual(current.template.type,
                                constants3[1])
                                || isEqual(current.template.type,
                                constants3[5]))
                                && (!isAtMost(MathUtil.abs(player.x
                                - target.x),
                                current.rangeX)
                                || isGreater(MathUtil.abs(player.y
                                - target.y),
                                current.rangeY))) {
                            approach(target);
                        }
                        Service.getInstance()
                                .selectSkill(current.template.id);
                        // Buff skills go through castOnSelf and build no target list.
                        if (isEqual(current.template.type,
                                constants3[7])) {
                            Service.getInstance()
                                    .castOnSelf();
                            "".length();
                            if (" ".length() << (" ".length() << " ".length())
                                    != " ".length() << (" ".length() << " ".length())) {
                                return;
                            }
                        } else {
                            // Both shared lists are emptied first so entries left from an earlier
                            // tick are not sent again.
                            TaskBase.targetMobs.removeAllElements();
                            TaskBase.targetChars.removeAllElements();
                            if (isNonNull(target)) {
                                TaskBase.targetMobs.addElement(target);
                                int i = constants3[4];
                                "".length();
                                if ((" ".length() << (" ".length() << " ".length())
                                        & ~(" ".length() << (" ".length() << " ".length()))) != 0) {
                                    return;
                                }
                                // add nearby living mobs up to the skill's target limit
                                for (; isLess(i,
                                        World.mobs.size())
                                        && !isAtLeast(TaskBase.targetMobs.size()
                                        + TaskBase.targetChars.size(),
                                        current.maxTargets); i++) {
                                    Mob other;
                                    // Extra mobs must be alive, have a status other than 0 and 1,
                                    // differ from the target, and lie within 100 of it in x and 50
                                    // in y. The loop stops when the combined list sizes reach
                                    // maxTargets, so maxTargets 3 adds at most two besides the
                                    // target.
                                    if (isNonNull(other = (Mob) World.mobs.elementAt(i)) && isPositive(other.hp)
                                            && isNonZero(other.status)
                                            && isNotEqual(other.status,
                                            constants3[1]) && isZero(other.equals(target) ? 1 : 0)
                                            && isAtMost(target.x
                                            - constants3[18],
                                            other.x)
                                            && isAtMost(other.x,
                                            target.x
                                            + constants3[18])
                                            && isAtMost(target.y
                                            - constants3[13],
                                            other.y)
                                            && isAtMost(other.y,
                                            target.y
                                            + constants3[13])) {
                                        TaskBase.targetMobs.addElement(other);
                                    }
                                }
                            }
                            // The last argument is constants3[1], which is 1.
                            Service.getInstance()
                                    .attack(TaskBase.targetMobs,
                                    TaskBase.targetChars,
                                    constants3[1]);
                        }
                        // The use is recorded only once the full duration has passed since millis.
                        // A skill chosen up to 300 ms early is therefore sent to Service but not
                        // yet recorded or pressed.
                        if (isNonNegative(compareLong(System.currentTimeMillis()
                                - current.millis,
                                current.duration))) {
                            current.millis = System.currentTimeMillis();
                            current.used = constants3[1]
                                    != 0;
                            // While Settings.manualSkill is set, the use is still recorded but
                            // the key is not pressed.
                            if (isZero(Settings.manualSkill
                                    ? 1 : 0)) {
                                player.useSkill(World.skillShortcuts[current.template.id],
                                        constants3[4]);
                            }
                        }
                        // Refreshing lastAttackTime keeps the focused mob within the 5000 ms test
                        // and holds off a template switch through the 1000 ms test.
                        lastAttackTime = System.currentTimeMillis();
                        if (isEqual(current.template.id,
                                constants3[17])) {
                            // Id 15 (constants3[17]), the hp-limited buff, adds a 2 s pause after
                            // use.
                            TaskBase.sleep(2000L);
                        }
                    }
                }
            }
            // constants3[25] is -1. It is set on every hunt-path tick, including paused ones and
            // early outerLoop exits.
            setDelay(constants3[25]);
        }
    }

    public final String toString() {
        // For example, level 4 yields "Hang 9x Lvl 4".
        return new StringBuffer("Hang 9x Lvl ")
                .append(level)
                .toString();
    }

    /**
     * Releases the constants. Any later construction or tick fails until cinitclone() refills
     * them.
     */
    public static void clears() {
        constants3 = null;
    }

    /**
     * Rebuilds the table through initConstants, which allocates a new array on each call, so this
     * also restores it after clears.
     */
    public static void cinitclone() {
        initConstants();
    }

    static {
        // Registers with Static using 30, then loads the constants so instances can be built once
        // the class is initialised.
        Static.regClass(30);
        cinitclone();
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

    private static boolean isAtMost(int left, int right) {
        return left <= right;
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    private static boolean isNonNull(Object object) {
        return object != null;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isNotEqual(int left, int right) {
        return left != right;
    }

    /**
     * Gives -1, 0 or 1 by comparing rather than subtracting. tick pairs it with isPositive for a
     * strict greater-than on elapsed times and with isNonNegative for at-least.
     */
    private static int compareLong(long left, long right) {
        return left < right ? -1 : (left == right ? 0 : 1);
    }

    private static void initConstants() {
        // Values read elsewhere: 0:157, 1:1, 2:-2, 3:199, 4:0, 5:3, 6:198, 7:2, 8:4, 9:200,
        // 10:158, 11:159, 12:6, 13:50, 14:67, 15:72, 16:31, 17:15, 18:100, 19:58, 20:7, 21:16,
        // 22:25, 23:34, 24:43, 25:-1.
        constants3 = new int[26];
        constants3[0] = 138 + 36 - 109 + 92;
        constants3[1] = " ".length();
        constants3[2] = -"  ".length();
        constants3[3] = ((0x21 ^ 0x32) << " ".length()) + (44 + 130 - 105 + 62) - (118 + 85 - 174 + 98)
                + (133 + 137 - 179 + 66);
        constants3[4] = " ".length() << "   ".length() & ~(" ".length() << "   ".length());
        constants3[5] = "   ".length();
        constants3[6] = (0xf3 ^ 0x90) << " ".length();
        constants3[7] = " ".length() << " ".length();
        constants3[8] = " ".length() << (" ".length() << " ".length());
        constants3[9] = (0x2d ^ 0x34) << "   ".length();
        constants3[10] = (0x7a ^ 0x35) << " ".length();
        constants3[11] = 132 + 55 - 65 + 11 + ((0x6f ^ 0x2c) << " ".length()) - (65 + 104 - 96 + 78) + (0x44 ^ 0x6f);
        constants3[12] = "   ".length() << " ".length();
        constants3[13] = (0 ^ 0x19) << " ".length();
        constants3[14] = 0x56 ^ 0x15;
        constants3[15] = ((0x46 ^ 0x7b) << " ".length() ^ (0x6e ^ 0x1d)) << "   ".length();
        constants3[16] = (0x2d ^ 0x26) << (" ".length() << (" ".length() << " ".length())) ^ 50 + 170 - 159 + 114;
        constants3[17] = 0x60 ^ 0x5f ^ "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constants3[18] = (0xa4 ^ 0x99 ^ (0x32 ^ 0x3b) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        constants3[19] = (0x29 ^ 8 ^ (0x69 ^ 0x66) << (" ".length() << " ".length())) << " ".length();
        constants3[20] = (0xbb ^ 0xaa) << "   ".length() ^ 27 + 127 - 51 + 40;
        constants3[21] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants3[22] = (0x81 ^ 0xb6) << (" ".length() << " ".length()) ^ 134 + 80 - 36 + 19;
        constants3[23] = ((0x14 ^ 0x57) << " ".length() ^ 34 + 0 - -110 + 7) << " ".length();
        constants3[24] = (0x80 ^ 0x99) << (" ".length() << " ".length()) ^ (0xd8 ^ 0x97);
        constants3[25] = -" ".length();
    }

}
