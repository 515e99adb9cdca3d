/*
 * Runs one tick of an automated escort routine: while the player is alive and on map
 * constants7[1], it keeps near its companion, picks a skill, strikes a character or mob close to
 * that companion, then tops up MP and HP with items. update() stops AutoController when the quest
 * id differs or the quest has reached its last step, and asks World for the task while no
 * companion exists. Off that map it heads there with goToMap. Every tuning value is read from
 * constants7, which the static initializer fills.
 */
package s;

public final class LeadChildTask extends TaskBase {

	public LeadChildTask() {
		// target is assigned after reset(), so construction ends with it holding DEFAULT_TARGET.
		super.reset();

		this.target = TaskDefaults.DEFAULT_TARGET;
	}

	/**
	 * Walks to ctx, makes it the player's focused character and pauses 100 ms; a null ctx does
	 * nothing.
	 */
	private static void runStep(TaskContext ctx) {
		if (isNotNull(ctx)) {
			TaskContext player = TaskContext.getPlayer();
			TaskContext.moveTo(ctx.x, ctx.y);
			player.focusedChar = ctx;
			TimeUtil.sleep(100L);
		}
	}

	protected final void update() {
		// A player at zero or negative hp goes to handleDeath and nothing else runs this tick.
		if (isNonPositive(TaskContext.getPlayer().hp)) {
			TaskBase.handleDeath(constants7[0] != 0);
		} else if (isEqual(TaskDefaults.mapId, constants7[1])) {
			TaskContext host;
			// The quest must match and step must stay below steps.length - 1; with 5 steps,
			// reaching step 4 stops the automation.
			if (!isEqual((host = TaskContext.getPlayer()).questId, constants7[2])
					|| isAtLeast(host.quest.step, host.quest.steps.length - constants7[0])) {
				AutoController.stop();
				return;
			}
			// Without a companion, request the task and wait 2 s; the next tick checks again.
			if (isNull(host.companion)) {
				World.requestTask(constants7[2], constants7[3], constants7[3]);
				TimeUtil.sleep(2000L);
				return;
			}
			// Drifting more than constants7[4] from the companion means walking back to it before
			// fighting.
			if (isGreater(MathUtil.distance(host.x, host.y, host.companion.x, host.companion.y), constants7[4])) {
				runStep(host.companion);
			}
			TaskContext player = TaskContext.getPlayer();
			ItemDefinition ability = TaskBase.selectedSkill;
			if (isNonZero(TaskContext.autoBuff ? 1 : 0)) {
				// Prefer a ready buff skill whose effect is not active yet
				for (int c = constants7[3]; !isAtLeast(c, player.skills.size()); ++c) {
					ItemDefinition other;
					// A candidate buff must be ready and of type constants7[5]; skill id
					// constants7[6] is only allowed while hp is under the hp threshold.
					if (isNotNull(other = (ItemDefinition) player.skills.elementAt(c))
							&& isZero(other.isCoolingDown() ? 1 : 0)
							&& isEqual(other.template.type, constants7[5])
							&& (!isEqual(other.template.id, constants7[6])
									|| isLess(player.hp, player.maxHp * TaskContext.hpThreshold / constants7[7]))) {
						// vaild turns true once an active effect matches the skill's buffEffectId,
						// and such a skill is passed over.
						boolean vaild = constants7[3] != 0;
						int i = constants7[3];
						while (!isAtLeast(i, player.effects.size())) {
							Effect effect;
							if (!isNotNull(effect = (Effect) player.effects.elementAt(i))
									|| !isEqual(effect.template.effectId, other.template.buffEffectId)) {
								i++;
								continue;
							}
							vaild = (constants7[0] != 0);
							break;
						}
						if (isZero((vaild ? 1 : 0))) {
							ability = other;
							// The chosen buff replaces selectedSkill for this tick only, after a
							// 500 ms pause.
							TimeUtil.sleep(500L);
							break;
						}
					}
				}
			}
			selection: {
				// A buff-type skill is cast on the player instead of attacking anything.
				if (isEqual(ability.template.type, constants7[5])) {
					Service.getInstance().buffSelf();
				} else {
					TaskContext entry;
					// Yields the first character within constants7[4] of the companion that passes
					// the state and pk filters, or null.
					charSearch: {
						TaskContext owner;
						if (isNotNull((owner = TaskContext.getPlayer()).companion)) {
							ObjectList array = World.chars;
							for (int c = constants7[3]; !isAtLeast(c, array.size()); ++c) {
								TaskContext candidate;
								// Allowed targets: either side has pkType 3, both have pkType 1,
								// or the candidate is the owner's duel or enemy target; three
								// states are excluded.
								if (isNotNull(candidate = (TaskContext) array.elementAt(c))
										&& isNotEqual(candidate.state, constants7[8])
										&& isNotEqual(candidate.state, constants7[9])
										&& isNotEqual(candidate.state, constants7[10])
										&& (!isNotEqual(candidate.pkType, constants7[11])
												|| !isNotEqual(owner.pkType, constants7[11])
												|| isEqual(candidate.pkType, constants7[0])
														&& !isNotEqual(owner.pkType, constants7[0])
												|| isNonNegative(owner.duelTargetId)
														&& !isNotEqual(owner.duelTargetId, candidate.charId)
												|| isNonNegative(owner.enemyTargetId)
														&& isEqual(owner.enemyTargetId, candidate.charId))
										&& isLess(MathUtil.distance(candidate.x, candidate.y, owner.companion.x,
												owner.companion.y), constants7[4])) {
									entry = candidate;
									break charSearch;
								}
							}
						}
						entry = null;
					}

					if (isNotNull(entry)) {
						// The player only walks closer when the target sits near the companion and
						// outside the skill's rangeX by rangeY box, e.g. rangeX 60 with a
						// horizontal gap of 80.
						if (isLess(MathUtil.distance(entry.x, entry.y, player.companion.x, player.companion.y),
								constants7[4])
								&& (!isAtMost(MathUtil.abs(player.x - entry.x), ability.rangeX)
										|| isGreater(MathUtil.abs(player.y - entry.y), ability.rangeY))) {
							runStep(entry);
						}
						Service.getInstance().selectSkill(ability.template.id);
						// Both target lists are cleared so the attack carries exactly one target.
						TaskBase.targetMobs.removeAllElements();
						TaskBase.targetChars.removeAllElements();
						TaskBase.targetChars.addElement(entry);
						Service.getInstance().attack(TaskBase.targetMobs, TaskBase.targetChars, constants7[5]);
					} else {
						Mob target;
						mobSearch: {
							TaskContext owner;
							if (isNotNull((owner = TaskContext.getPlayer()).companion)) {
								ObjectList array2 = World.mobs;
								for (int c = constants7[3]; !isAtLeast(c, array2.size()); ++c) {
									Mob candidate;
									// Mobs must have positive health and a status other than 0 and
									// 1, within constants7[4] of the companion.
									if (isNotNull(candidate = (Mob) array2.elementAt(c))
											&& isPositive(candidate.health)
											&& isNonZero(candidate.status)
											&& isNotEqual(candidate.status, constants7[0])
											&& isLess(MathUtil.distance(candidate.posX, candidate.posY,
													owner.companion.x, owner.companion.y), constants7[4])) {
										target = candidate;
										break mobSearch;
									}
								}
							}
							target = null;
						}
						if (isNull(target)) {
							// With no target the attack and cooldown bookkeeping are skipped, but
							// MP and HP upkeep still run.
							break selection;
						}

						if (isLess(MathUtil.distance(target.posX, target.posY, player.companion.x, player.companion.y),
								constants7[4])
								&& (!isAtMost(MathUtil.abs(player.x - target.posX), ability.rangeX)
										|| isGreater(MathUtil.abs(player.y - target.posY), ability.rangeY))) {
							approach(target);
						}
						Service.getInstance().selectSkill(ability.template.id);
						TaskBase.targetMobs.removeAllElements();
						TaskBase.targetChars.removeAllElements();
						TaskBase.targetMobs.addElement(target);
						Service.getInstance().attack(TaskBase.targetMobs, TaskBase.targetChars, constants7[0]);
					}
				}
				// Cooldown bookkeeping: 900 ms elapsed against a 1000 ms cooldown gives -1, so
				// lastUseTime stays; 1000 ms or more marks the skill used now.
				if (isNonNegative(compareLong(System.currentTimeMillis() - ability.lastUseTime, ability.cooldown))) {
					ability.lastUseTime = System.currentTimeMillis();
					ability.used = constants7[0] != 0;
					if (isZero(AutoController.hideSkillEffects ? 1 : 0)) {
						player.playSkillEffect(World.skillEffects[ability.template.id], constants7[3]);
					}
				}
			}
			// MP below maxMp * mpThreshold / constants7[7] triggers item constants7[2].
			if (isLess(TaskContext.getPlayer().mp,
					TaskContext.getPlayer().maxMp * TaskContext.mpThreshold / constants7[7])) {
				TaskContext.getPlayer().useItem(constants7[2]);
			}
			if (isLess(TaskContext.getPlayer().hp,
					TaskContext.getPlayer().maxHp * TaskContext.hpThreshold / constants7[7])) {
				// Effect times are in whole seconds; an effect of kind constants7[12] with
				// duration 30 that started 25 s ago has 5 left, at least 2, so no potion is used.
				int time = (int) (System.currentTimeMillis() / 1000L);
				for (int c = constants7[3]; !isAtLeast(c, TaskContext.getPlayer().effects.size()); ++c) {
					Effect effect;
					if (isEqual((effect = (Effect) TaskContext.getPlayer().effects.elementAt(c)).template.kind,
							constants7[12])
							&& isAtLeast(effect.duration - (time - effect.startTime), constants7[5])) {
						return;
					}
				}
				// No lasting effect of that kind was found, so item constants7[13] is used and the
				// tick ends.
				TaskContext.getPlayer().useItem(constants7[13]);
				return;
			}
		} else {
			// Off the task map, travel there with the current target.
			goToMap(constants7[1], target, constants7[14], constants7[14]);
		}
	}

	public final String toString() {
		return "Dẫn trẻ";
	}

	static {
		// Registers the class and fills constants7 before any update() can read it.
		Static.regClass(128);
		cinitclone();
	}

	/**
	 * After clears() sets this to null, cinitclone() has to run again before update() is called.
	 */
	private static int[] constants7;

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isAtMost(int a, int b) {
		return a <= b;
	}

	private static boolean isGreater(int a, int b) {
		return a > b;
	}

	private static boolean isNotNull(Object a) {
		return a != null;
	}

	private static boolean isNull(Object a) {
		return a == null;
	}

	private static boolean isNonZero(int a) {
		return a != 0;
	}

	private static boolean isZero(int a) {
		return a == 0;
	}

	private static boolean isNonNegative(int a) {
		return a >= 0;
	}

	private static boolean isNonPositive(int a) {
		return a <= 0;
	}

	private static boolean isPositive(int a) {
		return a > 0;
	}

	private static boolean isNotEqual(int a, int b) {
		return a != b;
	}

	/**
	 * Returns -1, 0 or 1 by the sign of a - b, without overflow from subtracting.
	 */
	private static int compareLong(long a, long b) {
		return (a < b) ? -1 : (a == b) ? 0 : 1;
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		constants7 = new int[15];
		constants7[0] = 1;
		constants7[1] = 0xb0 ^ 0x91;
		constants7[2] = (0x65 ^ 0x62) << (1 << 1) ^ (0x8d ^ 0x80);
		constants7[3] = 1 << (3 << 1) & (1 << (3 << 1) ^ -1);
		constants7[4] = ((0x1e ^ 0x4f) << 1 ^ 62 + 25 - -88 + 12) << 3;
		constants7[5] = 1 << 1;
		constants7[6] = 0x5d ^ 0x72;
		constants7[7] = ((0x11 ^ 8) << (1 << 1));
		constants7[8] = (0x18 ^ 0x1f) << 1;
		constants7[9] = 0x2a ^ 0x77 ^ (0x16 ^ 0x1d) << 3;
		constants7[10] = ((0x86 ^ 0xa9) << (1 << 1)) ^ 176 + 92 - 192 + 103;
		constants7[11] = 3;
		constants7[12] = 0x31 ^ 0x24;
		constants7[13] = (1 << (1 << (1 << 1)));
		constants7[14] = -1;
	}

	public static void clears() {
		constants7 = null;
	}

}
