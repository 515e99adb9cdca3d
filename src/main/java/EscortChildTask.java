/**
 * Runs one step of an escort routine each time execute is called. A dead player only sets the base
 * state. Off map constants[1], it asks changeMap to travel there. On that map it checks the task
 * and quest step, summons the companion if it is missing, follows it, picks a skill, and attacks a
 * character or mob near the companion. Last, it drinks potions when MP or HP drop below their
 * thresholds. The static initializer fills the constants table through cinitclone and clears
 * empties it, so execute needs cinitclone to have run since the last clears.
 */
public final class EscortChildTask extends TaskBase {
	// Moves to the given character and makes it the player's focus target.
	private static void handleContext(TaskContext context) {
		if (isNotNull(context)) {
			TaskContext player = TaskContext.getPlayer();
			TaskContext.moveTo(context.x, context.y);
			"".length();
			player.focusTarget = context;
			ThreadUtil.sleep(100L);
		}
	}
	@Override
	protected final void execute() {
		// HP at or below zero is treated as dead, and the else-if chain skips every other step for
		// this call.
		if (isNonPositive(TaskContext.getPlayer().hp)) {
			TaskBase.setState(constants[0] != 0);
			"".length();
			if (-"   ".length() >= 0) {
				return;
			}
		} else if (isEqual(AutoMissionTask.currentMapId, constants[1])) {
			TaskContext player;
			// Stops the whole controller when the player's taskId differs from constants[2], or
			// when stepIndex has reached steps.length minus constants[0], so the last steps of the
			// quest end the escort.
			if (!isEqual((player = TaskContext.getPlayer()).taskId, constants[2])
					|| isAtLeast(player.questInfo.stepIndex, player.questInfo.steps.length - constants[0])) {
				AutoController.stopTask();
				return;
			}
			// Without a companion it sends a command, waits 2 s and returns, so the next call
			// checks again.
			if (isNull(player.companion)) {
				GameScreen.sendCommand(constants[2], constants[3], constants[3]);
				ThreadUtil.sleep(2000L);
				return;
			}
			// Follows the companion only while it is farther than constants[4] from the player.
			if (isGreater(MathUtil.distance(player.x, player.y, player.companion.x, player.companion.y), constants[4])) {
				handleContext(player.companion);
			}
			TaskContext self = TaskContext.getPlayer();
			// The default skill is the base class's currentSkill; only auto-selection below can
			// replace it.
			SkillSlot skill = TaskBase.currentSkill;
			if (isNonZero(TaskContext.autoSelectSkill ? 1 : 0)) {
				int i = constants[3];
				"".length();
				if (null != null) {
					return;
				}
				// Picks the first skill in list order that is ready and of type constants[5]. A
				// skill with id constants[6] is allowed only while HP is below maxHp * hpThreshold
				// / constants[7].
				for (; !isAtLeast(i, self.skills.size()); i++) {
					SkillSlot candidate;
					if (isNotNull(candidate = (SkillSlot) self.skills.elementAt(i))
							&& isZero(candidate.isCoolingDown() ? 1 : 0)
							&& isEqual(candidate.template.type, constants[5])
							&& (!isEqual(candidate.template.id, constants[6])
							|| isLess(self.hp, self.maxHp * TaskContext.hpThreshold / constants[7]))) {
						// Skip buffs whose effect is already active on the player
						int active = constants[3];
						int j = constants[3];
						"".length();
						if (((0x7c ^ 0x5b) & ~(0x6b ^ 0x4c)) <= -" ".length()) {
							return;
						}
						// Marks the candidate as active when any of the player's effects shares
						// its effectKind; null effects are skipped.
						while (!isAtLeast(j, self.effects.size())) {
							Effect effect;
							if (!isNotNull(effect = (Effect) self.effects.elementAt(j))
									|| !isEqual(effect.template.kind, candidate.template.effectKind)) {
								j++;
								continue;
							}
							active = constants[0];
							"".length();
							if (" ".length() << " ".length() < 0) {
								return;
							}
							break;
						}
						// The first candidate with no matching effect wins and the scan stops
						// after a 500 ms pause; if none qualifies, currentSkill stays in use.
						if (isZero(active)) {
							skill = candidate;
							ThreadUtil.sleep(500L);
							"".length();
							if (null != null) {
								return;
							}
							break;
						}
					}
				}
			}
			attack: {
				// Skills of type constants[5] are cast on the player, with no target search.
				if (isEqual(skill.template.type, constants[5])) {
					AttackController.getInstance().useSelfSkill();
					"".length();
					if (" ".length() << (" ".length() << " ".length()) < " ".length() << " ".length()) {
						return;
					}
				} else {
					TaskContext found;
					findCharacter: {
						TaskContext owner;
						if (isNotNull((owner = TaskContext.getPlayer()).companion)) {
							ElementList characters = GameScreen.characters;
							int i = constants[3];
							"".length();
							if (" ".length() == ((0x67 ^ 0x7c) << " ".length() & ~((0x35 ^ 0x2e) << " ".length()))) {
								return;
							}
							for (; !isAtLeast(i, characters.size()); i++) {
								TaskContext other;
								// Takes the first character whose status is none of the three
								// excluded values and that the PK rules allow: either side has
								// pkType constants[11], both have pkType constants[0], or the
								// character is the owner's rival or hunted id, checked only when
								// that id is non-negative. It must also be within constants[4] of
								// the companion.
								if (isNotNull(other = (TaskContext) characters.elementAt(i))
										&& isNotEqual(other.status, constants[8])
										&& isNotEqual(other.status, constants[9])
										&& isNotEqual(other.status, constants[10])
										&& (!isNotEqual(other.pkType, constants[11])
										|| !isNotEqual(owner.pkType, constants[11])
										|| isEqual(other.pkType, constants[0]) && !isNotEqual(owner.pkType, constants[0])
										|| isNonNegative(owner.rivalCharId) && !isNotEqual(owner.rivalCharId, other.charId)
										|| isNonNegative(owner.huntedCharId) && isEqual(owner.huntedCharId, other.charId))
										&& isLess(MathUtil.distance(other.x, other.y, owner.companion.x, owner.companion.y), constants[4])) {
									found = other;
									"".length();
									if ("   ".length() < 0) {
										return;
									}
									break findCharacter;
								}
							}
						}
						// Reached only when no character matched, or when there is no companion.
						found = null;
					}
					TaskContext target = found;
					if (isNotNull(found)) {
						// Walks to the target only if it is near the companion but outside the
						// skill's range box. Example: rangeX 60, player x 100, target x 170 gives
						// |−70| > 60, so the player moves.
						if (isLess(MathUtil.distance(target.x, target.y, self.companion.x, self.companion.y), constants[4])
								&& (!isAtMost(MathUtil.abs(self.x - target.x), skill.rangeX)
								|| isGreater(MathUtil.abs(self.y - target.y), skill.rangeY))) {
							handleContext(target);
						}
						AttackController.getInstance().selectSkill(skill.template.id);
						// The target lists are shared statics, so both are emptied and only this
						// one character is attacked.
						TaskBase.mobTargets.removeAllElements();
						TaskBase.charTargets.removeAllElements();
						TaskBase.charTargets.addElement(target);
						AttackController.getInstance().attack(TaskBase.mobTargets, TaskBase.charTargets, constants[5]);
						"".length();
						if (null != null) {
							return;
						}
					} else {
						Mob mob;
						findMob: {
							TaskContext owner;
							if (isNotNull((owner = TaskContext.getPlayer()).companion)) {
								ElementList mobs = GameScreen.mobs;
								int i = constants[3];
								"".length();
								if (("   ".length() << " ".length() & ~("   ".length() << " ".length())) < 0) {
									return;
								}
								for (; !isAtLeast(i, mobs.size()); i++) {
									Mob candidate;
									// A mob needs positive HP, a non-zero status other than
									// constants[0], and must be within constants[4] of the
									// companion.
									if (isNotNull(candidate = (Mob) mobs.elementAt(i))
											&& isPositive(candidate.hp)
											&& isNonZero(candidate.status)
											&& isNotEqual(candidate.status, constants[0])
											&& isLess(MathUtil.distance(candidate.x, candidate.y, owner.companion.x, owner.companion.y), constants[4])) {
										mob = candidate;
										"".length();
										if (null != null) {
											return;
										}
										break findMob;
									}
								}
							}
							mob = null;
						}
						Mob targetMob = mob;
						if (isNull(mob)) {
							"".length();
							if (" ".length() != " ".length()) {
								return;
							}
							// With neither a character nor a mob found, the attack block is left
							// and skill cooldown bookkeeping is skipped.
							break attack;
						}
						if (isLess(MathUtil.distance(targetMob.x, targetMob.y, self.companion.x, self.companion.y), constants[4])
								&& (!isAtMost(MathUtil.abs(self.x - targetMob.x), skill.rangeX)
								|| isGreater(MathUtil.abs(self.y - targetMob.y), skill.rangeY))) {
							// Mobs are reached through the base class's approach rather than
							// handleContext.
							approach(targetMob);
						}
						AttackController.getInstance().selectSkill(skill.template.id);
						TaskBase.mobTargets.removeAllElements();
						TaskBase.charTargets.removeAllElements();
						TaskBase.mobTargets.addElement(targetMob);
						AttackController.getInstance().attack(TaskBase.mobTargets, TaskBase.charTargets, constants[0]);
					}
				}
				// compareLong gives -1, 0 or 1, so this holds once the elapsed time reaches the
				// cooldown. Example: lastUse 1000, now 4000, cooldown 3000 gives 0, so the use is
				// recorded.
				if (isNonNegative(compareLong(System.currentTimeMillis() - skill.lastUse, skill.cooldown))) {
					skill.lastUse = System.currentTimeMillis();
					skill.triggered = constants[0] != 0;
					// With skipSkills set, lastUse and triggered are still updated, but useSkill
					// is not called.
					if (isZero(AutoController.skipSkills ? 1 : 0)) {
						self.useSkill(GameScreen.skillTemplates[skill.template.id], constants[3]);
					}
				}
			}
			// The threshold multiplies before dividing, so integer division rounds it down.
			if (isLess(TaskContext.getPlayer().mp, TaskContext.getPlayer().maxMp * TaskContext.mpThreshold / constants[7])) {
				TaskContext.getPlayer().usePotion(constants[2]);
				"".length();
			}
			if (isLess(TaskContext.getPlayer().hp, TaskContext.getPlayer().maxHp * TaskContext.hpThreshold / constants[7])) {
				// Seconds since the epoch, cut to int, on the same scale as effect.startTime in
				// the remaining-time sum below.
				int now = (int) (System.currentTimeMillis() / 1000L);
				int i = constants[3];
				"".length();
				if (-" ".length() >= 0) {
					return;
				}
				// Do nothing while a healing effect still has time left
				for (; !isAtLeast(i, TaskContext.getPlayer().effects.size()); i++) {
					Effect effect;
					// Remaining time is duration minus elapsed seconds. Example: duration 10,
					// started 4 s ago gives 6, which is compared with constants[5].
					if (isEqual((effect = (Effect) TaskContext.getPlayer().effects.elementAt(i)).template.id, constants[12])
							&& isAtLeast(effect.duration - (now - effect.startTime), constants[5])) {
						return;
					}
				}
				TaskContext.getPlayer().usePotion(constants[13]);
				"".length();
				return;
			}
		} else {
			// The accepts buffer taken in the constructor is passed on with the travel request.
			changeMap(constants[1], this.accepts, constants[14], constants[14]);
		}
	}
	/**
	 * Holds the task's numeric ids, statuses and thresholds; it is null after clears until
	 * cinitclone fills it again.
	 */
	private static int[] constants;
	public final String toString() {
		return "Dẫn trẻ";
	}
	private static boolean isEqual(final int a, final int b) {
		return a == b;
	}
	private static boolean isAtLeast(final int a, final int b) {
		return a >= b;
	}
	private static boolean isLess(final int a, final int b) {
		return a < b;
	}
	private static boolean isAtMost(final int a, final int b) {
		return a <= b;
	}
	private static boolean isGreater(final int a, final int b) {
		return a > b;
	}
	private static boolean isNotNull(final Object o) {
		return o != null;
	}
	private static boolean isNull(final Object o) {
		return o == null;
	}
	private static boolean isNonZero(final int value) {
		return value != 0;
	}
	private static boolean isZero(final int value) {
		return value == 0;
	}
	private static boolean isNonNegative(final int value) {
		return value >= 0;
	}
	private static boolean isNonPositive(final int value) {
		return value <= 0;
	}
	private static boolean isPositive(final int value) {
		return value > 0;
	}
	private static boolean isNotEqual(final int a, final int b) {
		return a != b;
	}
	private static int compareLong(final long a, final long b) {
		return a < b ? -" ".length() : ((a == b) ? 0 : " ".length());
	}
	static {
		Static.regClass(128);
		cinitclone();
	}

	public EscortChildTask() {
		// Runs the base setup first, then takes AutoMissionTask.outBuffer as the accepts value
		// used by changeMap.
		super.setup();
		this.accepts = AutoMissionTask.outBuffer;
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		(constants = new int[15])[0] = " ".length();
		EscortChildTask.constants[1] = (0xB0 ^ 0x91);
		EscortChildTask.constants[2] = (0x65 ^ 0x62) << (" ".length() << " ".length()) ^ (0x8D ^ 0x80);
		EscortChildTask.constants[3] = " ".length() << ("   ".length() << " ".length()) & (" ".length() << ("   ".length() << " ".length()) ^ -" ".length());
		EscortChildTask.constants[4] = ((0x1E ^ 0x4F) << " ".length() ^ 62 + 25 - -88 + 12) << "   ".length();
		EscortChildTask.constants[5] = " ".length() << " ".length();
		EscortChildTask.constants[6] = (0x5D ^ 0x72);
		EscortChildTask.constants[7] = (0x11 ^ 0x8) << (" ".length() << " ".length());
		EscortChildTask.constants[8] = (0x18 ^ 0x1F) << " ".length();
		EscortChildTask.constants[9] = (0x2A ^ 0x77 ^ (0x16 ^ 0x1D) << "   ".length());
		EscortChildTask.constants[10] = (0x86 ^ 0xA9) << (" ".length() << " ".length()) ^ 176 + 92 - 192 + 103;
		EscortChildTask.constants[11] = "   ".length();
		EscortChildTask.constants[12] = (0x31 ^ 0x24);
		EscortChildTask.constants[13] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		EscortChildTask.constants[14] = -" ".length();
	}

	public static void clears() {
		// Any later call that reads constants throws NullPointerException until cinitclone runs
		// again.
		EscortChildTask.constants = null;
	}
}
