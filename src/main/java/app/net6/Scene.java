/*
 * Runs an escort task one tick at a time through onUpdate. A dead player is passed to death
 * handling, and a player off the task map travels back to it. Otherwise the tick checks the task,
 * requests the escort if there is none, keeps within reach of it, picks a buff or the default
 * skill, attacks a qualifying character or else a mob near the escort, and then tops up MP and HP
 * with potions. Every tunable number comes from the static constants7 table, which the static
 * initializer fills before any instance exists.
 */
package app.net6;

public final class Scene extends TaskBase {

    static {
        Static.regClass(128);
        // Fills constants7 at class load, so onUpdate can index it from its first call; after
        // clears() the table is null until initConstants runs again.
        cinitclone();
    }

    public Scene() {
        super.initTask();
        // The zone the player stands in when the task is created is kept so that a later trip back
        // to the task map returns to that same zone.
        targetZone = MapInfo.zoneId;
    }

    // Walks to the given character and focuses on it.
    private static void process(TaskContext target) {
        if (target != null) {
            TaskContext self = TaskContext.getCurrent();
            TaskContext.moveTo(target.x, target.y);
            self.focus = target;
            Timing.sleep(100L);
        }
    }

    protected final void onUpdate() {
        // Death is checked first, so a dead player never travels, attacks or drinks potions in the
        // same tick.
        if (TaskContext.getCurrent().hp <= 0) {
            TaskBase.handleDeath(constants7[0] != 0);
        } else if (MapInfo.mapId == constants7[1]) {
            TaskContext player;
            // Stops auto play when a different task is active or progress has reached the last
            // step: with 5 steps, the stop comes once index is 4 (5 - 1).
            if ((player = TaskContext.getCurrent()).taskId != constants7[2]
                    || player.taskProgress.index >= player.taskProgress.steps.length - constants7[0]) {
                AutoPlay.stop();
                return;
            }
            if (player.escort == null) {
                // With no escort yet, the task is requested and the tick ends after a 2 s wait, so
                // the escort is looked for again next tick.
                World.requestTask(constants7[2], constants7[3], constants7[3]);
                Timing.sleep(2000L);
                return;
            }
            // Keeps the player within 200 units of the escort; farther away, the player walks to
            // the escort before choosing a target.
            if (MathUtil.distance(player.x, player.y, player.escort.x, player.escort.y) > constants7[4]) {
                process(player.escort);
            }

            TaskContext self = TaskContext.getCurrent();
            Skill skill = TaskBase.defaultSkill;
            // Prefer a ready buff skill whose effect is not active yet
            if (self.autoBuff) {
                // A buff qualifies when it is not cooling down and has buff type constants7[5].
                // Skill id constants7[6] also needs HP below the threshold, e.g. maxHp 1000 and
                // hpPercent 40 give 1000*40/100 = 400.
                for (int i = constants7[3]; i < self.skills.size(); ++i) {
                    Skill candidate;
                    if ((candidate = (Skill) self.skills.elementAt(i)) != null
                            && !candidate.isCoolingDown()
                            && candidate.template.type == constants7[5]
                            && (candidate.template.id != constants7[6]
                                    || self.hp < self.maxHp * TaskContext.hpPercent / constants7[7])) {
                        // Int flag: 0 means none of the player's effects matches the buff's
                        // effectId, so casting it would add something new.
                        int alreadyActive = constants7[3];

                        for (int j = constants7[3]; j < self.effects.size(); ++j) {
                            Effect effect;
                            if ((effect = (Effect) self.effects.elementAt(j)) != null
                                    && effect.template.id == candidate.template.effectId) {
                                alreadyActive = constants7[0];
                                break;
                            }
                        }

                        // The first unapplied buff in skill order replaces the default skill, and
                        // the scan ends there.
                        if (alreadyActive == 0) {
                            skill = candidate;
                            Timing.sleep(500L);
                            break;
                        }
                    }
                }
            }

            useSkill: {
                // A buff skill is cast on the player through selfBuff and skips all target
                // searching.
                if (skill.template.type == constants7[5]) {
                    Service.getInstance().selfBuff();
                } else {
                    TaskContext targetChar;
                    findChar: {
                        TaskContext me;
                        if ((me = TaskContext.getCurrent()).escort != null) {
                            ObjectList chars = World.chars;

                            // Hostile character close to the escorted one
                            for (int i = constants7[3]; i < chars.size(); ++i) {
                                TaskContext other;
                                // Skips characters in the three excluded statuses. The rest count
                                // as hostile through either side's pk type constants7[11], both
                                // having pk type 1, or a matching duel or kill target id, and must
                                // stand within 200 of the escort.
                                if ((other = (TaskContext) chars.elementAt(i)) != null
                                        && other.status != constants7[8]
                                        && other.status != constants7[9]
                                        && other.status != constants7[10]
                                        && (other.pkType == constants7[11]
                                                || me.pkType == constants7[11]
                                                || other.pkType == constants7[0] && me.pkType == constants7[0]
                                                || me.duelTargetId >= 0 && me.duelTargetId == other.charId
                                                || me.killTargetId >= 0 && me.killTargetId == other.charId)
                                        && MathUtil.distance(other.x, other.y, me.escort.x, me.escort.y) < constants7[4]) {
                                    targetChar = other;
                                    break findChar;
                                }
                            }
                        }

                        targetChar = null;
                    }

                    // Characters take priority: mobs are searched only when no hostile character
                    // qualifies.
                    if (targetChar != null) {
                        // Moves only when the target is near the escort yet out of skill range on
                        // either axis, e.g. rangeX 60 with a 80 unit gap triggers the walk.
                        if (MathUtil.distance(targetChar.x, targetChar.y, self.escort.x, self.escort.y) < constants7[4]
                                && (MathUtil.abs(self.x - targetChar.x) > skill.rangeX
                                        || MathUtil.abs(self.y - targetChar.y) > skill.rangeY)) {
                            process(targetChar);
                        }

                        Service.getInstance().selectSkill(skill.template.id);
                        // Both shared target lists are emptied so that the attack carries exactly
                        // the one chosen target.
                        TaskBase.targetMobs.removeAllElements();
                        TaskBase.targetChars.removeAllElements();
                        TaskBase.targetChars.addElement(targetChar);
                        Service.getInstance().attack(TaskBase.targetMobs, TaskBase.targetChars, constants7[5]);
                    } else {
                        Mob targetMob;
                        findMob: {
                            TaskContext me;
                            if ((me = TaskContext.getCurrent()).escort != null) {
                                ObjectList mobs = World.mobs;

                                // Living mob close to the escorted character
                                for (int i = constants7[3]; i < mobs.size(); ++i) {
                                    Mob mob;
                                    if ((mob = (Mob) mobs.elementAt(i)) != null
                                            && mob.hp > 0
                                            && mob.status != 0
                                            && mob.status != constants7[0]
                                            && MathUtil.distance(mob.x, mob.y, me.escort.x, me.escort.y) < constants7[4]) {
                                        targetMob = mob;
                                        break findMob;
                                    }
                                }
                            }

                            targetMob = null;
                        }

                        // With no target at all, the attack and cooldown bookkeeping are skipped,
                        // but the potion checks below still run.
                        if (targetMob == null) {
                            break useSkill;
                        }

                        if (MathUtil.distance(targetMob.x, targetMob.y, self.escort.x, self.escort.y) < constants7[4]
                                && (MathUtil.abs(self.x - targetMob.x) > skill.rangeX
                                        || MathUtil.abs(self.y - targetMob.y) > skill.rangeY)) {
                            moveToMob(targetMob);
                        }

                        Service.getInstance().selectSkill(skill.template.id);
                        TaskBase.targetMobs.removeAllElements();
                        TaskBase.targetChars.removeAllElements();
                        TaskBase.targetMobs.addElement(targetMob);
                        Service.getInstance().attack(TaskBase.targetMobs, TaskBase.targetChars, constants7[0]);
                    }
                }

                // Once the cooldown has elapsed, the use time is stamped, the skill is marked used
                // and its visual effect plays unless effects are turned off.
                if (System.currentTimeMillis() - skill.lastUseTime >= skill.cooldown) {
                    skill.lastUseTime = System.currentTimeMillis();
                    skill.used = constants7[0] != 0;
                    if (!AutoPlay.effectsDisabled) {
                        self.playEffect(World.skillEffects[skill.template.id], constants7[3]);
                    }
                }
            }

            // Integer threshold maxMp*mpPercent/100, e.g. 350*30/100 = 105, so MP of 104 triggers
            // the potion.
            if (TaskContext.getCurrent().mp < TaskContext.getCurrent().maxMp * TaskContext.mpPercent / constants7[7]) {
                TaskContext.getCurrent().usePotion(constants7[2]);
            }

            if (TaskContext.getCurrent().hp < TaskContext.getCurrent().maxHp * TaskContext.hpPercent / constants7[7]) {
                // Current time in seconds, matching the units of the effect start times and
                // durations.
                int now = (int) (System.currentTimeMillis() / 1000L);

                // Skip the potion while its effect still lasts
                for (int i = constants7[3]; i < TaskContext.getCurrent().effects.size(); ++i) {
                    Effect effect;
                    // An effect of type constants7[12] with at least 2 s left skips the HP potion.
                    // For example, duration 10 started 9 s ago leaves 1 s, so the potion is still
                    // used.
                    if ((effect = (Effect) TaskContext.getCurrent().effects.elementAt(i)).template.type == constants7[12]
                            && effect.duration - (now - effect.startTime) >= constants7[5]) {
                        return;
                    }
                }

                TaskContext.getCurrent().usePotion(constants7[13]);
                return;
            }
        } else {
            // Off the task map, the player travels to map constants7[1] in the zone remembered at
            // construction, with -1 for both remaining arguments.
            travelTo(constants7[1], targetZone, constants7[14], constants7[14]);
        }
    }

    public final String toString() {
        // Fixed label for this task, returned whenever the task is shown as text.
        return "Dẫn trẻ";
    }

    public static void cinitclone() {
        // Called only from the static initializer here, so the table is built once per class load.
        initConstants();
    }

    // Numeric constants used by the task logic
    private static int[] constants7;

    /**
     * Several slots serve more than one role. Slot 0 (1) is a true flag, a step offset and a pk
     * type, slot 3 (0) is every loop start and the zero argument, and slot 4 (200) is every
     * distance limit.
     */
    private static void initConstants() {
        constants7 = new int[15];
        constants7[0] = 1;
        constants7[1] = 33;
        constants7[2] = 17;
        constants7[3] = 0;
        constants7[4] = 200;
        constants7[5] = 2;
        constants7[6] = 47;
        constants7[7] = 100;
        constants7[8] = 14;
        constants7[9] = 5;
        constants7[10] = 15;
        constants7[11] = 3;
        constants7[12] = 21;
        constants7[13] = 16;
        constants7[14] = -1;
    }

    public static void clears() {
        // Drops the table; any onUpdate after this fails indexing it until initConstants refills
        // it.
        constants7 = null;
    }

}
