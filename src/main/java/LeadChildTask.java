package app.codec3;

public final class GameState extends app.codec3.TaskBase {
	private static int[] constants;

	static {
		// The constants table is filled when the class loads; after clears() sets it to null,
		// update() would throw until it is filled again.
		Static.regClass(128);
		cinitclone();
	}

	public GameState() {
		super.reset();
		// The zone is read once here, and goToMap uses it whenever the player is off the quest
		// map.
		targetZone = MapInfo.zoneId;
	}

	// Walks the player up to the given actor and focuses it.
	private static void walkTo(Actor target) {
		if (target != null) {
			Actor player = Actor.getPlayer();
			Actor.moveTo(target.x, target.y);
			player.focusedActor = target;
			Delay.sleep(100L);
		}
	}

	protected final void update() {
		// Revival comes before every other step, so a dead player never looks for targets.
		if (Actor.getPlayer().hp <= 0) {
			TaskBase.revive(constants[0] != 0);
		} else if (MapInfo.mapId == constants[1]) {
			Actor me;
			// Stops the runner when the quest differs or the step is within the last constants[0]
			// steps.
			if ((me = Actor.getPlayer()).questId != constants[2]
					|| me.quest.step >= me.quest.steps.length - constants[0]) {
				AutoRunner.stop();
				return;
			}
			if (me.companion == null) {
				// Without a companion, the update only sends the request and waits two seconds;
				// the next update checks again.
				MapScene.sendRequest(constants[2], constants[3], constants[3]);
				Delay.sleep(2000L);
				return;
			}
			// stay close to the companion
			if (MathUtil.distance(me.x, me.y, me.companion.x, me.companion.y) > constants[4]) {
				walkTo(me.companion);
			}

			Actor player = Actor.getPlayer();
			Skill skill = TaskBase.defaultSkill;
			// pick the first usable skill whose effect is not active yet
			if (Actor.autoSkill) {
				// Multiplying before dividing keeps the fraction, so maxHp 1000 and hpThreshold 30
				// give a limit of 300.
				for (int i = constants[3]; i < player.skills.size(); i++) {
					Skill candidate;
					if ((candidate = (Skill) player.skills.elementAt(i)) != null
							&& !candidate.isDisabled()
							&& candidate.template.type == constants[5]
							&& (candidate.template.id != constants[6]
									|| player.hp < player.maxHp * Actor.hpThreshold / constants[7])) {
						// A candidate is skipped when any current effect shows its effect icon, so
						// an active buff is not cast again.
						int active = constants[3];
						int j = constants[3];
						while (j < player.effects.size()) {
							Effect effect;
							if ((effect = (Effect) player.effects.elementAt(j)) == null
									|| effect.info.iconId != candidate.template.effectIconId) {
								j++;
								continue;
							}
							active = constants[0];
							break;
						}
						if (active == 0) {
							skill = candidate;
							Delay.sleep(500L);
							break;
						}
					}
				}
			}

			attack: {
				// A skill of type constants[5] goes on the player; any other skill needs a target
				// near the companion.
				if (skill.template.type == constants[5]) {
					ActionSender.getInstance().castOnSelf();
				} else {
					// look for an attackable actor near the companion
					Actor targetActor;
					findActor: {
						Actor self;
						if ((self = Actor.getPlayer()).companion != null) {
							EntityList actors = MapScene.actors;
							for (int i = constants[3]; i < actors.size(); i++) {
								Actor other;
								if ((other = (Actor) actors.elementAt(i)) != null
										&& other.state != constants[8]
										&& other.state != constants[9]
										&& other.state != constants[10]
										&& (other.pkMode == constants[11]
												|| self.pkMode == constants[11]
												|| other.pkMode == constants[0] && self.pkMode == constants[0]
												|| self.duelTargetId >= 0 && self.duelTargetId == other.id
												|| self.revengeTargetId >= 0 && self.revengeTargetId == other.id)
										&& MathUtil.distance(other.x, other.y, self.companion.x, self.companion.y) < constants[4]) {
									targetActor = other;
									break findActor;
								}
							}
						}
						targetActor = null;
					}

					if (targetActor != null) {
						// The player moves only when the target is outside the skill's range on
						// either axis.
						if (MathUtil.distance(targetActor.x, targetActor.y, player.companion.x, player.companion.y) < constants[4]
								&& (MathUtil.abs(player.x - targetActor.x) > skill.rangeX
										|| MathUtil.abs(player.y - targetActor.y) > skill.rangeY)) {
							walkTo(targetActor);
						}
						ActionSender.getInstance().selectSkill(skill.template.id);
						// Both target lists are emptied so each attack carries exactly one target.
						TaskBase.targetMonsters.removeAllElements();
						TaskBase.targetActors.removeAllElements();
						TaskBase.targetActors.addElement(targetActor);
						ActionSender.getInstance().attack(TaskBase.targetMonsters, TaskBase.targetActors, constants[5]);
					} else {
						// otherwise look for a living monster near the companion
						Monster targetMonster;
						findMonster: {
							Actor self;
							if ((self = Actor.getPlayer()).companion != null) {
								EntityList monsters = MapScene.monsters;
								for (int i = constants[3]; i < monsters.size(); i++) {
									Monster monster;
									if ((monster = (Monster) monsters.elementAt(i)) != null
											&& monster.hp > 0
											&& monster.status != 0
											&& monster.status != constants[0]
											&& MathUtil.distance(monster.x, monster.y, self.companion.x, self.companion.y) < constants[4]) {
										targetMonster = monster;
										break findMonster;
									}
								}
							}
							targetMonster = null;
						}

						if (targetMonster == null) {
							// With no target, the cooldown bookkeeping below is skipped as well.
							break attack;
						}
						if (MathUtil.distance(targetMonster.x, targetMonster.y, player.companion.x, player.companion.y) < constants[4]
								&& (MathUtil.abs(player.x - targetMonster.x) > skill.rangeX
										|| MathUtil.abs(player.y - targetMonster.y) > skill.rangeY)) {
							walkToMonster(targetMonster);
						}
						ActionSender.getInstance().selectSkill(skill.template.id);
						TaskBase.targetMonsters.removeAllElements();
						TaskBase.targetActors.removeAllElements();
						TaskBase.targetMonsters.addElement(targetMonster);
						ActionSender.getInstance().attack(TaskBase.targetMonsters, TaskBase.targetActors, constants[0]);
					}
				}

				// The use time is reset only once the cooldown has passed since the last recorded
				// use.
				if (System.currentTimeMillis() - skill.lastUseTime >= skill.cooldown) {
					skill.lastUseTime = System.currentTimeMillis();
					skill.used = constants[0] != 0;
					if (!AutoRunner.manualSkill) {
						player.setActiveSkill(MapScene.skillShortcuts[skill.template.id], constants[3]);
					}
				}
			}

			if (Actor.getPlayer().mp < Actor.getPlayer().maxMp * Actor.mpThreshold / constants[7]) {
				Actor.getPlayer().useItemType(constants[2]);
			}
			if (Actor.getPlayer().hp < Actor.getPlayer().maxHp * Actor.hpThreshold / constants[7]) {
				// Whole seconds, which matches the unit of startSecond and duration.
				int now = (int) (System.currentTimeMillis() / 1000L);
				// skip while the effect still has time left
				for (int i = constants[3]; i < Actor.getPlayer().effects.size(); i++) {
					Effect effect;
					if ((effect = (Effect) Actor.getPlayer().effects.elementAt(i)).info.id == constants[12]
							&& effect.duration - (now - effect.startSecond) >= constants[5]) {
						return;
					}
				}
				Actor.getPlayer().useItemType(constants[13]);
				return;
			}
		} else {
			goToMap(constants[1], targetZone, constants[14], constants[14]);
		}
	}

	public final String toString() {
		return "D\u1eabn tr\u1ebb";
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[15];
		constants[0] = 1;
		constants[1] = 33;
		constants[2] = 17;
		constants[3] = 0;
		constants[4] = 200;
		constants[5] = 2;
		constants[6] = 47;
		constants[7] = 100;
		constants[8] = 14;
		constants[9] = 5;
		constants[10] = 15;
		constants[11] = 3;
		constants[12] = 21;
		constants[13] = 16;
		constants[14] = -1;
	}

	public static void clears() {
		constants = null;
	}
}
