/*
 * Runs one step of an automated quest loop on each tick(). If the player is dead it revives; if
 * the player is on another map it travels back. Otherwise it stops the runner once the quest no
 * longer matches, and requests a companion when there is none. With a companion it stays close,
 * picks a skill, attacks a player or monster near the companion, and uses items when MP or HP fall
 * below the configured percentages. Every tuning number is read from the static constants table,
 * which cinitclone() fills and clears() empties; walkTo() is the shared helper that moves up to a
 * target and selects it.
 */
import java.util.Vector;

public final class LeadChildTask extends TaskBase {
	/**
	 * Index 0 serves both as the number one and, compared with zero, as true; index 3 serves as
	 * zero, the start index of every loop.
	 */
	private static int[] constants;

	static {
		// The constants table is filled when the class loads; after clears() sets it to null,
		// tick() would throw until it is filled again.
		Static.regClass(128);
		cinitclone();
	}

	public LeadChildTask() {
		super.init();
		// The zone is captured once, at construction, so goToMap() later returns to this zone
		// rather than to whichever zone is current then.
		zoneId = World.zoneId;
	}

	// Walks the player up to the given actor and focuses it.
	private static void walkTo(Actor target) {
		if (target != null) {
			Player player = Player.me;
			Player.moveTo(target.x, target.y);
			player.selected = target;
			TaskBase.sleep(100L);
		}
	}

	protected final void tick() {
		if (Player.me.hp <= 0) {
			// constants[0] != 0 passes true here.
			TaskBase.revive(constants[0] != 0);
		} else if (World.mapId == constants[1]) {
			Player me;
			// The check stops one step before the end: with questSteps 5, reaching questStep 4
			// stops the runner.
			if ((me = Player.me).questId != constants[2]
					|| me.questStep >= me.questSteps - constants[0]) {
				Engine.runner.stop();
				return;
			}
			if (me.companion == null) {
				// Without a companion, the tick only sends the request and waits two seconds;
				// the next tick checks again.
				Service.getInstance().questRequest(constants[2], constants[3], constants[3]);
				TaskBase.sleep(2000L);
				return;
			}
			// stay close to the companion
			if (MathUtil.distance(me.x, me.y, me.companion.x, me.companion.y) > constants[4]) {
				walkTo(me.companion);
			}

			Player player = Player.me;
			// The default skill is TaskBase.currentSkill; the loop below replaces it only when a
			// candidate passes every check.
			TimedDrawer skill = TaskBase.currentSkill;
			// pick the first usable skill whose effect is not active yet
			if (Settings.autoSkill) {
				// Multiplying before dividing keeps the fraction, so maxHp 1000 and hpPercent 30
				// give a limit of 300.
				for (int i = constants[3]; i < player.skills.size(); i++) {
					TimedDrawer candidate;
					if ((candidate = (TimedDrawer) player.skills.elementAt(i)) != null
							&& !candidate.isReady()
							&& candidate.template.type == constants[5]
							&& (candidate.template.id != constants[6]
									|| player.hp < player.maxHp * Settings.hpPercent / constants[7])) {
						// This is a 0/1 flag; a match sets it to constants[0].
						int buffActive = constants[3];
						int j = constants[3];
						while (j < player.effects.size()) {
							EffectFrame effect;
							if ((effect = (EffectFrame) player.effects.elementAt(j)) == null
									|| effect.skill.iconId != candidate.template.iconId) {
								j++;
								continue;
							}
							buffActive = constants[0];
							break;
						}
						// If an effect with the same icon is already on the player, the loop moves
						// on to the next skill.
						if (buffActive == 0) {
							skill = candidate;
							TaskBase.sleep(500L);
							break;
						}
					}
				}
			}

			// Breaking out of this labeled block when no monster is found skips the cooldown
			// bookkeeping but still reaches the MP and HP item checks.
			attack: {
				if (skill.template.type == constants[5]) {
					Service.getInstance().castOnSelf();
				} else {
					// look for an attackable actor near the companion
					Actor targetActor;
					findActor: {
						Player self;
						if ((self = Player.me).companion != null) {
							Vector actors = World.players;
							for (int i = constants[3]; i < actors.size(); i++) {
								Actor other;
								// The first actor that passes every test is taken; the
								// player-versus-player checks compare pkMode, partnerId and
								// rivalId against the player's own.
								if ((other = (Actor) actors.elementAt(i)) != null
										&& other.status != constants[8]
										&& other.status != constants[9]
										&& other.status != constants[10]
										&& (other.pkMode == constants[11]
												|| self.pkMode == constants[11]
												|| other.pkMode == constants[0] && self.pkMode == constants[0]
												|| self.partnerId >= 0 && self.partnerId == other.id
												|| self.rivalId >= 0 && self.rivalId == other.id)
										&& MathUtil.distance(other.x, other.y, self.companion.x, self.companion.y) < constants[4]) {
									targetActor = other;
									break findActor;
								}
							}
						}
						targetActor = null;
					}

					if (targetActor != null) {
						// The player walks only when the target lies within 200 of the companion
						// but outside the skill's reach; with rangeX 50, player.x 100 and target.x
						// 180, the gap of 80 exceeds 50, so the player walks.
						if (MathUtil.distance(targetActor.x, targetActor.y, player.companion.x, player.companion.y) < constants[4]
								&& (MathUtil.abs(player.x - targetActor.x) > skill.rangeX
										|| MathUtil.abs(player.y - targetActor.y) > skill.rangeY)) {
							walkTo(targetActor);
						}
						Service.getInstance().selectSkill(skill.template.id);
						// The shared target vectors are emptied first, so each attack sends
						// exactly one target.
						TaskBase.targetMobs.removeAllElements();
						TaskBase.targetChars.removeAllElements();
						TaskBase.targetChars.addElement(targetActor);
						Service.getInstance().attack(TaskBase.targetMobs, TaskBase.targetChars, constants[5]);
					} else {
						// otherwise look for a living monster near the companion
						Mob targetMob;
						findMob: {
							Player self;
							if ((self = Player.me).companion != null) {
								Vector monsters = World.mobs;
								for (int i = constants[3]; i < monsters.size(); i++) {
									Mob monster;
									if ((monster = (Mob) monsters.elementAt(i)) != null
											&& monster.hp > 0
											&& monster.status != 0
											&& monster.status != constants[0]
											&& MathUtil.distance(monster.x, monster.y, self.companion.x, self.companion.y) < constants[4]) {
										targetMob = monster;
										break findMob;
									}
								}
							}
							targetMob = null;
						}

						if (targetMob == null) {
							break attack;
						}
						if (MathUtil.distance(targetMob.x, targetMob.y, player.companion.x, player.companion.y) < constants[4]
								&& (MathUtil.abs(player.x - targetMob.x) > skill.rangeX
										|| MathUtil.abs(player.y - targetMob.y) > skill.rangeY)) {
							walkTo(targetMob);
						}
						Service.getInstance().selectSkill(skill.template.id);
						TaskBase.targetMobs.removeAllElements();
						TaskBase.targetChars.removeAllElements();
						TaskBase.targetMobs.addElement(targetMob);
						Service.getInstance().attack(TaskBase.targetMobs, TaskBase.targetChars, constants[0]);
					}
				}

				// With millis 10000, duration 3000 and the current time 13500, 3500 >= 3000, so
				// the timestamp is reset and the skill is used.
				if (System.currentTimeMillis() - skill.millis >= skill.duration) {
					skill.millis = System.currentTimeMillis();
					skill.used = constants[0] != 0;
					if (!Settings.manualSkill) {
						player.useSkill(World.skillShortcuts[skill.template.id], constants[3]);
					}
				}
			}

			// Integer arithmetic: maxMp 500 and mpPercent 20 give a threshold of 100.
			if (Player.me.mp < Player.me.maxMp * Settings.mpPercent / constants[7]) {
				Player.me.useItemType(constants[2]);
			}
			if (Player.me.hp < Player.me.maxHp * Settings.hpPercent / constants[7]) {
				// Whole seconds, which matches the unit of the effect's delay and duration.
				int now = (int) (System.currentTimeMillis() / 1000L);
				// skip while the effect still has time left
				for (int i = constants[3]; i < Player.me.effects.size(); i++) {
					EffectFrame effect;
					// The time left is duration - (now - delay); duration 30, delay 100 and now
					// 120 leave 10, which is at least constants[5], so no item is used.
					if ((effect = (EffectFrame) Player.me.effects.elementAt(i)).skill.id == constants[12]
							&& effect.duration - (now - effect.delay) >= constants[5]) {
						return;
					}
				}
				// The method returns right after the item, so at most one HP item is used per
				// tick.
				Player.me.useItemType(constants[13]);
				return;
			}
		} else {
			goToMap(constants[1], zoneId, constants[14], constants[14]);
		}
	}

	public final String toString() {
		return "D\u1eabn tr\u1ebb";
	}

	/**
	 * Delegates to initConstants(), so the table can be filled again after clears().
	 */
	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		// tick() reads all fifteen entries.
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
