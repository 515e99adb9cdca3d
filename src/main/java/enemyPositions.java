/**
 * Drives a three-phase duel routine, one step per update call, chosen by the static joined and
 * fighting flags. Idle: it travels to the configured map and zone, stands on the first AutoPk
 * point and sends a request naming the target player. On map 110: it walks to that point and
 * repeats a join request. On map 111: after a wait it attacks the target with TaskBase.skill until
 * the target is gone or the map changes. Any step that finds neither flag's conditions met resets
 * both flags to idle.
 */
public final class enemyPositions extends TaskBase {

    /**
     * Both phase flags are static, so every instance shares one phase; onStart, cinitclone and
     * clears each reset both to false (idle).
     */
    private static boolean joined;
    private static boolean fighting;
    private long fightStartTime;
    private long lastRequestTime;
    /**
     * Starting at 0 means that, on reaching the point without walking, the first join request is
     * sent at once, since the elapsed time far exceeds 3000 ms.
     */
    private long lastJoinTime = 0L;
    private long lastApproachTime;

    static {
        Static.regClass(76);
        cinitclone();
    }

    public static void cinitclone() {
        joined = false;
        fighting = false;
    }

    public final void onStart() {
        super.buildTables();
        joined = false;
        fighting = false;
    }

    @Override
    public final void update() {
        // While isActive reports true no phase logic runs: on map 111 the call just waits 500 ms,
        // otherwise it calls setActive(true) and returns.
        if (TaskBase.isActive()) {
            if (GameMap.mapId == 111) {
                TaskBase.sleep(500L);
                return;
            }

            TaskBase.setActive(true);
            return;
        }

        if (!joined && !fighting) {
            // Arriving on map 110 by any route counts as joined, even without a request from this
            // loop.
            if (GameMap.mapId == 110) {
                joined = true;
                fighting = false;
                return;
            }

            if (GameMap.mapId == Settings.targetMapId
                    && GameMap.zoneId == Settings.targetZoneId) {
                States point = AutoPk.getPoint(0);
                if (States.myChar().x == point.x && States.myChar().y == point.y) {
                    // Standing on the spot: send the request once the target player is in the map
                    for (int i = 0; i < AutoPk.players.size(); i++) {
                        States state = (States) AutoPk.players.elementAt(i);

                        if (Settings.targetName.equals(state.name)
                                && System.currentTimeMillis() - lastRequestTime >= 5000L) {
                            Rade.getRade().setNextSpell((short) 2,
                                    Settings.targetName);
                            TeamOasis.reset();
                            lastRequestTime = System.currentTimeMillis();
                        }
                    }

                    return;
                }

                States.moveTo(point.x, point.y);
                TaskBase.sleep(1000L);
                return;
            }

            if (GameMap.mapId != Settings.targetMapId) {
                // From maps 111, 129 or 149 it leaves the map instead of routing directly to the
                // target map.
                if (GameMap.mapId != 111 && GameMap.mapId != 129
                        && GameMap.mapId != 149) {
                    goToMap(Settings.targetMapId, Settings.targetZoneId, -1, -1);
                    return;
                }

                TaskBase.sleep(1000L);
                TaskBase.leaveMap();
                return;
            }

            // Right map but wrong zone, so only the zone changes.
            TaskBase.changeZone(Settings.targetZoneId);
            return;
        }

        if (joined && !fighting) {
            if (GameMap.mapId == 111) {
                fightStartTime = System.currentTimeMillis();
                joined = true;
                fighting = true;
                return;
            }

            if (GameMap.mapId == 110) {
                States point = AutoPk.getPoint(0);
                if (States.myChar().x != point.x
                        || States.myChar().y != point.y) {
                    States.moveTo(point.x, point.y);
                    TaskBase.sleep(1000L);
                    lastJoinTime = System.currentTimeMillis();
                    return;
                }

                // Requests repeat at least 3000 ms apart; after each one the loop also sleeps 3000
                // ms.
                if (System.currentTimeMillis() - lastJoinTime >= 3000L) {
                    Rade.getRade().setNextSpell((short) 3, "1000");
                    TeamOasis.reset();
                    TaskBase.sleep(3000L);
                    lastJoinTime = System.currentTimeMillis();
                    return;
                }
            }
        } else if (joined && fighting) {
            // Leaving map 111 ends the fight and sends the routine back to idle.
            if (GameMap.mapId != 111) {
                joined = false;
                fighting = false;
                fightStartTime = System.currentTimeMillis();
                return;
            }

            // Attacks start only after 59000 ms on map 111, measured from the step that set
            // fighting.
            if (System.currentTimeMillis() - fightStartTime >= 59000L) {
                States target = null;

                for (int i = 0; i < AutoPk.players.size(); i++) {
                    States state = (States) AutoPk.players.elementAt(i);

                    if (state.name.equals(Settings.targetName)) {
                        target = state;
                        break;
                    }
                }

                // A target missing from the player list ends the fight and returns to idle.
                if (target == null) {
                    joined = false;
                    fighting = false;
                    fightStartTime = System.currentTimeMillis();
                    return;
                }

                if (TaskBase.skill != null && target.hp > 0) {
                    Skill skill = TaskBase.skill;
                    States me = States.myChar();

                    // Type 2 skills are used without picking a target; every other type attacks
                    // the single target through charTargets, with mobTargets left empty.
                    if (skill.template.type == 2) {
                        Rade.getRade().selectSkill(skill.template.id);
                        Rade.getRade().useSkill();
                    } else {
                        // Close in on the target when it is out of the skill's range
                        if ((skill.template.type == 1 || skill.template.type == 3)
                                && (MathUtil.abs(me.x - target.x) > skill.rangeX + 30
                                || MathUtil.abs(me.y - target.y) > skill.rangeY + 30)
                                && System.currentTimeMillis() - lastApproachTime > 1500L) {
                            TaskBase.approach(target);
                            lastApproachTime = System.currentTimeMillis();
                        }

                        TaskBase.mobTargets.removeAllElements();
                        TaskBase.charTargets.removeAllElements();
                        TaskBase.charTargets.addElement(target);
                        Rade.getRade().selectSkill(skill.template.id);
                        Rade.getRade().attack(TaskBase.mobTargets, TaskBase.charTargets, 2);
                    }

                    // Use is recorded only once cooldown plus 50 ms has passed: with a 1000 ms
                    // cooldown last used at t, the next record is at t+1050 or later, although the
                    // attack above is issued every call.
                    if (System.currentTimeMillis() - skill.lastUseTime >= skill.cooldown + 50L) {
                        skill.lastUseTime = System.currentTimeMillis();
                        skill.used = true;

                        if (!Settings.skipSkillEffect) {
                            me.playSkillEffect(AutoPk.skillEffects[skill.template.id], 0);
                        }
                    }

                    lastActionTime = System.currentTimeMillis();
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "Lôi win";
    }

    public static void clears() {
        joined = false;
        fighting = false;
    }
}
